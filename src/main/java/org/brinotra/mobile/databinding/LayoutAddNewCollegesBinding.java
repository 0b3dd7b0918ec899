/*
 * Binds the add-new-colleges layout, a RelativeLayout root holding a card, an image and a label.
 * inflate builds the layout and hands the root to bind. bind finds three children by id and reuses
 * the root itself as listEmptyView, so only three ids can cause the missing-view
 * NullPointerException. getRoot and listEmptyView return the same object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutAddNewCollegesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvAddNew;

  @NonNull
  public final ImageView imageView;

  /**
   * Always the same object as rootView. Changes made through either reference, such as visibility,
   * affect the whole layout.
   */
  @NonNull
  public final RelativeLayout listEmptyView;

  @NonNull
  public final TextView tvAddExamEvent;

  private LayoutAddNewCollegesBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvAddNew,
      @NonNull ImageView imageView, @NonNull RelativeLayout listEmptyView,
      @NonNull TextView tvAddExamEvent) {
    this.rootView = rootView;
    this.cvAddNew = cvAddNew;
    this.imageView = imageView;
    this.listEmptyView = listEmptyView;
    this.tvAddExamEvent = tvAddExamEvent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddNewCollegesBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root gets no container-derived layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddNewCollegesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself; parent only informs
    // layout params.
    View root = inflater.inflate(R.layout.layout_add_new_colleges, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddNewCollegesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cv_addNew;
      CardView cvAddNew = rootView.findViewById(id);
      if (cvAddNew == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself serves as this view, so the cast is the
      // only way this step can fail, and it fails with a ClassCastException.
      RelativeLayout listEmptyView = (RelativeLayout) rootView;

      id = R.id.tv_add_exam_event;
      TextView tvAddExamEvent = rootView.findViewById(id);
      if (tvAddExamEvent == null) {
        break missingId;
      }

      return new LayoutAddNewCollegesBinding((RelativeLayout) rootView, cvAddNew, imageView,
          listEmptyView, tvAddExamEvent);
    }
    // id holds the last id assigned, which is the one whose lookup returned null. It is turned
    // into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
