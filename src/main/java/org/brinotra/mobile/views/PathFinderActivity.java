/*
 * Runs a three-step tool inside one activity: a home fragment lists exams, a form fragment
 * collects answers, and PathFinderCollegeActivity shows the matching colleges. loadForm records
 * the chosen exam and either shows a form already stored in the database for that exam and status
 * or asks the presenter for it. showResult sends the filled form to the presenter to fetch
 * colleges. Both presenter replies arrive in onResponse, which picks its branch from
 * pendingRequest, so it always follows the call made last. The exam fields set in loadForm are
 * reused by getFormBundle, getFormJson and the college step, so loadForm must run before
 * showResult.
 */
package org.brinotra.mobile.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.PathFinder;
import org.brinotra.mobile.algo.PathfinderParser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.listeners.ToolsCallbackInterface;
import org.brinotra.mobile.presenters.PathPresenter;
import org.brinotra.mobile.presenters.impl.PathPresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.fragments.PathFinderFormFragment;
import org.brinotra.mobile.views.fragments.PathFinderHomeFragment;
import org.brinotra.mobile.views.fragments.ToolFormBaseFragment;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * PathFinder host: the exam list (PathFinderHomeFragment), then the exam's form
 * (PathFinderFormFragment, fetched once and kept in the database per exam and exam status), then
 * the matching colleges on PathFinderCollegeActivity.
 */
public class PathFinderActivity extends BaseActivity implements ToolFormBaseFragment.ToolFragmentInterface,
        ResponseListener, View.OnClickListener {

    private static final String SCREEN_ID = "Pathfinder Home";
    /**
     * Values for pendingRequest. Its default of zero matches neither, so onResponse ignores a
     * reply that arrives before any request was made.
     */
    private static final int REQUEST_FORM = 1, REQUEST_COLLEGES = 2;
    /** The presenter's calls carry no request code, so the pending call is remembered here. */
    private int pendingRequest;
    private FragmentManager fragmentManager;
    private PathPresenter presenter;
    private Button analyzeButton;
    private TextView toolbarTitle;
    private Bundle bundle;
    private int domainValue, levelValue, examNid;
    /**
     * collegeJson keeps the submitted form JSON so the result screen receives it together with the
     * parsed colleges.
     */
    private String examName = "", examStatus = "", collegeJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pathfinder);
        Toolbar toolbar = (Toolbar) findViewById(R.id.pathfinder_toolbar);
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        toolbarTitle = (TextView) findViewById(R.id.path_toolbarTitle);
        analyzeButton = (Button) findViewById(R.id.btnAnalyze);
        analyzeButton.setOnClickListener(this);
        fragmentManager = getSupportFragmentManager();
        presenter = new PathPresenterImpl(this);

        // Extras may be absent. An empty Bundle makes domain and level fall back to -1, and
        // getFormBundle and getFormJson then pass that value on unchanged.
        bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        domainValue = bundle.getInt("domain", -1);
        levelValue = bundle.getInt("education_level", -1);
        // The home fragment gets the launch extras as its arguments.
        showFragment("homeFragment", bundle);
    }

    @Override
    public void showFragment(String screenName, Bundle args) {
        // A fragment already present under the same tag means that screen is showing, so returning
        // here stops a repeated call, such as a second exam tap, from stacking a duplicate. A null
        // name does nothing.
        if (screenName == null || fragmentManager.findFragmentByTag(screenName) != null)
            return;
        // Any name other than "formFragment", compared without case, yields the home fragment.
        Fragment fragment = screenName.equalsIgnoreCase("formFragment") ? new PathFinderFormFragment() : new PathFinderHomeFragment();
        fragment.setArguments(args);
        // Each screen goes on the back stack under its tag, which getTopFragment reads back.
        // commitAllowingStateLoss lets this run from a network reply even after the activity's
        // state was saved.
        fragmentManager.beginTransaction().replace(R.id.coordinatorLayout, fragment, screenName)
                .addToBackStack(screenName).commitAllowingStateLoss();
    }

    @Override
    public void loadForm(Bundle args) {
        // A missing exam_nid becomes 0.
        examNid = args.getInt("exam_nid");
        examName = args.getString("exam_name", "");
        examStatus = args.getString("status", "");
        // A form already stored for this exam and status is shown without a request.
        if (!AppDBAdapter.getInstance(this).getPathFinderForm(examNid, examStatus).isEmpty()) {
            showFragment("formFragment", getFormBundle());
        } else if (NetworkUtils.isNetworkAvailable(this)) {
            // Set before the call so onResponse sends the reply to the form branch.
            pendingRequest = REQUEST_FORM;
            presenter.pathForm(getFormJson());
        } else {
            setToastMethod(getString(R.string.generalError1));
        }
    }

    /**
     * Both "level" and "education_level" carry levelValue, so a receiver reading either key gets
     * the same value.
     */
    private Bundle getFormBundle() {
        Bundle args = new Bundle();
        args.putInt("exam_nid", examNid);
        args.putString("exam_name", examName);
        args.putString("status", examStatus);
        args.putInt("domain", domainValue);
        args.putInt("level", levelValue);
        args.putInt("education_level", levelValue);
        return args;
    }

    /**
     * Builds the form request body, for example
     * {"exam_nid":12,"status":"open","domain":3,"education_level":-1,"app_version":…,"os_version":"android"}.
     * If the writer throws, whatever was already written is returned.
     */
    private String getFormJson() {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonWriter writer = new JsonWriter(stringWriter);
            writer.beginObject();
            writer.name("exam_nid").value(examNid);
            writer.name("status").value(examStatus);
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

    @Override
    public void showResult(String json, Bundle args) {
        // An empty json or no network shows the generic error toast and sends nothing.
        if (NetworkUtils.isNetworkAvailable(this) && StringUtils.isTextValid(json)) {
            collegeJson = json;
            pendingRequest = REQUEST_COLLEGES;
            presenter.pathColleges(json);
        } else {
            setToastMethod(getString(R.string.generalError1));
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        toolbarTitle.setText(title);
    }

    @Override
    public void setPredictButtonVisibility(int visibility) {
        analyzeButton.setVisibility(visibility);
    }

    @Override
    public void showError(Throwable e) {
    }

    @Override
    public void onClick(View v) {
        // The Analyze button is shared by both fragments, and a click goes to whichever one is on
        // top, provided it implements ToolsCallbackInterface.
        Fragment fragment = getTopFragment();
        if (fragment instanceof ToolsCallbackInterface)
            ((ToolsCallbackInterface) fragment).buttonClick();
    }

    private Fragment getTopFragment() {
        // The top fragment is found through the name of the last back stack entry, which equals
        // the tag showFragment used. An empty stack gives null, which the instanceof check in
        // onClick rejects.
        int count = fragmentManager.getBackStackEntryCount();
        return count == 0 ? null : fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(count - 1).getName());
    }

    @Override
    public void onResponse(Reader data, int requestId) {
        // Parsing runs on the thread that delivered the reply; only the view work is posted with
        // runOnUiThread.
        if (pendingRequest == REQUEST_FORM) {
            final PathfinderParser parser = new PathfinderParser();
            final int status = parser.getFormStatus(data, this);
            // A form with status 2 is stored under examNid and examStatus, so the next loadForm
            // for the same pair skips the network.
            if (status == 2 && !parser.getForms().isEmpty())
                AppDBAdapter.getInstance(this).insertPathFinderForm(examNid, examStatus, parser.getForms());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Status 1 shows nothing. Any other value that is not a non-empty status 2
                    // shows the deactivated message.
                    if (status == 2 && !parser.getForms().isEmpty())
                        showFragment("formFragment", getFormBundle());
                    else if (status != 1)
                        setToastMethod(getString(R.string.pathfinder_deactive));
                }
            });
        } else if (pendingRequest == REQUEST_COLLEGES) {
            final PathFinder pathFinder = new PathFinder();
            final int status = pathFinder.getPathFinderCollegeData(data, this, examNid, AppDBAdapter.getInstance(this));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only status 3 raises a toast, using the server's message when it has one and
                    // the generic error otherwise. Every other value except 2 returns silently.
                    if (status != 2) {
                        if (status == 3)
                            setToastMethod(StringUtils.isTextValid(pathFinder.getErrorMsg()) ? pathFinder.getErrorMsg() : getString(R.string.generalError3));
                        return;
                    }
                    Intent intent = new Intent(PathFinderActivity.this, PathFinderCollegeActivity.class);
                    intent.putExtras(getFormBundle());
                    // The parsed PathFinder object is sent as Gson JSON, together with the exam
                    // extras and the raw form JSON.
                    intent.putExtra("result_college", new Gson().toJson(pathFinder));
                    intent.putExtra("college_json", collegeJson);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onError(Throwable t, Object... shouldHandle) {
        // The first extra argument, when there is one, goes to Utils.onViewError as text; with
        // none, an empty string is passed.
        setToastMethod(Utils.onViewError(this, t, SCREEN_ID, shouldHandle.length > 0 ? String.valueOf(shouldHandle[0]) : ""));
    }

    @Override
    public void startProgress() {
        // The dialog is created once, cannot be cancelled, and is reused by later calls.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The exam list is the first screen, so back from it closes the tool.
        if (fragmentManager.getBackStackEntryCount() <= 1)
            finish();
        else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes the presenter so its replies stop once the screen is gone.
        presenter.unSubscribe();
        super.onDestroy();
    }
}
