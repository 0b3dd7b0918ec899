/*
 * Shows one premium article: it fetches the story by slug and id, fills the title, author, image,
 * synopsis and an HTML body in a WebView, and lets the user request a PDF of the article.
 * onResponse routes replies by the request code passed back, while globalRequestCode records the
 * last request sent (1 for the story, 2 for the PDF) so that onError, which gets no code, knows
 * what to roll back. After a story loads, a keyword fragment and, for a subscription type above
 * zero, a rating fragment are added to containers through the activity's fragment manager; both
 * report network errors through this fragment. A successful PDF request opens a dialog showing the
 * user's stored email.
 */
package org.brinotra.mobile.premium.article.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.clevertap.android.sdk.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Reader;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.premium.article.listerners.NetworkErrorListener;
import org.brinotra.mobile.premium.article.models.ArticleStoryData;
import org.brinotra.mobile.premium.article.parser.ArticlePdfDownloadParser;
import org.brinotra.mobile.premium.article.parser.ArticleStoryParser;
import org.brinotra.mobile.premium.article.presenter.ArticleStoryPresenter;
import org.brinotra.mobile.premium.article.presenter.ArticleStoryPresenterImpl;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.fragments.BaseFragment;
import org.json.JSONObject;

public class ArticleDetailsFragment extends BaseFragment implements ResponseListener {

    private ImageView articleImage;
    private TextView authorName;
    private WebView articleStoryView;
    private TextView readTime;
    private TextView articleTitle;
    private TextView tv_article_published;
    private TextView articleCategory;
    private TextView tv_article_pdf_download;
    /**
     * A null slug shows the error layout instead of sending the story request.
     */
    private String slug;
    private ArticleStoryPresenter articleStoryPresenter;
    private ImageLoader imageLoader;
    private View view;
    /**
     * Set by case 1 of onResponse; the PDF request, the rating fragment and setDataForStory all
     * read it, so they depend on a story having loaded.
     */
    private ArticleStoryData articleStoryData;
    /**
     * The activity's support fragment manager, not the child manager, so the rating and keyword
     * fragments are added at activity level.
     */
    private FragmentManager fragmentManager;
    private Button subscribeButton;
    private LinearLayout ll_loading_progress;
    private LinearLayout ll_article_pdf_download;
    private ProgressBar pb_pdf_download_progress;
    private NetworkErrorListener networkErrorListener;
    private LinearLayout ll_article_details;
    private LinearLayout ll_article_empty;
    private int id;
    private View articleSynopsis;
    /**
     * Stays 0 until the first request; 1 and 2 are written just before each presenter call.
     */
    private int globalRequestCode = 0;


    public ArticleDetailsFragment(String slug, int id, NetworkErrorListener networkErrorListener) {
        this.slug = slug;
        this.id = id;
        this.networkErrorListener = networkErrorListener;
    }

    public static ArticleDetailsFragment newInstance(String slug, int id, NetworkErrorListener networkErrorListener) {
        return new ArticleDetailsFragment(slug, id, networkErrorListener);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_article_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept because initViews and updateStoryData look up views from it after this method
        // returns.
        this.view = view;
        fragmentManager = getActivity().getSupportFragmentManager();
        // Must be built before initViews, which ends by sending the story request.
        articleStoryPresenter = new ArticleStoryPresenterImpl(this, new PremiumTokenService(PreferenceUtils.getInstance(getContext()).getTokens()));
        initViews();
    }

    private void initViews() {
        articleImage = view.findViewById(R.id.img_article_image);
        articleSynopsis = view.findViewById(R.id.idArticleSynopsisSection);
        articleStoryView = view.findViewById(R.id.web_view_article_story);
        authorName = view.findViewById(R.id.tv_author);
        readTime = view.findViewById(R.id.tv_article_read_time);
        tv_article_published = view.findViewById(R.id.tv_article_published);
        articleCategory = view.findViewById(R.id.tv_article_category);
        articleTitle = view.findViewById(R.id.tv_article_title);
        tv_article_pdf_download = view.findViewById(R.id.tv_article_pdf_download);
        pb_pdf_download_progress = view.findViewById(R.id.pb_pdf_download_progress);
        imageLoader = ImageLoader.getInstance();
        subscribeButton = view.findViewById(R.id.btn_subscribe_premium);
        ll_article_pdf_download = view.findViewById(R.id.ll_article_pdf_download);
        ll_article_details = view.findViewById(R.id.ll_article_details);
        ll_article_empty = view.findViewById(R.id.ll_article_empty);
        ll_loading_progress = view.findViewById(R.id.ll_loading_progress);
        tv_article_pdf_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadArticlePdfRequest();
            }
        });
        // Sent only after every view is bound, since the response and error paths write to those
        // views.
        getArticleStoryRequest();
    }

    private void getArticleStoryRequest() {
        // When offline only the error listener is told; the layout is left unchanged.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            onNetworkError();
            return;
        }
        if (slug != null) {
            // The code is set before the presenter call so that an onError raised by this call
            // sees 1.
            globalRequestCode = 1;
            articleStoryPresenter.getArticleData(false, globalRequestCode, slug, id);
        } else {
            showErrorLayout("Story unavailable \n Please try again later!");
        }
    }

    private void downloadArticlePdfRequest() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            onNetworkError();
            return;
        }
        // The check uses the loaded story's slug, but the request body carries the story's id.
        if (articleStoryData.getSlug() != null) {
            globalRequestCode = 2;
            articleStoryPresenter.downloadArticlePdf(true, globalRequestCode, createJson(articleStoryData.getId()));
            // The download row is hidden and a spinner shown until onResponse or onError puts them
            // back.
            ll_article_pdf_download.setVisibility(View.GONE);
            pb_pdf_download_progress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the PDF request body; for id 42 it yields
     * {"article_id":42,"device_type":"mobile","app_version":<version
     * name>,"os_version":"android"}. If a put throws, the trace is printed and the fields added so
     * far are still returned.
     */
    private String createJson(int id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("article_id", id);
            jsonObject.put("device_type", "mobile");
            jsonObject.put("app_version", GTMUtils.getVersionName(getActivity()));
            jsonObject.put("os_version", "android");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public void startProgress() {
        // Shows the full loading overlay that covers the article; stopProgress hides it again.
        ll_loading_progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopProgress() {
        ll_loading_progress.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Reader respReader, final int requestCode) {
        // Posted to the UI thread because each case ends by changing views.
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (requestCode) {
                    case 1:
                        ArticleStoryParser articleStoryParser = new ArticleStoryParser();
                        int parser_result = articleStoryParser.parseArticleData((BaseActivity) getActivity(), respReader);
                        // Only a parser result of 5 stores the data and fills the views; any other
                        // result leaves the screen as it was.
                        if (parser_result == 5) {
                            articleStoryData = articleStoryParser.getArticleStoryData();
                            updateStoryData(articleStoryData);
                        }
                        break;
                    case 2:
                        ArticlePdfDownloadParser articlePdfDownloadParser = new ArticlePdfDownloadParser();
                        articlePdfDownloadParser.parseResponseData((BaseActivity) getActivity(), respReader);
                        boolean result = articlePdfDownloadParser.getResult();
                        // The download row is restored and the progress bar hidden whatever the result.
                        if (result) {
                            showPdfDownloadDialog();
                        }
                        ll_article_pdf_download.setVisibility(View.VISIBLE);
                        pb_pdf_download_progress.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    private void updateStoryData(ArticleStoryData articleStoryData) {
        // A null story swaps in the error layout instead of the details.
        if (articleStoryData != null) {
            ll_article_details.setVisibility(View.VISIBLE);
            imageLoader.displayImage(articleStoryData.getArticleImage(), articleImage);
            // Loaded with a null base URL, so the HTML from setDataForStory is rendered as given.
            articleStoryView.loadDataWithBaseURL(null, setDataForStory(articleStoryData.getStory(), articleStoryData.getStylesheet()), "text/html", "UTF-8", null);
            articleStoryView.getSettings().setJavaScriptEnabled(true);
            authorName.setText(articleStoryData.getAuthorName());
            articleCategory.setText(articleStoryData.getCategory());
            articleTitle.setText(articleStoryData.getTitle());
            if (articleStoryData.getPublishedOn() != null) {
                tv_article_published.setText(articleStoryData.getPublishedOn());
            }
            if (articleStoryData.getTimeToRead() != null) {
                // A read time of "5 min" is shown as "5 min read"; when it is null the view keeps
                // its layout text.
                readTime.setText(articleStoryData.getTimeToRead() + " " + "read");
            }
            int content_subscription_type = articleStoryData.getContentSubscriptionType();
            // With no synopsis the whole synopsis section is hidden.
            if (articleStoryData.getSafeSynopsis() != null) {
                TextView tv_safesynopsis = articleSynopsis.findViewById(R.id.tv_safe_synopsis);

                View viewReadMoreBg = view.findViewById(R.id.view_read_more_bg);
                TextView tvReadMore = view.findViewById(R.id.tv_read_more);

                tv_safesynopsis.setText(articleStoryData.getSafeSynopsis());
                // A synopsis of 80 or more characters keeps the read-more link, which on tap
                // raises the limit to 100 lines and hides itself and its background; a
                // 79-character synopsis hides both at once.
                if (articleStoryData.getSafeSynopsis().length() >= 80) {
                    tvReadMore.setOnClickListener(view -> {
                        tv_safesynopsis.setMaxLines(100);
                        tv_safesynopsis.setText(articleStoryData.getSafeSynopsis());
                        viewReadMoreBg.setVisibility(View.GONE);
                        tvReadMore.setVisibility(View.GONE);
                    });
                } else {
                    viewReadMoreBg.setVisibility(View.GONE);
                    tvReadMore.setVisibility(View.GONE);
                }
            } else {
                articleSynopsis.setVisibility(View.GONE);
            }
            // The rating fragment is added only when the content subscription type is above zero.
            if (content_subscription_type > 0) {
                setArticleRatingFragment();
            }
            // The keyword fragment is added for every loaded story, keyed by the story's id.
            setUpArticleKeywordFG(articleStoryData.getId());
        } else {
            showErrorLayout("Story unavailable \n Please try again later!");
        }
    }

    private void setArticleMediaFragment() {
        ArticleVoiceFragment articleVoiceFragment = ArticleVoiceFragment.newInstance();
        fragmentManager.beginTransaction().add(R.id.fg_article_media, articleVoiceFragment).commitNow();
    }

    private void setArticleRatingFragment() {
        // Passes the article id, the prompt texts and the content type "article", with a listener
        // that sends network errors to this fragment's handler.
        RatingContentFragment ratingContentFragment = RatingContentFragment.newInstance(articleStoryData.getId(), "Rate this story", "article", "What did you like the least about the story?", new NetworkErrorListener() {
            @Override
            public void onNetworkError() {
                ArticleDetailsFragment.this.onNetworkError();
            }
        });
        fragmentManager.beginTransaction().add(R.id.fg_article_rating, ratingContentFragment).commit();
    }

    private void setUpArticleKeywordFG(int id) {
        // Network errors from the keyword fragment go through this fragment's handler as well.
        ArticleKeywordFragment articleKeywordFragment = ArticleKeywordFragment.newInstance(id, new NetworkErrorListener() {
            @Override
            public void onNetworkError() {
                ArticleDetailsFragment.this.onNetworkError();
            }
        });
        fragmentManager.beginTransaction().add(R.id.fg_article_tags, articleKeywordFragment).commit();
    }

    private void showPdfDownloadDialog() {
        // Inflated with no parent because the AlertDialog becomes its container through setView.
        View loginView = LayoutInflater.from(getContext()).inflate(R.layout.article_pdf_downloaded_view, null);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        ImageView img_popup_cancel = loginView.findViewById(R.id.img_popup_cancel);
        TextView tv_user_email = loginView.findViewById(R.id.tv_user_email);
        // The address comes from the user stored in the local database.
        String userEMail = getUserEMail();
        tv_user_email.setText(userEMail);
        mBuilder.setView(loginView);
        mBuilder.setCancelable(true);
        final AlertDialog mAlertDialog = mBuilder.create();

        // The cancel icon dismisses the dialog; setCancelable also lets back or an outside tap
        // close it.
        img_popup_cancel.setOnClickListener(v -> mAlertDialog.dismiss());
        mAlertDialog.show();
    }

    private String getUserEMail() {
        User user = AppDBAdapter.getInstance(getContext()).getUser();
        // Falls back to an empty string when the stored user has no email.
        if (user.getEmail() != null) {
            return user.getEmail();
        }
        return "";
    }

    /**
     * Hides the article details, shows the empty panel and sets its message in the semibold
     * typeface.
     */
    private void showErrorLayout(String message) {
        ll_article_details.setVisibility(View.GONE);
        ll_article_empty.setVisibility(View.VISIBLE);
        TextView tv_empty_content_message = ll_article_empty.findViewById(R.id.tv_empty_content_message);
        tv_empty_content_message.setTypeface(TypefaceUtils.getOpenSensSemiBold(getActivity()));
        tv_empty_content_message.setText(message);
    }

    @Override
    public void onError(Throwable error, Object... data) {
        // Branches on the last request sent, not on the error data. After a failed story request
        // the download row, spinner and overlay are reset and the error message shown; after a
        // failed PDF request both the download row and the spinner are hidden, so the download
        // option disappears.
        if (globalRequestCode == 1) {
            ll_article_pdf_download.setVisibility(View.VISIBLE);
            pb_pdf_download_progress.setVisibility(View.GONE);
            ll_loading_progress.setVisibility(View.GONE);
            showErrorLayout("Story unavailable \n Please try again later!");
        } else if (globalRequestCode == 2) {
            ll_article_pdf_download.setVisibility(View.GONE);
            pb_pdf_download_progress.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards to the listener given at construction; the child fragments' listeners call this
     * too.
     */
    private void onNetworkError() {
        networkErrorListener.onNetworkError();
    }

    /**
     * Only checks the parameters for null; the HTML itself is read from articleStoryData. With a
     * story "<p>Hi</p>" and a stylesheet "<style>s</style>" it returns "<div
     * class=\"article_details_premium\"><style>s</style><p>Hi</p></div>"; with a null story it
     * returns an empty string.
     */
    private String setDataForStory(@Nullable String story, @Nullable String stylesheet) {
        String htmlData = "";
        if (story != null) {
            if (stylesheet != null) {
                htmlData = "<div class=\"article_details_premium\">" + articleStoryData.getStylesheet() + articleStoryData.getStory() + "</div>";
            } else {
                htmlData = "<div class=\"article_details_premium\">" + articleStoryData.getStory() + "</div>";
            }
        }
        return htmlData;
    }
}
