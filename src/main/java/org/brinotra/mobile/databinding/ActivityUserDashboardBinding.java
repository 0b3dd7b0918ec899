/*
 * Gives typed access to the views of the activity_user_dashboard layout, a CoordinatorLayout tree
 * with an app bar, collapsing toolbar, tabs, view pager, thumbnail and card texts. inflate creates
 * the tree and passes it to bind, and bind can also be called on a tree inflated elsewhere. bind
 * checks fifteen child IDs in a fixed order and stores each view it finds in a public final field.
 * The first ID that is absent stops binding with a NullPointerException naming that ID.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import org.brinotra.mobile.R;

public final class ActivityUserDashboardBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to coordinatorLayout; both come from casting the view passed
   * to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final CardView cardView;

  /**
   * Holds the root, not a child found by ID, so this field and getRoot() give the same view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageButton editImage;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RelativeLayout layoutThumbnail;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView txtCardDescription;

  @NonNull
  public final TextView txtCardHeader;

  @NonNull
  public final TextView txtEducationInterest;

  @NonNull
  public final TextView txtEducationLevel;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only stores references. All lookups and checks happen in bind, the sole caller, so every field
   * is non-null once an instance exists.
   */
  private ActivityUserDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnBuy, @NonNull CardView cardView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageButton editImage,
      @NonNull LinearLayout header, @NonNull RelativeLayout layoutThumbnail,
      @NonNull TabLayout tabLayout, @NonNull ImageView thumbnail, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView txtCardDescription,
      @NonNull TextView txtCardHeader, @NonNull TextView txtEducationInterest,
      @NonNull TextView txtEducationLevel, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBuy = btnBuy;
    this.cardView = cardView;
    this.coordinatorLayout = coordinatorLayout;
    this.editImage = editImage;
    this.header = header;
    this.layoutThumbnail = layoutThumbnail;
    this.tabLayout = tabLayout;
    this.thumbnail = thumbnail;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.txtCardDescription = txtCardDescription;
    this.txtCardHeader = txtCardHeader;
    this.txtEducationInterest = txtEducationInterest;
    this.txtEducationLevel = txtEducationLevel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree unattached and without a parent to resolve the root's layout params; the
    // caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated root. When attaching is asked
    // for, addView below does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDashboardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labelled block to the code after it, skipping the
    // constructor. Reaching the return means all fifteen lookups succeeded.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      Button btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // No lookup here: the root is cast. A root of another type throws ClassCastException at this
      // point, after app_bar, btn_buy and card_view were already found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edit_image;
      ImageButton editImage = rootView.findViewById(id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_thumbnail;
      RelativeLayout layoutThumbnail = rootView.findViewById(id);
      if (layoutThumbnail == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so views nested inside the app bar
      // or collapsing toolbar are reached from the root in one call each.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.txt_card_description;
      TextView txtCardDescription = rootView.findViewById(id);
      if (txtCardDescription == null) {
        break missingId;
      }

      id = R.id.txt_card_header;
      TextView txtCardHeader = rootView.findViewById(id);
      if (txtCardHeader == null) {
        break missingId;
      }

      id = R.id.txt_education_interest;
      TextView txtEducationInterest = rootView.findViewById(id);
      if (txtEducationInterest == null) {
        break missingId;
      }

      id = R.id.txt_education_level;
      TextView txtEducationLevel = rootView.findViewById(id);
      if (txtEducationLevel == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; the earlier cast has already proved its
      // type.
      return new ActivityUserDashboardBinding((CoordinatorLayout) rootView, appBar, btnBuy,
          cardView, coordinatorLayout, editImage, header, layoutThumbnail, tabLayout, thumbnail,
          toolbar, toolbarLayout, txtCardDescription, txtCardHeader, txtEducationInterest,
          txtEducationLevel, viewPager);
    }
    // id is the one assigned just before the failing lookup. For example, if tab_layout is absent,
    // the message names tab_layout and the seven IDs after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
