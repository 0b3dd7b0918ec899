/*
 * Sends a user check and a sign-up request, each taking a JSON string, through the API of the
 * injected TokenService. Both call startProgress on the listener first, so the listener must not
 * be null. Both store their subscription in one field, so unSubscribe cancels only the most
 * recent. ResponseObserver gets the request code twice, plus a text label built from the JSON.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.LoginPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class LoginPresenterImpl implements LoginPresenter {

    private ResponseListener mListener;
    private Subscription subscription;
    /**
     * Reset to empty before each request, and read only when the ResponseObserver label is built.
     */
    private String mCheckUser, mSaveUser;
    private TokenService tokenService;


    public LoginPresenterImpl(ResponseListener listener, TokenService tokenService){

        this.mListener = listener;
        this.tokenService = tokenService;
    }

    @Override
    public void postCheckUser(String jsonString, int requestCode) {
        mCheckUser = "";

        mListener.startProgress();

        // Results arrive on a computation thread; retryWhen with RetryWithDelay(1, 2) decides
        // whether a failed call is resubscribed.
        subscription = tokenService.getApi().checkUser(jsonString)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, requestCode, jsonString + " mCheckUser response == " + mCheckUser));
    }

    @Override
    public void postSaveUser(String jsonString, int requestCode) {
        mListener.startProgress();
        mSaveUser = "";
        subscription = tokenService.getApi().signUpUser(jsonString)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, requestCode, jsonString + " mSaveUser response == " + mSaveUser));
    }

    @Override
    public boolean isUnSubscribe(){
        return subscription != null ? subscription.isUnsubscribed() : true;
    }

    @Override
    public void unSubscribe() {
        // Logs only when a live request was actually cancelled.
        if (subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();

            Utils.printLog("login presenal impl", "unSubscribe");

        }
    }
}
