/*
 * Binds the premium webinar details layout: a ConstraintLayout root with an app bar, a toolbar, a
 * title text, an error ViewStub and two FrameLayout containers. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind resolves the six children in declaration
 * order. It either returns an instance with every field set or throws, naming the first missing
 * ID.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.brinotra.mobile.R;

public final class ActivityPremiumWebinarDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarArticleDetails;

  @NonNull
  public final ViewStub errorStubLayout;

  @NonNull
  public final FrameLayout fgRecContent;

  @NonNull
  public final FrameLayout fgWebinarDetail;

  @NonNull
  public final Toolbar toolbarPremiumWebinarDetails;

  @NonNull
  public final TextView tvWebinarDetails;

  private ActivityPremiumWebinarDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarArticleDetails, @NonNull ViewStub errorStubLayout,
      @NonNull FrameLayout fgRecContent, @NonNull FrameLayout fgWebinarDetail,
      @NonNull Toolbar toolbarPremiumWebinarDetails, @NonNull TextView tvWebinarDetails) {
    this.rootView = rootView;
    this.appbarArticleDetails = appbarArticleDetails;
    this.errorStubLayout = errorStubLayout;
    this.fgRecContent = fgRecContent;
    this.fgWebinarDetail = fgWebinarDetail;
    this.toolbarPremiumWebinarDetails = toolbarPremiumWebinarDetails;
    this.tvWebinarDetails = tvWebinarDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumWebinarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumWebinarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below, so bind always gets the layout's own root.
    // Attaching through the inflater would make it return the parent instead.
    View root = inflater.inflate(R.layout.activity_premium_webinar_details, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumWebinarDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id holding the missing view's ID.
    // The block ends in a return, so it is left early only by a break.
    missingId: {
      id = R.id.appbar_articleDetails;
      AppBarLayout appbarArticleDetails = rootView.findViewById(id);
      if (appbarArticleDetails == null) {
        break missingId;
      }

      id = R.id.error_stub_layout;
      ViewStub errorStubLayout = rootView.findViewById(id);
      if (errorStubLayout == null) {
        break missingId;
      }

      id = R.id.fg_rec_content;
      FrameLayout fgRecContent = rootView.findViewById(id);
      if (fgRecContent == null) {
        break missingId;
      }

      // fgRecContent and fgWebinarDetail are both FrameLayouts, so only their IDs keep them apart.
      // Swapping the IDs in the layout would still bind without error.
      id = R.id.fg_webinar_detail;
      FrameLayout fgWebinarDetail = rootView.findViewById(id);
      if (fgWebinarDetail == null) {
        break missingId;
      }

      id = R.id.toolbar_premium_webinar_details;
      Toolbar toolbarPremiumWebinarDetails = rootView.findViewById(id);
      if (toolbarPremiumWebinarDetails == null) {
        break missingId;
      }

      id = R.id.tv_webinar_details;
      TextView tvWebinarDetails = rootView.findViewById(id);
      if (tvWebinarDetails == null) {
        break missingId;
      }

      return new ActivityPremiumWebinarDetailsBinding((ConstraintLayout) rootView,
          appbarArticleDetails, errorStubLayout, fgRecContent, fgWebinarDetail,
          toolbarPremiumWebinarDetails, tvWebinarDetails);
    }
    // For example, if the toolbar is absent, id is R.id.toolbar_premium_webinar_details here and
    // the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
