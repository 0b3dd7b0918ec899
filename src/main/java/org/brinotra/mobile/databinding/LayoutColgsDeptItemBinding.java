/*
 * Wraps the department list item layout, a LinearLayout root with two text views, and gives
 * callers typed access to them. inflate builds the tree and bind finds both text views by ID. If
 * either is absent, bind throws with that ID's resource name.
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

public final class LayoutColgsDeptItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewCourseCount;

  @NonNull
  public final TextView textViewDeptName;

  private LayoutColgsDeptItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewCourseCount, @NonNull TextView textViewDeptName) {
    this.rootView = rootView;
    this.textViewCourseCount = textViewCourseCount;
    this.textViewDeptName = textViewDeptName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColgsDeptItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, a non-null parent only lends its layout parameters to the inflated
   * root. With true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static LayoutColgsDeptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_colgs_dept_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColgsDeptItemBinding bind(@NonNull View rootView) {
    int id;
    // If textView_course_count is missing, the block exits before textView_dept_name is checked,
    // so the message names only the first absent view in this order.
    missingId: {
      id = R.id.textView_course_count;
      TextView textViewCourseCount = rootView.findViewById(id);
      if (textViewCourseCount == null) {
        break missingId;
      }

      id = R.id.textView_dept_name;
      TextView textViewDeptName = rootView.findViewById(id);
      if (textViewDeptName == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails with
      // ClassCastException.
      return new LayoutColgsDeptItemBinding((LinearLayout) rootView, textViewCourseCount,
          textViewDeptName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
