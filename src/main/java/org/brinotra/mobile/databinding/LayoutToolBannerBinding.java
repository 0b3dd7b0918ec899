/*
 * Gathers the seven named views of the layout_tool_banner layout, which has a RelativeLayout root,
 * into one object with typed fields. The inflate overloads inflate the layout and optionally
 * attach it, and both end in bind. bind looks up the title, icon container, image, background
 * layout and three message TextViews one after another, each by its id. It returns an instance
 * only when all seven are found. The first absent id stops the search and becomes part of the
 * exception message. getRoot exposes the outer RelativeLayout, which is separate from the nested
 * iconContainer.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutToolBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bannerTitle;

  /**
   * A RelativeLayout nested inside the root, found by R.id.icon_container; it is not the root
   * itself.
   */
  @NonNull
  public final RelativeLayout iconContainer;

  @NonNull
  public final ImageView imageViewBannerImg;

  /**
   * LinearLayout found by R.id.layout_banner_background.
   */
  @NonNull
  public final LinearLayout layoutBannerBackground;

  /**
   * The three message views come from text_view_msg1, text_view_msg2 and text_view_msg3
   * respectively.
   */
  @NonNull
  public final TextView textViewMsg1;

  @NonNull
  public final TextView textViewMsg2;

  @NonNull
  public final TextView textViewMsg3;

  private LayoutToolBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bannerTitle, @NonNull RelativeLayout iconContainer,
      @NonNull ImageView imageViewBannerImg, @NonNull LinearLayout layoutBannerBackground,
      @NonNull TextView textViewMsg1, @NonNull TextView textViewMsg2,
      @NonNull TextView textViewMsg3) {
    this.rootView = rootView;
    this.bannerTitle = bannerTitle;
    this.iconContainer = iconContainer;
    this.imageViewBannerImg = imageViewBannerImg;
    this.layoutBannerBackground = layoutBannerBackground;
    this.textViewMsg1 = textViewMsg1;
    this.textViewMsg2 = textViewMsg2;
    this.textViewMsg3 = textViewMsg3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the banner's RelativeLayout, which bind casts;
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.layout_tool_banner, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolBannerBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    // The seven lookups run in the fixed order below; for example, if text_view_msg2 is absent,
    // banner_title through text_view_msg1 are found, id holds R.id.text_view_msg2, and
    // text_view_msg3 is never searched.
    missingId: {
      id = R.id.banner_title;
      TextView bannerTitle = rootView.findViewById(id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.icon_container;
      // The result is assigned to a RelativeLayout variable, so a view with this id of another
      // type causes a ClassCastException rather than a break.
      RelativeLayout iconContainer = rootView.findViewById(id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.image_view_banner_img;
      ImageView imageViewBannerImg = rootView.findViewById(id);
      if (imageViewBannerImg == null) {
        break missingId;
      }

      id = R.id.layout_banner_background;
      LinearLayout layoutBannerBackground = rootView.findViewById(id);
      if (layoutBannerBackground == null) {
        break missingId;
      }

      id = R.id.text_view_msg1;
      TextView textViewMsg1 = rootView.findViewById(id);
      if (textViewMsg1 == null) {
        break missingId;
      }

      id = R.id.text_view_msg2;
      TextView textViewMsg2 = rootView.findViewById(id);
      if (textViewMsg2 == null) {
        break missingId;
      }

      id = R.id.text_view_msg3;
      TextView textViewMsg3 = rootView.findViewById(id);
      if (textViewMsg3 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutToolBannerBinding((RelativeLayout) rootView, bannerTitle, iconContainer,
          imageViewBannerImg, layoutBannerBackground, textViewMsg1, textViewMsg2, textViewMsg3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
