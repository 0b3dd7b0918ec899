/*
 * Sends one link lookup through the token-backed API on the same Rx chain as the other presenters
 * and hands the result to a ResponseObserver. The one subscription field holds only the latest
 * lookup.
 */
package org.brinotra.mobile.qna.presenter.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.qna.presenter.URLRouterPresenter;
import org.brinotra.mobile.services.TokenService;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Asks the server which in-app entity a link points to. The link travels with an error as its
 * first argument.
 */
public class URLRouterPresenterImpl implements URLRouterPresenter {
    private ResponseListener mListener;
    private TokenService service;
    private Subscription subscription;

    public URLRouterPresenterImpl(ResponseListener listener, TokenService service) {
        mListener = listener;
        this.service = service;
    }

    @Override
    public void getInfo(int requestId, String url, String header, String lang) {
        if (mListener != null) {
            mListener.startProgress();
        }
        // url, header and lang are passed to getUrlInfo in that order, and the url alone becomes
        // the observer's extra argument.
        subscription = service.getApi().getUrlInfo(url, header, lang)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,requestId,url));
    }

    @Override
    public void unSubscribe() {
        // The check keeps the call working when no lookup has run yet, because subscription is
        // then null.
        if(!isUnSubscribe()){
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        return subscription == null || subscription.isUnsubscribed();
    }
}
