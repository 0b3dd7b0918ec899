/*
 * Loads shortlisted colleges and shortlist data, and shortlists a college course, through a
 * TokenService passed in by the caller. Each call builds an Object[] of the token and the request
 * code as the ResponseObserver's extra data. It then runs on a new thread, is observed on a
 * computation thread and retries through RetryWithDelay. All three calls write one subscription
 * field, so isUnSubscribe and unSubscribe see only the latest.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.ShortlistPresenter;
import org.brinotra.mobile.services.TokenService;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class ShortlistPresenterImpl implements ShortlistPresenter {

    private ResponseListener listener;
    private TokenService service;
    private Subscription subscription;

    /**
     * The service is stored as given, and every request calls getApi() on it, so it must not be
     * null when a call is made.
     */
    public ShortlistPresenterImpl(ResponseListener listener, TokenService service) {
        this.listener = listener;
        this.service = service;
    }

    @Override
    public void getShortlistCollegeList(String token, int requestCode, boolean progress) {
        // The college list shows progress only when a listener exists and progress is true.
        if (listener != null && progress) {
            listener.startProgress();
        }
        // Example: token t and code 3 give {t, 3} as the observer's extra data.
        Object[] data = {token, requestCode};
        subscription = service.getApi().getShortlistCollegeList(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode, data));
    }

    @Override
    public void getShortlistCourses(String token, int requestCode) {
        if (listener != null) {
            listener.startProgress();
        }
        Object[] data = {token, requestCode};
        subscription = service.getApi().getShortlistData(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode, data));
    }

    @Override
    public void shortlistCollegeCourse(String token, int requestCode) {
        if (listener != null) {
            listener.startProgress();
        }
        Object[] data = {token, requestCode};
        subscription = service.getApi().shortlistCollegeCourse(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode, data));
    }

    @Override
    public void unSubscribe() {
        if (!isUnSubscribe()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        // The field is null before the first call, so this reads true and unSubscribe does
        // nothing.
        return subscription == null || subscription.isUnsubscribed();
    }
}
