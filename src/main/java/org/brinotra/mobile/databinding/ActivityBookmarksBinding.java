/*
 * Gives typed access to the views of the activity_bookmarks layout, whose root is a LinearLayout.
 * inflate builds the tree and delegates to bind, and bind also works on a tree inflated elsewhere.
 * bind checks each required id in turn and either returns a complete binding or throws, naming the
 * first id it could not find.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.Utils.widgets.CustomTextView;

public final class ActivityBookmarksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout llDynamicButtons;

  /**
   * Same object as the one getRoot returns; bind takes it by casting the root instead of by id
   * lookup.
   */
  @NonNull
  public final LinearLayout llParentBookmark;

  @NonNull
  public final RecyclerView rvBookmarks;

  /**
   * Refers to the stub; after inflation the stub removes itself from the hierarchy, so its
   * inflated views are not reached through here.
   */
  @NonNull
  public final ViewStub stubErrorLayout;

  @NonNull
  public final Toolbar toolbarBookmarks;

  @NonNull
  public final CustomTextView tvBookmarksHeader;

  @NonNull
  public final CustomTextView tvNoBookmarks;

  private ActivityBookmarksBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout llDynamicButtons, @NonNull LinearLayout llParentBookmark,
      @NonNull RecyclerView rvBookmarks, @NonNull ViewStub stubErrorLayout,
      @NonNull Toolbar toolbarBookmarks, @NonNull CustomTextView tvBookmarksHeader,
      @NonNull CustomTextView tvNoBookmarks) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.llDynamicButtons = llDynamicButtons;
    this.llParentBookmark = llParentBookmark;
    this.rvBookmarks = rvBookmarks;
    this.stubErrorLayout = stubErrorLayout;
    this.toolbarBookmarks = toolbarBookmarks;
    this.tvBookmarksHeader = tvBookmarksHeader;
    this.tvNoBookmarks = tvNoBookmarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes this return the layout root; a non-null parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.activity_bookmarks, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookmarksBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path with the id of the first missing view.
    int id;
    // Lookups follow field order and the first null ends the block with id kept for the message.
    // For example, if both rv_bookmarks and tv_noBookmarks are absent, only rv_bookmarks is named.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.ll_dynamicButtons;
      LinearLayout llDynamicButtons = rootView.findViewById(id);
      if (llDynamicButtons == null) {
        break missingId;
      }

      // Happens after appbar and ll_dynamicButtons are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout llParentBookmark = (LinearLayout) rootView;

      id = R.id.rv_bookmarks;
      RecyclerView rvBookmarks = rootView.findViewById(id);
      if (rvBookmarks == null) {
        break missingId;
      }

      id = R.id.stub_error_layout;
      ViewStub stubErrorLayout = rootView.findViewById(id);
      if (stubErrorLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_bookmarks;
      Toolbar toolbarBookmarks = rootView.findViewById(id);
      if (toolbarBookmarks == null) {
        break missingId;
      }

      id = R.id.tv_bookmarks_header;
      CustomTextView tvBookmarksHeader = rootView.findViewById(id);
      if (tvBookmarksHeader == null) {
        break missingId;
      }

      id = R.id.tv_noBookmarks;
      CustomTextView tvNoBookmarks = rootView.findViewById(id);
      if (tvNoBookmarks == null) {
        break missingId;
      }

      return new ActivityBookmarksBinding((LinearLayout) rootView, appbar, llDynamicButtons,
          llParentBookmark, rvBookmarks, stubErrorLayout, toolbarBookmarks, tvBookmarksHeader,
          tvNoBookmarks);
    }
    // getResourceName maps the failed id to its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
