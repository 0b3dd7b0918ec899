/*
 * Fetches career skills and degree courses through a TokenService built from the tokens stored for
 * the given Context, starting progress first when a listener is present. Both requests subscribe
 * on a new thread, retry under RetryWithDelay, and deliver to a ResponseObserver on the
 * computation scheduler with the query and the request code. Each call overwrites the single
 * subscription field, which isUnSubscribe inspects.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.CareerAdviserPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Presenter for the skills and degree-course steps of the career adviser.
 */
public class CareerAdviserPresenterImpl implements CareerAdviserPresenter {
    private final String LOG_TAG = CareerAdviserPresenterImpl.class.getSimpleName();
    private Subscription subscription;
    private ResponseListener mListener;
    private TokenService service;

    /**
     * The Context is passed in explicitly instead of being taken from the listener, so the
     * listener need not be a Context.
     */
    public CareerAdviserPresenterImpl(ResponseListener listener, Context context) {
        this.mListener = listener;
        service = new TokenService(PreferenceUtils.getInstance(context).getTokens());
    }

    @Override
    public void getCareerSkills(String query, int requestCode) {
        // A null listener only skips progress; the request still runs.
        if (mListener != null)
            mListener.startProgress();
        subscription = service.getApi().getCareerSkills(query)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, query));
    }

    @Override
    public void getDegreeCourse(String query, int requestCode) {
        if (mListener != null)
            mListener.startProgress();
        subscription = service.getApi().getDegreeCourse(query)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, query));
    }

    @Override
    public boolean isUnSubscribe() {
        // Having made no request yet counts as unsubscribed.
        if (subscription == null)
            return true;
        else
            return subscription.isUnsubscribed();
    }
}
