/*
 * Gathers the views of the layout_table_row layout, a TableRow with three TextViews, into one
 * object with typed fields. Both inflate overloads create the row and hand it to bind. bind finds
 * each child by id and builds the instance only when all three are present, or throws naming the
 * first id it could not find. bind can also be called on its own for a row inflated elsewhere.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutTableRowBinding implements ViewBinding {
  /**
   * The row itself, returned by getRoot so a caller can add or show the whole row.
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView textQuestionCount;

  @NonNull
  public final TextView textScoreCount;

  @NonNull
  public final TextView textSubjectName;

  private LayoutTableRowBinding(@NonNull TableRow rootView, @NonNull TextView textQuestionCount,
      @NonNull TextView textScoreCount, @NonNull TextView textSubjectName) {
    this.rootView = rootView;
    this.textQuestionCount = textQuestionCount;
    this.textScoreCount = textScoreCount;
    this.textSubjectName = textSubjectName;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the call returns the TableRow, not the parent, and bind
    // can cast it; a given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.layout_table_row, parent, false);
    // A true flag needs a non-null parent, because the row is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTableRowBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id still set to the lookup that failed; for example, if
    // text_score_count is absent, id holds R.id.text_score_count and text_subject_name is never
    // searched.
    missingId: {
      id = R.id.text_question_count;
      TextView textQuestionCount = rootView.findViewById(id);
      if (textQuestionCount == null) {
        break missingId;
      }

      id = R.id.text_score_count;
      TextView textScoreCount = rootView.findViewById(id);
      if (textScoreCount == null) {
        break missingId;
      }

      id = R.id.text_subject_name;
      TextView textSubjectName = rootView.findViewById(id);
      if (textSubjectName == null) {
        break missingId;
      }

      // The root passed in must itself be a TableRow, or this cast throws ClassCastException.
      return new LayoutTableRowBinding((TableRow) rootView, textQuestionCount, textScoreCount,
          textSubjectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
