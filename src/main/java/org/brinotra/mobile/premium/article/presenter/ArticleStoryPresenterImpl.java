/*
 * Requests an article's data, its voice data or its PDF download through the premium API service,
 * and each response reaches the listener through a ResponseObserver tagged with the request code.
 * Each call optionally starts progress first, then stores its subscription in one field, replacing
 * the last. The cancellation methods here do not touch that field.
 */
package org.brinotra.mobile.premium.article.presenter;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.services.PremiumTokenService;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class ArticleStoryPresenterImpl implements ArticleStoryPresenter{

    private PremiumTokenService service;
    private ResponseListener listener;
    private Subscription subscription;
    private final String TAG="CollegeRankPresenterImpl";

    public ArticleStoryPresenterImpl(ResponseListener responseLister, PremiumTokenService service){
        this.listener= responseLister;
        this.service=service;
    }

    @Override
    public void getArticleData(boolean isLoading, int requestCode, String sef, int id) {
        if(isLoading){
            listener.startProgress();
        }

        // Subscribed on a new thread, observed on the computation scheduler, retried through
        // RetryWithDelay and unsubscribed on a new thread; the other two methods use the same
        // chain.
        subscription=service
                .getApi()
                .getArticleData(sef,id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener,requestCode));
    }

    @Override
    public void getArticleVoiceData(boolean isLoading, int requestCode, String sef) {
        if(isLoading){
            listener.startProgress();
        }

        subscription=service
                .getApi()
                .getArticleVoiceData(sef)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener,requestCode));
    }

    @Override
    public void downloadArticlePdf(boolean isLoading, int requestCode, String sef) {
        if(isLoading){
            listener.startProgress();
        }

        subscription=service
                .getApi()
                .downloadArticlePdf(sef)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener,requestCode));
    }

    @Override
    public boolean isUnSubscribe() {
        // Returns false in every case, including before any request has been made.
        return false;
    }

    /**
     * Leaves the stored subscription as it is, so a request started here runs until it ends.
     */
    @Override
    public void unSubscribe() {

    }
}
