/*
 * Holds the views of the layout_adapter_college_predictor_testimonial layout, whose root is a
 * LinearLayout. Both inflate methods end in bind. bind looks up six required ids and uses the root
 * itself as relativeLayoutContainer. The root cast sits between the lookups, so three missing ids
 * are reported before a wrong root type could surface. A missing id produces a
 * NullPointerException naming it, and a returned binding carries only non-null views.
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

public final class LayoutAdapterCollegePredictorTestimonialBinding implements ViewBinding {
  /**
   * Same object as relativeLayoutContainer. Despite that field's name, both are typed
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgUserPic;

  @NonNull
  public final LinearLayout lineaLayoutUserDetail;

  @NonNull
  public final LinearLayout relativeLayoutContainer;

  @NonNull
  public final TextView textviewComment;

  @NonNull
  public final TextView textviewStream;

  @NonNull
  public final TextView textviewUserName;

  private LayoutAdapterCollegePredictorTestimonialBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView imgUserPic,
      @NonNull LinearLayout lineaLayoutUserDetail,
      @NonNull LinearLayout relativeLayoutContainer, @NonNull TextView textviewComment,
      @NonNull TextView textviewStream, @NonNull TextView textviewUserName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgUserPic = imgUserPic;
    this.lineaLayoutUserDetail = lineaLayoutUserDetail;
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.textviewComment = textviewComment;
    this.textviewStream = textviewStream;
    this.textviewUserName = textviewUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterCollegePredictorTestimonialBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes get no container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterCollegePredictorTestimonialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false and done separately, so the method returns the inflated root
    // rather than the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_adapter_college_predictor_testimonial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterCollegePredictorTestimonialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // cardView is a descendant found by id, not the root. Its lookup comes first, so a missing
      // cardView is reported even when the root's type is also wrong.
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_user_pic;
      ImageView imgUserPic = rootView.findViewById(id);
      if (imgUserPic == null) {
        break missingId;
      }

      id = R.id.lineaLayout_user_detail;
      LinearLayout lineaLayoutUserDetail = rootView.findViewById(id);
      if (lineaLayoutUserDetail == null) {
        break missingId;
      }

      // The cast comes after cardView, img_user_pic and lineaLayout_user_detail are checked. A
      // root that is not a LinearLayout fails here with ClassCastException, only once those three
      // ids have been found.
      LinearLayout relativeLayoutContainer = (LinearLayout) rootView;

      id = R.id.textview_comment;
      TextView textviewComment = rootView.findViewById(id);
      if (textviewComment == null) {
        break missingId;
      }

      id = R.id.textview_stream;
      TextView textviewStream = rootView.findViewById(id);
      if (textviewStream == null) {
        break missingId;
      }

      id = R.id.textview_user_name;
      TextView textviewUserName = rootView.findViewById(id);
      if (textviewUserName == null) {
        break missingId;
      }

      // The root is passed twice: once cast for rootView, once already cast as
      // relativeLayoutContainer.
      return new LayoutAdapterCollegePredictorTestimonialBinding((LinearLayout) rootView, cardView,
          imgUserPic, lineaLayoutUserDetail, relativeLayoutContainer, textviewComment,
          textviewStream, textviewUserName);
    }
    // id still holds the lookup that broke out. For example, a missing textview_stream yields a
    // message ending in its id/textview_stream resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
