package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.CareerAdviserPresenter;

import rx.Subscription;

/**
 * No constructor sets mListener, so it stays null and the progress calls are skipped.
 */
public class CareerAdviserPresenterImpl implements CareerAdviserPresenter {
    private final String LOG_TAG = CareerAdviserPresenterImpl.class.getSimpleName();
    private Subscription subscription;
    private ResponseListener mListener;

    @Override
    public void getCareerSkills(String query, int requestCode) {
        // Progress starts only when a listener is set.
        if (mListener != null)
            mListener.startProgress();
    }

    @Override
    public void getDegreeCourse(String query, int requestCode) {
        if (mListener != null)
            mListener.startProgress();
    }

    @Override
    public boolean isUnSubscribe() {
        if (subscription == null)
            return true;
        else
            return subscription.isUnsubscribed();
    }
}
