/*
 * Gives typed access to R.layout.layout_review_rating: a LinearLayout root, a nested layoutRating
 * container, a RatingBar and two TextViews. inflate builds the tree detached and hands it to bind.
 * bind finds the four children by id in a fixed order and constructs the binding only when all are
 * present; otherwise it reports the first missing id.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutReviewRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView txtRatingType;

  @NonNull
  public final TextView txtRatingValue;

  private LayoutReviewRatingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRating, @NonNull RatingBar rating,
      @NonNull TextView txtRatingType, @NonNull TextView txtRatingValue) {
    this.rootView = rootView;
    this.layoutRating = layoutRating;
    this.rating = rating;
    this.txtRatingType = txtRatingType;
    this.txtRatingValue = txtRatingValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as this layout's top view, since LayoutInflater would return
    // the parent when attaching. parent only lends layout params, and it must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_review_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewRatingBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    // id is reassigned before every lookup. If layoutRating and rating are found but txtRatingType
    // is absent, the exception names txtRatingType and txtRatingValue is never searched.
    missingId: {
      id = R.id.layoutRating;
      LinearLayout layoutRating = rootView.findViewById(id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.txtRatingType;
      TextView txtRatingType = rootView.findViewById(id);
      if (txtRatingType == null) {
        break missingId;
      }

      id = R.id.txtRatingValue;
      TextView txtRatingValue = rootView.findViewById(id);
      if (txtRatingValue == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's LinearLayout root. Binding any other view type
      // throws ClassCastException here, after all four lookups have passed.
      return new LayoutReviewRatingBinding((LinearLayout) rootView, layoutRating, rating,
          txtRatingType, txtRatingValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
