/*
 * Gives typed access to the views of the activity_qna_user layout. inflate creates the tree and
 * passes it to bind, which checks seven child IDs in order and uses the root itself as
 * expertParent. It builds the binding only once all are found, and otherwise throws naming the
 * first missing ID.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.TintableImageView;

public final class ActivityQnaUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The root view itself, not a descendant, so getRoot returns the same object.
   */
  @NonNull
  public final RelativeLayout expertParent;

  /**
   * findViewById's result is cast to TintableImageView on assignment, so a view of another class
   * under image_cross throws ClassCastException in bind.
   */
  @NonNull
  public final TintableImageView imageCross;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityQnaUserBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout expertParent,
      @NonNull TintableImageView imageCross, @NonNull ProgressBar progressBar,
      @NonNull ViewStub stubErrorLayout, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.expertParent = expertParent;
    this.imageCross = imageCross;
    this.progressBar = progressBar;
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
  public static ActivityQnaUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQnaUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root rather than parent. parent only
    // shapes the layout parameters, and it must be non-null when attachToParent is true because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_qna_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQnaUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // This cast runs after the app_bar and coordinator_layout checks, so a root missing app_bar
      // reports that ID even if the root is not a RelativeLayout. With both present, a wrong root
      // type throws ClassCastException here, before image_cross is checked.
      RelativeLayout expertParent = (RelativeLayout) rootView;

      id = R.id.image_cross;
      TintableImageView imageCross = rootView.findViewById(id);
      if (imageCross == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stub_error_layout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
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

      return new ActivityQnaUserBinding((RelativeLayout) rootView, appBar, coordinatorLayout,
          expertParent, imageCross, progressBar, stubErrorLayout, toolbar, toolbarTitle);
    }
    // id holds the lookup that failed, which is the first missing one in order. getResourceName
    // converts it to a readable name for the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
