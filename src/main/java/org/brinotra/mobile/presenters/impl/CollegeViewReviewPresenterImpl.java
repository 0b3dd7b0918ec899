/*
 * Loads college reviews and review lists through a TokenService that the constructor builds from
 * stored tokens, passing each response to a ResponseObserver tagged with the request code and URL.
 * Both fetch methods start progress, make the call on a new thread, observe on a computation
 * thread, retry through RetryWithDelay and share one subscription field, so only the latest fetch
 * can be cancelled.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.CollegeViewReviewsPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class CollegeViewReviewPresenterImpl implements CollegeViewReviewsPresenter {

    private ResponseListener listener;
    private Subscription subscription;
    private TokenService service;

    public CollegeViewReviewPresenterImpl(ResponseListener listener) {
        this.listener = listener;
        // Callers pass no TokenService. A listener that is not a Context relies on the
        // PreferenceUtils instance that the app has already made.
        service = new TokenService(PreferenceUtils.getInstance(
                listener instanceof Context ? (Context) listener : null).getTokens());
    }

    @Override
    public void getCollegeViewReviewsList(String url, int requestCode) {
        // There is no null check, so the listener must be non-null or this throws before the
        // request is made.
        listener.startProgress();
        subscription = service.getApi().getCollegeReviews(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode, url));
    }

    @Override
    public void getReviewList(String detailUrl, int requestCode) {
        listener.startProgress();
        // This replaces the earlier subscription reference; the earlier request is not
        // unsubscribed here.
        subscription = service.getApi().getReviewList(detailUrl)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode, detailUrl));
    }

    @Override
    public boolean isUnSubscribe() {
        // A null subscription, as before any fetch, counts as unsubscribed.
        return subscription != null ? subscription.isUnsubscribed() : true;
    }

    @Override
    public void unSubscribe() {
        // Checking isUnsubscribed first makes repeated calls do nothing.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
