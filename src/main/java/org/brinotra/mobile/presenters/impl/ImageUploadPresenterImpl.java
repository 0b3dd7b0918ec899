package org.brinotra.mobile.presenters.impl;

import android.content.Context;

import okhttp3.RequestBody;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.ImageUploadPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Holds a single subscription. Only the review image upload sends a request; uploadImage only
 * starts progress.
 */
public class ImageUploadPresenterImpl implements ImageUploadPresenter {

    private ResponseListener listener;
    private Subscription subscription;
    private TokenService service;


    public ImageUploadPresenterImpl(ResponseListener listener) {
        this.listener = listener;
        // Callers pass no TokenService. A listener that is not a Context relies on the
        // PreferenceUtils instance that the app has already made.
        service = new TokenService(PreferenceUtils.getInstance(
                listener instanceof Context ? (Context) listener : null).getTokens());
    }

    @Override
    public void unSubscribe() {

        if (!isUnSubscribe())
            subscription.unsubscribe();
    }

    @Override
    public boolean isUnSubscribe() {

        return subscription == null || subscription.isUnsubscribed();
    }

    @Override
    public void uploadImage(RequestBody image, int requestData) {

        // Throws if the listener passed to the constructor was null.
        listener.startProgress();

    }

    @Override
    public void uploadReviewImage(RequestBody associates, int requestCode) {
        listener.startProgress();
        subscription = service.getApi().uploadReviewImage(associates)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode));
    }
}
