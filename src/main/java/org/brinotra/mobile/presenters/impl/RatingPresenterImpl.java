/*
 * Fetches the rating status and sends rating feedback through a TokenService built from stored
 * tokens, with the latest call held in one subscription field. Neither call shows progress. Each
 * runs on a new thread, is observed on a computation thread, retries through RetryWithDelay and
 * gives the listener, code and token to a ResponseObserver. isUnSubscribed and unSubscribe read
 * that field.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.RatingPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Presenter for the old rating prompt: its status and the feedback sent from it.
 */
public class RatingPresenterImpl implements RatingPresenter {

    private ResponseListener mListener;
    private Subscription subscription;
    private TokenService service;

    public RatingPresenterImpl(ResponseListener listener) {
        this.mListener = listener;
        // Callers pass no TokenService. A listener that is not a Context relies on the
        // PreferenceUtils instance that the app has already made.
        service = new TokenService(PreferenceUtils.getInstance(
                listener instanceof Context ? (Context) listener : null).getTokens());
    }

    @Override
    public void getStatus(String token, int requestCode) {
        // Overwrites the field, so after a later sendFeedback only that call can be cancelled
        // here.
        subscription = service.getApi().getRatingStatus(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, token));
    }

    @Override
    public void sendFeedback(String token, int requestCode) {
        // Same chain as getStatus against the feedback endpoint, and it also replaces whatever the
        // field held.
        subscription = service.getApi().sendRatingFeedback(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, token));
    }

    @Override
    public boolean isUnSubscribed() {
        // Null reads as unsubscribed, so unSubscribe before any call does nothing.
        return subscription != null ? subscription.isUnsubscribed() : true;
    }

    @Override
    public void unSubscribe() {
        // Going through isUnSubscribed means unsubscribe is only called on a non-null, live
        // subscription.
        if (!isUnSubscribed()) {
            subscription.unsubscribe();
        }
    }
}
