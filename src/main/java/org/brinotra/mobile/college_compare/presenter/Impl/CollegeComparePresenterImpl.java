/*
 * Runs the two comparison API calls through RxJava and hands each outcome to a ResponseObserver
 * built from the listener, the caller's request code and a text label. Each call starts progress
 * on the listener, subscribes on a new thread, observes on the computation scheduler and retries
 * through RetryWithDelay. Each call stores its Subscription in one shared field, which unSubscribe
 * and isUnSubscribe read.
 */
package org.brinotra.mobile.college_compare.presenter.Impl;

import org.brinotra.mobile.college_compare.presenter.CollegeComparePresenter;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.services.TokenService;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class CollegeComparePresenterImpl implements CollegeComparePresenter {
    private ResponseListener mListener;
    private TokenService mService;
    /**
     * Holds only the most recent request; a second call replaces it, so unSubscribe cancels only
     * the latest one.
     */
    private Subscription subscription;

    public CollegeComparePresenterImpl(ResponseListener listener, TokenService service) {
        mListener = listener;
        mService = service;
    }

    @Override
    public void getPopularCompares(int domain, int req_code) {
        if (mListener != null) mListener.startProgress();
        subscription = mService.getApi().getPopularCompare(domain)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, req_code, "domain:" + domain));
    }

    @Override
    public void getCompareResult(String college_ids, int domain, int level_value, int req_code) {
        if (mListener != null) mListener.startProgress();
        subscription = mService.getApi().getCompareResult(college_ids, domain, level_value)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, req_code, college_ids.toString()));
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    @Override
    public boolean isUnSubscribe() {
        // With no request made yet this reports true, as if already cancelled.
        if (subscription != null) return subscription.isUnsubscribed();
        return true;
    }
}
