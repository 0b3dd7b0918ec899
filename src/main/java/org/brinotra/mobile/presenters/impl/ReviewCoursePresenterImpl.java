package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.ReviewCoursePresenter;

import rx.Subscription;

/**
 * There is no unSubscribe here. The listener is not null-checked, so both requests throw when it
 * is null.
 */
public class ReviewCoursePresenterImpl implements ReviewCoursePresenter {

  private ResponseListener listener;
  private Subscription subscription;

  public ReviewCoursePresenterImpl(ResponseListener listener) {
    this.listener = listener;
  }
  @Override
  public void getCourses(String token) {
    listener.startProgress();
  }

  @Override
  public void submitReview(String token, int requestCode) {
    listener.startProgress();
  }

  @Override
  public boolean isUnSubscribe() {
    // The subscription is never assigned, so this always returns true.
    return subscription == null || subscription.isUnsubscribed();
  }
}
