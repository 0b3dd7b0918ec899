/*
 * Shows a paged list of premium articles and a rating panel. When the view is built it checks
 * connectivity and asks the presenter for the first page. The presenter reports back through the
 * ResponseListener callbacks (startProgress, onResponse, onError, stopProgress). onResponse parses
 * the reply on the UI thread, stores the page in articleUserFeed, and either builds a new adapter
 * or hands the items to the existing one, depending on the request code. The load-more button
 * reads the stored page's next number. A lazily inflated error layout handles the offline case,
 * and the rating fragment is re-placed on every resume.
 */
package org.brinotra.mobile.premium.home.dashboard.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.Utils;

import java.io.Reader;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.premium.article.activities.ArticleDetailsActivity;
import org.brinotra.mobile.premium.article.fragments.RatingContentFragment;
import org.brinotra.mobile.premium.home.dashboard.adapters.PremiumArticleAdapter;
import org.brinotra.mobile.premium.home.dashboard.listener.ArticleItemSelectListener;
import org.brinotra.mobile.premium.home.dashboard.listener.NetworkErrorListener;
import org.brinotra.mobile.premium.home.dashboard.models.ArticleUserFeed;
import org.brinotra.mobile.premium.home.dashboard.parser.PremiumArticleParser;
import org.brinotra.mobile.premium.home.dashboard.presenter.PremiumArticlePresenter;
import org.brinotra.mobile.premium.home.dashboard.presenter.PremiumArticlePresenterImpl;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.fragments.BaseFragment;

public class PremiumArticleFragment extends BaseFragment implements ResponseListener {
    private RecyclerView rv_article_list;
    private TextView tv_load_more_article;
    private ProgressBar pb_loading;
    private RelativeLayout mErrorLayout;
    private ViewStub error_stub_layout;
    private LinearLayout ll_article_bottom_tools;
    private PremiumArticleAdapter premiumArticleAdapter;
    private PremiumArticlePresenter premiumArticlePresenter;
    /**
     * Only the most recently parsed page is kept here. It is replaced on each successful parse,
     * and its hasNext flag and next number drive both the load-more request and the button's
     * visibility.
     */
    private ArticleUserFeed articleUserFeed;
    /**
     * This is the activity's fragment manager, not this fragment's child manager. It is captured
     * in initView and used only to place the rating fragment.
     */
    private FragmentManager fragmentManager;
    /**
     * Sent as the object type with both the first-page and the next-page request.
     */
    private final String OBJECT_TYPE = "article";
    private NetworkErrorListener networkErrorListener;

    /**
     * The listener is kept so the rating fragment's callback can forward to it.
     */
    public PremiumArticleFragment(NetworkErrorListener networkErrorListener) {
        this.networkErrorListener = networkErrorListener;
    }

    public static PremiumArticleFragment newInstance(NetworkErrorListener networkErrorListener) {
        return new PremiumArticleFragment(networkErrorListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_premium_article, container, false);
        initView(rootView);
        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
        setArticleRatingFragment();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private void initView(View rootview) {
        fragmentManager = getActivity().getSupportFragmentManager();

        rv_article_list = (RecyclerView) rootview.findViewById(R.id.rv_article_list);
        tv_load_more_article = (TextView) rootview.findViewById(R.id.tv_load_more_article);
        pb_loading = (ProgressBar) rootview.findViewById(R.id.pb_loading);
        error_stub_layout = (ViewStub) rootview.findViewById(R.id.error_stub_layout);
        ll_article_bottom_tools = (LinearLayout) rootview.findViewById(R.id.ll_article_bottom_tools);


        // The presenter is given this fragment as its response listener, plus a token service
        // built from the tokens stored in preferences.
        premiumArticlePresenter = new PremiumArticlePresenterImpl(this, new PremiumTokenService(PreferenceUtils.getInstance(getActivity()).getTokens()));

        tv_load_more_article.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getArticleFeedByPageRequest();
            }
        });


        makeNetworkRequest();
    }

    private void makeNetworkRequest() {


        // Offline, nothing is sent and the error layout is shown. Its retry button calls back into
        // this method.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            setErrorLayoutVisibility(View.VISIBLE);
        } else {
            setErrorLayoutVisibility(View.GONE);
            // Request code 1 selects the first-page branch in onResponse and makes
            // updateArticleList build a fresh adapter.
            premiumArticlePresenter.getArticleFeed(true, 1, OBJECT_TYPE);
        }
    }

    private void getArticleFeedByPageRequest() {

        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            setErrorLayoutVisibility(View.VISIBLE);
        } else {
            setErrorLayoutVisibility(View.GONE);
            // articleUserFeed is set only by a successful parse in onResponse. A request goes out
            // only when the last page reports hasNext, and code 2 routes the reply to the append
            // branch.
            if (articleUserFeed.isHasNext()) {
                premiumArticlePresenter.getArticleFeedByPage(true, 2, OBJECT_TYPE, articleUserFeed.getNextNum());
            }
        }

    }

    private void setArticleRatingFragment() {
        // replace swaps out whatever fragment sits in fg_article_rating, so repeated resumes leave
        // one rating fragment rather than stacking them. Its callback forwards to
        // networkErrorListener.onNetworkError().
        fragmentManager.beginTransaction().replace(R.id.fg_article_rating, RatingContentFragment.newInstance(0, "How has been the overall premium experience?", "dashboard", "What did you like the least?", () -> networkErrorListener.onNetworkError())).commit();
    }

    @Override
    public void startProgress() {
        // Hiding the button while a page loads stops a second tap. onResponse shows it again if
        // more pages exist.
        tv_load_more_article.setVisibility(View.GONE);
        pb_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Reader respReader, final int requestCode) {
        // Parsing and every view update run inside this Runnable on the UI thread, and respReader
        // is read there as well.
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 1 = first page, 2 = next page
                if (requestCode == 1 || requestCode == 2) {
                    PremiumArticleParser articleParser = new PremiumArticleParser();
                    // Only a parser result of 5 counts as success. Any other result leaves the
                    // list, the stored feed and the button unchanged.
                    if (articleParser.parseDataReader((BaseActivity) getActivity(), respReader) == 5) {
                        articleUserFeed = articleParser.getArticleUserFeed();
                        updateArticleList(articleUserFeed, requestCode);

                        // Visibility follows the page just parsed. For example, a last page with
                        // hasNext false hides the button for good, until a new first page says
                        // otherwise.
                        if (!articleUserFeed.isHasNext()) {
                            tv_load_more_article.setVisibility(View.GONE);
                        } else {
                            tv_load_more_article.setVisibility(View.VISIBLE);

                        }
                    }
                }
            }
        });

    }

    private void updateArticleList(ArticleUserFeed articleUserFeed, int requestCode) {

        // A new adapter is built for request code 1, or when none exists yet. Otherwise the items
        // go to loadMoreItems on the current adapter. For example, a first page of 10 items
        // creates the adapter, and a code-2 page then passes its items to loadMoreItems. An empty
        // page on the build path shows the empty message and leaves the adapter as it was, which
        // is null on first load.
        if (premiumArticleAdapter == null || requestCode == 1) {
            if (articleUserFeed.getArticleUserFeedData().size() == 0) {
                showEmptyLayout("Story unavailable \n Please try again later!");
            } else {
                // A tapped item opens ArticleDetailsActivity with slug, category and the bookmark
                // id as the "id" extra.
                premiumArticleAdapter = new PremiumArticleAdapter(getActivity(), articleUserFeed.getArticleUserFeedData(), new ArticleItemSelectListener() {
                    @Override
                    public void onItemSelected(String slug, String category, int bookmarkId) {
                        Intent intent = new Intent(getContext(), ArticleDetailsActivity.class);
                        intent.putExtra("slug", slug);
                        intent.putExtra("category", category);
                        intent.putExtra("id", bookmarkId);
                        startActivity(intent);
                    }
                });
                rv_article_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                rv_article_list.setAdapter(premiumArticleAdapter);
            }
        } else {
            premiumArticleAdapter.loadMoreItems(articleUserFeed.getArticleUserFeedData());
        }
    }

    /**
     * A ViewStub inflates only once. The inflated layout is cached in mErrorLayout, and later
     * calls only toggle its visibility. Even a first call with GONE inflates the stub.
     */
    private void setErrorLayoutVisibility(int visibility) {
        if (mErrorLayout != null) {
            mErrorLayout.setVisibility(visibility);
        } else {
            mErrorLayout = (RelativeLayout) error_stub_layout.inflate();
            mErrorLayout.setVisibility(visibility);
        }

        // The retry listener is set again on every call, replacing the previous one, so only one
        // listener is ever attached.
        mErrorLayout.findViewById(R.id.btn_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeNetworkRequest();
            }
        });
    }

    private void showEmptyLayout(String message) {
        rv_article_list.setVisibility(View.GONE);
        // Clearing the container first keeps repeated calls from stacking several empty messages.
        ll_article_bottom_tools.removeAllViews();
        View emptyContent = LayoutInflater.from(getActivity()).inflate(R.layout.empty_content, null);
        // The view is inflated with a null parent, so it gets explicit LayoutParams: full width
        // and a fixed height of 800 pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 800);
        emptyContent.setLayoutParams(params);
        TextView tv_empty_content_message = (TextView) emptyContent.findViewById(R.id.tv_empty_content_message);
        tv_empty_content_message.setTypeface(TypefaceUtils.getOpenSensSemiBold(getActivity()));
        tv_empty_content_message.setText(message);
        ll_article_bottom_tools.addView(emptyContent);
        ll_article_bottom_tools.setVisibility(View.VISIBLE);
    }


    @Override
    public void stopProgress() {
        pb_loading.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable throwable, Object... args) {
        // The button is hidden and the recycler view is hidden by showEmptyLayout, even when
        // earlier pages had already loaded.
        tv_load_more_article.setVisibility(View.GONE);
        showEmptyLayout("Something went wrong \n Please try again later!");

    }
}
