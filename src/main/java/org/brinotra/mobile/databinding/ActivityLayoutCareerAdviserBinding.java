/*
 * Inflates activity_layout_career_adviser under a RelativeLayout root and binds four views: a
 * Toolbar, a TextView, a FrameLayout and a nested RelativeLayout. bind checks them in a fixed
 * order and builds the binding only when all are present. Otherwise it throws with the name of the
 * absent ID.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityLayoutCareerAdviserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar advisorToolbar;

  @NonNull
  public final TextView caToolbarTitle;

  /**
   * This class only holds the reference and adds no children; any content beyond what the layout
   * declares must come from callers.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A second RelativeLayout inside the tree, distinct from the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Private; bind is its only caller and passes only views that were found.
   */
  private ActivityLayoutCareerAdviserBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar advisorToolbar, @NonNull TextView caToolbarTitle,
      @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.advisorToolbar = advisorToolbar;
    this.caToolbarTitle = caToolbarTitle;
    this.fragmentContainer = fragmentContainer;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutCareerAdviserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutCareerAdviserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout root and not the parent; the parent is used
    // only to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_layout_career_adviser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutCareerAdviserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides which failure is reported: if both ca_toolbarTitle and toolbarLayout
    // are missing, the break fires at ca_toolbarTitle.
    missingId: {
      id = R.id.advisor_toolbar;
      Toolbar advisorToolbar = rootView.findViewById(id);
      if (advisorToolbar == null) {
        break missingId;
      }

      id = R.id.ca_toolbarTitle;
      TextView caToolbarTitle = rootView.findViewById(id);
      if (caToolbarTitle == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new ActivityLayoutCareerAdviserBinding((RelativeLayout) rootView, advisorToolbar,
          caToolbarTitle, fragmentContainer, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
