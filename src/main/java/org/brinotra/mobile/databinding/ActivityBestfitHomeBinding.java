/*
 * Binds the activity_bestfit_home layout to typed fields: a toolbar, two text views and a
 * container that is the root LinearLayout itself. inflate produces the tree and calls bind. bind
 * casts the root, resolves three ids in order and builds the immutable binding. The first id that
 * is absent is reported by name in a NullPointerException.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityBestfitHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentBestfitContainer;

  @NonNull
  public final Toolbar toolbarBestfit;

  @NonNull
  public final TextView tvMatchedCollege;

  @NonNull
  public final TextView tvMatchedCollegeNumber;

  /**
   * Private; bind supplies the root twice, as rootView and as fragmentBestfitContainer.
   */
  private ActivityBestfitHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentBestfitContainer, @NonNull Toolbar toolbarBestfit,
      @NonNull TextView tvMatchedCollege, @NonNull TextView tvMatchedCollegeNumber) {
    this.rootView = rootView;
    this.fragmentBestfitContainer = fragmentBestfitContainer;
    this.toolbarBestfit = toolbarBestfit;
    this.tvMatchedCollege = tvMatchedCollege;
    this.tvMatchedCollegeNumber = tvMatchedCollegeNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBestfitHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ActivityBestfitHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is always the layout's own top view, and attaching is
    // a separate step.
    View root = inflater.inflate(R.layout.activity_bestfit_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root to LinearLayout first, then resolves three children; a missing child leaves its
   * id for the error below.
   */
  @NonNull
  public static ActivityBestfitHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken directly from the root with no lookup, so it cannot trigger the missing-id path.
      LinearLayout fragmentBestfitContainer = (LinearLayout) rootView;

      id = R.id.toolbar_bestfit;
      Toolbar toolbarBestfit = rootView.findViewById(id);
      if (toolbarBestfit == null) {
        break missingId;
      }

      id = R.id.tv_matched_college;
      TextView tvMatchedCollege = rootView.findViewById(id);
      if (tvMatchedCollege == null) {
        break missingId;
      }

      // Resolved after the other text view, so when both are absent the error names
      // tv_matched_college instead of this one.
      id = R.id.tv_matched_college_Number;
      TextView tvMatchedCollegeNumber = rootView.findViewById(id);
      if (tvMatchedCollegeNumber == null) {
        break missingId;
      }

      return new ActivityBestfitHomeBinding((LinearLayout) rootView, fragmentBestfitContainer,
          toolbarBestfit, tvMatchedCollege, tvMatchedCollegeNumber);
    }
    // Converts the id left by the break into its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
