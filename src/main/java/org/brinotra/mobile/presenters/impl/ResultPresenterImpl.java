/*
 * Loads the result predictor form and its result through a TokenService built from stored tokens,
 * keeping the latest call in one subscription field. Both calls start progress unconditionally,
 * run on a new thread, are observed on a computation thread and retry through RetryWithDelay. They
 * pass the listener, code, token and an empty string to a ResponseObserver.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.ResultPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class ResultPresenterImpl implements ResultPresenter {

    private ResponseListener responseListener;
    private Subscription subscription;
    private TokenService service;

    public ResultPresenterImpl(ResponseListener listener) {
        this.responseListener = listener;
        // Callers pass no TokenService. A listener that is not a Context relies on the
        // PreferenceUtils instance that the app has already made.
        service = new TokenService(PreferenceUtils.getInstance(
                listener instanceof Context ? (Context) listener : null).getTokens());
    }

    @Override
    public void getResultPredictorForm(String token, int requestCode) {
        // There is no null check here, so a non-null listener is required before either request.
        responseListener.startProgress();
        // The empty second error argument makes the screen report errors under its home tag.
        subscription = service.getApi().getResultPredictorForm(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(responseListener, requestCode, token, ""));
    }

    @Override
    public void getResultPredictorResult(String token, int requestCode) {
        responseListener.startProgress();
        // Same chain as the form request, including the empty error argument. A new call replaces
        // the stored subscription.
        subscription = service.getApi().getResultPredictorResult(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(responseListener, requestCode, token, ""));
    }

    @Override
    public boolean isUnSubscribe() {
        // True before any request, and again once the latest request ends or is cancelled.
        return subscription == null || subscription.isUnsubscribed();
    }

    @Override
    public void unSubscribe() {
        // Only a live subscription is cancelled, which also keeps a null field from being touched.
        if (!isUnSubscribe()) {
            subscription.unsubscribe();
        }
    }
}
