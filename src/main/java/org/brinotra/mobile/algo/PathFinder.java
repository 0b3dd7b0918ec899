/*
 * Parses two JSON responses with Gson's streaming JsonReader: a per-exam list of colleges, and a
 * graph of score distributions. getPathFinderCollegeData walks to the object under the exam id key
 * and records its status, total and error message in fields. It hands the college_data array to
 * getCollegeData, which builds one PathFinderCollege per element, records its follow state through
 * AppDBAdapter and appends it to collegeList. getCollegeList, getTotalRecord and getErrorMsg only
 * read those fields, so they reflect the latest parse on the same instance. getPathFinderGraph is
 * independent and returns a PathFinderGraph filled from fixed top-level keys.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.PathFinderCollege;
import org.brinotra.mobile.models.PathFinderGraph;
import org.brinotra.mobile.views.BaseActivity;

public class PathFinder extends Parser {

    /**
     * Grows across calls: getCollegeData only appends, so a second parse on the same instance adds
     * its colleges after those of the first.
     */
    private ArrayList<PathFinderCollege> collegeList = new ArrayList<>();
    /**
     * JSON keys of one college object inside college_data; the switch in getCollegeData matches
     * them exactly, case included.
     */
    private static final String PF_COLLEGE_NID = "nid";
    private static final String PF_COLLEGE_FOLLOWER_COUNT = "follower_count";
    private static final String PF_COLLEGE_OVERALL_RANK = "over_all_rank";
    private static final String PF_COLLEGE_STATE_RANK = "state_rank";
    private static final String PF_COLLEGE_RATING = "rating";
    private static final String PF_COLLEGE_TITLE = "title";
    private static final String PF_COLLEGE_IMG = "img";
    private static final String PF_COLLEGE_LINK = "link";
    private static final String PF_COLLEGE_CITY = "city";
    private static final String PF_COLLEGE_CUT_OFF = "cutoff";
    private static final String PF_COLLEGE_CHANCE = "chance";
    private static final String PF_COLLEGE_ESTABLISHMENT = "establishment";
    private static final String PF_COLLEGE_REVIEW_COUNT = "review_count";
    private static final String PF_COLLEGE_OWNERSHIP = "ownership";
    private static final String PF_COLLEGE_EXAM = "exam";
    private static final String PF_COLLEGE_FOLLOWED = "is_followed";
    private static final String PF_COLLEGE_ELIGIBILITY = "eligiblity_criteria";
    private static final String PF_COLLEGE_WEB_SITE = "website";
    private static final String PF_COLLEGE_CONTACT = "contact";
    private static final String PF_COLLEGE_BOYS_HOSTEL = "boys_hostel";
    private static final String PF_COLLEGE_GIRLS_HOSTEL = "girls_hostel";
    private static final String PF_COLLEGE_LIBRARY = "library";
    private static final String PF_COLLEGE_INFRA = "i_t_infrastructure";
    private static final String PF_COLLEGE_SPORTS = "sports";
    private static final String PF_COLLEGE_CAFE = "cafeteria";
    private static final String PF_COLLEGE_AUDI = "auditorium";
    private static final String PF_COLLEGE_GYM = "gym";
    private static final String PF_COLLEGE_MEDICAL = "medical";
    private static final String PF_COLLEGE_MSG = "message";
    /**
     * Keys inside the exam object; the status key is matched by a literal in the switch instead of
     * a constant.
     */
    private static final String COLLEGE_DATA = "college_data";
    private static final String TOTAL_RECORDS = "total_record";
    private static final String ERROR_MSG = "error_message";
    static final String LOG_TAG = "PathFinder Algo";
    /**
     * Holds the last status string read and is not reset when a parse starts. A response without a
     * status key therefore keeps the previous value, or "" on a fresh instance, which maps to
     * result 2.
     */
    String statusStr = "";
    /**
     * Set only when the exam object carries a non-null error_message, and returned unchanged by
     * getErrorMsg.
     */
    private String errorMsg = "";

    /**
     * Top-level keys of the graph response: the first six hold maps read by getKeyValueMapFloat,
     * the last two plain strings.
     */
    private static final String PF_RESULT_GENDER = "Gender";
    private static final String PF_RESULT_DEGREE = "Degree";
    private static final String PF_RESULT_TEN = "10th Marks";
    private static final String PF_RESULT_TWELVE = "12th Marks";
    private static final String PF_RESULT_WORK = "Work experience";
    private static final String PF_RESULT_GRADUATE = "Graduation";
    private static final String PF_USER_EXAM_VALUE = "exam_performance";
    private static final String PF_USER_ACADEMIC_VALUE = "academic_performance";

    /**
     * Returns 3 on an I/O or parse failure or an "error" status, 1 on "unauthorized", and 2
     * otherwise. Only the top-level key equal to examId is read; the value of any other top-level
     * key is skipped.
     */
    public int getPathFinderCollegeData(Reader reader, BaseActivity activity,int examId, AppDBAdapter appDatabase){
        JsonReader jsonReader = new JsonReader(reader);

        try {
            jsonReader.beginObject();
            // Every top-level key is visited; if two keys matched the exam id, both objects would
            // be parsed and their colleges appended.
            while(jsonReader.hasNext()){

                String firstKey = jsonReader.nextName();
                // The exam id is compared as text, ignoring case, so examId 42 matches the key
                // "42". Any other key's value is skipped whole, leaving the reader on the next
                // name.
                if(firstKey.equalsIgnoreCase(String.valueOf(examId))) {
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {

                        String key = jsonReader.nextName();
                        // A JSON null is skipped before the switch because nextString or nextInt
                        // on a null token would throw.
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.skipValue();
                            continue;
                        }

                        switch (key) {

                            case "status":
                                statusStr = jsonReader.nextString();
                                break;

                            case TOTAL_RECORDS:
                                // nextInt accepts a JSON number or a numeric string; a value such
                                // as "12a" throws NumberFormatException, which the catch below
                                // maps to 3.
                                totalRecord = jsonReader.nextInt();
                                break;

                            case ERROR_MSG:
                                errorMsg = jsonReader.nextString();
                                break;

                            case COLLEGE_DATA:
                                // Consumes the whole college_data array, including its closing
                                // bracket, so this loop continues with the next key.
                                getCollegeData(jsonReader,appDatabase);
                                break;

                            default:
                                jsonReader.skipValue();
                                break;
                        }
                    }
                    jsonReader.endObject();
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
            return 3;
        } finally {
            super.closeJsonReader(jsonReader);
        }
        // The status is checked only after the whole object has been read, so colleges are already
        // in collegeList and the database even when the result is 3 or 1.
        if (statusStr.equals("error")) {
            return 3;

        } else if (statusStr.equals("unauthorized")) {
            return 1;

        }
        return 2;
    }

    private void getCollegeData(JsonReader reader, AppDBAdapter appDatabase) throws IOException{
        // Only the first element is checked for null. An empty array makes hasNext false at once,
        // so nothing is added.
        reader.beginArray();
        if(reader.peek()!=JsonToken.NULL) {
            while (reader.hasNext()) {
                // A fresh object per element, so a key missing from one college leaves that
                // property at PathFinderCollege's default instead of the previous college's value.
                PathFinderCollege pathFinderCollege = new PathFinderCollege();
                reader.beginObject();
                while (reader.hasNext()) {

                    String key = reader.nextName();
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        continue;
                    }

                    switch (key) {

                        case PF_COLLEGE_NID:
                            // nid, follower_count and is_followed go through getIntValue, so a
                            // non-numeric value becomes -1 instead of failing the parse. The rank,
                            // count and facility fields below are kept as raw strings.
                            pathFinderCollege.setNid(getIntValue(reader.nextString()));
                            break;

                        case PF_COLLEGE_FOLLOWER_COUNT:
                            pathFinderCollege.setFollower_count(getIntValue(reader.nextString()));
                            break;

                        case PF_COLLEGE_OVERALL_RANK:
                            pathFinderCollege.setOverallRank(reader.nextString());
                            break;

                        case PF_COLLEGE_STATE_RANK:
                            pathFinderCollege.setStateRank(reader.nextString());
                            break;

                        case PF_COLLEGE_RATING:
                            // Unlike the integer fields, a rating that is not a number throws
                            // NumberFormatException, which the caller turns into a 3.
                            pathFinderCollege.setReviewRating(Float.parseFloat(reader.nextString()));
                            break;

                        case PF_COLLEGE_TITLE:
                            pathFinderCollege.setTitle(reader.nextString());
                            break;

                        case PF_COLLEGE_IMG:
                            pathFinderCollege.setImage_url(reader.nextString());
                            break;

                        case PF_COLLEGE_LINK:
                            pathFinderCollege.setLink(reader.nextString());
                            break;

                        case PF_COLLEGE_CITY:
                            pathFinderCollege.setCity(reader.nextString());
                            break;

                        case PF_COLLEGE_CUT_OFF:
                            pathFinderCollege.setCutoff(reader.nextString());
                            break;

                        case PF_COLLEGE_CHANCE:
                            pathFinderCollege.setChance(reader.nextString());
                            break;

                        case PF_COLLEGE_ESTABLISHMENT:
                            pathFinderCollege.setEstablishment(reader.nextString());
                            break;

                        case PF_COLLEGE_REVIEW_COUNT:
                            pathFinderCollege.setReviewCount(reader.nextString());
                            break;

                        case PF_COLLEGE_OWNERSHIP:
                            pathFinderCollege.setOwnership(reader.nextString());
                            break;

                        case PF_COLLEGE_EXAM:
                            pathFinderCollege.setExam(reader.nextString());
                            break;

                        case PF_COLLEGE_FOLLOWED:
                            pathFinderCollege.setIsFollowed(getIntValue(reader.nextString()));
                            break;

                        case PF_COLLEGE_ELIGIBILITY:
                            pathFinderCollege.setEligibility(reader.nextString());
                            break;

                        case PF_COLLEGE_WEB_SITE:
                            pathFinderCollege.setWebSite(reader.nextString());
                            break;

                        case PF_COLLEGE_CONTACT:
                            pathFinderCollege.setContact(reader.nextString());
                            break;

                        case PF_COLLEGE_BOYS_HOSTEL:
                            pathFinderCollege.setBoysHostel(reader.nextString());
                            break;

                        case PF_COLLEGE_GIRLS_HOSTEL:
                            pathFinderCollege.setGirlsHostel(reader.nextString());
                            break;

                        case PF_COLLEGE_LIBRARY:
                            pathFinderCollege.setLibrary(reader.nextString());
                            break;

                        case PF_COLLEGE_INFRA:
                            pathFinderCollege.setI_t_infrastrucure(reader.nextString());
                            break;

                        case PF_COLLEGE_SPORTS:
                            pathFinderCollege.setSports(reader.nextString());
                            break;

                        case PF_COLLEGE_CAFE:
                            pathFinderCollege.setCafeteria(reader.nextString());
                            break;

                        case PF_COLLEGE_AUDI:
                            pathFinderCollege.setAudi(reader.nextString());
                            break;

                        case PF_COLLEGE_GYM:
                            pathFinderCollege.setGym(reader.nextString());
                            break;

                        case PF_COLLEGE_MEDICAL:
                            pathFinderCollege.setMedical(reader.nextString());
                            break;

                        case PF_COLLEGE_MSG:
                            pathFinderCollege.setMessage(reader.nextString());
                            break;

                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();

                // Written once per college, after its object is closed, with the nid as text; a
                // college whose nid was "abc" is stored under "-1".
                appDatabase.makeFollowEntryInDb(""+ pathFinderCollege.getNid(),
                        pathFinderCollege.getFollower_count(),pathFinderCollege.getIsFollowed());

                collegeList.add(pathFinderCollege);
            }
        }
        reader.endArray();
    }

    public ArrayList<PathFinderCollege> getCollegeList() {
        return collegeList;
    }

    /**
     * Returns the inherited totalRecord, which getPathFinderCollegeData sets only when the exam
     * object has a non-null total_record.
     */
    @Override
    public int getTotalRecord() {
        return totalRecord;
    }

    /**
     * Parses a decimal integer and maps any failure to -1: "15" gives 15, while "15.0", "" or null
     * give -1.
     */
    private int getIntValue(String value){
        try{
            return Integer.parseInt(value);
        } catch (Exception e){
            return -1;
        }
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Reads the graph response key by key. Each key is first passed with the reader to
     * parseStatus. Any result other than 2 ends the parse and returns a PathFinderGraph built from
     * that status alone, dropping maps already read. On IOException the partly filled graph is
     * returned, and the reader is closed in every case.
     */
    public PathFinderGraph getPathFinderGraph(Reader reader, BaseActivity activity){
        PathFinderGraph pathFinderGraph = new PathFinderGraph();
        JsonReader jsonReader = new JsonReader(reader);

        try{
            jsonReader.beginObject();
            while(jsonReader.hasNext()){
                String key = jsonReader.nextName();
                int status = super.parseStatus(activity,key,jsonReader);
                if (status != 2)
                    return new PathFinderGraph(status);
                switch (key){
                    case PF_RESULT_GENDER:
                        pathFinderGraph.setGenderMap(super.getKeyValueMapFloat(jsonReader));
                        break;

                    case PF_RESULT_DEGREE:
                        pathFinderGraph.setDegreeMap(super.getKeyValueMapFloat(jsonReader));
                        break;

                    case PF_RESULT_TEN:
                        pathFinderGraph.setTenMap(super.getKeyValueMapFloat(jsonReader));
                        break;

                    case PF_RESULT_TWELVE:
                        pathFinderGraph.setTwelveMap(super.getKeyValueMapFloat(jsonReader));
                        break;

                    case PF_RESULT_WORK:
                        pathFinderGraph.setWorkMap(super.getKeyValueMapFloat(jsonReader));
                        break;

                    case PF_RESULT_GRADUATE:
                        pathFinderGraph.setGraduateMap(super.getKeyValueMapFloat(jsonReader));
                        break;

                    case PF_USER_EXAM_VALUE:
                        // Exam and academic values are kept as strings; nextString also accepts a
                        // JSON number and returns its text.
                        pathFinderGraph.setExamValue(jsonReader.nextString());
                        break;

                    case PF_USER_ACADEMIC_VALUE:
                        pathFinderGraph.setAcademicValue(jsonReader.nextString());
                        break;

                    default:
                        // Unknown keys are skipped whole so the loop resumes at the next name.
                        jsonReader.skipValue();
                        break;
                }
            }
            return pathFinderGraph;
        } catch (IOException io){
            io.printStackTrace();
            return pathFinderGraph;
        } finally {
            closeJsonReader(jsonReader);
        }
    }
}
