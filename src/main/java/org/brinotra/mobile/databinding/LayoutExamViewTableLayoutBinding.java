/*
 * Binds a small layout of a subheading text over a TableLayout, with a LinearLayout root. The
 * inflate overloads inflate without attaching, attach by hand if asked, and pass the root to bind.
 * bind looks up the table, then the subheading, and throws NullPointerException naming the first
 * one absent.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutExamViewTableLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView textviewSubheading;

  private LayoutExamViewTableLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout tableLayout, @NonNull TextView textviewSubheading) {
    this.rootView = rootView;
    this.tableLayout = tableLayout;
    this.textviewSubheading = textviewSubheading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamViewTableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamViewTableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not parent; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_exam_view_table_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamViewTableLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The table is checked first, so if both views are absent the message names table_layout.
      id = R.id.table_layout;
      TableLayout tableLayout = rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.textview_subheading;
      TextView textviewSubheading = rootView.findViewById(id);
      if (textviewSubheading == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after both lookups, so an absent child is reported
      // before a wrong root type.
      return new LayoutExamViewTableLayoutBinding((LinearLayout) rootView, tableLayout,
          textviewSubheading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
