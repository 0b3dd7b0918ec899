/*
 * Binds a question-entry form under a ScrollView root: a Next button and its container, a divider,
 * a custom question text field, a speech icon, a guidelines block and a count text view. bind
 * resolves these eight views in a fixed order and either builds the binding with all of them or
 * throws, naming the first absent ID. Both inflate overloads delegate to bind. Fields are final,
 * so a binding always refers to the tree it was built from and a freshly inflated layout needs a
 * new binding.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.AskQuestionEditText;

public final class FragmentAskQuestionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout divider;

  /**
   * Typed as the project's AskQuestionEditText; the et_question element in this layout must be
   * that class or a subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final AskQuestionEditText etQuestion;

  @NonNull
  public final ImageView ivSpeech;

  @NonNull
  public final RelativeLayout layoutNext;

  @NonNull
  public final RelativeLayout rlGuidelines;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGuidelines;

  private FragmentAskQuestionBinding(@NonNull ScrollView rootView, @NonNull Button btnNext,
      @NonNull LinearLayout divider, @NonNull AskQuestionEditText etQuestion,
      @NonNull ImageView ivSpeech, @NonNull RelativeLayout layoutNext,
      @NonNull RelativeLayout rlGuidelines, @NonNull TextView tvCount,
      @NonNull TextView tvGuidelines) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.divider = divider;
    this.etQuestion = etQuestion;
    this.ivSpeech = ivSpeech;
    this.layoutNext = layoutNext;
    this.rlGuidelines = rlGuidelines;
    this.tvCount = tvCount;
    this.tvGuidelines = tvGuidelines;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Neither attaches nor supplies a parent, so the root gets default layout params.
   */
  @NonNull
  public static FragmentAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ask_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskQuestionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Every failed lookup breaks out to the throw, carrying the ID last assigned, so a missing
    // view never reaches the constructor.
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
      // The same et_question ID is read as AskQuestionDescriptionEditText in the tags layout; each
      // binding casts only against its own layout, so IDs may repeat as long as each layout
      // declares the matching type.
      AskQuestionEditText etQuestion = rootView.findViewById(R.id.et_question);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.iv_speech;
      ImageView ivSpeech = rootView.findViewById(R.id.iv_speech);
      if (ivSpeech == null) {
        break missingId;
      }

      id = R.id.layout_next;
      RelativeLayout layoutNext = rootView.findViewById(R.id.layout_next);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.rl_guidelines;
      RelativeLayout rlGuidelines = rootView.findViewById(R.id.rl_guidelines);
      if (rlGuidelines == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_guidelines;
      TextView tvGuidelines = rootView.findViewById(R.id.tv_guidelines);
      if (tvGuidelines == null) {
        break missingId;
      }

      // Requires the layout root to be a ScrollView, or the cast throws ClassCastException.
      return new FragmentAskQuestionBinding((ScrollView) rootView, btnNext, divider, etQuestion,
          ivSpeech, layoutNext, rlGuidelines, tvCount, tvGuidelines);
    }
    // Reached only through a break; id then names the first view in lookup order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
