/*
 * Wraps the activity_article_details layout so callers reach its views through typed final fields
 * instead of repeated findViewById calls. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each required child by id and stops at the first one that is absent.
 * It then hands every reference to the private constructor. bind can also be called directly on a
 * view that already holds this layout. A layout that lacks a view therefore fails once, at bind
 * time, rather than later wherever the field is used.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.brinotra.mobile.R;

/**
 * Instances come only from bind, so once construction succeeds each public field refers to a view
 * that was present in the tree.
 */
public final class ActivityArticleDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarArticleDetails;

  @NonNull
  public final ViewStub errorStubLayout;

  @NonNull
  public final FrameLayout fgArticleDetailsContainer;

  @NonNull
  public final FrameLayout fgLatestArticle;

  @NonNull
  public final FrameLayout fgRecommendedPremium;

  @NonNull
  public final LinearLayout idArticleMainContainer;

  @NonNull
  public final FrameLayout rvArticleCategory;

  @NonNull
  public final Toolbar toolbarPremiumArticleDetails;

  @NonNull
  public final TextView tvArticleDetail;

  /**
   * Private so the presence checks in bind cannot be bypassed; it only stores the references it
   * receives.
   */
  private ActivityArticleDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarArticleDetails, @NonNull ViewStub errorStubLayout,
      @NonNull FrameLayout fgArticleDetailsContainer, @NonNull FrameLayout fgLatestArticle,
      @NonNull FrameLayout fgRecommendedPremium, @NonNull LinearLayout idArticleMainContainer,
      @NonNull FrameLayout rvArticleCategory, @NonNull Toolbar toolbarPremiumArticleDetails,
      @NonNull TextView tvArticleDetail) {
    this.rootView = rootView;
    this.appbarArticleDetails = appbarArticleDetails;
    this.errorStubLayout = errorStubLayout;
    this.fgArticleDetailsContainer = fgArticleDetailsContainer;
    this.fgLatestArticle = fgLatestArticle;
    this.fgRecommendedPremium = fgRecommendedPremium;
    this.idArticleMainContainer = idArticleMainContainer;
    this.rvArticleCategory = rvArticleCategory;
    this.toolbarPremiumArticleDetails = toolbarPremiumArticleDetails;
    this.tvArticleDetail = tvArticleDetail;
  }

  /**
   * Returns the same view bind received, typed as ConstraintLayout because bind has already cast
   * it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   */
  @NonNull
  public static ActivityArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent still supplies layout params, and
    // attaching is done explicitly below, so bind receives the layout's own root in both cases.
    View root = inflater.inflate(R.layout.activity_article_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top of this layout: its descendants are searched by id, and it is cast to
   * ConstraintLayout, which throws ClassCastException for any other root type.
   */
  @NonNull
  public static ActivityArticleDetailsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it identifies the first view that
    // was not found.
    int id;
    // Any failed lookup breaks to the shared error path after this block; reaching the return
    // means all nine children were found.
    missingId: {
      id = R.id.appbar_articleDetails;
      AppBarLayout appbarArticleDetails = rootView.findViewById(id);
      if (appbarArticleDetails == null) {
        break missingId;
      }

      id = R.id.error_stub_layout;
      // The stub is found under this id only while the ViewStub itself is still in the tree.
      ViewStub errorStubLayout = rootView.findViewById(id);
      if (errorStubLayout == null) {
        break missingId;
      }

      id = R.id.fg_article_details_container;
      FrameLayout fgArticleDetailsContainer = rootView.findViewById(id);
      if (fgArticleDetailsContainer == null) {
        break missingId;
      }

      id = R.id.fg_latest_article;
      FrameLayout fgLatestArticle = rootView.findViewById(id);
      if (fgLatestArticle == null) {
        break missingId;
      }

      id = R.id.fg_recommended_premium;
      FrameLayout fgRecommendedPremium = rootView.findViewById(id);
      if (fgRecommendedPremium == null) {
        break missingId;
      }

      id = R.id.idArticleMainContainer;
      LinearLayout idArticleMainContainer = rootView.findViewById(id);
      if (idArticleMainContainer == null) {
        break missingId;
      }

      id = R.id.rv_article_Category;
      // findViewById's result is cast to the declared type on assignment, so a view of another
      // class under this id throws ClassCastException instead of returning null.
      FrameLayout rvArticleCategory = rootView.findViewById(id);
      if (rvArticleCategory == null) {
        break missingId;
      }

      id = R.id.toolbar_premium_article_details;
      Toolbar toolbarPremiumArticleDetails = rootView.findViewById(id);
      if (toolbarPremiumArticleDetails == null) {
        break missingId;
      }

      id = R.id.tv_article_detail;
      TextView tvArticleDetail = rootView.findViewById(id);
      if (tvArticleDetail == null) {
        break missingId;
      }

      return new ActivityArticleDetailsBinding((ConstraintLayout) rootView, appbarArticleDetails,
          errorStubLayout, fgArticleDetailsContainer, fgLatestArticle, fgRecommendedPremium,
          idArticleMainContainer, rvArticleCategory, toolbarPremiumArticleDetails,
          tvArticleDetail);
    }
    // getResourceName turns the integer id into its package-qualified name, so the message names
    // the layout entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
