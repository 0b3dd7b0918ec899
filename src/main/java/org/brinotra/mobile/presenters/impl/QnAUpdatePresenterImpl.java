/*
 * Sends updated-question requests, with at most one live request per request code, tracked in a
 * SparseArray keyed by that code. updateQuestion checks isUnSubscribe(code) first and only then
 * starts the call and stores it. unSubscribe cancels every stored call and clears the map, which
 * frees every code again.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;
import android.util.SparseArray;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.QnAUpdatePresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class QnAUpdatePresenterImpl implements QnAUpdatePresenter {
    private ResponseListener mListener;
    private SparseArray<Subscription> subscriptionArray;
    private TokenService service;

    public QnAUpdatePresenterImpl(ResponseListener listener) {
        this.mListener = listener;
        subscriptionArray = new SparseArray<>();
        // Callers pass no TokenService. A listener that is not a Context relies on the
        // PreferenceUtils instance that the app has already made.
        service = new TokenService(PreferenceUtils.getInstance(
                listener instanceof Context ? (Context) listener : null).getTokens());
    }

    @Override
    public void updateQuestion(String token, int requestCode) {
        // A new update for a code is only sent when that code has no live subscription.
        if (isUnSubscribe(requestCode)) {
            // The token and code travel to the ResponseObserver together in this array.
            Object[] data = new Object[]{token, requestCode};
            // Example: while code 7 is in flight, a second updateQuestion with code 7 is dropped.
            // When the first ends, RxJava marks its subscription unsubscribed, and the next call
            // with 7 goes out again.
            Subscription subscription = service.getApi().getUpdatedQnAData(token)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(Schedulers.computation())
                    .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                    .unsubscribeOn(Schedulers.newThread())
                    .subscribe(new ResponseObserver(mListener, requestCode, data));
            subscriptionArray.put(requestCode, subscription);
        }
    }

    @Override
    public boolean isUnSubscribe(int requestCode) {
        if (null == subscriptionArray) {
            return true;
        } else {
            Subscription subscription = subscriptionArray.get(requestCode);
            // No entry means the code was never used or was cleared, and that also counts as free.
            return subscription != null ? subscription.isUnsubscribed() : true;
        }
    }

    @Override
    public void unSubscribe() {
        if (null == subscriptionArray) {
            return;
        }
        int size = subscriptionArray.size();
        for (int i = 0; i < size; i++) {
            int key = subscriptionArray.keyAt(i);
            Subscription subscription = subscriptionArray.get(key);
            if (null != subscription && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        // The cancelled entries are dropped here. isUnSubscribe then finds no entry and treats
        // each code as free.
        subscriptionArray.clear();
    }
}
