/*
 * Binds thirteen child views of the premium_webinar_view_small layout, rooted at a
 * ConstraintLayout, to public final fields. inflate creates the tree, bind resolves every id in
 * turn and throws on the first missing one, and the private constructor runs only once all
 * thirteen are in hand. Its fields carry a subset of the names in PremiumWebinarViewBinding,
 * without the live indicator, speaker count and timing views. Because the root type and the
 * card_speaker_image type differ between the two, one class cannot bind the other's root.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import org.brinotra.mobile.R;

public final class PremiumWebinarViewSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * MaterialCardView is a CardView subclass, so code written against CardView accepts this field,
   * but bind throws ClassCastException if the layout's card_speaker_image is a plain CardView.
   */
  @NonNull
  public final MaterialCardView cardSpeakerImage;

  @NonNull
  public final AppCompatImageView imgWebinarPlay;

  @NonNull
  public final AppCompatTextView tvDatetime;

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
   * bind is the only caller and passes the views in its own lookup order.
   */
  private PremiumWebinarViewSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardSpeakerImage, @NonNull AppCompatImageView imgWebinarPlay,
      @NonNull AppCompatTextView tvDatetime, @NonNull AppCompatTextView tvWebinarStatus,
      @NonNull AppCompatTextView tvWebinarTitle, @NonNull AppCompatTextView tvWebinarViewDetails,
      @NonNull AppCompatImageView webinarIcon, @NonNull AppCompatTextView webinarSpeaker,
      @NonNull AppCompatTextView webinarSpeakerDesignation,
      @NonNull AppCompatImageView webinarSpeakerImage,
      @NonNull AppCompatTextView webinarSpeakerName,
      @NonNull AppCompatImageView webinarThumbnail, @NonNull AppCompatImageView webinarTimer) {
    this.rootView = rootView;
    this.cardSpeakerImage = cardSpeakerImage;
    this.imgWebinarPlay = imgWebinarPlay;
    this.tvDatetime = tvDatetime;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumWebinarViewSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached, and its layout attributes are not applied
    // because the inflater has no ViewGroup to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumWebinarViewSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so the given parent only shapes layout params here, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.premium_webinar_view_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumWebinarViewSmallBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Lookups break out of this block at the first null, so the exception names the earliest
    // missing id in this order and later ones are not checked.
    missingId: {
      id = R.id.card_speaker_image;
      MaterialCardView cardSpeakerImage = rootView.findViewById(id);
      if (cardSpeakerImage == null) {
        break missingId;
      }

      id = R.id.img_webinar_play;
      AppCompatImageView imgWebinarPlay = rootView.findViewById(id);
      if (imgWebinarPlay == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      AppCompatTextView tvDatetime = rootView.findViewById(id);
      if (tvDatetime == null) {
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

      // R.id values are shared by name across layouts, so this id equals the one in the larger
      // webinar binding; findViewById only returns a match from under this root.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, for example the
      // CardView root of premium_webinar_view.
      return new PremiumWebinarViewSmallBinding((ConstraintLayout) rootView, cardSpeakerImage,
          imgWebinarPlay, tvDatetime, tvWebinarStatus, tvWebinarTitle, tvWebinarViewDetails,
          webinarIcon, webinarSpeaker, webinarSpeakerDesignation, webinarSpeakerImage,
          webinarSpeakerName, webinarThumbnail, webinarTimer);
    }
    // Example: if webinarSpeakerName is absent, ten lookups pass, id is R.id.webinarSpeakerName
    // when the block is left, and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
