/*
 * Binds the fragment_user_qna layout, whose root is a NestedScrollView, and gives typed access to
 * nineteen child views: three cards, two icon images, two linear layouts, a divider view, five
 * medal images, five text views and a medal label. inflate builds the tree and calls bind. bind
 * checks each id in declaration order and throws on the first one it cannot find, so a returned
 * binding has no null fields. Because every field is public and final, callers reach views
 * directly without further lookups.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentUserQnaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardAnswer;

  @NonNull
  public final CardView cardMedals;

  @NonNull
  public final CardView cardQuestion;

  @NonNull
  public final View horizontalLine1;

  @NonNull
  public final ImageView imageAns;

  @NonNull
  public final ImageView imageQues;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutMedals;

  @NonNull
  public final ImageView medal1;

  @NonNull
  public final ImageView medal2;

  @NonNull
  public final ImageView medal3;

  @NonNull
  public final ImageView medal4;

  @NonNull
  public final ImageView medal5;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView txtMedal;

  /**
   * Argument order matches the order of the lookups in bind, which is also the order of the
   * fields.
   */
  private FragmentUserQnaBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardAnswer, @NonNull CardView cardMedals, @NonNull CardView cardQuestion,
      @NonNull View horizontalLine1, @NonNull ImageView imageAns, @NonNull ImageView imageQues,
      @NonNull LinearLayout layoutContainer, @NonNull LinearLayout layoutMedals,
      @NonNull ImageView medal1, @NonNull ImageView medal2, @NonNull ImageView medal3,
      @NonNull ImageView medal4, @NonNull ImageView medal5, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5, @NonNull TextView txtMedal) {
    this.rootView = rootView;
    this.cardAnswer = cardAnswer;
    this.cardMedals = cardMedals;
    this.cardQuestion = cardQuestion;
    this.horizontalLine1 = horizontalLine1;
    this.imageAns = imageAns;
    this.imageQues = imageQues;
    this.layoutContainer = layoutContainer;
    this.layoutMedals = layoutMedals;
    this.medal1 = medal1;
    this.medal2 = medal2;
    this.medal3 = medal3;
    this.medal4 = medal4;
    this.medal5 = medal5;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.txtMedal = txtMedal;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserQnaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserQnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root get layout params suited to
    // that parent before the optional addView below.
    View root = inflater.inflate(R.layout.fragment_user_qna, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserQnaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Each lookup sets id first, so the exception names the view that failed. If medal_3 is
    // missing, card_answer through medal_2 are found, id becomes R.id.medal_3, the break runs, and
    // the remaining seven lookups are skipped.
    missingId: {
      id = R.id.card_answer;
      // findViewById infers its type from the variable, so a view of a different class under this
      // id throws ClassCastException here rather than taking the missing-view path.
      CardView cardAnswer = rootView.findViewById(R.id.card_answer);
      if (cardAnswer == null) {
        break missingId;
      }

      id = R.id.card_medals;
      CardView cardMedals = rootView.findViewById(R.id.card_medals);
      if (cardMedals == null) {
        break missingId;
      }

      id = R.id.card_question;
      CardView cardQuestion = rootView.findViewById(R.id.card_question);
      if (cardQuestion == null) {
        break missingId;
      }

      id = R.id.horizontal_line_1;
      View horizontalLine1 = rootView.findViewById(R.id.horizontal_line_1);
      if (horizontalLine1 == null) {
        break missingId;
      }

      id = R.id.image_ans;
      ImageView imageAns = rootView.findViewById(R.id.image_ans);
      if (imageAns == null) {
        break missingId;
      }

      id = R.id.image_ques;
      ImageView imageQues = rootView.findViewById(R.id.image_ques);
      if (imageQues == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = rootView.findViewById(R.id.layout_container);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_medals;
      LinearLayout layoutMedals = rootView.findViewById(R.id.layout_medals);
      if (layoutMedals == null) {
        break missingId;
      }

      id = R.id.medal_1;
      ImageView medal1 = rootView.findViewById(R.id.medal_1);
      if (medal1 == null) {
        break missingId;
      }

      id = R.id.medal_2;
      ImageView medal2 = rootView.findViewById(R.id.medal_2);
      if (medal2 == null) {
        break missingId;
      }

      id = R.id.medal_3;
      ImageView medal3 = rootView.findViewById(R.id.medal_3);
      if (medal3 == null) {
        break missingId;
      }

      id = R.id.medal_4;
      ImageView medal4 = rootView.findViewById(R.id.medal_4);
      if (medal4 == null) {
        break missingId;
      }

      id = R.id.medal_5;
      ImageView medal5 = rootView.findViewById(R.id.medal_5);
      if (medal5 == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = rootView.findViewById(R.id.text_1);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = rootView.findViewById(R.id.text_2);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      TextView text3 = rootView.findViewById(R.id.text_3);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text_4;
      TextView text4 = rootView.findViewById(R.id.text_4);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text_5;
      TextView text5 = rootView.findViewById(R.id.text_5);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.txt_medal;
      TextView txtMedal = rootView.findViewById(R.id.txt_medal);
      if (txtMedal == null) {
        break missingId;
      }

      // The root cast needs a NestedScrollView root; any other root type throws ClassCastException
      // even after every child lookup has passed.
      return new FragmentUserQnaBinding((NestedScrollView) rootView, cardAnswer, cardMedals,
          cardQuestion, horizontalLine1, imageAns, imageQues, layoutContainer, layoutMedals, medal1,
          medal2, medal3, medal4, medal5, text1, text2, text3, text4, text5, txtMedal);
    }
    // Only reached through a break, so id always holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
