/*
 * Fetches a job list and a single job view through a TokenService built from stored tokens,
 * starting progress first when a listener is present. Both calls share the new-thread subscribe,
 * computation-scheduler delivery and RetryWithDelay retry, and pass the query to the
 * ResponseObserver with the request code. The one subscription field holds the latest request;
 * unSubscribe cancels it and logs only when it was still live.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.CAdvisorJobPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Presenter for the job list and job view.
 */
public class CAdvisorJobPresenterImpl implements CAdvisorJobPresenter {

    private ResponseListener mListener;
    /**
     * Each call replaces this, so once a later job request starts, an earlier one can no longer be
     * reached for cancellation.
     */
    private Subscription subscription;
    private TokenService service;

    public CAdvisorJobPresenterImpl(ResponseListener listener) {
        this.mListener = listener;
        // Callers pass no TokenService. A listener that is not a Context relies on the
        // PreferenceUtils instance that the app has already made.
        service = new TokenService(PreferenceUtils.getInstance(
                listener instanceof Context ? (Context) listener : null).getTokens());
    }

    @Override
    public void getJobList(String query, final int requestCode) {
        // A null listener skips progress, but the request is still sent.
        if (mListener != null)
            mListener.startProgress();
        subscription = service.getApi().getCareerJobList(query)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, query));
    }

    @Override
    public void getJobView(final String query, int requestCode) {
        if (mListener != null)
            mListener.startProgress();
        subscription = service.getApi().getCareerJobView(query)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, query));
    }

    @Override
    public boolean isUnSubscribe() {
        // Null before the first request, which counts as unsubscribed.
        if (subscription == null) {
            return true;
        }
        return subscription.isUnsubscribed();
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            Utils.printLog("CAdvisorJobPresenterImpl", "unSubscribe");
        }
    }
}
