/*
 * Parses exam-interest responses into row maps and category beans, and groups the rows by exam and
 * date type. getExamInterested reads arrays of key-value rows into dataList and then builds map,
 * which links each key made of exam_nid, an underscore and date_type to the positions of its rows
 * in dataList. getExamInterestedList reads the exam_list object into one ExamInterestedBean per
 * category. Both return 5 when they hold at least one item and 0 when they hold none, meet a null
 * top-level value or catch an exception; otherwise they pass on a code other than 2 from
 * parseStatus. The lists are created with the instance and only added to, and so is map unless
 * setMap replaces it.
 */
package org.brinotra.mobile.algo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.models.ExamInterestedBean;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class ExamInterestedDataParser extends Parser {
    private final String LOG_TAG = "ExamInterestedParser";
    private ArrayList<ExamInterestedBean> examInterestedBeanList = new ArrayList<>();
    /**
     * One map per row object, in response order; the indexes stored in map point into this list.
     */
    private ArrayList<LinkedHashMap<String, String>> dataList = new ArrayList<>();
    /**
     * Row groups keyed by exam_nid, "_" and date_type, each holding the dataList positions of its
     * rows in ascending order.
     */
    private LinkedHashMap<String, ArrayList<Integer>> map = new LinkedHashMap<>();

    public LinkedHashMap<String, ArrayList<Integer>> getMap() {
        return map;
    }

    /**
     * A replacement map receives the indexes that getIndexes adds on the next getExamInterested
     * call.
     */
    public void setMap(LinkedHashMap<String, ArrayList<Integer>> map) {
        this.map = map;
    }

    public ArrayList<LinkedHashMap<String, String>> getDataList() {
        return dataList;
    }

    public int getExamInterested(BaseActivity screen, Reader in) {
        int status = 0;
        JsonReader reader = new JsonReader(in);
        try {
            reader.beginObject();

            while (reader.hasNext()) {
                String name = reader.nextName();
                // A null value for any top-level name ends parsing with 0 rather than being
                // skipped, so later names are never read.
                if (reader.peek() == JsonToken.NULL)
                    return 0;
                status = parseStatus(screen, name, reader);
                if (status != 2)
                    return status;
                // Once parseStatus returns 2, the value is read as an array of objects, and the
                // parent's getKeyValueMap turns each object into a key-value map.
                reader.beginArray();
                while (reader.hasNext()) {
                    LinkedHashMap<String, String> map = super.getKeyValueMap(reader);
                    dataList.add(map);
                }
                reader.endArray();

            }
            reader.endObject();
            // The emptiness test also counts rows from earlier calls, since dataList is never
            // cleared; getIndexes runs only on this non-empty path.
            if (dataList == null || dataList.isEmpty())
                return 0;
            else
                status = 5;
                getIndexes(dataList);


        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        } finally {
            super.closeJsonReader(reader);
        }
        return status;
    }

    /**
     * Walks the whole row list and appends each row's index to its key's list, so rows kept from
     * an earlier call have their indexes appended again. A missing exam_nid or date_type
     * contributes the text "null" through string concatenation. Example: rows 0 and 2 with
     * exam_nid 12 and date_type "start", and row 1 with 12 and "end", give "12_start" -> [0, 2]
     * and "12_end" -> [1].
     */
    private void getIndexes(ArrayList<LinkedHashMap<String, String>> dateList) {
        Utils.printLog(LOG_TAG,"dateList size...."+dateList.size());
        for (int i = 0; i < dateList.size(); i++) {
            LinkedHashMap<String, String> myMap = dateList.get(i);
            String key = myMap.get("exam_nid")+"_"+myMap.get("date_type");
            Utils.printLog(LOG_TAG, "new key" + key);
            if (!map.containsKey(key)) {
                ArrayList<Integer> list = new ArrayList<>();
                list.add(i);
                map.put(key, list);
            } else {
                ArrayList<Integer> list = map.get(key);
                list.add(i);
                map.put(key, list);
            }
        }
    }

    public int getExamInterestedList(BaseActivity screen,Reader in) {
        int status = 0;
        JsonReader reader = new JsonReader(in);
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (reader.peek() == JsonToken.NULL)
                    return 0;

                status = parseStatus(screen, name, reader);
                if (status != 2)
                    return status;
                // Only exam_list is parsed here. Its value is an object whose names are category
                // ids and whose values are objects of name-value pairs, all stored as strings;
                // numeric values are included because nextString accepts them.
                if (name.equalsIgnoreCase("exam_list")) {
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String categoryId = reader.nextName();
                        if (reader.peek() == JsonToken.NULL) {
                            reader.skipValue();
                            continue;
                        }
                        ExamInterestedBean bean = new ExamInterestedBean();
                        bean.setCategoryId(categoryId);
                        LinkedHashMap<String, String> bean_map = new LinkedHashMap<>();
                        reader.beginObject();
                        while (reader.hasNext()) {
                            // A nested object or array as a value makes nextString throw
                            // IllegalStateException, which is caught below and gives 0.
                            bean_map.put(reader.nextName(), reader.nextString());
                        }
                        reader.endObject();
                        bean.setExamMap(bean_map);
                        examInterestedBeanList.add(bean);
                    }
                    reader.endObject();
                }
            }

            reader.endObject();
            // Returns 5 once any bean exists, and beans from earlier calls count too.
            if (examInterestedBeanList == null || examInterestedBeanList.isEmpty())
                return 0;
            else
                status = 5;


        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return 0;
        } finally {
            super.closeJsonReader(reader);
        }
        return status;
    }
    public ArrayList<ExamInterestedBean> getExamInterestedBeanList() {
        return examInterestedBeanList;
    }
}
