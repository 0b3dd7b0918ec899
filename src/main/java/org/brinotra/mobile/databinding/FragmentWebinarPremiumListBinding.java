/*
 * Binds the fragment_webinar_premium_list layout to twelve typed view fields plus its
 * RelativeLayout root: a view stub, two image views, four linear layouts, a nested scroll view, a
 * progress bar, a recycler view and two text views. inflate inflates the layout without attaching
 * it, attaches it only on request, and then delegates to bind. bind finds each view by id in a
 * fixed order and fails fast at the first one the layout lacks. Callers reach every view through
 * the public final fields.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

/**
 * Every public field is set once in the private constructor and never reassigned, so a binding
 * always points at the same views it was built with.
 */
public final class FragmentWebinarPremiumListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewStub errorStubLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final LinearLayout llLoadingTools;

  @NonNull
  public final LinearLayout llToggleIcons;

  @NonNull
  public final LinearLayout llWebinarList;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView premiumWebinarList;

  @NonNull
  public final AppCompatTextView tvExploreAll;

  @NonNull
  public final AppCompatTextView tvWebinarTitle;

  @NonNull
  public final LinearLayout webinarPagination;

  private FragmentWebinarPremiumListBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub errorStubLayout, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivNext, @NonNull LinearLayout llLoadingTools,
      @NonNull LinearLayout llToggleIcons, @NonNull LinearLayout llWebinarList,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView premiumWebinarList, @NonNull AppCompatTextView tvExploreAll,
      @NonNull AppCompatTextView tvWebinarTitle, @NonNull LinearLayout webinarPagination) {
    this.rootView = rootView;
    this.errorStubLayout = errorStubLayout;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.llLoadingTools = llLoadingTools;
    this.llToggleIcons = llToggleIcons;
    this.llWebinarList = llWebinarList;
    this.nestedScrollView = nestedScrollView;
    this.pbLoading = pbLoading;
    this.premiumWebinarList = premiumWebinarList;
    this.tvExploreAll = tvExploreAll;
    this.tvWebinarTitle = tvWebinarTitle;
    this.webinarPagination = webinarPagination;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebinarPremiumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebinarPremiumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument leaves attaching to the explicit addView below; with true, inflate would
    // return parent instead of the inflated root and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_webinar_premium_list, parent, false);
    // A true flag with a null parent fails at addView, so callers that pass no parent must pass
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebinarPremiumListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before calling findViewById, and a null result breaks out of
    // this labeled block to the shared error path below. Only the first missing view is reported:
    // if both iv_back and iv_next are absent, the break happens at iv_back and iv_next is never
    // looked up.
    missingId: {
      id = R.id.error_stub_layout;
      // findViewById searches rootView and its descendants and returns null when no view has this
      // id, which is what triggers the break.
      ViewStub errorStubLayout = rootView.findViewById(id);
      if (errorStubLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_loading_tools;
      LinearLayout llLoadingTools = rootView.findViewById(id);
      if (llLoadingTools == null) {
        break missingId;
      }

      id = R.id.ll_toggle_icons;
      LinearLayout llToggleIcons = rootView.findViewById(id);
      if (llToggleIcons == null) {
        break missingId;
      }

      id = R.id.ll_webinar_list;
      LinearLayout llWebinarList = rootView.findViewById(id);
      if (llWebinarList == null) {
        break missingId;
      }

      // This id is written in camel case unlike the others, so renaming it in the layout requires
      // the same spelling here.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.premium_webinar_list;
      RecyclerView premiumWebinarList = rootView.findViewById(id);
      if (premiumWebinarList == null) {
        break missingId;
      }

      id = R.id.tv_explore_all;
      AppCompatTextView tvExploreAll = rootView.findViewById(id);
      if (tvExploreAll == null) {
        break missingId;
      }

      id = R.id.tv_webinar_title;
      AppCompatTextView tvWebinarTitle = rootView.findViewById(id);
      if (tvWebinarTitle == null) {
        break missingId;
      }

      id = R.id.webinar_pagination;
      LinearLayout webinarPagination = rootView.findViewById(id);
      if (webinarPagination == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast needs the layout's top view
      // to be a RelativeLayout.
      return new FragmentWebinarPremiumListBinding((RelativeLayout) rootView, errorStubLayout,
          ivBack, ivNext, llLoadingTools, llToggleIcons, llWebinarList, nestedScrollView, pbLoading,
          premiumWebinarList, tvExploreAll, tvWebinarTitle, webinarPagination);
    }
    // Builds the message from the id held at the break, turning the number into its resource name
    // such as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
