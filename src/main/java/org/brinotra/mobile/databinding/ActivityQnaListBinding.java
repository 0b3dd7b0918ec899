/*
 * Keeps direct references to the views of the activity_qna_list layout, so a screen can reach them
 * without repeated lookups. Both inflate overloads build the tree and hand it to bind. bind
 * resolves nine IDs beneath the root before calling the private constructor, so every public field
 * of a returned instance is non-null. A layout lacking any of those IDs fails inside bind with an
 * exception naming the first absent one.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.brinotra.mobile.R;

public final class ActivityQnaListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout cardBottom;

  @NonNull
  public final CoordinatorLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner spinner;

  /**
   * A ViewStub leaves the hierarchy once inflated, so afterwards this field still points at the
   * detached stub and a second inflate on it throws.
   */
  @NonNull
  public final ViewStub stubEmptyLayout;

  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityQnaListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout cardBottom,
      @NonNull CoordinatorLayout parentLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatSpinner spinner,
      @NonNull ViewStub stubEmptyLayout, @NonNull ViewStub stubErrorLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardBottom = cardBottom;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.stubEmptyLayout = stubEmptyLayout;
    this.stubErrorLayout = stubErrorLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQnaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, because with attachment it would return parent instead
   * of the layout root and bind would search the wrong view. parent still supplies layout
   * parameters, and it must be non-null when attachToParent is true or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityQnaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qna_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQnaListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so at a break it holds the ID that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, and the block ends in a return, so the
    // code after it runs only for a missing view. With app_bar found but card_bottom absent, the
    // block is left with id equal to R.id.card_bottom, and parent_layout onward are never checked.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.card_bottom;
      FrameLayout cardBottom = rootView.findViewById(id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      CoordinatorLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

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

      id = R.id.stub_empty_layout;
      ViewStub stubEmptyLayout = rootView.findViewById(id);
      if (stubEmptyLayout == null) {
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

      // rootView must itself be a CoordinatorLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new ActivityQnaListBinding((CoordinatorLayout) rootView, appBar, cardBottom,
          parentLayout, progressBar, recyclerView, spinner, stubEmptyLayout, stubErrorLayout,
          toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the
    // NullPointerException message shows the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
