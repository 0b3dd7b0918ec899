/*
 * Gives typed access to the activity_college_maps layout: a LinearLayout, a toolbar, a
 * RecyclerView and a title text view under a FrameLayout root. inflate creates the tree and passes
 * the root to bind. bind finds all four children by id and throws naming the first one that is
 * missing.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityCollegeMapsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutLocTypes;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final RecyclerView recyclerViewPlaces;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityCollegeMapsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutLocTypes, @NonNull Toolbar mainToolbar,
      @NonNull RecyclerView recyclerViewPlaces, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.layoutLocTypes = layoutLocTypes;
    this.mainToolbar = mainToolbar;
    this.recyclerViewPlaces = recyclerViewPlaces;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollegeMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollegeMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only gives the root layout params; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_college_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollegeMapsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // id is set before each lookup so the exception after this block names the view that was not
    // found.
    missingId: {
      id = R.id.layout_loc_types;
      LinearLayout layoutLocTypes = rootView.findViewById(R.id.layout_loc_types);
      if (layoutLocTypes == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = rootView.findViewById(R.id.main_toolbar);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView_places;
      RecyclerView recyclerViewPlaces = rootView.findViewById(R.id.recyclerView_places);
      if (recyclerViewPlaces == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(R.id.toolbarTitle);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new ActivityCollegeMapsBinding((FrameLayout) rootView, layoutLocTypes, mainToolbar,
          recyclerViewPlaces, toolbarTitle);
    }
    // Only a break reaches this line; the message uses the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
