/*
 * Binds a yes/no footer rooted at a LinearLayout and exposes the yes and no containers, their
 * labels and message texts, and a score-details text. optionLayout is the root itself, not a
 * searched child, so it equals getRoot(). bind searches the other seven ids in field order and
 * throws on the first missing one. The private constructor runs only for a complete tree.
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

public final class LayoutPathFinderFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutNo;

  @NonNull
  public final LinearLayout layoutYes;

  @NonNull
  public final TextView noMsgTxt;

  @NonNull
  public final TextView noTxt;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final TextView textViewScoreDetails;

  @NonNull
  public final TextView yesMsgTxt;

  @NonNull
  public final TextView yesTxt;

  private LayoutPathFinderFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNo, @NonNull LinearLayout layoutYes, @NonNull TextView noMsgTxt,
      @NonNull TextView noTxt, @NonNull LinearLayout optionLayout,
      @NonNull TextView textViewScoreDetails, @NonNull TextView yesMsgTxt,
      @NonNull TextView yesTxt) {
    this.rootView = rootView;
    this.layoutNo = layoutNo;
    this.layoutYes = layoutYes;
    this.noMsgTxt = noMsgTxt;
    this.noTxt = noTxt;
    this.optionLayout = optionLayout;
    this.textViewScoreDetails = textViewScoreDetails;
    this.yesMsgTxt = yesMsgTxt;
    this.yesTxt = yesTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPathFinderFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPathFinderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only, and attaching happens once through addView. A
    // null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.layout_path_finder_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPathFinderFooterBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Each lookup overwrites id before it runs. If, say, layoutNo and layoutYes are found but
    // noMsgTxt is not, the break leaves id as R.id.noMsgTxt and the remaining four lookups are
    // skipped.
    missingId: {
      id = R.id.layoutNo;
      LinearLayout layoutNo = rootView.findViewById(id);
      if (layoutNo == null) {
        break missingId;
      }

      id = R.id.layoutYes;
      LinearLayout layoutYes = rootView.findViewById(id);
      if (layoutYes == null) {
        break missingId;
      }

      id = R.id.noMsgTxt;
      TextView noMsgTxt = rootView.findViewById(id);
      if (noMsgTxt == null) {
        break missingId;
      }

      id = R.id.noTxt;
      TextView noTxt = rootView.findViewById(id);
      if (noTxt == null) {
        break missingId;
      }

      // No search: the root is reused as optionLayout, so id still holds R.id.noTxt. A root that
      // is not a LinearLayout throws ClassCastException here, before textViewScoreDetails is
      // looked up.
      LinearLayout optionLayout = (LinearLayout) rootView;

      id = R.id.textViewScoreDetails;
      TextView textViewScoreDetails = rootView.findViewById(id);
      if (textViewScoreDetails == null) {
        break missingId;
      }

      id = R.id.yesMsgTxt;
      TextView yesMsgTxt = rootView.findViewById(id);
      if (yesMsgTxt == null) {
        break missingId;
      }

      id = R.id.yesTxt;
      TextView yesTxt = rootView.findViewById(id);
      if (yesTxt == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed. The root is passed twice, as rootView and as
      // optionLayout.
      return new LayoutPathFinderFooterBinding((LinearLayout) rootView, layoutNo, layoutYes,
          noMsgTxt, noTxt, optionLayout, textViewScoreDetails, yesMsgTxt, yesTxt);
    }
    // Converts the failed id into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
