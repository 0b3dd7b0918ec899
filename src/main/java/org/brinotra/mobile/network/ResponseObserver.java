/*
 * Bridges an Rx stream of Reader responses to a ResponseListener, tagging each response with the
 * request code and each error with the stored arguments. Completion and error are posted to the
 * main looper, while responses are delivered on whatever thread emits them. With a null listener
 * every event is ignored.
 */
package org.brinotra.mobile.network;

import android.os.Handler;
import android.os.Looper;

import java.io.Reader;

import org.brinotra.mobile.listeners.ResponseListener;

import rx.Observer;

public class ResponseObserver implements Observer<Reader> {

  private ResponseListener mListener;
  private int requestCode;
  private Object[] errorArgs;

  public ResponseObserver(ResponseListener listener, int requestCode, Object... args) {
    mListener = listener;
    this.requestCode = requestCode;
    errorArgs = args;
  }

  @Override
  public void onCompleted() {
    if (mListener != null) {
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override public void run() {
          mListener.stopProgress();
        }
      });
    }
  }

  @Override
  public void onError(final Throwable e) {
    if (mListener != null) {
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override
        public void run() {
          // The error is reported before the progress indicator is stopped.
          mListener.onError(e, errorArgs);
          mListener.stopProgress();
        }
      });
    }
  }

  @Override
  public void onNext(Reader response) {
    if (mListener != null) {
      mListener.onResponse(response, requestCode);
    }
  }

}
