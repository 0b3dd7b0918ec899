/*
 * Follows a node or a topic by calling the matching TokenService API with a url. Each result goes
 * to a ResponseObserver built with the listener, the request code and the url. The service is made
 * in the constructor from stored tokens. Both calls share one subscription field, so unSubscribe
 * cancels only the call started last. Neither call starts progress on the listener.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.FollowPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Follow presenter for nodes and topics; the list starts empty and is never filled.
 */
public class FollowPresenterImpl implements FollowPresenter {

    private final ResponseListener mListener;
    private Subscription mSubscription;
    private TokenService service;
    private final List<String> rJsons;


    /**
     * Tokens are read through PreferenceUtils once, when the presenter is built.
     */
    public FollowPresenterImpl(ResponseListener listener) {
        mListener = listener;
        rJsons = new ArrayList<>();
        // Callers pass no TokenService. A listener that is not a Context relies on the
        // PreferenceUtils instance that the app has already made.
        service = new TokenService(PreferenceUtils.getInstance(
                listener instanceof Context ? (Context) listener : null).getTokens());
    }

    @Override
    public void followNode(String url, int requestCode) {
        // No progress is started and there is no showProgress flag, so the listener hears only
        // from the ResponseObserver.
        mSubscription = service.getApi().followNode(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, url));
    }

    @Override
    public void followTopic(String url, int requestCode) {
        // Overwrites mSubscription, so a followNode call still running before this one can no
        // longer be cancelled through unSubscribe.
        mSubscription = service.getApi().followTopic(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, url));
    }

    @Override
    public boolean isUnSubscribe() {
        return mSubscription == null || mSubscription.isUnsubscribed();
    }

    @Override
    public void unSubscribe() {
        if (!isUnSubscribe()) {
            mSubscription.unsubscribe();
        }
    }
}
