/*
 * Binds the payment screen layout, whose root is a CoordinatorLayout, exposing a FrameLayout
 * container and an error ViewStub. inflate builds the tree and bind finds both children by ID. If
 * either is missing, bind throws a NullPointerException naming the first one not found.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

/**
 * Activity's ViewBinding
 */
public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so getRoot() returns that type directly, with no cast needed by
   * callers.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ViewStub stubErrorLayout;

  private ActivityPaymentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout container, @NonNull ViewStub stubErrorLayout) {
    this.rootView = rootView;
    this.container = container;
    this.stubErrorLayout = stubErrorLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because false is passed; with attachToParent true, the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The container is checked before the stub, so if both are absent, the error names the
    // container.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.stub_error_layout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      // The root is cast without a check and throws ClassCastException if the layout's root is not
      // a CoordinatorLayout.
      return new ActivityPaymentBinding((CoordinatorLayout) rootView, container, stubErrorLayout);
    }
    // id holds whichever lookup failed, and its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
