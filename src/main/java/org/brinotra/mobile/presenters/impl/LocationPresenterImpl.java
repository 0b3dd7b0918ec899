/*
 * Asks the API for the user's location and for autocomplete matches of a typed key, keeping one
 * shared subscription field for both. Neither call starts progress. Both pass the request code to
 * ResponseObserver twice, once as the code and once as its extra argument.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.LocationPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class LocationPresenterImpl implements LocationPresenter {
  private ResponseListener mListener;
  private TokenService mService;
  private Subscription subscription;

  public LocationPresenterImpl(ResponseListener listener, TokenService service) {
    mListener = listener;
    mService = service;
  }

  @Override
  public void getUserLocation(int requestCode) {

    // Overwrites any earlier subscription without cancelling it. So after getUserLocation and then
    // getAutocompleteLocation, unSubscribe stops only the autocomplete request.
    subscription = mService.getApi().getUserLocation()
        .subscribeOn(Schedulers.newThread())
        .observeOn(Schedulers.computation())
        .retryWhen(new RetryWithDelay(1, 2))
        .unsubscribeOn(Schedulers.newThread())
        .subscribe(new ResponseObserver(mListener, requestCode, requestCode));

  }


  @Override
  public void getAutocompleteLocation(int requestCode, String key) {

    Utils.printLog("UserSignUpFragment", "get autocompletelocation for key " + key);

    subscription = mService.getApi().searchLocation(key)
        .subscribeOn(Schedulers.newThread())
        .observeOn(Schedulers.computation())
        .retryWhen(new RetryWithDelay(1, 2))
        .unsubscribeOn(Schedulers.newThread())
        .subscribe(new ResponseObserver(mListener, requestCode, requestCode));
  }


  @Override
  public boolean isUnSubscribe() {

    // True when nothing has been started yet, or when the latest request has finished or been
    // cancelled.
    return subscription != null ? subscription.isUnsubscribed() : true;

  }


  @Override
  public void unSubscribe() {

    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
  }
}
