/*
 * Runs a two-step picker in which the user chooses degrees and then branches, and posts that
 * choice to the server. onCreate sends request 1 through the presenter to load degrees for the
 * stored school domain. The presenter answers through onResponse, which parses each reply by
 * request code and redraws chips on the UI thread. Chip taps toggle ids in selectedDegreeIds and
 * selectedBranchesIds and keep each model's checked flag in step with them. Applying a degree
 * choice from a bottom sheet triggers request 2, which loads branches. The Next button sends
 * request 3 with the joined ids, and a positive reply opens SchoolIdpExamActivity.
 */
package org.brinotra.mobile.idp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.idp.listeners.SchoolIdpSearchListener;
import org.brinotra.mobile.idp.model.SchoolIdpBranches;
import org.brinotra.mobile.idp.model.SchoolIdpDegrees;
import org.brinotra.mobile.idp.parser.SchoolIdpBranchesParser;
import org.brinotra.mobile.idp.parser.SchoolIdpDegreePostParser;
import org.brinotra.mobile.idp.parser.SchoolIdpDegreesParser;
import org.brinotra.mobile.idp.presenter.SchoolIdpImpl;
import org.brinotra.mobile.idp.presenter.SchoolIdpPresenter;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UserUpdateHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.fragments.UpdateDomainHelper;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.FlowLayout;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's ResponseListener (startProgress, onResponse, stopProgress, onError), as
 * the click handler for Next and the error retry button, as the UserUpdateHelper callback and as
 * the SchoolIdpSearchListener that receives bottom-sheet selections.
 */
public class SchoolIdpDegreeActivity extends BaseActivity implements ResponseListener, View.OnClickListener,
        UserUpdateHelper.UpdateListener, SchoolIdpSearchListener {
    public static final String EXAM_INTEREST_SCREEN = "exam_interest_screen";
    public static final String FRAGMENT_SCREEN_NAME = "fragment_screen_name";
    private static final String LOGTAG = "SchoolIdpDegreeActivity";
    public static final String TAG_EXAM_INTERESTED = "exam_interested";
    /**
     * Passed to Utils.onViewError so that errors raised on this screen are reported under this
     * screen id.
     */
    private final String SCREEN_ID = "Select Exam Interested";
    private String userSelectedExam = "";
    private int educationLevel;
    private String fragment_tag;
    /**
     * -1 is the unset value, and updateUserObject writes an education level only when this differs
     * from -1.
     */
    private int level = -1;
    /**
     * Both bottom sheets are kept in fields so that onApplyDegrees and onApplyBranches can dismiss
     * the sheet that delivered the result.
     */
    SchoolIdpDegreesBottomSheet schoolIdpDegreesBottomSheet;
    SchoolIdpBranchesBottomSheet schoolIdpBranchesBottomSheet;
    private CustomProgressDialog mProgressDialog;
    private TextView tv_title_degree, tv_title_branches;
    private LinearLayout ll_main_degree, ll_main_branches;
    private int mForScreen;
    /**
     * Holds the code most recently passed to makeRequest (1 to 3, so it fits in a byte). onError
     * and callUnsubcribe read it to decide how to react, because their own arguments do not carry
     * the request code.
     */
    private byte REQUEST_TYPE;
    private LinearLayout ll_degree_container;
    private LinearLayout ll_branches_container;
    private RelativeLayout rl_next;
    private TextView txtSubmit;
    private int counter = 0;
    private int limit = 0;
    /**
     * Ids are stored as decimal strings, such as "12", so that contains and remove compare by
     * value. Passing a String also selects List.remove(Object) rather than removal by index.
     */
    List<String> selectedDegreeIds;
    List<String> selectedBranchesIds;
    /**
     * Chip click handlers index into these lists by position, and each model's checked flag
     * mirrors whether its id is in the matching selected-id list.
     */
    private List<SchoolIdpDegrees> degreesList;
    private List<SchoolIdpBranches> branchesList;
    /**
     * Maps exam id to preferred-exam value. updateUserObject converts each entry into a
     * User.ExamsInterested in insertion order.
     */
    private LinkedHashMap<String, String> userSelectedExamMap;

    private boolean isFirstLaunch;
    private AppDBAdapter dbAdapter;
    private boolean isOnStopCalled;
    private SchoolIdpPresenter schoolIdpPresenter;
    private RelativeLayout layoutRootContainer;
    /**
     * Stays null until the first error that is not a no-data case, when showErrorLayout inflates
     * it from a ViewStub. It is reused after that.
     */
    private RelativeLayout errorLayout;
    private UserUpdateHelper userUpdateHelper;
    private int addExamScreenKey = -1;
    private View view;
    private String launchFrom;
    /**
     * Comma-joined snapshots of the selection, filled on the Next tap. createJson reads both, and
     * branchIds is also handed to the next activity.
     */
    private String degreeIds = "";
    private String branchIds = "";
    private String domainName = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The views must exist before makeRequest(1), because an offline start
        // goes straight to showErrorLayout, which touches layoutRootContainer and both section
        // layouts.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_school_degree);
        getIntentArguments();
        initViews();
        Utils.printLog("SchoolIdpDegreeActivity", "oncreate");
        setSelectionLimit();
        userSelectedExamMap = new LinkedHashMap<>();
        // The presenter authenticates its calls with the tokens kept in preferences.
        TokenService tokenService = new TokenService(PreferenceUtils.getInstance(this).getTokens());
        schoolIdpPresenter = new SchoolIdpImpl(this, tokenService);
        dbAdapter = AppDBAdapter.getInstance(this);
        userUpdateHelper = new UserUpdateHelper(this, this);
        // The presenter has to be built before this call, because request 1 is skipped silently
        // when schoolIdpPresenter is null.
        makeRequest(1);
    }

    /**
     * Binds the views and resets the selection state. Both sections stay hidden until a response
     * fills them, and Next starts grey.
     */
    private void initViews() {
        tv_title_degree = findViewById(R.id.tv_title_degree);
        tv_title_branches = findViewById(R.id.tv_title_branches);
        ll_degree_container = findViewById(R.id.ll_degree_container);
        ll_branches_container = findViewById(R.id.ll_branches_container);
        rl_next = findViewById(R.id.rl_next);
        txtSubmit =  findViewById(R.id.txtSubmit);
        layoutRootContainer = findViewById(R.id.layoutContainer);
        ll_main_degree = findViewById(R.id.ll_main_degree);
        ll_main_branches = findViewById(R.id.ll_main_branches);
        tv_title_degree.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        tv_title_branches.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        // The lists are created here and are never null afterwards, which is why degreeSelectClick
        // and branchesSelectClick can add to them on the empty path without a null check.
        selectedDegreeIds = new ArrayList<>();
        selectedBranchesIds = new ArrayList<>();
        degreesList = new ArrayList<>();
        branchesList = new ArrayList<>();
        degreeIds = "";
        branchIds = "";
        txtSubmit.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        addExamScreenKey = mForScreen;
        txtSubmit.setText("Next");
        rl_next.setOnClickListener(this);
        ll_main_degree.setVisibility(View.GONE);
        ll_main_branches.setVisibility(View.GONE);
        rl_next.setBackground(ContextCompat.getDrawable(SchoolIdpDegreeActivity.this, R.drawable.bg_grey_with_border_school));
    }

    /**
     * When extras are missing, the defaults are -1 for education level, null for launchFrom and
     * true for first launch.
     */
    private void getIntentArguments() {
        if (getIntent() != null) {
            educationLevel = getIntent().getIntExtra("education_level", -1);
            launchFrom = getIntent().getStringExtra("launch_from");
            isFirstLaunch = getIntent().getBooleanExtra("key.is_first_launch", true);
        }
    }

    private void setSelectionLimit() {
        limit = 8;
    }

    private void getStringIntoMap() {
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow goes through onBackPressed, so it behaves exactly like the
        // hardware back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isOnStopCalled = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void getSelectedExams() {

    }

    // 1: load degrees, 2: load branches for the selected degrees, 3: post the selection
    private void makeRequest(int requestCode) {
        // Recorded before the network check, so onError and callUnsubcribe see this code even when
        // the request is never sent.
        REQUEST_TYPE = (byte) requestCode;
        // When offline, the error layout with its retry button is shown. Retrying always re-runs
        // request 1, whichever request was attempted.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showErrorLayout(getResources().getString(R.string.generalError1), false);
        } else {
            // A visible error from an earlier failure is hidden before the new request goes out.
            if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
                errorLayout.setVisibility(View.GONE);
            }
            switch (requestCode) {

                case 1:
                    // The school_domain preference wins, and domain_name is used only when
                    // school_domain is null or "". If both are missing, no degree request is made
                    // and the sections stay hidden.
                    String schoolDomain = PreferenceUtils.getInstance(this).getString("school_domain", null);
                    String degreeDomain = PreferenceUtils.getInstance(this).getString("domain_name", null);
                    if (schoolDomain == null || schoolDomain.equals("")) {
                        schoolDomain = degreeDomain;
                    }
                    if (schoolIdpPresenter != null && schoolDomain != null) {
                        Utils.printLog("Degree_School_Domain", "->" + schoolDomain);
                        schoolIdpPresenter.getDegreesList(schoolDomain, requestCode);
                    }
                    break;

                case 2:
                    Utils.printLog(LOGTAG, "REQUEST_CODE_2");
                    if (schoolIdpPresenter != null && selectedDegreeIds != null) {
                        // A new degree set can give different branches, so the earlier branch
                        // selection and list are dropped before fetching. Next turns blue here
                        // even though no branch is selected yet.
                        if (selectedBranchesIds != null) {
                            selectedBranchesIds.clear();
                            rl_next.setBackground(ContextCompat.getDrawable(SchoolIdpDegreeActivity.this, R.drawable.bg_blue_with_border));
                        }
                        if (branchesList != null)
                            branchesList.clear();
                        // For example, selected ids ["12", "7"] join to "12,7", the form
                        // getBranchesList receives.
                        String degree_ids = TextUtils.join(",", selectedDegreeIds);
                        Utils.printLog("School_degree_ids", degree_ids);
                        schoolIdpPresenter.getBranchesList(degree_ids, requestCode);
                    }
                    break;

                case 3:
                    if (schoolIdpPresenter != null) {
                        // createJson reads degreeIds and branchIds, which onClick sets just before
                        // it calls this method.
                        schoolIdpPresenter.postDegreesBranches(createJson(), requestCode);
                    }
                    break;

            }
        }
    }


    /**
     * Has two modes. With hasNoData, the txtNoData text inside the root container is shown.
     * Otherwise the inflated error layout shows the message with a retry button. Both modes hide
     * the degree and branch sections.
     */
    private void showErrorLayout(String error, boolean hasNoData) {
        if (layoutRootContainer.getVisibility() == View.GONE) {
            layoutRootContainer.setVisibility(View.VISIBLE);
        }

        if (hasNoData) {
            layoutRootContainer.findViewById(R.id.txtNoData).setVisibility(View.VISIBLE);
            Utils.printLog(LOGTAG, "no text visible");
            ll_main_degree.setVisibility(View.GONE);
            ll_main_branches.setVisibility(View.GONE);
        } else {
            if (errorLayout == null) {
                // After inflate, a ViewStub is removed from the hierarchy and findViewById for
                // stub_error would no longer find it, so the inflated layout is cached in
                // errorLayout and reused.
                errorLayout = (RelativeLayout) ((ViewStub) findViewById(R.id.stub_error)).inflate();
            }

            if (errorLayout.getVisibility() == View.GONE) {
                errorLayout.setVisibility(View.VISIBLE);
            }

            ((TextView) errorLayout.findViewById(R.id.error_msg)).setText(error);
            ((TextView) errorLayout.findViewById(R.id.error_button)).setOnClickListener(this);
            ll_main_degree.setVisibility(View.GONE);
            ll_main_branches.setVisibility(View.GONE);
            // The no-data text is hidden so that only one message shows at a time.
            if (layoutRootContainer.findViewById(R.id.txtNoData).getVisibility() == View.VISIBLE) {
                layoutRootContainer.findViewById(R.id.txtNoData).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void startProgress() {
        // The dialog is built once and cannot be cancelled, so the user cannot dismiss it while a
        // request is running.
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.getWindow().setGravity(Gravity.CENTER);
        }
        // Shows the dialog only when it is not already showing and the activity is not finishing.
        // Showing a window for a finishing activity would fail.
        if (mProgressDialog != null && mProgressDialog.getWindow() != null && !mProgressDialog.isShowing() &&
                !isFinishing()) {
            mProgressDialog.show();
        }
    }

    // Parser status: 5 means parsed successfully, 0 means no data
    @Override
    public void onResponse(Reader response, int requestCode) {

        // Each request code has its own parser. A status other than 5 or 0 falls through both
        // switch cases and changes nothing on screen.
        if (requestCode == 1) {
            final SchoolIdpDegreesParser schoolIdpDegreesParser = new SchoolIdpDegreesParser();
            int statusCode = schoolIdpDegreesParser.parseDegreesData(SchoolIdpDegreeActivity.this, response);
            switch (statusCode) {
                case 5:
                    // The field is replaced by the parser's list, and degree chip positions index
                    // into this new list from now on.
                    degreesList = schoolIdpDegreesParser.getDegrees();
                    // Views are touched only inside runOnUiThread, which runs the block at once on
                    // the main thread or posts it there from any other thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setDataToComponents(degreesList);
                        }
                    });
                    break;

                case 0:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A successful reply with no degrees shows the no-data text and keeps
                            // both sections hidden.
                            showErrorLayout("empty", true);
                        }
                    });
                    break;

            }

        } else if (requestCode == 2) {

            final SchoolIdpBranchesParser schoolIdpBranchesParser = new SchoolIdpBranchesParser();
            int statusCode = schoolIdpBranchesParser.parseBranchesData(SchoolIdpDegreeActivity.this, response);
            switch (statusCode) {
                case 5:
                    List<SchoolIdpBranches> branches = schoolIdpBranchesParser.getBranches();
                    // Branches are appended to branchesList, which makeRequest(2) cleared just
                    // before the call. The list therefore holds only the newest reply, unless two
                    // branch requests overlap.
                    if (branches != null && branches.size() > 0) {
                        branchesList.addAll(branches);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The branch section is shown only when the merged list is non-empty,
                            // and it is hidden otherwise.
                            if (branchesList != null && branchesList.size() > 0) {
                                ll_main_branches.setVisibility(View.VISIBLE);
                                tv_title_branches.setVisibility(View.VISIBLE);
                                setBranchesData(branchesList);
                            } else {
                                ll_main_branches.setVisibility(View.GONE);
                            }

                        }
                    });
                    break;

                case 0:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // No branches for the chosen degrees hides the branch section. The
                            // degree chips stay usable.
                            ll_main_branches.setVisibility(View.GONE);
                        }
                    });
                    break;

            }

        } else if (requestCode == 3) {

            final SchoolIdpDegreePostParser schoolIdpDegreePostParser = new SchoolIdpDegreePostParser();
            int statusCode = schoolIdpDegreePostParser.parseDegreePost(SchoolIdpDegreeActivity.this, response);
            switch (statusCode) {
                case 5:
                    // The server's result flag decides whether the flow moves on. isDataSaved is
                    // only logged.
                    final boolean result = schoolIdpDegreePostParser.isResult();
                    Utils.printLog("SchoolIdpDegreePostParser", "result->" + result);
                    Utils.printLog("SchoolIdpDegreePostParser", "saved->" + schoolIdpDegreePostParser.isDataSaved());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Moves on only when the server returned true and at least one degree
                            // is still selected. Degree ids are joined again here, and branches
                            // come from the branchIds snapshot, which may be "". This activity is
                            // not finished, so back returns to it.
                            if (result && selectedDegreeIds != null && selectedDegreeIds.size() > 0) {
                                String degree_ids = TextUtils.join(",", selectedDegreeIds);
                                final Intent intent = new Intent(SchoolIdpDegreeActivity.this, SchoolIdpExamActivity.class);
                                intent.putExtra("degrees", degree_ids);
                                intent.putExtra("branches", branchIds);
                                startActivity(intent);
                            } else {
                                // A negative post result does not show an error. It only hides the
                                // branch section.
                                ll_main_branches.setVisibility(View.GONE);
                            }
                        }
                    });
                    break;

                case 0:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A no-data post reply shows the no-data text, which also hides both
                            // sections.
                            showErrorLayout("empty", true);
                        }
                    });
                    break;

            }

        }

    }

    @Override
    public void stopProgress() {
        // Dismisses only a dialog that is showing, so calling this twice, or before startProgress,
        // is harmless.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    @Override
    public void onError(final Throwable e, final Object... object) {
        // The first extra argument is appended to the error report as text, and the returned
        // string is the message to display.
        final String errorMessage = Utils.onViewError(this, e, SCREEN_ID, object[0] + "");
        // A degree-load failure replaces the screen with the retry layout. A branch-load failure
        // shows only a toast, so the degree chips stay on screen. Other codes, such as the post,
        // show nothing.
        if (REQUEST_TYPE == 1) {
            showErrorLayout(errorMessage, false);
        } else if (REQUEST_TYPE == 2) {
            setToastMethod(errorMessage);
        }

    }


    private String getCtaJson(ArrayList<String> querySelectedIds) {
        String jsonString = "";
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            String exams_ids_arr = TextUtils.join(",", querySelectedIds);
            jsonWriter.name(TAG_EXAM_INTERESTED).value(exams_ids_arr);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(this));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
            jsonString = stringWriter.toString();

        } catch (IOException e) {
            e.printStackTrace();
        }

        Utils.printLog(LOGTAG, jsonString);

        return jsonString;
    }

    /**
     * The local user record is refreshed first, and the activity finishes only when mForScreen
     * equals 5.
     */
    @Override
    public void onUpdateSuccess() {

        updateUserObject();
        if (mForScreen == 5) {
            finish();
        }
    }

    @Override
    public void onUpdateError() {

    }


    private String getMapIntoString(LinkedHashMap<String, String> userSelectedExamMap) {
        JSONObject obj = new JSONObject();
        if (userSelectedExamMap != null && userSelectedExamMap.size() > 0) {
            Set<Map.Entry<String, String>> entryset = userSelectedExamMap.entrySet();
            Iterator<Map.Entry<String, String>> iterator = entryset.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                String key = entry.getKey();
                String value = entry.getValue();
                if (StringUtils.isTextValid(key) && StringUtils.isTextValid(value))
                    try {
                        obj.put(key, value);
                    } catch (JSONException e) {
                        Utils.printLog(LOGTAG, "JsonException : " + e);
                        e.printStackTrace();
                    }
            }
        }
        return obj.toString();
    }

    /**
     * Loads the stored user, applies the pending changes and writes the user back through
     * dbAdapter.
     */
    private void updateUserObject() {
        User mUser = dbAdapter.getUser();
        // A stored "password" preference is turned into a flag on the user, setPassword(1), and
        // then removed from preferences.
        if (PreferenceUtils.getInstance(this).contains("password")) {

            PreferenceUtils.getInstance(this).remove("password");
            mUser.setPassword(1);
        }

        if (level != -1) {
            mUser.setEducationLevel(level);
            PreferenceUtils.getInstance(this).saveInt("education_level", level);

        }

        // The map's insertion order carries over into the list order. For example, entries added
        // as "9" then "4" give ExamsInterested items in that order.
        if (userSelectedExamMap != null && userSelectedExamMap.size() > 0) {
            ArrayList<User.ExamsInterested> arrayList = new ArrayList<>();
            Set<String> keys = userSelectedExamMap.keySet();
            for (String id : keys) {
                User.ExamsInterested examsInterested = new User.ExamsInterested();
                examsInterested.setExamId(id);
                examsInterested.setPreferedExam(userSelectedExamMap.get(id));
                arrayList.add(examsInterested);
            }
            mUser.setExamsInterestedList(arrayList);
        } else {
            Utils.printLog(LOGTAG, "userSelectedExamMap is null in updateuser");
            // An empty map clears the user's exam list by setting it to null, instead of leaving
            // the old list in place.
            mUser.setExamsInterestedList(null);
        }

        // All changes reach storage only through this single call. Edits made to mUser above are
        // not saved without it.
        dbAdapter.updateUserData(mUser, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retry always reloads degrees, even when the branch request was the one that failed.
            case R.id.error_button:
                makeRequest(1);
                break;
            case R.id.rl_next:
                // Next needs at least one degree. Branches are optional, and joining an empty
                // branch list gives "".
                if (selectedDegreeIds != null && selectedDegreeIds.size() > 0) {
                    // The joined strings are frozen before the post, so createJson sends the
                    // selection as it was at the moment of the tap.
                    degreeIds = TextUtils.join(",", selectedDegreeIds);
                    branchIds = TextUtils.join(",", selectedBranchesIds);
                    makeRequest(3);
                }

                break;

        }
    }

    /**
     * Colours Next blue when at least one branch is selected and grey otherwise. It changes only
     * the background, not whether Next can be clicked.
     */
    private void handleSubmitButton() {
        if (selectedBranchesIds != null && selectedBranchesIds.size() > 0) {
            rl_next.setBackground(ContextCompat.getDrawable(SchoolIdpDegreeActivity.this, R.drawable.bg_blue_with_border));
        } else {
            rl_next.setBackground(ContextCompat.getDrawable(SchoolIdpDegreeActivity.this, R.drawable.bg_grey_with_border_school));
        }
    }


    private void sendBroadcast(String requestCode) {
        if (userSelectedExamMap != null && userSelectedExamMap.keySet().size() > 0) {
            Intent intent = new Intent(requestCode);
            intent.putExtra("update", getMapIntoString(userSelectedExamMap));
            if (isFirstLaunch) {
                new UpdateDomainHelper(SchoolIdpDegreeActivity.this, false, isFirstLaunch).sendBroadCast(intent);
            } else {
                sendBroadcast(intent);
                finish();
            }
        } else {
            Utils.printLog(LOGTAG, "size 0 or null");
            setToastMethod("Please select minimum one exam");
        }
    }

    /**
     * Toggles one degree chip. The id goes into or out of selectedDegreeIds, the chip is restyled,
     * and the model at pos gets the same checked state.
     */
    private void degreeSelectClick(TextView textView, int id, int pos) {
        if (selectedDegreeIds != null && selectedDegreeIds.size() > 0) {
            // The check is by string value, so a chip for id 12 matches the entry "12".
            if (selectedDegreeIds.contains(id + "")) {
                // Because a String is passed, this removes the matching element. An int argument
                // would remove by index instead.
                selectedDegreeIds.remove(id + "");
                updateView(textView, false);
                // Keeping the model flag in step means that redrawing from degreesList, or opening
                // the bottom sheet, shows the same selection.
                degreesList.get(pos).setChecked(false);
            } else {
                // At most 4 degrees can be selected from chips. A fifth tap shows a toast and
                // returns before any state or button change.
                if (selectedDegreeIds != null && selectedDegreeIds.size() == 4) {
                    Toast.makeText(SchoolIdpDegreeActivity.this, "You can select only upto 4 degrees", Toast.LENGTH_SHORT).show();
                    return;
                }
                selectedDegreeIds.add(id + "");
                updateView(textView, true);
                degreesList.get(pos).setChecked(true);
            }
        } else {
            // With no selection yet there is nothing to toggle off and the cap cannot be reached,
            // so the id is added directly.
            selectedDegreeIds.add(id + "");
            updateView(textView, true);
            degreesList.get(pos).setChecked(true);
        }
        // Next follows the degree count. With one or more degrees it is blue and clickable, and
        // with none it is grey and not clickable.
        if (selectedDegreeIds != null && selectedDegreeIds.size() > 0) {
            rl_next.setBackground(ContextCompat.getDrawable(SchoolIdpDegreeActivity.this, R.drawable.bg_blue_with_border));
            rl_next.setClickable(true);
        } else {
            rl_next.setBackground(ContextCompat.getDrawable(SchoolIdpDegreeActivity.this, R.drawable.bg_grey_with_border_school));
            rl_next.setClickable(false);
        }
        if (userSelectedExamMap == null)
            userSelectedExamMap = new LinkedHashMap<>();

    }

    /**
     * Works like degreeSelectClick but has no cap on how many branches can be chosen. The Next
     * button then follows the branch count through handleSubmitButton.
     */
    private void branchesSelectClick(TextView textView, int id, int pos) {
        if (selectedBranchesIds != null && selectedBranchesIds.size() > 0) {
            if (selectedBranchesIds.contains(id + "")) {
                selectedBranchesIds.remove(id + "");
                updateView(textView, false);
                branchesList.get(pos).setChecked(false);
            } else {
                selectedBranchesIds.add(id + "");
                updateView(textView, true);
                branchesList.get(pos).setChecked(true);
            }
        } else {
            selectedBranchesIds.add(id + "");
            updateView(textView, true);
            branchesList.get(pos).setChecked(true);
        }

        handleSubmitButton();
    }


    private boolean isCounterInLimit() {
        if (counter < limit && counter >= 0) {
            return true;
        } else {
            Utils.printLog(LOGTAG, "counter" + counter);
            setToastMethod("You can't add more than " + limit + " exams.");
            return false;
        }
    }

    /**
     * A null or empty list leaves the current chips as they are. Otherwise the old chips are
     * removed first so that a redraw does not duplicate them.
     */
    private void setDataToComponents(List<SchoolIdpDegrees> degreesList) {
        if (degreesList != null && degreesList.size() > 0) {
            if (ll_degree_container != null) {
                ll_degree_container.removeAllViews();
            }
            ll_main_degree.setVisibility(View.VISIBLE);
            addDegreeView(degreesList);
        }
    }

    /**
     * Builds degree chips inside the FlowLayout that is the first child of the template's
     * child_degree_container. The inflate call passes the parent for layout params but does not
     * attach to it.
     */
    private void addDegreeView(List<SchoolIdpDegrees> list) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_degree_container, ll_degree_container, false);
        LinearLayout ll_child = view.findViewById(R.id.child_degree_container);
        FlowLayout flChips = (FlowLayout) ll_child.getChildAt(0);

        // At most 6 degree chips are shown. For example, 10 degrees give chips for positions 0 to
        // 5 only.
        int maxSize = Math.min(list.size(), 6);

        for (int i = 0; i < maxSize; i++) {
            String name = list.get(i).getName();
            final int id = list.get(i).getId();
            final TextView textView = getTextView(name, id, list.get(i).isChecked());
            final FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(Utils.dpToPx(8), Utils.dpToPx(8), Utils.dpToPx(8), Utils.dpToPx(8));
            flChips.addView(textView, params);
            // The loop index is copied into a final variable so each click handler toggles the
            // list entry at its own position.
            final int pos = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    degreeSelectClick(textView, id, pos);
                }
            });

        }
        ll_degree_container.addView(ll_child);
    }

    /**
     * Rebuilds the branch chips the same way setDataToComponents rebuilds degree chips, clearing
     * the old views first.
     */
    private void setBranchesData(final List<SchoolIdpBranches> branchesList) {
        Utils.printLog("SchoolIdpBranches, list->", "" + branchesList.size());
        if (branchesList != null && branchesList.size() > 0) {
            if (ll_branches_container != null) {
                ll_branches_container.removeAllViews();
            }
            ll_main_branches.setVisibility(View.VISIBLE);
            addBranchesView(branchesList);
        }
    }

    private void addBranchesView(final List<SchoolIdpBranches> branches) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_degree_container, ll_branches_container, false);
        LinearLayout ll_child = view.findViewById(R.id.child_degree_container);
        FlowLayout flChips = (FlowLayout) ll_child.getChildAt(0);

        // At most 5 branch chips are shown. For example, 12 branches give 5 chips followed by the
        // search icon, and 3 branches give 3 chips with the icon after the third.
        int maxSize = Math.min(branches.size(), 5);

        for (int i = 0; i < maxSize; i++) {
            String name = branches.get(i).getName();
            final int id = branches.get(i).getId();
            final TextView textView = getTextView(name, id, branches.get(i).isChecked());
            final FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(Utils.dpToPx(8), Utils.dpToPx(8), Utils.dpToPx(8), Utils.dpToPx(8));
            flChips.addView(textView, params);

            // The last chip is followed by a search icon that opens the full branch list
            if (i == maxSize - 1) {
                ImageView ivSearch = getImageView();
                final FlowLayout.LayoutParams params1 = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params1.setMargins(Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(8), Utils.dpToPx(8));
                flChips.addView(ivSearch, params1);
                ivSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sheet receives the full branchesList. Its result comes back through
                        // onApplyBranches.
                        openBottomSheetBranches();
                    }
                });
            }

            final int pos = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    branchesSelectClick(textView, id, pos);
                }
            });

        }
        ll_branches_container.addView(ll_child);
    }

    /**
     * The view id is set to the model id, and the initial style comes from the model's checked
     * state, so redrawn chips keep their selection.
     */
    private TextView getTextView(String name, final int id, boolean isColorNeeded) {
        TextView textView = new TextView(this);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        textView.setPadding(Utils.dpToPx(15), Utils.dpToPx(15), Utils.dpToPx(15), Utils.dpToPx(15));
        textView.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        textView.setText(name);
        textView.setId(id);
        // A view holds only one click listener, so this one is replaced by the per-chip listener
        // that addDegreeView or addBranchesView sets right after.
        textView.setOnClickListener(this);
        updateView(textView, isColorNeeded);
        return textView;
    }

    /**
     * Builds a search icon with the same blue 1dp outline and 10dp corner radius as the chips, so
     * it lines up with them in the flow.
     */
    private ImageView getImageView() {
        ImageView imageView = new ImageView(this);
        imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.search_icon));
        imageView.setPadding(Utils.dpToPx(12), Utils.dpToPx(12), Utils.dpToPx(12), Utils.dpToPx(12));
        imageView.setColorFilter(ContextCompat.getColor(this, R.color.color_blue_16));
        imageView.setBackground(new ShapeDrawable().shapeType(0)
                .shapeColor(ContextCompat.getColor(this, R.color.transparent))
                .strokeColor(ContextCompat.getColor(this, R.color.color_blue_16))
                .strokeWidth(Utils.dpToPx(1))
                .cornerRadius(Utils.dpToPx(10))
                .createShape(this));

        return imageView;
    }

    /**
     * A selected chip gets a filled blue background with white text. An unselected chip gets a
     * transparent background with blue text. Both keep the blue 1dp border and 10dp radius.
     */
    private void updateView(TextView textView, boolean isColorNeeded) {
        int bgColor = isColorNeeded ? R.color.color_blue_16 : R.color.transparent;
        textView.setTextColor(ContextCompat.getColor(this, isColorNeeded ? R.color.white_color : R.color.color_blue_16));

        textView.setBackground(new ShapeDrawable().shapeType(0)
                .shapeColor(ContextCompat.getColor(this, bgColor))
                .strokeColor(ContextCompat.getColor(this, R.color.color_blue_16))
                .strokeWidth(Utils.dpToPx(1))
                .cornerRadius(Utils.dpToPx(10))
                .createShape(this));
    }


    @Override
    public void onResume() {
        super.onResume();
        // If the presenter's request is still subscribed, the progress dialog that onPause
        // dismissed is shown again. Otherwise the resume is passed on to userUpdateHelper.
        if (schoolIdpPresenter != null && !schoolIdpPresenter.isUnSubscribe()) {
            startProgress();
        } else if (userUpdateHelper != null) {
            userUpdateHelper.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is dismissed whenever the activity pauses, so it is not left showing while
        // the activity is in the background.
        stopProgress();
        if (userUpdateHelper != null) {
            userUpdateHelper.onPause();
        }
    }

    /**
     * Which teardown runs depends on the last request. Request 1 cancels the presenter's
     * subscription, and any other code destroys userUpdateHelper instead.
     */
    public void callUnsubcribe() {
        if (REQUEST_TYPE == 1) {
            if (schoolIdpPresenter != null)
                schoolIdpPresenter.unsubscribe();
        } else {
            if (userUpdateHelper != null) {
                userUpdateHelper.onDestroy();
            }
        }
    }


    private void openBottomSheetDegrees() {
        schoolIdpDegreesBottomSheet = new SchoolIdpDegreesBottomSheet().newInstance(degreesList);
        schoolIdpDegreesBottomSheet.show(getSupportFragmentManager(), "degree_bottom_sheet");
    }

    @Override
    public void onApplyDegrees(List<SchoolIdpDegrees> degreesList) {
        for (int i = 0; i < degreesList.size(); i++) {
            Utils.printLog("onApplyDegrees", i + "->" + degreesList.get(i).getName());
            Utils.printLog("onApplyDegrees", i + "->" + degreesList.get(i).isChecked());
            if (degreesList.get(i).isChecked()) {
                if (!selectedDegreeIds.contains("" + degreesList.get(i).getId())) {
                    selectedDegreeIds.add("" + degreesList.get(i).getId());
                }
            } else {
                selectedDegreeIds.remove("" + degreesList.get(i).getId());
            }
        }
        if (schoolIdpDegreesBottomSheet != null && schoolIdpDegreesBottomSheet.isVisible()) {
            schoolIdpDegreesBottomSheet.dismiss();
        }

        // The field takes the sheet's list contents, and the chips are redrawn from them with the
        // new checked states.
        this.degreesList.clear();
        this.degreesList.addAll(degreesList);
        setDataToComponents(degreesList);
        // selectedDegreeIds is never null after initViews, so every apply fetches branches again.
        // That fetch also clears the current branch selection.
        if (selectedDegreeIds != null)
            makeRequest(2);
    }

    private void openBottomSheetBranches() {
        schoolIdpBranchesBottomSheet = new SchoolIdpBranchesBottomSheet().newInstance(branchesList);
        schoolIdpBranchesBottomSheet.show(getSupportFragmentManager(), "branch_bottom_sheet");
    }

    @Override
    public void onApplyBranches(List<SchoolIdpBranches> branchesList) {
        for (int i = 0; i < branchesList.size(); i++) {
            Utils.printLog("onApplyDegrees", i + "->" + branchesList.get(i).getName());
            Utils.printLog("onApplyDegrees", i + "->" + branchesList.get(i).isChecked());
            if (branchesList.get(i).isChecked()) {
                if (!selectedBranchesIds.contains("" + branchesList.get(i).getId())) {
                    selectedBranchesIds.add("" + branchesList.get(i).getId());
                }
            } else {
                selectedBranchesIds.remove("" + branchesList.get(i).getId());
            }
        }

        if (schoolIdpBranchesBottomSheet != null && schoolIdpBranchesBottomSheet.isVisible()) {
            schoolIdpBranchesBottomSheet.dismiss();
        }

        this.branchesList.clear();
        this.branchesList.addAll(branchesList);
        setBranchesData(branchesList);
        handleSubmitButton();
    }

    /**
     * Builds the request body for request 3. For example, degreeIds "12,7" and branchIds "" give
     * {"degree_ids":"12,7","branch_ids":"","app_version":…,"os_version":"android"}.
     */
    private String createJson() {

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("degree_ids", degreeIds);
            jsonObject.put("branch_ids", branchIds);
            jsonObject.put("app_version", GTMUtils.getVersionName(this));
            jsonObject.put("os_version", "android");

        } catch (Exception e) {
            e.printStackTrace();
        }
        String request = jsonObject.toString();
        Utils.printLog("Test", "request: " + request);
        return request;
    }

}
