package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.CoursePresenter;

import rx.Subscription;

/**
 * All fetch methods tolerate a null listener.
 */
public class CoursePresenterImpl implements CoursePresenter {
    private ResponseListener mListener;
    private Subscription subscription;

    public CoursePresenterImpl(ResponseListener listener) {
        mListener = listener;
    }

    @Override
    public void getCourseList(String url, int requestCode) {
        if (mListener != null) {
            mListener.startProgress();
        }

    }

    @Override
    public void getCourseView(String url, int requestCode) {
        if (mListener != null) {
            mListener.startProgress();
        }
    }

    @Override
    public void getDegreeView(String url, int requestCode) {
        if (mListener != null) {
            mListener.startProgress();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        // No subscription yet counts as unsubscribed.
        return subscription == null || subscription.isUnsubscribed();
    }

    @Override
    public void unSubscribe() {
        // isUnSubscribe covers null, so this never calls through a null subscription.
        if (!isUnSubscribe()) {
            subscription.unsubscribe();
        }
    }
}
