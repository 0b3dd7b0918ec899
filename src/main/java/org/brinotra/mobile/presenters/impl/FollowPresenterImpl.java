package org.brinotra.mobile.presenters.impl;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.FollowPresenter;

import rx.Subscription;

/**
 * Follow presenter whose follow calls do nothing; the list starts empty and is never filled.
 */
public class FollowPresenterImpl implements FollowPresenter {

    private final ResponseListener mListener;
    private Subscription mSubscription;
    private final List<String> rJsons;


    public FollowPresenterImpl(ResponseListener listener) {
        mListener = listener;
        rJsons = new ArrayList<>();
    }

    @Override
    public void followNode(String url, int requestCode) {
    }

    @Override
    public void followTopic(String url, int requestCode) {
    }

    @Override
    public boolean isUnSubscribe() {
        // The subscription is never assigned, so this always returns true.
        return mSubscription == null || mSubscription.isUnsubscribed();
    }

    @Override
    public void unSubscribe() {
        if (!isUnSubscribe()) {
            mSubscription.unsubscribe();
        }
    }
}
