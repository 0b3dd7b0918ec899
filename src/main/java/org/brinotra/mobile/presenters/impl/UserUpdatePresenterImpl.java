/*
 * Sends a user update through the TokenService passed in and reports the reply to the listener
 * through a ResponseObserver. Progress is started first, and only when a listener is set. The
 * request runs on a new thread, is observed on the computation scheduler and is retried through
 * RetryWithDelay. No scheduler is given for the retries here. The latest request is kept so it can
 * be cancelled.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.UserUpdatePresenter;
import org.brinotra.mobile.services.TokenService;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class UserUpdatePresenterImpl implements UserUpdatePresenter {

    private ResponseListener listener;
    /**
     * This field is package-private, unlike the others, so code in the same package can reach the
     * running request.
     */
    Subscription subscription;
    private TokenService tokenService;

    public UserUpdatePresenterImpl(ResponseListener listener, TokenService tokenService) {
        this.listener = listener;
        this.tokenService = tokenService;
    }

    @Override
    public void postUpdateUser(String params, int requestCode) {
        if (listener != null) {
            listener.startProgress();
        }
        // ResponseObserver gets the request code twice, followed by the params string.
        subscription = tokenService
                .getApi()
                .updateUser(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode, requestCode, params));
    }

    @Override
    public void unSubscribe() {
        // The null check keeps a call before any request from throwing.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    @Override
    public boolean isUnSubscribe() {
        // No request yet counts as unsubscribed.
        return subscription != null ? subscription.isUnsubscribed() : true;
    }
}
