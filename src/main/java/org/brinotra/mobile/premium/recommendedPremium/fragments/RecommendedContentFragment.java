/*
 * Shows a titled vertical list of premium recommendations for one content object. Once the view
 * exists, it builds a presenter with itself as the ResponseListener and then requests the list, or
 * tells the NetworkErrorListener when offline. The reply arrives in onResponse, is parsed on the
 * main thread and fills a RecommendedContentAdapter whose taps open the article or webinar details
 * screen. An empty list or an error hides the title and loader instead.
 */
package org.brinotra.mobile.premium.recommendedPremium.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.Utils;

import java.io.Reader;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.premium.article.activities.ArticleDetailsActivity;
import org.brinotra.mobile.premium.article.listerners.NetworkErrorListener;
import org.brinotra.mobile.premium.recommendedPremium.RecommendedContentListener;
import org.brinotra.mobile.premium.recommendedPremium.adapter.RecommendedContentAdapter;
import org.brinotra.mobile.premium.recommendedPremium.models.RecommendedContent;
import org.brinotra.mobile.premium.recommendedPremium.parser.RecommendedContentParser;
import org.brinotra.mobile.premium.recommendedPremium.presenter.PremiumRecContentPresenter;
import org.brinotra.mobile.premium.recommendedPremium.presenter.PremiumRecContentPresenterImpl;
import org.brinotra.mobile.premium.webinar.activities.PremiumWebinarDetailsActivity;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.fragments.BaseFragment;

public class RecommendedContentFragment extends BaseFragment implements ResponseListener {

    private TextView tv_title;
    private RecyclerView recommendedContentListView;
    private LinearLayout ll_loading_progress;

    private RecommendedContentAdapter recommendedContentAdapter;
    private PremiumRecContentPresenter premiumRecContentPresenter;

    /**
     * Id of the content the recommendations relate to, sent with the request.
     */
    private int contentObjId;
    /**
     * Told when the device is offline, in place of making a request.
     */
    private NetworkErrorListener networkErrorListener;

    public RecommendedContentFragment(int contentObjId, NetworkErrorListener networkErrorListener)
    {
        this.contentObjId = contentObjId;
        this.networkErrorListener = networkErrorListener;
    }

    public static RecommendedContentFragment newInstance(int contentObjId, NetworkErrorListener networkErrorListener) {
        return new RecommendedContentFragment(contentObjId, networkErrorListener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recommended_content, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PreferenceUtils mPreferenceUtils = PreferenceUtils.getInstance(getContext());

        // Built before initViews runs, since initViews ends by firing the request through this
        // presenter. This fragment receives the progress, response and error callbacks.
        premiumRecContentPresenter = new PremiumRecContentPresenterImpl(this,new PremiumTokenService(mPreferenceUtils.getTokens()));

        recommendedContentListView = view.findViewById(R.id.idRecommendedContentListView);
        recommendedContentListView.setLayoutManager(new LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false));

        initViews(view);
    }

    private void initViews(@NonNull View view) {

        tv_title = view.findViewById(R.id.tv_title);
        tv_title.setTypeface(TypefaceUtils.getOpenSensBold(getContext()));
        ll_loading_progress = view.findViewById(R.id.ll_loading_progress);

        // Styles the title text through StringUtils with the black and premium primary color
        // resources.
        StringUtils.customSpanText(getContext(),tv_title,"Recommended Premium",R.color.black_color, R.color.premium_primary);
        makeNetworkRequest();
    }

    /**
     * function to make network calls
     */
    private void makeNetworkRequest() {

        // When offline, no request is sent and the loader is never shown; the listener handles the
        // error.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            networkErrorListener.onNetworkError();
        } else {
            // Request code 1 here is the only code onResponse acts on.
            premiumRecContentPresenter.getRecommendedContent(true,1,contentObjId,"2","all");
        }
    }

    @Override
    public void startProgress() {
        // Shows the loader. stopProgress, onError and the empty-list path hide it.
        ll_loading_progress.setVisibility(View.VISIBLE);

    }

    @Override
    public void onResponse(Reader response, final int REQUEST_CODE) {

        // CleverTap's Utils.runOnUiThread posts parsing and view changes to the main thread, since
        // the code inside touches views.
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(REQUEST_CODE == 1) {

                    RecommendedContentParser mRecommendedContentParser = new RecommendedContentParser();
                    // 5 is the parser's success status
                    if (mRecommendedContentParser.parseDataReader((BaseActivity) getActivity(), response) == 5) {
                        RecommendedContent recommendedContent = mRecommendedContentParser.getRecommendedContent();
                        updateRecommendedContent(recommendedContent);
                    }
                }
            }
        });
    }

    private void updateRecommendedContent(RecommendedContent recommendedContent) {

        // getContext is null once the fragment is detached, so nothing is built then. An empty
        // list hides the whole section, both title and loader, and leaves the list blank.
        if(getContext()!=null && recommendedContent.getRecommendationList().size()!=0) {
            recommendedContentAdapter = new RecommendedContentAdapter(getContext(), recommendedContent.getRecommendationList(), new RecommendedContentListener() {
                @Override
                public void onItemSelected(final String slug, final String categoryName, final String objectType, int id, final String webinarTimings) {

                    // Only articles and webinars open a screen, so features and other types do
                    // nothing on tap. Articles get the category extra; webinars get the timing
                    // text built by the adapter.
                    if (objectType.equals("article")) {
                        Intent intent = new Intent(getContext(), ArticleDetailsActivity.class);
                        intent.putExtra("slug", slug);
                        intent.putExtra("category", categoryName);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    } else if (objectType.equals("webinar")) {
                        Intent intent = new Intent(getContext(), PremiumWebinarDetailsActivity.class);
                        intent.putExtra("slug", slug);
                        intent.putExtra("id", id);
                        intent.putExtra("webinar_timings", webinarTimings);
                        startActivity(intent);
                    }
                }
            });
            recommendedContentListView.setAdapter(recommendedContentAdapter);
        }else {
            tv_title.setVisibility(View.GONE);
            ll_loading_progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void stopProgress() {

        ll_loading_progress.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e, Object... objects) {
        // On failure the section title and loader are hidden, and no error message is shown here.
        tv_title.setVisibility(View.GONE);
        ll_loading_progress.setVisibility(View.GONE);
    }
}
