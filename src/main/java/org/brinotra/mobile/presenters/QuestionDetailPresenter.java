/*
 * Declares question detail and similar question fetches with a notification flag and a question
 * update. The unsubscribe check takes a request type.
 */
package org.brinotra.mobile.presenters;

public interface QuestionDetailPresenter {

    void getQuestionDetail(String url,boolean isFromNotification,int requestCode);
    void getSimilarQuestion(String url,boolean isFromNotification,int requestCode);
    void updateQuestion(String url,int requestType);
    void unSubscribe();
    boolean isUnSubscribe(int requestType);
}
