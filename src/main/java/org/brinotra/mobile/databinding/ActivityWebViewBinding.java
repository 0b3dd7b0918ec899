/*
 * Binds the activity_web_view layout, a LinearLayout root containing an app bar with a toolbar and
 * title, a WebView, an image and a loader view. inflate creates the tree and calls bind. bind
 * finds six children by ID in order, stores them in final fields and throws a NullPointerException
 * naming the first one absent. The root is cast to LinearLayout only when the binding is built.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.Utils.widgets.CustomTextView;

public final class ActivityWebViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivLearnWebview;

  @NonNull
  public final WebView learnWebView;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final Toolbar toolbarWebview;

  /**
   * Typed as CustomTextView, so the view with the tv_title ID must be that class or a subclass;
   * otherwise the generic findViewById cast throws ClassCastException.
   */
  @NonNull
  public final CustomTextView tvTitle;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView ivLearnWebview, @NonNull WebView learnWebView,
      @NonNull RelativeLayout rlLoader, @NonNull Toolbar toolbarWebview,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivLearnWebview = ivLearnWebview;
    this.learnWebView = learnWebView;
    this.rlLoader = rlLoader;
    this.toolbarWebview = toolbarWebview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are generated for the root and it is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call yields the new LinearLayout. addView attaches it only
    // when asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.iv_learn_webview;
      ImageView ivLearnWebview = rootView.findViewById(id);
      if (ivLearnWebview == null) {
        break missingId;
      }

      id = R.id.learnWebView;
      WebView learnWebView = rootView.findViewById(id);
      if (learnWebView == null) {
        break missingId;
      }

      id = R.id.rl_loader;
      RelativeLayout rlLoader = rootView.findViewById(id);
      if (rlLoader == null) {
        break missingId;
      }

      id = R.id.toolbar_webview;
      Toolbar toolbarWebview = rootView.findViewById(id);
      if (toolbarWebview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((LinearLayout) rootView, appbar, ivLearnWebview,
          learnWebView, rlLoader, toolbarWebview, tvTitle);
    }
    // id holds the last ID assigned, which is always the one whose lookup returned null, because
    // every break follows its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
