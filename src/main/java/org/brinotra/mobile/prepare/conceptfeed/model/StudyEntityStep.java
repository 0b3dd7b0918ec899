/*
 * Describes one step of a study entity: ids, texts, type, order, timing values, status, a
 * last-step-of-chapter flag, concept, subject and chapter details, a video id, the owning
 * StudyEntity and a list of StudyEntityStepData. It implements Parcelable, and the nested entity
 * and the list are flattened through their own CREATOR code. The parcel order is not the
 * declaration order: countDownTimeOnEntityInSecs, chapterExamId, chapterName and videoId all come
 * after the nested list. Keep writeToParcel and the Parcel constructor in step with each other,
 * not with the field list.
 */
package org.brinotra.mobile.prepare.conceptfeed.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StudyEntityStep implements Parcelable {
    private int studyEntityStepId;
    private String studyEntityStep_stripText;
    private String actionText;
    private int studyEntityType;
    private double studyOrder;
    private long idealLearningTimeInSecs;
    private long countDownTimeOnEntityInSecs;
    private int status;
    private boolean lastStepOfChapter;
    private String value;
    private StudyEntity studyEntity;
    /**
     * May be null. In that case writeTypedList writes a length of -1, and createTypedArrayList
     * returns null rather than an empty list.
     */
    private List<StudyEntityStepData> studyEntityStepDataList;
    private int conceptWeight;
    private String conceptTitle;
    private String subjectName;
    private int chapterExamId;
    private String chapterName;
    private String videoId;

    public StudyEntityStep() {
    }

    /**
     * Reads the eighteen values in parcel order, which differs from declaration order. Each read
     * must line up with the write at the same position in writeToParcel, because nothing in the
     * Parcel marks where one field ends.
     */
    protected StudyEntityStep(Parcel in) {
        studyEntityStepId = in.readInt();
        studyEntityStep_stripText = in.readString();
        actionText = in.readString();
        studyEntityType = in.readInt();
        studyOrder = in.readDouble();
        idealLearningTimeInSecs = in.readLong();
        status = in.readInt();
        conceptWeight = in.readInt();
        conceptTitle = in.readString();
        // The flag was written as a byte of 1 or 0, and any nonzero byte becomes true.
        lastStepOfChapter = in.readByte() != 0;
        value = in.readString();
        subjectName = in.readString();
        // The class loader lets readParcelable locate the CREATOR of StudyEntity, and a null
        // entity written by writeParcelable reads back as null.
        studyEntity = in.readParcelable(StudyEntity.class.getClassLoader());
        // Rebuilds each element with StudyEntityStepData.CREATOR. The result is an ArrayList (or
        // null) whatever List type was set before writing.
        studyEntityStepDataList = in.createTypedArrayList(StudyEntityStepData.CREATOR);
        // These four trailing values follow the list both here and in writeToParcel. Moving any of
        // them ahead of the list on only one side would corrupt every read after it.
        countDownTimeOnEntityInSecs = in.readLong();
        chapterExamId = in.readInt();
        chapterName = in.readString();
        videoId = in.readString();
    }

    public int getStudyEntityStepId() {
        return studyEntityStepId;
    }

    public void setStudyEntityStepId(int studyEntityStepId) {
        this.studyEntityStepId = studyEntityStepId;
    }

    public String getStudyEntityStep_stripText() {
        return studyEntityStep_stripText;
    }

    public void setStudyEntityStep_stripText(String studyEntityStep_stripText) {
        this.studyEntityStep_stripText = studyEntityStep_stripText;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public int getStudyEntityType() {
        return studyEntityType;
    }

    public void setStudyEntityType(int studyEntityType) {
        this.studyEntityType = studyEntityType;
    }

    public double getStudyOrder() {
        return studyOrder;
    }

    public void setStudyOrder(double studyOrder) {
        this.studyOrder = studyOrder;
    }

    public long getIdealLearningTimeInSecs() {
        return idealLearningTimeInSecs;
    }

    public void setIdealLearningTimeInSecs(long idealLearningTimeInSecs) {
        this.idealLearningTimeInSecs = idealLearningTimeInSecs;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isLastStepOfChapter() {
        return lastStepOfChapter;
    }

    public void setLastStepOfChapter(boolean lastStepOfChapter) {
        this.lastStepOfChapter = lastStepOfChapter;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public StudyEntity getStudyEntity() {
        return studyEntity;
    }

    public void setStudyEntity(StudyEntity studyEntity) {
        this.studyEntity = studyEntity;
    }

    public List<StudyEntityStepData> getStudyEntityStepDataList() {
        return studyEntityStepDataList;
    }

    public void setStudyEntityStepDataList(List<StudyEntityStepData> studyEntityStepDataList) {
        this.studyEntityStepDataList = studyEntityStepDataList;
    }

    public int getConceptWeight() {
        return conceptWeight;
    }

    public void setConceptWeight(int conceptWeight) {
        this.conceptWeight = conceptWeight;
    }

    public String getConceptTitle() {
        return conceptTitle;
    }

    public void setConceptTitle(String conceptTitle) {
        this.conceptTitle = conceptTitle;
    }

    public long getCountDownTimeOnEntityInSecs() {
        return countDownTimeOnEntityInSecs;
    }

    public void setCountDownTimeOnEntityInSecs(long countDownTimeOnEntityInSecs) {
        this.countDownTimeOnEntityInSecs = countDownTimeOnEntityInSecs;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public int getChapterExamId() {
        return chapterExamId;
    }

    public void setChapterExamId(int chapterExamId) {
        this.chapterExamId = chapterExamId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same order the Parcel constructor reads. Flags are forwarded to the nested
     * StudyEntity, and the list is written element by element through each StudyEntityStepData's
     * own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(studyEntityStepId);
        dest.writeString(studyEntityStep_stripText);
        dest.writeString(actionText);
        dest.writeInt(studyEntityType);
        dest.writeDouble(studyOrder);
        dest.writeLong(idealLearningTimeInSecs);
        dest.writeInt(status);
        dest.writeInt(conceptWeight);
        dest.writeString(conceptTitle);
        dest.writeByte((byte) (lastStepOfChapter ? 1 : 0));
        dest.writeString(value);
        dest.writeString(subjectName);
        dest.writeParcelable(studyEntity,flags);
        dest.writeTypedList(studyEntityStepDataList);
        dest.writeLong(countDownTimeOnEntityInSecs);
        dest.writeInt(chapterExamId);
        dest.writeString(chapterName);
        dest.writeString(videoId);
    }

    /**
     * Used to rebuild steps, including the one nested in FeedData, which reads it through
     * readParcelable.
     */
    public static final Creator<StudyEntityStep> CREATOR = new Creator<StudyEntityStep>() {
        @Override
        public StudyEntityStep createFromParcel(Parcel in) {
            return new StudyEntityStep(in);
        }

        @Override
        public StudyEntityStep[] newArray(int size) {
            return new StudyEntityStep[size];
        }
    };
}
