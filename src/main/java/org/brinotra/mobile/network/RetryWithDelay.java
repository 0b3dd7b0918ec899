/*
 * Shaped for RxJava's retryWhen: each upstream error is logged and answered with a timer of the
 * given seconds, which resubscribes, until the allowed tries are used up; then the error is passed
 * on.
 */
package org.brinotra.mobile.network;

import java.util.concurrent.TimeUnit;

import org.brinotra.mobile.listeners.BaseListener;
import org.brinotra.mobile.util.Utils;

import rx.Observable;
import rx.functions.Func1;

public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {

  private final int MAX_TRIES;
  private final int TRY_DELAY;
  private int retryCount;
  private BaseListener mListener;

  public RetryWithDelay(final int maxRetries, final int retryDelaySeconds) {
    MAX_TRIES = maxRetries;
    TRY_DELAY = retryDelaySeconds;
    retryCount = 0;
  }

  @Override public Observable<?> call(Observable<? extends Throwable> inputObservable) {
    return inputObservable.flatMap(new Func1<Throwable, Observable<?>>() {
      @Override public Observable<?> call(Throwable throwable) {
        Utils.printLog(RetryWithDelay.class.getSimpleName(),
                "retryCount : [" + retryCount + "] throwable : " + throwable.toString());
        // Post-increment compares before counting: with maxRetries 2, errors seen at count 0 and 1
        // get a delay and the third error ends the stream. The count lives on the instance and is
        // never reset.
        if (retryCount++ < MAX_TRIES) {
          return Observable.timer(TRY_DELAY, TimeUnit.SECONDS);
        }
        return Observable.error(throwable);
      }
    });
  }
}
