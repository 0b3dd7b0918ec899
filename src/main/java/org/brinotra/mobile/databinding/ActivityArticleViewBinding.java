/*
 * Binds the activity_article_view layout to five typed fields: an app bar, a coordinator layout, a
 * text view, a toolbar and a ViewPager. Each inflate overload inflates the layout and delegates to
 * bind. bind checks the five ids one by one and builds the immutable binding, or throws with the
 * resource name of the first missing id.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import org.brinotra.mobile.R;

public final class ActivityArticleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView textviewAdmBdy;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after all five lookups have returned non-null views.
   */
  private ActivityArticleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView textviewAdmBdy, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.textviewAdmBdy = textviewAdmBdy;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root exactly as passed to bind, already cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, yielding a free-standing tree.
   */
  @NonNull
  public static ActivityArticleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the root is returned even when a parent is given; the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_article_view, parent, false);
    // A true flag needs a non-null parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be this layout's RelativeLayout root, and it must contain all five ids;
   * otherwise it throws ClassCastException or NullPointerException respectively.
   */
  @NonNull
  public static ActivityArticleViewBinding bind(@NonNull View rootView) {
    // Records which id is being resolved, so the failure path can report it.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.textview_adm_bdy;
      TextView textviewAdmBdy = rootView.findViewById(id);
      if (textviewAdmBdy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a missing child is reported
      // before a wrong root type is noticed.
      return new ActivityArticleViewBinding((RelativeLayout) rootView, appBarLayout,
          coordinatorLayout, textviewAdmBdy, toolbar, viewPager);
    }
    // Resolves the stored id to its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
