/*
 * Shows a paged list of premium webinars and a rating panel. Once the view exists it binds
 * widgets, builds the presenter, and requests the first page if the device is online. Replies
 * arrive through the ResponseListener callbacks. onResponse parses them on the UI thread, stores
 * the page in webinarUserFeed, and either builds a new adapter (code 3, or no adapter yet) or
 * appends through loadMoreItems (code 4). The load-more button uses the stored page's next number.
 * A lazily inflated error layout covers the offline case, and the rating fragment is re-placed on
 * every resume.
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
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.premium.article.fragments.RatingContentFragment;
import org.brinotra.mobile.premium.home.dashboard.adapters.PremiumFeedWebinarAdapter;
import org.brinotra.mobile.premium.home.dashboard.listener.NetworkErrorListener;
import org.brinotra.mobile.premium.home.dashboard.models.WebinarUserFeed;
import org.brinotra.mobile.premium.home.dashboard.models.WebinarUserFeedData;
import org.brinotra.mobile.premium.home.dashboard.parser.PremiumWebinarFeedParser;
import org.brinotra.mobile.premium.home.dashboard.presenter.PremiumFeedWebinarPresenter;
import org.brinotra.mobile.premium.home.dashboard.presenter.PremiumFeedWebinarPresenterImpl;
import org.brinotra.mobile.premium.webinar.activities.PremiumWebinarDetailsActivity;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.fragments.BaseFragment;

public class PremiumFeedWebinarFragment extends BaseFragment implements ResponseListener {
    private ProgressBar pb_loading;
    private RelativeLayout mErrorLayout;
    private ViewStub error_stub_layout;
    private LinearLayout ll_article_bottom_tools;
    private FragmentManager fragmentManager;
    /**
     * Sent as the object type with both the first-page and the next-page request.
     */
    private final String OBJECT_TYPE = "webinar";
    private RecyclerView premium_feed_webinar_list;
    private PremiumFeedWebinarPresenter premiumFeedWebinarPresenter;
    /**
     * Only the latest parsed page is kept. It is read by the load-more request and by
     * stopProgress, and replaced on every successful parse.
     */
    private WebinarUserFeed webinarUserFeed;
    private PremiumFeedWebinarAdapter premiumFeedWebinarAdapter;
    private TextView tv_load_more_webinar;
    private NetworkErrorListener networkErrorListener;

    /**
     * The listener is kept so the rating fragment's callback can forward to it.
     */
    public PremiumFeedWebinarFragment(NetworkErrorListener networkErrorListener) {
        this.networkErrorListener = networkErrorListener;

    }

    public static PremiumFeedWebinarFragment newInstance(NetworkErrorListener networkErrorListener) {
        return new PremiumFeedWebinarFragment(networkErrorListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_premium_feed_webinar, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views, the presenter and the first request are set up here from the passed-in view.
        // fragmentManager is ready before onResume, which needs it.
        fragmentManager = getActivity().getSupportFragmentManager();

        premium_feed_webinar_list = (RecyclerView) view.findViewById(R.id.rv_webinar_list);
        tv_load_more_webinar = (TextView) view.findViewById(R.id.tv_load_more_webinar);
        pb_loading = (ProgressBar) view.findViewById(R.id.pb_loading);
        error_stub_layout = (ViewStub) view.findViewById(R.id.error_stub_layout);
        // This container holds the empty-state message added by showEmptyLayout.
        ll_article_bottom_tools = (LinearLayout) view.findViewById(R.id.ll_webinar_bottom_tools);

        // The presenter must exist before initView, because initView sends the first request
        // through it.
        premiumFeedWebinarPresenter = new PremiumFeedWebinarPresenterImpl(this, new PremiumTokenService(PreferenceUtils.getInstance(getActivity()).getTokens()));

        initView();

    }

    private void initView() {

        tv_load_more_webinar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getWebinarFeedByPageRequest();
            }
        });
        makeNetworkRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
        setWebinarRatingFragment();
    }

    private void makeNetworkRequest() {


        // Offline, nothing is sent and the error layout is shown. Its retry button calls back into
        // this method.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            setErrorLayoutVisibility(View.VISIBLE);
        } else {
            setErrorLayoutVisibility(View.GONE);
            // Request code 3 selects the first-page branch in onResponse and the rebuild path in
            // updateWebinarList.
            premiumFeedWebinarPresenter.getWebinarFeed(true, 3, OBJECT_TYPE);
        }
    }

    private void getWebinarFeedByPageRequest() {

        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            setErrorLayoutVisibility(View.VISIBLE);
        } else {
            setErrorLayoutVisibility(View.GONE);
            // webinarUserFeed is set only by a successful parse. The request is sent only while
            // the last page reports hasNext, and code 4 makes onResponse append instead of
            // rebuild.
            if (webinarUserFeed.isHasNext()) {
                premiumFeedWebinarPresenter.getWebinarFeedByPage(true, 4, OBJECT_TYPE, webinarUserFeed.getNextNum());
            }
        }

    }


    @Override
    public void startProgress() {
        // Hiding the button during a load stops a second tap. onResponse shows it again when more
        // pages exist.
        tv_load_more_webinar.setVisibility(View.GONE);
        pb_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Reader respReader, final int requestCode) {
        // Parsing and all view changes run inside this Runnable on the UI thread, and respReader
        // is read there too.
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 3 = first page, 4 = next page
                if (requestCode == 3 || requestCode == 4) {
                    PremiumWebinarFeedParser webinarParser = new PremiumWebinarFeedParser();
                    // Only a parser result of 5 counts as success. Any other result leaves the
                    // list, the stored feed and the button untouched.
                    if (webinarParser.parseDataReader((BaseActivity) getActivity(), respReader) == 5) {
                        webinarUserFeed = webinarParser.getWebinarFeedContent();
                        // Only the item list is passed on; paging state stays in webinarUserFeed.
                        updateWebinarList(webinarUserFeed.getWebinarUserFeedData(), requestCode);

                        if (!webinarUserFeed.isHasNext()) {
                            tv_load_more_webinar.setVisibility(View.GONE);
                        } else {
                            tv_load_more_webinar.setVisibility(View.VISIBLE);

                        }
                    }
                }
            }
        });

    }

    private void updateWebinarList(List<WebinarUserFeedData> webinarUserFeedData, int requestCode) {

        // For example, a code-3 page with 8 items creates the adapter and attaches it, and a
        // following code-4 page hands its items to loadMoreItems. An empty list on the build path
        // shows the empty message and leaves the adapter as it was, which is null on first load.
        if (premiumFeedWebinarAdapter == null || requestCode == 3) {
            if (webinarUserFeedData.size() == 0) {
                showEmptyLayout("Webinar unavailable \n Please try again later!");
            } else {
                // A tapped item opens PremiumWebinarDetailsActivity with slug, webinar_timings and
                // videoId as the "id" extra.
                premiumFeedWebinarAdapter = new PremiumFeedWebinarAdapter(webinarUserFeedData, getActivity(), (slug, category, webinarTimings, videoId) -> {
                    Intent intent = new Intent(getContext(), PremiumWebinarDetailsActivity.class);
                    intent.putExtra("slug", slug);
                    intent.putExtra("webinar_timings", webinarTimings);
                    intent.putExtra("id", videoId);
                    startActivity(intent);
                });
                premium_feed_webinar_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                premium_feed_webinar_list.setAdapter(premiumFeedWebinarAdapter);
            }
        } else {
            premiumFeedWebinarAdapter.loadMoreItems(webinarUserFeedData);
        }
    }

    /**
     * A ViewStub inflates only once. The inflated layout is cached, so later calls only toggle
     * visibility. A first call with GONE still inflates it.
     */
    private void setErrorLayoutVisibility(int visibility) {
        if (mErrorLayout != null) {
            mErrorLayout.setVisibility(visibility);
        } else {
            mErrorLayout = (RelativeLayout) error_stub_layout.inflate();
            mErrorLayout.setVisibility(visibility);
        }

        // The retry listener is set again on every call and replaces the previous one.
        mErrorLayout.findViewById(R.id.btn_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeNetworkRequest();
            }
        });
    }

    private void showEmptyLayout(String message) {
        premium_feed_webinar_list.setVisibility(View.GONE);
        // Clearing first keeps repeated calls from stacking several empty messages in the
        // container.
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
        // The null check covers a stop before any page has parsed. This method can only hide the
        // button, on the last page; it never shows it.
        if (webinarUserFeed != null) {
            if (!webinarUserFeed.isHasNext()) {
                tv_load_more_webinar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onError(Throwable throwable, Object... args) {
        // The list is hidden and a generic message is shown. The load-more button keeps whatever
        // visibility it had.
        showEmptyLayout("Something went wrong \n Please try again later!");

    }

    private void setWebinarRatingFragment() {
        // replace keeps a single rating fragment in fg_webinar_rating across repeated resumes. Its
        // callback forwards to networkErrorListener.onNetworkError().
        fragmentManager.beginTransaction().replace(R.id.fg_webinar_rating, RatingContentFragment.newInstance(0, "How has been the overall premium experience?", "dashboard", "What did you like the least?", () -> networkErrorListener.onNetworkError())).commit();
    }
}
