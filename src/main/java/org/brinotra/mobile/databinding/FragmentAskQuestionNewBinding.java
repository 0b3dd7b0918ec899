/*
 * Binds a question form with a title field, a description field, a count text view for each, a
 * Next button inside its container and a divider, all under a ScrollView root. bind checks the
 * seven child views in order and passes them to the private constructor only when all exist;
 * otherwise it throws with the first missing ID. Both inflate overloads reach bind, so every path
 * validates the same way.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.AskQuestionDescriptionEditText;
import org.brinotra.mobile.views.uicomponent.AskQuestionEditText;

public final class FragmentAskQuestionNewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final AskQuestionEditText etQuestion;

  /**
   * Uses AskQuestionDescriptionEditText, a different class from etQuestion's; each lookup casts to
   * its own declared type.
   */
  @NonNull
  public final AskQuestionDescriptionEditText etQuestionDescription;

  @NonNull
  public final RelativeLayout layoutNext;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDescriptionCount;

  private FragmentAskQuestionNewBinding(@NonNull ScrollView rootView, @NonNull Button btnNext,
      @NonNull LinearLayout divider, @NonNull AskQuestionEditText etQuestion,
      @NonNull AskQuestionDescriptionEditText etQuestionDescription,
      @NonNull RelativeLayout layoutNext, @NonNull TextView tvCount,
      @NonNull TextView tvDescriptionCount) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.divider = divider;
    this.etQuestion = etQuestion;
    this.etQuestionDescription = etQuestionDescription;
    this.layoutNext = layoutNext;
    this.tvCount = tvCount;
    this.tvDescriptionCount = tvDescriptionCount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskQuestionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with default layout params; the caller must place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskQuestionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets layout params match the parent without attaching
    // twice; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_ask_question_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskQuestionNewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The label lets any null lookup skip the return and fall through to the exception, with id
    // set to the view just tried.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(R.id.btn_next);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.divider;
      LinearLayout divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_question;
      AskQuestionEditText etQuestion = rootView.findViewById(R.id.et_question);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.et_question_description;
      // Example: if the title field is present but et_question_description is absent, the block
      // breaks here and the message names et_question_description, whatever happens to the later
      // two views.
      AskQuestionDescriptionEditText etQuestionDescription = rootView.findViewById(R.id.et_question_description);
      if (etQuestionDescription == null) {
        break missingId;
      }

      id = R.id.layout_next;
      RelativeLayout layoutNext = rootView.findViewById(R.id.layout_next);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_description_count;
      TextView tvDescriptionCount = rootView.findViewById(R.id.tv_description_count);
      if (tvDescriptionCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ScrollView.
      return new FragmentAskQuestionNewBinding((ScrollView) rootView, btnNext, divider, etQuestion,
          etQuestionDescription, layoutNext, tvCount, tvDescriptionCount);
    }
    // getResourceName gives the full package:type/entry form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
