/*
 * Pairs one question with its list of answers and passes both between components as a Parcelable.
 * The question goes through its own Parcelable with its class loader. The answers go through
 * writeTypedList and createTypedArrayList with AnswerListBean.CREATOR. The Parcel constructor
 * reads the two fields in the order writeToParcel writes them.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class QuestionDetailBean implements Parcelable {
    private QuestionBean questionBean;
    private ArrayList<AnswerListBean> answerList;

    public QuestionDetailBean() {
    }

    protected QuestionDetailBean(Parcel in) {
        questionBean = in.readParcelable(QuestionBean.class.getClassLoader());
        // Each element is rebuilt through AnswerListBean.CREATOR into a new ArrayList. A null list
        // written by writeTypedList comes back as null, not as an empty list.
        answerList = in.createTypedArrayList(AnswerListBean.CREATOR);
    }

    public static final Creator<QuestionDetailBean> CREATOR = new Creator<QuestionDetailBean>() {
        @Override
        public QuestionDetailBean createFromParcel(Parcel in) {
            return new QuestionDetailBean(in);
        }

        @Override
        public QuestionDetailBean[] newArray(int size) {
            return new QuestionDetailBean[size];
        }
    };

    public ArrayList<AnswerListBean> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(ArrayList<AnswerListBean> answerList) {
        this.answerList = answerList;
    }

    public QuestionBean getQuestionBean() {
        return questionBean;
    }

    public void setQuestionBean(QuestionBean questionBean) {
        this.questionBean = questionBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(questionBean, flags);
        dest.writeTypedList(answerList);
    }
}
