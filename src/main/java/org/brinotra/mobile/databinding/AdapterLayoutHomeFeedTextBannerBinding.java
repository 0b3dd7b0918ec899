/*
 * Finds the child views of one inflated banner layout once and keeps them in final fields, so
 * callers reach each child without searching again. inflate builds the view tree and passes its
 * root to bind, and bind can also be called alone on a root that already exists. bind tries a
 * fixed sequence of ids, throws naming the first one it cannot find, and otherwise builds the
 * holder through the private constructor.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class AdapterLayoutHomeFeedTextBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final ProgressBar bannerLoader;

  @NonNull
  public final TextView bannerMsg;

  @NonNull
  public final TextView bannerName;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final RelativeLayout textBannerParent;

  private AdapterLayoutHomeFeedTextBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bannerImg, @NonNull ProgressBar bannerLoader,
      @NonNull TextView bannerMsg, @NonNull TextView bannerName,
      @NonNull RelativeLayout containerLayout, @NonNull View dividerLine,
      @NonNull RelativeLayout textBannerParent) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.bannerLoader = bannerLoader;
    this.bannerMsg = bannerMsg;
    this.bannerName = bannerName;
    this.containerLayout = containerLayout;
    this.dividerLine = dividerLine;
    this.textBannerParent = textBannerParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutHomeFeedTextBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutHomeFeedTextBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is passed as false so that it returns the new root rather than
    // the parent. A given parent still supplies layout params. When attachToParent is true, the
    // parent must be non-null because of the addView call below.
    View root = inflater.inflate(R.layout.adapter_layout_home_feed_text_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutHomeFeedTextBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to the id just tried. For example, if
    // banner_msg is absent, the first two lookups have succeeded, id equals R.id.banner_msg, and
    // that name reaches the exception.
    missingId: {
      id = R.id.banner_img;
      ImageView bannerImg = rootView.findViewById(id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.banner_loader;
      ProgressBar bannerLoader = rootView.findViewById(id);
      if (bannerLoader == null) {
        break missingId;
      }

      id = R.id.banner_msg;
      TextView bannerMsg = rootView.findViewById(id);
      if (bannerMsg == null) {
        break missingId;
      }

      id = R.id.banner_name;
      TextView bannerName = rootView.findViewById(id);
      if (bannerName == null) {
        break missingId;
      }

      // The root is cast before the dividerLine lookup, so a root of another type fails here with
      // ClassCastException rather than with the missing-id error.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.dividerLine;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.text_banner_parent;
      RelativeLayout textBannerParent = rootView.findViewById(id);
      if (textBannerParent == null) {
        break missingId;
      }

      return new AdapterLayoutHomeFeedTextBannerBinding((RelativeLayout) rootView, bannerImg,
          bannerLoader, bannerMsg, bannerName, containerLayout, dividerLine, textBannerParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
