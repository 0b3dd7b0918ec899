/*
 * Gives typed access to the eighteen child views of R.layout.layout_scholarship_list_view_item: a
 * CardView, layout containers, shortlist icon and label, a scholarship icon and name, the
 * tvHeading and tv labels, and txtApplyOnline and txtCenter, under a LinearLayout root. Either
 * inflate overload builds the tree and passes it to bind. bind looks up each id in declaration
 * order and hands the results to the private constructor only if none is null. Because lookups run
 * in a fixed order, that order decides which id the exception names when several views are absent.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class LayoutScholarshipListViewItemBinding implements ViewBinding {
  /**
   * This is the top LinearLayout of the item. getRoot returns it, and it is not one of the
   * eighteen looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardScholarship;

  /**
   * The field is typed only as View, so callers get no widget-specific methods, and any view class
   * declared under horizontal_line satisfies the lookup.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final ImageView ivShortlist;

  @NonNull
  public final LinearLayout layoutBottomButtons;

  @NonNull
  public final LinearLayout llShortlist;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final ImageView scholarshipIcon;

  @NonNull
  public final TextView scholarshipName;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvHeadingFirst;

  @NonNull
  public final TextView tvHeadingSecond;

  @NonNull
  public final TextView tvHeadingThird;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvShortlist;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView txtApplyOnline;

  @NonNull
  public final TextView txtCenter;

  /**
   * Only bind calls this constructor, after confirming each argument is non-null, so every public
   * field is guaranteed to hold a view.
   */
  private LayoutScholarshipListViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardScholarship, @NonNull View horizontalLine,
      @NonNull RelativeLayout itemRl, @NonNull ImageView ivShortlist,
      @NonNull LinearLayout layoutBottomButtons, @NonNull LinearLayout llShortlist,
      @NonNull LinearLayout llText, @NonNull ImageView scholarshipIcon,
      @NonNull TextView scholarshipName, @NonNull TextView tvFirst,
      @NonNull TextView tvHeadingFirst, @NonNull TextView tvHeadingSecond,
      @NonNull TextView tvHeadingThird, @NonNull TextView tvSecond, @NonNull TextView tvShortlist,
      @NonNull TextView tvThird, @NonNull TextView txtApplyOnline, @NonNull TextView txtCenter) {
    this.rootView = rootView;
    this.cardScholarship = cardScholarship;
    this.horizontalLine = horizontalLine;
    this.itemRl = itemRl;
    this.ivShortlist = ivShortlist;
    this.layoutBottomButtons = layoutBottomButtons;
    this.llShortlist = llShortlist;
    this.llText = llText;
    this.scholarshipIcon = scholarshipIcon;
    this.scholarshipName = scholarshipName;
    this.tvFirst = tvFirst;
    this.tvHeadingFirst = tvHeadingFirst;
    this.tvHeadingSecond = tvHeadingSecond;
    this.tvHeadingThird = tvHeadingThird;
    this.tvSecond = tvSecond;
    this.tvShortlist = tvShortlist;
    this.tvThird = tvThird;
    this.txtApplyOnline = txtApplyOnline;
    this.txtCenter = txtCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScholarshipListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means no layout params are inherited and nothing is attached. The caller is
    // responsible for placing getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScholarshipListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the item's own LinearLayout rather than the parent
    // LayoutInflater would otherwise return.
    View root = inflater.inflate(R.layout.layout_scholarship_list_view_item, parent, false);
    // parent must be non-null here, since addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScholarshipListViewItemBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    // Only the first missing view is reported. If both tv_first and tv_third are absent, id holds
    // R.id.tv_first when the block exits, and tv_third is never searched.
    missingId: {
      id = R.id.card_scholarship;
      CardView cardScholarship = rootView.findViewById(id);
      if (cardScholarship == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      // With View as the target type, the only way this step fails is a missing id. A type
      // mismatch cannot occur here.
      View horizontalLine = rootView.findViewById(id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.item_rl;
      RelativeLayout itemRl = rootView.findViewById(id);
      if (itemRl == null) {
        break missingId;
      }

      id = R.id.iv_shortlist;
      ImageView ivShortlist = rootView.findViewById(id);
      if (ivShortlist == null) {
        break missingId;
      }

      id = R.id.layout_bottom_buttons;
      LinearLayout layoutBottomButtons = rootView.findViewById(id);
      if (layoutBottomButtons == null) {
        break missingId;
      }

      id = R.id.ll_shortlist;
      LinearLayout llShortlist = rootView.findViewById(id);
      if (llShortlist == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.scholarship_icon;
      ImageView scholarshipIcon = rootView.findViewById(id);
      if (scholarshipIcon == null) {
        break missingId;
      }

      id = R.id.scholarship_name;
      TextView scholarshipName = rootView.findViewById(id);
      if (scholarshipName == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_heading_first;
      TextView tvHeadingFirst = rootView.findViewById(id);
      if (tvHeadingFirst == null) {
        break missingId;
      }

      id = R.id.tv_heading_second;
      TextView tvHeadingSecond = rootView.findViewById(id);
      if (tvHeadingSecond == null) {
        break missingId;
      }

      id = R.id.tv_heading_third;
      TextView tvHeadingThird = rootView.findViewById(id);
      if (tvHeadingThird == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_shortlist;
      TextView tvShortlist = rootView.findViewById(id);
      if (tvShortlist == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = rootView.findViewById(id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.txt_apply_online;
      TextView txtApplyOnline = rootView.findViewById(id);
      if (txtApplyOnline == null) {
        break missingId;
      }

      id = R.id.txt_center;
      TextView txtCenter = rootView.findViewById(id);
      if (txtCenter == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. Fourteen of the arguments are TextView
      // or LinearLayout, so the order must match the constructor exactly or the wrong views would
      // be bound without a compile error.
      return new LayoutScholarshipListViewItemBinding((LinearLayout) rootView, cardScholarship,
          horizontalLine, itemRl, ivShortlist, layoutBottomButtons, llShortlist, llText,
          scholarshipIcon, scholarshipName, tvFirst, tvHeadingFirst, tvHeadingSecond,
          tvHeadingThird, tvSecond, tvShortlist, tvThird, txtApplyOnline, txtCenter);
    }
    // getResourceName resolves the int id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required id produces NullPointerException, which preserves the non-null
    // guarantee of every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
