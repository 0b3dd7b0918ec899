/*
 * Loads a question's detail, similar questions and updates over the API, and tracks each call in a
 * SparseArray under its request code. The detail and similar-question calls can show progress
 * first when a listener is set; updateQuestion never does. Every call runs on a new thread, is
 * observed on a computation thread, retries through RetryWithDelay and gives the listener, code
 * and token to a ResponseObserver. isUnSubscribe(int) checks one code and logs the lookup, and
 * unSubscribe cancels every stored call and clears the map.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;
import android.util.SparseArray;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.QuestionDetailPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class QuestionDetailPresenterImpl implements QuestionDetailPresenter {
    private ResponseListener mListener;
    private SparseArray<Subscription> subscriptionArray;
    private TokenService service;

    public QuestionDetailPresenterImpl(ResponseListener listener) {
        mListener = listener;
        subscriptionArray = new SparseArray<>();
        // Callers pass no TokenService. A listener that is not a Context relies on the
        // PreferenceUtils instance that the app has already made.
        service = new TokenService(PreferenceUtils.getInstance(
                listener instanceof Context ? (Context) listener : null).getTokens());
    }

    @Override
    public void getQuestionDetail(String token, boolean showProgress, int requestCode) {
        // Both checks must pass. A null listener or showProgress false skips the progress call,
        // but the request still goes out.
        if (null != mListener) {
            if (showProgress) {
                mListener.startProgress();
            }
        }
        Subscription subscription = service.getApi().getQnADataList(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, token));
        // A later call with the same code replaces this entry, so only the newest request per code
        // is checked or cancelled.
        subscriptionArray.put(requestCode, subscription);
    }

    @Override
    public void getSimilarQuestion(String token, boolean showProgress, int requestCode) {
        if (null != mListener) {
            if (showProgress) {
                mListener.startProgress();
            }
        }
        Subscription subscription = service.getApi().getSimilarQuestions(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, token));
        subscriptionArray.put(requestCode, subscription);
    }

    @Override
    public void updateQuestion(String token, int requestCode) {
        // This call is sent whether or not the code already has a live request, and no progress is
        // shown.
        Subscription subscription = service.getApi().getUpdatedQnAData(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, token));
        subscriptionArray.put(requestCode, subscription);
    }


    // returns true when no active subscription exists for the request code
    @Override
    public boolean isUnSubscribe(int requestCode) {
        if (null == subscriptionArray) {
            return true;
        } else {
            Subscription subscription = subscriptionArray.get(requestCode);
            // Logs the code and the stored object, which is null when there is none, on every
            // check.
            Utils.printLog("PRESENTER_CALL", " isUnSubscribed(int requestCode) :  " + requestCode + " subscription object " + subscription);
            // && binds before ?:, so this reads as (present and live) ? false : true. For example,
            // null gives true, a live call gives false and a finished one gives true.
            return subscription != null && !subscription.isUnsubscribed() ? false : true;
        }
    }

    @Override
    public void unSubscribe() {
        if (null == subscriptionArray) {
            return;
        }
        // size() is read on each pass, but unsubscribing does not remove entries, so the size
        // stays the same until clear().
        for (int i = 0; i < subscriptionArray.size(); i++) {
            int key = subscriptionArray.keyAt(i);
            Subscription subscription = subscriptionArray.get(key);
            if (null != subscription && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptionArray.clear();
    }
}
