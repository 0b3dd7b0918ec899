/*
 * Wraps the activity_premium_dashboard layout in typed references, including a nested binding for
 * the navigation drawer. inflate builds the layout and calls bind. bind resolves the IDs one at a
 * time and throws on the first one missing. Once every lookup succeeds, it passes the views to a
 * constructor that only stores them. The drawer view found here is handed to
 * NavDrawerBinding.bind, so the drawer's own lookups run inside this bind and any exception they
 * raise passes straight through.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.brinotra.mobile.R;

public final class ActivityPremiumDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionChat;

  @NonNull
  public final ImageView actionSearch;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Holds the ViewStub object found at bind time, not whatever view the stub later inflates;
   * inflating a stub replaces it in the hierarchy, while this field keeps pointing at the stub.
   */
  @NonNull
  public final ViewStub errorStubLayout;

  @NonNull
  public final LinearLayout headerToolbarTitle;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final LinearLayout llDashboardContainer;

  /**
   * A binding, not a raw view: bind wraps the view with ID navdrawer through
   * NavDrawerBinding.bind.
   */
  @NonNull
  public final NavDrawerBinding navdrawer;

  /**
   * The root itself, filled by a cast rather than a lookup. parentLayout, by contrast, is a
   * separate ID lookup.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ViewStub stubHomeError;

  @NonNull
  public final TabLayout tabLayoutDashboard;

  @NonNull
  public final Toolbar toolbarPremiumDashboard;

  @NonNull
  public final LinearLayout toolbarlayout;

  @NonNull
  public final ViewPager2 viewPagerDashboardFragments;

  /**
   * Private; only bind builds instances, once every lookup has returned non-null.
   */
  private ActivityPremiumDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionChat, @NonNull ImageView actionSearch,
      @NonNull DrawerLayout drawerLayout, @NonNull ViewStub errorStubLayout,
      @NonNull LinearLayout headerToolbarTitle, @NonNull LinearLayout layoutMenu,
      @NonNull LinearLayout llDashboardContainer, @NonNull NavDrawerBinding navdrawer,
      @NonNull RelativeLayout parent, @NonNull RelativeLayout parentLayout,
      @NonNull ProgressBar pbLoading, @NonNull ViewStub stubHomeError,
      @NonNull TabLayout tabLayoutDashboard, @NonNull Toolbar toolbarPremiumDashboard,
      @NonNull LinearLayout toolbarlayout, @NonNull ViewPager2 viewPagerDashboardFragments) {
    this.rootView = rootView;
    this.actionChat = actionChat;
    this.actionSearch = actionSearch;
    this.drawerLayout = drawerLayout;
    this.errorStubLayout = errorStubLayout;
    this.headerToolbarTitle = headerToolbarTitle;
    this.layoutMenu = layoutMenu;
    this.llDashboardContainer = llDashboardContainer;
    this.navdrawer = navdrawer;
    this.parent = parent;
    this.parentLayout = parentLayout;
    this.pbLoading = pbLoading;
    this.stubHomeError = stubHomeError;
    this.tabLayoutDashboard = tabLayoutDashboard;
    this.toolbarPremiumDashboard = toolbarPremiumDashboard;
    this.toolbarlayout = toolbarlayout;
    this.viewPagerDashboardFragments = viewPagerDashboardFragments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root comes back; with attachToParent true, a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_premium_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null, so the throw after the block reports the
    // first missing ID in this order. findViewById also matches the root itself.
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

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.error_stub_layout;
      ViewStub errorStubLayout = rootView.findViewById(id);
      if (errorStubLayout == null) {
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

      id = R.id.ll_dashboard_container;
      LinearLayout llDashboardContainer = rootView.findViewById(id);
      if (llDashboardContainer == null) {
        break missingId;
      }

      id = R.id.navdrawer;
      // Looked up as a plain View because only NavDrawerBinding, called just below, needs to know
      // the drawer's inner structure.
      View navdrawer = rootView.findViewById(id);
      if (navdrawer == null) {
        break missingId;
      }
      // This runs before the later lookups, so a failure inside the drawer's binding surfaces
      // before any of the IDs that follow are checked.
      NavDrawerBinding binding_navdrawer = NavDrawerBinding.bind(navdrawer);

      // If the root is not a RelativeLayout, this cast throws ClassCastException rather than the
      // missing-ID exception.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.parentLayout;
      RelativeLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.stub_home_error;
      ViewStub stubHomeError = rootView.findViewById(id);
      if (stubHomeError == null) {
        break missingId;
      }

      id = R.id.tab_layout_dashboard;
      TabLayout tabLayoutDashboard = rootView.findViewById(id);
      if (tabLayoutDashboard == null) {
        break missingId;
      }

      id = R.id.toolbar_premium_dashboard;
      Toolbar toolbarPremiumDashboard = rootView.findViewById(id);
      if (toolbarPremiumDashboard == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      LinearLayout toolbarlayout = rootView.findViewById(id);
      if (toolbarlayout == null) {
        break missingId;
      }

      id = R.id.view_pager_dashboard_fragments;
      ViewPager2 viewPagerDashboardFragments = rootView.findViewById(id);
      if (viewPagerDashboardFragments == null) {
        break missingId;
      }

      // Reached only when all fifteen ID lookups and the nested drawer binding succeeded.
      return new ActivityPremiumDashboardBinding((RelativeLayout) rootView, actionChat, actionSearch,
          drawerLayout, errorStubLayout, headerToolbarTitle, layoutMenu, llDashboardContainer,
          binding_navdrawer, parent, parentLayout, pbLoading, stubHomeError, tabLayoutDashboard,
          toolbarPremiumDashboard, toolbarlayout, viewPagerDashboardFragments);
    }
    // getResourceName turns the stored ID into a name such as package:id/pb_loading, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
