/*
 * Holds typed references to the three text views of the layout_accreditation_college layout. The
 * inflate overloads create the tree, and bind finds each view by ID and then builds the immutable
 * holder. bind checks the views in a fixed order and stops at the first one missing. That missing
 * ID is then turned into an exception message, so no holder ever carries a null field.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutAccreditationCollegeBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to LinearLayout. A tree whose root is a different type
   * cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvValidity;

  private LayoutAccreditationCollegeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRating, @NonNull TextView tvScore, @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.tvRating = tvRating;
    this.tvScore = tvScore;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccreditationCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccreditationCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can build matching layout params. Attaching is
    // done by hand afterwards, so a true attachToParent with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.layout_accreditation_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccreditationCollegeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order tv_rating, tv_score, tv_validity. If tv_score is missing, the
    // break skips tv_validity, and id still holds tv_score's ID for the message below.
    missingId: {
      id = R.id.tv_rating;
      TextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      TextView tvValidity = rootView.findViewById(id);
      if (tvValidity == null) {
        break missingId;
      }

      return new LayoutAccreditationCollegeBinding((LinearLayout) rootView, tvRating, tvScore,
          tvValidity);
    }
    // This point is reached only through a break. id always holds the ID of the first lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
