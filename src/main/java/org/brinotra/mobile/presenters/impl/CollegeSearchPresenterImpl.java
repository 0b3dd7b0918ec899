package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.CollegeSearchPresenter;

import rx.Subscription;

public class CollegeSearchPresenterImpl implements CollegeSearchPresenter {
    private ResponseListener listener;
    private Subscription subscription;

    public CollegeSearchPresenterImpl(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void getCollegeBySearch(String url, int requestCode, int popularId) {
        // The listener must be non-null; it is called unconditionally.
        listener.startProgress();
    }

    @Override
    public void getSuggestedCollege(String query, int requestCode) {

    }

    @Override
    public void getUniversalCollegeBySearch(String url, int requestCode, int id) {
        listener.startProgress();
    }

    @Override
    public void unSubscribe() {
        // isUnSubscribe covers null, so this never calls through a null subscription.
        if (!isUnSubscribe()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        // No subscription yet counts as unsubscribed.
        return subscription == null || subscription.isUnsubscribed();
    }
}
