/*
 * Binds the views of the adapter_layout_home_feed_banner_view layout to final fields. inflate
 * inflates the layout and passes its root to bind. bind takes the root as containerLayout, then
 * looks up the ViewPager and the LinearLayout by id. It throws with the resource name of whichever
 * is absent first.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import org.brinotra.mobile.R;

/**
 * Implementing ViewBinding exposes the root through getRoot for code that handles bindings
 * uniformly.
 */
public final class AdapterLayoutHomeFeedBannerViewBinding implements ViewBinding {
  /**
   * The same object as containerLayout, since both come from casting the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ViewPager viewPagerBanner;

  @NonNull
  public final LinearLayout viewPagerCountDots;

  /**
   * Private, so instances exist only after bind found both looked-up views.
   */
  private AdapterLayoutHomeFeedBannerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull ViewPager viewPagerBanner,
      @NonNull LinearLayout viewPagerCountDots) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.viewPagerBanner = viewPagerBanner;
    this.viewPagerCountDots = viewPagerCountDots;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutHomeFeedBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent for layout params but not attached, so inflate returns it
   * and not parent. attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static AdapterLayoutHomeFeedBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_layout_home_feed_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutHomeFeedBannerViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails at once
      // with ClassCastException, before id is ever assigned.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      // If viewPager_banner is absent, the break leaves id at this value and viewPagerCountDots is
      // not searched.
      id = R.id.viewPager_banner;
      ViewPager viewPagerBanner = rootView.findViewById(id);
      if (viewPagerBanner == null) {
        break missingId;
      }

      id = R.id.viewPagerCountDots;
      LinearLayout viewPagerCountDots = rootView.findViewById(id);
      if (viewPagerCountDots == null) {
        break missingId;
      }

      return new AdapterLayoutHomeFeedBannerViewBinding((RelativeLayout) rootView, containerLayout,
          viewPagerBanner, viewPagerCountDots);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
