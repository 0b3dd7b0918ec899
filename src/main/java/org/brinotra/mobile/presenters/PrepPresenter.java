/*
 * Declares prep form and result requests keyed by a string code plus an int, with an unsubscribe
 * check and call.
 */
package org.brinotra.mobile.presenters;

public interface PrepPresenter {

    void prepForm(String requestCode,int reqId);
    void prepResult(String requestCode, int sourceName);
    boolean isUnSubscribe();
    void unSubscribe();
}
