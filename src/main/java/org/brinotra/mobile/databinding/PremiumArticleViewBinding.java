/*
 * Gives typed, final references to the ten child views of the premium_article_view layout and its
 * ConstraintLayout root. The inflate overloads build the layout and hand the root to bind. bind
 * looks up every child by ID in a set order and returns a holder only when all of them are
 * present. Otherwise it throws on the first ID it could not find, and no partial binding is ever
 * returned.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class PremiumArticleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView articleImage;

  @NonNull
  public final AppCompatTextView idArticleDescription;

  @NonNull
  public final View idArticleDivider;

  @NonNull
  public final AppCompatImageView imgArticleHeader;

  @NonNull
  public final AppCompatTextView tvArticleAuthorName;

  @NonNull
  public final AppCompatTextView tvArticleCategory;

  @NonNull
  public final AppCompatTextView tvArticleReadTime;

  @NonNull
  public final AppCompatTextView tvArticleTitle;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final AppCompatTextView tvPublishedDate;

  private PremiumArticleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView articleImage, @NonNull AppCompatTextView idArticleDescription,
      @NonNull View idArticleDivider, @NonNull AppCompatImageView imgArticleHeader,
      @NonNull AppCompatTextView tvArticleAuthorName,
      @NonNull AppCompatTextView tvArticleCategory,
      @NonNull AppCompatTextView tvArticleReadTime, @NonNull AppCompatTextView tvArticleTitle,
      @NonNull AppCompatTextView tvAuthor, @NonNull AppCompatTextView tvPublishedDate) {
    this.rootView = rootView;
    this.articleImage = articleImage;
    this.idArticleDescription = idArticleDescription;
    this.idArticleDivider = idArticleDivider;
    this.imgArticleHeader = imgArticleHeader;
    this.tvArticleAuthorName = tvArticleAuthorName;
    this.tvArticleCategory = tvArticleCategory;
    this.tvArticleReadTime = tvArticleReadTime;
    this.tvArticleTitle = tvArticleTitle;
    this.tvAuthor = tvAuthor;
    this.tvPublishedDate = tvPublishedDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumArticleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that passes a null parent and no attaching; the caller places getRoot() in the view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumArticleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps root pointing at the layout's own
    // root, which bind needs.
    View root = inflater.inflate(R.layout.premium_article_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumArticleViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each break leaves the block with id set to the ID that failed. For example, if article_image
    // is found but idArticleDescription is not, id stays R.id.idArticleDescription, and none of
    // the later IDs are searched.
    missingId: {
      id = R.id.article_image;
      // findViewById searches rootView and its descendants; assigning the result to
      // AppCompatImageView adds a cast, so a view of another class under this ID throws
      // ClassCastException, not the missing-view exception.
      AppCompatImageView articleImage = rootView.findViewById(id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.idArticleDescription;
      AppCompatTextView idArticleDescription = rootView.findViewById(id);
      if (idArticleDescription == null) {
        break missingId;
      }

      id = R.id.idArticleDivider;
      // Typed as plain View, so any view class under this ID is accepted; only its absence stops
      // binding.
      View idArticleDivider = rootView.findViewById(id);
      if (idArticleDivider == null) {
        break missingId;
      }

      id = R.id.img_article_header;
      AppCompatImageView imgArticleHeader = rootView.findViewById(id);
      if (imgArticleHeader == null) {
        break missingId;
      }

      id = R.id.tv_article_author_name;
      AppCompatTextView tvArticleAuthorName = rootView.findViewById(id);
      if (tvArticleAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_article_category;
      AppCompatTextView tvArticleCategory = rootView.findViewById(id);
      if (tvArticleCategory == null) {
        break missingId;
      }

      id = R.id.tv_article_read_time;
      AppCompatTextView tvArticleReadTime = rootView.findViewById(id);
      if (tvArticleReadTime == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      AppCompatTextView tvArticleTitle = rootView.findViewById(id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_author;
      AppCompatTextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_published_date;
      AppCompatTextView tvPublishedDate = rootView.findViewById(id);
      if (tvPublishedDate == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast requires the layout root to be
      // a ConstraintLayout.
      return new PremiumArticleViewBinding((ConstraintLayout) rootView, articleImage,
          idArticleDescription, idArticleDivider, imgArticleHeader, tvArticleAuthorName,
          tvArticleCategory, tvArticleReadTime, tvArticleTitle, tvAuthor, tvPublishedDate);
    }
    // Converts the failed ID into its full resource name so the message identifies the view, e.g.
    // the one named tv_published_date if that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
