/*
 * Requests the college ranking list for a filter string through the TokenService API and delivers
 * the result to a ResponseObserver built from the listener, the rank type and the filter. It keeps
 * only the Subscription of the latest request. unSubscribe cancels and logs it, and isUnSubscribe
 * reports it as finished when none exists.
 */
package org.brinotra.mobile.ranking.presenter.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.ranking.presenter.CRPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class CRPresenterImpl implements CRPresenter {
    private final String TAG ="CollegeRankPresenterImpl";

    private ResponseListener listener;

    private Subscription subscription;

    private TokenService service;

    public CRPresenterImpl(ResponseListener listener, TokenService service) {
        this.listener = listener;
        this.service = service;
    }

    @Override
    public void getCollegeRank(String parentFilter, boolean showProgress, int rankType) {
        // There is no null check on the listener, so it must be non-null whenever showProgress is
        // true.
        if(showProgress)
            listener.startProgress();

        // Overwrites any earlier subscription; unlike the filter presenter, retryWhen is given no
        // scheduler here.
        subscription = service.getApi().getCollegeRankList(parentFilter)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, rankType, parentFilter));
    }

    /**
     * Unsubscribe the subscription call
     */
    @Override
    public void unSubscribe() {
        // The null and state check makes this a no-op before the first request or after
        // cancellation.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            Utils.printLog(TAG, "unSubscribe");
        }
    }

    @Override
    public boolean isUnSubscribe() {
        return subscription != null ? subscription.isUnsubscribed() : true;
    }
}
