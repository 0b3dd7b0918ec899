/*
 * Binds an empty-state layout: a RelativeLayout root holding an image and a message. inflate
 * creates the layout and passes the root to bind. bind looks up the two children by id and uses
 * the root itself as listEmptyView. If either child is missing, bind throws a NullPointerException
 * naming it; otherwise all three fields are set.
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

/**
 * View Binding for R.layout.layout_admission_buddy_empty_view
 */
public final class LayoutAdmissionBuddyEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewEmpty;

  /**
   * Same object as rootView, so hiding or showing listEmptyView hides or shows the whole layout.
   */
  @NonNull
  public final RelativeLayout listEmptyView;

  @NonNull
  public final TextView textviewEmptyMsg;

  private LayoutAdmissionBuddyEmptyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewEmpty, @NonNull RelativeLayout listEmptyView,
      @NonNull TextView textviewEmptyMsg) {
    this.rootView = rootView;
    this.imageViewEmpty = imageViewEmpty;
    this.listEmptyView = listEmptyView;
    this.textviewEmptyMsg = textviewEmptyMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdmissionBuddyEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller attaches the root and supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdmissionBuddyEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the root itself; parent only shapes layout params.
    View root = inflater.inflate(R.layout.layout_admission_buddy_empty_view, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdmissionBuddyEmptyViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_view_empty;
      ImageView imageViewEmpty = rootView.findViewById(id);
      if (imageViewEmpty == null) {
        break missingId;
      }

      // The root is reused directly instead of being searched for, so this step can fail only
      // through the cast.
      RelativeLayout listEmptyView = (RelativeLayout) rootView;

      id = R.id.textview_empty_msg;
      TextView textviewEmptyMsg = rootView.findViewById(id);
      if (textviewEmptyMsg == null) {
        break missingId;
      }

      return new LayoutAdmissionBuddyEmptyViewBinding((RelativeLayout) rootView, imageViewEmpty,
          listEmptyView, textviewEmptyMsg);
    }
    // id is the failed lookup's id, turned into a package:type/entry name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
