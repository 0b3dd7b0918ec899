/*
 * Wraps the fragment_webview layout, whose root view is itself the WebView, so bind needs no id
 * lookups and only casts the root.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webView;

  private FragmentWebviewBinding(@NonNull WebView rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly with a message naming the parameter, since the casts below
    // would otherwise accept null without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a WebView or this cast throws ClassCastException.
    WebView webView = (WebView) rootView;

    // rootView and webView end up as the same object, so getRoot and the webView field return one
    // view.
    return new FragmentWebviewBinding((WebView) rootView, webView);
  }
}
