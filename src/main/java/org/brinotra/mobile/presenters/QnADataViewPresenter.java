/*
 * Declares an answer-comment fetch by question id, and answer and comment posts by URL with a
 * web-view flag; postComments alone takes no request code.
 */
package org.brinotra.mobile.presenters;

public interface QnADataViewPresenter {

    void getAnswerComments(String questionId, boolean requestForAnswerList,int requestCode);
    void postAnswer(String url,boolean fromWebView,int requestCode);
    void postComments(String url,boolean fromWebView);
    void unSubscribe();
    boolean isUnSubscribe();
}
