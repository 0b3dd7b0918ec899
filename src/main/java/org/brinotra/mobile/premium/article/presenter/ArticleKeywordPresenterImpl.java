/*
 * Requests one page of article keywords through the premium API service and routes the response to
 * the listener through a ResponseObserver tagged with the caller's id. Only the latest request's
 * subscription is kept, so isUnSubscribe and unSubscribe act on that one alone.
 */
package org.brinotra.mobile.premium.article.presenter;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class ArticleKeywordPresenterImpl implements ArticleKeywordPresenter {

    private PremiumTokenService service;
    private ResponseListener listener;
    private Subscription subscription;
    private final String TAG="ArticleTagsPresenterImpl";


    public ArticleKeywordPresenterImpl(ResponseListener responseLister, PremiumTokenService service){
        this.listener= responseLister;
        this.service=service;
    }


    @Override
    public void getArticleTags(boolean isLoading, int uniqueId, int pageNum) {
        if(isLoading){
            listener.startProgress();
        }

        // The request runs on a new thread and ResponseObserver is called on the computation
        // scheduler, not the calling thread; a new call overwrites the field without cancelling
        // the earlier subscription.
        subscription=service
                .getApi()
                .getArticleKeywords(pageNum)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener,uniqueId));
    }

    @Override
    public boolean isUnSubscribe() {
        return subscription == null || subscription.isUnsubscribed();
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
            Utils.printLog(TAG, "unSubscribe");
        }
    }

}
