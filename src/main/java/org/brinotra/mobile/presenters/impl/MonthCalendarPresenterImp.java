/*
 * Fetches exam calendar events for one year-month string, using a TokenService that the
 * constructor builds from the stored tokens. Each call replaces the single subscription, so
 * unSubscriber and isUnSubscribe only see the latest month asked for.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.MonthCalendarPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Asks for a month's exam calendar events; unSubscriber cancels the latest request.
 */
public class MonthCalendarPresenterImp implements MonthCalendarPresenter {

    private Subscription subscription;
    private ResponseListener listener;
    private TokenService service;

    public MonthCalendarPresenterImp(ResponseListener listener) {
        this.listener = listener;
        // Callers pass no TokenService. A listener that is not a Context relies on the
        // PreferenceUtils instance that the app has already made.
        service = new TokenService(PreferenceUtils.getInstance(
                listener instanceof Context ? (Context) listener : null).getTokens());
    }

    @Override
    public void getMonthEvent(String yearMonth, int requestData) {
        // Progress starts only when a listener exists; the yearMonth string goes along to
        // ResponseObserver with the code.
        if (listener != null) {
            listener.startProgress();
        }
        // The two-argument retryWhen runs resubscription on a new thread, while results still
        // arrive on the computation scheduler.
        subscription = service.getApi().getExamCalendar(yearMonth)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestData, yearMonth));
    }

    @Override
    public void unSubscriber() {
        if (!isUnSubscribe())
            subscription.unsubscribe();
    }

    @Override
    public boolean isUnSubscribe() {
        // True before the first request, and after the latest one has finished or been cancelled.
        return subscription == null || subscription.isUnsubscribed();
    }
}
