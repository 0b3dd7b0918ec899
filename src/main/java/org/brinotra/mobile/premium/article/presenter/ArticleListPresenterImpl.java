/*
 * Issues three kinds of article-list requests through the premium API service: the full list, the
 * list for one category name, and a single page. Each method optionally starts the listener's
 * progress, then subscribes a ResponseObserver carrying the caller's request code, so the listener
 * can tell responses apart by that code. All three share one subscription field, so only the most
 * recent request can be checked or cancelled.
 */
package org.brinotra.mobile.premium.article.presenter;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class ArticleListPresenterImpl implements ArticleListPresenter {
    private PremiumTokenService service;
    private ResponseListener listener;
    private Subscription subscription;
    private final String TAG="CollegeRankPresenterImpl";


    public ArticleListPresenterImpl(ResponseListener responseLister, PremiumTokenService service){
        this.listener= responseLister;
        this.service=service;
    }

    @Override
    public void getArticlesList(boolean isLoading, int requestCode) {
        if(isLoading){
            listener.startProgress();
        }

        // ResponseObserver's callbacks run on the computation scheduler rather than on the thread
        // that called this method; the two methods below build the same chain around a different
        // API call.
        subscription=service
                .getApi()
                .getArticleList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener,requestCode));
    }

    @Override
    public void getArticleByCategory(boolean isLoading, int requestCode, String name) {
        if(isLoading){
            listener.startProgress();
        }

        subscription=service
                .getApi()
                .getArticlePremiumCategory(name)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener,requestCode));
    }

    @Override
    public void getArticleByPage(boolean isLoading, int requestCode, int page) {

        if(isLoading){
            listener.startProgress();
        }

        subscription=service
                .getApi()
                .getArticlesByPage(page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener,requestCode));

    }

    /**
     * True before the first request and once the latest request's subscription has been
     * unsubscribed; earlier requests are not tracked.
     */
    @Override
    public boolean isUnSubscribe() {
        return subscription == null || subscription.isUnsubscribed();
    }

    @Override
    public void unSubscribe() {
        // Guards against a null field before any request and against unsubscribing twice; the log
        // line is written only when a cancel actually happens.
        if (subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
            Utils.printLog(TAG, "unSubscribe");
        }
    }
}
