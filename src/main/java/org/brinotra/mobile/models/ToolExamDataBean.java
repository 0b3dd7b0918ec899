/*
 * Carries four int ids (domain, level, tool, exam) and an exam name, and it also implements
 * ToolExam. The values are set only in the constructors and exposed only through getters, since
 * there are no setters. It parcels these five values for Android components in one fixed order
 * shared by writeToParcel and the Parcel constructor.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.brinotra.mobile.interfaces.ToolExam;

public class ToolExamDataBean implements Parcelable,ToolExam {

    private int domainId;
    private int levelId;
    private int toolId;
    private int examId;
    private String examName;

    /**
     * examName comes before examId in the parameters, the reverse of the parcel order, so callers
     * must pass the name fourth and the id fifth.
     */
    public  ToolExamDataBean(int domainId, int levelId, int toolId, String examName, int examId) {
        this.domainId = domainId;
        this.levelId = levelId;
        this.toolId = toolId;
        this.examId = examId;
        this.examName = examName;
    }

    /**
     * Reads the four ints and then the name, in the order writeToParcel wrote them.
     */
    protected ToolExamDataBean(Parcel in) {
        domainId = in.readInt();
        levelId = in.readInt();
        toolId = in.readInt();
        examId = in.readInt();
        examName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(domainId);
        dest.writeInt(levelId);
        dest.writeInt(toolId);
        dest.writeInt(examId);
        dest.writeString(examName);
    }

    public static final Creator<ToolExamDataBean> CREATOR = new Creator<ToolExamDataBean>() {
        @Override
        public ToolExamDataBean createFromParcel(Parcel in) {
            return new ToolExamDataBean(in);
        }

        @Override
        public ToolExamDataBean[] newArray(int size) {
            return new ToolExamDataBean[size];
        }
    };

    public int getDomainId() {
        return domainId;
    }

    public int getLevelId() {
        return levelId;
    }

    public int getToolId() {
        return toolId;
    }

    public int getExamId() {
        return examId;
    }

    public String getExamName() {
        return examName;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
