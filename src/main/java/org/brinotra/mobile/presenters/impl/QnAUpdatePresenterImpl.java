package org.brinotra.mobile.presenters.impl;

import android.util.SparseArray;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.QnAUpdatePresenter;

import rx.Subscription;

/**
 * Keeps subscriptions keyed by request code, so one code's update does not block another's.
 */
public class QnAUpdatePresenterImpl implements QnAUpdatePresenter {
    private ResponseListener mListener;
    private SparseArray<Subscription> subscriptionArray;

    public QnAUpdatePresenterImpl(ResponseListener listener) {
        this.mListener = listener;
        subscriptionArray = new SparseArray<>();
    }

    @Override
    public void updateQuestion(String token, int requestCode) {
        // A new update for a code is only prepared when that code has no live subscription.
        if (isUnSubscribe(requestCode)) {
            Object data = new Object[]{token, requestCode};
        }
    }

    @Override
    public boolean isUnSubscribe(int requestCode) {
        // A null array or a missing entry both count as unsubscribed.
        if (null == subscriptionArray) {
            return true;
        } else {
            Subscription subscription = subscriptionArray.get(requestCode);
            return subscription != null ? subscription.isUnsubscribed() : true;
        }
    }

    @Override
    public void unSubscribe() {
        if (null == subscriptionArray) {
            return;
        }
        // The size is read once; entries are unsubscribed in the loop and the array is cleared
        // only afterwards, so the indexes stay stable.
        int size = subscriptionArray.size();
        for (int i = 0; i < size; i++) {
            int key = subscriptionArray.keyAt(i);
            Subscription subscription = subscriptionArray.get(key);
            if (null != subscription && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        // Clearing drops finished entries so every code is free again.
        subscriptionArray.clear();
    }
}
