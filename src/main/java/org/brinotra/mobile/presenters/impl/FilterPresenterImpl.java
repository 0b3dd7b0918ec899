package org.brinotra.mobile.presenters.impl;

import android.content.Context;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.FilterPresenter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Filter presenter for the course list.
 */
public class FilterPresenterImpl implements FilterPresenter {

    private Subscription subscription;
    private ResponseListener baseListener;
    private TokenService service;

    public FilterPresenterImpl(ResponseListener listener) {
        this.baseListener = listener;
        // Callers pass no TokenService. A listener that is not a Context relies on the
        // PreferenceUtils instance that the app has already made.
        service = new TokenService(PreferenceUtils.getInstance(
                listener instanceof Context ? (Context) listener : null).getTokens());
    }

    @Override
    public void getCourseFilter(String url, String filterKey) {
        // Requires a non-null listener. The second argument is not sent, and the answer comes back
        // with request code 1.
        baseListener.startProgress();
        subscription = service.getApi().getCourseListFilters(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(baseListener, 1, url));
    }

    @Override
    public boolean isUnSubscribe() {
        return subscription == null || subscription.isUnsubscribed();
    }

    @Override
    public void unSubscribe() {
        if (!isUnSubscribe()) {
            subscription.unsubscribe();
            // Logs only when a live subscription was actually cancelled.
            Utils.printLog("CollegeListFilter", "unSubscribe");
        }
    }

}
