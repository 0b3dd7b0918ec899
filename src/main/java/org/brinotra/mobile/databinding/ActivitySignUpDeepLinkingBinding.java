/*
 * Binds the activity_sign_up_deep_linking layout, which exposes no child views; the binding only
 * wraps the root RelativeLayout that inflate produces or that a caller passes to bind.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import org.brinotra.mobile.R;

public final class ActivitySignUpDeepLinkingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivitySignUpDeepLinkingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpDeepLinkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpDeepLinkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sign_up_deep_linking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpDeepLinkingBinding bind(@NonNull View rootView) {
    // With no ids to look up, bind makes only two checks: this null test, which throws a
    // NullPointerException with the message rootView, and the cast below, which throws a
    // ClassCastException for a root that is not a RelativeLayout.
    Objects.requireNonNull(rootView, "rootView");

    return new ActivitySignUpDeepLinkingBinding((RelativeLayout) rootView);
  }
}
