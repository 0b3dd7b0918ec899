/*
 * Binds the recommended_webinar_view layout under a ConstraintLayout root. It keeps ten required
 * children: four AppCompatImageViews, one FrameLayout and five AppCompatTextViews. Both inflate
 * overloads inflate unattached, optionally add the root to a parent, then hand it to bind. bind
 * finds each child by ID and returns an instance only when all ten exist; otherwise it throws
 * naming the first missing ID.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class RecommendedWebinarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView idWebinarIcon;

  @NonNull
  public final AppCompatImageView imgTimerIcon;

  @NonNull
  public final AppCompatImageView imgWebinarPlayIcon;

  @NonNull
  public final AppCompatImageView imgWebinarThumbnail;

  /**
   * A FrameLayout container rather than an image view; bind only finds it and adds no children to
   * it.
   */
  @NonNull
  public final FrameLayout stackSpeakersImg;

  @NonNull
  public final AppCompatTextView tvWebinarSpeakers;

  @NonNull
  public final AppCompatTextView tvWebinarSpeakersMore;

  @NonNull
  public final AppCompatTextView tvWebinarTime;

  @NonNull
  public final AppCompatTextView tvWebinarTitle;

  @NonNull
  public final AppCompatTextView tvWebinarType;

  /**
   * Parameter order matches the call in bind. With long runs of same-typed parameters, swapped
   * arguments would still compile.
   */
  private RecommendedWebinarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView idWebinarIcon, @NonNull AppCompatImageView imgTimerIcon,
      @NonNull AppCompatImageView imgWebinarPlayIcon,
      @NonNull AppCompatImageView imgWebinarThumbnail, @NonNull FrameLayout stackSpeakersImg,
      @NonNull AppCompatTextView tvWebinarSpeakers,
      @NonNull AppCompatTextView tvWebinarSpeakersMore, @NonNull AppCompatTextView tvWebinarTime,
      @NonNull AppCompatTextView tvWebinarTitle, @NonNull AppCompatTextView tvWebinarType) {
    this.rootView = rootView;
    this.idWebinarIcon = idWebinarIcon;
    this.imgTimerIcon = imgTimerIcon;
    this.imgWebinarPlayIcon = imgWebinarPlayIcon;
    this.imgWebinarThumbnail = imgWebinarThumbnail;
    this.stackSpeakersImg = stackSpeakersImg;
    this.tvWebinarSpeakers = tvWebinarSpeakers;
    this.tvWebinarSpeakersMore = tvWebinarSpeakersMore;
    this.tvWebinarTime = tvWebinarTime;
    this.tvWebinarTitle = tvWebinarTitle;
    this.tvWebinarType = tvWebinarType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedWebinarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflater cannot create layout params for the root, so its layout_ attributes
    // take effect only once the caller adds it with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedWebinarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call because that form would return parent rather than
    // this layout's root, and bind must receive the root.
    View root = inflater.inflate(R.layout.recommended_webinar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedWebinarViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its ID in id for the error below.
    int id;
    // Ten lookups run in declaration order and stop at the first null. Example: with
    // tv_webinar_time missing, the first seven succeed, the message names tv_webinar_time, and
    // tv_webinar_title and tv_webinar_type are left unchecked.
    missingId: {
      id = R.id.idWebinarIcon;
      AppCompatImageView idWebinarIcon = rootView.findViewById(id);
      if (idWebinarIcon == null) {
        break missingId;
      }

      id = R.id.img_timer_icon;
      AppCompatImageView imgTimerIcon = rootView.findViewById(id);
      if (imgTimerIcon == null) {
        break missingId;
      }

      id = R.id.img_webinar_play_icon;
      AppCompatImageView imgWebinarPlayIcon = rootView.findViewById(id);
      if (imgWebinarPlayIcon == null) {
        break missingId;
      }

      id = R.id.img_webinar_thumbnail;
      AppCompatImageView imgWebinarThumbnail = rootView.findViewById(id);
      if (imgWebinarThumbnail == null) {
        break missingId;
      }

      id = R.id.stack_speakers_img;
      FrameLayout stackSpeakersImg = rootView.findViewById(id);
      if (stackSpeakersImg == null) {
        break missingId;
      }

      id = R.id.tv_webinar_speakers;
      AppCompatTextView tvWebinarSpeakers = rootView.findViewById(id);
      if (tvWebinarSpeakers == null) {
        break missingId;
      }

      id = R.id.tv_webinar_speakers_more;
      AppCompatTextView tvWebinarSpeakersMore = rootView.findViewById(id);
      if (tvWebinarSpeakersMore == null) {
        break missingId;
      }

      id = R.id.tv_webinar_time;
      AppCompatTextView tvWebinarTime = rootView.findViewById(id);
      if (tvWebinarTime == null) {
        break missingId;
      }

      id = R.id.tv_webinar_title;
      AppCompatTextView tvWebinarTitle = rootView.findViewById(id);
      if (tvWebinarTitle == null) {
        break missingId;
      }

      id = R.id.tv_webinar_type;
      AppCompatTextView tvWebinarType = rootView.findViewById(id);
      if (tvWebinarType == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all ten children are found, so a wrong root type
      // shows up as ClassCastException rather than a missing-ID message.
      return new RecommendedWebinarViewBinding((ConstraintLayout) rootView, idWebinarIcon,
          imgTimerIcon, imgWebinarPlayIcon, imgWebinarThumbnail, stackSpeakersImg,
          tvWebinarSpeakers, tvWebinarSpeakersMore, tvWebinarTime, tvWebinarTitle, tvWebinarType);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
