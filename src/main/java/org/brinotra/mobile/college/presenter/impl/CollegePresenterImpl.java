/*
 * Runs college-list and college-filter requests through the token service's API as RxJava streams,
 * subscribed on a new thread and observed on the computation scheduler, with results passed to a
 * ResponseObserver built from the listener, position and query map. Both requests store their
 * subscription in one shared field, which unSubscribe and isUnSubscribe read.
 */
package org.brinotra.mobile.college.presenter.impl;

import org.brinotra.mobile.college.presenter.CollegePresenter;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ProxyRetrofitQueryMap;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.BaseFilterPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class CollegePresenterImpl implements CollegePresenter, BaseFilterPresenter {
    private final String TAG = "CollegeRankPresenterImpl";
    private ResponseListener listener;
    private TokenService service;
    private Subscription subscription;

    public CollegePresenterImpl(ResponseListener listener, TokenService service) {
        this.listener = listener;
        this.service = service;
    }

    @Override
    public void getColleges(ProxyRetrofitQueryMap proxyRetrofitQueryMap, boolean showProgressBar, int filterPosition) {
        if (showProgressBar)
            listener.startProgress();
        // Each call overwrites the stored subscription, so unSubscribe can cancel only the most
        // recent request, college or filter.
        subscription = service.getApi().getColleges(proxyRetrofitQueryMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, filterPosition, proxyRetrofitQueryMap));
    }

    @Override
    public void getFilters(ProxyRetrofitQueryMap queryParams, int type) {
        // Unlike getColleges, progress always starts here, guarded only by a listener null check.
        if (null != listener)
            listener.startProgress();
        subscription = service.getApi().getCollegeFilter(queryParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(this. listener, type, queryParams));
    }

    @Override
    public void unSubscribe() {
        // Does nothing when no request was made or it was already unsubscribed, so the log marks
        // only a real cancellation.
        if(null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            Utils.printLog(TAG, "unSubscribe");
        }
    }

    @Override
    public boolean isUnSubscribe() {
        // Also true before any request has been made.
        return this.subscription == null || this.subscription.isUnsubscribed();

    }
}
