/*
 * Gives typed access to the views of the layout_activity_admission_buddy_form layout: a submit
 * button, a coordinator layout, a parent container, and a toolbar with its title. The inflate
 * methods build the tree and bind finds the five children. The fields are set once in the private
 * constructor, and the only way to reach it is through bind. As a result, every instance comes
 * from a tree that passed all five lookups.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutActivityAdmissionBuddyFormBinding implements ViewBinding {
  /**
   * Root of the form. The final cast in bind expects a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout layoutParent;

  /**
   * Typed as the AndroidX Toolbar, so the layout must use that class. The plain platform Toolbar
   * would not match the assignment in bind.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolBarTitle;

  private LayoutActivityAdmissionBuddyFormBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout layoutParent, @NonNull Toolbar toolBar,
      @NonNull TextView toolBarTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.coordinatorLayout = coordinatorLayout;
    this.layoutParent = layoutParent;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityAdmissionBuddyFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityAdmissionBuddyFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the form's root itself. That value is what bind
    // needs, whether or not it is attached afterwards.
    View root = inflater.inflate(R.layout.layout_activity_admission_buddy_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityAdmissionBuddyFormBinding bind(@NonNull View rootView) {
    int id;
    // The IDs use the resource names exactly as declared in the layout. A renamed ID in the XML
    // changes the R.id constant referenced here. Lookups stop at the first view not found: if
    // layoutParent is absent, toolBar and toolBarTitle are never searched.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.layoutParent;
      LinearLayout layoutParent = rootView.findViewById(id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = rootView.findViewById(id);
      if (toolBarTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all children were found. A root of the wrong type
      // therefore fails with ClassCastException, not with the missing-view message.
      return new LayoutActivityAdmissionBuddyFormBinding((RelativeLayout) rootView, btnSubmit,
          coordinatorLayout, layoutParent, toolBar, toolBarTitle);
    }
    // Reached only through a break, with id set to the missing view's ID. The resource name goes
    // into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
