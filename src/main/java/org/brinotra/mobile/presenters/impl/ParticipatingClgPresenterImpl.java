/*
 * Requests the list of participating colleges and their filter options from URLs the caller
 * builds, through a TokenService made from stored tokens. Neither method starts progress. Both
 * pass ResponseObserver a one-element params array holding the request code. They share a single
 * subscription field, so isUnSubscribe can check only the latest request.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.ParticipatingClgPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Presenter for the colleges taking part in an exam and their filter.
 */
public class ParticipatingClgPresenterImpl implements ParticipatingClgPresenter {

    private ResponseListener mListener;
    private Subscription subscription;
    private TokenService service;

    public ParticipatingClgPresenterImpl(final ResponseListener mListener) {
        this.mListener = mListener;
        // Callers pass no TokenService. A listener that is not a Context relies on the
        // PreferenceUtils instance that the app has already made.
        service = new TokenService(PreferenceUtils.getInstance(
                mListener instanceof Context ? (Context) mListener : null).getTokens());
    }

    @Override
    public void getParticipatingCollegeList(String requestUrl, int requestCode) {
        Object[] params = new Object[]{requestCode};
        // Replaces the stored subscription without checking or cancelling an earlier one. A new
        // thread runs the call and any resubscription, and results arrive on a computation thread.
        subscription = service.getApi().getParticipatingColleges(requestUrl)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, params));
    }

    @Override
    public void getCollegeFilter(String requestUrl, int requestCode) {
        Object[] params = new Object[]{requestCode};
        subscription = service.getApi().getParticipatingCollegeFilter(requestUrl)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, params));
    }

    @Override
    public boolean isUnSubscribe() {

        // True before any request and after the latest one has ended; no method in this class
        // calls unsubscribe on it.
        return subscription != null ? subscription.isUnsubscribed() : true;
    }


}
