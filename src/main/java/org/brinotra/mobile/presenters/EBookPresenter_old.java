/*
 * Declares an e-book fetch by URL and source type, with an unsubscribe check and call.
 */
package org.brinotra.mobile.presenters;

public interface EBookPresenter_old {

    void getEBooks(String url, int SourceType);
    void unSubscribe();
    boolean isUnSubscribe();
}
