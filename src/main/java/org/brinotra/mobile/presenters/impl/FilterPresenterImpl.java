package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.FilterPresenter;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;

/**
 * Filter presenter that only starts progress; it never assigns the subscription.
 */
public class FilterPresenterImpl implements FilterPresenter {

    private Subscription subscription;
    private ResponseListener baseListener;

    public FilterPresenterImpl(ResponseListener listener) {
        this.baseListener = listener;
    }

    @Override
    public void getCourseFilter(String url, String filterKey) {
        // Starts progress with nothing to stop it in this class, and requires a non-null listener.
        baseListener.startProgress();
    }

    @Override
    public boolean isUnSubscribe() {
        return subscription == null || subscription.isUnsubscribed();
    }

    @Override
    public void unSubscribe() {
        if (!isUnSubscribe()) {
            subscription.unsubscribe();
            // Logs only when a live subscription was actually cancelled.
            Utils.printLog("CollegeListFilter", "unSubscribe");
        }
    }

}
