/*
 * Gives typed access to the activity_web layout: a RelativeLayout root holding a toolbar with a
 * title and an image, a WebView and a loader view. inflate creates the tree and passes it to bind.
 * bind looks up six children by ID and throws a NullPointerException naming the first missing one.
 * None of the fields is the root, which is cast only when the binding is built.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityWebBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewTerms;

  @NonNull
  public final RelativeLayout loader;

  @NonNull
  public final WebView urlWebview;

  @NonNull
  public final Toolbar webtoolbar;

  @NonNull
  public final RelativeLayout webtoolbarRelativelayout;

  @NonNull
  public final TextView webtoolbarTitle;

  private ActivityWebBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewTerms, @NonNull RelativeLayout loader,
      @NonNull WebView urlWebview, @NonNull Toolbar webtoolbar,
      @NonNull RelativeLayout webtoolbarRelativelayout, @NonNull TextView webtoolbarTitle) {
    this.rootView = rootView;
    this.imageviewTerms = imageviewTerms;
    this.loader = loader;
    this.urlWebview = urlWebview;
    this.webtoolbar = webtoolbar;
    this.webtoolbarRelativelayout = webtoolbarRelativelayout;
    this.webtoolbarTitle = webtoolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root because attachToRoot is false; addView attaches it
    // afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.imageview_terms;
      ImageView imageviewTerms = rootView.findViewById(id);
      if (imageviewTerms == null) {
        break missingId;
      }

      id = R.id.loader;
      RelativeLayout loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.urlWebview;
      WebView urlWebview = rootView.findViewById(id);
      if (urlWebview == null) {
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

      // The root is cast only here, after all six lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException only when every child is present.
      return new ActivityWebBinding((RelativeLayout) rootView, imageviewTerms, loader, urlWebview,
          webtoolbar, webtoolbarRelativelayout, webtoolbarTitle);
    }
    // id is the value set before the failing lookup. A missing webtoolbarTitle, for example, is
    // reported only after the five earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
