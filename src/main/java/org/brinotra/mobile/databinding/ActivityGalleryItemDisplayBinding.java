/*
 * Binds the gallery display layout, a RelativeLayout root that holds a close ImageButton and a
 * ViewPager. The inflate overloads build the tree from activity_gallery_item_display and call
 * bind, which finds button_close and then viewPager_gallery. bind returns a binding holding both
 * views, or throws a NullPointerException naming the first ID it could not find.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import org.brinotra.mobile.R;

public final class ActivityGalleryItemDisplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final ViewPager viewPagerGallery;

  private ActivityGalleryItemDisplayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonClose, @NonNull ViewPager viewPagerGallery) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.viewPagerGallery = viewPagerGallery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryItemDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryItemDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then attached manually, so a null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_gallery_item_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryItemDisplayBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // button_close is checked first, so when both views are absent it is the one named in the
    // exception.
    missingId: {
      id = R.id.button_close;
      ImageButton buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.viewPager_gallery;
      ViewPager viewPagerGallery = rootView.findViewById(id);
      if (viewPagerGallery == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after both
      // lookups have passed.
      return new ActivityGalleryItemDisplayBinding((RelativeLayout) rootView, buttonClose,
          viewPagerGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
