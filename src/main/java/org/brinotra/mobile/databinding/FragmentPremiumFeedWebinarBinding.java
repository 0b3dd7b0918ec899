/*
 * Gives typed access to six views of the fragment_premium_feed_webinar layout, rooted at a
 * FrameLayout: an error ViewStub, a rating container, a bottom tools row, a progress bar, a
 * RecyclerView and a load-more text view. Control runs from either inflate overload into bind,
 * which resolves the IDs in a fixed order and throws a NullPointerException naming the first
 * missing one, so a returned binding has no null fields.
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

public final class FragmentPremiumFeedWebinarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the stub as it was at bind time; once the stub is inflated it leaves the view tree,
   * so binding this root again would no longer find a ViewStub here.
   */
  @NonNull
  public final ViewStub errorStubLayout;

  @NonNull
  public final FrameLayout fgWebinarRating;

  @NonNull
  public final LinearLayout llWebinarBottomTools;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvWebinarList;

  @NonNull
  public final AppCompatTextView tvLoadMoreWebinar;

  private FragmentPremiumFeedWebinarBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub errorStubLayout, @NonNull FrameLayout fgWebinarRating,
      @NonNull LinearLayout llWebinarBottomTools, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvWebinarList, @NonNull AppCompatTextView tvLoadMoreWebinar) {
    this.rootView = rootView;
    this.errorStubLayout = errorStubLayout;
    this.fgWebinarRating = fgWebinarRating;
    this.llWebinarBottomTools = llWebinarBottomTools;
    this.pbLoading = pbLoading;
    this.rvWebinarList = rvWebinarList;
    this.tvLoadMoreWebinar = tvLoadMoreWebinar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumFeedWebinarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes are not turned into
    // LayoutParams until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumFeedWebinarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the layout root is returned; the manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_premium_feed_webinar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumFeedWebinarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.error_stub_layout;
      ViewStub errorStubLayout = rootView.findViewById(id);
      if (errorStubLayout == null) {
        break missingId;
      }

      id = R.id.fg_webinar_rating;
      FrameLayout fgWebinarRating = rootView.findViewById(id);
      if (fgWebinarRating == null) {
        break missingId;
      }

      id = R.id.ll_webinar_bottom_tools;
      LinearLayout llWebinarBottomTools = rootView.findViewById(id);
      if (llWebinarBottomTools == null) {
        break missingId;
      }

      // pb_loading is the same ID the article and resource layouts use; the search is limited to
      // this root, so only this layout's bar is found.
      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_webinar_list;
      RecyclerView rvWebinarList = rootView.findViewById(id);
      if (rvWebinarList == null) {
        break missingId;
      }

      id = R.id.tv_load_more_webinar;
      AppCompatTextView tvLoadMoreWebinar = rootView.findViewById(id);
      if (tvLoadMoreWebinar == null) {
        break missingId;
      }

      return new FragmentPremiumFeedWebinarBinding((FrameLayout) rootView, errorStubLayout,
          fgWebinarRating, llWebinarBottomTools, pbLoading, rvWebinarList, tvLoadMoreWebinar);
    }
    // getResourceName converts the failing int ID into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
