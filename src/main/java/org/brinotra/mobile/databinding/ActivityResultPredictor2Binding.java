/*
 * Binds the activity_result_predictor2 layout, whose only exposed view is its RelativeLayout root.
 * Both inflate methods feed the inflated view to bind. bind does no child lookups and stores the
 * same object as both rootView and activityResultPredictor2.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityResultPredictor2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityResultPredictor2;

  private ActivityResultPredictor2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityResultPredictor2) {
    this.rootView = rootView;
    this.activityResultPredictor2 = activityResultPredictor2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultPredictor2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultPredictor2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root, and parent contributes only layout
    // params. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_result_predictor2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultPredictor2Binding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message rootView. Any non-null view that is
    // not a RelativeLayout throws ClassCastException at the next cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    RelativeLayout view = (RelativeLayout) rootView;
    return new ActivityResultPredictor2Binding((RelativeLayout) rootView, view);
  }
}
