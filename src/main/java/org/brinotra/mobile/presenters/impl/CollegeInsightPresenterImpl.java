/*
 * Fetches college insight data over the token-backed API and hands each response to a
 * ResponseObserver tagged with the caller's request code and URL. The constructor builds its own
 * TokenService from stored tokens, so callers supply only the listener. getInsightData makes the
 * call on a new thread, delivers results on a computation thread and retries failures through
 * RetryWithDelay; the resulting Subscription is kept so unSubscribe can cancel it.
 * getCompareInsightData only switches on progress.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.CollegeInsightPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class CollegeInsightPresenterImpl implements CollegeInsightPresenter {
    private ResponseListener mListener;
    /**
     * Holds only the latest request; a second getInsightData call replaces it, so unSubscribe
     * cancels only that one.
     */
    private Subscription subscription;
    private TokenService service;

    public CollegeInsightPresenterImpl(ResponseListener responseListener) {
        mListener = responseListener;
        // Callers pass no TokenService. A listener that is not a Context relies on the
        // PreferenceUtils instance that the app has already made.
        service = new TokenService(PreferenceUtils.getInstance(
                responseListener instanceof Context ? (Context) responseListener : null).getTokens());
    }

    @Override
    public void getInsightData(String detailUrl, boolean fetchWishlistData, int requestCode) {
        // The request is sent either way; the flag only decides whether the progress indicator
        // appears.
        if (fetchWishlistData) {
            mListener.startProgress();
        }
        subscription = service.getApi().getCollegeInsight(detailUrl)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, detailUrl));
    }

    @Override
    public void getCompareInsightData(String url, boolean addPitch, int requestCode) {
        if (addPitch) {
            mListener.startProgress();
        }

    }

    @Override
    public boolean isUnSubscribe() {
        return subscription != null ? subscription.isUnsubscribed() : true;
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            Utils.printLog("CollegeInsightPresenterImpl", "unSubscribe");
        }
    }
}
