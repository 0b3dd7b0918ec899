/*
 * Holds one question with its text, author, counters, flags, timestamps and keyword tags. Identity
 * is the question id alone: equals and hashCode ignore every other field, so beans with the same
 * id stand in for one another in lists, sets and maps. Unlike AnswerBean, it does not implement
 * Parcelable.
 */
package org.brinotra.mobile.qna.model;

import java.util.List;

public class QuesBean {
    /**
     * Counters and ids are plain ints stored without range checks; answer_later is an int too, so
     * any value a caller sets survives.
     */
    private int id, ques_view_count, request_count, ans_count, modified_by, comment_count, user_id, answer_later;
    /**
     * Creation and modification times are longs kept as given; nothing here checks that the
     * modified time is not earlier than the created time.
     */
    private long timestamp_created, timestamp_modified;
    private String ques_title, quest_desc, status, user_name, user_profile_pic, user_role;
    /**
     * Each flag defaults to false when it is never set.
     */
    private boolean is_announcement, is_report, is_tagged;
    /**
     * list_tags is stored and returned by reference, so changes made through the list from
     * getList_tags show up in this bean.
     */
    private List<SearchQuestionKeyword> list_tags;

    public QuesBean(){}

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setQues_title(String ques_title) {
        this.ques_title = ques_title;
    }

    public String getQues_title() {
        return ques_title;
    }

    public void setQuest_desc(String quest_desc) {
        this.quest_desc = quest_desc;
    }

    public String getQuest_desc() {
        return quest_desc;
    }

    public void setList_tags(List<SearchQuestionKeyword> list_tags) {
        this.list_tags = list_tags;
    }

    public List<SearchQuestionKeyword> getList_tags() {
        return list_tags;
    }

    public void setQues_view_count(int ques_view_count) {
        this.ques_view_count = ques_view_count;
    }

    public int getQues_view_count() {
        return ques_view_count;
    }

    public void setTimestamp_created(long timestamp_created) {
        this.timestamp_created = timestamp_created;
    }

    public long getTimestamp_created() {
        return timestamp_created;
    }

    public void setTimestamp_modified(long timestamp_modified) {
        this.timestamp_modified = timestamp_modified;
    }

    public long getTimestamp_modified() {
        return timestamp_modified;
    }

    public void setIs_announcement(boolean is_announcement) {
        this.is_announcement = is_announcement;
    }

    public boolean isIs_announcement() {
        return is_announcement;
    }

    public void setIs_report(boolean is_report) {
        this.is_report = is_report;
    }

    public boolean isIs_report() {
        return is_report;
    }

    public void setIs_tagged(boolean is_tagged) {
        this.is_tagged = is_tagged;
    }

    public boolean isIs_tagged() {
        return is_tagged;
    }

    public void setRequest_count(int request_count) {
        this.request_count = request_count;
    }

    public int getRequest_count() {
        return request_count;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setModified_by(int modified_by) {
        this.modified_by = modified_by;
    }

    public int getModified_by() {
        return modified_by;
    }

    public void setAnswer_later(int answer_later) {
        this.answer_later = answer_later;
    }

    public int getAnswer_later() {
        return answer_later;
    }

    public void setAns_count(int ans_count) {
        this.ans_count = ans_count;
    }

    public int getAns_count() {
        return ans_count;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_profile_pic(String user_profile_pic) {
        this.user_profile_pic = user_profile_pic;
    }

    public String getUser_profile_pic() {
        return user_profile_pic;
    }

    public void setUser_role(String user_role) {
        this.user_role = user_role;
    }

    public String getUser_role() {
        return user_role;
    }

    @Override
    public boolean equals(Object obj) {
        // A null or any object whose runtime class differs, subclasses included, is unequal.
        if(obj == null || obj.getClass() != getClass()){
            return false;
        }
        QuesBean otherObject = (QuesBean) obj;
        // Only ids are compared, so a question with id 12 and title A equals one with id 12 and
        // title B.
        return id == otherObject.getId();
    }

    @Override
    public int hashCode() {
        // Hashes only the id to stay consistent with equals; id 12 gives 33.
        return 21 + id;
    }
}
