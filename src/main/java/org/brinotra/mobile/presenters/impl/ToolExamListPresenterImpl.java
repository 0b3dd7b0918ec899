package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.ToolExamListPresenter;

import rx.Subscription;

public class ToolExamListPresenterImpl implements ToolExamListPresenter {

    private ResponseListener listener;
    private Subscription subscription;

    /**
     * Only shows progress; no request is made here, so nothing stops the progress indicator.
     */
    @Override
    public void getToolExamList(String params, int requestCode) {
        // There is no constructor setting the listener, so this call throws NullPointerException
        // unless the field is set some other way.
        listener.startProgress();
    }

    @Override
    public void getCProduct(String params, int requestCode) {
        listener.startProgress();
    }

    @Override
    public boolean isUnSubscribe() {
        // Nothing in this class assigns the subscription, so this stays true unless a subclass or
        // reflection sets it.
        return subscription == null || subscription.isUnsubscribed();
    }

    @Override
    public void unSubscribe() {
        if (!isUnSubscribe()) {
            subscription.unsubscribe();
        }
    }
}
