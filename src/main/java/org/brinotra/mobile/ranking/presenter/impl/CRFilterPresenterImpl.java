/*
 * Sends a filter request through the TokenService API as an RxJava 1 Observable and hands the
 * outcome to a ResponseObserver, which gets the listener, the rank type and the same filter map.
 * The Subscription from the latest getFilters call is the only state kept; unSubscribe cancels it,
 * and isUnSubscribe reports true when there is none or it has already ended.
 */
package org.brinotra.mobile.ranking.presenter.impl;

import java.util.Map;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.ranking.presenter.CRFilterPresenter;
import org.brinotra.mobile.services.TokenService;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class CRFilterPresenterImpl implements CRFilterPresenter {
    private ResponseListener mListener;
    private TokenService service;
    private Subscription subscription;

    public CRFilterPresenterImpl(ResponseListener mListener, TokenService service) {
        this.mListener = mListener;
        this.service = service;
    }

    @Override
    public void getFilters(Map<String, Object> filters, int rankType) {
        // The listener may be null here; progress is shown only when one is set.
        if (mListener != null)
            mListener.startProgress();
        // Each call overwrites subscription, so only the most recent request can be cancelled
        // through unSubscribe.
        subscription = service.getApi().getCRFilter(filters)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, rankType, filters));
    }
    /**
     * Unsubscribe the subscription call
     */
    @Override
    public void unSubscribe() {
        // The guard makes repeated calls, and calls made before any request, do nothing.
        if (!isUnSubscribe()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        return subscription == null || subscription.isUnsubscribed();
    }
}
