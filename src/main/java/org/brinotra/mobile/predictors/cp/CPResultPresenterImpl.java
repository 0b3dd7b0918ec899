/*
 * Runs the predictor's network calls through the TokenService API as RxJava observables. Each
 * result goes to a ResponseObserver built from the listener, the request code and the original
 * request payload. Every call uses the same chain: subscribe on a new thread, observe on the
 * computation scheduler, retry through RetryWithDelay, and unsubscribe on a new thread. All
 * methods overwrite the one subscription field, so unSubscribe cancels only the most recently
 * started call, and isUnSubscribe reports on that call alone.
 */
package org.brinotra.mobile.predictors.cp;

import java.util.Map;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ProxyRetrofitQueryMap;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.BaseFilterPresenter;
import org.brinotra.mobile.services.TokenService;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class CPResultPresenterImpl implements CPResultPresenter, BaseFilterPresenter {

    /**
     * May be null; the startProgress calls are skipped in that case.
     */
    private ResponseListener mListener;
    private Subscription subscription;
    private TokenService service;

    public CPResultPresenterImpl(ResponseListener mListener, TokenService service) {
        this.mListener = mListener;
        this.service = service;
    }

    @Override
    public void getCPResult(String request, int requestId) {
        if (mListener != null) {
            mListener.startProgress();
        }
        // The observer's callbacks run on the computation scheduler, not on the Android main
        // thread.
        subscription = service.getApi().getCPResultData(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestId, request));
    }

    @Override
    public void getCutOffData(String request, int requestId) {
        // Unlike the other requests, this one starts no progress indicator before subscribing.
        subscription = service.getApi().getCutOffData(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestId, request));
    }

    @Override
    public void getCounsellingData(Map<String, Object> params, int requestCode) {
        if (mListener != null) {
            mListener.startProgress();
        }
        subscription = service.getApi().getCounsellings(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, params));
    }

    @Override
    public void getIntegratedPredictor(Map<String, Object> params, int requestCode) {
        if (mListener != null) {
            mListener.startProgress();
        }
        subscription = service.getApi().getComboProduct(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, params));
    }

    @Override
    public void getFilters(ProxyRetrofitQueryMap queryMap, int requestCode) {
        if (mListener != null){
            mListener.startProgress();
        }
        // Serves BaseFilterPresenter. The query map is passed to ResponseObserver as the request
        // payload.
        subscription = service.getApi().getMBACPCollegeFilter(queryMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, queryMap));
    }

    @Override
    public void unSubscribe() {
        // This is a no-op before any call or after cancelling, which also keeps it from calling
        // unsubscribe on a null field.
        if (!isUnSubscribe()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        // Returns true before the first request, because the field is still null.
        return subscription == null || subscription.isUnsubscribed();
    }
}
