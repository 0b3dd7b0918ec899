/*
 * Wraps one entry of a question-and-answer feed: a numeric type plus, depending on it, a question,
 * a topic type label, an exam-interest flag or a list of recommended topics. It passes between
 * components as a Parcelable. The question goes through its own Parcelable. The recommended-topic
 * list is turned into a string by Utils.writeString and rebuilt by Utils.read, using Gson
 * TypeTokens. equals and hashCode match entries by the wrapped question, or by topic type for type
 * 2 entries.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.util.Utils;

public class QnAFeedBean implements Parcelable {
    /**
     * Decides which other fields are meaningful, and equals gives the value 2 its own comparison
     * path.
     */
    private int type;
    private QuestionBean questionFeedBean;
    private String topic_type;
    private boolean isExamInterestEmpty;
    private List<RecommendedTopicBean> recommendedTopicList;

    public QnAFeedBean() {
    }

    public QnAFeedBean(int type) {
        this.type = type;
    }

    protected QnAFeedBean(Parcel in) {
        type = in.readInt();
        questionFeedBean = in.readParcelable(QuestionBean.class.getClassLoader());
        topic_type = in.readString();
        // The boolean travels as a single byte, 1 for true and 0 for false, matching
        // writeToParcel.
        isExamInterestEmpty = in.readByte() != 0;
        // The anonymous TypeToken subclass keeps the full generic list type, which erasure would
        // otherwise lose, for Utils.read.
        recommendedTopicList = Utils.read(in.readString(), new TypeToken<ArrayList<RecommendedTopicBean>>() {
        }.getType());
    }

    public static final Creator<QnAFeedBean> CREATOR = new Creator<QnAFeedBean>() {
        @Override
        public QnAFeedBean createFromParcel(Parcel in) {
            return new QnAFeedBean(in);
        }

        @Override
        public QnAFeedBean[] newArray(int size) {
            return new QnAFeedBean[size];
        }
    };

    public List<RecommendedTopicBean> getRecommendedTopicList() {
        return recommendedTopicList;
    }

    public void setRecommendedTopicList(List<RecommendedTopicBean> recommendedTopicList) {
        this.recommendedTopicList = recommendedTopicList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setQuestionFeedBean(QuestionBean questionFeedBean) {
        this.questionFeedBean = questionFeedBean;
    }

    public QuestionBean getQuestionFeedBean() {
        return questionFeedBean;
    }

    public void setTopic_type(String topic_type) {
        this.topic_type = topic_type;
    }

    public String getTopic_type() {
        return topic_type;
    }

    @Override
    public boolean equals(Object o) {
        // The check compares exact classes with getClass, so a subclass instance is never equal to
        // a QnAFeedBean.
        if (o == null || !o.getClass().equals(getClass()))
            return false;
        // topic heading items compare by topic type
        if (this.type == 2) {
            // The comparison ends here only when both beans have a topic type. It ignores case, so
            // "Exam" equals "EXAM". Otherwise it falls through to the question comparison.
            if (topic_type != null) {
                QnAFeedBean bean = (QnAFeedBean) o;
                if (bean.getTopic_type() != null) {
                    return topic_type.equalsIgnoreCase(bean.getTopic_type());
                }
            }
        }
        // A bean without a question equals nothing on this path, not even itself.
        if (questionFeedBean == null) {
            return false;
        }

        QuestionBean otherBean = ((QnAFeedBean) o).getQuestionFeedBean();
        return questionFeedBean.equals(otherBean);
    }

    @Override
    public int hashCode() {
        if (questionFeedBean == null)
            return super.hashCode();
        // Uses the same formula as QuestionBean.hashCode, so a question id of 7 gives 28.
        return 21 + questionFeedBean.getqNid();
    }

    public boolean isExamInterestEmpty() {
        return isExamInterestEmpty;
    }

    public void setExamInterestEmpty(boolean examInterestEmpty) {
        isExamInterestEmpty = examInterestEmpty;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeParcelable(questionFeedBean, flags);
        dest.writeString(topic_type);
        dest.writeByte((byte) (isExamInterestEmpty ? 1 : 0));
        dest.writeString(Utils.writeString(recommendedTopicList, new TypeToken<List<RecommendedTopicBean>>() {
        }.getType()));
    }
}
