/*
 * Binds the NEET predictor result screen: a floating filter button, toolbar, title text, tab
 * layout, coordinator parent, load-more progress bar and an error `ViewStub`. `inflate` creates
 * the tree from `R.layout.layout_activity_neet_predictor_result` and passes it to `bind`. `bind`
 * looks up seven required views and returns them with the `RelativeLayout` root. A missing view
 * stops it with a `NullPointerException` naming that view's resource.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import org.brinotra.mobile.R;

public final class LayoutActivityNeetPredictorResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton neetPredFilterButton;

  @NonNull
  public final Toolbar neetPredictorResultToolbar;

  @NonNull
  public final TextView neetPredictorScreenTitle;

  @NonNull
  public final TabLayout neetPredictorTabLayout;

  @NonNull
  public final CoordinatorLayout parentLayout;

  @NonNull
  public final ProgressBar progressLoadMore;

  @NonNull
  public final ViewStub stubErrorLayout;

  private LayoutActivityNeetPredictorResultBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton neetPredFilterButton,
      @NonNull Toolbar neetPredictorResultToolbar, @NonNull TextView neetPredictorScreenTitle,
      @NonNull TabLayout neetPredictorTabLayout, @NonNull CoordinatorLayout parentLayout,
      @NonNull ProgressBar progressLoadMore, @NonNull ViewStub stubErrorLayout) {
    this.rootView = rootView;
    this.neetPredFilterButton = neetPredFilterButton;
    this.neetPredictorResultToolbar = neetPredictorResultToolbar;
    this.neetPredictorScreenTitle = neetPredictorScreenTitle;
    this.neetPredictorTabLayout = neetPredictorTabLayout;
    this.parentLayout = parentLayout;
    this.progressLoadMore = progressLoadMore;
    this.stubErrorLayout = stubErrorLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityNeetPredictorResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from any container; the
    // caller places `getRoot()`.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityNeetPredictorResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with `attachToParent` false lets this method decide attachment below, which needs
    // a non-null `parent` when the flag is true.
    View root = inflater.inflate(R.layout.layout_activity_neet_predictor_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityNeetPredictorResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block is a single exit for all seven null checks. `id` is reassigned before each
    // search, so whichever lookup breaks leaves its own ID for the message.
    missingId: {
      // The resource ID `neetPred_filterButton` keeps its underscore and mixed case, while the
      // Java field drops the underscore. Renaming the ID in the layout means changing this
      // constant as well.
      id = R.id.neetPred_filterButton;
      FloatingActionButton neetPredFilterButton = rootView.findViewById(id);
      if (neetPredFilterButton == null) {
        break missingId;
      }

      id = R.id.neetPredictorResult_toolbar;
      Toolbar neetPredictorResultToolbar = rootView.findViewById(id);
      if (neetPredictorResultToolbar == null) {
        break missingId;
      }

      id = R.id.neetPredictor_screenTitle;
      TextView neetPredictorScreenTitle = rootView.findViewById(id);
      if (neetPredictorScreenTitle == null) {
        break missingId;
      }

      id = R.id.neetPredictor_tabLayout;
      TabLayout neetPredictorTabLayout = rootView.findViewById(id);
      if (neetPredictorTabLayout == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      CoordinatorLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.progress_load_more;
      ProgressBar progressLoadMore = rootView.findViewById(id);
      if (progressLoadMore == null) {
        break missingId;
      }

      // This screen's stub uses the ID `stub_errorLayout`, not `stub_error_layout`, so the two IDs
      // are separate resources. The stub must still be uninflated when `bind` runs, or the lookup
      // returns null.
      id = R.id.stub_errorLayout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      // The root must be a `RelativeLayout`; a different top element throws `ClassCastException`
      // rather than the missing-view error.
      return new LayoutActivityNeetPredictorResultBinding((RelativeLayout) rootView,
          neetPredFilterButton, neetPredictorResultToolbar, neetPredictorScreenTitle,
          neetPredictorTabLayout, parentLayout, progressLoadMore, stubErrorLayout);
    }
    // Reached only via a break. For example, if only `progress_load_more` is missing, `id` equals
    // `R.id.progress_load_more` and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
