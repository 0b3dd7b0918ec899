/*
 * Declares the question-list, hint, keyword, topic-follow and dashboard calls, each tagged with a
 * requestId that is handed to the response handling.
 */
package org.brinotra.mobile.qna.presenter;

import java.util.Map;

/**
 * Question list and posting actions; unSubscribe cancels every call still running.
 */
public interface QuestionPresenter {
    void getHintQuestions(String url,int pageNo,int flow,String x,String y,int requestId);
    void getKeywords(String url,int pageNo,int flow,String x,String y,int requestId);
    void postQuestion(String url,int requestId);
    void getQnAList(Map<String,Object> param,int requestId);
    void followTopic(String topic,int requestId);
    void getFollowQnATopic(int requestId);
    void qnaDashboard(Map<String,Object> param,int requestId);


    void unSubscribe();
    /**
     * Takes no key, unlike QuestDetailPresenter; QuestionPresenterImpl answers it from the latest
     * call only.
     */
    boolean isUnSubscribe();
}
