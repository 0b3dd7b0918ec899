/*
 * Fetches the delivery address for a query through a TokenService built in the constructor,
 * passing the response and the query to a ResponseObserver under the caller's request code. The
 * single subscription field holds the latest request, which unSubscribe cancels while it is still
 * live and which isUnSubscribe reports on.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.AlmanacAddressPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Presenter for the almanac delivery address of a companion order.
 */
public class AlmanacAddressPresenterImpl implements AlmanacAddressPresenter {

    private ResponseListener mListener;
    private Subscription subscription;
    private TokenService service;

    public AlmanacAddressPresenterImpl(ResponseListener listener) {
        this.mListener = listener;
        // Callers pass no TokenService. A listener that is not a Context relies on the
        // PreferenceUtils instance that the app has already made.
        service = new TokenService(PreferenceUtils.getInstance(
                listener instanceof Context ? (Context) listener : null).getTokens());
    }

    @Override
    public void getAlmanacAddress(final String query, final int requestCode) {
        // A null listener is tolerated here and in the constructor, where it simply yields no
        // Context; the request is sent either way.
        if (mListener != null)
            mListener.startProgress();
        subscription = service.getApi().getShippingAddress(query)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, query));
    }

    @Override
    public void unSubscribe() {
        // The explicit null check makes this a no-op before the first request.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    @Override
    public boolean isUnSubscribe() {
        // Logs the current subscription on every check, printing null before any request.
        Utils.printLog("Presenter", "isUnSubscribed():" + subscription);
        if (subscription == null) {
            return true;
        }
        return subscription.isUnsubscribed();
    }
}
