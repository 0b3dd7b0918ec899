/*
 * Parses two kinds of college search responses into SearchBean lists built from nid-name pairs.
 * parseColleges reads the "college_list" array through getSearchList and leaves out the college
 * whose nid equals the given current one. parseSuggestedColleges reads the "suggested" object,
 * whose names are nids and whose values are names. Both pass each top-level name to the inherited
 * parseStatus first and return its result when it is not 2. Both return 0 on a null top-level
 * value and return 5 only when their list ends non-empty. suggestedList is created once and
 * appended to by each call, while collegeList is replaced on each read of "college_list".
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.brinotra.mobile.models.SearchBean;
import org.brinotra.mobile.util.Pair;
import org.brinotra.mobile.views.BaseActivity;

@SuppressWarnings("Convert2Diamond")
public class CollegeSearchDataParser extends Parser {

    private static final String COLLEGE_NID = "college_nid";
    private static final String COLLEGES_LIST = "college_list";
    private static final String COLLEGE_NAME = "college_name";

    /**
     * This map is created here and returned by getCollegeSearchMap, but no method in this class
     * puts entries in it.
     */
    private final HashMap<String, String> collegeMap;
    private final List<SearchBean> suggestedList;
    /**
     * Null until a response containing "college_list" is parsed.
     */
    private List<SearchBean> collegeList;

    public CollegeSearchDataParser() {
        collegeMap = new HashMap<String, String>();
        suggestedList = new ArrayList<SearchBean>();
    }

    public HashMap<String, String> getCollegeSearchMap() {
        return this.collegeMap;
    }

    public List<SearchBean> getSuggestedList() {
        return this.suggestedList;
    }

    public List<SearchBean> getCollegeSearchList() {
        return collegeList;
    }

    /**
     * currentNid is compared with each college nid. For example, with currentNid "12" and colleges
     * "12" and "40", only "40" ends up in the list. An empty "college_list" gives 0.
     */
    public int parseColleges(BaseActivity activity, Reader reader, String currentNid) {


        String name = "";
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                name = jsonReader.nextName();
                int mStatus = super.parseStatus(activity, name, jsonReader);
                if (mStatus != 2)
                    return mStatus;

                switch (jsonReader.peek()) {
                    case NULL:
                        // A null value under any top-level name stops parsing with 0, even if a
                        // list was already read.
                        return 0;
                }

                // The name is matched ignoring case, and a repeated "college_list" replaces the
                // earlier list.
                if (name.equalsIgnoreCase(COLLEGES_LIST)) {
                    collegeList = getSearchList(jsonReader, currentNid);
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();

            if (collegeList != null && !collegeList.isEmpty())
                return 5;


        } catch (IOException e) {
            // a parse failure falls through to the default status
        } finally {
            closeJsonReader(jsonReader);
        }
        return 0;
    }

    private List<SearchBean> getSearchList(JsonReader reader, String currentNid)
            throws IOException {
        String name = "";
        List<SearchBean> listValues = new ArrayList<SearchBean>();


        reader.beginArray();
        while (reader.hasNext()) {
            // Declared for each college, so one missing a field has "" there, not the previous
            // college's value.
            String collegeNid = "", collegeName = "";
            reader.beginObject();

            while (reader.hasNext()) {
                name = reader.nextName();


                // Null fields are consumed and ignored, leaving the field "".
                switch (reader.peek()) {
                    case NULL:
                        reader.skipValue();
                        continue;
                }

                // Field names here match exactly, including case, unlike the top-level
                // "college_list" test.
                switch (name) {
                    case COLLEGE_NID:
                        collegeNid = reader.nextString();
                        break;
                    case COLLEGE_NAME:
                        collegeName = reader.nextString();
                        break;
                    default:
                        reader.skipValue();
                }

            }
            reader.endObject();

            // the college currently shown is left out of the results
            if (collegeNid.equals(currentNid))
                continue;

            listValues.add(new SearchBean(Pair.create(collegeNid, collegeName)));
        }



        reader.endArray();
        return listValues;
    }

    public int parseSuggestedColleges(BaseActivity activity, Reader reader) {
        JsonReader jsonReader = new JsonReader(reader);

        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                int mStatus = super.parseStatus(activity, name, jsonReader);
                if (mStatus != 2)
                    return mStatus;

                switch (jsonReader.peek()) {

                    case NULL:
                        return 0;

                }

                if (name.equalsIgnoreCase("suggested")) {
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        // Each member name is the college nid and its string value is the college
                        // name. A null value is skipped and adds nothing.
                        String nid = jsonReader.nextName();
                        switch (jsonReader.peek()) {

                            case NULL:
                                jsonReader.skipValue();
                                continue;

                        }
                        suggestedList.add(new SearchBean(Pair.create(nid, jsonReader.nextString())));

                    }

                    jsonReader.endObject();

                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();

            // suggestedList is never null here, so this only tests for entries, and those may
            // include entries from earlier calls.
            if (suggestedList != null && !suggestedList.isEmpty())
                return 5;


        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeJsonReader(jsonReader);
        }
        return 0;
    }


}
