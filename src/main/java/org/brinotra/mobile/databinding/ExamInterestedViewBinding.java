/*
 * Binds exam_interested_view, a LinearLayout holding a check box, an inner LinearLayout and two
 * text views. inflate builds the tree and bind resolves the four children in order, throwing on
 * the first one absent, before the private constructor stores them with the root. Callers read or
 * set the check state and text through the public fields and show getRoot.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ExamInterestedViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * A child found by ID below the root, distinct from rootView even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tidName;

  @NonNull
  public final TextView txtExamName;

  private ExamInterestedViewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull LinearLayout linearLayout, @NonNull TextView tidName,
      @NonNull TextView txtExamName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.linearLayout = linearLayout;
    this.tidName = tidName;
    this.txtExamName = txtExamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamInterestedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamInterestedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's root as the returned view for bind; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.exam_interested_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamInterestedViewBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // Search order is checkbox, linearLayout, tidName, txtExamName; the first missing one is the
    // one reported, and later ones are not looked up.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tidName;
      TextView tidName = rootView.findViewById(id);
      if (tidName == null) {
        break missingId;
      }

      id = R.id.txtExamName;
      TextView txtExamName = rootView.findViewById(id);
      if (txtExamName == null) {
        break missingId;
      }

      // Reached only when all four children were found; the root itself must be a LinearLayout or
      // the cast throws.
      return new ExamInterestedViewBinding((LinearLayout) rootView, checkbox, linearLayout,
          tidName, txtExamName);
    }
    // For example, if only txtExamName is missing, the first three lookups pass and the message
    // names txtExamName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
