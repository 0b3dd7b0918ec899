package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.MonthCalendarPresenter;

import rx.Subscription;

/**
 * getMonthEvent only starts progress and never assigns the subscription, so unSubscriber has
 * nothing to cancel.
 */
public class MonthCalendarPresenterImp implements MonthCalendarPresenter {

    private Subscription subscription;
    private ResponseListener listener;

    public MonthCalendarPresenterImp(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void getMonthEvent(String yearMonth, int requestData) {
        if (listener != null) {
            listener.startProgress();
        }

    }

    @Override
    public void unSubscriber() {
        if (!isUnSubscribe())
            subscription.unsubscribe();
    }

    @Override
    public boolean isUnSubscribe() {
        return subscription == null || subscription.isUnsubscribed();
    }
}
