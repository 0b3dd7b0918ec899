/*
 * Binds the webinar_speaker_view layout: a ConstraintLayout root with a speaker image, three icon
 * image views and three text views for name, designation and about text. Both inflate overloads
 * funnel into bind, which is also the entry point for an existing hierarchy. bind looks the seven
 * child IDs up in a fixed order and stops at the first one that is missing, throwing a
 * NullPointerException with its resource name. As a result every public field is non-null whenever
 * an instance exists, and none of them changes after construction.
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

import org.brinotra.mobile.R;

public final class WebinarSpeakerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgSpeakerFacebook;

  @NonNull
  public final AppCompatImageView imgSpeakerImage;

  @NonNull
  public final AppCompatImageView imgSpeakerLinkedin;

  @NonNull
  public final AppCompatImageView imgSpeakerTwitter;

  @NonNull
  public final AppCompatTextView tvSpeakerAbout;

  @NonNull
  public final AppCompatTextView tvSpeakerDesignation;

  @NonNull
  public final AppCompatTextView tvSpeakerName;

  /**
   * Reached only from bind, after all seven views have been found.
   */
  private WebinarSpeakerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgSpeakerFacebook,
      @NonNull AppCompatImageView imgSpeakerImage, @NonNull AppCompatImageView imgSpeakerLinkedin,
      @NonNull AppCompatImageView imgSpeakerTwitter, @NonNull AppCompatTextView tvSpeakerAbout,
      @NonNull AppCompatTextView tvSpeakerDesignation, @NonNull AppCompatTextView tvSpeakerName) {
    this.rootView = rootView;
    this.imgSpeakerFacebook = imgSpeakerFacebook;
    this.imgSpeakerImage = imgSpeakerImage;
    this.imgSpeakerLinkedin = imgSpeakerLinkedin;
    this.imgSpeakerTwitter = imgSpeakerTwitter;
    this.tvSpeakerAbout = tvSpeakerAbout;
    this.tvSpeakerDesignation = tvSpeakerDesignation;
    this.tvSpeakerName = tvSpeakerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebinarSpeakerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root is created detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebinarSpeakerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is told not to attach, so it returns the layout's own root for bind. The
    // parent is used only to build matching layout params, and addView runs afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.webinar_speaker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebinarSpeakerViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single failure exit: each lookup first writes its ID into id,
    // so a break leaves id naming the view that was not found. If img_speaker_linkedin is absent,
    // the first two lookups pass, the third breaks and the message names img_speaker_linkedin,
    // without reaching the last four.
    missingId: {
      id = R.id.img_speaker_facebook;
      AppCompatImageView imgSpeakerFacebook = rootView.findViewById(id);
      if (imgSpeakerFacebook == null) {
        break missingId;
      }

      id = R.id.img_speaker_image;
      AppCompatImageView imgSpeakerImage = rootView.findViewById(id);
      if (imgSpeakerImage == null) {
        break missingId;
      }

      id = R.id.img_speaker_linkedin;
      AppCompatImageView imgSpeakerLinkedin = rootView.findViewById(id);
      if (imgSpeakerLinkedin == null) {
        break missingId;
      }

      id = R.id.img_speaker_twitter;
      AppCompatImageView imgSpeakerTwitter = rootView.findViewById(id);
      if (imgSpeakerTwitter == null) {
        break missingId;
      }

      id = R.id.tv_speaker_about;
      AppCompatTextView tvSpeakerAbout = rootView.findViewById(id);
      if (tvSpeakerAbout == null) {
        break missingId;
      }

      id = R.id.tv_speaker_designation;
      AppCompatTextView tvSpeakerDesignation = rootView.findViewById(id);
      if (tvSpeakerDesignation == null) {
        break missingId;
      }

      id = R.id.tv_speaker_name;
      AppCompatTextView tvSpeakerName = rootView.findViewById(id);
      if (tvSpeakerName == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other type throws ClassCastException here,
      // after all seven lookups have passed.
      return new WebinarSpeakerViewBinding((ConstraintLayout) rootView, imgSpeakerFacebook,
          imgSpeakerImage, imgSpeakerLinkedin, imgSpeakerTwitter, tvSpeakerAbout,
          tvSpeakerDesignation, tvSpeakerName);
    }
    // Converts the failing numeric ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
