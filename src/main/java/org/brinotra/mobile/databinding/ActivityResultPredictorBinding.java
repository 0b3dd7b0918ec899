/*
 * Gives typed access to nine views inside the activity_result_predictor layout, along with the
 * root that getRoot returns. The inflate methods inflate the layout and delegate to bind, and bind
 * accepts any already inflated view of that layout. No field is the root itself; all nine come
 * from findViewById, and the root is cast to RelativeLayout only when the object is built. The
 * constructor runs only after every lookup succeeds, so each public field is non-null.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.brinotra.mobile.R;

public final class ActivityResultPredictorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView naToolMsg;

  @NonNull
  public final Button resultPredictorButton;

  @NonNull
  public final TextView resultToolbarTitle;

  @NonNull
  public final RelativeLayout resultToolbarlayout;

  @NonNull
  public final Toolbar resultpredictorToolbar;

  /**
   * This is found by ID like the others, not taken from rootView. It is a different view from the
   * root unless the root itself carries the rootLayout ID, since findViewById also checks the view
   * it is called on.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ViewStub stubRpError;

  private ActivityResultPredictorBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView naToolMsg, @NonNull Button resultPredictorButton,
      @NonNull TextView resultToolbarTitle, @NonNull RelativeLayout resultToolbarlayout,
      @NonNull Toolbar resultpredictorToolbar, @NonNull RelativeLayout rootLayout,
      @NonNull ViewStub stubRpError) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.naToolMsg = naToolMsg;
    this.resultPredictorButton = resultPredictorButton;
    this.resultToolbarTitle = resultToolbarTitle;
    this.resultToolbarlayout = resultToolbarlayout;
    this.resultpredictorToolbar = resultpredictorToolbar;
    this.rootLayout = rootLayout;
    this.stubRpError = stubRpError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultPredictorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultPredictorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so inflate hands back the new root rather than the parent.
    // Attaching is done by addView afterwards, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_result_predictor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultPredictorBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id receives the ID being looked up. Breaking out of this labelled block
    // therefore leaves the failing ID in id, and no later lookup runs.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.naToolMsg;
      TextView naToolMsg = rootView.findViewById(id);
      if (naToolMsg == null) {
        break missingId;
      }

      id = R.id.result_predictor_button;
      Button resultPredictorButton = rootView.findViewById(id);
      if (resultPredictorButton == null) {
        break missingId;
      }

      id = R.id.result_toolbarTitle;
      TextView resultToolbarTitle = rootView.findViewById(id);
      if (resultToolbarTitle == null) {
        break missingId;
      }

      id = R.id.result_toolbarlayout;
      RelativeLayout resultToolbarlayout = rootView.findViewById(id);
      if (resultToolbarlayout == null) {
        break missingId;
      }

      id = R.id.resultpredictor_toolbar;
      Toolbar resultpredictorToolbar = rootView.findViewById(id);
      if (resultpredictorToolbar == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.stub_rp_error;
      ViewStub stubRpError = rootView.findViewById(id);
      if (stubRpError == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups pass. A root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityResultPredictorBinding((RelativeLayout) rootView, appbar, coordinator,
          naToolMsg, resultPredictorButton, resultToolbarTitle, resultToolbarlayout,
          resultpredictorToolbar, rootLayout, stubRpError);
    }
    // This line is reached only when a lookup returned null. For a layout lacking naToolMsg, the
    // message becomes "Missing required view with ID: " plus a name of the form
    // package:id/naToolMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
