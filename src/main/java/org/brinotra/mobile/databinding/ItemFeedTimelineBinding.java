/*
 * Wraps one inflated timeline row so callers reach its image, bordered container, time label and
 * two line views through typed fields instead of repeated lookups. Either inflate overload builds
 * the row and passes it to bind, which resolves every child by ID once and stops at the first one
 * that is absent. bind can also be called on a row inflated elsewhere, such as a recycled item
 * view. The fields are set only in the private constructor and never reassigned, so a binding
 * stays tied to the one view tree it was built from.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.Utils.widgets.CustomTextView;

public final class ItemFeedTimelineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as LinearLayout
   * rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConceptItem;

  @NonNull
  public final RelativeLayout rlBorder;

  @NonNull
  public final CustomTextView tvTimelineTime;

  @NonNull
  public final View viewLineLeft;

  @NonNull
  public final View viewLineRight;

  private ItemFeedTimelineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivConceptItem,
      @NonNull RelativeLayout rlBorder, @NonNull CustomTextView tvTimelineTime,
      @NonNull View viewLineLeft, @NonNull View viewLineRight) {
    this.rootView = rootView;
    this.ivConceptItem = ivConceptItem;
    this.rlBorder = rlBorder;
    this.tvTimelineTime = tvTimelineTime;
    this.viewLineLeft = viewLineLeft;
    this.viewLineRight = viewLineRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout width and height attributes are not turned into
    // layout parameters, so the row takes whatever parameters the container it is later added to
    // gives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the row itself rather than the
    // parent; the parent still supplies matching layout parameters, and the row is added by hand
    // just below only when asked.
    View root = inflater.inflate(R.layout.item_feed_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedTimelineBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just
    // searched, so the exception names the first missing view in this lookup order, not every
    // missing one.
    missingId: {
      id = R.id.iv_concept_item;
      ImageView ivConceptItem = rootView.findViewById(id);
      if (ivConceptItem == null) {
        break missingId;
      }

      id = R.id.rl_border;
      RelativeLayout rlBorder = rootView.findViewById(id);
      if (rlBorder == null) {
        break missingId;
      }

      id = R.id.tv_timeline_time;
      CustomTextView tvTimelineTime = rootView.findViewById(id);
      if (tvTimelineTime == null) {
        break missingId;
      }

      id = R.id.view_line_left;
      View viewLineLeft = rootView.findViewById(id);
      if (viewLineLeft == null) {
        break missingId;
      }

      id = R.id.view_line_right;
      View viewLineRight = rootView.findViewById(id);
      if (viewLineRight == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemFeedTimelineBinding((LinearLayout) rootView, ivConceptItem, rlBorder,
          tvTimelineTime, viewLineLeft, viewLineRight);
    }
    // getResourceName turns the numeric ID into its full package:id/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
