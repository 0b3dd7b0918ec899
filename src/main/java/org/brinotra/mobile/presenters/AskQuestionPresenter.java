/*
 * Declares calls to ask, post and delete a question by URL, with an unsubscribe check and call.
 */
package org.brinotra.mobile.presenters;

public interface AskQuestionPresenter {

    void askQuestion(String url, int sourceId);
    void postQuestion(String url, int sourceId);

    boolean isUnSubscribe();

    void unsubscribe();

    void deleteQuestion(String url,int requestCode);
}
