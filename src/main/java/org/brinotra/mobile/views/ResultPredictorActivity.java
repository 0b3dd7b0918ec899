/*
 * Runs the result predictor screen. It reads the launching intent's extras, then shows the home
 * fragment or, when the screen id is 1201, goes straight to one exam's form. Fragments call back
 * through the ToolFragmentInterface methods (showFragment, loadForm, showResult and the toolbar
 * and button setters). Network work goes through a ResultPresenter, whose replies reach onResponse
 * with request code 1 for a form and 2 for a prediction. A parsed form status chooses a fragment,
 * an error dialog, an update alert or, in 1201 mode, a result code and finish. A successful
 * prediction opens PredictorResultActivity with request code 17. The exam nid and name fields are
 * shared state: the intent, loadForm and getCommonJson set them, and later requests, bundles and
 * intents read them.
 */
package org.brinotra.mobile.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.ResultPredictorParser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.CleverTapHelper;
import org.brinotra.mobile.helper.LandingScreenDecision;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.listeners.ToolsCallbackInterface;
import org.brinotra.mobile.models.AlertDataModel;
import org.brinotra.mobile.presenters.ResultPresenter;
import org.brinotra.mobile.presenters.impl.ResultPresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.fragments.ResultPredictorFormFragment;
import org.brinotra.mobile.views.fragments.ResultPredictorHomeFragment;
import org.brinotra.mobile.views.fragments.ToolFormBaseFragment;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * Result Predictor screen which provides result prediction of upcoming exam results
 */
public class ResultPredictorActivity extends BaseActivity implements View.OnClickListener, ToolFormBaseFragment.ToolFragmentInterface, ResponseListener {

    private static final String LOG_TAG = ResultPredictorActivity.class.getSimpleName();
    private ResultPresenter mPresenter;
    private TextView txttoolbarTitle;
    private Toolbar toolbar;
    private Button predictNowButton;
    private RelativeLayout errorLayout;
    private AppDBAdapter dbAdapter;
    /**
     * Read from the "domain" and "education_level" extras, so both stay 0 when the extras lack
     * them; they are sent in request JSON and forwarded to the form and result screens.
     */
    private int domainValue;
    private int levelValue;
    private FragmentManager fragmentManager;
    /**
     * Taken from "screen_name" and -1 when absent; 1201 opens the form directly and reports back
     * through setResult, and 1200 triggers the landing redirect when the screen is left.
     */
    private int whichScreen;

    /**
     * The launching intent's extras, kept as they are; null when the intent carried none.
     */
    private Bundle bundle;
    /**
     * Starts as the intent's "exam_nid" (-1 if missing) and is overwritten by loadForm and by
     * getCommonJson when a form is requested.
     */
    private int examNid;
    private String examName = "";
    private boolean isFromBranch;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_predictor);
        // The intent must be read first, because handleScreenId branches on whichScreen and passes
        // the stored extras on.
        getIntentArguments();
        initComponents();
        setToolbar();
        handleScreenId();
    }

    private void initComponents() {
        dbAdapter = AppDBAdapter.getInstance(this);
        fragmentManager = getSupportFragmentManager();
        mPresenter = new ResultPresenterImpl(this);
        predictNowButton = (Button) findViewById(R.id.result_predictor_button);
        predictNowButton.setOnClickListener(this);
        setToolbar();
    }

    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.resultpredictor_toolbar);
        setSupportActionBar(toolbar);
        txttoolbarTitle = (TextView) toolbar.findViewById(R.id.result_toolbarTitle);
        txttoolbarTitle.setText(getString(R.string.inforesult));
        // The toolbar stays hidden until a fragment calls setToolbarTitle, which also makes it
        // visible.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void setToolbarTitle(String title) {
        txttoolbarTitle.setText(title);
        toolbar.setVisibility(View.VISIBLE);

    }

    @Override
    public void setPredictButtonVisibility(int visibility) {
        predictNowButton.setVisibility(visibility);
    }

    @Override
    public void showFragment(String fragmentType, Bundle bundle) {
        if (fragmentType == null)
            return;
        // If a fragment with this tag already exists, no transaction runs and the given bundle is
        // ignored, so asking for a shown screen again does nothing.
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentType);
        if (fragment == null) {
            if (fragmentType.equalsIgnoreCase("homeFragment")) {
                fragment = new ResultPredictorHomeFragment();
            } else if (fragmentType.equalsIgnoreCase("formFragment")) {
                fragment = new ResultPredictorFormFragment();
            }

            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            // The tag doubles as the back stack entry name, which getTopVisibleFragment and
            // onBackPressed rely on; commitAllowingStateLoss lets the commit happen even after the
            // state has been saved, for example when a network reply arrives late.
            fragmentManager.beginTransaction().replace(R.id.rootLayout, fragment, fragmentType)
                    .addToBackStack(fragmentType)

                    .commitAllowingStateLoss();

        }


    }

    @Override
    public void loadForm(Bundle bundle) {
        // The bundle must be non-null here; its exam nid and name replace the values taken from
        // the intent.
        examNid = bundle.getInt("exam_nid", -1);
        examName = bundle.getString("exam_name", "");

        // A form stored in the database for this exam is shown at once; otherwise makeFormCall
        // requests it and the reply arrives in handleFormResponse with status 5.
        boolean isExist = dbAdapter.isResultPredictorFormExist(examNid);
        if (isExist) {
            showFragment("formFragment", bundle);
            multipleExamClickHandling();
        } else {
            makeFormCall(examNid, examName);
        }

    }

    private void handleScreenId() {
        Utils.printLog(LOG_TAG, "handle form");
        // Runs from onCreate and again from the error layout's retry button.
        if (whichScreen != 1201)
            showFragment("homeFragment", getDefaultBundle(bundle));
        else {
            loadForm(bundle);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {

            Utils.printLog(LOG_TAG, "activity on option item selected");
            onBackPressed();
            return true;
        }
        return false;
    }

    private void showErrorLayout(int visibleLayout, String message) {
        // The ViewStub can be inflated only once, so the inflated layout is kept and reused on
        // later calls.
        if (errorLayout == null) {
            ViewStub stub = (ViewStub) findViewById(R.id.stub_rp_error);
            errorLayout = (RelativeLayout) stub.inflate();
        }
        final Button button = (Button) errorLayout.findViewById(R.id.error_button);
        TextView textView = (TextView) errorLayout.findViewById(R.id.error_msg);

        errorLayout.setVisibility(View.VISIBLE);
        textView.setText(message);
        textView.setTypeface(TypefaceUtils.getRobotoRegular(this));
        button.setTypeface(TypefaceUtils.getRobotoRegular(this));
        button.setOnClickListener(this);
        // The caller's visibility is applied last, overriding the VISIBLE set above, so passing
        // GONE hides the layout after filling it.
        errorLayout.setVisibility(visibleLayout);
        if (visibleLayout == View.VISIBLE) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(message);
        }
    }

    private void getIntentArguments() {
        Intent intent = getIntent();
        if (intent != null) {
            bundle = intent.getExtras();
            if (bundle != null) {
                domainValue = bundle.getInt("domain");
                levelValue = bundle.getInt("education_level");
                whichScreen = bundle.getInt("screen_name", -1);
                examName = bundle.getString("exam_name");
                isFromBranch = bundle.getBoolean("branch_screen", false);
            }
            // Read straight from the intent, so it is set even when there were no other extras.
            examNid = intent.getIntExtra("exam_nid", -1);
        }
    }

    private Bundle getDefaultBundle(Bundle bundle) {
        // This writes into the intent's extras bundle in place, or into a new bundle when there
        // are no extras, adding the current exam nid and tool id 83500.
        if (bundle == null)
            bundle = new Bundle();
        bundle.putInt("exam_nid", examNid);
        bundle.putInt("tool_id", 83500);
        return bundle;
    }

    private void showErrorDialog(int dialogCode, String title, String message, boolean finishActivity) {
        // The model from getInstance is filled with a blue title bar and a single CLOSE button;
        // finishActivity is stored in the model for the dialog to act on.
        AlertDataModel model = AlertDataModel.getInstance();
        model.setTitle(title);
        model.setMessage(message);
        model.setPositiveBtnText("CLOSE");
        model.setTitleBgColor(ContextCompat.getColor(this, R.color.color_blue_2));
        model.setNegativeBtnVisibility(false);
        model.setOnTouchCancel(false);
        model.setFinishActivity(finishActivity);
        // The dialog tag carries the code, so code 3 gives "result_predi_err_dialog3"; nothing is
        // shown once the activity is finishing.
        if (!isFinishing())
            Utils.showErrorDialog(getSupportFragmentManager(), "result_predi_err_dialog" + dialogCode, model);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause dismisses the dialog, so it is shown again here while the presenter still has a
        // request that has not been unsubscribed.
        if (mPresenter != null && !mPresenter.isUnSubscribe()) {
            startProgress();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopProgress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Utils.printLog(LOG_TAG, "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // 17 is the request code of the predicted result screen
        if (requestCode == 17) {
            // Coming back from the result screen goes through onBackPressed, which finishes the
            // activity when only one fragment is left on the back stack.
            onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        // The presenter's subscription is released before the activity goes away.
        if (mPresenter != null)
            mPresenter.unSubscribe();
        super.onDestroy();
    }
    private Fragment getTopVisibleFragment() {

        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
            // The entry name is the tag given in showFragment, so looking it up returns the
            // fragment on top of the stack.
            String topFragment = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
            Utils.printLog(LOG_TAG," fragment manager : " + topFragment);
            return fragmentManager.findFragmentByTag(topFragment);

        }
        return null;
    }
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.result_predictor_button:
                // The predict button works only through the top fragment; a fragment that does not
                // implement ToolsCallbackInterface ignores the press.
                Fragment currentFrag = getTopVisibleFragment();
                if (currentFrag != null && currentFrag instanceof ToolsCallbackInterface) {
                    ((ToolsCallbackInterface) currentFrag).buttonClick();

                }

                break;
            case R.id.error_button:
                // A retry repeats the whole screen decision when the network is up; otherwise the
                // error layout stays up with the general error text.
                if (NetworkUtils.isNetworkAvailable(this))
                    handleScreenId();
                else
                    showErrorLayout(View.VISIBLE, getString(R.string.generalError1));
                break;
        }
    }
    /**
     * Builds the request body. The home screen sends education_level and tool id 83500; other
     * screens read obj[0] as an int nid and obj[1] as a String name, storing both in the fields.
     * For example, makeFormCall(42, "X") writes
     * {"exam_nid":"42","domain":…,"app_version":…,"os_version":"android"}, with the nid as a
     * string.
     */
    private String getCommonJson(String screenName, Object... obj) {

        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        try {
            writer.beginObject();

            // get json for input values
            if (screenName.equalsIgnoreCase("homeFragment")) {
                writer.name("education_level").value(levelValue);
                writer.name("tool_id").value(Integer.parseInt("83500"));
            } else {
                if (obj != null && obj.length > 0) {
                    examNid = (int) obj[0];
                    examName = (String) obj[1];
                    writer.name("exam_nid").value("" + examNid);
                }
            }


            writer.name("domain").value(domainValue);
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");

            writer.endObject();
            writer.close();
        } catch (IOException e) {
            // Any exception stops the writing, and whatever was written before it is still
            // returned, so the JSON can be cut short.
            e.printStackTrace();
        } catch (Throwable ignored) {

        }

        String json = stringWriter.toString();
        Utils.printLog(LOG_TAG, json);

        return json;
    }
    @Override
    public void showResult(String resultForm, Bundle extras) {
        // Request code 2 routes the reply to handleResultResponse; without network, a presenter or
        // a valid form string, only a toast is shown.
        if (NetworkUtils.isNetworkAvailable(this) && mPresenter != null && StringUtils.isTextValid(resultForm)) {
            mPresenter.getResultPredictorResult(resultForm, 2);
        } else {
            setToastMethod(getString(R.string.generalError1));
        }
    }


    private void makeFormCall(Object... obj) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Each form request creates a new presenter, replacing the one made in initComponents,
            // which is what onResume and onDestroy then check; request code 1 routes the reply to
            // handleFormResponse.
            mPresenter = new ResultPresenterImpl(this);
            mPresenter.getResultPredictorForm(getCommonJson("formFragment", obj), 1);
        } else {
            // When offline, the 1201 mode cancels back to the caller with RESULT_CANCELED, while
            // other modes just show a toast.
            if (whichScreen != 1201)
                setToastMethod(getString(R.string.generalError1));
            else {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
            multipleExamClickHandling();
        }
    }

    private void multipleExamClickHandling() {
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
            String fragmentTag = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
            fragmentManager.findFragmentByTag(fragmentTag);

        }

    }

    @Override
    public void onBackPressed() {
        // Popping the last entry would leave the container empty, so the activity finishes
        // instead. When whichScreen is 1200 or the user came from a branch, it also redirects to
        // the landing screen. The stored form is then deleted, so the next loadForm fetches it
        // again.
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() == 1) {
            finish();
            if(whichScreen == 1200 || isFromBranch)
                LandingScreenDecision.redirectUserToScreen(this, "ResultPredictor", -1);
            clearPredictorForm();
        } else {

            super.onBackPressed();

        }


    }

    private void clearPredictorForm() {
        if (dbAdapter != null) {
            Utils.printLog(LOG_TAG, " clear form from db ");
            dbAdapter.deleteResultPredictorForm();
        }
    }
    @Override
    public void startProgress() {

        // progressDialog is an inherited field; it is created once as non-cancelable and is not
        // shown while the activity is finishing.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        if (progressDialog != null && !isFinishing())
            progressDialog.show();

    }

    @Override
    public void onResponse(final Reader response, final int requestCode) {

        // Replies with any request code other than 1 or 2 are ignored.
        switch (requestCode) {
            case 1:
                handleFormResponse(response, requestCode);
                break;
            case 2:
                handleResultResponse(response, requestCode);
                break;
        }
    }

    private void handleFormResponse(final Reader response, int requestCode) {
        final ResultPredictorParser mParser = new ResultPredictorParser();
        // The parser's own error and update dialogs are turned off so that the status switch below
        // decides what the user sees.
        mParser.hideErrorDialog(true).hideUpdateMessageDialog(true);
        // Parsing runs on the calling thread, and only the UI reaction is posted through
        // runOnUiThread.
        final int status = mParser.getResultPredictorFormStatus(this, response, examNid);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (status) {
                    // Statuses 0 and 6 end 1201 mode with result 1001 and the original intent, and
                    // 3 ends it with 1001 alone. Statuses 4 and 8 end it with 1002, and 8 also
                    // adds the "msg" extra. In other modes they show the error dialog or the
                    // update alert. Status 1 calls finishView, 5 shows the form, and other
                    // statuses do nothing.
                    case 0:
                        if (whichScreen == 1201) {
                            setResult(1001);
                            if(getIntent() != null){
                                setResult(1001, getIntent());
                            }else setResult(1001);
                            finish();

                        } else
                            showErrorDialog(3, "Error", getString(R.string.resultPredictor_deactive), false);
                        break;
                    case 1:
                        finishView(ResultPredictorHomeFragment.SCREEN_ID);
                        break;
                    case 3:
                        if (whichScreen == 1201) {
                            setResult(1001);
                            finish();
                        } else
                            showErrorDialog(4, "Error", getString(R.string.resultPredictor_deactive), false);
                        break;
                    case 4: // Force update Alert
                        if (whichScreen == 1201) {
                            setResult(1002);
                            finish();
                        } else
                            showAppUpdateAlertForTool(ResultPredictorActivity.this, true,
                                    getResources().getString(R.string.tool_update_message));
                        break;
                    case 5: // load Form Data
                        // A new bundle passes the exam and the user's domain and level to the form
                        // fragment.
                        Bundle bundle = new Bundle();
                        bundle.putInt("exam_nid", examNid);
                        bundle.putString("exam_name", examName);
                        bundle.putInt("domain", domainValue);
                        bundle.putInt("education_level", levelValue);
                        showFragment("formFragment", bundle);
                        break;
                    case 6:
                        if (whichScreen == 1201) {
                            setResult(1001);
                            if(getIntent() != null){
                                setResult(1001, getIntent());
                            }else setResult(1001);
                            finish();

                        } else
                            showErrorDialog(3, "Error", getString(R.string.resultPredictor_deactive), false);
                        break;
                    case 8: // Form Update popup contain custom Message
                        if (whichScreen == 1201) {
                            Intent intent = new Intent();
                            intent.putExtra("msg", mParser.getUpdateMessage());
                            setResult(1002, intent);
                            finish();
                        } else
                            showAppUpdateAlertForTool(ResultPredictorActivity.this, true, mParser.getUpdateMessage());
                        break;
                }
            }
        });
    }

    private void handleResultResponse(final Reader response, int requestCode) {
        final ResultPredictorParser resPredictor = new ResultPredictorParser();
        resPredictor.setScreenName("ResultPredictorParser Result Screen");

        // Only status 2 counts as success; for any other status this method shows nothing.
        final int status = resPredictor.getPredictorResult(this, response);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                switch (status) {
                    case 2://Success
                        Fragment currentFragment = getTopVisibleFragment();
                        // The top fragment is cast without a check, so it must implement
                        // ToolsCallbackInterface when a prediction succeeds.
                        if (currentFragment != null) {
                            ((ToolsCallbackInterface) currentFragment).updateUserProfile();
                        }
                        // CleverTap
                        new CleverTapHelper(ResultPredictorActivity.this)
                                .setCustomProperty("exam", examName)
                                .pushEvent("result_predictor_predict");

                        Intent intent = new Intent(ResultPredictorActivity.this, PredictorResultActivity.class);
                        intent.putExtra("exam_name", examName);
                        intent.putExtra("exam_id", examNid);
                        intent.putExtra("education_level", levelValue);
                        intent.putExtra("domain", domainValue);
                        intent.putExtra("PredictedResult", resPredictor.getPredResultData());
                        // Request code 17 makes onActivityResult back out of this screen when the
                        // result screen returns.
                        ResultPredictorActivity.this.startActivityForResult(intent, 17);
                        break;
                }
            }
        });


    }

    @Override
    public void stopProgress() {

        // Dismisses the dialog if it was ever created, so it is also safe to call before
        // startProgress.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onError(Throwable error, Object... obj) {
        multipleExamClickHandling();
        // obj must hold at least two Strings: obj[0] is passed through to the error text, and an
        // empty tag in obj[1] falls back to the home fragment's screen id.
        String tag = (String) obj[1];
        String errorMsg = tag.equals("") ? Utils.onViewError(this, error, ResultPredictorHomeFragment.SCREEN_ID, (String) obj[0]) :
                Utils.onViewError(this, error, tag, (String) obj[0]);
        setToastMethod(errorMsg);
    }

    @Override
    public void showError(Throwable error) {

    }
}
