/*
 * Starts the PrepMeter form and result requests through a TokenService that the constructor builds
 * from stored tokens, and keeps the latest request in a single subscription field. Each request
 * shows progress on the listener when one is set and runs the API call on a new thread. It then
 * retries through RetryWithDelay and hands the listener, request code and token to a
 * ResponseObserver. isUnSubscribe reports whether the last request is still live, and unSubscribe
 * cancels it.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.PrepPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Presenter for the PrepMeter form and result.
 */
public class PrepPresenterImpl implements PrepPresenter {

    private ResponseListener mListener;
    private static PrepPresenterImpl instance = null;

    public PrepPresenterImpl(ResponseListener listener) {
        this.mListener = listener;
        // Callers pass no TokenService. A listener that is not a Context relies on the
        // PreferenceUtils instance that the app has already made.
        service = new TokenService(PreferenceUtils.getInstance(
                listener instanceof Context ? (Context) listener : null).getTokens());
    }

    /**
     * Holds only the most recent request. A second call replaces it, so unSubscribe then reaches
     * only that one.
     */
    private Subscription subscription;
    private TokenService service;

    @Override
    public void prepForm(String token, int requestCode) {
        if (null != mListener) {
            mListener.startProgress();
        }
        // observeOn(computation) means the ResponseObserver's callbacks arrive on a computation
        // thread, not on the main thread.
        subscription = service.getApi().getPrepMeterForm(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, token));
    }

    @Override
    public void prepResult(String token, int requestCode) {
        if (null != mListener) {
            mListener.startProgress();
        }
        subscription = service.getApi().getPrepMeterResult(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, token));
    }

    @Override
    public boolean isUnSubscribe() {
        // No request yet counts as unsubscribed, so unSubscribe does nothing before the first
        // call.
        return subscription == null || subscription.isUnsubscribed();
    }

    @Override
    public void unSubscribe() {
        if (!isUnSubscribe()) {
            subscription.unsubscribe();
        }
    }
}
