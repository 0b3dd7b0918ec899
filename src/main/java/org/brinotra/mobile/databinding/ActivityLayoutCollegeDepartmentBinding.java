/*
 * Gives typed access to the views of a layout whose root is a RelativeLayout, covering filter
 * cards, a collapsing toolbar, a progress bar, an error stub and several text views. Both inflate
 * methods funnel into bind, which looks up fourteen views by id in a fixed order and reuses the
 * root itself for the fifteenth field. If any lookup returns null, bind throws naming that id, so
 * a built instance never holds a null field. Instances keep only references and add no state of
 * their own.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.brinotra.mobile.R;

public final class ActivityLayoutCollegeDepartmentBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot with the narrowed RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView btnFilter;

  @NonNull
  public final CardView cardFilter;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout filterView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the same object as rootView, so getRoot() and this field are interchangeable; bind does
   * no lookup and no null check for it.
   */
  @NonNull
  public final RelativeLayout rlParentView;

  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final TextView textviewHeadercount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtDegree;

  @NonNull
  public final TextView txtFilter;

  @NonNull
  public final TextView txtStream;

  private ActivityLayoutCollegeDepartmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView btnFilter, @NonNull CardView cardFilter,
      @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout filterView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlParentView,
      @NonNull ViewStub stubErrorLayout, @NonNull TextView textviewHeadercount,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView txtCount,
      @NonNull TextView txtDegree, @NonNull TextView txtFilter, @NonNull TextView txtStream) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.cardFilter = cardFilter;
    this.collapsingLayout = collapsingLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.filterView = filterView;
    this.progressBar = progressBar;
    this.rlParentView = rlParentView;
    this.stubErrorLayout = stubErrorLayout;
    this.textviewHeadercount = textviewHeadercount;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtCount = txtCount;
    this.txtDegree = txtDegree;
    this.txtFilter = txtFilter;
    this.txtStream = txtStream;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutCollegeDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root has no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutCollegeDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself; with true it would return the parent instead
    // of this layout's root, which bind could not cast. The parent only provides layout params
    // here.
    View root = inflater.inflate(R.layout.activity_layout_college_department, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutCollegeDepartmentBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the catch-all throw after the block reports exactly the
    // id that failed.
    int id;
    missingId: {
      id = R.id.btn_filter;
      CardView btnFilter = rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.card_filter;
      CardView cardFilter = rootView.findViewById(id);
      if (cardFilter == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = rootView.findViewById(id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.filterView;
      RelativeLayout filterView = rootView.findViewById(id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root view itself is the rl_parent_view
      RelativeLayout rlParentView = (RelativeLayout) rootView;

      id = R.id.stub_error_layout;
      // This lookup succeeds only while the stub is still in the hierarchy; once a ViewStub is
      // inflated it replaces itself, so binding a root after that throws for this id.
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.textview_headercount;
      TextView textviewHeadercount = rootView.findViewById(id);
      if (textviewHeadercount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_degree;
      TextView txtDegree = rootView.findViewById(id);
      if (txtDegree == null) {
        break missingId;
      }

      id = R.id.txt_filter;
      TextView txtFilter = rootView.findViewById(id);
      if (txtFilter == null) {
        break missingId;
      }

      id = R.id.txt_stream;
      TextView txtStream = rootView.findViewById(id);
      if (txtStream == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout, which also makes the earlier rlParentView
      // cast valid; a root of another type fails with ClassCastException.
      return new ActivityLayoutCollegeDepartmentBinding((RelativeLayout) rootView, btnFilter,
          cardFilter, collapsingLayout, coordinatorLayout, filterView, progressBar, rlParentView,
          stubErrorLayout, textviewHeadercount, toolbar, toolbarTitle, txtCount, txtDegree,
          txtFilter, txtStream);
    }
    // Only breaks reach this point. If txt_degree were absent, every view up to txt_count would
    // already be found, id would equal R.id.txt_degree, and the message would carry its resource
    // name while txt_filter and txt_stream stay unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
