/*
 * Requests the list from the QnA followers endpoint and keeps the call in one subscription field
 * so it can be checked and cancelled. The call always shows progress first, runs on a new thread,
 * is observed on a computation thread and retries through RetryWithDelay. The listener, code and
 * token go to a ResponseObserver.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.QnAFollowerPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class QnAFollowerPresenterImpl implements QnAFollowerPresenter {
    private ResponseListener mListener;
    private Subscription mSubscription;
    private TokenService service;

    public QnAFollowerPresenterImpl(ResponseListener listener) {
        this.mListener = listener;
        // Callers pass no TokenService. A listener that is not a Context relies on the
        // PreferenceUtils instance that the app has already made.
        service = new TokenService(PreferenceUtils.getInstance(
                listener instanceof Context ? (Context) listener : null).getTokens());
    }

    @Override
    public void getFollowers(String token, int requestCode) {
        // There is no null check here, so this presenter needs a non-null listener.
        mListener.startProgress();
        mSubscription = service.getApi().getQnAFollowers(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, token));
    }

    @Override
    public boolean isUnSubscribe() {
        // Null means no call was made yet, so unSubscribe then does nothing.
        return mSubscription == null || mSubscription.isUnsubscribed();
    }

    @Override
    public void unSubscribe() {
        if (!isUnSubscribe()) {
            mSubscription.unsubscribe();
        }
    }
}
