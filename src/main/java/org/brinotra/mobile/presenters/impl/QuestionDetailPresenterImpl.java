package org.brinotra.mobile.presenters.impl;

import android.util.SparseArray;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.QuestionDetailPresenter;
import org.brinotra.mobile.util.Utils;

import rx.Subscription;

/**
 * Subscriptions are keyed by request code, so several question requests can be tracked at once.
 */
public class QuestionDetailPresenterImpl implements QuestionDetailPresenter {
    private ResponseListener mListener;
    private SparseArray<Subscription> subscriptionArray;

    public QuestionDetailPresenterImpl(ResponseListener listener) {
        mListener = listener;
        subscriptionArray = new SparseArray<>();
    }

    @Override
    public void getQuestionDetail(String token, boolean showProgress, int requestCode) {
        // A null listener skips the progress call; showProgress lets background refreshes stay
        // silent.
        if (null != mListener) {
            if (showProgress) {
                mListener.startProgress();
            }
        }

    }

    @Override
    public void getSimilarQuestion(String token, boolean showProgress, int requestCode) {
        if (null != mListener) {
            if (showProgress) {
                mListener.startProgress();
            }

        }
    }

    @Override
    public void updateQuestion(String token, int requestCode) {
    }


    // returns true when no active subscription exists for the request code
    @Override
    public boolean isUnSubscribe(int requestCode) {
        if (null == subscriptionArray) {
            return true;
        } else {
            Subscription subscription = subscriptionArray.get(requestCode);
            // The log runs on every check and includes the stored subscription, which may be null.
            Utils.printLog("PRESENTER_CALL", " isUnSubscribed(int requestCode) :  " + requestCode + " subscription object " + subscription);
            // False only when a live subscription exists for this code; null or finished both give
            // true.
            return subscription != null && !subscription.isUnsubscribed() ? false : true;
        }
    }

    @Override
    public void unSubscribe() {
        if (null == subscriptionArray) {
            return;
        }
        // The size is re-read on each pass, but unsubscribing does not remove entries, so it stays
        // the same until clear.
        for (int i = 0; i < subscriptionArray.size(); i++) {
            int key = subscriptionArray.keyAt(i);
            Subscription subscription = subscriptionArray.get(key);
            if (null != subscription && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        // Cleared after the loop so no entry is removed while indexing through the array.
        subscriptionArray.clear();
    }
}
