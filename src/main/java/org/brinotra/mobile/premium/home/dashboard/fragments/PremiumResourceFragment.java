/*
 * Shows a paged feed of premium feature items in a RecyclerView and opens the item the user taps.
 * The first page is requested with request code 5 as soon as the view exists, and each "load more"
 * tap requests the next page with code 7. Responses come back through onResponse, are parsed on
 * the UI thread, and either rebuild the adapter or append to it. A tapped item whose URL contains
 * "college-predictor" triggers a code 8 request for predictor data and then opens the predictor
 * form; any other URL is handed to an ACTION_VIEW intent. The shared globalRequestCode decides
 * whether progress and errors use the modal dialog or the inline progress bar, and every resume
 * puts a fresh rating fragment into its container.
 */
package org.brinotra.mobile.premium.home.dashboard.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Reader;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.predictors.cp.activities.CollegePredictorFormActivity;
import org.brinotra.mobile.predictors.cp.model.CollegePredictorHomeBean;
import org.brinotra.mobile.premium.article.fragments.RatingContentFragment;
import org.brinotra.mobile.premium.common.PremiumResourceActivity;
import org.brinotra.mobile.premium.home.dashboard.adapters.PremiumFeaturesFeedAdapter;
import org.brinotra.mobile.premium.home.dashboard.listener.FeatureItemSelectListener;
import org.brinotra.mobile.premium.home.dashboard.listener.NetworkErrorListener;
import org.brinotra.mobile.premium.home.dashboard.models.FeatureCpProduct;
import org.brinotra.mobile.premium.home.dashboard.models.FeatureObjectContent;
import org.brinotra.mobile.premium.home.dashboard.models.FeatureProducts;
import org.brinotra.mobile.premium.home.dashboard.models.FeaturesUserFeed;
import org.brinotra.mobile.premium.home.dashboard.models.PremiumCpBean;
import org.brinotra.mobile.premium.home.dashboard.parser.PremiumCpParser;
import org.brinotra.mobile.premium.home.dashboard.parser.PremiumFeatureParser;
import org.brinotra.mobile.premium.home.dashboard.presenter.PremiumFeaturePresenter;
import org.brinotra.mobile.premium.home.dashboard.presenter.PremiumFeaturePresenterImpl;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.fragments.BaseFragment;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

public class PremiumResourceFragment extends BaseFragment implements ResponseListener, FeatureItemSelectListener {

    /**
     * Only used by the rating fragment's callback, which forwards its network error to this
     * listener.
     */
    private NetworkErrorListener networkErrorListener;
    private FragmentManager fragmentManager;
    /**
     * Object type sent with every feed request, both first page and later pages.
     */
    private final String OBJECT_TYPE = "feature";
    private PremiumFeaturePresenter premiumFeaturePresenter;
    private RecyclerView rv_feature_list;
    /**
     * Last parsed feed page. Its hasNext flag and next page number drive the load-more request. It
     * stays null until the first page has been parsed.
     */
    private FeaturesUserFeed featuresUserFeed;
    private PremiumFeaturesFeedAdapter premiumFeaturesFeedAdapter;
    private TextView tv_load_more_feature;
    private RelativeLayout mErrorLayout;
    private FeatureObjectContent featureObjectContent;
    private ProgressBar pb_loading;
    private CustomProgressDialog customProgressDialog;
    /**
     * Starts at 0 and is set to 8 when a college predictor request is made. startProgress,
     * stopProgress and onError compare it with 8 to choose between the modal dialog and the inline
     * list indicators.
     */
    private int globalRequestCode = 0;
    private ViewStub error_stub_layout;
    private LinearLayout ll_feature_bottom_tools;


    /**
     * Keeps only the listener reference; the views and the presenter are created later in
     * onViewCreated.
     */
    public PremiumResourceFragment(NetworkErrorListener networkErrorListener) {
        this.networkErrorListener = networkErrorListener;
    }

    public static PremiumResourceFragment newInstance(NetworkErrorListener networkErrorListener) {
        return new PremiumResourceFragment(networkErrorListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_premium_resource, container, false);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved here because setResourceRatingFragment needs it in onResume, which runs after
        // onViewCreated.
        fragmentManager = getActivity().getSupportFragmentManager();
        rv_feature_list = (RecyclerView) view.findViewById(R.id.rv_feature_list);
        tv_load_more_feature = (TextView) view.findViewById(R.id.tv_load_more_feature);
        pb_loading = (ProgressBar) view.findViewById(R.id.pb_loading);
        error_stub_layout = (ViewStub) view.findViewById(R.id.error_stub_layout);
        ll_feature_bottom_tools = (LinearLayout) view.findViewById(R.id.ll_feature_bottom_tools);

        // Non-cancelable, so the user cannot dismiss the dialog while predictor data loads; only
        // stopProgress or onError closes it.
        customProgressDialog = new CustomProgressDialog(getActivity());
        customProgressDialog.setCancelable(false);
        // This fragment is the presenter's response listener, and the presenter gets a
        // PremiumTokenService built from the stored tokens.
        premiumFeaturePresenter = new PremiumFeaturePresenterImpl(this, new PremiumTokenService(PreferenceUtils.getInstance(getActivity()).getTokens()));

        tv_load_more_feature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getArticleFeedByPageRequest();
            }
        });

        // Starts loading the first page right away; offline, this shows the error layout instead.
        makeNetworkRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each time a new RatingContentFragment replaces whatever was in
        // the container.
        setResourceRatingFragment();
    }

    /**
     * When offline, it shows the error layout, inflating the stub the first time. When online, it
     * hides the error layout and requests the first page with code 5, which makes
     * updateFeatureList rebuild the list from scratch. The error layout's Try again button also
     * calls this.
     */
    private void makeNetworkRequest() {

        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            setErrorLayoutVisibility(View.VISIBLE);
        } else {
            setErrorLayoutVisibility(View.GONE);
            premiumFeaturePresenter.getFeatureFeed(true, 5, OBJECT_TYPE);
        }

    }

    /**
     * Reads featuresUserFeed set by onResponse and asks for the page it names as next, using code
     * 7 so the results are appended. Nothing is requested when the last page reported no next
     * page.
     */
    private void getArticleFeedByPageRequest() {

        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            setErrorLayoutVisibility(View.VISIBLE);
        } else {
            setErrorLayoutVisibility(View.GONE);

            if (featuresUserFeed.isHasNext())
                premiumFeaturePresenter.getFeatureFeedByPage(true, 7, OBJECT_TYPE, featuresUserFeed.getNextNum());
        }


    }

    private void loadFeatureCollegePredictorData(int college_id) {
        // This local presenter uses TokenService rather than the PremiumTokenService of the field
        // it shadows, and is used only for this one predictor request.
        PremiumFeaturePresenter premiumFeaturePresenter = new PremiumFeaturePresenterImpl(this, new TokenService(PreferenceUtils.getInstance(getActivity()).getTokens()));

        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            setErrorLayoutVisibility(View.VISIBLE);
        } else {
            setErrorLayoutVisibility(View.GONE);
            // Set before the request so that the progress and error callbacks take the dialog
            // branch for this load.
            globalRequestCode = 8;
            premiumFeaturePresenter.getCollegePredictorData(true, 8, college_id);
        }
    }


    /**
     * For code 8 it shows the modal dialog. Otherwise it swaps the load-more text for the inline
     * progress bar, so the same page cannot be requested twice while one is loading.
     */
    @Override
    public void startProgress() {
        if (globalRequestCode == 8) {
            customProgressDialog.show();
        } else {
            tv_load_more_feature.setVisibility(View.GONE);
            pb_loading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(final Reader respReader, final int requestCode) {

        // Wraps the body in a Runnable posted to the UI thread, so views are only changed there,
        // whatever thread delivers the response.
        com.clevertap.android.sdk.Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Codes 5 and 7 are both feed pages and share one parser. The body runs only when
                // parseDataReader returns 5; otherwise the response is dropped without changing
                // the views.
                if (requestCode == 5 || requestCode == 7) {
                    PremiumFeatureParser artFeedParser = new PremiumFeatureParser();
                    if (artFeedParser.parseDataReader((BaseActivity) getActivity(), respReader) == 5) {

                        featuresUserFeed = artFeedParser.getFeaturesUserFeed();

                        updateFeatureList(featuresUserFeed, requestCode);

                        // The load-more text is visible exactly when the page just parsed says
                        // another page exists.
                        if (!featuresUserFeed.isHasNext()) {
                            tv_load_more_feature.setVisibility(View.GONE);
                        } else if (featuresUserFeed.isHasNext()) {
                            tv_load_more_feature.setVisibility(View.VISIBLE);
                        }
                    }
                }else if (requestCode == 8) {
                    // Code 8 responses are parsed as predictor data, and a successful parse opens
                    // the predictor form at once.
                    PremiumCpParser premiumCpParser = new PremiumCpParser();
                    if (premiumCpParser.parseDataReader((BaseActivity) getActivity(), respReader) == 5) {
                        openCollegePredictor(premiumCpParser.getPremiumCpBean());
                        Utils.printLog("app_status",premiumCpParser.getPremiumCpBean().getAppStatus());
                    }
                }
            }
        });
    }

    /**
     * It rebuilds the list when no adapter exists yet or the response is a first page (code 5). A
     * first page with no items shows the "Feature unavailable" message in place of the list. A
     * later page is appended through loadMoreItems on the existing adapter. For example, a code 5
     * page of 10 items creates a new adapter with a vertical layout manager, and a following code
     * 7 page is appended to that adapter.
     */
    private void updateFeatureList(FeaturesUserFeed featuresUserFeed, int requestCode) {

        if (premiumFeaturesFeedAdapter == null || requestCode == 5) {
            if (featuresUserFeed.getFeaturesUserFeedData().size() == 0) {
                showEmptyLayout("Feature unavailable \n Please try again later!");
            } else {
                premiumFeaturesFeedAdapter = new PremiumFeaturesFeedAdapter(getActivity(), featuresUserFeed.getFeaturesUserFeedData(), this);
                rv_feature_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                rv_feature_list.setAdapter(premiumFeaturesFeedAdapter);
            }
        } else {

            if (featuresUserFeed.isHasNext())
                premiumFeaturesFeedAdapter.loadMoreItems(featuresUserFeed.getFeaturesUserFeedData());
        }
    }

    /**
     * The domain comes from preferences and defaults to -1. The education level is 0 when no user
     * is stored. The form opens only when the bean carries a state map; otherwise the tap ends
     * with no visible result.
     */
    private void openCollegePredictor(PremiumCpBean premiumCpBean) {

        int domain = PreferenceUtils.getInstance(getActivity()).getInt("domain",-1);
        User user = AppDBAdapter.getInstance(getActivity()).getUser();
        int education = 0;

        if (user != null) {
            education = user.getEducationLevel();
        }
        if(premiumCpBean.getStateMap() != null){
            CollegePredictorFormActivity.start(getActivity(),parseProductBean(premiumCpBean), domain,education,null,null,null,premiumCpBean.getStateMap());
        }

    }

    /**
     * Maps the feature product of the bean onto a college predictor product.
     */
    private CollegePredictorHomeBean.Product parseProductBean(PremiumCpBean premiumCpBean){
        CollegePredictorHomeBean.Product product = new CollegePredictorHomeBean.Product();
        if(premiumCpBean != null){
            FeatureCpProduct featureCpProduct = premiumCpBean.getFeatureCpProduct();
            if (featureCpProduct != null){
                product.setId(featureCpProduct.getId());
                product.setProduct_name(featureCpProduct.getName());
                product.setPrice(featureCpProduct.getPrice());
                product.setOfferPrice(featureCpProduct.getOffer_price());
                product.setIs_paid(featureCpProduct.isIs_paid());
                product.setIs_purchased(featureCpProduct.isIs_purchased());
                product.setProduct_id(featureCpProduct.getProduct_id());
                product.setShow_on_form(featureCpProduct.isShow_on_form());
                product.setParentProductId(featureCpProduct.getParent_pid());

                // The optional string fields are copied only when present, so the product keeps
                // its own defaults for the missing ones.
                if (featureCpProduct.getDescription() != null)
                    product.setDescription(featureCpProduct.getDescription());

                if (featureCpProduct.getImage_thumbnail() != null)
                    product.setImg_url(featureCpProduct.getImage_thumbnail());

                if (featureCpProduct.getLarge_description() != null)
                    product.setLargeDescription(featureCpProduct.getLarge_description());

                if (featureCpProduct.getSession_expire_date() != null)
                    product.setSessionExpireDate(featureCpProduct.getSession_expire_date());

                if (featureCpProduct.getSession_renew_date() != null)
                    product.setSessionRenewDate(featureCpProduct.getSession_renew_date());

                if (featureCpProduct.getProduct_expire_message() != null)
                    product.setProductExpireMessage(featureCpProduct.getProduct_expire_message());

                if (featureCpProduct.getType() != null)
                    product.setType(featureCpProduct.getType());

                if (featureCpProduct.getParent_product_name() != null)
                    product.setParentProductName(featureCpProduct.getParent_product_name());

            }
        }
        return product;
    }

    /**
     * A ViewStub can be inflated only once, so the first call inflates it and keeps the result in
     * mErrorLayout, and later calls reuse it. The Try again listener is set again on every call,
     * and it always restarts from the first page.
     */
    private void setErrorLayoutVisibility(int visibility) {
        if (mErrorLayout != null) {
            mErrorLayout.setVisibility(visibility);
        } else {
            mErrorLayout = (RelativeLayout) error_stub_layout.inflate();
            mErrorLayout.setVisibility(visibility);
        }

        mErrorLayout.findViewById(R.id.btn_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeNetworkRequest();
            }
        });
    }

    /**
     * Hides the list and replaces the contents of the bottom container with a single message view.
     * Calling removeAllViews first keeps repeated calls from stacking messages. The height of 800
     * in LayoutParams is in pixels.
     */
    private void showEmptyLayout(String emptyMessage) {
        rv_feature_list.setVisibility(View.GONE);
        ll_feature_bottom_tools.removeAllViews();
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.empty_content, null);
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 800));
        TextView textView = (TextView) v.findViewById(R.id.tv_empty_content_message);
        textView.setTypeface(TypefaceUtils.getOpenSensSemiBold(getActivity()));
        textView.setText(emptyMessage);
        //Add view in layout
        ll_feature_bottom_tools.addView(v);
        ll_feature_bottom_tools.setVisibility(View.VISIBLE);
    }

    /**
     * Closes whichever indicator startProgress opened under the same globalRequestCode check.
     */
    @Override
    public void stopProgress() {
        if (globalRequestCode == 8) {
            customProgressDialog.dismiss();
        } else {
            pb_loading.setVisibility(View.GONE);
        }
    }

    /**
     * A failed feed load hides load-more and shows an error message in place of the list. A failed
     * predictor load only closes the dialog, so the list stays as it was.
     */
    @Override
    public void onError(Throwable exception, Object... params) {
        if (globalRequestCode != 8) {
            tv_load_more_feature.setVisibility(View.GONE);
            showEmptyLayout("Something went wrong \n Please try again later!");
        } else {
            customProgressDialog.dismiss();
        }
    }

    @Override
    public void onItemSelect(FeatureObjectContent featureObjectContent) {
        this.featureObjectContent = featureObjectContent;

        if (featureObjectContent.getId() != null && featureObjectContent.getUrl() != null) {
            if (featureObjectContent.getUrl().contains("college-predictor")) {
                int college_id = 0;
                if (featureObjectContent.getProducts() != null && featureObjectContent.getProducts().size() > 0) {
                    college_id = featureObjectContent.getProducts().get(0).getMappedEntityId();
                }
                if (college_id != 0) {
                    loadFeatureCollegePredictorData(college_id);
                }
            } else {
                openResourceInBrowser(featureObjectContent);
            }
        }
    }

    /**
     * An empty or null URL is ignored. Otherwise the URL is opened by whatever app handles
     * ACTION_VIEW for it.
     */
    private void openResourceInBrowser(FeatureObjectContent featureObjectContent) {
        if (featureObjectContent.getUrl() != null && !featureObjectContent.getUrl().equals("")) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(featureObjectContent.getUrl()));
            startActivity(i);
        }
    }

    private void openResourceInWebViewActivity(FeatureObjectContent featureObjectContent) {
        if (featureObjectContent.getUrl() != null && !featureObjectContent.getUrl().equals("")) {
            Intent intent = new Intent(getContext(), PremiumResourceActivity.class);
            intent.putExtra("web_url", featureObjectContent.getUrl());
            startActivity(intent);
        }
    }

    /**
     * The rating fragment gets fixed question texts, "dashboard" as its source, and a callback
     * that forwards network errors to networkErrorListener.
     */
    private void setResourceRatingFragment() {
        fragmentManager.beginTransaction()
                .replace(R.id.fg_resource_rating, RatingContentFragment.newInstance(0,
                        "How has been the overall premium experience?", "dashboard", "What did you like the least?",
                        () -> networkErrorListener.onNetworkError()))
                .commit();
    }
}
