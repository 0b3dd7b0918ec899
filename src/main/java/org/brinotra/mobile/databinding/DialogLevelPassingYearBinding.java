/*
 * Binds the dialog_level_passing_year layout, a RelativeLayout root holding a title, a cross image
 * and a project FlowLayout. The inflate overloads create the views and hand the root to bind,
 * which checks the three ids in order and throws, naming the first one it cannot find.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.FlowLayout;

public final class DialogLevelPassingYearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayout flowlayoutYear;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final TextView textViewYearTitle;

  /**
   * Private, so every instance has passed the checks in bind.
   */
  private DialogLevelPassingYearBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout flowlayoutYear, @NonNull ImageView imgCross,
      @NonNull TextView textViewYearTitle) {
    this.rootView = rootView;
    this.flowlayoutYear = flowlayoutYear;
    this.imgCross = imgCross;
    this.textViewYearTitle = textViewYearTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLevelPassingYearBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLevelPassingYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; a non-null parent only supplies layout params, and addView below
    // does the attaching. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_level_passing_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLevelPassingYearBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flowlayout_year;
      // The assignment casts to the project's FlowLayout class, so a view with this id of another
      // class throws ClassCastException instead of breaking out.
      FlowLayout flowlayoutYear = rootView.findViewById(id);
      if (flowlayoutYear == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = rootView.findViewById(id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.textView_yearTitle;
      TextView textViewYearTitle = rootView.findViewById(id);
      if (textViewYearTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups passed; the cast requires a RelativeLayout root.
      return new DialogLevelPassingYearBinding((RelativeLayout) rootView, flowlayoutYear, imgCross,
          textViewYearTitle);
    }
    // id names the failing lookup; if img_cross alone is absent, the flowlayout_year check passes
    // and R.id.img_cross is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
