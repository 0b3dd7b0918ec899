/*
 * Starts the home screen's network requests through the API of the injected TokenService, and
 * reads the stored feed list from the local database. Each network request is tracked in a
 * SparseArray under its request code. A method returns at once while a live subscription still
 * holds its code, so one code never has two requests in flight, while different codes run side by
 * side. ResponseObserver gets the listener, the code and a params array, and receives results on
 * an RxJava computation thread. unSubscribe cancels every tracked request and frees all codes.
 */
package org.brinotra.mobile.presenters.impl;

import android.util.SparseArray;

import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.ObserverImpl;
import org.brinotra.mobile.listeners.DbQueryListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.HomePresenter;
import org.brinotra.mobile.services.TokenService;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenterImpl implements HomePresenter {
  private TokenService mTokenService;
  private ResponseListener mListener;
  /**
   * Maps each request code to the latest subscription started with it. An entry stays after its
   * request ends, but RxJava marks a finished subscription as unsubscribed, so isUnSubscribe
   * treats that code as free.
   */
  private SparseArray<Subscription> subscriptionArray;

  public HomePresenterImpl(ResponseListener listener, TokenService service) {
    this.mListener = listener;
    this.mTokenService = service;
    subscriptionArray = new SparseArray<>();
  }

  @Override
  public void requestHomeArticles(String url, int requestCode) {
    // Checked before startProgress so that a duplicate call shows no extra progress. Example: a
    // second requestHomeArticles(url, 5) while the first request for code 5 is still running
    // returns here and sends nothing.
    if (!isUnSubscribe(requestCode))
      return;

    if (mListener != null)
      mListener.startProgress();

    Object[] params = new Object[]{url, requestCode};

    // subscribeOn runs the call on a new thread and observeOn hands results to the computation
    // scheduler. retryWhen resubscribes after errors as RetryWithDelay allows, and unsubscribeOn
    // moves cancellation off the caller's thread.
    Subscription subscription = mTokenService.getApi().getHomeArticles(url)
        .subscribeOn(Schedulers.newThread())
        .observeOn(Schedulers.computation())
        .retryWhen(new RetryWithDelay(1, 2))
        .unsubscribeOn(Schedulers.newThread())
        .subscribe(new ResponseObserver(mListener, requestCode, params));

    subscriptionArray.put(requestCode,subscription);
  }

  @Override
  public void requestLearnData(String url, int requestCode) {
    if (!isUnSubscribe(requestCode))
      return;

    if (mListener != null)
      mListener.startProgress();

    Object[] params = new Object[]{url, requestCode};

    Subscription subscription = mTokenService.getApi().
        getLearnData(url)
        .subscribeOn(Schedulers.newThread())
        .observeOn(Schedulers.computation())
        .retryWhen(new RetryWithDelay(1, 2))
        .unsubscribeOn(Schedulers.newThread())
        .subscribe(new ResponseObserver(mListener, requestCode, params));

    subscriptionArray.put(requestCode,subscription);
  }

  @Override
  public void submitLearnData(String url, int requestCode) {
    if (!isUnSubscribe(requestCode))
      return;

    if (mListener != null)
      mListener.startProgress();

    Object[] params = new Object[]{url, requestCode};

    Subscription subscription = mTokenService.getApi().submitLearnData(url)
        .subscribeOn(Schedulers.newThread())
        .observeOn(Schedulers.computation())
        .retryWhen(new RetryWithDelay(1, 2))
        .unsubscribeOn(Schedulers.newThread())
        .subscribe(new ResponseObserver(mListener, requestCode, params));

    subscriptionArray.put(requestCode, subscription);
  }

  @Override
  public void requestCollegesLongFormStatus(int requestCode) {
    if (!isUnSubscribe(requestCode))
      return;

    // Unlike the other requests here, this one makes no startProgress call, and params holds only
    // the code.
    Object[] params = new Object[]{requestCode};

    Subscription subscription = mTokenService.getApi().getCollegesLongFormStatus()
        .subscribeOn(Schedulers.newThread())
        .observeOn(Schedulers.computation())
        .retryWhen(new RetryWithDelay(1, 2))
        .unsubscribeOn(Schedulers.newThread())
        .subscribe(new ResponseObserver(mListener, requestCode, params));

    subscriptionArray.put(requestCode, subscription);
  }

  @Override
  public boolean isUnSubscribe(int requestCode) {

    if (subscriptionArray == null)
      return true;

    Subscription subscription = subscriptionArray.get(requestCode);

    // True when the code was never used, was cleared by unSubscribe, or its request has finished
    // or been cancelled.
    if (subscription == null || subscription.isUnsubscribed())
      return true;
    else
      return false;
  }

  @Override
  public void unSubscribe() {
    if (subscriptionArray == null)
      return;

    for (int index = 0; index < subscriptionArray.size(); index++) {
      int requestCode = subscriptionArray.keyAt(index);
      Subscription subscription = subscriptionArray.get(requestCode);

      if (subscription != null && !subscription.isUnsubscribed())
        subscription.unsubscribe();
    }

    // Clearing after the loop drops the finished entries too, so every code can be used again.
    subscriptionArray.clear();
  }


  @Override
  public void getFeedsList(AppDBAdapter mDb, DbQueryListener mDbListener) {
    // Not stored in subscriptionArray, so unSubscribe never cancels it; ObserverImpl is called on
    // the Android main thread.
    mDb.getFeedsList()
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ObserverImpl(mDbListener));
  }
}
