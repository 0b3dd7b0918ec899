/*
 * Binds the layout_qna_question_card_item layout to typed fields: five TextViews under btn_ ids,
 * two ConstraintLayout Guidelines, two plain Views for the line ids, four more TextViews, an
 * ImageView and the FrameLayout root. Both inflate overloads finish in bind, which can also wrap a
 * view inflated elsewhere. bind resolves the ids in a fixed order and stops at the first missing
 * one, so an instance it returns always has all fourteen child fields non-null.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutQnaQuestionCardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAnswer;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnReport;

  @NonNull
  public final TextView btnRequest;

  /**
   * A Guideline from ConstraintLayout; if the layout puts a different view type under guideline1,
   * assigning the findViewById result in bind throws ClassCastException.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  /**
   * Typed only as View, so without a cast callers can change just general properties such as
   * visibility or background.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final TextView textAgo;

  @NonNull
  public final TextView textQuestion;

  @NonNull
  public final TextView textUser;

  @NonNull
  public final TextView textViews;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final View verticalLine1;

  /**
   * Private so that bind, which rejects any missing view first, is the only way to build an
   * instance.
   */
  private LayoutQnaQuestionCardItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnAnswer, @NonNull TextView btnDelete, @NonNull TextView btnEdit,
      @NonNull TextView btnReport, @NonNull TextView btnRequest, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull View horizontalLine, @NonNull TextView textAgo,
      @NonNull TextView textQuestion, @NonNull TextView textUser, @NonNull TextView textViews,
      @NonNull ImageView thumbnail, @NonNull View verticalLine1) {
    this.rootView = rootView;
    this.btnAnswer = btnAnswer;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnReport = btnReport;
    this.btnRequest = btnRequest;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.horizontalLine = horizontalLine;
    this.textAgo = textAgo;
    this.textQuestion = textQuestion;
    this.textUser = textUser;
    this.textViews = textViews;
    this.thumbnail = thumbnail;
    this.verticalLine1 = verticalLine1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQnaQuestionCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment gives a detached root whose XML layout parameters have no
    // container to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQnaQuestionCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false, so it only shapes the LayoutParams and the root
    // comes back unattached.
    View root = inflater.inflate(R.layout.layout_qna_question_card_item, parent, false);
    // Attaching manually after inflation still returns the layout's root; attachToParent true with
    // a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQnaQuestionCardItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the exception below can name the view that failed.
    int id;
    // Each failed check leaves this block before the constructor runs, so no partly filled binding
    // is ever created.
    missingId: {
      id = R.id.btn_answer;
      TextView btnAnswer = rootView.findViewById(id);
      if (btnAnswer == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_report;
      TextView btnReport = rootView.findViewById(id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btn_request;
      TextView btnRequest = rootView.findViewById(id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      View horizontalLine = rootView.findViewById(id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.text_ago;
      TextView textAgo = rootView.findViewById(id);
      if (textAgo == null) {
        break missingId;
      }

      id = R.id.text_question;
      TextView textQuestion = rootView.findViewById(id);
      if (textQuestion == null) {
        break missingId;
      }

      id = R.id.text_user;
      TextView textUser = rootView.findViewById(id);
      if (textUser == null) {
        break missingId;
      }

      id = R.id.text_views;
      TextView textViews = rootView.findViewById(id);
      if (textViews == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.vertical_line_1;
      View verticalLine1 = rootView.findViewById(id);
      if (verticalLine1 == null) {
        break missingId;
      }

      // A root that is not a FrameLayout is rejected here by the cast, only after every child
      // lookup has passed.
      return new LayoutQnaQuestionCardItemBinding((FrameLayout) rootView, btnAnswer, btnDelete,
          btnEdit, btnReport, btnRequest, guideline1, guideline2, horizontalLine, textAgo,
          textQuestion, textUser, textViews, thumbnail, verticalLine1);
    }
    // Example: if btn_edit is missing, the lookups of btn_answer and btn_delete have passed, id
    // equals R.id.btn_edit, and the message ends with "<package>:id/btn_edit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
