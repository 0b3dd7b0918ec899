package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.QnaDataPresenter;

import rx.Subscription;

/**
 * The subscription is never assigned, so isUnSubscribe always returns true.
 */
public class QnaDataCountImpl implements QnaDataPresenter {

    private ResponseListener mProfileListener;
    private Subscription subscription;

    public QnaDataCountImpl(ResponseListener listener) {
        this.mProfileListener = listener;
    }


    @Override
    public void getQnaDataCount(int requestCode) {
    }

    @Override
    public boolean isUnSubscribe() {
        // Null means no request is running.
        return subscription != null ? subscription.isUnsubscribed() : true;
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
