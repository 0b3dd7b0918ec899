/*
 * Lets the user edit course preferences: a minimum and maximum fee, an education loan, coaching,
 * and coaching type. onViewCreated binds and styles the widgets. onActivityCreated loads the
 * stored User, turns its fees into numeric identifiers and checks the radio groups. Picker dialogs
 * and onCheckedChanged keep the identifier fields current; submitClick and buttonClick validate
 * them, and createUpdateJson serializes them for UserUpdateHelper. When the helper reports
 * success, onUpdateSuccess copies the fields into the User, saves it and finishes the activity.
 * onAttach must run before onActivityCreated, and the user must be loaded before a submit.
 */
package org.brinotra.mobile.views.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.stream.JsonWriter;
import com.marvinlabs.widget.floatinglabel.edittext.FloatingLabelEditText;
import com.marvinlabs.widget.floatinglabel.itempicker.FloatingLabelItemPicker;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashSet;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.CleverTapHelper;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UserUpdateHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.ProfileEditActivity;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * Acts as the listener for its own fee pickers, radio groups and clicks, and receives the update
 * result from UserUpdateHelper, so every interaction ends up changing fields of this one instance.
 */
public class ProfileEditPreferenceFragment extends Fragment implements View.OnClickListener, FloatingLabelItemPicker.OnWidgetEventListener
        , RadioGroup.OnCheckedChangeListener, UserUpdateHelper.UpdateListener {

    /**
     * Set by a cast in onAttach, so a host that is not a ProfileEditActivity throws
     * ClassCastException at attach time.
     */
    private ProfileEditActivity activity;
    private CFloatingLabelItemPicker feeRangeMin,
            feeRangeMax;
    private TextView preferredFeeText;
    private TextView loanText;
    private RadioButton loanYes, loanNo;
    private TextView coachingText, coachingTypeText;
    private RadioButton coachingYes, coachingNo, coachingEnrolled, coachingType1, coachingType2;
    private RadioGroup coaching, coachingType, loan;
    /**
     * Lowercase codes later sent to the server: "yes", "no" or "already" for coaching, "classroom"
     * or "correspondence" for the type, "yes" or "no" for the loan. They stay null until
     * onCheckedChanged sets them, and createUpdateJson sends null as "".
     */
    private String coachingIdentifier, coachingTypeIdentifier, loanIdentifier;
    /**
     * -1.0 means no minimum chosen, 0.5 stands for a stored zero, and any other value is the
     * picked fee. Validation treats a value of at least 0.5 as set and a value of 0 or less as
     * unset.
     */
    private double feeRangeMinIdentifier;
    /**
     * -1 means no maximum chosen. A value below 1, including the 0.5 that a stored zero maps to,
     * is treated as unset by buttonClick, submitClick and the initial text fill.
     */
    private double feeRangeMaxIdentifier;
    private static final String LOG_TAG = "ProfileEditPreferenceFragment";
    private User user;
    private AppDBAdapter dbAdapter;
    private CustomProgressDialog dialog;
    private HashSet<String> cityStateCountrySet;
    private int level;
    /**
     * While true, showing the coaching-type group scrolls to the bottom. The coaching restore
     * branches in onActivityCreated clear it so that loading saved data does not scroll, and it is
     * set back to true afterwards.
     */
    private boolean scrollLayout = true;
    private String SCREEN_ID = "Edit Profile Preference";

    private NestedScrollView scrollView;

    /**
     * Read from the "domain" preference in onAttach, with a default of 0, and sent unchanged as
     * "domain" in the update JSON.
     */
    private int domainValue;

    /**
     * Holds the most recently built fee picker dialog so that onStop can dismiss it.
     */
    private Dialog dialogGlobal;

    /**
     * Sets up the activity, the domain value and the update helper; onActivityCreated and the
     * update flow both depend on these being set first.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ProfileEditActivity) context;
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(activity);
        domainValue = preferenceUtils.getInt("domain", 0);
        // The fragment is passed as the listener, so the helper reports back through
        // onUpdateSuccess and onUpdateError.
        userUpdateHelper = new UserUpdateHelper(activity, this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_edit_preference, container, false);
    }


    private UserUpdateHelper userUpdateHelper;
    /**
     * Records whether dataReceiver is registered, so onDetach unregisters it only once. It is also
     * saved under "receiver" in onSaveInstanceState.
     */
    private boolean isReceiverRegistered;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            savedInstanceState.getBoolean("receiver", false);
        }
    }

    /**
     * All three radio groups share onCheckedChanged, which tells them apart by group id, and both
     * pickers route to onShowItemPickerDialog.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        scrollView = (NestedScrollView) view.findViewById(R.id.preference_scroll);
        preferredFeeText = (TextView) view.findViewById(R.id.preferred_fee_range);
        feeRangeMin = (CFloatingLabelItemPicker) view.findViewById(R.id.fee_range_min);
        feeRangeMin.setWidgetListener(this);

        feeRangeMax = (CFloatingLabelItemPicker) view.findViewById(R.id.fee_range_max);
        feeRangeMax.setWidgetListener(this);
        loanText = (TextView) view.findViewById(R.id.loan);
        loan = (RadioGroup) view.findViewById(R.id.radio_loan);
        loan.setOnClickListener(this);
        loan.setOnCheckedChangeListener(this);
        loanYes = (RadioButton) view.findViewById(R.id.loan_yes);
        loanNo = (RadioButton) view.findViewById(R.id.loan_no);
        coachingText = (TextView) view.findViewById(R.id.coaching);
        coaching = (RadioGroup) view.findViewById(R.id.radio_coaching);
        coaching.setOnClickListener(this);
        coaching.setOnCheckedChangeListener(this);
        coachingYes = (RadioButton) view.findViewById(R.id.coaching_yes);
        coachingNo = (RadioButton) view.findViewById(R.id.coaching_no);
        coachingEnrolled = (RadioButton) view.findViewById(R.id.coaching_Enrolled);
        coachingTypeText = (TextView) view.findViewById(R.id.coaching_type);
        coachingType = (RadioGroup) view.findViewById(R.id.radio_coaching_type);
        coachingType.setOnClickListener(this);
        coachingType.setOnCheckedChangeListener(this);
        coachingType1 = (RadioButton) view.findViewById(R.id.coaching_type1);
        coachingType2 = (RadioButton) view.findViewById(R.id.coaching_type2);
        // Must stay after the lookups, because setProperties uses every widget field and would
        // throw on one that is still null.
        setProperties();

    }

    private void handleLongTap(CFloatingLabelEditText feeRangeMin) {
        TextView inputWidget = feeRangeMin.getInputWidget();
        inputWidget.setLongClickable(false);
        inputWidget.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
    }

    /**
     * The action that onActivityCreated registers dataReceiver for on the activity.
     */
    public static String DATA_RECEIVER_ACTION = "com.updatecourese.data";

    /**
     * Paired with onPause, which forwards the opposite lifecycle event to the same helper.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != userUpdateHelper)
            userUpdateHelper.onResume();
    }

    /**
     * Stores the "update" string extra of each broadcast it receives; getStringExtra gives null
     * when that extra is absent.
     */
    BroadcastReceiver dataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            userSelectedMapString = intent.getStringExtra("update");
            Utils.printLog(LOG_TAG + "531", userSelectedMapString);
        }
    };
    /**
     * Starts empty and is overwritten by every broadcast that dataReceiver receives.
     */
    private String userSelectedMapString = "";

    private void floatLocationText(FloatingLabelEditText locationText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(locationText.getWindowToken(), 0);

        if (StringUtils.isTextValid(locationText.getInputWidgetText().toString())) {
            locationText.floatLabel();
            locationText.getInputWidget().setSelection(locationText.getInputWidgetText().toString().trim().length());
        }
    }

    /**
     * Only logs the request code and then defers to the base implementation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Utils.printLog(LOG_TAG, " onActivityResult() : RequestCode ->" + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * updateUserObject saves the record before setCleverTapData reads it back from the database,
     * so the profile update sees the new values.
     */
    @Override
    public void onUpdateSuccess() {
        updateUserObject();
        setCleverTapData();

        // runOnUiThread makes the toast, the finish and the broadcast run on the main thread,
        // whichever thread the helper calls back on.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String message = activity.getResources().getString(R.string.profile_success);
                activity.setToastMethod(message);
                activity.setReturnResult(true);
                activity.finish();
                // Sent through LocalBroadcastManager, so only receivers registered with it in this
                // process receive "com.homecollege.data" with home_college_current set to false.
                Intent intent = new Intent();
                intent.putExtra("home_college_current", false);
                intent.setAction("com.homecollege.data");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            }
        });
    }

    @Override
    public void onUpdateError() {

    }

    /**
     * If no user is stored, the activity is closed and the method returns before the receiver is
     * registered. isReceiverRegistered then stays false, so onDetach skips unregistering.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Utils.printLog(LOG_TAG, "on activity created");
        cityStateCountrySet = new HashSet<>();
        dbAdapter = AppDBAdapter.getInstance(activity);
        user = dbAdapter.getUser();
        if (user == null) {
            Utils.printLog("User Null : ", "User Null");
            activity.finishViewUser(SCREEN_ID);
            return;
        }
        level = user.getEducationLevel();
        // Maps the stored min fee to a sentinel scheme: null, an empty string or the literal text
        // "null" gives -1.0 (unset), a positive value is kept as is, and zero or a negative value
        // becomes 0.5. For example "3" gives 3.0 and "0" gives 0.5. A stored value that is not a
        // number makes Double.valueOf throw here.
        feeRangeMinIdentifier = (!TextUtils.isEmpty(user.getPreferred_minFee()) && !user.getPreferred_minFee().equalsIgnoreCase("null") ? Double.valueOf(user.getPreferred_minFee()) > 0 ? Double.valueOf(user.getPreferred_minFee()) : 0.5 : -1.0);
        // The same mapping as for the minimum, but values below 0.5 are raised to 0.5. For example
        // "0" gives 0.5, "12" gives 12.0, and an empty or "null" text gives -1. A stored value
        // that is not a number makes Double.valueOf throw.
        feeRangeMaxIdentifier = (!TextUtils.isEmpty(user.getPreferred_maxFee()) && !user.getPreferred_maxFee().equalsIgnoreCase("null") ? Double.valueOf(user.getPreferred_maxFee()) >= 0.5 ? Double.valueOf(user.getPreferred_maxFee()) : 0.5 : -1);
        // Shows the stored text only when the mapped value counts as set: "0" maps to 0.5 and is
        // shown, "0.2" stays 0.2 and is not shown, and unset (-1) is not shown.
        if (StringUtils.isTextValid(user.getPreferred_minFee()) && feeRangeMinIdentifier >= 0.5) {
            feeRangeMin.setText(user.getPreferred_minFee());
        }
        // The threshold is 1, so a stored max of "0", which maps to 0.5, leaves the picker blank.
        if (StringUtils.isTextValid(user.getPreferred_maxFee()) && feeRangeMaxIdentifier >= 1) {
            feeRangeMax.setText(user.getPreferred_maxFee());
        }
        // check() fires onCheckedChanged, which sets loanIdentifier. This is how stored answers
        // become the identifiers that a submit sends unchanged when the user does not touch them.
        if (StringUtils.isTextValid(user.getLoan()) && user.getLoan().equalsIgnoreCase("yes")) {
            loan.check(R.id.loan_yes);
        } else if (StringUtils.isTextValid(user.getLoan()) && user.getLoan().equalsIgnoreCase("no")) {
            loan.check(R.id.loan_no);
        }
        // Only a stored coaching answer of "yes" leaves the coaching-type group visible. The call
        // after the option restore applies this, so an option stored alongside "no" is still
        // checked but hidden again.
        boolean showType = false;
        // Each branch clears scrollLayout before check(). check() calls onCheckedChanged, which
        // toggles the type group, and with the flag cleared that toggle schedules no scroll.
        if (StringUtils.isTextValid(user.getCoaching()) && user.getCoaching().equalsIgnoreCase("yes")) {
            toggleCoachingLayout(true);
            scrollLayout = false;
            coaching.check(R.id.coaching_yes);
            showType = true;
        } else if (null != user.getCoaching() && user.getCoaching().equalsIgnoreCase("no")) {
            toggleCoachingLayout(true);
            scrollLayout = false;
            coaching.check(R.id.coaching_no);
        } else if (null != user.getCoaching() && user.getCoaching().equalsIgnoreCase("already")) {
            toggleCoachingLayout(true);
            scrollLayout = false;
            coaching.check(R.id.coaching_Enrolled);
        }
        // Checking a type button sets coachingTypeIdentifier through onCheckedChanged in the same
        // way.
        if (StringUtils.isTextValid(user.getCoaching_option()) && user.getCoaching_option().equalsIgnoreCase("classroom")) {
            toggleCoachingTypeLayout(true);
            coachingType.check(R.id.coaching_type1);
        } else if (null != user.getCoaching_option() && user.getCoaching_option().equalsIgnoreCase("correspondence")) {
            toggleCoachingTypeLayout(true);
            coachingType.check(R.id.coaching_type2);
        }
        // The loan group appears only when the restored minimum is above 4.
        toggleLoanLayout();
        toggleCoachingTypeLayout(showType);
        // Restored here so that later user choices of "yes" scroll the type group into view.
        scrollLayout = true;
        if (Utils.isDomainStudyAbroad(activity)) {
            setViewForStudyAbroadDomain();
        }

        // Registered on the activity rather than through LocalBroadcastManager, so the receiver
        // must later be unregistered from the same activity, which onDetach does.
        activity.registerReceiver(dataReceiver, new IntentFilter(DATA_RECEIVER_ACTION));
        isReceiverRegistered = true;
    }

    private void setViewForStudyAbroadDomain() {
    }

    /**
     * Returns true for null or "".
     */
    private boolean isTextStringEmpty(String string) {
        return TextUtils.isEmpty(string) || string.length() == 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    /**
     * Both branches apply the same check. A submit is refused when the minimum is 0 or less, the
     * maximum is below 1, and both loan and coaching are empty. For example -1, -1, null and null
     * gives the toast. coachingTypeIdentifier is not part of this check.
     */
    public void submitClick() {
        if (Utils.isDomainStudyAbroad(activity)) {
            if (feeRangeMinIdentifier <= 0 && feeRangeMaxIdentifier < 1 && isTextStringEmpty(loanIdentifier) && isTextStringEmpty(coachingIdentifier)) {
                activity.setToastMethod("Please enter atleast one field.");
            } else {
                buttonClick();
            }
        } else if (feeRangeMinIdentifier <= 0 && feeRangeMaxIdentifier < 1 && isTextStringEmpty(loanIdentifier) && isTextStringEmpty(coachingIdentifier)) {
            activity.setToastMethod("Please enter atleast one field.");
            Utils.printLog(LOG_TAG, " if");
        } else {
            buttonClick();
        }
    }


    /**
     * Uses the group's current checked id rather than the argument. For coaching, a cleared group
     * (-1) leaves coachingIdentifier unchanged but hides the type group. For type and loan, any id
     * other than the first button, including -1, maps to the second value.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        int id = radioGroup.getId();
        switch (id) {
            case R.id.radio_coaching:
                boolean showCoachingType = false;
                if (checkedRadioButtonId == R.id.coaching_yes) {
                    coachingIdentifier = "yes";
                    showCoachingType = true;
                } else if (checkedRadioButtonId == R.id.coaching_no) {
                    coachingIdentifier = "no";
                } else if (checkedRadioButtonId == R.id.coaching_Enrolled) {
                    coachingIdentifier = "already";
                }
                // Only "yes" shows the type group. coachingTypeIdentifier is kept while the group
                // is hidden, so createUpdateJson still sends it.
                toggleCoachingTypeLayout(showCoachingType);
                break;
            case R.id.radio_coaching_type:
                if (checkedRadioButtonId == R.id.coaching_type1) {
                    coachingTypeIdentifier = "classroom";
                } else {
                    coachingTypeIdentifier = "correspondence";
                }
                break;
            case R.id.radio_loan:
                if (checkedRadioButtonId == R.id.loan_yes) {
                    loanIdentifier = "yes";
                } else {
                    loanIdentifier = "no";
                }
                break;
        }
    }

    /**
     * Stops if there is no network. It then requires the two fees to be both set or both unset:
     * min 3 with max -1 gives the max-fee error, and min -1 with max 10 gives the min-fee error.
     * Only after both checks does it build and send the JSON.
     */
    public void buttonClick() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.setToastMethod("Please check your internet connection");
            return;
        }
        if (feeRangeMinIdentifier >= 0.5 && feeRangeMaxIdentifier < 1) {
            activity.setToastMethod("Please enter correct max fees");
            return;
        }
        if (feeRangeMinIdentifier <= 0 && feeRangeMaxIdentifier >= 1) {
            activity.setToastMethod("Please enter correct min fees");
            return;
        }

        String jsonString = createUpdateJson();
        Utils.printLog("Response", "pref=" + jsonString);

        // A null result means serialization failed, so neither the event is logged nor the update
        // call made.
        if (jsonString != null) {
            GTMUtils.gtmButtonClickEvent(activity, SCREEN_ID, "update_click", "Preference");
            if (null != userUpdateHelper) {
                userUpdateHelper.makeUpdateUserCall(jsonString);
            }
        }
    }

    /**
     * Writes one flat JSON object from the current fields. The fees are written as doubles, so an
     * unset fee goes out as -1.0 and a zero minimum as 0.5.
     */
    public String createUpdateJson() {
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        try {
            writer.beginObject();
            writer.name("preferred_min_fee").value(feeRangeMinIdentifier);
            writer.name("preferred_max_fee").value(feeRangeMaxIdentifier);
            // Null identifiers are written as "" so that every key is always present in the
            // object.
            writer.name("loan").value(loanIdentifier == null ? "" : loanIdentifier.toLowerCase());
            writer.name("coaching").value(coachingIdentifier == null ? "" : coachingIdentifier.toLowerCase());
            writer.name("coaching_option").value(coachingTypeIdentifier == null ? "" : coachingTypeIdentifier.toLowerCase());
            // Needs user to be loaded. An exception raised by a null user falls into the generic
            // catch, and the method returns null, which buttonClick treats as nothing to send.
            writer.name("email").value(user.getEmail());
            writer.name("phone_number").value(user.getPhone_number());
            writer.name("phone_verified").value(user.getVerifiedStatus(activity));
            writer.name("domain").value(domainValue);
            writer.name("education_level").value(user.getEducationLevel());
            writer.name("os_version").value("android");
            writer.name("follow_type").value("exam_interested");

            writer.endObject();
            writer.close();

            String jsonString = stringWriter.toString();
            Utils.printLog("Response", "updated jsonn=" + jsonString);
            return jsonString;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    @Override
    public void onShowItemPickerDialog(FloatingLabelItemPicker floatingLabelItemPicker) {
        int id = floatingLabelItemPicker.getId();
        switch (id) {
            case R.id.fee_range_min:
                // The argument is true only when the max is exactly -1. A stored zero max, which
                // maps to 0.5, therefore counts as already chosen and is reset when the minimum
                // changes.
                feeRangeMinClick(feeRangeMaxIdentifier == -1);
                break;
            case R.id.fee_range_max:
                feeRangeMaxClick();
                break;
        }
    }

    /**
     * The options come from the fee_range_min string array. The chosen text is parsed with
     * Double.valueOf, so every entry must be numeric.
     */
    private void feeRangeMinClick(final boolean isFirstClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        final String labelString = "Choose Minimum Fees";

        final String[] minFeesArray = getResources().getStringArray(R.array.fee_range_min);
        builder.setTitle(labelString)
                .setItems(minFeesArray, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        feeRangeMin.setText(minFeesArray[which]);

                        feeRangeMinIdentifier = Double.valueOf(minFeesArray[which]);
                        // The max options are derived from the minimum in updateMaxValues, so a
                        // previously chosen max is cleared. Otherwise raising min from 2 to 6
                        // could leave a max of 5 below it.
                        if (!isFirstClick) {
                            resetMax();
                        }
                        // Re-evaluated on every pick, so choosing a minimum above 4 reveals the
                        // loan question and choosing 4 or less hides it.
                        toggleLoanLayout();
                    }
                });

        // The dialog is shown only when it has a window and the activity is not finishing. The
        // isShowing test prevents a second show() on the same dialog.
        dialogGlobal = builder.create();
        if (null == dialogGlobal || null == dialogGlobal.getWindow()) {
            return;
        }
        if (null == activity || activity.isFinishing()) {
            return;
        }
        if (!dialogGlobal.isShowing()) {
            dialogGlobal.show();
        }
    }

    /**
     * Clears both the text and the identifier, so validation again sees the max as unset.
     * setLabelAnchored(true) runs 300 ms later, after the text change has been applied.
     */
    private void resetMax() {
        feeRangeMax.setText("");
        feeRangeMaxIdentifier = -1;

        feeRangeMax.postDelayed(new Runnable() {
            @Override
            public void run() {
                Utils.printLog(LOG_TAG, "postDelayed in fragment");
                feeRangeMax.setLabelAnchored(true);
            }
        }, 300);
    }

    /**
     * The test is strict: a minimum of 4 or an unset -1 hides the loan question, and 5 shows it.
     * Hiding it does not clear loanIdentifier.
     */
    private void toggleLoanLayout() {
        if (feeRangeMinIdentifier > 4) {
            loanText.setVisibility(View.VISIBLE);
            loan.setVisibility(View.VISIBLE);
        } else {
            loanText.setVisibility(View.GONE);
            loan.setVisibility(View.GONE);
        }
    }

    private void toggleCoachingLayout(boolean flag) {
        if (flag) {
            coachingText.setVisibility(View.VISIBLE);
            coaching.setVisibility(View.VISIBLE);
        } else {
            coachingText.setVisibility(View.GONE);
            coaching.setVisibility(View.GONE);
        }
    }

    /**
     * The 200 ms delay lets the newly visible group be laid out before fullScroll moves to the
     * bottom, so the group ends up in view.
     */
    private void toggleCoachingTypeLayout(boolean flag) {
        if (flag) {
            coachingTypeText.setVisibility(View.VISIBLE);
            coachingType.setVisibility(View.VISIBLE);
            if (scrollLayout) {
                coachingType.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Utils.printLog(LOG_TAG, "full scroll");
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }, 200);
            }
        } else {
            coachingTypeText.setVisibility(View.GONE);
            coachingType.setVisibility(View.GONE);
        }
    }

    /**
     * getMaxFeesValues is called once for the list and again in the click handler; both calls
     * return the same options as long as the minimum has not changed. Integer.valueOf requires
     * each option to be a whole number.
     */
    private void feeRangeMaxClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        final String labelString = "Choose Maximum Fees";

        builder.setTitle(labelString)
                .setItems(getMaxFeesValues(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        final String[] maxFeesArray = getMaxFeesValues();
                        feeRangeMax.setText(maxFeesArray[which]);
                        feeRangeMaxIdentifier = Integer.valueOf(maxFeesArray[which]);

                    }
                });

        dialogGlobal = builder.create();
        if (null == dialogGlobal || null == dialogGlobal.getWindow()) {
            return;
        }
        if (null == activity || activity.isFinishing()) {
            return;
        }
        if (!dialogGlobal.isShowing()) {
            dialogGlobal.show();
        }
    }

    /**
     * A minimum of at least 1 yields a generated list. An unset (-1) or zero (0.5) minimum falls
     * back to the fee_range_max resource array.
     */
    private String[] getMaxFeesValues() {
        if (feeRangeMinIdentifier >= 1) {
            return updateMaxValues();
        }
        return getResources().getStringArray(R.array.fee_range_max);
    }

    /**
     * Produces the 11 whole numbers that follow the floor of the minimum. For example, min 3 gives
     * "4" to "14" and min 2.5 gives "3" to "13", so every option is above the chosen minimum.
     */
    private String[] updateMaxValues() {
        int newMin = (int) Math.floor(feeRangeMinIdentifier);
        String[] values = new String[11];
        for (int i = 0; i <= 10; i++) {
            newMin += 1;
            values[i] = String.valueOf(newMin);
        }
        return values;
    }

    private void setEditTextProperties(CFloatingLabelEditText view) {
        view.setLabelTypeface(TypefaceUtils.getRobotoLight(activity));
        view.setInputWidgetTypeface(TypefaceUtils.getRobotoRegular(activity), Typeface.NORMAL);
        view.setLabelTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setInputWidgetTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setLabelColor(ContextCompat.getColor(activity, R.color.black_color));
        view.setInputWidgetTextColor(ContextCompat.getColor(activity, R.color.blue_color));
    }

    /**
     * Applies fonts, sizes and colors to the picker's label and input widget, and registers the
     * fragment as the widget listener again before requesting focus.
     */
    private void setPropertiesItemPicker(CFloatingLabelItemPicker view) {
        view.setLabelTypeface(TypefaceUtils.getRobotoLight(activity));
        view.getInputWidget().setTypeface(TypefaceUtils.getRobotoRegular(activity), Typeface.NORMAL);
        view.setLabelTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.getInputWidget().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setLabelColor(ContextCompat.getColor(activity, R.color.black_color));
        view.getInputWidget().setTextColor(ContextCompat.getColor(activity, R.color.blue_color));
        view.setWidgetListener(this);
        view.requestFocus();

    }

    private void setPropertiesTextView(TextView view) {
        view.setTypeface(TypefaceUtils.getRobotoLight(activity));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setTextColor(ContextCompat.getColor(activity, R.color.black_color));
        view.requestFocus();
    }


    /**
     * RadioButton extends TextView, so each label and radio button is styled through
     * setPropertiesTextView.
     */
    private void setProperties() {
        setPropertiesItemPicker(feeRangeMin);

        setPropertiesItemPicker(feeRangeMax);

        setPropertiesTextView(preferredFeeText);

        setPropertiesTextView(loanText);

        setPropertiesTextView(loanYes);

        setPropertiesTextView(loanNo);

        setPropertiesTextView(coachingText);

        setPropertiesTextView(coachingYes);

        setPropertiesTextView(coachingNo);

        setPropertiesTextView(coachingEnrolled);

        setPropertiesTextView(coachingTypeText);

        setPropertiesTextView(coachingType1);

        setPropertiesTextView(coachingType2);


    }

    /**
     * Re-reads the user from the database so that the list of interested exams reflects the record
     * just saved, then pushes it through CleverTapHelper. The raw ArrayList cast throws if the
     * list has another type.
     */
    private void setCleverTapData() {
        User user = dbAdapter.getUser();
        if (null != user) {
            new CleverTapHelper(activity)
                    .setExamInterested((ArrayList) user.getExamsInterestedList())
                    .updateUserProfile();
        }
    }

    /**
     * Copies only non-empty values, so a field the user left blank keeps its stored value. The
     * fees are taken from the picker text, so the stored strings match what was displayed rather
     * than the 0.5 or -1 identifiers.
     */
    public void updateUserObject() {
        if (!TextUtils.isEmpty(feeRangeMin.getText())) {
            user.setPreferred_minFee(feeRangeMin.getText());
        }
        if (!TextUtils.isEmpty(feeRangeMax.getText())) {
            user.setPreferred_maxFee(feeRangeMax.getText());
        }
        if (!TextUtils.isEmpty(loanIdentifier)) {
            user.setLoan(loanIdentifier);
        }
        if (!TextUtils.isEmpty(coachingIdentifier)) {
            user.setCoaching(coachingIdentifier);
        }
        if (!TextUtils.isEmpty(coachingTypeIdentifier)) {
            user.setCoaching_option(coachingTypeIdentifier);
        }
        dbAdapter.updateUserData(user, activity);
    }


    /**
     * Dismisses an open fee picker so that it does not stay attached to a window the activity may
     * then destroy.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (null != dialogGlobal && dialogGlobal.isShowing()) {
            dialogGlobal.dismiss();
        }
    }

    /**
     * Paired with onResume, which forwards the opposite lifecycle event to the same helper.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (null != userUpdateHelper)
            userUpdateHelper.onPause();
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException. The flag
     * check prevents this, and clearing the flag makes a second call do nothing.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (isReceiverRegistered) {
            if (null != activity && null != dataReceiver) {
                activity.unregisterReceiver(dataReceiver);
                isReceiverRegistered = false;
            }
        }
    }

    /**
     * Writes the flag under the same "receiver" key that onCreate reads.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("receiver", isReceiverRegistered);
    }
}
