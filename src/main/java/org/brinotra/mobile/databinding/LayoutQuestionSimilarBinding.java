/*
 * Wraps the layout_question_similar layout, whose root is a LinearLayout, in an object with one
 * final field per child view. Both inflate methods build the view tree and hand it to bind, and
 * bind can also be called on a tree inflated elsewhere. bind looks up the ten child views in a
 * fixed order and passes them to the private constructor only once all of them are found.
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
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutQuestionSimilarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View answerSeparator;

  @NonNull
  public final ImageView editDeleteOptBtn;

  @NonNull
  public final View greenBar;

  @NonNull
  public final TextView tvHeaderAnswer;

  @NonNull
  public final TextView tvHeaderFollows;

  @NonNull
  public final TextView tvHeaderTime;

  @NonNull
  public final TextView tvHeaderViews;

  @NonNull
  public final TextView tvQuestionDescription;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final View viewSeparator;

  /**
   * Private so that every instance comes from bind, after each view has been found non-null.
   */
  private LayoutQuestionSimilarBinding(@NonNull LinearLayout rootView,
      @NonNull View answerSeparator, @NonNull ImageView editDeleteOptBtn, @NonNull View greenBar,
      @NonNull TextView tvHeaderAnswer, @NonNull TextView tvHeaderFollows,
      @NonNull TextView tvHeaderTime, @NonNull TextView tvHeaderViews,
      @NonNull TextView tvQuestionDescription, @NonNull TextView tvQuestionTitle,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.answerSeparator = answerSeparator;
    this.editDeleteOptBtn = editDeleteOptBtn;
    this.greenBar = greenBar;
    this.tvHeaderAnswer = tvHeaderAnswer;
    this.tvHeaderFollows = tvHeaderFollows;
    this.tvHeaderTime = tvHeaderTime;
    this.tvHeaderViews = tvHeaderViews;
    this.tvQuestionDescription = tvQuestionDescription;
    this.tvQuestionTitle = tvQuestionTitle;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The parent still supplies layout params for the root,
    // while a true flag would make the inflater return the parent, and bind would then run on the
    // parent instead of this layout's root.
    View root = inflater.inflate(R.layout.layout_question_similar, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionSimilarBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID of the missing view.
    int id;
    // The first null lookup breaks out of this labeled block and skips every later lookup; control
    // reaches the return inside it only when all ten views are present.
    missingId: {
      id = R.id.answer_separator;
      View answerSeparator = rootView.findViewById(id);
      if (answerSeparator == null) {
        break missingId;
      }

      id = R.id.editDeleteOptBtn;
      ImageView editDeleteOptBtn = rootView.findViewById(id);
      if (editDeleteOptBtn == null) {
        break missingId;
      }

      id = R.id.green_bar;
      View greenBar = rootView.findViewById(id);
      if (greenBar == null) {
        break missingId;
      }

      id = R.id.tv_header_answer;
      TextView tvHeaderAnswer = rootView.findViewById(id);
      if (tvHeaderAnswer == null) {
        break missingId;
      }

      id = R.id.tv_header_follows;
      TextView tvHeaderFollows = rootView.findViewById(id);
      if (tvHeaderFollows == null) {
        break missingId;
      }

      id = R.id.tv_header_time;
      TextView tvHeaderTime = rootView.findViewById(id);
      if (tvHeaderTime == null) {
        break missingId;
      }

      id = R.id.tv_header_views;
      TextView tvHeaderViews = rootView.findViewById(id);
      if (tvHeaderViews == null) {
        break missingId;
      }

      id = R.id.tv_question_description;
      TextView tvQuestionDescription = rootView.findViewById(id);
      if (tvQuestionDescription == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = rootView.findViewById(id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = rootView.findViewById(id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The cast requires the given view to be a LinearLayout; any other root type throws
      // ClassCastException, even after every lookup has succeeded.
      return new LayoutQuestionSimilarBinding((LinearLayout) rootView, answerSeparator,
          editDeleteOptBtn, greenBar, tvHeaderAnswer, tvHeaderFollows, tvHeaderTime, tvHeaderViews,
          tvQuestionDescription, tvQuestionTitle, viewSeparator);
    }
    // Converts the numeric ID into its resource name so the exception message names the missing
    // view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
