/*
 * Binds the activity_cporder_summary_ativity layout, rooted in a CoordinatorLayout, to typed
 * references. inflate builds the view tree and hands its root to bind, which requires two children
 * and throws NullPointerException naming the first one absent. The mainView child is wrapped by
 * the nested ContentCporderSummaryAtivityBinding.bind, so any error raised there surfaces before
 * stub_error_layout is even looked up.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityCporderSummaryAtivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentCporderSummaryAtivityBinding mainView;

  /**
   * Keeps the stub object itself; once ViewStub.inflate replaces it in the hierarchy, this field
   * still refers to the stub, not to the inflated error layout.
   */
  @NonNull
  public final ViewStub stubErrorLayout;

  private ActivityCporderSummaryAtivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentCporderSummaryAtivityBinding mainView,
      @NonNull ViewStub stubErrorLayout) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.stubErrorLayout = stubErrorLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCporderSummaryAtivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCporderSummaryAtivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it below.
    View root = inflater.inflate(R.layout.activity_cporder_summary_ativity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCporderSummaryAtivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainView;
      View mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }
      ContentCporderSummaryAtivityBinding binding_mainView = ContentCporderSummaryAtivityBinding.bind(mainView);

      id = R.id.stub_error_layout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      return new ActivityCporderSummaryAtivityBinding((CoordinatorLayout) rootView, binding_mainView,
          stubErrorLayout);
    }
    // id still holds the ID last tried, e.g. stub_error_layout when mainView was found but the
    // stub was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
