/*
 * Older college predictor presenter whose createForm and loadCollegePredictorInfo only start the
 * listener's progress indicator and send no request. Cancellation goes through isUnSubscribe,
 * which counts a null subscription as already cancelled.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.CollegePredictorPresenter_Old;

import rx.Subscription;

public class CollegePredictorPresenterImpl_old implements CollegePredictorPresenter_Old {

    private ResponseListener responseListener;
    private Subscription subscription;

    public CollegePredictorPresenterImpl_old(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void createForm(String url, int requestId) {
        if (responseListener != null) {
            responseListener.startProgress();
        }
    }

    @Override
    public void loadCollegePredictorInfo(String url, int requestId) {
        // Unlike createForm, this has no null check, so the listener must be non-null.
        responseListener.startProgress();
    }

    @Override
    public void unSubscribe() {
        // Because isUnSubscribe returns true for null, this never dereferences an unset field.
        if (!isUnSubscribe()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        return subscription == null || subscription.isUnsubscribed();
    }
}
