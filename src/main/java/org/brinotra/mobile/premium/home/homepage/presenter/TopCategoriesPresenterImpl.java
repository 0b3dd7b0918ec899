/*
 * Fetches top categories from the premium token service's API with RxJava and hands the result to
 * a ResponseObserver, which reports to the given ResponseListener under the caller's request code.
 * The Subscription from the latest fetch is kept in a field, so callers can cancel it with
 * unSubscribe and check it with isUnSubscribe.
 */
package org.brinotra.mobile.premium.home.homepage.presenter;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class TopCategoriesPresenterImpl implements TopCategoriesPresenter
{
    private final String TAG = "ArticleSubMenuPresenterImpl";
    private PremiumTokenService premiumTokenService;
    private ResponseListener responseListener;
    private Subscription subscription;

    public TopCategoriesPresenterImpl(ResponseListener responseListener, PremiumTokenService premiumTokenService)
    {
        this.responseListener = responseListener;
        this.premiumTokenService = premiumTokenService;
    }

    @Override
    public void getTopCategories(boolean isForceNetwork, final int REQUEST_CODE)
    {
        // The request runs on a new thread and the observer gets results on the computation
        // scheduler, not the main thread. Failures pass through RetryWithDelay(1, 2) before
        // reaching the observer. Each call overwrites the field, so only the latest subscription
        // can be cancelled.
        subscription = premiumTokenService
                .getApi()
                .getTopCategories()
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(responseListener, REQUEST_CODE));

    }

    @Override
    public void unSubscribe()
    {
        if(subscription!=null && !subscription.isUnsubscribed())
        {
            subscription.unsubscribe();
            Utils.printLog(TAG,"unSubscribe");
        }
    }

    @Override
    public boolean isUnSubscribe()
    {
        // Before any fetch has started, this reports unsubscribed.
        if(subscription==null)
            return true;
        return subscription.isUnsubscribed();
    }
}
