/*
 * Binds the layout_table_row_exam layout, a TableRow holding a nested TableLayout and one
 * TextView, to a typed object. inflate builds the row and passes it to bind. bind looks up the two
 * children in a fixed order and fails on the first one that is missing. It also accepts a row that
 * was inflated elsewhere, as long as its root is a TableRow.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutTableRowExamBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  /**
   * The TableLayout nested inside the row, found by R.id.table_layout_column.
   */
  @NonNull
  public final TableLayout tableLayoutColumn;

  @NonNull
  public final TextView textColumn1;

  private LayoutTableRowExamBinding(@NonNull TableRow rootView,
      @NonNull TableLayout tableLayoutColumn, @NonNull TextView textColumn1) {
    this.rootView = rootView;
    this.tableLayoutColumn = tableLayoutColumn;
    this.textColumn1 = textColumn1;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTableRowExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTableRowExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the TableRow that bind casts; the parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.layout_table_row_exam, parent, false);
    // When the flag is true, parent must be non-null, since the row is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTableRowExamBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    // The table is looked up first and the text column second, so if both are missing the
    // exception names table_layout_column.
    missingId: {
      id = R.id.table_layout_column;
      TableLayout tableLayoutColumn = rootView.findViewById(id);
      if (tableLayoutColumn == null) {
        break missingId;
      }

      id = R.id.text_column1;
      TextView textColumn1 = rootView.findViewById(id);
      if (textColumn1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a TableRow.
      return new LayoutTableRowExamBinding((TableRow) rootView, tableLayoutColumn, textColumn1);
    }
    // getResourceName turns the numeric id into its resource name, so the message gives a readable
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
