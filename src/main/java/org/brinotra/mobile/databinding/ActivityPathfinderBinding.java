/*
 * Binds the path tool screen layout, whose root is a RelativeLayout, to typed fields for its
 * toolbar, button, message text, containers and error stub. inflate creates the tree and passes
 * its root to bind. bind looks up all eight children by ID in a fixed order and throws on the
 * first null. Unlike some sibling layouts, no field here is the root itself; getRoot() is the only
 * handle on it.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

/**
 * Activity's View Binding
 */
public final class ActivityPathfinderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAnalyze;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView naToolMsg;

  @NonNull
  public final TextView pathToolbarTitle;

  @NonNull
  public final RelativeLayout pathToolbarlayout;

  @NonNull
  public final Toolbar pathfinderToolbar;

  /**
   * Found by ID like every other field, so despite its name it is a FrameLayout inside the tree,
   * not the RelativeLayout returned by getRoot().
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Held as the unexpanded stub; once it is inflated, the stub leaves the hierarchy, so this
   * reference no longer points to a view in the tree.
   */
  @NonNull
  public final ViewStub stubError;

  private ActivityPathfinderBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAnalyze,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView naToolMsg,
      @NonNull TextView pathToolbarTitle, @NonNull RelativeLayout pathToolbarlayout,
      @NonNull Toolbar pathfinderToolbar, @NonNull FrameLayout rootLayout,
      @NonNull ViewStub stubError) {
    this.rootView = rootView;
    this.btnAnalyze = btnAnalyze;
    this.coordinatorLayout = coordinatorLayout;
    this.naToolMsg = naToolMsg;
    this.pathToolbarTitle = pathToolbarTitle;
    this.pathToolbarlayout = pathToolbarlayout;
    this.pathfinderToolbar = pathfinderToolbar;
    this.rootLayout = rootLayout;
    this.stubError = stubError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPathfinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPathfinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflated root, not the parent, comes back. The parent, if any, lends layout
    // parameters; attaching it is a separate step that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pathfinder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPathfinderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code. Since id is
    // updated before each search, it always names the view that was missing when control leaves
    // early.
    missingId: {
      id = R.id.btnAnalyze;
      Button btnAnalyze = rootView.findViewById(id);
      if (btnAnalyze == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.naToolMsg;
      TextView naToolMsg = rootView.findViewById(id);
      if (naToolMsg == null) {
        break missingId;
      }

      id = R.id.path_toolbarTitle;
      TextView pathToolbarTitle = rootView.findViewById(id);
      if (pathToolbarTitle == null) {
        break missingId;
      }

      id = R.id.path_toolbarlayout;
      RelativeLayout pathToolbarlayout = rootView.findViewById(id);
      if (pathToolbarlayout == null) {
        break missingId;
      }

      id = R.id.pathfinder_toolbar;
      Toolbar pathfinderToolbar = rootView.findViewById(id);
      if (pathfinderToolbar == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      FrameLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.stubError;
      ViewStub stubError = rootView.findViewById(id);
      if (stubError == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the root cast fails with
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityPathfinderBinding((RelativeLayout) rootView, btnAnalyze,
          coordinatorLayout, naToolMsg, pathToolbarTitle, pathToolbarlayout, pathfinderToolbar,
          rootLayout, stubError);
    }
    // Maps the numeric ID to its resource name so the exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
