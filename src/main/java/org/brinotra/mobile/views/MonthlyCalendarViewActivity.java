/*
 * Shows exam dates as a scrolling list, loading one month per server request and adding each month
 * to the end. onCreate reads domain and level from the intent, sets up the list and resets month
 * state to today, then restores any saved state; setLogic then either shows the saved rows or asks
 * the presenter for the first month. The presenter calls back onResponse or onError; onResponse
 * parses the reply and then, on the UI thread, appends the rows and adopts the parser's month,
 * year and colour position. The first request body built by getJson is cached in jsonString, and
 * later requests only rewrite its month and year. Tapping the trailing loading row fetches the
 * next month, and tapping an exam row opens ExamViewActivity.
 */
package org.brinotra.mobile.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.MonthlyCalendarDataParser;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.MonthlyCalendarBean;
import org.brinotra.mobile.presenters.MonthCalendarPresenter;
import org.brinotra.mobile.presenters.impl.MonthCalendarPresenterImp;
import org.brinotra.mobile.util.DateUtils;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.adapter.MonthlyCalendarAdapter;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.json.JSONObject;

public class MonthlyCalendarViewActivity extends BaseActivity implements ResponseListener,
        View.OnClickListener, MonthlyCalendarAdapter.OnItemClickListener {
    public static final String TAG = MonthlyCalendarViewActivity.class.getSimpleName();
    private static final String SCREEN_ID   = "Exam Monthly Calendar";
    private static final String EVENT_CATEGORY   = "Month Calendar View";
    /**
     * After this many successful month responses, no loading row is added, so no further months
     * can be requested.
     */
    private static final int MAX_MONTH_LIMIT = 12;   //For Future List.
    /**
     * Keys shared by onSaveInstanceState and onCreate; both sides must use the same key for each
     * value.
     */
    private static final String MONTH_VALUE = "month_value";
    private static final String MONTH_COUNT = "month_count";
    private static final String YEAR_VALUE = "year_value";
    private static final String MONTH_COLOR_POS = "month_color_pos";
    private static final String MONTH_BEANS = "month_beans";

    private MonthlyCalendarViewActivity activity = this;
    private Toolbar toolbar;
    private TextView toolbarTitle;
    private View layoutError;
    private Button refreshButton;
    private RecyclerView recyclerView;
    private LinearLayoutManager manager;
    private MonthlyCalendarAdapter adapter;
    private MonthCalendarPresenter presenter;
    private List<MonthlyCalendarBean> items;
    /**
     * domainId and levelId are -1 when the intent has extras without those keys. monthColorPos
     * starts at -1 and is passed to the parser, which returns the value to use for the next month.
     */
    private int levelId, domainId, monthValue, yearValue, monthColorPos;
    /**
     * Number of month responses appended so far; it is compared with MAX_MONTH_LIMIT and survives
     * recreation through the saved state.
     */
    private int monthCount;
    /**
     * Cached request body: built in full on the first getJson call, then patched with the new
     * month and year. The refresh button resends it as it is.
     */
    private String jsonString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_calendar_view);
        getIntentValue();
        init();
        // Restoring must come after init, because init resets the month, year, count and colour
        // position to today's values and would overwrite restored ones.
        if (savedInstanceState != null) {
            monthValue = savedInstanceState.getInt(MONTH_VALUE, monthValue);
            monthCount = savedInstanceState.getInt(MONTH_COUNT, monthCount);
            yearValue = savedInstanceState.getInt(YEAR_VALUE, yearValue);
            monthColorPos = savedInstanceState.getInt(MONTH_COLOR_POS, monthColorPos);
            // Replaces the empty list created by init, so setLogic shows these rows without a new
            // request.
            items = (List<MonthlyCalendarBean>) savedInstanceState.getSerializable(MONTH_BEANS);
        }
        setLogic();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(MONTH_VALUE, monthValue);
        outState.putInt(MONTH_COUNT, monthCount);
        outState.putInt(YEAR_VALUE, yearValue);
        outState.putInt(MONTH_COLOR_POS, monthColorPos);
        // init stores an ArrayList, which is Serializable, so the cast holds for that list.
        outState.putSerializable(MONTH_BEANS, (Serializable) items);
        super.onSaveInstanceState(outState);
    }

    /**
     * Read the domain and education level from the launching intent.
     */
    private void getIntentValue() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // getInt falls back to -1 for a missing key. With no extras at all, the fields
                // keep their default of 0.
                domainId = bundle.getInt("domain", -1);
                levelId = bundle.getInt("education_level", -1);
            }
        }
    }

    /**
     * Get Bundle value of User's Area of interest and Education level
     * @return bundle holding the domain and education level
     */
    private Bundle getBundle() {
        // Same keys as the launching intent, so ExamViewActivity receives the domain and level
        // this screen was opened with.
        Bundle bundle = new Bundle();
        bundle.putInt("domain", domainId);
        bundle.putInt("education_level", levelId);
        return bundle;
    }

    /**
     * Initialize all widget and listener here.
     */
    private void init() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbarTitle);
        monthColorPos = -1;
        monthCount = 0;
        // Start from the current month: monthValue is one more than what DateUtils.getMonthValue
        // returns, and the request sends that value.
        Date today = Calendar.getInstance().getTime();
        monthValue = DateUtils.getMonthValue(today)+1;
        yearValue = DateUtils.getYearValue(today);
        presenter = new MonthCalendarPresenterImp(this);
        items = new ArrayList<>();
        adapter = new MonthlyCalendarAdapter(activity);
        adapter.setOnItemClickListener(this);
        manager = new LinearLayoutManager(activity);
        manager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        GTMUtils.gtmScreenTypeEvent(activity, SCREEN_ID, ""
                , "", ""
                , "");
    }

    private void setLogic() {
        recyclerView.addOnScrollListener(new OnScrollListener());
        // On a first launch jsonString is still null here, so getJson builds the full object from
        // the current month and year.
        jsonString = getJson(monthValue, yearValue);

        //Get Data from server
        if (items != null && !items.isEmpty()) {
            adapter.updateDataSet(items);
            toolbar.setVisibility(View.VISIBLE);
        } else {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                toolbar.setVisibility(View.GONE);
                presenter.getMonthEvent(jsonString, 1);
            } else {
                toolbar.setVisibility(View.GONE);
                updateErrorLayoutVisibility(View.VISIBLE,
                        activity.getString(R.string.generalError1), false);
            }
        }

        /**
         * Navigation back to previous screen
         */
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Keeps the toolbar title equal to the title of the first visible row while the list scrolls.
     */
    private class OnScrollListener extends RecyclerView.OnScrollListener {
        public OnScrollListener() {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int firstVisibleItemPos = ((LinearLayoutManager)recyclerView.getLayoutManager())
                    .findFirstVisibleItemPosition();
            // setText runs only when the title actually changes and the position lies inside the
            // list.
            if(!toolbarTitle.getText().equals(
                    adapter.getTitle(firstVisibleItemPos)) && firstVisibleItemPos < items.size()) {
                toolbarTitle.setText(adapter.getTitle(firstVisibleItemPos));
            }
        }
    }

    /**
     * Remove a view type from RecyclerView. which is passed as a parameter.
     * if the list is not empty and viewType is equals to the last position then remove that position.
     * @param viewType
     */
    private void removeAnItemFromList(int viewType) {
        // Only the last row is checked. If its view type differs, nothing is removed, so calling
        // this with no trailing loading row is harmless.
        if (!items.isEmpty()) {
            int pos = items.size() - 1;
            //Remove Loading
            if (items.get(pos).getViewType() == viewType) {
                items.remove(pos);
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Shows the progress dialog again on return unless the presenter reports isUnSubscribe.
        if (presenter != null && !presenter.isUnSubscribe()) {
            startProgress();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is dismissed whenever the screen is paused, and onResume shows it again.
        stopProgress();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void startProgress() {
        // progressDialog comes from BaseActivity; it is created once, made non-cancelable, and
        // reused.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(activity);
            progressDialog.setCancelable(false);
        }

        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void onResponse(Reader reader, int tag) {
        /**
         * Parse the response which is received from server.
         */
        final MonthlyCalendarDataParser parser = new MonthlyCalendarDataParser();
        parser.setScreenName(SCREEN_ID);
        int id = parser.parseResponse(this, reader, monthColorPos, monthValue, yearValue);

        // Only results 5 and 0 update the screen; any other value leaves the rows and month state
        // unchanged.
        if (id == 5 || id == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (toolbar.getVisibility() == View.GONE) {
                        toolbar.setVisibility(View.VISIBLE);
                    }
                    // The next getJson call uses whatever month and year the parser advanced to.
                    monthValue = parser.getMonthValue();
                    yearValue = parser.getYearValue();
                    monthColorPos = parser.getMonthColorPos();
                    // The old loading row is removed before the new rows are appended, so at most
                    // one loading row exists and it stays last.
                    removeAnItemFromList(4);      //Remove Loading
                    items.addAll(parser.getmItems());
                    Utils.printLog(TAG, "monthValue:"+monthValue);
                    // Example: on the twelfth response monthCount reaches 12, so no loading row is
                    // added and a trailing type-0 row is removed instead. That ends paging.
                    monthCount++;
                    if (monthCount >= MAX_MONTH_LIMIT) {
                        removeAnItemFromList(0);         //Remove Nothing Found message at the end
                    } else {
                        items.add(new MonthlyCalendarBean(4));
                    }
                    adapter.updateDataSet(items);
                    // Scrolls only when the parser reports a positive position.
                    if (parser.getScrollPos() > 0) {
                        recyclerView.scrollToPosition(parser.getScrollPos());
                    }
                }
            });
        }
    }

    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable t, Object... params) {
        if (activity != null) {
            //Call onViewError method to handle the error
            String text = Utils.onViewError(activity
                    , t, SCREEN_ID, (String)params[0]);
            // When rows are already shown, only a toast appears and the list stays. With nothing
            // shown, the full error layout with its refresh button replaces it.
            if (items != null && items.size()>0) {
                //Here set toast notification to retry button.
                activity.setToastMethod(text);
            } else {
                updateErrorLayoutVisibility(View.VISIBLE, text, true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == refreshButton) {
            // Resends the cached request unchanged, that is, the last month that was asked for.
            prepareRequest(jsonString);
        }
    }

    /**
     * Hides any error layout and sends buildUpon through the presenter. Offline, it toasts if rows
     * are shown and otherwise shows the error layout. A null body does nothing.
     */
    public void prepareRequest(String buildUpon) {
        if (activity != null && buildUpon != null) {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                updateErrorLayoutVisibility(View.GONE, null, false);
                    presenter.getMonthEvent(buildUpon, 1);
            } else {
                if (items != null && !items.isEmpty()) {
                    activity.setToastMethod(getResources().getString(R.string.generalError1));
                } else {
                    updateErrorLayoutVisibility(View.VISIBLE,
                            activity.getResources().getString(R.string.generalError1), false);
                }
            }
        }
    }

    /**
     * Prepare Json to call web service
     * @param monthValue
     * @param year
     * @return request json with the given month and year
     */
    public String getJson(int monthValue, int year) {
        // After the first build, the cached JSON is parsed and only month and year are
        // overwritten, so domain, level and version fields are kept (for example, month 3 becomes
        // 4 while domain stays). If parsing fails, the cached string is returned unchanged.
        if (jsonString != null) {
            try {
                JSONObject object = new JSONObject(jsonString);
                object.put("month", monthValue);
                object.put("year", year);
                jsonString = object.toString();
            } catch (Exception e) {
                //Nothing to do.. calling server in normal way.
            }
            return jsonString;
        }
        // The first build writes domain, education_level, year, month, app_version and os_version.
        // An IOException is swallowed and whatever text was written is cached.
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("domain").value(domainId);
            jsonWriter.name("education_level").value(levelId);
            jsonWriter.name("year").value(year);
            jsonWriter.name("month").value(monthValue);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(this));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
        } catch (IOException e) {
        }
        jsonString = stringWriter.toString();
        return jsonString;
    }

    /**
     * Method to show/hide the Error Layout
     *
     * @param visibility of the layout
     * @param errorMsg   to be shown in the layout
     * @param showError  currently unused
     */
    private void updateErrorLayoutVisibility(int visibility, String errorMsg, boolean showError) {
        // The stub is inflated only on first use. Later calls reuse layoutError, and the refresh
        // button is wired to onClick once.
        if (layoutError == null) {
            ViewStub stub = (ViewStub) findViewById(R.id.stub_error);
            layoutError = stub.inflate();

            refreshButton = (Button) layoutError.findViewById(R.id.error_button);
            refreshButton.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            refreshButton.setOnClickListener(this);
        }
        // Hiding leaves the message text untouched.
        if (visibility == View.GONE) {
            layoutError.setVisibility(visibility);
            return;
        }
        TextView error_msg = (TextView) layoutError.findViewById(R.id.error_msg);
        error_msg.setVisibility(View.VISIBLE);
        error_msg.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        error_msg.setText(errorMsg);

        layoutError.setVisibility(visibility);
    }

    @Override
    public void onItemClick(View view) {
        try {
            // Any failure here is caught and logged below, including an out-of-range position or
            // an exam nid that Integer.parseInt rejects.
            int position = recyclerView.getChildAdapterPosition(view);
            MonthlyCalendarBean bean = items.get(position);
            if (bean != null) {
                int viewType = bean.getViewType();
                Utils.printLog(TAG,"Clicked Position: " + position);
                if (viewType == 2) {  //Item view
                    GTMUtils.gtmButtonClickEvent(
                            activity
                            , EVENT_CATEGORY
                            , "button_click"
                            , "View [" + bean.getExamName() + "]");

                    Intent intent = new Intent(activity, ExamViewActivity.class);
                    intent.putExtras(getBundle());
                    intent.putExtra("launch_from"
                            , "Monthly Calendar");
                    intent.putExtra("old_exam_nid"
                            , Integer.parseInt(bean.getExamNid()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (viewType == 4 && position == adapter.getItemCount()-1) { //Loading
                    GTMUtils.gtmButtonClickEvent(
                            activity
                            , EVENT_CATEGORY
                            , "button_click"
                            , "Scroll to view more dates");
                    // getJson patches the cached body with the month and year adopted from the
                    // last response before sending.
                    prepareRequest(getJson(monthValue, yearValue));
                }
            }
        } catch (Exception e) {
            Utils.printLog(TAG, "Exception: onClick-" + e.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Unsubscribing on destroy stops presenter callbacks from reaching a destroyed screen.
            presenter.unSubscriber();
        }
    }
}
