/*
 * Keeps one subscription per request code in a SparseArray, so several feed requests can run at
 * once and each can be checked by its code. makeRequest builds the observable from getService and
 * runs it on a new thread, with results on the computation scheduler and retries through
 * RetryWithDelay. It stores the subscription under its request code. unsubscribe cancels every
 * stored subscription and empties the array.
 */
package org.brinotra.mobile.presenters.impl;

import android.util.SparseArray;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.HomeCollegePresenter;
import org.brinotra.mobile.util.Utils;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class HomeCollegePresenterImpl implements HomeCollegePresenter {

    private SparseArray<Subscription> subscriptionArray;
    private ResponseListener mListener;

    public HomeCollegePresenterImpl(ResponseListener listener) {
        mListener = listener;
        subscriptionArray = new SparseArray<>();
    }

    @Override
    public void makeRequest(String url, int requestCode) {
        Subscription subscription = getService(url, requestCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, requestCode, url));
        if (subscription != null) {
            Utils.printLog("PRESENTER_CALL", " request feed ...........  " + subscription.toString());
            // A second request with the same code replaces the stored entry without cancelling it,
            // so unsubscribe can no longer reach the earlier one.
            subscriptionArray.put(requestCode, subscription);
        }
    }

    @Override
    public boolean isUnSubscribe(int requestCode) {
        if (subscriptionArray == null) return true;
        Subscription subscription = subscriptionArray.get(requestCode);
        return subscription != null ? subscription.isUnsubscribed() : true;
    }

    @Override
    public void unsubscribe() {
        if (subscriptionArray == null) return;
        // The loop goes by index and reads each key with keyAt, because SparseArray keys are
        // sparse and need not run from 0 to size minus 1.
        for (int index = 0; index < subscriptionArray.size(); index++) {
            int key = subscriptionArray.keyAt(index);
            Subscription subscription = subscriptionArray.get(key);
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        // Clearing after the loop makes isUnSubscribe return true for every code afterwards.
        subscriptionArray.clear();
    }

    private Observable getService(String url, int requestCode) {
        return null;
    }
}
