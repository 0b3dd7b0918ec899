/*
 * Streams Q&A JSON responses with Gson's JsonReader into feed, question, answer and
 * recommended-topic beans, and stores parts of them in the database and in preferences.
 * parseFeedResponse walks the root object and passes each key to parseStatus. For the feed object
 * it builds feedsList from question cards (parseQuestionsList, then parseQuestionCard, then
 * parseAnswerDetail), writes them through the AppDBAdapter and appends a recommendation block from
 * parseRecommendationTopic. parseUpdatedTopics and parseQnaDataCount are separate entry points for
 * other responses. The adapter is shared state that comes from the constructor or from
 * parseFeedResponse, and it must be set before parseRecommendationTopic runs with cache true.
 */
package org.brinotra.mobile.algo;

import android.text.TextUtils;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.AnswerListBean;
import org.brinotra.mobile.models.QnAFeedBean;
import org.brinotra.mobile.models.QuestionBean;
import org.brinotra.mobile.models.RecommendedTopicBean;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class QuestionDataParser extends Parser {
    public static final String LOG_TAG = "QuestionFeed";
    /**
     * Key of the nested answer object inside a question card, which parseAnswerDetail reads.
     */
    private static final String KEY_ANS_BLOCK = "answer_detail";

    public static final String KEY_QNA_FEED = "data";
    public static final String KEY_TOTAL_RECORDS = "total_record";
    public static final String KEY_PER_PAGE_RECORD = "per_page_record";

    public static final String FOLLOW_COUNT = "followers";
    public static final String QUESTION_COUNT = "questions";
    public static final String TOPICS = "topics";
    public static final String TOPIC_ID = "topic_id";
    public static final String TOPIC_NAME = "topic_name";
    public static final String TYPE = "type";
    public static final String VIEWS = "views";
    public static final String VIEW_COUNT = "views_count";

    /**
     * Key of the recommendation object inside the feed object; its block can only follow the
     * questions in feedsList.
     */
    private static final String KEY_QNA_RECOMMENDATION_TOPICS = "recommended_topic";
    /**
     * Null until parseFeedResponse meets a feed object, then rebuilt for each feed object it
     * reads.
     */
    private ArrayList<QnAFeedBean> feedsList;
    /**
     * Null after the no-argument constructor; insertOrReplaceFeedDbData then writes nothing, while
     * parseRecommendationTopic with cache true calls it without a check.
     */
    private AppDBAdapter mDBAdapter;
    /**
     * Only set through setUpdateMessage; no parse method in this class writes it.
     */
    private String updateMessage;

    public QuestionDataParser(){}

    public QuestionDataParser(AppDBAdapter adapter){
        mDBAdapter = adapter;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    @Override
    public String getUpdateMessage(){
        return updateMessage;
    }


    /**
     * Null before a feed object is parsed, and empty when the feed carries no usable data array.
     */
    public ArrayList<QnAFeedBean> getFeedList() {
        return feedsList;
    }

    /**
     * After a feed parse, this holds the larger of the received total and the stored
     * qna_feed_totalRecords preference.
     */
    public int getTotalRecords() {
        return totalRecord;
    }

    public int getPerPageRecords() {
        return perPageRecord;
    }

    /**
     * Last recommendation block read by parseUpdatedTopics; it stays null until that method meets
     * recommended_topics.
     */
    private QnAFeedBean qnAFeedBean;
    private BaseActivity activity;

    /**
     * Returns any parseStatus result other than 2 unchanged. It returns 2 when the root object is
     * read to its end or a null value is met, and 3 after an IOException. The finally block closes
     * the reader on every path, and exceptions other than IOException propagate after that.
     */
    public int parseFeedResponse(BaseActivity mActivity,Reader reader, AppDBAdapter database) {
        mDBAdapter = database;
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject(); //root
            while (jsonReader.hasNext()) {
                String key = jsonReader.nextName();
                int res = super.parseStatus(mActivity,key, jsonReader);
                // Any status result other than 2 ends the parse at once with that code.
                if (res != 2) {
                    return res;
                }
                // A null value under any root key stops the parse with 2 and leaves the later keys
                // unread.
                if(jsonReader.peek() == JsonToken.NULL)
                    return 2;

                // The root key is compared ignoring case, but the inner switch needs exact key
                // names.
                if (key.equalsIgnoreCase("feed")) {
                    // The list is created before the inner keys, so the recommendation case can
                    // test it even when no data array comes first.
                    feedsList = new ArrayList<>();
                    jsonReader.beginObject(); //object
                    while (jsonReader.hasNext()) {
                        switch (jsonReader.nextName()) {
                            case KEY_TOTAL_RECORDS:
                                PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(mActivity);
                                int totalCount = jsonReader.nextInt();
                                // Keeps the larger of the stored and received totals: stored 120
                                // and received 100 give 120, while stored 80 and received 100 give
                                // 100. The preference is only read here, not updated.
                                if(preferenceUtils.getInt("qna_feed_totalRecords",0) >= totalCount){
                                    totalCount = preferenceUtils.getInt("qna_feed_totalRecords",0);
                                }
                                totalRecord = totalCount;
                                Utils.printLog(LOG_TAG, "Qna Feed total records : " + totalRecord);
                                break;
                            case KEY_PER_PAGE_RECORD:
                                perPageRecord = jsonReader.nextInt();
                                Utils.printLog(LOG_TAG, "QnA feed per page record : " + perPageRecord);
                                break;
                            case KEY_QNA_FEED:
                                // A null data value is skipped, and feedsList stays the empty list
                                // created above.
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.skipValue();
                                    break;
                                }
                                // parseQuestionsList consumes the whole array and leaves the
                                // reader on the next feed key.
                                ArrayList<QnAFeedBean> beans = parseQuestionsList(jsonReader);
                                if(beans != null && !beans.isEmpty()) {
                                    // Replaces the list only when the array produced items, so an
                                    // empty array keeps the list created for this feed object.
                                    feedsList = new ArrayList<>();
                                    feedsList.addAll(feedsList.size(), beans);
                                    // Each question is also written to the database, provided an
                                    // adapter is set.
                                    insertOrReplaceFeedDbData(beans);

                                }
                                break;
                            case KEY_QNA_RECOMMENDATION_TOPICS:
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.skipValue();
                                    break;
                                }
                                // With cache true, the topics are stored and the list is read back
                                // from the database, so mDBAdapter must be non-null here.
                                QnAFeedBean topicBean = parseRecommendationTopic(jsonReader, true);
                                // The block is appended only after questions have been added. A
                                // recommended_topic key that comes before data, or a feed without
                                // questions, therefore adds nothing.
                                if(topicBean.getRecommendedTopicList() != null && !feedsList.isEmpty())
                                    feedsList.add(topicBean);
                                break;
                            default:
                                jsonReader.skipValue();
                                break;

                        }
                    }
                    jsonReader.endObject();
                } else {
                    // Values of other root keys are skipped whole, nested objects included.
                    jsonReader.skipValue();
                }
            }
            // Reached only when every root key was read with status 2 and no null value.
            jsonReader.endObject();
            return 2;
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            closeJsonReader(jsonReader);
        }
        // Reached only after an IOException.
        return 3;
    }

    /**
     * Writes the question of each feed item. Items without a question bean are passed over, and so
     * is every call without an adapter. The id the adapter returns is only logged.
     */
    private void insertOrReplaceFeedDbData(ArrayList<QnAFeedBean> beans) {
        if(beans != null && beans.size() > 0 && mDBAdapter != null){
            for(QnAFeedBean qnAFeedBean : beans){
                QuestionBean bean = qnAFeedBean.getQuestionFeedBean();
                if(bean != null) {
                    Utils.printLog(LOG_TAG," insert id " + mDBAdapter.insertOrReplaceFeedDbData(bean));
                }
            }
        }
    }

    /**
     * Expects the reader on an array of question objects. The returned list is never null and is
     * empty for an empty array.
     */
    public ArrayList<QnAFeedBean> parseQuestionsList(JsonReader jsonReader) throws IOException {
        ArrayList<QnAFeedBean> beanList = new ArrayList<>();
        jsonReader.beginArray(); //array
        while (jsonReader.hasNext()) {
            // Each card becomes one feed item, kept in the order of the array.
            QuestionBean questionBean = parseQuestionCard(jsonReader);
            if(questionBean != null) {
                QnAFeedBean qnAFeedBean = new QnAFeedBean(1);
                qnAFeedBean.setQuestionFeedBean(questionBean);
                beanList.add(qnAFeedBean);
            }
        }
        jsonReader.endArray();
        return beanList;

    }


    /**
     * Reads a single question object. Null values are skipped before the switch, so the typed
     * next* calls never see JSON null. Unknown keys fall to default, where their value is skipped.
     */
    public QuestionBean parseQuestionCard(JsonReader jsonReader) throws IOException {
        // A fresh bean is made for each card, so fields missing from the JSON keep its defaults.
        QuestionBean bean = new QuestionBean();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {

            String name = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }

            switch (name) {
                case "nid":
                    bean.setqNid(jsonReader.nextInt());
                    break;
                case "title":
                    bean.setQuestionTitle(jsonReader.nextString());
                    break;
                case "desc":
                    bean.setQuestionDesc(jsonReader.nextString());
                    break;
                case "answers":
                    bean.setAnsCount(jsonReader.nextInt());
                    break;
                case FOLLOW_COUNT:
                    bean.setFollowersCount(jsonReader.nextInt());
                    break;
                case VIEWS:
                    bean.setViewsCount(jsonReader.nextInt());
                    break;
                case "isfollowed":
                    bean.setIsFollowed(jsonReader.nextInt());
                    break;
                case "role":
                    // The role map is stored only when it has at least one entry, so an empty
                    // object leaves the bean's role unset.
                    LinkedHashMap<String, String> roles = super.getKeyValueMap(jsonReader);
                    if (roles.keySet().size() > 0)
                        bean.setRole(roles);
                    break;
                case "status":
                    bean.setQuest_status(jsonReader.nextInt());
                    break;
                case "uid":
                    bean.setQuest_UserId(jsonReader.nextInt());
                    break;
                case "created":
                    bean.setQuestCreatedTime(jsonReader.nextLong());
                    break;
                case "user_name":
                    bean.setUsername(jsonReader.nextString());
                    break;
                case "image_url":
                    bean.setImageUrl(jsonReader.nextString());
                    break;
                case "topic_list":
                    // Topic ids arrive as object keys. A pair is kept only when Utils.getInt gives
                    // a positive id for the key and the name is non-empty, and the LinkedHashMap
                    // keeps the order of the JSON.
                    LinkedHashMap<Integer, String> topicMap = new LinkedHashMap<>();
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        int nid = Utils.getInt(jsonReader.nextName());
                        String topic = jsonReader.nextString();
                        if (nid > 0 && !TextUtils.isEmpty(topic))
                            topicMap.put(nid, topic);
                    }
                    jsonReader.endObject();
                    bean.setTopicList(topicMap);
                    break;
                case "changed":
                    bean.setQuestUpdatedTime(jsonReader.nextLong());
                    break;
                case KEY_ANS_BLOCK:
                    AnswerListBean answer = parseAnswerDetail(jsonReader);
                    // An answer whose id reads as 0 is consumed from the stream but not attached
                    // to the question.
                    if(answer != null && answer.getAnswerId() != 0) {
                        Utils.printLog("RESPONSE",
                                " add answer bean into question : " + answer.getAnswerId());
                        bean.setAnswerBean(answer);
                    }
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }

        }

        jsonReader.endObject();
        return bean;

    }

    /**
     * Parses one answer object. A null value in any field is skipped before the switch.
     */
    public AnswerListBean parseAnswerDetail(JsonReader jsonReader) throws IOException {
        AnswerListBean answerListBean = new AnswerListBean();

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            switch (name) {

                case "question_title":
                    answerListBean.setQuestionTitle(jsonReader.nextString());
                    break;

                case "answer_id":
                    answerListBean.setAnswerId(jsonReader.nextInt());
                    break;

                case "uid":
                    answerListBean.setUserId(jsonReader.nextInt());
                    break;

                case "question_id":
                    answerListBean.setQuesNid(jsonReader.nextInt());
                    break;

                case "user_name":
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.skipValue();
                        break;
                    }
                    answerListBean.setUserName(jsonReader.nextString());
                    break;

                case "image_url":
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.skipValue();
                        break;
                    }
                    answerListBean.setImageUrl(jsonReader.nextString());
                    break;

                case "upvote":
                    answerListBean.setUpVote(jsonReader.nextInt());
                    break;

                case "vote":
                    answerListBean.setUserVote(jsonReader.nextInt());
                    break;

                case "downvote":
                    answerListBean.setDownVote(jsonReader.nextInt());
                    break;

                case "comments":
                    answerListBean.setCommentsCount(jsonReader.nextInt());
                    break;

                case "answer_status":
                    answerListBean.setStatus(jsonReader.nextInt());
                    break;

                case "answer_timestamp":
                    answerListBean.setAnswerTimeStamp(jsonReader.nextLong());
                    break;

                case "answer_desc":
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.skipValue();
                        break;
                    }
                    answerListBean.setAnswerDesc(jsonReader.nextString());
                    break;

                // Like the question card, the role map is set only when it has entries.
                case "role":
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.skipValue();
                        break;
                    }
                    LinkedHashMap<String, String> roles = super.getKeyValueMap(jsonReader);
                    if (roles.keySet().size() > 0)
                        answerListBean.setRole(roles);
                    break;

                default:
                    // Unknown keys are skipped together with any nested value, so the loop resumes
                    // on the next name.
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();

        // Fields absent from the JSON keep the bean's defaults.
        return answerListBean;
    }

    /**
     * Reads a recommendation object with a type string and a topics array into a feed item of type
     * 2, and skips every other key. With cache true, each topic is inserted under the current
     * type, and the stored list for that type replaces the parsed one. With cache false, the
     * parsed list is used directly. Without a topics key, the list is never set.
     */
    public QnAFeedBean parseRecommendationTopic(JsonReader jsonReader, boolean cache) throws IOException {
        QnAFeedBean bean = new QnAFeedBean();
        bean.setType(2); //Recommendation block

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            // type must come before topics in the object for the inserts and the read-back to use
            // it; otherwise they use whatever getTopic_type returns before it is set.
            if (!name.equals("topics")) {
                if (name.equals("type"))
                    bean.setTopic_type(jsonReader.nextString());
                else
                    jsonReader.skipValue();
                continue;
            }

            ArrayList<RecommendedTopicBean> list = new ArrayList<>(); //RecommendedTopicBean for data
            jsonReader.beginArray();//topics
            while (jsonReader.hasNext()) {
                RecommendedTopicBean topicBean = new RecommendedTopicBean();
                jsonReader.beginObject(); //data
                while (jsonReader.hasNext()) {
                    String val = jsonReader.nextName();
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.skipValue();
                        continue;
                    }

                    switch (val) {

                        case TOPIC_ID:
                            // topic_id is read as a string, and JsonReader also accepts a numeric
                            // value here.
                            String nid = jsonReader.nextString();
                            topicBean.setTopicNid(nid);
                            break;
                        case TOPIC_NAME:
                            String topic_name = jsonReader.nextString();
                            topicBean.setTopicName(topic_name);
                            break;
                        case FOLLOW_COUNT:
                            int follow_count = jsonReader.nextInt();
                            topicBean.setFollowerCount(follow_count);
                            break;
                        case QUESTION_COUNT:
                            int quest_count = jsonReader.nextInt();
                            topicBean.setQuestionCount(quest_count);
                            break;
                        case VIEWS:
                            int view_count = jsonReader.nextInt();
                            topicBean.setViewsCount(view_count);
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                list.add(topicBean);
                // Each topic is inserted as soon as its object closes, before the end of the array
                // is reached.
                if (cache) {
                    mDBAdapter.insertRecommendedTopics(bean.getTopic_type(), topicBean);
                }
            }
            jsonReader.endArray();
            if (cache) {

                // With caching, the list comes from the database for this type rather than from
                // the topics just parsed.
                bean.setRecommendedTopicList(mDBAdapter.getRecommendedTopics(bean.getTopic_type()));
            } else {
                bean.setRecommendedTopicList(list);
            }

        }
        jsonReader.endObject();
        return bean;
    }

    public QnAFeedBean getQnAFeedBean() {
        return qnAFeedBean;
    }

    /**
     * Stores the recommended_topics block in qnAFeedBean and returns 5 when that block has a
     * non-empty list. A status result other than 2 is returned as is. A null value after a key, a
     * missing or empty list, or an IOException all give 0, and the reader is closed in every case.
     */
    public int parseUpdatedTopics(BaseActivity mActivity, Reader reader, boolean cache) {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject(); //object
            while (jsonReader.hasNext()) {
                String keyVal = jsonReader.nextName();
                int res = super.parseStatus(mActivity,keyVal, jsonReader);
                if (res != 2) {
                    return res;
                }
                if(jsonReader.peek() == JsonToken.NULL)
                    return 0;

                if (keyVal.equalsIgnoreCase("recommended_topics")) {
                    qnAFeedBean = parseRecommendationTopic(jsonReader, cache);
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            if(qnAFeedBean != null && qnAFeedBean.getRecommendedTopicList() != null && !qnAFeedBean.getRecommendedTopicList().isEmpty()) {
                return 5;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeJsonReader(jsonReader);
        }
        return 0;
    }

    /**
     * Saves each of the four Q&A counts under a preference key with the same name. The value of any
     * other key after parseStatus is skipped. It returns 5 on success.
     */
    public int parseQnaDataCount(BaseActivity mActivity, Reader reader) {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            PreferenceUtils preferences = PreferenceUtils.getInstance(mActivity);
            jsonReader.beginObject(); // Root
            while (jsonReader.hasNext()) {
                String keyVal = jsonReader.nextName();
                // The four counted keys must hold numbers, since nextInt is called on them without
                // a null check.
                int res = parseStatus(mActivity, keyVal, jsonReader);
                if (res != 2) {
                    return res;
                }
                switch (keyVal) {
                    case "my_follow_questions":
                        preferences.saveInt("my_follow_questions", jsonReader.nextInt());
                        break;
                    case "my_answer":
                        preferences.saveInt("my_answer", jsonReader.nextInt());
                        break;
                    case "my_question":
                        preferences.saveInt("my_question", jsonReader.nextInt());
                        break;
                    case "my_follow_topics":
                        preferences.saveInt("my_follow_topics", jsonReader.nextInt());
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return 5;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeJsonReader(jsonReader);
        }
        // Reached only after an IOException; the finally block has already closed the reader.
        return 0;
    }
}
