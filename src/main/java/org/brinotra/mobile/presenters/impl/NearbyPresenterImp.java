/*
 * Sends nearby search, place details and location search requests through the API of an injected
 * MapService rather than a TokenService. Each method starts progress on the listener, which
 * therefore must not be null, and writes its subscription to the same field. For example, calling
 * getNearby and then getPlaceDetails before the first returns leaves the field holding the details
 * request, so unSubscribe cancels only that one.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.NearbyPresenter;
import org.brinotra.mobile.services.MapService;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class NearbyPresenterImp implements NearbyPresenter {

    private Subscription subscription;
    private ResponseListener listener;
    private MapService mService;

    public NearbyPresenterImp(MapService service, ResponseListener listener) {
        this.mService = service;
        this.listener = listener;
    }

    @Override
    public void getNearby(String loc, int radius, String keyword, String type, int requestData) {
        listener.startProgress();

        // loc is handed to ResponseObserver after the request code. getPlaceDetails passes placeId
        // the same way, and searchLocation passes nothing extra.
        subscription = mService.getApi().getNearby(loc, radius, keyword, type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2),Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestData, loc));
    }

    @Override
    public void getPlaceDetails(String placeId, String key, int requestData) {
        listener.startProgress();
        subscription = mService.getApi().getMapDetails(placeId, key)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2),Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestData, placeId));
    }

    @Override
    public void searchLocation(String key, String type, String fieldType, int requestData) {
        listener.startProgress();
        subscription = mService.getApi().searchLocation(key, type, fieldType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2),Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestData));
    }

    @Override
    public void unSubscribe() {
        if (!isUnSubscribe())
            subscription.unsubscribe();
    }

    @Override
    public boolean isUnSubscribe() {
        // True when no request has been made, or when the latest one is done or cancelled.
        // unSubscribe checks this first, so it never calls unsubscribe on null.
        return subscription == null || subscription.isUnsubscribed();
    }
}
