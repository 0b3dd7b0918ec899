/*
 * Wraps the views of the exam and country interest screen: a toolbar holding a title and a reset
 * text, plus a FrameLayout used as a fragment container. Either inflate method builds the layout
 * and passes its root to bind. bind looks up the five children in order and builds an instance
 * only when all are found; otherwise it throws an exception naming the first missing id.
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

/**
 * Every public field is non-null once an instance exists, because the private constructor is
 * reached only after each lookup in bind succeeds.
 */
public final class ActivityExamCountryIntrestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar examcountryinterestToolbar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView reset;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout toolbarlayout;

  private ActivityExamCountryIntrestBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar examcountryinterestToolbar, @NonNull FrameLayout fragmentContainer,
      @NonNull TextView reset, @NonNull TextView toolbarTitle,
      @NonNull RelativeLayout toolbarlayout) {
    this.rootView = rootView;
    this.examcountryinterestToolbar = examcountryinterestToolbar;
    this.fragmentContainer = fragmentContainer;
    this.reset = reset;
    this.toolbarTitle = toolbarTitle;
    this.toolbarlayout = toolbarlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamCountryIntrestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no parent-derived layout params; the
    // caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamCountryIntrestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the root is always the inflated layout
    // itself; when attachment is wanted it is added below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_exam_country_intrest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamCountryIntrestBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup the code breaks out of this labeled block, and id still holds the id that
    // failed, which the error path reports.
    missingId: {
      id = R.id.examcountryinterest_toolbar;
      Toolbar examcountryinterestToolbar = rootView.findViewById(id);
      if (examcountryinterestToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      // The ids here are mixed case, such as toolbarTitle next to examcountryinterest_toolbar;
      // each lookup must match the id spelled exactly as the layout declares it.
      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      RelativeLayout toolbarlayout = rootView.findViewById(id);
      if (toolbarlayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise it throws
      // ClassCastException even though all children were found.
      return new ActivityExamCountryIntrestBinding((RelativeLayout) rootView,
          examcountryinterestToolbar, fragmentContainer, reset, toolbarTitle, toolbarlayout);
    }
    // The message holds the resource name of the first missing view, for example the reset entry
    // when only that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
