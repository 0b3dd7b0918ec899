/*
 * Binds a small layout whose root is a FrameLayout holding a Google Mobile Ads PublisherAdView and
 * a ProgressBar. The inflate overloads inflate R.layout.layout_ad_view and pass the root to bind,
 * which checks the adView id first and progress_bar second before building the binding.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import org.brinotra.mobile.R;

public final class LayoutAdViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PublisherAdView adView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Stores the two checked views and the root; bind is the only caller.
   */
  private LayoutAdViewBinding(@NonNull FrameLayout rootView, @NonNull PublisherAdView adView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.adView = adView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the FrameLayout root itself; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.adView;
      PublisherAdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeed, so a missing view is reported
      // before a wrong root type.
      return new LayoutAdViewBinding((FrameLayout) rootView, adView, progressBar);
    }
    // If both views are absent, id still holds the adView id, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
