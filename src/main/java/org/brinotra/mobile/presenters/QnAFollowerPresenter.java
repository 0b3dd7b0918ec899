/*
 * Declares a follower fetch by URL and source id, with an unsubscribe check and call.
 */
package org.brinotra.mobile.presenters;

public interface QnAFollowerPresenter {
    void getFollowers(String url,int sourceId);
    boolean isUnSubscribe();
    void unSubscribe();
}
