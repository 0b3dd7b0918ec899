package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.ToolPresenter;

import rx.Subscription;

public class ToolPresenterImpl implements ToolPresenter {

    private ResponseListener listener;
    private Subscription subscription;

    public ToolPresenterImpl(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void getResultPredictorStatus(String keyword, int from) {

    }

    @Override
    public void unSubscribe() {
        // The guard avoids a null dereference when no request has been made.
        if (!isUnSubscribe()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        // Null means no request was ever started, so a new presenter reports itself as already
        // unsubscribed.
        return subscription == null || subscription.isUnsubscribed();
    }

}
