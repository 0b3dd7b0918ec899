/*
 * Loads the dashboard feed behind the webinar view, unpaged or for one page, and hands the
 * response to a ResponseListener tagged with the caller's request code. Both loaders share one Rx
 * chain shape and one Subscription field. Cancelling or checking status therefore applies only to
 * the most recently started load.
 */
package org.brinotra.mobile.premium.home.dashboard.presenter;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class PremiumFeedWebinarPresenterImpl implements PremiumFeedWebinarPresenter {

    private final String TAG = "CollegeRankPresenterImpl";

    /**
     * Null until a load starts. Each load replaces it without unsubscribing the earlier one.
     */
    private Subscription subscription;
    private ResponseListener listener;
    private PremiumTokenService service;

    public PremiumFeedWebinarPresenterImpl(ResponseListener listener, PremiumTokenService service) {
        this.listener = listener;
        this.service = service;
    }

    @Override
    public void getWebinarFeed(boolean showProgess, int requestCode, String token) {
        if (showProgess) {
            listener.startProgress();
        }

        // The request runs on a fresh thread and its callbacks on the computation pool. Failures
        // pass through RetryWithDelay before ResponseObserver sees them.
        subscription = service.getApi().getDashboardFeed(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode));
    }

    @Override
    public void getWebinarFeedByPage(boolean showProgess, int requestCode, String token, int pageNumber) {
        if (showProgess) {
            listener.startProgress();
        }

        // Differs from getWebinarFeed only in passing the page number with the token.
        subscription = service.getApi().getDashboardFeedByPage(token,pageNumber)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode));
    }

    @Override
    public void unSubscribe() {
        // Skips null or already-cancelled subscriptions, so repeated calls are no-ops and are not
        // logged.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            Utils.printLog(TAG, "unSubscribe");
        }
    }

    @Override
    public boolean isUnSubscribe() {
        // True when no load has started yet, as well as after the latest subscription has been
        // unsubscribed.
        return (subscription == null || subscription.isUnsubscribed());
    }
}
