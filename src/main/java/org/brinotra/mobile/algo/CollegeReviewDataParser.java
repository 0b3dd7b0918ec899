/*
 * Collects the strings of the "course_list" array from a JSON response into courseList and reports
 * a status code. Each name goes to the inherited parseStatus first, and a result other than 2 is
 * returned unchanged. A null value under any name returns 0. After a full read it returns 5, and
 * after a read error it returns 0. courseList is created once per instance, and each call appends
 * to it.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

import org.brinotra.mobile.views.BaseActivity;

public class CollegeReviewDataParser extends Parser {

    private static final String COURSE_LIST = "course_list";
    private static final String LOG_TAG = "CollegeReview";
    private ArrayList<String> courseList;

    @Override
    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    /**
     * This field is held here and returned by the getUpdateMessage override, but no parse method
     * in this class sets it.
     */
    private String updateMessage;

    public CollegeReviewDataParser() {
        courseList = new ArrayList<>();
    }

    public int parseCourseResponse(BaseActivity activity, Reader reader) {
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

                // The name match ignores case, so "Course_List" is read too. Each array element
                // must be a string for nextString.
                if (name.equalsIgnoreCase(COURSE_LIST)) {

                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        courseList.add(jsonReader.nextString());
                    }
                    jsonReader.endArray();

                } else
                    jsonReader.skipValue();
            }
            jsonReader.endObject();

            if (courseList != null)
                return 5;

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeJsonReader(jsonReader);
        }

        return 0;
    }

    public ArrayList<String> getCourseList() {
        return courseList;
    }

}
