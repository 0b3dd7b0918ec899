/*
 * Turns the cutoff row layout into an object that holds its three text views for round, opening
 * rank and closing rank under a `LinearLayout` root. `inflate` builds the tree from the layout
 * resource, attaches it to the parent if asked, and passes it to `bind`. `bind` looks up the
 * children in order, closing rank, then opening rank, then round, and fails on the first one that
 * is missing.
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

public final class LayoutCutoffRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtClosingRank;

  @NonNull
  public final TextView txtOpeningRank;

  @NonNull
  public final TextView txtRound;

  private LayoutCutoffRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtClosingRank, @NonNull TextView txtOpeningRank,
      @NonNull TextView txtRound) {
    this.rootView = rootView;
    this.txtClosingRank = txtClosingRank;
    this.txtOpeningRank = txtOpeningRank;
    this.txtRound = txtRound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCutoffRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCutoffRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that `bind` gets the row's own root, which it then casts to
    // `LinearLayout`.
    View root = inflater.inflate(R.layout.layout_cutoff_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCutoffRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      // Only the first missing child is reported; for example, if opening rank and round are both
      // absent, the exception names `txt_opening_rank`.
      id = R.id.txt_closing_rank;
      TextView txtClosingRank = rootView.findViewById(id);
      if (txtClosingRank == null) {
        break missingId;
      }

      id = R.id.txt_opening_rank;
      TextView txtOpeningRank = rootView.findViewById(id);
      if (txtOpeningRank == null) {
        break missingId;
      }

      id = R.id.txt_round;
      TextView txtRound = rootView.findViewById(id);
      if (txtRound == null) {
        break missingId;
      }

      // The constructor takes the views in the same order as the lookups, which differs from the
      // on-screen order that the field names suggest.
      return new LayoutCutoffRowBinding((LinearLayout) rootView, txtClosingRank, txtOpeningRank,
          txtRound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
