/*
 * Requests a premium token in the background and passes the response to a ResponseListener through
 * a ResponseObserver tagged with the request code. getPremiumToken stores its Subscription in the
 * single field that unSubscribe and isUnSubscribe inspect.
 */
package org.brinotra.mobile.premium.home.dashboard.presenter;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class PremiumTokenPresenterImpl implements PremiumTokenPresenter {

    private final String TAG = "Premium articles";

    /**
     * Only the latest token request is kept here. A repeat call drops the earlier handle without
     * cancelling it.
     */
    private Subscription subscription;
    private ResponseListener listener;
    private PremiumTokenService service;

    public PremiumTokenPresenterImpl(ResponseListener listener, PremiumTokenService service) {
        this.listener = listener;
        this.service = service;
    }

    @Override
    public void getPremiumToken(boolean showProgess, int requestCode) {
        // The progress callback fires synchronously before the request is subscribed.
        if(showProgess){
            listener.startProgress();
        }
        // The request needs no arguments. It is subscribed on a new thread, observed on the
        // computation pool, and retried through RetryWithDelay before any error is reported.
        subscription = service.getApi().getPremiumToken()
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener,requestCode));
    }

    @Override
    public void unSubscribe() {
        // Does nothing if no request has started or the latest is already unsubscribed.
        if(subscription!=null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
            Utils.printLog(TAG, "unSubscribe");
        }
    }

    @Override
    public boolean isUnSubscribe() {
        return (subscription == null || subscription.isUnsubscribed());
    }
}
