/*
 * Posts a vote on content and hands the reply to the listener through a ResponseObserver. The
 * TokenService is built in the constructor from the tokens held by PreferenceUtils. The request
 * runs on a new thread, is observed on the computation scheduler and is retried through
 * RetryWithDelay. Only the newest request is kept in mSubscription, and that is what unSubscribe
 * cancels.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.VotePresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class VotePresenterImpl implements VotePresenter {

    private ResponseListener mListener;
    private Subscription mSubscription;
    private TokenService service;

    public VotePresenterImpl(ResponseListener mListener) {
        this.mListener = mListener;
        // Callers pass no TokenService. A listener that is not a Context relies on the
        // PreferenceUtils instance that the app has already made.
        service = new TokenService(PreferenceUtils.getInstance(
                mListener instanceof Context ? (Context) mListener : null).getTokens());
    }

    /**
     * The API receives only params, and voteType goes only to the ResponseObserver.
     */
    @Override
    public void voteContent(String params, int voteType) {
        // The second argument is the request code.
        mSubscription = service.getApi().voteContent(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, voteType, params));
    }

    @Override
    public boolean isUnSubscribed() {
        // A null subscription means no vote was sent yet, and it counts as unsubscribed.
        return mSubscription == null || mSubscription.isUnsubscribed();
    }

    @Override
    public void unSubscribe() {
        // The guard keeps this from throwing before the first vote.
        if (!isUnSubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
