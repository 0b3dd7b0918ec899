/*
 * Inflates activity_layout_bookmark under a LinearLayout root and binds five views inside it: an
 * AppBarLayout, a RecyclerView, a Toolbar, a TextView and a RelativeLayout. bind checks them in a
 * fixed order, throws on the first missing ID, and reaches the private constructor only when all
 * five are found.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.brinotra.mobile.R;

public final class ActivityLayoutBookmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Bound without an adapter or layout manager; the RecyclerView shows no items until both are set
   * on it.
   */
  @NonNull
  public final RecyclerView listViewBookmark;

  @NonNull
  public final Toolbar toolbarBookmark;

  /**
   * R.id.toolbarTitle is also looked up in the insight layout. Each bind searches only its own
   * tree, so the two bindings never pick up each other's view.
   */
  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout toolbarlayout;

  private ActivityLayoutBookmarkBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RecyclerView listViewBookmark,
      @NonNull Toolbar toolbarBookmark, @NonNull TextView toolbarTitle,
      @NonNull RelativeLayout toolbarlayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.listViewBookmark = listViewBookmark;
    this.toolbarBookmark = toolbarBookmark;
    this.toolbarTitle = toolbarTitle;
    this.toolbarlayout = toolbarlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_layout_bookmark, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutBookmarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.list_view_bookmark;
      RecyclerView listViewBookmark = rootView.findViewById(id);
      if (listViewBookmark == null) {
        break missingId;
      }

      id = R.id.toolbar_bookmark;
      Toolbar toolbarBookmark = rootView.findViewById(id);
      if (toolbarBookmark == null) {
        break missingId;
      }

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

      return new ActivityLayoutBookmarkBinding((LinearLayout) rootView, appbar, listViewBookmark,
          toolbarBookmark, toolbarTitle, toolbarlayout);
    }
    // Example: if toolbar_bookmark is absent, appbar and list_view_bookmark have already matched,
    // id holds R.id.toolbar_bookmark, and that resource's name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
