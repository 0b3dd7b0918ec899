/*
 * Binds the layout_tool_banner_header layout, a LinearLayout holding two ImageViews, a ViewPager
 * and a TextView, to typed fields. The inflate overloads create the layout and pass it to bind.
 * bind finds the four children by id in a fixed order and builds the instance only when all are
 * present. Otherwise it throws a NullPointerException whose message names the first id that was
 * not found. The field names drop the underscores of their ids, so BANNERINDICATOR1 is filled from
 * R.id.BANNER_INDICATOR_1.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import org.brinotra.mobile.R;

public final class LayoutToolBannerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView BANNERINDICATOR1;

  @NonNull
  public final ImageView BANNERINDICATOR2;

  /**
   * ViewPager found by R.id.BANNER_PAGER.
   */
  @NonNull
  public final ViewPager BANNERPAGER;

  /**
   * TextView found by R.id.fullVersionTxt, an id that has the same spelling as the field.
   */
  @NonNull
  public final TextView fullVersionTxt;

  private LayoutToolBannerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView BANNERINDICATOR1, @NonNull ImageView BANNERINDICATOR2,
      @NonNull ViewPager BANNERPAGER, @NonNull TextView fullVersionTxt) {
    this.rootView = rootView;
    this.BANNERINDICATOR1 = BANNERINDICATOR1;
    this.BANNERINDICATOR2 = BANNERINDICATOR2;
    this.BANNERPAGER = BANNERPAGER;
    this.fullVersionTxt = fullVersionTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolBannerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolBannerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the LinearLayout that bind casts; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_tool_banner_header, parent, false);
    // Requires a non-null parent; the header is added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolBannerHeaderBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    // The order is indicator 1, indicator 2, pager, text; if only the pager is missing, both
    // indicators are found first and the message names BANNER_PAGER.
    missingId: {
      id = R.id.BANNER_INDICATOR_1;
      ImageView BANNERINDICATOR1 = rootView.findViewById(id);
      if (BANNERINDICATOR1 == null) {
        break missingId;
      }

      id = R.id.BANNER_INDICATOR_2;
      ImageView BANNERINDICATOR2 = rootView.findViewById(id);
      if (BANNERINDICATOR2 == null) {
        break missingId;
      }

      id = R.id.BANNER_PAGER;
      // The result is assigned as a ViewPager, so a view of another type under this id throws
      // ClassCastException instead of breaking.
      ViewPager BANNERPAGER = rootView.findViewById(id);
      if (BANNERPAGER == null) {
        break missingId;
      }

      id = R.id.fullVersionTxt;
      TextView fullVersionTxt = rootView.findViewById(id);
      if (fullVersionTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutToolBannerHeaderBinding((LinearLayout) rootView, BANNERINDICATOR1,
          BANNERINDICATOR2, BANNERPAGER, fullVersionTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
