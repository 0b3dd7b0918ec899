/*
 * Presenter for college listings. getCollegeList starts the listener's progress indicator when
 * showProgress is true and issues no request itself; the subscription helpers treat a null
 * subscription as cancelled and log under the "Response" tag when they cancel one.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.CollegeListPresenter;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;

public class CollegeListPresenterImpl implements CollegeListPresenter {

    private final String TAG = "CollegeListPresenterImpl";
    private ResponseListener listener;
    private Subscription subscription;

    public CollegeListPresenterImpl(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void getCollegeList(String listUrl, boolean showProgress) {
        if (showProgress) {
            // The listener is not null-checked, so a null listener with showProgress true throws
            // here.
            listener.startProgress();
        }
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            Utils.printLog("Response", "unSubscribe");
        }
    }

    @Override
    public boolean isUnSubscribe() {
        return subscription != null ? subscription.isUnsubscribed() : true;
    }
}
