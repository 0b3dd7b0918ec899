/*
 * Runs coupon, combo-product and limit-update calls through the TokenService API. Each call shows
 * progress first when a listener exists. Every call then uses the same RxJava chain: work on a new
 * thread, results on the computation scheduler, retries through RetryWithDelay, and a
 * ResponseObserver that gets the listener, the request code and the request payload. The single
 * subscription field holds only the latest call, so unSubscribe cancels that one and does not
 * reach earlier calls.
 */
package org.brinotra.mobile.predictors.cp;

import java.util.Map;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.services.TokenService;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class OrderSummaryPresenterImpl implements OrderSummaryPresenter {

    private ResponseListener mListener;
    private Subscription subscription;
    private TokenService service;

    public OrderSummaryPresenterImpl(ResponseListener mListener, TokenService service) {
        this.mListener = mListener;
        this.service = service;
    }

    @Override
    public void applyCoupon(String coupon, int requestCode) {
        if (mListener != null) {
            mListener.startProgress();
        }
        // The coupon string is both the API argument and the payload handed to the observer.
        subscription = service.getApi().applyCoupon(coupon)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, coupon));
    }

    @Override
    public void getComboProducts(Map<String, Object> params, int requestCode) {
        if (mListener != null) {
            mListener.startProgress();
        }
        subscription = service.getApi().getComboProduct(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, params));
    }

    @Override
    public void unSubscribe() {
        if (!isUnSubscribe()) {
            // Guarded by isUnSubscribe, so calling this before any request or twice in a row does
            // nothing.
            subscription.unsubscribe();
        }
    }

    @Override
    public void updateLimitCount(Map<String, Object> params, int requestCode) {
        if (mListener != null) {
            mListener.startProgress();
        }
        subscription = service.getApi().updateLimit(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, params));
    }

    @Override
    public boolean isUnSubscribe() {
        // Returns true before the first request and after the latest call has been unsubscribed.
        return subscription == null || subscription.isUnsubscribed();
    }
}
