/*
 * Checks and submits a rating prompt through a TokenService given by the caller, keeping the
 * latest call in one subscription field. Both calls show progress when a listener is set, run on a
 * new thread and are observed on a computation thread. They retry through RetryWithDelay using the
 * one-argument retryWhen, so no retry scheduler is named.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.RatingPromptPresenter;
import org.brinotra.mobile.services.TokenService;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class RatingPromptPresenterImpl implements RatingPromptPresenter {

  private TokenService tokenService;
  private ResponseListener listener;
  private Subscription subscription;

  public RatingPromptPresenterImpl(TokenService service, ResponseListener listener) {
    this.tokenService = service;
    this.listener = listener;
  }

  @Override
  public void checkRatingPromptStatus(String token, int id, int requestCode) {
    if(listener != null){
      listener.startProgress();
    }
    // id goes only into the API call. The observer gets the code twice and no token.
    subscription = tokenService.getApi().checkRatingPromptStatus(token, id)
        .subscribeOn(Schedulers.newThread())
        .observeOn(Schedulers.computation())
        .retryWhen(new RetryWithDelay(1, 2))
        .unsubscribeOn(Schedulers.newThread())
        .subscribe(new ResponseObserver(listener, requestCode, requestCode));
  }

  @Override
  public void submitRatingPrompt(String token, int requestCode) {
    if(listener != null){
      listener.startProgress();
    }
    // Here the observer gets the code twice followed by the token.
    subscription = tokenService.getApi().submitRatingPrompt(token)
        .subscribeOn(Schedulers.newThread())
        .observeOn(Schedulers.computation())
        .retryWhen(new RetryWithDelay(1, 2))
        .unsubscribeOn(Schedulers.newThread())
        .subscribe(new ResponseObserver(listener, requestCode, requestCode, token));
  }

  @Override
  public void unsubscribe() {
    if(!isUnsubscribed()){
      subscription.unsubscribe();
    }
  }

  @Override
  public boolean isUnsubscribed() {
    // No call yet reads as unsubscribed, so unsubscribe then skips the cancel.
    return subscription != null ? subscription.isUnsubscribed() : true;
  }
}
