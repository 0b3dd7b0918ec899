/*
 * Holds typed references to the views of the item_bookmark_cards layout: a card, two arrow and
 * bookmark icons, two step-data containers, two line containers, three text views and a web view,
 * under a LinearLayout root that is also exposed as llParentFeed. Callers get an instance from
 * either inflate overload, which inflates the layout and passes the new root to bind, or by
 * calling bind on a root they already have. bind looks up each child by id in a fixed order. It
 * either builds the instance or throws a NullPointerException naming the first id it could not
 * find.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.Utils.widgets.CustomTextView;

public final class ItemBookmarkCardsBinding implements ViewBinding {
  /**
   * Refers to the same object as llParentFeed; it stays private and is handed out only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewText;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final LinearLayout llParentFeed;

  @NonNull
  public final LinearLayout llStudyEntityStepDataBottom;

  @NonNull
  public final LinearLayout llStudyEntityStepDataTop;

  @NonNull
  public final RelativeLayout rlViewBottomLine;

  @NonNull
  public final RelativeLayout rlViewTopLine;

  @NonNull
  public final CustomTextView tvBookmarkText;

  @NonNull
  public final CustomTextView tvFeedCardStrip;

  @NonNull
  public final CustomTextView tvTimelineText;

  @NonNull
  public final WebView webviewValue;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found
   * and checked for null.
   */
  private ItemBookmarkCardsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewText, @NonNull ImageView ivArrowRight,
      @NonNull ImageView ivBookmark, @NonNull LinearLayout llParentFeed,
      @NonNull LinearLayout llStudyEntityStepDataBottom,
      @NonNull LinearLayout llStudyEntityStepDataTop, @NonNull RelativeLayout rlViewBottomLine,
      @NonNull RelativeLayout rlViewTopLine, @NonNull CustomTextView tvBookmarkText,
      @NonNull CustomTextView tvFeedCardStrip, @NonNull CustomTextView tvTimelineText,
      @NonNull WebView webviewValue) {
    this.rootView = rootView;
    this.cardViewText = cardViewText;
    this.ivArrowRight = ivArrowRight;
    this.ivBookmark = ivBookmark;
    this.llParentFeed = llParentFeed;
    this.llStudyEntityStepDataBottom = llStudyEntityStepDataBottom;
    this.llStudyEntityStepDataTop = llStudyEntityStepDataTop;
    this.rlViewBottomLine = rlViewBottomLine;
    this.rlViewTopLine = rlViewTopLine;
    this.tvBookmarkText = tvBookmarkText;
    this.tvFeedCardStrip = tvFeedCardStrip;
    this.tvTimelineText = tvTimelineText;
    this.webviewValue = webviewValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarkCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from the inflater, and it is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarkCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's LayoutParams
    // for the parent's type, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.item_bookmark_cards, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, and attachToParent true requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarkCardsBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    // id is declared outside the block so that the code after the block can still read the value
    // last assigned before a break.
    missingId: {
      // Each id is assigned before its lookup, and that ordering is what makes id name the failing
      // view when a lookup returns null.
      id = R.id.cardViewText;
      CardView cardViewText = rootView.findViewById(id);
      if (cardViewText == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_bookmark;
      ImageView ivBookmark = rootView.findViewById(id);
      if (ivBookmark == null) {
        break missingId;
      }

      // The root itself is this view, so it is cast rather than looked up; a root of any other
      // type throws ClassCastException here.
      LinearLayout llParentFeed = (LinearLayout) rootView;

      id = R.id.ll_studyEntityStepDataBottom;
      LinearLayout llStudyEntityStepDataBottom = rootView.findViewById(id);
      if (llStudyEntityStepDataBottom == null) {
        break missingId;
      }

      id = R.id.ll_studyEntityStepDataTop;
      LinearLayout llStudyEntityStepDataTop = rootView.findViewById(id);
      if (llStudyEntityStepDataTop == null) {
        break missingId;
      }

      id = R.id.rl_view_bottom_line;
      RelativeLayout rlViewBottomLine = rootView.findViewById(id);
      if (rlViewBottomLine == null) {
        break missingId;
      }

      id = R.id.rl_view_top_line;
      RelativeLayout rlViewTopLine = rootView.findViewById(id);
      if (rlViewTopLine == null) {
        break missingId;
      }

      id = R.id.tv_bookmarkText;
      CustomTextView tvBookmarkText = rootView.findViewById(id);
      if (tvBookmarkText == null) {
        break missingId;
      }

      id = R.id.tv_feed_card_strip;
      CustomTextView tvFeedCardStrip = rootView.findViewById(id);
      if (tvFeedCardStrip == null) {
        break missingId;
      }

      id = R.id.tv_timeline_text;
      CustomTextView tvTimelineText = rootView.findViewById(id);
      if (tvTimelineText == null) {
        break missingId;
      }

      id = R.id.webviewValue;
      WebView webviewValue = rootView.findViewById(id);
      if (webviewValue == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups succeeded, and rootView is passed twice: once
      // as the root and once as llParentFeed.
      return new ItemBookmarkCardsBinding((LinearLayout) rootView, cardViewText, ivArrowRight,
          ivBookmark, llParentFeed, llStudyEntityStepDataBottom, llStudyEntityStepDataTop,
          rlViewBottomLine, rlViewTopLine, tvBookmarkText, tvFeedCardStrip, tvTimelineText,
          webviewValue);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so if
    // iv_bookmark were the first missing view, the message would end in id/iv_bookmark.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because views after it in the order above are never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
