/*
 * Loads feature dashboard feeds and college predictor data in the background, passing each result
 * to a ResponseListener tagged with the request code. Feed calls go through PremiumTokenService
 * and predictor calls through TokenService. Each constructor sets only one of these, so an
 * instance can serve only the calls backed by the service it was built with. All three loaders
 * share one Subscription field that unSubscribe and isUnSubscribe inspect.
 */
package org.brinotra.mobile.premium.home.dashboard.presenter;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class PremiumFeaturePresenterImpl implements PremiumFeaturePresenter {

    private final String TAG = "CollegeRankPresenterImpl";

    /**
     * Holds whichever of the three loads ran last. An older load is not cancelled when it is
     * replaced.
     */
    private Subscription subscription;
    private ResponseListener listener;
    /**
     * Set only by the PremiumTokenService constructor. Otherwise it stays null, and getFeatureFeed
     * and getFeatureFeedByPage would throw NullPointerException.
     */
    private PremiumTokenService service;
    /**
     * Set only by the TokenService constructor. getCollegePredictorData needs an instance built
     * that way.
     */
    private TokenService tokenService;

    public PremiumFeaturePresenterImpl(ResponseListener listener, PremiumTokenService service) {
        this.listener = listener;
        this.service = service;
    }

    public PremiumFeaturePresenterImpl(ResponseListener listener, TokenService tokenService) {
        this.listener = listener;
        this.tokenService = tokenService;
    }

    @Override
    public void getFeatureFeed(boolean showProgess, int requestCode, String token) {
        if (showProgess) {
            listener.startProgress();
        }

        // The work is subscribed on a new thread and observed on the computation pool. An error
        // reaches ResponseObserver only after RetryWithDelay stops retrying.
        subscription = service.getApi().getDashboardFeed(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode));
    }

    @Override
    public void getFeatureFeedByPage(boolean showProgess, int requestCode, String token, int pageNumber) {
        if (showProgess) {
            listener.startProgress();
        }

        // The paged form sends the page number along with the token and otherwise matches
        // getFeatureFeed.
        subscription = service.getApi().getDashboardFeedByPage(token,pageNumber)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode));
    }

    @Override
    public void getCollegePredictorData(boolean showProgess, int requestCode, int predictorId) {
        if (showProgess) {
            listener.startProgress();
        }

        // Uses tokenService rather than service and needs only the predictor id, but the threading
        // and retry are the same as the feed loads.
        subscription = tokenService.getApi().getCollegePredictorData(predictorId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode));
    }

    @Override
    public void unSubscribe() {
        // A call with no request started, or after the latest one is cancelled, does nothing and
        // logs nothing.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            Utils.printLog(TAG, "unSubscribe");
        }
    }

    @Override
    public boolean isUnSubscribe() {
        return (subscription == null || subscription.isUnsubscribed());
    }
}
