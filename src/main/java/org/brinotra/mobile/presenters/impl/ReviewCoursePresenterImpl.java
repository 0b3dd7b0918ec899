/*
 * Fetches reviewable courses and submits a college review through a TokenService built from stored
 * tokens. The latest call is held in one subscription field that isUnSubscribe reads. Both calls
 * start progress without a null check, so the listener must not be null. Each runs on a new
 * thread, is observed on a computation thread, retries through RetryWithDelay and passes the
 * listener, code and token to a ResponseObserver.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.ReviewCoursePresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class ReviewCoursePresenterImpl implements ReviewCoursePresenter {

  private ResponseListener listener;
  private Subscription subscription;
  private TokenService service;

  public ReviewCoursePresenterImpl(ResponseListener listener) {
    this.listener = listener;
    // Callers pass no TokenService. A listener that is not a Context relies on the
    // PreferenceUtils instance that the app has already made.
    service = new TokenService(PreferenceUtils.getInstance(
        listener instanceof Context ? (Context) listener : null).getTokens());
  }
  @Override
  public void getCourses(String token) {
    listener.startProgress();
    // No request code is given; the answer comes back with 1.
    subscription = service.getApi().getReviewCourses(token)
        .subscribeOn(Schedulers.newThread())
        .observeOn(Schedulers.computation())
        .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
        .unsubscribeOn(Schedulers.newThread())
        .subscribe(new ResponseObserver(listener, 1, token));
  }

  @Override
  public void submitReview(String token, int requestCode) {
    listener.startProgress();
    // Unlike getCourses, this call uses the caller's code, and it replaces the stored
    // subscription.
    subscription = service.getApi().submitCollegeReview(token)
        .subscribeOn(Schedulers.newThread())
        .observeOn(Schedulers.computation())
        .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
        .unsubscribeOn(Schedulers.newThread())
        .subscribe(new ResponseObserver(listener, requestCode, token));
  }

  @Override
  public boolean isUnSubscribe() {
    // True when nothing has been sent yet or the latest call has ended.
    return subscription == null || subscription.isUnsubscribed();
  }
}
