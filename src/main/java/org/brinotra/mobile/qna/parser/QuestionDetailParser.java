/*
 * Parses the JSON responses of a question-and-answer screen with Gson's streaming JsonReader and
 * keeps the results in fields that callers read through getters. Each public parse method opens
 * one top-level object and runs every key through the inherited parseStatus check, returning that
 * code at once when it is not SUCCESS_RESPONSECODE. It then skips null values, fills its beans,
 * and returns 3 when reading throws an IOException. parseQuestionResponse fills the question bean,
 * the answer block and the related-question block, and getList later turns them into an ordered
 * list of view cards. Nested answers, comments, likers and related questions are read by shared
 * helpers, each of which leaves the reader just past the value it consumed.
 */
package org.brinotra.mobile.qna.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.qna.model.AnswerBean;
import org.brinotra.mobile.qna.model.AnswerLaterBean;
import org.brinotra.mobile.qna.model.CommentBean;
import org.brinotra.mobile.qna.model.LikedByUserDetail;
import org.brinotra.mobile.qna.model.QuesBean;
import org.brinotra.mobile.qna.model.QuestionDetailBean;
import org.brinotra.mobile.qna.model.SearchQuestionKeyword;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

/**
 * State outlives a parse call so that getters can read it afterwards; each parse method replaces
 * only the fields it sets and leaves the others as earlier calls left them.
 */
public class QuestionDetailParser extends Parser {
    /**
     * Tag passed to Utils.printLog each time a helper logs a field name it is about to read.
     */
    private String LOG_TAG = "QuestionDetailParser";

    //Question data bean
    private List<QuestionDetailBean> list;
    /**
     * Question card data, created either by a true "result" or on reaching "data", whichever comes
     * first, and read only by getList.
     */
    private QuesBean quesBean;

    /**
     * Card of type 3; getList shows it only when its recommendation list was set, which
     * parseRelatedQuestBlock does only for a non-empty array.
     */
    private QuestionDetailBean relatedQuesBlock;
    /**
     * Answer card, set by the "answer" field in parseQuestionResponse, replaced outright by
     * parseLikeAnswerResponse, and created as an empty type 0 card by getList when still null.
     */
    private QuestionDetailBean answerBlockBean;
    /**
     * Users from parseUserDetailResponse's "like_list"; stays null until a non-null list has been
     * read.
     */
    private List<LikedByUserDetail> userlist;
    /**
     * Comments from parseCommentListResponse; a new list is made each time a non-null
     * "comment_list" arrives.
     */
    private List<CommentBean> commentList;
    /**
     * Answers from parseAnsListResponse, holding only those parseAnswerBlock accepted as
     * published.
     */
    private ArrayList<QuestionDetailBean> answerList;
    /**
     * Result of parseAnswerLaterResponse, replaced by a fresh bean at the start of each call that
     * opens the top-level object.
     */
    private AnswerLaterBean answerLaterBean;

    /**
     * Appends the cards in display order to the list made by parseQuestionResponse: question (type
     * 1), answer box, then related questions. It needs both the list and the question bean, so it
     * builds nothing unless a true "result" was read.
     */
    public List<QuestionDetailBean> getList() {
        if (list != null && quesBean != null) {
            //View type 1 question card
            QuestionDetailBean designBean = new QuestionDetailBean(1);
            designBean.setQuest_bean(quesBean);
            list.add(designBean);

            //View type 0 (answer Box)
            if (answerBlockBean == null)
                answerBlockBean = new QuestionDetailBean(0);

            // An answer dropped as unpublished leaves a card that still has type 2 from
            // parseAnswerBlock; resetting it to 0 turns it into the empty answer box. Example:
            // "status":"draft" leaves getAnswers_bean null, so the card is shown as type 0.
            if (answerBlockBean.getAnswers_bean() == null)
                answerBlockBean.setCard_type(0);

            list.add(answerBlockBean);


            //View type 3 related question
            if (relatedQuesBlock != null && relatedQuesBlock.getQuest_recommondation_list() != null)
                list.add(relatedQuesBlock);

        }
        // Returns the same list object held in the field, so the cards added above stay in it for
        // later readers.
        return list;
    }

    /**
     * May be null before any question or like response has been parsed and before getList has run.
     */
    public QuestionDetailBean getAnswerBlockBean() {
        return answerBlockBean;
    }

    public ArrayList<QuestionDetailBean> getAnswerList() {
        return answerList;
    }

    public List<LikedByUserDetail> getUserlist() {
        return userlist;
    }

    public List<CommentBean> getCommentList() {
        return commentList;
    }

    public AnswerLaterBean getAnswerLaterBean() {
        return answerLaterBean;
    }

    /**
     * Reads the question detail response; top-level keys other than "result" and "data" are
     * skipped. Inside "data", known fields go to quesBean, while "answer" and "related_question"
     * become separate cards. When parseStatus signals failure, its code is returned with the
     * fields already filled by earlier keys left in place.
     */
    public int parseQuestionResponse(BaseActivity mAct, Reader in) {

        JsonReader jr = new JsonReader(in);
        try {
            jr.beginObject();
            // iterate the result
            while (jr.hasNext()) {
                String key = jr.nextName();

                // Every key, including "result" and "data", passes the status check first, so a
                // failure code ends the loop before the value is read.
                int ret = parseStatus(mAct, key, jr);
                if (ret != SUCCESS_RESPONSECODE)
                    return ret;
                // Consuming a null here keeps the switch from calling nextBoolean or beginObject
                // on a null token, which would throw.
                if (jr.peek() == JsonToken.NULL) {
                    jr.skipValue();
                    continue;
                }

                switch (key) {
                    // Only a true "result" creates the list. When it is false, the list stays null
                    // and getList returns null without building any cards.
                    case "result":
                        // nextBoolean needs a JSON boolean; a quoted "true" makes it throw
                        // instead.
                        boolean isValidResult = jr.nextBoolean();
                        if (isValidResult) {
                            list = new ArrayList<>();
                            if (quesBean == null)
                                quesBean = new QuesBean();
                        }
                        break;
                    case "data":

                        if (quesBean == null)
                            quesBean = new QuesBean();
                        jr.beginObject();
                        String field;
                        while (jr.hasNext()) {
                            field = jr.nextName();
                            Utils.printLog(LOG_TAG, "field : " + field);
                            // A null field is skipped, so the bean keeps whatever value it had for
                            // that field.
                            if (jr.peek() == JsonToken.NULL) {
                                jr.skipValue();
                                continue;
                            }
                            switch (field) {
                                case "id":
                                    // This writes into the question bean, which exists whether
                                    // "result" or "data" is read first.
                                    quesBean.setId(jr.nextInt());
                                    break;
                                case "title":
                                    quesBean.setQues_title(jr.nextString());
                                    break;

                                case "description":
                                    quesBean.setQuest_desc(jr.nextString());
                                    break;
                                case "status":
                                    quesBean.setStatus(jr.nextString());
                                    break;
                                case "user_id":
                                    quesBean.setUser_id(jr.nextInt());
                                    break;
                                case "is_tagged":
                                    quesBean.setIs_tagged(jr.nextBoolean());
                                    break;
                                case "user_name":
                                    quesBean.setUser_name(jr.nextString());
                                    break;
                                case "created_at":
                                    quesBean.setTimestamp_created(jr.nextLong());
                                    break;
                                case "user_image_url":
                                    quesBean.setUser_profile_pic(jr.nextString());
                                    break;
                                case "modified_at":
                                    quesBean.setTimestamp_modified(jr.nextLong());
                                    break;
                                case "modified_by":
                                    quesBean.setModified_by(jr.nextInt());
                                    break;
                                case "is_announcement":
                                    quesBean.setIs_announcement(jr.nextBoolean());
                                    break;
                                case "is_reported":
                                    quesBean.setIs_report(jr.nextBoolean());
                                    break;
                                case "answer":
                                    // parseAnswerBlock returns a type 2 card that holds the answer
                                    // only when its status is "published"; getList adjusts the
                                    // type afterwards.
                                    answerBlockBean = parseAnswerBlock(jr);
                                    break;
                                case "view_count":
                                    quesBean.setQues_view_count(jr.nextInt());
                                    break;
                                case "answer_count":
                                    quesBean.setAns_count(jr.nextInt());
                                    break;
                                case "comment_count":
                                    quesBean.setComment_count(jr.nextInt());
                                    break;
                                case "request_count":
                                    quesBean.setRequest_count(jr.nextInt());
                                    break;
                                case "related_question":
                                    // The value must be an array of question objects; see
                                    // parseRelatedQuestBlock.
                                    relatedQuesBlock = parseRelatedQuestBlock(jr);
                                    break;
                                case "tags":
                                    // The same reader is handed to a separate QuestionDataParser,
                                    // which has to consume exactly the tags value for the loop
                                    // here to stay aligned.
                                    List<SearchQuestionKeyword> tags = new QuestionDataParser().parseQuestions(jr);
                                    quesBean.setList_tags(tags);
                                    break;
                                case "answer_later":
                                    quesBean.setAnswer_later(jr.nextInt());
                                    break;
                                default:
                                    // Unknown fields are skipped whole, including nested objects
                                    // or arrays, so the next nextName lands on a sibling key.
                                    jr.skipValue();
                            }
                        }
                        jr.endObject();
                        break;
                    default:
                        jr.skipValue();
                }
            }
            jr.endObject();
            return SUCCESS_RESPONSECODE;
        } catch (IOException e) {
            e.printStackTrace();
            return 3;
        } finally {

            // Runs on success, on an early status return and after an exception alike, so every
            // exit closes the reader.
            super.closeJsonReader(jr);
        }
    }

    /**
     * Reads a page of answers. "total_record" goes to the inherited totalRecord, and each element
     * of "answer_list" goes through parseAnswerBlock. Only answers with a published status are
     * kept, so the list can be shorter than the array. Example: three answers, one with status
     * "deleted", give a list of two.
     */
    public int parseAnsListResponse(BaseActivity mAct, Reader in) {

        JsonReader jr = new JsonReader(in);
        try {
            jr.beginObject();
            // iterate the result
            while (jr.hasNext()) {
                String key = jr.nextName();

                int ret = parseStatus(mAct, key, jr);
                if (ret != SUCCESS_RESPONSECODE)
                    return ret;

                if (jr.peek() == JsonToken.NULL) {
                    jr.skipValue();
                    continue;
                }

                switch (key) {

                    case "total_record": // total_record
                        totalRecord = jr.nextInt();
                        break;

                    case "answer_list":
                        if (jr.peek() == JsonToken.NULL) {
                            jr.skipValue();
                            continue;
                        }

                        // A new list replaces the one from any earlier call, so the getter
                        // reflects the latest answer array read.
                        answerList = new ArrayList<>();
                        jr.beginArray(); // answer array
                        while (jr.hasNext()) {
                            QuestionDetailBean detailBean = parseAnswerBlock(jr);
                            if (detailBean.getAnswers_bean() != null)
                                answerList.add(detailBean);


                        }
                        jr.endArray();
                        break;

                    default:
                        jr.skipValue();
                }

            }
            jr.endObject();
            return SUCCESS_RESPONSECODE;
        } catch (IOException e) {
            e.printStackTrace();
            return 3;
        } finally {

            super.closeJsonReader(jr);
        }
    }


    /**
     * Reads the response to liking an answer into a fresh type 2 card holding only the answer id,
     * upvote count and liked flag. A false "result" returns 3 at once, after answerBlockBean has
     * already been replaced by the new card.
     */
    public int parseLikeAnswerResponse(BaseActivity mAct, Reader in) {

        JsonReader jr = new JsonReader(in);
        int ret;
        try {
            jr.beginObject();
            // Replaced before any key is read, so after this call the field no longer holds the
            // answer card from parseQuestionResponse.
            answerBlockBean = new QuestionDetailBean(2);
            AnswerBean bean = new AnswerBean();
            // iterate the result
            while (jr.hasNext()) {
                String key = jr.nextName();

                ret = parseStatus(mAct, key, jr);
                if (ret != SUCCESS_RESPONSECODE)
                    return ret;
                if (jr.peek() == JsonToken.NULL) {
                    jr.skipValue();
                    continue;
                }
                switch (key) {
                    case "result":
                        boolean isValidResult = jr.nextBoolean();
                        if (!isValidResult) {
                            return 3;
                        }
                        break;
                    case "answer_id":
                        bean.setId(jr.nextInt());
                        break;
                    case "count":
                        bean.setTotal_upvote(jr.nextInt());
                        break;
                    case "like":
                        bean.setLiked(jr.nextBoolean());
                        break;
                    default:
                        jr.skipValue();

                }

            }
            // The answer bean is attached only after every key is read, so an early return leaves
            // the card without one.
            answerBlockBean.setAnswers_bean(bean);
            jr.endObject();
            return SUCCESS_RESPONSECODE;
        } catch (IOException e) {
            e.printStackTrace();
            return 3;
        } finally {

            super.closeJsonReader(jr);
        }
    }

    /**
     * Reads a single comment object at the top level, with no status check. Returns null when the
     * id is zero or below, or when reading throws, so null is the only failure signal a caller
     * gets.
     */
    public CommentBean parseCommentResponse(BaseActivity mAct, Reader in) {

        JsonReader jr = new JsonReader(in);
        try {
            CommentBean bean = parseCommentBlock(jr);
            if (bean == null || bean.getId() <= 0)
                return null;
            else
                return bean;
        } catch (IOException e) {
            e.printStackTrace();

        } finally {

            super.closeJsonReader(jr);
        }
        return null;
    }

    /**
     * Reads one comment object field by field, skipping unknown and null fields. It always returns
     * a bean, possibly with none of its fields set, and leaves id checks to the callers. Used by
     * parseCommentResponse, parseAnswerBlock and parseCommentListResponse.
     */
    private CommentBean parseCommentBlock(JsonReader jr) throws IOException {
        CommentBean bean = new CommentBean();
        jr.beginObject();
        String field;
        while (jr.hasNext()) {
            field = jr.nextName();
            if (jr.peek() == JsonToken.NULL) {
                jr.skipValue();
                continue;
            }
            Utils.printLog(LOG_TAG, "field : " + field);
            switch (field) {
                case "comment_text":
                    bean.setComment_desc(jr.nextString());
                    break;
                case "created_at":
                    bean.setTimestamp_created(jr.nextLong());
                    break;
                case "id":
                    bean.setId(jr.nextInt());
                    break;
                case "user_name":
                    bean.setUser_name(jr.nextString());
                    break;
                case "user_role":
                    bean.setUser_role(jr.nextString());
                    break;
                case "user_id":
                    bean.setUser_id(jr.nextInt());
                    break;
                case "parent_comment_id":
                    bean.setParent_comment_id(jr.nextInt());
                    break;
                case "parent_commenter_name":
                    bean.setParent_commenter_name(jr.nextString());
                    break;
                case "badge":
                    bean.setBadge_count(jr.nextInt());
                    break;
                case "user_image_url":
                    bean.setUser_profile_pic(jr.nextString());
                    break;
                case "modified_at":
                    bean.setTimestamp_modified(jr.nextLong());
                    break;
                case "modified_by":
                    bean.setModified_by(jr.nextInt());
                    break;
                default:
                    jr.skipValue();
            }
        }

        jr.endObject();
        return bean;
    }

    /*
    Answer block is used as bean container of type
    0 = ans box
    1 = ques content
    2 = answer content
     */
    public QuestionDetailBean parseAnswerBlock(JsonReader jr) throws IOException {
        // The card starts as type 2 whether or not the answer is later attached.
        QuestionDetailBean resultBean = new QuestionDetailBean(2);
        AnswerBean bean = new AnswerBean();
        jr.beginObject();
        String field;
        while (jr.hasNext()) {
            field = jr.nextName();
            if (jr.peek() == JsonToken.NULL) {
                jr.skipValue();
                continue;
            }
            Utils.printLog(LOG_TAG, "field : " + field);
            switch (field) {
                case "ans_text":
                    bean.setAns_desc(jr.nextString());
                    break;
                case "upvote_count":
                    bean.setTotal_upvote(jr.nextInt());
                    break;
                case "created_at":
                    bean.setTimestamp_created(jr.nextLong());
                    break;
                case "id":
                    bean.setId(jr.nextInt());
                    break;
                case "user_name":
                    bean.setUser_name(jr.nextString());
                    break;
                case "user_role":
                    bean.setUser_role(jr.nextString());
                    break;
                case "user_id":
                    bean.setUser_id(jr.nextInt());
                    break;
                case "modified_at":
                    bean.setTimestamp_modified(jr.nextLong());
                    break;
                case "question_id":
                    bean.setQuest_id(jr.nextInt());
                    break;
                case "comment_count":
                    bean.setTotal_comments(jr.nextInt());
                    break;
                case "status":
                    bean.setStatus(jr.nextString());
                    break;
                case "is_reported":
                    bean.setIs_report(jr.nextBoolean());
                    break;
                case "is_like_by_you":
                    bean.setLiked(jr.nextBoolean());
                    break;
                case "badge":
                    bean.setBadge_star(jr.nextInt());
                    break;
                case "user_image_url":
                    bean.setUser_profile_pic(jr.nextString());
                    break;
                case "comments":
                    // "comments" holds one comment object, not an array; it is wrapped in a
                    // one-item list only when its id is positive.
                    CommentBean comments = parseCommentBlock(jr);
                    if (comments.getId() > 0) {
                        ArrayList<CommentBean> comment_list = new ArrayList<>();
                        comment_list.add(comments);
                        bean.setComment_list(comment_list);
                    }
                    break;
                case "like_by_users":
                    if (jr.peek() == JsonToken.NULL) {
                        jr.skipValue();
                        continue;
                    }
                    List<LikedByUserDetail> like_by_users = new ArrayList<>();
                    LikedByUserDetail detail = null;
                    jr.beginArray(); // liked by user array
                    while (jr.hasNext()) {
                        detail = parseLikedByUser(jr);
                        // Likers without a positive user id are dropped, and the list is set only
                        // when at least one remains, so the bean's liked-by list is never set to
                        // an empty list.
                        if (detail.getUser_id() > 0)
                            like_by_users.add(detail);
                    }
                    jr.endArray();
                    if (like_by_users.size() > 0)
                        bean.setLiked_by_users(like_by_users);
                    break;
                default:
                    jr.skipValue();
            }
        }

        jr.endObject();

        //showing data only when a valid answer is there
        if (StringUtils.isTextValid(bean.getStatus())
                && bean.getStatus().equalsIgnoreCase("published"))
            resultBean.setAnswers_bean(bean);
        // Example: status "Published" passes because the match ignores case, while "pending" or a
        // missing status returns the card with no answer bean.
        return resultBean;
    }

    /**
     * Reads one liker object and always returns a bean. parseAnswerBlock keeps only likers with
     * positive user ids, while parseUserDetailResponse keeps every entry.
     */
    private LikedByUserDetail parseLikedByUser(JsonReader jr) throws IOException {
        LikedByUserDetail bean = new LikedByUserDetail();
        jr.beginObject();
        String field;
        while (jr.hasNext()) {
            field = jr.nextName();
            if (jr.peek() == JsonToken.NULL) {
                jr.skipValue();
                continue;
            }
            Utils.printLog(LOG_TAG, "field : " + field);
            switch (field) {

                case "name":
                    bean.setUser_name(jr.nextString());
                    break;
                case "user_role":
                    bean.setUser_role(jr.nextString());
                    break;
                case "answer_id":
                    bean.setAnswer_id(jr.nextInt());
                    break;
                case "user_id":
                    bean.setUser_id(jr.nextInt());
                    break;
                case "image":
                    bean.setPic_user(jr.nextString());
                    break;
                case "created_on":
                    bean.setCreated_on(jr.nextLong());
                    break;
                case "badge":
                    bean.setBadge(jr.nextInt());
                    break;
                default:
                    jr.skipValue();
            }
        }

        jr.endObject();
        return bean;
    }

    /**
     * Reads the "related_question" array; each element becomes a QuesBean with only id, title and
     * view count, and none is filtered out. The type 3 card gets the list only when the array was
     * non-empty, and that is what getList tests before showing the card.
     */
    private QuestionDetailBean parseRelatedQuestBlock(JsonReader jr) throws IOException {
        List<QuesBean> list = new ArrayList<>();
        QuesBean bean;

        QuestionDetailBean resultBean = new QuestionDetailBean(3);

        jr.beginArray();
        String field;
        while (jr.hasNext()) {
            bean = new QuesBean();
            jr.beginObject();
            while (jr.hasNext()) {
                field = jr.nextName();
                if (jr.peek() == JsonToken.NULL) {
                    jr.skipValue();
                    continue;
                }
                Utils.printLog(LOG_TAG, "field : " + field);
                switch (field) {
                    case "id":
                        bean.setId(jr.nextInt());
                        break;
                    case "title":
                        bean.setQues_title(jr.nextString());
                        break;
                    case "view_count":
                        bean.setQues_view_count(jr.nextInt());
                        break;
                    default:
                        jr.skipValue();
                }
            }

            jr.endObject();
            list.add(bean);
        }

        jr.endArray();

        if (list.size() > 0) {
            Utils.printLog(LOG_TAG, " related question list " + list.size());
            resultBean.setQuest_recommondation_list(list);
        }
        return resultBean;
    }

    /**
     * Reads a page of users who liked something, with paging counts stored in inherited fields.
     * Returns the parseStatus code when it signals failure, 3 when reading throws,
     * SUCCESS_RESPONSECODE when the user list has entries, and otherwise 0.
     */
    public int parseUserDetailResponse(BaseActivity mAct, Reader in) {
        JsonReader jr = new JsonReader(in);
        try {
            jr.beginObject();
            while (jr.hasNext()) {
                String key = jr.nextName();
                Utils.printLog(LOG_TAG, "Field name " + key);
                int ret = parseStatus(mAct, key, jr);
                if (ret != SUCCESS_RESPONSECODE)
                    return ret;
                // Null values are skipped so that later keys are still read.
                if (jr.peek() == JsonToken.NULL) {
                    jr.skipValue();
                    continue;
                }

                switch (key) {

                    case "total_record":
                        totalRecord = jr.nextInt();
                        break;
                    case "per_page_record":
                        perPageRecord = jr.nextInt();
                        break;

                    case "like_list":
                        if (jr.peek() == JsonToken.NULL) {
                            jr.skipValue();
                            continue;
                        }

                        // A new list replaces the one from any earlier call each time a non-null
                        // "like_list" arrives.
                        userlist = new ArrayList<>();

                        LikedByUserDetail userDetail;
                        jr.beginArray(); // liked by user array
                        while (jr.hasNext()) {
                            userDetail = parseLikedByUser(jr);
                            // Entries are kept whatever their user id, unlike the positive-id
                            // filter in parseAnswerBlock.
                            if (userDetail != null)
                                userlist.add(userDetail);
                        }
                        jr.endArray();
                        break;
                    default:
                        jr.skipValue();
                }
            }

            jr.endObject();

            // Example: "like_list": [] yields an empty list and a return of 0, while two entries
            // yield SUCCESS_RESPONSECODE.
            if (userlist != null && !userlist.isEmpty())
                return SUCCESS_RESPONSECODE;
            else
                return 0;
        } catch (IOException e) {
            e.printStackTrace();

        } finally {

            super.closeJsonReader(jr);
        }
        // Reached only after an IOException, since both outcomes inside the try return directly.
        return 3;
    }

    /**
     * Reads a page of comments with paging counts into inherited fields. Every comment object is
     * kept, including those without a positive id, unlike parseCommentResponse and the "comments"
     * field in parseAnswerBlock.
     */
    public int parseCommentListResponse(BaseActivity mAct, Reader in) {

        JsonReader jr = new JsonReader(in);
        try {
            jr.beginObject();
            // iterate the result
            while (jr.hasNext()) {
                String key = jr.nextName();

                int ret = parseStatus(mAct, key, jr);
                if (ret != SUCCESS_RESPONSECODE)
                    return ret;

                if (jr.peek() == JsonToken.NULL) {
                    jr.skipValue();
                    continue;
                }

                switch (key) {

                    case "total_record": // total_record
                        totalRecord = jr.nextInt();
                        break;
                    case "per_page_record":
                        perPageRecord = jr.nextInt();
                        break;


                    case "comment_list": // comment array
                        if (jr.peek() == JsonToken.NULL) {
                            jr.skipValue();
                            continue;
                        }

                        // A new list replaces the one from any earlier call each time a non-null
                        // "comment_list" arrives.
                        commentList = new ArrayList<>();
                        jr.beginArray();

                        while (jr.hasNext()) {
                            CommentBean bean = parseCommentBlock(jr);
                            if (bean != null)
                                commentList.add(bean);
                        }
                        jr.endArray();
                        break;

                    default:
                        // for unknown tags
                        jr.skipValue();
                }

            }
            jr.endObject();
            return SUCCESS_RESPONSECODE;
        } catch (IOException e) {
            e.printStackTrace();
            return 3;
        } finally {

            super.closeJsonReader(jr);
        }
    }

    /**
     * Reads the answer-later response into a fresh AnswerLaterBean. Here "created_on" and
     * "answered_on" are read as strings and "status" as an int, unlike the long timestamps and
     * string statuses read elsewhere. A false "result" returns 3, leaving the bean filled only by
     * keys read before it.
     */
    public int parseAnswerLaterResponse(BaseActivity mAct, Reader in) {

        JsonReader jr = new JsonReader(in);
        int ret;
        String field;
        try {
            jr.beginObject();
            // Created right after the opening brace, before any key is read, so once a call gets
            // past beginObject, getAnswerLaterBean returns a non-null bean even after an early
            // return.
            answerLaterBean = new AnswerLaterBean();
            // iterate the result
            while (jr.hasNext()) {
                String key = jr.nextName();

                ret = parseStatus(mAct, key, jr);
                if (ret != SUCCESS_RESPONSECODE)
                    return ret;
                if (jr.peek() == JsonToken.NULL) {
                    jr.skipValue();
                    continue;
                }
                switch (key) {
                    case "result":
                        boolean isValidResult = jr.nextBoolean();
                        if (!isValidResult) {
                            return 3;
                        }
                        break;

                    case "data":
                        // "data" must be an object; a null value never gets here because it was
                        // skipped above.
                        jr.beginObject();
                        while (jr.hasNext()) {
                            field = jr.nextName();

                            if (jr.peek() == JsonToken.NULL) {
                                jr.skipValue();
                                continue;
                            }
                            switch (field) {
                                case "id":
                                    answerLaterBean.setId(jr.nextInt());
                                    break;
                                case "question_id":
                                    answerLaterBean.setQues_id(jr.nextInt());
                                    break;
                                case "user_id":
                                    answerLaterBean.setUser_id(jr.nextInt());
                                    break;
                                case "created_on":
                                    answerLaterBean.setCreated_on(jr.nextString());
                                    break;
                                case "status":
                                    answerLaterBean.setStatus(jr.nextInt());
                                    break;
                                case "device_type":
                                    answerLaterBean.setDevice_type(jr.nextString());
                                    break;
                                case "answered_on":
                                    answerLaterBean.setAnswered_on(jr.nextString());
                                    break;
                                default:
                                    jr.skipValue();
                            }
                        }
                        jr.endObject();
                        break;
                    default:
                        jr.skipValue();

                }

            }
            jr.endObject();
            return SUCCESS_RESPONSECODE;
        } catch (IOException e) {
            e.printStackTrace();
            return 3;
        } finally {

            super.closeJsonReader(jr);
        }
    }
}
