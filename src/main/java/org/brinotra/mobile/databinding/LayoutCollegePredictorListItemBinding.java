/*
 * Binds one college predictor list item, a RelativeLayout tree, to typed fields for its icon,
 * names, course text, rating, chances, best-match area, apply area and a CircleView from the app's
 * ui component package. The inflate overloads inflate the row unattached and hand the root to
 * bind. bind looks each child up by id in declaration order, and the private constructor receives
 * the views only when none is missing. Callers then fill the fields and place getRoot in the list.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.CircleView;

public final class LayoutCollegePredictorListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findViewById's generic return is cast at the assignment in bind, so the element under
   * R.id.circleView must be this CircleView class or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CircleView circleView;

  @NonNull
  public final ImageView collegeIcon;

  @NonNull
  public final TextView collegeName;

  @NonNull
  public final TextView course;

  @NonNull
  public final TextView courseName;

  /**
   * The name mirrors the id imaage_best_match, spelled that way in the layout; the R.id reference
   * in bind depends on that exact spelling.
   */
  @NonNull
  public final ImageView imaageBestMatch;

  @NonNull
  public final LinearLayout layoutApply;

  @NonNull
  public final RelativeLayout layoutBestMatch;

  @NonNull
  public final LinearLayout layoutChances;

  @NonNull
  public final RelativeLayout layoutCollegeName;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final TextView txtApply;

  @NonNull
  public final TextView txtChances;

  @NonNull
  public final TextView txtColgRating;

  @NonNull
  public final TextView txtColgReview;

  @NonNull
  public final TextView txtMostPreferred;

  /**
   * Private; bind is its only caller and passes views it has already checked for null, so no field
   * is ever null.
   */
  private LayoutCollegePredictorListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleView circleView, @NonNull ImageView collegeIcon,
      @NonNull TextView collegeName, @NonNull TextView course, @NonNull TextView courseName,
      @NonNull ImageView imaageBestMatch, @NonNull LinearLayout layoutApply,
      @NonNull RelativeLayout layoutBestMatch, @NonNull LinearLayout layoutChances,
      @NonNull RelativeLayout layoutCollegeName, @NonNull LinearLayout layoutRating,
      @NonNull TextView txtApply, @NonNull TextView txtChances, @NonNull TextView txtColgRating,
      @NonNull TextView txtColgReview, @NonNull TextView txtMostPreferred) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.collegeIcon = collegeIcon;
    this.collegeName = collegeName;
    this.course = course;
    this.courseName = courseName;
    this.imaageBestMatch = imaageBestMatch;
    this.layoutApply = layoutApply;
    this.layoutBestMatch = layoutBestMatch;
    this.layoutChances = layoutChances;
    this.layoutCollegeName = layoutCollegeName;
    this.layoutRating = layoutRating;
    this.txtApply = txtApply;
    this.txtChances = txtChances;
    this.txtColgRating = txtColgRating;
    this.txtColgReview = txtColgReview;
    this.txtMostPreferred = txtMostPreferred;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollegePredictorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params, so whoever attaches the
    // row must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollegePredictorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row's own root, which is the view bind
    // searches; passing the parent still lets the root's layout_ attributes become params suited
    // to it.
    View root = inflater.inflate(R.layout.layout_college_predictor_list_item, parent, false);
    // Attaching is done by hand here; a true flag with a null parent throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollegePredictorListItemBinding bind(@NonNull View rootView) {
    int id;
    // Example: with every view present except txt_chances, the lookups up to txt_apply pass, id
    // becomes R.id.txt_chances, the null check breaks, and the exception names txt_chances;
    // txt_colg_rating and later ids are never looked up.
    missingId: {
      id = R.id.circleView;
      CircleView circleView = rootView.findViewById(id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.college_icon;
      ImageView collegeIcon = rootView.findViewById(id);
      if (collegeIcon == null) {
        break missingId;
      }

      id = R.id.college_name;
      TextView collegeName = rootView.findViewById(id);
      if (collegeName == null) {
        break missingId;
      }

      id = R.id.course;
      TextView course = rootView.findViewById(id);
      if (course == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.imaage_best_match;
      ImageView imaageBestMatch = rootView.findViewById(id);
      if (imaageBestMatch == null) {
        break missingId;
      }

      id = R.id.layout_apply;
      LinearLayout layoutApply = rootView.findViewById(id);
      if (layoutApply == null) {
        break missingId;
      }

      id = R.id.layout_best_match;
      RelativeLayout layoutBestMatch = rootView.findViewById(id);
      if (layoutBestMatch == null) {
        break missingId;
      }

      id = R.id.layout_chances;
      LinearLayout layoutChances = rootView.findViewById(id);
      if (layoutChances == null) {
        break missingId;
      }

      id = R.id.layout_college_name;
      RelativeLayout layoutCollegeName = rootView.findViewById(id);
      if (layoutCollegeName == null) {
        break missingId;
      }

      id = R.id.layout_rating;
      LinearLayout layoutRating = rootView.findViewById(id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.txt_apply;
      TextView txtApply = rootView.findViewById(id);
      if (txtApply == null) {
        break missingId;
      }

      id = R.id.txt_chances;
      TextView txtChances = rootView.findViewById(id);
      if (txtChances == null) {
        break missingId;
      }

      id = R.id.txt_colg_rating;
      TextView txtColgRating = rootView.findViewById(id);
      if (txtColgRating == null) {
        break missingId;
      }

      id = R.id.txt_colg_review;
      TextView txtColgReview = rootView.findViewById(id);
      if (txtColgReview == null) {
        break missingId;
      }

      id = R.id.txt_most_preferred;
      TextView txtMostPreferred = rootView.findViewById(id);
      if (txtMostPreferred == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a
      // RelativeLayout, which getRoot's return type relies on.
      return new LayoutCollegePredictorListItemBinding((RelativeLayout) rootView, circleView,
          collegeIcon, collegeName, course, courseName, imaageBestMatch, layoutApply,
          layoutBestMatch, layoutChances, layoutCollegeName, layoutRating, txtApply, txtChances,
          txtColgRating, txtColgReview, txtMostPreferred);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout lacking any of these ids fails as soon as bind runs and never
    // yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
