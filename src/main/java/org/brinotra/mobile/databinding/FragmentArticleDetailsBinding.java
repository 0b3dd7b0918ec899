/*
 * Binds the article detail layout, rooted at a FrameLayout, to typed fields. These cover article
 * text views, an image, a WebView, loading and PDF download progress bars and rows, a subscribe
 * button, three FrameLayout slots, and an included synopsis section wrapped in its own
 * ArticleSynopsisBinding. The inflate methods create the hierarchy and call bind, which finds each
 * child by ID in declaration order and throws on the first one absent. The nested synopsis binding
 * is built during that walk by handing the found include root to ArticleSynopsisBinding.bind.
 */
package org.brinotra.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import org.brinotra.mobile.R;

public final class FragmentArticleDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnSubscribePremium;

  /**
   * fgArticleMedia, fgArticleRating and fgArticleTags are only held as FrameLayout references.
   * Nothing in this binding places content inside them.
   */
  @NonNull
  public final FrameLayout fgArticleMedia;

  @NonNull
  public final FrameLayout fgArticleRating;

  @NonNull
  public final FrameLayout fgArticleTags;

  /**
   * Holds the nested binding built from the include's root view, not the view itself.
   */
  @NonNull
  public final ArticleSynopsisBinding idArticleSynopsisSection;

  @NonNull
  public final AppCompatImageView imgArticleImage;

  @NonNull
  public final LinearLayout llArticleDetails;

  @NonNull
  public final LinearLayout llArticleEmpty;

  @NonNull
  public final LinearLayout llArticlePdfDownload;

  @NonNull
  public final LinearLayout llLoadingProgress;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbPdfDownloadProgress;

  @NonNull
  public final AppCompatTextView tvArticleCategory;

  @NonNull
  public final AppCompatTextView tvArticlePdfDownload;

  @NonNull
  public final AppCompatTextView tvArticlePublished;

  @NonNull
  public final AppCompatTextView tvArticleReadTime;

  @NonNull
  public final AppCompatTextView tvArticleTitle;

  @NonNull
  public final AppCompatTextView tvAuth;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final WebView webViewArticleStory;

  /**
   * Only bind calls this, after every view has passed its null check, so the NonNull annotations
   * hold for every instance it returns.
   */
  private FragmentArticleDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnSubscribePremium, @NonNull FrameLayout fgArticleMedia,
      @NonNull FrameLayout fgArticleRating, @NonNull FrameLayout fgArticleTags,
      @NonNull ArticleSynopsisBinding idArticleSynopsisSection,
      @NonNull AppCompatImageView imgArticleImage, @NonNull LinearLayout llArticleDetails,
      @NonNull LinearLayout llArticleEmpty, @NonNull LinearLayout llArticlePdfDownload,
      @NonNull LinearLayout llLoadingProgress, @NonNull ProgressBar pbLoading,
      @NonNull ProgressBar pbPdfDownloadProgress, @NonNull AppCompatTextView tvArticleCategory,
      @NonNull AppCompatTextView tvArticlePdfDownload,
      @NonNull AppCompatTextView tvArticlePublished, @NonNull AppCompatTextView tvArticleReadTime,
      @NonNull AppCompatTextView tvArticleTitle, @NonNull AppCompatTextView tvAuth,
      @NonNull AppCompatTextView tvAuthor, @NonNull WebView webViewArticleStory) {
    this.rootView = rootView;
    this.btnSubscribePremium = btnSubscribePremium;
    this.fgArticleMedia = fgArticleMedia;
    this.fgArticleRating = fgArticleRating;
    this.fgArticleTags = fgArticleTags;
    this.idArticleSynopsisSection = idArticleSynopsisSection;
    this.imgArticleImage = imgArticleImage;
    this.llArticleDetails = llArticleDetails;
    this.llArticleEmpty = llArticleEmpty;
    this.llArticlePdfDownload = llArticlePdfDownload;
    this.llLoadingProgress = llLoadingProgress;
    this.pbLoading = pbLoading;
    this.pbPdfDownloadProgress = pbPdfDownloadProgress;
    this.tvArticleCategory = tvArticleCategory;
    this.tvArticlePdfDownload = tvArticlePdfDownload;
    this.tvArticlePublished = tvArticlePublished;
    this.tvArticleReadTime = tvArticleReadTime;
    this.tvArticleTitle = tvArticleTitle;
    this.tvAuth = tvAuth;
    this.tvAuthor = tvAuthor;
    this.webViewArticleStory = webViewArticleStory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and does not attach. addView attaches
    // afterwards when requested, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_article_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is overwritten before every lookup, so on a break it still holds the ID that came back
    // null. For example, if btn_subscribe_premium and the three FrameLayout slots exist but
    // idArticleSynopsisSection does not, the message names idArticleSynopsisSection and no later
    // ID is tried.
    missingId: {
      id = R.id.btn_subscribe_premium;
      AppCompatButton btnSubscribePremium = rootView.findViewById(id);
      if (btnSubscribePremium == null) {
        break missingId;
      }

      id = R.id.fg_article_media;
      FrameLayout fgArticleMedia = rootView.findViewById(id);
      if (fgArticleMedia == null) {
        break missingId;
      }

      id = R.id.fg_article_rating;
      FrameLayout fgArticleRating = rootView.findViewById(id);
      if (fgArticleRating == null) {
        break missingId;
      }

      id = R.id.fg_article_tags;
      FrameLayout fgArticleTags = rootView.findViewById(id);
      if (fgArticleTags == null) {
        break missingId;
      }

      id = R.id.idArticleSynopsisSection;
      // Looked up as a plain View, since it is only passed on to ArticleSynopsisBinding.bind and
      // never stored itself.
      View idArticleSynopsisSection = rootView.findViewById(id);
      if (idArticleSynopsisSection == null) {
        break missingId;
      }
      // Whatever ArticleSynopsisBinding.bind does with this include happens before the remaining
      // lookups. If a later view here turns out to be missing, the nested binding just built is
      // discarded when the exception is thrown.
      ArticleSynopsisBinding binding_idArticleSynopsisSection = ArticleSynopsisBinding.bind(idArticleSynopsisSection);

      id = R.id.img_article_image;
      AppCompatImageView imgArticleImage = rootView.findViewById(id);
      if (imgArticleImage == null) {
        break missingId;
      }

      id = R.id.ll_article_details;
      LinearLayout llArticleDetails = rootView.findViewById(id);
      if (llArticleDetails == null) {
        break missingId;
      }

      id = R.id.ll_article_empty;
      LinearLayout llArticleEmpty = rootView.findViewById(id);
      if (llArticleEmpty == null) {
        break missingId;
      }

      id = R.id.ll_article_pdf_download;
      LinearLayout llArticlePdfDownload = rootView.findViewById(id);
      if (llArticlePdfDownload == null) {
        break missingId;
      }

      id = R.id.ll_loading_progress;
      LinearLayout llLoadingProgress = rootView.findViewById(id);
      if (llLoadingProgress == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pb_pdf_download_progress;
      ProgressBar pbPdfDownloadProgress = rootView.findViewById(id);
      if (pbPdfDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_article_category;
      AppCompatTextView tvArticleCategory = rootView.findViewById(id);
      if (tvArticleCategory == null) {
        break missingId;
      }

      id = R.id.tv_article_pdf_download;
      AppCompatTextView tvArticlePdfDownload = rootView.findViewById(id);
      if (tvArticlePdfDownload == null) {
        break missingId;
      }

      id = R.id.tv_article_published;
      AppCompatTextView tvArticlePublished = rootView.findViewById(id);
      if (tvArticlePublished == null) {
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

      id = R.id.tv_auth;
      AppCompatTextView tvAuth = rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_author;
      AppCompatTextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      // The WebView is checked last, so its absence is reported only after all earlier views were
      // found.
      id = R.id.web_view_article_story;
      WebView webViewArticleStory = rootView.findViewById(id);
      if (webViewArticleStory == null) {
        break missingId;
      }

      // All twenty lookups passed. The root is cast to FrameLayout only now, so a wrong root type
      // shows up as ClassCastException after the ID checks rather than as the missing-view
      // exception.
      return new FragmentArticleDetailsBinding((FrameLayout) rootView, btnSubscribePremium,
          fgArticleMedia, fgArticleRating, fgArticleTags, binding_idArticleSynopsisSection,
          imgArticleImage, llArticleDetails, llArticleEmpty, llArticlePdfDownload,
          llLoadingProgress, pbLoading, pbPdfDownloadProgress, tvArticleCategory,
          tvArticlePdfDownload, tvArticlePublished, tvArticleReadTime, tvArticleTitle, tvAuth,
          tvAuthor, webViewArticleStory);
    }
    // getResourceName resolves the failing ID to its full resource name for the message. The
    // thrown type is NullPointerException, so callers that want to handle a missing view must
    // catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
