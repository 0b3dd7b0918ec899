/*
 * Requests exam sections through the TokenService API: the list, overview, insights, preparation
 * tips, cutoff and counselling, syllabus and pattern, how to apply, and dates. Each method may
 * start progress, then builds the same RxJava chain: subscribe on a new thread, observe on the
 * computation scheduler, retry through RetryWithDelay. It then subscribes a ResponseObserver with
 * the listener, the request code and the url. Every resulting subscription is stored twice, once
 * in the latest-only field and once in a CompositeSubscription. unSubscribe clears the composite
 * to cancel all pending requests, while isUnSubscribe reports on the latest one only.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.ExamPresenter;
import org.brinotra.mobile.services.TokenService;

import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ExamPresenterImpl implements ExamPresenter {

    /**
     * Holds the latest request only. It is overwritten by every request method and read by
     * isUnSubscribe.
     */
    private Subscription subscription;
    /**
     * Collects every request that is made. clear in unSubscribe cancels and removes them but
     * leaves the composite usable for later requests, whereas RxJava's unsubscribe would make it
     * cancel anything added afterwards.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private ResponseListener mListener;
    private TokenService service;

    /**
     * Every method uses the listener and the service without a check, so neither may be null.
     */
    public ExamPresenterImpl(ResponseListener listener, TokenService service) {
        mListener = listener;
        this.service = service;
    }


    @Override
    public void getExamList(String url, int requestCode, boolean showProgress) {
        // With showProgress false, startProgress is skipped, but the request still runs and still
        // reports through the observer.
        if (showProgress) {
            mListener.startProgress();
        }
        // Each exam request replaces the shared subscription as the latest and is also kept in
        // subscriptions, so unSubscribe cancels every request still running.
        subscription = service.getApi().getExamList(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, url));
        subscriptions.add(subscription);
    }

    @Override
    public void getExamOverview(String url, int requestCode) {
        // getExamOverview has no showProgress flag and always calls startProgress.
        mListener.startProgress();
        subscription = service.getApi().getExamViewOverview(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, url));
        // Without this add, unSubscribe would leave the overview request running, because clear
        // only reaches subscriptions held in the composite.
        subscriptions.add(subscription);
    }

    @Override
    public void getExamInsights(String url, int requestCode, boolean showProgress) {
        if (showProgress) {
            mListener.startProgress();
        }
        subscription = service.getApi().getExamInsight(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, url));
        subscriptions.add(subscription);
    }

    @Override
    public void getExamPreparationTips(String url, int requestCode, boolean showProgress) {
        if (showProgress) {
            mListener.startProgress();
        }
        subscription = service.getApi().getExamPreparationTips(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, url));
        subscriptions.add(subscription);
    }

    @Override
    public void getExamCutoffCounselling(String url, int requestCode, boolean showProgress) {
        if (showProgress) {
            mListener.startProgress();
        }
        // The section methods differ only in the API call they make. A new section should copy
        // this chain and also add its subscription to the composite, or unSubscribe will not
        // cancel it.
        subscription = service.getApi().getExamCutoffCounselling(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, url));
        subscriptions.add(subscription);
    }

    @Override
    public void getExamSyllabus_Pattern(String url, int requestCode, boolean showProgress) {
        if (showProgress) {
            mListener.startProgress();
        }
        subscription = service.getApi().getExamSyllabusPattern(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, url));
        subscriptions.add(subscription);
    }

    @Override
    public void getExamHowToApply(String url, int requestCode, boolean showProgress) {
        if (showProgress) {
            mListener.startProgress();
        }
        subscription = service.getApi().getExamHowToApply(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, url));
        subscriptions.add(subscription);
    }

    @Override
    public void getExamDates(String url, int requestCode, boolean showProgress) {
        if (showProgress) {
            mListener.startProgress();
        }
        subscription = service.getApi().getExamDates(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, url));
        subscriptions.add(subscription);
    }


    @Override
    public void unSubscribe() {
        // Cancels every request still running, not only the latest.
        subscriptions.clear();
    }

    @Override
    public boolean isUnSubscribe() {
        // Reflects only the most recent request. It can return true while an earlier request in
        // the composite is still running, so true does not mean unSubscribe has nothing left to
        // cancel.
        return subscription == null || subscription.isUnsubscribed();
    }


}
