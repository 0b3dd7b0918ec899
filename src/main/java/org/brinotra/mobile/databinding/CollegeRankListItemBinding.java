/*
 * Binds the college rank list item layout and exposes the root plus nine child views as final
 * fields. inflate loads the layout and hands its root to bind. bind resolves each id in a fixed
 * order, then either constructs the binding or throws with the first absent id. The root must be a
 * RelativeLayout, and toplayout here is also a RelativeLayout, unlike the LinearLayout bound under
 * the same id in CollegeListItemBinding.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class CollegeRankListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkboxCollegeList;

  @NonNull
  public final LinearLayout layoutRankRating;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and callers get only View
   * methods.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout toplayout;

  @NonNull
  public final TextView txtCollegeTitle;

  @NonNull
  public final TextView txtRankByCareers;

  @NonNull
  public final TextView txtRatingByCareers;

  @NonNull
  public final TextView txtRatingByNirf;

  @NonNull
  public final TextView txtScore;

  private CollegeRankListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkboxCollegeList, @NonNull LinearLayout layoutRankRating,
      @NonNull View line, @NonNull RelativeLayout toplayout, @NonNull TextView txtCollegeTitle,
      @NonNull TextView txtRankByCareers, @NonNull TextView txtRatingByCareers,
      @NonNull TextView txtRatingByNirf, @NonNull TextView txtScore) {
    this.rootView = rootView;
    this.checkboxCollegeList = checkboxCollegeList;
    this.layoutRankRating = layoutRankRating;
    this.line = line;
    this.toplayout = toplayout;
    this.txtCollegeTitle = txtCollegeTitle;
    this.txtRankByCareers = txtRankByCareers;
    this.txtRatingByCareers = txtRatingByCareers;
    this.txtRatingByNirf = txtRatingByNirf;
    this.txtScore = txtScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollegeRankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is called on
   * it.
   */
  @NonNull
  public static CollegeRankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the root even though attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.college_rank_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written. For example, if txt_rating_by_nirf is absent, the first
   * seven lookups succeed, the eighth breaks out, and the thrown message names txt_rating_by_nirf
   * even if txt_score is also missing.
   */
  @NonNull
  public static CollegeRankListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id to report it.
    int id;
    missingId: {
      id = R.id.checkbox_college_list;
      CheckBox checkboxCollegeList = rootView.findViewById(id);
      if (checkboxCollegeList == null) {
        break missingId;
      }

      id = R.id.layoutRankRating;
      LinearLayout layoutRankRating = rootView.findViewById(id);
      if (layoutRankRating == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.toplayout;
      RelativeLayout toplayout = rootView.findViewById(id);
      if (toplayout == null) {
        break missingId;
      }

      id = R.id.txt_college_title;
      TextView txtCollegeTitle = rootView.findViewById(id);
      if (txtCollegeTitle == null) {
        break missingId;
      }

      id = R.id.txt_rank_by_careers;
      TextView txtRankByCareers = rootView.findViewById(id);
      if (txtRankByCareers == null) {
        break missingId;
      }

      id = R.id.txt_rating_by_careers;
      TextView txtRatingByCareers = rootView.findViewById(id);
      if (txtRatingByCareers == null) {
        break missingId;
      }

      id = R.id.txt_rating_by_nirf;
      TextView txtRatingByNirf = rootView.findViewById(id);
      if (txtRatingByNirf == null) {
        break missingId;
      }

      id = R.id.txt_score;
      TextView txtScore = rootView.findViewById(id);
      if (txtScore == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every child was found, so a root of another type
      // fails here with ClassCastException rather than with the missing-id message.
      return new CollegeRankListItemBinding((RelativeLayout) rootView, checkboxCollegeList,
          layoutRankRating, line, toplayout, txtCollegeTitle, txtRankByCareers, txtRatingByCareers,
          txtRatingByNirf, txtScore);
    }
    // Converts the failed numeric id into its package:type/entry resource name so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
