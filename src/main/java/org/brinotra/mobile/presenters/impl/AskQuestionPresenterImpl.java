/*
 * Sends question topic lookups, question posts and deletes through a TokenService built from
 * stored tokens, starting the listener's progress before each one. All three share one chain:
 * subscribe on a new thread, deliver on the computation scheduler, retry under RetryWithDelay and
 * unsubscribe on a new thread. Each passes the request body on to the ResponseObserver with the
 * request code. askQuestionSubscription is overwritten by every call, so unsubscribe can cancel
 * only the request started last.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.AskQuestionPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Presenter for asking, posting and deleting questions. A delete is a post whose body carries
 * the "delete" key.
 */
public class AskQuestionPresenterImpl implements AskQuestionPresenter {

    /**
     * Every request method calls startProgress on this without a null check, so requests need a
     * non-null listener.
     */
    private ResponseListener mListener;
    private Subscription askQuestionSubscription;
    private TokenService service;

    public AskQuestionPresenterImpl(ResponseListener listener) {
        this.mListener = listener;
        // Callers pass no TokenService. A listener that is not a Context relies on the
        // PreferenceUtils instance that the app has already made.
        service = new TokenService(PreferenceUtils.getInstance(
                listener instanceof Context ? (Context) listener : null).getTokens());
    }

    @Override
    public void askQuestion(String params,final int requestCode) {
        mListener.startProgress();
        // For a topic lookup, the params string is both the API argument and the observer's extra
        // value.
        askQuestionSubscription = service.getApi().getQuestionTopics(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, params));
    }

    @Override
    public void postQuestion(String params,final int requestCode) {
        mListener.startProgress();
        askQuestionSubscription = service.getApi().postQnAData(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, params));
    }

    @Override
    public void deleteQuestion(String query, final int requestCode) {
        mListener.startProgress();
        // This uses the same endpoint and chain as postQuestion, so only the content of query
        // separates a delete from a post.
        askQuestionSubscription = service.getApi().postQnAData(query)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, query));
    }

    @Override
    public void unsubscribe() {
        if (!isUnSubscribe())
            askQuestionSubscription.unsubscribe();
    }

    @Override
    public boolean isUnSubscribe() {
        // True before the first request or once the last one is unsubscribed.
        return (askQuestionSubscription == null || askQuestionSubscription.isUnsubscribed());
    }
}
