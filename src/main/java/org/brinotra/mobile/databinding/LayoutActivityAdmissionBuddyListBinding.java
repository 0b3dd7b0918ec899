/*
 * Maps the layout_activity_admission_buddy_list layout onto typed fields: a toolbar and its title,
 * a coordinator layout, a progress bar, and an error-layout stub. inflate creates the tree and
 * bind resolves the five children in a fixed order before the private constructor stores them. A
 * lookup that returns null stops binding with an exception naming that ID. The holder is never
 * returned in a partly bound state.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutActivityAdmissionBuddyListBinding implements ViewBinding {
  /**
   * Root of the list screen, cast from the bound view. It must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar admToolbar;

  @NonNull
  public final TextView admToolbarTitle;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A ViewStub removes itself when inflated. This field keeps the reference captured at bind time,
   * so it may no longer be in the tree after the stub has been used.
   */
  @NonNull
  public final ViewStub stubErrorLayout;

  private LayoutActivityAdmissionBuddyListBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar admToolbar, @NonNull TextView admToolbarTitle,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ProgressBar progressBar,
      @NonNull ViewStub stubErrorLayout) {
    this.rootView = rootView;
    this.admToolbar = admToolbar;
    this.admToolbarTitle = admToolbarTitle;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBar = progressBar;
    this.stubErrorLayout = stubErrorLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityAdmissionBuddyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityAdmissionBuddyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. When attachToParent is
    // true, the root is then added to parent by hand, and parent must be non-null.
    View root = inflater.inflate(R.layout.layout_activity_admission_buddy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityAdmissionBuddyListBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id just before its lookup, which is what lets the shared exception
    // path report the right view. A missing progress_bar ends the search before stub_error_layout
    // is checked.
    missingId: {
      id = R.id.adm_toolbar;
      Toolbar admToolbar = rootView.findViewById(id);
      if (admToolbar == null) {
        break missingId;
      }

      id = R.id.adm_toolbar_title;
      TextView admToolbarTitle = rootView.findViewById(id);
      if (admToolbarTitle == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Binding a tree whose stub was already inflated ends here with an exception, unless some
      // other view happens to carry stub_error_layout's ID.
      id = R.id.stub_error_layout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      return new LayoutActivityAdmissionBuddyListBinding((RelativeLayout) rootView, admToolbar,
          admToolbarTitle, coordinatorLayout, progressBar, stubErrorLayout);
    }
    // The ID is resolved to its resource name so that the failure names the exact view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
