package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.CAdvisorJobPresenter;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;

/**
 * Presenter for the job list and job view; it starts progress only.
 */
public class CAdvisorJobPresenterImpl implements CAdvisorJobPresenter {

    private ResponseListener mListener;
    private Subscription subscription;

    public CAdvisorJobPresenterImpl(ResponseListener listener) {
        this.mListener = listener;
    }

    @Override
    public void getJobList(String query, final int requestCode) {
        if (mListener != null)
            mListener.startProgress();
    }

    @Override
    public void getJobView(final String query, int requestCode) {
        if (mListener != null)
            mListener.startProgress();
    }

    @Override
    public boolean isUnSubscribe() {
        if (subscription == null) {
            return true;
        }
        return subscription.isUnsubscribed();
    }

    @Override
    public void unSubscribe() {
        // Logs only when a live subscription is really cancelled.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            Utils.printLog("CAdvisorJobPresenterImpl", "unSubscribe");
        }
    }
}
