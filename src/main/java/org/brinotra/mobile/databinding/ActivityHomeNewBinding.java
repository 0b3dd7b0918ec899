/*
 * Binds the home screen layout, giving typed access to its toolbar, app bar, action icons, bottom
 * navigation, drawer, feed list, progress bar and an error ViewStub. Besides plain ID lookups,
 * bind passes the view with the navdrawer ID to NavDrawerBinding.bind and stores that nested
 * binding. It also stores the root itself as the parent field, with no lookup. Instances come from
 * inflate, which builds activity_home_new and calls bind, or from bind on an existing tree; the
 * first missing ID raises a NullPointerException carrying its resource name.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.brinotra.mobile.R;

public final class ActivityHomeNewBinding implements ViewBinding {
  /**
   * rootView and the parent field hold the same object, because bind passes the cast root for
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionChat;

  @NonNull
  public final ImageView actionSearch;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ProgressBar feedsProgressBar;

  @NonNull
  public final LinearLayout headerToolbarTitle;

  @NonNull
  public final LinearLayout layoutMenu;

  /**
   * Unlike the other fields, this holds the binding returned by NavDrawerBinding.bind rather than
   * a view.
   */
  @NonNull
  public final NavDrawerBinding navdrawer;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The reference is captured when bind runs. A ViewStub removes itself from its parent when
   * inflated, so binding a tree whose stub was already inflated would not find stub_home_error.
   */
  @NonNull
  public final ViewStub stubHomeError;

  @NonNull
  public final Toolbar toolbarHome;

  @NonNull
  public final LinearLayout toolbarlayout;

  private ActivityHomeNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionChat, @NonNull ImageView actionSearch,
      @NonNull AppBarLayout appbar, @NonNull BottomNavigationView bottomNav,
      @NonNull DrawerLayout drawerLayout, @NonNull ProgressBar feedsProgressBar,
      @NonNull LinearLayout headerToolbarTitle, @NonNull LinearLayout layoutMenu,
      @NonNull NavDrawerBinding navdrawer, @NonNull RelativeLayout parent,
      @NonNull RelativeLayout parentLayout, @NonNull RecyclerView recyclerView,
      @NonNull ViewStub stubHomeError, @NonNull Toolbar toolbarHome,
      @NonNull LinearLayout toolbarlayout) {
    this.rootView = rootView;
    this.actionChat = actionChat;
    this.actionSearch = actionSearch;
    this.appbar = appbar;
    this.bottomNav = bottomNav;
    this.drawerLayout = drawerLayout;
    this.feedsProgressBar = feedsProgressBar;
    this.headerToolbarTitle = headerToolbarTitle;
    this.layoutMenu = layoutMenu;
    this.navdrawer = navdrawer;
    this.parent = parent;
    this.parentLayout = parentLayout;
    this.recyclerView = recyclerView;
    this.stubHomeError = stubHomeError;
    this.toolbarHome = toolbarHome;
    this.toolbarlayout = toolbarlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached even when attaching is requested, and the root is added to
    // parent below; parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeNewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The order of checks here decides which ID is reported when several are missing; action_chat
    // is tried first.
    missingId: {
      id = R.id.action_chat;
      ImageView actionChat = rootView.findViewById(id);
      if (actionChat == null) {
        break missingId;
      }

      id = R.id.action_search;
      ImageView actionSearch = rootView.findViewById(id);
      if (actionSearch == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = rootView.findViewById(id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.feeds_progress_bar;
      ProgressBar feedsProgressBar = rootView.findViewById(id);
      if (feedsProgressBar == null) {
        break missingId;
      }

      id = R.id.headerToolbarTitle;
      LinearLayout headerToolbarTitle = rootView.findViewById(id);
      if (headerToolbarTitle == null) {
        break missingId;
      }

      id = R.id.layout_menu;
      LinearLayout layoutMenu = rootView.findViewById(id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.navdrawer;
      // The drawer is fetched as a plain View because only NavDrawerBinding.bind uses it. The null
      // check runs first, so that call never receives null.
      View navdrawer = rootView.findViewById(id);
      if (navdrawer == null) {
        break missingId;
      }
      // This call runs before the parentLayout through toolbarlayout lookups, so any exception it
      // throws surfaces before those views are checked.
      NavDrawerBinding binding_navdrawer = NavDrawerBinding.bind(navdrawer);

      // parent needs no null check because it is the root itself. A root that is not a
      // RelativeLayout throws ClassCastException here, before the remaining lookups.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.parentLayout;
      RelativeLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stub_home_error;
      // The lookup expects an uninflated ViewStub under stub_home_error, since inflation replaces
      // the stub with its layout.
      ViewStub stubHomeError = rootView.findViewById(id);
      if (stubHomeError == null) {
        break missingId;
      }

      id = R.id.toolbar_home;
      Toolbar toolbarHome = rootView.findViewById(id);
      if (toolbarHome == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      LinearLayout toolbarlayout = rootView.findViewById(id);
      if (toolbarlayout == null) {
        break missingId;
      }

      // The cast here repeats the one made for parent, which has already succeeded, so it cannot
      // fail at this point.
      return new ActivityHomeNewBinding((RelativeLayout) rootView, actionChat, actionSearch,
          appbar, bottomNav, drawerLayout, feedsProgressBar, headerToolbarTitle, layoutMenu,
          binding_navdrawer, parent, parentLayout, recyclerView, stubHomeError, toolbarHome,
          toolbarlayout);
    }
    // The failed ID is turned into its full "package:type/entry" name so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
