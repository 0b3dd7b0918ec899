/*
 * Shows study streams as tappable text chips in a flow layout. The names and ids come from one of
 * two resource array pairs, chosen by whether the stored education level maps to school. A tap
 * stores the chosen name and id, repaints the chips, then routes the pick. School users first pick
 * a board from a panel that slides up, and that tap re-enters the same routing. In change-domain
 * mode an unchanged pick just clears the flag and redirects, while a changed pick wipes saved exam
 * and explorer choices before UpdateDomainHelper applies it; other users go to signup or through
 * the helper, depending on their login state. A broadcast receiver, registered between onResume
 * and onPause, forwards intents to the helper, and a successful user update saves the domain
 * locally and redirects.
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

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
import org.brinotra.mobile.views.UserDashboardActivity;
import org.brinotra.mobile.views.UserOnboardingActivity;
import org.brinotra.mobile.views.uicomponent.FlowLayout;

public class UserDomainFragment extends Fragment implements View.OnClickListener, UserUpdateHelper.UpdateListener {
    /**
     * Log tag used when printing the request body built in getUpdatedJson.
     */
    public static final String TAG_USER_DOMAIN = "user_domain";
    /**
     * Screen id given to Firebase screen tracking, to the landing redirect and to finishViewUser.
     */
    private static final String SCREEN_ID = "education_interest_signup";
    private UserOnboardingActivity mActivity;
    private AppDBAdapter dbAdapter;
    private OnFragmentInteractionListener mListener;
    /**
     * Name and id of the current pick. A chip counts as selected only when both match its entry,
     * and they are loaded from preferences only in change-domain mode.
     */
    private String domainName = "";
    private int domain_value;
    private TextView textView_title;
    private FlowLayout flowlayout_domain;
    /**
     * Parallel arrays: eduDomains[i] is the label shown and eduDomainValues[i] is its id. Each
     * chip carries i as its tag, so both arrays must have the same length and order.
     */
    private String[] eduDomains;
    private int[] eduDomainValues;
    private int level;
    private PreferenceUtils preferenceUtils;
    private UpdateDomainHelper updateDomainHelper;
    private UserUpdateHelper userUpdateHelper;
    /**
     * Stays empty until a board chip is tapped. handleOnClick uses that emptiness to decide
     * whether school users must first be shown the board panel.
     */
    private String school_board = "";
    /**
     * Launch source from the fragment arguments. onResume logs the screen only when it equals
     * "signup", ignoring case.
     */
    private String mFromScreen;
    private View parentView;
    /**
     * Forwards every intent for the dashboard data action to the domain helper. It is registered
     * in onResume and unregistered in onPause, so each registration is paired with one removal.
     */
    BroadcastReceiver dataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(updateDomainHelper!=null)
                updateDomainHelper.sendBroadCast(intent);
        }
    };

    public UserDomainFragment(){

    }

    /**
     * Stores the launch source under "launch_from", which onCreate reads back with an empty-string
     * default.
     */
    public static UserDomainFragment newInstance(String launchFrom) {
        UserDomainFragment f = new UserDomainFragment();
        Bundle args = new Bundle();
        args.putString("launch_from", launchFrom);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFromScreen = getArguments().getString("launch_from", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is kept because setSchoolBoard, called later from a click, looks up the
        // board panel views inside it.
        parentView = inflater.inflate(R.layout.fragment_user_domain, container, false);
        return parentView;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textView_title = (TextView) view.findViewById(R.id.textView_title);
        flowlayout_domain = (FlowLayout) view.findViewById(R.id.flowlayout_domain);
    }

    /**
     * Runs after onAttach has set mActivity, so the helpers and preferences built here all use the
     * host activity. The chips are built after the arrays are chosen.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        school_board = "";
        dbAdapter = AppDBAdapter.getInstance(mActivity);
        userUpdateHelper = new UserUpdateHelper(mActivity, this);
        updateDomainHelper = new UpdateDomainHelper(mActivity, false, true);
        preferenceUtils = PreferenceUtils.getInstance(mActivity);
        textView_title.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
        // In change-domain mode the previous pick is preloaded so its chip starts highlighted.
        if (preferenceUtils.getBoolean("change_domain", false)) {
            domain_value = preferenceUtils.getInt("domain", -1);
            domainName = preferenceUtils.getString("domain_name", "");
            textView_title.setText("Welcome back! Which stream do you want to study in?");
        }
        else{
            textView_title.setText("That's good! Which stream you want to study in?");
        }
        level = preferenceUtils.getInt("education_level", -1);
        // The school check runs last, so its title replaces either welcome text set just above.
        if (Utils.isIdpSchoolOrCollege(level).equalsIgnoreCase("school")) {
            textView_title.setText("Select your aspiring stream");

            eduDomains = mActivity.getResources().getStringArray(R.array.schoolDomainValues);
            eduDomainValues = mActivity.getResources().getIntArray(R.array.schoolDomainIds);
        }
        else {
            eduDomains = mActivity.getResources().getStringArray(R.array.eduDomain);
            eduDomainValues = mActivity.getResources().getIntArray(R.array.eduDomainValues);
        }

        // One params object is shared by every chip, and each pass sets the same margins on it.
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);

        for (int i=0; i< eduDomains.length; i++) {
            TextView text_view_domain = new TextView(mActivity);
            boolean isSelected = false;
            text_view_domain.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            text_view_domain.setPadding(Utils.dpToPx(20), Utils.dpToPx(15), Utils.dpToPx(20), Utils.dpToPx(15));
            params.setMargins(0, Utils.dpToPx(8), Utils.dpToPx(15), Utils.dpToPx(8));
            text_view_domain.setText(eduDomains[i]);
            // The tag is the index into both arrays, read back in onClick and updateViewBg.
            text_view_domain.setTag(i);
            text_view_domain.setOnClickListener(this);
            // Example: if preferences hold eduDomains[2] as the name and eduDomainValues[2] as the
            // id, only the third chip starts selected. A matching name with a different id leaves
            // it unselected.
            if(domainName.equalsIgnoreCase(eduDomains[i]) && domain_value==eduDomainValues[i])
                isSelected = true;
            updateView(text_view_domain, isSelected);
            flowlayout_domain.addView(text_view_domain, params);
        }

    }

    /**
     * The null checks cover a fragment destroyed before onActivityCreated created the helpers.
     */
    @Override
    public void onDestroy() {
        if(updateDomainHelper!=null)
            updateDomainHelper.callUnsubcribe();
        if(userUpdateHelper!=null)
            userUpdateHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast to UserOnboardingActivity happens before the listener check, so any other host
        // fails with a ClassCastException. A host that is not a listener gets the RuntimeException
        // below.
        mActivity = (UserOnboardingActivity) context;
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Repaints every chip after a tap so that only chips matching the current name and id look
     * selected.
     */
    private void updateViewBg(){
        for (int i=0; i< flowlayout_domain.getChildCount(); i++){
            TextView textView = (TextView) flowlayout_domain.getChildAt(i);
            int val = (int) textView.getTag();
            boolean isSelected = false;
            if(domainName.equalsIgnoreCase(eduDomains[i]) && eduDomainValues[val]==domain_value)
                isSelected = true;
            updateView(textView, isSelected);
        }
    }

    @Override
    public void onClick(View view) {
        // A view without a tag leaves the pick unchanged, but the rest of the method still runs.
        if(view.getTag()!=null) {
            int val = (int) view.getTag();
            domain_value = eduDomainValues[val];
            domainName = eduDomains[val];
        }
        // The name is saved under "school_domain" on every tap, before any board is chosen.
        preferenceUtils.saveString("school_domain",domainName);
        updateViewBg();
        handleOnClick();
    }
    private void handleOnClick(){
        // School students pick a board before the domain is applied
        if (Utils.isIdpSchoolOrCollege(level).equalsIgnoreCase("school")&&(school_board==null||
                school_board.equals(""))) {
            // Shows the board panel and stops. A board tap sets school_board and calls back here,
            // so the second pass skips this block.
            setSchoolBoard(parentView);
            return;
        }

        // Picking the same id and name as stored, ignoring case for the name, only clears change
        // mode and redirects without any update.
        if (preferenceUtils.getBoolean("change_domain", false)) {
            if((preferenceUtils.getInt("domain", -1)==domain_value)
                    && (domainName.equalsIgnoreCase(preferenceUtils.getString("domain_name", "")))) {
                preferenceUtils.saveBoolean("change_domain", false);
                LandingScreenDecision.redirectUserToScreen(mActivity, SCREEN_ID, -1);
                return;
            } else {
                // A changed pick first drops the exam interest table and the stored explorer
                // filters, then the helper applies the new domain.
                dbAdapter.deleteExamInterestedTable();
                preferenceUtils.remove("key.explorer_location_value");
                preferenceUtils.remove("key.explorer_course_value");
                preferenceUtils.remove("key.explorer_course_ids");
                preferenceUtils.remove("key.explorer_state_ids");
                preferenceUtils.remove("key.explorer_json_for_college");
                preferenceUtils.remove("key.explorer_json_for_college");
                updateDomainHelper.onClickedDomain(domain_value, domainName);
            }
        }else {
            // First-time path: the exam interest table is cleared whatever happens next.
            dbAdapter.deleteExamInterestedTable();
            User user = dbAdapter.getUser();
            // No stored user, no "token" preference, or phone_verified equal to 0 sends the user
            // to signup. The pick is saved first so it is there after signup.
            if(user==null || !preferenceUtils.contains("token") || preferenceUtils.getInt("phone_verified", 0)==0) {
                preferenceUtils.saveInt("domain", domain_value);
                preferenceUtils.saveString("domain_name", domainName);
                if (mListener != null) {
                    mListener.onFragmentInteraction("user_signup");
                }
            }
            else  {
                // Only users whose education interest is -1 get a helper call; for other values
                // nothing further happens here.
                if (user.getEducationInterest() == -1) {
                    if (domain_value == 171){
                        if(MappingUtils.isListContainTid(user.getStudy_LocationArray())){
                            updateDomainHelper.onClickedDomain(domain_value, domainName);
                        }
                        else{
                            updateDomainHelper.onClickedDomain(domain_value, domainName);
                        }
                    } else if(domain_value==16) {
                        updateDomainHelper.onClickedDomain(domain_value, domainName);
                    } else{
                        if (user.getExamInterestedIdList() != null && user.getExamsInterestedList().size() <= 0) {
                            // When the network is unavailable only a toast is shown and the pick
                            // is not applied.
                            if (NetworkUtils.isNetworkAvailable(mActivity)) {
                                updateDomainHelper.onClickedDomain(domain_value, domainName);
                            } else {
                                mActivity.setToastMethod(getString(R.string.generalError1));
                            }
                        } else {
                            updateDomainHelper.onClickedDomain(domain_value, domainName);
                        }
                    }
                }
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The mActivity check comes first, but the receiver registration below uses mActivity
        // without one.
        if(mActivity != null && mFromScreen!=null && mFromScreen.equalsIgnoreCase("signup")) {
            FireBase.setCurrentScreen(mActivity, SCREEN_ID);
        }
        if(userUpdateHelper!=null)
            userUpdateHelper.onResume();
        mActivity.registerReceiver(dataReceiver, new IntentFilter(UserDashboardActivity.DATA_RECEIVER_ACTION));
    }

    @Override
    public void onPause() {
        super.onPause();
        if(userUpdateHelper!=null)
            userUpdateHelper.onPause();
        mActivity.unregisterReceiver(dataReceiver);
    }
    /**
     * Sends the JSON from getUpdatedJson through the user update helper. The result arrives in
     * onUpdateSuccess or onUpdateError.
     */
    private void createRequest(){
        if(userUpdateHelper!=null)
            userUpdateHelper.makeUpdateUserCall(getUpdatedJson());
    }

    /**
     * Selected chips get white text and the activity's selected background; unselected chips get
     * blue text and the plain background.
     */
    public void updateView(TextView textView, boolean isSelected){
        int textColor = isSelected ? R.color.white_color : R.color.color_blue_16;
        textView.setTextColor(ContextCompat.getColor(mActivity, textColor));
        textView.setBackground(mActivity.updateBackground(isSelected));
    }
    /**
     * Builds the update-user request body. The domain fields are read from preferences, not from
     * the fields, so the body carries the last saved pick. The result is an object with email,
     * phone_number, phone_verified, domain, domain_name, education_level,
     * current_education_passing_year, follow_type "domain", app_version and os_version "android".
     */
    public String getUpdatedJson(){
        User  user =  dbAdapter.getUser();
        // With no stored user the screen is closed and null is returned, so callers must handle
        // null.
        if(user == null){
            mActivity.finishViewUser(SCREEN_ID);
            return null;
        }
        JsonWriter jw;
        StringWriter sw;

        sw = new StringWriter();
        jw = new JsonWriter(sw);

        try {
            jw.beginObject();
            jw.name("email").value(user.getEmail());
            jw.name("phone_number").value(user.getPhone_number());
            jw.name("phone_verified").value(user.getVerifiedStatus(mActivity));
            jw.name("domain").value(preferenceUtils.getInt("domain", -1));
            jw.name("domain_name").value(preferenceUtils.getString("domain_name", ""));
            jw.name("education_level").value(user.getEducationLevel());
            jw.name("current_education_passing_year").value(preferenceUtils.getInt("current_education_passing_year", -1));
            jw.name("follow_type").value("domain");
            jw.name("app_version").value(GTMUtils.getVersionName(mActivity));
            jw.name("os_version").value("android");
            jw.endObject();
            jw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // StringWriter holds whatever the JsonWriter produced, and it is logged before being
        // returned.
        String param = sw.toString();
        Utils.printLog(TAG_USER_DOMAIN, "request param: " + param);
        return param;
    }
    /**
     * Saves the pick to preferences and turns the domain id into the user's education interest
     * through MappingUtils. The user row is then written back to the database.
     */
    private void updateUserObject(){
        User user = dbAdapter.getUser();
        if(user == null){
            mActivity.finishViewUser(SCREEN_ID);
            return;
        }
        preferenceUtils.saveInt("domain", domain_value);
        preferenceUtils.saveString("domain_name", domainName);
        user.setEducationInterest(MappingUtils.getEInterestValue(domain_value));
        dbAdapter.updateUserData(user, mActivity);
    }
    @Override
    public void onUpdateSuccess() {
        // The helper check keeps a late callback from acting after onDestroy paths that never
        // created the helper. The local save runs before the redirect so the next screen sees the
        // new domain.
        if(userUpdateHelper!=null) {
            updateUserObject();
            LandingScreenDecision.redirectUserToScreen(mActivity, "Domain", -1);
        }
    }

    @Override
    public void onUpdateError() {

    }


    /**
     * Builds the three board chips and reveals the board panel. removeAllViews clears chips from
     * an earlier call, so repeated calls do not stack duplicates.
     */
    public void setSchoolBoard(View view) {
        dbAdapter.getUser();
        String[] board = {"CBSE", "State Board", "ICSE"};
        FlowLayout flowlayout_board = (FlowLayout) view.findViewById(R.id.flowlayout_board);
        flowlayout_board.removeAllViews();

        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        for (int i=0; i<board.length;i++) {

            android.widget.TextView text_view_board = new android.widget.TextView(mActivity);

            text_view_board.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text_view_board.setPadding(Utils.dpToPx(20), Utils.dpToPx(15), Utils.dpToPx(20), Utils.dpToPx(15));
            params.setMargins(0, Utils.dpToPx(8), Utils.dpToPx(15), Utils.dpToPx(8));
            text_view_board.setText(board[i]);
            text_view_board.setTag(i);
            // A copy of i is taken so the anonymous listener can read the board name for this
            // chip.
            int j=i;
            text_view_board.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped chip is painted selected and the board is saved in both the field
                    // and preferences. Routing then resumes past the board check.
                    setSelected(text_view_board);
                    school_board= board[j];
                    preferenceUtils.saveString("school_board",board[j]);
                    handleOnClick();

                }
            });
            // Every board chip starts unselected, whatever board was saved before.
            boolean isSelected = false;
            text_view_board.setTextColor(ContextCompat.getColor(mActivity, isSelected ? R.color.white_color : R.color.color_blue_16));
            text_view_board.setBackground(mActivity.updateBackground(isSelected));

            flowlayout_board.addView(text_view_board, params);

            TextView textView_yearBoard = (TextView) view.findViewById(R.id.textView_yearBoard);
            textView_yearBoard.setTypeface(TypefaceUtils.getOpenSens(mActivity));
            textView_yearBoard.setText("Select your school board");

            // The board panel is made visible with the bottom-to-top slide animation.
            RelativeLayout relative_board = (RelativeLayout) view.findViewById(R.id.relative_board);
            Animation bottomUp = AnimationUtils.loadAnimation(getContext(),
                    R.anim.bottom_to_up);
            relative_board.startAnimation(bottomUp);
            relative_board.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Paints one chip as selected and does not touch its siblings.
     */
    public void setSelected(TextView currentTextView){
        int textColor = R.color.white_color;
        currentTextView.setTextColor(ContextCompat.getColor(mActivity, textColor));
        currentTextView.setBackground(mActivity.updateBackground(true));
    }
}
