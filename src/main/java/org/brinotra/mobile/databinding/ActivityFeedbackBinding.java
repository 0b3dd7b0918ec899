/*
 * Gives typed access to the views of the activity_feedback layout, whose root must be a
 * RelativeLayout. The inflate overloads build that layout and hand its root to bind. bind fetches
 * eleven required views by id, in a fixed order, and passes them to the private constructor, or
 * throws naming the first id it cannot find. The four checkboxes, the text input, the rating bar,
 * the image and the button are each held as a separate final field, so a binding never changes
 * which views it points to.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.Utils.widgets.CustomButton;
import org.brinotra.mobile.prepare.Utils.widgets.CustomEdittext;
import org.brinotra.mobile.prepare.Utils.widgets.CustomTextView;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * The top view handed to bind, cast there to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnContinue;

  /**
   * Each of the four CheckBox fields comes from its own id lookup, so the layout must declare all
   * four; llCheckboxes is looked up as a separate view.
   */
  @NonNull
  public final CheckBox cbConceptVideos;

  @NonNull
  public final CheckBox cbStudyMaterial;

  @NonNull
  public final CheckBox cbTeachingMethod;

  @NonNull
  public final CheckBox cbUserInterface;

  @NonNull
  public final CustomEdittext etAcharyaImprove;

  @NonNull
  public final ImageView ivFeedbackEmoji;

  @NonNull
  public final LinearLayout llCheckboxes;

  @NonNull
  public final RatingBar ratingBarLearnFeedback;

  @NonNull
  public final CustomTextView tvConcept;

  @NonNull
  public final CustomTextView tvFeedHeader1;

  /**
   * Only bind calls this, after confirming all eleven views exist, so every field is non-null once
   * construction finishes.
   */
  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnContinue, @NonNull CheckBox cbConceptVideos,
      @NonNull CheckBox cbStudyMaterial, @NonNull CheckBox cbTeachingMethod,
      @NonNull CheckBox cbUserInterface, @NonNull CustomEdittext etAcharyaImprove,
      @NonNull ImageView ivFeedbackEmoji, @NonNull LinearLayout llCheckboxes,
      @NonNull RatingBar ratingBarLearnFeedback, @NonNull CustomTextView tvConcept,
      @NonNull CustomTextView tvFeedHeader1) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cbConceptVideos = cbConceptVideos;
    this.cbStudyMaterial = cbStudyMaterial;
    this.cbTeachingMethod = cbTeachingMethod;
    this.cbUserInterface = cbUserInterface;
    this.etAcharyaImprove = etAcharyaImprove;
    this.ivFeedbackEmoji = ivFeedbackEmoji;
    this.llCheckboxes = llCheckboxes;
    this.ratingBarLearnFeedback = ratingBarLearnFeedback;
    this.tvConcept = tvConcept;
    this.tvFeedHeader1 = tvFeedHeader1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root with no container LayoutParams until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout's root itself; if attachToParent
    // is true, the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom and stop at the first miss; findViewById also matches rootView
   * itself, not only its children.
   */
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnContinue;
      CustomButton btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cb_conceptVideos;
      CheckBox cbConceptVideos = rootView.findViewById(id);
      if (cbConceptVideos == null) {
        break missingId;
      }

      id = R.id.cb_studyMaterial;
      CheckBox cbStudyMaterial = rootView.findViewById(id);
      if (cbStudyMaterial == null) {
        break missingId;
      }

      id = R.id.cb_teaching_method;
      CheckBox cbTeachingMethod = rootView.findViewById(id);
      if (cbTeachingMethod == null) {
        break missingId;
      }

      id = R.id.cb_userInterface;
      CheckBox cbUserInterface = rootView.findViewById(id);
      if (cbUserInterface == null) {
        break missingId;
      }

      id = R.id.et_acharya_improve;
      CustomEdittext etAcharyaImprove = rootView.findViewById(id);
      if (etAcharyaImprove == null) {
        break missingId;
      }

      id = R.id.iv_feedbackEmoji;
      ImageView ivFeedbackEmoji = rootView.findViewById(id);
      if (ivFeedbackEmoji == null) {
        break missingId;
      }

      id = R.id.ll_checkboxes;
      LinearLayout llCheckboxes = rootView.findViewById(id);
      if (llCheckboxes == null) {
        break missingId;
      }

      id = R.id.ratingBarLearnFeedback;
      RatingBar ratingBarLearnFeedback = rootView.findViewById(id);
      if (ratingBarLearnFeedback == null) {
        break missingId;
      }

      id = R.id.tv_concept;
      CustomTextView tvConcept = rootView.findViewById(id);
      if (tvConcept == null) {
        break missingId;
      }

      id = R.id.tv_feed_header1;
      CustomTextView tvFeedHeader1 = rootView.findViewById(id);
      if (tvFeedHeader1 == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the cast fails with ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, btnContinue, cbConceptVideos,
          cbStudyMaterial, cbTeachingMethod, cbUserInterface, etAcharyaImprove, ivFeedbackEmoji,
          llCheckboxes, ratingBarLearnFeedback, tvConcept, tvFeedHeader1);
    }
    // id still holds the failing value; getResourceName gives its package:type/entry form, such as
    // a name ending in id/btnContinue when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
