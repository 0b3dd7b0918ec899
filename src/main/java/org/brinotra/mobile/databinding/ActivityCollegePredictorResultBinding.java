/*
 * Binds the activity_college_predictor_result layout, with a RelativeLayout root, to nine typed
 * views: a pager, tab strip, toolbar, filter button, progress bar and labels. inflate builds the
 * tree from the layout and hands it to bind. bind resolves each id in order and throws, naming the
 * resource, at the first one it cannot find. The filter button's type is the app's own
 * FloatingActionButton class, so the layout must declare that class for the binding to succeed.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.FloatingActionButton;

public final class ActivityCollegePredictorResultBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager cpViewPager;

  @NonNull
  public final Toolbar cprToolbar;

  /**
   * Typed as the app's FloatingActionButton from views.uicomponent, so the cast in bind fails if
   * the layout uses any other button class.
   */
  @NonNull
  public final FloatingActionButton fabFilter;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout pathcollegeToolbarlayout;

  @NonNull
  public final ProgressBar progressLoadMore;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtNoOfColleges;

  /**
   * Private; instances come only from bind, after every reference has been checked for null.
   */
  private ActivityCollegePredictorResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager cpViewPager, @NonNull Toolbar cprToolbar,
      @NonNull FloatingActionButton fabFilter, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout pathcollegeToolbarlayout, @NonNull ProgressBar progressLoadMore,
      @NonNull TabLayout tabLayout, @NonNull TextView toolbarTitle,
      @NonNull TextView txtNoOfColleges) {
    this.rootView = rootView;
    this.cpViewPager = cpViewPager;
    this.cprToolbar = cprToolbar;
    this.fabFilter = fabFilter;
    this.layoutBottom = layoutBottom;
    this.pathcollegeToolbarlayout = pathcollegeToolbarlayout;
    this.progressLoadMore = progressLoadMore;
    this.tabLayout = tabLayout;
    this.toolbarTitle = toolbarTitle;
    this.txtNoOfColleges = txtNoOfColleges;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollegePredictorResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-derived layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollegePredictorResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params without attaching. Attaching is done by the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_college_predictor_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the root is already attached when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityCollegePredictorResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every lookup writes id first, so leaving the block by break keeps the failing id for the
    // message. If both tab_layout and toolbarTitle are absent, only tab_layout is named.
    missingId: {
      id = R.id.cp_view_pager;
      ViewPager cpViewPager = (ViewPager) rootView.findViewById(id);
      if (cpViewPager == null) {
        break missingId;
      }

      id = R.id.cpr_toolbar;
      Toolbar cprToolbar = (Toolbar) rootView.findViewById(id);
      if (cprToolbar == null) {
        break missingId;
      }

      id = R.id.fab_filter;
      // findViewById searches the root and every descendant. A matching id on a view of a
      // different class throws ClassCastException here instead of the missing-view exception.
      FloatingActionButton fabFilter = (FloatingActionButton) rootView.findViewById(id);
      if (fabFilter == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = (LinearLayout) rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.pathcollege_toolbarlayout;
      RelativeLayout pathcollegeToolbarlayout = (RelativeLayout) rootView.findViewById(id);
      if (pathcollegeToolbarlayout == null) {
        break missingId;
      }

      id = R.id.progress_load_more;
      ProgressBar progressLoadMore = (ProgressBar) rootView.findViewById(id);
      if (progressLoadMore == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = (TextView) rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txt_no_of_colleges;
      TextView txtNoOfColleges = (TextView) rootView.findViewById(id);
      if (txtNoOfColleges == null) {
        break missingId;
      }

      // The root cast happens only now, after all nine lookups, so a root of the wrong type is
      // detected last.
      return new ActivityCollegePredictorResultBinding((RelativeLayout) rootView, cpViewPager,
          cprToolbar, fabFilter, layoutBottom, pathcollegeToolbarlayout, progressLoadMore, tabLayout,
          toolbarTitle, txtNoOfColleges);
    }
    // Only the first missing id reaches this point, reported in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
