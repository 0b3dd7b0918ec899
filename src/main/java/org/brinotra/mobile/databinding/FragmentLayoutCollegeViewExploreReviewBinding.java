/*
 * Holds typed references to every view of the college review screen: three card sections for
 * average overall rating, college recommendation and rating-for, a review picker, a text filter
 * label, thumbs-up and thumbs-down counts, and a scroll view with its content container. Callers
 * inflate through either overload or hand an existing root to bind. bind looks up all eighteen
 * children in a fixed order and stops at the first absent one with a NullPointerException naming
 * it. The root must be a RelativeLayout, and each child must exist under its id with a matching
 * type.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;

public final class FragmentLayoutCollegeViewExploreReviewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the root as a RelativeLayout
   * rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout avgOverallContainerLayout;

  @NonNull
  public final CardView cardAvgOverallRating;

  @NonNull
  public final CardView cardColgRecommendation;

  @NonNull
  public final CardView cardRatingFor;

  @NonNull
  public final LinearLayout layoutAvgOverallRating;

  @NonNull
  public final LinearLayout layoutCollegeRecommendation;

  @NonNull
  public final LinearLayout layoutRatingFor;

  @NonNull
  public final LinearLayout ratingForContainerLayout;

  /**
   * This is a project-specific picker type, so the layout must declare that exact class under
   * R.id.reviewPicker or the typed lookup fails.
   */
  @NonNull
  public final CFloatingLabelItemPicker reviewPicker;

  /**
   * Exposed so callers can control scrolling of the review content directly.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout subLayoutRating;

  @NonNull
  public final TextView textReviewFilter;

  @NonNull
  public final TextView txtColgRecommendation;

  @NonNull
  public final TextView txtOverallRating;

  @NonNull
  public final TextView txtRatingFor;

  @NonNull
  public final TextView txtThumpDown;

  @NonNull
  public final TextView txtThumpUp;

  @NonNull
  public final LinearLayout viewContainer;

  private FragmentLayoutCollegeViewExploreReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout avgOverallContainerLayout, @NonNull CardView cardAvgOverallRating,
      @NonNull CardView cardColgRecommendation, @NonNull CardView cardRatingFor,
      @NonNull LinearLayout layoutAvgOverallRating,
      @NonNull LinearLayout layoutCollegeRecommendation, @NonNull LinearLayout layoutRatingFor,
      @NonNull LinearLayout ratingForContainerLayout,
      @NonNull CFloatingLabelItemPicker reviewPicker, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout subLayoutRating, @NonNull TextView textReviewFilter,
      @NonNull TextView txtColgRecommendation, @NonNull TextView txtOverallRating,
      @NonNull TextView txtRatingFor, @NonNull TextView txtThumpDown, @NonNull TextView txtThumpUp,
      @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.avgOverallContainerLayout = avgOverallContainerLayout;
    this.cardAvgOverallRating = cardAvgOverallRating;
    this.cardColgRecommendation = cardColgRecommendation;
    this.cardRatingFor = cardRatingFor;
    this.layoutAvgOverallRating = layoutAvgOverallRating;
    this.layoutCollegeRecommendation = layoutCollegeRecommendation;
    this.layoutRatingFor = layoutRatingFor;
    this.ratingForContainerLayout = ratingForContainerLayout;
    this.reviewPicker = reviewPicker;
    this.scrollView = scrollView;
    this.subLayoutRating = subLayoutRating;
    this.textReviewFilter = textReviewFilter;
    this.txtColgRecommendation = txtColgRecommendation;
    this.txtOverallRating = txtOverallRating;
    this.txtRatingFor = txtRatingFor;
    this.txtThumpDown = txtThumpDown;
    this.txtThumpUp = txtThumpUp;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutCollegeViewExploreReviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no layout params until
    // a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutCollegeViewExploreReviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params suited
    // to that parent without adding the view. Attaching happens only in the step below, and only
    // when requested.
    View root = inflater.inflate(R.layout.fragment_layout_college_view_explore_review, parent, false);
    // parent is used here without a null check, so callers passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutCollegeViewExploreReviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; id holds the first one that was not found.
    int id;
    // Each step sets id before its lookup. A break therefore always leaves id on the view that was
    // missing, which the code after the block turns into a resource name.
    missingId: {
      // The lookup order sets which missing view gets reported. If both this container and the
      // scroll view are absent, only avg_overall_containerLayout appears in the message.
      id = R.id.avg_overall_containerLayout;
      LinearLayout avgOverallContainerLayout = rootView.findViewById(id);
      if (avgOverallContainerLayout == null) {
        break missingId;
      }

      id = R.id.card_avg_overall_rating;
      CardView cardAvgOverallRating = rootView.findViewById(id);
      if (cardAvgOverallRating == null) {
        break missingId;
      }

      id = R.id.card_colg_recommendation;
      CardView cardColgRecommendation = rootView.findViewById(id);
      if (cardColgRecommendation == null) {
        break missingId;
      }

      id = R.id.card_rating_for;
      CardView cardRatingFor = rootView.findViewById(id);
      if (cardRatingFor == null) {
        break missingId;
      }

      id = R.id.layout_avg_overall_rating;
      LinearLayout layoutAvgOverallRating = rootView.findViewById(id);
      if (layoutAvgOverallRating == null) {
        break missingId;
      }

      id = R.id.layout_college_recommendation;
      LinearLayout layoutCollegeRecommendation = rootView.findViewById(id);
      if (layoutCollegeRecommendation == null) {
        break missingId;
      }

      id = R.id.layout_rating_for;
      LinearLayout layoutRatingFor = rootView.findViewById(id);
      if (layoutRatingFor == null) {
        break missingId;
      }

      id = R.id.rating_for_containerLayout;
      LinearLayout ratingForContainerLayout = rootView.findViewById(id);
      if (ratingForContainerLayout == null) {
        break missingId;
      }

      // findViewById returns the generic type inferred from the variable, so a view of another
      // class under this id would fail with ClassCastException, not the missing-view error.
      id = R.id.reviewPicker;
      CFloatingLabelItemPicker reviewPicker = rootView.findViewById(id);
      if (reviewPicker == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sub_layout_rating;
      LinearLayout subLayoutRating = rootView.findViewById(id);
      if (subLayoutRating == null) {
        break missingId;
      }

      id = R.id.text_review_filter;
      TextView textReviewFilter = rootView.findViewById(id);
      if (textReviewFilter == null) {
        break missingId;
      }

      id = R.id.txt_colg_recommendation;
      TextView txtColgRecommendation = rootView.findViewById(id);
      if (txtColgRecommendation == null) {
        break missingId;
      }

      id = R.id.txt_overall_rating;
      TextView txtOverallRating = rootView.findViewById(id);
      if (txtOverallRating == null) {
        break missingId;
      }

      id = R.id.txt_rating_for;
      TextView txtRatingFor = rootView.findViewById(id);
      if (txtRatingFor == null) {
        break missingId;
      }

      id = R.id.txt_thump_down;
      TextView txtThumpDown = rootView.findViewById(id);
      if (txtThumpDown == null) {
        break missingId;
      }

      id = R.id.txt_thump_up;
      TextView txtThumpUp = rootView.findViewById(id);
      if (txtThumpUp == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor means all eighteen children were found.
      id = R.id.view_container;
      LinearLayout viewContainer = rootView.findViewById(id);
      if (viewContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which must match the field order
      // exactly. Swapping two views of the same type, such as two TextViews, would compile but
      // wire the wrong widgets.
      return new FragmentLayoutCollegeViewExploreReviewBinding((RelativeLayout) rootView,
          avgOverallContainerLayout, cardAvgOverallRating, cardColgRecommendation, cardRatingFor,
          layoutAvgOverallRating, layoutCollegeRecommendation, layoutRatingFor,
          ratingForContainerLayout, reviewPicker, scrollView, subLayoutRating, textReviewFilter,
          txtColgRecommendation, txtOverallRating, txtRatingFor, txtThumpDown, txtThumpUp,
          viewContainer);
    }
    // Reached only through a break. The id is resolved through the root's Resources, which
    // requires the id to belong to this app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
