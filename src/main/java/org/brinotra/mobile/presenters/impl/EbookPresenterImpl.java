/*
 * Starts ebook network calls through the TokenService API and hands each result to a
 * ResponseObserver built with the listener, the request code and the url. Every request method
 * follows the same path: it may start progress on the listener, builds the API observable,
 * subscribes on a new thread, observes on the computation scheduler, retries through
 * RetryWithDelay, then subscribes. Only the most recent request is held in the shared subscription
 * field, so unSubscribe and isUnSubscribe act on that one call alone. An earlier call that is
 * still running can no longer be reached from here.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.EbookPresenter;
import org.brinotra.mobile.services.TokenService;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class EbookPresenterImpl implements EbookPresenter {

    /**
     * Holds only the latest request. Each request method overwrites it, and it stays null until
     * the first request is made.
     */
    private Subscription subscription;
    private ResponseListener mListener;
    private TokenService service;

    public EbookPresenterImpl(ResponseListener listener, TokenService service) {
        mListener = listener;
        this.service = service;
    }

    @Override
    public void getEbookDetail(String url, int requestCode, boolean showProgress) {
        if (showProgress) {
            mListener.startProgress();
        }
        // ResponseObserver receives results on a computation thread, not on the caller's thread,
        // so listener callbacks must not assume they run where the request started. The request
        // code and the url go to the observer together with the listener.
        subscription = service.getApi().getEbookDetail(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, url));
    }

    @Override
    public void getEBookList(String url, int requestCode, boolean showProgress) {
        if (showProgress) {
            mListener.startProgress();
        }
        subscription = service.getApi().getEbookList(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, url));
    }

    @Override
    public void getReviewOption(String url, int requestCode, boolean showProgress) {
        if (showProgress) {
            mListener.startProgress();
        }
        subscription = service.getApi().getEbookReviewOptions(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, url));
    }

    @Override
    public void submitOptions(String url, int requestCode, boolean showProgress) {
        if (showProgress) {
            mListener.startProgress();
        }
        subscription = service.getApi().submitReviewFlags(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, url));
    }

    @Override
    public void submitReview(String url, int requestCode, boolean showProgress) {
        if (showProgress) {
            mListener.startProgress();
        }
        subscription = service.getApi().submitEbookReview(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, url));
    }

    @Override
    public void postPdfUpdateCount(String url, int requestCode) {
        // Unlike the other requests, this one never calls startProgress, so no progress indicator
        // is shown for the download count update.
        subscription = service.getApi().updatePdfDownload(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, url));
    }

    // un-subscribe presenter request
    @Override
    public void unSubscribe() {
        // isUnSubscribe covers the null case, so calling this before any request, or calling it
        // twice, does nothing.
        if (!isUnSubscribe()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        return subscription == null || subscription.isUnsubscribed();
    }

}
