/*
 * Gives typed access to the premium webinar list layout. Its LinearLayout root holds an app bar
 * with a collapsing toolbar and title, a tab strip and a ViewPager2 for the webinar pages. bind
 * checks the seven children one by one under the root and builds the holder only when all exist.
 * Otherwise it throws a NullPointerException naming the missing ID. Both inflate forms end in
 * bind, so a partly filled instance is never returned.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import org.brinotra.mobile.R;

public final class ActivityPremiumWebinarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayout llWebinarContainer;

  @NonNull
  public final TabLayout tabLayoutWebinar;

  /**
   * This ID name is also used by the webinar details layout. Lookups here are scoped to this root,
   * so the two layouts do not clash.
   */
  @NonNull
  public final Toolbar toolbarPremiumWebinarDetails;

  /**
   * Despite the name, this is a CollapsingToolbarLayout; the plain Toolbar is the field above.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbarWebinarList;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 viewPagerWebinarFragments;

  private ActivityPremiumWebinarListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull LinearLayout llWebinarContainer,
      @NonNull TabLayout tabLayoutWebinar, @NonNull Toolbar toolbarPremiumWebinarDetails,
      @NonNull CollapsingToolbarLayout toolbarWebinarList, @NonNull AppCompatTextView tvTitle,
      @NonNull ViewPager2 viewPagerWebinarFragments) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.llWebinarContainer = llWebinarContainer;
    this.tabLayoutWebinar = tabLayoutWebinar;
    this.toolbarPremiumWebinarDetails = toolbarPremiumWebinarDetails;
    this.toolbarWebinarList = toolbarWebinarList;
    this.tvTitle = tvTitle;
    this.viewPagerWebinarFragments = viewPagerWebinarFragments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given, which is the layout's own root and not any
    // parent it was added to.
    return rootView;
  }

  @NonNull
  public static ActivityPremiumWebinarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumWebinarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself. With true it would return
    // parent, and bind would search the parent instead.
    View root = inflater.inflate(R.layout.activity_premium_webinar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumWebinarListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so children nested inside the app
      // bar are still found.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.ll_webinar_container;
      LinearLayout llWebinarContainer = rootView.findViewById(id);
      if (llWebinarContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout_webinar;
      TabLayout tabLayoutWebinar = rootView.findViewById(id);
      if (tabLayoutWebinar == null) {
        break missingId;
      }

      id = R.id.toolbar_premium_webinar_details;
      Toolbar toolbarPremiumWebinarDetails = rootView.findViewById(id);
      if (toolbarPremiumWebinarDetails == null) {
        break missingId;
      }

      id = R.id.toolbar_webinar_list;
      CollapsingToolbarLayout toolbarWebinarList = rootView.findViewById(id);
      if (toolbarWebinarList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return means every field is non-null.
      id = R.id.view_pager_webinar_fragments;
      ViewPager2 viewPagerWebinarFragments = rootView.findViewById(id);
      if (viewPagerWebinarFragments == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException rather than the
      // missing-ID error.
      return new ActivityPremiumWebinarListBinding((LinearLayout) rootView, appbarLayout,
          llWebinarContainer, tabLayoutWebinar, toolbarPremiumWebinarDetails, toolbarWebinarList,
          tvTitle, viewPagerWebinarFragments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
