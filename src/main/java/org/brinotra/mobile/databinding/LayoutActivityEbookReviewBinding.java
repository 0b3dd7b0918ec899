/*
 * Binds the ebook review screen, whose layout has one looked-up child, the cancel image. The root
 * `RelativeLayout` is exposed twice: privately as `rootView` and publicly as `rootLayout`.
 * `inflate` builds the tree from `R.layout.layout_activity_ebook_review` and hands it to `bind`.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutActivityEbookReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final RelativeLayout rootLayout;

  private LayoutActivityEbookReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCancel, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityEbookReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityEbookReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachment happens explicitly, so a null parent
    // is allowed only when `attachToParent` is false.
    View root = inflater.inflate(R.layout.layout_activity_ebook_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityEbookReviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.imgCancel;
      ImageView imgCancel = rootView.findViewById(id);
      if (imgCancel == null) {
        break missingId;
      }

      // No `findViewById` call is made for `rootLayout`, since the root itself carries that role.
      // So `rootLayout` and `getRoot()` are the same object, and this cast fails with
      // `ClassCastException` if the layout's top element is not a `RelativeLayout`.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new LayoutActivityEbookReviewBinding((RelativeLayout) rootView, imgCancel, rootLayout);
    }
    // `id` can only be `R.id.imgCancel` here, as that is the sole lookup able to break out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
