/*
 * Signs the user out through a TokenService passed in by the caller, keeping the call in one
 * subscription field. The request shows progress when a listener is set and runs on a new thread.
 * It is observed on a computation thread and retries through RetryWithDelay with the one-argument
 * retryWhen.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.SignOutPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class SignOutPresenterImpl implements SignOutPresenter {

    private ResponseListener mListener;
    private Subscription subscription;
    private TokenService tokenService;

    public SignOutPresenterImpl(ResponseListener listener, TokenService tokenService) {
        mListener = listener;
        this.tokenService = tokenService;
    }

    @Override
    public void newSignOut(int requestCode, String token) {
        if (null != mListener) {
            mListener.startProgress();
        }
        // The token goes only to the API; the ResponseObserver gets an empty string as its extra
        // data.
        subscription = tokenService.getApi().signOutUser(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, ""));
    }

    @Override
    public boolean isUnSubscribe() {
        // Null before newSignOut is called, which reads as unsubscribed.
        return subscription != null ? subscription.isUnsubscribed() : true;
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            // Logs only when a live call was actually cancelled.
            subscription.unsubscribe();
            Utils.printLog("CAdvisorJobPresenterImpl", "unSubscribe");
        }
    }


}
