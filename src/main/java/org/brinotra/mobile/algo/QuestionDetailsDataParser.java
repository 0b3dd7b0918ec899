/*
 * Parses a question-detail response into one QuestionDetailBean. question_detail goes through
 * QuestionDataParser.parseQuestionCard, each answer_list element goes through parseAnswerDetail,
 * and the paging counts go into totalRecords and perPageRecords. Both helpers run on fresh
 * QuestionDataParser instances without a database adapter, which those two methods do not use.
 * Each root key passes through parseStatus first, and null values are skipped.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.AnswerListBean;
import org.brinotra.mobile.models.QuestionBean;
import org.brinotra.mobile.models.QuestionDetailBean;
import org.brinotra.mobile.views.BaseActivity;

public class QuestionDetailsDataParser extends Parser {
    public static final String LOG_TAG = "QuestionDetailsDataParser";

    private static final String KEY_QUESTION_DETAIL = "question_detail";
    private static final String KEY_ANSWER_LIST = "answer_list";
    private static final String KEY_TOTAL_RECORDS = "total_record";
    private static final String KEY_PER_PAGE_RECORD = "per_page_record";
    private QuestionDetailBean questionDetailBean;
    private AppDBAdapter mDBAdapter;
    /**
     * -1 marks a count not yet read; only the first occurrence of each key is kept, and later ones
     * are skipped.
     */
    private int totalRecords = -1;
    private int perPageRecords = -1;

    private BaseActivity activity;

    /**
     * The bean exists from construction, so getQuestionDetailBean never returns null, even after a
     * failed parse.
     */
    public QuestionDetailsDataParser() {
        questionDetailBean = new QuestionDetailBean();
    }

    public QuestionDetailBean getQuestionDetailBean() {
        return questionDetailBean;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public int getPerPageRecords() {
        return perPageRecords;
    }

    /**
     * Returns any parseStatus result other than 2 unchanged, 5 after the whole root object is
     * read, and 0 after an IOException. The reader is closed in finally on every path.
     */
    public int parseQuestionDetailsResponse(Reader reader, AppDBAdapter mDbAdapter,  BaseActivity mActivity) {
        mDBAdapter = mDbAdapter;
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                int res = super.parseStatus(mActivity,name, jsonReader);
                if (res != 2) {
                    return res;
                }
                if(jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case KEY_QUESTION_DETAIL:
                        QuestionBean questionBean = new QuestionDataParser()
                                .parseQuestionCard(jsonReader);
                        questionDetailBean.setQuestionBean(questionBean);
                        break;
                    case KEY_TOTAL_RECORDS:
                        if(totalRecords == -1)
                            totalRecords = jsonReader.nextInt();
                        else
                            jsonReader.skipValue();
                        break;
                    case KEY_PER_PAGE_RECORD:
                        if(perPageRecords == -1)
                            perPageRecords = jsonReader.nextInt();
                        else
                            jsonReader.skipValue();
                        break;
                    case KEY_ANSWER_LIST:
                        // The list is attached when the first element is met and then filled in
                        // place, so an empty answer_list leaves the bean's answer list as it was.
                        ArrayList<AnswerListBean> answerList = new ArrayList<>();
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()) {
                            // add bean
                            questionDetailBean.setAnswerList(answerList);
                            AnswerListBean mAnswerListBean = new QuestionDataParser()
                                    .parseAnswerDetail(jsonReader);
                            // Answers keep array order, including those whose id is 0.
                            answerList.add(mAnswerListBean);
                        }
                        jsonReader.endArray();
                        break;
                    default :
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return 5;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return 0;
    }

}
