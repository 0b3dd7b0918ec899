package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.ResultPresenter;

import rx.Subscription;

/**
 * The listener is not null-checked, so both requests throw on a null listener.
 */
public class ResultPresenterImpl implements ResultPresenter {

    private ResponseListener responseListener;
    private Subscription subscription;

    public ResultPresenterImpl(ResponseListener listener) {
        this.responseListener = listener;
    }

    @Override
    public void getResultPredictorForm(String token, int requestCode) {
        responseListener.startProgress();
    }

    @Override
    public void getResultPredictorResult(String token, int requestCode) {
        responseListener.startProgress();
    }

    @Override
    public boolean isUnSubscribe() {
        // Null counts as unsubscribed.
        return subscription == null || subscription.isUnsubscribed();
    }

    @Override
    public void unSubscribe() {
        if (!isUnSubscribe()) {
            subscription.unsubscribe();
        }
    }
}
