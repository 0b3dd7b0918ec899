/*
 * Fetches the FAQs for a course through the service's API and hands the result to a
 * ResponseObserver built from the listener and list type. One Subscription field ties the methods
 * together: getFaqData stores it, unSubscribe cancels it, and isUnSubscribe reports on it. A null
 * field, meaning no fetch has started, counts as unsubscribed.
 */
package org.brinotra.mobile.premium.faq.presenter;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.services.PremiumTokenService;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class FaqPresenterImpl implements FaqPresenter {
    private Subscription subscription;
    private final String TAG="FaqListData";
    private ResponseListener listener;
    private PremiumTokenService service;
    public FaqPresenterImpl(ResponseListener listener, PremiumTokenService service) {
        this.listener = listener;
        this.service = service;
    }

    @Override
    public void getFaqData(boolean isFreeUser, String courseId, int listType) {

        // The request runs on a new thread and delivers its result on the computation scheduler.
        // Errors go through RetryWithDelay(1,2) before they reach the observer.
        subscription=service.getApi().getFaqs(courseId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(listener,listType));
    }

    @Override
    public void unSubscribe() {
        // The null check covers calls made before any fetch, and the isUnsubscribed check limits
        // the log line to real cancellations.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            Utils.printLog(TAG, "unSubscribe");
        }
    }

    @Override
    public boolean isUnSubscribe() {
        return subscription == null || subscription.isUnsubscribed();
    }
}
