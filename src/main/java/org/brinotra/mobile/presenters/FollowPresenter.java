/*
 * Declares topic and node follow calls by URL and an int code, with an unsubscribe check and call.
 */
package org.brinotra.mobile.presenters;

public interface FollowPresenter {
    void followTopic(String url, int sourceId);
    void followNode(String url, int requestCode);
    boolean isUnSubscribe();
    void unSubscribe();
}
