/*
 * Binds R.layout.layout_youtube_detail_item, four TextViews under a LinearLayout root. inflate
 * builds the tree and hands its root to bind, which resolves txt_description, txt_live_status,
 * txt_title and txt_watchers in that order. bind constructs the binding only if all four exist, so
 * no public field is ever null.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutYoutubeDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtLiveStatus;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWatchers;

  private LayoutYoutubeDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtDescription, @NonNull TextView txtLiveStatus,
      @NonNull TextView txtTitle, @NonNull TextView txtWatchers) {
    this.rootView = rootView;
    this.txtDescription = txtDescription;
    this.txtLiveStatus = txtLiveStatus;
    this.txtTitle = txtTitle;
    this.txtWatchers = txtWatchers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes yield no LayoutParams until it is added to a
   * container.
   */
  @NonNull
  public static LayoutYoutubeDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lets LayoutInflater build LayoutParams. attachToRoot stays false, so the item
   * root is returned, and passing attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static LayoutYoutubeDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_youtube_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYoutubeDetailItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.txt_description;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_live_status;
      TextView txtLiveStatus = rootView.findViewById(id);
      if (txtLiveStatus == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_watchers;
      TextView txtWatchers = rootView.findViewById(id);
      if (txtWatchers == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all four lookups, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new LayoutYoutubeDetailItemBinding((LinearLayout) rootView, txtDescription,
          txtLiveStatus, txtTitle, txtWatchers);
    }
    // id holds the first view not found; its resource name, not the raw number, goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
