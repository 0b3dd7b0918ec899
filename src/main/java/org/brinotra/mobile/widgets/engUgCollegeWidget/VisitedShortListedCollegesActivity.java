/*
 * Shows a paged list of the user's colleges and lets the user compare, open, apply to or get the
 * brochure of each one. onCreate reads the domain, level, push flag and optional status from the
 * intent, builds the helpers and the presenter, and asks for page 0. Each successful response
 * raises currentPage and appends to the adapter, and scrolling to the last row asks for the next
 * page while nothing is loading and pages remain. The request, response and scroll callbacks share
 * isLoading, currentPage and totalPages. Row clicks go to CompareWidgetHelper,
 * CollegeViewActivity, AdmissionBuddyHelper and CollegeBrochureHelper, and lifecycle, permission
 * and activity results are forwarded to the brochure helper.
 */
package org.brinotra.mobile.widgets.engUgCollegeWidget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Reader;
import java.util.HashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.college_compare.widget.CompareWidgetHelper;
import org.brinotra.mobile.helper.AdmissionBuddyHelper;
import org.brinotra.mobile.helper.CollegeBrochureHelper;
import org.brinotra.mobile.listeners.RecyclerViewScrollListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.network.ProxyRetrofitQueryMap;
import org.brinotra.mobile.predictors.cp.model.CPCollege;
import org.brinotra.mobile.presenters.EngUGVisitedCollegePresenter;
import org.brinotra.mobile.presenters.impl.EngUGVisitedCollegePresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.CollegeViewActivity;
import org.brinotra.mobile.views.HomeActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * The colleges the user visited, compared, took a brochure of or shortlisted (GET visited-college),
 * page by page; the optional "status" extra narrows the list (e.g. "Shortlisted").
 */
public class VisitedShortListedCollegesActivity extends BaseActivity implements ResponseListener,
        VisitedCollegesAdapter.VisitedAdapterItemClickListener<UGCollegeBean>, AdmissionBuddyHelper.ApplyListener,
        RecyclerViewScrollListener.OnScrollChangeListener {

    private static final String SCREEN_ID = "Visited Colleges";
    /**
     * The domain and the education level come from the intent, and each is -1 when its extra is
     * absent; both go into every request, into the helpers and into opened college views.
     */
    private int domain;
    private int level;
    /**
     * True when the screen was started with isPushedData; it changes where back leads.
     */
    private boolean isPush;
    /**
     * Optional filter; when it is valid text it is sent as status and names the toolbar, so
     * Shortlisted gives "Shortlisted Colleges".
     */
    private String status;
    /**
     * Index of the next page to fetch, starting at 0; it is raised only after a response result of
     * 5, so a page that fails is asked for again when the next scroll meets the conditions.
     */
    private int currentPage;
    /**
     * Page count from the last accepted response; it stays 0 until then, which stops scroll paging
     * before the first page has arrived.
     */
    private int totalPages;
    /**
     * Set when a request goes out and cleared by the response or the error, so scroll events
     * during a request send nothing more.
     */
    private boolean isLoading;
    private VisitedCollegesAdapter adapter;
    private EngUGVisitedCollegePresenter presenter;
    private CollegeBrochureHelper brochureHelper;
    private CompareWidgetHelper compareWidgetHelper;
    private AdmissionBuddyHelper admissionBuddyHelper;
    /**
     * The college from the last apply click, read back in onApplySuccess.
     */
    private UGCollegeBean appliedCollege;

    /**
     * No status extra is put here, so a screen started this way lists every college under the
     * title "My Colleges".
     */
    public static void start(Context context, int domain, int educationLevel, boolean isPush) {
        Intent intent = new Intent(context, VisitedShortListedCollegesActivity.class);
        intent.putExtra("education_level", educationLevel);
        intent.putExtra("domain", domain);
        intent.putExtra("isPushedData", isPush);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visted_short_listed_colleges);
        domain = getIntent().getIntExtra("domain", -1);
        level = getIntent().getIntExtra("education_level", -1);
        isPush = getIntent().getBooleanExtra("isPushedData", false);
        status = getIntent().getStringExtra("status");
        setSupportActionBar((Toolbar) findViewById(R.id.college_toolbar));
        displayBackButtonOnToolbar();
        ((TextView) findViewById(R.id.toolbarTitle)).setText(StringUtils.isTextValid(status) ? status + " Colleges" : "My Colleges");
        progressDialog = new CustomProgressDialog(this);
        // Back cannot dismiss the dialog while a page is loading.
        progressDialog.setCancelable(false);
        brochureHelper = new CollegeBrochureHelper(this);
        compareWidgetHelper = new CompareWidgetHelper(this);
        admissionBuddyHelper = new AdmissionBuddyHelper(this, this, "", SCREEN_ID, "College", "", domain, level, SCREEN_ID);

        RecyclerView recyclerView = findViewById(R.id.list_college);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VisitedCollegesAdapter(this);
        adapter.setAdapterItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // This listener calls onScrolled below, which drives paging.
        recyclerView.addOnScrollListener(new RecyclerViewScrollListener(this));
        presenter = new EngUGVisitedCollegePresenterImpl(this, new TokenService(PreferenceUtils.getInstance(this).getTokens()));
        // currentPage is still 0 here, so this fetches the first page.
        makeRequest();
    }

    private void makeRequest() {
        // When offline, only a toast is shown and isLoading is left as it was, so a later scroll
        // can try again.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            setToastMethod(getString(R.string.generalError1));
            return;
        }
        isLoading = true;
        ProxyRetrofitQueryMap queryMap = new ProxyRetrofitQueryMap(new HashMap<String, Object>());
        // The domain is sent in the form that MappingUtils.oldToNewDomainMapping gives, while the
        // level goes as received.
        queryMap.put("domain_id", MappingUtils.oldToNewDomainMapping(domain));
        queryMap.put("education_level", level);
        queryMap.put("page", currentPage);
        if (StringUtils.isTextValid(status)) {
            queryMap.put("status", status);
        }
        presenter.getVisitedCollege(queryMap, currentPage == 0, 1);
    }

    @Override
    public void onResponse(Reader reader, int requestId) {
        // Parsing runs on the thread that delivered the response; only field updates and view
        // changes are posted to the UI thread.
        final VisitedCollegeParser parser = new VisitedCollegeParser();
        final int result = parser.parseVisitedCollegeData(reader);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cleared on the UI thread, where onScrolled also runs, so a scroll sees the flag
                // drop only together with the new rows.
                isLoading = false;
                // Only a result of 5 adds a page; any other result leaves currentPage and the list
                // as they were.
                if (result == 5) {
                    totalPages = parser.getTotalPages();
                    currentPage++;
                    adapter.updateList(parser.getColleges());
                    ((TextView) findViewById(R.id.txtCollegeRecord)).setText(parser.getTotalRecord() + " Colleges");
                }
                // Checked after every response, so an empty first page, or a rejected parse while
                // no rows exist, shows the no-data view.
                findViewById(R.id.txtNoData).setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onError(Throwable t, Object... shouldHandle) {
        // currentPage is not changed, so the same page is asked for on the next scroll that
        // qualifies.
        isLoading = false;
        setToastMethod(Utils.onViewError(this, t, SCREEN_ID, "visited-college"));
    }

    @Override
    public void startProgress() {
        startProgressBar(progressDialog);
    }

    @Override
    public void stopProgress() {
        stopProgressBar(progressDialog);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy, int pastVisibleItems, int visibleItemCount, int totalItemCount) {
        // The next page is asked for once the last row shows and no request is pending.
        if (pastVisibleItems + 1 == totalItemCount && !isLoading && currentPage < totalPages) {
            // With 20 rows, a pastVisibleItems of 19 meets the check; with currentPage 1 and
            // totalPages 3, page 1 is fetched, since currentPage already holds the next index.
            makeRequest();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onComparedCheckChanged(CompoundButton compoundButton, UGCollegeBean college, boolean isChecked) {
        // When addToCompare returns false, every row is rebound, so the compare check is drawn
        // again from the adapter's data instead of staying as tapped.
        if (!compareWidgetHelper.addToCompare(isChecked, college.getId(), college.getName(), -1, null)) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCollegeTitelClick(UGCollegeBean college) {
        // Opens the college with this screen's domain and level.
        CollegeViewActivity.launchCollegeView(this, -1, college.getId(), domain, level);
    }

    @Override
    public void onApplyClicked(int position, UGCollegeBean college) {
        CPCollege.FormStatus formStatus = college.getForm_status();
        // Saved before either branch so that onApplySuccess can name and update this college.
        appliedCollege = college;
        // Internal forms go through the helper with tags built from the row position, so row 3
        // gives "Listing_3" and "listing_3". Otherwise a micro link that starts with http opens
        // outside, and any other form status does nothing.
        if ("Internal".equalsIgnoreCase(formStatus.getLinkType())) {
            admissionBuddyHelper.apply(formStatus.getFormId(), "Listing_" + position, "college",
                    "" + college.getId(), college.getName(), "listing_" + position);
        } else if (formStatus.getMicroLink() != null && formStatus.getMicroLink().startsWith("http")) {
            AdmissionBuddyHelper.openExtenalAdmissionBuddyForm(this, formStatus.getMicroLink(), college.getName());
        }
    }

    @Override
    public void onBrochureClick(UGCollegeBean college) {
        Bundle bundle = new Bundle();
        bundle.putString("Medium", SCREEN_ID);
        // Medium tags the brochure request with this screen's name.
        brochureHelper.getCollegeCourseListing(college.getId(), "visited-college", bundle);
    }

    @Override
    public void onApplySuccess(boolean isToRedirect, String redirectUrl) {
        // On redirect the returned URL opens for the applied college; otherwise the college is
        // marked applied in place and all rows are rebound so that its row shows the change.
        if (isToRedirect) {
            AdmissionBuddyHelper.openExtenalAdmissionBuddyForm(this, redirectUrl, appliedCollege.getName());
        } else {
            appliedCollege.getForm_status().setIsApplied(1);
            admissionBuddyHelper.showConfirmationDialog(appliedCollege.getName());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onApplyFailure() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The brochure helper is paused and resumed together with the screen.
        brochureHelper.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        brochureHelper.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The brochure helper gets the permission result before the superclass does.
        brochureHelper.onRequestPermissionResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        brochureHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Opened from a link, back leads to home instead of leaving the app.
        if (isPush) {
            // NEW_TASK with CLEAR_TASK empties the task, so HomeActivity becomes its only screen.
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow takes the same path as the back key, including the push case.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
