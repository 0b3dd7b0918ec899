/*
 * Carries an exam type string and an ordered string-to-string map, and can be passed both as a
 * Parcelable and through Java serialization. For parcelling, Utils.writeString turns the map into
 * one string and Utils.read rebuilds it from that string. writeToParcel and the Parcel constructor
 * must therefore both keep examType first and the map string second.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.LinkedHashMap;

import org.brinotra.mobile.util.Utils;

/**
 * Holds EditorFieldData
 */
public class ExamEditorFieldBean implements Parcelable, Serializable{
    private String examType;
    private LinkedHashMap<String, String> dataMap;

    public ExamEditorFieldBean() {

    }

    protected ExamEditorFieldBean(Parcel in) {
        examType = in.readString();
        // The anonymous TypeToken subclass keeps the full generic type LinkedHashMap<String,
        // String> at runtime, which a plain class literal can't. The cast to LinkedHashMap is
        // unchecked.
        dataMap = (LinkedHashMap<String, String>) Utils.read(in.readString(), new TypeToken<LinkedHashMap<String, String>>() {}.getType());
    }

    public static final Creator<ExamEditorFieldBean> CREATOR = new Creator<ExamEditorFieldBean>() {
        @Override
        public ExamEditorFieldBean createFromParcel(Parcel in) {
            return new ExamEditorFieldBean(in);
        }

        @Override
        public ExamEditorFieldBean[] newArray(int size) {
            return new ExamEditorFieldBean[size];
        }
    };

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public String getExamType() {
        return examType;
    }

    public void setMap(LinkedHashMap<String, String> map) {
        this.dataMap = map;
    }

    public LinkedHashMap<String, String> getMap() {
        return dataMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(examType);
        // Passes the same TypeToken type as the reading side, so both ends agree on the map's
        // shape.
        dest.writeString(Utils.writeString(dataMap,new TypeToken<LinkedHashMap<String, String>>() {}.getType()));
    }
}
