/*
 * Binds the layout_two_table_row_exam layout, a TableRow with two TextViews, to typed fields.
 * inflate creates the row and passes it to bind. bind finds text_column2 and then text_column3,
 * and returns an instance only when both exist. Otherwise it throws a NullPointerException naming
 * the first id that was missing.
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

public final class LayoutTwoTableRowExamBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  /**
   * TextViews found by R.id.text_column2 and, below, R.id.text_column3.
   */
  @NonNull
  public final TextView textColumn2;

  @NonNull
  public final TextView textColumn3;

  private LayoutTwoTableRowExamBinding(@NonNull TableRow rootView,
      @NonNull TextView textColumn2, @NonNull TextView textColumn3) {
    this.rootView = rootView;
    this.textColumn2 = textColumn2;
    this.textColumn3 = textColumn3;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTwoTableRowExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTwoTableRowExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the TableRow that bind casts, not the parent.
    View root = inflater.inflate(R.layout.layout_two_table_row_exam, parent, false);
    // A true flag needs a non-null parent to add the row to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTwoTableRowExamBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    // If text_column2 is missing, the break happens before text_column3 is searched, so only the
    // first missing id is reported.
    missingId: {
      id = R.id.text_column2;
      TextView textColumn2 = rootView.findViewById(id);
      if (textColumn2 == null) {
        break missingId;
      }

      id = R.id.text_column3;
      TextView textColumn3 = rootView.findViewById(id);
      if (textColumn3 == null) {
        break missingId;
      }

      // The root must be a TableRow, or this cast throws ClassCastException.
      return new LayoutTwoTableRowExamBinding((TableRow) rootView, textColumn2, textColumn3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
