/*
 * Binds a spinner entry row whose RelativeLayout root holds a single exam label. inflate creates
 * the row and passes it to bind, which resolves the label and throws a NullPointerException naming
 * the ID if it is absent.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.Utils.widgets.CustomTextView;

public final class ItemSpinnerExamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView tvExam;

  private ItemSpinnerExamBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextView tvExam) {
    this.rootView = rootView;
    this.tvExam = tvExam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerExamBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row gets no container layout parameters until it is placed in one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the row itself rather than the parent.
    View root = inflater.inflate(R.layout.item_spinner_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerExamBinding bind(@NonNull View rootView) {
    int id;
    // With only one child, a break here always means the exam label ID was not found.
    missingId: {
      id = R.id.tv_exam;
      CustomTextView tvExam = rootView.findViewById(id);
      if (tvExam == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemSpinnerExamBinding((RelativeLayout) rootView, tvExam);
    }
    // getResourceName gives the readable package:id/name of the missing label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
