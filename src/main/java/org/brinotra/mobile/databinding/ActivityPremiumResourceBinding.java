/*
 * Inflates or wraps the premium-resource layout and holds typed references to its ConstraintLayout
 * root, an error ViewStub and a WebView. Both inflate overloads end in bind. bind looks up each
 * child under the root and stops at the first one missing, so a built instance always has every
 * field set.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityPremiumResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewStub errorStubLayout;

  @NonNull
  public final WebView webViewPremiumResource;

  private ActivityPremiumResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub errorStubLayout, @NonNull WebView webViewPremiumResource) {
    this.rootView = rootView;
    this.errorStubLayout = errorStubLayout;
    this.webViewPremiumResource = webViewPremiumResource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. A given parent only supplies layout params, and the real
    // attach happens below, once. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_premium_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumResourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      id = R.id.error_stub_layout;
      ViewStub errorStubLayout = rootView.findViewById(id);
      if (errorStubLayout == null) {
        break missingId;
      }

      id = R.id.web_view_premium_resource;
      WebView webViewPremiumResource = rootView.findViewById(id);
      if (webViewPremiumResource == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when both
      // children exist.
      return new ActivityPremiumResourceBinding((ConstraintLayout) rootView, errorStubLayout,
          webViewPremiumResource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
