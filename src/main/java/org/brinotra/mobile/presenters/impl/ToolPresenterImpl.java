/*
 * Asks the API for the result predictor status of a keyword and hands the reply to the listener
 * through a ResponseObserver. The TokenService is built in the constructor from the tokens held by
 * PreferenceUtils. The request runs on a new thread, is observed on the computation scheduler and
 * is retried through RetryWithDelay. It is tracked in one subscription field that unSubscribe
 * cancels.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.ToolPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class ToolPresenterImpl implements ToolPresenter {

    private ResponseListener listener;
    private Subscription subscription;
    private TokenService service;

    public ToolPresenterImpl(ResponseListener listener) {
        this.listener = listener;
        // Callers pass no TokenService. A listener that is not a Context relies on the
        // PreferenceUtils instance that the app has already made.
        service = new TokenService(PreferenceUtils.getInstance(
                listener instanceof Context ? (Context) listener : null).getTokens());
    }

    /**
     * The keyword goes both to the API call and to the ResponseObserver, and from goes only to the
     * observer.
     */
    @Override
    public void getResultPredictorStatus(String keyword, int from) {
        // The second argument is the request code.
        subscription = service.getApi().getResultPredictorStatus(keyword)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, from, keyword));
    }

    @Override
    public void unSubscribe() {
        // Going through isUnSubscribe avoids touching a null subscription before the first
        // request.
        if (!isUnSubscribe()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        // This is true when nothing was requested yet or the last request is no longer subscribed.
        return subscription == null || subscription.isUnsubscribed();
    }

}
