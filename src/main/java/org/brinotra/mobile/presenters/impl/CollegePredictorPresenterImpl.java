/*
 * Issues the college predictor's product, form, field option, degree and combo product requests
 * through the injected TokenService's API, starting the listener's progress indicator before each
 * one. Every method follows one pattern: make the call on a new thread, retry failures through
 * RetryWithDelay on a new thread, unsubscribe on a new thread, and deliver to a ResponseObserver
 * built with the request code. All of them share mSubscription, so only the most recent request
 * can be cancelled through unSubscribe. Results arrive on a computation thread, except in
 * getComboProducts, which delivers on the Android main thread.
 */
package org.brinotra.mobile.presenters.impl;

import java.util.Map;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.CollegePredictorPresenter;
import org.brinotra.mobile.services.TokenService;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollegePredictorPresenterImpl implements CollegePredictorPresenter {
    /**
     * Every request method overwrites this field; isUnSubscribe treats null as nothing to cancel.
     */
    private Subscription mSubscription;
    private ResponseListener mListener;
    private TokenService mService;

    public CollegePredictorPresenterImpl(ResponseListener listener, TokenService service) {
        mListener = listener;
        mService = service;
    }

    @Override
    public void getProductList(int requestCode, int stream, int userType, String streamType, String courseType, String userTypeParam) {
        // Unlike getComboProducts, this is not null-checked, so the listener must be non-null for
        // this method and the next four.
        mListener.startProgress();
        // The observer receives streamType where the other methods pass a URL, and it receives
        // requestCode a second time as its fourth argument.
        mSubscription = mService.getApi().getProductList(stream, userType, streamType, courseType, userTypeParam)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, streamType, requestCode));
    }

    @Override
    public void getPredictorForm(int requestCode, String url) {
        mListener.startProgress();
        mSubscription = mService.getApi().getCollegePredictorForm(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, url, requestCode));
    }

    @Override
    public void submitForm(int requestCode, String url) {
        mListener.startProgress();
        mSubscription = mService.getApi().submitCollegePredictorForm(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, url, requestCode));
    }

    @Override
    public void getFieldOptionDescription(int requestCode, int form_id, int field_id, int step_id, int product_id, String api_url, String params, String pParams) {
        mListener.startProgress();
        mSubscription = mService.getApi().getFieldOptionDesc(form_id, field_id, step_id, product_id, api_url, params, pParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, api_url, requestCode));
    }

    @Override
    public void getDegrees(int requestCode, Map<String, Object> jsonMap) {
        mListener.startProgress();
        // The jsonMap sent to getDegrees is also handed to the observer, along with requestCode
        // twice.
        mSubscription = mService.getApi().getDegrees(jsonMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, jsonMap, requestCode));
    }

    @Override
    public void getComboProducts(Map<String, Object> jsonMap, int requestCode) {
        if (mListener != null) {
            mListener.startProgress();
        }
        // This is the only call in the class that observes on AndroidSchedulers.mainThread(), so
        // ResponseObserver runs on the UI thread here; it also uses the three-argument observer
        // without the repeated request code.
        mSubscription = mService.getApi().getComboProduct(jsonMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, jsonMap));
    }

    @Override
    public void unSubscribe() {
        // isUnSubscribe handles the null case, so calling this before any request, or twice in a
        // row, does nothing.
        if (!isUnSubscribe()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        return mSubscription == null || mSubscription.isUnsubscribed();
    }
}
