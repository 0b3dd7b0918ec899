/*
 * Asks the API, through the injected TokenService, whether a companion is active for a given user
 * and email, showing progress when a listener is set. The response goes to a ResponseObserver
 * tagged with requestId, and the resulting Subscription is kept in a field.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.CompanionActivityPresenter;
import org.brinotra.mobile.services.TokenService;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class CompanionActivityPresenterImpl implements CompanionActivityPresenter {

    private ResponseListener mListener;
    private Subscription subscription;
    private TokenService tokenService;

    public CompanionActivityPresenterImpl(ResponseListener listener, TokenService tokenService) {
        this.mListener = listener;
        this.tokenService = tokenService;
    }

    @Override
    public void isCompanionActive(int requestId, int companionId, int userId, String email) {
        // Only the progress call is guarded; the request and observer still run with a null
        // listener.
        if (mListener != null)
            mListener.startProgress();
        // retryWhen has no scheduler argument here, so resubscription uses RxJava's default.
        subscription = tokenService.getApi().isCompanionActivity(companionId, userId, email)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestId, requestId, ""));
    }

}
