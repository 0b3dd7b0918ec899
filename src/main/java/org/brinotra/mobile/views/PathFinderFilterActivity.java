/*
 * Shows a path-finder filter and sort screen and returns filtered college results to the activity
 * that started it. onCreate reads the launch extras, copies the incoming college query JSON
 * without its ownership, chance and sort keys, and builds filter pages from a fixed JSON
 * definition. It drops the chance filter when the status extra is "no". On apply, the user's
 * selections are merged into the stored query and sent through the presenter when a network is
 * available. Its reply arrives in onResponse, which for request code 2 parses it with PathFinder
 * and finishes with result code 969.
 */
package org.brinotra.mobile.views;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.FilterDataParser;
import org.brinotra.mobile.algo.PathFinder;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.FilterBean;
import org.brinotra.mobile.presenters.PathResultPresenter;
import org.brinotra.mobile.presenters.impl.PathResultPresenterImpl;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.Utils;
import org.json.JSONException;
import org.json.JSONObject;

public class PathFinderFilterActivity extends FilterActivity implements ResponseListener {

    /**
     * Created in setView with this activity as its listener, so replies come back through
     * onResponse and onError.
     */
    private PathResultPresenter mPresenter;
    private final String LOGCAT = PathFinderFilterActivity.class.getSimpleName();
    private String collegeJson = "";
    /**
     * The query sent on apply; it stays null when collegeJson does not parse, and each apply
     * replaces it with the merged query.
     */
    private JSONObject jsonObject = null;
    private String examStatus = "";
    /**
     * Taken from the extras; domain and level default to -1 and are handed back unchanged in the
     * result, while examNid is passed to PathFinder.
     */
    private int domainValue, examNid, levelValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters: createJsonObject parses the collegeJson read here, and setView checks
        // the examStatus read here.
        receiveIntentData();
        createJsonObject();
        setView();
        // Window.setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_blue_17));
        }
    }

    private void setView() {
        mPresenter = new PathResultPresenterImpl(this);
        FilterDataParser filterDataParser = new FilterDataParser(this);
        // The pages come from the built-in definition, not from the incoming query, so every
        // option starts unselected except the default sort.
        filterDataParser.parseFilters(this, getPathFinderFormatJson());
        ArrayList<FilterBean> filterList = filterDataParser.getFilterList(),
                sortList = filterDataParser.getSortList();
        // Index 1 is the chance filter only because the built-in JSON lists ownership before
        // chance; reordering that JSON changes which filter is dropped. Comparing on the literal
        // avoids a crash when a missing "status" extra leaves examStatus null.
        if("no".equalsIgnoreCase(examStatus))
        filterList.remove(1); // chance filter need to remove for not appearing.
        createPages(sortList, filterList);
    }

    private void receiveIntentData() {
        Bundle arg = getIntent().getExtras();
        if (arg != null) {
            // A missing exam_nid gives 0, unlike the -1 defaults for domain and level.
            domainValue = arg.getInt("domain", -1);
            this.examNid = arg.getInt("exam_nid");
            levelValue = arg.getInt("education_level", -1);
            if (examNid == 1154) {
                this.collegeJson = arg.getString("college_json");
            } else {
                collegeJson = arg.getString("college_json");
            }
            this.examStatus = arg.getString("status");

        } else {
            // The fields keep their initial values, so collegeJson stays empty, parsing fails and
            // jsonObject stays null.
            Utils.printLog(LOGCAT, "bundle is null");
        }
    }

    /* Remove the fields not required here, i.e. ownership, chance and sort */
    private void createJsonObject() {
        // Cleared first so a failed parse leaves null rather than an object from an earlier call.
        jsonObject = null;
        try {
            jsonObject = new JSONObject(collegeJson);
            jsonObject.remove("ownership");
            jsonObject.remove("chance");
            jsonObject.remove("sort");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private Reader getPathFinderFormatJson() {
        String c = " {\n" +
                " \t\"filter\": {\n" +
                " \t\t\"ownership\": {\n" +
                " \t\t\t\"field_label\": \"Ownership\",\n" +
                " \t\t\t\"field_type\": \"radio\",\n" +
                " \t\t\t\"field_value\": null,\n" +
                " \t\t\t\"field_option\": {\n" +
                " \t\t\t\t\"966\": \"Government\",\n" +
                " \t\t\t\t\"967\": \"Private\",\n" +
                " \t\t\t\t\"968\": \"Public Private Partnership\"\n" +
                " \t\t\t}\n" +
                " \t\t},\n" +
                " \t\t\"chance\": {\n" +
                " \t\t\t\"field_label\": \"Chance\",\n" +
                " \t\t\t\"field_type\": \"radio\",\n" +
                " \t\t\t\"field_value\": null,\n" +
                " \t\t\t\"field_option\": {\n" +
                " \t\t\t\t\"low\": \"High Chance\",\n" +
                " \t\t\t\t\"medium\": \"Medium Chance\",\n" +
                " \t\t\t\t\"no_chance\": \"Low Chance\"\n" +
                " \t\t\t}\n" +
                " \t\t}\n" +
                " \t},\n" +
                " \t\"sort\": {\n" +
                " \t\t\"sort_type\": {\n" +
                " \t\t\t\"field_label\": \"\",\n" +
                " \t\t\t\"field_type\": \"radio\",\n" +
                " \t\t\t\"field_value\": \"default_img\",\n" +
                " \t\t\t\"field_option\": {\n" +
                " \t\t\t\t\"default_img\": \"Default\",\n" +
                " \t\t\t\t\"alphabetically\": \"Alphabetically\"\n" +
                " \t\t\t}\n" +
                " \t\t}\n" +
                " \t}\n" +
                " }";

        return new StringReader(c);
    }

    @Override
    public void onError(Throwable throwable, Object... args) {
        // The first extra argument is cast to String and passed with the throwable to
        // Utils.onViewError, whose result is shown as a toast.
        setToastMethod(Utils.onViewError(this, throwable, "Pathfinder Result", (String) args[0]));

    }

    @Override
    public void onResponse(Reader response, int requestCode) {
        // Replies with any other request code are ignored.
        if (requestCode == 2) {
            showNonIim(response);
        }
    }

    public void showNonIim(Reader response) {
        Gson gson = new GsonBuilder().create();
        PathFinder pathFinder = new PathFinder();
        // Parsing runs on the calling thread; only building the result and finishing are posted to
        // the UI thread. The returned status is sent back as the int extra "status".
        int status = pathFinder.getPathFinderCollegeData(response, PathFinderFilterActivity.this, examNid, AppDBAdapter.getInstance(this));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Gson writes out the PathFinder object's fields so the receiving side can rebuild
                // it from this string.
                String collegeData = gson.toJson(pathFinder);

                Intent intent = new Intent(PathFinderFilterActivity.this, PathFinderCollegeActivity.class);
                intent.putExtra("result_college", collegeData);
                intent.putExtra("college_json", jsonObject.toString());
                intent.putExtra("status", status);
                // Adds the domain and education_level values so the caller can restore its own
                // state.
                intent.putExtras(getBundle());
                // The caller must check for result code 969 to read these extras.
                setResult(969, intent);
                finish();
            }
        });
    }

    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("domain", domainValue);
        bundle.putInt("education_level", levelValue);
        return bundle;
    }

    @Override
    public void onApplyClick() {
        // The base class merges the selected filter values into a copy of the current query; if
        // the result fails to parse, jsonObject keeps its previous value.
        String updateJson = getFilteredJsonString(jsonObject.toString());
        Utils.printLog(LOGCAT, "Update json : " + updateJson);
        try {
            jsonObject = new JSONObject(updateJson);
        } catch (JSONException e) {
            Utils.printLog(LOGCAT, "onApplyClick + " + e.toString());
        }
        // Without a network only a toast appears, but the merged query is kept for the next apply.
        if (!NetworkUtils.isNetworkAvailable(PathFinderFilterActivity.this)) {
            setToastMethod(getString(R.string.generalError1));
        } else {
            mPresenter.pathCollegesbyTag(jsonObject.toString(), false);
        }
    }

    /**
     * Neither override calls super, so no instance state is written to outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

}
