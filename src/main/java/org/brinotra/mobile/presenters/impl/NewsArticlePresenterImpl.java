/*
 * Loads article lists, article filters, and college or exam article lists from the API of an
 * injected TokenService, and reads stored news articles from the local database. All four network
 * methods share one subscription field, so each call overwrites the last reference and unSubscribe
 * cancels only the most recent request. Network results reach ResponseObserver on a computation
 * thread, together with the request url.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.ObserverImpl;
import org.brinotra.mobile.listeners.DbQueryListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.NewsArticlePresenter;
import org.brinotra.mobile.services.TokenService;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsArticlePresenterImpl implements NewsArticlePresenter {

  private ResponseListener mListener;
  private Subscription subscription;
  private TokenService service;

  public NewsArticlePresenterImpl(ResponseListener listener, TokenService service) {

    mListener = listener;
    this.service = service;
  }


  @Override
  public void unSubscribe() {

    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
  }

  @Override
  public boolean isUnSubscribe() {
    return subscription != null ? subscription.isUnsubscribed() : true;
  }


  @Override
  public void getList(String url, int requestCode, boolean isShowProgress) {
    if (isShowProgress) {
      // Called without a null check, so a null listener fails here whenever isShowProgress is
      // true; the other methods check first.
      mListener.startProgress();
    }

    // Nothing checks for a request already running. A new call replaces the stored subscription,
    // and the earlier request keeps going.
    subscription = service.getApi().getArticlesList(url).subscribeOn(Schedulers.newThread())
        .observeOn(Schedulers.computation())
        .retryWhen(new RetryWithDelay(1, 2),Schedulers.newThread())
        .unsubscribeOn(Schedulers.newThread())
        .subscribe(new ResponseObserver(mListener, requestCode, url));
  }

  @Override
  public void getDbFeedList(AppDBAdapter mDb, DbQueryListener mDbListener) {
    // Not assigned to subscription, so unSubscribe cannot stop it; ObserverImpl runs on the
    // Android main thread.
    mDb.fetchNewsArticleList()
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ObserverImpl(mDbListener));
  }


  @Override
  public void getArticleFiltersList(String url, int requestCode) {

    // Here and in getCollegeArticleList, progress always starts when a listener exists.
    if (mListener != null) {
      mListener.startProgress();
    }

    subscription = service.getApi().getArticleFilters(url)
        .subscribeOn(Schedulers.newThread())
        .observeOn(Schedulers.computation())
        .retryWhen(new RetryWithDelay(1, 2),Schedulers.newThread())
        .unsubscribeOn(Schedulers.newThread())
        .subscribe(new ResponseObserver(mListener, requestCode, url));
  }


  @Override
  public void getCollegeArticleList(String url, int requestCode) {
    if (mListener != null) {
      mListener.startProgress();
    }

    subscription = service.getApi().getCollegeArticles(url)
        .subscribeOn(Schedulers.newThread())
        .observeOn(Schedulers.computation())
        .retryWhen(new RetryWithDelay(1, 2),Schedulers.newThread())
        .unsubscribeOn(Schedulers.newThread())
        .subscribe(new ResponseObserver(mListener, requestCode, url));
  }


  @Override
  public void getExamArticleList(String url, int requestCode, boolean isShowProgress) {

    // Progress starts only when a listener exists and the caller asks for it.
    if (mListener != null && isShowProgress) {
      mListener.startProgress();
    }

    subscription = service.getApi().getExamArticles(url)
        .subscribeOn(Schedulers.newThread())
        .observeOn(Schedulers.computation())
        .retryWhen(new RetryWithDelay(1, 2),Schedulers.newThread())
        .unsubscribeOn(Schedulers.newThread())
        .subscribe(new ResponseObserver(mListener, requestCode, url));
  }


}
