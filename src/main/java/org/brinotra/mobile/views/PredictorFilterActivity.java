/*
 * Filter and sort screen for the prediction module, built on FilterActivity's page and selection
 * handling. The "filter" intent extra chooses between two JSON specs built in code: the state,
 * chance, ownership and best-match filters, or the chance sort order. FilterDataParser turns the
 * chosen spec into filter and sort beans that createPages renders. When the user applies, the
 * selected options are flattened into comma-joined strings and a best-match flag, returned as
 * RESULT_OK, and the screen closes.
 */
package org.brinotra.mobile.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;

import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.algo.FilterDataParser;
import org.brinotra.mobile.models.FilterBean;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.Utils;

/**
 * Class to handle filters for Prediction module
 */
public class PredictorFilterActivity extends FilterActivity {

    private static final String LOG_TAG = "PredictorFilterActivity";

    public static final int REQUEST_CODE_FILTER = 1;

    /**
     * True shows the filter pages and false shows only the sort page.
     */
    private boolean isCollege;

    /**
     * These key names match the field keys in the JSON specs below, and the same constants are
     * used as the extra names in the result intent.
     */
    public static final String STATE = "filter_location";
    public static final String CHANCE = "filter_chance";
    public static final String OWNERSHIP = "filter_ownership";
    public static final String BEST_MATCH = "filter_best_match";
    public static final String SORT = "sort";
    public static final String SORT_CHANCE = "sort_chance";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCollege = getIntent().getBooleanExtra("filter", false);
        Utils.printLog("PredictorFilterActivity", "isOverall " + isCollege);
        // Runs after super.onCreate, so the base class is set up before pages are created.
        setPages();
    }

    private void setPages() {
        FilterDataParser parser = new FilterDataParser(this);
        if (isCollege) {
            // The parser takes only one of the two specs, so each run of the screen shows either
            // filters or sorting, never both.
            parser.parseFilters(this, getViewFormatJson());
        } else {
            parser.parseFilters(this, getSortingJson());
        }

        ArrayList<FilterBean> filterArrayList = parser.getFilterList();
        ArrayList<FilterBean> sortKeys = parser.getSortList();
        createPages(sortKeys, filterArrayList);
    }

    @Override
    public void onApplyClick() {
        Utils.printLog(LOG_TAG, "onApplyClick");
        // Maps each field key to the option keys the user has picked in the base screen.
        LinkedHashMap<String, ArrayList<String>> selected = getSelectedMap();
        int size = selected.size();
        String state = "";
        String chance = "";
        String ownerShip = "";
        String sort = "";
        // Stays 0 unless best match was picked.
        int checked = 0;
        if (size > 0) {
            List<String> keys = new ArrayList<>(selected.keySet());
            for (int i = 0; i < keys.size(); i++) {
                // Keys are compared ignoring case; any key not listed here is left out of the
                // result.
                if (keys.get(i).equalsIgnoreCase(STATE)) {
                    ArrayList<String> stateList = selected.get(keys.get(i));
                    if (stateList != null && stateList.size() > 0) {
                        // Example: selected state keys ["12","7"] become "12,7"; a field with
                        // nothing selected stays "".
                        state = TextUtils.join(",", stateList);
                    }
                } else if (keys.get(i).equalsIgnoreCase(CHANCE)) {
                    ArrayList<String> chanceList = selected.get(keys.get(i));
                    if (chanceList != null && chanceList.size() > 0) {
                        chance = TextUtils.join(",", chanceList);
                    }
                } else if (keys.get(i).equalsIgnoreCase(OWNERSHIP)) {
                    ArrayList<String> ownerShipList = selected.get(keys.get(i));
                    if (ownerShipList != null && ownerShipList.size() > 0) {
                        ownerShip = TextUtils.join(",", ownerShipList);
                    }
                } else if (keys.get(i).equalsIgnoreCase(BEST_MATCH)) {
                    ArrayList<String> checkedList = selected.get(keys.get(i));
                    if (checkedList != null && checkedList.size() > 0) {
                        String checkedStr = TextUtils.join(",", checkedList);
                        // Set to 1 only when the single option "1" is picked; any other joined
                        // value leaves checked at 0.
                        if (checkedStr.trim().equalsIgnoreCase("1")) {
                            checked = 1;
                        }
                    }
                } else if (keys.get(i).equalsIgnoreCase(SORT)) {
                    ArrayList<String> sortList = selected.get(keys.get(i));
                    if (sortList != null && sortList.size() > 0) {
                        sort = TextUtils.join(",", sortList);
                    }
                }
            }
        }
        Utils.printLog(LOG_TAG, "state : " + state);
        Utils.printLog(LOG_TAG, "chance : " + chance);
        Utils.printLog(LOG_TAG, "ownerShip : " + ownerShip);
        Utils.printLog(LOG_TAG, "checked : " + checked);
        Utils.printLog(LOG_TAG, "sort : " + sort);
        Intent dataIntent = new Intent();
        dataIntent.putExtra(STATE, state);
        dataIntent.putExtra(CHANCE, chance);
        dataIntent.putExtra(OWNERSHIP, ownerShip);
        // Sent as an int extra; the other four are String extras, and "" means no selection.
        dataIntent.putExtra(BEST_MATCH, checked);
        // The joined "sort" selection is returned under SORT_CHANCE, not under SORT.
        dataIntent.putExtra(SORT_CHANCE, sort);
        setResult(RESULT_OK, dataIntent);
        finish();
    }

    /**
     * Builds the filter spec; the state options come from MappingUtils.getStateList and the other
     * three fields are fixed, with "sort" set to null.
     */
    private Reader getViewFormatJson() {
        StringBuilder builder = new StringBuilder("");

        builder.append("{\n" +
                " \t\"filter\": {" +
                "\"filter_location\": {\n" +
                " \t\t\t\"field_label\": \"State\",\n" +
                " \t\t\t\"field_type\": \"checkbox\",\n" +
                " \t\t\t\"field_value\": null,\n" +
                " \t\t\t\"field_option\": {");
        ArrayList<Integer> stateList = new ArrayList<>(MappingUtils.getStateList().keySet());
        for (int i = 0; i < stateList.size(); i++) {
            // Each state key is written as a quoted JSON string key whose value is the mapped
            // state name, for example "12" : "Name".
            builder.append("\"" + stateList.get(i) + "\" : \"" + MappingUtils.getStateList().get(stateList.get(i)) + "\"");
            // A comma goes only between entries, so the last state has none and the object stays
            // valid JSON.
            if (i < stateList.size() - 1) {
                builder.append(",");
            }
        }
        builder.append("}\n" +
                " \t\t},\n" +
                " \t\t\"filter_chance\": {\n" +
                " \t\t\t\"field_label\": \"Chance\",\n" +
                " \t\t\t\"field_type\": \"checkbox\",\n" +
                " \t\t\t\"field_value\": null,\n" +
                " \t\t\t\"field_option\": {\n" +
                " \t\t\t\t\"High Chance\": \"High Chance\",\n" +
                " \t\t\t\t\"Medium Chance\": \"Medium Chance\",\n" +
                " \t\t\t\t\"Low Chance\": \"Low Chance\",\n" +
                " \t\t\t\t\"No Chance\": \"No Chance\"\n" +
                " \t\t\t}\n" +
                " \t\t},\n" +
                " \t\t\"filter_ownership\": {\n" +
                " \t\t\t\"field_label\": \"College Ownership\",\n" +
                " \t\t\t\"field_type\": \"checkbox\",\n" +
                " \t\t\t\"field_value\": null,\n" +
                " \t\t\t\"field_option\": {\n" +
                " \t\t\t\t\"966\": \"Government\",\n" +
                " \t\t\t\t\"967\": \"Private\",\n" +
                " \t\t\t\t\"968\": \"Public Private Partnership\"\n" +
                " \t\t\t}\n" +
                " \t\t},\n" +
                " \t\t\"filter_best_match\": {\n" +
                " \t\t\t\"field_label\": \"Best Match\",\n" +
                " \t\t\t\"field_type\": \"checkbox\",\n" +
                " \t\t\t\"field_value\": null,\n" +
                " \t\t\t\"field_option\": {\n" +
                " \t\t\t\t\"1\": \"Best Match\"\n" +
                " \t\t\t}\n" +
                " \t\t}\n" +
                "\n" +
                " \t},\n" +
                " \t\"sort\": null\n" +
                " }");
        return new StringReader(builder.toString());
    }

    /**
     * Sort-only spec: "filter" is null and one radio field offers the two chance orderings l_h and
     * h_l.
     */
    private Reader getSortingJson() {
        String d2 = "{\n" +
                "\t\"filter\": null,\n" +
                "\t\"sort\": {\n" +
                "\t\t\"sort_type\": {\n" +
                "\t\t\t\"field_label\": null,\n" +
                "\t\t\t\"field_type\": \"radio\",\n" +
                "\t\t\t\"field_value\": null,\n" +
                "\t\t\t\"field_option\": {\n" +
                "\t\t\t\t\"l_h\": \"Low chance - High\",\n" +
                "\t\t\t\t\"h_l\": \"High chance - Low\"\n" +
                "\t\t\t}\n" +
                "\t\t}\n" +
                "\t}\n" +
                "}";
        return new StringReader(d2);
    }

    /**
     * Nothing in this class sends requests, so these response callbacks have no work to do.
     */
    @Override
    public void onError(Throwable t, Object... resList) {

    }

    @Override
    public void onResponse(Reader json, int requestCode) {

    }

    /**
     * Neither override calls super or writes to outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }
}
