/*
 * Fetches article voice data in the background and passes the response to a ResponseListener
 * through a ResponseObserver that carries the caller's request code. getArticleVoice starts the
 * request and stores its Subscription. unSubscribe and isUnSubscribe both read that same field, so
 * they act on the latest request only.
 */
package org.brinotra.mobile.premium.home.dashboard.presenter;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class ArticleVoicePresenterImpl implements ArticleVoicePresenter {

    private final String TAG = "Article Voice";

    /**
     * Null until the first request. Each new request overwrites it without cancelling the previous
     * one.
     */
    private Subscription subscription;
    private ResponseListener listener;
    private PremiumTokenService service;

    public ArticleVoicePresenterImpl(ResponseListener listener,PremiumTokenService service) {
        this.listener = listener;
        this.service = service;
    }

    @Override
    public void getArticleVoice(boolean showProgess, int requestCode, int pageNumber, String token) {
        // startProgress runs synchronously on the caller's thread, before any network work begins.
        if (showProgess) {
            listener.startProgress();
        }

        // The request is subscribed on a fresh thread, and ResponseObserver callbacks arrive on
        // the computation pool rather than the caller's thread. An error reaches the observer only
        // after RetryWithDelay stops resubscribing.
        subscription = service.getApi().getArticleVoice()
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener, requestCode));
    }

    @Override
    public void unSubscribe() {
        // The guard makes a call before any request, or a second call, a no-op, so the log line
        // appears only for a real cancellation.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            Utils.printLog(TAG, "unSubscribe");
        }
    }

    @Override
    public boolean isUnSubscribe() {
        return (subscription == null || subscription.isUnsubscribed());
    }
}
