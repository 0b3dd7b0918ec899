/*
 * Fetches the article sub-menu through the premium API service and hands the response to a
 * ResponseObserver with the caller's request code; the one subscription field backs both
 * cancellation methods.
 */
package org.brinotra.mobile.premium.article.presenter;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class ArticleSubMenuPresenterImpl implements ArticleSubMenuPresenter {

    private PremiumTokenService premiumTokenService;
    private ResponseListener responseListener;
    private Subscription subscription;
    private final String TAG="ArticleSubMenuPresenterImpl";

    public ArticleSubMenuPresenterImpl(ResponseListener responseListener, PremiumTokenService premiumTokenService){
        this.responseListener= responseListener;
        this.premiumTokenService=premiumTokenService;
    }

    @Override
    public void getArticleSubMenu(boolean isLoading,int requestCode) {

        // isLoading is not read, so no progress is started here, unlike presenters that call
        // startProgress first; calling again replaces the stored subscription without cancelling
        // the old one.
        subscription=premiumTokenService
                    .getApi()
                    .getArticleSubMenu()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(Schedulers.computation())
                    .retryWhen(new RetryWithDelay(1,2))
                    .unsubscribeOn(Schedulers.newThread())
                    .subscribe(new ResponseObserver(responseListener,requestCode));

    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
            Utils.printLog(TAG, "unSubscribe");
        }
    }

    @Override
    public boolean isUnSubscribe() {
        // True before any request has been made, or after the stored subscription was
        // unsubscribed.
        return subscription == null || subscription.isUnsubscribed();

    }
}
