/*
 * Runs search-related requests through the supplied TokenService: autocomplete, compare search,
 * related and autoselected courses, and a search-report insert. Each call subscribes on a new
 * thread, delivers to a ResponseObserver on the computation scheduler and retries under
 * RetryWithDelay without a separate retry scheduler. No method here calls startProgress on the
 * listener. Every call overwrites the one subscription field, so unSubscribe cancels only the
 * latest request.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.AppSearchPresenter;
import org.brinotra.mobile.services.TokenService;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class AppSearchPresenterImpl implements AppSearchPresenter {

    private ResponseListener mListener;
    private Subscription subscription;
    private TokenService mService;

    public AppSearchPresenterImpl(ResponseListener listener,TokenService service) {
        this.mService = service;
        this.mListener = listener;
        this.mService = service;
    }

    @Override
    public void getSearchContent(String query, String contentName, int stage, int requestCode) {
        // The raw query string is passed to the observer along with the request code, as in the
        // compare search.
        subscription = mService.getApi().getAutocompleteSearch(query,contentName,stage)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, query));
    }

    @Override
    public void getCompareSearchContent(String query, String contentName, int stage, int requestCode) {
        subscription = mService.getApi().getCompareSearch(query, contentName, stage)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, query));
    }

    @Override
    public void getRelatedCourses(int courseId, int requestCode) {
        // The numeric id is turned into a string for the observer, so courseId 12 is passed as
        // "12".
        subscription = mService.getApi().getRelatedCourses(courseId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, "" + courseId));
    }

    @Override
    public void getAutoselectedCourses(int courseId, int stageId, int requestCode) {
        // Both ids are joined with a hyphen for the observer; courseId 12 and stageId 3 give
        // "12-3".
        subscription = mService.getApi().getAutoselectedCourses(courseId, stageId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode,courseId+"-"+stageId));
    }

    @Override
    public void insertSearchReportData(String query, int requestCode) {
        // Unlike the other methods, this passes the observer an array of the query and the request
        // code rather than a single string.
        Object values[] = {query, requestCode};
        subscription = mService.getApi().insertSearchReportData(query)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, values));
    }

    @Override
    public void unSubscribe() {
        // This is a no-op before any request, since isUnSubscribe treats a null field as
        // unsubscribed.
        if (!isUnSubscribe())
            subscription.unsubscribe();
    }

    @Override
    public boolean isUnSubscribe() {
        return (subscription == null || subscription.isUnsubscribed());
    }
}
