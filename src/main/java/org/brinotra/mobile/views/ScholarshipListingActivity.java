/*
 * Shows scholarships page by page in a RecyclerView, with ScholarshipHelper fetching the pages and
 * holding the adapter. onCreate reads domain, level and the two optional narrowing extras, wires
 * up the helper, and asks for the helper's current page behind a blocking progress dialog. Later
 * pages are asked for from the scroll listener, which shows a small progress row instead. request
 * builds the JSON body from the fields and the helper's current page, and the helper answers
 * through onScholarshipSuccess or onScholarshipError. The activity also forwards its lifecycle and
 * permission results to the helper.
 */
package org.brinotra.mobile.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

import org.brinotra.mobile.R;
import org.brinotra.mobile.helper.ScholarshipHelper;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.StringUtils;

/**
 * Paged list of scholarships for the domain and level, narrowed to the filter picked on
 * ScholarshipHomeActivity ("scholarship_type" = "filter key,item key") or to the user's
 * shortlist ("list_type"); the list, its paging and the form downloads live in ScholarshipHelper.
 */
public class ScholarshipListingActivity extends BaseActivity implements ScholarshipHelper.ScholarshipHelperListener,
        View.OnClickListener {
    private static final String SCREEN_ID = "Scholarship Listing";
    private ScholarshipHelper helper;
    private View errorLayout;
    /**
     * Both are -1 when the extra is missing, and they are sent to the server as they are.
     */
    private int domain, level;
    /**
     * listType being non-null also switches the toolbar title to the shortlist wording.
     */
    private String scholarshipType, listType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scholarship_listing);
        domain = getIntent().getIntExtra("domain", -1);
        level = getIntent().getIntExtra("education_level", -1);
        scholarshipType = getIntent().getStringExtra("scholarship_type");
        listType = getIntent().getStringExtra("list_type");
        setSupportActionBar((Toolbar) findViewById(R.id.scholarship_toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        displayBackButtonOnToolbar();
        ((TextView) findViewById(R.id.toolbar_title)).setText(listType != null ? "My Shortlisted Scholarships" : "Scholarships");
        findViewById(R.id.button_filter).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.list_scholarship);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The helper is created before the scroll listener is added, because the listener reads
        // the helper's page counts.
        helper = new ScholarshipHelper(this, recyclerView, SCREEN_ID, domain, level, 0);
        // The first load shows the blocking progress dialog; the scroll listener turns it off for
        // later pages.
        helper.isProgressDialog = true;
        helper.setScholarshipHelperListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // The next page is asked for once the end of the list is reached; the helper
                // ignores the call while a page is on its way.
                if (!rv.canScrollVertically(1) && helper.getCurrentPage() + 1 < helper.getTotalPages()
                        && findViewById(R.id.progressLayout).getVisibility() != View.VISIBLE) {
                    // The page is advanced before request() runs, because request reads it for
                    // page_no. For example, with 3 pages the current page moves from 0 to 1, then
                    // to 2, and at 2 the check 3 < 3 fails, so no further request is made.
                    helper.setCurrentPage(helper.getCurrentPage() + 1);
                    helper.isProgressDialog = false;
                    // Showing the progress row also serves as the guard: while the row is visible
                    // the condition above fails, so one burst of scrolling sends only one request.
                    // Success and error both hide the row again.
                    findViewById(R.id.progressLayout).setVisibility(View.VISIBLE);
                    request();
                }
            }
        });
        GTMUtils.gtmScreenTypeEvent(this, SCREEN_ID, "", "", "", "");
        request();
    }

    /**
     * Each call reads the fields and the helper's page at that moment, so a retry after an error
     * asks again for the same page.
     */
    private void request() {
        StringWriter sw = new StringWriter();
        JsonWriter writer = new JsonWriter(sw);
        try {
            writer.beginObject();
            writer.name("domain").value(domain);
            writer.name("education_level").value(level);
            writer.name("page_no").value(helper.getCurrentPage());
            // The filter is applied only when the text holds a comma. Splitting with a limit of 2
            // keeps any later commas in the value, so "type,a,b" sends key "type" with value
            // "a,b".
            if (StringUtils.isTextValid(scholarshipType) && scholarshipType.contains(",")) {
                String[] filter = scholarshipType.split(",", 2);
                writer.name(filter[0]).value(filter[1]);
            }
            if (listType != null)
                writer.name("list_type").value(listType);
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        helper.getScholarship(sw.toString());
    }

    @Override
    public void onScholarshipSuccess() {
        // The paging row is hidden on success as well as on error, so the scroll listener can ask
        // for the next page.
        findViewById(R.id.progressLayout).setVisibility(View.GONE);
        // The no-data text looks at the whole adapter, so it appears only when no page has brought
        // any item.
        findViewById(R.id.txtNoData).setVisibility(
                helper.getScholarshipAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScholarshipError(String error) {
        findViewById(R.id.progressLayout).setVisibility(View.GONE);
        // The error stub is inflated only once; later errors reuse the view and only update its
        // message.
        if (errorLayout == null) {
            errorLayout = ((ViewStub) findViewById(R.id.stub_error)).inflate();
            errorLayout.findViewById(R.id.error_button).setOnClickListener(this);
        }
        ((TextView) errorLayout.findViewById(R.id.error_msg)).setText(error);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Retry hides the error and repeats the request for the same page.
        if (v.getId() == R.id.error_button) {
            errorLayout.setVisibility(View.GONE);
            request();
        } else if (v.getId() == R.id.button_filter) {
            // Goes back to the filter screen with the same domain and level. CLEAR_TOP with
            // SINGLE_TOP reuses a ScholarshipHomeActivity already on the stack instead of stacking
            // a new one, and finish drops this list.
            Intent intent = new Intent(this, ScholarshipHomeActivity.class);
            intent.putExtra("domain", domain);
            intent.putExtra("education_level", level);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded to the helper after the base class has handled it.
        helper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onStart() {
        super.onStart();
        helper.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        helper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        helper.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        helper.onStop();
    }

    @Override
    protected void onDestroy() {
        // The helper is released before the base class destroys the activity.
        helper.onDestroy();
        super.onDestroy();
    }
}
