/*
 * Binds the views of the exam date pop-up layout to typed fields so callers reach them without
 * repeated lookups. Either inflate overload inflates the layout resource and hands the resulting
 * root to bind, which looks up each required view by id once and constructs the holder; bind can
 * also be called directly on a view tree inflated elsewhere. Every field is final and set only in
 * the private constructor, so a successful bind yields a fully populated object and a failed one
 * throws before any instance exists.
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

public final class LayoutExamViewDialogDatePopUpBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot, typed as LinearLayout because bind casts the root it
   * is given to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateBlockHeader;

  @NonNull
  public final TextView dividerText;

  @NonNull
  public final TextView format;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView mode;

  @NonNull
  public final TextView textEndDate;

  @NonNull
  public final TextView textStartDate;

  @NonNull
  public final TextView time;

  private LayoutExamViewDialogDatePopUpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateBlockHeader, @NonNull TextView dividerText, @NonNull TextView format,
      @NonNull TextView level, @NonNull TextView mode, @NonNull TextView textEndDate,
      @NonNull TextView textStartDate, @NonNull TextView time) {
    this.rootView = rootView;
    this.dateBlockHeader = dateBlockHeader;
    this.dividerText = dividerText;
    this.format = format;
    this.level = level;
    this.mode = mode;
    this.textEndDate = textEndDate;
    this.textStartDate = textStartDate;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamViewDialogDatePopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout params declared on the root in the layout are not applied and the
    // root is not attached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamViewDialogDatePopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from it
    // while still returning the inflated root rather than the parent, which bind needs; attaching
    // is then done separately by addView.
    View root = inflater.inflate(R.layout.layout_exam_view_dialog_date_pop_up, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamViewDialogDatePopUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in a fixed order: with date_block_header present and divider_text absent, id
    // ends as R.id.divider_text, the remaining six views are never searched and the message names
    // divider_text.
    missingId: {
      id = R.id.date_block_header;
      TextView dateBlockHeader = rootView.findViewById(id);
      if (dateBlockHeader == null) {
        break missingId;
      }

      id = R.id.divider_text;
      TextView dividerText = rootView.findViewById(id);
      if (dividerText == null) {
        break missingId;
      }

      id = R.id.format;
      TextView format = rootView.findViewById(id);
      if (format == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.mode;
      TextView mode = rootView.findViewById(id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.text_end_date;
      TextView textEndDate = rootView.findViewById(id);
      if (textEndDate == null) {
        break missingId;
      }

      id = R.id.text_start_date;
      TextView textStartDate = rootView.findViewById(id);
      if (textStartDate == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other view type fails here with
      // ClassCastException even after all lookups succeed.
      return new LayoutExamViewDialogDatePopUpBinding((LinearLayout) rootView, dateBlockHeader,
          dividerText, format, level, mode, textEndDate, textStartDate, time);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
