/*
 * Binds the exam application fee layout, whose root is a NestedScrollView, to typed fields for its
 * inner LinearLayout and title TextView. inflate builds the view tree and passes it to bind, which
 * resolves both children once by ID and stops at the first missing one with an exception naming
 * it.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutExamApplicationFeeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView txtTitle;

  private LayoutExamApplicationFeeBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater has nothing to build layout params from, so layout_* attributes
   * on the root are not applied until the view is added somewhere.
   */
  @NonNull
  public static LayoutExamApplicationFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamApplicationFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exam_application_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamApplicationFeeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.rootLayout;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting to NestedScrollView throws ClassCastException if a view of another type was passed
      // in, even though both lookups succeeded.
      return new LayoutExamApplicationFeeBinding((NestedScrollView) rootView, rootLayout, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
