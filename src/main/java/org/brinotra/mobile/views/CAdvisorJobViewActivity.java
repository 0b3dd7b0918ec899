/*
 * Shows one career adviser job. onCreate reads the job id, domain and education level from the
 * intent extras and builds a JSON request from them. If the network is up it asks the presenter
 * for the job; otherwise it only shows a toast. onResponse parses the reply and then posts to the
 * UI thread, where showJob fills each section and hides any section whose data came back empty.
 * The two "view more" buttons unclamp the about and description texts. onDestroy ends the
 * presenter's subscription if it is still active.
 */
package org.brinotra.mobile.views;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.stream.JsonWriter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CAdvisorJobDataParser;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.CAdvisorJobViewBean;
import org.brinotra.mobile.presenters.CAdvisorJobPresenter;
import org.brinotra.mobile.presenters.impl.CAdvisorJobPresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * Career adviser job detail: about, description, skills, pressure, recruiters, salary and the
 * education that leads to the job. Opened with "nid", "domain" and "education_level" extras.
 */
public class CAdvisorJobViewActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    /**
     * Screen name passed to the GTM screen event and to Utils.onViewError when a request fails.
     */
    private static final String SCREEN_ID = "Career Adviser JobView";
    private CAdvisorJobPresenter presenter;
    /**
     * The -1 defaults stay when the extras are missing or lack a key, and they are sent in the
     * request as they are.
     */
    private int domainValue = -1, levelValue = -1;
    private String nid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cadvisor_job_view);
        Toolbar toolbar = (Toolbar) findViewById(R.id.jobview_toolbar);
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        ((TextView) findViewById(R.id.jobview_toolbarTitle)).setText("CAREER ADVISER");
        findViewById(R.id.job_view_more).setOnClickListener(this);
        findViewById(R.id.job_description_view_more).setOnClickListener(this);

        // Without extras the request still goes out, with nid "" and domain and education_level at
        // -1.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            domainValue = bundle.getInt("domain", -1);
            levelValue = bundle.getInt("education_level", -1);
            nid = bundle.getString("nid", "");
        }
        presenter = new CAdvisorJobPresenterImpl(this);
        // Request id 1. Offline, no request is made, so the screen stays unfilled behind the
        // toast.
        if (NetworkUtils.isNetworkAvailable(this))
            presenter.getJobView(getJsonString(), 1);
        else
            setToastMethod(getString(R.string.generalError1));
        GTMUtils.gtmScreenTypeEvent(this, SCREEN_ID, "", "", "", "");
    }

    /**
     * Yields one flat object, e.g.
     * {"nid":"...","domain":2,"education_level":-1,"app_version":...,"os_version":"android"}. On
     * IOException the stack trace is printed and whatever had been written so far is returned.
     */
    private String getJsonString() {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonWriter writer = new JsonWriter(stringWriter);
            writer.beginObject();
            writer.name("nid").value(nid);
            writer.name("domain").value(domainValue);
            writer.name("education_level").value(levelValue);
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringWriter.toString();
    }

    /**
     * Rows are appended to the skill, pressure, recruiter and course containers without clearing
     * them, so each call adds to what is already there.
     */
    private void showJob(CAdvisorJobViewBean bean) {
        ((TextView) findViewById(R.id.job_Title)).setText(bean.getJobTitle());
        ImageLoader.getInstance().displayImage(bean.getJobImageUrl(), (ImageView) findViewById(R.id.jobview_image));
        setSection(R.id.container_job_about, R.id.job_about, bean.getJobAbout());
        setSection(R.id.container_job_description, R.id.job_desc, bean.getJobDescription());

        LayoutInflater inflater = getLayoutInflater();
        LinearLayout skills = (LinearLayout) findViewById(R.id.container_sub_skills);
        // Each map entry is one skill group: the key is the group title, and each string in the
        // value list becomes its own text row under it.
        for (Map.Entry<String, ArrayList<String>> entry : bean.getSkillMap().entrySet()) {
            View skillView = inflater.inflate(R.layout.layout_jobview_skill, skills, false);
            ((TextView) skillView.findViewById(R.id.layout_skill_title)).setText(entry.getKey());
            LinearLayout child = (LinearLayout) skillView.findViewById(R.id.layout_skill_child);
            for (String skill : entry.getValue())
                child.addView(getTextView(skill));
            skillView.findViewById(R.id.more).setVisibility(View.GONE);
            skills.addView(skillView);
        }
        // The skills card depends only on whether the map is empty, not on how many rows were
        // added.
        findViewById(R.id.container_skills).setVisibility(bean.getSkillMap().isEmpty() ? View.GONE : View.VISIBLE);

        LinearLayout pressure = (LinearLayout) findViewById(R.id.container_sub_pressure);
        // Each addPressure adds nothing for a blank value, so the card below is shown when at
        // least one of the two pressures had a value.
        addPressure(inflater, pressure, "Job Pressure", bean.getJobPressure());
        addPressure(inflater, pressure, "Academic Pressure", bean.getAcademicPressure());
        findViewById(R.id.container_pressure).setVisibility(pressure.getChildCount() == 0 ? View.GONE : View.VISIBLE);

        LinearLayout recruiters = (LinearLayout) findViewById(R.id.container_sub_recuiter);
        for (Map.Entry<String, String> entry : bean.getRecuiterMap().entrySet())
            recruiters.addView(getTextView(TextUtils.isEmpty(entry.getValue()) ? entry.getKey() : entry.getKey() + " - " + entry.getValue()));
        findViewById(R.id.container_recuiter).setVisibility(bean.getRecuiterMap().isEmpty() ? View.GONE : View.VISIBLE);

        // Salary rows in the order they came: fresher first, then the two experience bands.
        int[][] rows = {{R.id.container_fresher, R.id.fresher_left_view, R.id.fresher_right_view},
                {R.id.container_exp1, R.id.exp1_left, R.id.exp1_right}, {R.id.container_exp2, R.id.exp2_left, R.id.exp2_right}};
        // At most three salary entries are shown, and any row past the list's size is hidden. For
        // example, two salaries show the fresher and exp1 rows and hide exp2.
        ArrayList<CAdvisorJobViewBean.Salary> salaries = bean.getSalaryArrayList();
        for (int i = 0; i < rows.length; i++) {
            boolean shown = i < salaries.size();
            findViewById(rows[i][0]).setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown) {
                ((TextView) findViewById(rows[i][1])).setText(salaries.get(i).getPersonType());
                ((TextView) findViewById(rows[i][2])).setText(salaries.get(i).getMinSalary() + " - " + salaries.get(i).getMaxSalary());
            }
        }
        findViewById(R.id.container_salary).setVisibility(salaries.isEmpty() ? View.GONE : View.VISIBLE);

        ((TextView) findViewById(R.id.degrees_values)).setText(TextUtils.join(", ", bean.getDegreeList()));
        findViewById(R.id.title_degrees).setVisibility(bean.getDegreeList().isEmpty() ? View.GONE : View.VISIBLE);
        LinearLayout courses = (LinearLayout) findViewById(R.id.job_courses);
        // Only the map's values are shown; its keys are not used.
        for (String course : bean.getCoursesListMap().values())
            courses.addView(getTextView(course));
        findViewById(R.id.title_courses).setVisibility(bean.getCoursesListMap().isEmpty() ? View.GONE : View.VISIBLE);
        // The whole education card is hidden only when both the degree list and the course map are
        // empty.
        findViewById(R.id.container_education_requirement).setVisibility(
                bean.getDegreeList().isEmpty() && bean.getCoursesListMap().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The text is set even when the container is hidden, so the TextView always holds the latest
     * value.
     */
    private void setSection(int containerId, int textId, String text) {
        findViewById(containerId).setVisibility(StringUtils.isTextValid(text) ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(textId)).setText(text);
    }

    /**
     * One pressure scale; the label that matches the value (Low, Medium or High) is shown bold.
     */
    private void addPressure(LayoutInflater inflater, LinearLayout parent, String title, String value) {
        if (!StringUtils.isTextValid(value))
            return;
        View view = inflater.inflate(R.layout.layout_job_pressure, parent, false);
        ((TextView) view.findViewById(R.id.which_pressure_title)).setText(title);
        // Each label is compared with the value by its own displayed text, ignoring case, so
        // "medium" bolds the "Medium" label. A value that matches no label leaves all three light.
        for (int id : new int[]{R.id.pressure_range_low, R.id.pressure_range_medium, R.id.pressure_range_high}) {
            TextView range = (TextView) view.findViewById(id);
            range.setTypeface(range.getText().toString().equalsIgnoreCase(value)
                    ? TypefaceUtils.getRobotoBold(this) : TypefaceUtils.getRobotoLight(this));
        }
        parent.addView(view);
    }

    /**
     * Builds a plain row for the list containers, using the regular Roboto face with 2dp of
     * padding above and below.
     */
    private TextView getTextView(String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTypeface(TypefaceUtils.getRobotoRegular(this));
        textView.setPadding(0, Utils.dpToPx(2), 0, Utils.dpToPx(2));
        return textView;
    }

    @Override
    public void onClick(View v) {
        // "View more" opens the clamped text in full.
        int textId = v.getId() == R.id.job_view_more ? R.id.job_about : R.id.job_desc;
        ((TextView) findViewById(textId)).setMaxLines(Integer.MAX_VALUE);
        v.setVisibility(View.GONE);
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
        // Unsubscribes only while the presenter reports that it is still subscribed.
        if (presenter != null && !presenter.isUnSubscribe())
            presenter.unSubscribe();
        super.onDestroy();
    }

    @Override
    public void onResponse(Reader data, int requestId) {
        final CAdvisorJobDataParser parser = new CAdvisorJobDataParser();
        // Parsing runs on the thread that delivered the reply, and only the view work is posted to
        // the UI thread. Status 5 shows the bean and 0 shows an error toast; any other status
        // leaves the screen unchanged.
        final int status = parser.getCareersJobView(this, data);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (status == 5)
                    showJob(parser.getBean());
                else if (status == 0)
                    setToastMethod(getString(R.string.generalError3));
            }
        });
    }

    @Override
    public void onError(Throwable t, Object... shouldHandle) {
        // The first extra argument is cast to String and passed on as the error context.
        setToastMethod(Utils.onViewError(this, t, SCREEN_ID, (String) shouldHandle[0]));
    }

    @Override
    public void startProgress() {
        // The dialog is created on first use, made non-cancelable, and then reused for every later
        // request.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        startProgressBar(progressDialog);
    }

    @Override
    public void stopProgress() {
        stopProgressBar(progressDialog);
    }
}
