/*
 * Exposes the two TextViews of a date view layout under a LinearLayout root as final fields.
 * inflate creates the tree and delegates to bind, which looks both up by ID and fails on the first
 * missing one.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutExamViewDateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateHeader;

  @NonNull
  public final TextView dateSubheading;

  private LayoutExamViewDateViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateHeader, @NonNull TextView dateSubheading) {
    this.rootView = rootView;
    this.dateHeader = dateHeader;
    this.dateSubheading = dateSubheading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamViewDateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView. With a non-null parent and false, the
   * root gets parent-derived layout params but stays detached.
   */
  @NonNull
  public static LayoutExamViewDateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exam_view_date_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout containing these IDs, not only one from
   * inflate; the root's type is checked only by the cast at the end.
   */
  @NonNull
  public static LayoutExamViewDateViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.date_header;
      TextView dateHeader = rootView.findViewById(id);
      if (dateHeader == null) {
        break missingId;
      }

      id = R.id.date_subheading;
      TextView dateSubheading = rootView.findViewById(id);
      if (dateSubheading == null) {
        break missingId;
      }

      return new LayoutExamViewDateViewBinding((LinearLayout) rootView, dateHeader, dateSubheading);
    }
    // The thrown message ends with the resource name of whichever of date_header or
    // date_subheading was not found, date_header taking precedence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
