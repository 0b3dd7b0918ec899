/*
 * Sends each feed request through the service's API and hands the response to a ResponseObserver
 * built around the shared listener. Every call except postFeedTime first calls the listener's
 * startProgress. Each then builds the same RxJava chain: subscribe on a new thread, observe on the
 * computation scheduler, retry through RetryWithDelay, and unsubscribe on a new thread. All calls
 * write into one subscription field, so a later call replaces the earlier handle. As a result,
 * unSubscribe and isUnSubscribe only ever act on the most recent request.
 */
package org.brinotra.mobile.prepare.conceptfeed.presenter;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.prepare.services.LearnApiTokenService;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class FeedPresenterImpl implements FeedPresenter {
    private static final String API_KEY = "YOUR_API_KEY";

    private ResponseListener mListener;
    /**
     * Handle to the latest request only; null until the first request is made.
     */
    private Subscription subscription;
    private LearnApiTokenService mService;

    public FeedPresenterImpl(ResponseListener listener, LearnApiTokenService service){
        this.mListener = listener;
        this.mService = service;
    }


    @Override
    public void getFeed(String token, int to, int feedType, int chapterExamId, int pageNumber, int pageSize, long packageName) {
        mListener.startProgress();
        // The to value is passed twice to ResponseObserver, and each method passes its own fixed
        // integer, from 112 here to 118 in postFeedback. Because of observeOn, the observer's
        // callbacks run on a computation thread, not on the thread that called this method.
        subscription = mService.getApi()
                .getFeedData(token, API_KEY, feedType, chapterExamId, pageNumber, pageSize, packageName)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,to,to, Integer.valueOf(112)));
    }

    /**
     * Same chain as the paged overload, but only the token, key and packageName string reach
     * getFeedData.
     */
    @Override
    public void getFeed(String token, int to, String packageName) {
        mListener.startProgress();
        subscription = mService.getApi()
                .getFeedData(token, API_KEY, packageName)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,to,to, Integer.valueOf(113)));
    }

    @Override
    public void postFeed(String token, int to, int feedType, int chapterExamId, int pageNumber, int pageSize, String body) {
        mListener.startProgress();
        subscription = mService.getApi()
                .postFeed(token, API_KEY, feedType, chapterExamId, pageNumber, pageSize, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,to,to, Integer.valueOf(114)));
    }

    @Override
    public void postBookmark(String token, int to, String body) {
        mListener.startProgress();
        subscription = mService.getApi()
                .postBookmark(token, API_KEY, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,to,to, Integer.valueOf(115)));
    }

    /**
     * No startProgress call here, so this request runs without the listener being told that work
     * has begun.
     */
    @Override
    public void postFeedTime(String token, int to, String body) {
        subscription = mService.getApi()
                .postFeedTime(token, API_KEY, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,to,to, Integer.valueOf(116)));
    }

    @Override
    public void postChapterDoneOrRevise(String token, int to, String body) {
        mListener.startProgress();
        subscription = mService.getApi()
                .postChapterDoneOrRevise(token, API_KEY, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,to,to, Integer.valueOf(117)));
    }

    @Override
    public void postFeedback(String token, int to, String body) {
        mListener.startProgress();
        subscription = mService.getApi()
                .postSubmitFeedback(token, API_KEY, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener,to,to, Integer.valueOf(118)));
    }

    /**
     * Reports true both before any request has been made and after the latest one was cancelled or
     * finished.
     */
    @Override
    public boolean isUnSubscribe() {
        return subscription == null || subscription.isUnsubscribed();
    }

    @Override
    public void unSubscribe() {
        // The guard leaves a null handle, or one already unsubscribed, untouched and writes no log
        // line.
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
            Utils.printLog("Feed presenter impl", "unSubscribe");
        }
    }
}
