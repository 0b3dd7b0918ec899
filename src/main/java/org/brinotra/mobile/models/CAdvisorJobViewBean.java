/*
 * Holds one job's details and carries them between Android components through a Parcel. The job
 * details are seven strings, a degree list, three insertion-ordered maps (skills, recruiters,
 * courses) and a list of nested Salary records. The constructor and writeToParcel walk the fields
 * in the same fixed order. Plain strings and the string list go through Parcel's own methods,
 * while each map is turned into one string by Utils.writeString and rebuilt by Utils.read, given a
 * Gson TypeToken for its full generic type. Salary records travel as a typed list through Salary's
 * own CREATOR.
 */
package org.brinotra.mobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.util.Utils;

public class CAdvisorJobViewBean implements Parcelable {
    public static final long serialVersionUID = 54l;

    private String jobNid;

    private String jobTitle;
    private String jobAbout;
    private String jobDescription;
    private String jobImageUrl;

    private String jobPressure;

    private String academicPressure;

    /**
     * Starts as an empty list, so a bean made with the no-arg constructor parcels zero degrees
     * rather than null; a null set through the setter is written as a null list and comes back as
     * null.
     */
    private ArrayList<String> degreeList = new ArrayList<>();

    /**
     * Each key maps to a list of strings; the LinkedHashMap keeps keys in insertion order, and the
     * constructor asks Utils.read for a LinkedHashMap of the same generic shape.
     */
    private LinkedHashMap<String, ArrayList<String>> skillMap = new LinkedHashMap<>();
    private LinkedHashMap<String, String> recuiterMap = new LinkedHashMap<>();

    private LinkedHashMap<String, String> coursesListMap = new LinkedHashMap<>();

    /**
     * Each entry is written and read through Salary's own parcel methods, so the list's element
     * type must stay Salary for the CREATOR to match.
     */
    private ArrayList<Salary> salaryArrayList = new ArrayList<>();

    /**
     * Rebuilds the object in the exact order writeToParcel wrote it. The seven strings come first,
     * then the degree list, then the three maps, then the salary list.
     */
    protected CAdvisorJobViewBean(Parcel in) {
        jobNid = in.readString();
        jobTitle = in.readString();
        jobAbout = in.readString();
        jobDescription = in.readString();
        jobImageUrl = in.readString();
        jobPressure = in.readString();
        academicPressure = in.readString();
        // Reads back the count and strings that writeStringList put in the parcel.
        degreeList = in.createStringArrayList();
        // The anonymous TypeToken subclass keeps the generic parameters that erasure would drop,
        // so Utils.read knows to build lists inside the map. The type here must be the same one
        // used when writing, and the three map reads must stay in the order skill, recruiter,
        // courses.
        skillMap = Utils.read(in.readString(), new TypeToken<LinkedHashMap<String, ArrayList<String>>>() {
        }.getType());
        recuiterMap = Utils.read(in.readString(), new TypeToken<LinkedHashMap<String, String>>() {
        }.getType());
        coursesListMap = Utils.read(in.readString(), new TypeToken<LinkedHashMap<String, String>>() {
        }.getType());
        // Uses Salary.CREATOR to rebuild each element; it pairs with writeTypedList at the end of
        // writeToParcel.
        salaryArrayList = in.createTypedArrayList(Salary.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every value is read back by position, not by name. A field added or moved here must be
        // added or moved at the same spot in the Parcel constructor, or each later read picks up
        // the wrong value.
        dest.writeString(jobNid);
        dest.writeString(jobTitle);
        dest.writeString(jobAbout);
        dest.writeString(jobDescription);
        dest.writeString(jobImageUrl);
        dest.writeString(jobPressure);
        dest.writeString(academicPressure);
        dest.writeStringList(degreeList);
        // Each map goes into the parcel as a single string, so the parcel holds three map strings
        // in this order.
        dest.writeString(Utils.writeString(skillMap, new TypeToken<LinkedHashMap<String, ArrayList<String>>>() {
        }.getType()));
        dest.writeString(Utils.writeString(recuiterMap, new TypeToken<LinkedHashMap<String, String>>() {
        }.getType()));
        dest.writeString(Utils.writeString(coursesListMap, new TypeToken<LinkedHashMap<String, String>>() {
        }.getType()));
        dest.writeTypedList(salaryArrayList);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild beans from a Parcel; newArray supplies
     * typed arrays for parcelled arrays of beans.
     */
    public static final Creator<CAdvisorJobViewBean> CREATOR = new Creator<CAdvisorJobViewBean>() {
        @Override
        public CAdvisorJobViewBean createFromParcel(Parcel in) {
            return new CAdvisorJobViewBean(in);
        }

        @Override
        public CAdvisorJobViewBean[] newArray(int size) {
            return new CAdvisorJobViewBean[size];
        }
    };

    /**
     * Returns the bean's own map, not a copy, so changes by the caller change the bean.
     */
    public LinkedHashMap<String, String> getCoursesListMap() {
        return coursesListMap;
    }

    public void setCoursesListMap(LinkedHashMap<String, String> coursesListMap) {
        this.coursesListMap = coursesListMap;
    }

    public String getJobNid() {
        return jobNid;
    }

    public void setJobNid(String jobNid) {
        this.jobNid = jobNid;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public String getJobImageUrl() {
        return jobImageUrl;
    }

    public void setJobImageUrl(String jobImageUrl) {
        this.jobImageUrl = jobImageUrl;
    }

    public String getJobPressure() {
        return jobPressure;
    }

    public void setJobPressure(String jobPressure) {
        this.jobPressure = jobPressure;
    }

    public String getAcademicPressure() {
        return academicPressure;
    }

    public void setAcademicPressure(String academicPressure) {
        this.academicPressure = academicPressure;
    }

    public LinkedHashMap<String, ArrayList<String>> getSkillMap() {
        return skillMap;
    }

    public void setSkillMap(LinkedHashMap<String, ArrayList<String>> skillMap) {
        this.skillMap = skillMap;
    }

    public LinkedHashMap<String, String> getRecuiterMap() {
        return recuiterMap;
    }

    public void setRecuiterMap(LinkedHashMap<String, String> recuiterMap) {
        this.recuiterMap = recuiterMap;
    }

    public ArrayList<String> getDegreeList() {
        return degreeList;
    }

    public void setDegreeList(ArrayList<String> degreeList) {
        this.degreeList = degreeList;
    }

    public String getJobAbout() {
        return jobAbout;
    }

    public void setJobAbout(String jobAbout) {
        this.jobAbout = jobAbout;
    }

    public ArrayList<Salary> getSalaryArrayList() {
        return salaryArrayList;
    }

    public void setSalaryArrayList(ArrayList<Salary> salaryArrayList) {
        this.salaryArrayList = salaryArrayList;
    }

    /**
     * Leaves the seven strings null and the four collections empty, as set by their field
     * initialisers.
     */
    public CAdvisorJobViewBean() {

    }

    /**
     * One salary range per person type, with the minimum and maximum held as strings exactly as
     * given. Its three strings are parcelled in the fixed order personType, minSalary, maxSalary.
     */
    public static class Salary implements Parcelable {
        private String personType;
        private String minSalary;
        private String maxSalary;

        public Salary() {

        }

        /**
         * Must read in the same order as writeToParcel below; createTypedArrayList in the outer
         * class calls this once per element through CREATOR.
         */
        protected Salary(Parcel in) {
            personType = in.readString();
            minSalary = in.readString();
            maxSalary = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(personType);
            dest.writeString(minSalary);
            dest.writeString(maxSalary);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Salary> CREATOR = new Creator<Salary>() {
            @Override
            public Salary createFromParcel(Parcel in) {
                return new Salary(in);
            }

            @Override
            public Salary[] newArray(int size) {
                return new Salary[size];
            }
        };

        public String getPersonType() {
            return personType;
        }

        public void setPersonType(String personType) {
            this.personType = personType;
        }

        public String getMinSalary() {
            return minSalary;
        }

        public void setMinSalary(String minSalary) {
            this.minSalary = minSalary;
        }

        public String getMaxSalary() {
            return maxSalary;
        }

        public void setMaxSalary(String maxSalary) {
            this.maxSalary = maxSalary;
        }
    }
}
