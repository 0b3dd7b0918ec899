/*
 * Gives typed access to an information screen layout rooted in a LinearLayout: an app bar with a
 * toolbar, four images, heading and step texts, a loader and two containers. Both inflate methods
 * pass the new root to bind, which looks up eighteen views by id one after another. The first
 * lookup that returns null ends binding with an exception naming that id, so every field of a
 * built instance holds a view. The class keeps only these references and no other state.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.brinotra.mobile.R;

public final class ActivityLayoutCollegePredictorInfoBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView infoHeading;

  @NonNull
  public final TextView infoHeading1;

  @NonNull
  public final TextView infoHeading2;

  @NonNull
  public final ProgressBar infoLoader;

  @NonNull
  public final TextView infoStep1;

  @NonNull
  public final TextView infoStep2;

  @NonNull
  public final TextView infoStep3;

  @NonNull
  public final TextView infoStep4;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarParentLayout;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityLayoutCollegePredictorInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull LinearLayout infoContainer,
      @NonNull TextView infoHeading, @NonNull TextView infoHeading1, @NonNull TextView infoHeading2,
      @NonNull ProgressBar infoLoader, @NonNull TextView infoStep1, @NonNull TextView infoStep2,
      @NonNull TextView infoStep3, @NonNull TextView infoStep4, @NonNull LinearLayout mainLayout,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbarParentLayout,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.infoContainer = infoContainer;
    this.infoHeading = infoHeading;
    this.infoHeading1 = infoHeading1;
    this.infoHeading2 = infoHeading2;
    this.infoLoader = infoLoader;
    this.infoStep1 = infoStep1;
    this.infoStep2 = infoStep2;
    this.infoStep3 = infoStep3;
    this.infoStep4 = infoStep4;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
    this.toolbarParentLayout = toolbarParentLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root is returned detached and without
   * parent layout params.
   */
  @NonNull
  public static ActivityLayoutCollegePredictorInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutCollegePredictorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent; the parent
    // only shapes layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_layout_college_predictor_info, parent, false);
    // If attachToParent is true, parent must not be null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutCollegePredictorInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves it pointing at the first view that
    // was not found.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // The four images are checked in order; if img3 were absent, img1 and img2 would be found
      // and then dropped, and the message would name img3.
      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = rootView.findViewById(id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.info_heading;
      TextView infoHeading = rootView.findViewById(id);
      if (infoHeading == null) {
        break missingId;
      }

      id = R.id.info_heading1;
      TextView infoHeading1 = rootView.findViewById(id);
      if (infoHeading1 == null) {
        break missingId;
      }

      id = R.id.info_heading2;
      TextView infoHeading2 = rootView.findViewById(id);
      if (infoHeading2 == null) {
        break missingId;
      }

      id = R.id.info_loader;
      ProgressBar infoLoader = rootView.findViewById(id);
      if (infoLoader == null) {
        break missingId;
      }

      // The step texts follow the same pattern; none of their values is read here, only their
      // presence is required.
      id = R.id.info_step1;
      TextView infoStep1 = rootView.findViewById(id);
      if (infoStep1 == null) {
        break missingId;
      }

      id = R.id.info_step2;
      TextView infoStep2 = rootView.findViewById(id);
      if (infoStep2 == null) {
        break missingId;
      }

      id = R.id.info_step3;
      TextView infoStep3 = rootView.findViewById(id);
      if (infoStep3 == null) {
        break missingId;
      }

      id = R.id.info_step4;
      TextView infoStep4 = rootView.findViewById(id);
      if (infoStep4 == null) {
        break missingId;
      }

      // findViewById also matches the view it is called on, so this check passes if the root
      // itself carries this id as well as if a descendant does.
      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_parent_layout;
      RelativeLayout toolbarParentLayout = rootView.findViewById(id);
      if (toolbarParentLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout; any other type throws ClassCastException
      // here even though all lookups passed.
      return new ActivityLayoutCollegePredictorInfoBinding((LinearLayout) rootView, appbar, img1,
          img2, img3, img4, infoContainer, infoHeading, infoHeading1, infoHeading2, infoLoader,
          infoStep1, infoStep2, infoStep3, infoStep4, mainLayout, toolbar, toolbarParentLayout,
          toolbarTitle);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
