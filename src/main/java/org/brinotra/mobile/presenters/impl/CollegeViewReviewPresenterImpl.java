package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.CollegeViewReviewsPresenter;

import rx.Subscription;

public class CollegeViewReviewPresenterImpl implements CollegeViewReviewsPresenter {

    private ResponseListener listener;
    private Subscription subscription;

    public CollegeViewReviewPresenterImpl(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void getCollegeViewReviewsList(String url, int requestCode) {
        // The listener is called without a null check in both fetch methods.
        listener.startProgress();
    }

    @Override
    public void getReviewList(String detailUrl, int requestCode) {
        listener.startProgress();
    }

    @Override
    public boolean isUnSubscribe() {
        // A null subscription reports true, the same as one already cancelled.
        return subscription != null ? subscription.isUnsubscribed() : true;
    }

    @Override
    public void unSubscribe() {
        // Only an active subscription is cancelled; repeat calls are no-ops.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
