/*
 * Requests one page of video items by page number and page size through the TokenService API and
 * delivers the result on a computation thread to a ResponseObserver. The latest request lives in
 * one subscription field, which unSubscribe cancels and isUnSubscribe reports on.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.EngUGYoutubeVideoPresenter;
import org.brinotra.mobile.services.TokenService;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class EngUGYoutubeVideoPresenterImpl implements EngUGYoutubeVideoPresenter {

    private Subscription subscription;
    private ResponseListener mListener;
    private TokenService service;

    public EngUGYoutubeVideoPresenterImpl(ResponseListener listener, TokenService service) {
        mListener = listener;
        this.service = service;
    }

    @Override
    public void getYoutubeVideoList(int pageCount,int limit, int requestCode, boolean showProgress) {
        if (showProgress) {
            mListener.startProgress();
        }
        // pageCount and limit go straight into the API call. The cast to Object[] makes the whole
        // extra-argument array null, so ResponseObserver gets a null array rather than an array
        // holding one null.
        subscription = service.getApi().getYoutubeVideoList(pageCount,limit)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2))
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, (Object[]) null));
    }

    /*
     * un-subscribe presenter request
     * */
    @Override
    public void unSubscribe() {
        if (!isUnSubscribe()){
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        return  subscription == null || subscription.isUnsubscribed();
    }
}
