/*
 * Holds typed references to the views of the fragment_school_degree layout: two pairs of branch
 * and degree containers, their titles, a next area with a submit label, a no-data label and an
 * error stub. inflate creates the tree and hands its root to bind. bind checks ten child IDs in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. The root must
 * be a RelativeLayout, because it is cast both for rootView and for layoutContainer.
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
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentSchoolDegreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final LinearLayout llBranchesContainer;

  @NonNull
  public final LinearLayout llDegreeContainer;

  @NonNull
  public final LinearLayout llMainBranches;

  @NonNull
  public final LinearLayout llMainDegree;

  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final TextView tvTitleBranches;

  @NonNull
  public final TextView tvTitleDegree;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final TextView txtSubmit;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private FragmentSchoolDegreeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutContainer, @NonNull LinearLayout llBranchesContainer,
      @NonNull LinearLayout llDegreeContainer, @NonNull LinearLayout llMainBranches,
      @NonNull LinearLayout llMainDegree, @NonNull RelativeLayout rlNext,
      @NonNull ViewStub stubError, @NonNull TextView tvTitleBranches,
      @NonNull TextView tvTitleDegree, @NonNull TextView txtNoData, @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.llBranchesContainer = llBranchesContainer;
    this.llDegreeContainer = llDegreeContainer;
    this.llMainBranches = llMainBranches;
    this.llMainDegree = llMainDegree;
    this.rlNext = rlNext;
    this.stubError = stubError;
    this.tvTitleBranches = tvTitleBranches;
    this.tvTitleDegree = tvTitleDegree;
    this.txtNoData = txtNoData;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolDegreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so that the inflater returns the layout root rather than the
   * parent, which is what bind expects. Attaching is done afterwards with addView, so a true
   * attachToParent requires a non-null parent.
   */
  @NonNull
  public static FragmentSchoolDegreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_school_degree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolDegreeBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing view is reported, because the block exits at the first null. For
    // example, if both rl_next and txtSubmit are absent, id is R.id.rl_next when the break runs,
    // and the later lookups never execute.
    missingId: {
      // layoutContainer is the root itself, cast rather than looked up, so it and rootView are the
      // same object. Because this cast runs before any lookup, a root that is not a RelativeLayout
      // fails with ClassCastException before any missing ID can be reported.
      RelativeLayout layoutContainer = (RelativeLayout) rootView;

      id = R.id.ll_branches_container;
      LinearLayout llBranchesContainer = rootView.findViewById(R.id.ll_branches_container);
      if (llBranchesContainer == null) {
        break missingId;
      }

      id = R.id.ll_degree_container;
      LinearLayout llDegreeContainer = rootView.findViewById(R.id.ll_degree_container);
      if (llDegreeContainer == null) {
        break missingId;
      }

      id = R.id.ll_main_branches;
      LinearLayout llMainBranches = rootView.findViewById(R.id.ll_main_branches);
      if (llMainBranches == null) {
        break missingId;
      }

      id = R.id.ll_main_degree;
      LinearLayout llMainDegree = rootView.findViewById(R.id.ll_main_degree);
      if (llMainDegree == null) {
        break missingId;
      }

      id = R.id.rl_next;
      RelativeLayout rlNext = rootView.findViewById(R.id.rl_next);
      if (rlNext == null) {
        break missingId;
      }

      // A ViewStub replaces itself in its parent once it is inflated, so this lookup only succeeds
      // while the stub is still in the tree. Binding a tree after the stub has been inflated would
      // stop here with stub_error as the missing ID.
      id = R.id.stub_error;
      ViewStub stubError = rootView.findViewById(R.id.stub_error);
      if (stubError == null) {
        break missingId;
      }

      id = R.id.tv_title_branches;
      TextView tvTitleBranches = rootView.findViewById(R.id.tv_title_branches);
      if (tvTitleBranches == null) {
        break missingId;
      }

      id = R.id.tv_title_degree;
      TextView tvTitleDegree = rootView.findViewById(R.id.tv_title_degree);
      if (tvTitleDegree == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = rootView.findViewById(R.id.txtNoData);
      if (txtNoData == null) {
        break missingId;
      }

      id = R.id.txtSubmit;
      TextView txtSubmit = rootView.findViewById(R.id.txtSubmit);
      if (txtSubmit == null) {
        break missingId;
      }

      return new FragmentSchoolDegreeBinding((RelativeLayout) rootView, layoutContainer,
          llBranchesContainer, llDegreeContainer, llMainBranches, llMainDegree, rlNext, stubError,
          tvTitleBranches, tvTitleDegree, txtNoData, txtSubmit);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // ID in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
