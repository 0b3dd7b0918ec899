/*
 * Holds typed references to the views of the fragment_premium_webinar_details layout, so callers
 * avoid repeated id lookups. An instance comes either from inflate, which inflates the layout and
 * hands its root to bind, or from bind on a root that is already inflated. bind resolves
 * twenty-one child views in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so every field of a constructed binding is set. The FrameLayout root is kept
 * private and reached through getRoot.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

/**
 * Final, with only a private constructor, so bind is the single place where the set of views is
 * checked.
 */
public final class FragmentPremiumWebinarDetailsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; getRoot returns it with that narrower type
   * instead of plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgLiveIcon;

  @NonNull
  public final AppCompatImageView imgWebinarImage;

  @NonNull
  public final LinearLayout llLiveWebinarIndicator;

  @NonNull
  public final LinearLayout llLoadingProgress;

  @NonNull
  public final LinearLayout llWebinarDetails;

  @NonNull
  public final LinearLayout llWebinarEmpty;

  @NonNull
  public final LinearLayout llWebinarSpeakers;

  @NonNull
  public final LinearLayout llZoomMeeting;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView tvAboutHeader;

  @NonNull
  public final AppCompatTextView tvExploreWebinar;

  @NonNull
  public final AppCompatTextView tvMeetingId;

  @NonNull
  public final AppCompatTextView tvMeetingPasscode;

  @NonNull
  public final AppCompatTextView tvSpeakerHeader;

  @NonNull
  public final AppCompatTextView tvWebinarDescription;

  /**
   * Bound to tv_webinar_timing, a different id from tv_webinar_timings behind the next field, so
   * the two fields refer to separate views.
   */
  @NonNull
  public final AppCompatTextView tvWebinarTiming;

  @NonNull
  public final AppCompatTextView tvWebinarTimings;

  @NonNull
  public final AppCompatTextView tvWebinarTitle;

  @NonNull
  public final AppCompatTextView tvWebinarWatchNow;

  /**
   * Bound to view_zoom_meeting, a separate id from ll_zoom_meeting, so this and llZoomMeeting are
   * two different LinearLayouts.
   */
  @NonNull
  public final LinearLayout viewZoomMeeting;

  @NonNull
  public final FrameLayout youtubeFragment;

  private FragmentPremiumWebinarDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgLiveIcon, @NonNull AppCompatImageView imgWebinarImage,
      @NonNull LinearLayout llLiveWebinarIndicator, @NonNull LinearLayout llLoadingProgress,
      @NonNull LinearLayout llWebinarDetails, @NonNull LinearLayout llWebinarEmpty,
      @NonNull LinearLayout llWebinarSpeakers, @NonNull LinearLayout llZoomMeeting,
      @NonNull ProgressBar pbLoading, @NonNull AppCompatTextView tvAboutHeader,
      @NonNull AppCompatTextView tvExploreWebinar, @NonNull AppCompatTextView tvMeetingId,
      @NonNull AppCompatTextView tvMeetingPasscode, @NonNull AppCompatTextView tvSpeakerHeader,
      @NonNull AppCompatTextView tvWebinarDescription, @NonNull AppCompatTextView tvWebinarTiming,
      @NonNull AppCompatTextView tvWebinarTimings, @NonNull AppCompatTextView tvWebinarTitle,
      @NonNull AppCompatTextView tvWebinarWatchNow, @NonNull LinearLayout viewZoomMeeting,
      @NonNull FrameLayout youtubeFragment) {
    this.rootView = rootView;
    this.imgLiveIcon = imgLiveIcon;
    this.imgWebinarImage = imgWebinarImage;
    this.llLiveWebinarIndicator = llLiveWebinarIndicator;
    this.llLoadingProgress = llLoadingProgress;
    this.llWebinarDetails = llWebinarDetails;
    this.llWebinarEmpty = llWebinarEmpty;
    this.llWebinarSpeakers = llWebinarSpeakers;
    this.llZoomMeeting = llZoomMeeting;
    this.pbLoading = pbLoading;
    this.tvAboutHeader = tvAboutHeader;
    this.tvExploreWebinar = tvExploreWebinar;
    this.tvMeetingId = tvMeetingId;
    this.tvMeetingPasscode = tvMeetingPasscode;
    this.tvSpeakerHeader = tvSpeakerHeader;
    this.tvWebinarDescription = tvWebinarDescription;
    this.tvWebinarTiming = tvWebinarTiming;
    this.tvWebinarTimings = tvWebinarTimings;
    this.tvWebinarTitle = tvWebinarTitle;
    this.tvWebinarWatchNow = tvWebinarWatchNow;
    this.viewZoomMeeting = viewZoomMeeting;
    this.youtubeFragment = youtubeFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumWebinarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached; the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumWebinarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is asked for, so the returned view is the layout
    // root rather than the parent; bind casts that root, and the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_premium_webinar_details, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumWebinarDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding that view's id, skipping the
    // return and reaching the throw. Only the first missing id is reported; if tv_meeting_id and
    // tv_webinar_title are both absent, the message names tv_meeting_id because it is checked
    // first.
    missingId: {
      id = R.id.img_live_icon;
      // findViewById searches rootView and all its descendants, and it finds hidden views too, so
      // visibility does not affect these checks.
      AppCompatImageView imgLiveIcon = rootView.findViewById(id);
      if (imgLiveIcon == null) {
        break missingId;
      }

      id = R.id.img_webinar_image;
      AppCompatImageView imgWebinarImage = rootView.findViewById(id);
      if (imgWebinarImage == null) {
        break missingId;
      }

      id = R.id.ll_live_webinar_indicator;
      LinearLayout llLiveWebinarIndicator = rootView.findViewById(id);
      if (llLiveWebinarIndicator == null) {
        break missingId;
      }

      id = R.id.ll_loading_progress;
      LinearLayout llLoadingProgress = rootView.findViewById(id);
      if (llLoadingProgress == null) {
        break missingId;
      }

      id = R.id.ll_webinar_details;
      LinearLayout llWebinarDetails = rootView.findViewById(id);
      if (llWebinarDetails == null) {
        break missingId;
      }

      id = R.id.ll_webinar_empty;
      LinearLayout llWebinarEmpty = rootView.findViewById(id);
      if (llWebinarEmpty == null) {
        break missingId;
      }

      id = R.id.ll_webinar_speakers;
      LinearLayout llWebinarSpeakers = rootView.findViewById(id);
      if (llWebinarSpeakers == null) {
        break missingId;
      }

      id = R.id.ll_zoom_meeting;
      LinearLayout llZoomMeeting = rootView.findViewById(id);
      if (llZoomMeeting == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_about_header;
      AppCompatTextView tvAboutHeader = rootView.findViewById(id);
      if (tvAboutHeader == null) {
        break missingId;
      }

      id = R.id.tv_explore_webinar;
      AppCompatTextView tvExploreWebinar = rootView.findViewById(id);
      if (tvExploreWebinar == null) {
        break missingId;
      }

      id = R.id.tv_meeting_id;
      AppCompatTextView tvMeetingId = rootView.findViewById(id);
      if (tvMeetingId == null) {
        break missingId;
      }

      id = R.id.tv_meeting_passcode;
      AppCompatTextView tvMeetingPasscode = rootView.findViewById(id);
      if (tvMeetingPasscode == null) {
        break missingId;
      }

      id = R.id.tv_speaker_header;
      AppCompatTextView tvSpeakerHeader = rootView.findViewById(id);
      if (tvSpeakerHeader == null) {
        break missingId;
      }

      id = R.id.tv_webinar_description;
      AppCompatTextView tvWebinarDescription = rootView.findViewById(id);
      if (tvWebinarDescription == null) {
        break missingId;
      }

      id = R.id.tv_webinar_timing;
      AppCompatTextView tvWebinarTiming = rootView.findViewById(id);
      if (tvWebinarTiming == null) {
        break missingId;
      }

      id = R.id.tv_webinar_timings;
      AppCompatTextView tvWebinarTimings = rootView.findViewById(id);
      if (tvWebinarTimings == null) {
        break missingId;
      }

      id = R.id.tv_webinar_title;
      AppCompatTextView tvWebinarTitle = rootView.findViewById(id);
      if (tvWebinarTitle == null) {
        break missingId;
      }

      id = R.id.tv_webinar_watch_now;
      AppCompatTextView tvWebinarWatchNow = rootView.findViewById(id);
      if (tvWebinarWatchNow == null) {
        break missingId;
      }

      id = R.id.view_zoom_meeting;
      LinearLayout viewZoomMeeting = rootView.findViewById(id);
      if (viewZoomMeeting == null) {
        break missingId;
      }

      id = R.id.youtube_fragment;
      FrameLayout youtubeFragment = rootView.findViewById(id);
      if (youtubeFragment == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout; this is checked only after all
      // twenty-one lookups succeed.
      return new FragmentPremiumWebinarDetailsBinding((FrameLayout) rootView, imgLiveIcon,
          imgWebinarImage, llLiveWebinarIndicator, llLoadingProgress, llWebinarDetails,
          llWebinarEmpty, llWebinarSpeakers, llZoomMeeting, pbLoading, tvAboutHeader,
          tvExploreWebinar, tvMeetingId, tvMeetingPasscode, tvSpeakerHeader, tvWebinarDescription,
          tvWebinarTiming, tvWebinarTimings, tvWebinarTitle, tvWebinarWatchNow, viewZoomMeeting,
          youtubeFragment);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message shows the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
