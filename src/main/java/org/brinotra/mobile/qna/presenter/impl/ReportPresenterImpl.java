/*
 * Loads the list of report reasons and posts the reason the user picked. Both calls show progress
 * when a listener exists and run on the same Rx chain: a new thread, then the computation
 * scheduler, then a retry through RetryWithDelay(1,2). Both finish in a ResponseObserver. They
 * share one subscription field, so a second call replaces the first and unSubscribe cancels only
 * the later one.
 */
package org.brinotra.mobile.qna.presenter.impl;

import java.util.Map;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.qna.presenter.ReportPresenter;
import org.brinotra.mobile.services.TokenService;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Fetches the report reasons and posts the chosen one, keeping one subscription for the latest call.
 */
public class ReportPresenterImpl implements ReportPresenter {
    private ResponseListener mListener;
    private TokenService service;
    private Subscription subscription;

    public ReportPresenterImpl(ResponseListener listener, TokenService service) {
        mListener = listener;
        this.service = service;
    }

    @Override
    public void postReportsResons(String reportToPost, int requestId) {
        if (mListener != null) {
            mListener.startProgress();
        }
        // The report text is sent as the request body and also passed to the observer as its extra
        // argument.
        subscription = service.getApi().postReportReasons(reportToPost)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,requestId,reportToPost));
    }

    @Override
    public void getReportsResons(Map<String, Object> param, int requestId) {
        if (mListener != null) {
            mListener.startProgress();
        }
        subscription = service.getApi().getReportReasons(param)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,requestId,param.toString()));
    }

    @Override
    public void unSubscribe() {
        // The check avoids a null subscription before any request and a second unsubscribe after
        // one.
        if(!isUnSubscribe()){
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        return subscription == null || subscription.isUnsubscribed();
    }
}
