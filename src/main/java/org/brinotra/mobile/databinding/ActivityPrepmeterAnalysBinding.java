/*
 * Holds references for the prep-meter analysis layout. Its RelativeLayout root has a toolbar
 * layout with a title, a SlidingTabLayout next to a ViewPager, and empty-state and result
 * containers. inflate creates the tree, and bind resolves all eight children by ID in the order of
 * the constructor parameters. bind returns the holder only when none is missing. The fields are
 * final and set once, so a holder stays tied to the views it was bound to.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.SlidingTabLayout;

public final class ActivityPrepmeterAnalysBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any widget the layout uses for this ID satisfies the lookup.
   */
  @NonNull
  public final View prepEmptyView;

  @NonNull
  public final LinearLayout prepResultView;

  @NonNull
  public final SlidingTabLayout prepSlidingTabs;

  @NonNull
  public final Toolbar prepToolbar;

  @NonNull
  public final TextView prepToolbarTitle;

  @NonNull
  public final RelativeLayout prepToolbarlayout;

  @NonNull
  public final ViewPager prepViewpager;

  @NonNull
  public final LinearLayout prepmeterResultLayout;

  /**
   * Private: instances come only from bind, which makes sure every argument is non-null.
   */
  private ActivityPrepmeterAnalysBinding(@NonNull RelativeLayout rootView,
      @NonNull View prepEmptyView, @NonNull LinearLayout prepResultView,
      @NonNull SlidingTabLayout prepSlidingTabs, @NonNull Toolbar prepToolbar,
      @NonNull TextView prepToolbarTitle, @NonNull RelativeLayout prepToolbarlayout,
      @NonNull ViewPager prepViewpager, @NonNull LinearLayout prepmeterResultLayout) {
    this.rootView = rootView;
    this.prepEmptyView = prepEmptyView;
    this.prepResultView = prepResultView;
    this.prepSlidingTabs = prepSlidingTabs;
    this.prepToolbar = prepToolbar;
    this.prepToolbarTitle = prepToolbarTitle;
    this.prepToolbarlayout = prepToolbarlayout;
    this.prepViewpager = prepViewpager;
    this.prepmeterResultLayout = prepmeterResultLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepmeterAnalysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepmeterAnalysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it matters only for layout params and for the attach step below.
    View root = inflater.inflate(R.layout.activity_prepmeter_analys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepmeterAnalysBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value is still readable after a break.
    int id;
    missingId: {
      id = R.id.prep_empty_view;
      View prepEmptyView = rootView.findViewById(id);
      if (prepEmptyView == null) {
        break missingId;
      }

      id = R.id.prep_result_view;
      LinearLayout prepResultView = rootView.findViewById(id);
      if (prepResultView == null) {
        break missingId;
      }

      // The tabs and the pager are looked up separately; this class does not connect them.
      id = R.id.prep_sliding_tabs;
      SlidingTabLayout prepSlidingTabs = rootView.findViewById(id);
      if (prepSlidingTabs == null) {
        break missingId;
      }

      id = R.id.prep_toolbar;
      Toolbar prepToolbar = rootView.findViewById(id);
      if (prepToolbar == null) {
        break missingId;
      }

      id = R.id.prep_toolbarTitle;
      TextView prepToolbarTitle = rootView.findViewById(id);
      if (prepToolbarTitle == null) {
        break missingId;
      }

      id = R.id.prep_toolbarlayout;
      RelativeLayout prepToolbarlayout = rootView.findViewById(id);
      if (prepToolbarlayout == null) {
        break missingId;
      }

      id = R.id.prep_viewpager;
      ViewPager prepViewpager = rootView.findViewById(id);
      if (prepViewpager == null) {
        break missingId;
      }

      id = R.id.prepmeter_result_layout;
      LinearLayout prepmeterResultLayout = rootView.findViewById(id);
      if (prepmeterResultLayout == null) {
        break missingId;
      }

      return new ActivityPrepmeterAnalysBinding((RelativeLayout) rootView, prepEmptyView,
          prepResultView, prepSlidingTabs, prepToolbar, prepToolbarTitle, prepToolbarlayout,
          prepViewpager, prepmeterResultLayout);
    }
    // Only the first missing view is reported. Once a lookup fails, the later IDs are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name in package:type/entry form, for
    // example ending in id/prep_viewpager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
