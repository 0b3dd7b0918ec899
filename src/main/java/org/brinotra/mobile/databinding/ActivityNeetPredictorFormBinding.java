/*
 * Binds the activity_neet_predictor_form layout, a RelativeLayout root with a next button, an
 * inner layout and a toolbar block, into one object with typed final fields. inflate builds the
 * tree and bind resolves each required child in order. The private constructor runs only after
 * every lookup has succeeded. The root is stored twice, as rootView and as dataNavView.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityNeetPredictorFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Refers to the root view itself, taken by cast rather than by lookup, because the root carries
   * this ID.
   */
  @NonNull
  public final RelativeLayout dataNavView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final RelativeLayout toolBarlayout;

  private ActivityNeetPredictorFormBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull RelativeLayout dataNavView, @NonNull RelativeLayout rootLayout,
      @NonNull Toolbar toolBar, @NonNull TextView toolBarTitle,
      @NonNull RelativeLayout toolBarlayout) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.dataNavView = dataNavView;
    this.rootLayout = rootLayout;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
    this.toolBarlayout = toolBarlayout;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNeetPredictorFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no container, leaving the root detached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNeetPredictorFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is needed here only for layout parameters, and the explicit addView attaches the root
    // afterwards. A null parent together with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.activity_neet_predictor_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNeetPredictorFormBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so a break leaves it pointing at the missing view.
    // The checks stop at the first null.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // The root is cast after btnNext is checked. A missing btnNext is therefore reported before
      // a root of the wrong type raises ClassCastException.
      RelativeLayout dataNavView = (RelativeLayout) rootView;

      id = R.id.rootLayout;
      RelativeLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = rootView.findViewById(id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.toolBarlayout;
      RelativeLayout toolBarlayout = rootView.findViewById(id);
      if (toolBarlayout == null) {
        break missingId;
      }

      return new ActivityNeetPredictorFormBinding((RelativeLayout) rootView, btnNext, dataNavView,
          rootLayout, toolBar, toolBarTitle, toolBarlayout);
    }
    // Produces the package:id/name form of the failing ID. For example, a missing rootLayout gives
    // "Missing required view with ID: <package>:id/rootLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
