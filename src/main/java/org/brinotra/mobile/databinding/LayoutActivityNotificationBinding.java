/*
 * Gives typed, non-null handles to the views of one layout whose root is a LinearLayout, so
 * callers avoid repeated findViewById calls and casts. Control enters through either inflate
 * overload, which inflates R.layout.layout_activity_notification and passes the new root to bind;
 * bind can also be called directly on a view inflated elsewhere. bind looks up eleven child views
 * by id in a fixed order, stops at the first one that is absent, and otherwise hands them all to
 * the private constructor. A returned binding therefore never holds a null field, and its final
 * fields keep the same view references for its whole lifetime.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutActivityNotificationBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind obtains it by casting the view it was given,
   * not by an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout newsContainer;

  @NonNull
  public final LinearLayout promotionContainer;

  @NonNull
  public final TextView titleNews;

  @NonNull
  public final TextView titlePromotion;

  @NonNull
  public final ToggleButton titleToggleButton;

  @NonNull
  public final ToggleButton toggleButtonPromotion;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final RelativeLayout toolBarLayout;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final TextView txtNewsDes;

  @NonNull
  public final TextView txtPromotionDes;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * body just stores the references it is given.
   */
  private LayoutActivityNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout newsContainer, @NonNull LinearLayout promotionContainer,
      @NonNull TextView titleNews, @NonNull TextView titlePromotion,
      @NonNull ToggleButton titleToggleButton, @NonNull ToggleButton toggleButtonPromotion,
      @NonNull Toolbar toolBar, @NonNull RelativeLayout toolBarLayout,
      @NonNull TextView toolBarTitle, @NonNull TextView txtNewsDes,
      @NonNull TextView txtPromotionDes) {
    this.rootView = rootView;
    this.newsContainer = newsContainer;
    this.promotionContainer = promotionContainer;
    this.titleNews = titleNews;
    this.titlePromotion = titlePromotion;
    this.titleToggleButton = titleToggleButton;
    this.toggleButtonPromotion = toggleButtonPromotion;
    this.toolBar = toolBar;
    this.toolBarLayout = toolBarLayout;
    this.toolBarTitle = toolBarTitle;
    this.txtNewsDes = txtNewsDes;
    this.txtPromotionDes = txtPromotionDes;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached to anything and gets no layout parameters
   * from a container; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced for addView.
   */
  @NonNull
  public static LayoutActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which bind
    // needs for its root cast; parent is still passed so it can supply layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.layout_activity_notification, parent, false);
    if (attachToParent) {
      // Attaching after inflation has the same effect as letting the inflater attach, while root
      // keeps pointing at the new view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id, or ClassCastException if rootView is
   * not a LinearLayout; findViewById searches rootView and its descendants, so the views may be
   * nested at any depth.
   */
  @NonNull
  public static LayoutActivityNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The order of these lookups decides which id gets reported: if both titleNews and
      // txtNewsDes were absent, the block exits at titleNews, so the message names titleNews and
      // txtNewsDes is never looked up.
      id = R.id.newsContainer;
      LinearLayout newsContainer = rootView.findViewById(id);
      if (newsContainer == null) {
        break missingId;
      }

      id = R.id.promotionContainer;
      LinearLayout promotionContainer = rootView.findViewById(id);
      if (promotionContainer == null) {
        break missingId;
      }

      id = R.id.titleNews;
      TextView titleNews = rootView.findViewById(id);
      if (titleNews == null) {
        break missingId;
      }

      id = R.id.titlePromotion;
      TextView titlePromotion = rootView.findViewById(id);
      if (titlePromotion == null) {
        break missingId;
      }

      id = R.id.titleToggleButton;
      ToggleButton titleToggleButton = rootView.findViewById(id);
      if (titleToggleButton == null) {
        break missingId;
      }

      id = R.id.toggleButtonPromotion;
      ToggleButton toggleButtonPromotion = rootView.findViewById(id);
      if (toggleButtonPromotion == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      RelativeLayout toolBarLayout = rootView.findViewById(id);
      if (toolBarLayout == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = rootView.findViewById(id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.txtNewsDes;
      TextView txtNewsDes = rootView.findViewById(id);
      if (txtNewsDes == null) {
        break missingId;
      }

      id = R.id.txtPromotionDes;
      TextView txtPromotionDes = rootView.findViewById(id);
      if (txtPromotionDes == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has succeeded, so a missing id is reported
      // ahead of a wrong root type.
      return new LayoutActivityNotificationBinding((LinearLayout) rootView, newsContainer,
          promotionContainer, titleNews, titlePromotion, titleToggleButton, toggleButtonPromotion,
          toolBar, toolBarLayout, toolBarTitle, txtNewsDes, txtPromotionDes);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example ending in id/toolBar when the toolBar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned on failure; the message prefix plus that resource name is the
    // only detail the caller gets.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
