/*
 * Wraps the activity_college_predictor layout in final, typed references to ten of its views.
 * Either inflate overload builds the view tree and passes it to bind. bind looks up each required
 * id in a fixed order and either returns the finished binding or throws for the first id it cannot
 * find. bind can also be called directly on a tree inflated elsewhere, as long as its root is a
 * RelativeLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityCollegePredictorBinding implements ViewBinding {
  /**
   * The root of the bound tree, and the same object as dataNavView, because bind fills both from
   * the view it is given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar cpToolbar;

  @NonNull
  public final TextView cpToolbarTitle;

  @NonNull
  public final RelativeLayout cpToolbarlayout;

  /**
   * Not found by id: bind assigns the root view itself to this field.
   */
  @NonNull
  public final RelativeLayout dataNavView;

  @NonNull
  public final TextView notRecord;

  @NonNull
  public final LinearLayout predictNow;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Still refers to the stub after the stub is inflated; the inflated view has to be taken from
   * the stub's own inflate result.
   */
  @NonNull
  public final ViewStub stubError;

  @NonNull
  public final TextView txtChance;

  @NonNull
  public final TextView txtPredict;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked for null.
   */
  private ActivityCollegePredictorBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar cpToolbar, @NonNull TextView cpToolbarTitle,
      @NonNull RelativeLayout cpToolbarlayout, @NonNull RelativeLayout dataNavView,
      @NonNull TextView notRecord, @NonNull LinearLayout predictNow,
      @NonNull RelativeLayout rootLayout, @NonNull ViewStub stubError, @NonNull TextView txtChance,
      @NonNull TextView txtPredict) {
    this.rootView = rootView;
    this.cpToolbar = cpToolbar;
    this.cpToolbarTitle = cpToolbarTitle;
    this.cpToolbarlayout = cpToolbarlayout;
    this.dataNavView = dataNavView;
    this.notRecord = notRecord;
    this.predictNow = predictNow;
    this.rootLayout = rootLayout;
    this.stubError = stubError;
    this.txtChance = txtChance;
    this.txtPredict = txtPredict;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollegePredictorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollegePredictorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it. Attaching is left
    // to the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_college_predictor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the exception is thrown after the root is
    // already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCollegePredictorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the first id that was
    // not found; if notRecord and txtChance are both absent, only notRecord is reported.
    missingId: {
      id = R.id.cp_toolbar;
      // findViewById searches the root and all its descendants. A view with this id but of another
      // type fails the cast with a ClassCastException instead of the missing-view message.
      Toolbar cpToolbar = (Toolbar) rootView.findViewById(id);
      if (cpToolbar == null) {
        break missingId;
      }

      id = R.id.cp_toolbarTitle;
      TextView cpToolbarTitle = (TextView) rootView.findViewById(id);
      if (cpToolbarTitle == null) {
        break missingId;
      }

      id = R.id.cp_toolbarlayout;
      RelativeLayout cpToolbarlayout = (RelativeLayout) rootView.findViewById(id);
      if (cpToolbarlayout == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws a ClassCastException before the
      // remaining ids are checked.
      RelativeLayout dataNavView = (RelativeLayout) rootView;

      id = R.id.notRecord;
      TextView notRecord = (TextView) rootView.findViewById(id);
      if (notRecord == null) {
        break missingId;
      }

      id = R.id.predictNow;
      LinearLayout predictNow = (LinearLayout) rootView.findViewById(id);
      if (predictNow == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      // findViewById also matches the root itself, so this is the same object as getRoot() when
      // the root carries the rootLayout id.
      RelativeLayout rootLayout = (RelativeLayout) rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.stub_error;
      ViewStub stubError = (ViewStub) rootView.findViewById(id);
      if (stubError == null) {
        break missingId;
      }

      id = R.id.txtChance;
      TextView txtChance = (TextView) rootView.findViewById(id);
      if (txtChance == null) {
        break missingId;
      }

      id = R.id.txtPredict;
      TextView txtPredict = (TextView) rootView.findViewById(id);
      if (txtPredict == null) {
        break missingId;
      }

      // Reached only after all nine lookups have succeeded.
      return new ActivityCollegePredictorBinding((RelativeLayout) rootView, cpToolbar,
          cpToolbarTitle, cpToolbarlayout, dataNavView, notRecord, predictNow, rootLayout,
          stubError, txtChance, txtPredict);
    }
    // Resolves the numeric id to its resource name so the exception names the view, for example
    // "org.brinotra.mobile:id/notRecord".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
