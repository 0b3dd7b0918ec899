/*
 * Binds the article web-view layout whose root is a RelativeLayout, fetching a ViewStub, a WebView
 * and a ProgressBar once and holding them in final fields. Both inflate overloads end in bind, and
 * the private constructor runs only after all three lookups succeed.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentArticleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the stub itself; once ViewStub.inflate() runs, the stub is removed from the hierarchy
   * and replaced by its layout, so this field then no longer refers to a view on screen.
   */
  @NonNull
  public final ViewStub stubWebOverlay;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar webViewProgressBar;

  private FragmentArticleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub stubWebOverlay, @NonNull WebView webView,
      @NonNull ProgressBar webViewProgressBar) {
    this.rootView = rootView;
    this.stubWebOverlay = stubWebOverlay;
    this.webView = webView;
    this.webViewProgressBar = webViewProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is done by addView when
    // requested, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_article_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run stub, web view, progress bar; when several are absent only the first in that
    // order is named.
    missingId: {
      id = R.id.stub_web_overlay;
      ViewStub stubWebOverlay = rootView.findViewById(R.id.stub_web_overlay);
      if (stubWebOverlay == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_progress_bar;
      ProgressBar webViewProgressBar = rootView.findViewById(R.id.web_view_progress_bar);
      if (webViewProgressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentArticleViewBinding((RelativeLayout) rootView, stubWebOverlay, webView,
          webViewProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
