/*
 * Shows the education-level step of user onboarding as a row of tappable chips, saves the picked
 * level to preferences and decides where the user goes next. A level tap either opens a three-year
 * picker below the chips, hands control to the host through the interaction listener, sends the
 * user update request, starts the domain helper, or opens the exam-interest screen. Which of these
 * happens depends on the stored user, the domain, the token and the phone-verified flag. A year
 * tap saves a passing or target year and then applies the same routing without the picker. When
 * UserUpdateHelper reports success, the level is written into the stored user and
 * LandingScreenDecision picks the next screen.
 */
package org.brinotra.mobile.views.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Date;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.LandingScreenDecision;
import org.brinotra.mobile.listeners.OnFragmentInteractionListener;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UserUpdateHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.ExamCountryInterestActivity;
import org.brinotra.mobile.views.UserDashboardActivity;
import org.brinotra.mobile.views.UserOnboardingActivity;
import org.brinotra.mobile.views.uicomponent.FlowLayout;
import org.brinotra.mobile.views.uicomponent.FlowLayout.LayoutParams;

/**
 * The host activity must be a UserOnboardingActivity that also implements
 * OnFragmentInteractionListener. Views are bound in onViewCreated, while helpers and chips are
 * built in onActivityCreated.
 */
public class UserLevelFragment extends Fragment implements View.OnClickListener, UserUpdateHelper.UpdateListener {
    public static final String TAG_USER_LEVEL = "user_level";
    private static final String SCREEN_ID = "education_level_signup";
    private UserOnboardingActivity mActivity;
    private OnFragmentInteractionListener mListener;
    private String mFromScreen;
    private PreferenceUtils preferenceUtils;
    private UserUpdateHelper userUpdateHelper;
    private AppDBAdapter dbAdapter;
    private View parentView;
    /**
     * domain_value comes from preferences, with -1 when absent. level_value holds an entry of
     * eduLevelValues, not an index, and starts at 0.
     */
    private int domain_value, level_value;
    private boolean isSelected;
    /**
     * Parallel arrays from resources: eduLevels[i] is a chip label and eduLevelValues[i] is the
     * value stored for it. The routing code reads indices 0 to 5, so at least six entries are
     * needed.
     */
    private int[] eduLevelValues;
    private String[] eduLevels;
    private TextView textView_title;
    private FlowLayout flowlayout_level;
    private String domain_name;
    private UpdateDomainHelper updateDomainHelper;

    public UserLevelFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the caller's screen name under "launch_from". onResume compares it with "signup" to
     * decide whether to log the screen.
     */
    public static UserLevelFragment newInstance(String fromScreen) {
        UserLevelFragment fragment = new UserLevelFragment();
        Bundle args = new Bundle();
        args.putString("launch_from", fromScreen);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments mFromScreen stays null, which onResume tolerates. With arguments but
        // no key, it becomes "".
        if (getArguments() != null) {
            final Bundle bundle = getArguments();
            mFromScreen = bundle.getString("launch_from", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_user_level, container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textView_title = view.findViewById(R.id.textView_title);
        flowlayout_level = view.findViewById(R.id.flowlayout_level);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Depends on onAttach having already set mActivity.
        preferenceUtils = PreferenceUtils.getInstance(mActivity);
        // Paired with unregisterReceiver in onDestroy. Broadcasts are forwarded to
        // updateDomainHelper by dataReceiver.
        mActivity.registerReceiver(dataReceiver, new IntentFilter(UserDashboardActivity.DATA_RECEIVER_ACTION));
        dbAdapter = AppDBAdapter.getInstance(mActivity);
        // A value of zero or below is treated by both click handlers as "no domain yet", which
        // routes to the incomplete-profile path.
        domain_value = preferenceUtils.getInt("domain", -1);
        domain_name = preferenceUtils.getString("domain_name", "");
        userUpdateHelper = new UserUpdateHelper(mActivity, this);
        updateDomainHelper = new UpdateDomainHelper(mActivity, false,true);
        textView_title.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));

        eduLevels = mActivity.getResources().getStringArray(R.array.eduLevel);
        eduLevelValues = mActivity.getResources().getIntArray(R.array.eduLevelValues);

        // A single LayoutParams instance is shared by every chip. setMargins is called on each
        // pass, always with the same values.
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < eduLevels.length; i++) {
            final TextView tv = new TextView(mActivity);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setPadding(Utils.dpToPx(20), Utils.dpToPx(15),
                    Utils.dpToPx(20), Utils.dpToPx(15));
            params.setMargins(0, Utils.dpToPx(8), Utils.dpToPx(15), Utils.dpToPx(8));
            tv.setText(eduLevels[i]);
            // The tag is the array index i. onClick and updateViewBg read it back to look up
            // eduLevelValues.
            tv.setTag(i);

            tv.setOnClickListener(this);
            // A chip starts selected only when its value equals level_value. On first creation
            // level_value is 0, so only an entry equal to 0 would match.
            if (level_value == eduLevelValues[i])
                setSelected(tv);
            else {
                tv.setTextColor(ContextCompat.getColor(mActivity, R.color.color_blue_16));
                tv.setBackground(mActivity.updateBackground(false));
            }

            flowlayout_level.addView(tv, params);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast runs before the interface check. A host that is not a UserOnboardingActivity
        // therefore fails with ClassCastException before the RuntimeException below can be
        // reached.
        mActivity = (UserOnboardingActivity) context;
        if (context instanceof OnFragmentInteractionListener)
            mListener = (OnFragmentInteractionListener) context;
        else
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Repaints every level chip, so that exactly those whose value equals level_value look
     * selected.
     */
    private void updateViewBg() {
        for (int i = 0; i < flowlayout_level.getChildCount(); i++) {
            TextView tv = (TextView) flowlayout_level.getChildAt(i);
            int pos = (int) tv.getTag();
            updateView(tv, eduLevelValues[pos] == level_value);
        }
    }

    public void updateView(TextView tv, boolean isSelected) {
        int colorId = (isSelected) ? R.color.white_color : R.color.color_blue_16;
        tv.setTextColor(ContextCompat.getColor(mActivity, colorId));
        tv.setBackground(mActivity.updateBackground(isSelected));
    }

    /**
     * Paints only the given view as selected and leaves other chips unchanged.
     */
    public void setSelected(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(mActivity, R.color.white_color));
        textView.setBackground(mActivity.updateBackground(true));
    }

    /**
     * If no user is stored, the activity finishes this screen and nothing is saved. Otherwise the
     * level goes to both preferences and the database user.
     */
    private void updateUserObject() {
        User user = dbAdapter.getUser();
        if (user == null) {
            mActivity.finishViewUser(SCREEN_ID);
            return;
        }
        preferenceUtils.saveInt("education_level", level_value);
        user.setEducationLevel(level_value);
        dbAdapter.updateUserData(user, mActivity);
    }

    @Override
    public void onUpdateSuccess() {
        // After onDestroy the helper may still call back. The null check keeps a missing helper
        // from reaching the database and redirect.
        if (userUpdateHelper != null) {
            updateUserObject();
            LandingScreenDecision.redirectUserToScreen(mActivity, "Level",-1);
        }
    }

    @Override
    public void onUpdateError() {}

    /**
     * Handles taps on level chips. It stores the level, repaints the chips and clears the
     * exam-interest table, then routes based on profile state.
     */
    @Override
    public void onClick(View v) {

        // Every level chip has a tag. A view without one keeps the previous level_value but still
        // runs the routing below.
        if (v.getTag() != null) {
            int levelId = (int) v.getTag();
            level_value = eduLevelValues[levelId];
            preferenceUtils.saveInt("education_level", level_value);
        }

        updateViewBg();
        // Runs on every level tap, before any routing, so earlier exam interests are dropped
        // whenever the level changes.
        dbAdapter.deleteExamInterestedTable();
        final User user = dbAdapter.getUser();

        // The incomplete-profile path is taken when there is no user, no domain, no "token" key,
        // or phone_verified is 0.
        if (user == null || domain_value <= 0 || !preferenceUtils.contains("token") || preferenceUtils.getInt("phone_verified", 0) == 0) {
            if (mListener != null) {

                // Both branches open the year picker, so indices 0 to 5 show years. Any other
                // level asks the host to move to "user_domain".
                if (level_value == eduLevelValues[0] || level_value == eduLevelValues[1] || level_value == eduLevelValues[2]) {
                    setYearForLevel(parentView, level_value);
                } else if (level_value == eduLevelValues[3] || level_value == eduLevelValues[4] || level_value == eduLevelValues[5]) {
                    setYearForLevel(parentView, level_value);
                } else {
                    mListener.onFragmentInteraction("user_domain");
                }
            }
            return;
        }

        // Routing continues only when the stored user has no education level yet (-1). Otherwise
        // the tap just saves and repaints.
        if (user.getEducationLevel() == -1) {
            // Domain 171: indices 0 to 5 open the year picker. For other levels, the update
            // request is sent if the study-location list passes MappingUtils.isListContainTid,
            // else the domain helper takes over.
            if (domain_value == 171) {
                if (level_value == eduLevelValues[0] || level_value == eduLevelValues[1] ||
                        level_value == eduLevelValues[2] || level_value == eduLevelValues[3]) {
                    setYearForLevel(parentView, level_value);
                } else if (level_value == eduLevelValues[4] || level_value == eduLevelValues[5]) {
                    setYearForLevel(parentView, level_value);
                } else {
                    if (MappingUtils.isListContainTid(user.getStudy_LocationArray())) {
                        createRequest();
                    } else {
                        updateDomainHelper.onClickedDomain(domain_value, domain_name);
                    }
                }
            } else if (domain_value == 16) {
                // Domain 16: indices 0 to 5 open the year picker, and any other level sends the
                // update request straight away.
                if (level_value == eduLevelValues[0] || level_value == eduLevelValues[1] ||
                        level_value == eduLevelValues[2] || level_value == eduLevelValues[3]) {
                    setYearForLevel(parentView, level_value);
                } else if (level_value == eduLevelValues[4] || level_value == eduLevelValues[5]) {
                    setYearForLevel(parentView, level_value);
                } else {
                    createRequest();
                }
            } else {
                // When the exam-interest id list is null or the exam list is non-empty, years are
                // offered for indices 0 to 5 and other levels send the request. Otherwise other
                // levels need the exam-interest screen.
                if (user.getExamInterestedIdList() == null
                        || user.getExamsInterestedList()
                        .size() > 0) {
                    if (level_value == eduLevelValues[0] || level_value == eduLevelValues[1] ||
                            level_value == eduLevelValues[2] || level_value == eduLevelValues[3]) {
                        setYearForLevel(parentView, level_value);
                    } else if (level_value == eduLevelValues[4] || level_value == eduLevelValues[5]) {
                        setYearForLevel(parentView, level_value);
                    } else createRequest();
                } else if (level_value == eduLevelValues[0] || level_value == eduLevelValues[1] || level_value == eduLevelValues[2]
                        || level_value == eduLevelValues[3] || level_value == eduLevelValues[4] || level_value == eduLevelValues[5])
                    setYearForLevel(parentView, level_value);
                else {
                    // Without a network connection, a toast is shown instead of opening the
                    // exam-interest screen.
                    if (NetworkUtils.isNetworkAvailable(mActivity))
                        callExamInterestedScreen(domain_value, level_value);
                    else
                        mActivity.setToastMethod(getString(R.string.generalError1));

                }
            }
        }
    }

    private void callExamInterestedScreen(int domainId, int levelId) {
        Intent examInterestIntent = new Intent(mActivity, ExamCountryInterestActivity.class);
        examInterestIntent.putExtra("fragment_screen_name", "exam_interest_screen");
        examInterestIntent.putExtra("domain", domainId);
        examInterestIntent.putExtra("education_level", levelId);
        examInterestIntent.putExtra("screen_name", 3);
        // Started through the activity with request code 222, so the result is delivered to the
        // activity's onActivityResult, not this fragment's.
        mActivity.startActivityForResult(examInterestIntent, 222);

    }

    private void createRequest() {
        if (userUpdateHelper != null) {
            // The JSON may be null when no user is stored. In that case getUpdatedJson has already
            // asked the activity to finish this screen.
            userUpdateHelper.makeUpdateUserCall(getUpdatedJson());
        }
    }

    /**
     * Get the Json object in string format that is need for updating user object.
     *
     * @return Json string or null if there is no stored user.
     */
    public String getUpdatedJson() {
        // The user supplies only email, phone and verified status. Every other field is read from
        // preferences.
        User user = dbAdapter.getUser();
        if (user == null) {
            mActivity.finishViewUser(SCREEN_ID);
            return null;
        }

        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);

        try {
            jsonWriter.beginObject();

            jsonWriter.name("email").value(user.getEmail());
            jsonWriter.name("phone_number").value(user.getPhone_number());
            jsonWriter.name("phone_verified").value(user.getVerifiedStatus(mActivity));
            // Missing preference ints are sent as -1 and a missing domain name as "". For example,
            // a level tap without a year tap sends -1 for both year fields.
            jsonWriter.name("domain").value(preferenceUtils.getInt("domain", -1));
            jsonWriter.name("domain_name").value(preferenceUtils.getString("domain_name", ""));
            jsonWriter.name("education_level").value(preferenceUtils.getInt("education_level", -1));
            jsonWriter.name("current_education_passing_year").value(preferenceUtils.getInt("current_education_passing_year", -1));
            jsonWriter.name("follow_type").value("domain");
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(mActivity));
            jsonWriter.name("os_version").value("android");
            jsonWriter.name("target_year").value(preferenceUtils.getInt("target_year", -1));

            jsonWriter.endObject();

            jsonWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String jsonStr = stringWriter.toString();
        Utils.printLog("user_level", "request param: " + jsonStr);
        return jsonStr;
    }

    @Override
    public void onPause() {
        // The update helper is paused before the fragment and resumed before super.onResume.
        if (userUpdateHelper != null)
            userUpdateHelper.onPause();

        super.onPause();
    }

    @Override
    public void onResume() {
        if (userUpdateHelper != null)
            userUpdateHelper.onResume();
        super.onResume();
        // The screen is reported to Firebase only when launched from "signup", compared ignoring
        // case.
        if (mActivity != null && mFromScreen != null && mFromScreen.equalsIgnoreCase("signup"))
            FireBase.setCurrentScreen(mActivity, SCREEN_ID);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The domain helper is unsubscribed and the receiver registered in onActivityCreated is
        // removed before the update helper is destroyed.
        if(updateDomainHelper != null)
            updateDomainHelper.callUnsubcribe();
        mActivity.unregisterReceiver(dataReceiver);
        if (userUpdateHelper != null)
            userUpdateHelper.onDestroy();
    }

    /**
     * Forwards each received intent to updateDomainHelper unchanged.
     */
    BroadcastReceiver dataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (updateDomainHelper != null)
                updateDomainHelper.sendBroadCast(intent);
        }
    };

    /**
     * Builds year chips for the current year and the next two inside R.id.flowlayout_year, sets
     * the title for the selected level, and slides the year panel into view.
     */
    public void setYearForLevel(View view, int selectedLevel) {
        // The user is read once, here. Year-chip taps use this captured value, not a fresh read.
        User user = dbAdapter.getUser();
        // Date.getYear returns years since 1900, so adding 1900 gives the calendar year Y. The
        // chips then show Y, Y+1 and Y+2.
        int startCurrentYear = new Date().getYear() + 1900;

        int[] array = {startCurrentYear, startCurrentYear + 1, startCurrentYear + 2};

        // This local shadows the field of the same name and holds the year container.
        // removeAllViews makes repeated calls replace the chips instead of adding more.
        FlowLayout flowlayout_level = (FlowLayout) view.findViewById(R.id.flowlayout_year);
        flowlayout_level.removeAllViews();

        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < array.length; i++) {
            // Both names hold the same year. Which preference key receives it depends on the
            // level.
            final int cureentPassingYear = array[i];
            final int targetYear = array[i];
            final TextView text_view_year = new TextView(mActivity);
            text_view_year.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text_view_year.setPadding(Utils.dpToPx(20), Utils.dpToPx(15),
                    Utils.dpToPx(20),Utils.dpToPx(15));
            params.setMargins(0, Utils.dpToPx(8),
                    Utils.dpToPx(15),Utils.dpToPx(8));
            text_view_year.setText(String.valueOf(cureentPassingYear));
            text_view_year.setTag(i);

            text_view_year.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSelected(text_view_year);
                    // Indices 0 to 3 save a passing year and indices 4 and 5 save a target year.
                    // Any other level saves neither.
                    if (level_value == eduLevelValues[0] || level_value == eduLevelValues[1] || level_value == eduLevelValues[2] || level_value == eduLevelValues[3]) {
                        preferenceUtils.saveInt("current_education_passing_year", cureentPassingYear);
                    } else if (level_value == eduLevelValues[4] || level_value == eduLevelValues[5]) {
                        preferenceUtils.saveInt("target_year", targetYear);
                    }
                    // Same incomplete-profile test as onClick, but here the host is always sent to
                    // "user_domain".
                    if (user == null || domain_value <= 0 || !preferenceUtils.contains("token") || preferenceUtils.getInt("phone_verified", 0) == 0) {
                        if (mListener != null)
                            mListener.onFragmentInteraction("user_domain");
                        return;
                    }

                    // Mirrors onClick's routing for a user with no education level, minus the
                    // year-picker branches, because a year has now been chosen.
                    if (user.getEducationLevel() == -1) {
                        if (domain_value == 171) {
                            if (MappingUtils.isListContainTid(user.getStudy_LocationArray())) {
                                createRequest();
                            } else {
                                updateDomainHelper.onClickedDomain(domain_value, domain_name);
                            }
                        } else if (domain_value == 16) {
                            createRequest();
                        } else {
                            if (user.getExamInterestedIdList() == null || user.getExamsInterestedList().size() > 0) {
                                createRequest();
                            } else {
                                if (NetworkUtils.isNetworkAvailable(mActivity))
                                    callExamInterestedScreen(domain_value, level_value);
                                else
                                    mActivity.setToastMethod(getString(R.string.generalError1));
                            }
                        }
                    }
                }
            });

            text_view_year.setTextColor(ContextCompat.getColor(mActivity, R.color.color_blue_16));
            text_view_year.setBackground(mActivity.updateBackground(false));

            flowlayout_level.addView(text_view_year, params);

            TextView textView_yearTitle = (TextView) view.findViewById(R.id.textView_yearTitle);
            textView_yearTitle.setTypeface(TypefaceUtils.getOpenSens(mActivity));

            // Runs on each pass of the loop. The text depends only on selectedLevel, so every pass
            // sets the same title. A level outside indices 0 to 5 leaves the title unchanged.
            if (selectedLevel == eduLevelValues[0]) {
                textView_yearTitle.setText("9th Passing Year");
            } else if (selectedLevel == eduLevelValues[1]) {
                textView_yearTitle.setText("10th Passing Year");
            } else if (selectedLevel == eduLevelValues[2]) {
                textView_yearTitle.setText("11th Passing Year");
            } else if (selectedLevel == eduLevelValues[3]) {
                textView_yearTitle.setText("12th Passing Year");
            } else if (selectedLevel == eduLevelValues[4] || selectedLevel == eduLevelValues[5]) {
                textView_yearTitle.setText("Admission Target Year");
            }

            RelativeLayout relative_year = (RelativeLayout) view.findViewById(R.id.relative_year);
            // The panel is animated and made visible on each pass of the loop as well.
            Animation slide = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_to_up);
            relative_year.startAnimation(slide);
            relative_year.setVisibility(View.VISIBLE);
        }
    }
}
