/*
 * Wraps the views of the ebook_detail_content layout so callers reach them through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by ID, stops at the first one absent, and otherwise
 * passes every view to the private constructor. The resulting object only holds references, with
 * getRoot giving the NestedScrollView to place on screen and the public fields giving the children
 * to fill in.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class EbookDetailContentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind sets it by casting the view it is
   * given.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final CardView cardAbout;

  @NonNull
  public final CardView cardReviews;

  @NonNull
  public final HorizontalScrollView horizontalScrollRecommended;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layoutContainerRecommended;

  /**
   * Same object as rootView, because bind casts the root instead of looking up a child, so a
   * change made through either field shows in both.
   */
  @NonNull
  public final NestedScrollView layoutEBookContents;

  @NonNull
  public final TextView moreAbout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingReview;

  @NonNull
  public final TextView recommended;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtAbout;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtDownload;

  @NonNull
  public final TextView txtReviewCount;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView viewMore;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each field refers to a
   * live view for the binding's whole lifetime.
   */
  private EbookDetailContentBinding(@NonNull NestedScrollView rootView, @NonNull TextView about,
      @NonNull CardView cardAbout, @NonNull CardView cardReviews,
      @NonNull HorizontalScrollView horizontalScrollRecommended, @NonNull ImageView image,
      @NonNull LinearLayout layoutContainerRecommended,
      @NonNull NestedScrollView layoutEBookContents, @NonNull TextView moreAbout,
      @NonNull RatingBar ratingBar, @NonNull TextView ratingReview, @NonNull TextView recommended,
      @NonNull TextView title, @NonNull TextView txtAbout, @NonNull TextView txtCategory,
      @NonNull TextView txtDownload, @NonNull TextView txtReviewCount, @NonNull TextView txtSize,
      @NonNull TextView viewMore) {
    this.rootView = rootView;
    this.about = about;
    this.cardAbout = cardAbout;
    this.cardReviews = cardReviews;
    this.horizontalScrollRecommended = horizontalScrollRecommended;
    this.image = image;
    this.layoutContainerRecommended = layoutContainerRecommended;
    this.layoutEBookContents = layoutEBookContents;
    this.moreAbout = moreAbout;
    this.ratingBar = ratingBar;
    this.ratingReview = ratingReview;
    this.recommended = recommended;
    this.title = title;
    this.txtAbout = txtAbout;
    this.txtCategory = txtCategory;
    this.txtDownload = txtDownload;
    this.txtReviewCount = txtReviewCount;
    this.txtSize = txtSize;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static EbookDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbookDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, while false
    // makes it return the layout's own root rather than the parent, which is what bind needs. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.ebook_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbookDetailContentBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // Each step stores its ID in id before searching, so when a lookup returns null and control
    // leaves the block, id still names the missing view; findViewById searches rootView and all
    // its descendants.
    missingId: {
      id = R.id.about;
      TextView about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.card_about;
      CardView cardAbout = rootView.findViewById(id);
      if (cardAbout == null) {
        break missingId;
      }

      id = R.id.card_reviews;
      CardView cardReviews = rootView.findViewById(id);
      if (cardReviews == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_recommended;
      HorizontalScrollView horizontalScrollRecommended = rootView.findViewById(id);
      if (horizontalScrollRecommended == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_container_recommended;
      LinearLayout layoutContainerRecommended = rootView.findViewById(id);
      if (layoutContainerRecommended == null) {
        break missingId;
      }

      // No lookup is done here because the layout's root is itself the contents scroll view; the
      // cast throws ClassCastException if bind is handed any view that is not a NestedScrollView.
      NestedScrollView layoutEBookContents = (NestedScrollView) rootView;

      id = R.id.more_about;
      TextView moreAbout = rootView.findViewById(id);
      if (moreAbout == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_review;
      TextView ratingReview = rootView.findViewById(id);
      if (ratingReview == null) {
        break missingId;
      }

      id = R.id.recommended;
      TextView recommended = rootView.findViewById(id);
      if (recommended == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_about;
      TextView txtAbout = rootView.findViewById(id);
      if (txtAbout == null) {
        break missingId;
      }

      id = R.id.txt_category;
      TextView txtCategory = rootView.findViewById(id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txt_download;
      TextView txtDownload = rootView.findViewById(id);
      if (txtDownload == null) {
        break missingId;
      }

      id = R.id.txt_review_count;
      TextView txtReviewCount = rootView.findViewById(id);
      if (txtReviewCount == null) {
        break missingId;
      }

      id = R.id.txt_size;
      TextView txtSize = rootView.findViewById(id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.view_more;
      TextView viewMore = rootView.findViewById(id);
      if (viewMore == null) {
        break missingId;
      }

      // Reached only when all seventeen child lookups succeeded; the root is cast again for the
      // first argument, so rootView and layoutEBookContents receive the same reference.
      return new EbookDetailContentBinding((NestedScrollView) rootView, about, cardAbout,
          cardReviews, horizontalScrollRecommended, image, layoutContainerRecommended,
          layoutEBookContents, moreAbout, ratingBar, ratingReview, recommended, title, txtAbout,
          txtCategory, txtDownload, txtReviewCount, txtSize, viewMore);
    }
    // getResourceName gives the package:type/entry form of the ID. For example, if about is
    // present but card_about is not, id still holds R.id.card_about and the message ends with
    // id/card_about.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
