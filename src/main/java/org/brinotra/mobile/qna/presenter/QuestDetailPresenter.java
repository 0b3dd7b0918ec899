/*
 * Declares the question-detail screen's network actions: fetching the detail, answers, users and
 * comments by page, liking, deleting, posting and editing comments, and answer-later. Each action
 * takes a request id used to track its call.
 */
package org.brinotra.mobile.qna.presenter;

public interface QuestDetailPresenter {
    void getQuestionDetail(int requestID,int id,int flow,int uid,String header1,String header2);
    void postLikeAnswer(String likeAnswer,int requestId, boolean progress);
    void deleteQuestion(int requestID, int uid, int flow, int id, String header1, String header2);
    void getAnswerList(int requestID, int id,int flow, int uid, int pageNo, String x,String y);
    void unSubscribe();
    /**
     * Takes the request id to check; in QuestDetailPresenterImpl, true means no call under that id
     * is running, so a new one may start.
     */
    boolean isUnSubscribe(int key);

    void getQnAUserList(int requestID, int id,int flow, int uid, int pageNo, String x, String y);

    void getCommentList(int requestId, int uid, int flow, int id, int pageNo, String x, String y);

    void deleteAnswer(int requestId, int tag, boolean progress,String x,String y);

    void deleteComment(int requestId, int tag, boolean progress,String x,String y);

    void postComment(String webviewUrl, int tag, boolean progress);

    void editComment(int requestId, int id, String webviewUrl, boolean progress, String x, String y);

    void postAnswerLater(String postAPI, int requestId, boolean progress);
}
