/*
 * Requests pages of webinars from the API behind the token service, either all of them or filtered
 * by a status code. Each response goes to the listener through a ResponseObserver tagged with the
 * request code. Both fetch methods share one Subscription field. Starting either one replaces the
 * handle of the other, so unSubscribe and isUnSubscribe refer only to the most recent call.
 */
package org.brinotra.mobile.premium.webinar.presenter;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class WebinarListPresenterImpl implements WebinarListPresenter {
    private ResponseListener listener;
    private final String TAG = "PremiumWebinarList";
    private PremiumTokenService service;
    private Subscription subscription;

    public WebinarListPresenterImpl(ResponseListener listener, PremiumTokenService service) {
        this.listener = listener;
        this.service = service;
    }

    @Override
    public void getWebinarList(boolean showLoader, int requestCode, int page, int pageSize) {
        // The listener's progress indicator is started on the calling thread before the request is
        // built. Nothing in this class stops it again.
        if (showLoader) {
            listener.startProgress();
        }
        // page and pageSize pass straight to the API. The chain subscribes on a new thread,
        // observes on the computation pool and retries as RetryWithDelay(1, 2) decides.
        subscription = service.getApi().getWebinarList(page, pageSize).
                subscribeOn(Schedulers.newThread()).
                observeOn(Schedulers.computation()).
                retryWhen(new RetryWithDelay(1, 2)).
                unsubscribeOn(Schedulers.newThread()).
                subscribe(new ResponseObserver(listener, requestCode));
    }

    @Override
    public void getWebinarListByStatus(boolean showLoader, int requestCode, int status, int page, int pageSize) {
        if (showLoader) {
            listener.startProgress();
        }
        // Same chain as getWebinarList, with the status added as the first API argument.
        subscription = service.getApi().getWebinarListByStatus(status, page, pageSize).
                subscribeOn(Schedulers.newThread()).
                observeOn(Schedulers.computation()).
                retryWhen(new RetryWithDelay(1, 2)).
                unsubscribeOn(Schedulers.newThread()).
                subscribe(new ResponseObserver(listener, requestCode));
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            Utils.printLog(TAG, "unSubscribe");
        }
    }

    @Override
    public boolean isUnSubscribe() {
        // Reads true before any fetch, because the field starts null.
        if (subscription == null || subscription.isUnsubscribed()) {
            return true;
        }
        return false;
    }
}
