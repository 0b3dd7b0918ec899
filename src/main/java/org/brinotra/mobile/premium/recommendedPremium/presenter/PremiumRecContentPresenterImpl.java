/*
 * Fetches recommended content through the service's API on a new thread and hands the result, on
 * the computation scheduler, to a ResponseObserver built with the listener and the page index. The
 * request is retried through RetryWithDelay before failing. The resulting subscription is kept so
 * callers can cancel it or ask whether it is still active.
 */
package org.brinotra.mobile.premium.recommendedPremium.presenter;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class PremiumRecContentPresenterImpl implements PremiumRecContentPresenter {
    private final String TAG = "CollegeRankPresenterImpl";
    private ResponseListener listener;
    private Subscription subscription;
    private PremiumTokenService service;

    public PremiumRecContentPresenterImpl(ResponseListener listener, PremiumTokenService service) {
        this.listener = listener;
        this.service = service;
    }

    @Override
    public void getRecommendedContent(boolean isCustomLoader, int pageIndex, int id, String slug, String type) {
        // Each call replaces the stored subscription, so unSubscribe and isUnSubscribe only see
        // the most recent request.
        subscription = service.getApi()
                .getPremiumRecommendedContent(id, slug, type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, pageIndex));
    }

    @Override
    public void unSubscribe() {
        // The guard makes repeated calls harmless, and the log line is written only when an active
        // subscription is actually cancelled.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            Utils.printLog(TAG, "unSubscribe");
        }
    }

    @Override
    public boolean isUnSubscribe() {
        // Returns true both before any request has been made (null) and once the subscription has
        // been unsubscribed.
        return (subscription == null || subscription.isUnsubscribed());
    }
}
