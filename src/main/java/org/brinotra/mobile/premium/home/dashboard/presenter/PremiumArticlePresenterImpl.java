/*
 * Loads the premium dashboard feed for a token, either unpaged or for a given page, and delivers
 * the response to a ResponseListener tagged with the caller's request code. Both loaders build the
 * same Rx chain and write to one shared Subscription field. unSubscribe and isUnSubscribe
 * therefore see only whichever load was started last.
 */
package org.brinotra.mobile.premium.home.dashboard.presenter;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class PremiumArticlePresenterImpl implements PremiumArticlePresenter {

    private final String TAG = "Premium articles";

    /**
     * Shared by both loaders and null until one runs. Starting either loader replaces any earlier
     * subscription without cancelling it.
     */
    private Subscription subscription;
    private ResponseListener listener;
    private PremiumTokenService service;

    public PremiumArticlePresenterImpl(ResponseListener listener,PremiumTokenService service) {
        this.listener = listener;
        this.service = service;
    }

    @Override
    public void getArticleFeed(boolean showProgess, int requestCode, String token) {
        if (showProgess) {
            listener.startProgress();
        }

        // The work runs on a new thread and the listener's callbacks run on the computation pool.
        // A failure goes through RetryWithDelay before ResponseObserver reports it.
        subscription = service.getApi().getDashboardFeed(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode));
    }

    @Override
    public void getArticleFeedByPage(boolean showProgess, int requestCode, String token, int pageNumber) {
        if (showProgess) {
            listener.startProgress();
        }

        // Same chain as the unpaged feed, but the page number is sent along with the token.
        subscription = service.getApi().getDashboardFeedByPage(token,pageNumber)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode));
    }

    @Override
    public void unSubscribe() {
        // Returns without doing anything if no load has started or the latest one is already
        // unsubscribed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            Utils.printLog(TAG, "unSubscribe");
        }
    }

    @Override
    public boolean isUnSubscribe() {
        // True before any load has started, as well as after the latest subscription has been
        // unsubscribed.
        return (subscription == null || subscription.isUnsubscribed());
    }
}
