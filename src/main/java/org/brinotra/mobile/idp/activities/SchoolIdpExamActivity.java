/*
 * Runs a four-step request chain through SchoolIdpPresenter: makeRequest records the step in
 * REQUEST_TYPE and calls the presenter, and onResponse parses each reply by its request code. Step
 * 1 fills the exam and coaching-mode chips; once at least one exam and one mode are picked, step 2
 * loads online coachings and cities, each picked city reloads classroom coachings as step 3, and
 * submit sends everything as step 4. Picked ids are kept in five string lists that are
 * comma-joined for each request. onResponse posts view changes with runOnUiThread.
 */
package org.brinotra.mobile.idp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.idp.adapters.AutoCompleteCityAdapter;
import org.brinotra.mobile.idp.adapters.AutoCompleteClassroomAdapter;
import org.brinotra.mobile.idp.listeners.CitySearchListener;
import org.brinotra.mobile.idp.listeners.ExamsSearchListener;
import org.brinotra.mobile.idp.model.ClassroomCoaching;
import org.brinotra.mobile.idp.model.CoachingMode;
import org.brinotra.mobile.idp.model.ExamCities;
import org.brinotra.mobile.idp.model.ExamCoaching;
import org.brinotra.mobile.idp.model.SchoolIdpExams;
import org.brinotra.mobile.idp.parser.SaveUserCoachingParser;
import org.brinotra.mobile.idp.parser.SchoolIdpClassroomParser;
import org.brinotra.mobile.idp.parser.SchoolIdpExamCoachingParser;
import org.brinotra.mobile.idp.parser.SchoolIdpExamsParser;
import org.brinotra.mobile.idp.presenter.SchoolIdpImpl;
import org.brinotra.mobile.idp.presenter.SchoolIdpPresenter;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.HomeActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.FlowLayout;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Second school IDP step, after the degrees ("degrees" and "branches" extras, comma-joined ids):
 * the user picks exams and coaching modes, then online coachings, cities and classroom
 * coachings for them. Submit saves everything and opens home.
 */
public class SchoolIdpExamActivity extends BaseActivity implements ResponseListener, View.OnClickListener,
        ExamsSearchListener, CitySearchListener {
    private static final String LOGTAG = "SchoolIdpExamActivity";
    /**
     * Screen name passed to Utils.onViewError with every error.
     */
    private static final String SCREEN_ID = "School Idp Exams";
    /**
     * More exams than this get a "More" chip: 9 exams show 6 chips plus More.
     */
    private static final int MAX_EXAM_CHIPS = 6;
    // 1: exams and modes, 2: online coachings and cities, 3: classroom coachings, 4: save
    private byte REQUEST_TYPE;
    /**
     * Comma-joined ids from the previous step, sent back unchanged in the save request.
     */
    private String degreeIds, branchIds;
    private SchoolIdpPresenter schoolIdpPresenter;
    private CustomProgressDialog mProgressDialog;
    private RelativeLayout errorLayout;
    private AutoCompleteTextView autoCompleteCity, autoCompleteClassroom;
    /**
     * Kept so onApplyExams can dismiss it; null until More is first tapped.
     */
    private SchoolIdpExamsBottomSheet examsBottomSheet;
    /**
     * Replaced when exams load and again by onApplyExams; exam chips read their starting state
     * from these objects.
     */
    private List<SchoolIdpExams> examsList = new ArrayList<>();
    /**
     * Picked ids as strings in tap order; TextUtils.join turns [3, 7] into "3,7". The lists are
     * final and only edited in place, so click listeners that captured them stay valid.
     */
    private final List<String> selectedExamIds = new ArrayList<>(), selectedModeIds = new ArrayList<>(),
            selectedCoachingIds = new ArrayList<>(), selectedCityIds = new ArrayList<>(),
            selectedClassroomIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_idp_exam);
        degreeIds = getIntent().getStringExtra("degrees");
        branchIds = getIntent().getStringExtra("branches");
        autoCompleteCity = findViewById(R.id.autoCompleteCity);
        autoCompleteClassroom = findViewById(R.id.autoCompleteClassroom);
        // Titles are paired with view ids by index, so both arrays must keep the same length and
        // order.
        int[] titleIds = {R.id.tv_title_exams, R.id.tv_title_coaching_mode, R.id.tv_title_coaching,
                R.id.tv_title_city, R.id.tv_title_classroom};
        String[] titles = {"Exams you are preparing for", "Preferred coaching mode", "Online coaching",
                "Cities for classroom coaching", "Classroom coaching"};
        for (int i = 0; i < titleIds.length; i++) {
            TextView title = findViewById(titleIds[i]);
            title.setText(titles[i]);
            title.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        }
        ((TextView) findViewById(R.id.txtSubmit)).setText("Submit");
        findViewById(R.id.rl_next).setOnClickListener(this);
        findViewById(R.id.txtNoData).setVisibility(View.GONE);
        // Later sections stay hidden until their data arrives; onResponse shows each one only when
        // its list is non-empty.
        findViewById(R.id.ll_main_coaching).setVisibility(View.GONE);
        findViewById(R.id.ll_main_city).setVisibility(View.GONE);
        findViewById(R.id.ll_main_classroom).setVisibility(View.GONE);
        // The presenter gets this activity and a TokenService built from the stored tokens.
        schoolIdpPresenter = new SchoolIdpImpl(this, new TokenService(PreferenceUtils.getInstance(this).getTokens()));
        // Starts the chain with step 1, which supplies the exams and modes every later step
        // depends on.
        makeRequest(1);
    }

    private void makeRequest(int requestCode) {
        // Stored before the network check so showError, which reads REQUEST_TYPE, picks the right
        // error style even when offline.
        REQUEST_TYPE = (byte) requestCode;
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showError(getString(R.string.generalError1));
            return;
        }
        // Hides a retry layout left over from an earlier failure; it stays null until the first
        // step-1 error inflates it.
        if (errorLayout != null)
            errorLayout.setVisibility(View.GONE);
        // Joined once for steps 2 and 3; step 1 sends no ids and step 4 builds its own JSON.
        String examIds = TextUtils.join(",", selectedExamIds);
        switch (requestCode) {
            case 1:
                // Each call passes the request code, and the same codes 1 to 4 are the cases
                // onResponse switches on.
                schoolIdpPresenter.getDegreeExams(requestCode);
                break;
            case 2:
                // Sends exam ids and mode ids together, for example "3,7" and "1".
                schoolIdpPresenter.getExamsCoaching(examIds, TextUtils.join(",", selectedModeIds), requestCode);
                break;
            case 3:
                // Sends every picked city, not just the newest, so the classroom list covers all
                // cities chosen so far.
                schoolIdpPresenter.getClassroomCoaching(examIds, TextUtils.join(",", selectedCityIds), requestCode);
                break;
            case 4:
                schoolIdpPresenter.saveUserCoaching(createJson(), requestCode);
                break;
        }
    }

    /**
     * The exam load gets the retry layout; later steps only show the message.
     */
    private void showError(String error) {
        // Steps 2 to 4 only show a toast, leaving the form already on screen untouched.
        if (REQUEST_TYPE != 1) {
            setToastMethod(error);
            return;
        }
        // A ViewStub can be inflated only once, so later errors reuse the layout kept in
        // errorLayout.
        if (errorLayout == null)
            errorLayout = (RelativeLayout) ((ViewStub) findViewById(R.id.stub_error)).inflate();
        errorLayout.setVisibility(View.VISIBLE);
        ((TextView) errorLayout.findViewById(R.id.error_msg)).setText(error);
        // The retry button goes to onClick, which repeats step 1.
        errorLayout.findViewById(R.id.error_button).setOnClickListener(this);
    }

    /**
     * Builds the step-4 body from the previous-step ids, every picked list comma-joined, the
     * premium checkbox and app info; an empty list becomes an empty string.
     */
    private String createJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("degree_ids", degreeIds);
            jsonObject.put("branch_ids", branchIds);
            jsonObject.put("exam_ids", TextUtils.join(",", selectedExamIds));
            jsonObject.put("coaching_mode", TextUtils.join(",", selectedModeIds));
            jsonObject.put("online_coaching_ids", TextUtils.join(",", selectedCoachingIds));
            jsonObject.put("city_ids", TextUtils.join(",", selectedCityIds));
            jsonObject.put("classroom_coaching_ids", TextUtils.join(",", selectedClassroomIds));
            jsonObject.put("premium_interested", ((CheckBox) findViewById(R.id.cb_premium_interested)).isChecked());
            jsonObject.put("app_version", GTMUtils.getVersionName(this));
            jsonObject.put("os_version", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.printLog(LOGTAG, "request: " + jsonObject);
        return jsonObject.toString();
    }

    @Override
    public void onResponse(Reader response, int requestCode) {
        switch (requestCode) {
            case 1:
                final SchoolIdpExamsParser examsParser = new SchoolIdpExamsParser();
                // Views change only when the parser returns 5; any other code leaves the screen as
                // it is.
                if (examsParser.parseData(this, response) == 5) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Replaces the list, so the chips built next take their state from the
                            // server's checked flags.
                            examsList = examsParser.getExams();
                            // An empty exam list shows the no-data text but the mode chips are
                            // still built.
                            findViewById(R.id.txtNoData).setVisibility(examsList.isEmpty() ? View.VISIBLE : View.GONE);
                            showExams();
                            showCoachingModes(examsParser.getCoachingModeList());
                        }
                    });
                }
                break;
            case 2:
                final SchoolIdpExamCoachingParser coachingParser = new SchoolIdpExamCoachingParser();
                if (coachingParser.parseData(this, response) == 5) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // showCoachings clears earlier coaching picks, since the offered
                            // coachings depend on the current exams and modes.
                            showCoachings(coachingParser.getExamCoaching());
                            autoCompleteCity.setAdapter(new AutoCompleteCityAdapter(SchoolIdpExamActivity.this, coachingParser.getExamCities()));
                            // The city section appears only when the reply has cities.
                            findViewById(R.id.ll_main_city).setVisibility(coachingParser.getExamCities().isEmpty() ? View.GONE : View.VISIBLE);
                        }
                    });
                }
                break;
            case 3:
                final SchoolIdpClassroomParser classroomParser = new SchoolIdpClassroomParser();
                if (classroomParser.parseClassroomData(this, response) == 5) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            List<ClassroomCoaching> list = classroomParser.getClassroomCoachingList();
                            autoCompleteClassroom.setAdapter(new AutoCompleteClassroomAdapter(SchoolIdpExamActivity.this, list));
                            findViewById(R.id.ll_main_classroom).setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                        }
                    });
                }
                break;
            case 4:
                SaveUserCoachingParser saveParser = new SaveUserCoachingParser();
                // Needs both a parse code of 5 and the server's saved flag; anything else shows a
                // generic error toast.
                if (saveParser.parseData(this, response) == 5 && saveParser.isDataSaved()) {
                    PreferenceUtils.getInstance(this).saveBoolean(PreferenceUtils.KEY_SCHOOL_IDP_FILLED, true);
                    Intent home = new Intent(this, HomeActivity.class);
                    home.putExtra("key.is_first_launch", true);
                    // NEW_TASK with CLEAR_TASK drops this activity and the rest of the back stack,
                    // so back from home does not return here.
                    home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(home);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setToastMethod(getString(R.string.error_msg));
                        }
                    });
                }
                break;
        }
    }

    /**
     * The first exams become chips; a "More" chip opens the full list in the bottom sheet.
     */
    private void showExams() {
        // newFlowLayout empties the container, so calling this again after onApplyExams redraws
        // the chips instead of adding more.
        FlowLayout flowLayout = newFlowLayout(R.id.ll_exam_container);
        // Only the first MAX_EXAM_CHIPS exams get chips; with 4 exams all 4 show.
        for (int i = 0; i < Math.min(examsList.size(), MAX_EXAM_CHIPS); i++) {
            final SchoolIdpExams exam = examsList.get(i);
            final TextView textView = addChip(flowLayout, exam.getExamName(), exam.isChecked());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // toggle updates the id list and the chip look; its result is copied into the
                    // exam so the list given to the bottom sheet carries the same state.
                    exam.setChecked(toggle(selectedExamIds, String.valueOf(exam.getId()), textView));
                    onSelectionChanged();
                }
            });
        }
        // Strictly more: exactly 6 exams show 6 chips and no More chip.
        if (examsList.size() > MAX_EXAM_CHIPS) {
            addChip(flowLayout, "More", false).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet gets the whole list, including exams past the sixth, and applies
                    // picks back through onApplyExams.
                    examsBottomSheet = new SchoolIdpExamsBottomSheet().newInstance(examsList);
                    examsBottomSheet.show(getSupportFragmentManager(), "exams_bottom_sheet");
                }
            });
        }
    }

    private void showCoachingModes(List<CoachingMode> modes) {
        FlowLayout flowLayout = newFlowLayout(R.id.ll_coaching_mode_container);
        findViewById(R.id.ll_main_coaching_mode).setVisibility(modes.isEmpty() ? View.GONE : View.VISIBLE);
        for (final CoachingMode mode : modes) {
            // Mode chips always start unselected.
            final TextView textView = addChip(flowLayout, mode.getCoachingMode(), false);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap may send step 2 through onSelectionChanged.
                    toggle(selectedModeIds, String.valueOf(mode.getCoachingModeId()), textView);
                    onSelectionChanged();
                }
            });
        }
    }

    private void showCoachings(List<ExamCoaching> coachings) {
        // A fixed FlowLayout from the layout is cleared and reused, unlike exams and modes, which
        // get a new one each time.
        FlowLayout flowLayout = findViewById(R.id.flowlayout_coaching);
        flowLayout.removeAllViews();
        selectedCoachingIds.clear();
        findViewById(R.id.ll_main_coaching).setVisibility(coachings.isEmpty() ? View.GONE : View.VISIBLE);
        for (final ExamCoaching coaching : coachings) {
            final TextView textView = addChip(flowLayout, coaching.getName(), false);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Coaching picks send no request; they are only sent at submit.
                    toggle(selectedCoachingIds, String.valueOf(coaching.getId()), textView);
                }
            });
        }
    }

    /**
     * Coachings and cities depend on both the exams and the coaching modes picked.
     */
    private void onSelectionChanged() {
        // Exams [3] with no mode send nothing; adding mode 1 then sends step 2 with "3" and "1".
        if (!selectedExamIds.isEmpty() && !selectedModeIds.isEmpty())
            makeRequest(2);
    }

    @Override
    public void onApplyExams(List<SchoolIdpExams> examsList) {
        // Each id is removed first and added back only if checked, so unchecking in the sheet
        // drops it and no id is listed twice.
        for (SchoolIdpExams exam : examsList) {
            String id = String.valueOf(exam.getId());
            selectedExamIds.remove(id);
            if (exam.isChecked())
                selectedExamIds.add(id);
        }
        // Dismisses only a sheet that is currently shown.
        if (examsBottomSheet != null && examsBottomSheet.isVisible())
            examsBottomSheet.dismiss();
        this.examsList = examsList;
        // Redraws the chips from the updated list so the first six match the sheet's choices.
        showExams();
        onSelectionChanged();
    }

    @Override
    public void onSelectCity(ExamCities examCities) {
        // Clears the typed text so the field is ready for the next city.
        autoCompleteCity.setText("");
        autoCompleteCity.dismissDropDown();
        addPickedChip(R.id.flowlayout_selectedCity, selectedCityIds, examCities.getId(), examCities.getName());
        // Runs even when the city was already picked and addPickedChip returned early, so
        // classrooms are fetched again for the same cities.
        makeRequest(3);
    }

    @Override
    public void onSelectClassroom(ClassroomCoaching classroomCoaching) {
        autoCompleteClassroom.setText("");
        autoCompleteClassroom.dismissDropDown();
        // No request follows; classroom ids are only sent on submit.
        addPickedChip(R.id.flowlayout_classroom, selectedClassroomIds, classroomCoaching.getId(), classroomCoaching.getName());
    }

    /**
     * A picked city or classroom shows as a selected chip; tapping the chip drops it again.
     */
    private void addPickedChip(int flowLayoutId, final List<String> ids, int id, String name) {
        final String key = String.valueOf(id);
        // A repeated pick adds neither a second id nor a second chip.
        if (ids.contains(key))
            return;
        ids.add(key);
        final FlowLayout flowLayout = findViewById(flowLayoutId);
        addChip(flowLayout, name, true).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ids.remove(key);
                flowLayout.removeView(v);
            }
        });
    }

    /**
     * Replaces the old FlowLayout, so earlier chips and their click listeners go away with it.
     */
    private FlowLayout newFlowLayout(int containerId) {
        LinearLayout container = findViewById(containerId);
        container.removeAllViews();
        FlowLayout flowLayout = new FlowLayout(this);
        container.addView(flowLayout);
        return flowLayout;
    }

    /**
     * Builds a 14sp chip with 15dp padding and 8dp margins, styled by updateView, and returns it
     * so the caller can attach the click listener.
     */
    private TextView addChip(FlowLayout flowLayout, String name, boolean isSelected) {
        TextView textView = new TextView(this);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        textView.setPadding(Utils.dpToPx(15), Utils.dpToPx(15), Utils.dpToPx(15), Utils.dpToPx(15));
        textView.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        textView.setText(name);
        updateView(textView, isSelected);
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(Utils.dpToPx(8), Utils.dpToPx(8), Utils.dpToPx(8), Utils.dpToPx(8));
        flowLayout.addView(textView, params);
        return textView;
    }

    /**
     * Adds the id when it is not picked yet and removes it otherwise; returns whether it is picked.
     */
    private boolean toggle(List<String> ids, String id, TextView textView) {
        // remove(Object) returns true when the id was present: with ids [3], tapping 3 removes it
        // and returns false, while tapping 5 adds it and returns true.
        boolean isSelected = !ids.remove(id);
        if (isSelected)
            ids.add(id);
        updateView(textView, isSelected);
        return isSelected;
    }

    private void updateView(TextView textView, boolean isSelected) {
        // Selected chips get white text on filled blue, unselected ones blue text on transparent;
        // the blue outline is the same in both states.
        textView.setTextColor(ContextCompat.getColor(this, isSelected ? R.color.white_color : R.color.color_blue_16));
        textView.setBackground(new ShapeDrawable().shapeType(0)
                .shapeColor(ContextCompat.getColor(this, isSelected ? R.color.color_blue_16 : R.color.transparent))
                .strokeColor(ContextCompat.getColor(this, R.color.color_blue_16))
                .strokeWidth(Utils.dpToPx(1))
                .cornerRadius(Utils.dpToPx(10))
                .createShape(this));
    }

    @Override
    public void onClick(View v) {
        // Handles only the error layout's retry button and the submit button, the two views
        // registered with this listener.
        switch (v.getId()) {
            case R.id.error_button:
                makeRequest(1);
                break;
            case R.id.rl_next:
                // Only exams are required; modes, coachings, cities and classrooms may be empty on
                // submit.
                if (selectedExamIds.isEmpty())
                    setToastMethod("Please select minimum one exam");
                else
                    makeRequest(4);
                break;
        }
    }

    @Override
    public void onError(Throwable e, Object... object) {
        // Goes through showError, so the current REQUEST_TYPE decides between the retry layout and
        // a toast.
        showError(Utils.onViewError(this, e, SCREEN_ID, object[0] + ""));
    }

    @Override
    public void startProgress() {
        // Created once and reused for every request.
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.getWindow().setGravity(Gravity.CENTER);
        }
        // Skips show() when the dialog is already up or the activity is finishing.
        if (mProgressDialog.getWindow() != null && !mProgressDialog.isShowing() && !isFinishing())
            mProgressDialog.show();
    }

    @Override
    public void stopProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        schoolIdpPresenter.unsubscribe();
        super.onDestroy();
    }
}
