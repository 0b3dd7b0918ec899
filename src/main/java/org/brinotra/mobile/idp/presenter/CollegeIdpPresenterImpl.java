/*
 * Sends college IDP requests through the API that TokenService provides, and hands each result to
 * a ResponseObserver built from the shared ResponseListener and the caller's request code. Each
 * request method calls startProgress first if asked to, then builds the same RxJava chain and
 * keeps its Subscription in a single field. The request methods share that field, so unSubscribe
 * and isUnSubscribe act only on the request started last. Call unSubscribe before the listener
 * goes away so no more callbacks reach it.
 */
package org.brinotra.mobile.idp.presenter;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class CollegeIdpPresenterImpl implements CollegeIdpPresenter {
    /**
     * Log tag, used only when unSubscribe cancels a running request.
     */
    private final String TAG = "CollegeRankPresenterImpl";
    private ResponseListener listener;
    private TokenService service;
    /**
     * Holds only the latest request; each request method replaces it. It stays null until the
     * first request.
     */
    private Subscription subscription;

    public CollegeIdpPresenterImpl(ResponseListener listener, TokenService service) {
        this.listener = listener;
        this.service = service;
    }

    @Override
    public void getCollegesIdpStates(boolean showProgress, int requestCode) {
        if (showProgress) {
            listener.startProgress();
        }
        // The request runs on a new thread, and the observer is called on a computation thread,
        // not the main thread. Failures pass through RetryWithDelay before they reach the
        // observer, and unsubscribing also happens on a new thread.
        subscription = service.getApi()
                .getCollegesIdpStates()
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode));
    }

    @Override
    public void getCollegesIdp(boolean showProgress, int requestCode, String body) {
        if (showProgress) {
            listener.startProgress();
        }
        // Same chain as getCollegesIdpStates; body goes to the API call unchanged.
        subscription = service.getApi()
                .getCollegesIdp(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode));
    }

    @Override
    public void postCollegesIdp(boolean showProgress, int requestCode, String body) {
        if (showProgress) {
            listener.startProgress();
        }
        subscription = service.getApi()
                .postCollegesIdp(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode));
    }

    @Override
    public void unSubscribe() {
        // Skips the call when no request has been made yet, or when it was already cancelled or
        // finished. Calling this twice is harmless and logs only once.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            Utils.printLog(TAG, "unSubscribe");
        }
    }

    @Override
    public boolean isUnSubscribe() {
        // With no request made yet, this reports true, the same as a finished or cancelled
        // request.
        boolean unSubscribe = true;
        if (subscription != null) {
            unSubscribe = subscription.isUnsubscribed();
        }
        return unSubscribe;
    }
}
