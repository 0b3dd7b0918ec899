/*
 * Binds the activity_college_review layout, with a RelativeLayout root, to six typed views: two
 * buttons, a toolbar, its title, and two containers. inflate creates the tree and calls bind. bind
 * looks up each id in order and throws, naming the resource, for the first one missing. The only
 * other way to get an instance is to call bind on a tree inflated elsewhere.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class ActivityCollegeReviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to RelativeLayout after all lookups
   * succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBottom;

  /**
   * Found by id rather than taken from the root, so it is the root only when the root itself
   * carries the rootLayout id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Must be a Button or a subclass of one, otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final Button semiTransparentOverView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout toolbarlayout;

  /**
   * Private; bind is the only caller, and it passes only views it has checked for null.
   */
  private ActivityCollegeReviewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBottom,
      @NonNull RelativeLayout rootLayout, @NonNull Button semiTransparentOverView,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull RelativeLayout toolbarlayout) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.rootLayout = rootLayout;
    this.semiTransparentOverView = semiTransparentOverView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarlayout = toolbarlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollegeReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollegeReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_college_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollegeReviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before searching, so a break reports the first missing view in this
    // order, starting with btnBottom.
    missingId: {
      id = R.id.btnBottom;
      Button btnBottom = (Button) rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = (RelativeLayout) rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.semi_transparent_over_view;
      Button semiTransparentOverView = (Button) rootView.findViewById(id);
      if (semiTransparentOverView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = (TextView) rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      RelativeLayout toolbarlayout = (RelativeLayout) rootView.findViewById(id);
      if (toolbarlayout == null) {
        break missingId;
      }

      // The root is cast only after all six lookups, so a root of the wrong type surfaces last.
      return new ActivityCollegeReviewBinding((RelativeLayout) rootView, btnBottom, rootLayout,
          semiTransparentOverView, toolbar, toolbarTitle, toolbarlayout);
    }
    // Produces a package:type/name string, ending in id/toolbar when the toolbar is the first view
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
