/*
 * Keeps a response listener and one subscription field, and reports on or cancels that
 * subscription. It starts no requests of its own.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.ProfilePersonalPresenter;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;

public class ProfilePersonalPresenterImpl implements ProfilePersonalPresenter {

    private ResponseListener mListener;
    private Subscription subscription;

    public ProfilePersonalPresenterImpl(ResponseListener listener) {
        this.mListener = listener;
    }

    @Override
    public boolean isUnSubscribe() {
        // A null subscription counts as unsubscribed, so unSubscribe then skips both the cancel
        // and the log line.
        return subscription != null ? subscription.isUnsubscribed() : true;
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            Utils.printLog("ProfilePersonalPresenterImpl", "unSubscribe");
        }
    }
}
