/*
 * Holds typed references to the views of the adapter_layout_shortlist_colleges layout. Both
 * inflate overloads hand the inflated root to bind. bind looks up each required child by id and
 * stops at the first one absent; if all are found, it builds the object through the private
 * constructor. The root must be a CardView, and it is stored twice, as the private root and as the
 * public cardViewContainer.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class AdapterLayoutShortlistCollegesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind takes it from a cast of the root rather than from a child
   * lookup, so any change made through this field also changes the root.
   */
  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final ImageView drawableTick;

  @NonNull
  public final FrameLayout frameShortlist;

  @NonNull
  public final LinearLayout layoutApplyBtn;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout relativeLayoutContainer;

  @NonNull
  public final TextView textviewBtnApply;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvColgName;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvShortlist;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so no
   * field ever holds null.
   */
  private AdapterLayoutShortlistCollegesBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewContainer, @NonNull ImageView drawableTick,
      @NonNull FrameLayout frameShortlist, @NonNull LinearLayout layoutApplyBtn,
      @NonNull LinearLayout llHeader, @NonNull RelativeLayout relativeLayoutContainer,
      @NonNull TextView textviewBtnApply, @NonNull TextView tvAddress, @NonNull TextView tvColgName,
      @NonNull TextView tvCourseName, @NonNull TextView tvShortlist) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.drawableTick = drawableTick;
    this.frameShortlist = frameShortlist;
    this.layoutApplyBtn = layoutApplyBtn;
    this.llHeader = llHeader;
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.textviewBtnApply = textviewBtnApply;
    this.tvAddress = tvAddress;
    this.tvColgName = tvColgName;
    this.tvCourseName = tvCourseName;
    this.tvShortlist = tvShortlist;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutShortlistCollegesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutShortlistCollegesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build layout params for the root
    // without attaching it; the addView below does the attaching, and it throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.adapter_layout_shortlist_colleges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutShortlistCollegesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in a fixed order, so when several ids are absent only the earliest in this
    // sequence is reported, and reordering them changes which name the error shows.
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException instead of the missing-view error.
      CardView cardViewContainer = (CardView) rootView;

      id = R.id.drawable_tick;
      // findViewById searches the root and its descendants, and its result is assigned to
      // ImageView, so a view of another type under this id throws ClassCastException instead of
      // breaking out.
      ImageView drawableTick = rootView.findViewById(id);
      if (drawableTick == null) {
        break missingId;
      }

      id = R.id.frame_shortlist;
      FrameLayout frameShortlist = rootView.findViewById(id);
      if (frameShortlist == null) {
        break missingId;
      }

      id = R.id.layout_apply_btn;
      LinearLayout layoutApplyBtn = rootView.findViewById(id);
      if (layoutApplyBtn == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.relativeLayout_container;
      RelativeLayout relativeLayoutContainer = rootView.findViewById(id);
      if (relativeLayoutContainer == null) {
        break missingId;
      }

      id = R.id.textview_btn_apply;
      TextView textviewBtnApply = rootView.findViewById(id);
      if (textviewBtnApply == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_colg_name;
      TextView tvColgName = rootView.findViewById(id);
      if (tvColgName == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_shortlist;
      TextView tvShortlist = rootView.findViewById(id);
      if (tvShortlist == null) {
        break missingId;
      }

      return new AdapterLayoutShortlistCollegesBinding((CardView) rootView, cardViewContainer,
          drawableTick, frameShortlist, layoutApplyBtn, llHeader, relativeLayoutContainer,
          textviewBtnApply, tvAddress, tvColgName, tvCourseName, tvShortlist);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
