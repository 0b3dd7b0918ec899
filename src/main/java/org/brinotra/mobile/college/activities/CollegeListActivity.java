/*
 * Shows a paged list of colleges for a domain and education level, with filter, sort, compare,
 * brochure and apply actions on each row. onCreate reads the launch extras in initComponent,
 * builds the presenter and adapter, restores any saved page state, and then either shows the
 * restored list or calls makeRequest, which sends domain, level, page, filters and sort to the
 * presenter. Results come back through onResponse, which parses them, appends them to collegeList
 * and advances currentPage. Scrolling to the last row calls loadDataOnScroll for the next page
 * while currentPage is below totalPages, and loadMore keeps a second request from starting while
 * one is pending. CollegeFilterViewHolder drives the filter card and opens the filter screen with
 * request code 1000; onActivityResult passes its result to applyFilter, which resets the page to 0
 * and reloads.
 */
package org.brinotra.mobile.college.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.college.adapters.CollegeListAdapter;
import org.brinotra.mobile.college.model.College;
import org.brinotra.mobile.college.parser.CollegeListParser;
import org.brinotra.mobile.college.presenter.CollegePresenter;
import org.brinotra.mobile.college.presenter.impl.CollegePresenterImpl;
import org.brinotra.mobile.college_compare.widget.CompareWidgetHelper;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.expertchat.activity.ExpertWebViewActivity;
import org.brinotra.mobile.filters.CollegeFilterActivity;
import org.brinotra.mobile.filters.Filter;
import org.brinotra.mobile.filters.Sort;
import org.brinotra.mobile.helper.AdmissionBuddyHelper;
import org.brinotra.mobile.helper.CollegeBrochureHelper;
import org.brinotra.mobile.listeners.RecyclerViewScrollListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.network.ProxyRetrofitQueryMap;
import org.brinotra.mobile.predictors.cp.model.CPCollege;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.CollegeViewActivity;
import org.brinotra.mobile.views.HomeActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;
import org.brinotra.mobile.views.uicomponent.SnackBarHandler;

/**
 * Acts as listener for presenter responses, the error retry button, adapter row actions, list
 * scrolling and admission apply results, so all of these callbacks share the paging fields below.
 */
public class CollegeListActivity extends BaseActivity implements ResponseListener,
        View.OnClickListener, CollegeListAdapter.AdapterItemClickListener<College>,
        RecyclerViewScrollListener.OnScrollChangeListener,
        AdmissionBuddyHelper.ApplyListener {

    public static final String SCREEN_NAME = "College List";
    public static final String FIREBASE_SCREEN_NAME = "college_list";
    /**
     * Extra keys written by the filter-and-sort start method and read back in initComponent.
     */
    private static final String KEY_FILTER = "key.filter";
    private static final String KEY_SORT = "key.sort";
    private Toolbar toolbar;
    private RecyclerView collegeListView;
    private TextView txtNoData;
    private ProgressBar progressBar;
    private CollegePresenter presenter;
    /**
     * Zero-based number of the next page to request. onResponse increments it after each
     * successful page, so 0 means nothing has loaded yet, and a page-0 response clears the old
     * rows.
     */
    private int currentPage = 0;
    private CollegeListAdapter collegeListAdapter;
    /**
     * Page size from the first response. showCollegeCount multiplies it by currentPage.
     */
    private int perPageRecord;
    private int domainId, levelNum;
    /**
     * All rows loaded so far, across pages. It is saved in onSaveInstanceState and restored in
     * onCreate, so a recreated screen skips the network.
     */
    private List<College> collegeList = new ArrayList<>();
    private View mErrorLayout;
    private int totalPages;
    /**
     * True while a scroll-triggered page request is pending, and also from the start, so scrolling
     * cannot load anything before the first response. onResponse clears it, and so does onError
     * for a paging failure.
     */
    private boolean loadMore = true;
    private final String LOG_TAG = CollegeListActivity.class.getSimpleName();
    private final String RANK_DATA = "rank_data";
    private boolean isPush;
    private CollegeBrochureHelper brochureHelper;
    /**
     * Only read by checkCollegeCompareVisibility: when it is null or empty, the filter card may
     * appear.
     */
    Map<String, College> collegeMap = new HashMap<>();
    private List<Filter> filters = new ArrayList<>();
    private Sort sort = new Sort();
    private CollegeFilterViewHolder mFilterViewHolder;
    private CompareWidgetHelper compareWidgetHelper;
    private int totalRecord;
    private TextView txtCollegeRecord;
    private SnackBarHandler snackBarHandler;
    /**
     * Either "state" or "sort", taken from the tapped label or from the filter result, and passed
     * on to CollegeFilterActivity.
     */
    private String type;
    /*AdmissionBuddy*/
    private College college;
    private AdmissionBuddyHelper admissionBuddyHelper;
    private int appliedPosition;

    /*CollegeUG*/
    private boolean isEngineeringUGColleges;
    /**
     * Re-read from shared preferences on every scroll in UG mode. showAddCollegePopup shows its
     * dialog only while this is true.
     */
    private boolean isFirstShowPopup;


    /**
     * Nothing changes on failure: the list and the form state stay as they were.
     */
    @Override
    public void onApplyFailure() {
    }

    @Override
    public void onApplySuccess(boolean isToRedirect, String url) {
        // A redirect opens the external form at the given url. The name is empty if no row was
        // chosen, for example when result code 101 arrives first.
        if (isToRedirect) {
            AdmissionBuddyHelper.openExtenalAdmissionBuddyForm(
                    this, url, college != null ? college.getName() : "");
        } else {
            if (college != null && college.getFormStatus() != null) {
                final Bundle bundle = new Bundle();
                // Campaign is formId_name and inventory is "listing_" plus the row index, so row 3
                // of form 12 gives "12_<name>" and "listing_3".
                bundle.putString("campaign", college.getFormStatus().getFormId() + "_" + college.getName());
                bundle.putString("screen_name", SCREEN_NAME);
                bundle.putString("inventory", "listing_" + appliedPosition);
                FireBase.logEvent(this, "signup_success", bundle);
            }
            if (admissionBuddyHelper != null && college != null && college.getFormStatus() != null) {
                // Marks the form as applied only in memory (value 1) and redraws every row, so the
                // button state updates without a refetch.
                college.getFormStatus().setIsApplied(1);
                admissionBuddyHelper.showConfirmationDialog(college.getName());
                if (collegeListAdapter != null)
                    collegeListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Binds the filter card views from the activity layout, so it must be built after
     * setContentView. It keeps the activity so it can read and write its filter, sort, type and
     * currentPage and trigger reloads.
     */
    public static class CollegeFilterViewHolder implements View.OnClickListener {

        private final TextView mStateTextView, mSortView, mCountTextView, mFilterTextView;
        private final View mCardFilter;
        private int count;
        private CollegeListActivity activity;
        /**
         * When false, setVisibility ignores every call, and the card and badge keep their current
         * state.
         */
        private boolean isVisibleOnIdle = true;

        public CollegeFilterViewHolder(CollegeListActivity activity) {
            this.activity = activity;
            mCardFilter = activity.findViewById(R.id.card_filter);

            mStateTextView = activity.findViewById(R.id.txt_state);
            mSortView = activity.findViewById(R.id.txt_sort);
            mCountTextView = activity.findViewById(R.id.txt_count);
            mFilterTextView = activity.findViewById(R.id.txt_filter);

            mStateTextView.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            mSortView.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            mFilterTextView.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            mCountTextView.setTypeface(TypefaceUtils.getOpenSens(activity));

            mStateTextView.setOnClickListener(this);
            mSortView.setOnClickListener(this);
            activity.findViewById(R.id.btn_filter).setOnClickListener(this);

            // Shape drawable
            ViewCompat.setElevation(mCountTextView, Utils.dpToPx(3));
            // Rounded red badge with a white border behind the filter count.
            mCountTextView.setBackground(new ShapeDrawable().shapeType(1).cornerRadius(Utils.dpToPx(6))
                    .shapeColor(ContextCompat.getColor(activity, R.color.color_red))
                    .strokeColor(ContextCompat.getColor(activity, R.color.white_color))
                    .strokeWidth(Utils.dpToPx(1)).createShape(activity));

            // The card starts hidden with a zero count. onResponse shows it only after the first
            // page returns rows.
            mCardFilter.setVisibility(View.GONE);
            setFilterCount(0);
        }

        void setVisibleOnIdle(boolean isVisible) {
            isVisibleOnIdle = isVisible;
        }

        /**
         * Does nothing while not visible on idle, touches the card only when the visibility
         * actually differs, and then re-evaluates the badge, which depends on the card.
         */
        public void setVisibility(int visibility) {

            if (!isVisibleOnIdle)
                return;

            if (mCardFilter.getVisibility() != visibility) {
                mCardFilter.setVisibility(visibility);
            }

            setFilterCountVisibility();
        }

        void setFilterCount(int count) {
            this.count = count;
            // The label is capped at 99, while the stored count is not: 120 filters show "99", but
            // count stays 120 for the visibility test.
            mCountTextView.setText(String.valueOf(Math.min(99, count)));
            setFilterCountVisibility();
        }

        private void setFilterCountVisibility() {
            // The badge shows only with at least one filter, with idle visibility allowed and with
            // the card on screen. Two filters on a hidden card leave the badge hidden.
            mCountTextView.setVisibility(count > 0 && isVisibleOnIdle && mCardFilter.getVisibility() == View.VISIBLE ?
                    View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View view) {
            // The lower-cased label text selects the type, so "State" gives "state". Any other
            // TextView label leaves the previous type in place.
            if (view instanceof TextView) {
                String id = ((TextView) view).getText().toString().toLowerCase();
                if (id.equals("state") || id.equals("sort")) {
                    this.activity.type = id;
                }
            }
            // Request code 1000 is the case that onActivityResult routes back into applyFilter.
            CollegeFilterActivity.startForResult(activity, activity.getFilter(),
                    activity.getSort(), activity.type, 1000);
        }

        /**
         * A null list or null sort is ignored entirely. Otherwise the badge always takes the new
         * count, but a reload happens only when the list or the sort differs by equals. Resetting
         * currentPage to 0 makes onResponse replace the old rows instead of appending to them.
         */
        void applyFilter(List<Filter> filter, Sort sort) {
            if (filter != null && sort != null) {
                setFilterCount(filter.size());
                if (!activity.getFilter().equals(filter)
                        || !activity.getSort().equals(sort)) {
                    activity.setFilter(filter);
                    activity.setSort(sort);
                    activity.currentPage = 0;
                    activity.makeRequest(true);
                }
            }
        }
    }

    /**
     * Redraws the rows when the compare selection changes on another screen. It is registered in
     * onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver updateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action.equalsIgnoreCase("org.brinotra.mobile.action.compare.updated")) {
                    if (collegeListAdapter != null)
                        collegeListAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Override method
     *
     * @param savedInstanceState state of activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initComponent must run right after setContentView, because it finds collegeListView,
        // which the adapter setup below needs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_college_list_new);

        initComponent();
        // Created before setCollegeRankData, because startProgress and stopProgress use this
        // dialog.
        progressDialog = new CustomProgressDialog(this);
        progressDialog.setCancelable(false);
        snackBarHandler = new SnackBarHandler(this, findViewById(android.R.id.content));

        compareWidgetHelper = new CompareWidgetHelper(CollegeListActivity.this);
        // init adapter
        collegeListAdapter = new CollegeListAdapter(this);
        collegeListView.setAdapter(collegeListAdapter);
        collegeListView.addOnScrollListener(new RecyclerViewScrollListener(this));
        collegeListAdapter.setAdapterItemClickListener(this);

        if (savedInstanceState != null) {
            // The saved list and counters replace the defaults, so setCollegeRankData shows the
            // rows directly. If the saved list is null or empty, a fresh request is made.
            collegeList = savedInstanceState.getParcelableArrayList(RANK_DATA);
            totalRecord = savedInstanceState.getInt("totalRecord");
            perPageRecord = savedInstanceState.getInt("perPageRecord");
            currentPage = savedInstanceState.getInt("currentPage");
            totalPages = savedInstanceState.getInt("totalPages");
        }

        setCollegeRankData(true);
        updatePromptCounter();
        // Built after the first makeRequest, so makeRequest checks getFilterViewHolder for null on
        // page 0.
        mFilterViewHolder = new CollegeFilterViewHolder(this);

        // Uses domainId and levelNum, which initComponent already read from the intent.
        GTMUtils.gtmScreenTypeEvent(this, SCREEN_NAME,
                MappingUtils.getDomainString(domainId, this),
                MappingUtils.getLevelString(levelNum), "", "");

        brochureHelper = new CollegeBrochureHelper(this);

        /*Broadcaste receiver*/
        LocalBroadcastManager.getInstance(this).registerReceiver(updateBroadcastReceiver,
                new IntentFilter("org.brinotra.mobile.action.compare.updated"));
    }


    /**
     * Counts visits but stops at 2: stored values go 0→1→2 and then stay at 2.
     */
    private void updatePromptCounter() {
        int promptCount = PreferenceUtils.getInstance(this).getInt("rank_prompt_counter", 0);
        if (promptCount < 2) {
            promptCount = promptCount + 1;
            PreferenceUtils.getInstance(this).saveInt("rank_prompt_counter", promptCount);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The cast needs collegeList to be an ArrayList, which holds both for the initial list and
        // for the restored one.
        if (collegeList != null)
            outState.putParcelableArrayList(RANK_DATA, (ArrayList<? extends Parcelable>) collegeList);
        outState.putInt("totalRecord", totalRecord);
        outState.putInt("perPageRecord", perPageRecord);
        outState.putInt("currentPage", currentPage);
        outState.putInt("totalPages", totalPages);
        // Dismisses the progress dialog before the state is saved.
        stopProgress();
        super.onSaveInstanceState(outState);
    }

    /**
     * Opens with an explicit domain and level. isPushedData makes back navigation rebuild
     * HomeActivity.
     */
    public static void start(Context context, int domain, int educationLevel, boolean isPush) {
        Intent intent = new Intent(context, CollegeListActivity.class);
        intent.putExtra("education_level", educationLevel);
        intent.putExtra("domain", domain);
        intent.putExtra("isPushedData", isPush);
        context.startActivity(intent);
    }

    /**
     * Takes domain and level from preferences (-1 when unset) and forwards filter and sort as
     * extras. The cast requires the caller's list to be an ArrayList.
     */
    public static void start(Context context, List<Filter> filter, Sort sort) {
        Intent intent = new Intent(context, CollegeListActivity.class);
        intent.putExtra("education_level",
                PreferenceUtils.getInstance(context)
                        .getInt("education_level", -1));
        intent.putExtra("domain",
                PreferenceUtils.getInstance(context)
                        .getInt("domain", -1));
        intent.putParcelableArrayListExtra(KEY_FILTER, (ArrayList<? extends Parcelable>) filter);
        intent.putExtra(KEY_SORT, sort);
        context.startActivity(intent);
    }

    /**
     * private method to initialize/inflate all component of activity
     */
    private void initComponent() {
        // Missing extras fall back to -1 for level and domain, an empty filter list and a new
        // Sort, so later code never sees null filters or sort from here.
        Intent intent = getIntent();
        levelNum = intent.getIntExtra("education_level", -1);
        domainId = intent.getIntExtra("domain", -1);
        isPush = intent.getBooleanExtra("isPushedData", false);
        filters = intent.getParcelableArrayListExtra(KEY_FILTER);
        if (filters == null)
            filters = new ArrayList<>();
        sort = intent.getParcelableExtra(KEY_SORT);
        if (sort == null)
            sort = new Sort();

        //College UG
        isEngineeringUGColleges = getIntent().getBooleanExtra("key.engineeringUG", false);

        // The presenter reports back to this activity, using tokens stored in preferences.
        presenter = new CollegePresenterImpl(this,
                new TokenService(PreferenceUtils.getInstance(this).getTokens()));

        txtNoData = findViewById(R.id.txtNoData);
        txtCollegeRecord = findViewById(R.id.txtCollegeRecord);

        progressBar = findViewById(R.id.empty);
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.color_red_3), PorterDuff.Mode.SRC_IN);

        toolbar = findViewById(R.id.college_toolbar);
        setSupportActionBar(toolbar);

        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_blue_16));
        TextView tvTitle = toolbar.findViewById(R.id.toolbarTitle);
        // The title is the mapped domain name followed by " Colleges".
        tvTitle.setText(MappingUtils.getDomainString(domainId, this) + " Colleges");

        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_blue_17));
        }
        if (getSupportActionBar() != null) {
            displayBackButtonOnToolbar();
        }
        collegeListView = findViewById(R.id.list_college);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        collegeListView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onBackPressed() {
        // When the global refresh flag is set or the screen came from a push, back starts
        // HomeActivity in a cleared task instead of just finishing.
        if (Utils.SHOULD_REFRESH_HOME || isPush) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("key.is_first_launch", false);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Offline, every item other than home shows a toast and returns false, including the
        // methodology item.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            setToastMethod(getString(R.string.generalError1));
            return false;
        }
        if (item.getItemId() == R.id.methodology) {
            ExpertWebViewActivity.start(this,
                    "/dj-api/v1/expert/product-faq?type=ranking_methodology");
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // Retry hides the error view and re-requests with progress. currentPage has not advanced
        // after a failure, so the same page is fetched again.
        if (view.getId() == R.id.error_button) {
            if (mErrorLayout == null) {
                return;
            }
            mErrorLayout.setVisibility(View.GONE);
            makeRequest(true);

        }
    }

    // Make API request
    private void setCollegeRankData(boolean showProgress) {
        // Only a null or empty list triggers the network. A restored list goes straight to the
        // adapter.
        if (collegeList == null || collegeList.size() == 0) {
            makeRequest(showProgress);

        } else {
            collegeListAdapter.updateList(collegeList);
        }
    }

    // Make API request
    private void makeRequest(boolean showProgress) {
        Utils.printLog(LOG_TAG, "Make Request is called");

        // On the first page, the card stays hidden until onResponse knows whether any rows exist.
        if (currentPage == 0) {
            if (getFilterViewHolder() != null)
                getFilterViewHolder().setVisibility(View.GONE);
        }

        Map<String, Object> map = new HashMap<>();
        ProxyRetrofitQueryMap queryMap = new ProxyRetrofitQueryMap(map);
        // The stored domain id is converted through oldToNewDomainMapping before it is sent.
        queryMap.put("domain_id", MappingUtils.oldToNewDomainMapping(domainId));
        queryMap.put("education_level", levelNum);
        queryMap.put("page", currentPage);
        queryMap.put("is_engineering_ug_college", isEngineeringUGColleges);

        // These locals shadow the filters and sort fields but come from the same getters, so a
        // change made through setFilter or setSort is seen here.
        final List<Filter> filters = getFilter();
        if (filters != null || !filters.isEmpty()) {
            // Each filter adds its field key mapped to its selected value.
            for (Filter filter : filters) {
                queryMap.put(filter.getFieldKey(), filter.getSelected());
            }
        }

        final Sort sort = getSort();
        if (sort != null) {
            queryMap.put("sort", sort.getSelectedValue());
        }

        // showProgress is false for scroll loads, which show the inline progress bar instead.
        presenter.getColleges(queryMap, showProgress, 1);
    }

    private void showCollegeCount() {
        // currentPage has already been incremented, so it equals the number of loaded pages. With
        // 20 per page and 45 records, three pages give 60, capped to 45, giving "45 of 45
        // colleges".
        int count = currentPage * perPageRecord;
        if (count > totalRecord) {
            count = totalRecord;
        }
        Utils.printLog(LOG_TAG, "College count " + count);
        // Domain id 16 switches the wording to "universities".
        if (domainId == 16) {
            txtCollegeRecord.setText(count + " of " + totalRecord + " universities");
        } else {
            txtCollegeRecord.setText(count + " of " + totalRecord + " colleges");
        }
    }


    // Response of API call
    @Override
    public void onResponse(Reader reader, int responseId) {
        // Parsing runs on the calling thread. Only the view updates are posted with runOnUiThread.
        final CollegeListParser parser = new CollegeListParser();
        final int status = parser.parseCollegeData(this, reader);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only status 5 is acted on. Any other status leaves the screen unchanged, with no
                // toast or error view.
                if (status == 5) {
                    showAllLayout();
                    List<College> collegeList = parser.getColleges();

                    if (collegeList != null) {
                        Utils.printLog(LOG_TAG, "fetched size : " + collegeList.size());
                        // Page 0 clears both the field list and the adapter, and takes the paging
                        // totals from this response. Later pages keep the first page's totals.
                        if (currentPage == 0) {
                            CollegeListActivity.this.collegeList.clear();
                            collegeListAdapter.clearAdapter();
                            totalRecord = parser.getTotalRecord();
                            perPageRecord = parser.getPerPageRecord();
                            totalPages = parser.getTotalPages();
                        }
                        CollegeListActivity.this.collegeList.addAll(collegeList);
                    }
                    // Advances even if the parser returned no list, so the next scroll asks for
                    // the following page.
                    currentPage++;

                    progressBar.setVisibility(View.GONE);
                    // Passes only the page just parsed, which is the local list shadowing the
                    // field. For page 0 the adapter was cleared first.
                    collegeListAdapter.updateList(collegeList);
                    txtCollegeRecord.setVisibility(View.GONE);
                    showCollegeCount();
                    // Clearing loadMore re-enables scroll loading. Clearing flag stops the next
                    // onScrolled call from hiding the filter card.
                    loadMore = false;
                    flag = false;

                    // Only after the first page: the card shows when rows exist, subject to the
                    // compare check.
                    if (currentPage == 1) {
                        checkCollegeCompareVisibility();
                        getFilterViewHolder().setVisibility(CollegeListActivity.this.collegeList.size()
                                != 0 ? View.VISIBLE : View.GONE);

                    }
                    // The empty message depends on the accumulated list, not on the last page.
                    txtNoData.setVisibility(CollegeListActivity.this.collegeList.size() == 0 ? View.VISIBLE : View.GONE);

                }
            }
        });
    }

    @Override
    public void startProgress() {
        // The layouts are hidden even when the dialog cannot be shown; showAllLayout restores them
        // on the next successful response.
        hideAllLayouts();
        if (progressDialog == null || progressDialog.getWindow() == null || isFinishing()) {
            return;
        }
        if (!progressDialog.isShowing()) {
            hideAllLayouts();
            progressDialog.show();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is dropped on every pause. onResume shows it again while the first page is
        // still pending.
        stopProgress();
    }

    @Override
    public void onError(Throwable e, Object... params) {
        // Builds the message first, then chooses between a toast and the error view.
        String message = Utils.onViewError(this, e, "", params[0].toString());
        // A failure while paging with rows already shown only shows a toast and keeps the list. A
        // first-page failure shows the full error view instead.
        if (loadMore && currentPage > 0) {
            loadMore = false;
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressBar.setVisibility(View.GONE);
            setToastMethod(message);

        } else {
            if (mErrorLayout == null) {
                // The error view is inflated once from its stub and reused. Its retry button sends
                // clicks to onClick.
                ViewStub viewStub = findViewById(R.id.stub_error_layout);
                if (viewStub == null) {
                    return;
                }
                mErrorLayout = UIHelper.getErrorView(this, viewStub, this);
            }
            mErrorLayout.setVisibility(View.VISIBLE);
            UIHelper.setError(mErrorLayout, message);
        }
    }


    private void loadDataOnScroll() {

        // Loads only when rows exist and pages remain: with totalPages 3 and currentPage 3,
        // nothing is requested.
        if (collegeList.size() > 0) {
            Utils.printLog(LOG_TAG, "Test - current page " + currentPage + ", total page " + totalPages);
            if (currentPage < totalPages) {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    // Setting loadMore before the request stops further scroll events from issuing
                    // duplicates.
                    loadMore = true;
                    progressBar.setVisibility(View.VISIBLE);
                    makeRequest(false);
                } else {
                    // Offline, loadMore stays false, so the next scroll to the bottom tries again.
                    setToastMethod(getString(R.string.generalError1));
                }
            }
        }
    }

    /**
     * Both this method and showAllLayout leave the record count text hidden.
     */
    private void hideAllLayouts() {
        toolbar.setVisibility(View.GONE);
        findViewById(R.id.dataNavView).setVisibility(View.GONE);
        findViewById(R.id.txtCollegeRecord).setVisibility(View.GONE);
    }

    private void showAllLayout() {
        toolbar.setVisibility(View.VISIBLE);
        findViewById(R.id.dataNavView).setVisibility(View.VISIBLE);
        findViewById(R.id.txtCollegeRecord).setVisibility(View.GONE);
    }

    // College compared result handling
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The switch runs only for RESULT_OK: 337 just redraws the rows, 1000 is the filter screen
        // result, and 101 is an apply result forwarded to onApplySuccess.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 337: {
                    Utils.printLog(LOG_TAG, " onActivity result cleared data for compare widget");
                    if (collegeListAdapter != null) {
                        collegeListAdapter.notifyDataSetChanged();
                    }
                    break;
                }
                case 1000: {
                    ArrayList<Filter> filter = data.getParcelableArrayListExtra("filter");
                    Sort sort = data.getParcelableExtra("sort");
                    // type is stored before applyFilter, so a reload and the next filter screen
                    // use the returned tab.
                    type = data.getStringExtra("type");
                    mFilterViewHolder.applyFilter(filter, sort);
                    Utils.printLog("queryData == ", "" + filter);
                    break;
                }
                case 101:
                    if (data != null && data.getBooleanExtra("apply_success", false)) {
                        onApplySuccess(data.getBooleanExtra("is_to_redirect", false), data.getStringExtra("redirect_url"));
                    }

            }
        }
        // Checked separately from RESULT_OK: code 666 shows the "error" extra as a toast.
        if (resultCode == 666) {
            String message = data.getStringExtra("error");
            setToastMethod(message);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the progress dialog again only while the first page is still pending and the
        // presenter is still subscribed.
        if (presenter != null && !presenter.isUnSubscribe() && currentPage == 0) {
            startProgress();
        }
        FireBase.setCurrentScreen(this, FIREBASE_SCREEN_NAME);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Unsubscribing stops presenter callbacks after the screen is gone.
            presenter.unSubscribe();
        }

        if (updateBroadcastReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(updateBroadcastReceiver);
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy, int firstVisibleItemPosition,
                           int lastVisibleItemPosition, int itemCount) {
        // With at least 5 records, the snackbar shows a one-based position: last visible index 9
        // with 45 records gives "10 of 45 colleges".
        if (snackBarHandler != null && totalRecord >= 5) {
            snackBarHandler.onScroll(lastVisibleItemPosition + 1 + " of " + totalRecord + " colleges");
        }
        // The bottom counts as reached when the last visible row is the final item and no load is
        // pending.
        if ((lastVisibleItemPosition + 1) == itemCount && !loadMore) {
            Utils.printLog(LOG_TAG, "Loading on scroll ");
            loadDataOnScroll();

        }

        // Scrolling up with records re-shows the card. Other scrolls hide it, except the first
        // callback after a page loads, while flag is still false.
        if (dy < 0 && totalRecord > 0) {
            checkCollegeCompareVisibility();
            getFilterViewHolder().setVisibility(View.VISIBLE);
        } else if (flag) {
            getFilterViewHolder().setVisibility(View.GONE);
        }
        flag = true;

        // UG mode keeps the filter card hidden on every scroll and checks the popup preference
        // each time.
        if (isEngineeringUGColleges) {
            getFilterViewHolder().setVisibility(View.GONE);
            isFirstShowPopup = getSharedPreferences("PREFERENCE", MODE_PRIVATE)
                    .getBoolean("isFirstShowPopup", true);
            showAddCollegePopup();
        }
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Uses the same 5-record threshold as onScrolled, so the snackbar only gets state changes
        // when it can show text.
        if (snackBarHandler != null && totalRecord >= 5) {
            snackBarHandler.onScrollStateChanged(newState);
        }
    }

    @Override
    public void onCollegeTitelClick(College item) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The college page opens with -1 as its first id argument plus the current domain and
            // level.
            CollegeViewActivity.launchCollegeView(this, -1,
                    item.getId(), domainId, levelNum);
        } else {
            setToastMethod(getString(R.string.generalError1));
        }
    }

    @Override
    public void onBrochureClick(College item) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The brochure flow is tagged with source "college-list" and a Medium bundle.
            brochureHelper.getCollegeCourseListing(item.getId(), "college-list", getEventBundle());
        } else {
            setToastMethod(getString(R.string.generalError1));
        }
    }

    @Override
    public void onComparedCheckChanged(CompoundButton compoundButton, College item, boolean isChecked) {
        // Rows are redrawn only when the helper returns false, meaning the compare state was
        // applied.
        boolean isMaxLimitReached = compareWidgetHelper.addToCompare(
                isChecked, item.getId(),
                item.getName(),
                -1,
                null);
        if (!isMaxLimitReached) {
            collegeListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onApplyClicked(int position, College item) {
        // Stores the row for onApplySuccess, which may come later through the helper or through
        // result code 101.
        college = item;
        appliedPosition = position;
        CPCollege.FormStatus formStatus = item.getFormStatus();
        // Rows without a form status or link type do nothing.
        if (formStatus != null && formStatus.getLinkType() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("campaign", formStatus.getFormId() + "_" + item.getName());
            bundle.putString("screen_name", SCREEN_NAME);
            bundle.putString("inventory", "listing_" + position);
            if (formStatus.getLinkType().equalsIgnoreCase("Internal")) {
                // The helper is created once and only when a stored user exists. Without one, the
                // tap is ignored. The apply_click event is logged only on this creation path.
                if (admissionBuddyHelper == null) {
                    User user = AppDBAdapter.getInstance(this).getUser();
                    if (user == null) {
                        return;
                    }
                    // Domain comes from preferences, while education level comes from the stored
                    // user.
                    admissionBuddyHelper = new AdmissionBuddyHelper(
                            this, this,
                            "https://app.portal-host.example", "College Tuple",
                            "College Predictor", "",
                            PreferenceUtils.getInstance(this).getInt("domain", -1), user.getEducationLevel(),
                            SCREEN_NAME);
                    FireBase.logEvent(this, "apply_click", bundle);

                }
                admissionBuddyHelper.apply(formStatus.getFormId(), "Listing_" + position,
                        "", item.getId() + "", item.getName(), "listing_" + position);
            } else if (formStatus.getMicroLink() != null && formStatus.getMicroLink().startsWith("http")) {
                FireBase.logEvent(this, "apply_click_external", bundle);
                AdmissionBuddyHelper.openExtenalAdmissionBuddyForm(this, formStatus.getMicroLink(), item.getName());
            }
        }
    }

    public CollegeFilterViewHolder getFilterViewHolder() {
        return mFilterViewHolder;
    }

    public void checkCollegeCompareVisibility() {
        // The card may appear on idle only when collegeMap is null or empty.
        mFilterViewHolder.setVisibleOnIdle(collegeMap == null || collegeMap.size() == 0);
    }

    public void setFilter(List<Filter> filters) {
        this.filters = filters;
    }

    public List<Filter> getFilter() {
        return this.filters;
    }

    public Sort getSort() {
        return sort;
    }

    public void setSort(Sort sort) {
        this.sort = sort;
    }


    private Bundle getEventBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("Medium", "College List");
        return bundle;
    }


    /**
     * False from each successful response until the next onScrolled call, which sets it true.
     * While false, downward scrolls do not hide the filter card.
     */
    private boolean flag = false;

    private void showAddCollegePopup() {
        // Full-screen transparent dialog with a close icon, shown only while the preference still
        // allows it.
        if (isFirstShowPopup) {
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_popup_listing_college);

            LinearLayout card_message = dialog.findViewById(R.id.ll_child);

            card_message.setBackground(new ShapeDrawable().shapeType(0).cornerRadius(Utils.dpToPx(10))
                    .shapeColor(ContextCompat.getColor(this, R.color.transparent))
                    .strokeColor(ContextCompat.getColor(this, R.color.white_color))
                    .strokeWidth(Utils.dpToPx(0.5F))
                    .createShape(this));


            TextView tv_helpText = dialog.findViewById(R.id.tv_helpText);
            tv_helpText.setTypeface(TypefaceUtils.getOpenSens(this));
            tv_helpText.setText((Html.fromHtml(" Colleges that you will add to shortlist, download brochure or visit will be added to your<b> Colleges of your Interest </b>")));
            ImageView iv_cancel = dialog.findViewById(R.id.iv_cancel);
            iv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        }

        // The preference is set to false on every call, so later scrolls skip the dialog. commit
        // writes it synchronously.
        getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("isFirstShowPopup", false).commit();
    }
}
