/*
 * Gives typed access to the activity_syllabus layout, whose root is a LinearLayout: an app bar, a
 * toolbar, an expandable list and an error stub. inflate inflates the layout and passes its root
 * to bind, which looks up the four views by id and then either builds the binding or throws a
 * NullPointerException naming the first id that was not found. bind can also wrap a root that was
 * inflated elsewhere.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.brinotra.mobile.R;

public final class ActivitySyllabusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ExpandableListView expSyllabus;

  /**
   * Points at the stub itself; once the stub is inflated it leaves the hierarchy, but this
   * reference remains.
   */
  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final Toolbar toolbarSyllabus;

  private ActivitySyllabusBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ExpandableListView expSyllabus, @NonNull ViewStub stubErrorLayout,
      @NonNull Toolbar toolbarSyllabus) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.expSyllabus = expSyllabus;
    this.stubErrorLayout = stubErrorLayout;
    this.toolbarSyllabus = toolbarSyllabus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyllabusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyllabusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so a given parent only supplies layout params; the addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_syllabus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyllabusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // The order is appbar, list, stub, toolbar, and the first null ends the block, so later views
    // go unchecked.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.exp_syllabus;
      ExpandableListView expSyllabus = rootView.findViewById(id);
      if (expSyllabus == null) {
        break missingId;
      }

      id = R.id.stub_error_layout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_syllabus;
      Toolbar toolbarSyllabus = rootView.findViewById(id);
      if (toolbarSyllabus == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has passed, so a root of another type throws
      // ClassCastException here.
      return new ActivitySyllabusBinding((LinearLayout) rootView, appbar, expSyllabus,
          stubErrorLayout, toolbarSyllabus);
    }
    // Turns the remembered id into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
