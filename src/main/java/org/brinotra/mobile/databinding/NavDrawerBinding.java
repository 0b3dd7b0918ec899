/*
 * Binds the nav_drawer layout: a LinearLayout root containing an ExpandableListView. bind looks up
 * navList by id and exposes the root a second time as navdrawer. The binding is built only when
 * navList is found; otherwise a NullPointerException names the missing id.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class NavDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView navList;

  /**
   * Not a child view: bind assigns the root itself here, so navdrawer, rootView and getRoot() are
   * one object.
   */
  @NonNull
  public final LinearLayout navdrawer;

  private NavDrawerBinding(@NonNull LinearLayout rootView, @NonNull ExpandableListView navList,
      @NonNull LinearLayout navdrawer) {
    this.rootView = rootView;
    this.navList = navList;
    this.navdrawer = navdrawer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navList;
      // If a view with id navList exists but is not an ExpandableListView, this assignment throws
      // ClassCastException instead of taking the missing-id path.
      ExpandableListView navList = rootView.findViewById(id);
      if (navList == null) {
        break missingId;
      }

      LinearLayout navdrawer = (LinearLayout) rootView;

      return new NavDrawerBinding((LinearLayout) rootView, navList, navdrawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
