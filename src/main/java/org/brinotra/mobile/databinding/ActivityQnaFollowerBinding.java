/*
 * Binds the Q&A follower list layout: a CoordinatorLayout root holding a toolbar with a title, a
 * RecyclerView, a load-more ProgressBar and an error ViewStub. bind looks up the five children and
 * returns a holder only if all are present. inflate creates the tree from the layout and passes
 * its root to bind.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityQnaFollowerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar progressLoadMore;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found as a ViewStub, so binding expects the stub still in the tree. ViewStub.inflate removes
   * the stub from its parent.
   */
  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityQnaFollowerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar progressLoadMore, @NonNull RecyclerView recyclerView,
      @NonNull ViewStub stubError, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.progressLoadMore = progressLoadMore;
    this.recyclerView = recyclerView;
    this.stubError = stubError;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQnaFollowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQnaFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's own root whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.activity_qna_follower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQnaFollowerBinding bind(@NonNull View rootView) {
    int id;
    // Every field is required: a missing progress bar stops binding just as a missing list would.
    missingId: {
      id = R.id.progress_load_more;
      ProgressBar progressLoadMore = rootView.findViewById(id);
      if (progressLoadMore == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stub_error;
      ViewStub stubError = rootView.findViewById(id);
      if (stubError == null) {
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

      // The root must be a CoordinatorLayout; any other type fails this cast.
      return new ActivityQnaFollowerBinding((CoordinatorLayout) rootView, progressLoadMore,
          recyclerView, stubError, toolbar, toolbarTitle);
    }
    // The name is resolved through the root's own Resources, the ones its layout was inflated
    // from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
