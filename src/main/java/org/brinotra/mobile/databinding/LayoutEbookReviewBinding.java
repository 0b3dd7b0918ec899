/*
 * Holds references to the thirteen child views of the e-book review layout beneath its
 * LinearLayout root: a card, an edit text, an image, four nested LinearLayouts and six text views.
 * Either inflate overload builds the tree and passes the root to bind. bind finds every child by
 * id in a fixed order and either constructs the object or throws on the first child it cannot
 * find. The object then only returns the stored views; it keeps no other state and does no further
 * lookups.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutEbookReviewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText editTextSuggestion;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutOptionList;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final LinearLayout layoutSuggestion;

  @NonNull
  public final LinearLayout layoutVote;

  @NonNull
  public final TextView txtDownvote;

  @NonNull
  public final TextView txtFinish;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtUpvote;

  @NonNull
  public final TextView txtUsefulMsg;

  /**
   * Private so that every instance passes through bind's null checks first.
   */
  private LayoutEbookReviewBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull EditText editTextSuggestion, @NonNull ImageView imageView,
      @NonNull LinearLayout layoutOptionList, @NonNull LinearLayout layoutOptions,
      @NonNull LinearLayout layoutSuggestion, @NonNull LinearLayout layoutVote,
      @NonNull TextView txtDownvote, @NonNull TextView txtFinish, @NonNull TextView txtMessage,
      @NonNull TextView txtNext, @NonNull TextView txtUpvote, @NonNull TextView txtUsefulMsg) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.editTextSuggestion = editTextSuggestion;
    this.imageView = imageView;
    this.layoutOptionList = layoutOptionList;
    this.layoutOptions = layoutOptions;
    this.layoutSuggestion = layoutSuggestion;
    this.layoutVote = layoutVote;
    this.txtDownvote = txtDownvote;
    this.txtFinish = txtFinish;
    this.txtMessage = txtMessage;
    this.txtNext = txtNext;
    this.txtUpvote = txtUpvote;
    this.txtUsefulMsg = txtUsefulMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEbookReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params derived from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEbookReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so this call returns the layout root rather than the parent.
    // The parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.layout_ebook_review, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent ends in a NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEbookReviewBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still names the lookup that failed.
    int id;
    missingId: {
      // The id is set before each lookup, and lookups run in this order. If layoutVote is missing,
      // the first six lookups succeed, the seventh breaks with id holding R.id.layoutVote, and the
      // exception names layoutVote even if later views are also absent.
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.editTextSuggestion;
      // findViewById is generic, so the declared type drives an implicit cast. A view found under
      // this id but of another class fails with a ClassCastException here, not through the
      // missing-view path.
      EditText editTextSuggestion = rootView.findViewById(id);
      if (editTextSuggestion == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutOptionList;
      LinearLayout layoutOptionList = rootView.findViewById(id);
      if (layoutOptionList == null) {
        break missingId;
      }

      id = R.id.layoutOptions;
      LinearLayout layoutOptions = rootView.findViewById(id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.layoutSuggestion;
      LinearLayout layoutSuggestion = rootView.findViewById(id);
      if (layoutSuggestion == null) {
        break missingId;
      }

      id = R.id.layoutVote;
      LinearLayout layoutVote = rootView.findViewById(id);
      if (layoutVote == null) {
        break missingId;
      }

      id = R.id.txtDownvote;
      TextView txtDownvote = rootView.findViewById(id);
      if (txtDownvote == null) {
        break missingId;
      }

      id = R.id.txtFinish;
      TextView txtFinish = rootView.findViewById(id);
      if (txtFinish == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtNext;
      TextView txtNext = rootView.findViewById(id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txtUpvote;
      TextView txtUpvote = rootView.findViewById(id);
      if (txtUpvote == null) {
        break missingId;
      }

      id = R.id.txtUsefulMsg;
      TextView txtUsefulMsg = rootView.findViewById(id);
      if (txtUsefulMsg == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root must itself be a LinearLayout
      // for the cast.
      return new LayoutEbookReviewBinding((LinearLayout) rootView, cardView, editTextSuggestion,
          imageView, layoutOptionList, layoutOptions, layoutSuggestion, layoutVote, txtDownvote,
          txtFinish, txtMessage, txtNext, txtUpvote, txtUsefulMsg);
    }
    // The root's resources map the failing id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
