/*
 * Sends the syllabus request through the service's API as an Rx Observable and keeps the
 * Subscription so it can be checked and cancelled. Results and errors reach the ResponseListener
 * through ResponseObserver.
 */
package org.brinotra.mobile.prepare.syllabus.presenter;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.prepare.services.LearnApiTokenService;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class SyllabusPresenterImpl implements SyllabusPresenter {

  private Subscription subscription;

  private LearnApiTokenService mService;
  private ResponseListener mListener;

  public SyllabusPresenterImpl(ResponseListener mListener, LearnApiTokenService mService) {
    this.mListener = mListener;
    this.mService = mService;
  }

  @Override
  public void getSyllabus(String accessToken, int examId, int requestCode) {

    mListener.startProgress();
    // Responses are observed on a computation thread rather than the main thread, so the listener
    // has to switch to the UI thread itself. A new call overwrites the stored subscription.
    subscription = mService.getApi().getSyllabus(accessToken,
      "YOUR_API_KEY", examId)
      .subscribeOn(Schedulers.newThread())
      .observeOn(Schedulers.computation())
      .retryWhen(new RetryWithDelay(1, 2))
      .unsubscribeOn(Schedulers.newThread())
      .subscribe(new ResponseObserver(mListener, requestCode, requestCode, examId));
  }

  @Override
  public boolean isUnSubscribe() {
    // True before any request has been made, and also once a request has ended or been cancelled.
    return subscription == null || subscription.isUnsubscribed();
  }

  @Override
  public void unSubscribe() {
    if (subscription == null || subscription.isUnsubscribed()) {
      return;
    }
    subscription.unsubscribe();
    Utils.printLog("dashboard presenal impl", "unSubscribe");
  }
}
