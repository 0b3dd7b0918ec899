/*
 * Loads home-page data through the premium API service and passes the response to a
 * ResponseObserver under the caller's id, keeping the subscription so it can be checked or
 * cancelled.
 */
package org.brinotra.mobile.premium.article.presenter;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class SubscriptionPlanPresenterImpl implements SubscriptionPlanPresenter {
    private PremiumTokenService service;
    private ResponseListener listener;
    private Subscription subscription;
    private final String TAG="CollegeRankPresenterImpl";


    public SubscriptionPlanPresenterImpl( ResponseListener responseLister, PremiumTokenService service){
        this.listener= responseLister;
        this.service=service;
    }

    @Override
    public void getHomePage(boolean isLoading, int uniqueId) {
        // isLoading is not read, so the listener gets no startProgress call from here; otherwise
        // the chain matches the other presenters.
        subscription = service.getApi()
                .getHomePageData()
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener,uniqueId));
    }

    @Override
    public void unSubscribe() {
        // Skips both the call and the log when no request was made or the subscription is already
        // unsubscribed.
        if (subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
            Utils.printLog(TAG, "unSubscribe");
        }
    }

    @Override
    public boolean isUnSubscribe() {
        return subscription == null || subscription.isUnsubscribed();
    }
}
