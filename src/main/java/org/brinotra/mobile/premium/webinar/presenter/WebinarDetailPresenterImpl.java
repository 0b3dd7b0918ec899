/*
 * Fetches one webinar's details for a user token through the API held by the token service. The
 * outcome goes to a ResponseObserver, which reports to the listener tagged with the caller's
 * request code. Only the latest request's Subscription is kept, so unSubscribe and isUnSubscribe
 * act on that one alone.
 */
package org.brinotra.mobile.premium.webinar.presenter;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class WebinarDetailPresenterImpl implements WebinarDetailPresenter {
    private ResponseListener listener;
    private final String TAG = "PremiumWebinarList";
    private PremiumTokenService service;
    private Subscription subscription;

    public WebinarDetailPresenterImpl(ResponseListener listener, PremiumTokenService service) {
        this.listener = listener;
        this.service = service;
    }

    @Override
    public void getWebinarData(boolean showLoader, int requestCode, String userToken, int webinarId) {
        // Subscribes on a fresh thread and delivers results on the computation scheduler, so the
        // listener is not called on the main thread. Failures are retried as RetryWithDelay(1, 2)
        // decides. Assigning the field drops the handle to any earlier request.
        subscription = service.getApi().getWebinarData(userToken, webinarId).
                subscribeOn(Schedulers.newThread()).
                observeOn(Schedulers.computation()).
                retryWhen(new RetryWithDelay(1, 2)).
                unsubscribeOn(Schedulers.newThread()).
                subscribe(new ResponseObserver(listener, requestCode));
    }

    @Override
    public void unSubscribe() {
        // Repeated calls do nothing, and so does a call made before any request: nothing is
        // unsubscribed or logged.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            Utils.printLog(TAG, "unSubscribe");
        }
    }

    @Override
    public boolean isUnSubscribe() {
        // True when no request has started yet, or when the last one has finished or been
        // cancelled.
        if (subscription == null || subscription.isUnsubscribed()) {
            return true;
        }
        return false;
    }
}
