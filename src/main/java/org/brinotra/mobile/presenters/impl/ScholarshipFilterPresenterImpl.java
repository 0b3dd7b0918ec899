package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.ScholarshipFilterPresenter;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;

/**
 * The listener is used without a null check, so getScholarshipFilters throws if it is null.
 */
public class ScholarshipFilterPresenterImpl implements ScholarshipFilterPresenter {

    private ResponseListener mListener;
    private Subscription subscription;

    public ScholarshipFilterPresenterImpl(ResponseListener listener) {
        this.mListener = listener;
    }

    @Override
    public void getScholarshipFilters(String token, int requestCode) {
        mListener.startProgress();
    }


    @Override
    public boolean isUnSubscribe() {
        // Null counts as unsubscribed.
        return subscription != null ? subscription.isUnsubscribed() : true;
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            // A log line is written only when a live subscription was actually cancelled.
            Utils.printLog("CollegeListFilter", "unSubscribe");
        }
    }
}
