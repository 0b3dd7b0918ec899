/*
 * Adapts an RxJava Observer to a DbQueryListener, passing each emitted value to onDbQueryCompleted
 * and any error to onDbQueryError; with a null listener, values are only logged and errors are
 * dropped.
 */
package org.brinotra.mobile.helper;

import android.util.Log;

import org.brinotra.mobile.listeners.DbQueryListener;

import rx.Observer;

public class ObserverImpl<T> implements Observer<T> {

    private static final String TAG = "ObserverImpl";

    private DbQueryListener mListener;

    public ObserverImpl(DbQueryListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Completion is ignored, so the listener hears only about values and errors.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

        if (mListener != null) {
            mListener.onDbQueryError(e);
        }
    }

    @Override
    public void onNext(T t) {

        Log.e(TAG, "onNext : " + t);
        Log.e(TAG, "mListener : " + mListener);

        if (mListener != null) {
            mListener.onDbQueryCompleted(t);
        }
    }
}
