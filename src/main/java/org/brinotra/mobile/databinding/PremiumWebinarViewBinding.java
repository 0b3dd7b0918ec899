/*
 * Collects the twenty-three child views of the premium_webinar_view layout, rooted at a CardView,
 * into public final fields so callers reach them without their own lookups. inflate builds the
 * tree from R.layout.premium_webinar_view and hands its root to bind. bind looks up each id in the
 * fixed order of the constructor's parameters, and the first absent one ends the search with a
 * NullPointerException naming it. Only when all twenty-three are found does the private
 * constructor run, so no field of a built instance is null. PremiumWebinarViewSmallBinding reads
 * several of the same id names from a layout whose root is a ConstraintLayout and whose
 * card_speaker_image is a MaterialCardView.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class PremiumWebinarViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Each field is assigned once in the constructor and never reassigned, so the references stay
   * fixed for the life of the binding and all point into the tree returned by getRoot.
   */
  @NonNull
  public final CardView cardSpeakerImage;

  @NonNull
  public final AppCompatImageView imgLiveIcon;

  @NonNull
  public final AppCompatImageView imgSpeakerCountArrow;

  @NonNull
  public final AppCompatImageView imgWebinarLive;

  @NonNull
  public final AppCompatImageView imgWebinarPlay;

  @NonNull
  public final LinearLayout llLiveWebinarIndicator;

  @NonNull
  public final LinearLayout llSpeakerCount;

  @NonNull
  public final LinearLayout llWebinarGoToDetails;

  @NonNull
  public final LinearLayout llWebinarTimings;

  @NonNull
  public final AppCompatTextView tvDatetime;

  @NonNull
  public final AppCompatTextView tvSpeakerCount;

  @NonNull
  public final AppCompatTextView tvStatusDatetime;

  @NonNull
  public final AppCompatTextView tvWebinarLive;

  @NonNull
  public final AppCompatTextView tvWebinarStatus;

  @NonNull
  public final AppCompatTextView tvWebinarTitle;

  @NonNull
  public final AppCompatTextView tvWebinarViewDetails;

  @NonNull
  public final AppCompatImageView webinarIcon;

  @NonNull
  public final AppCompatTextView webinarSpeaker;

  @NonNull
  public final AppCompatTextView webinarSpeakerDesignation;

  @NonNull
  public final AppCompatImageView webinarSpeakerImage;

  @NonNull
  public final AppCompatTextView webinarSpeakerName;

  @NonNull
  public final AppCompatImageView webinarThumbnail;

  @NonNull
  public final AppCompatImageView webinarTimer;

  /**
   * Takes the root plus twenty-three views in the same order bind finds them; only bind calls it,
   * after every lookup has succeeded.
   */
  private PremiumWebinarViewBinding(@NonNull CardView rootView,
      @NonNull CardView cardSpeakerImage, @NonNull AppCompatImageView imgLiveIcon,
      @NonNull AppCompatImageView imgSpeakerCountArrow,
      @NonNull AppCompatImageView imgWebinarLive, @NonNull AppCompatImageView imgWebinarPlay,
      @NonNull LinearLayout llLiveWebinarIndicator, @NonNull LinearLayout llSpeakerCount,
      @NonNull LinearLayout llWebinarGoToDetails, @NonNull LinearLayout llWebinarTimings,
      @NonNull AppCompatTextView tvDatetime, @NonNull AppCompatTextView tvSpeakerCount,
      @NonNull AppCompatTextView tvStatusDatetime, @NonNull AppCompatTextView tvWebinarLive,
      @NonNull AppCompatTextView tvWebinarStatus, @NonNull AppCompatTextView tvWebinarTitle,
      @NonNull AppCompatTextView tvWebinarViewDetails,
      @NonNull AppCompatImageView webinarIcon, @NonNull AppCompatTextView webinarSpeaker,
      @NonNull AppCompatTextView webinarSpeakerDesignation,
      @NonNull AppCompatImageView webinarSpeakerImage,
      @NonNull AppCompatTextView webinarSpeakerName,
      @NonNull AppCompatImageView webinarThumbnail, @NonNull AppCompatImageView webinarTimer) {
    this.rootView = rootView;
    this.cardSpeakerImage = cardSpeakerImage;
    this.imgLiveIcon = imgLiveIcon;
    this.imgSpeakerCountArrow = imgSpeakerCountArrow;
    this.imgWebinarLive = imgWebinarLive;
    this.imgWebinarPlay = imgWebinarPlay;
    this.llLiveWebinarIndicator = llLiveWebinarIndicator;
    this.llSpeakerCount = llSpeakerCount;
    this.llWebinarGoToDetails = llWebinarGoToDetails;
    this.llWebinarTimings = llWebinarTimings;
    this.tvDatetime = tvDatetime;
    this.tvSpeakerCount = tvSpeakerCount;
    this.tvStatusDatetime = tvStatusDatetime;
    this.tvWebinarLive = tvWebinarLive;
    this.tvWebinarStatus = tvWebinarStatus;
    this.tvWebinarTitle = tvWebinarTitle;
    this.tvWebinarViewDetails = tvWebinarViewDetails;
    this.webinarIcon = webinarIcon;
    this.webinarSpeaker = webinarSpeaker;
    this.webinarSpeakerDesignation = webinarSpeakerDesignation;
    this.webinarSpeakerImage = webinarSpeakerImage;
    this.webinarSpeakerName = webinarSpeakerName;
    this.webinarThumbnail = webinarThumbnail;
    this.webinarTimer = webinarTimer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // This is the CardView bind was given, the top of the tree rather than a child; callers must
    // add it to their own hierarchy when inflate did not attach it.
    return rootView;
  }

  @NonNull
  public static PremiumWebinarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, and the inflater has no ViewGroup to build
    // layout params from, so the root's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumWebinarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below means a given parent supplies layout params either
    // way while attaching happens only on request; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.premium_webinar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumWebinarViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block carrying the id last assigned; the
    // return at its end is reached only when all twenty-three lookups succeeded.
    missingId: {
      // Lookups run in constructor-parameter order, so when several views are absent only the
      // first in this order is reported, card_speaker_image before img_live_icon and so on.
      id = R.id.card_speaker_image;
      // findViewById searches the root and all descendants and casts to the declared type, so a
      // view of another class under this id throws ClassCastException instead of breaking out.
      CardView cardSpeakerImage = rootView.findViewById(id);
      if (cardSpeakerImage == null) {
        break missingId;
      }

      id = R.id.img_live_icon;
      AppCompatImageView imgLiveIcon = rootView.findViewById(id);
      if (imgLiveIcon == null) {
        break missingId;
      }

      id = R.id.img_speaker_count_arrow;
      AppCompatImageView imgSpeakerCountArrow = rootView.findViewById(id);
      if (imgSpeakerCountArrow == null) {
        break missingId;
      }

      id = R.id.img_webinar_live;
      AppCompatImageView imgWebinarLive = rootView.findViewById(id);
      if (imgWebinarLive == null) {
        break missingId;
      }

      id = R.id.img_webinar_play;
      AppCompatImageView imgWebinarPlay = rootView.findViewById(id);
      if (imgWebinarPlay == null) {
        break missingId;
      }

      id = R.id.ll_live_webinar_indicator;
      LinearLayout llLiveWebinarIndicator = rootView.findViewById(id);
      if (llLiveWebinarIndicator == null) {
        break missingId;
      }

      id = R.id.ll_speaker_count;
      LinearLayout llSpeakerCount = rootView.findViewById(id);
      if (llSpeakerCount == null) {
        break missingId;
      }

      id = R.id.ll_webinar_go_to_details;
      LinearLayout llWebinarGoToDetails = rootView.findViewById(id);
      if (llWebinarGoToDetails == null) {
        break missingId;
      }

      id = R.id.ll_webinar_timings;
      LinearLayout llWebinarTimings = rootView.findViewById(id);
      if (llWebinarTimings == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      AppCompatTextView tvDatetime = rootView.findViewById(id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tv_speaker_count;
      AppCompatTextView tvSpeakerCount = rootView.findViewById(id);
      if (tvSpeakerCount == null) {
        break missingId;
      }

      id = R.id.tv_status_datetime;
      AppCompatTextView tvStatusDatetime = rootView.findViewById(id);
      if (tvStatusDatetime == null) {
        break missingId;
      }

      id = R.id.tv_webinar_live;
      AppCompatTextView tvWebinarLive = rootView.findViewById(id);
      if (tvWebinarLive == null) {
        break missingId;
      }

      id = R.id.tv_webinar_status;
      AppCompatTextView tvWebinarStatus = rootView.findViewById(id);
      if (tvWebinarStatus == null) {
        break missingId;
      }

      id = R.id.tv_webinar_title;
      AppCompatTextView tvWebinarTitle = rootView.findViewById(id);
      if (tvWebinarTitle == null) {
        break missingId;
      }

      id = R.id.tv_webinar_view_details;
      AppCompatTextView tvWebinarViewDetails = rootView.findViewById(id);
      if (tvWebinarViewDetails == null) {
        break missingId;
      }

      // From here the ids are camelCase rather than snake_case; each name must match the layout
      // exactly, since R.id entries take their names from it.
      id = R.id.webinarIcon;
      AppCompatImageView webinarIcon = rootView.findViewById(id);
      if (webinarIcon == null) {
        break missingId;
      }

      id = R.id.webinarSpeaker;
      AppCompatTextView webinarSpeaker = rootView.findViewById(id);
      if (webinarSpeaker == null) {
        break missingId;
      }

      id = R.id.webinarSpeakerDesignation;
      AppCompatTextView webinarSpeakerDesignation = rootView.findViewById(id);
      if (webinarSpeakerDesignation == null) {
        break missingId;
      }

      id = R.id.webinarSpeakerImage;
      AppCompatImageView webinarSpeakerImage = rootView.findViewById(id);
      if (webinarSpeakerImage == null) {
        break missingId;
      }

      id = R.id.webinarSpeakerName;
      AppCompatTextView webinarSpeakerName = rootView.findViewById(id);
      if (webinarSpeakerName == null) {
        break missingId;
      }

      id = R.id.webinarThumbnail;
      AppCompatImageView webinarThumbnail = rootView.findViewById(id);
      if (webinarThumbnail == null) {
        break missingId;
      }

      id = R.id.webinarTimer;
      AppCompatImageView webinarTimer = rootView.findViewById(id);
      if (webinarTimer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a CardView,
      // for example the ConstraintLayout root of premium_webinar_view_small.
      return new PremiumWebinarViewBinding((CardView) rootView, cardSpeakerImage, imgLiveIcon,
          imgSpeakerCountArrow, imgWebinarLive, imgWebinarPlay, llLiveWebinarIndicator,
          llSpeakerCount, llWebinarGoToDetails, llWebinarTimings, tvDatetime, tvSpeakerCount,
          tvStatusDatetime, tvWebinarLive, tvWebinarStatus, tvWebinarTitle, tvWebinarViewDetails,
          webinarIcon, webinarSpeaker, webinarSpeakerDesignation, webinarSpeakerImage,
          webinarSpeakerName, webinarThumbnail, webinarTimer);
    }
    // Example: if only webinarTimer is absent, twenty-two lookups pass, id holds R.id.webinarTimer
    // when the block is left, and getResourceName turns it into the package:id/webinarTimer form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
