package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.BestFitPresenter;

import rx.Subscription;

/**
 * Presenter for best-fit responses, college lists and insights; it shows progress only.
 */
public class BestFitPresenterImpl implements BestFitPresenter {

    private Subscription bestFitSubscription;
    private ResponseListener mListener;

    public BestFitPresenterImpl(ResponseListener listener) {
        this.mListener = listener;
    }

    @Override
    public void getBestFitResponse(String updatePredictorQuery,boolean isUpdateCurrentList, int requestCode) {
        Object values[] = {updatePredictorQuery, requestCode};

        // The listener may be null, and progress is shown only when the current list is replaced.
        if (mListener != null && isUpdateCurrentList)
            mListener.startProgress();
    }

    @Override
    public void getBestFitCollegeList(String query, boolean isUpdateCurrentList, int requestCode) {
        if (mListener != null && isUpdateCurrentList)
            mListener.startProgress();

    }

    @Override
    public void getBestFitCollegeInsight(String query, boolean isUpdateCurrentList, int requestCode) {
        if (mListener != null && isUpdateCurrentList)
            mListener.startProgress();
    }

    @Override
    public void unsubscribe() {
        // Unsubscribes only a non-null, active subscription.
        if (bestFitSubscription != null && !bestFitSubscription.isUnsubscribed())
            bestFitSubscription.unsubscribe();
    }

    @Override
    public boolean isUnSubscribe() {
        return (bestFitSubscription == null || bestFitSubscription.isUnsubscribed());
    }
}
