/*
 * Sends contact-flow requests through a TokenService built from stored tokens: fetching college
 * courses, signing up the user, or submitting the contact form. The request code chooses which API
 * call is made. request takes the observable from getObservable, runs it on a new thread, observes
 * on the computation scheduler and retries through RetryWithDelay. It then reports to a
 * ResponseObserver. One subscription field holds the latest request.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;

import java.io.Reader;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.GetContactPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class GetContactPresenterImpl implements GetContactPresenter {

    /**
     * Public, so callers can set it directly. getRequestCode returns it, and the request method's
     * parameter of the same name does not change it.
     */
    public int requestCode;
    private Subscription subscription;
    private ResponseListener listener;
    private TokenService service;

    public GetContactPresenterImpl(ResponseListener listener) {
        this.listener = listener;
        // Callers pass no TokenService. A listener that is not a Context relies on the
        // PreferenceUtils instance that the app has already made.
        service = new TokenService(PreferenceUtils.getInstance(
                listener instanceof Context ? (Context) listener : null).getTokens());
    }

    @Override
    public void request(int requestCode, String connectUrl, boolean showProgress) {
        if (listener != null) {
            if (showProgress) {
                listener.startProgress();
            }
        }
        // The request code is passed to ResponseObserver twice: once as the code and once after
        // the url as an extra argument.
        subscription = getObservable(requestCode, connectUrl)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode, connectUrl,requestCode));
    }

    @Override
    public void unSubscribe() {
        if (!isUnSubscribe()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        return subscription != null ? subscription.isUnsubscribed() : true;
    }

    @Override
    public int getRequestCode() {
        return requestCode;
    }

    private Observable<Reader> getObservable(int requestCode, String connectUrl){
        // 1 asks for the college's courses, 2 saves the user and 3 sends the contact form.
        switch (requestCode) {
            case 1:
                return service.getApi().getContactCourses(connectUrl);
            case 2:
                return service.getApi().signUpUser(connectUrl);
            // Any code other than 1 or 2, such as 0 or a negative value, falls here and submits
            // the contact form.
            default:
                return service.getApi().submitGetContact(connectUrl);
        }
    }
}
