/*
 * Holds one college row of the predictor results, with its courses, application form status and
 * eligibility entries, and lets it travel between Android components as a Parcelable. CPCollege
 * and its nested Courses, FormStatus and Eligibility classes are getter/setter beans. Each
 * Parcelable one pairs a Parcel constructor with writeToParcel, and the two must handle the same
 * fields in the same order, because a Parcel carries no field names. CPCollege returns its
 * VIEW_TYPE from getViewType and itself from getBean, as CPResultItem requires.
 */
package org.brinotra.mobile.predictors.cp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Implements CPResultItem typed to itself, so getBean hands back this very object rather than a
 * copy.
 */
public class CPCollege implements CPResultItem<CPCollege>, Parcelable {

    /**
     * Static and not final, so the value 2 is shared by every instance and can be reassigned at
     * run time. CPEmpty and CPHeader declare 4 and 3, so the three shown item classes return
     * distinct values from getViewType.
     */
    public static transient int VIEW_TYPE = 2;

    /**
     * Both ids start at -1 for an object built with the no-argument constructor; the Parcel
     * constructor replaces them with whatever was written.
     */
    private int id = -1, oldNid = -1;
    private String name, rating, type;
    private int courseCount, greenCourse, redCourse, yellowCourse;
    private String chanceType;
    /**
     * Starts null. A null list passed to writeTypedList is written as -1 and comes back as null
     * from createTypedArrayList, not as an empty list, so callers of getCourses must handle null.
     */
    private List<Courses> courses = null;
    private FormStatus formStatus;
    private boolean isAddedIntoCompare;

    private int year;
    private boolean isShowCutOff;
    private int categoryOfAdmissionId;
    private int nirfRank;
    private String eligibilityText;
    private List<Eligibility> eligibility;

    public List<Eligibility> getEligibility() {
        return eligibility;
    }

    public void setEligibility(List<Eligibility> eligibility) {
        this.eligibility = eligibility;
    }

    public String getEligibilityText() {
        return eligibilityText;
    }

    public void setEligibilityText(String eligibilityText) {
        this.eligibilityText = eligibilityText;
    }

    public int getCategoryOfAdmissionId() {
        return categoryOfAdmissionId;
    }

    public void setCategoryOfAdmissionId(int categoryOfAdmissionId) {
        this.categoryOfAdmissionId = categoryOfAdmissionId;
    }

    public boolean isShowCutOff() {
        return isShowCutOff;
    }

    public void setShowCutOff(boolean showCutOff) {
        isShowCutOff = showCutOff;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Leaves every field at its initial value (ids -1, references null, numbers 0, flags false);
     * the setters fill them in afterwards.
     */
    public CPCollege() {

    }

    /**
     * Reads values back in the exact sequence writeToParcel writes them, so a skipped or reordered
     * read shifts every later field. For example, moving the year read above the courses read,
     * without the same move in writeToParcel, would make year pick up the course count that
     * writeTypedList writes first.
     */
    protected CPCollege(Parcel in) {
        id = in.readInt();
        name = in.readString();
        rating = in.readString();
        type = in.readString();
        oldNid = in.readInt();
        courseCount = in.readInt();
        greenCourse = in.readInt();
        redCourse = in.readInt();
        yellowCourse = in.readInt();
        chanceType = in.readString();
        // Rebuilds each element through Courses.CREATOR, so the element layout is the one
        // Courses.writeToParcel defines.
        courses = in.createTypedArrayList(Courses.CREATOR);
        year = in.readInt();
        // The flag travels as one byte, 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        isShowCutOff = in.readByte() != 0;
        categoryOfAdmissionId = in.readInt();
        nirfRank = in.readInt();
        eligibilityText = in.readString();
    }

    /**
     * Android rebuilds CPCollege objects and arrays from a Parcel through this field, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<CPCollege> CREATOR = new Creator<CPCollege>() {
        @Override
        public CPCollege createFromParcel(Parcel in) {
            return new CPCollege(in);
        }

        @Override
        public CPCollege[] newArray(int size) {
            return new CPCollege[size];
        }
    };

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public CPCollege getBean() {
        return this;
    }

    /**
     * Returns 0 because no value written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, name, rating, type, oldNid, the three colour counts, chanceType, courses, year,
     * isShowCutOff, categoryOfAdmissionId, nirfRank and eligibilityText, in that order, mirroring
     * the Parcel constructor. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(rating);
        dest.writeString(type);
        dest.writeInt(oldNid);
        dest.writeInt(courseCount);
        dest.writeInt(greenCourse);
        dest.writeInt(redCourse);
        dest.writeInt(yellowCourse);
        dest.writeString(chanceType);
        // writeTypedList writes the element count, or -1 for a null list, then each Courses
        // through its own writeToParcel.
        dest.writeTypedList(courses);
        dest.writeInt(year);
        // Encodes the boolean as 1 or 0 so that the constructor's != 0 test restores it.
        dest.writeByte((byte) (isShowCutOff ? 1 : 0));
        dest.writeInt(categoryOfAdmissionId);
        dest.writeInt(nirfRank);
        dest.writeString(eligibilityText);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Never returns null: a missing name becomes the empty string, so callers can call String
     * methods on the result directly.
     */
    public String getName() {
        return (name == null) ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getOldNid() {
        return oldNid;
    }

    public void setOldNid(int oldNid) {
        this.oldNid = oldNid;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public int getGreenCourse() {
        return greenCourse;
    }

    public void setGreenCourse(int greenCourse) {
        this.greenCourse = greenCourse;
    }

    public int getRedCourse() {
        return redCourse;
    }

    public void setRedCourse(int redCourse) {
        this.redCourse = redCourse;
    }

    public int getYellowCourse() {
        return yellowCourse;
    }

    public void setYellowCourse(int yellowCourse) {
        this.yellowCourse = yellowCourse;
    }

    public String getChanceType() {
        return chanceType;
    }

    public void setChanceType(String chanceType) {
        this.chanceType = chanceType;
    }

    public List<Courses> getCourses() {
        return courses;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getCourses and
     * are written by writeToParcel.
     */
    public void setCourses(List<Courses> courses) {
        this.courses = courses;
    }

    public FormStatus getFormStatus() {
        return formStatus;
    }

    public void setFormStatus(FormStatus formStatus) {
        this.formStatus = formStatus;
    }

    public boolean isAddedIntoCompare() {
        return isAddedIntoCompare;
    }

    public void setAddedIntoCompare(boolean addedIntoCompare) {
        isAddedIntoCompare = addedIntoCompare;
    }

    public int getNirfRank() {
        return nirfRank;
    }

    public void setNirfRank(int nirfRank) {
        this.nirfRank = nirfRank;
    }


    /**
     * One course of the college. It travels inside CPCollege's Parcel as an element of the typed
     * list, so its field order is part of the outer layout too.
     */
    public static class Courses implements Parcelable {

        private int id;
        private String name, chances, fee, seats, lastYearCutOff;
        private String processType, cutOffText;
        private String criteria, criteriaMessage;
        private float lastYearPercentile;
        /**
         * A Boolean rather than a boolean, so it can be null as well as true or false;
         * writeToParcel and the constructor keep all three states.
         */
        private Boolean isPopular;

        private String callingMessage;

        private int viewType;

        public String getCutOffText() {
            return cutOffText;
        }

        public void setCutOffText(String cutOffText) {
            this.cutOffText = cutOffText;
        }

        public String getProcessType() {
            return processType;
        }

        public void setProcessType(String processType) {
            this.processType = processType;
        }

        public Courses() {

        }

        /**
         * Mirrors Courses.writeToParcel field for field, including the isPopular byte that sits
         * between lastYearCutOff and processType.
         */
        protected Courses(Parcel in) {
            id = in.readInt();
            name = in.readString();
            chances = in.readString();
            fee = in.readString();
            seats = in.readString();
            lastYearCutOff = in.readString();
            byte tmpIsPopular = in.readByte();
            // Decodes the three-state byte: 0 becomes null, 1 becomes true, and anything else, 2
            // as written, becomes false. For example, setIsPopular(false) writes 2, and 2 == 1 is
            // false, so false comes back.
            isPopular = tmpIsPopular == 0 ? null : tmpIsPopular == 1;
            processType = in.readString();
            cutOffText = in.readString();
            criteria = in.readString();
            criteriaMessage = in.readString();
            lastYearPercentile = in.readFloat();
            callingMessage = in.readString();
        }

        /**
         * The CPCollege constructor passes this to createTypedArrayList to build each course.
         */
        public static final Creator<Courses> CREATOR = new Creator<Courses>() {
            @Override
            public Courses createFromParcel(Parcel in) {
                return new Courses(in);
            }

            @Override
            public Courses[] newArray(int size) {
                return new Courses[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getChances() {
            return chances;
        }

        public void setChances(String chances) {
            this.chances = chances;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getSeats() {
            return seats;
        }

        public void setSeats(String seats) {
            this.seats = seats;
        }

        public String getLastYearCutOff() {
            return lastYearCutOff;
        }

        public void setLastYearCutOff(String lastYearCutOff) {
            this.lastYearCutOff = lastYearCutOff;
        }

        public Boolean getIsPopular() {
            return isPopular;
        }

        public void setIsPopular(Boolean popular) {
            isPopular = popular;
        }

        public String getCriteria() {
            return criteria;
        }

        public void setCriteria(String criteria) {
            this.criteria = criteria;
        }

        public String getCriteriaMessage() {
            return criteriaMessage;
        }

        public void setCriteriaMessage(String criteriaMessage) {
            this.criteriaMessage = criteriaMessage;
        }

        public float getLastYearPercentile() {
            return lastYearPercentile;
        }

        public void setLastYearPercentile(float lastYearPercentile) {
            this.lastYearPercentile = lastYearPercentile;
        }

        public String getCallingMessage() {
            return callingMessage;
        }

        public void setCallingMessage(String callingMessage) {
            this.callingMessage = callingMessage;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(chances);
            dest.writeString(fee);
            dest.writeString(seats);
            dest.writeString(lastYearCutOff);
            // Encodes isPopular as 0 for null, 1 for true and 2 for false. The null test must come
            // first, because unboxing a null Boolean in the nested conditional would throw
            // NullPointerException.
            dest.writeByte((byte) (isPopular == null ? 0 : isPopular ? 1 : 2));
            dest.writeString(processType);
            dest.writeString(cutOffText);
            dest.writeString(criteria);
            dest.writeString(criteriaMessage);
            // The float is written as is, so an unset percentile travels as 0.0.
            dest.writeFloat(lastYearPercentile);
            dest.writeString(callingMessage);
        }
    }

    /**
     * Application form details with a four-field layout: isApplied, formId, linkType and
     * microLink, read back by the Parcel constructor in the same order.
     */
    public static class FormStatus implements Parcelable {

        /**
         * Kept as a raw int; isApplied() treats only the value 1 as true.
         */
        private int isApplied;
        private int formId;
        private String linkType;
        private String microLink;

        public FormStatus() {

        }

        protected FormStatus(Parcel in) {
            isApplied = in.readInt();
            formId = in.readInt();
            linkType = in.readString();
            microLink = in.readString();
        }

        public static final Creator<FormStatus> CREATOR = new Creator<FormStatus>() {
            @Override
            public FormStatus createFromParcel(Parcel in) {
                return new FormStatus(in);
            }

            @Override
            public FormStatus[] newArray(int size) {
                return new FormStatus[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(isApplied);
            dest.writeInt(formId);
            dest.writeString(linkType);
            dest.writeString(microLink);
        }

        public int getIsApplied() {
            return isApplied;
        }

        public void setIsApplied(int isApplied) {
            this.isApplied = isApplied;
        }

        /**
         * Returns true only for exactly 1, so 0, 2 or -1 all give false; getIsApplied gives the
         * raw int.
         */
        public boolean isApplied() {
            return isApplied == 1;
        }

        public int getFormId() {
            return formId;
        }

        public void setFormId(int formId) {
            this.formId = formId;
        }

        public String getLinkType() {
            return linkType;
        }

        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }

        public String getMicroLink() {
            return microLink;
        }

        public void setMicroLink(String microLink) {
            this.microLink = microLink;
        }
    }

    /**
     * One eligibility key/value entry with a flag that travels as a single byte, 1 or 0.
     */
    public static class Eligibility implements Parcelable {
        private String key, value;
        private boolean isNotEligible;

        public Eligibility() {

        }

        /**
         * Reads key, value, then the flag byte, matching writeToParcel; any non-zero byte means
         * true.
         */
        protected Eligibility(Parcel in) {
            key = in.readString();
            value = in.readString();
            isNotEligible = in.readByte() != 0;
        }

        public static final Creator<Eligibility> CREATOR = new Creator<Eligibility>() {
            @Override
            public Eligibility createFromParcel(Parcel in) {
                return new Eligibility(in);
            }

            @Override
            public Eligibility[] newArray(int size) {
                return new Eligibility[size];
            }
        };

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isNotEligible() {
            return isNotEligible;
        }

        public void setNotEligible(boolean notEligible) {
            isNotEligible = notEligible;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(value);
            dest.writeByte((byte) (isNotEligible ? 1 : 0));
        }
    }

}
