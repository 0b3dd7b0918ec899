/*
 * Gives typed access to a LinearLayout that holds a title TextView and a FlowLayout from the app's
 * own UI components. bind resolves the two children by ID, while the container field is the root
 * itself. As a result, getRoot and childExamContainer return the same view.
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
import org.brinotra.mobile.views.uicomponent.FlowLayout;

public final class LayoutExamContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout childExamContainer;

  @NonNull
  public final FlowLayout flowlayoutExams;

  @NonNull
  public final TextView textViewExamTitle;

  private LayoutExamContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout childExamContainer, @NonNull FlowLayout flowlayoutExams,
      @NonNull TextView textViewExamTitle) {
    this.rootView = rootView;
    this.childExamContainer = childExamContainer;
    this.flowlayoutExams = flowlayoutExams;
    this.textViewExamTitle = textViewExamTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exam_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // No ID lookup here: the container is the root cast to LinearLayout. It cannot be missing,
      // and a root of another type throws ClassCastException before any findViewById runs.
      LinearLayout childExamContainer = (LinearLayout) rootView;

      // The first lookup follows the cast, so id is still assigned before any break, which the
      // throw below relies on.
      id = R.id.flowlayout_exams;
      FlowLayout flowlayoutExams = rootView.findViewById(id);
      if (flowlayoutExams == null) {
        break missingId;
      }

      id = R.id.textView_exam_title;
      TextView textViewExamTitle = rootView.findViewById(id);
      if (textViewExamTitle == null) {
        break missingId;
      }

      // The same cast appears twice, and both references end up in the binding.
      return new LayoutExamContainerBinding((LinearLayout) rootView, childExamContainer,
          flowlayoutExams, textViewExamTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
