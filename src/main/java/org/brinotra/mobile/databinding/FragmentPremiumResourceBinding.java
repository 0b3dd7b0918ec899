/*
 * Gives typed access to six views of the fragment_premium_resource layout, rooted at a
 * FrameLayout: an error ViewStub, a rating container, a bottom tools row, a progress bar, a
 * RecyclerView and a load-more text view. Both inflate overloads lead to bind, which checks each
 * ID under the root in order and throws a NullPointerException naming the first absent one instead
 * of returning a partly filled binding.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentPremiumResourceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Points at the unexpanded stub; inflating it removes the stub from its parent, so a bind of the
   * same root after that would not find a ViewStub under this ID.
   */
  @NonNull
  public final ViewStub errorStubLayout;

  @NonNull
  public final FrameLayout fgResourceRating;

  @NonNull
  public final LinearLayout llFeatureBottomTools;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvFeatureList;

  @NonNull
  public final AppCompatTextView tvLoadMoreFeature;

  private FragmentPremiumResourceBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub errorStubLayout, @NonNull FrameLayout fgResourceRating,
      @NonNull LinearLayout llFeatureBottomTools, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvFeatureList, @NonNull AppCompatTextView tvLoadMoreFeature) {
    this.rootView = rootView;
    this.errorStubLayout = errorStubLayout;
    this.fgResourceRating = fgResourceRating;
    this.llFeatureBottomTools = llFeatureBottomTools;
    this.pbLoading = pbLoading;
    this.rvFeatureList = rvFeatureList;
    this.tvLoadMoreFeature = tvLoadMoreFeature;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root; when attachToParent is true the
    // root is added to parent afterwards, which then must be non-null.
    View root = inflater.inflate(R.layout.fragment_premium_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumResourceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Each lookup updates id before testing the result, which is what lets the code after the
      // block report exactly the view that was missing.
      id = R.id.error_stub_layout;
      ViewStub errorStubLayout = rootView.findViewById(id);
      if (errorStubLayout == null) {
        break missingId;
      }

      id = R.id.fg_resource_rating;
      FrameLayout fgResourceRating = rootView.findViewById(id);
      if (fgResourceRating == null) {
        break missingId;
      }

      id = R.id.ll_feature_bottom_tools;
      LinearLayout llFeatureBottomTools = rootView.findViewById(id);
      if (llFeatureBottomTools == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_feature_list;
      RecyclerView rvFeatureList = rootView.findViewById(id);
      if (rvFeatureList == null) {
        break missingId;
      }

      id = R.id.tv_load_more_feature;
      AppCompatTextView tvLoadMoreFeature = rootView.findViewById(id);
      if (tvLoadMoreFeature == null) {
        break missingId;
      }

      // All six lookups succeeded; the only remaining failure is a layout root that is not a
      // FrameLayout, which makes this cast throw ClassCastException.
      return new FragmentPremiumResourceBinding((FrameLayout) rootView, errorStubLayout,
          fgResourceRating, llFeatureBottomTools, pbLoading, rvFeatureList, tvLoadMoreFeature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
