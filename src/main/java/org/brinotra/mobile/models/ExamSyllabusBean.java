/*
 * Carries an exam syllabus as a three-level tree: an ordered map from string keys to lists of
 * Subject, where each Subject holds a name and a list of Unit, and each Unit holds a name and a
 * list of topic strings. All three classes implement Parcelable by hand, and each writes its
 * fields in a fixed order that its Parcel constructor reads back in the same order. The outer
 * writeToParcel writes the map entries and hands each list to writeTypedList. That calls
 * Subject.writeToParcel, which calls Unit.writeToParcel.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * examType and dataMap are both parcelled; dataMap keeps its key order through a Parcel.
 */
public class ExamSyllabusBean implements Parcelable {
    private String examType;
    private LinkedHashMap<String, ArrayList<Subject>> dataMap;

    public ExamSyllabusBean() {
    }

    /**
     * Read order must match writeToParcel: examType, then map size, then each key and subject list.
     */
    protected ExamSyllabusBean(Parcel in) {
        examType = in.readString();
        int size = in.readInt();
        // writeToParcel writes -1 for a null map, so skipping this block leaves dataMap null again
        // after unparcelling. For example, a map with keys "A" then "B" is written as examType, 2,
        // "A", its list, "B", its list, and is rebuilt here with "A" before "B".
        if (size >= 0) {
            dataMap = new LinkedHashMap<String, ArrayList<Subject>>();
            for (int i = 0; i < size; i++) {
                String key = in.readString();
                // createTypedArrayList returns null when the list was written as null, so a null
                // subject list comes back as a null value for that key.
                dataMap.put(key, in.createTypedArrayList(Subject.CREATOR));
            }
        }
    }

    public static final Creator<ExamSyllabusBean> CREATOR = new Creator<ExamSyllabusBean>() {
        @Override
        public ExamSyllabusBean createFromParcel(Parcel in) {
            return new ExamSyllabusBean(in);
        }

        @Override
        public ExamSyllabusBean[] newArray(int size) {
            return new ExamSyllabusBean[size];
        }
    };

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public void setDataMap(LinkedHashMap<String, ArrayList<Subject>> dataMap) {
        this.dataMap = dataMap;
    }

    public String getExamType() {
        return examType;
    }

    public LinkedHashMap<String, ArrayList<Subject>> getDataMap() {
        return dataMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(examType);
        if (dataMap == null) {
            // -1 marks a null map. An empty map writes 0 and comes back as an empty, non-null map.
            dest.writeInt(-1);
        } else {
            dest.writeInt(dataMap.size());
            // Iterating the keySet of a LinkedHashMap follows insertion order, and writing keys in
            // that order is what preserves the order through a Parcel.
            for (String key : dataMap.keySet()) {
                dest.writeString(key);
                dest.writeTypedList(dataMap.get(key));
            }
        }
    }

    public static class Subject implements Parcelable {
        private String subject;
        private ArrayList<Unit> unitsList;

        public Subject() {

        }

        protected Subject(Parcel in) {
            subject = in.readString();
            unitsList = in.createTypedArrayList(Unit.CREATOR);
        }

        public static final Creator<Subject> CREATOR = new Creator<Subject>() {
            @Override
            public Subject createFromParcel(Parcel in) {
                return new Subject(in);
            }

            @Override
            public Subject[] newArray(int size) {
                return new Subject[size];
            }
        };

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setUnitsList(ArrayList<Unit> unitsList) {
            this.unitsList = unitsList;
        }

        public String getSubject() {
            return subject;
        }

        public ArrayList<Unit> getUnitsList() {
            return unitsList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            // Calls unitsList.toString() directly, so unitsList must be set before this runs or a
            // NullPointerException is thrown.
            return "Subject bean" + "" + "\nsubject name : " + subject + " UnitList : " + unitsList.toString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(subject);
            // writeTypedList writes the list size and then each Unit through Unit.writeToParcel.
            // This matches createTypedArrayList(Unit.CREATOR) in the Parcel constructor.
            dest.writeTypedList(unitsList);
        }
    }

    public static class Unit implements Parcelable {
        private String unit;
        private ArrayList<String> topicList;

        public Unit() {
        }

        protected Unit(Parcel in) {
            unit = in.readString();
            topicList = in.createStringArrayList();
        }

        public static final Creator<Unit> CREATOR = new Creator<Unit>() {
            @Override
            public Unit createFromParcel(Parcel in) {
                return new Unit(in);
            }

            @Override
            public Unit[] newArray(int size) {
                return new Unit[size];
            }
        };

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUnit() {
            return unit;
        }

        public void setTopicList(ArrayList<String> topicList) {
            this.topicList = topicList;
        }

        public ArrayList<String> getTopicList() {
            return topicList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            // topicList must be non-null here as well, since its toString() is called directly.
            return "Unit bean" + "" + "\nunit name : " + unit + " topicList : " + topicList.toString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(unit);
            // writeStringList pairs with createStringArrayList in the Unit Parcel constructor, and
            // a null list is read back as null.
            dest.writeStringList(topicList);
        }
    }
}
