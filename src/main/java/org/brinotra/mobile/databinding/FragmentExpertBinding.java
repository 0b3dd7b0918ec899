/*
 * Gives typed, non-null access to the views of the fragment_expert layout, including a media
 * player view. inflate creates the tree, optionally adds it to a parent, and hands the root to
 * bind. bind checks six views by id in a fixed order and throws, naming the first one that is
 * absent. The root must be a RelativeLayout, and that cast happens only after all lookups succeed.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import org.brinotra.mobile.R;

public final class FragmentExpertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardDetail;

  @NonNull
  public final View horizontalLine1;

  @NonNull
  public final LinearLayout layoutExpert;

  @NonNull
  public final RelativeLayout layoutVideoView;

  /**
   * Only located here, from ExoPlayer's UI library; this class sets no player on it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView txtStartCounselling;

  private FragmentExpertBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardDetail,
      @NonNull View horizontalLine1, @NonNull LinearLayout layoutExpert,
      @NonNull RelativeLayout layoutVideoView, @NonNull PlayerView playerView,
      @NonNull TextView txtStartCounselling) {
    this.rootView = rootView;
    this.cardDetail = cardDetail;
    this.horizontalLine1 = horizontalLine1;
    this.layoutExpert = layoutExpert;
    this.layoutVideoView = layoutVideoView;
    this.playerView = playerView;
    this.txtStartCounselling = txtStartCounselling;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from that container
    // without being added to it yet.
    View root = inflater.inflate(R.layout.fragment_expert, parent, false);
    // Adding the root by hand keeps the returned view equal to the layout root, which bind needs.
    // A true attachToParent with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpertBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.card_detail;
      CardView cardDetail = rootView.findViewById(id);
      if (cardDetail == null) {
        break missingId;
      }

      id = R.id.horizontal_line_1;
      // Typed as plain View, so whatever widget carries this id is accepted.
      View horizontalLine1 = rootView.findViewById(id);
      if (horizontalLine1 == null) {
        break missingId;
      }

      id = R.id.layout_expert;
      LinearLayout layoutExpert = rootView.findViewById(id);
      if (layoutExpert == null) {
        break missingId;
      }

      id = R.id.layout_video_view;
      RelativeLayout layoutVideoView = rootView.findViewById(id);
      if (layoutVideoView == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.txt_start_counselling;
      TextView txtStartCounselling = rootView.findViewById(id);
      if (txtStartCounselling == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The root cast here throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentExpertBinding((RelativeLayout) rootView, cardDetail, horizontalLine1,
          layoutExpert, layoutVideoView, playerView, txtStartCounselling);
    }
    // id names the lookup that failed. If both card_detail and player_view are missing,
    // card_detail is checked first, so it is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
