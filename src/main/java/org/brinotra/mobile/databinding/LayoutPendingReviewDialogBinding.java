/*
 * Binds a review dialog rooted at a LinearLayout and exposes four text views for the title,
 * description and the new and pending review entries. cardThanksDialog is the root itself rather
 * than a looked-up child. bind checks the four text ids in order and throws naming the first
 * absent one. The binding is built only when all four exist.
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

public final class LayoutPendingReviewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardThanksDialog;

  @NonNull
  public final TextView txtNewReview;

  @NonNull
  public final TextView txtPendingReview;

  @NonNull
  public final TextView txtReviewDes;

  @NonNull
  public final TextView txtTitle;

  private LayoutPendingReviewDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardThanksDialog, @NonNull TextView txtNewReview,
      @NonNull TextView txtPendingReview, @NonNull TextView txtReviewDes,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardThanksDialog = cardThanksDialog;
    this.txtNewReview = txtNewReview;
    this.txtPendingReview = txtPendingReview;
    this.txtReviewDes = txtReviewDes;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPendingReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPendingReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only, and addView attaches the view once. That call needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pending_review_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPendingReviewDialogBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    missingId: {
      // The root is cast before any id is assigned. A root of another type therefore throws
      // ClassCastException here, and the missing-id path is not reached. Every break below comes
      // after an assignment to id, so id is always set when the error is built.
      LinearLayout cardThanksDialog = (LinearLayout) rootView;

      // The four lookups run in this order. The first null ends the search, so only that view's id
      // is reported.
      id = R.id.txtNewReview;
      TextView txtNewReview = rootView.findViewById(id);
      if (txtNewReview == null) {
        break missingId;
      }

      id = R.id.txtPendingReview;
      TextView txtPendingReview = rootView.findViewById(id);
      if (txtPendingReview == null) {
        break missingId;
      }

      id = R.id.txtReviewDes;
      TextView txtReviewDes = rootView.findViewById(id);
      if (txtReviewDes == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Runs only when all four text views exist. The root is passed both as rootView and as
      // cardThanksDialog.
      return new LayoutPendingReviewDialogBinding((LinearLayout) rootView, cardThanksDialog,
          txtNewReview, txtPendingReview, txtReviewDes, txtTitle);
    }
    // Names the resource of the text view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
