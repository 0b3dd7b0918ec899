/*
 * Holds a listener for a college exam list request. getCollegeExamList calls startProgress when
 * showProgress is true, and unSubscribe and isUnSubscribe follow the null-checked subscription
 * pattern of the other presenters.
 */
package org.brinotra.mobile.presenters.impl;

import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.ExamListOldPresenter;

import rx.Subscription;

public class ExamListPresenterOldImpl implements ExamListOldPresenter {

    private Subscription subscription;
    private ResponseListener mListener;

    /**
     * The listener must be non-null if getCollegeExamList is called with showProgress true.
     */
    public ExamListPresenterOldImpl(ResponseListener listener) {
        this.mListener = listener;
    }

    @Override
    public void getCollegeExamList(boolean showProgress, String url, int requestCode) {
        if (showProgress){
            mListener.startProgress();
        }
    }

    @Override
    public void unSubscribe() {
        if (!isUnSubscribe()){
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnSubscribe() {
        return subscription == null || subscription.isUnsubscribed();
    }
}
