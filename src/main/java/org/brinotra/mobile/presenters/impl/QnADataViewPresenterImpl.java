/*
 * Sends the QnA list and post calls through a TokenService built from stored tokens, and keeps
 * only the latest call in one subscription field. Each method can show progress first. It then
 * runs the API call on a new thread, hands the result to a ResponseObserver on a computation
 * thread, and retries through RetryWithDelay. postComments and postAnswer hit the same postQnAData
 * endpoint and differ only in the request code the observer gets.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.QnADataViewPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class QnADataViewPresenterImpl implements QnADataViewPresenter {

    private ResponseListener mListener;
    private Subscription subscription;
    private TokenService service;

    public QnADataViewPresenterImpl(ResponseListener listener) {
        this.mListener = listener;
        // Callers pass no TokenService. A listener that is not a Context relies on the
        // PreferenceUtils instance that the app has already made.
        service = new TokenService(PreferenceUtils.getInstance(
                listener instanceof Context ? (Context) listener : null).getTokens());
    }

    @Override
    public void getAnswerComments(String token, boolean showProgress, int requestCode) {
        // There is no null check here, so showProgress true needs a non-null listener.
        if (showProgress) {
            mListener.startProgress();
        }
        // Replaces any earlier subscription in the field, so unSubscribe cancels only the newest
        // of these calls.
        subscription = service.getApi().getQnADataList(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, token));
    }

    @Override
    public void postComments(String token, boolean showProgress) {
        if (showProgress) {
            mListener.startProgress();
        }
        // No request code is given; the answer comes back with 1.
        subscription = service.getApi().postQnAData(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, 1, token));
    }

    @Override
    public void postAnswer(String token, boolean showProgress, int requestCode) {
        if (showProgress) {
            mListener.startProgress();
        }
        // Same call as postComments but with the caller's request code, so the two answers carry
        // different codes whenever requestCode is not 1.
        subscription = service.getApi().postQnAData(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, token));
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        // No call made yet reads as unsubscribed.
        return subscription != null ? subscription.isUnsubscribed() : true;
    }
}
