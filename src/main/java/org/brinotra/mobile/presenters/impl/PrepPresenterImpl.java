package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.PrepPresenter;

import rx.Subscription;

/**
 * Presenter whose requests only start the listener's progress indicator; the subscription field is
 * never assigned here, so unsubscribing is a no-op.
 */
public class PrepPresenterImpl implements PrepPresenter {

    private ResponseListener mListener;
    private static PrepPresenterImpl instance = null;

    public PrepPresenterImpl(ResponseListener listener) {
        this.mListener = listener;
    }

    private Subscription subscription;

    @Override
    public void prepForm(String token, int requestCode) {
        // The listener may be null, so it is checked before each call.
        if (null != mListener) {
            mListener.startProgress();
        }
    }

    @Override
    public void prepResult(String token, int requestCode) {
        if (null != mListener) {
            mListener.startProgress();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        // A missing subscription counts as unsubscribed.
        return subscription == null || subscription.isUnsubscribed();
    }

    @Override
    public void unSubscribe() {
        if (!isUnSubscribe()) {
            subscription.unsubscribe();
        }
    }
}
