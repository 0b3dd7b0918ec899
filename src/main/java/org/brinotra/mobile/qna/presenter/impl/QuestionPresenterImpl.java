/*
 * Starts the question-list network calls through TokenService's API on RxJava and reports each
 * result through a ResponseObserver built with the listener and requestId. Unlike
 * QuestDetailPresenterImpl, none of these calls checks for an earlier one, so repeated calls run
 * side by side. getHintQuestions and getKeywords never start progress; the other calls start it
 * when a listener is set.
 */
package org.brinotra.mobile.qna.presenter.impl;

import java.util.Map;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.qna.presenter.QuestionPresenter;
import org.brinotra.mobile.services.TokenService;

import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Every call is also kept in subscriptions, so unSubscribe cancels all calls still running; the
 * subscription field holds the latest call.
 */
public class QuestionPresenterImpl implements QuestionPresenter {
    private ResponseListener mListener;
    private TokenService service;
    /**
     * isUnSubscribe reads only this field, so it can return true while an older call is still
     * running.
     */
    private Subscription subscription;
    /**
     * unSubscribe uses clear, not unsubscribe, which leaves the composite usable, so calls made
     * after unSubscribe are still tracked and can be cancelled.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public QuestionPresenterImpl(ResponseListener listener, TokenService service) {
        mListener = listener;
        this.service = service;
    }

    @Override
    public void getHintQuestions(String url, int pageNo, int flow, String x, String y, int requestId) {
        // No running check and no progress indicator; each call replaces the stored subscription
        // as the latest call.
        subscription = service.getApi().getHintQuestions(pageNo, flow, url, x,y)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,requestId,url));
        subscriptions.add(subscription);
    }

    @Override
    public void postQuestion(String url,int requestId) {
        if (mListener != null) {
            mListener.startProgress();
        }
        // The url also serves as the key given to ResponseObserver.
        subscription = service.getApi().postUpdateQuestion(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,requestId,url));
        subscriptions.add(subscription);
    }

    @Override
    public void getKeywords(String url, int pageNo, int flow, String x, String y, int requestId) {
        subscription = service.getApi().getKeywords(pageNo, flow, url, x,y)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,requestId,url));
        subscriptions.add(subscription);
    }

    @Override
    public void getQnAList(Map<String, Object> param, int requestId) {
        if (mListener != null) {
            mListener.startProgress();
        }
        // param must not be null, because its toString() is the key and is evaluated before
        // subscribe is called.
        subscription = service.getApi().getQnAList(param)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,requestId,param.toString()));
        subscriptions.add(subscription);
    }

    @Override
    public void followTopic(String topicId,int requestId) {
        if (mListener != null) {
            mListener.startProgress();
        }
        // This ResponseObserver form takes requestId a second time, after the topic id.
        subscription = service.getApi().followQnATopic(topicId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,requestId,topicId,requestId));
        subscriptions.add(subscription);
    }

    @Override
    public void getFollowQnATopic(int requestId) {
        if (mListener != null) {
            mListener.startProgress();
        }
        // An empty string is the key, and requestId is repeated as in followTopic.
        subscription = service.getApi().getFollowQnATopic()
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,requestId,"",requestId));
        subscriptions.add(subscription);
    }

    @Override
    public void qnaDashboard(Map<String, Object> param, int requestId) {
        if (mListener != null) {
            mListener.startProgress();
        }
        // The key is the map's string form, as in getQnAList, so param must not be null here
        // either.
        subscription = service.getApi().qnaDashboard(param)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,requestId,param.toString()));
        subscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        // Cancels every call still running, not only the latest.
        subscriptions.clear();
    }

    @Override
    public boolean isUnSubscribe() {
        // True before any call, while subscription is still null, and again after the latest call
        // completes or fails, since RxJava marks it unsubscribed then.
        return subscription == null || subscription.isUnsubscribed();
    }
}
