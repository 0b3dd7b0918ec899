/*
 * Edits the user's academic profile: education level, marks with their scoring scale, tenth and
 * twelfth boards, twelfth stream, degree and work experience. onAttach reads the saved level and
 * domain and creates the helpers. onViewCreated binds the widgets and routes every picker tap to
 * onShowItemPickerDialog. onActivityCreated styles the widgets, loads the stored User and fills
 * the form, then setViewOnBasisOfEducationLevel shows the fields for the level and setData fills
 * the rest. Picker dialogs write the identifier fields, which submitClick validates,
 * createUpdateJson serializes and the update helper sends. onUpdateSuccess writes the same values
 * back into the User and the database, then closes the activity.
 */
package org.brinotra.mobile.views.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.gson.stream.JsonWriter;
import com.marvinlabs.widget.floatinglabel.itempicker.FloatingLabelItemPicker;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.CleverTapHelper;
import org.brinotra.mobile.helper.ProfileBadgeHelper;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.ToolHelper;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UserUpdateHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.ProfileEditActivity;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;

/**
 * This class is created for the Academic fragment in the ProfileEditActivity, provides updating functionality for
 * Academic details such as Current education level, Marks in different classes, work experience and degree. User
 * interface is flexible with the selected level.
 */
public class ProfileEditAcademicFragment extends Fragment implements FloatingLabelItemPicker.OnWidgetEventListener,
        UserUpdateHelper.UpdateListener {
    private static final String LOGCAT = ProfileEditAcademicFragment.class.getSimpleName();
    /**
     * These identifiers use -1 to mean nothing is selected yet. The validators reject -1 for the
     * boards, the stream and the degree, and the picker dialogs replace it with the key of the
     * chosen entry.
     */
    private int courseInterestIdentifier = -1;        // Course interest identifier
    private int tenthBoardIdentifier = -1;            // Board identifier for 10th
    private int twelthBoardIdentifier = -1;           // Board identifier for 12th
    private int twelthStreamIdentifier = -1;          // Identifier for the stream selected in 12th
    private int graduationDegreeIdentifier = -1;      // Degree identifier
    /**
     * Starts from the saved preference in onAttach and is replaced by the stored user's level in
     * onActivityCreated, then by the level dialog. It drives which fields are shown, validated,
     * serialized and written back. Comparing it with user.getEducationLevel() tells later code
     * whether the level changed in this session.
     */
    private int levelValue;                // Education level
    /**
     * Read once from preferences, defaulting to 0, and only used as the "domain" value in the
     * update JSON.
     */
    private int domainValue;              // Domain value
    private AppDBAdapter dbAdapter;      // Database adapter class instance
    private User user;                  // User object to hold the user data
    /**
     * Passed to finishViewUser when no user is stored, and sent with the update button click
     * event.
     */
    private String SCREEN_ID = "Edit Academic Personal";// Screen id for tracking events
    private ProfileEditActivity activity;  // Activity instance
    /**
     * Holds only the most recently created picker dialog, so onStop can dismiss whatever is open;
     * each picker click replaces it.
     */
    Dialog dialogGlobal;
    private NestedScrollView mScrollView;
    private UserUpdateHelper userUpdateHelper;
    private CFloatingLabelItemPicker currentEducation;               // User's current education level
    private CFloatingLabelEditText tenthMarks;                       // User's 10th Marks
    private CFloatingLabelItemPicker tenthBoard;
    private CFloatingLabelItemPicker itemPickerTenthScoringType;
    private CFloatingLabelEditText twelthMarks;                      // User's 12th marks
    private CFloatingLabelItemPicker twelthBoard;
    private CFloatingLabelItemPicker twelthStream;
    private CFloatingLabelItemPicker itemPickerTwelthScoringType;
    private CFloatingLabelItemPicker itemPickerGraduationScoringType;
    private CFloatingLabelEditText graduationMarks;                  // User's graduation marks
    private CFloatingLabelItemPicker graduationDegree;               // Graduation degree
    private CFloatingLabelEditText workExperience;                   // User's work experience field
    /**
     * Converts marks between a stored percentage and the chosen scoring scale, supplies scale
     * names for labels and pickers, checks entered marks, and handles the scoring type pickers.
     */
    private ProfileBadgeHelper mpProfileBadgeHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ProfileEditActivity; any other host throws ClassCastException here.
        activity = (ProfileEditActivity) context;
        // Both preference reads default to 0 when the key is missing; onActivityCreated later
        // replaces the level with the stored user's value.
        levelValue = PreferenceUtils.getInstance(activity).getInt("education_level", 0);
        domainValue = PreferenceUtils.getInstance(activity).getInt("domain", 0);
        // The fragment is passed as the listener, so the helper reports back through
        // onUpdateSuccess and onUpdateError.
        userUpdateHelper = new UserUpdateHelper(activity, this);
        mpProfileBadgeHelper = new ProfileBadgeHelper(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_edit_academic, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mScrollView = view.findViewById(R.id.exam_scroll);
        currentEducation = view.findViewById(R.id.current_education);
        // With the fragment as listener, a tap on this picker reaches onShowItemPickerDialog,
        // which dispatches on the view id.
        currentEducation.setWidgetListener(this);

        tenthMarks = view.findViewById(R.id.tenth_marks);
        tenthBoard = view.findViewById(R.id.tenth_board);
        tenthBoard.setWidgetListener(this);

        twelthMarks = view.findViewById(R.id.twelth_marks);
        twelthBoard = view.findViewById(R.id.twelth_board);
        twelthBoard.setWidgetListener(this);
        twelthStream = view.findViewById(R.id.twelth_stream);
        twelthStream.setWidgetListener(this);


        graduationDegree = view.findViewById(R.id.graduation_degree);
        graduationDegree.setWidgetListener(this);
        graduationMarks = view.findViewById(R.id.graduation_marks);
        workExperience = view.findViewById(R.id.work_exp);

        // These ids must match the cases in onShowItemPickerDialog, or a tap on the picker opens
        // nothing.
        itemPickerTenthScoringType = view.findViewById(R.id.picker_tenth_scroing_type);
        itemPickerTwelthScoringType = view.findViewById(R.id.picker_twelth_scroing_type);
        itemPickerGraduationScoringType = view.findViewById(R.id.picker_graduation_scroing_type);

        itemPickerTenthScoringType.setWidgetListener(this);
        itemPickerTwelthScoringType.setWidgetListener(this);
        itemPickerGraduationScoringType.setWidgetListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run after onViewCreated because it styles the widgets bound there; it also
        // registers the listener on each picker again.
        setProperties();
        dbAdapter = AppDBAdapter.getInstance(activity);
        // The profile comes from the local database, not from the network.
        user = dbAdapter.getUser();
        if (user == null) {
            Utils.printLog("User Null : ", "User Null");
            // Without a stored user the activity closes the screen, and the early return keeps the
            // code below from reading a null user.
            activity.finishViewUser(SCREEN_ID);
            return;
        }
        // The stored user's level replaces the preference value read in onAttach.
        levelValue = user.getEducationLevel();
        // 0 and -1 both mean no level. The label is set only when the mapping gives usable text.
        // Otherwise currentEducation stays empty and submitClick refuses to save.
        if (levelValue != -1 && levelValue != 0 &&
                StringUtils.isTextValid(MappingUtils.getLevelString(levelValue))) {
            currentEducation.setText(MappingUtils.getLevelString(levelValue));
        }

        Utils.printLog(LOGCAT, "scoring type"+mpProfileBadgeHelper.getScoringTye(user.getTenthScoringType()));
        // The scoring type picker is filled from the stored type before the marks, because the
        // marks are shown in that same scale.
        itemPickerTenthScoringType.setText(mpProfileBadgeHelper.getScoringTye(user.getTenthScoringType()));
        // Marks are stored as a percentage string, with -1 meaning unset. They are converted into
        // the user's scoring scale before display, so the user edits them in that scale, and
        // getupToTenthJson converts them back to a percentage.
        if (StringUtils.isTextValid(user.getTenth_percentage()) &&
                Float.valueOf(user.getTenth_percentage()) != -1) {
            float tenthCgpa = mpProfileBadgeHelper.convertPercentIntoCGPA(Float.valueOf(user.getTenth_percentage()),user.getTenthScoringType());
            tenthMarks.setInputWidgetText(tenthCgpa+"");
        }
        // The label names the current scale, so the number in the field can be read in context.
        tenthMarks.setLabelText("Marks(in "+mpProfileBadgeHelper.getScoringTyeForLabel(user.getTenthScoringType())+")");
        // The board name is found by key, then reverse-looked up by name. The stored key is then
        // assigned directly, so the stored key wins even if another entry has the same name apart
        // from case.
        if(user.getTenth_BoardName() != -1) {
            ArrayMap<Integer, String> boardMap = MappingUtils.getBoardsName();
            if(StringUtils.isTextValid(boardMap.get(user.getTenth_BoardName()))) {
                tenthBoard.setText(boardMap.get(user.getTenth_BoardName()));
                setTenthIdentifier(boardMap.get(user.getTenth_BoardName()));
                tenthBoardIdentifier = user.getTenth_BoardName();
            }
        }
        Utils.printLog(LOGCAT, "scoring type 12"+mpProfileBadgeHelper.getScoringTye(user.getTwelthScoringType()));
        itemPickerTwelthScoringType.setText(mpProfileBadgeHelper.getScoringTye(user.getTwelthScoringType()));
        if (StringUtils.isTextValid(user.getTwelth_percentage()) &&
                Float.valueOf(user.getTwelth_percentage()) != -1) {
            float twelthCgpa = mpProfileBadgeHelper.convertPercentIntoCGPA(Float.valueOf(user.getTwelth_percentage()) , user.getTwelthScoringType());
            twelthMarks.setInputWidgetText(twelthCgpa+"");
        }
        twelthMarks.setLabelText("Marks(in "+mpProfileBadgeHelper.getScoringTyeForLabel(user.getTwelthScoringType())+")");
        itemPickerGraduationScoringType.setText(mpProfileBadgeHelper.getScoringTye(user.getGraducationScoringtype()));
        if (StringUtils.isTextValid(user.getGraduation_percenatge()) &&
                Float.valueOf(user.getGraduation_percenatge()) != -1) {
            float graduationCgpa = mpProfileBadgeHelper.convertPercentIntoCGPA(Float.valueOf(user.getGraduation_percenatge())  , user.getGraducationScoringtype());
            graduationMarks.setInputWidgetText(graduationCgpa+"");
        }
        graduationMarks.setLabelText("Marks(in "+mpProfileBadgeHelper.getScoringTyeForLabel(user.getGraducationScoringtype())+")");

        // -1 means no work experience is stored. Values of four or more digits are shown blank
        // because setProperties limits the field to three characters. For example, 12 shows "12"
        // with the cursor after position 2, and 1000 shows an empty field.
        if (user.getWork_experience() != -1) {
            if (String.valueOf(user.getWork_experience()).length() >= 4) {
                workExperience.setInputWidgetText("");
            } else {
                workExperience.setInputWidgetText(String.valueOf(user.getWork_experience()));
                workExperience.getInputWidget().setSelection(String.valueOf(user.getWork_experience()).length());
            }
        }
        // Applies the level's visibility, which also runs setData to fill the twelfth and degree
        // pickers.
        setViewOnBasisOfEducationLevel();
    }

    /**
     * Fills the twelfth scoring type, board and stream and the graduation scoring type and degree
     * from the stored user, and resets their identifiers. It runs on every level change through
     * setViewOnBasisOfEducationLevel, so picking a level again reloads these pickers from stored
     * data. It does nothing when the user or activity is missing.
     */
    private void setData() {
        if (user == null || activity == null) {
            return;
        }
        itemPickerTwelthScoringType.setText(mpProfileBadgeHelper.getScoringTye(user.getTwelthScoringType()));
        // As with the tenth board, the name is found by key, then the stored key is assigned after
        // the reverse lookup so it takes precedence.
        if(user.getTwelth_BoardName() != -1) {
            ArrayMap<Integer, String> boardMap = MappingUtils.getBoardsName();
            if(StringUtils.isTextValid(boardMap.get(user.getTwelth_BoardName()))) {
                twelthBoard.setText(boardMap.get(user.getTwelth_BoardName()));
                setTwelthIdentifier(boardMap.get(user.getTwelth_BoardName()));
                twelthBoardIdentifier = user.getTwelth_BoardName();
            }
        }
        // -1 means no stream. An unknown key leaves the picker and twelthStreamIdentifier
        // unchanged.
        if(user.getTwelth_Stream() != -1) {
            if(StringUtils.isTextValid(MappingUtils.getStream().get(user.getTwelth_Stream()))) {
                twelthStream.setText(MappingUtils.getStream().get(user.getTwelth_Stream()));
                setTwelthStreamIdentifier(MappingUtils.getStream().get(user.getTwelth_Stream()));
                twelthStreamIdentifier = user.getTwelth_Stream();
            }
        }
        itemPickerGraduationScoringType.setText(mpProfileBadgeHelper.getScoringTye(user.getGraducationScoringtype()));
        // setGraduationIdentifier would fall back to the first degree on a name miss, but the
        // stored degree is assigned right after, so the stored value is kept.
        if (user.getDegree() != -1) {
            Utils.printLog(LOGCAT, "degreeee" + user.getDegree());
            if (StringUtils.isTextValid(MappingUtils.getDegreeString(user.getDegree()))) {
                graduationDegree.setText(MappingUtils.getDegreeString(user.getDegree()));
                setGraduationIdentifier(MappingUtils.getDegreeString(user.getDegree()));
                graduationDegreeIdentifier = user.getDegree();
            }
        }
    }

    /**
     * Shows only the fields that belong to the selected education level.
     */
    private void setViewOnBasisOfEducationLevel() {
        // Shows only the fields that submitClick validates for each level. 963 shows everything,
        // 961 everything except work experience, 960 the tenth and twelfth fields, 959 the tenth
        // fields, and 68271 only the tenth board. Any other value leaves the visibility as it was.
        switch (levelValue) {
            case 961:

                itemPickerTenthScoringType.setVisibility(View.VISIBLE);
                tenthMarks.setVisibility(View.VISIBLE);
                tenthBoard.setVisibility(View.VISIBLE);
                itemPickerTwelthScoringType.setVisibility(View.VISIBLE);
                twelthMarks.setVisibility(View.VISIBLE);
                twelthBoard.setVisibility(View.VISIBLE);
                twelthStream.setVisibility(View.VISIBLE);
                graduationDegree.setVisibility(View.VISIBLE);
                itemPickerGraduationScoringType.setVisibility(View.VISIBLE);
                graduationMarks.setVisibility(View.VISIBLE);
                workExperience.setVisibility(View.GONE);
                break;

            case 68271:

                itemPickerTenthScoringType.setVisibility(View.GONE);
                tenthMarks.setVisibility(View.GONE);
                tenthBoard.setVisibility(View.VISIBLE);
                itemPickerTwelthScoringType.setVisibility(View.GONE);
                twelthMarks.setVisibility(View.GONE);
                twelthBoard.setVisibility(View.GONE);
                twelthStream.setVisibility(View.GONE);
                graduationDegree.setVisibility(View.GONE);
                itemPickerGraduationScoringType.setVisibility(View.GONE);
                graduationMarks.setVisibility(View.GONE);
                workExperience.setVisibility(View.GONE);


                break;

            case 960:

                itemPickerTenthScoringType.setVisibility(View.VISIBLE);
                tenthMarks.setVisibility(View.VISIBLE);
                tenthBoard.setVisibility(View.VISIBLE);
                itemPickerTwelthScoringType.setVisibility(View.VISIBLE);
                twelthMarks.setVisibility(View.VISIBLE);
                twelthBoard.setVisibility(View.VISIBLE);
                twelthStream.setVisibility(View.VISIBLE);
                graduationDegree.setVisibility(View.GONE);
                itemPickerGraduationScoringType.setVisibility(View.GONE);
                graduationMarks.setVisibility(View.GONE);
                workExperience.setVisibility(View.GONE);
                break;

            case 959:

                itemPickerTenthScoringType.setVisibility(View.VISIBLE);
                tenthMarks.setVisibility(View.VISIBLE);
                tenthBoard.setVisibility(View.VISIBLE);
                itemPickerTwelthScoringType.setVisibility(View.GONE);
                twelthMarks.setVisibility(View.GONE);
                twelthBoard.setVisibility(View.GONE);
                twelthStream.setVisibility(View.GONE);
                graduationDegree.setVisibility(View.GONE);
                itemPickerGraduationScoringType.setVisibility(View.GONE);
                graduationMarks.setVisibility(View.GONE);
                workExperience.setVisibility(View.GONE);
                break;

            case 963:

                itemPickerTenthScoringType.setVisibility(View.VISIBLE);
                tenthMarks.setVisibility(View.VISIBLE);
                tenthBoard.setVisibility(View.VISIBLE);
                itemPickerTwelthScoringType.setVisibility(View.VISIBLE);
                twelthMarks.setVisibility(View.VISIBLE);
                twelthBoard.setVisibility(View.VISIBLE);
                twelthStream.setVisibility(View.VISIBLE);
                graduationDegree.setVisibility(View.VISIBLE);
                itemPickerGraduationScoringType.setVisibility(View.VISIBLE);
                graduationMarks.setVisibility(View.VISIBLE);
                workExperience.setVisibility(View.VISIBLE);
                break;

        }
        // setData runs after the visibility change so the twelfth and degree pickers are refilled
        // for the new level.
        setData();
        // Scrolling is posted with a 30 ms delay so it runs after the visibility changes have been
        // laid out. fullScroll(FOCUS_UP) then moves the form back to its top.
        tenthMarks.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScrollView.fullScroll(View.FOCUS_UP);
            }
        }, 30);
    }

    /**
     * The only check for level 68271, matching the tenth board being the only field that level
     * shows.
     */
    private boolean isBelowTenthFieldValid() {
        Utils.printLog(LOGCAT, "class 10 or below");
        if (tenthBoardIdentifier == -1) {
            Utils.printLog(LOGCAT, "10th board validation ");
            activity.setToastMethod(activity.getResources().getString(R.string.profileerror15));
            return false;
        }
        return true;
    }

    /**
     * Empty marks are rejected except at level 68271. Non-empty marks must parse as a float and
     * pass the helper's check against the selected scale. A tenth board must also be chosen. For
     * example, "8.5" parses, while "8.5.1" throws NumberFormatException and shows the
     * invalid-marks toast.
     */
    private boolean isTenthFieldValid() {

        Utils.printLog(LOGCAT, "10th value");
        String tenthMarkStr = tenthMarks.getInputWidgetText().toString();
        Utils.printLog(LOGCAT, "tenth marks "+tenthMarkStr);
        if (!StringUtils.isTextValid(tenthMarkStr) && levelValue != 68271) {
            activity.setToastMethod(activity.getResources().getString(R.string.profileerror3));
            Utils.printLog(LOGCAT, "tenth marks if"+tenthMarkStr);
            return false;
        } else if (StringUtils.isTextValid(tenthMarkStr)) {
            try {
                float cgpa = Float.parseFloat(tenthMarks.getInputWidgetText().toString());
                // When the helper rejects the value, this method returns false without raising a
                // toast of its own.
                if (!mpProfileBadgeHelper.ismarksFieldCorrect(cgpa,itemPickerTenthScoringType.getText(),"10th Marks"))
                    return false;
            } catch (NumberFormatException ex) {
                Utils.printLog(LOGCAT, "10th value exception ");
                activity.setToastMethod("Please enter valid 10th Marks");
                return false;
            }
        }
        Utils.printLog(LOGCAT, "tenth marks if"+tenthMarkStr);
        // The board is checked only after the marks pass, so the user sees one problem at a time.
        if (tenthBoardIdentifier == -1) {
            Utils.printLog(LOGCAT, "10th board validation ");
            activity.setToastMethod(activity.getResources().getString(R.string.profileerror15));
            return false;
        }
        Utils.printLog(LOGCAT, "after tenthBoardIdentifier "+tenthMarkStr);
        return true;
    }

    /**
     * Twelfth marks are always required here, unlike tenth marks. They must parse and fit the
     * selected scale, and both a board and a stream must be chosen.
     */
    private boolean istwelthFieldValid() {
        String twelthMarkStr = twelthMarks.getInputWidgetText().toString();
        if (!StringUtils.isTextValid(twelthMarkStr)) {
            activity.setToastMethod(activity.getResources().getString(R.string.profileerror4));
            return false;
        } else if (StringUtils.isTextValid(twelthMarkStr)) {
            try {
                float cgpa = Float.parseFloat(twelthMarks.getInputWidgetText().toString());
                if (!mpProfileBadgeHelper.ismarksFieldCorrect(cgpa,itemPickerTwelthScoringType.getText(),"12th Marks"))
                    return false;
            } catch (NumberFormatException ex) {
                Utils.printLog(LOGCAT, "12th value exception ");
                activity.setToastMethod("Please enter valid 12th Marks");
                return false;
            }
        }

        if (twelthBoardIdentifier == -1) {
            activity.setToastMethod(activity.getResources().getString(R.string.profileerror16));
            return false;
        }
        if (twelthStreamIdentifier == -1) {
            activity.setToastMethod(activity.getResources().getString(R.string.profileerror17));
            return false;
        }
        return true;
    }

    /**
     * Graduation marks are required and checked against their scale, and a degree must be chosen.
     */
    private boolean isGraduationFieldValid() {
        String graduationMarksStr = graduationMarks.getInputWidgetText().toString();
        if (!StringUtils.isTextValid(graduationMarksStr)) {
            activity.setToastMethod(activity.getResources().getString(R.string.profileerror5));
            return false;
        } else if (StringUtils.isTextValid(graduationMarksStr)) {
            try {
                float cgpa = Float.parseFloat(graduationMarks.getInputWidgetText().toString());
                if (!mpProfileBadgeHelper.ismarksFieldCorrect(cgpa,itemPickerGraduationScoringType.getText(),"Graduation Marks"))
                    return false;
            } catch (NumberFormatException ex) {
                Utils.printLog(LOGCAT, "12th value exception ");
                activity.setToastMethod("Please enter valid Graduation Marks");
                return false;
            }
        }
        // graduationDegreeIdentifier is set by setGraduationIdentifier, which falls back to the
        // first degree, so once any degree is picked it is no longer -1.
        if (graduationDegreeIdentifier == -1) {
            activity.setToastMethod(activity.getResources().getString(R.string.profileerror7));
            return false;
        }
        return true;
    }

    /**
     * Saves the form. Order: network, a chosen level, then the level's validators from tenth to
     * graduation, stopping at the first failure so only one toast shows. Then the JSON is built
     * and sent. A level outside the listed values skips validation and is still serialized.
     */
    public void submitClick() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.setToastMethod("Please check your internet connection");
            return;
        }
        // An empty level label means no level was resolved at load or chosen in the dialog.
        if (currentEducation.getText().isEmpty()) {  // check for empty current education field
            activity.setToastMethod("Please select Education Level");
            return;
        }
        // Levels 961 and 963 run the same tenth, twelfth and graduation chain; 963 also requires
        // work experience.
        if (levelValue == 68271) { // 10 or below 10 level
            Utils.printLog(LOGCAT, "68271");
            if (!isBelowTenthFieldValid()) {
                return;
            }
            Utils.printLog(LOGCAT, "isBelowtenth valid"+isTenthFieldValid());
        }
       else if (levelValue == 959) { // 10th level
            Utils.printLog(LOGCAT, "959");
            if (!isTenthFieldValid()) {
                return;
            }
            Utils.printLog(LOGCAT, "istenth valid"+isTenthFieldValid());
        } else if (levelValue == 960) { // 12th level
            if (!isTenthFieldValid()) {
                return;
            }
            if (!istwelthFieldValid())
                return;
        } else if (levelValue == 961) { // graduation level
            if (!isTenthFieldValid()) {
                return;
            }
            if (!istwelthFieldValid())
                return;
            if (!isGraduationFieldValid())
                return;

        } else if (levelValue == 963) {
            if (!isTenthFieldValid()) {
                return;
            }
            if (!istwelthFieldValid())
                return;
            if (!isGraduationFieldValid())
                return;
            // Work experience is required only for level 963, where the field is shown.
            if (!StringUtils.isTextValid(workExperience.getInputWidgetText().toString())) {
                activity.setToastMethod(activity.getResources().getString(R.string.profileerror6));
                return;
            }

            // The parse only checks the format and its result is dropped; createUpdateJson parses
            // the text again.
            try {
                Integer.parseInt(workExperience.getInputWidgetText().toString());
            } catch (NumberFormatException ex) {
                activity.setToastMethod("Please enter valid Work Experience");
                return;
            }
        }
        // createUpdateJson returns null when serialization throws, and then nothing is sent.
        String result = createUpdateJson();
        Utils.printLog(LOGCAT, result + "");
        if (result != null) { // Prepare for info update
            GTMUtils.gtmButtonClickEvent(activity, SCREEN_ID, "update_click", "Academic");
            if (userUpdateHelper != null)
                userUpdateHelper.makeUpdateUserCall(result);
        }
    }

    /**
     * This methods creates the update json object for update user call.
     *
     * @return update json object.
     */
    public String createUpdateJson() {
        // Keys are written in a fixed order, and the level helpers add to each other: twelfth
        // writes tenth first, and graduation writes twelfth first. For level 960 the order is
        // education_interest, course_interest, tenth_scoring_type, tenth_percentage,
        // tenth_board_name, twelth_percentage, twelth_board_name, twelth_stream,
        // twelth_scoring_type, then email through os_version.
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        Utils.printLog(LOGCAT, "create update json");
        try {
            writer.beginObject();

            // Needs the user loaded in onActivityCreated; that method closes the screen before a
            // null user could reach this point.
            writer.name("education_interest").value(user.getEducationInterest());
            writer.name("course_interest").value(courseInterestIdentifier);

            if (levelValue == 68271) {
                Utils.printLog(LOGCAT, "**********68271********");
                // Each level helper writes into the same JsonWriter and returns it; the
                // reassignment keeps the chain uniform.
                writer = getupToBelowTenthJson(writer);
            }
            else if (levelValue == 959) {
                Utils.printLog(LOGCAT, "960");
                writer = getupToTenthJson(writer);
            } else if (levelValue == 960) {
                Utils.printLog(LOGCAT, "960");
                writer = getupToTwelthJson(writer);
            } else if (levelValue == 961) {
                Utils.printLog(LOGCAT, "961");
                writer = getupToGraduationJson(writer);
            } else if (levelValue == 963) {
                Utils.printLog(LOGCAT, "963");
                writer = getupToGraduationJson(writer);
                // Parses the text that submitClick already checked as an integer.
                writer.name("work_experience").value(Integer.parseInt(workExperience.getInputWidgetText().toString()));
            }

            writer.name("email").value(user.getEmail());
            writer.name("phone_number").value(user.getPhone_number());
            writer.name("phone_verified").value(user.getVerifiedStatus(activity));
            writer.name("domain").value(domainValue);
            writer.name("education_level").value(levelValue);
            writer.name("app_version").value(GTMUtils.getVersionName(activity));
            writer.name("os_version").value("android");
            // When the level changed, exam_interested is written as the JSON string "{}", not an
            // object, together with follow_type "education_level".
            if (levelValue != user.getEducationLevel()) {
                writer.name("exam_interested").value("{}");
                writer.name("follow_type").value("education_level");

            }
            writer.endObject();
            // Closing flushes the writer, so the StringWriter holds the complete object before
            // toString.
            writer.close();
            return stringWriter.toString();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Level 68271 sends only the tenth board key; no marks or scoring type are written.
     */
    private JsonWriter getupToBelowTenthJson(JsonWriter writer) throws IOException {
        Utils.printLog(LOGCAT, "class 10 or below json");
        writer.name("tenth_board_name").value(tenthBoardIdentifier);
        return writer;
    }

    /**
     * This method prepares till tenth json which is to be used while passing in various methods in updatejson.
     *
     * @param writer jsonwriter object
     * @return jsonwriter object
     */
    private JsonWriter getupToTenthJson(JsonWriter writer) throws IOException {
        Utils.printLog(LOGCAT, "10 1");
        // The scale is turned back into its number from the picker text, and the entered marks are
        // converted into a percentage. The server therefore always receives a percentage, whatever
        // scale the user typed in.
        int scoringType = mpProfileBadgeHelper.getScoringTye(itemPickerTenthScoringType.getText());
        Utils.printLog(LOGCAT, "10 2");
        float tenthPercentage = mpProfileBadgeHelper.convertCGPAIntoPercent(Float.parseFloat(tenthMarks.getInputWidgetText().toString()), scoringType);

        Utils.printLog(LOGCAT, "10 3");
        writer.name("tenth_scoring_type").value(scoringType);
        Utils.printLog(LOGCAT, "10 4");
        writer.name("tenth_percentage").value(tenthPercentage);
        Utils.printLog(LOGCAT, "10 5");
        writer.name("tenth_board_name").value(tenthBoardIdentifier);
        Utils.printLog(LOGCAT, "10 6");
        return writer;
    }

    /**
     * This method prepares till twelth json which is to be used while passing in various methods in updatejson.
     *
     * @param writer jsonwriter object
     * @return jsonwriter object
     */
    private JsonWriter getupToTwelthJson(JsonWriter writer) throws IOException {
        // Writes the tenth keys first, so a twelfth payload always includes them.
        writer = getupToTenthJson(writer);
        //12th Data
        int scoringType = mpProfileBadgeHelper.getScoringTye(itemPickerTwelthScoringType.getText());
        float twelthPercentage = mpProfileBadgeHelper.convertCGPAIntoPercent(Float.parseFloat(twelthMarks.getInputWidgetText().toString()), scoringType);
        writer.name("twelth_percentage").value(twelthPercentage);
        writer.name("twelth_board_name").value(twelthBoardIdentifier);
        writer.name("twelth_stream").value(twelthStreamIdentifier);
        writer.name("twelth_scoring_type").value(scoringType);
        return writer;
    }

    /**
     * This method prepares till graduation json which is to be used while passing in various methods in updatejson.
     *
     * @param writer jsonwriter object
     * @return jsonwriter object
     */
    private JsonWriter getupToGraduationJson(JsonWriter writer) throws IOException {
        // Writes the tenth and twelfth keys first, so every graduation payload holds all three
        // groups.
        writer = getupToTwelthJson(writer);
        // graduation data

        int scoringType = mpProfileBadgeHelper.getScoringTye(itemPickerGraduationScoringType.getText());
        float graduationPercentage = mpProfileBadgeHelper.convertCGPAIntoPercent(Float.parseFloat(graduationMarks.getInputWidgetText().toString()), scoringType);

        writer.name("graduation_scoring_type").value(scoringType);
        // The key is graduation_marks, yet the value written is the converted percentage.
        writer.name("graduation_marks").value(graduationPercentage);
        writer.name("graduation_degree").value(graduationDegreeIdentifier);
        return writer;
    }

    /**
     * This method is called when any picker from the UI is selected. show dialog according to the picker id.
     *
     * @param picker picker from the UI
     */
    @Override
    public void onShowItemPickerDialog(FloatingLabelItemPicker picker) {
        // Scoring type pickers pass their paired marks field to the helper, and the other pickers
        // open local dialogs. An id with no case does nothing.
        switch (picker.getId()) {

            case R.id.picker_tenth_scroing_type:

                mpProfileBadgeHelper.scoringTypeClick(itemPickerTenthScoringType,tenthMarks);

                break;
            case R.id.picker_twelth_scroing_type:

                mpProfileBadgeHelper.scoringTypeClick(itemPickerTwelthScoringType,twelthMarks);

                break;
            case R.id.picker_graduation_scroing_type:

                mpProfileBadgeHelper.scoringTypeClick(itemPickerGraduationScoringType,graduationMarks);

                break;
            case R.id.current_education:
                educationLevelClick();
                break;
            case R.id.graduation_degree:
                graduationDegreeClick();
                break;
            case R.id.tenth_board:
                tenBoardClick();
                break;
            case R.id.twelth_board:
                twelthBoardClick();
                break;
            case R.id.twelth_stream:
                twelthStreamClick();
                break;
        }
    }

    /**
     * Shows the alert dialog for education class/level.
     */
    private void educationLevelClick() {
        // The label and value arrays are parallel: the label at index i maps to the level value at
        // index i, so both resources must keep the same length and order. A choice changes
        // levelValue and the visible fields only; nothing is saved until submitClick.
        final String[] levelArray = activity.getResources().getStringArray(R.array.eduLevel);
        final int[] levelIntArray = activity.getResources().getIntArray(R.array.levelArray);
        AlertDialog.Builder educationLevelDialog = new AlertDialog.Builder(activity);
        educationLevelDialog.setTitle(R.string.alertleveltitle).
                setItems(levelArray, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        currentEducation.setText(levelArray[item]);
                        levelValue = levelIntArray[item];
                        setViewOnBasisOfEducationLevel();
                    }
                });
        dialogGlobal = educationLevelDialog.create();
        // Shows the dialog only if it has a window, the activity is not finishing and the dialog
        // is not already showing.
        if (dialogGlobal != null && dialogGlobal.getWindow() != null && !activity.isFinishing() && !dialogGlobal.isShowing())
            dialogGlobal.show();
    }

    /**
     * Shows the alert dialog for the tenth board.
     */
    private void tenBoardClick() {
        // Board names are sorted for display, which breaks any link between list position and map
        // key. The tapped name is therefore resolved back to its key by setTenthIdentifier.
        ArrayMap<Integer, String> boardMap = MappingUtils.getBoardsName();
        final String[] array = boardMap.values().toArray(new String[0]);
        Arrays.sort(array);
        AlertDialog.Builder educationLevelDialog = new AlertDialog.Builder(activity);
        educationLevelDialog.setTitle(R.string.select_board).
                setItems(array, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        tenthBoard.setText(array[item]);
                        setTenthIdentifier(array[item]);
                    }
                });
        dialogGlobal = educationLevelDialog.create();
        if (dialogGlobal != null && dialogGlobal.getWindow() != null && !activity.isFinishing() && !dialogGlobal.isShowing())
            dialogGlobal.show();
    }

    /**
     * This method sets the Tenth board identifier according to the name of the board.
     *
     * @param name name-value of the board
     */
    public void setTenthIdentifier(String name) {
        // Scans the map case-insensitively. If several names match, the last one wins. With no
        // match the identifier keeps its previous value, which may still be -1.
        for (Map.Entry<Integer, String> entry : MappingUtils.getBoardsName().entrySet()) {
            if (entry.getValue().equalsIgnoreCase(name)) {
                tenthBoardIdentifier = entry.getKey();
            }
        }
    }

    /**
     * Shows the different degree in alert list dialog to the user.
     */
    private void graduationDegreeClick() {
        // Unlike the board lists, degrees come from a string resource and are shown in resource
        // order.
        final String[] degreeArray = activity.getResources().getStringArray(R.array.degree);
        AlertDialog.Builder educationLevelDialog = new AlertDialog.Builder(activity);
        educationLevelDialog.setTitle(R.string.degreehint).
                setItems(degreeArray, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        graduationDegree.setText(degreeArray[item]);
                        setGraduationIdentifier(degreeArray[item]);
                    }
                });
        dialogGlobal = educationLevelDialog.create();
        if (dialogGlobal != null && dialogGlobal.getWindow() != null && !activity.isFinishing() && !dialogGlobal.isShowing())
            dialogGlobal.show();
    }

    /**
     * sets up the graduation identifier according to the string name of the degree passed.
     * Falls back to the first degree when no name matches.
     *
     * @param str selected name of the degree string
     */
    private void setGraduationIdentifier(String str) {
        // Parallel arrays as in educationLevelClick. A name that matches nothing falls back to
        // index 0, so the first degree's value is used.
        final String[] degreeArray = activity.getResources().getStringArray(R.array.degree);
        final int[] degreeIntArray = activity.getResources().getIntArray(R.array.degreeArray);
        int index = 0;
        for (int i = 0; i < degreeArray.length; i++) {
            if (degreeArray[i].equalsIgnoreCase(str)) {
                index = i;
                break;
            }
        }
        graduationDegreeIdentifier = degreeIntArray[index];
    }

    /**
     * Shows the different boards of twelth in the alert list dialog to the user.
     */
    private void twelthBoardClick() {
        // Same sorted-name approach as the tenth board, resolved back to a key through
        // setTwelthIdentifier.
        ArrayMap<Integer, String> boardMap = MappingUtils.getBoardsName();
        final String[] array = boardMap.values().toArray(new String[0]);
        Arrays.sort(array);
        AlertDialog.Builder educationLevelDialog = new AlertDialog.Builder(activity);
        educationLevelDialog.setTitle(R.string.select_board).
                setItems(array, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        twelthBoard.setText(array[item]);
                        setTwelthIdentifier(array[item]);
                    }
                });
        dialogGlobal = educationLevelDialog.create();
        if (dialogGlobal != null && dialogGlobal.getWindow() != null && !activity.isFinishing() && !dialogGlobal.isShowing())
            dialogGlobal.show();
    }

    /**
     * This method sets the Twelth board identifier according to the name of the board.
     *
     * @param name name-value of the board
     */
    public void setTwelthIdentifier(String name) {
        // Same case-insensitive, last-match-wins lookup as setTenthIdentifier, writing
        // twelthBoardIdentifier.
        for (Map.Entry<Integer, String> entry : MappingUtils.getBoardsName().entrySet()) {
            if (entry.getValue().equalsIgnoreCase(name)) {
                twelthBoardIdentifier = entry.getKey();
            }
        }
    }

    /**
     * Shows the different streams of twelth in the alert list dialog to the user.
     */
    private void twelthStreamClick() {
        // Streams are shown in the map's iteration order, unsorted, and resolved back to a key by
        // name.
        Map<Integer, String> streamMap = MappingUtils.getStream();
        final String[] array = streamMap.values().toArray(new String[0]);
        AlertDialog.Builder educationLevelDialog = new AlertDialog.Builder(activity);
        educationLevelDialog.setTitle(R.string.select_stream).
                setItems(array, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        twelthStream.setText(array[item]);
                        setTwelthStreamIdentifier(array[item]);
                    }
                });
        dialogGlobal = educationLevelDialog.create();
        if (dialogGlobal != null && dialogGlobal.getWindow() != null && !activity.isFinishing() && !dialogGlobal.isShowing())
            dialogGlobal.show();
    }

    /**
     * sets up the twelth stream identifier according to the string name of the stream passed.
     *
     * @param name selected name of the stream string
     */
    private void setTwelthStreamIdentifier(String name) {
        // A name that matches no entry leaves twelthStreamIdentifier unchanged.
        for (Map.Entry<Integer, String> entry : MappingUtils.getStream().entrySet()) {
            if (entry.getValue().equalsIgnoreCase(name)) {
                twelthStreamIdentifier = entry.getKey();
            }
        }
    }

    /**
     * Sets picker properties.
     *
     * @param pickerWidget the picker widget object
     */
    private void setItemPickerProperty(CFloatingLabelItemPicker pickerWidget) {
        // Label 12sp and input 16sp, with separate fonts and colours for label and input. Each
        // call also requests focus, so across setProperties the graduationDegree request comes
        // last.
        pickerWidget.setLabelTypeface(TypefaceUtils.getRobotoLight(activity));
        pickerWidget.getInputWidget().setTypeface(TypefaceUtils.getRobotoRegular(activity), Typeface.NORMAL);
        pickerWidget.setLabelTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        pickerWidget.getInputWidget().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        pickerWidget.setLabelColor(ContextCompat.getColor(activity, R.color.black_color));
        pickerWidget.getInputWidget().setTextColor(ContextCompat.getColor(activity, R.color.blue_color));
        pickerWidget.setWidgetListener(this);
        pickerWidget.requestFocus();
    }

    /**
     * Sets edit text properties.
     *
     * @param widget the widget
     */
    private void setEditTextProperty(CFloatingLabelEditText widget) {
        widget.setLabelTypeface(TypefaceUtils.getRobotoLight(activity));
        widget.setInputWidgetTypeface(TypefaceUtils.getRobotoRegular(activity), Typeface.NORMAL);
        widget.setLabelTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        widget.setInputWidgetTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        widget.setLabelColor(ContextCompat.getColor(activity, R.color.black_color));
        widget.setInputWidgetTextColor(ContextCompat.getColor(activity, R.color.blue_color));
        // Allows decimal numbers, such as CGPA values, and adds the shared decimal filter.
        widget.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        Utils.decimalFilter(widget);
    }

    /**
     * Sets properties for all the item pickers and edit texts of the UI.
     */
    private void setProperties() {

        // The three marks fields take decimals through setEditTextProperty, while work experience
        // is styled below as a whole number.
        setItemPickerProperty(currentEducation);
        setItemPickerProperty(itemPickerTenthScoringType);
        setEditTextProperty(tenthMarks);
        setItemPickerProperty(tenthBoard);
        setItemPickerProperty(itemPickerTwelthScoringType);
        setEditTextProperty(twelthMarks);
        setItemPickerProperty(twelthBoard);
        setItemPickerProperty(twelthStream);
        setItemPickerProperty(itemPickerGraduationScoringType);
        setEditTextProperty(graduationMarks);
        setItemPickerProperty(graduationDegree);
        // Work experience takes whole numbers of at most three characters, which is why
        // onActivityCreated blanks stored values of four or more digits.
        if (workExperience != null) {
            workExperience.setLabelTypeface(TypefaceUtils.getRobotoLight(activity));
            workExperience.setInputWidgetTypeface(TypefaceUtils.getRobotoRegular(activity), Typeface.NORMAL);
            workExperience.setLabelTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            workExperience.setInputWidgetTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            workExperience.setLabelColor(activity.getResources().getColor(R.color.black_color));
            workExperience.setInputWidgetTextColor(activity.getResources().getColor(R.color.blue_color));
            workExperience.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            workExperience.setMaxLength(3);
        }

    }

    /**
     * Sets CleverTap data.
     */
    private void setCleverTapData() {
        // Reads the user back from the database after updateUserObject has written it, so the
        // profile update gets the stored exam list.
        User user = dbAdapter.getUser();
        if (user != null) {
            CleverTapHelper cleverTapHelper = new CleverTapHelper(activity);
            cleverTapHelper.setEducationLevel(MappingUtils.getLevelString(levelValue))
                    .setExamInterested((ArrayList) user.getExamsInterestedList())
                    .updateUserProfile();
        }
        // Removes the two stored college widget entries on every successful update.
        clearWidgetPreference();
    }

    /**
     * Clear widget preference.
     */
    private void clearWidgetPreference() {
        PreferenceUtils.getInstance(activity).removeWidgetCollege("firstCollegeWidget");
        PreferenceUtils.getInstance(activity).removeWidgetCollege("secondCollegeWidget");
    }

    /**
     * Sets the flags at exit.
     */
    private void setFLags() {
        // Sets the shared static flag only when the level changed. This method never clears it.
        if (user != null && user.getEducationLevel() != levelValue) {
            Utils.SHOULD_REFRESH_HOME = true;
        }
    }

    /**
     * Clears the database and the stored preferences.
     */
    public void clearDB() {
        // Wipes the local database and stored preferences. onUpdateSuccess calls this before
        // updateUserObject, so the in-memory user is written back afterwards.
        dbAdapter.deleteAll(true);
        PreferenceUtils.getInstance(activity).removePreferences(true, activity);
    }

    /**
     * This method updates the user object after a successful update call.
     */
    public void updateUserObject() {
        // Runs after a successful update and compares with the stored level before overwriting it.
        // On a level change, the exam interest list is cleared in memory and in its table. Then
        // the new level is saved, the level's fields are copied, and the user is written to the
        // database.
        if (user != null && levelValue != user.getEducationLevel()) {
            boolean exammark = false;
            // exammark is set only for the level pairs this condition lists, and those pairs alone
            // also clear the tool home data.
            if ((levelValue == 68271 && (user.getEducationLevel() == 961 || user.getEducationLevel() == 963)) || (levelValue == 959 && (user.getEducationLevel() == 961 || user.getEducationLevel() == 963)) ||
                    (levelValue == 960 && (user.getEducationLevel() == 961 || user.getEducationLevel() == 963)) ||
                    (levelValue == 961 && (user.getEducationLevel() == 959 || user.getEducationLevel() == 960)
                    || user.getEducationLevel() == 68271) || (levelValue == 963 && (user.getEducationLevel() == 959 || user.getEducationLevel() == 960)
                    || user.getEducationLevel() == 68271))
                exammark = true;
            if (exammark)
                ToolHelper.clearToolHomeData(activity);
            user.setExamsInterestedList(null);
            dbAdapter.deleteExamInterestedTable();
        }
        user.setEducationLevel(levelValue);
        // Keeps the preference that onAttach reads in step with the saved level.
        PreferenceUtils.getInstance(activity).saveInt("education_level", levelValue);
        if(levelValue == 68271){
            updateUserUpTOBelowTenth(user);
        }
        else if (levelValue == 959) {
            updateUserUpTOTenth(user);
        } else if (levelValue == 960) {
            updateUserUpTOTwelth(user);
        } else if (levelValue == 961) {
            updateUserUpTOGraduation(user);
        } else if (levelValue == 963) {
            updateUserUpTOGraduation(user);
            // Work experience is copied only when the field is non-empty.
            if (!TextUtils.isEmpty(workExperience.getInputWidgetText())) {
                user.setWork_experience(Integer.parseInt(workExperience.getInputWidgetText().toString()));
            }
        }
        // Saves the updated user, which also restores the row when clearDB has just wiped the
        // database.
        dbAdapter.updateUserData(user, activity);
    }

    private void updateUserUpTOBelowTenth(User user) {
        Utils.printLog(LOGCAT," update user object below 10 ");
        // Level 68271 updates only the tenth board.
        user.setTenth_BoardName(tenthBoardIdentifier);
        Utils.printLog(LOGCAT," update user object below 10 , tenthboardIdentifier "+twelthBoardIdentifier);
    }

    private void updateUserUpTOTenth(User user) {
        // The scale and percentage are computed as in getupToTenthJson, so the local copy matches
        // what was sent. The percentage is stored as a string.
        int scoringType = mpProfileBadgeHelper.getScoringTye(itemPickerTenthScoringType.getText());
        float tenthPercentage = mpProfileBadgeHelper.convertCGPAIntoPercent(Float.parseFloat(tenthMarks.getInputWidgetText().toString()), scoringType);

        if (!TextUtils.isEmpty(tenthMarks.getInputWidgetText()))
            user.setTenth_percentage(tenthPercentage+"");
        user.setTenthScoringType(scoringType);
        user.setTenth_BoardName(tenthBoardIdentifier);
    }

    private void updateUserUpTOTwelth(User user) {
        // Updates the tenth fields first, mirroring getupToTwelthJson.
        updateUserUpTOTenth(user);
        int scoringType = mpProfileBadgeHelper.getScoringTye(itemPickerTwelthScoringType.getText());
        float twelthPercentage = mpProfileBadgeHelper.convertCGPAIntoPercent(Float.parseFloat(twelthMarks.getInputWidgetText().toString()), scoringType);

        user.setTwelthScoringType(scoringType);
        if (!TextUtils.isEmpty(twelthMarks.getInputWidgetText()))
            user.setTwelth_percentage(twelthPercentage+"");
        user.setTwelth_BoardName(twelthBoardIdentifier);
        user.setTwelth_Stream(twelthStreamIdentifier);
    }

    private void updateUserUpTOGraduation(User user) {
        // Updates the tenth and twelfth fields before the graduation fields.
        updateUserUpTOTwelth(user);
        int scoringType = mpProfileBadgeHelper.getScoringTye(itemPickerGraduationScoringType.getText());
        float graduationPercentage = mpProfileBadgeHelper.convertCGPAIntoPercent(Float.parseFloat(graduationMarks.getInputWidgetText().toString()), scoringType);

        user.setGraducationScoringtype(scoringType);
        if (!TextUtils.isEmpty(graduationMarks.getInputWidgetText()))
            user.setGraduation_percenatge(graduationPercentage+"");
        user.setDegree(graduationDegreeIdentifier);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses any open picker dialog when the fragment stops, so the window is not left
        // attached to a stopping activity.
        if (dialogGlobal != null && dialogGlobal.isShowing()) {
            dialogGlobal.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes the pause and resume lifecycle events on to the update helper.
        if (userUpdateHelper != null) {
            userUpdateHelper.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (userUpdateHelper != null) {
            userUpdateHelper.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        // The update helper is torn down before the view is destroyed.
        if (userUpdateHelper != null) {
            userUpdateHelper.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onUpdateSuccess() {
        // Order: toast, refresh flag, database wipe if the flag is set, write-back of the user,
        // profile update, then return true and finish on the UI thread. The flag is static, so the
        // wipe also runs when another screen has already set it.
        activity.setToastMethod(activity.getResources().getString(R.string.profile_success));
        setFLags();
        if (Utils.SHOULD_REFRESH_HOME) {
            clearDB();
        }
        updateUserObject();
        setCleverTapData();
        // runOnUiThread runs at once when already on the UI thread and otherwise posts, so
        // finishing is safe whichever thread delivers the callback.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setReturnResult(true);
                activity.finish();
            }
        });
    }

    @Override
    public void onUpdateError() {

    }
}
