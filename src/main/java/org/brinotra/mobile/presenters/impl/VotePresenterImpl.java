package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.VotePresenter;

import rx.Subscription;

public class VotePresenterImpl implements VotePresenter {

    private ResponseListener mListener;
    private Subscription mSubscription;

    public VotePresenterImpl(ResponseListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void voteContent(String params, int voteType) {

    }

    @Override
    public boolean isUnSubscribed() {
        // Null means nothing was ever subscribed, which counts as unsubscribed.
        return mSubscription == null || mSubscription.isUnsubscribed();
    }

    @Override
    public void unSubscribe() {
        // The guard avoids a null dereference when no vote has been sent.
        if (!isUnSubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
