/*
 * Loads the predictor form, its filters and result lists through a TokenService built from stored
 * tokens, tracking each subscription in a SparseArray under its request code. Only
 * requestResultList refuses to start while a live request holds the same code; requestForm and
 * requestFilters always send and replace the entry. isUnSubscribe(code) checks one code, while
 * isUnSubscribe() checks all of them. unSubscribe cancels every live entry and empties the array.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;
import android.util.SparseArray;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.NeetPredictorPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Keeps subscriptions keyed by request code.
 */
public class NeetPredictorPresenterImpl implements NeetPredictorPresenter {

    private ResponseListener mResponseListener;
    private SparseArray<Subscription> subscriptionArray;
    private TokenService service;

    public NeetPredictorPresenterImpl(ResponseListener mListener) {

        this.mResponseListener = mListener;
        this.subscriptionArray = new SparseArray<>();
        // Callers pass no TokenService. A listener that is not a Context relies on the
        // PreferenceUtils instance that the app has already made.
        service = new TokenService(PreferenceUtils.getInstance(
                mListener instanceof Context ? (Context) mListener : null).getTokens());
    }

    @Override
    public void requestForm(String url, int requestCode) {
        // Neither this method nor requestFilters starts progress; the url is passed on to
        // ResponseObserver.
        Subscription subscription = service.getApi().getNeetPredictorForm(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mResponseListener, requestCode, url));
        // put replaces any entry for this code, so an older request under the same code can no
        // longer be reached by unSubscribe.
        subscriptionArray.put(requestCode, subscription);
    }

    @Override
    public void requestFilters(String url, int requestCode) {
        Subscription subscription = service.getApi().getNeetPredictorFilters(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mResponseListener, requestCode, url));
        subscriptionArray.put(requestCode, subscription);
    }

    @Override
    public void requestResultList(boolean isProgressShow , String key, int requestCode) {
        if (isProgressShow){
            mResponseListener.startProgress();
        }

        // Example: with code 3 still running, a second requestResultList(false, key, 3) returns
        // here. Once the first request finishes, RxJava marks it unsubscribed and code 3 is free
        // again.
        if (!isUnSubscribe(requestCode))
            return;

        // Only the code is passed as extra data, not the key.
        Object[] params = new Object[]{requestCode};
        Subscription subscription = service.getApi().getNeetPredictorResult(key)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mResponseListener, requestCode, params));
        subscriptionArray.put(requestCode, subscription);
    }

    @Override
    public boolean isUnSubscribe(int requestCode) {
        if (subscriptionArray == null)
            return true;

        Subscription subscription = subscriptionArray.get(requestCode);

        // A code with no entry counts as free, the same as a finished one.
        return subscription != null ? subscription.isUnsubscribed() : true;
    }

    @Override
    public boolean isUnSubscribe() {
        // Returns false at the first live subscription it finds; an empty array gives true.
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

        // Removes every entry, finished ones too, so all codes start fresh.
        subscriptionArray.clear();
    }
}
