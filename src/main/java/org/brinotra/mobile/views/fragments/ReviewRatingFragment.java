/*
 * Runs the first step of a college review form. The user picks a UG or PG level, a course and a
 * graduation year, and gives an overall star rating plus eight category ratings. When the activity
 * is created, state is taken first from the saved bundle, then from a JSON draft kept in
 * preferences, and then the domain, nid and college name are taken from the fragment arguments;
 * the result is pushed into the views. Course lists are fetched per level through a presenter
 * handed in by setData, and the parsed response arrives in submitReview. Next validates the form
 * and hands it to the activity as JSON, and back merges the form into the stored draft and closes
 * the activity.
 */
package org.brinotra.mobile.views.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.JsonWriter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.marvinlabs.widget.floatinglabel.itempicker.FloatingLabelItemPicker;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Calendar;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CollegeReviewDataParser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.AlertDataModel;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.presenters.ReviewCoursePresenter;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.CollegeReviewActivity;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for every rating bar, the Next button, both level radios and both
 * pickers, and receives the host activity's FragmentListener callbacks (back press, presenter,
 * errors, course response).
 */
public class ReviewRatingFragment extends Fragment implements RatingBar.OnRatingBarChangeListener, View.OnClickListener, CollegeReviewActivity.FragmentListener, FloatingLabelItemPicker.OnWidgetEventListener {
    private static final String LOG_TAG = "ReviewRatingFragment";
    private TextView txtInfra, txtPlacement, txtRatingInfra, txtRatingValue, txtRatingPlacement, txtRatingOverall, txtExposure, txtRatingExposure, txtFaculty, txtRatingFaculty, txtColgLife, txtRatingColgLife, txtHostel, txtRatingHostel, txtStudentCrowd, txtRatingCrowd, txtAffordability, txtRatingAffordability;
    /**
     * Ratings read from the draft, used only to seed the bars. Only overallRating is kept current
     * afterwards, by onRatingChanged; category ratings are read straight from the bars when the
     * JSON is built.
     */
    private float valueInfra, valuePlacement, valueExposure, valueFac, valueColgLife, valueHostel, valueCrowd, valueAfford, overallRating;
    private RatingBar ratingInfra, ratingPlacement, ratingOverall, ratingExposure, ratingFaculty, ratingColgLife, ratingHostel, ratingStudentCrowd, ratingAffordability;
    private CollegeReviewActivity activity;
    private AppDBAdapter dbAdapter;
    private Button btnNext;
    private CustomProgressDialog progressDialog;
    /**
     * Comes from the draft or the arguments (0 when the argument is missing). It is sent both in
     * the course request and in the form JSON.
     */
    private int domain;
    /**
     * True only when no draft existed at creation, so the back-press toast about saving a draft
     * appears only when a new draft is created.
     */
    private boolean showToast;
    /**
     * Fragment arguments, kept so validateForm can forward their isPushedData flag.
     */
    private Bundle bundle;
    private User user;
    private PreferenceUtils preferenceUtils;
    /**
     * Each starts as an empty string in onCreate. courseLevel is only ever empty, LEVEL_UG or
     * LEVEL_PG, so the many courseLevel.equals calls always have a non-null receiver.
     */
    private String selectedYear, selectedExam, courseLevel, collegeNid, colgName;
    /**
     * Course names for each level, filled from the server by submitReview; an empty list means
     * that level has not been fetched yet. yearList holds the graduation years offered by the year
     * dialog.
     */
    private ArrayList<String> ugCourseList, pgCourseList, yearList;

    /**
     * Level codes sent as course_level and compared against courseLevel; the level checks treat
     * any other value as "no level chosen".
     */
    private static final String LEVEL_PG = "1051";
    private static final String LEVEL_UG = "1050";
    /**
     * setViews assigns these as view ids to the eight category bars so onRatingChanged can switch
     * on getId(). The overall bar keeps its layout id and is handled by the default branch.
     */
    private static final int ID_INFRA = 1, ID_PLACEMENT = 2, ID_EXPOSURE = 3, ID_FACULTY = 4, ID_COLG_LIFE = 5, ID_HOSTEL = 6, ID_STUDENT_CROWD = 7, ID_AFFORD = 8;
    private CFloatingLabelItemPicker coursePicker, yearPicker;
    private ReviewCoursePresenter coursePresenter;
    private RadioButton radioPg, radioUg;
    /**
     * The most recently created course or year dialog; onDetach dismisses it if it is still
     * showing.
     */
    private AlertDialog alertDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.printLog(LOG_TAG, "on create called rating fragment");
        // Retaining the instance keeps these fields, including the presenter and fetched lists,
        // across configuration changes, so the lists are created here once rather than per view.
        setRetainInstance(true);
        yearList = new ArrayList<>();
        ugCourseList = new ArrayList<>();
        pgCourseList = new ArrayList<>();
        collegeNid = "";
        courseLevel = "";
        selectedExam = "";
        selectedYear = "";
        colgName = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Utils.printLog(LOG_TAG, "on create view called");
        return inflater.inflate(R.layout.fragment_review_rating, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Utils.printLog(LOG_TAG, "on view created called");

        // Each category has a label TextView, a TextView for the verbal rating, and a RatingBar;
        // the overall rating has the same three.
        radioPg = (RadioButton) view.findViewById(R.id.radioPg);
        radioUg = (RadioButton) view.findViewById(R.id.radioUg);
        txtRatingOverall = (TextView) view.findViewById(R.id.txtRatingOverall);
        txtRatingValue = (TextView) view.findViewById(R.id.ratingValueOverall);
        ratingOverall = (RatingBar) view.findViewById(R.id.ratingOverall);
        txtInfra = (TextView) view.findViewById(R.id.txtRatingInfra);
        txtRatingInfra = (TextView) view.findViewById(R.id.txtRatingValueInfra);
        ratingInfra = (RatingBar) view.findViewById(R.id.ratingInfra);
        txtPlacement = (TextView) view.findViewById(R.id.txtRatingPlacement);
        txtRatingPlacement = (TextView) view.findViewById(R.id.txtRatingValuePlacement);
        ratingPlacement = (RatingBar) view.findViewById(R.id.ratingPlacement);
        txtExposure = (TextView) view.findViewById(R.id.txtRatingExposure);
        txtRatingExposure = (TextView) view.findViewById(R.id.txtRatingValueExposure);
        ratingExposure = (RatingBar) view.findViewById(R.id.ratingExposure);
        txtFaculty = (TextView) view.findViewById(R.id.txtRatingFaculty);
        txtRatingFaculty = (TextView) view.findViewById(R.id.txtRatingValueFaculty);
        ratingFaculty = (RatingBar) view.findViewById(R.id.ratingFaculty);
        txtColgLife = (TextView) view.findViewById(R.id.txtRatingColgLife);
        txtRatingColgLife = (TextView) view.findViewById(R.id.txtRatingValueColgLife);
        ratingColgLife = (RatingBar) view.findViewById(R.id.ratingColgLife);
        txtHostel = (TextView) view.findViewById(R.id.txtRatingHostel);
        txtRatingHostel = (TextView) view.findViewById(R.id.txtRatingValueHostel);
        ratingHostel = (RatingBar) view.findViewById(R.id.ratingHostel);
        txtStudentCrowd = (TextView) view.findViewById(R.id.txtRatingStudent);
        txtRatingCrowd = (TextView) view.findViewById(R.id.txtRatingValueStudent);
        ratingStudentCrowd = (RatingBar) view.findViewById(R.id.ratingStudent);
        txtAffordability = (TextView) view.findViewById(R.id.txtRatingAffordability);
        txtRatingAffordability = (TextView) view.findViewById(R.id.txtRatingValueAffordability);
        ratingAffordability = (RatingBar) view.findViewById(R.id.ratingAffordability);
        coursePicker = (CFloatingLabelItemPicker) view.findViewById(R.id.coursePicker);
        yearPicker = (CFloatingLabelItemPicker) view.findViewById(R.id.yearPicker);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the progress dialog again after a resume when a presenter is set, it does not
        // report being unsubscribed, and at least one of the two course lists is still empty.
        // progressDialog already exists by now because onActivityCreated runs before onResume.
        if (coursePresenter != null && !coursePresenter.isUnSubscribe() && (ugCourseList.size() <= 0 || pgCourseList.size() <= 0))
            startProgressBar("");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a CollegeReviewActivity; any other host makes this cast throw
        // ClassCastException.
        activity = (CollegeReviewActivity) getActivity();

        // Saved state is applied first. The draft values below overwrite level, nid and course
        // name where the draft has them, and the arguments then overwrite nid. The course lists
        // come back only from here.
        if (savedInstanceState != null) {
            if (StringUtils.isTextValid(savedInstanceState.getString("LEVEL"))) {
                courseLevel = savedInstanceState.getString("LEVEL");
            }
            if (StringUtils.isTextValid(savedInstanceState.getString("NID"))) {
                collegeNid = savedInstanceState.getString("NID");
            }
            if (StringUtils.isTextValid(savedInstanceState.getString("COURSE_NAME"))) {
                selectedExam = savedInstanceState.getString("COURSE_NAME");
            }

            if (savedInstanceState.getStringArrayList("UG_COURSE") != null)
                ugCourseList = savedInstanceState.getStringArrayList("UG_COURSE");
            if (savedInstanceState.getStringArrayList("PG_COURSE") != null)
                pgCourseList = savedInstanceState.getStringArrayList("PG_COURSE");
        }
        // The Next button belongs to the activity's layout, not to this fragment's view.
        btnNext = (Button) activity.findViewById(R.id.btnBottom);
        dbAdapter = AppDBAdapter.getInstance(activity);
        user = dbAdapter.getUser();
        GTMUtils.gtmScreenTypeEvent(activity,
                "Write a review - Form 1", "", "", "", "");

        preferenceUtils = PreferenceUtils.getInstance(activity);
        // The draft uses the same keys that createJsonObject writes, so a draft saved on back
        // press restores every field it covers.
        final String draft = preferenceUtils.getReviewDraft();
        Utils.printLog(LOG_TAG, "draft String=" + draft);
        Utils.printLog(LOG_TAG, "is valid=" + StringUtils.isTextValid(draft));
        if (StringUtils.isTextValid(draft)) {
            showToast = false;
            // Keys missing from the draft leave fields at their defaults (0 for ratings, empty
            // strings). Malformed JSON fails in the constructor, so then nothing from the draft is
            // applied.
            try {
                JSONObject object = new JSONObject(draft);
                if (object.has("rating_infra")) {
                    valueInfra = (float) object.getDouble("rating_infra");
                }
                if (object.has("rating_placement")) {
                    valuePlacement = (float) object.getDouble("rating_placement");
                }
                if (object.has("rating_ind")) {
                    valueExposure = (float) object.getDouble("rating_ind");
                }
                if (object.has("rating_fac")) {
                    valueFac = (float) object.getDouble("rating_fac");
                }
                if (object.has("rating_life")) {
                    valueColgLife = (float) object.getDouble("rating_life");
                }
                if (object.has("rating_hostel")) {
                    valueHostel = (float) object.getDouble("rating_hostel");
                }
                if (object.has("rating_crowd")) {
                    valueCrowd = (float) object.getDouble("rating_crowd");
                }
                if (object.has("rating_afford")) {
                    valueAfford = (float) object.getDouble("rating_afford");
                }
                if (object.has("overall_rating")) {
                    overallRating = (float) object.getDouble("overall_rating");
                }
                if (object.has("course_name")) {
                    selectedExam = object.getString("course_name");
                }
                if (object.has("graduation_year")) {
                    selectedYear = object.getString("graduation_year");
                }
                if (object.has("course_level")) {
                    Utils.printLog(LOG_TAG, "course level=" + object.getString("course_level"));
                    courseLevel = object.getString("course_level");
                }
                if (object.has("college_nid")) {
                    collegeNid = object.getString("college_nid");
                }
                if (object.has("domain")) {
                    domain = object.getInt("domain");
                }
                if (object.has("colg_name")) {
                    colgName = object.getString("colg_name");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            showToast = true;
        }

        bundle = getArguments();

        initialiseYearList();

        // Arguments win over the draft for domain, nid and college name. A missing key yields 0
        // for domain and null for the strings.
        if (bundle != null) {
            domain = bundle.getInt("domain");
            collegeNid = bundle.getString("nid");
            colgName = bundle.getString("colg_name");
        }
        Utils.printLog(LOG_TAG, "Domain : " + domain);
        Utils.printLog(LOG_TAG, "Nid " + collegeNid);

        // Empty values leave the pickers showing only their labels.
        if (StringUtils.isTextValid(selectedExam)) {
            coursePicker.setText(selectedExam);
        }
        if (StringUtils.isTextValid(selectedYear)) {
            yearPicker.setText(selectedYear);
        }

        // setId runs before setRating and the listener is attached first, so any change callback
        // fired by setRating is routed to the right text view.
        setViews(txtInfra, txtRatingInfra, ratingInfra, ID_INFRA, valueInfra);
        setViews(txtPlacement, txtRatingPlacement, ratingPlacement, ID_PLACEMENT, valuePlacement);
        setViews(txtExposure, txtRatingExposure, ratingExposure, ID_EXPOSURE, valueExposure);
        setViews(txtFaculty, txtRatingFaculty, ratingFaculty, ID_FACULTY, valueFac);
        setViews(txtColgLife, txtRatingColgLife, ratingColgLife, ID_COLG_LIFE, valueColgLife);
        setViews(txtHostel, txtRatingHostel, ratingHostel, ID_HOSTEL, valueHostel);
        setViews(txtStudentCrowd, txtRatingCrowd, ratingStudentCrowd, ID_STUDENT_CROWD, valueCrowd);
        setViews(txtAffordability, txtRatingAffordability, ratingAffordability, ID_AFFORD, valueAfford);

        // The overall bar goes through the default branch of onRatingChanged, which also keeps
        // overallRating current.
        ratingOverall.setOnRatingBarChangeListener(this);

        txtRatingOverall.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        ratingOverall.setNumStars(5);
        ratingOverall.setStepSize(0.5F);
        // The bar is configured as five half-star steps before the restored rating is applied, so
        // the value lands on that scale.
        ratingOverall.setRating(overallRating);

        txtRatingValue.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        btnNext.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        radioUg.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        radioPg.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        coursePicker.setLabelTypeface(TypefaceUtils.getRobotoRegular(activity));
        yearPicker.setLabelTypeface(TypefaceUtils.getRobotoRegular(activity));
        coursePicker.getInputWidget().setTypeface(TypefaceUtils.getRobotoMedium(activity));
        yearPicker.getInputWidget().setTypeface(TypefaceUtils.getRobotoMedium(activity));

        btnNext.setOnClickListener(this);
        radioPg.setOnClickListener(this);
        radioUg.setOnClickListener(this);

        coursePicker.setWidgetListener(this);
        yearPicker.setWidgetListener(this);

        progressDialog = new CustomProgressDialog(activity);
        progressDialog.setCancelable(false);

        // With no level known, the course picker stays disabled. It is re-enabled once a level
        // is chosen.
        if (!StringUtils.isTextValid(courseLevel)) {
            coursePicker.setClickable(false);
            coursePicker.setEnabled(false);
            coursePicker.setActivated(false);
        }
        // The radio check states are applied 400 ms later through a Handler on the main thread,
        // while the bolder typeface is applied at once.
        if (courseLevel.equals(LEVEL_PG)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    radioUg.setChecked(false);
                    radioPg.setChecked(true);
                }
            }, 400);
            radioPg.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        } else if (courseLevel.equals(LEVEL_UG)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    radioPg.setChecked(false);
                    radioUg.setChecked(true);
                }
            }, 400);
            radioUg.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        } else {
            radioPg.setChecked(false);
            radioUg.setChecked(false);
        }

        // If the restored course name is not in the current level's list, the picker text is
        // cleared. Example: a draft course "X" with both lists still empty fails contains(), so
        // the text is cleared; selectedExam keeps "X", but validateForm checks the picker text, so
        // the user must pick a course again.
        checkSameCourseCategory(selectedExam);
    }

    /**
     * Shows the dialog only if it has a window, is not already showing and the activity is not
     * finishing. The message is set even when the dialog is not shown.
     */
    public void startProgressBar(String message) {
        progressDialog.setMessage(message);
        if (progressDialog != null && progressDialog.getWindow() != null && !progressDialog.isShowing() && !activity.isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Dismisses only a dialog that is showing, so it is harmless to call when nothing is on
     * screen.
     */
    public void stopProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Gives each category bar five stars in half-star steps, so ratings are 0, 0.5, … 5. The id
     * and listener are set before the rating so the first value is handled as that category.
     */
    private void setViews(TextView txt, TextView txtRatingValue, final RatingBar rating, int id, float ratingValue) {
        txt.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        txtRatingValue.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        rating.setStepSize(0.5F);
        rating.setNumStars(5);
        rating.setOnRatingBarChangeListener(this);
        rating.setId(id);
        rating.setRating(ratingValue);
    }

    /**
     * With current year Y, the loop adds "1970" through Y+6 as strings, which is Y+7-1970 entries
     * in ascending order. Entries are appended, not replacing any already there.
     */
    private void initialiseYearList() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int numYears = year + 7;
        for (int i = 1970; i < numYears; i++) {
            yearList.add(i + "");
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Category bars only refresh their verbal text. The default branch, reached by the overall
        // bar, also stores the value, because validateForm and createJsonObject read overallRating
        // from the field.
        switch (ratingBar.getId()) {
            case ID_INFRA:
                setRatingText(txtRatingInfra, rating);
                break;

            case ID_PLACEMENT:
                setRatingText(txtRatingPlacement, rating);
                break;

            case ID_EXPOSURE:
                setRatingText(txtRatingExposure, rating);
                break;

            case ID_FACULTY:
                setRatingText(txtRatingFaculty, rating);
                break;

            case ID_COLG_LIFE:
                setRatingText(txtRatingColgLife, rating);
                break;

            case ID_HOSTEL:
                setRatingText(txtRatingHostel, rating);
                break;

            case ID_STUDENT_CROWD:
                setRatingText(txtRatingCrowd, rating);
                break;

            case ID_AFFORD:
                setRatingText(txtRatingAffordability, rating);
                break;
            default:
                setRatingText(txtRatingValue, rating);
                overallRating = rating;
                break;
        }
    }

    /**
     * A rating of 0 sets the text to "poor" but hides it with INVISIBLE, so the layout keeps its
     * space. Each band includes its upper bound: 1.0 is poor, 2.5 is good, 4.0 is very good and
     * 4.5 is excellent.
     */
    private void setRatingText(TextView txt, float rating) {
        if (rating > 0.0) {
            txt.setVisibility(View.VISIBLE);
        } else {
            txt.setVisibility(View.INVISIBLE);
        }
        if (rating <= 1.0)
            txt.setText(activity.getString(R.string.rating_poor));
        else if (rating > 1.0 && rating <= 2.0)
            txt.setText(activity.getString(R.string.rating_avg));
        else if (rating > 2.0 && rating <= 3.0)
            txt.setText(activity.getString(R.string.rating_good));
        else if (rating > 3.0 && rating <= 4.0)
            txt.setText(activity.getString(R.string.rating_ver_good));
        else
            txt.setText(activity.getString(R.string.rating_excellent));
    }

    @Override
    public void onClick(View view) {
        // A JSONException from building the form JSON is only logged, so Next then does nothing
        // visible.
        switch (view.getId()) {
            case R.id.btnBottom:
                try {
                    validateForm();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // UG is refused when there is no user, the user already has a UG review, the stored
            // review count is 2 or more, or UG is marked reviewed in preferences. A refusal clears
            // the course text and unchecks UG but leaves courseLevel unchanged.
            case R.id.radioUg:
                if (user == null) {
                    Utils.printLog("User Null : ","User Null");
                    radioUg.setChecked(false);
                    radioPg.setChecked(false);
                } else if (user.getReview_count_ug() > 0 || preferenceUtils.getReviewCount() >= 2 || preferenceUtils.getIsLevelReviewed(LEVEL_UG)) {
                    setDefaultCourseValue();
                    activity.setToastMethod(activity.getString(R.string.review_error));
                    radioUg.setChecked(false);
                } else {
                    // Accepting UG enables the course picker. The current course text is kept only
                    // if it appears in the fetched UG list; with no list yet it is cleared.
                    courseLevel = LEVEL_UG;
                    coursePicker.setClickable(true);
                    coursePicker.setEnabled(true);
                    coursePicker.setActivated(true);
                    radioPg.setTypeface(TypefaceUtils.getRobotoRegular(activity));
                    radioUg.setTypeface(TypefaceUtils.getRobotoMedium(activity));
                    if (ugCourseList.size() <= 0) {
                        setDefaultCourseValue();
                    } else {
                        checkSameCourseCategory(coursePicker.getText());
                    }
                }
                break;

            // Same rules as the UG branch, using the user's PG review count and the PG reviewed
            // flag.
            case R.id.radioPg:
                if (user == null) {
                    Utils.printLog("User Null : ", "User Null");
                    radioUg.setChecked(false);
                    radioPg.setChecked(false);
                } else if (user.getReview_count_pg() > 0 || preferenceUtils.getReviewCount() >= 2 || preferenceUtils.getIsLevelReviewed(LEVEL_PG)) {
                    setDefaultCourseValue();
                    activity.setToastMethod(activity.getString(R.string.review_error));
                    radioPg.setChecked(false);
                } else {
                    courseLevel = LEVEL_PG;
                    coursePicker.setClickable(true);
                    coursePicker.setEnabled(true);
                    coursePicker.setActivated(true);
                    radioPg.setTypeface(TypefaceUtils.getRobotoMedium(activity));
                    radioUg.setTypeface(TypefaceUtils.getRobotoRegular(activity));
                    if (pgCourseList.size() <= 0) {
                        setDefaultCourseValue();
                    } else {
                        checkSameCourseCategory(coursePicker.getText());
                    }
                }
                break;
        }
    }

    /**
     * Builds the course request body, with domain sent as a string and a fixed "android" os value.
     * A null collegeNid is written as the text "null" through the concatenation. On IOException an
     * empty string is returned.
     */
    private String createJson() {
        String json = "";

        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("domain").value(domain + "");
            jsonWriter.name("college_nid").value(collegeNid + "");
            jsonWriter.name("course_level").value(courseLevel);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
            json = stringWriter.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Utils.printLog("ReviewRatingFragment", "json=" + json);
        return json;
    }

    /**
     * coursePresenter must have been set through setData first. Offline, no request is made and
     * only a toast is shown.
     */
    private void fetchCourses() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            coursePresenter.getCourses(createJson());
        } else {
            activity.setToastMethod(activity.getResources().getString(R.string.generalError1));
        }
    }

    /**
     * Checks run in order and only the first failure is reported. Category ratings are optional;
     * only the overall rating must be above 0.
     */
    private void validateForm() throws JSONException {
        Utils.printLog("ReviewRatingFragment", "course level=" + courseLevel + " ugchecked=" + radioUg.isChecked() + "  pg is checkd=" + radioPg.isChecked());
        Utils.printLog("ReviewRatingFragment", "course level=" + courseLevel + " ugselected=" + radioUg.isSelected() + "  pg is selected=" + radioPg.isSelected());
        if (!StringUtils.isTextValid(courseLevel)) {
            activity.setToastMethod("Please Select Level.");
        } else if (courseLevel.equals(LEVEL_UG) && !radioUg.isChecked() || courseLevel.equals(LEVEL_PG) && !radioPg.isChecked()) {
            activity.setToastMethod("Please Select Level.");
        } else if (!StringUtils.isTextValid(coursePicker.getText())) {
            activity.setToastMethod("Please Enter Course Name");
        } else if (!StringUtils.isTextValid(yearPicker.getText())) {
            activity.setToastMethod("Please Select your Year of Graduation");
        } else if (overallRating <= 0) {
            activity.setToastMethod("Overall rating is mandatory");
        } else {
            // On success the form goes to the activity as a JSON string under "data", with the
            // arguments' isPushedData flag copied along when arguments exist.
            Bundle bundle = new Bundle();
            JSONObject object = createJsonObject(new JSONObject());
            bundle.putString("data", object.toString());
            if (this.bundle != null)
                bundle.putBoolean("isPushedData", this.bundle.getBoolean("isPushedData", false));
            GTMUtils.gtmButtonClickEvent(activity,
                    "Write a review form", "button_click", "Next");
            activity.showDescriptionFragment(bundle);
        }
    }

    /**
     * Writes into the given object, so existing keys are overwritten and any others are kept;
     * onBackpressed relies on this to merge into the stored draft. The overall rating comes from
     * the field, and the categories come from the bars' current values.
     */
    private JSONObject createJsonObject(JSONObject object) throws JSONException {
        object.put("domain", domain);
        object.put("course_level", courseLevel);
        object.put("colg_name", colgName);
        object.put("college_nid", collegeNid);
        object.put("domain", domain);
        object.put("course_name", selectedExam);
        object.put("graduation_year", selectedYear);
        object.put("overall_rating", overallRating);
        object.put("rating_infra", ratingInfra.getRating());
        object.put("rating_placement", ratingPlacement.getRating());
        object.put("rating_ind", ratingExposure.getRating());
        object.put("rating_fac", ratingFaculty.getRating());
        object.put("rating_life", ratingColgLife.getRating());
        object.put("rating_hostel", ratingHostel.getRating());
        object.put("rating_crowd", ratingStudentCrowd.getRating());
        object.put("rating_afford", ratingAffordability.getRating());
        return object;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first makes the menu hold only the items from R.menu.main, whatever was added
        // before.
        menu.clear();
        inflater.inflate(R.menu.main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Called by the host activity on back. The form is merged into any existing draft, saved and
     * the activity finished. If the stored draft is not valid JSON, the exception is logged and
     * the activity is not finished.
     */
    @Override
    public void onBackpressed() {
        String draft = preferenceUtils.getReviewDraft();
        JSONObject object;
        try {
            if (StringUtils.isTextValid(draft)) {
                object = new JSONObject(draft);
            } else {
                object = new JSONObject();
            }
            object = createJsonObject(object);
            preferenceUtils.saveReviewAsDraft(object);
            if (showToast) {
                activity.showToast("A draft of your review has been saved on this device.");
            }
            activity.finish();
        } catch (JSONException e) {
            Utils.printLog(LOG_TAG, "exception while saving=" + e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void setData(ReviewCoursePresenter presenter) {
        // The presenter is used by fetchCourses to request courses and by onResume to decide
        // whether to show progress again.
        coursePresenter = presenter;
    }

    @Override
    public void onError(Throwable e, String s) {
        // Utils.onViewError turns the failure into a message tagged with this screen's name, shown
        // as a toast.
        final String msg = Utils.onViewError(activity, e, "Write a review - Form 1", s);
        activity.setToastMethod(msg);
    }

    /**
     * The response is parsed on the calling thread, and the view updates are posted to the UI
     * thread. Any status other than 5 leaves the lists and views untouched.
     */
    @Override
    public void submitReview(Reader reader) {
        final CollegeReviewDataParser dataParser = new CollegeReviewDataParser();
        final int status = dataParser.parseCourseResponse(activity, reader);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // status 5: the course list was parsed
                if (status == 5) {
                    // The parsed list goes to UG only for the UG level; any other level stores it
                    // as the PG list.
                    if (courseLevel.equals(LEVEL_UG)) {
                        ugCourseList = dataParser.getCourseList();
                    } else {
                        pgCourseList = dataParser.getCourseList();
                    }
                    coursePicker.setClickable(true);
                    coursePicker.setEnabled(true);
                    coursePicker.setActivated(true);
                    // The picker text is cleared before the new list is offered, so a course from
                    // another level is not kept. An empty list gives a toast instead of an empty
                    // dialog.
                    setDefaultCourseValue();
                    if ((courseLevel.equals(LEVEL_UG) && ugCourseList.size() <= 0) || (courseLevel.equals(LEVEL_PG) && pgCourseList.size() <= 0)) {
                        activity.setToastMethod("No course matched for this level.");
                    } else {
                        showCourseDialog();
                    }
                }
            }
        });
    }

    /**
     * Fills the shared AlertDataModel instance with a one-button error message and shows it under
     * a fixed fragment tag.
     */
    private void showErrorDialog() {
        AlertDataModel dataMode = AlertDataModel.getInstance();
        dataMode.setTitle("Error");
        dataMode.setMessage(activity.getString(R.string.error_msg));
        dataMode.setPositiveBtnText("CLOSE");
        dataMode.setTitleBgColor(ContextCompat.getColor(activity, R.color.color_blue_2));
        dataMode.setNegativeBtnVisibility(false);
        dataMode.setOnTouchCancel(false);
        Utils.showErrorDialog(activity.getSupportFragmentManager(), "review_rat_frag_err_dialog", dataMode);
    }

    /**
     * Only level, nid, course name and both course lists go into the bundle; the selected year and
     * the ratings are not saved here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("LEVEL", courseLevel);
        outState.putString("NID", collegeNid);
        outState.putString("COURSE_NAME", selectedExam);
        outState.putStringArrayList("UG_COURSE", ugCourseList);
        outState.putStringArrayList("PG_COURSE", pgCourseList);
    }

    /**
     * Choosing an item updates both the picker text and selectedExam, the value that goes into the
     * form JSON. The dialog is shown only while the activity is alive and the dialog has a window.
     */
    private void showCourseDialog() {
        final String[] array = getCourseArray();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Select your course")
                .setItems(array, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        coursePicker.setText(array[which]);
                        coursePicker.floatLabel();
                        selectedExam = array[which];
                    }
                });
        alertDialog = builder.create();
        if (alertDialog != null && !alertDialog.isShowing() && activity != null && !activity.isFinishing()
                && alertDialog.getWindow() != null) {
            alertDialog.show();
        }
    }

    /**
     * Any level other than UG returns the PG list.
     */
    private String[] getCourseArray() {
        String[] array;
        if (courseLevel.equals(LEVEL_UG)) {
            array = new String[ugCourseList.size()];
            ugCourseList.toArray(array);
        } else {
            array = new String[pgCourseList.size()];
            pgCourseList.toArray(array);
        }
        return array;
    }

    /**
     * Same pattern as the course dialog, setting selectedYear from the year list.
     */
    private void showYearDialog() {
        final String[] array = new String[yearList.size()];
        yearList.toArray(array);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Select Year")
                .setItems(array, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        yearPicker.setText(array[which]);
                        yearPicker.floatLabel();
                        selectedYear = array[which];
                    }
                });
        alertDialog = builder.create();
        if (activity != null && !activity.isFinishing()
                && alertDialog.getWindow() != null && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utils.printLog(LOG_TAG, "on Destroy Rating fragment");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Utils.printLog(LOG_TAG, "on Detach Rating fragment");
        // Dismisses a dialog still on screen so it does not outlive the fragment's host.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    @Override
    public void onShowItemPickerDialog(FloatingLabelItemPicker widget) {
        // The course picker needs both a level and its matching radio checked. An unfetched list
        // triggers a network fetch, whose response opens the dialog in submitReview; otherwise the
        // dialog opens at once. Any other picker opens the year dialog.
        if (widget.getId() == R.id.coursePicker) {
            if (courseLevel.equals(LEVEL_UG) && radioUg.isChecked()) {
                if (ugCourseList.size() <= 0)
                    fetchCourses();
                else
                    showCourseDialog();
            } else if (courseLevel.equals(LEVEL_PG) && radioPg.isChecked()) {
                if (pgCourseList.size() <= 0)
                    fetchCourses();
                else
                    showCourseDialog();
            } else {
                activity.setToastMethod("Please select Course Level.");
            }
        } else {
            showYearDialog();
        }
    }

    /**
     * Keeps the picker text only when it is in the list for the current level; with no level, or a
     * name not in the list, the text is cleared.
     */
    private void checkSameCourseCategory(String courseTxt) {
        Utils.printLog("ReviewRatingFragment", "course name=" + courseTxt + "   level=" + courseLevel + "   ugcourse=" + ugCourseList);
        if (courseLevel.equals(LEVEL_UG) && ugCourseList.contains(courseTxt)) {
            //Course exists in ug category
        } else if (courseLevel.equals(LEVEL_PG) && pgCourseList.contains(courseTxt)) {
            //Course exits in pg category.
        } else {
            //Course does not exist in this category, so clear it.
            setDefaultCourseValue();
        }
    }

    /**
     * Clears the course text at once and anchors the floating label 500 ms later through a
     * main-thread Handler.
     */
    private void setDefaultCourseValue() {
        coursePicker.setText("");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                coursePicker.anchorLabel();
            }
        }, 500);
    }
}
