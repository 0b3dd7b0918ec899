/*
 * Sends companion-product requests through the TokenService given to the constructor: webinar data
 * and listings, questions, products, feedback, dashboard items, coupons, address and location
 * updates, and webinar chat comments. Most methods start progress when a listener exists, some
 * only behind an extra flag, and postComment never does. Each then subscribes on a new thread,
 * retries under RetryWithDelay and hands the result to a ResponseObserver tagged with a request
 * code. Delivery runs on the computation scheduler except in updateLocation, which delivers on the
 * Android main thread. All methods write the single subscription field, so unSubscribe reaches
 * only the latest request.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ResponseObserver;
import org.brinotra.mobile.network.RetryWithDelay;
import org.brinotra.mobile.presenters.BtechProductPresenter;
import org.brinotra.mobile.services.TokenService;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BtechProductPresenterImpl implements BtechProductPresenter {

    /**
     * Every request method overwrites this, so it refers to the most recent call only.
     */
    private Subscription subscription;
    private TokenService tokenService;
    private ResponseListener mListener;

    public BtechProductPresenterImpl(TokenService service,ResponseListener listener) {
        this.tokenService = service;
        this.mListener = listener;
    }

    @Override
    public void btechWebinarData(String data, int pageIndex) {
        // Only the listener is checked here; pageIndex serves both as the request code and as a
        // trailing observer argument, so page 2 arrives as request code 2.
        if (mListener != null)
            mListener.startProgress();
        // The second argument is the request code.
        subscription = tokenService.getApi().getCompanionView(data)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, pageIndex, data, pageIndex));
    }

    @Override
    public void xpressAskQuestion(final String data, final int requestCode) {
        if (mListener != null)
            mListener.startProgress();
        // The question body is both the API argument and the observer's extra value.
        subscription = tokenService.getApi().postXpressQuestion(data)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, data));
    }

    @Override
    public void getProducts(String productsJson, final int requestCode) {
        if(mListener != null) {
            mListener.startProgress();
        }
        // The products, feedback, dashboard, coupon and address calls all follow this pattern:
        // progress if a listener exists, then the request with its JSON passed on to the observer.
        subscription = tokenService.getApi().companionProducts(productsJson).subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, productsJson));
    }

    @Override
    public void getProductFeedback(String productfeedbackJson, final int requestCode) {
        if(mListener != null) {
            mListener.startProgress();
        }
        subscription = tokenService.getApi().getProductFeedback(productfeedbackJson).subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode,productfeedbackJson));
    }

    @Override
    public void getDashboardItems(String itemsJson, final int requestCode) {
        if(mListener != null) {
            mListener.startProgress();
        }
        subscription = tokenService.getApi().companionDashboard(itemsJson).subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, itemsJson));

    }

    @Override
    public void applyCoupon(String couponCode,String applyCouponJson , final int requestCode) {
        if(mListener != null) {
            mListener.startProgress();
        }
        // The coupon code goes to the API apart from the JSON body, but only the JSON reaches the
        // observer.
        subscription = tokenService.getApi().applyCoupon(couponCode,applyCouponJson).subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, applyCouponJson));

    }

    @Override
    public void getWebinarData(String query, final int requestCode, int pageIndex, boolean isUpdateCurrentList) {
        // Progress is skipped when isUpdateCurrentList is false, but the request still runs.
        if(mListener != null && isUpdateCurrentList) {
            mListener.startProgress();
        }
        // The page index is an API parameter only; the observer receives just the query.
        subscription = tokenService.getApi().getWebinarListing(query,pageIndex).subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, query));

    }

    @Override
    public void updateUserAddress(String addressJson, final int requestCode) {
        if(mListener != null) {
            mListener.startProgress();
        }
        subscription = tokenService.getApi().updateAddress(addressJson).subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1,2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, addressJson));
    }

    @Override
    public void updateLocation(String listing,final int requestCode, boolean isVisible) {
        // isVisible gates progress the same way the list flag does in getWebinarData.
        if(mListener != null && isVisible) {
            mListener.startProgress();
        }

        // This delivers on the Android main thread, unlike the computation-scheduler delivery of
        // the other methods in this class.
        subscription = tokenService.getApi().updateCounsellingLocation(listing)
                .subscribeOn(Schedulers.newThread()) .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, listing));

    }

    @Override
    public void unSubscribe() {
        // isUnSubscribe covers a null field, so this does nothing before the first request.
        if (!isUnSubscribe())
            subscription.unsubscribe();
    }

    @Override
    public boolean isUnSubscribe() {
        // True before any request or once the latest one is unsubscribed.
        return (subscription == null || subscription.isUnsubscribed());
    }

    @Override
    public void postComment(String comment, final int requestCode) {
        // There is no progress call or listener null check here, and requestCode is passed to the
        // observer twice, as the request code and as the trailing value.
        subscription = tokenService.getApi().postWebinarChat(comment)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .retryWhen(new RetryWithDelay(1, 2), Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .subscribe(new ResponseObserver(mListener, requestCode, comment, requestCode));
    }

}
