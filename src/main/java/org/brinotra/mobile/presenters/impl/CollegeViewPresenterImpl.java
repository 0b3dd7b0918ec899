/*
 * Fetches college view data through the injected TokenService and delivers it to a
 * ResponseObserver on a computation thread, showing progress first if asked. unSubscribe cancels
 * the one subscription field, which holds the latest request.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.CollegeViewPresenter;
import org.brinotra.mobile.services.TokenService;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class CollegeViewPresenterImpl implements CollegeViewPresenter {
    private TokenService mService;
    private Subscription subscription;
    private ResponseListener mListener;

    public CollegeViewPresenterImpl(TokenService service, ResponseListener listener) {
        mService = service;
        mListener = listener;
    }

    @Override
    public void getCollegeViewData(String url, int requestCode, boolean pWithProgress) {
        // Progress needs both a listener and pWithProgress; the request is sent either way.
        if (mListener != null && pWithProgress)
            mListener.startProgress();

        // retryWhen gets no scheduler here, so resubscription uses RxJava's default rather than a
        // new thread; the observer uses the (int, int, String) form, with requestCode twice before
        // the URL.
        subscription = mService.getApi().getCollegeViewData(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, requestCode, url));
    }

    @Override
    public void unSubscribe() {
        if (!isUnSubscribe()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        return subscription == null || subscription.isUnsubscribed();
    }
}
