/*
 * Binds the feedback layout: two rating bars, an EditText, a submit button, a toolbar with its
 * title and several text views. The inflate overloads build activity_improvment and call bind,
 * which looks up the thirteen children in a fixed order. bind throws a NullPointerException naming
 * the first absent ID; otherwise it returns a binding whose fields are all non-null. The root must
 * be a RelativeLayout.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityImprovmentBinding implements ViewBinding {
  /**
   * This is exposed through getRoot as a RelativeLayout, which is narrower than the View that
   * ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText feedback;

  @NonNull
  public final TextView firstRatingProgress;

  @NonNull
  public final TextView firstRatingtext;

  @NonNull
  public final TextView howWeCanImproveTxt;

  @NonNull
  public final RelativeLayout newstoolbarRelativelayout;

  @NonNull
  public final RatingBar ratingBar1;

  /**
   * ratingBar1 and ratingBar2 are separate fields, and the binding keeps no link between either
   * bar and the text views beside it.
   */
  @NonNull
  public final RatingBar ratingBar2;

  @NonNull
  public final TextView secondRatingProgress;

  @NonNull
  public final TextView secondRatingtext;

  @NonNull
  public final Button submitFeedback;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView topMessage;

  /**
   * Only bind calls this, after every argument has passed a null check.
   */
  private ActivityImprovmentBinding(@NonNull RelativeLayout rootView, @NonNull EditText feedback,
      @NonNull TextView firstRatingProgress, @NonNull TextView firstRatingtext,
      @NonNull TextView howWeCanImproveTxt, @NonNull RelativeLayout newstoolbarRelativelayout,
      @NonNull RatingBar ratingBar1, @NonNull RatingBar ratingBar2,
      @NonNull TextView secondRatingProgress, @NonNull TextView secondRatingtext,
      @NonNull Button submitFeedback, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView topMessage) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.firstRatingProgress = firstRatingProgress;
    this.firstRatingtext = firstRatingtext;
    this.howWeCanImproveTxt = howWeCanImproveTxt;
    this.newstoolbarRelativelayout = newstoolbarRelativelayout;
    this.ratingBar1 = ratingBar1;
    this.ratingBar2 = ratingBar2;
    this.secondRatingProgress = secondRatingProgress;
    this.secondRatingtext = secondRatingtext;
    this.submitFeedback = submitFeedback;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topMessage = topMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImprovmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImprovmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached; a true attachToParent makes the next lines add it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_improvment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImprovmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The first lookup to return null breaks out with id still set to that lookup's ID; feedback
    // is tried first and top_message last.
    missingId: {
      id = R.id.feedback;
      EditText feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.firstRatingProgress;
      TextView firstRatingProgress = rootView.findViewById(id);
      if (firstRatingProgress == null) {
        break missingId;
      }

      id = R.id.firstRatingtext;
      TextView firstRatingtext = rootView.findViewById(id);
      if (firstRatingtext == null) {
        break missingId;
      }

      id = R.id.how_we_can_improve_txt;
      TextView howWeCanImproveTxt = rootView.findViewById(id);
      if (howWeCanImproveTxt == null) {
        break missingId;
      }

      id = R.id.newstoolbar_relativelayout;
      RelativeLayout newstoolbarRelativelayout = rootView.findViewById(id);
      if (newstoolbarRelativelayout == null) {
        break missingId;
      }

      id = R.id.ratingBar1;
      RatingBar ratingBar1 = rootView.findViewById(id);
      if (ratingBar1 == null) {
        break missingId;
      }

      id = R.id.ratingBar2;
      RatingBar ratingBar2 = rootView.findViewById(id);
      if (ratingBar2 == null) {
        break missingId;
      }

      id = R.id.secondRatingProgress;
      TextView secondRatingProgress = rootView.findViewById(id);
      if (secondRatingProgress == null) {
        break missingId;
      }

      id = R.id.secondRatingtext;
      TextView secondRatingtext = rootView.findViewById(id);
      if (secondRatingtext == null) {
        break missingId;
      }

      id = R.id.submitFeedback;
      Button submitFeedback = rootView.findViewById(id);
      if (submitFeedback == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // top_message is checked last, so it is reported only when all twelve views before it were
      // found.
      id = R.id.top_message;
      TextView topMessage = rootView.findViewById(id);
      if (topMessage == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed, so a root of the wrong type
      // throws ClassCastException only when every child is present.
      return new ActivityImprovmentBinding((RelativeLayout) rootView, feedback,
          firstRatingProgress, firstRatingtext, howWeCanImproveTxt, newstoolbarRelativelayout,
          ratingBar1, ratingBar2, secondRatingProgress, secondRatingtext, submitFeedback, toolbar,
          toolbarTitle, topMessage);
    }
    // getResourceName gives the full "package:type/entry" name for the message; if only
    // submitFeedback is missing, the entry part is submitFeedback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
