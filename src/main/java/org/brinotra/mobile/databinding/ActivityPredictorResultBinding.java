/*
 * Binds the activity_predictor_result layout, whose root must be a CoordinatorLayout, to four
 * typed view fields. Calls run in the order inflate, then bind, then the private constructor. bind
 * resolves the four IDs in order and stops with a NullPointerException at the first one that is
 * missing. The result only holds references and has no behaviour beyond getRoot.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.brinotra.mobile.R;

public final class ActivityPredictorResultBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Toolbar predResultToolbar;

  @NonNull
  public final TextView predResultToolbarTitle;

  @NonNull
  public final RelativeLayout predResultToolbarlayout;

  /**
   * Only bind calls this, after all four lookups have returned non-null views.
   */
  private ActivityPredictorResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Toolbar predResultToolbar,
      @NonNull TextView predResultToolbarTitle, @NonNull RelativeLayout predResultToolbarlayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.predResultToolbar = predResultToolbar;
    this.predResultToolbarTitle = predResultToolbarTitle;
    this.predResultToolbarlayout = predResultToolbarlayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPredictorResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPredictorResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so the returned binding wraps the
    // layout root and never the parent. attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_predictor_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPredictorResultBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being looked up, so a break leaves it naming the view that
    // was missing.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.predResult_toolbar;
      Toolbar predResultToolbar = rootView.findViewById(id);
      if (predResultToolbar == null) {
        break missingId;
      }

      id = R.id.predResult_toolbarTitle;
      TextView predResultToolbarTitle = rootView.findViewById(id);
      if (predResultToolbarTitle == null) {
        break missingId;
      }

      id = R.id.predResult_toolbarlayout;
      RelativeLayout predResultToolbarlayout = rootView.findViewById(id);
      if (predResultToolbarlayout == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout; a root of any other type throws ClassCastException
      // here.
      return new ActivityPredictorResultBinding((CoordinatorLayout) rootView, appbar,
          predResultToolbar, predResultToolbarTitle, predResultToolbarlayout);
    }
    // The message reads like "Missing required view with ID: package:id/appbar" when appbar is the
    // first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
