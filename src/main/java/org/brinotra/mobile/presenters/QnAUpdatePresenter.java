/*
 * Declares a question update by URL and request type, with an unsubscribe check per request type.
 */
package org.brinotra.mobile.presenters;

public interface QnAUpdatePresenter {
    void updateQuestion(String url,int requestType);
    boolean isUnSubscribe(int requestType);
    void unSubscribe();
}
