/*
 * Binds the review header layout, exposing a LinearLayout root and seven required child views as
 * final fields. inflate loads the layout and passes its root to bind. bind resolves each id in a
 * fixed order and either constructs the binding or throws with the first id it could not find.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class CollegeViewReviewheaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardAvgOverallRating;

  @NonNull
  public final LinearLayout layoutAvgOverallRating;

  @NonNull
  public final LinearLayout subLayoutRating;

  @NonNull
  public final TextView textviewCount;

  @NonNull
  public final TextView textviewCountValue;

  @NonNull
  public final TextView textviewMore;

  @NonNull
  public final TextView txtOverallRating;

  private CollegeViewReviewheaderBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardAvgOverallRating, @NonNull LinearLayout layoutAvgOverallRating,
      @NonNull LinearLayout subLayoutRating, @NonNull TextView textviewCount,
      @NonNull TextView textviewCountValue, @NonNull TextView textviewMore,
      @NonNull TextView txtOverallRating) {
    this.rootView = rootView;
    this.cardAvgOverallRating = cardAvgOverallRating;
    this.layoutAvgOverallRating = layoutAvgOverallRating;
    this.subLayoutRating = subLayoutRating;
    this.textviewCount = textviewCount;
    this.textviewCountValue = textviewCountValue;
    this.textviewMore = textviewMore;
    this.txtOverallRating = txtOverallRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollegeViewReviewheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null because addView is called
   * on it.
   */
  @NonNull
  public static CollegeViewReviewheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params from that parent before
    // the optional addView below.
    View root = inflater.inflate(R.layout.college_view_reviewheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written. For example, if only textview_more is absent, five lookups
   * succeed, the sixth breaks out, and the message names textview_more.
   */
  @NonNull
  public static CollegeViewReviewheaderBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id to report it.
    int id;
    missingId: {
      id = R.id.card_avg_overall_rating;
      CardView cardAvgOverallRating = rootView.findViewById(id);
      if (cardAvgOverallRating == null) {
        break missingId;
      }

      id = R.id.layout_avg_overall_rating;
      LinearLayout layoutAvgOverallRating = rootView.findViewById(id);
      if (layoutAvgOverallRating == null) {
        break missingId;
      }

      id = R.id.sub_layout_rating;
      LinearLayout subLayoutRating = rootView.findViewById(id);
      if (subLayoutRating == null) {
        break missingId;
      }

      id = R.id.textview_count;
      TextView textviewCount = rootView.findViewById(id);
      if (textviewCount == null) {
        break missingId;
      }

      id = R.id.textview_count_value;
      TextView textviewCountValue = rootView.findViewById(id);
      if (textviewCountValue == null) {
        break missingId;
      }

      id = R.id.textview_more;
      TextView textviewMore = rootView.findViewById(id);
      if (textviewMore == null) {
        break missingId;
      }

      id = R.id.txt_overall_rating;
      TextView txtOverallRating = rootView.findViewById(id);
      if (txtOverallRating == null) {
        break missingId;
      }

      // Runs only when all seven views were found; the root must also be a LinearLayout for this
      // cast to succeed.
      return new CollegeViewReviewheaderBinding((LinearLayout) rootView, cardAvgOverallRating,
          layoutAvgOverallRating, subLayoutRating, textviewCount, textviewCountValue, textviewMore,
          txtOverallRating);
    }
    // Turns the failed numeric id into its package:type/entry name so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
