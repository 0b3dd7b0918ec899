/*
 * Binds the quick-facts row layout: a RelativeLayout root holding an icon ImageView, a
 * LinearLayout container and a key/value pair of TextViews. Inflation passes through bind, which
 * verifies the four children before building the holder.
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

public final class LayoutCourseViewQuickFactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView textviewQuickKey;

  @NonNull
  public final TextView textviewQuickValue;

  private LayoutCourseViewQuickFactsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewIcon, @NonNull LinearLayout llContainer,
      @NonNull TextView textviewQuickKey, @NonNull TextView textviewQuickValue) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.llContainer = llContainer;
    this.textviewQuickKey = textviewQuickKey;
    this.textviewQuickValue = textviewQuickValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseViewQuickFactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseViewQuickFactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_course_view_quick_facts, parent, false);
    if (attachToParent) {
      // Adding after inflation, instead of letting the inflater attach, keeps the returned root
      // equal to the inflated layout. parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseViewQuickFactsBinding bind(@NonNull View rootView) {
    // Every lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_view_icon;
      ImageView imageViewIcon = rootView.findViewById(id);
      if (imageViewIcon == null) {
        break missingId;
      }

      // ll_container is also an id in the compare-result block. findViewById searches only this
      // root and its descendants, so the match comes from the quick-facts layout alone.
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.textview_quick_key;
      TextView textviewQuickKey = rootView.findViewById(id);
      if (textviewQuickKey == null) {
        break missingId;
      }

      id = R.id.textview_quick_value;
      TextView textviewQuickValue = rootView.findViewById(id);
      if (textviewQuickValue == null) {
        break missingId;
      }

      return new LayoutCourseViewQuickFactsBinding((RelativeLayout) rootView, imageViewIcon,
          llContainer, textviewQuickKey, textviewQuickValue);
    }
    // Reached only after a break, when id holds the first missing child. For example, id is
    // textview_quick_value if the key view was found but the value view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
