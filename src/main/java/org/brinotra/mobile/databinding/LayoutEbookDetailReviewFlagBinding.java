/*
 * Binds the review flag row layout, whose RelativeLayout root holds an image and two text views.
 * inflate builds the tree and passes its root to bind. bind finds the three children by id and
 * stores them with the root for direct field access. A missing child stops bind with an exception
 * that names it.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.TintableImageView;

public final class LayoutEbookDetailReviewFlagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TintableImageView imageView;

  @NonNull
  public final TextView textviewFlagName;

  @NonNull
  public final TextView textviewVoteCount;

  /**
   * Only bind calls this, after it has confirmed that all three children exist.
   */
  private LayoutEbookDetailReviewFlagBinding(@NonNull RelativeLayout rootView,
      @NonNull TintableImageView imageView, @NonNull TextView textviewFlagName,
      @NonNull TextView textviewVoteCount) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textviewFlagName = textviewFlagName;
    this.textviewVoteCount = textviewVoteCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEbookDetailReviewFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEbookDetailReviewFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout's own root; the parent, if any, only
    // shapes its layout params. The view is added afterwards when requested, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_ebook_detail_review_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEbookDetailReviewFlagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run image, flag name, vote count. The first one absent leaves its id in id and
      // jumps to the throw below.
      id = R.id.image_view;
      TintableImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textview_flag_name;
      TextView textviewFlagName = rootView.findViewById(id);
      if (textviewFlagName == null) {
        break missingId;
      }

      id = R.id.textview_vote_count;
      TextView textviewVoteCount = rootView.findViewById(id);
      if (textviewVoteCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new LayoutEbookDetailReviewFlagBinding((RelativeLayout) rootView, imageView,
          textviewFlagName, textviewVoteCount);
    }
    // Resolves the recorded id through the root's resources so the message carries the missing
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
