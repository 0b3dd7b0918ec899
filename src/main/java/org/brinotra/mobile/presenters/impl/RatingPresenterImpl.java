package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.RatingPresenter;

import rx.Subscription;

/**
 * Requests do nothing, so the subscription stays null and unSubscribe never acts.
 */
public class RatingPresenterImpl implements RatingPresenter {

    private ResponseListener mListener;
    private Subscription subscription;

    public RatingPresenterImpl(ResponseListener listener) {
        this.mListener = listener;
    }

    @Override
    public void getStatus(String token, int requestCode) {
    }

    @Override
    public void sendFeedback(String token, int requestCode) {
    }

    @Override
    public boolean isUnSubscribed() {
        // Null counts as unsubscribed.
        return subscription != null ? subscription.isUnsubscribed() : true;
    }

    @Override
    public void unSubscribe() {
        if (!isUnSubscribed()) {
            subscription.unsubscribe();
        }
    }
}
