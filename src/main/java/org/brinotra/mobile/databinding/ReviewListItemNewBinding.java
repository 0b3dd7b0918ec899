/*
 * Gives typed access to the review_list_item_new layout, whose root is a CardView, through
 * eighteen public view fields for one review entry. The inflate methods build the layout and pass
 * its root to bind. bind resolves each child by id in the order the fields are declared and hands
 * them to the private constructor. If an id is absent, bind stops at that one and throws a
 * NullPointerException carrying its resource name. Some field names differ from their ids, so the
 * id given in bind is what links each field to the layout.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ReviewListItemNewBinding implements ViewBinding {
  /**
   * bind casts the root to CardView only after all eighteen lookups succeed, so a root of another
   * type throws a ClassCastException at that final step.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout authorContainer;

  @NonNull
  public final LinearLayout authorDetailContainer;

  @NonNull
  public final LinearLayout batchContainer;

  @NonNull
  public final LinearLayout courseContainer;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final LinearLayout reviewCollegeContainer;

  @NonNull
  public final LinearLayout reviewContainer;

  /**
   * Bound to the id textView_batch_, with a trailing underscore. textViewBatch1 is bound to
   * textView_batch without it, so the two fields are easy to confuse when the layout changes.
   */
  @NonNull
  public final TextView textViewBatch;

  @NonNull
  public final TextView textViewBatch1;

  /**
   * Bound to textView_course_, with a trailing underscore. textViewCourse1 holds textView_course;
   * the suffix on the field name, not the id, tells the two apart.
   */
  @NonNull
  public final TextView textViewCourse;

  @NonNull
  public final TextView textViewCourse1;

  /**
   * Bound to the id textview_author_. The trailing underscore keeps it distinct from
   * textview_author_name, which backs textviewAuthorName.
   */
  @NonNull
  public final TextView textviewAuthor;

  @NonNull
  public final TextView textviewAuthorName;

  @NonNull
  public final TextView textviewCollegeName;

  @NonNull
  public final TextView textviewCollegeRating;

  @NonNull
  public final TextView textviewReviewDetail;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final TextView textviewVerdict;

  private ReviewListItemNewBinding(@NonNull CardView rootView,
      @NonNull LinearLayout authorContainer, @NonNull LinearLayout authorDetailContainer,
      @NonNull LinearLayout batchContainer, @NonNull LinearLayout courseContainer,
      @NonNull ImageView profileImage, @NonNull LinearLayout reviewCollegeContainer,
      @NonNull LinearLayout reviewContainer, @NonNull TextView textViewBatch,
      @NonNull TextView textViewBatch1, @NonNull TextView textViewCourse,
      @NonNull TextView textViewCourse1, @NonNull TextView textviewAuthor,
      @NonNull TextView textviewAuthorName, @NonNull TextView textviewCollegeName,
      @NonNull TextView textviewCollegeRating, @NonNull TextView textviewReviewDetail,
      @NonNull TextView textviewTitle, @NonNull TextView textviewVerdict) {
    this.rootView = rootView;
    this.authorContainer = authorContainer;
    this.authorDetailContainer = authorDetailContainer;
    this.batchContainer = batchContainer;
    this.courseContainer = courseContainer;
    this.profileImage = profileImage;
    this.reviewCollegeContainer = reviewCollegeContainer;
    this.reviewContainer = reviewContainer;
    this.textViewBatch = textViewBatch;
    this.textViewBatch1 = textViewBatch1;
    this.textViewCourse = textViewCourse;
    this.textViewCourse1 = textViewCourse1;
    this.textviewAuthor = textviewAuthor;
    this.textviewAuthorName = textviewAuthorName;
    this.textviewCollegeName = textviewCollegeName;
    this.textviewCollegeRating = textviewCollegeRating;
    this.textviewReviewDetail = textviewReviewDetail;
    this.textviewTitle = textviewTitle;
    this.textviewVerdict = textviewVerdict;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; it is done by hand below, while parent still
    // supplies layout parameters. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.review_list_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewListItemNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a break out of the block reports it as missing.
    int id;
    // The lookups run in declaration order, so the first absent id wins. For example, if both
    // profile_image and textview_title are absent, only profile_image is reported.
    missingId: {
      id = R.id.author_container;
      LinearLayout authorContainer = rootView.findViewById(id);
      if (authorContainer == null) {
        break missingId;
      }

      id = R.id.author_detail_container;
      LinearLayout authorDetailContainer = rootView.findViewById(id);
      if (authorDetailContainer == null) {
        break missingId;
      }

      id = R.id.batch_container;
      LinearLayout batchContainer = rootView.findViewById(id);
      if (batchContainer == null) {
        break missingId;
      }

      id = R.id.course_container;
      LinearLayout courseContainer = rootView.findViewById(id);
      if (courseContainer == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.review_college_container;
      LinearLayout reviewCollegeContainer = rootView.findViewById(id);
      if (reviewCollegeContainer == null) {
        break missingId;
      }

      id = R.id.review_container;
      LinearLayout reviewContainer = rootView.findViewById(id);
      if (reviewContainer == null) {
        break missingId;
      }

      // This is the underscore-suffixed id, and it feeds textViewBatch; the next lookup, without
      // the underscore, feeds textViewBatch1.
      id = R.id.textView_batch_;
      TextView textViewBatch = rootView.findViewById(id);
      if (textViewBatch == null) {
        break missingId;
      }

      // This is the id without the underscore, and it is stored in textViewBatch1.
      id = R.id.textView_batch;
      TextView textViewBatch1 = rootView.findViewById(id);
      if (textViewBatch1 == null) {
        break missingId;
      }

      // As with batch, the underscore-suffixed course id goes to textViewCourse and the plain one
      // below goes to textViewCourse1.
      id = R.id.textView_course_;
      TextView textViewCourse = rootView.findViewById(id);
      if (textViewCourse == null) {
        break missingId;
      }

      id = R.id.textView_course;
      TextView textViewCourse1 = rootView.findViewById(id);
      if (textViewCourse1 == null) {
        break missingId;
      }

      id = R.id.textview_author_;
      TextView textviewAuthor = rootView.findViewById(id);
      if (textviewAuthor == null) {
        break missingId;
      }

      id = R.id.textview_author_name;
      TextView textviewAuthorName = rootView.findViewById(id);
      if (textviewAuthorName == null) {
        break missingId;
      }

      id = R.id.textview_college_name;
      TextView textviewCollegeName = rootView.findViewById(id);
      if (textviewCollegeName == null) {
        break missingId;
      }

      id = R.id.textview_college_rating;
      TextView textviewCollegeRating = rootView.findViewById(id);
      if (textviewCollegeRating == null) {
        break missingId;
      }

      id = R.id.textview_review_detail;
      TextView textviewReviewDetail = rootView.findViewById(id);
      if (textviewReviewDetail == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = rootView.findViewById(id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.textview_verdict;
      TextView textviewVerdict = rootView.findViewById(id);
      if (textviewVerdict == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found their views.
      return new ReviewListItemNewBinding((CardView) rootView, authorContainer,
          authorDetailContainer, batchContainer, courseContainer, profileImage,
          reviewCollegeContainer, reviewContainer, textViewBatch, textViewBatch1, textViewCourse,
          textViewCourse1, textviewAuthor, textviewAuthorName, textviewCollegeName,
          textviewCollegeRating, textviewReviewDetail, textviewTitle, textviewVerdict);
    }
    // id still holds the lookup that failed, so getResourceName turns it into the name of that
    // view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
