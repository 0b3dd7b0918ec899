package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.AlmanacAddressPresenter;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;

/**
 * Presenter for almanac addresses; it starts progress but makes no network call.
 */
public class AlmanacAddressPresenterImpl implements AlmanacAddressPresenter {

    private ResponseListener mListener;
    private Subscription subscription;

    public AlmanacAddressPresenterImpl(ResponseListener listener) {
        this.mListener = listener;
    }

    @Override
    public void getAlmanacAddress(final String query, final int requestCode) {
        // The listener may be null, so it is checked before showing progress.
        if (mListener != null)
            mListener.startProgress();
    }

    @Override
    public void unSubscribe() {
        // Unsubscribes only a live subscription, so repeated calls do nothing.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    @Override
    public boolean isUnSubscribe() {
        Utils.printLog("Presenter", "isUnSubscribed():" + subscription);
        // No call made yet counts as unsubscribed.
        if (subscription == null) {
            return true;
        }
        return subscription.isUnsubscribed();
    }
}
