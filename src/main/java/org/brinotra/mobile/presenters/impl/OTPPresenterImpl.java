/*
 * Sends user update, OTP message and mobile number change requests as JSON strings through the API
 * of an injected TokenService. Each method starts progress when a listener exists, stores its
 * subscription in one shared field, and passes the JSON to ResponseObserver along with the code.
 * unSubscribed cancels only the latest stored request, and isUnSubscribe reports on that one
 * alone.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.OTPPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class OTPPresenterImpl implements OTPPresenter {

    private ResponseListener mListener;
    private Subscription subscription;
    private TokenService tokenService;

    public OTPPresenterImpl(ResponseListener listener, TokenService tokenService) {
        this.mListener = listener;
        this.tokenService = tokenService;
    }

    @Override
    public void postUpdateUser(String jsonString, int requestCode) {
        if (mListener != null) {
            mListener.startProgress();
        }
        // Goes to the same signUpUser endpoint that LoginPresenterImpl uses for sign-up.
        subscription = tokenService.getApi().signUpUser(jsonString)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, jsonString));
    }

    @Override
    public boolean isUnSubscribe() {
        return subscription == null || subscription.isUnsubscribed();
    }


    @Override
    public void sendOtpMessage(String jsonString, int requestCode) {

        // The JSON body is passed to Utils.printLog before the request is sent.
        Utils.printLog("Request", "jsonString : " + "" + jsonString);

        if (mListener != null) {
            mListener.startProgress();
        }

        // retryWhen with RetryWithDelay(1, 2) governs resubscription after an error; results
        // arrive on a computation thread.
        subscription = tokenService.getApi().sendOtp(jsonString)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, jsonString));

    }

    @Override
    public void changeMobileNumber(String jsonString, int requestCode) {
        if (mListener != null) {
            mListener.startProgress();
        }
        subscription = tokenService.getApi().changeMobileNumber(jsonString)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, jsonString));
    }

    @Override
    public void unSubscribed() {

        // isUnSubscribe guards against a null field before unsubscribe is called.
        if (!isUnSubscribe())
            subscription.unsubscribe();
    }

}
