/*
 * Binds the activity_cr_filter layout to typed references for eleven children found by ID plus the
 * RelativeLayout root. bind checks each required ID in a fixed order and stops at the first one
 * absent, throwing with its resource name; only when every lookup succeeds is the immutable
 * binding built. Both inflate overloads end in bind, so an inflated tree that lacks a view fails
 * the same way as a tree bound directly.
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
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityCrFilterBinding implements ViewBinding {
  /**
   * The RelativeLayout returned by getRoot; it is the same object as parentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView apply;

  @NonNull
  public final LinearLayout applyContainer;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout filterView;

  /**
   * A ConstraintLayout positioning helper; it is still required, so its absence fails bind like
   * any visible view.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final RecyclerView listCategory;

  @NonNull
  public final RecyclerView listOption;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCrFilterBinding(@NonNull RelativeLayout rootView, @NonNull TextView apply,
      @NonNull LinearLayout applyContainer, @NonNull TextView cancel,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout filterView,
      @NonNull Guideline guideline4, @NonNull RecyclerView listCategory,
      @NonNull RecyclerView listOption, @NonNull RelativeLayout parentLayout,
      @NonNull SearchView searchView, @NonNull ViewStub stubErrorLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.apply = apply;
    this.applyContainer = applyContainer;
    this.cancel = cancel;
    this.coordinatorLayout = coordinatorLayout;
    this.filterView = filterView;
    this.guideline4 = guideline4;
    this.listCategory = listCategory;
    this.listOption = listOption;
    this.parentLayout = parentLayout;
    this.searchView = searchView;
    this.stubErrorLayout = stubErrorLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the XML root's layout_ attributes are not turned into
    // LayoutParams, because LayoutInflater has no container to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false so that inflate returns the layout root rather than the
    // parent; attachment, if asked for, is done by addView afterwards.
    View root = inflater.inflate(R.layout.activity_cr_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrFilterBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the code after the labelled block knows which view was
    // missing.
    int id;
    // Each failed lookup breaks out of this labelled block; a full run ends in the return inside
    // it, so the throw below runs only on failure.
    missingId: {
      id = R.id.apply;
      TextView apply = rootView.findViewById(id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.applyContainer;
      LinearLayout applyContainer = rootView.findViewById(id);
      if (applyContainer == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.filter_view;
      ConstraintLayout filterView = rootView.findViewById(id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.list_category;
      RecyclerView listCategory = rootView.findViewById(id);
      if (listCategory == null) {
        break missingId;
      }

      id = R.id.list_option;
      RecyclerView listOption = rootView.findViewById(id);
      if (listOption == null) {
        break missingId;
      }

      // The root is reused directly with no lookup or null check, and id is left unchanged; a root
      // of another type fails here with ClassCastException instead of the missing-view exception.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.search_view;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.stub_error_layout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The same root appears twice in this call: once as the private root and once as
      // parentLayout.
      return new ActivityCrFilterBinding((RelativeLayout) rootView, apply, applyContainer, cancel,
          coordinatorLayout, filterView, guideline4, listCategory, listOption, parentLayout,
          searchView, stubErrorLayout, toolbar);
    }
    // getResourceName yields a package:type/entry name, e.g. one ending in id/search_view when
    // only the search view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
