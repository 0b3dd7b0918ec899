/*
 * Loads the user's interested exam list and updates exam-interest entries through the TokenService
 * API. Each call reports to a ResponseObserver built with the listener, the request code and the
 * url. Both methods start progress whenever a listener is present and store their subscription in
 * one shared field, so a second call replaces the first.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.ExamInterestedPresenter;
import org.brinotra.mobile.services.TokenService;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class ExamInterestedPresenterImpl implements ExamInterestedPresenter {

    private Subscription subscription;
    private ResponseListener listener;
    private TokenService service;

    public ExamInterestedPresenterImpl(ResponseListener listener, TokenService service) {
        this.listener = listener;
        this.service = service;
    }

    @Override
    public void getInterstedExamList(String url, int requestCode) {
        // There is no showProgress flag here, so progress starts whenever the listener is
        // non-null. The observer still receives the listener even when it is null.
        if (listener != null) listener.startProgress();
        subscription = service.getApi().getUserInterestedExamList(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode, url));
    }

    @Override
    public void updateExamInterestedCtaEnteries(String url, int requestCode) {
        if (listener != null) listener.startProgress();
        subscription = service.getApi().updateCtaExamInterested(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode, url));
    }

    @Override
    public void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        // A null subscription counts as unsubscribed, which matches the null check in unsubscribe.
        return subscription != null ? subscription.isUnsubscribed(): true;
    }
}
