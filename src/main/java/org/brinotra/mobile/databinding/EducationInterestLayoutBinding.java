/*
 * Wraps the education_interest_layout, whose root is a LinearLayout with no child views bound, so
 * the binding holds only that root. inflate builds the tree and bind casts it.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class EducationInterestLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EducationInterestLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationInterestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationInterestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_interest_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationInterestLayoutBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this check fails at once with a message
    // naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Nothing below the root is looked up, so bind succeeds for any LinearLayout whatever it
    // contains; any other view type throws ClassCastException.
    return new EducationInterestLayoutBinding((LinearLayout) rootView);
  }
}
