/*
 * Loads the exams for a domain and education level page by page and lists them. request builds the
 * body for the current pageNo and sets loading. onResponse gives a good page to the adapter and
 * records totalPages, and the scroll listener asks for the next page only when nothing is loading
 * and more pages remain. An error on the first page shows an inflated error layout whose retry
 * button calls request again, while an error on a later page undoes the page step and only toasts.
 * Apply results come either from AdmissionBuddyHelper's callbacks or through onActivityResult, and
 * both paths go to the adapter.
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
import java.io.Reader;
import java.io.StringWriter;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.ExamListDataParser;
import org.brinotra.mobile.helper.AdmissionBuddyHelper;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.ExamPresenter;
import org.brinotra.mobile.presenters.impl.ExamPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.adapter.ExamListAdapter;

/**
 * Paged list of the exams of the user's domain and level (POST exams); a row opens the exam and
 * its Apply button goes through AdmissionBuddyHelper.
 */
public class ExamListActivity extends BaseActivity implements ResponseListener, View.OnClickListener,
        AdmissionBuddyHelper.ApplyListener {
    private static final String SCREEN_ID = "ExamsList Screen";
    private ExamPresenter presenter;
    private ExamListAdapter adapter;
    private AdmissionBuddyHelper admissionBuddyHelper;
    private View errorLayout;
    /**
     * pageNo counts from 0. totalPages stays 0 until the first good reply, so the scroll listener
     * asks for no further page before then. loading blocks a second request while one is running.
     */
    private int domain, level, pageNo, totalPages;
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_exam_list);
        domain = getIntent().getIntExtra("domain", -1);
        level = getIntent().getIntExtra("education_level", -1);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        displayBackButtonOnToolbar();
        ((TextView) findViewById(R.id.toolbar_title)).setText("Exams");
        admissionBuddyHelper = new AdmissionBuddyHelper(this, this, "", "Exam Listing", "Exams", "", domain, level, SCREEN_ID);
        adapter = new ExamListAdapter(this, admissionBuddyHelper, domain, level, SCREEN_ID);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // The next page is asked for once the end of the list is reached.
                if (!loading && !rv.canScrollVertically(1) && pageNo + 1 < totalPages) {
                    // With totalPages 3, pages 1 and 2 are fetched in turn; at pageNo 2 the check
                    // 3 < 3 fails and no more requests go out.
                    pageNo++;
                    request();
                }
            }
        });
        presenter = new ExamPresenterImpl(this, new TokenService(PreferenceUtils.getInstance(this).getTokens()));
        GTMUtils.gtmScreenTypeEvent(this, SCREEN_ID, "", "", "", "");
        request();
    }

    private void request() {
        // Offline, nothing is sent and the error layout is shown even for a later page, unlike in
        // onError.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showError(getString(R.string.generalError1));
            return;
        }
        StringWriter sw = new StringWriter();
        JsonWriter writer = new JsonWriter(sw);
        try {
            writer.beginObject();
            writer.name("domain").value(domain);
            writer.name("education_level").value(level);
            writer.name("page_no").value(pageNo);
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // loading is set before the call and cleared again in onResponse or onError.
        loading = true;
        // The last argument is true only for the first page.
        presenter.getExamList(sw.toString(), 1, pageNo == 0);
    }

    @Override
    public void onResponse(Reader reader, int requestCode) {
        final ExamListDataParser parser = new ExamListDataParser(this);
        parser.setScreenName(SCREEN_ID);
        // Parsing stays on the calling thread; only the adapter and view changes are posted.
        final int status = parser.parseExamList(this, reader);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loading = false;
                // Status 2 stores totalPages and hands the parsed list to setData. On a later
                // page, statuses 0 and 3 leave the list as it is, and any other status only clears
                // loading.
                if (status == 2) {
                    totalPages = parser.getTotalPages();
                    adapter.setData(parser.getmFeedList());
                } else if (pageNo == 0 && (status == 0 || status == 3)) {
                    // Status 0 gets its own "No exams found." text, while status 3 gets the
                    // general error.
                    showError(status == 0 ? "No exams found." : getString(R.string.generalError1));
                }
            }
        });
    }

    @Override
    public void onError(Throwable t, Object... args) {
        loading = false;
        // args must hold a String first element, because it is cast directly.
        String message = Utils.onViewError(this, t, SCREEN_ID, (String) args[0]);
        // A failed later page steps pageNo back, for example from 2 to 1, so the next scroll to
        // the end asks for page 2 again. A failed first page shows the error layout instead.
        if (pageNo > 0) {
            pageNo--;
            setToastMethod(message);
        } else {
            showError(message);
        }
    }

    private void showError(String message) {
        stopProgress();
        // A ViewStub can be inflated only once, so the layout is inflated on the first error and
        // reused after that.
        if (errorLayout == null) {
            errorLayout = ((ViewStub) findViewById(R.id.stub_error_layout)).inflate();
            errorLayout.findViewById(R.id.error_button).setOnClickListener(this);
        }
        ((TextView) errorLayout.findViewById(R.id.text_error_subheading)).setText(message);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.error_button) {
            errorLayout.setVisibility(View.GONE);
            request();
        }
    }

    @Override
    public void onApplySuccess(boolean isToRedirect, String redirectUrl) {
        adapter.onApplySuccess(isToRedirect, redirectUrl);
    }

    @Override
    public void onApplyFailure() {
        adapter.onApplyFailure();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The form screen reports a finished application back here.
        if (requestCode == AdmissionBuddyHelper.REQUEST_CODE_APPLY && data != null
                && data.getBooleanExtra("apply_success", false)) {
            // When these extras are missing, the defaults are no redirect and a null URL.
            onApplySuccess(data.getBooleanExtra("is_to_redirect", false), data.getStringExtra("redirect_url"));
        }
    }

    @Override
    public void startProgress() {
        findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
    }

    @Override
    public void stopProgress() {
        findViewById(R.id.progress_bar).setVisibility(View.GONE);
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
    protected void onDestroy() {
        // Both the presenter and the apply helper are released here.
        presenter.unSubscribe();
        admissionBuddyHelper.unSubscribeRequest();
        super.onDestroy();
    }
}
