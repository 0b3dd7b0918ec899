/*
 * Binds a bottom sheet rooted at a LinearLayout and exposes its title text, close icon, a header
 * table row and the parameter table. inflate builds the tree and passes it to bind. bind finds the
 * four children in order and throws naming the first absent one, so a returned binding always has
 * all four.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutParametricViewBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final ImageView iconCross;

  @NonNull
  public final TableRow rowHead;

  @NonNull
  public final TableLayout tableParameters;

  private LayoutParametricViewBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomSheetTitle, @NonNull ImageView iconCross, @NonNull TableRow rowHead,
      @NonNull TableLayout tableParameters) {
    this.rootView = rootView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.iconCross = iconCross;
    this.rowHead = rowHead;
    this.tableParameters = tableParameters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParametricViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParametricViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters, and addView attaches the view once. Passing
    // true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.layout_parametric_view_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParametricViewBottomSheetBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Four lookups run in field order. Any null breaks out at once, leaving id on the missing
    // view, so only the first absent id is ever reported.
    missingId: {
      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = rootView.findViewById(id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.icon_cross;
      ImageView iconCross = rootView.findViewById(id);
      if (iconCross == null) {
        break missingId;
      }

      id = R.id.row_head;
      // The result is assigned to a TableRow variable, so a view with this id of another type
      // throws ClassCastException instead of the missing-view exception.
      TableRow rowHead = rootView.findViewById(id);
      if (rowHead == null) {
        break missingId;
      }

      id = R.id.table_parameters;
      TableLayout tableParameters = rootView.findViewById(id);
      if (tableParameters == null) {
        break missingId;
      }

      // Reached only when all four children were found. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new LayoutParametricViewBottomSheetBinding((LinearLayout) rootView, bottomSheetTitle,
          iconCross, rowHead, tableParameters);
    }
    // Builds the error message from the resource name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
