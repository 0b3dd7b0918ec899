package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.QnAFollowerPresenter;

import rx.Subscription;

/**
 * The listener is not null-checked, so getFollowers throws on a null listener.
 */
public class QnAFollowerPresenterImpl implements QnAFollowerPresenter {
    private ResponseListener mListener;
    private Subscription mSubscription;

    public QnAFollowerPresenterImpl(ResponseListener listener) {
        this.mListener = listener;
    }

    @Override
    public void getFollowers(String token, int requestCode) {
        mListener.startProgress();
    }

    @Override
    public boolean isUnSubscribe() {
        // Null counts as unsubscribed, so unSubscribe only acts on a live subscription.
        return mSubscription == null || mSubscription.isUnsubscribed();
    }

    @Override
    public void unSubscribe() {
        if (!isUnSubscribe()) {
            mSubscription.unsubscribe();
        }
    }
}
