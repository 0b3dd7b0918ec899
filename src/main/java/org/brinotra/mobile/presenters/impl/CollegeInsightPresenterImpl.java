package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.CollegeInsightPresenter;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;

public class CollegeInsightPresenterImpl implements CollegeInsightPresenter {
    private ResponseListener mListener;
    private Subscription subscription;

    public CollegeInsightPresenterImpl(ResponseListener responseListener) {
        mListener = responseListener;
    }

    /**
     * Progress starts only when fetchWishlistData is true; the listener must be non-null in that
     * case.
     */
    @Override
    public void getInsightData(String detailUrl, boolean fetchWishlistData, int requestCode) {
        if (fetchWishlistData) {
            mListener.startProgress();
        }
    }

    /**
     * Progress starts only when addPitch is true; the listener is not null-checked.
     */
    @Override
    public void getCompareInsightData(String url, boolean addPitch, int requestCode) {
        if (addPitch) {
            mListener.startProgress();
        }

    }

    @Override
    public boolean isUnSubscribe() {
        // A null subscription reports true, the same as one already cancelled.
        return subscription != null ? subscription.isUnsubscribed() : true;
    }

    @Override
    public void unSubscribe() {
        // Only an active subscription is cancelled and logged, so repeat calls are harmless.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            Utils.printLog("CollegeInsightPresenterImpl", "unSubscribe");
        }
    }
}
