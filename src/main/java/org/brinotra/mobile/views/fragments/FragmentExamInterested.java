/*
 * Shows exam categories as rows of tappable chips and lets the user pick exams up to a limit, then
 * saves or returns that choice. The exam list comes from the local database or from the
 * presenter's network call, whose response is stored and then rendered again through
 * getSelectedExams. The selection lives in userSelectedExamMap (exam key to exam name), with
 * counter kept equal to its size for the limit check. mForScreen, read once from the arguments,
 * decides the limit, the data source, the request body and where the submit goes: an activity
 * result, a broadcast, or a server update through UserUpdateHelper whose success callback writes
 * the local user and navigates. REQUEST_TYPE records the last request kind so errors and teardown
 * reach the right component.
 */
package org.brinotra.mobile.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.ExamInterestedDataParser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.LandingScreenDecision;
import org.brinotra.mobile.idp.activities.CollegeIdpStateActivity;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.ExamInterestedBean;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.presenters.ExamInterestedPresenter;
import org.brinotra.mobile.presenters.impl.ExamInterestedPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UserUpdateHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.ExamCountryInterestActivity;
import org.brinotra.mobile.views.UserDashboardActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.FlowLayout;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's response listener, the click listener for the chips, submit and retry
 * buttons, the update helper's callback, and the host activity's back-press listener.
 */
public class FragmentExamInterested extends Fragment implements ResponseListener, View.OnClickListener, UserUpdateHelper.UpdateListener, ExamCountryInterestActivity.FragmentListener {

    /**
     * Screen label passed to finishViewUser, Utils.onViewError and LandingScreenDecision.
     */
    private final String SCREEN_ID = "Select Exam Interested";
    public static final String TAG_EXAM_INTERESTED = "exam_interested";
    private static final String LOGTAG = "FragmentExamInterested";
    /**
     * Kind of the last request: 1 fetches the exam list, 2 sends the user update; onError and
     * callUnsubcribe branch on it, and it stays 0 until the first request.
     */
    private byte REQUEST_TYPE;
    /**
     * Each defaults to -1 when the argument is absent; mForScreen drives nearly every branch in
     * this class.
     */
    private int mPosition, level, domain, mForScreen;
    private String domainName;
    /**
     * counter mirrors the number of selected exams; limit is the maximum set by setSelectionLimit.
     */
    private int counter = 0, limit = 0;
    private ExamCountryInterestActivity mActivity;
    private CustomProgressDialog mProgressDialog;
    private TextView txtSubmit;
    private RelativeLayout layoutRootContainer;
    private RelativeLayout errorLayout;
    private LinearLayout parent_exam_container, layoutExamListContainer;
    private TextView text_view_title;
    /**
     * Key is the exam key as a string, which is also the id of that exam's chip view; value is the
     * exam name shown on the chip.
     */
    private LinkedHashMap<String, String> userSelectedExamMap;
    private View view;
    private ExamInterestedPresenter examInterestedPresenter;
    private AppDBAdapter dbAdapter;
    private String examInterestedByIntent, launchFrom;
    private UserUpdateHelper userUpdateHelper;
    private int addExamScreenKey = -1;
    private ArrayList<ExamInterestedBean> totalExamList;
    /**
     * Defaults to true when the argument is absent and selects the broadcast path in
     * sendBroadcast.
     */
    private boolean isFirstLaunch;

    public FragmentExamInterested() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an ExamCountryInterestActivity, otherwise this cast throws
        // ClassCastException.
        mActivity = (ExamCountryInterestActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained fragment keeps this instance across configuration changes and onCreate is not
        // run again, so the loaded list and the current selection survive a rotation.
        setRetainInstance(true);
        // Arguments are read first because the limit and the preselection parsing both depend on
        // mForScreen and examInterestedByIntent.
        retrieveBundleData();
        setSelectionLimit();
        // Created empty so the map is non-null even when the arguments carry no valid preselection
        // string.
        userSelectedExamMap = new LinkedHashMap<>();
        getStringIntoMap();
    }

    private void retrieveBundleData() {
        //retrieve bundle data
        Bundle bundle = getArguments();
        if (bundle != null) {
            level = bundle.getInt("education_level", -1);
            domain = bundle.getInt("domain", -1);
            domainName = bundle.getString("domain_name", "");
            examInterestedByIntent = bundle.getString("exam_interested", "");
            mPosition = getArguments().getInt("position", -1);
            mForScreen = bundle.getInt("screen_name", -1);
            isFirstLaunch = bundle.getBoolean("key.is_first_launch", true);
            launchFrom = getArguments().getString("launch_from", "");
        }
    }

    /**
     * Maps the screen to a selection cap, e.g. mForScreen 7788 gives 4, 9 gives 1, and any other
     * value, including -1, gives 15.
     */
    private void setSelectionLimit() {
        if (mForScreen == 7788) {
            limit = 4;
        } else if (mForScreen == 9) {
            limit = 1;
        } else {
            limit = 15;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept in a field so showErrorLayout can later find the error ViewStub inside
        // it.
        view = inflater.inflate(R.layout.fragment_exam_interest, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        text_view_title = (TextView) view.findViewById(R.id.text_view_title);
        parent_exam_container = (LinearLayout) view.findViewById(R.id.parent_exam_container);
        txtSubmit = (TextView) view.findViewById(R.id.txtSubmit);
        layoutRootContainer = (RelativeLayout) view.findViewById(R.id.layoutContainer);
        layoutExamListContainer = (LinearLayout) view.findViewById(R.id.parent_layout);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter gets this fragment as its listener and the stored tokens for its calls.
        TokenService tokenService = new TokenService(PreferenceUtils.getInstance(mActivity).getTokens());
        examInterestedPresenter = new ExamInterestedPresenterImpl(this, tokenService);
        // The list and the submit button stay hidden until setDataToComponents has content to
        // show.
        layoutExamListContainer.setVisibility(View.GONE);
        txtSubmit.setVisibility(View.GONE);
        dbAdapter = AppDBAdapter.getInstance(mActivity);
        userUpdateHelper = new UserUpdateHelper(mActivity, this);
        txtSubmit.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
        if (mForScreen == 33) {
            addExamScreenKey = 33;
            txtSubmit.setText("SAVE");
        } else {
            txtSubmit.setText("GET STARTED");
        }
        txtSubmit.setOnClickListener(this);
        text_view_title.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
        // A retained instance may already hold a list, so a new one is created only when none
        // exists.
        if (totalExamList == null) {
            totalExamList = new ArrayList<>();
        }

        // Must run last, because it uses dbAdapter and the presenter created above.
        getSelectedExams();
    }

    /**
     * Parses the JSON string passed in the arguments into the selection map through Gson; when the
     * text is not valid the empty map from onCreate is kept.
     */
    private void getStringIntoMap() {
        //get a string from intent and convert it into linked hashmap
        if (StringUtils.isTextValid(examInterestedByIntent)) {
            userSelectedExamMap = (LinkedHashMap<String, String>) Utils.read(examInterestedByIntent,
                    new TypeToken<LinkedHashMap<String, String>>() {
                    }.getType());
        }
    }

    /**
     * Loads the categories, seeds the selection from the saved user, then either renders or
     * fetches. For screens 8 and 9 nothing is read from the database: the first pass finds the
     * empty list made in onActivityCreated and calls makeRequest(1), and onResponse stores the
     * list in the field and calls back in here to render it.
     */
    private void getSelectedExams() {
        if (mForScreen == 7788) {
            //get list of exams from db
            totalExamList = dbAdapter.getInterestedExamsList(7788);
        } else {
            if (mForScreen == 9 || mForScreen == 8) {
                //no db call required
            } else {
                //get list of exams from db
                totalExamList = dbAdapter.getInterestedExamsList(1);
            }

        }

        //get logged in user here
        User user = dbAdapter.getUser();
        // Without a stored user the activity is closed and nothing is rendered or requested.
        if (user == null) {
            mActivity.finishViewUser(SCREEN_ID);
            return;
        }
        List<User.ExamsInterested> selectedList = user.getExamsInterestedList();
        // Saved exams are only used when the arguments preselected nothing, so the arguments take
        // precedence.
        if (userSelectedExamMap.size() == 0 && selectedList != null && selectedList.size() > 0) {
            if (totalExamList != null && totalExamList.size() > 0 && mForScreen != 8) {
                int selectionCount = 0;
                // Adds each saved exam whose id appears in any category, and stops adding once
                // selectionCount reaches limit; with limit 1 (screen 9) and two matching saved
                // exams, only the first match is kept.
                for (int i = 0; i < totalExamList.size(); i++) {

                    for (int j = 0; j < selectedList.size(); j++) {
                        if (selectionCount >= limit) {
                            break;
                        }

                        if (totalExamList.get(i).getExamMap().containsKey(selectedList.get(j).getExamId())) {
                            if (userSelectedExamMap != null) {
                                userSelectedExamMap.put(selectedList.get(j).getExamId(), selectedList.get(j).getPreferedExam());
                                selectionCount++;
                            }
                        }
                    }
                }
            }
        }

        //set counter as the size of our selected list
        if (userSelectedExamMap != null && userSelectedExamMap.size() > 0) {
            // Keeps the limit check in examSelectClick counting the preselected and seeded
            // entries; with an empty map counter keeps its current value.
            counter = userSelectedExamMap.size();
        }

        // An empty or missing list triggers a fetch whose response re-enters this method.
        if (totalExamList == null || totalExamList.size() == 0) {
            makeRequest(1);
        } else {
            setDataToComponents(totalExamList);
        }
    }

    private void makeRequest(int requestCode) {
        // Recorded before the network check, so onError and callUnsubcribe see this request kind
        // even when the device is offline.
        REQUEST_TYPE = (byte) requestCode;
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            // The offline message appears in the error layout, whose retry button calls
            // makeRequest(1) regardless of which request failed here.
            showErrorLayout(getResources().getString(R.string.generalError1), false);
        } else {
            if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
                errorLayout.setVisibility(View.GONE);
            }
            if (1 == requestCode) {
                if (examInterestedPresenter != null) {
                    examInterestedPresenter.getInterstedExamList(getExamJson(), requestCode);
                }
            } else if (requestCode == 2) {
                // A null body, from a missing activity or map or a failure creating the JSON
                // object, ends in a toast and no call.
                String json = getUserUpdateJson();
                if (StringUtils.isTextValid(json)) {
                    userUpdateHelper.makeUpdateUserCall(json);
                } else {
                    mActivity.setToastMethod("something went wrong,please try after sometime");
                }
            }
        }
    }

    /**
     * Builds the update body from the activity's common JSON plus the selection as a JSON-object
     * string and a follow_type chosen by screen, e.g. mForScreen 3 gives
     * "exam_interested,domain,education_level". Screens not listed, such as 9, get no follow_type.
     * Returns null only when the object was never created.
     */
    private String getUserUpdateJson() {
        String json = null;
        JSONObject object = null;
        try {
            if (mActivity != null && userSelectedExamMap != null) {
                object = new JSONObject(mActivity.getCommonJson());
                String examIntersted = getMapIntoString(userSelectedExamMap);
                if (StringUtils.isTextValid(examIntersted)) {
                    object.put("exam_interested", examIntersted);
                }

                if (mForScreen == 5) {
                    object.put("follow_type", "exam_interested");
                } else if (mForScreen == 2) {
                    object.put("follow_type", "exam_interested" + "," + "domain");
                } else if (mForScreen == 3) {
                    object.put("follow_type", "exam_interested" + "," + "domain" +
                            "," + "education_level");
                } else if (mForScreen == 1) {
                    object.put("follow_type", "exam_interested");
                } else if (mForScreen == 7788) {
                    object.put("follow_type", "exam_interested");
                } else if (mForScreen == 8) {
                    object.put("follow_type", "exam_interested");
                    object.put("screen_name", "qna_exam");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (object != null) {
            Utils.printLog(LOGTAG, "json=" + object.toString());
            json = object.toString();
        }
        return json;
    }

    /**
     * Shows either the no-data text (isEmptyLayout true) or the error panel with a message and
     * retry button; both hide the exam list.
     */
    private void showErrorLayout(String msg, boolean isEmptyLayout) {

        if (layoutRootContainer.getVisibility() == View.GONE) {
            layoutRootContainer.setVisibility(View.VISIBLE);
        }
        if (isEmptyLayout) {
            layoutRootContainer.findViewById(R.id.txtNoData).setVisibility(View.VISIBLE);
            Utils.printLog(LOGTAG, "no text visible");
            layoutExamListContainer.setVisibility(View.GONE);
        } else {
            if (errorLayout == null) {

                // A ViewStub can be inflated only once and is gone from the tree afterwards, so
                // the inflated panel is cached in errorLayout for later calls.
                ViewStub stub = (ViewStub) view.findViewById(R.id.stub_error);
                errorLayout = (RelativeLayout) stub.inflate();
            }

            if (errorLayout.getVisibility() == View.GONE) {
                errorLayout.setVisibility(View.VISIBLE);
            }
            ((TextView) errorLayout.findViewById(R.id.error_msg)).setText(msg);
            ((TextView) errorLayout.findViewById(R.id.error_button)).setOnClickListener(this);
            layoutExamListContainer.setVisibility(View.GONE);
            if (layoutRootContainer.findViewById(R.id.txtNoData).getVisibility() == View.VISIBLE) {
                layoutRootContainer.findViewById(R.id.txtNoData).setVisibility(View.GONE);
            }
        }


    }

    /**
     * Request body for the exam list, e.g. domain 4, level 2 and screen 7788 give
     * {"domain":4,"education_level":2,"list_type":"best_fit","access_location":"user_profile",...};
     * screen 8 adds "qna_exam" instead. The stored password is included only when present.
     */
    private String getExamJson() {
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        try {
            writer.beginObject();
            writer.name("domain").value(domain);
            writer.name("education_level").value(level);
            String password = PreferenceUtils.getInstance(mActivity).getString("password", "");
            if (StringUtils.isTextValid(password)) {
                writer.name("password").value(password);
            }
            if (mForScreen == 7788) {
                writer.name("list_type").value("best_fit");
            } else if (mForScreen == 8) {
                writer.name("qna_exam").value("yes");
            }
            writer.name("access_location").value("user_profile");
            writer.name("app_version").value(GTMUtils.getVersionName(mActivity));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            //ignore
        }
        return stringWriter.toString();
    }


    /**
     * Creates the non-cancelable dialog once, then shows it only if it is not already up and the
     * activity is not finishing.
     */
    @Override
    public void startProgress() {

        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(mActivity);
            mProgressDialog.setCancelable(false);
            mProgressDialog.getWindow().setGravity(Gravity.CENTER);
        }
        if (mProgressDialog != null && mProgressDialog.getWindow() != null && !mProgressDialog.isShowing()
                && !mActivity.isFinishing()) {
            mProgressDialog.show();
        }
    }

    /**
     * Parses the list; status 5 is the branch that keeps the parsed list and status 0 shows the
     * no-data text, and any other status changes nothing. Screens 8 and 9 keep the list in memory
     * only, screen 7788 saves it under key 7788, and the rest save it under requestCode, which is
     * 1 from makeRequest(1) and matches the key getSelectedExams reads back.
     */
    @Override
    public void onResponse(Reader readerResult, int requestCode) {
        ExamInterestedDataParser dataParser = new ExamInterestedDataParser();
        int resultStatus = dataParser.getExamInterestedList(mActivity, readerResult);
        if (resultStatus == 5) {
            if (mForScreen == 7788) {
                //add in database
                dbAdapter.saveInterestedExam(dataParser.getExamInterestedBeanList(), 7788);
            } else if (mForScreen == 8) {
                totalExamList = dataParser.getExamInterestedBeanList();
            } else if (mForScreen == 9) {
                totalExamList = dataParser.getExamInterestedBeanList();
            } else {
                //add in database
                dbAdapter.saveInterestedExam(dataParser.getExamInterestedBeanList(), requestCode);
            }
            // View work is posted to the UI thread; getSelectedExams reloads from the database or
            // uses the field, then renders.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getSelectedExams();
                }
            });

        } else if (resultStatus == 0) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showErrorLayout("empty", true);
                }
            });

        }

    }

    @Override
    public void stopProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * params[0] must be present and be a String, because it is cast for Utils.onViewError. A
     * failed list fetch shows the retry panel and a failed update shows a toast.
     */
    @Override
    public void onError(Throwable error, Object... params) {

        if (mActivity != null) {
            String msg = Utils.onViewError(mActivity, error, SCREEN_ID, (String) params[0]);
            if (REQUEST_TYPE == 1) {
                showErrorLayout(msg, false);
            } else if (REQUEST_TYPE == 2) {
                mActivity.setToastMethod(msg);
            }
        }
    }

    /**
     * Joins the exam ids with commas, e.g. ["12","40"] gives "exam_interested":"12,40"; returns an
     * empty string if writing fails.
     */
    private String getCtaJson(ArrayList<String> arrayList) {
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        String json = "";
        try {
            writer.beginObject();
            writer.name("exam_interested").value(TextUtils.join(",", arrayList));
            writer.name("app_version").value(GTMUtils.getVersionName(mActivity));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
            json = stringWriter.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Utils.printLog(LOGTAG, json);
        return json;
    }

    @Override
    public void onUpdateSuccess() {
        // The local user is updated first, so later reads of dbAdapter.getUser see the new exam
        // list.
        updateUserObject();
        if (mForScreen == 7788) {
            // Screen 7788 returns the selection with result code 221, screen 5 just closes, and
            // screen 8 returns RESULT_OK with is_empty false.
            sendDataToBestFit();
        } else if (mForScreen == 5) {
            mActivity.finish();
        } else if (mForScreen == 8) {
            Intent data = new Intent();
            data.putExtra("is_empty", false);
            mActivity.setResult(Activity.RESULT_OK, data);
            mActivity.finish();
        } else {

            if (domain != 16) {
                // Read after updateUserObject, so the id list sent below holds the exams just
                // saved.
                final User user = dbAdapter.getUser();
                if (user != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Sent with request code 5 and not waited on; navigation below
                            // proceeds at once.
                            examInterestedPresenter.updateExamInterestedCtaEnteries(
                                    getCtaJson(user.getExamInterestedIdList()), 5);
                        }
                    });
                }
            }

            Utils.printLog(LOGTAG, "domain->" + domain);
            Utils.printLog(LOGTAG, "level->" + level);

            //check for idp
            boolean isIdpAllowed = PreferenceUtils.getInstance(mActivity).getBoolean("ask_for_idp", false);
            // College-level users go to the IDP screen when the ask_for_idp preference is set;
            // everyone else goes to the screen LandingScreenDecision picks.
            if ((Utils.isIdpSchoolOrCollege(level).equalsIgnoreCase("college")) && isIdpAllowed) {
                Intent idpIntent = new Intent(mActivity, CollegeIdpStateActivity.class);
                idpIntent.putExtra("screen_from", mForScreen);

                // Only screen 1011 tells the IDP screen this is not a first launch.
                if (mForScreen == 1011)
                    idpIntent.putExtra("key.is_first_launch", false);
                else
                    idpIntent.putExtra("key.is_first_launch", true);

                startActivity(idpIntent);
            }else {
                LandingScreenDecision.redirectUserToScreen(mActivity, SCREEN_ID, -1);
            }
        }

    }


    /**
     * Converts the selection to a JSON object string, skipping entries whose key or value is not
     * valid text; a null or empty map yields "{}". Example: {"12" to "Exam A"} gives {"12":"Exam
     * A"}.
     */
    private String getMapIntoString(LinkedHashMap<String, String> stringLinkedHashMap) {
        JSONObject object = new JSONObject();
        if (stringLinkedHashMap != null && stringLinkedHashMap.size() > 0) {
            for (Map.Entry<String, String> entry : stringLinkedHashMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (StringUtils.isTextValid(key) && StringUtils.isTextValid(value)) {
                    try {
                        object.put(key, value);
                    } catch (JSONException jsonException) {
                        Utils.printLog(LOGTAG, "JsonException : " + jsonException);
                        jsonException.printStackTrace();
                    }
                }
            }
        }
        return object.toString();
    }

    /**
     * Returns the selection to the caller as "ExamInterestedList" with result code 221; with
     * nothing selected it only logs and the activity stays open.
     */
    private void sendDataToBestFit() {
        if (userSelectedExamMap != null && userSelectedExamMap.keySet().size() > 0) {
            Intent data = new Intent();
            data.putExtra("ExamInterestedList", getMapIntoString(userSelectedExamMap));
            mActivity.setResult(221, data);
            mActivity.finish();
        } else {
            Utils.printLog(LOGTAG, "userSelectedExamMap is null");
        }
    }

    /**
     * Writes the confirmed choices into the stored user: removes a saved password preference and
     * marks the user with setPassword(1), copies level and domain when they are not -1, and
     * replaces the exam list in map order, or clears it when nothing is selected.
     */
    private void updateUserObject() {
        User user = dbAdapter.getUser();
        //remove password
        if (PreferenceUtils.getInstance(mActivity).contains("password")) {
            PreferenceUtils.getInstance(mActivity).remove("password");
            user.setPassword(1);
        }

        //update education level
        if (level != -1) {
            user.setEducationLevel(level);
            PreferenceUtils.getInstance(mActivity).saveInt("education_level", level);
        }

        //update domain
        if (domain != -1) {
            PreferenceUtils.getInstance(mActivity).saveInt("domain", domain);
            user.setEducationInterest(MappingUtils.getEInterestValue(domain));
        }

        //update exam interested list
        if (userSelectedExamMap != null && userSelectedExamMap.size() > 0) {
            ArrayList<User.ExamsInterested> examsInteresteds = new ArrayList<User.ExamsInterested>();

            for (String key : userSelectedExamMap.keySet()) {
                User.ExamsInterested exam = new User.ExamsInterested();
                exam.setExamId(key);
                exam.setPreferedExam(userSelectedExamMap.get(key));
                examsInteresteds.add(exam);
            }
            user.setExamsInterestedList(examsInteresteds);
        } else {
            Utils.printLog(LOGTAG, "userSelectedExamMap is null in updateuser");
            user.setExamsInterestedList(null);
        }
        dbAdapter.updateUserData(user, mActivity);
    }

    @Override
    public void onUpdateError() {

    }

    @Override
    public void onClick(View v) {
        //in case of error, make request for exams
        switch (v.getId()) {
            case R.id.error_button:
                makeRequest(1);
                break;
            case R.id.txtSubmit:
                //fire a broadcast for the screen in which it was coming
                onSubmitClick();
                break;
            default:
                //handling selected and unselected of textviews
                examSelectClick((TextView) v);
                break;
        }
    }

    /**
     * Routes the submit by screen; every branch requires at least one selected exam. Screens 7 and
     * 6 broadcast the selection, 9 returns it as an activity result without a server call, 7788
     * calls the server only when the stored user has no exams and otherwise returns the selection
     * directly, and every other screen sends the update (request 2), finishing in onUpdateSuccess.
     */
    private void onSubmitClick() {
        if (mForScreen == 7) {
            sendBroadcast(UserDashboardActivity.DATA_RECEIVER_ACTION);
        } else if (mForScreen == 6) {
            sendBroadcast(ProfileEditPreferenceFragment.DATA_RECEIVER_ACTION);
        } else if (mForScreen == 7788) {

            //send data back to the screen
            if (userSelectedExamMap.keySet().size() > 0) {
                //update the server only if no exam is added there yet
                List<User.ExamsInterested> savedExams = dbAdapter.getUser().getExamsInterestedList();
                if (savedExams == null || savedExams.size() <= 0) {
                    makeRequest(2);
                } else {
                    sendDataToBestFit();
                }
            } else {
                mActivity.setToastMethod("Please select minimum one exam");
            }
        } else if (mForScreen == 1 ||
                mForScreen == 3 ||
                mForScreen == 2 ||
                mForScreen == 8 ||
                mForScreen == 5) {


            if (userSelectedExamMap.keySet().size() > 0) {
                makeRequest(2);
            } else {
                Utils.printLog(LOGTAG, "size 0 or null");
                mActivity.setToastMethod("Please select minimum one exam");
            }
        } else if (mForScreen == 9) {
            //here send data to parent activity
            if (userSelectedExamMap.keySet().size() > 0) {
                Intent data = new Intent();
                data.putExtra("ExamInterestedList", getMapIntoString(userSelectedExamMap));
                mActivity.setResult(221, data);
                mActivity.finish();
            } else {
                Utils.printLog(LOGTAG, "size 0 or null");
                mActivity.setToastMethod("Please select minimum one exam");
            }

        } else {
            if (userSelectedExamMap.keySet().size() > 0) {
                makeRequest(2);
            } else {
                Utils.printLog(LOGTAG, "size 0 or null");
                mActivity.setToastMethod("Please select minimum one exam");
            }
        }
    }

    /**
     * Only recolours the button; it stays clickable, and the empty check happens in onSubmitClick.
     */
    private void handleSubmitButton() {
        if (userSelectedExamMap != null && userSelectedExamMap.size() > 0) {
            txtSubmit.setTextColor(ContextCompat.getColor(mActivity, R.color.color_blue_16));
        } else {
            txtSubmit.setTextColor(ContextCompat.getColor(mActivity, R.color.color_light_grey_19));
        }
    }

    /**
     * Puts the selection in the intent as "update". On a first launch the intent, domain and
     * domain name go to UpdateDomainHelper; otherwise the activity broadcasts it and closes.
     */
    private void sendBroadcast(String action) {
        if (userSelectedExamMap != null && userSelectedExamMap.keySet().size() > 0) {
            //fire a broadcast for the selected data
            Intent broadcast = new Intent(action);
            broadcast.putExtra("update", getMapIntoString(userSelectedExamMap));
            if (isFirstLaunch) {
                UpdateDomainHelper domainHelper = new UpdateDomainHelper(mActivity, false, isFirstLaunch);
                domainHelper.setSelectedDomain(domain, domainName);
                domainHelper.sendBroadCast(broadcast);
            } else {
                mActivity.sendBroadcast(broadcast);
                mActivity.finish();
            }
        } else {
            Utils.printLog(LOGTAG, "size 0 or null");
            mActivity.setToastMethod("Please select minimum one exam");
        }
    }

    /**
     * Toggles a chip by its view id. A selected chip is restyled, removed and counter decremented
     * (skipped entirely if counter is already 0). An unselected chip is added with its trimmed
     * text only while under the limit, e.g. with limit 1 and one exam chosen, tapping another
     * shows a toast and changes nothing until the first is deselected.
     */
    private void examSelectClick(TextView row) {

        if (userSelectedExamMap == null) {
            userSelectedExamMap = new LinkedHashMap<>();
        }

        if (userSelectedExamMap.size() > 0 && userSelectedExamMap.containsKey("" + row.getId())) {
            if (counter <= 0) {
                return;
            }
            //textview is selected.Now Unselect it
            updateView(row, false);
            userSelectedExamMap.remove("" + row.getId());
            counter--;

        } else {
            //not selected.Now Select it

            //check counter limit possibility
            if (isCounterInLimit()) {
                updateView(row, true);
                userSelectedExamMap.put("" + row.getId(), row.getText().toString().trim());
                counter++;
            }

        }
        // Runs after every tap so the button colour tracks whether anything is selected.
        handleSubmitButton();
    }

    /**
     * True only for 0 <= counter < limit, e.g. counter 15 with limit 15 is refused with a toast.
     */
    private boolean isCounterInLimit() {
        if (counter < limit && counter >= 0) {
            return true;
        } else {
            Utils.printLog(LOGTAG, "counter" + counter);
            mActivity.setToastMethod("You can't add more than " + limit + " exams.");
            return false;
        }
    }


    /**
     * The argument only gates the work; the loop walks totalExamList, which is what
     * getSelectedExams passes. Old sections are removed first so a re-render does not duplicate
     * them, and beans with an empty category id or exam map are skipped.
     */
    private void setDataToComponents(ArrayList<ExamInterestedBean> list) {


        if (list != null && list.size() > 0) {
            if (parent_exam_container != null) {
                parent_exam_container.removeAllViews();
            }

            for (ExamInterestedBean bean : totalExamList) {
                // Shown inside the loop, so the list and button appear only when at least one bean
                // exists.
                layoutExamListContainer.setVisibility(View.VISIBLE);
                txtSubmit.setVisibility(View.VISIBLE);
                handleSubmitButton();
                if (bean != null && StringUtils.isTextValid(bean.getCategoryId()) && bean.getExamMap().size() > 0) {
                    addExamView(bean);
                }
            }
        }


    }

    /**
     * Builds one category section. layout_exam_container must have the title TextView as child 0
     * and a FlowLayout as child 1 of child_exam_container. child_exam_container itself is added to
     * the parent, which works only if it is the inflated root, since a view that already has a
     * parent cannot be added again.
     */
    private void addExamView(ExamInterestedBean bean) {
        String categoryId = bean.getCategoryId();
        LinkedHashMap<String, String> examsInteresteds = bean.getExamMap();
        LayoutInflater inflater = (LayoutInflater)
                mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflatedView = inflater.inflate(R.layout.layout_exam_container,
                parent_exam_container, false);
        LinearLayout examContainer = (LinearLayout) inflatedView.findViewById(R.id.child_exam_container);
        TextView typeView = (TextView) examContainer.getChildAt(0);
        typeView.setTypeface(TypefaceUtils.getOpenSens(mActivity));
        typeView.setText(categoryId);

        FlowLayout layout = (FlowLayout) examContainer.getChildAt(1);
        Iterator it = examsInteresteds.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            String value = pair.getValue().toString();
            String key = pair.getKey().toString();
            // Exam keys must be numeric strings, since Integer.parseInt throws
            // NumberFormatException otherwise; the number becomes the chip's view id.
            TextView textView = getTextView(value, Integer.parseInt(key));
            FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(
                    FlowLayout.LayoutParams.WRAP_CONTENT,
                    FlowLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(Utils.dpToPx(8), Utils.dpToPx(8),
                    Utils.dpToPx(8), Utils.dpToPx(8));
            layout.addView(textView, lp);
            // Chips whose key is already in the selection, from the arguments or the saved user,
            // start in the selected style.
            if (userSelectedExamMap != null && userSelectedExamMap.containsKey(key)) {
                updateView(textView, true);
            } else {
                updateView(textView, false);
            }
        }

        parent_exam_container.addView(examContainer);
    }

    /**
     * Selected chips are filled blue with white text, unselected ones are transparent with blue
     * text; both get a new 1dp blue outline with 10dp corners on each call.
     */
    private void updateView(TextView textView, boolean isSelected) {
        int bgColor;
        int textColor;
        if (isSelected) {
            bgColor = R.color.color_blue_16;
            textColor = R.color.white_color;
        } else {
            bgColor = R.color.transparent;
            textColor = R.color.color_blue_16;
        }

        textView.setTextColor(ContextCompat.getColor(mActivity, textColor));
        Drawable mTempBikeImageDrawable = new ShapeDrawable().shapeType(0)
                .shapeColor(ContextCompat.getColor(mActivity, bgColor))
                .strokeColor(ContextCompat.getColor(mActivity, R.color.color_blue_16))
                .strokeWidth(Utils.dpToPx(1))
                .cornerRadius(Utils.dpToPx(10))
                .createShape(mActivity);
        textView.setBackground(mTempBikeImageDrawable);
    }

    /**
     * Creates a 14sp chip with 15dp padding whose id is the exam key and whose clicks go to
     * onClick; it starts unselected and addExamView may restyle it.
     */
    private TextView getTextView(String text, int id) {
        TextView textView = new TextView(mActivity);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setPadding(Utils.dpToPx(15),
                Utils.dpToPx(15), Utils.dpToPx(15), Utils.dpToPx(15));
        textView.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
        textView.setText(text);
        textView.setId(id);
        textView.setOnClickListener(this);
        updateView(textView, false);
        return textView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (launchFrom != null && launchFrom.equals("signup")) {
            FireBase.setCurrentScreen(mActivity, "exam_interest_signup");
        }
        // While the presenter reports it is still subscribed, a list request is in flight, so the
        // progress dialog is shown again; otherwise the update helper resumes.
        if (examInterestedPresenter != null && !examInterestedPresenter.isUnSubscribe()) {
            startProgress();
        } else if (userUpdateHelper != null) {
            userUpdateHelper.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is dismissed when the fragment leaves the foreground; onResume shows it again
        // if the request is still pending.
        stopProgress();
        if (userUpdateHelper != null) {
            userUpdateHelper.onPause();
        }
    }


    @Override
    public void onDestroyView() {
        callUnsubcribe();
        super.onDestroyView();
    }

    /**
     * Tears down only the component of the last request kind: the presenter for 1, and the update
     * helper for any other value, including 0 before any request.
     */
    public void callUnsubcribe() {
        if (REQUEST_TYPE == 1) {
            if (examInterestedPresenter != null)
                examInterestedPresenter.unsubscribe();
        } else {
            if (userUpdateHelper != null)
                userUpdateHelper.onDestroy();
        }
    }

    /**
     * With a loaded list the activity just closes; with none it returns RESULT_OK with is_empty
     * true and the original position so the caller knows nothing was shown.
     */
    @Override
    public void onBackPressed() {
        if (totalExamList != null && !totalExamList.isEmpty()) {
            mActivity.finish();
        } else {
            Intent data = new Intent();
            data.putExtra("is_empty", true);
            data.putExtra("position", mPosition);
            mActivity.setResult(Activity.RESULT_OK, data);
            mActivity.finish();
        }
    }
}
