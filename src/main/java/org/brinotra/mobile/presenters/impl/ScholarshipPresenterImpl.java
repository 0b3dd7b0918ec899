/*
 * Loads scholarship lists and single scholarship views, and adds or removes a shortlisted
 * scholarship, all through a TokenService built from stored tokens. Every call takes a URL that
 * goes both to the API and, as extra data, to the ResponseObserver. Each call runs on a new
 * thread, is observed on a computation thread and retries through RetryWithDelay. The three calls
 * share one subscription field, so only the most recent can be checked or cancelled.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.ScholarshipPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class ScholarshipPresenterImpl implements ScholarshipPresenter {
    private ResponseListener mListener;
    private Subscription subscription;
    private TokenService service;

    public ScholarshipPresenterImpl(ResponseListener listener) {
        this.mListener = listener;
        // Callers pass no TokenService. A listener that is not a Context relies on the
        // PreferenceUtils instance that the app has already made.
        service = new TokenService(PreferenceUtils.getInstance(
                listener instanceof Context ? (Context) listener : null).getTokens());
    }

    @Override
    public void getScholarshipList(String url, boolean showProgress, int requestCode) {
        // Progress is shown only when a listener exists and showProgress is true; the request is
        // sent either way.
        if (null != mListener) {
            if (showProgress) {
                mListener.startProgress();
            }
        }
        subscription = service.getApi().getScholarshipList(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, url));
    }

    @Override
    public void getScholarshipView(String url, int requestCode) {
        // The view request always asks for progress when a listener is set.
        if (null != mListener) {
            mListener.startProgress();
        }
        subscription = service.getApi().getScholarshipView(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, url));
    }

    @Override
    public void addDeleteShortlistedScholarship(String url, int requestCode) {
        // No progress is shown for shortlist changes. For example, after getScholarshipView and
        // then this call, unSubscribe can only cancel this one.
        subscription = service.getApi().shortlistScholarship(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, url));
    }

    @Override
    public boolean isUnSubscribe() {
        // No call yet reads as unsubscribed.
        return subscription != null ? subscription.isUnsubscribed() : true;
    }

    @Override
    public void unSubscribe() {
        // Goes through isUnSubscribe, so a null or ended subscription is left alone.
        if (!isUnSubscribe()) {
            subscription.unsubscribe();
        }
    }
}
