/*
 * Holds typed references to the views of the pathfinder_college_filter layout, so callers read
 * fields instead of calling findViewById again and again. The two inflate methods build the layout
 * and pass its root to bind. bind looks up each required id under that root and stops at the first
 * one that is absent, throwing an error that names it by resource name. If every id is found, bind
 * passes all the views to the private constructor. Since only bind builds an instance, any binding
 * that exists has all 36 views present and a root that is a RelativeLayout.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

/**
 * Implements ViewBinding so code that works with any binding can call getRoot; the widget
 * references are public final fields rather than getters, fixed for the life of the instance.
 */
public final class PathfinderCollegeFilterBinding implements ViewBinding {
  /**
   * This is the view passed to bind, kept private and handed out only through getRoot; its
   * declared type is RelativeLayout because bind casts it before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are declared in alphabetical order of their view ids, which is also the order bind
   * looks them up and the order the constructor receives them; keep all three in step when adding
   * a view.
   */
  @NonNull
  public final RelativeLayout alphaLayout;

  @NonNull
  public final RadioButton alphaRadiobutton;

  @NonNull
  public final TextView alphaTextview;

  @NonNull
  public final LinearLayout c;

  @NonNull
  public final LinearLayout chanceContainer;

  @NonNull
  public final RelativeLayout defaultLayout;

  @NonNull
  public final RadioButton defaultRadiobutton;

  @NonNull
  public final TextView defaultTextview;

  @NonNull
  public final RelativeLayout highChanceLayout;

  @NonNull
  public final RelativeLayout lowChanceLayout;

  @NonNull
  public final RelativeLayout mediumChanceLayout;

  @NonNull
  public final RelativeLayout noChanceLayout;

  @NonNull
  public final LinearLayout ownershipContainer;

  @NonNull
  public final TextView pathToolbarTitle;

  @NonNull
  public final Button pathfinderApplyfiterButton;

  @NonNull
  public final Toolbar pathfinderToolbar;

  @NonNull
  public final RelativeLayout privateLayout;

  @NonNull
  public final RelativeLayout publicLayout;

  @NonNull
  public final RadioButton radiobuttonHighChance;

  @NonNull
  public final RadioButton radiobuttonLowChance;

  @NonNull
  public final RadioButton radiobuttonMedChance;

  @NonNull
  public final RadioButton radiobuttonNoChance;

  @NonNull
  public final RadioButton radiobuttonPrivate;

  @NonNull
  public final RadioButton radiobuttonPublic;

  @NonNull
  public final RelativeLayout rankToolbarlayout;

  @NonNull
  public final ScrollView scrollviewPathfinderFilter;

  @NonNull
  public final LinearLayout sortContainer;

  @NonNull
  public final TextView textviewChance;

  @NonNull
  public final TextView textviewHighChance;

  @NonNull
  public final TextView textviewLowChance;

  @NonNull
  public final TextView textviewMediumChance;

  @NonNull
  public final TextView textviewNoChance;

  @NonNull
  public final TextView textviewOwnership;

  @NonNull
  public final TextView textviewPrivate;

  @NonNull
  public final TextView textviewPublic;

  @NonNull
  public final TextView textviewSortby;

  /**
   * Takes 37 positional arguments, eight of them RadioButtons and twelve TextViews, so swapping
   * two same-typed arguments in bind's call still compiles but wires a field to the wrong view.
   */
  private PathfinderCollegeFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout alphaLayout, @NonNull RadioButton alphaRadiobutton,
      @NonNull TextView alphaTextview, @NonNull LinearLayout c,
      @NonNull LinearLayout chanceContainer, @NonNull RelativeLayout defaultLayout,
      @NonNull RadioButton defaultRadiobutton, @NonNull TextView defaultTextview,
      @NonNull RelativeLayout highChanceLayout, @NonNull RelativeLayout lowChanceLayout,
      @NonNull RelativeLayout mediumChanceLayout, @NonNull RelativeLayout noChanceLayout,
      @NonNull LinearLayout ownershipContainer, @NonNull TextView pathToolbarTitle,
      @NonNull Button pathfinderApplyfiterButton, @NonNull Toolbar pathfinderToolbar,
      @NonNull RelativeLayout privateLayout, @NonNull RelativeLayout publicLayout,
      @NonNull RadioButton radiobuttonHighChance, @NonNull RadioButton radiobuttonLowChance,
      @NonNull RadioButton radiobuttonMedChance, @NonNull RadioButton radiobuttonNoChance,
      @NonNull RadioButton radiobuttonPrivate, @NonNull RadioButton radiobuttonPublic,
      @NonNull RelativeLayout rankToolbarlayout, @NonNull ScrollView scrollviewPathfinderFilter,
      @NonNull LinearLayout sortContainer, @NonNull TextView textviewChance,
      @NonNull TextView textviewHighChance, @NonNull TextView textviewLowChance,
      @NonNull TextView textviewMediumChance, @NonNull TextView textviewNoChance,
      @NonNull TextView textviewOwnership, @NonNull TextView textviewPrivate,
      @NonNull TextView textviewPublic, @NonNull TextView textviewSortby) {
    // Plain assignment with no checks; no code outside this class can call the constructor, so the
    // non-null guarantee on the fields rests entirely on bind's lookups.
    this.rootView = rootView;
    this.alphaLayout = alphaLayout;
    this.alphaRadiobutton = alphaRadiobutton;
    this.alphaTextview = alphaTextview;
    this.c = c;
    this.chanceContainer = chanceContainer;
    this.defaultLayout = defaultLayout;
    this.defaultRadiobutton = defaultRadiobutton;
    this.defaultTextview = defaultTextview;
    this.highChanceLayout = highChanceLayout;
    this.lowChanceLayout = lowChanceLayout;
    this.mediumChanceLayout = mediumChanceLayout;
    this.noChanceLayout = noChanceLayout;
    this.ownershipContainer = ownershipContainer;
    this.pathToolbarTitle = pathToolbarTitle;
    this.pathfinderApplyfiterButton = pathfinderApplyfiterButton;
    this.pathfinderToolbar = pathfinderToolbar;
    this.privateLayout = privateLayout;
    this.publicLayout = publicLayout;
    this.radiobuttonHighChance = radiobuttonHighChance;
    this.radiobuttonLowChance = radiobuttonLowChance;
    this.radiobuttonMedChance = radiobuttonMedChance;
    this.radiobuttonNoChance = radiobuttonNoChance;
    this.radiobuttonPrivate = radiobuttonPrivate;
    this.radiobuttonPublic = radiobuttonPublic;
    this.rankToolbarlayout = rankToolbarlayout;
    this.scrollviewPathfinderFilter = scrollviewPathfinderFilter;
    this.sortContainer = sortContainer;
    this.textviewChance = textviewChance;
    this.textviewHighChance = textviewHighChance;
    this.textviewLowChance = textviewLowChance;
    this.textviewMediumChance = textviewMediumChance;
    this.textviewNoChance = textviewNoChance;
    this.textviewOwnership = textviewOwnership;
    this.textviewPrivate = textviewPrivate;
    this.textviewPublic = textviewPublic;
    this.textviewSortby = textviewSortby;
  }

  /**
   * Returns the same instance on every call, narrowed from View to RelativeLayout by the covariant
   * override.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
   * against any container and nothing is attached.
   */
  @NonNull
  public static PathfinderCollegeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static PathfinderCollegeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching: the parent only supplies the root's layout
    // params, and the inflater then returns the layout root itself rather than parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.pathfinder_college_filter, parent, false);
    // Adding the view here keeps the layout params built from parent during inflation, which
    // matches what inflating with attachToRoot true would do.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if a required id is absent; on that path the root has already been added to
    // parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, such as an already inflated
   * pathfinder_college_filter root; findViewById searches rootView itself and all its descendants.
   */
  @NonNull
  public static PathfinderCollegeFilterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, which the error message below reads.
    int id;
    // The labeled block is a single exit for failures: each null check breaks out and skips
    // construction, so only the first missing id in lookup order is reported. For example, if
    // alpha_layout is found but alpha_radiobutton is not, the block exits there and the message
    // names alpha_radiobutton even if later ids are also missing.
    missingId: {
      // Each step sets id before its lookup; putting a findViewById ahead of its id assignment
      // would make the error name the previous view instead.
      id = R.id.alpha_layout;
      RelativeLayout alphaLayout = rootView.findViewById(id);
      // findViewById returns null when no view under rootView carries the id, and that null is the
      // only failure these checks catch.
      if (alphaLayout == null) {
        break missingId;
      }

      id = R.id.alpha_radiobutton;
      RadioButton alphaRadiobutton = rootView.findViewById(id);
      if (alphaRadiobutton == null) {
        break missingId;
      }

      id = R.id.alpha_textview;
      TextView alphaTextview = rootView.findViewById(id);
      if (alphaTextview == null) {
        break missingId;
      }

      id = R.id.c;
      LinearLayout c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.chance_container;
      LinearLayout chanceContainer = rootView.findViewById(id);
      if (chanceContainer == null) {
        break missingId;
      }

      id = R.id.default_layout;
      RelativeLayout defaultLayout = rootView.findViewById(id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.default_radiobutton;
      RadioButton defaultRadiobutton = rootView.findViewById(id);
      if (defaultRadiobutton == null) {
        break missingId;
      }

      id = R.id.default_textview;
      TextView defaultTextview = rootView.findViewById(id);
      if (defaultTextview == null) {
        break missingId;
      }

      // Found views are kept in locals rather than fields, because the final fields can only be
      // set in the constructor; all locals go to it in one call at the end.
      id = R.id.high_chance_layout;
      RelativeLayout highChanceLayout = rootView.findViewById(id);
      if (highChanceLayout == null) {
        break missingId;
      }

      id = R.id.low_chance_layout;
      RelativeLayout lowChanceLayout = rootView.findViewById(id);
      if (lowChanceLayout == null) {
        break missingId;
      }

      id = R.id.medium_chance_layout;
      RelativeLayout mediumChanceLayout = rootView.findViewById(id);
      if (mediumChanceLayout == null) {
        break missingId;
      }

      id = R.id.no_chance_layout;
      RelativeLayout noChanceLayout = rootView.findViewById(id);
      if (noChanceLayout == null) {
        break missingId;
      }

      id = R.id.ownership_container;
      LinearLayout ownershipContainer = rootView.findViewById(id);
      if (ownershipContainer == null) {
        break missingId;
      }

      id = R.id.path_toolbarTitle;
      TextView pathToolbarTitle = rootView.findViewById(id);
      if (pathToolbarTitle == null) {
        break missingId;
      }

      id = R.id.pathfinder_applyfiter_button;
      Button pathfinderApplyfiterButton = rootView.findViewById(id);
      if (pathfinderApplyfiterButton == null) {
        break missingId;
      }

      id = R.id.pathfinder_toolbar;
      // A view of another class at pathfinder_toolbar fails before this null check, with a
      // ClassCastException at the implicit cast of the generic findViewById result; this must be
      // the androidx.appcompat Toolbar or a subclass of it.
      Toolbar pathfinderToolbar = rootView.findViewById(id);
      if (pathfinderToolbar == null) {
        break missingId;
      }

      id = R.id.private_layout;
      RelativeLayout privateLayout = rootView.findViewById(id);
      if (privateLayout == null) {
        break missingId;
      }

      id = R.id.public_layout;
      RelativeLayout publicLayout = rootView.findViewById(id);
      if (publicLayout == null) {
        break missingId;
      }

      // Each radio button is bound on its own and nothing here links them, so any mutual exclusion
      // between them comes from the layout or the calling code.
      id = R.id.radiobutton_high_chance;
      RadioButton radiobuttonHighChance = rootView.findViewById(id);
      if (radiobuttonHighChance == null) {
        break missingId;
      }

      id = R.id.radiobutton_low_chance;
      RadioButton radiobuttonLowChance = rootView.findViewById(id);
      if (radiobuttonLowChance == null) {
        break missingId;
      }

      id = R.id.radiobutton_med_chance;
      RadioButton radiobuttonMedChance = rootView.findViewById(id);
      if (radiobuttonMedChance == null) {
        break missingId;
      }

      id = R.id.radiobutton_no_chance;
      RadioButton radiobuttonNoChance = rootView.findViewById(id);
      if (radiobuttonNoChance == null) {
        break missingId;
      }

      id = R.id.radiobutton_private;
      RadioButton radiobuttonPrivate = rootView.findViewById(id);
      if (radiobuttonPrivate == null) {
        break missingId;
      }

      id = R.id.radiobutton_public;
      RadioButton radiobuttonPublic = rootView.findViewById(id);
      if (radiobuttonPublic == null) {
        break missingId;
      }

      id = R.id.rank_toolbarlayout;
      RelativeLayout rankToolbarlayout = rootView.findViewById(id);
      if (rankToolbarlayout == null) {
        break missingId;
      }

      id = R.id.scrollview_pathfinder_filter;
      ScrollView scrollviewPathfinderFilter = rootView.findViewById(id);
      if (scrollviewPathfinderFilter == null) {
        break missingId;
      }

      id = R.id.sort_container;
      LinearLayout sortContainer = rootView.findViewById(id);
      if (sortContainer == null) {
        break missingId;
      }

      id = R.id.textview_chance;
      TextView textviewChance = rootView.findViewById(id);
      if (textviewChance == null) {
        break missingId;
      }

      id = R.id.textview_high_chance;
      TextView textviewHighChance = rootView.findViewById(id);
      if (textviewHighChance == null) {
        break missingId;
      }

      id = R.id.textview_low_chance;
      TextView textviewLowChance = rootView.findViewById(id);
      if (textviewLowChance == null) {
        break missingId;
      }

      id = R.id.textview_medium_chance;
      TextView textviewMediumChance = rootView.findViewById(id);
      if (textviewMediumChance == null) {
        break missingId;
      }

      id = R.id.textview_no_chance;
      TextView textviewNoChance = rootView.findViewById(id);
      if (textviewNoChance == null) {
        break missingId;
      }

      id = R.id.textview_ownership;
      TextView textviewOwnership = rootView.findViewById(id);
      if (textviewOwnership == null) {
        break missingId;
      }

      id = R.id.textview_private;
      TextView textviewPrivate = rootView.findViewById(id);
      if (textviewPrivate == null) {
        break missingId;
      }

      id = R.id.textview_public;
      TextView textviewPublic = rootView.findViewById(id);
      if (textviewPublic == null) {
        break missingId;
      }

      // This is the last required lookup; once it passes, every local is non-null and only the
      // root cast below can still fail.
      id = R.id.textview_sortby;
      TextView textviewSortby = rootView.findViewById(id);
      if (textviewSortby == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout; it runs only after
      // all 36 lookups succeed, so a layout that has every id but a different root type fails
      // here.
      return new PathfinderCollegeFilterBinding((RelativeLayout) rootView, alphaLayout,
          alphaRadiobutton, alphaTextview, c, chanceContainer, defaultLayout, defaultRadiobutton,
          defaultTextview, highChanceLayout, lowChanceLayout, mediumChanceLayout, noChanceLayout,
          ownershipContainer, pathToolbarTitle, pathfinderApplyfiterButton, pathfinderToolbar,
          privateLayout, publicLayout, radiobuttonHighChance, radiobuttonLowChance,
          radiobuttonMedChance, radiobuttonNoChance, radiobuttonPrivate, radiobuttonPublic,
          rankToolbarlayout, scrollviewPathfinderFilter, sortContainer, textviewChance,
          textviewHighChance, textviewLowChance, textviewMediumChance, textviewNoChance,
          textviewOwnership, textviewPrivate, textviewPublic, textviewSortby);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form, so the message names the view as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers cannot tell it from other null failures by
    // type; the message prefix is the only marker.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
