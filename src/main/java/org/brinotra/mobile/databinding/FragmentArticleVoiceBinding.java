/*
 * Binds an audio-player card: bind looks up three image views, a SeekBar and a timer text view
 * under a CardView root and stores them for direct field access. Instances come only from bind,
 * called directly or through inflate, and any missing view stops construction with an exception
 * naming its resource ID.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentArticleVoiceBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as CardView; this is the view to add to a container when inflate ran
   * without attaching.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView idMediaAudioIcon;

  @NonNull
  public final AppCompatImageView idMediaIcon;

  @NonNull
  public final AppCompatImageView idMediaMenu;

  @NonNull
  public final SeekBar idMediaSeekbar;

  @NonNull
  public final AppCompatTextView idMediaTimer;

  private FragmentArticleVoiceBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView idMediaAudioIcon, @NonNull AppCompatImageView idMediaIcon,
      @NonNull AppCompatImageView idMediaMenu, @NonNull SeekBar idMediaSeekbar,
      @NonNull AppCompatTextView idMediaTimer) {
    this.rootView = rootView;
    this.idMediaAudioIcon = idMediaAudioIcon;
    this.idMediaIcon = idMediaIcon;
    this.idMediaMenu = idMediaMenu;
    this.idMediaSeekbar = idMediaSeekbar;
    this.idMediaTimer = idMediaTimer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned root is not inside parent, even though parent shaped
    // its layout params; the caller must add it.
    View root = inflater.inflate(R.layout.fragment_article_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleVoiceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Five lookups in declared order; for example, if both idMediaSeekbar and idMediaTimer are
    // absent, the exception names idMediaSeekbar because the block exits before the timer is
    // tried.
    missingId: {
      id = R.id.idMediaAudioIcon;
      AppCompatImageView idMediaAudioIcon = rootView.findViewById(R.id.idMediaAudioIcon);
      if (idMediaAudioIcon == null) {
        break missingId;
      }

      id = R.id.idMediaIcon;
      AppCompatImageView idMediaIcon = rootView.findViewById(R.id.idMediaIcon);
      if (idMediaIcon == null) {
        break missingId;
      }

      id = R.id.idMediaMenu;
      AppCompatImageView idMediaMenu = rootView.findViewById(R.id.idMediaMenu);
      if (idMediaMenu == null) {
        break missingId;
      }

      id = R.id.idMediaSeekbar;
      // The assignment casts to SeekBar, so a different widget under this ID throws
      // ClassCastException rather than being reported as missing.
      SeekBar idMediaSeekbar = rootView.findViewById(R.id.idMediaSeekbar);
      if (idMediaSeekbar == null) {
        break missingId;
      }

      id = R.id.idMediaTimer;
      AppCompatTextView idMediaTimer = rootView.findViewById(R.id.idMediaTimer);
      if (idMediaTimer == null) {
        break missingId;
      }

      // Requires the layout root to be a CardView; otherwise this cast throws after every child
      // was found.
      return new FragmentArticleVoiceBinding((CardView) rootView, idMediaAudioIcon, idMediaIcon,
          idMediaMenu, idMediaSeekbar, idMediaTimer);
    }
    // Names are resolved only on failure, so a successful bind never asks Resources for an ID
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
