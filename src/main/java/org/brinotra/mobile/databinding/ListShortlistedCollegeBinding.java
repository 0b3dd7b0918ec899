/*
 * Binds the list_shortlisted_college layout, which exposes no child views, so the binding holds
 * only its ConstraintLayout root. inflate creates the tree and bind wraps it. With no ids to
 * resolve, bind has no missing-view path.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ListShortlistedCollegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ListShortlistedCollegeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListShortlistedCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListShortlistedCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_shortlisted_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListShortlistedCollegeBinding bind(@NonNull View rootView) {
    // With nothing to look up, this explicit check is the only guard against a null root, and it
    // reports one as a NullPointerException with the message rootView. A non-null root of another
    // type fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListShortlistedCollegeBinding((ConstraintLayout) rootView);
  }
}
