/*
 * Fetches QnA feed data and updated topics over the API, and reads a cached feed list from the
 * local database. Network calls are tracked per request code in a SparseArray, so calls with
 * different codes can run side by side. isUnSubscribe(int) checks them one code at a time, while
 * unSubscribe cancels every tracked call and empties the map. Each network call hands the
 * ResponseObserver an Object[] of the token and request code rather than the token alone.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;
import android.util.SparseArray;

import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.ObserverImpl;
import org.brinotra.mobile.listeners.DbQueryListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.QnAFeedPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QnAFeedPresenterImpl implements QnAFeedPresenter {

    private ResponseListener mResponseListener;
    private SparseArray<Subscription> subscriptionArray;
    private TokenService service;

    public QnAFeedPresenterImpl(ResponseListener responseListener) {
        mResponseListener = responseListener;
        subscriptionArray = new SparseArray<>();
        // Callers pass no TokenService. A listener that is not a Context relies on the
        // PreferenceUtils instance that the app has already made.
        service = new TokenService(PreferenceUtils.getInstance(
                responseListener instanceof Context ? (Context) responseListener : null).getTokens());
    }

    @Override
    public void requestFeed(String token, int requestCode) {
        if (isUnSubscribe(requestCode)) {
            Object data = new Object[]{token, requestCode};
        }
    }

    @Override
    public void getUserFeedList(String token, int requestCode) {
        // The token and code go to the ResponseObserver together as this array.
        Object[] data = new Object[]{token, requestCode};
        Subscription subscription = service.getApi().getQnADataList(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mResponseListener, requestCode, data));
        // put replaces an entry already under this code. If an earlier request with the same code
        // is still live, only the newer one stays tracked.
        subscriptionArray.put(requestCode, subscription);
    }

    @Override
    public void getTopicsFollowed(String token, int requestCode) {
    }

    @Override
    public void getUpdatedTopic(String token, int requestCode) {
        Object[] data = new Object[]{token, requestCode};
        Subscription subscription = service.getApi().getUpdatedQnATopics(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mResponseListener, requestCode, data));
        subscriptionArray.put(requestCode, subscription);
    }

    @Override
    public boolean isUnSubscribe(int requestCode) {
        if (null == subscriptionArray) {
            return true;
        } else {
            Subscription subscription = subscriptionArray.get(requestCode);
            // A code never used, or cleared by unSubscribe, has no entry and reads as
            // unsubscribed. A finished request reads true once RxJava marks it unsubscribed after
            // its terminal event.
            return subscription != null ? subscription.isUnsubscribed() : true;
        }
    }

    @Override
    public void unSubscribe() {
        if (null == subscriptionArray) {
            return;
        }
        // Unsubscribing does not change the map, so the size taken here holds for the whole loop.
        // keyAt then get walks each stored code.
        int size = subscriptionArray.size();
        for (int i = 0; i < size; i++) {
            int key = subscriptionArray.keyAt(i);
            Subscription subscription = subscriptionArray.get(key);
            if (null != subscription && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        // After this clear, every code reads as unsubscribed until a new call is made.
        subscriptionArray.clear();
    }

    @Override
    public void getDbFeedList(AppDBAdapter dbAdapter, DbQueryListener listener, int profileType) {
        // Runs the database query on a new thread and calls the DbQueryListener through
        // ObserverImpl on the main thread. The subscription is not stored, so unSubscribe does not
        // cancel this query.
        dbAdapter.getQnAFeedList(profileType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl(listener));
    }
}
