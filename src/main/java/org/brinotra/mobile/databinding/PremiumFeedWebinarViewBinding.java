/*
 * Gives typed, final references to the twelve child views of the premium_feed_webinar_view layout
 * under a ConstraintLayout root. Inflate creates the layout, adds it to the parent only when
 * asked, and delegates to bind. bind resolves the children one ID at a time in declaration order
 * and builds the holder through the private constructor. The first absent ID aborts binding with
 * an exception that carries its resource name. The binding holds only view references; the code
 * sets no text, images or visibility.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class PremiumFeedWebinarViewBinding implements ViewBinding {
  /**
   * Root view set from bind's argument; getRoot returns it and it is never reassigned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView idWebinarIcon;

  @NonNull
  public final AppCompatImageView imgLiveIcon;

  @NonNull
  public final AppCompatImageView imgTimerIcon;

  @NonNull
  public final AppCompatImageView imgWebinarPlayIcon;

  @NonNull
  public final AppCompatImageView imgWebinarThumbnail;

  @NonNull
  public final LinearLayout llLiveWebinarIndicator;

  /**
   * A FrameLayout container; the binding exposes it but adds no children to it.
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

  private PremiumFeedWebinarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView idWebinarIcon, @NonNull AppCompatImageView imgLiveIcon,
      @NonNull AppCompatImageView imgTimerIcon, @NonNull AppCompatImageView imgWebinarPlayIcon,
      @NonNull AppCompatImageView imgWebinarThumbnail,
      @NonNull LinearLayout llLiveWebinarIndicator, @NonNull FrameLayout stackSpeakersImg,
      @NonNull AppCompatTextView tvWebinarSpeakers,
      @NonNull AppCompatTextView tvWebinarSpeakersMore,
      @NonNull AppCompatTextView tvWebinarTime, @NonNull AppCompatTextView tvWebinarTitle,
      @NonNull AppCompatTextView tvWebinarType) {
    this.rootView = rootView;
    this.idWebinarIcon = idWebinarIcon;
    this.imgLiveIcon = imgLiveIcon;
    this.imgTimerIcon = imgTimerIcon;
    this.imgWebinarPlayIcon = imgWebinarPlayIcon;
    this.imgWebinarThumbnail = imgWebinarThumbnail;
    this.llLiveWebinarIndicator = llLiveWebinarIndicator;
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
  public static PremiumFeedWebinarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumFeedWebinarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true the root is added
    // with addView, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.premium_feed_webinar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumFeedWebinarViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labelled block replaces nested ifs: twelve lookups each break out on null, and only a
    // full pass reaches the return.
    missingId: {
      // The order here sets which ID is reported: if both img_live_icon and tv_webinar_type were
      // missing, img_live_icon would be named, since it is checked first.
      id = R.id.idWebinarIcon;
      AppCompatImageView idWebinarIcon = rootView.findViewById(id);
      if (idWebinarIcon == null) {
        break missingId;
      }

      id = R.id.img_live_icon;
      AppCompatImageView imgLiveIcon = rootView.findViewById(id);
      if (imgLiveIcon == null) {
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

      id = R.id.ll_live_webinar_indicator;
      // Assignment casts to LinearLayout; a found view of another class throws ClassCastException,
      // not the missing-view error.
      LinearLayout llLiveWebinarIndicator = rootView.findViewById(id);
      if (llLiveWebinarIndicator == null) {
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

      // Every local here is non-null by this point; the root cast requires the layout root to be a
      // ConstraintLayout.
      return new PremiumFeedWebinarViewBinding((ConstraintLayout) rootView, idWebinarIcon,
          imgLiveIcon, imgTimerIcon, imgWebinarPlayIcon, imgWebinarThumbnail,
          llLiveWebinarIndicator, stackSpeakersImg, tvWebinarSpeakers, tvWebinarSpeakersMore,
          tvWebinarTime, tvWebinarTitle, tvWebinarType);
    }
    // Runs only after a break; getResourceName resolves id to its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
