/*
 * Fetches visited colleges with a query map through the TokenService API and passes the result to
 * a ResponseObserver with the listener and the request code. One subscription field holds the
 * current request, and a new call replaces it without cancelling the old one.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ProxyRetrofitQueryMap;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.EngUGVisitedCollegePresenter;
import org.brinotra.mobile.services.TokenService;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class EngUGVisitedCollegePresenterImpl implements EngUGVisitedCollegePresenter {

    private ResponseListener listener;
    private Subscription subscription;
    private TokenService service;

    public EngUGVisitedCollegePresenterImpl(ResponseListener listener, TokenService service) {
        this.listener = listener;
        this.service = service;
    }

    @Override
    public void getVisitedCollege(ProxyRetrofitQueryMap proxyRetrofitQueryMap, boolean showProgress, int requestCode) {
        if (showProgress) {
            listener.startProgress();
        }
        // The same query map goes both to the API call and, as the extra argument, to
        // ResponseObserver. Unlike some presenters, retryWhen takes no scheduler here.
        subscription = service.getApi().getEngUGVisitedColleges(proxyRetrofitQueryMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode, proxyRetrofitQueryMap));
    }

    @Override
    public void unSubscribe() {
        // The null check makes this a no-op before the first request and after an earlier cancel.
        if (subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        return subscription == null || subscription.isUnsubscribed();
    }
}
