/*
 * Shows one exam as tabbed pages. onCreate reads the ids, domain and level, falling back to stored
 * preferences, and requestOverview asks for the exam by exam_id, or by old_exam_nid when no exam
 * id of 1 or more is set. A reply with status 2 goes to showExam, which builds the tab names from
 * the overview flags, creates the pager adapter with them and opens the requested tab. Status 0 or
 * 3, a network error and no network all show the error layout, whose button retries the overview.
 */
package org.brinotra.mobile.views;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.ExamViewDataParser;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.ExamViewOverviewBeanNew;
import org.brinotra.mobile.presenters.ExamPresenter;
import org.brinotra.mobile.presenters.impl.ExamPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.adapter.ExamViewPagerAdapter;

/**
 * One exam: loads the overview, then shows a tab for every section the overview marks as present.
 * A tab loads its own data when it is first selected. Extras: exam_id or old_exam_nid (exam_nid
 * from a link), domain, education_level and, optionally, the name of the tab to open.
 */
public class ExamViewActivity extends BaseActivity implements ResponseListener, View.OnClickListener {
    private static final String SCREEN_ID = "examview_home";
    private ExamPresenter presenter;
    private ExamViewOverviewBeanNew overviewBean;
    private ExamViewPagerAdapter pagerAdapter;
    private View errorLayout;
    /**
     * examId and oldExamNid are -1 when absent. showExam replaces them with the overview's
     * positive values, so the pages get both ids.
     */
    private int examId, oldExamNid, domain, level;
    private String tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_exam_view);
        Bundle b = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        examId = b.getInt("exam_id", -1);
        // old_exam_nid takes priority over exam_nid; for example, extras holding only exam_nid 55
        // give oldExamNid 55.
        oldExamNid = b.getInt("old_exam_nid", b.getInt("exam_nid", -1));
        // Intent extras override the stored domain and level, and each is -1 when neither source
        // has a value.
        domain = b.getInt("domain", PreferenceUtils.getInstance(this).getInt("domain", -1));
        level = b.getInt("education_level", PreferenceUtils.getInstance(this).getInt("education_level", -1));
        tab = b.getString("tab");
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_exam_view));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        displayBackButtonOnToolbar();
        presenter = new ExamPresenterImpl(this, new TokenService(PreferenceUtils.getInstance(this).getTokens()));
        requestOverview();
    }

    private void requestOverview() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showError(getString(R.string.generalError1));
            return;
        }
        StringWriter sw = new StringWriter();
        JsonWriter writer = new JsonWriter(sw);
        try {
            writer.beginObject();
            // An exam id of 1 or more is sent on its own. Otherwise old_exam_nid is sent, even
            // when it is -1.
            if (examId >= 1) writer.name("exam_id").value(examId);
            else writer.name("old_exam_nid").value(oldExamNid);
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        presenter.getExamOverview(sw.toString(), 1);
    }

    /**
     * The short name (or the full name) followed by a space, put before the section headings.
     */
    public String getExamShortName() {
        // This returns "" until the overview has loaded.
        if (overviewBean == null) return "";
        String name = StringUtils.isTextValid(overviewBean.getExamShortName()) ? overviewBean.getExamShortName() : overviewBean.getExamName();
        // For example, an empty short name and the name "Alpha Test" give "Alpha Test ", and when
        // both names are invalid the result is "".
        return StringUtils.isTextValid(name) ? name + " " : "";
    }

    @Override
    public void onResponse(Reader reader, int requestCode) {
        ExamViewDataParser parser = new ExamViewDataParser();
        parser.setScreenName(SCREEN_ID);
        // Parsing stays on the calling thread, and only showExam or showError is posted to the UI
        // thread.
        final int status = parser.parseExamOverview(this, reader);
        final ExamViewOverviewBeanNew bean = parser.getOverviewBean();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any status other than 0, 2 and 3 leaves the screen unchanged.
                if (status == 2) showExam(bean);
                else if (status == 0 || status == 3) showError(getString(R.string.generalError1));
            }
        });
    }

    private void showExam(ExamViewOverviewBeanNew bean) {
        overviewBean = bean;
        // Only positive ids from the overview replace the ones taken from the intent.
        if (bean.getExamId() > 0) examId = bean.getExamId();
        if (bean.getOldNid() > 0) oldExamNid = bean.getOldNid();
        ((TextView) findViewById(R.id.toolbar_title)).setText(bean.getExamName());
        ArrayList<String> tabs = new ArrayList<>();
        // Overview always comes first at index 0. The other tabs follow in this fixed order, and
        // each is added only when its flag or count says the section exists.
        tabs.add(ExamViewPagerAdapter.TAB_EXAM_VIEW_OVERVIEW);
        if (bean.isCutOffCounselling()) tabs.add(ExamViewPagerAdapter.TAB_EXAM_VIEW_CUTOFF_COUNSELLING);
        if (bean.getSamplePaperCount() > 0) tabs.add(ExamViewPagerAdapter.TAB_EXAM_VIEW_RESOURCES);
        if (bean.isSyllabusPatternTab()) tabs.add(ExamViewPagerAdapter.TAB_EXAM_VIEW_SYLLABUS_PATTERN);
        if (bean.isHowToApply()) tabs.add(ExamViewPagerAdapter.TAB_EXAM_VIEW_APPLY);
        if (bean.isPreparationTips()) tabs.add(ExamViewPagerAdapter.TAB_EXAM_VIEW_PREPARATION_TIPS);
        if (bean.isInsights()) tabs.add(ExamViewPagerAdapter.TAB_EXAM_VIEW_INSIGHTS);
        pagerAdapter = new ExamViewPagerAdapter(getSupportFragmentManager(), examId, oldExamNid, domain, level, bean);
        pagerAdapter.addFragment(tabs);
        final ViewPager pager = findViewById(R.id.viewpagerExamView);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // onSelected is called on each page change. The listener is added after
                // setAdapter, so the page shown first does not get this call from here.
                pagerAdapter.getFragmentsList().get(position).onSelected();
            }
        });
        ((TabLayout) findViewById(R.id.tabs_exam_view)).setupWithViewPager(pager);
        // indexOf gives -1 for a name that is not in the list. Index 0 is skipped because the
        // overview is already the current page; for example, the resources tab with the cutoff tab
        // present gives 2.
        final int selected = tab != null ? tabs.indexOf(tab) : -1;
        if (selected > 0) {
            // Posted so that the pages exist before the tab loads its data.
            pager.post(new Runnable() {
                @Override
                public void run() {
                    pager.setCurrentItem(selected);
                }
            });
        }
    }

    private void showError(String message) {
        stopProgress();
        // A ViewStub can be inflated only once, so later errors reuse the layout inflated the
        // first time.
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
            requestOverview();
        }
    }

    @Override
    public void onError(Throwable t, Object... args) {
        // args must hold a String first element, because it is cast directly.
        showError(Utils.onViewError(this, t, SCREEN_ID, (String) args[0]));
    }

    @Override
    public void startProgress() {
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
    }

    @Override
    public void stopProgress() {
        findViewById(R.id.progress).setVisibility(View.GONE);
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
        presenter.unSubscribe();
        super.onDestroy();
    }
}
