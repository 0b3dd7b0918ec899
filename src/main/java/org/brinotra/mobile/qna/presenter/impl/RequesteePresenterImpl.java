/*
 * Loads the users who can be asked to answer a question and sends the chosen ones. Both calls
 * start progress when a listener exists and run the same Rx chain: a new thread, then the
 * computation scheduler, then a retry through RetryWithDelay(1,2). Each delivers to a
 * ResponseObserver together with the request id. One subscription field is overwritten on each
 * call, so only the latest request can be cancelled.
 */
package org.brinotra.mobile.qna.presenter.impl;

import java.util.Map;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.qna.presenter.RequesteePresenter;
import org.brinotra.mobile.services.TokenService;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Fetches the requestees of a question and adds the chosen ones, keeping one subscription for the latest call.
 */
public class RequesteePresenterImpl implements RequesteePresenter {
    private ResponseListener mListener;
    private TokenService service;
    private Subscription subscription;

    public RequesteePresenterImpl(ResponseListener listener, TokenService service) {
        mListener = listener;
        this.service = service;
    }

    @Override
    public void addRequestees(String url, int requestId) {
        if (mListener != null) {
            mListener.startProgress();
        }
        // The url string is sent to addRequestees and also passed to the observer as its extra
        // argument.
        subscription = service.getApi().addRequestees(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,requestId,url));
    }

    @Override
    public void getRequesteeList(Map<String, Object> param, int requestId) {
        if (mListener != null) {
            mListener.startProgress();
        }
        // The parameter map is passed to the observer as its toString text.
        subscription = service.getApi().getRequestees(param)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,requestId,param.toString()));
    }

    @Override
    public void unSubscribe() {
        if(!isUnSubscribe()){
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        // True before any request is made and after the latest one has been unsubscribed.
        return subscription == null || subscription.isUnsubscribed();
    }
}
