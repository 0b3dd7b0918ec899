/*
 * Maps the preferred location and course dialog layout to typed fields: two
 * CFloatingLabelItemPicker fields and two text views. bind resolves each child by id in a fixed
 * order and constructs the binding only when all four exist. The inflate methods differ only in
 * whether a parent container is involved. Callers read the public final fields and getRoot after
 * construction.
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
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;

public final class DialogPrefferedLocationCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFloatingLabelItemPicker itempickerCourse;

  @NonNull
  public final CFloatingLabelItemPicker itempickerLocation;

  @NonNull
  public final TextView txtLocationTitle;

  @NonNull
  public final TextView txtSubmit;

  private DialogPrefferedLocationCourseBinding(@NonNull LinearLayout rootView,
      @NonNull CFloatingLabelItemPicker itempickerCourse,
      @NonNull CFloatingLabelItemPicker itempickerLocation, @NonNull TextView txtLocationTitle,
      @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.itempickerCourse = itempickerCourse;
    this.itempickerLocation = itempickerLocation;
    this.txtLocationTitle = txtLocationTitle;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrefferedLocationCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrefferedLocationCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call; when attachToParent is true the view is added
    // afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.dialog_preffered_location_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrefferedLocationCourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // A null from any findViewById breaks out with id naming that view, so a layout missing both
    // pickers reports itempicker_course, the first checked.
    missingId: {
      id = R.id.itempicker_course;
      CFloatingLabelItemPicker itempickerCourse = rootView.findViewById(id);
      if (itempickerCourse == null) {
        break missingId;
      }

      id = R.id.itempicker_location;
      CFloatingLabelItemPicker itempickerLocation = rootView.findViewById(id);
      if (itempickerLocation == null) {
        break missingId;
      }

      id = R.id.txt_location_title;
      TextView txtLocationTitle = rootView.findViewById(id);
      if (txtLocationTitle == null) {
        break missingId;
      }

      id = R.id.txt_submit;
      TextView txtSubmit = rootView.findViewById(id);
      if (txtSubmit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different top element throws ClassCastException, not
      // the missing-view error.
      return new DialogPrefferedLocationCourseBinding((LinearLayout) rootView, itempickerCourse,
          itempickerLocation, txtLocationTitle, txtSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
