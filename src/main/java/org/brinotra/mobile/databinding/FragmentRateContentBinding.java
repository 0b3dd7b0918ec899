/*
 * Binds the fragment_rate_content layout: a CardView root holding two ConstraintLayouts, a rating
 * bar, a submit button, four further AppCompatButtons and several text and image views. inflate
 * inflates the layout unattached and passes the root to bind. bind checks fourteen child ids in
 * order, casts the root to CardView partway through, and throws on the first missing id. The root
 * is stored both privately for getRoot and publicly as cardRatingContent.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentRateContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final CardView cardRatingContent;

  /**
   * clRatingSuccessView and clRatingView use separate ids, and both are required: each must be in
   * the hierarchy when bind runs, whether or not it is visible.
   */
  @NonNull
  public final ConstraintLayout clRatingSuccessView;

  @NonNull
  public final ConstraintLayout clRatingView;

  @NonNull
  public final AppCompatRatingBar contentRatingBar;

  @NonNull
  public final LinearLayout idRatingContent;

  @NonNull
  public final AppCompatTextView idRatingTV;

  @NonNull
  public final AppCompatButton ratingSubmitBtn;

  /**
   * The four ratingText fields are AppCompatButtons, each bound to the id of the same name, and
   * all four are required.
   */
  @NonNull
  public final AppCompatButton ratingText1;

  @NonNull
  public final AppCompatButton ratingText2;

  @NonNull
  public final AppCompatButton ratingText3;

  @NonNull
  public final AppCompatButton ratingText4;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final AppCompatTextView tvContentRating;

  @NonNull
  public final AppCompatTextView tvRatingContentSTitle;

  private FragmentRateContentBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull CardView cardRatingContent,
      @NonNull ConstraintLayout clRatingSuccessView, @NonNull ConstraintLayout clRatingView,
      @NonNull AppCompatRatingBar contentRatingBar, @NonNull LinearLayout idRatingContent,
      @NonNull AppCompatTextView idRatingTV, @NonNull AppCompatButton ratingSubmitBtn,
      @NonNull AppCompatButton ratingText1, @NonNull AppCompatButton ratingText2,
      @NonNull AppCompatButton ratingText3, @NonNull AppCompatButton ratingText4,
      @NonNull TextView textView4, @NonNull AppCompatTextView tvContentRating,
      @NonNull AppCompatTextView tvRatingContentSTitle) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.cardRatingContent = cardRatingContent;
    this.clRatingSuccessView = clRatingSuccessView;
    this.clRatingView = clRatingView;
    this.contentRatingBar = contentRatingBar;
    this.idRatingContent = idRatingContent;
    this.idRatingTV = idRatingTV;
    this.ratingSubmitBtn = ratingSubmitBtn;
    this.ratingText1 = ratingText1;
    this.ratingText2 = ratingText2;
    this.ratingText3 = ratingText3;
    this.ratingText4 = ratingText4;
    this.textView4 = textView4;
    this.tvContentRating = tvContentRating;
    this.tvRatingContentSTitle = tvRatingContentSTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the CardView root and not the parent.
    View root = inflater.inflate(R.layout.fragment_rate_content, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id holding that view's id; only the first missing one in
    // this order is reported.
    missingId: {
      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = rootView.findViewById(id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      // The root needs no lookup, so id is not updated. The cast comes after the first lookup, so
      // a missing appCompatImageView2 is reported before a root that is not a CardView can fail
      // here with ClassCastException.
      CardView cardRatingContent = (CardView) rootView;

      id = R.id.cl_rating_success_view;
      ConstraintLayout clRatingSuccessView = rootView.findViewById(id);
      if (clRatingSuccessView == null) {
        break missingId;
      }

      id = R.id.cl_rating_view;
      ConstraintLayout clRatingView = rootView.findViewById(id);
      if (clRatingView == null) {
        break missingId;
      }

      id = R.id.content_rating_bar;
      // Assigning the generic result checks its type, so a view under content_rating_bar that is
      // not an AppCompatRatingBar throws ClassCastException here.
      AppCompatRatingBar contentRatingBar = rootView.findViewById(id);
      if (contentRatingBar == null) {
        break missingId;
      }

      id = R.id.idRatingContent;
      LinearLayout idRatingContent = rootView.findViewById(id);
      if (idRatingContent == null) {
        break missingId;
      }

      id = R.id.idRatingTV;
      AppCompatTextView idRatingTV = rootView.findViewById(id);
      if (idRatingTV == null) {
        break missingId;
      }

      id = R.id.ratingSubmitBtn;
      AppCompatButton ratingSubmitBtn = rootView.findViewById(id);
      if (ratingSubmitBtn == null) {
        break missingId;
      }

      id = R.id.ratingText1;
      AppCompatButton ratingText1 = rootView.findViewById(id);
      if (ratingText1 == null) {
        break missingId;
      }

      id = R.id.ratingText2;
      AppCompatButton ratingText2 = rootView.findViewById(id);
      if (ratingText2 == null) {
        break missingId;
      }

      id = R.id.ratingText3;
      AppCompatButton ratingText3 = rootView.findViewById(id);
      if (ratingText3 == null) {
        break missingId;
      }

      id = R.id.ratingText4;
      AppCompatButton ratingText4 = rootView.findViewById(id);
      if (ratingText4 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_content_rating;
      AppCompatTextView tvContentRating = rootView.findViewById(id);
      if (tvContentRating == null) {
        break missingId;
      }

      id = R.id.tv_rating_content_sTitle;
      AppCompatTextView tvRatingContentSTitle = rootView.findViewById(id);
      if (tvRatingContentSTitle == null) {
        break missingId;
      }

      // This cast repeats the one made for cardRatingContent, so the first two arguments are the
      // same CardView.
      return new FragmentRateContentBinding((CardView) rootView, appCompatImageView2,
          cardRatingContent, clRatingSuccessView, clRatingView, contentRatingBar, idRatingContent,
          idRatingTV, ratingSubmitBtn, ratingText1, ratingText2, ratingText3, ratingText4, textView4,
          tvContentRating, tvRatingContentSTitle);
    }
    // For example, if ratingText3 is absent, every id through ratingText2 was found, id still
    // holds ratingText3's id, and the message names it; textView4 and the later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
