package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.AskQuestionPresenter;

import rx.Subscription;

/**
 * Presenter for asking, posting and deleting questions; each method starts progress only.
 */
public class AskQuestionPresenterImpl implements AskQuestionPresenter {

    private ResponseListener mListener;
    private Subscription askQuestionSubscription;

    public AskQuestionPresenterImpl(ResponseListener listener) {
        this.mListener = listener;
    }

    @Override
    public void askQuestion(String params,final int requestCode) {
        mListener.startProgress();

    }

    @Override
    public void postQuestion(String params,final int requestCode) {
        mListener.startProgress();

    }

    @Override
    public void deleteQuestion(String query, final int requestCode) {
        mListener.startProgress();
    }

    @Override
    public void unsubscribe() {
        // Null-safe through isUnSubscribe, so calling it before any request does nothing.
        if (!isUnSubscribe())
            askQuestionSubscription.unsubscribe();
    }

    @Override
    public boolean isUnSubscribe() {
        return (askQuestionSubscription == null || askQuestionSubscription.isUnsubscribed());
    }
}
