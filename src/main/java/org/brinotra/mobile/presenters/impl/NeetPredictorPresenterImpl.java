package org.brinotra.mobile.presenters.impl;

import android.util.SparseArray;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.NeetPredictorPresenter;

import rx.Subscription;

/**
 * Keeps subscriptions keyed by request code, though no method shown here ever adds to the map.
 */
public class NeetPredictorPresenterImpl implements NeetPredictorPresenter {

    private ResponseListener mResponseListener;
    private SparseArray<Subscription> subscriptionArray;

    public NeetPredictorPresenterImpl(ResponseListener mListener) {

        this.mResponseListener = mListener;
        this.subscriptionArray = new SparseArray<>();
    }

    @Override
    public void requestForm(String url, int requestCode) {

    }

    @Override
    public void requestFilters(String url, int requestCode) {

    }

    @Override
    public void requestResultList(boolean isProgressShow , String key, int requestCode) {
        // Progress is started before the duplicate-request check, so a dropped request still shows
        // progress.
        if (isProgressShow){
            mResponseListener.startProgress();
        }

        if (!isUnSubscribe(requestCode))
            return;

        Object[] params = new Object[]{requestCode};
    }

    @Override
    public boolean isUnSubscribe(int requestCode) {
        if (subscriptionArray == null)
            return true;

        Subscription subscription = subscriptionArray.get(requestCode);

        // Returns true when no entry exists for this code or that entry has ended.
        return subscription != null ? subscription.isUnsubscribed() : true;
    }

    @Override
    public boolean isUnSubscribe() {
        // Reports false as soon as any stored request is still live; an empty map gives true.
        for (int i = 0; i < subscriptionArray.size(); i++) {
            Subscription subscription = subscriptionArray.valueAt(i);

            if (subscription != null && !subscription.isUnsubscribed()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void unSubscribe() {
        if (subscriptionArray == null)
            return;

        for (int index = 0; index < subscriptionArray.size(); index++) {
            int requestCode = subscriptionArray.keyAt(index);
            Subscription subscription = subscriptionArray.get(requestCode);

            if (subscription != null && !subscription.isUnsubscribed())
                subscription.unsubscribe();
        }

        // Emptying the map after the loop frees every request code for reuse.
        subscriptionArray.clear();
    }
}
