/*
 * Binds the fragment_webinar_description_hidden_button layout: a RelativeLayout root with close
 * and play image buttons and a title text view. inflate builds the tree and passes its root to
 * bind, which looks up the three children in order. bind returns a binding only when all are found
 * and otherwise throws, naming the first missing view.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentWebinarDescriptionHiddenButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final TextView videoTitle;

  /**
   * Private, so a binding exists only after bind has confirmed all three views.
   */
  private FragmentWebinarDescriptionHiddenButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnClose, @NonNull ImageButton btnPlay, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPlay = btnPlay;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebinarDescriptionHiddenButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebinarDescriptionHiddenButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only; attaching is a separate step below.
    View root = inflater.inflate(R.layout.fragment_webinar_description_hidden_button, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebinarDescriptionHiddenButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // With btn_close present and btn_play absent, id is R.id.btn_play when the break runs, and
    // video_title is never looked up.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = rootView.findViewById(R.id.btn_close);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageButton btnPlay = rootView.findViewById(R.id.btn_play);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = rootView.findViewById(R.id.video_title);
      if (videoTitle == null) {
        break missingId;
      }

      // Casting the root requires a RelativeLayout; other root types throw ClassCastException.
      return new FragmentWebinarDescriptionHiddenButtonBinding((RelativeLayout) rootView, btnClose,
          btnPlay, videoTitle);
    }
    // getResourceName turns the failed id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
