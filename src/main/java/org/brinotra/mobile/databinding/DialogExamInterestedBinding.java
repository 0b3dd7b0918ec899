/*
 * Binds the dialog_exam_interested layout: a LinearLayout root holding a list view, a progress
 * bar, a heading, a reset text view in its own container and a done button in a RelativeLayout
 * container. The inflate overloads create the views and pass the root to bind, which looks up
 * seven children by id and throws for the first one missing. The eighth field, examInterestLayout,
 * is not looked up at all: it is the root view itself, so it never triggers the missing-id error.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class DialogExamInterestedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnContainer;

  @NonNull
  public final Button btnDone;

  /**
   * Refers to the same object as rootView, as set up in bind.
   */
  @NonNull
  public final LinearLayout examInterestLayout;

  @NonNull
  public final ListView examList;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout txtContainer;

  @NonNull
  public final TextView txtReset;

  /**
   * Private; only bind calls it, after the seven lookups have passed.
   */
  private DialogExamInterestedBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnContainer, @NonNull Button btnDone,
      @NonNull LinearLayout examInterestLayout, @NonNull ListView examList,
      @NonNull TextView headingText, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout txtContainer, @NonNull TextView txtReset) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.btnDone = btnDone;
    this.examInterestLayout = examInterestLayout;
    this.examList = examList;
    this.headingText = headingText;
    this.progressBar = progressBar;
    this.txtContainer = txtContainer;
    this.txtReset = txtReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExamInterestedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExamInterestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; a non-null parent only shapes the layout params. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_exam_interested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExamInterestedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnContainer;
      // Lookups search the root and its descendants; a view with the right id but the wrong class
      // throws ClassCastException at the assignment.
      RelativeLayout btnContainer = rootView.findViewById(id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so this step cannot break out; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout examInterestLayout = (LinearLayout) rootView;

      id = R.id.exam_list;
      ListView examList = rootView.findViewById(id);
      if (examList == null) {
        break missingId;
      }

      id = R.id.heading_text;
      TextView headingText = rootView.findViewById(id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtContainer;
      LinearLayout txtContainer = rootView.findViewById(id);
      if (txtContainer == null) {
        break missingId;
      }

      id = R.id.txtReset;
      TextView txtReset = rootView.findViewById(id);
      if (txtReset == null) {
        break missingId;
      }

      // All seven lookups succeeded by now; rootView is passed a second time here and again ends
      // up in examInterestLayout.
      return new DialogExamInterestedBinding((LinearLayout) rootView, btnContainer, btnDone,
          examInterestLayout, examList, headingText, progressBar, txtContainer, txtReset);
    }
    // After a break, id holds the failing lookup; if only txtReset is missing, the six earlier
    // checks pass and R.id.txtReset is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
