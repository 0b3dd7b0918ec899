/*
 * Binds the activity_ask_question layout to three typed fields. The root LinearLayout doubles as
 * the container field, and only the toolbar and its title text are looked up by id. inflate
 * delegates to bind, which either builds the binding or throws with the name of the first missing
 * id.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityAskQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentAskQuestionContainer;

  @NonNull
  public final Toolbar toolbarAskQuestion;

  @NonNull
  public final TextView tvToolbarQuestion;

  /**
   * Called only from bind, where the root is passed both as rootView and as the container.
   */
  private ActivityAskQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentAskQuestionContainer, @NonNull Toolbar toolbarAskQuestion,
      @NonNull TextView tvToolbarQuestion) {
    this.rootView = rootView;
    this.fragmentAskQuestionContainer = fragmentAskQuestionContainer;
    this.toolbarAskQuestion = toolbarAskQuestion;
    this.tvToolbarQuestion = tvToolbarQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent for the addView call.
   */
  @NonNull
  public static ActivityAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit attach after inflation keeps the returned root equal to the layout's top view.
    View root = inflater.inflate(R.layout.activity_ask_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast happens first, so a non-LinearLayout view throws ClassCastException before any
   * id is checked.
   */
  @NonNull
  public static ActivityAskQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made here: the container is the root itself and is never null.
      LinearLayout fragmentAskQuestionContainer = (LinearLayout) rootView;

      id = R.id.toolbar_ask_question;
      Toolbar toolbarAskQuestion = rootView.findViewById(id);
      if (toolbarAskQuestion == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_question;
      TextView tvToolbarQuestion = rootView.findViewById(id);
      if (tvToolbarQuestion == null) {
        break missingId;
      }

      return new ActivityAskQuestionBinding((LinearLayout) rootView,
          fragmentAskQuestionContainer, toolbarAskQuestion, tvToolbarQuestion);
    }
    // Because the container needs no id, only the toolbar or title id can reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
