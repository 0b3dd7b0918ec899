package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.TagSearchPresenter;

import rx.Subscription;

public class TagSearchPresenterImpl implements TagSearchPresenter {

    private ResponseListener listener;
    private Subscription subscription;

    public TagSearchPresenterImpl(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void getTags(String keyword, int from, int size) {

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
