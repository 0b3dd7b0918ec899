/*
 * Loads college course listings, course and department filters, department lists, course views and
 * brochures through the injected TokenService's API. Each method may start the listener's progress
 * indicator, then subscribes a ResponseObserver on a pipeline that makes the call on a new thread,
 * observes on a computation thread, retries through RetryWithDelay and unsubscribes on a new
 * thread. All methods write the same subscription field, so unSubscribe cancels only the latest
 * request. The methods differ in how they guard against a null listener and in which
 * ResponseObserver constructor they use.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.CollegePresenterNew;
import org.brinotra.mobile.services.TokenService;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class CollegePresenterImpl implements CollegePresenterNew {
    private ResponseListener listener;
    private Subscription subscription;
    private TokenService service;

    public CollegePresenterImpl(ResponseListener listener, TokenService service) {
        this.listener = listener;
        this.service = service;
    }

    @Override
    public void getCollegeCourseList(String url, int requestCode) {
        // There is no null check, so this method needs a non-null listener; the observer gets the
        // three-argument form without the repeated request code.
        listener.startProgress();
        subscription = service.getApi().getCollegeCourseListing(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode, url));

    }

    @Override
    public void getCourseListFilter(String url, int requestCode, boolean pWithProgress) {
        // Progress needs both a listener and pWithProgress, but the request below is sent even
        // when the listener is null.
        if (listener != null && pWithProgress)
            listener.startProgress();

        subscription = service.getApi().getCollegeCourseFilters(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode, url));
    }

    @Override
    public void getCollegeDepartmentList(String url, int requestCode, boolean pWithProgress) {
        if (listener != null && pWithProgress)
            listener.startProgress();

        // From here on, the observer also receives requestCode as a fourth argument.
        subscription = service.getApi().getCollegeDepartmentList(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode, url, requestCode));

    }

    @Override
    public void getCollegeDepartmentFilterList(String url, int requestCode, boolean pWithProgress) {
        // With a null listener this method does nothing at all: no progress, no request, and the
        // previous subscription stays in place.
        if (listener != null) {
            if (pWithProgress)
                listener.startProgress();
            subscription = service.getApi().getCollegeDepartmentFilters(url)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(Schedulers.computation())
                    .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                    .unsubscribeOn(Schedulers.newThread())
                    .subscribe(new ResponseObserver(listener, requestCode, url, requestCode));
        }
    }

    @Override
    public void getCourseView(String url, int requestCode, boolean pWithProgress) {
        if (listener != null) {
            listener.startProgress();
        }

        // ResponseObserver's callbacks for this call run on a computation thread.
        subscription = service.getApi().getCourseView(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode, url, requestCode));
    }

    @Override
    public void downloadBrochure(String url, int requestCode) {
        if (listener != null) {
            listener.startProgress();
        }
        subscription = service.getApi().getCollegeBrochure(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode, url, requestCode));
    }

    @Override
    public void unSubscribe() {
        // Calling this before any request, or after a cancellation, does nothing, because
        // isUnSubscribe returns true for a null or finished subscription.
        if (!isUnSubscribe()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        return subscription == null || subscription.isUnsubscribed();
    }
}
