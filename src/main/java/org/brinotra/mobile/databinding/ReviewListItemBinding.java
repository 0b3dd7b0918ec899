/*
 * Gives typed access to the review_list_item layout, a LinearLayout root, through fourteen public
 * view fields for one review row. The inflate methods build that layout and delegate to bind,
 * which resolves thirteen descendants by id in a fixed order and passes them to the private
 * constructor. If an id is absent, bind stops there and throws a NullPointerException naming it.
 * authorDetailContainer is not looked up at all: bind reuses the root for it, so that field and
 * getRoot return the same object.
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
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ReviewListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorBatchTextField;

  @NonNull
  public final TextView authorBatchTextValue;

  @NonNull
  public final TextView authorCourseTextField;

  @NonNull
  public final TextView authorCourseTextValue;

  /**
   * Same object as the root rather than a separate child, so changing its visibility, padding or
   * children affects the whole row.
   */
  @NonNull
  public final LinearLayout authorDetailContainer;

  @NonNull
  public final LinearLayout authorSubDetailContainer;

  @NonNull
  public final LinearLayout batchContainer;

  @NonNull
  public final LinearLayout courseContainer;

  /**
   * Typed as ImageView, not as a container, so it cannot hold child views whatever its name
   * suggests.
   */
  @NonNull
  public final ImageView cvImageContainer;

  @NonNull
  public final TextView textviewAuthorName;

  @NonNull
  public final TextView textviewRating;

  @NonNull
  public final TextView textviewReviewDetail;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final TextView textviewVerdict;

  private ReviewListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authorBatchTextField, @NonNull TextView authorBatchTextValue,
      @NonNull TextView authorCourseTextField, @NonNull TextView authorCourseTextValue,
      @NonNull LinearLayout authorDetailContainer,
      @NonNull LinearLayout authorSubDetailContainer, @NonNull LinearLayout batchContainer,
      @NonNull LinearLayout courseContainer, @NonNull ImageView cvImageContainer,
      @NonNull TextView textviewAuthorName, @NonNull TextView textviewRating,
      @NonNull TextView textviewReviewDetail, @NonNull TextView textviewTitle,
      @NonNull TextView textviewVerdict) {
    this.rootView = rootView;
    this.authorBatchTextField = authorBatchTextField;
    this.authorBatchTextValue = authorBatchTextValue;
    this.authorCourseTextField = authorCourseTextField;
    this.authorCourseTextValue = authorCourseTextValue;
    this.authorDetailContainer = authorDetailContainer;
    this.authorSubDetailContainer = authorSubDetailContainer;
    this.batchContainer = batchContainer;
    this.courseContainer = courseContainer;
    this.cvImageContainer = cvImageContainer;
    this.textviewAuthorName = textviewAuthorName;
    this.textviewRating = textviewRating;
    this.textviewReviewDetail = textviewReviewDetail;
    this.textviewTitle = textviewTitle;
    this.textviewVerdict = textviewVerdict;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout parameters from a container until a
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, while parent
    // still shapes the layout parameters. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.review_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a break out of the block reports it as missing.
    int id;
    // Each findViewById searches the whole subtree under the root. The block exits at the first id
    // that returns null, so an earlier absent id hides any later ones.
    missingId: {
      id = R.id.author_batch_textField;
      TextView authorBatchTextField = rootView.findViewById(id);
      if (authorBatchTextField == null) {
        break missingId;
      }

      id = R.id.author_batch_textValue;
      TextView authorBatchTextValue = rootView.findViewById(id);
      if (authorBatchTextValue == null) {
        break missingId;
      }

      id = R.id.author_course_textField;
      TextView authorCourseTextField = rootView.findViewById(id);
      if (authorCourseTextField == null) {
        break missingId;
      }

      id = R.id.author_course_textValue;
      TextView authorCourseTextValue = rootView.findViewById(id);
      if (authorCourseTextValue == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is already known. If the root is not a
      // LinearLayout, this cast throws a ClassCastException after the first four lookups have
      // succeeded and before the rest run.
      LinearLayout authorDetailContainer = (LinearLayout) rootView;

      id = R.id.author_sub_detail_container;
      LinearLayout authorSubDetailContainer = rootView.findViewById(id);
      if (authorSubDetailContainer == null) {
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

      id = R.id.cv_image_container;
      ImageView cvImageContainer = rootView.findViewById(id);
      if (cvImageContainer == null) {
        break missingId;
      }

      id = R.id.textview_author_name;
      TextView textviewAuthorName = rootView.findViewById(id);
      if (textviewAuthorName == null) {
        break missingId;
      }

      id = R.id.textview_rating;
      TextView textviewRating = rootView.findViewById(id);
      if (textviewRating == null) {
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

      // Reached only after all thirteen lookups succeed. The root passed here is the same object
      // already used for authorDetailContainer.
      return new ReviewListItemBinding((LinearLayout) rootView, authorBatchTextField,
          authorBatchTextValue, authorCourseTextField, authorCourseTextValue,
          authorDetailContainer, authorSubDetailContainer, batchContainer, courseContainer,
          cvImageContainer, textviewAuthorName, textviewRating, textviewReviewDetail,
          textviewTitle, textviewVerdict);
    }
    // getResourceName converts the id left in id into its resource name, so the message names the
    // first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
