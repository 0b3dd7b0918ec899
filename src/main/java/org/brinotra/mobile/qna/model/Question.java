/*
 * Mutable bean for one question or announcement in the Q&A feed, filled through its setters.
 * getBean returns the object itself, so the feed can treat it through QnA<Question>. getViewType
 * derives the row type from the announcement flag and whether an answer is attached. Attaching an
 * answer later with setAnswer therefore changes the row type from 3 to 4. Some fields, such as
 * badge, modifiedOn and userRole, can be set but are never read by the code here.
 */
package org.brinotra.mobile.qna.model;

import org.brinotra.mobile.util.StringUtils;

/**
 * Question or announcement of the Q&A feed: an announcement shows as view type 2, a question
 * with an answer as 4 and one without as 3.
 */
public class Question implements QnA<Question> {
    private int userId, badge, viewCount;
    private long questionId, createdOn, modifiedOn;
    private String title, userName, userRole, userImageUrl;
    /**
     * The announcement flag is set through setIsAnnuncement and is read only by getViewType.
     */
    private boolean isAnnuncement, reported;
    private AnswerBean answer;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public long getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(long createdOn) {
        this.createdOn = createdOn;
    }

    public void setModifiedOn(long modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public void setIsAnnuncement(boolean isAnnuncement) {
        this.isAnnuncement = isAnnuncement;
    }

    public boolean isReported() {
        return reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    public AnswerBean getAnswer() {
        return answer;
    }

    public void setAnswer(AnswerBean answer) {
        this.answer = answer;
    }

    /**
     * Returns the first UTF-16 char of the user name, for example "R" for "Ravi", or an empty
     * string when StringUtils.isTextValid rejects the name.
     */
    public String getUserChar0() {
        if (StringUtils.isTextValid(userName)) {
            return userName.substring(0, 1);
        } else {
            return "";
        }
    }

    @Override
    public int getViewType() {
        // The announcement flag is tested first, so an announcement that also has an answer still
        // gives 2. A plain question gives 4 once any answer is attached and 3 while answer is
        // null.
        return isAnnuncement ? 2 : answer != null ? 4 : 3;
    }

    @Override
    public Question getBean() {
        return this;
    }
}
