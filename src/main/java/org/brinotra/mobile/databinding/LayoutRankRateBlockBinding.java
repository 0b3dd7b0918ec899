/*
 * Binds the layout_rank_rate_block layout, rooted at a LinearLayout, exposing a content container,
 * a WrapHeightViewPager, a TabLayout and a text view. Inflation always goes through bind, which
 * resolves the four IDs in order, stops at the first absent one and reports it by resource name.
 * The binding only holds the view references and does not connect the tab layout to the pager.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.WrapHeightViewPager;

public final class LayoutRankRateBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Found by ID and assigned without an explicit type check, so the view with this ID must be a
   * WrapHeightViewPager or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WrapHeightViewPager pagerStreams;

  @NonNull
  public final TabLayout tabLayoutStreams;

  @NonNull
  public final TextView textViewParametricLink;

  private LayoutRankRateBlockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull WrapHeightViewPager pagerStreams,
      @NonNull TabLayout tabLayoutStreams, @NonNull TextView textViewParametricLink) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.pagerStreams = pagerStreams;
    this.tabLayoutStreams = tabLayoutStreams;
    this.textViewParametricLink = textViewParametricLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankRateBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankRateBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root, which bind and getRoot
    // depend on.
    View root = inflater.inflate(R.layout.layout_rank_rate_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankRateBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById also matches the view it is called on, so this lookup succeeds if either the
      // root or a descendant carries layout_content.
      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.pagerStreams;
      WrapHeightViewPager pagerStreams = rootView.findViewById(id);
      if (pagerStreams == null) {
        break missingId;
      }

      id = R.id.tabLayout_streams;
      TabLayout tabLayoutStreams = rootView.findViewById(id);
      if (tabLayoutStreams == null) {
        break missingId;
      }

      id = R.id.textView_parametric_link;
      TextView textViewParametricLink = rootView.findViewById(id);
      if (textViewParametricLink == null) {
        break missingId;
      }

      return new LayoutRankRateBlockBinding((LinearLayout) rootView, layoutContent, pagerStreams,
          tabLayoutStreams, textViewParametricLink);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
