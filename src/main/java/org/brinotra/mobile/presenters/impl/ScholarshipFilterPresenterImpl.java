/*
 * Fetches scholarship filter options through a TokenService built from stored tokens and keeps the
 * call in one subscription field for checking and cancelling. The request starts progress without
 * a null check and runs on a new thread. It is observed on a computation thread, retries through
 * RetryWithDelay and passes the listener, code and token to a ResponseObserver.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.ScholarshipFilterPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class ScholarshipFilterPresenterImpl implements ScholarshipFilterPresenter {

    private ResponseListener mListener;
    private Subscription subscription;
    private TokenService service;

    public ScholarshipFilterPresenterImpl(ResponseListener listener) {
        this.mListener = listener;
        // Callers pass no TokenService. A listener that is not a Context relies on the
        // PreferenceUtils instance that the app has already made.
        service = new TokenService(PreferenceUtils.getInstance(
                listener instanceof Context ? (Context) listener : null).getTokens());
    }

    @Override
    public void getScholarshipFilters(String token, int requestCode) {
        // Requires a non-null listener, since startProgress is called directly.
        mListener.startProgress();
        subscription = service.getApi().getScholarshipFilters(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, token));
    }


    @Override
    public boolean isUnSubscribe() {
        // A null field, as before any request, counts as unsubscribed.
        return subscription != null ? subscription.isUnsubscribed() : true;
    }

    @Override
    public void unSubscribe() {
        // Only a live call is cancelled and logged; otherwise nothing happens.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            Utils.printLog("CollegeListFilter", "unSubscribe");
        }
    }
}
