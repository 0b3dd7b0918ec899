/*
 * Binds a review card: a RatingBar, a review text and a student text under a CardView root. bind
 * looks up the three by id in that order, throws naming the first missing one, and casts the root
 * to CardView. inflate only builds the tree and hands it over.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutStudentRatingReviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A plain android.widget.RatingBar, unlike the AppCompatRatingBar used in the college review
   * layout binding.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView review1;

  @NonNull
  public final TextView txtStudent;

  private LayoutStudentRatingReviewBinding(@NonNull CardView rootView,
      @NonNull RatingBar ratingBar, @NonNull TextView review1, @NonNull TextView txtStudent) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.review1 = review1;
    this.txtStudent = txtStudent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudentRatingReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudentRatingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the card itself because attach is false here. Adding it to the parent is done
    // separately.
    View root = inflater.inflate(R.layout.layout_student_rating_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudentRatingReviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.review1;
      TextView review1 = rootView.findViewById(id);
      if (review1 == null) {
        break missingId;
      }

      id = R.id.txt_student;
      TextView txtStudent = rootView.findViewById(id);
      if (txtStudent == null) {
        break missingId;
      }

      return new LayoutStudentRatingReviewBinding((CardView) rootView, ratingBar, review1,
          txtStudent);
    }
    // If the layout has no review1, for instance, id equals R.id.review1 at the break and the
    // message ends with id/review1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
