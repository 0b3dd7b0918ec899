/*
 * Gives typed access to the views of the activity_filter layout, whose root must be a
 * RelativeLayout. The inflate overloads create that tree and pass its root to bind. bind looks up
 * eight required views by id in a fixed order and gives them to the private constructor, or throws
 * naming the first id it cannot find. The fields are final and tied to the one tree the binding
 * was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.brinotra.mobile.R;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView apply;

  @NonNull
  public final LinearLayout applyContainer;

  @NonNull
  public final TextView clear;

  @NonNull
  public final ViewPager filterViewPager;

  /**
   * Comes from the id relativelayout; because findViewById also checks the view it is called on,
   * this is the root itself if the root carries that id.
   */
  @NonNull
  public final RelativeLayout relativelayout;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only bind creates instances, and only after all eight lookups have succeeded.
   */
  private ActivityFilterBinding(@NonNull RelativeLayout rootView, @NonNull TextView apply,
      @NonNull LinearLayout applyContainer, @NonNull TextView clear,
      @NonNull ViewPager filterViewPager, @NonNull RelativeLayout relativelayout,
      @NonNull TabLayout tab, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.apply = apply;
    this.applyContainer = applyContainer;
    this.clear = clear;
    this.filterViewPager = filterViewPager;
    this.relativelayout = relativelayout;
    this.tab = tab;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines so that the inflater returns the layout's root and not
    // the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A missing view exits this block with id still set to that view's id, so the code after the
    // block can name it.
    missingId: {
      id = R.id.apply;
      TextView apply = rootView.findViewById(id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.applyContainer;
      LinearLayout applyContainer = rootView.findViewById(id);
      if (applyContainer == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.filter_view_pager;
      ViewPager filterViewPager = rootView.findViewById(id);
      if (filterViewPager == null) {
        break missingId;
      }

      id = R.id.relativelayout;
      RelativeLayout relativelayout = rootView.findViewById(id);
      if (relativelayout == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast runs only after all eight views were found; a root that is not a RelativeLayout
      // raises ClassCastException here.
      return new ActivityFilterBinding((RelativeLayout) rootView, apply, applyContainer, clear,
          filterViewPager, relativelayout, tab, toolbar, toolbarTitle);
    }
    // The resource name is built from the id that failed, for example one ending in
    // id/filter_view_pager when the pager is absent; views after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
