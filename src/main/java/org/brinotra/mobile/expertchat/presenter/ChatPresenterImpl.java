/*
 * Sends expert-chat and payment requests through the API obtained from TokenService and hands each
 * response to a ResponseObserver built around the shared ResponseListener. Each request method
 * follows the same steps: it tells the listener to start its progress indicator, builds an Rx
 * chain that retries through RetryWithDelay, and stores the resulting Subscription. Only the most
 * recent Subscription is kept, so unSubscribe cancels just the latest request.
 */
package org.brinotra.mobile.expertchat.presenter;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.services.TokenService;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class ChatPresenterImpl implements ChatPresenter {
    private TokenService mService;
    /**
     * Overwritten by every request method, so an earlier call that is still running is no longer
     * reachable from here and cannot be cancelled through unSubscribe.
     */
    private Subscription subscription;
    private ResponseListener mListener;

    public ChatPresenterImpl(TokenService service, ResponseListener listener) {
        mService = service;
        this.mListener = listener;
    }

    @Override
    public void createChatRoom(String expertId, int pageCode) {
        if (mListener != null) {
            mListener.startProgress();
        }
        // The call is subscribed on a new thread and its results are observed on the computation
        // scheduler, not the main thread. The observer receives the listener, the page code and
        // the request's own argument, here the expert id.
        subscription = mService.getApi().createChatRoom(expertId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, pageCode, expertId));
    }

    @Override
    public void chatHistory(String message, String expertid, int pageCode) {
        if (mListener != null) {
            mListener.startProgress();
        }
        // Same chain as createChatRoom; the message, not the expert id, is the value handed to the
        // observer.
        subscription = mService.getApi().chatHistory(message, expertid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, pageCode, message));
    }

    @Override
    public void checksumGenrator(String checkSum, int pageCode) {
        if (mListener != null) {
            mListener.startProgress();
        }
        subscription = mService.getApi().createChecksum(checkSum)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, pageCode, checkSum));
    }

    @Override
    public void updatePaymentStatus(String order_id, int pageCode) {
        if (mListener != null) {
            mListener.startProgress();
        }
        subscription = mService.getApi().updatePaymentStatus(order_id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, pageCode, order_id));
    }

    @Override
    public void getExperts(int pageCode) {
        if (mListener != null) {
            mListener.startProgress();
        }

        // No request argument exists here, so the page code is passed to the observer both as the
        // code and as the extra value.
        subscription = mService.getApi().getExperts()
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, pageCode, pageCode));
    }

    @Override
    public void unSubscribe() {
        // isUnSubscribe is true when no request was ever made, so this never dereferences a null
        // subscription.
        if (!isUnSubscribe()) {
            subscription.unsubscribe();
        }
    }


    public boolean isUnSubscribe() {
        return subscription == null || subscription.isUnsubscribed();
    }
}
