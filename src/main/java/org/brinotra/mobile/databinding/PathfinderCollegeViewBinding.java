/*
 * Binds the pathfinder_college_view layout, which has a RelativeLayout root holding a
 * RecyclerView, a ProgressBar and a TextView. The inflate methods inflate without attaching, add
 * the root to a parent if asked, and hand it to bind. bind requires all three ids under the root
 * and throws a NullPointerException naming the first one missing; otherwise it returns an instance
 * whose fields are non-null and whose getRoot returns the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class PathfinderCollegeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView pathCollegeList;

  @NonNull
  public final ProgressBar progressLoadMore;

  @NonNull
  public final TextView txtNoData;

  private PathfinderCollegeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView pathCollegeList, @NonNull ProgressBar progressLoadMore,
      @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.pathCollegeList = pathCollegeList;
    this.progressLoadMore = progressLoadMore;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PathfinderCollegeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PathfinderCollegeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens on the next lines, so bind
    // receives this layout's own root rather than parent.
    View root = inflater.inflate(R.layout.pathfinder_college_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PathfinderCollegeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only locates the RecyclerView; the binding sets no adapter or layout manager on it.
      id = R.id.pathCollegeList;
      RecyclerView pathCollegeList = rootView.findViewById(id);
      if (pathCollegeList == null) {
        break missingId;
      }

      id = R.id.progress_load_more;
      ProgressBar progressLoadMore = rootView.findViewById(id);
      if (progressLoadMore == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = rootView.findViewById(id);
      if (txtNoData == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout root has another type; it
      // is reached only after all three lookups pass.
      return new PathfinderCollegeViewBinding((RelativeLayout) rootView, pathCollegeList,
          progressLoadMore, txtNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
