/*
 * Holds typed references to the views of the layout_exams_accepted_item layout, whose root must be
 * a LinearLayout. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or pass an existing view to bind directly. bind looks up the icon, date and
 * name views by id and stops at the first one that is missing, throwing with its name. An object
 * is built only after all three lookups succeed, so every field is set.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutExamsAcceptedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collegeIcon;

  @NonNull
  public final TextView examDate;

  @NonNull
  public final TextView examName;

  @NonNull
  public final LinearLayout parentLayout;

  private LayoutExamsAcceptedItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView collegeIcon, @NonNull TextView examDate, @NonNull TextView examName,
      @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.collegeIcon = collegeIcon;
    this.examDate = examDate;
    this.examName = examName;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamsAcceptedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamsAcceptedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand lets the root take the parent's layout params
    // while the caller decides on attachment. When attachToParent is true, parent must be non-null
    // or the addView call throws.
    View root = inflater.inflate(R.layout.layout_exams_accepted_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamsAcceptedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.college_icon;
      ImageView collegeIcon = rootView.findViewById(id);
      if (collegeIcon == null) {
        break missingId;
      }

      id = R.id.exam_date;
      TextView examDate = rootView.findViewById(id);
      if (examDate == null) {
        break missingId;
      }

      id = R.id.exam_name;
      TextView examName = rootView.findViewById(id);
      if (examName == null) {
        break missingId;
      }

      // parentLayout is the root itself, so this field and getRoot() return the same LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new LayoutExamsAcceptedItemBinding((LinearLayout) rootView, collegeIcon, examDate,
          examName, parentLayout);
    }
    // id still holds the lookup that failed. For example, when exam_date is absent, the message
    // ends in the resource name id/exam_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
