/*
 * Binds the college predictor form layout, a RelativeLayout root that holds a NestedScrollView and
 * a LinearLayout found by id, so callers can reach both without findViewById. Either inflate
 * overload builds the tree unattached and hands it to bind, which throws with the missing view's
 * resource name if a lookup fails.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutCollegePredictorFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout formContainerLayout;

  @NonNull
  public final NestedScrollView scrollview;

  private LayoutCollegePredictorFormBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout formContainerLayout, @NonNull NestedScrollView scrollview) {
    this.rootView = rootView;
    this.formContainerLayout = formContainerLayout;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollegePredictorFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollegePredictorFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params; attaching happens through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_college_predictor_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollegePredictorFormBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run formContainerLayout first, then scrollview. If both are absent, id still holds
    // formContainerLayout's id at the break, so only that one is reported.
    missingId: {
      id = R.id.formContainerLayout;
      LinearLayout formContainerLayout = rootView.findViewById(id);
      if (formContainerLayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      return new LayoutCollegePredictorFormBinding((RelativeLayout) rootView, formContainerLayout,
          scrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
