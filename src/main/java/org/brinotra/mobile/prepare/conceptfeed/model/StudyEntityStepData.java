/*
 * Holds one data record of a study entity step: its own id, two int values named studyEntity and
 * studyEntityStep, a related object id and value, and a next_step int. It implements Parcelable so
 * that StudyEntityStep can carry a list of these records through writeTypedList and
 * createTypedArrayList.
 */
package org.brinotra.mobile.prepare.conceptfeed.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StudyEntityStepData implements Parcelable {
    private int studyEntityStepDataId;
    /**
     * An int here, unlike the StudyEntity object of the same name held by StudyEntityStep. The
     * next field is likewise an int, not a StudyEntityStep.
     */
    private int studyEntity;
    private int studyEntityStep;
    private int relatedObjectId;
    private String relatedObjectValue;
    private int next_step;

    public StudyEntityStepData() {
    }

    /**
     * Reads four ints, then the related value string, then next_step, the same order writeToParcel
     * uses. Changing the order on one side alone misreads every later field.
     */
    protected StudyEntityStepData(Parcel in) {
        studyEntityStepDataId = in.readInt();
        studyEntity = in.readInt();
        studyEntityStep = in.readInt();
        relatedObjectId = in.readInt();
        relatedObjectValue = in.readString();
        next_step = in.readInt();
    }

    /**
     * StudyEntityStep passes this CREATOR to createTypedArrayList to rebuild each list element.
     */
    public static final Creator<StudyEntityStepData> CREATOR = new Creator<StudyEntityStepData>() {
        @Override
        public StudyEntityStepData createFromParcel(Parcel in) {
            return new StudyEntityStepData(in);
        }

        @Override
        public StudyEntityStepData[] newArray(int size) {
            return new StudyEntityStepData[size];
        }
    };

    public int getStudyEntityStepDataId() {
        return studyEntityStepDataId;
    }

    public void setStudyEntityStepDataId(int studyEntityStepDataId) {
        this.studyEntityStepDataId = studyEntityStepDataId;
    }

    public int getStudyEntity() {
        return studyEntity;
    }

    public void setStudyEntity(int studyEntity) {
        this.studyEntity = studyEntity;
    }

    public int getStudyEntityStep() {
        return studyEntityStep;
    }

    public void setStudyEntityStep(int studyEntityStep) {
        this.studyEntityStep = studyEntityStep;
    }

    public int getRelatedObjectId() {
        return relatedObjectId;
    }

    public void setRelatedObjectId(int relatedObjectId) {
        this.relatedObjectId = relatedObjectId;
    }

    public String getRelatedObjectValue() {
        return relatedObjectValue;
    }

    public void setRelatedObjectValue(String relatedObjectValue) {
        this.relatedObjectValue = relatedObjectValue;
    }

    public int getNext_step() {
        return next_step;
    }

    public void setNext_step(int next_step) {
        this.next_step = next_step;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(studyEntityStepDataId);
        dest.writeInt(studyEntity);
        dest.writeInt(studyEntityStep);
        dest.writeInt(relatedObjectId);
        dest.writeString(relatedObjectValue);
        dest.writeInt(next_step);
    }
}
