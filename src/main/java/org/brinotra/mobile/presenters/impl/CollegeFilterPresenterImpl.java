/*
 * Presenter for college list filters. getCollegeFilter starts the listener's progress indicator
 * and issues no request, while the subscription helpers report on and cancel whatever subscription
 * the field holds and log each cancellation.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.CollegeFilterPresenter;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;

public class CollegeFilterPresenterImpl implements CollegeFilterPresenter {
    private ResponseListener mListener;
    private Subscription subscription;

    public CollegeFilterPresenterImpl(ResponseListener listener) {
        mListener = listener;
    }

    @Override
    public void getCollegeFilter(String url, int requestCode) {
        // There is no null check here, so the listener passed to the constructor must be non-null.
        mListener.startProgress();
    }

    @Override
    public boolean isUnSubscribe() {
        return subscription != null ? subscription.isUnsubscribed() : true;
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            Utils.printLog("CollegeListFilter", "unSubscribe");
        }
    }
}
