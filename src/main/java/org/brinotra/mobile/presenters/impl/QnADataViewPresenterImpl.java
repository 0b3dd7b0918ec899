package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.QnADataViewPresenter;

import rx.Subscription;

/**
 * Presenter for answer comments and answers; progress starts only when showProgress is true.
 */
public class QnADataViewPresenterImpl implements QnADataViewPresenter {

    private ResponseListener mListener;
    private Subscription subscription;

    public QnADataViewPresenterImpl(ResponseListener listener) {
        this.mListener = listener;
    }

    @Override
    public void getAnswerComments(String token, boolean showProgress, int requestCode) {
        // Unlike other presenters, the listener is not null-checked here, so a null listener with
        // showProgress true throws.
        if (showProgress) {
            mListener.startProgress();
        }
    }

    @Override
    public void postComments(String token, boolean showProgress) {
        if (showProgress) {
            mListener.startProgress();
        }
    }

    @Override
    public void postAnswer(String token, boolean showProgress, int requestCode) {
        if (showProgress) {
            mListener.startProgress();
        }
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        // A null subscription counts as unsubscribed, so unSubscribe skips it.
        return subscription != null ? subscription.isUnsubscribed() : true;
    }
}
