/*
 * Asks for version update information through a TokenService passed in by the caller and keeps the
 * call in one subscription field for checking and cancelling.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.presenters.SplashPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashPresenterImpl implements SplashPresenter {
    private ResponseListener mListener;
    private TokenService mService;
    private static SplashPresenterImpl instance = null;
    private Subscription subscription;

    public SplashPresenterImpl(ResponseListener listener, TokenService mService) {
        this.mListener = listener;
        this.mService = mService;
    }
    @Override
    public void getVersion(String token, int requestCode) {
        // Unlike the other presenters here, results are observed on the Android main thread and
        // there is no retryWhen, so a single failure goes straight to the ResponseObserver.
        // Unsubscribing runs on the io scheduler, and no progress is started.
        subscription = mService.getApi().getVersionUpdate(token).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver(mListener,requestCode,token));
    }
    @Override
    public boolean isUnSubscribe() {
        // Null before getVersion is called, which reads as unsubscribed.
        return subscription != null ? subscription.isUnsubscribed() : true;
    }

    @Override
    public void unSubscribe() {
        // Cancels and logs only a live call; a null or finished one is left alone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            Utils.printLog("Response College Reviews", "unSubscribe");
        }
    }
}
