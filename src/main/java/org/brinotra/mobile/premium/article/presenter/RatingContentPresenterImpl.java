/*
 * Reads content feedback and posts ratings through the premium API service, and each response
 * reaches the listener through a ResponseObserver tagged with the request code. The two
 * getContentFeedBack overloads differ only in the API call they make, one with sef and a numeric
 * id and one with an id string. Each call replaces the stored subscription, and the cancellation
 * methods here leave it untouched.
 */
package org.brinotra.mobile.premium.article.presenter;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.services.PremiumTokenService;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class RatingContentPresenterImpl implements RatingContentPresenter{

    private PremiumTokenService service;
    private ResponseListener listener;
    private Subscription subscription;
    private final String TAG="CollegeRankPresenterImpl";

    public RatingContentPresenterImpl(ResponseListener responseLister, PremiumTokenService service){
        this.listener= responseLister;
        this.service=service;
    }

    @Override
    public void getContentFeedBack(boolean isLoading, int requestCode, String sef, int id) {
        if(isLoading){
            listener.startProgress();
        }

        subscription=service
                .getApi()
                .getContentFeedBack(sef,id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener,requestCode));
    }

    @Override
    public void getContentFeedBack(boolean isLoading, int requestCode, String id) {
        if(isLoading){
            listener.startProgress();
        }

        subscription=service
                .getApi()
                .getContentFeedBack(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener,requestCode));
    }

    @Override
    public void rateContentFeedBack(boolean isLoading, int requestCode, String jsonData) {
        if(isLoading){
            listener.startProgress();
        }

        // jsonData goes to rateContentFeedBack as given; on error, retryWhen lets RetryWithDelay
        // decide whether to resubscribe, and a resubscription would send the rating again.
        subscription=service
                .getApi()
                .rateContentFeedBack(jsonData)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener,requestCode));
    }


    @Override
    public boolean isUnSubscribe() {
        // Always false, whether or not a request was made.
        return false;
    }

    /**
     * Does nothing; a running request is not cancelled from here.
     */
    @Override
    public void unSubscribe() {

    }
}
