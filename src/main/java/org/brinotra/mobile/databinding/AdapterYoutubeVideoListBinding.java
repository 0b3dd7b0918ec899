/*
 * Binds the adapter_youtube_video_list layout, holding two images, two text views, a LinearLayout
 * and a RelativeLayout found inside a RelativeLayout root. Both inflate overloads hand the
 * inflated root to bind, which looks up the six ids in a fixed order. It throws
 * NullPointerException with the resource name of the first one absent, or otherwise passes every
 * view to the private constructor. The fields are final, so the references stay fixed after
 * binding.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class AdapterYoutubeVideoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewPlayIcon;

  @NonNull
  public final ImageView imageViewThumbnail;

  @NonNull
  public final LinearLayout llPlayHead;

  @NonNull
  public final RelativeLayout rlThumbnail;

  @NonNull
  public final TextView txtVideoTitle;

  @NonNull
  public final TextView videoDuration;

  /**
   * Only bind calls this, after all six lookups have succeeded. The two ImageView and two TextView
   * parameters share types, so their order must match or the fields would be swapped without any
   * error.
   */
  private AdapterYoutubeVideoListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewPlayIcon, @NonNull ImageView imageViewThumbnail,
      @NonNull LinearLayout llPlayHead, @NonNull RelativeLayout rlThumbnail,
      @NonNull TextView txtVideoTitle, @NonNull TextView videoDuration) {
    this.rootView = rootView;
    this.imageViewPlayIcon = imageViewPlayIcon;
    this.imageViewThumbnail = imageViewThumbnail;
    this.llPlayHead = llPlayHead;
    this.rlThumbnail = rlThumbnail;
    this.txtVideoTitle = txtVideoTitle;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterYoutubeVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached;
    // the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterYoutubeVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, is done by the addView below,
    // which throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.adapter_youtube_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterYoutubeVideoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView_play_icon;
      ImageView imageViewPlayIcon = rootView.findViewById(id);
      if (imageViewPlayIcon == null) {
        break missingId;
      }

      id = R.id.imageView_thumbnail;
      ImageView imageViewThumbnail = rootView.findViewById(id);
      if (imageViewThumbnail == null) {
        break missingId;
      }

      id = R.id.ll_play_head;
      LinearLayout llPlayHead = rootView.findViewById(id);
      if (llPlayHead == null) {
        break missingId;
      }

      id = R.id.rl_thumbnail;
      RelativeLayout rlThumbnail = rootView.findViewById(id);
      if (rlThumbnail == null) {
        break missingId;
      }

      id = R.id.txt_videoTitle;
      TextView txtVideoTitle = rootView.findViewById(id);
      if (txtVideoTitle == null) {
        break missingId;
      }

      id = R.id.video_duration;
      TextView videoDuration = rootView.findViewById(id);
      if (videoDuration == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only now, so a wrong root type throws
      // ClassCastException after every lookup has passed.
      return new AdapterYoutubeVideoListBinding((RelativeLayout) rootView, imageViewPlayIcon,
          imageViewThumbnail, llPlayHead, rlThumbnail, txtVideoTitle, videoDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
