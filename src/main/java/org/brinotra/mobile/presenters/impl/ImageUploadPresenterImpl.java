package org.brinotra.mobile.presenters.impl;

import okhttp3.RequestBody;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.ImageUploadPresenter;

import rx.Subscription;

/**
 * Holds a single subscription; the upload methods only start progress and never assign it, so
 * isUnSubscribe stays true.
 */
public class ImageUploadPresenterImpl implements ImageUploadPresenter {

    private ResponseListener listener;
    private Subscription subscription;


    public ImageUploadPresenterImpl(ResponseListener listener) {
        this.listener = listener;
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
    }
}
