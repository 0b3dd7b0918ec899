/*
 * Binds the activity_mock_test_web layout, a RelativeLayout root with a WebView, a progress bar
 * and a toolbar area with its own title, into one object with typed final fields. Callers either
 * inflate the layout through one of the two inflate methods or pass an existing tree to bind. bind
 * checks the five required children in a fixed order and fails on the first one that is missing,
 * so an instance exists only when every field refers to a real view. The private constructor just
 * stores the views and performs no lookups of its own.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityMockTestWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView urlWebview;

  @NonNull
  public final ProgressBar webViewProgressBar;

  @NonNull
  public final Toolbar webtoolbar;

  @NonNull
  public final RelativeLayout webtoolbarRelativelayout;

  @NonNull
  public final TextView webtoolbarTitle;

  private ActivityMockTestWebBinding(@NonNull RelativeLayout rootView, @NonNull WebView urlWebview,
      @NonNull ProgressBar webViewProgressBar, @NonNull Toolbar webtoolbar,
      @NonNull RelativeLayout webtoolbarRelativelayout, @NonNull TextView webtoolbarTitle) {
    this.rootView = rootView;
    this.urlWebview = urlWebview;
    this.webViewProgressBar = webViewProgressBar;
    this.webtoolbar = webtoolbar;
    this.webtoolbarRelativelayout = webtoolbarRelativelayout;
    this.webtoolbarTitle = webtoolbarTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMockTestWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container and stays detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMockTestWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // without adding it; the explicit addView below does the attaching. A null parent combined
    // with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_mock_test_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMockTestWebBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, urlWebview first and webtoolbarTitle last. If two views
    // are missing, only the earlier one is reported.
    missingId: {
      id = R.id.urlWebview;
      WebView urlWebview = rootView.findViewById(id);
      if (urlWebview == null) {
        break missingId;
      }

      id = R.id.web_view_progress_bar;
      ProgressBar webViewProgressBar = rootView.findViewById(id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      id = R.id.webtoolbar;
      Toolbar webtoolbar = rootView.findViewById(id);
      if (webtoolbar == null) {
        break missingId;
      }

      id = R.id.webtoolbar_relativelayout;
      RelativeLayout webtoolbarRelativelayout = rootView.findViewById(id);
      if (webtoolbarRelativelayout == null) {
        break missingId;
      }

      id = R.id.webtoolbarTitle;
      TextView webtoolbarTitle = rootView.findViewById(id);
      if (webtoolbarTitle == null) {
        break missingId;
      }

      // rootView is cast without a check, so a layout whose root is not a RelativeLayout fails
      // here with ClassCastException.
      return new ActivityMockTestWebBinding((RelativeLayout) rootView, urlWebview,
          webViewProgressBar, webtoolbar, webtoolbarRelativelayout, webtoolbarTitle);
    }
    // id still holds the ID of the lookup that returned null. For example, a missing progress bar
    // produces "Missing required view with ID: <package>:id/web_view_progress_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
