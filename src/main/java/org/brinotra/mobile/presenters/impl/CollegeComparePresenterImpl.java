/*
 * Presenter for popular college comparisons that reports to a ResponseListener. getPopularCompares
 * only tells the listener to start progress and sends no request, while the unsubscribe helpers
 * treat a null subscription as already cancelled.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.CollegeComparePresenter;

import rx.Subscription;

public class CollegeComparePresenterImpl implements CollegeComparePresenter {
    private ResponseListener mListener;
    private Subscription subscription;

    public CollegeComparePresenterImpl(ResponseListener responseListener) {
        mListener = responseListener;
    }

    @Override
    public void getPopularCompares(String extra, int requestId) {
        if (mListener != null) {
            mListener.startProgress();
        }
    }

    @Override
    public void unSubscribe() {
        // Checking isUnsubscribed first makes repeated unSubscribe calls do nothing.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        return subscription == null || subscription.isUnsubscribed();
    }
}
