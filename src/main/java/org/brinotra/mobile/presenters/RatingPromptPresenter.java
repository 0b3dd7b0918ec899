/*
 * Declares a prompt status check that also takes a state and a prompt submit, with an unsubscribe
 * check and call.
 */
package org.brinotra.mobile.presenters;

public interface RatingPromptPresenter {

    void checkRatingPromptStatus(String url,int sourceId,int state);
    void submitRatingPrompt(String url,int sourceId);
    boolean isUnsubscribed();
    void unsubscribe();
}
