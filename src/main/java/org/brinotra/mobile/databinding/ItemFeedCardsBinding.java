/*
 * Holds typed references to the views of the item_feed_cards layout: a card, a flexbox container,
 * a bookmark icon, two step-data containers, two line containers, two text views and a web view.
 * These sit under a LinearLayout root that is also exposed as llParentFeed. Either inflate
 * overload inflates the layout and passes its root to bind, or a caller binds a root it already
 * has. bind resolves each child by id in a fixed order. It either builds the instance or throws a
 * NullPointerException naming the first id not found.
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

import com.google.android.flexbox.FlexboxLayout;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.Utils.widgets.CustomTextView;

public final class ItemFeedCardsBinding implements ViewBinding {
  /**
   * Refers to the same object as llParentFeed; getRoot hands it out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewText;

  @NonNull
  public final FlexboxLayout flexBoxBottom;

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
  public final CustomTextView tvFeedCardStrip;

  @NonNull
  public final CustomTextView tvTimelineText;

  @NonNull
  public final WebView webviewValue;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private ItemFeedCardsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewText,
      @NonNull FlexboxLayout flexBoxBottom, @NonNull ImageView ivBookmark,
      @NonNull LinearLayout llParentFeed, @NonNull LinearLayout llStudyEntityStepDataBottom,
      @NonNull LinearLayout llStudyEntityStepDataTop, @NonNull RelativeLayout rlViewBottomLine,
      @NonNull RelativeLayout rlViewTopLine, @NonNull CustomTextView tvFeedCardStrip,
      @NonNull CustomTextView tvTimelineText, @NonNull WebView webviewValue) {
    this.rootView = rootView;
    this.cardViewText = cardViewText;
    this.flexBoxBottom = flexBoxBottom;
    this.ivBookmark = ivBookmark;
    this.llParentFeed = llParentFeed;
    this.llStudyEntityStepDataBottom = llStudyEntityStepDataBottom;
    this.llStudyEntityStepDataTop = llStudyEntityStepDataTop;
    this.rlViewBottomLine = rlViewBottomLine;
    this.rlViewTopLine = rlViewTopLine;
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
  public static ItemFeedCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no LayoutParams and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build the root's LayoutParams for
    // the parent's type, and leaves attaching to the check below.
    View root = inflater.inflate(R.layout.item_feed_cards, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedCardsBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.cardViewText;
      CardView cardViewText = rootView.findViewById(id);
      // The same id names the card in the bookmark layout as well, so both layouts must keep a
      // CardView under it.
      if (cardViewText == null) {
        break missingId;
      }

      // findViewById's generic result is cast at this assignment, so a view with this id of any
      // class other than FlexboxLayout raises ClassCastException rather than the missing-view
      // exception.
      id = R.id.flexBoxBottom;
      FlexboxLayout flexBoxBottom = rootView.findViewById(id);
      if (flexBoxBottom == null) {
        break missingId;
      }

      id = R.id.iv_bookmark;
      ImageView ivBookmark = rootView.findViewById(id);
      if (ivBookmark == null) {
        break missingId;
      }

      // The root is this view, so it is cast rather than looked up; a root of any other type
      // throws ClassCastException.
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

      // This is reached only when all ten lookups succeeded, and rootView is passed both as the
      // root and as llParentFeed.
      return new ItemFeedCardsBinding((LinearLayout) rootView, cardViewText, flexBoxBottom,
          ivBookmark, llParentFeed, llStudyEntityStepDataBottom, llStudyEntityStepDataTop,
          rlViewBottomLine, rlViewTopLine, tvFeedCardStrip, tvTimelineText, webviewValue);
    }
    // getResourceName gives the package:type/entry form, so if flexBoxBottom were the first
    // missing view, the message would end in id/flexBoxBottom.
    String missingId = rootView.getResources().getResourceName(id);
    // Views after the first missing one are never looked up, so only that one is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
