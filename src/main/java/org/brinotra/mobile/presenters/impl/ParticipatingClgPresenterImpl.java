package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.ParticipatingClgPresenter;

import rx.Subscription;

/**
 * Neither request method assigns the subscription, so isUnSubscribe always reports true here.
 */
public class ParticipatingClgPresenterImpl implements ParticipatingClgPresenter {

    private ResponseListener mListener;
    private Subscription subscription;

    public ParticipatingClgPresenterImpl(final ResponseListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void getParticipatingCollegeList(String requestUrl, int requestCode) {
        Object[] params = new Object[]{requestCode};

    }

    @Override
    public void getCollegeFilter(String requestUrl, int requestCode) {
        Object[] params = new Object[]{requestCode};

    }

    @Override
    public boolean isUnSubscribe() {

        // A null subscription counts as unsubscribed.
        return subscription != null ? subscription.isUnsubscribed() : true;
    }


}
