/*
 * Starts two network requests through the TokenService passed in, for the tool exam list and the
 * college predictor products. Each one reports to the one ResponseListener through a
 * ResponseObserver that carries the caller's request code and the params string. Both requests use
 * the same pipeline: subscribe on a new thread, observe on the computation scheduler, then retry
 * through RetryWithDelay. The newest request is kept in a single subscription field so the screen
 * can cancel it.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.ToolExamListPresenter;
import org.brinotra.mobile.services.TokenService;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class ToolExamListPresenterImpl implements ToolExamListPresenter {

    private ResponseListener listener;
    private Subscription subscription;
    private TokenService service;

    public ToolExamListPresenterImpl(ResponseListener listener, TokenService service) {
        this.listener = listener;
        this.service = service;
    }

    @Override
    public void getToolExamList(String params, int requestCode) {
        // Progress starts on the calling thread, before the request is subscribed.
        listener.startProgress();
        // Each call overwrites the stored subscription without cancelling the earlier one, so
        // unSubscribe can only reach the latest request.
        subscription = service.getApi().getToolExamList(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode, params));
    }

    @Override
    public void getCProduct(String params, int requestCode) {
        listener.startProgress();
        // This uses the same pipeline as getToolExamList and shares its subscription field.
        subscription = service.getApi().getCollegePredictorProducts(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode, params));
    }

    @Override
    public boolean isUnSubscribe() {
        // A null subscription means no request was made yet, and it counts as unsubscribed.
        return subscription == null || subscription.isUnsubscribed();
    }

    @Override
    public void unSubscribe() {
        if (!isUnSubscribe()) {
            subscription.unsubscribe();
        }
    }
}
