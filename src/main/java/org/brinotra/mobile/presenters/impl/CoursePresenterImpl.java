/*
 * Loads course lists, course views and degree views through a TokenService that the constructor
 * builds from stored tokens. getCourseList and getCourseView share one pipeline: make the call on
 * a new thread, observe on a computation thread, retry through RetryWithDelay, unsubscribe on a
 * new thread, and hand the result to a ResponseObserver tagged with the request code and URL.
 * getDegreeView only starts progress. One subscription field holds the latest request for
 * unSubscribe.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.CoursePresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class CoursePresenterImpl implements CoursePresenter {
    private ResponseListener mListener;
    private Subscription subscription;
    private TokenService service;

    public CoursePresenterImpl(ResponseListener listener) {
        mListener = listener;
        // Callers pass no TokenService. A listener that is not a Context relies on the
        // PreferenceUtils instance that the app has already made.
        service = new TokenService(PreferenceUtils.getInstance(
                listener instanceof Context ? (Context) listener : null).getTokens());
    }

    @Override
    public void getCourseList(String url, int requestCode) {
        // Progress is skipped for a null listener, but the request still goes out and the observer
        // receives the null listener.
        if (mListener != null) {
            mListener.startProgress();
        }
        subscription = service.getApi().getCourseList(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, url));
    }

    @Override
    public void getCourseView(String url, int requestCode) {
        if (mListener != null) {
            mListener.startProgress();
        }
        subscription = service.getApi().getCourseView(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, url));
    }

    @Override
    public void getDegreeView(String url, int requestCode) {
        // This sends no request, so the subscription from any earlier call stays as it was.
        if (mListener != null) {
            mListener.startProgress();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        return subscription == null || subscription.isUnsubscribed();
    }

    @Override
    public void unSubscribe() {
        // This does nothing when no request has been made or when the last one has finished or
        // been cancelled.
        if (!isUnSubscribe()) {
            subscription.unsubscribe();
        }
    }
}
