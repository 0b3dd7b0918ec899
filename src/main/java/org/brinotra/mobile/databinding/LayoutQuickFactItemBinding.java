/*
 * Binds the layout_quick_fact_item layout, rooted at a RelativeLayout, to an icon and two text
 * views. inflate builds the tree and defers to bind, which checks the three child IDs in order and
 * throws for the first one absent. The root itself is exposed twice, once through getRoot and once
 * as layoutQuickFactItem.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutQuickFactItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind casts the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout layoutQuickFactItem;

  @NonNull
  public final ImageView quickFactIcon;

  @NonNull
  public final TextView quickFactTitle;

  @NonNull
  public final TextView quickFactValue;

  private LayoutQuickFactItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutQuickFactItem, @NonNull ImageView quickFactIcon,
      @NonNull TextView quickFactTitle, @NonNull TextView quickFactValue) {
    this.rootView = rootView;
    this.layoutQuickFactItem = layoutQuickFactItem;
    this.quickFactIcon = quickFactIcon;
    this.quickFactTitle = quickFactTitle;
    this.quickFactValue = quickFactValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuickFactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuickFactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.layout_quick_fact_item, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuickFactItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No ID lookup or null check here: the root is taken as is, and a root that is not a
      // RelativeLayout throws ClassCastException at this cast before any lookup runs.
      RelativeLayout layoutQuickFactItem = (RelativeLayout) rootView;

      id = R.id.quick_fact_icon;
      ImageView quickFactIcon = rootView.findViewById(id);
      if (quickFactIcon == null) {
        break missingId;
      }

      id = R.id.quick_fact_title;
      TextView quickFactTitle = rootView.findViewById(id);
      if (quickFactTitle == null) {
        break missingId;
      }

      id = R.id.quick_fact_value;
      TextView quickFactValue = rootView.findViewById(id);
      if (quickFactValue == null) {
        break missingId;
      }

      return new LayoutQuickFactItemBinding((RelativeLayout) rootView, layoutQuickFactItem,
          quickFactIcon, quickFactTitle, quickFactValue);
    }
    // Reached only through a break, when id holds the ID of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
