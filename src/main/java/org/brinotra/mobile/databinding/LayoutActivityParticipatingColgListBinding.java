/*
 * Binds a layout whose root is a RelativeLayout and exposes its progress bar, RecyclerView,
 * toolbar, toolbar title, an error ViewStub and an included header as typed, non-null fields. The
 * inflate overloads inflate R.layout.layout_activity_participating_colg_list and pass the root to
 * bind, which checks six ids in order and throws on the first one missing. The included header is
 * wrapped in its own ListViewHeaderBinding, so callers reach its children through that nested
 * object. The root is exposed twice, once through getRoot and once as the public rootLayout field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutActivityParticipatingColgListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding, not a raw View; bind builds it from the view found under
   * layout_state_dropdown.
   */
  @NonNull
  public final ListViewHeaderBinding layoutStateDropdown;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; it is taken from the root by a cast with no id lookup, so it needs no
   * null check.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Toolbar screenToolbar;

  @NonNull
  public final TextView screenToolbarTitle;

  /**
   * A ViewStub placeholder: once it is inflated it removes itself from the hierarchy, so after
   * that this reference no longer points at a view in the layout.
   */
  @NonNull
  public final ViewStub stubErrorLayout;

  private LayoutActivityParticipatingColgListBinding(@NonNull RelativeLayout rootView,
      @NonNull ListViewHeaderBinding layoutStateDropdown, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rootLayout,
      @NonNull Toolbar screenToolbar, @NonNull TextView screenToolbarTitle,
      @NonNull ViewStub stubErrorLayout) {
    this.rootView = rootView;
    this.layoutStateDropdown = layoutStateDropdown;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.screenToolbar = screenToolbar;
    this.screenToolbarTitle = screenToolbarTitle;
    this.stubErrorLayout = stubErrorLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityParticipatingColgListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityParticipatingColgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_activity_participating_colg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityParticipatingColgListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.layout_state_dropdown;
      View layoutStateDropdown = rootView.findViewById(id);
      if (layoutStateDropdown == null) {
        break missingId;
      }
      // Runs only after the header view was found, so ListViewHeaderBinding.bind never receives
      // null from this call.
      ListViewHeaderBinding binding_layoutStateDropdown = ListViewHeaderBinding.bind(layoutStateDropdown);

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast sits between the recyclerView and screen_toolbar lookups, so a root that is not
      // a RelativeLayout throws ClassCastException before the remaining ids are checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.screen_toolbar;
      Toolbar screenToolbar = rootView.findViewById(id);
      if (screenToolbar == null) {
        break missingId;
      }

      id = R.id.screen_toolbar_title;
      TextView screenToolbarTitle = rootView.findViewById(id);
      if (screenToolbarTitle == null) {
        break missingId;
      }

      id = R.id.stub_error_layout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      return new LayoutActivityParticipatingColgListBinding((RelativeLayout) rootView,
          binding_layoutStateDropdown, progressBar, recyclerView, rootLayout, screenToolbar,
          screenToolbarTitle, stubErrorLayout);
    }
    // Reached only through a break, so id is always the id of the lookup that returned null, for
    // example the recyclerView id if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
