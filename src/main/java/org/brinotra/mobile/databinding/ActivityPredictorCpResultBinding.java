/*
 * Gives typed access to the views of the activity_predictor_cp_result layout, so callers do not
 * repeat findViewById and casts. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up each required ID under that root in a fixed order and throws on the first
 * one it cannot find. Otherwise it passes every reference to the private constructor, which only
 * stores them. Instances hold no other state and never change after construction.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.brinotra.mobile.R;

public final class ActivityPredictorCpResultBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns it, and the public parent
   * field holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView btnFilter;

  @NonNull
  public final CardView cardFilter;

  @NonNull
  public final CoordinatorLayout cpResult;

  /**
   * Not found by ID: bind fills this with the root itself, so parent and getRoot() are the same
   * view.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtBranches;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtFilter;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtPersonalised;

  @NonNull
  public final View view;

  /**
   * Private, so bind is the only caller, and each argument has already been checked for null.
   */
  private ActivityPredictorCpResultBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CardView btnFilter, @NonNull CardView cardFilter,
      @NonNull CoordinatorLayout cpResult, @NonNull RelativeLayout parent,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatSpinner spinner, @NonNull Toolbar toolbar, @NonNull TextView txtBranches,
      @NonNull TextView txtCount, @NonNull TextView txtFilter, @NonNull TextView txtLocation,
      @NonNull TextView txtPersonalised, @NonNull View view) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnFilter = btnFilter;
    this.cardFilter = cardFilter;
    this.cpResult = cpResult;
    this.parent = parent;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.toolbar = toolbar;
    this.txtBranches = txtBranches;
    this.txtCount = txtCount;
    this.txtFilter = txtFilter;
    this.txtLocation = txtLocation;
    this.txtPersonalised = txtPersonalised;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPredictorCpResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPredictorCpResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent; the root is then added by hand. With attachToParent true the parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_predictor_cp_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPredictorCpResultBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each step sets id before its lookup and breaks out on null, so the first missing view in
    // this order is the one reported. Leaving the block any other way than through the return
    // means a view was not found. findViewById searches the root and its descendants.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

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

      id = R.id.cp_result;
      CoordinatorLayout cpResult = rootView.findViewById(id);
      if (cpResult == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a RelativeLayout throws ClassCastException here,
      // before the remaining lookups run.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_branches;
      TextView txtBranches = rootView.findViewById(id);
      if (txtBranches == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_filter;
      TextView txtFilter = rootView.findViewById(id);
      if (txtFilter == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = rootView.findViewById(id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_personalised;
      TextView txtPersonalised = rootView.findViewById(id);
      if (txtPersonalised == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new ActivityPredictorCpResultBinding((RelativeLayout) rootView, appBar, btnFilter,
          cardFilter, cpResult, parent, progressBar, recyclerView, spinner, toolbar, txtBranches,
          txtCount, txtFilter, txtLocation, txtPersonalised, view);
    }
    // getResourceName turns the numeric ID into a name such as package:id/txt_count, so the
    // exception names the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
