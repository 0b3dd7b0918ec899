/*
 * Reads the compare list, domain and level from its intent, sends the presenter a JSON map of
 * college to course, and gets the answer through onResponse, onError and the progress callbacks.
 * onResponse parses on the thread it is called on, then hands the first two results to showResult
 * on the UI thread. showResult fills each section's LinearLayout with rows built by CompareHelper,
 * and the hide checkbox later walks those same sections to toggle rows tagged as equal. Failures
 * show a lazily inflated error view whose button runs the load again.
 */
package org.brinotra.mobile.college_compare.views;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.brinotra.mobile.R;
import org.brinotra.mobile.college_compare.CompareHelper;
import org.brinotra.mobile.college_compare.algo.CollegeCompareParser;
import org.brinotra.mobile.college_compare.models.CollegeCompareBean;
import org.brinotra.mobile.college_compare.models.CollegeCompareResultBean;
import org.brinotra.mobile.college_compare.presenter.CollegeComparePresenter;
import org.brinotra.mobile.college_compare.presenter.Impl.CollegeComparePresenterImpl;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * Side-by-side comparison of two colleges (and their courses): overview, course details,
 * placements, facilities, other details, insights and reviews. "Hide similar" hides the rows where
 * both colleges have the same value. Returns RESULT_OK, as the compare list is used up.
 */
public class CollegeCompareResultActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    /**
     * The intent key for the compare list, written by newIntent and read in onCreate.
     */
    private static final String KEY_LIST = "data";
    /**
     * Both default to -1 when the intent lacks them, and are passed unchanged to the presenter and
     * to the college row.
     */
    private int domain, level;
    private ArrayList<CollegeCompareBean> compareList;
    private CollegeComparePresenter presenter;
    private LinearLayout scrollContainer;
    private View mErrorLayout;

    /**
     * The two start variants differ only in whether the caller gets a result back. The requestCode
     * variant is what makes the RESULT_OK set in onCreate reach the caller.
     */
    public static void startActivity(BaseActivity activity, int domain, int level, List<CollegeCompareBean> list) {
        activity.startActivity(newIntent(activity, domain, level, list));
    }

    public static void startActivity(BaseActivity activity, int domain, int level, List<CollegeCompareBean> list, int requestCode) {
        activity.startActivityForResult(newIntent(activity, domain, level, list), requestCode);
    }

    private static Intent newIntent(BaseActivity activity, int domain, int level, List<CollegeCompareBean> list) {
        Intent intent = new Intent(activity, CollegeCompareResultActivity.class);
        intent.putExtra("domain", domain);
        intent.putExtra("education_level", level);
        // The list is copied because putParcelableArrayListExtra needs an ArrayList, and the
        // caller may pass any List.
        intent.putParcelableArrayListExtra(KEY_LIST, new ArrayList<>(list));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_college_compare_result);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        ((TextView) findViewById(R.id.toolbar_title)).setText("Compare Colleges");
        findViewById(R.id.card_bottom_sticky).setVisibility(View.GONE);

        // The content is inflated separately and added with ScrollingViewBehavior, so the
        // coordinator lays it out under the app bar and scrolls it together with the bar.
        View content = LayoutInflater.from(this).inflate(R.layout.content_layout_college_compare_result, null, false);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        ((ViewGroup) findViewById(R.id.coordinator_layout)).addView(content, params);
        scrollContainer = findViewById(R.id.ll_scroll_container);
        // Stays hidden until showResult has a valid result, so an error or empty answer never
        // shows empty sections.
        scrollContainer.setVisibility(View.GONE);
        ((CheckBox) findViewById(R.id.checkbox_hide)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Works only on rows that already exist. Toggling before a result arrives changes
                // nothing.
                hideSimilarRows(isChecked);
            }
        });

        domain = getIntent().getIntExtra("domain", -1);
        level = getIntent().getIntExtra("education_level", -1);
        compareList = getIntent().getParcelableArrayListExtra(KEY_LIST);
        // Must exist before loadResult, because the presenter's startProgress callback shows it.
        progressDialog = new CustomProgressDialog(this);
        presenter = new CollegeComparePresenterImpl(this, new TokenService(PreferenceUtils.getInstance(this).getTokens()));
        // The compare list is cleared by the caller whatever this screen returns.
        setResult(RESULT_OK);
        loadResult();
    }

    /**
     * cc_map: the compared colleges as a JSON object of college id to course id.
     */
    private void loadResult() {
        // With no network the screen only shows a toast. No error view or retry button appears,
        // and the scroll content stays hidden.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            setToastMethod(getString(R.string.generalError1));
            return;
        }
        // For example, beans (college 12, course 34) and (college 56, course 78) give
        // {"12":34,"56":78}. A repeated college id keeps only the last course.
        JSONObject ccMap = new JSONObject();
        try {
            for (CollegeCompareBean bean : compareList)
                ccMap.put(String.valueOf(bean.getCollege_id()), bean.getCourse_id());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.getCompareResult(ccMap.toString(), domain, level, 1);
    }

    @Override
    public void onResponse(Reader reader, int requestId) {
        final CollegeCompareParser parser = new CollegeCompareParser();
        final int status = parser.parseCompareResult(this, reader);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<CollegeCompareResultBean> result = parser.getCompare_result_list();
                // Only status 2 with at least two results is shown, using the first two. Status 2
                // with fewer results, or status 3, shows the error view. Any other status leaves
                // the screen as it is.
                if (status == 2 && result != null && result.size() >= 2) {
                    showResult(result.get(0), result.get(1), parser.getInsightMap());
                } else if (status == 2 || status == 3) {
                    showError(getString(R.string.error_msg));
                }
            }
        });
    }

    /**
     * Appends rows to the section layouts without clearing them first, so it relies on being
     * called once per screen.
     */
    private void showResult(CollegeCompareResultBean a, CollegeCompareResultBean b, LinkedHashMap<String, String> insights) {
        scrollContainer.setVisibility(View.VISIBLE);
        setHeader(findViewById(R.id.ll_header1), a);
        setHeader(findViewById(R.id.ll_header2), b);

        LinearLayout overview = findViewById(R.id.ll_overview);
        // The college row uses the overload that takes both ids, domain and level, unlike the
        // plain text rows built by row().
        overview.addView(CompareHelper.getRow(this, "College", CompareHelper.getSpanableEntityString(this, a.getCollege_name()),
                CompareHelper.getSpanableEntityString(this, b.getCollege_name()), a.getCollege_id(), b.getCollege_id(), 0, domain, level));
        overview.addView(row("Ownership", a.getOwnership(), b.getOwnership()));
        overview.addView(row("Type of Institute", a.getInstitute_type(), b.getInstitute_type()));
        // number() turns 0 or a negative value into null, so a missing year or count is handed to
        // CompareHelper as no value instead of "0".
        overview.addView(row("Established", number(a.getEstablishment_year()), number(b.getEstablishment_year())));
        overview.addView(row("Genders Accepted", a.getGender(), b.getGender()));
        overview.addView(row("Campus Size", a.getCampus_size(), b.getCampus_size()));
        overview.addView(row("Total Students", number(a.getTotal_students_enroll()), number(b.getTotal_students_enroll())));
        overview.addView(row("NIRF Rank", number(a.getNirf_rank()), number(b.getNirf_rank())));
        overview.addView(row("Rating", a.getRating(), b.getRating()));
        overview.addView(listRow("Approvals", a.getCollege_approval_list(), b.getCollege_approval_list()));
        overview.addView(listRow("Accreditations", a.getCollege_accre_list(), b.getCollege_accre_list()));

        LinearLayout course = findViewById(R.id.ll_course_details);
        course.addView(row("Course", a.getCourse_name(), b.getCourse_name()));
        course.addView(row("Duration", number(a.getCourse_duration()), number(b.getCourse_duration())));
        course.addView(row("Study Mode", a.getStudy_mode(), b.getStudy_mode()));
        course.addView(row("Seats", a.getCourse_seats(), b.getCourse_seats()));
        course.addView(row("Eligibility", a.getCourse_eligibility(), b.getCourse_eligibility()));
        course.addView(row("Exams", CompareHelper.getExamName(a.getIntake_exams()), CompareHelper.getExamName(b.getIntake_exams())));
        // Fees become lines such as "key: value", in the map's own iteration order.
        course.addView(listRow("Fees", values(a.getCourse_fees_map()), values(b.getCourse_fees_map())));
        CompareHelper.createCutoffView(this, a.getCutoff_list(), b.getCutoff_list(), 0, course, 0);

        LinearLayout placement = findViewById(R.id.ll_placement_details);
        CollegeCompareResultBean.CollegePlacementBean pa = a.getPlacementBean(), pb = b.getPlacementBean();
        // A missing placement bean gives null for each of its four rows, while the rows are still
        // added.
        placement.addView(row(CompareHelper.KEY_AVERAGE_PACKAGE, pa == null ? null : pa.getAverage_package(), pb == null ? null : pb.getAverage_package()));
        placement.addView(row(CompareHelper.KEY_HIGHEST_PACKAGE, pa == null ? null : pa.getHighest_package(), pb == null ? null : pb.getHighest_package()));
        placement.addView(row(CompareHelper.KEY_LOWEST_PACKAGE, pa == null ? null : pa.getLowest_package(), pb == null ? null : pb.getLowest_package()));
        placement.addView(row(CompareHelper.KEY_TOP_RECRUITERS, pa == null ? null : pa.getTop_recruiter(), pb == null ? null : pb.getTop_recruiter()));

        LinearLayout facilities = findViewById(R.id.ll_facilities);
        // The union keeps the first college's facilities first, then the second college's extras.
        // For example, {Library, Gym} and {Gym, Hostel} give Library, Gym, Hostel, and each row
        // marks which college has that facility.
        Set<String> facilityNames = new LinkedHashSet<>();
        if (a.getFacilities() != null) facilityNames.addAll(a.getFacilities().keySet());
        if (b.getFacilities() != null) facilityNames.addAll(b.getFacilities().keySet());
        for (String name : facilityNames) {
            facilities.addView(CompareHelper.getImageRow(this, name, a.getFacilities() != null && a.getFacilities().containsKey(name),
                    b.getFacilities() != null && b.getFacilities().containsKey(name), 0));
        }
        // The whole facilities card is hidden when neither college lists any facility.
        findViewById(R.id.cv_facilities).setVisibility(facilityNames.isEmpty() ? View.GONE : View.VISIBLE);

        LinearLayout other = findViewById(R.id.ll_other_details);
        other.addView(row("Website", a.getWebsite_url(), b.getWebsite_url()));
        other.addView(listRow("Phone", a.getPhone_numbers(), b.getPhone_numbers()));
        other.addView(listRow("Email", a.getEmails(), b.getEmails()));

        LinearLayout insightLayout = findViewById(R.id.ll_insight);
        // Only the map's values are shown, in its insertion order. The last view gets true so it
        // can be drawn as the final item.
        List<String> insightList = insights == null ? new ArrayList<String>() : new ArrayList<>(insights.values());
        for (int i = 0; i < insightList.size(); i++)
            insightLayout.addView(CompareHelper.getInsightView(this, insightList.get(i), i == insightList.size() - 1));
        // With no insights, the insight card is hidden.
        findViewById(R.id.cv_insight).setVisibility(insightList.isEmpty() ? View.GONE : View.VISIBLE);

        setReview((RatingBar) findViewById(R.id.ratingBar1), (TextView) findViewById(R.id.tv_clg1_rating),
                (TextView) findViewById(R.id.tv_clg1_total_reviews), a);
        setReview((RatingBar) findViewById(R.id.ratingBar2), (TextView) findViewById(R.id.tv_clg2_rating),
                (TextView) findViewById(R.id.tv_clg2_total_reviews), b);
    }

    private void setHeader(View header, CollegeCompareResultBean bean) {
        ((TextView) header.findViewById(R.id.tv_college_name)).setText(bean.getCollege_name());
        ((TextView) header.findViewById(R.id.tv_course_name)).setText(bean.getCourse_name());
        header.findViewById(R.id.layout_bottom_buttons).setVisibility(View.GONE);
        // A new options object is built per header. A failed logo load shows the college
        // placeholder.
        ImageLoader.getInstance().displayImage(bean.getColg_logo(), (ImageView) header.findViewById(R.id.iv_colg_logo),
                new DisplayImageOptions.Builder().showImageOnFail(R.drawable.bg_img_college)
                        .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build());
    }

    private void setReview(RatingBar ratingBar, TextView rating, TextView total, CollegeCompareResultBean bean) {
        // The rate is drawn on the bar as a float and printed as the raw value, for example 4.2
        // stars and "4.2".
        ratingBar.setRating((float) bean.getRate());
        rating.setText(String.valueOf(bean.getRate()));
        total.setText(bean.getTotal() + " Reviews");
    }

    private View row(String title, String value1, String value2) {
        // Every plain row goes through this call with the same false and 0 arguments, so the rows
        // look the same across all sections.
        return CompareHelper.getRow(this, title, value1, value2, false, 0);
    }

    private View listRow(String title, List<String> list1, List<String> list2) {
        // Lists are copied into new ArrayLists, so CompareHelper never gets the beans' own lists.
        // A null list stays null.
        return CompareHelper.getMultiLineRow(this, title, list1 == null ? null : new ArrayList<>(list1),
                list2 == null ? null : new ArrayList<>(list2), false, 0);
    }

    /**
     * A null map gives null, not an empty list, so CompareHelper is told the fees are missing
     * rather than empty.
     */
    private static List<String> values(Map<String, String> map) {
        if (map == null)
            return null;
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet())
            list.add(entry.getKey() + ": " + entry.getValue());
        return list;
    }

    private static String number(int value) {
        // Only positive numbers are shown. For example, 1957 gives "1957", while 0 gives null.
        return value > 0 ? String.valueOf(value) : null;
    }

    /**
     * Rows tagged true hold the same value for both colleges.
     */
    private void hideSimilarRows(boolean hide) {
        // The insight card is not in this list, so insights stay visible whatever the checkbox
        // says.
        int[] sections = {R.id.ll_overview, R.id.ll_course_details, R.id.ll_placement_details,
                R.id.ll_facilities, R.id.ll_other_details};
        for (int id : sections) {
            LinearLayout section = findViewById(id);
            for (int i = 0; i < section.getChildCount(); i++) {
                View row = section.getChildAt(i);
                // Rows whose tag is not Boolean.TRUE, including untagged ones, are never hidden.
                if (Boolean.TRUE.equals(row.getTag()))
                    row.setVisibility(hide ? View.GONE : View.VISIBLE);
            }
        }
    }

    private void showError(String message) {
        // The stub is inflated only once. Later errors reuse the same view and just replace its
        // text.
        if (mErrorLayout == null) {
            ViewStub viewStub = findViewById(R.id.stub_error_layout);
            mErrorLayout = UIHelper.getErrorView(this, viewStub, this);
        }
        mErrorLayout.setVisibility(View.VISIBLE);
        UIHelper.setError(mErrorLayout, message);
    }

    @Override
    public void onClick(View view) {
        // A retry hides the error and calls loadResult again, which still checks the network
        // first.
        if (view.getId() == R.id.error_button) {
            mErrorLayout.setVisibility(View.GONE);
            loadResult();
        }
    }

    @Override
    public void onError(Throwable t, Object... params) {
        // The first entry of params is sent as text to Utils.onViewError, together with the
        // screen's name, and its returned message is what the error view shows.
        showError(Utils.onViewError(this, t, "College Compare Result", String.valueOf(params[0])));
    }

    @Override
    public void startProgress() {
        // Shows the dialog only while the activity is not finishing and the dialog is not already
        // up, so repeated start calls never stack dialogs.
        if (progressDialog != null && !isFinishing() && !progressDialog.isShowing())
            progressDialog.show();
    }

    @Override
    public void stopProgress() {
        stopProgressBar(progressDialog);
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
        super.onDestroy();
        // Unsubscribing on destroy stops pending presenter work from calling back into this
        // finished activity.
        presenter.unSubscribe();
    }
}
