/*
 * Requests an e-book list, sending book_type to the API as given and also reading it as JSON to
 * decide on progress. Only page_no 0 starts the listener's progress indicator, so later pages load
 * without it. The latest Subscription is kept for unSubscribe.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.EBookPresenter_old;
import org.brinotra.mobile.services.TokenService;
import org.json.JSONObject;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class EBookPresenterImpl_old implements EBookPresenter_old {
    private Subscription subscription;
    private ResponseListener mListener;
    private TokenService mService;
    /**
     * Kept between calls; it stays -1 until a parse reads a page_no.
     */
    private int pageNo = -1;

    public EBookPresenterImpl_old(TokenService service, ResponseListener listener) {
        mService = service;
        mListener = listener;
    }

    @Override
    public void getEBooks(String book_type, int requestId) {
        try {
            JSONObject jsonObject = new JSONObject(book_type);
            // Example: {"page_no":0} shows progress, {"page_no":3} does not, and JSON without
            // page_no gives -1; text that is not JSON throws and leaves the value from the
            // previous call.
            pageNo = jsonObject.optInt("page_no", -1);
        } catch (Exception e) {
        }

        if (pageNo == 0) {
            mListener.startProgress();
        }

        subscription = mService.getApi().getEBookList(book_type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestId, book_type));
    }

    @Override
    public void unSubscribe() {
        if (!isUnSubscribe()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        return subscription == null || subscription.isUnsubscribed();
    }
}
