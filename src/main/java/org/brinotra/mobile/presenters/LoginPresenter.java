/*
 * Declares check-user and save-user posts by URL and source id, with an unsubscribe check and
 * call.
 */
package org.brinotra.mobile.presenters;

public interface LoginPresenter {
    void postCheckUser(String url, int sourceId);
    void postSaveUser(String url,int sourceId);
    boolean isUnSubscribe();
    void unSubscribe();
}
