/*
 * Shows a paged, filterable list of one college's courses, which the previous screen picks through
 * intent extras. onCreate reads the extras, wires views and helpers, then sends two requests
 * through the presenter: the first course page and the filter options. onResponse sends each reply
 * to a parser. Scrolling to the last row asks for the next page, and the filter bar opens
 * CollegeCourseListFilter, whose result is merged into the request body before the list restarts
 * from page 1. The fields pageNum, jsonString and loadMore are shared by these paths and decide
 * what is requested next and whether a request may start.
 */
package org.brinotra.mobile.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.Iterator;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CollegeParser;
import org.brinotra.mobile.algo.FilterDataParser;
import org.brinotra.mobile.college_compare.widget.CompareWidgetHelper;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.CollegeBrochureHelper;
import org.brinotra.mobile.helper.ShortlistHelper;
import org.brinotra.mobile.listeners.RecyclerViewScrollListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.CollegeCourseListBean;
import org.brinotra.mobile.presenters.CollegePresenterNew;
import org.brinotra.mobile.presenters.impl.CollegePresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.adapter.CollegeCourseListAdapter;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;
import org.json.JSONException;
import org.json.JSONObject;

public class CollegeCourseListActivity extends BaseActivity implements ResponseListener,
        RecyclerViewScrollListener.OnScrollChangeListener, View.OnClickListener, ShortlistHelper.ShortlistListener {


    /**
     * Tag passed to Utils.printLog for the request bodies and scroll traces written by this
     * activity.
     */
    private static final String LOG_TAG = "CollegeCourseList";
    /**
     * Screen name sent to GTM in onCreate and passed to the filter parser and to
     * Utils.onViewError.
     */
    private static final String SCREEN_ID = "College View - Courses";
    /**
     * Request code for the filter screen; onActivityResult only merges filters when this code
     * comes back with RESULT_OK.
     */
    public static final int REQUEST_CODE_FILTER = 1;
    public static final String FIREBASE_SCREEN_ID = "course_listing";
    private RecyclerView recyclerView;

    /**
     * Starts at 2 but is replaced by the "id" extra (default -1) whenever the intent carries
     * extras, so the initial value only holds when there are no extras.
     */
    private int collegeId = 2;
    private int domain;


    private CollegePresenterNew presenter;
    /**
     * Number of the next page to request: it starts at 1, goes back to 1 when filters are applied,
     * and rises by one after each page that parses with code 2.
     */
    private int pageNum = 1;
    private int perPageRecord;
    /**
     * Page count reported by the last successful parse; loadDataOnScroll stops asking once pageNum
     * passes it.
     */
    private int totalPages;
    private int totalRecords;

    /**
     * Body of the last course-list request, reused as-is by the retry button and as the base for
     * the next page in getFilterJsonString.
     */
    private String jsonString;
    private ProgressBar progressBar;
    /**
     * Set to true by createApiRequest when a request goes out, and set to false on a successful
     * parse or an error; onScrolled only loads the next page while it is false, so two page
     * requests never overlap.
     */
    private boolean loadMore = true;
    private AppDBAdapter dbAdapter;
    private CoordinatorLayout coordinatorLayout;
    private RelativeLayout emptyLayout;
    private RelativeLayout relativeLayoutError;
    private TextView mTextError;
    private View filterView;
    /**
     * Filter selection as a JSON object string, received from the filter screen and sent back to
     * it the next time it opens.
     */
    private String filteredJson;
    private TextView txtCourseCount;
    private TextView mCountTextView;
    private CustomProgressDialog progressDialog;
    private String collegeName;
    private Toolbar toolbar;
    private int level;
    private ShortlistHelper shortlistHelper;
    private CollegeBrochureHelper brochureHelper;
    private CompareWidgetHelper compareWidgetHelper;
    private PreferenceUtils preferenceUtils;
    private CollegeCourseListAdapter courseListAdapter;
    /**
     * Degree preset from the intent; launchFilterScreen turns it into filteredJson once and then
     * clears it.
     */
    private String selectedDegree;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getIntentValues must run before the adapter is built, because the adapter receives
        // domain, level, collegeId and collegeName by value.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_college_course_list);

        getIntentValues();

        GTMUtils.gtmScreenTypeEvent(this, SCREEN_ID,"", "", "", "");
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        // setViews assigns recyclerView, so it has to come before the layout manager and the
        // adapter are attached.
        setViews();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        shortlistHelper = new ShortlistHelper(this, this);
        brochureHelper = new CollegeBrochureHelper(this);
        compareWidgetHelper = new CompareWidgetHelper(this);
        courseListAdapter = new CollegeCourseListAdapter(this, shortlistHelper, brochureHelper, domain, level, collegeId, collegeName);
        courseListAdapter.setCompareWidgetHelper(compareWidgetHelper);

        // Runs after getIntentValues so that the toolbar title gets the college name from the
        // extras.
        setToolbar();

        progressBar = (ProgressBar) findViewById(android.R.id.empty);
        // Tints the inline spinner that startProgress shows while pages after the first are
        // loading.
        progressBar.getIndeterminateDrawable()
                .setColorFilter(ContextCompat.getColor(this, R.color.color_red_3), PorterDuff.Mode.SRC_IN);

        recyclerView.setAdapter(courseListAdapter);
        recyclerView.addOnScrollListener(new RecyclerViewScrollListener(this));
        preferenceUtils = PreferenceUtils.getInstance(this);
        TokenService tokenService = new TokenService(preferenceUtils.getTokens());
        progressDialog = new CustomProgressDialog(CollegeCourseListActivity.this);
        // The presenter must exist before the first createApiRequest, which is why the request is
        // built only after this point.
        presenter = new CollegePresenterImpl(this, tokenService);
        jsonString = getJson(pageNum);
        coordinatorLayout.setVisibility(View.GONE);
        dbAdapter = AppDBAdapter.getInstance(this);
        // Removes filter data cached by an earlier visit, so the reply to the filter request below
        // is stored fresh under the same key.
        dbAdapter.deleteCPResultFilter("college_course_filter_type");

        // Sends the first course-list request, which is tagged 1, the same value onResponse checks
        // for course data.
        createApiRequest(jsonString);
        //Create API Request for filter
        presenter.getCourseListFilter(getFilterJson(), 2, false);

        // Both receivers are registered here and unregistered in onDestroy, so they only update
        // the list while the activity exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(shortlistReceiver, new IntentFilter("com.action.shortlist"));
        LocalBroadcastManager.getInstance(this).registerReceiver(updateBroadcastReceiver, new IntentFilter("org.brinotra.mobile.action.compare.updated"));

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Helpers are paused and resumed together with the activity; the null checks guard the
        // case where onCreate has not created them.
        if (shortlistHelper != null) {
            shortlistHelper.onPause();
        }
        if (brochureHelper != null) {
            brochureHelper.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FireBase.setCurrentScreen(this,FIREBASE_SCREEN_ID);
        if (shortlistHelper != null) {
            shortlistHelper.onResume();
        }
        if (brochureHelper != null) {
            brochureHelper.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(shortlistReceiver);
        if (updateBroadcastReceiver != null) {
            // The null check only matters if the receiver field were cleared; shortlistReceiver is
            // unregistered without one.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(updateBroadcastReceiver);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {


        // The brochure helper sees the permission result before the base class does, so its
        // permission-dependent action can go ahead.
        if (brochureHelper != null) brochureHelper.onRequestPermissionResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void setViews() {

        recyclerView = (RecyclerView) findViewById(R.id.list_courses);

        toolbar = (Toolbar) findViewById(R.id.toolBar);
        txtCourseCount = (TextView) findViewById(R.id.txtCourseCount);
        txtCourseCount.setTypeface(TypefaceUtils.getOpenSens(this));
        handleFilterView();
    }

    /**
     * Sets up the filter bar: the branch and degree tabs fill the bar's height, and the red
     * rounded badge shows how many filters are active; all three tabs share this activity's
     * onClick.
     */
    private void handleFilterView() {
        filterView = findViewById(R.id.filterView);
        TextView txtStream = (TextView) filterView.findViewById(R.id.txt_stream);
        TextView txtDegree = (TextView) filterView.findViewById(R.id.txt_degree);
        TextView txtFilter = (TextView) filterView.findViewById(R.id.txt_filter);
        mCountTextView = (TextView) filterView.findViewById(R.id.txt_count);
        ((LinearLayout.LayoutParams) txtStream.getLayoutParams()).height = ViewGroup.LayoutParams.MATCH_PARENT;
        ((LinearLayout.LayoutParams) txtDegree.getLayoutParams()).height = ViewGroup.LayoutParams.MATCH_PARENT;

        mCountTextView.setBackground(new ShapeDrawable()
                .shapeType(1)
                .cornerRadius(Utils.dpToPx(6))
                .shapeColor(ContextCompat.getColor(this, R.color.color_red_19))
                .strokeColor(ContextCompat.getColor(this, R.color.white_color))
                .strokeWidth(Utils.dpToPx(1))
                .createShape(this));

        txtStream.setText("BRANCH");
        txtDegree.setText("DEGREE");
        int padding = Utils.dpToPx(10);
        txtStream.setPadding(padding, padding, padding, padding);
        txtDegree.setPadding(padding, padding, padding, padding);
        txtStream.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        txtDegree.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        txtFilter.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));

        txtStream.setOnClickListener(CollegeCourseListActivity.this);
        txtDegree.setOnClickListener(CollegeCourseListActivity.this);
        txtFilter.setOnClickListener(CollegeCourseListActivity.this);

    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView title = (TextView) findViewById(R.id.toolbarTitle);
        title.setText(collegeName);
    }

    /**
     * The id and domain fall back to -1 when missing, while level keeps its current value; without
     * any extras every field keeps its initial value.
     */
    private void getIntentValues() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            collegeId = bundle.getInt("id", -1);
            collegeName = bundle.getString("colg_name", "");
            selectedDegree=bundle.getString("degrees","");
            domain=bundle.getInt("domain",-1);
            level=bundle.getInt("education_level",level);

        }
    }


    /**
     * With a network connection, marks a request as in flight and, on the first page, hides the
     * list and any error view so they do not show while loading; without one, it shows the error
     * layout and sends nothing.
     */
    private void createApiRequest(String jsonString) {

        if (NetworkUtils.isNetworkAvailable(this)) {
            loadMore = true;
            if (pageNum == 1) {
                coordinatorLayout.setVisibility(View.GONE);
                if (relativeLayoutError != null) {
                    relativeLayoutError.setVisibility(View.GONE);
                }
            }
            presenter.getCollegeCourseList(jsonString, 1);
        } else {
            showErrorLayout(getString(R.string.generalError1));
        }
    }

    /**
     * Builds the filter-options request body from the college id, app version and OS, with no page
     * number.
     */
    private String getFilterJson() {
        StringWriter writer = new StringWriter();
        String json = "";
        JsonWriter jsonWriter = new JsonWriter(writer);
        try {

            jsonWriter.beginObject();
            jsonWriter.name("id").value(collegeId);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(CollegeCourseListActivity.this));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();

            json = writer.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Utils.printLog(LOG_TAG, "json=" + json);
        return json;
    }

    /**
     * Builds the course-list body, for example
     * {"id":12,"page_no":1,"app_version":...,"os_version":"android"}; "degrees" is added only
     * while selectedDegree passes StringUtils.isTextValid, so it is left out after
     * launchFilterScreen clears the preset.
     */
    private String getJson(int pageNum) {
        StringWriter writer = new StringWriter();
        String json = "";
        JsonWriter jsonWriter = new JsonWriter(writer);
        try {

            jsonWriter.beginObject();
            jsonWriter.name("id").value(collegeId);
            jsonWriter.name("page_no").value(pageNum);
            if(StringUtils.isTextValid(selectedDegree)) {
                jsonWriter.name("degrees").value(selectedDegree);
            }
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(CollegeCourseListActivity.this));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();

            json = writer.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Utils.printLog(LOG_TAG, "json=" + json);
        return json;
    }

    @Override
    public void startProgress() {
        // The first page gets a blocking dialog that cannot be cancelled, while later pages only
        // show the inline progress bar under the list; the dialog is shown only when it is not
        // already up and the activity is not finishing.
        if (pageNum <= 1) {
            if (progressDialog == null) {
                progressDialog = new CustomProgressDialog(CollegeCourseListActivity.this);
                progressDialog.setCancelable(false);
                progressDialog.getWindow().setGravity(Gravity.CENTER);
            }
            if (progressDialog != null && progressDialog.getWindow() != null && !progressDialog.isShowing() && !isFinishing()) {
                progressDialog.show();
            }
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Reader reader, int reqID) {
        // Request 1 carries course data and request 2 carries filter options; any other id is
        // ignored.
        if (reqID == 1) {
            final CollegeParser parser = new CollegeParser();
            int resCode = parser.parseCollegeCourseList(this, reader, false);

            // Only result code 2 updates the list; any other code leaves loadMore set, so
            // scrolling will not start another page request.
            if (resCode == 2) {
                perPageRecord = parser.getPerPageRecord();
                totalRecords = parser.getTotalRecord();
                totalPages = parser.getTotalPages();
                loadMore = false;
                // All view changes, and the pageNum increment, run inside runOnUiThread so they
                // happen on the main thread whichever thread delivered the reply.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String s;
                        // Singular or plural label, for example 1 gives "Showing 1 Course" and 14
                        // gives "Showing 14 Courses".
                        if (totalRecords == 1) {
                            s = "Showing " + totalRecords + " Course";
                        } else {
                            s = "Showing " + totalRecords + " Courses";
                        }
                        txtCourseCount.setText(s);
                        coordinatorLayout.setVisibility(View.VISIBLE);
                        // A first page replaces the old rows, for example after a filter change or
                        // a retry; later pages are appended.
                        if (pageNum == 1) {
                            courseListAdapter.getCourseList().clear();
                        }

                        courseListAdapter.updateAdapter(parser.getCourseList());

                        // The empty message depends on this reply's page only, not on the
                        // adapter's total count.
                        if(parser.getCourseList().size() == 0){
                            handleEmptyScreen();
                            txtCourseCount.setVisibility(View.GONE);
                        }else{
                            txtCourseCount.setVisibility(View.VISIBLE);
                            if(emptyLayout !=null){
                                emptyLayout.setVisibility(View.GONE);
                            }
                        }
                        pageNum++;
                    }
                });
            }

        } else if (reqID == 2) {
            FilterDataParser filterDataParser = new FilterDataParser(this);
            filterDataParser.setScreenName(SCREEN_ID);
            filterDataParser.hideErrorDialog(true);
            int result = filterDataParser.parseFilters(this, reader);
            // Filter data is stored only when the parser returns 5 and there is at least one
            // filter or sort option, so an empty reply leaves the cache deleted in onCreate empty.
            if (result == 5) {
                if (filterDataParser.getFilterList().size() > 0 || filterDataParser.getSortList().size() > 0) {
                    dbAdapter.insertFilterData("college_course_filter_type", filterDataParser.getFilterList(), filterDataParser.getSortList());
                }
            }
        }
    }

    @Override

    public void stopProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Both progress indicators are hidden, since either one may have been shown by
        // startProgress.
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void onError(final Throwable throwable, final Object... optional) {
        String msg = Utils.onViewError(this, throwable, SCREEN_ID, jsonString);
        // Clearing loadMore lets a later scroll to the bottom try the next page again.
        loadMore = false;
        showErrorLayout(msg);
    }

    private void showErrorLayout(String errorMsg) {
        // With no rows loaded, the full-screen error view appears; when rows are already shown, a
        // toast keeps them visible instead.
        if (courseListAdapter.getCourseList().size() == 0) {
            // The error stub is inflated and styled only once; later errors just make the same
            // view visible again.
            if (relativeLayoutError == null) {
                ViewStub viewStub = (ViewStub) findViewById(R.id.stubError);
                relativeLayoutError = (RelativeLayout) viewStub.inflate();

                TextView txtError = (TextView) relativeLayoutError.findViewById(R.id.text_error_heading);
                txtError.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
                mTextError = (TextView) relativeLayoutError.findViewById(R.id.text_error_subheading);
                mTextError.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
                TextView mButtonError = (TextView) relativeLayoutError.findViewById(R.id.error_button);
                mButtonError.setTypeface(TypefaceUtils.getRobotoMedium(this));
                GradientDrawable drawable = (GradientDrawable) mButtonError.getBackground();
                drawable.mutate();
                drawable.setStroke(Utils.dpToPx(2), ContextCompat.getColor(this, R.color.color_blue_16));
                drawable.setColor(ContextCompat.getColor(this, R.color.color_blue_16));
                mButtonError.setOnClickListener(CollegeCourseListActivity.this);
            }
            relativeLayoutError.setVisibility(View.VISIBLE);
        } else {
            setToastMethod(errorMsg);
            loadMore = false;
        }
    }

    /**
     * The badge shows at most 99, for example 120 keys display "99"; it stays hidden for 0 or
     * while the filter bar is scrolled away.
     */
    private void setFilterCount(int count) {
        count = Math.min(99, count);
        mCountTextView.setText("" + count);
        mCountTextView.setVisibility(count > 0 && filterView.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy, int pastVisibleItems, int visibleItemCount, int totalItemCount) {
        Utils.printLog(LOG_TAG, "last item=" + pastVisibleItems + "  totalItemCount=" + totalItemCount+"  loadMore="+loadMore);
        // pastVisibleItems is compared as a zero-based index, so with 10 rows, index 9 plus one
        // equals 10 and means the last row is on screen.
        if ((pastVisibleItems + 1) == totalItemCount) {

            if (!loadMore) {
                Utils.printLog(LOG_TAG, "Loading on scroll");
                loadDataOnScroll();
            }
        }
        // The filter bar hides while scrolling down and comes back when scrolling up or stopping.
        filterView.setVisibility(dy > 0 ? View.GONE : View.VISIBLE);


    }

    private void loadDataOnScroll() {
        // Requests the next page only when some rows are loaded and pageNum has not passed
        // totalPages; for example, with 3 pages and pageNum 4, nothing is sent.
        if (courseListAdapter.getCourseList().size() > 0) {
            if (pageNum <= totalPages) {
                loadMore = true;
                jsonString = getFilterJsonString(pageNum);
                createApiRequest(jsonString);
            }
        }
    }

    /**
     * Copies the last request body and changes only page_no, so active filters and degrees are
     * kept on every later page; without a previous body it starts from an empty object.
     */
    private String getFilterJsonString(int pageNum){
        JSONObject jsonObject = null;
        try {
            if (jsonString != null) {
                jsonObject = new JSONObject(jsonString);
            } else {
                jsonObject = new JSONObject();
            }
            jsonObject.put("page_no", pageNum);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private BroadcastReceiver shortlistReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Matches the broadcast's "id" extra against the loaded courses; action 1 marks the
            // course as shortlisted, any other value clears the mark, and ids that are not in the
            // list are ignored.
            if (intent != null && "com.action.shortlist".equals(intent.getAction())) {
                int id = intent.getIntExtra("id", -1);
                int action = intent.getIntExtra("action", -1);

                CollegeCourseListBean found = null;
                for (CollegeCourseListBean object : courseListAdapter.getCourseList()) {
                    if (object.getId() == id) {
                        found = object;
                        break;
                    }
                }
                if (found == null) {
                    return;
                }
                found.setShortlisted(action == 1);
                if(courseListAdapter!=null){
                    courseListAdapter.notifyDataSetChanged();
                }
            }

        }

    };
   private BroadcastReceiver updateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any compare-update broadcast redraws all rows so their compare state matches the
            // widget helper.
            if (intent != null&&intent.getAction().equalsIgnoreCase("org.brinotra.mobile.action.compare.updated")) {
                if(courseListAdapter!=null){
                    courseListAdapter.notifyDataSetChanged();
                }
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Rebuilds the page-1 body and copies in each key from the filter result as a string,
        // counting the keys for the badge; for example, two keys give a badge of 2 and a request
        // with both added.
        if (requestCode == REQUEST_CODE_FILTER && resultCode == RESULT_OK) {
            filteredJson = data.getStringExtra("filtered_json");
            try {
                JSONObject jsonObject = new JSONObject(filteredJson);
                pageNum = 1;
                int filterCount = 0;
                jsonString = getJson(pageNum);
                JSONObject object = new JSONObject(jsonString);
                for (Iterator<String> iter = jsonObject.keys(); iter.hasNext(); ) {
                    filterCount++;
                    String key = iter.next();
                    object.put(key, jsonObject.optString(key));
                }
                Utils.printLog(LOG_TAG, object.toString());
                jsonString = object.toString();

                // The rows are cleared before the request so that showErrorLayout treats a failure
                // as an empty screen.
                courseListAdapter.getCourseList().clear();
                createApiRequest(jsonString);
                setFilterCount(filterCount);

            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else if (resultCode == 666) {
            String error = data.getStringExtra("error");
            setToastMethod(error);
        }
        else if(requestCode == 337){
            if(courseListAdapter!=null){
                courseListAdapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, including the ones handled above, is also passed to the brochure helper.
        if (brochureHelper != null) brochureHelper.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View v) {
        // The retry button resends the last body unchanged; the branch and degree tabs open the
        // filter screen on tabs 3 and 2, while the filter tab passes -1.
        switch (v.getId()) {
            case R.id.error_button:
                createApiRequest(jsonString);
                break;
            case R.id.txt_stream:
                launchFilterScreen(3);
                break;
            case R.id.txt_degree:
                launchFilterScreen(2);
                break;
            case R.id.txt_filter:
                launchFilterScreen(-1);
                break;

        }
    }

    /**
     * Inflates the empty-state stub on first use and shows it with its message each time a page
     * comes back with no courses.
     */
    private void handleEmptyScreen(){
        if(emptyLayout == null){
            ViewStub viewStub = (ViewStub)findViewById(R.id.stubEmpty);
            emptyLayout = (RelativeLayout) viewStub.inflate();
        }

        emptyLayout.setVisibility(View.VISIBLE);


        TextView textview_empty_msg = (TextView) emptyLayout.findViewById(R.id.textview_empty_msg);
        textview_empty_msg.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        textview_empty_msg.setText("No course available !!");


    }

    /**
     * Without a connection, a toast is shown and the filter screen does not open; with one, the
     * screen gets the tab, the current filter JSON and the college id.
     */
    private void launchFilterScreen(int filterType) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            if(StringUtils.isTextValid(selectedDegree)){
                JSONObject object=new JSONObject();
                try {
                    object.put("degrees",selectedDegree);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                filteredJson=object.toString();
                selectedDegree="";//cleared so the preset degree is applied only once

            }
            Bundle bundle = new Bundle();
            bundle.putInt("SELECTED_TAB", filterType);
            bundle.putString("filtered_json", filteredJson);
            bundle.putInt("id", collegeId);

            Intent intent = new Intent(CollegeCourseListActivity.this, CollegeCourseListFilter.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_FILTER);
        } else {
            setToastMethod(getString(R.string.generalError1));
        }
    }

    @Override
    public void onAllShortlisted() {
    }

    @Override
    public void onSuccess(String tag, int snackBarAction) {
        // Action 1 shows the shortlist snackbar and any other value a removal toast; in both cases
        // the adapter is then told the result for the given tag.
        if (snackBarAction == 1) {
           ShortlistHelper.showSnackBarView(this, findViewById(R.id.rl_parent_view), getString(R.string.shortlist_message_course_page),domain,level);
        } else {
            setToastMethod(getString(R.string.un_shortlist_message_course_page));
        }
        courseListAdapter.onSuccess(tag,snackBarAction);
    }
}
