/*
 * Gives typed access to the views of R.layout.layout_review_description: title and description
 * inputs with their size labels, three image slots, a referral field, a recommend toggle and an
 * anonymous-posting checkbox, all under a NestedScrollView root. Both inflate overloads build the
 * view tree and pass its root to bind. bind resolves every child by id, stops at the first one
 * that is missing, and only then calls the private constructor. Each binding holds references into
 * exactly one inflated tree and shares no state with other instances.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.ReviewEditText;

public final class LayoutReviewDescriptionBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree. getRoot exposes it with its concrete NestedScrollView
   * type, and it is set once by the constructor.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView addImage1;

  @NonNull
  public final ImageView addImage2;

  @NonNull
  public final ImageView addImage3;

  @NonNull
  public final TextView reviewAddImage;

  @NonNull
  public final TextView reviewDeclaration;

  @NonNull
  public final TextView reviewDescription;

  @NonNull
  public final ReviewEditText reviewDescriptionEdit;

  @NonNull
  public final TextView reviewDescriptionMinSize;

  @NonNull
  public final CheckBox reviewPostAnonymousCheck;

  @NonNull
  public final TextView reviewRecommendMsg;

  @NonNull
  public final ToggleButton reviewRecommendToggle;

  @NonNull
  public final TextView reviewReferral;

  @NonNull
  public final EditText reviewReferralEdit;

  @NonNull
  public final TextView reviewTitle;

  @NonNull
  public final ReviewEditText reviewTitleEdit;

  @NonNull
  public final TextView reviewTitleMaxSize;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * none of these arguments is null. The constructor only stores them.
   */
  private LayoutReviewDescriptionBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView addImage1, @NonNull ImageView addImage2, @NonNull ImageView addImage3,
      @NonNull TextView reviewAddImage, @NonNull TextView reviewDeclaration,
      @NonNull TextView reviewDescription, @NonNull ReviewEditText reviewDescriptionEdit,
      @NonNull TextView reviewDescriptionMinSize, @NonNull CheckBox reviewPostAnonymousCheck,
      @NonNull TextView reviewRecommendMsg, @NonNull ToggleButton reviewRecommendToggle,
      @NonNull TextView reviewReferral, @NonNull EditText reviewReferralEdit,
      @NonNull TextView reviewTitle, @NonNull ReviewEditText reviewTitleEdit,
      @NonNull TextView reviewTitleMaxSize) {
    this.rootView = rootView;
    this.addImage1 = addImage1;
    this.addImage2 = addImage2;
    this.addImage3 = addImage3;
    this.reviewAddImage = reviewAddImage;
    this.reviewDeclaration = reviewDeclaration;
    this.reviewDescription = reviewDescription;
    this.reviewDescriptionEdit = reviewDescriptionEdit;
    this.reviewDescriptionMinSize = reviewDescriptionMinSize;
    this.reviewPostAnonymousCheck = reviewPostAnonymousCheck;
    this.reviewRecommendMsg = reviewRecommendMsg;
    this.reviewRecommendToggle = reviewRecommendToggle;
    this.reviewReferral = reviewReferral;
    this.reviewReferralEdit = reviewReferralEdit;
    this.reviewTitle = reviewTitle;
    this.reviewTitleEdit = reviewTitleEdit;
    this.reviewTitleMaxSize = reviewTitleMaxSize;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When LayoutInflater attaches, it returns the parent
    // instead of the new view, and bind needs the layout's own top view. parent still lends its
    // layout params.
    View root = inflater.inflate(R.layout.layout_review_description, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the returned binding already refers to views placed in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutReviewDescriptionBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    // Each step assigns id before its lookup, so after a break id still names the view that came
    // back null. For example, if add_image_1 and add_image_2 resolve but add_image_3 does not, id
    // holds R.id.add_image_3 and none of the later ids are searched.
    missingId: {
      id = R.id.add_image_1;
      ImageView addImage1 = rootView.findViewById(id);
      if (addImage1 == null) {
        break missingId;
      }

      id = R.id.add_image_2;
      ImageView addImage2 = rootView.findViewById(id);
      if (addImage2 == null) {
        break missingId;
      }

      id = R.id.add_image_3;
      ImageView addImage3 = rootView.findViewById(id);
      if (addImage3 == null) {
        break missingId;
      }

      id = R.id.review_add_image;
      TextView reviewAddImage = rootView.findViewById(id);
      if (reviewAddImage == null) {
        break missingId;
      }

      id = R.id.review_declaration;
      TextView reviewDeclaration = rootView.findViewById(id);
      if (reviewDeclaration == null) {
        break missingId;
      }

      id = R.id.review_description;
      TextView reviewDescription = rootView.findViewById(id);
      if (reviewDescription == null) {
        break missingId;
      }

      id = R.id.review_description_edit;
      // The lookup is assigned to ReviewEditText, so the view declared under this id must be that
      // type or the assignment fails with ClassCastException.
      ReviewEditText reviewDescriptionEdit = rootView.findViewById(id);
      if (reviewDescriptionEdit == null) {
        break missingId;
      }

      id = R.id.review_description_min_size;
      TextView reviewDescriptionMinSize = rootView.findViewById(id);
      if (reviewDescriptionMinSize == null) {
        break missingId;
      }

      id = R.id.review_post_anonymous_check;
      CheckBox reviewPostAnonymousCheck = rootView.findViewById(id);
      if (reviewPostAnonymousCheck == null) {
        break missingId;
      }

      id = R.id.review_recommend_msg;
      TextView reviewRecommendMsg = rootView.findViewById(id);
      if (reviewRecommendMsg == null) {
        break missingId;
      }

      id = R.id.review_recommend_toggle;
      ToggleButton reviewRecommendToggle = rootView.findViewById(id);
      if (reviewRecommendToggle == null) {
        break missingId;
      }

      id = R.id.review_referral;
      TextView reviewReferral = rootView.findViewById(id);
      if (reviewReferral == null) {
        break missingId;
      }

      id = R.id.review_referral_edit;
      EditText reviewReferralEdit = rootView.findViewById(id);
      if (reviewReferralEdit == null) {
        break missingId;
      }

      id = R.id.review_title;
      TextView reviewTitle = rootView.findViewById(id);
      if (reviewTitle == null) {
        break missingId;
      }

      id = R.id.review_title_edit;
      ReviewEditText reviewTitleEdit = rootView.findViewById(id);
      if (reviewTitleEdit == null) {
        break missingId;
      }

      id = R.id.review_title_max_size;
      TextView reviewTitleMaxSize = rootView.findViewById(id);
      if (reviewTitleMaxSize == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbouring parameters are
      // TextView, so a swapped pair would still compile but bind the wrong views.
      return new LayoutReviewDescriptionBinding((NestedScrollView) rootView, addImage1, addImage2,
          addImage3, reviewAddImage, reviewDeclaration, reviewDescription, reviewDescriptionEdit,
          reviewDescriptionMinSize, reviewPostAnonymousCheck, reviewRecommendMsg,
          reviewRecommendToggle, reviewReferral, reviewReferralEdit, reviewTitle, reviewTitleEdit,
          reviewTitleMaxSize);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // identifies the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any of these ids produces this exception instead of a binding with null
    // fields, which keeps the non-null guarantee on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
