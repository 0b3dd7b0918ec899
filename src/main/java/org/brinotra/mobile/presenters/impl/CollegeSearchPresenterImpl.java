/*
 * Runs college searches and suggestion lookups through a TokenService that the constructor builds
 * from stored tokens. getCollegeBySearch and getUniversalCollegeBySearch make the same
 * searchColleges call and differ only in which id tags the ResponseObserver; getSuggestedCollege
 * calls getSuggestedColleges without showing progress. Every method overwrites the shared
 * subscription, so unSubscribe cancels only the latest lookup.
 */
package org.brinotra.mobile.presenters.impl;

import android.content.Context;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.CollegeSearchPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class CollegeSearchPresenterImpl implements CollegeSearchPresenter {
    private ResponseListener listener;
    private Subscription subscription;
    private TokenService service;

    public CollegeSearchPresenterImpl(ResponseListener listener) {
        this.listener = listener;
        // Callers pass no TokenService. A listener that is not a Context relies on the
        // PreferenceUtils instance that the app has already made.
        service = new TokenService(PreferenceUtils.getInstance(
                listener instanceof Context ? (Context) listener : null).getTokens());
    }

    @Override
    public void getCollegeBySearch(String url, int requestCode, int popularId) {
        // A null listener throws here before any request is made; the ResponseObserver below is
        // tagged with popularId, not requestCode, so the listener sees the response under
        // popularId.
        listener.startProgress();
        // Callers pass the search text, the domain and then the request code.
        subscription = service.getApi().searchColleges(url, requestCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, popularId, url));
    }

    @Override
    public void getSuggestedCollege(String query, int requestCode) {
        // Suggestions show no progress indicator; the observer is tagged with requestCode and the
        // query text.
        subscription = service.getApi().getSuggestedColleges(query)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode, query));
    }

    @Override
    public void getUniversalCollegeBySearch(String url, int requestCode, int id) {
        // The observer below is tagged with id, so the response reaches the listener under that
        // value while searchColleges still receives requestCode.
        listener.startProgress();
        // Same order as getCollegeBySearch: text, domain, request code.
        subscription = service.getApi().searchColleges(url, requestCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, id, url));
    }

    @Override
    public void unSubscribe() {
        // isUnSubscribe covers the null case, so this does nothing before the first search.
        if (!isUnSubscribe()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        return subscription == null || subscription.isUnsubscribed();
    }
}
