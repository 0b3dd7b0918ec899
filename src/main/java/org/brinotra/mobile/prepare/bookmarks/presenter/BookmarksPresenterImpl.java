/*
 * Runs bookmark API calls through RxJava for a ResponseListener. Before each request it tells the
 * listener to show progress, and the result reaches the listener through a ResponseObserver tagged
 * with the caller's request code. Both requests share one subscription field, so the status check
 * and cancel apply only to the most recent call.
 */
package org.brinotra.mobile.prepare.bookmarks.presenter;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.prepare.services.LearnApiTokenService;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class BookmarksPresenterImpl implements BookmarksPresenter {

    private LearnApiTokenService mService;
    private ResponseListener mListener;
    /**
     * Holds only the latest request; each new call overwrites it without cancelling the previous
     * one.
     */
    private Subscription subscription;

    public BookmarksPresenterImpl(ResponseListener listener, LearnApiTokenService service) {
        this.mListener = listener;
        this.mService = service;
    }

    @Override
    public void getBookmarks(String token, int requestCodeLearnStudyEntityBookmarks, int parentExamId, int productGroupId) {
        mListener.startProgress();
        // The call runs on a fresh thread and results are delivered on the computation scheduler,
        // not the UI thread; failures pass through RetryWithDelay before reaching the observer.
        subscription = mService.getApi().getBookmarksData(token,
                "YOUR_LEARN_CLIENT_ID", parentExamId, productGroupId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCodeLearnStudyEntityBookmarks,
                        requestCodeLearnStudyEntityBookmarks, 112));
    }

    @Override
    public void postBookmark(String token, int requestCodePrepareStudyEntityBookmark, String request) {
        mListener.startProgress();
        subscription = mService.getApi().postBookmark(token,
                "YOUR_LEARN_CLIENT_ID", request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCodePrepareStudyEntityBookmark,
                        requestCodePrepareStudyEntityBookmark, 112));
    }

    @Override
    public boolean isUnSubscribe() {
        // True when no request has started yet or the latest subscription is already unsubscribed.
        return subscription == null || subscription.isUnsubscribed();
    }

    @Override
    public void unSubscribe() {
        // Checking for null and for an already-unsubscribed subscription makes repeated calls do
        // nothing.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            Utils.printLog("Feed presenter impl", "unSubscribe");
        }
    }
}
