/*
 * Turns a streamed JSON response into a list of College objects together with paging figures.
 * parseCollegeData walks the top-level object and checks each key with the inherited parseStatus,
 * stopping early unless it returns 2. It sends the data object to parseData, which reads the
 * record and page counts and passes the colleges array to parseColleges. Results are kept in the
 * colleges field, replaced at the start of each call and read afterwards through getColleges. The
 * page figures go into inherited fields.
 */
package org.brinotra.mobile.college.parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.college.model.College;
import org.brinotra.mobile.predictors.cp.model.CPCollege;
import org.brinotra.mobile.predictors.cp.parser.ResultDataParser;
import org.brinotra.mobile.views.BaseActivity;

public class CollegeListParser extends Parser {

    private BaseActivity activity;
    private List<College> colleges = new ArrayList<>();

    public List<College> getColleges() {
        return colleges;
    }

    /**
     * Returns 3 when reading throws an IOException, 5 after the whole object has been read, and
     * the value from parseStatus whenever that is not 2.
     */
    public int parseCollegeData(BaseActivity activity,Reader json){
        int retVal = 5;
        this.activity=activity;
        // A fresh list on each call, so colleges from an earlier response never mix with this one.
        colleges=new ArrayList<>();
        JsonReader jsonReader = new JsonReader(json);
        try{
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                retVal = super.parseStatus(activity,name,jsonReader);
                // 2 means the status allows parsing to go on
                if (retVal != 2) {
                    // Returning from inside the try still runs the finally block, so the reader is
                    // closed on this path as well.
                    return retVal;
                }

                // Null values are consumed and skipped here and in the nested loops, so the
                // matching value stays unset.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                switch (name) {
                    case RESULT:
                        // The RESULT value is read only to move past it; it is not stored.
                        jsonReader.nextString();
                        break;
                    case DATA:
                        parseData(jsonReader, colleges);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            retVal = 5;
        }catch (IOException e){
            retVal = 3;

        }finally {
            super.closeJsonReader(jsonReader);
        }
        return retVal;
    }

    private void parseData(JsonReader jsonReader, List<College> colleges) throws IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()){
            String name = jsonReader.nextName();
            if(jsonReader.peek()== JsonToken.NULL){
                jsonReader.skipValue();
                continue;
            }

            switch (name){
                case TOTAL_RECORDS:
                    totalRecord=jsonReader.nextInt();
                    break;

                case PER_PAGE_RECORDS:
                    perPageRecord=jsonReader.nextInt();
                    // A zero or negative page size falls back to 10, which also keeps the
                    // divisions below from dividing by zero.
                    if (perPageRecord <= 0) {
                        perPageRecord = 10;
                    }
                    // Computes the page count rounded up: 25 records at 10 per page gives 25 / 10
                    // = 2 with a remainder, so 3 pages, while 20 records gives exactly 2. It uses
                    // totalRecord as it stands at this moment, so total_records must come before
                    // per_page_records in the data object for the count to reflect this response.
                    if (totalRecord % perPageRecord == 0) {
                        totalPages = totalRecord / perPageRecord;
                    } else {
                        totalPages = totalRecord / perPageRecord;
                        totalPages++;
                    }
                    break;

                case COLLEGES:
                    List<College> collegesList = parseColleges(jsonReader);
                    colleges.addAll(collegesList);
                    break;

                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
    }

    private List<College> parseColleges(JsonReader jsonReader) throws IOException {
        List<College> collegeList = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()){
            College college = new College();
            // Each array element must be an object. One College is created per element and added
            // after its closing brace, even if none of its keys matched.
            jsonReader.beginObject();
            while (jsonReader.hasNext()){
                String name = jsonReader.nextName();
                if(jsonReader.peek()==JsonToken.NULL){
                    jsonReader.skipValue();
                    continue;
                }
                switch (name){
                    case OWNERSHIP_ID:
                        college.setOwnershipId(jsonReader.nextInt());
                        break;

                    case ID:
                        college.setId(jsonReader.nextInt());
                        break;

                    case NAME:
                        college.setName(jsonReader.nextString());
                        break;

                    case OWNERSHIP:
                        college.setOwnership(jsonReader.nextString());
                        break;

                    case IMAGE:
                        college.setImage(jsonReader.nextString());
                        break;

                    case FORM_STATUS:
                        // The form status value is handed to ResultDataParser, and whatever it
                        // returns is stored as the college's form status.
                        ResultDataParser resultDataParser = new ResultDataParser();
                        CPCollege.FormStatus formStatus = resultDataParser.parseAdmissionBuddyFrom(jsonReader);
                        college.setFormStatus(formStatus);
                        break;

                    case COURSE_NAME:
                        college.setCourseName(jsonReader.nextString());
                        break;

                    case FEE:
                        college.setFee(jsonReader.nextString());
                        break;

                    case EXAMS:
                        college.setExams(jsonReader.nextString());
                        break;

                    case RANK_RATING:
                        college.setRankRating(jsonReader.nextString());
                        break;

                    case IS_FEATURED_COLLEGE:
                        college.setFeaturedCollege(jsonReader.nextBoolean());
                        break;

                    // Unknown keys are skipped as whole values so the reader stays positioned on
                    // the next key.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            collegeList.add(college);
        }
        jsonReader.endArray();
        return collegeList;
    }

    private static final String DATA="data";
    private static final String TOTAL_RECORDS="total_records";
    private static final String PER_PAGE_RECORDS="per_page_records";
    private static final String COLLEGES="colleges";
    private static final String OWNERSHIP_ID="ownership_id";
    private static final String ID="id";
    private static final String NAME="name";
    private static final String OWNERSHIP="ownership";
    private static final String IMAGE="image";
    private static final String FORM_STATUS="form_status";
    private static final String COURSE_NAME="course_name";
    private static final String FEE="fee";
    private static final String EXAMS="exams";
    private static final String RANK_RATING="rank_rating";
    private static final String IS_FEATURED_COLLEGE="is_featured_college";
    private static final String RESULT="RESULT";
    private static final String TOTAL_COLLEGES="total_colleges";
}
