package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.ScholarshipPresenter;

import rx.Subscription;

/**
 * Progress starts only for a non-null listener; in the list call showProgress must also be true.
 */
public class ScholarshipPresenterImpl implements ScholarshipPresenter {
    private ResponseListener mListener;
    private Subscription subscription;

    public ScholarshipPresenterImpl(ResponseListener listener) {
        this.mListener = listener;
    }

    @Override
    public void getScholarshipList(String url, boolean showProgress, int requestCode) {
        if (null != mListener) {
            if (showProgress) {
                mListener.startProgress();
            }
        }
    }

    @Override
    public void getScholarshipView(String url, int requestCode) {
        if (null != mListener) {
            mListener.startProgress();
        }
    }

    @Override
    public void addDeleteShortlistedScholarship(String url, int requestCode) {
    }

    @Override
    public boolean isUnSubscribe() {
        // The subscription is never set, so this returns true and unSubscribe does nothing.
        return subscription != null ? subscription.isUnsubscribed() : true;
    }

    @Override
    public void unSubscribe() {
        if (!isUnSubscribe()) {
            subscription.unsubscribe();
        }
    }
}
