/*
 * Issues best-fit requests for a predictor response, a college list and a college insight through
 * a TokenService built from stored tokens. Each method may start progress, then subscribes on a
 * new thread, delivers to a ResponseObserver on the computation scheduler and retries under
 * RetryWithDelay. bestFitSubscription holds only the latest call, which unsubscribe cancels and
 * isUnSubscribe reports on.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.BestFitPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Presenter for best-fit responses, college lists and insights.
 */
public class BestFitPresenterImpl implements BestFitPresenter {

    /**
     * Every request method replaces this, and overwriting the reference does not cancel the
     * earlier request.
     */
    private Subscription bestFitSubscription;
    private ResponseListener mListener;
    private TokenService service;

    public BestFitPresenterImpl(ResponseListener listener) {
        this.mListener = listener;
        // Callers pass no TokenService. A listener that is not a Context relies on the
        // PreferenceUtils instance that the app has already made.
        service = new TokenService(PreferenceUtils.getInstance(
                listener instanceof Context ? (Context) listener : null).getTokens());
    }

    @Override
    public void getBestFitResponse(String updatePredictorQuery,boolean isUpdateCurrentList, int requestCode) {
        // Only this method gives the observer an array of query and request code; the other two
        // pass the bare query string.
        Object values[] = {updatePredictorQuery, requestCode};

        // Progress needs both a listener and a true flag, and a null listener or a false flag
        // sends the request without it; the other two methods use the same rule.
        if (mListener != null && isUpdateCurrentList)
            mListener.startProgress();
        bestFitSubscription = service.getApi().getBestFitResponse(updatePredictorQuery)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, values));
    }

    @Override
    public void getBestFitCollegeList(String query, boolean isUpdateCurrentList, int requestCode) {
        if (mListener != null && isUpdateCurrentList)
            mListener.startProgress();
        bestFitSubscription = service.getApi().getBestFitCollegeList(query)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, query));
    }

    @Override
    public void getBestFitCollegeInsight(String query, boolean isUpdateCurrentList, int requestCode) {
        if (mListener != null && isUpdateCurrentList)
            mListener.startProgress();
        bestFitSubscription = service.getApi().getBestFitCollegeInsight(query)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, query));
    }

    @Override
    public void unsubscribe() {
        // The direct null check makes this do nothing before any request.
        if (bestFitSubscription != null && !bestFitSubscription.isUnsubscribed())
            bestFitSubscription.unsubscribe();
    }

    @Override
    public boolean isUnSubscribe() {
        // True before any request and once the latest one is unsubscribed.
        return (bestFitSubscription == null || bestFitSubscription.isUnsubscribed());
    }
}
