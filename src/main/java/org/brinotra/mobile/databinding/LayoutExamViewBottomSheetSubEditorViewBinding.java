/*
 * Binds a LinearLayout that holds a TextView and a WebView to typed fields. inflate creates the
 * layout and hands it to bind, which finds both children once by ID and either returns the binding
 * or throws an exception naming the missing ID.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutExamViewBottomSheetSubEditorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewSubheading;

  @NonNull
  public final WebView webView;

  private LayoutExamViewBottomSheetSubEditorViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewSubheading, @NonNull WebView webView) {
    this.rootView = rootView;
    this.textviewSubheading = textviewSubheading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamViewBottomSheetSubEditorViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves two roles: the inflater uses it for layout params, and addView uses it only when
   * attachToParent is true, in which case it must not be null.
   */
  @NonNull
  public static LayoutExamViewBottomSheetSubEditorViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exam_view_bottom_sheet_sub_editor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamViewBottomSheetSubEditorViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.textview_subheading;
      TextView textviewSubheading = rootView.findViewById(id);
      if (textviewSubheading == null) {
        break missingId;
      }

      // Checked after the TextView, so if both are absent the message names textview_subheading.
      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; any other view type throws ClassCastException.
      return new LayoutExamViewBottomSheetSubEditorViewBinding((LinearLayout) rootView,
          textviewSubheading, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
