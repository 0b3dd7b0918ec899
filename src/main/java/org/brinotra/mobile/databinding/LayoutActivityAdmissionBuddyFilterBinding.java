/*
 * Binds the layout_activity_admission_buddy_filter layout to typed fields: a toolbar and its
 * title, a coordinator layout, an options container, an error-layout stub, and apply and cancel
 * text views. Callers either inflate through this class or hand an existing tree to bind. Both
 * paths end in the same series of lookups, which either fills every field or throws with the name
 * of the first missing ID. The holder keeps only references, so later changes to the views are
 * seen through these fields.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutActivityAdmissionBuddyFilterBinding implements ViewBinding {
  /**
   * Root of the screen. bind requires a RelativeLayout and casts to it only after all seven
   * lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar admFilterToolbar;

  @NonNull
  public final TextView admFilterToolbarTitle;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout linearLayoutOptions;

  /**
   * A ViewStub stays in the hierarchy only until it is inflated, because it then replaces itself.
   * bind therefore finds it only on a tree where the stub has not yet been inflated, unless
   * another view carries the same ID.
   */
  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final TextView textviewBtnApply;

  @NonNull
  public final TextView textviewBtnCancel;

  private LayoutActivityAdmissionBuddyFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar admFilterToolbar, @NonNull TextView admFilterToolbarTitle,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout linearLayoutOptions,
      @NonNull ViewStub stubErrorLayout, @NonNull TextView textviewBtnApply,
      @NonNull TextView textviewBtnCancel) {
    this.rootView = rootView;
    this.admFilterToolbar = admFilterToolbar;
    this.admFilterToolbarTitle = admFilterToolbarTitle;
    this.coordinatorLayout = coordinatorLayout;
    this.linearLayoutOptions = linearLayoutOptions;
    this.stubErrorLayout = stubErrorLayout;
    this.textviewBtnApply = textviewBtnApply;
    this.textviewBtnCancel = textviewBtnCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityAdmissionBuddyFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityAdmissionBuddyFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater returns the layout's own root and not the
    // parent. This keeps the value passed to bind a tree that starts at the RelativeLayout.
    View root = inflater.inflate(R.layout.layout_activity_admission_buddy_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityAdmissionBuddyFilterBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the order of the fields. The first null exits the block with id
    // pointing at that view. For example, a missing coordinator_layout means the options, stub and
    // both buttons are never searched.
    missingId: {
      id = R.id.adm_filter_toolbar;
      Toolbar admFilterToolbar = rootView.findViewById(id);
      if (admFilterToolbar == null) {
        break missingId;
      }

      id = R.id.adm_filter_toolbar_title;
      TextView admFilterToolbarTitle = rootView.findViewById(id);
      if (admFilterToolbarTitle == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout_options;
      LinearLayout linearLayoutOptions = rootView.findViewById(id);
      if (linearLayoutOptions == null) {
        break missingId;
      }

      // This step fails once the stub has been inflated before bind is called, since the stub is
      // then no longer in the tree.
      id = R.id.stub_error_layout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.textview_btn_apply;
      TextView textviewBtnApply = rootView.findViewById(id);
      if (textviewBtnApply == null) {
        break missingId;
      }

      id = R.id.textview_btn_cancel;
      TextView textviewBtnCancel = rootView.findViewById(id);
      if (textviewBtnCancel == null) {
        break missingId;
      }

      // Built only after every lookup returned non-null, which makes the @NonNull fields hold for
      // each instance.
      return new LayoutActivityAdmissionBuddyFilterBinding((RelativeLayout) rootView,
          admFilterToolbar, admFilterToolbarTitle, coordinatorLayout, linearLayoutOptions,
          stubErrorLayout, textviewBtnApply, textviewBtnCancel);
    }
    // The resource name of the failing ID makes the exception point at the exact view that is
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
