/*
 * Loads and shows one college course. onCreate builds the request JSON once from the "id" extra,
 * and makeRequest sends it to the presenter or shows an error layout when offline. On a successful
 * parse, showCourse fills the quick facts, dates, exams, fee table and four HTML sections, hiding
 * those with no data. The error layout's button retries with the same request. The brochure button
 * and the pause, resume, permission and activity-result callbacks go to CollegeBrochureHelper.
 */
package org.brinotra.mobile.views;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CollegeCourseViewDataParser;
import org.brinotra.mobile.helper.CollegeBrochureHelper;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.CollegeCourseBean;
import org.brinotra.mobile.models.ExamListBean;
import org.brinotra.mobile.presenters.CollegePresenterNew;
import org.brinotra.mobile.presenters.impl.CollegePresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * Detail page of one course of a college: the "id" extra is the course id sent to get-course-view.
 */
public class CollegeCourseViewActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    private static final String SCREEN_ID = "College Course View";
    private int courseId;
    private CollegePresenterNew presenter;
    private CollegeBrochureHelper brochureHelper;
    /**
     * Built once in onCreate and reused for every retry and as the error context in onError.
     */
    private String jsonString;
    /**
     * Inflated from its ViewStub on the first error. It stays null until then, which makeRequest
     * checks.
     */
    private View errorLayout;

    /**
     * Puts domain, education_level and id in the intent. Only id is read in this class.
     */
    public static void launchCourseView(BaseActivity activity, int domain, int level, int id) {
        Intent intent = new Intent(activity, CollegeCourseViewActivity.class);
        intent.putExtra("domain", domain);
        intent.putExtra("education_level", level);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_college_course_view);
        // The id is -1 when the extra is missing, and it is sent as it is.
        courseId = getIntent().getIntExtra("id", -1);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        displayBackButtonOnToolbar();
        getLayoutInflater().inflate(R.layout.content_college_course_view, (ViewGroup) findViewById(R.id.coordinator_layout), true);
        findViewById(R.id.layout_brochure).setOnClickListener(this);
        GTMUtils.gtmScreenTypeEvent(this, SCREEN_ID, "", "", "", "");
        brochureHelper = new CollegeBrochureHelper(this);
        // Created here rather than on demand, because startProgress and stopProgress use it
        // directly.
        progressDialog = new CustomProgressDialog(this);
        progressDialog.setCancelable(false);
        presenter = new CollegePresenterImpl(this, new TokenService(PreferenceUtils.getInstance(this).getTokens()));
        jsonString = getJson();
        makeRequest();
    }

    private String getJson() {
        StringWriter writer = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(writer);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("id").value(courseId);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(this));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return writer.toString();
    }

    /**
     * A retry hides any error layout shown earlier before sending. Offline, the error layout shows
     * generalError1 and no request is made.
     */
    private void makeRequest() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (errorLayout != null) {
                errorLayout.setVisibility(View.GONE);
            }
            presenter.getCourseView(jsonString, 1, true);
        } else {
            showErrorLayout(getString(R.string.generalError1));
        }
    }

    @Override
    public void onResponse(Reader reader, int requestId) {
        final CollegeCourseViewDataParser parser = new CollegeCourseViewDataParser();
        // This parser reports success with 2.
        if (parser.parseCourseView(this, reader) == 2) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showCourse(parser.getBean());
                }
            });
        }
    }

    private void showCourse(CollegeCourseBean bean) {
        ((TextView) findViewById(R.id.toolbar_title)).setText(bean.getCourse_name());
        ((TextView) findViewById(R.id.textview_course_name)).setText(bean.getCourse_name());
        ((TextView) findViewById(R.id.textview_college_name)).setText(bean.getParent_college_name());

        LinearLayout facts = findViewById(R.id.ll_quick_facts);
        // Each quick fact is shown as "key : value". For example, a fact "Seats" with value 120
        // becomes "Seats : 120".
        if (bean.getQuick_facts() != null) {
            for (Map.Entry<String, Object> entry : bean.getQuick_facts().entrySet()) {
                // Only upcoming_dates holds a list; every other fact is one value.
                if (!(entry.getValue() instanceof ArrayList)) {
                    addText(facts, entry.getKey() + " : " + entry.getValue());
                }
            }
        }
        // addFact skips values that fail StringUtils.isTextValid, so blank facts add no row.
        addFact(facts, "Mode", bean.getCourse_mode());
        addFact(facts, "Duration", bean.getCourse_duration());
        addFact(facts, "Offered By", bean.getDegree_offered_by());
        if (bean.getApprovals() != null)
            addFact(facts, "Approvals", TextUtils.join(", ", bean.getApprovals()));
        if (bean.getAccredations() != null)
            addFact(facts, "Accreditation", TextUtils.join(", ", bean.getAccredations()));
        // The card is shown only when at least one row was added, from the map or from the fixed
        // fields.
        findViewById(R.id.card_view_quick_facts).setVisibility(facts.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        LinearLayout dates = findViewById(R.id.ll_important_dates);
        if (bean.getCourseDatesMap() != null) {
            // Each date group adds its title line, then one line per row with the cells joined by
            // " : ". For example, the row ["Start","June"] becomes "Start : June".
            for (Map.Entry<String, ArrayList<ArrayList<String>>> entry : bean.getCourseDatesMap().entrySet()) {
                addText(dates, entry.getKey());
                for (ArrayList<String> row : entry.getValue()) {
                    addText(dates, TextUtils.join(" : ", row));
                }
            }
        } else {
            // Only a null map hides this card.
            findViewById(R.id.card_view_important_dates).setVisibility(View.GONE);
        }

        LinearLayout exams = findViewById(R.id.ll_exam_intake);
        if (bean.getExam_accepted() != null) {
            for (ExamListBean exam : bean.getExam_accepted()) {
                // The exam's short name is used when it is valid; otherwise the full name is used.
                addText(exams, StringUtils.isTextValid(exam.getExamShortName()) ? exam.getExamShortName() : exam.getExamName());
            }
        } else {
            findViewById(R.id.card_view_exam_intake).setVisibility(View.GONE);
        }

        TableLayout table = findViewById(R.id.table_layout_fee);
        // Category-wise fees are added first, then one row per year with its total amount turned
        // into text.
        if (bean.getCourse_category_wise_fees() != null) {
            for (Map.Entry<String, String> entry : bean.getCourse_category_wise_fees().entrySet()) {
                addRow(table, entry.getKey(), entry.getValue());
            }
        }
        if (bean.getYearly_fee_data() != null) {
            for (CollegeCourseBean.FeeStructure fee : bean.getYearly_fee_data()) {
                addRow(table, fee.getYearly_type(), String.valueOf(fee.getTotal_amount()));
            }
        }

        // Each call passes the web view first and then the section views to hide along with it.
        setHtml(bean.getFee_details(), R.id.webview_fee_details, R.id.ll_fee_details, R.id.textview_fee_details);
        setHtml(bean.getCourse_details(), R.id.webview_course_details, R.id.ll_course_details, R.id.textview_course_details);
        setHtml(bean.getEligibility_criteria(), R.id.webview_eligibility_criteria, R.id.ll_eligibility_criteria, R.id.textview_eligibility_criteria);
        setHtml(bean.getAdmission_process(), R.id.webview_admission_process, R.id.ll_admission_process, R.id.textview_admission_process);
    }

    private void addFact(LinearLayout layout, String label, String value) {
        if (StringUtils.isTextValid(value)) {
            addText(layout, label + " : " + value);
        }
    }

    private void addText(ViewGroup layout, String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setPadding(0, Utils.dpToPx(4), 0, Utils.dpToPx(4));
        layout.addView(textView);
    }

    /**
     * The name and the value each become a padded TextView cell of one new row.
     */
    private void addRow(TableLayout table, String name, String value) {
        TableRow row = new TableRow(this);
        addText(row, name);
        addText(row, value);
        table.addView(row);
    }

    /**
     * An empty section hides its web view, container and title.
     */
    private void setHtml(String html, int webViewId, int... sectionIds) {
        // Valid HTML is loaded with no base URL as UTF-8 text/html. Otherwise the web view and
        // every id passed in are hidden.
        if (StringUtils.isTextValid(html)) {
            ((WebView) findViewById(webViewId)).loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        } else {
            findViewById(webViewId).setVisibility(View.GONE);
            for (int id : sectionIds) {
                findViewById(id).setVisibility(View.GONE);
            }
        }
    }

    private void showErrorLayout(String msg) {
        // The stub is inflated and wired once; later calls only change the message and show it
        // again.
        if (errorLayout == null) {
            errorLayout = ((ViewStub) findViewById(R.id.stub_error_layout)).inflate();
            errorLayout.findViewById(R.id.error_button).setOnClickListener(this);
        }
        ((TextView) errorLayout.findViewById(R.id.text_error_subheading)).setText(msg);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Throwable t, Object... shouldHandle) {
        showErrorLayout(Utils.onViewError(this, t, SCREEN_ID, jsonString));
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
    public void onClick(View v) {
        // The error button retries the same request. The brochure button passes the course id, the
        // source "college-course-view" and medium "course_view" to the helper.
        if (v.getId() == R.id.error_button) {
            makeRequest();
        } else if (v.getId() == R.id.layout_brochure) {
            Bundle bundle = new Bundle();
            bundle.putString("Medium", "course_view");
            brochureHelper.getCollegeRecommendations(courseId, "college-course-view", bundle);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        brochureHelper.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        brochureHelper.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The helper sees the permission result before the superclass does.
        brochureHelper.onRequestPermissionResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        brochureHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
