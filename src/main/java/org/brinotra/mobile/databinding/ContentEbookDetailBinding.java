/*
 * Binds the content_ebook_detail layout, a NestedScrollView that holds cards, text views, an image
 * and list containers, to typed final fields. inflate builds the tree without attaching and passes
 * the root to bind. bind looks up each required child by id in a fixed order and builds the
 * binding only if all are found. The first id that is absent ends the lookups with a
 * NullPointerException naming it. The nestedscrollview field is not looked up; it is the root
 * itself.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

/**
 * Built only through bind, so every public field refers to a view that was present when binding
 * happened.
 */
public final class ContentEbookDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardEbookDetail;

  @NonNull
  public final CardView cardEbookReviews;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout containerReviewList;

  @NonNull
  public final ImageView imgEbookSrc;

  /**
   * The same object as rootView, because the layout's root carries this id. bind takes it by cast
   * instead of by lookup.
   */
  @NonNull
  public final NestedScrollView nestedscrollview;

  @NonNull
  public final LinearLayout reviewFlagContainer;

  @NonNull
  public final TextView textviewBigThumbsup;

  @NonNull
  public final TextView textviewDownloadCount;

  @NonNull
  public final TextView textviewEbookDesc;

  @NonNull
  public final TextView textviewEbookTitle;

  @NonNull
  public final TextView textviewSubtext;

  @NonNull
  public final TextView textviewTitleReviews;

  @NonNull
  public final TextView textviewVoteCount;

  @NonNull
  public final View viewSeparator;

  /**
   * Only bind calls this, with each view already checked. Several parameters share a type (two
   * CardViews, seven TextViews), so the order of arguments in bind must match this list exactly.
   */
  private ContentEbookDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardEbookDetail, @NonNull CardView cardEbookReviews,
      @NonNull RelativeLayout container, @NonNull LinearLayout containerReviewList,
      @NonNull ImageView imgEbookSrc, @NonNull NestedScrollView nestedscrollview,
      @NonNull LinearLayout reviewFlagContainer, @NonNull TextView textviewBigThumbsup,
      @NonNull TextView textviewDownloadCount, @NonNull TextView textviewEbookDesc,
      @NonNull TextView textviewEbookTitle, @NonNull TextView textviewSubtext,
      @NonNull TextView textviewTitleReviews, @NonNull TextView textviewVoteCount,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.cardEbookDetail = cardEbookDetail;
    this.cardEbookReviews = cardEbookReviews;
    this.container = container;
    this.containerReviewList = containerReviewList;
    this.imgEbookSrc = imgEbookSrc;
    this.nestedscrollview = nestedscrollview;
    this.reviewFlagContainer = reviewFlagContainer;
    this.textviewBigThumbsup = textviewBigThumbsup;
    this.textviewDownloadCount = textviewDownloadCount;
    this.textviewEbookDesc = textviewEbookDesc;
    this.textviewEbookTitle = textviewEbookTitle;
    this.textviewSubtext = textviewSubtext;
    this.textviewTitleReviews = textviewTitleReviews;
    this.textviewVoteCount = textviewVoteCount;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEbookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEbookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's root and not parent. Attaching is
    // done by hand below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.content_ebook_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's result is cast to the declared type of its local, so a view with the right id
   * but a different class throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ContentEbookDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // Any break missingId skips the return and reaches the error code after the block, with id
    // naming the lookup that failed.
    missingId: {
      // Fixed order: if card_ebook_detail and container are both absent, the error names
      // card_ebook_detail, because it is checked first.
      id = R.id.card_ebook_detail;
      CardView cardEbookDetail = rootView.findViewById(id);
      if (cardEbookDetail == null) {
        break missingId;
      }

      id = R.id.card_ebook_reviews;
      CardView cardEbookReviews = rootView.findViewById(id);
      if (cardEbookReviews == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_review_list;
      LinearLayout containerReviewList = rootView.findViewById(id);
      if (containerReviewList == null) {
        break missingId;
      }

      id = R.id.img_ebook_src;
      ImageView imgEbookSrc = rootView.findViewById(id);
      if (imgEbookSrc == null) {
        break missingId;
      }

      // No findViewById call and no null check: findViewById would return the root itself for the
      // root's own id, so the cast gives the same view directly. The cast throws if the root is
      // not a NestedScrollView.
      NestedScrollView nestedscrollview = (NestedScrollView) rootView;

      id = R.id.review_flag_container;
      LinearLayout reviewFlagContainer = rootView.findViewById(id);
      if (reviewFlagContainer == null) {
        break missingId;
      }

      id = R.id.textview_big_thumbsup;
      TextView textviewBigThumbsup = rootView.findViewById(id);
      if (textviewBigThumbsup == null) {
        break missingId;
      }

      id = R.id.textview_download_count;
      TextView textviewDownloadCount = rootView.findViewById(id);
      if (textviewDownloadCount == null) {
        break missingId;
      }

      id = R.id.textview_ebook_desc;
      TextView textviewEbookDesc = rootView.findViewById(id);
      if (textviewEbookDesc == null) {
        break missingId;
      }

      id = R.id.textview_ebook_title;
      TextView textviewEbookTitle = rootView.findViewById(id);
      if (textviewEbookTitle == null) {
        break missingId;
      }

      id = R.id.textview_subtext;
      TextView textviewSubtext = rootView.findViewById(id);
      if (textviewSubtext == null) {
        break missingId;
      }

      id = R.id.textview_title_reviews;
      TextView textviewTitleReviews = rootView.findViewById(id);
      if (textviewTitleReviews == null) {
        break missingId;
      }

      id = R.id.textview_vote_count;
      TextView textviewVoteCount = rootView.findViewById(id);
      if (textviewVoteCount == null) {
        break missingId;
      }

      id = R.id.view_separator;
      // Declared as a plain View, so only the presence of view_separator is checked, not its
      // class.
      View viewSeparator = rootView.findViewById(id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Reached only when all fourteen looked-up views were found. rootView is passed twice, once
      // as the root and once as nestedscrollview.
      return new ContentEbookDetailBinding((NestedScrollView) rootView, cardEbookDetail,
          cardEbookReviews, container, containerReviewList, imgEbookSrc, nestedscrollview,
          reviewFlagContainer, textviewBigThumbsup, textviewDownloadCount, textviewEbookDesc,
          textviewEbookTitle, textviewSubtext, textviewTitleReviews, textviewVoteCount,
          viewSeparator);
    }
    // getResourceName gives the package:type/entry name of the failing id, for example ending in
    // id/card_ebook_reviews, so the message names the child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
