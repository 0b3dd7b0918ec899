/*
 * Gives typed access to R.layout.layout_school_idp_search: a CoordinatorLayout root holding a
 * bottomSheet RelativeLayout, an apply Button, a filter EditText and a RecyclerView. inflate
 * builds the tree detached, optionally adds it to a parent, and hands it to bind. bind resolves
 * the four children in a fixed order and throws naming the first one it cannot find.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutSchoolIdpSearchBinding implements ViewBinding {
  /**
   * The root is a CoordinatorLayout rather than a plain View, so getRoot lets callers use it as
   * that type without casting.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final EditText etFilter;

  @NonNull
  public final RecyclerView rvList;

  private LayoutSchoolIdpSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout bottomSheet, @NonNull Button btnApply, @NonNull EditText etFilter,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnApply = btnApply;
    this.etFilter = etFilter;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSchoolIdpSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSchoolIdpSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps root as the CoordinatorLayout itself. parent is used
    // only for layout params.
    View root = inflater.inflate(R.layout.layout_school_idp_search, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSchoolIdpSearchBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    // id always holds the id being searched. If bottom_sheet and btnApply resolve but et_filter
    // does not, the exception names et_filter and rv_list is never looked up.
    missingId: {
      id = R.id.bottom_sheet;
      RelativeLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btnApply;
      Button btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.et_filter;
      EditText etFilter = rootView.findViewById(id);
      if (etFilter == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires rootView to be the CoordinatorLayout root of this layout. Any other view
      // type fails here with ClassCastException after all lookups succeed.
      return new LayoutSchoolIdpSearchBinding((CoordinatorLayout) rootView, bottomSheet, btnApply,
          etFilter, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
