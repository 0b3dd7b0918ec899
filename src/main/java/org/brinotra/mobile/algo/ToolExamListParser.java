/*
 * Reads a tool_list object from a JSON response into ToolExamDataBean entries, each tagged with
 * the caller's interest broad, group and area ids, and writes each entry to the local database
 * through AppDBAdapter. parseToolExamList runs the inherited parseStatus on each key and fills the
 * list. It then calls storeInDb before it decides the returned code. The list is created once in
 * the constructor and never cleared, so repeated calls on one instance append to it and store the
 * earlier entries again.
 */
package org.brinotra.mobile.algo;

import android.content.Context;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.ToolExamDataBean;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Class to parse exam list related to a interest broad, group and area.
 *
 */
public class ToolExamListParser extends Parser {

    private static final String KEY_TOOL_LIST = "tool_list";
    private List<ToolExamDataBean> toolExamDataBeans;
    private String updateMessage;

    @Override
    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    public ToolExamListParser() {
        toolExamDataBeans = new ArrayList<>();
    }

    /**
     * Function to parse tool exam list
     *
     * @param mActivity BaseActivity
     * @param reader     Reader
     * @return parse status
     */
    public int parseToolExamList(BaseActivity mActivity, Reader reader, int interestBroadId, int interestGroupId, int interestAreaId) {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String tagName = jsonReader.nextName();
                int status = super.parseStatus(mActivity, tagName, jsonReader);
                if (status != 2) {
                    return status;
                }
                if (jsonReader.peek() == JsonToken.NULL) {
                    return 0;
                }
                if (tagName.equals(KEY_TOOL_LIST)) {
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        // Each key must be decimal text and becomes the numeric key of the bean,
                        // so {"12": "X"} gives key 12 with tool name X. A non-numeric key throws
                        // NumberFormatException, which the IOException handler does not catch.
                        int key = Integer.parseInt(jsonReader.nextName());
                        String toolName = jsonReader.nextString();
                        toolExamDataBeans.add(new ToolExamDataBean(interestBroadId, interestGroupId, interestAreaId, toolName, key));
                    }
                    jsonReader.endObject();
                }
            }
            jsonReader.endObject();
            // Storing happens before the empty check. An empty list writes nothing and the method
            // returns 0; otherwise it returns 5.
            storeInDb(mActivity,toolExamDataBeans);
            if (toolExamDataBeans != null) {
                if(toolExamDataBeans.isEmpty()){
                    return 0;
                }
                return 5;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        } finally {
            super.closeJsonReader(jsonReader);
        }
        return 0;
    }

    /**
     * Inserts each bean, in list order, through the AppDBAdapter obtained from getInstance.
     */
    private void storeInDb(Context context, List<ToolExamDataBean> toolExamDataBeans) {
        AppDBAdapter dbAdapter = AppDBAdapter.getInstance(context);
        for (ToolExamDataBean toolsBean : toolExamDataBeans){
            dbAdapter.insertToolsData(toolsBean);
        }
    }

    /**
     * Function to get tool exam data beans
     *
     * @return list of ToolExamDataBean
     */
    public List<ToolExamDataBean> getToolExamDataBeans() {
        return toolExamDataBeans;
    }
}
