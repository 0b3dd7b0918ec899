package org.brinotra.mobile.presenters.impl;

import android.content.Context;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.TagSearchPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class TagSearchPresenterImpl implements TagSearchPresenter {

    private ResponseListener listener;
    private Subscription subscription;
    private TokenService service;

    public TagSearchPresenterImpl(ResponseListener listener) {
        this.listener = listener;
        // Callers pass no TokenService. A listener that is not a Context relies on the
        // PreferenceUtils instance that the app has already made.
        service = new TokenService(PreferenceUtils.getInstance(
                listener instanceof Context ? (Context) listener : null).getTokens());
    }

    @Override
    public void getTags(String keyword, int from, int size) {
        // Callers pass the search text, the topic type and then the request code.
        subscription = service.getApi().getTags(keyword, from)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, size, keyword));
    }

    @Override
    public void unSubscribe() {
        // The guard avoids a null dereference when no request has been made.
        if (!isUnSubscribe()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        // Null means no request was ever started, so a fresh presenter reports itself as already
        // unsubscribed.
        return subscription == null || subscription.isUnsubscribed();
    }

}
