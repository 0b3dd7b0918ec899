/*
 * Exposes the views of the activity_premium_homepage layout as typed, non-null fields, with the
 * navigation drawer bound through its own NavDrawerBinding. The flow runs from inflate to bind to
 * a private constructor that only assigns fields. bind walks twenty ID lookups in a fixed order,
 * and on the first null it throws a NullPointerException that names that ID. The root must be a
 * RelativeLayout, because bind casts it for both getRoot and the parent field. Instances have no
 * mutable state.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.brinotra.mobile.R;

/**
 * Has no instance methods besides getRoot; every field is final and assigned once in the
 * constructor.
 */
public final class ActivityPremiumHomepageBinding implements ViewBinding {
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
   * Holds the result of NavDrawerBinding.bind on the view with ID navdrawer, not that view itself.
   */
  @NonNull
  public final NavDrawerBinding navdrawer;

  /**
   * The same object as the root returned by getRoot; bind never looks it up by ID.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * The six FrameLayout fields that follow are each required by bind, so a layout variant that
   * leaves out any one of them fails at bind time.
   */
  @NonNull
  public final FrameLayout premiumCareerContainer;

  @NonNull
  public final FrameLayout premiumCategoryContainer;

  @NonNull
  public final FrameLayout premiumLatestContainer;

  @NonNull
  public final FrameLayout premiumPlanContainer;

  @NonNull
  public final FrameLayout premiumStudyHelpContainer;

  @NonNull
  public final FrameLayout premiumWebinars;

  /**
   * Refers to the ViewStub captured during bind; after the stub is inflated it is gone from the
   * hierarchy, but this field still points at it.
   */
  @NonNull
  public final ViewStub stubHomeError;

  @NonNull
  public final Toolbar toolbarPremium;

  @NonNull
  public final LinearLayout toolbarlayout;

  @NonNull
  public final TextView tvLandingTitle;

  /**
   * Private; bind is the only caller, so each reference passed in has already been checked for
   * null.
   */
  private ActivityPremiumHomepageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionChat, @NonNull ImageView actionSearch, @NonNull AppBarLayout appbar,
      @NonNull BottomNavigationView bottomNav, @NonNull DrawerLayout drawerLayout,
      @NonNull ProgressBar feedsProgressBar, @NonNull LinearLayout headerToolbarTitle,
      @NonNull LinearLayout layoutMenu, @NonNull NavDrawerBinding navdrawer,
      @NonNull RelativeLayout parent, @NonNull RelativeLayout parentLayout,
      @NonNull FrameLayout premiumCareerContainer, @NonNull FrameLayout premiumCategoryContainer,
      @NonNull FrameLayout premiumLatestContainer, @NonNull FrameLayout premiumPlanContainer,
      @NonNull FrameLayout premiumStudyHelpContainer, @NonNull FrameLayout premiumWebinars,
      @NonNull ViewStub stubHomeError, @NonNull Toolbar toolbarPremium,
      @NonNull LinearLayout toolbarlayout, @NonNull TextView tvLandingTitle) {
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
    this.premiumCareerContainer = premiumCareerContainer;
    this.premiumCategoryContainer = premiumCategoryContainer;
    this.premiumLatestContainer = premiumLatestContainer;
    this.premiumPlanContainer = premiumPlanContainer;
    this.premiumStudyHelpContainer = premiumStudyHelpContainer;
    this.premiumWebinars = premiumWebinars;
    this.stubHomeError = stubHomeError;
    this.toolbarPremium = toolbarPremium;
    this.toolbarlayout = toolbarlayout;
    this.tvLandingTitle = tvLandingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is built without container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, which is then
    // attached by hand when asked. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_premium_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumHomepageBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw after it can still read the last ID attempted.
    int id;
    // Every lookup stores its ID in id before calling findViewById and breaks out on null. If
    // premium_plan_container were missing, id would hold R.id.premium_plan_container when control
    // reaches the throw.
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
      // Found as a plain View; the drawer's own children are resolved by NavDrawerBinding.bind on
      // the next line.
      View navdrawer = rootView.findViewById(id);
      if (navdrawer == null) {
        break missingId;
      }
      // Any exception from the nested binding propagates out of this method before the lookups
      // that follow are tried.
      NavDrawerBinding binding_navdrawer = NavDrawerBinding.bind(navdrawer);

      // A cast, not a lookup; a root of another type throws ClassCastException here instead of the
      // missing-view exception.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.parentLayout;
      RelativeLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.premium_career_container;
      FrameLayout premiumCareerContainer = rootView.findViewById(id);
      if (premiumCareerContainer == null) {
        break missingId;
      }

      id = R.id.premium_category_container;
      FrameLayout premiumCategoryContainer = rootView.findViewById(id);
      if (premiumCategoryContainer == null) {
        break missingId;
      }

      id = R.id.premium_latest_container;
      FrameLayout premiumLatestContainer = rootView.findViewById(id);
      if (premiumLatestContainer == null) {
        break missingId;
      }

      id = R.id.premium_plan_container;
      FrameLayout premiumPlanContainer = rootView.findViewById(id);
      if (premiumPlanContainer == null) {
        break missingId;
      }

      id = R.id.premium_study_help_container;
      FrameLayout premiumStudyHelpContainer = rootView.findViewById(id);
      if (premiumStudyHelpContainer == null) {
        break missingId;
      }

      id = R.id.premium_webinars;
      FrameLayout premiumWebinars = rootView.findViewById(id);
      if (premiumWebinars == null) {
        break missingId;
      }

      id = R.id.stub_home_error;
      ViewStub stubHomeError = rootView.findViewById(id);
      if (stubHomeError == null) {
        break missingId;
      }

      id = R.id.toolbar_premium;
      Toolbar toolbarPremium = rootView.findViewById(id);
      if (toolbarPremium == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      LinearLayout toolbarlayout = rootView.findViewById(id);
      if (toolbarlayout == null) {
        break missingId;
      }

      id = R.id.tv_landing_title;
      TextView tvLandingTitle = rootView.findViewById(id);
      if (tvLandingTitle == null) {
        break missingId;
      }

      // Reached only after all twenty ID lookups and the drawer binding succeeded.
      return new ActivityPremiumHomepageBinding((RelativeLayout) rootView, actionChat, actionSearch,
          appbar, bottomNav, drawerLayout, feedsProgressBar, headerToolbarTitle, layoutMenu,
          binding_navdrawer, parent, parentLayout, premiumCareerContainer, premiumCategoryContainer,
          premiumLatestContainer, premiumPlanContainer, premiumStudyHelpContainer, premiumWebinars,
          stubHomeError, toolbarPremium, toolbarlayout, tvLandingTitle);
    }
    // Converts the failed ID to a resource name, for example package:id/tv_landing_title, so the
    // message shows the view's name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
