/*
 * Maps the layout_activity_college_predictor layout onto typed fields: the root container, a
 * coordinator layout, an error-layout stub, and a toolbar with its title. bind treats the root
 * itself as the container and searches for the other four views in order. The holder is built only
 * when all four lookups return non-null. Otherwise an exception reports the first missing ID.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutActivityCollegePredictorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView. bind fills it by casting the root, not by searching the tree.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final Toolbar toolbarColgPredictor;

  @NonNull
  public final TextView toolbarTitleColgPredictor;

  private LayoutActivityCollegePredictorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ViewStub stubErrorLayout, @NonNull Toolbar toolbarColgPredictor,
      @NonNull TextView toolbarTitleColgPredictor) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.stubErrorLayout = stubErrorLayout;
    this.toolbarColgPredictor = toolbarColgPredictor;
    this.toolbarTitleColgPredictor = toolbarTitleColgPredictor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityCollegePredictorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityCollegePredictorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own RelativeLayout root. Both
    // rootView and container are built from that root.
    View root = inflater.inflate(R.layout.layout_activity_college_predictor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityCollegePredictorBinding bind(@NonNull View rootView) {
    int id;
    // Each searched view updates id before its check. A missing stub_error_layout, for instance,
    // leaves id on that stub, and the toolbar views are never searched.
    missingId: {
      // Runs before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // at once. id is not read on that path, since no break can come before the first assignment.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // A ViewStub leaves the tree once inflated. Binding must therefore happen before the stub is
      // used, or this step breaks out.
      id = R.id.stub_error_layout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_colg_predictor;
      Toolbar toolbarColgPredictor = rootView.findViewById(id);
      if (toolbarColgPredictor == null) {
        break missingId;
      }

      id = R.id.toolbar_title_colg_predictor;
      TextView toolbarTitleColgPredictor = rootView.findViewById(id);
      if (toolbarTitleColgPredictor == null) {
        break missingId;
      }

      return new LayoutActivityCollegePredictorBinding((RelativeLayout) rootView, container,
          coordinatorLayout, stubErrorLayout, toolbarColgPredictor, toolbarTitleColgPredictor);
    }
    // Reached only through a break. The resource name of id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
