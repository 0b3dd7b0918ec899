/*
 * Once its view exists, the fragment builds an ArticleVoicePresenter from the stored premium
 * tokens and, when a network is available, asks it for an article voice. It passes itself as the
 * ResponseListener, so the presenter's progress, error and response callbacks arrive at the last
 * four methods, which leave the view unchanged.
 */
package org.brinotra.mobile.premium.article.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.Reader;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.premium.home.dashboard.presenter.ArticleVoicePresenter;
import org.brinotra.mobile.premium.home.dashboard.presenter.ArticleVoicePresenterImpl;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.fragments.BaseFragment;

public class ArticleVoiceFragment extends BaseFragment implements ResponseListener {

    private ArticleVoicePresenter articleVoicePresenter;

    public ArticleVoiceFragment() {
        // Required empty public constructor
    }

    public static ArticleVoiceFragment newInstance() {
        return new ArticleVoiceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_article_voice, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must be built before initViews, because initViews sends the request
        // through it right away.
        articleVoicePresenter = new ArticleVoicePresenterImpl(this,new PremiumTokenService(PreferenceUtils.getInstance(getContext()).getTokens()));
        initViews();
    }

    private void initViews(){
        makeNetworkRequest();
    }

    /**
     * Offline, nothing is requested; the case is only logged under the "article_voice" tag.
     */
    private void makeNetworkRequest() {
        if(!NetworkUtils.isNetworkAvailable(getContext())){
            Utils.printLog("article_voice" , "no internet");
        }
        else{
            articleVoicePresenter.getArticleVoice(true, 1 , 1 , "slug goes here");
        }
    }

    @Override
    public void startProgress() {

    }

    @Override
    public void stopProgress() {

    }

    @Override
    public void onError(Throwable e, Object... args) {

    }

    @Override
    public void onResponse(Reader responseReader, int requestCode) {

    }
}
