/*
 * Declares a Q&A data count fetch by request code, with an unsubscribe check and call.
 */
package org.brinotra.mobile.presenters;

public interface QnaDataPresenter {
    void getQnaDataCount(int requestCode);
    boolean isUnSubscribe();
    void unSubscribe();
}
