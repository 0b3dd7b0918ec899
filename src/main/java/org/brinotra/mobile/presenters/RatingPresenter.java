/*
 * Declares a status fetch and a feedback send by URL and source id, with an unsubscribe check and
 * call.
 */
package org.brinotra.mobile.presenters;

public interface RatingPresenter {

    void getStatus(String url,int sourceId);
    void sendFeedback(String url,int sourceId);
    boolean isUnSubscribed();
    void unSubscribe();
}
