/*
 * Binds the question-entry layout, R.layout.layout_xpress_ask_question, to typed references: a
 * Toolbar, a NestedScrollView, two app-specific edit text views, three TextViews, a LinearLayout
 * named divider and a Button. inflate builds the tree and hands its root to bind, which looks up
 * nine ids in order and builds the binding only when all are found. listContainer is not looked
 * up; it is the root itself, so listContainer and getRoot() are the same RelativeLayout.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.AskQuestionDescriptionEditText;
import org.brinotra.mobile.views.uicomponent.AskQuestionEditText;

public final class LayoutXpressAskQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout divider;

  /**
   * findViewById returns whatever view sits at et_question and the assignment casts it, so the
   * layout must use AskQuestionEditText or a subclass there; otherwise bind throws
   * ClassCastException. The same holds for etQuestionDescription.
   */
  @NonNull
  public final AskQuestionEditText etQuestion;

  @NonNull
  public final AskQuestionDescriptionEditText etQuestionDescription;

  /**
   * A second reference to the root, set in bind by casting rootView rather than by an id lookup;
   * changing its type means changing the layout's root type too.
   */
  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Toolbar toolbarAskQuestion;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDescriptionCount;

  @NonNull
  public final TextView tvToolbarQuestion;

  private LayoutXpressAskQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNext, @NonNull LinearLayout divider,
      @NonNull AskQuestionEditText etQuestion,
      @NonNull AskQuestionDescriptionEditText etQuestionDescription,
      @NonNull RelativeLayout listContainer, @NonNull NestedScrollView scroll,
      @NonNull Toolbar toolbarAskQuestion, @NonNull TextView tvCount,
      @NonNull TextView tvDescriptionCount, @NonNull TextView tvToolbarQuestion) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.divider = divider;
    this.etQuestion = etQuestion;
    this.etQuestionDescription = etQuestionDescription;
    this.listContainer = listContainer;
    this.scroll = scroll;
    this.toolbarAskQuestion = toolbarAskQuestion;
    this.tvCount = tvCount;
    this.tvDescriptionCount = tvDescriptionCount;
    this.tvToolbarQuestion = tvToolbarQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from its layout_ attributes until it is added to
   * a container.
   */
  @NonNull
  public static LayoutXpressAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the call returns the inflated root and the parent only shapes
   * LayoutParams. Passing attachToParent true requires a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static LayoutXpressAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_xpress_ask_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXpressAskQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.divider;
      LinearLayout divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_question;
      AskQuestionEditText etQuestion = rootView.findViewById(id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.et_question_description;
      AskQuestionDescriptionEditText etQuestionDescription = rootView.findViewById(id);
      if (etQuestionDescription == null) {
        break missingId;
      }

      // This cast runs before scroll and the later lookups and needs no null check. A root that is
      // not a RelativeLayout throws ClassCastException here, even if a later id is also missing.
      RelativeLayout listContainer = (RelativeLayout) rootView;

      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar_ask_question;
      Toolbar toolbarAskQuestion = rootView.findViewById(id);
      if (toolbarAskQuestion == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_description_count;
      TextView tvDescriptionCount = rootView.findViewById(id);
      if (tvDescriptionCount == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_question;
      TextView tvToolbarQuestion = rootView.findViewById(id);
      if (tvToolbarQuestion == null) {
        break missingId;
      }

      return new LayoutXpressAskQuestionBinding((RelativeLayout) rootView, btnNext, divider,
          etQuestion, etQuestionDescription, listContainer, scroll, toolbarAskQuestion, tvCount,
          tvDescriptionCount, tvToolbarQuestion);
    }
    // id holds the first view not found; for example, a layout lacking R.id.scroll is reported by
    // its resource name ending in id/scroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
