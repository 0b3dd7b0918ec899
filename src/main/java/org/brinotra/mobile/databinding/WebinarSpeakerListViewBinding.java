/*
 * Binds the webinar_speaker_list_view layout, a LinearLayout root holding a speaker image and two
 * text views. The inflate overloads build the layout and hand its root to bind, and bind also
 * works on a hierarchy that has already been inflated. bind checks the three child IDs in order
 * and throws a NullPointerException naming the first one that is missing, so every field is
 * non-null in any instance it returns.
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
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class WebinarSpeakerListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgSpeakerImage;

  @NonNull
  public final AppCompatTextView tvSpeakerDesignation;

  @NonNull
  public final AppCompatTextView tvSpeakerName;

  private WebinarSpeakerListViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgSpeakerImage,
      @NonNull AppCompatTextView tvSpeakerDesignation, @NonNull AppCompatTextView tvSpeakerName) {
    this.rootView = rootView;
    this.imgSpeakerImage = imgSpeakerImage;
    this.tvSpeakerDesignation = tvSpeakerDesignation;
    this.tvSpeakerName = tvSpeakerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebinarSpeakerListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebinarSpeakerListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, comes back for bind.
    // Attaching is then done by hand only when it is asked for.
    View root = inflater.inflate(R.layout.webinar_speaker_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebinarSpeakerListViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it still holds the ID that failed. If
    // tv_speaker_designation is missing, the image lookup succeeds, the second check breaks and
    // the message names tv_speaker_designation.
    missingId: {
      id = R.id.img_speaker_image;
      AppCompatImageView imgSpeakerImage = rootView.findViewById(id);
      if (imgSpeakerImage == null) {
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

      // Casting to LinearLayout fails with ClassCastException if bind is given a view of any other
      // type, such as one of the children.
      return new WebinarSpeakerListViewBinding((LinearLayout) rootView, imgSpeakerImage,
          tvSpeakerDesignation, tvSpeakerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
