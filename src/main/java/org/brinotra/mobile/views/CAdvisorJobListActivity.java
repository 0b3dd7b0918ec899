/*
 * Shows a paged list of jobs in a RecyclerView, filtered by values passed in the launching Intent.
 * onCreate reads the extras, then makeRequest combines them with the sort order and page number
 * into a JSON body and hands it to the presenter. onResponse parses each page, adds it to joblist,
 * passes it to the adapter and lets createTotalPages advance currentPage. Scrolling to the end
 * asks for the next page while loadMore is false, and the sort dialog resets paging and reloads.
 * currentPage, totalPages and joblist are saved when the activity is recreated, so a restored
 * screen shows the kept list without a new request.
 */
package org.brinotra.mobile.views;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CAdvisorJobDataParser;
import org.brinotra.mobile.listeners.RecyclerViewScrollListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.CAdvisorJobListBean;
import org.brinotra.mobile.presenters.CAdvisorJobPresenter;
import org.brinotra.mobile.presenters.impl.CAdvisorJobPresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.adapter.CAdvisorJobListAdapter;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * Job Listing class for showing list of jobs
 */
public class CAdvisorJobListActivity extends BaseActivity implements ResponseListener, CAdvisorJobListAdapter.AdapterItemClickListener,
        View.OnClickListener, RecyclerViewScrollListener.OnScrollChangeListener {

    private CAdvisorJobListAdapter adapter;
    private CAdvisorJobPresenter presenter;
    private Toolbar toolbar;
    private RelativeLayout errorLayout;
    /**
     * Stays -1 when the Intent has no "domain" extra; it is sent as is in the request body and
     * passed on to the detail screen.
     */
    private int domainValue = -1;
    private int levelValue = -1;
    /**
     * Body of the last request built by makeRequest; the error button resends this cached string
     * rather than building a new one.
     */
    private String jsonString = "";
    /**
     * Page number written into the next request as page_no; 0 means no page has loaded yet, which
     * also decides whether errors use the full error layout or a toast.
     */
    private int currentPage;
    private int totalPages;
    private final String LOG_TAG = CAdvisorJobListActivity.class.getSimpleName();
    /**
     * Used both as the analytics screen name and as the key under which joblist is saved in the
     * instance state.
     */
    private final String SCREEN_ID = "Career Adviser JobList";
    /**
     * True while a page request is pending; onScrolled only asks for another page when it is
     * false.
     */
    private boolean loadMore = true;
    private String sortFilter = "";
    /**
     * Set by the radio buttons when the picked sort differs from sortFilter, and read once the
     * sort dialog closes.
     */
    private boolean isFilterChanged;
    /**
     * Intent extras kept so getJsonString can read the skill, stream, degree or course filters on
     * every request.
     */
    Bundle bundle;
    /**
     * Holds every page loaded so far, so the whole list can be saved and restored.
     */
    ArrayList<CAdvisorJobListBean> joblist;
    public CAdvisorJobListActivity() {
        joblist = new ArrayList<>();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cadvisor_job_list);
        getIntentValues();
        toolbar = (Toolbar) findViewById(R.id.joblist_toolbar);
        TextView title = (TextView) findViewById(R.id.joblist_toolbarTitle);


        // The error layout is inflated at once from its stub so errorLayout and the retry button
        // exist before any request can fail.
        errorLayout = (RelativeLayout) ((ViewStub) findViewById(R.id.stub_error)).inflate();
        final Button button = (Button) findViewById(R.id.error_button);
        button.setOnClickListener(this);

        setSupportActionBar(toolbar);

        title.setText("CAREER ADVISER");

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.job_list_recyclerView);
        adapter = new CAdvisorJobListAdapter(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerViewScrollListener(this));
        // Must be set before the first makeRequest, because getJsonString writes it as the "sort"
        // field.
        sortFilter = "alphabetical";
        presenter = new CAdvisorJobPresenterImpl(this);
        if (savedInstanceState != null) {
            // onSaveInstanceState only writes this key when the list is non-empty, so this can
            // return null; the check below then triggers a fresh load.
            joblist = (ArrayList<CAdvisorJobListBean>) savedInstanceState.getSerializable(SCREEN_ID);
            currentPage = savedInstanceState.getInt("page_no", 0);
            totalPages = savedInstanceState.getInt("total_pages", 0);
        }
        // With no kept list the paging counters restart at zero so createTotalPages recomputes
        // totalPages from the first response.
        if (joblist == null || joblist.isEmpty()) {

            currentPage = 0;
            totalPages = 0;
            makeRequest();
        } else {

            toolbar.setVisibility(View.VISIBLE);
            adapter.updateAdapter(joblist);
        }
        GTMUtils.gtmScreenTypeEvent(this, SCREEN_ID, "", "", "", "");
    }

    private void makeRequest() {
        // Marks a page as pending before sending, which blocks further scroll-triggered requests
        // until the response or error arrives.
        loadMore = true;
        // The body is rebuilt each time so it carries the current page number and sort order.
        jsonString = getJsonString();
        Utils.printLog(LOG_TAG, "json" + jsonString);

        if (NetworkUtils.isNetworkAvailable(this)) {
            if (StringUtils.isTextValid(jsonString)) {
                // The second argument is the request code, which is always 0 here.
                presenter.getJobList(jsonString, 0);
            }
        } else {
            // Offline, nothing is sent; showErrorLayout shows the full error layout on the first
            // page and a toast on later ones.
            final String message = getResources().getString(R.string.generalError1);
            showErrorLayout(message, View.VISIBLE);
        }


    }

    /**
     * This method would be called for getting Values from intent
     */
    private void getIntentValues() {
        final Intent intent = getIntent();
        if (intent != null) {
            bundle = intent.getExtras();
            if (null != bundle) {
                logBundle(bundle);
                // Absent extras fall back to -1, matching the field defaults.
                domainValue = bundle.getInt("domain", -1);
                levelValue = bundle.getInt("education_level", -1);


            }
        }
    }

    /**
     * Writes every extra as "key => value" into one log line, for example "Bundle{ domain => 3;
     * education_level => 2; }Bundle".
     */
    public void logBundle(Bundle bundle) {

        if(bundle == null)
        {
            Utils.printLog("CareerAdvisorDegreeCourseFragment","JobListing-> bundle is null");
            return;
        }

        String logString = "Bundle{";
        for (String key : bundle.keySet()) {
            logString += " " + key + " => " + bundle.get(key) + ";";
        }
        logString += " }Bundle";
        Utils.printLog("CareerAdvisorDegreeCourseFragment","JobListing-> "+logString);


    }

    /**
     * @return json string as request
     */
    private String getJsonString() {
        // Stays as this value if writing fails, and the catch block below leaves it so.
        String json = "";
        StringWriter stringWriter = new StringWriter();
        try {
            JsonWriter writer = new JsonWriter(stringWriter);
            writer.beginObject();
            writer.name("domain").value(domainValue);
            writer.name("education_level").value(levelValue);

            if (null != bundle) {
                // Only one filter group is written, checked in this order: primary skills, then
                // stream, then degree or course.
                if (bundle.containsKey("selected_primary_skills")) {
                    ArrayList<String> skillIds = (ArrayList<String>) bundle.getSerializable("selected_primary_skills");
                    if (skillIds != null && skillIds.size() > 0) {
                        // The list's toString gives "[12, 7]"; removing the brackets and all
                        // whitespace turns it into "12,7".
                        String selected_primary_skills = skillIds.toString().replace("[", "").replace("]", "").replaceAll("\\s","");
                        writer.name("skill_id").value("" + selected_primary_skills);
                    }
                } else if(bundle.containsKey("stream")){
                    int stream = bundle.getInt("stream",0);
                    // The stream id is written as a string, and 0 is used when the stored value is
                    // missing or of another type.
                    writer.name("stream").value(""+stream);
                }
                else if(bundle.containsKey("degree") || bundle.containsKey("course")){
                    String degree = bundle.getString("degree","");
                    String course = bundle.getString("course","");



                    if(StringUtils.isTextValid(degree)){
                        writer.name("degree").value(degree);
                    }
                    // list_type is written whenever the degree or course key is present, even if
                    // both values are empty.
                    writer.name("list_type").value("guide_me");

                    if(StringUtils.isTextValid(course)){
                        writer.name("course").value(course);
                    }
                }

            }
            if (StringUtils.isTextValid(sortFilter)) {
                writer.name("sort").value("" + sortFilter);
            }
            // The page number is sent as a string, for example "0" for the first page.
            writer.name("page_no").value("" + currentPage);
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");

            writer.endObject();
            writer.close();
            json = stringWriter.toString();
        } catch (IOException e) {
            Utils.printLog("Response", "Error in create form json=" + e.toString());
            e.printStackTrace();
        }
        Utils.printLog(LOG_TAG, "Json string : " + json);
        return json;
    }

    /**
     * Runs after each successful page. The first response also sets totalPages, as a ceiling
     * division: 23 records at 10 per page gives 2 with a remainder, so 3 pages. Every response
     * advances currentPage, so the next request asks for the following page.
     */
    private void createTotalPages(CAdvisorJobDataParser parser) {
        if (totalPages == 0) {
            if (parser.getTotalRecord() % parser.getPerPageRecord() == 0) {
                totalPages = parser.getTotalRecord() / parser.getPerPageRecord();
            } else {
                totalPages = parser.getTotalRecord() / parser.getPerPageRecord();
                totalPages = totalPages + 1;
            }
            currentPage = currentPage + 1;
        } else {
            // With 3 pages, the first response (page_no 0) sets currentPage to 1; scrolling then
            // requests pages 1 and 2, leaving currentPage at 3, where onScrolled stops asking.
            if (currentPage <= totalPages) {
                currentPage = currentPage + 1;
            }

        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onStop() {

        super.onStop();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPause() {
        // The progress dialog is dismissed here so it is not left showing while the activity is in
        // the background.
        stopProgress();
        super.onPause();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A first page that is still pending when the activity returns to the foreground gets its
        // progress dialog shown again.
        if (currentPage == 0) {
            if (presenter != null && !presenter.isUnSubscribe()) {
                startProgress();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onAdapterItemClick(CAdvisorJobListBean item) {
        final Intent intent = new Intent(CAdvisorJobListActivity.this, CAdvisorJobViewActivity.class);
        // The detail screen receives the same domain and education level this list was loaded
        // with, plus the clicked job's nid.
        intent.putExtras(getBundle(item.getNid()));
        startActivity(intent);

    }

    /**
     * This method would be called for Post the request values in a Bundle
     */
    private Bundle getBundle(String nid) {
        final Bundle arguments = new Bundle();
        arguments.putInt("domain", domainValue);
        arguments.putInt("education_level", levelValue);
        arguments.putString("nid", nid);
        return arguments;

    }

    /**
     * This method would be called for show error layout
     *
     * @param message    String message to be set on Error text view
     * @param visiblilty Visibility behaviour(VISIBLE, INVISIBLE,GONE)
     */

    private void showErrorLayout(String message, int visiblilty) {
        Utils.printLog(LOG_TAG, "showErrorLayout is called");

        // Before any page has loaded the full error layout replaces the content; once a list is on
        // screen only a toast is shown so the list stays visible.
        if (currentPage == 0) {
            errorLayout.setVisibility(visiblilty);
            final TextView text = (TextView) errorLayout.findViewById(R.id.error_msg);
            text.setText(message);
        }
        else{
            setToastMethod(message);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.error_button) {

            // Retry resends the cached jsonString, so it asks for the same page and sort as the
            // request that failed.
            if (NetworkUtils.isNetworkAvailable(this)) {
                if (StringUtils.isTextValid(jsonString)) {

                    if (presenter != null) {
                        presenter.getJobList(jsonString, 0);
                    }
                }
            }
        } else if (v.getId() == R.id.fab_filter) {
            showSortDialog();

        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy, int
            firstVisibleItemPosition, int lastVisibleItem, int visibleItemCount) {
        // A scroll-triggered request fires only while loadMore is false and pages remain.
        // makeRequest sets it to true while a page is in flight; a successful response or onError
        // sets it false, so this path loads the next page or re-requests a failed one.
        if ((lastVisibleItem + 1 == visibleItemCount && !loadMore && currentPage < totalPages)) {

            Utils.printLog(LOG_TAG, "Loading on scroll");
            makeRequest();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle1) {
        // An empty list is not saved, so after recreation onCreate sees no list and loads from
        // page 0 again.
        if (joblist != null && joblist.size() > 0) {
            bundle1.putSerializable(SCREEN_ID, joblist);
            bundle1.putInt("page_no", currentPage);
            bundle1.putInt("total_pages", totalPages);
        }
        super.onSaveInstanceState(bundle1);

    }
    private void showSortDialog() {

        final Dialog dialog = new Dialog(this, R.style.examViewDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.sort_dialog_layout);
        // The dialog cannot be cancelled by Back or an outside touch, so its close button is the
        // only way out and the only place the sort is applied.
        dialog.setCancelable(false);
        final TextView textViewSort = (TextView) dialog.findViewById(R.id.txtSort);
        textViewSort.setTypeface(TypefaceUtils.getRobotoMedium(this), Typeface.NORMAL);
        final TextView crossButton = (TextView) dialog.findViewById(R.id.close_button);
        crossButton.setTypeface(TypefaceUtils.getRobotoMedium(this));
        dialog.setCanceledOnTouchOutside(false);
        crossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFinishing() && dialog.getWindow() != null) {
                    dialog.dismiss();
                }
                final Handler filterHandler = new Handler();
                // Apply the chosen sort after the dialog has closed
                filterHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Both counters go back to 0 so the new sort starts at page 0 and
                        // createTotalPages recomputes the page count.
                        if (isFilterChanged) {
                            isFilterChanged = false;
                            currentPage = 0;
                            totalPages = 0;

                            // With only two sort types, flipping the current value gives the
                            // option the user picked.
                            if (sortFilter.equalsIgnoreCase("salary")) {
                                sortFilter = "alphabetical";
                            } else {
                                sortFilter = "salary";
                            }


                            // The old results are cleared from both joblist and the adapter so the
                            // re-sorted pages replace them.
                            if (joblist != null) {
                                joblist.clear();
                            }

                            adapter.clearAdapter();

                            makeRequest();
                        }
                    }
                }, 500);

            }
        });
        if (!isFinishing() && dialog.getWindow() != null && !dialog.isShowing()) {
            dialog.show();
        }
        // The radio buttons are added after the dialog is shown, and none starts checked, so
        // isFilterChanged only changes when the user taps one.
        LinearLayout RadioButtonLayout = (LinearLayout) dialog.findViewById(R.id.radioButtonLayout);
        createRadioButton(RadioButtonLayout);


    }

    /**
     * This method would be called for to create Radio Button View dynamically
     *
     * @param linearLayout LinearLayout  instance to be add radio group
     */
    private void createRadioButton(LinearLayout linearLayout) {
        final int pixels = Utils.dpToPx(10);
        final RadioGroup radioGroup = new RadioGroup(this);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = pixels;
        radioGroup.setPadding(pixels, 0, pixels, 0);
        radioGroup.setLayoutParams(layoutParams);
        radioGroup.setOrientation(RadioGroup.VERTICAL);
        final List<String> sortTypes = new ArrayList<>();
        sortTypes.add("Alphabetical");
        sortTypes.add("Salary Range High to Low");
        // One button per label in sortTypes; the label text is also what the listener turns into a
        // sort value.
        final RadioButton[] rb = new RadioButton[sortTypes.size()];
        // All buttons share this one params object, so each gets the same margins.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        params.bottomMargin = Utils.dpToPx(10);
        params.leftMargin = Utils.dpToPx(5);
        for (int i = 0; i < rb.length; i++) {
            rb[i] = new RadioButton(this);

            radioGroup.addView(rb[i]);
            rb[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);

            rb[i].setLayoutParams(params);
            rb[i].setTypeface(TypefaceUtils.getRobotoLight(this),Typeface.NORMAL);

            rb[i].setTextColor(ContextCompat.getColor(this, R.color.color_black_6));
            rb[i].setButtonDrawable(R.drawable.radio_button_drawable);
            rb[i].setText(sortTypes.get(i));
            rb[i].setPadding(Utils.dpToPx(20), 0, 0, 0);

            rb[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (buttonView.isChecked()) {
                        // "Alphabetical" lowercases to "alphabetical" and the salary label is
                        // mapped to "salary", giving the same values that getJsonString sends.
                        String value = buttonView.getText().toString().toLowerCase();
                        final String FILTER_SALARY = "Salary Range High to Low";
                        if (value.equalsIgnoreCase(FILTER_SALARY)) {
                            value = "salary";
                        }
                        // Picking the current sort again sets this back to false, so closing the
                        // dialog then reloads nothing.
                        isFilterChanged = !value.equalsIgnoreCase(sortFilter);

                        // The checked button is drawn in the regular typeface and the unchecked
                        // one in light, marking the selection.
                        buttonView.setTypeface(TypefaceUtils.getRobotoRegular(CAdvisorJobListActivity.this), Typeface.NORMAL);

                    } else {
                        buttonView.setTypeface(TypefaceUtils.getRobotoLight(CAdvisorJobListActivity.this), Typeface.NORMAL);
                    }
                }
            });

        }
        linearLayout.addView(radioGroup);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        // Unsubscribing stops a pending request from delivering a response to a destroyed
        // activity.
        if (presenter != null && !presenter.isUnSubscribe()) {
            presenter.unSubscribe();
        }
        super.onDestroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void startProgress() {
        // One dialog is created lazily and reused for every later request.
        if (null == progressDialog) {
            progressDialog = new CustomProgressDialog(this);
        }
        progressDialog.setCancelable(false);
        // Showing is skipped while the activity is finishing or the dialog is already visible.
        if (progressDialog != null && progressDialog.getWindow() != null && !progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResponse(Reader reader, int requestCode) {
        final CAdvisorJobDataParser parser = new CAdvisorJobDataParser();
        // Parsing runs on the thread that delivered the response; only the view updates below are
        // posted to the UI thread.
        final int status = parser.getCareersJobList(CAdvisorJobListActivity.this, reader);

        Utils.printLog(LOG_TAG, "status" + status);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Status 0 shows the no-data view and leaves loadMore true; any status other than
                // 0 or 5 changes nothing on screen.
                if (status == 0) {
                    toolbar.setVisibility(View.VISIBLE);
                    final View noData = findViewById(R.id.txtNoData);
                    noData.setVisibility(View.VISIBLE);

                } else if (status == 5) {
                    showErrorLayout("", View.GONE);
                    toolbar.setVisibility(View.VISIBLE);

                    if (joblist != null) {
                        // joblist collects every page so onSaveInstanceState can keep the full
                        // list, while the adapter is given only the new page.
                        joblist.addAll(parser.getList());
                    }
                    adapter.updateAdapter((ArrayList<CAdvisorJobListBean>) parser.getList());
                    createTotalPages(parser);
                    // Cleared only after createTotalPages has advanced currentPage, so the next
                    // scroll asks for the following page.
                    loadMore = false;
                    Utils.printLog(LOG_TAG, "list size" + parser.getList().size() + totalPages);

                }

            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onError(Throwable e, Object... object) {
        // The first extra argument is cast to String and passed as the error detail, so callers
        // must supply at least one.
        final String message = Utils.onViewError(this, e, SCREEN_ID, (String) object[0]);
        showErrorLayout(message, View.VISIBLE);
        // currentPage still names the failed page, so a failed later page only clears loadMore and
        // the next scroll asks for it again. A failed first page is retried from the error layout.
        if (loadMore) {
            if (currentPage > 0) {
                loadMore = false;
            }
        }
    }


}
