/*
 * Requests an RSA key through the service given to the constructor and hands the response, with
 * the query, to a ResponseObserver under the request code. Unlike the TokenService presenters, it
 * delivers on the Android main thread. One subscription field tracks the request for unSubscribe
 * and isUnSubscribe.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.CCAvenuePresenter;
import org.brinotra.mobile.services.CCAvenueTokenService;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CCAvenuePresenterImpl implements CCAvenuePresenter {

    private CCAvenueTokenService mService;
    private Subscription subscription;
    private ResponseListener mListener;

    public CCAvenuePresenterImpl(CCAvenueTokenService service, ResponseListener listener) {
        mService = service;
        mListener = listener;
    }

    @Override
    public void getRsaKey(String dataQuery, int requestCode) {
        // A null listener skips progress, and the request is sent either way.
        if (mListener != null)
            mListener.startProgress();

        subscription = mService.getApi().getRsaKey(dataQuery).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.newThread()).retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread()).subscribe(new ResponseObserver(mListener, requestCode, dataQuery));

    }

    @Override
    public void unSubscribe() {
        // The cancel is skipped when no request was made or it is already unsubscribed.
        if (!isUnSubscribe()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        return (subscription == null || subscription.isUnsubscribed());
    }

}
