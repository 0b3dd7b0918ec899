/*
 * Binds the adapter_youtube_banner layout: an ImageView and a CardView found by id, plus the
 * RelativeLayout root, which is also exposed as listEmptyView. The inflate overloads pass the
 * inflated root to bind. bind throws NullPointerException naming the first missing id, or
 * otherwise builds the object.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class AdapterYoutubeBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivYoutubeBanners;

  /**
   * Same object as rootView, not a child: bind fills it from the root cast, so hiding or changing
   * it affects the whole inflated layout.
   */
  @NonNull
  public final RelativeLayout listEmptyView;

  @NonNull
  public final CardView mainView;

  private AdapterYoutubeBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivYoutubeBanners, @NonNull RelativeLayout listEmptyView,
      @NonNull CardView mainView) {
    this.rootView = rootView;
    this.ivYoutubeBanners = ivYoutubeBanners;
    this.listEmptyView = listEmptyView;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterYoutubeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterYoutubeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_youtube_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterYoutubeBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_youtube_banners;
      ImageView ivYoutubeBanners = rootView.findViewById(id);
      if (ivYoutubeBanners == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after the banner image has been found.
      RelativeLayout listEmptyView = (RelativeLayout) rootView;

      // id is reassigned before this lookup so that a missing mainView, and not the earlier image
      // id, is the one reported.
      id = R.id.mainView;
      CardView mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      return new AdapterYoutubeBannerBinding((RelativeLayout) rootView, ivYoutubeBanners,
          listEmptyView, mainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
