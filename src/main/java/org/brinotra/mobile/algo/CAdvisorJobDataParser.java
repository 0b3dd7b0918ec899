/*
 * Reads two career-job responses with Gson's streaming JsonReader: a paged list of job cards and
 * the detail of one job. getCareersJobList reads the jobs object for the record counts, the page
 * count and the card array, which parseJobList turns into list beans. It returns 5 only when the
 * resulting list is non-empty. getCareersJobView reads one job into a fresh view bean and swaps it
 * into the shared field only after the whole object is read, so a failed parse leaves the previous
 * bean in place. Both return 0 on an IOException, pass on status codes other than 2, and close the
 * reader in a finally block.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.models.CAdvisorJobListBean;
import org.brinotra.mobile.models.CAdvisorJobViewBean;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.views.BaseActivity;

public class CAdvisorJobDataParser extends Parser {

    /**
     * Replaced by each parsed list array rather than cleared, so a response without a list key
     * keeps the earlier jobs.
     */
    private List<CAdvisorJobListBean> list = new ArrayList<>();
    /**
     * Filled from total_records and per_page_record; each keeps its old value when a response
     * omits its key.
     */
    private int perPageRecord, totalRecord;
    private CAdvisorJobViewBean cAdvisorJobViewBean;
    private String updateMessage;
    private final String FRESHER_MIN_SALARY = "fresher_min_salary";
    private final String FRESHER_MAX_SALARY = "fresher_max_salary";
    private final String EDUCATION = "education";
    public static final String  DEGREES = "degrees";
    public static final String  COURSES = "courses";

    private final String JOB_NID = "job_nid";
    private final String JOB_TITLE = "job_title";
    private final String JOB_SUMMERY = "job_summary";
    private final String JOB_DESCRIPTION = "job_description";
    private final String JOB_LOGO = "job_logo";
    private final String JOB_PRESSURE = "job_pressure";
    private final String ACADEMIC_PRESSURE = "academic_pressure";
    private final String SKILLS = "skills";
    private final String RECRUITER = "recuiter";
    private final String SALARY = "salary";
    /* -------------------------------------- Setters/Getters ---------------------------------- */

    public List<CAdvisorJobListBean> getList() {
        return list;
    }

    /**
     * Swaps in the caller's list; the next parsed list array replaces it rather than adding to it.
     */
    public void setList(ArrayList<CAdvisorJobListBean> list) {
        this.list = list;
    }

    @Override
    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    /* -------------------------------------- Setters/Getters ---------------------------------- */

    public CAdvisorJobDataParser() {
        // Starts with an empty bean so getBean returns an object before the first successful job
        // view parse.
        cAdvisorJobViewBean = new CAdvisorJobViewBean();
    }

    /**
     * Parse All The Careers Jobs Card
     *
     * @param activity context
     * @param reader   all job card list json
     * @return returns 5 if parsed successfully else other codes
     */
    public int getCareersJobList(BaseActivity activity, Reader reader) {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // parseStatus sees each top-level name first, and any result other than 2 is
                // returned unchanged.
                int status = super.parseStatus(activity, name, jsonReader);

                /** Status is not OK */
                if (status != 2)
                    return status;
                // A null under any top-level key ends the parse with 0 before the name is checked.
                if (jsonReader.peek() == JsonToken.NULL)
                    return 0;
                // Top-level keys other than "jobs" are skipped.
                if (name.equalsIgnoreCase("jobs")) {
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        String key = jsonReader.nextName();
                        switch (key) {
                            case "total_records":
                                setTotalRecord(jsonReader.nextInt());
                                break;
                            case "per_page_record":
                                setPerPageRecord(jsonReader.nextInt());
                                // The page count uses whatever totalRecord holds when
                                // per_page_record is read. total_records must therefore come first
                                // in the object for this response's total to be used; otherwise
                                // the value from an earlier call, or 0, goes into getTotalPages.
                                totalPages = super.getTotalPages(getPerPageRecord(), getTotalRecord());
                                break;
                            case "list":
                                // Returning here also keeps whatever jobs an earlier call left in
                                // list.
                                if (jsonReader.peek() == JsonToken.NULL) // if jobs is equal to null array empty check
                                    return 0;
                                list = parseJobList(jsonReader); // if jobs is equal to null array not empty then save in list
                                break;

                            default:
                                jsonReader.skipValue();
                        }
                    }
                    jsonReader.endObject();
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();

        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        } finally {
            super.closeJsonReader(jsonReader);
        }
        // Success means list is non-empty after the pass, so an empty array gives 0 even when the
        // JSON parsed fully.
        if (list.size() > 0)
            return 5;
        else
            return 0;
    }


    @Override
    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    @Override
    public int getPerPageRecord() {
        return perPageRecord;
    }

    public void setPerPageRecord(int perPageRecord) {
        this.perPageRecord = perPageRecord;
    }

    /**
     * Parse JobCard Json
     *
     * @param cuntext   parent activity context
     * @param jsonStr :reader of the json to be parsed
     * @return 5 if parsed successfully else other codes
     */
    public int getCareersJobView(BaseActivity cuntext, Reader jsonStr) {

        JsonReader jsonReader = new JsonReader(jsonStr);
        // Fields go into this local bean and reach the shared field only at the end, so any early
        // return leaves getBean unchanged.
        CAdvisorJobViewBean tempBean = new CAdvisorJobViewBean();
        try {
            jsonReader.beginObject();

            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Null is checked before the name is matched. A null job_nid or job_title fails
                // the parse, and a null under any other key, status included, is skipped.
                if (jsonReader.peek() == JsonToken.NULL) {
                    if (name.equalsIgnoreCase(this.JOB_NID) || name.equalsIgnoreCase(this.JOB_TITLE))
                        return 0;
                    else
                        jsonReader.skipValue();
                } else {
                    if (name.equalsIgnoreCase("status")) {
                        // The status value is consumed here, so the loop goes on to the next name
                        // rather than to the switch, whose default would skip that name.
                        int status = super.parseStatusOfQnA(cuntext, jsonReader);
                        if (status != 2)
                            return status;
                        continue;
                    }
                    switch (name) {
                        case JOB_NID:
                            String jobId = jsonReader.nextString();
                            // A job_nid that StringUtils.isTextValid rejects fails the whole parse
                            // with 0.
                            if (StringUtils.isTextValid(jobId)) {
                                tempBean.setJobNid(jobId);
                            } else {
                                return 0;
                            }
                            break;
                        case JOB_TITLE: {
                            tempBean.setJobTitle(jsonReader.nextString());
                            break;
                        }

                        case JOB_SUMMERY: {
                            tempBean.setJobAbout(jsonReader.nextString());
                            break;
                        }
                        case JOB_DESCRIPTION:
                            tempBean.setJobDescription(jsonReader.nextString());
                            break;
                        case JOB_LOGO: {
                            tempBean.setJobImageUrl(jsonReader.nextString());
                            break;
                        }
                        case JOB_PRESSURE: {
                            tempBean.setJobPressure(jsonReader.nextString());
                            break;
                        }
                        case ACADEMIC_PRESSURE: {
                            tempBean.setAcademicPressure(jsonReader.nextString());
                            break;
                        }
                        case SKILLS: {
                            // Each skill group maps to its list of strings; for example,
                            // {"core":["a","b"]} gives core→[a,b]. A group whose array is null is
                            // left out of the map.
                            LinkedHashMap<String, ArrayList<String>> map = new LinkedHashMap<>();
                            jsonReader.beginObject();
                            while (jsonReader.hasNext()) {
                                String key = jsonReader.nextName();
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.skipValue();
                                    continue;
                                }
                                ArrayList<String> list = new ArrayList<>();
                                jsonReader.beginArray();
                                while (jsonReader.hasNext()) {
                                    list.add(jsonReader.nextString());
                                }
                                jsonReader.endArray();
                                map.put(key, list);

                            }
                            jsonReader.endObject();
                            tempBean.setSkillMap(map);
                            break;
                        }
                        case RECRUITER: {
                            // Keyed by each recruiter object's first value, so a repeated first
                            // value keeps one entry holding the last second value.
                            LinkedHashMap<String, String> mapRecuiter = new LinkedHashMap<>();
                            jsonReader.beginArray();
                            while (jsonReader.hasNext()) {
                                jsonReader.beginObject();
                                while (jsonReader.hasNext()) {
                                    // Each recruiter object is read as a pair: the first value
                                    // becomes the key and the second the value, whatever the field
                                    // names are. Fields after the second are skipped.
                                    jsonReader.nextName();
                                    String key = jsonReader.nextString();
                                    // A missing second field is stored as an empty value, as a
                                    // null one is.
                                    if (!jsonReader.hasNext()) {
                                        mapRecuiter.put(key, "");
                                        break;
                                    }
                                    jsonReader.nextName();
                                    if (jsonReader.peek() == JsonToken.NULL) {
                                        jsonReader.skipValue();
                                        mapRecuiter.put(key, "");
                                    } else {
                                        mapRecuiter.put(key, jsonReader.nextString());
                                    }
                                    while (jsonReader.hasNext()) {
                                        jsonReader.nextName();
                                        jsonReader.skipValue();
                                    }
                                }
                                jsonReader.endObject();
                            }
                            jsonReader.endArray();
                            tempBean.setRecuiterMap(mapRecuiter);
                            break;
                        }
                        case SALARY: {
                            // Holds one Salary per non-null person-type object, in response order.
                            // For example, {"fresher":{"min":"10","max":"20"}} gives one entry
                            // with person type fresher, min 10 and max 20.
                            ArrayList<CAdvisorJobViewBean.Salary> salaryArrayList = new ArrayList<>();
                            jsonReader.beginObject();
                            while (jsonReader.hasNext()) {
                                String personType = jsonReader.nextName();
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.skipValue();
                                } else {
                                    CAdvisorJobViewBean.Salary salary = new CAdvisorJobViewBean.Salary();
                                    jsonReader.beginObject();
                                    while (jsonReader.hasNext()) {
                                        String minMax = jsonReader.nextName();
                                        if (jsonReader.peek() == JsonToken.NULL) {
                                            jsonReader.skipValue();
                                        } else {
                                            // The person type is set only when a non-null field is
                                            // seen, so an object whose fields are all null, or an
                                            // empty object, is still added but has no person type.
                                            salary.setPersonType(personType);
                                            // Keys other than min and max are skipped.
                                            switch (minMax) {
                                                case "min":
                                                    salary.setMinSalary(jsonReader.nextString());
                                                    break;
                                                case "max":
                                                    salary.setMaxSalary(jsonReader.nextString());
                                                    break;
                                                default:
                                                    jsonReader.skipValue();
                                            }
                                        }
                                    }
                                    jsonReader.endObject();
                                    salaryArrayList.add(salary);
                                }
                            }
                            jsonReader.endObject();
                            tempBean.setSalaryArrayList(salaryArrayList);
                            break;
                        }
                        case DEGREES: {
                            ArrayList<String> list = new ArrayList<>();
                            jsonReader.beginArray();
                            while (jsonReader.hasNext()) {
                                // Duplicates are dropped while the first-seen order is kept, so
                                // ["A","B","A"] gives [A,B].
                                String degreeName = jsonReader.nextString();
                                if (!list.contains(degreeName))
                                    list.add(degreeName);
                            }
                            jsonReader.endArray();

                            tempBean.setDegreeList(list);
                            break;
                        }
                        case COURSES: {
                            LinkedHashMap<String, String> map = new LinkedHashMap<>();
                            jsonReader.beginObject();
                            while (jsonReader.hasNext()) {
                                String key = jsonReader.nextName();
                                // Courses with a null value are left out, and a repeated key keeps
                                // its first position with the last value.
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.skipValue();
                                } else {
                                    map.put(key, jsonReader.nextString());
                                }
                            }
                            jsonReader.endObject();
                            tempBean.setCoursesListMap(map);
                            break;
                        }
                        default:
                            jsonReader.skipValue();
                    }
                }
            }

            jsonReader.endObject();

        } catch (
                IOException e
                )

        {
            e.printStackTrace();
            return 0;
        } finally

        {
            super.closeJsonReader(jsonReader);
        }

        // Reached only after the closing brace has been read, so only a complete parse replaces
        // the bean.
        setBean(tempBean);
        return 5;
    }

    public CAdvisorJobViewBean getBean() {
        return cAdvisorJobViewBean;
    }

    public void setBean(CAdvisorJobViewBean cAdvisorJobViewBean) {
        this.cAdvisorJobViewBean = cAdvisorJobViewBean;
    }


    /**
     * Parse list of careers jobs card
     *
     * @param jsonReader jobs list json
     * @return list of {@link CAdvisorJobListBean}
     * @throws IOException e
     */
    public List<CAdvisorJobListBean> parseJobList(JsonReader jsonReader) throws IOException {

        // Returns a new list on each call. The reader must be positioned at the start of the jobs
        // array, and an IOException propagates to the caller, which turns it into 0.
        List<CAdvisorJobListBean> jobs = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            CAdvisorJobListBean jobBean = new CAdvisorJobListBean();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Null fields are skipped, so the bean keeps its defaults for them.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case "nid":
                        jobBean.setNid(jsonReader.nextString());
                        break;
                    case "url":
                        jobBean.setUrl(jsonReader.nextString());
                        break;

                    case "title":
                        jobBean.setJobTitle(jsonReader.nextString());
                        break;
                    case EDUCATION: {
                        // Education is an array of objects, each mapping a level name to an object
                        // whose values, not keys, become that level's courses. For example,
                        // [{"UG":{"1":"BA","2":"BSc"}}] gives UG→[BA,BSc].
                        LinkedHashMap<String, ArrayList<String>> mapOuter = new LinkedHashMap<>();
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()) {
                            jsonReader.beginObject();
                            while (jsonReader.hasNext()) {
                                ArrayList<String> courses;
                                String levelName = jsonReader.nextName();
                                courses = new ArrayList<>();
                                // A null level still gets an entry, with an empty course list.
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.skipValue();
                                } else {
                                    jsonReader.beginObject();
                                    while (jsonReader.hasNext()) {
                                        jsonReader.nextName();
                                        courses.add(jsonReader.nextString());
                                    }
                                    jsonReader.endObject();
                                }
                                // A level name seen again in a later object replaces the earlier
                                // course list.
                                mapOuter.put(levelName, courses);
                            }
                            jsonReader.endObject();
                        }
                        jsonReader.endArray();
                        jobBean.setEducation(mapOuter);
                        break;
                    }
                    case FRESHER_MIN_SALARY:
                        jobBean.setMinSalary(jsonReader.nextString());
                        break;
                    case FRESHER_MAX_SALARY:
                        jobBean.setMaxSalary(jsonReader.nextString());
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            // The card is added only after its object closes; a read error drops the whole list,
            // since the exception leaves this method.
            jsonReader.endObject();

            /** Creating list of details */
            jobs.add(jobBean);
        }
        /** closing jobs Array */
        jsonReader.endArray();
        return jobs;
    }
}
