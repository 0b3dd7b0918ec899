/*
 * Holds typed references to the views of activity_companion_ebook_list: a RelativeLayout root
 * containing a toolbar, a RecyclerView, a progress bar, an empty-state group and a ViewStub.
 * inflate builds the tree from the layout resource and passes it to bind. bind looks up all nine
 * children in a fixed order and returns a holder only if every one is found; otherwise it throws
 * with the resource name of the first one absent. All fields are final and set once, so the holder
 * reflects the tree as it was at bind time.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityCompanionEbookListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyText1;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout listEmptyView;

  @NonNull
  public final CoordinatorLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerEbook;

  /**
   * This reference stays in the hierarchy only until the stub is inflated; once ViewStub.inflate
   * replaces it, the field points at a view that is no longer attached.
   */
  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityCompanionEbookListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyText1, @NonNull ImageView imageView,
      @NonNull RelativeLayout listEmptyView, @NonNull CoordinatorLayout parentLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerEbook,
      @NonNull ViewStub stubErrorLayout, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.emptyText1 = emptyText1;
    this.imageView = imageView;
    this.listEmptyView = listEmptyView;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.recyclerEbook = recyclerEbook;
    this.stubErrorLayout = stubErrorLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanionEbookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanionEbookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it only shapes the root's layout params until addView attaches it.
    View root = inflater.inflate(R.layout.activity_companion_ebook_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through rootView.findViewById, which also matches rootView itself, so a child id
   * may sit at any depth under the root; the cast at the end requires the root itself to be a
   * RelativeLayout.
   */
  @NonNull
  public static ActivityCompanionEbookListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.emptyText1;
      TextView emptyText1 = rootView.findViewById(id);
      if (emptyText1 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.listEmptyView;
      RelativeLayout listEmptyView = rootView.findViewById(id);
      if (listEmptyView == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      // parentLayout is a CoordinatorLayout and the root is a RelativeLayout, so this is a
      // descendant of the root and a different view from getRoot.
      CoordinatorLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_ebook;
      RecyclerView recyclerEbook = rootView.findViewById(id);
      if (recyclerEbook == null) {
        break missingId;
      }

      id = R.id.stub_errorLayout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityCompanionEbookListBinding((RelativeLayout) rootView, emptyText1, imageView,
          listEmptyView, parentLayout, progressBar, recyclerEbook, stubErrorLayout, toolbar,
          toolbarTitle);
    }
    // Only one id is reported even when several views are missing, because the block exits at the
    // first failure; missing both progress_bar and toolbar yields the progress_bar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
