/*
 * Sends one count request at a time through a TokenService built from stored tokens. The latest
 * call is held in a single subscription field that isUnSubscribe and unSubscribe read.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.QnaDataPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Asks for the counts of the user's questions and answers.
 */
public class QnaDataCountImpl implements QnaDataPresenter {

    private ResponseListener mProfileListener;
    private Subscription subscription;
    private TokenService service;

    public QnaDataCountImpl(ResponseListener listener) {
        this.mProfileListener = listener;
        // Callers pass no TokenService. A listener that is not a Context relies on the
        // PreferenceUtils instance that the app has already made.
        service = new TokenService(PreferenceUtils.getInstance(
                listener instanceof Context ? (Context) listener : null).getTokens());
    }


    /**
     * Runs on a new thread, reports on a computation thread and retries through RetryWithDelay.
     * Each new call overwrites the field.
     */
    @Override
    public void getQnaDataCount(int requestCode) {
        // The call needs no token, and the ResponseObserver gets only the listener and the code
        // with no extra data. No progress is started before it.
        subscription = service.getApi().getQnADataCount()
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mProfileListener, requestCode));
    }

    @Override
    public boolean isUnSubscribe() {
        return subscription != null ? subscription.isUnsubscribed() : true;
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
