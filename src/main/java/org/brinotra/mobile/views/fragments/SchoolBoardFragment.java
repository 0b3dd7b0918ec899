/*
 * Shows the school streams from a resource array as tappable chips during onboarding and stores
 * the chosen one under the "school_aspiring_stream" preference. The stored value is read when the
 * chips are built, so the saved choice appears highlighted. Each tap saves the new value, repaints
 * every chip and clears the exam-interest table. If the profile is not complete, it then builds a
 * second set of chips for the school board inside the same root view. The fragment also forwards
 * broadcasts from its receiver to an UpdateDomainHelper, and on a successful user update it saves
 * the stream again and redirects through LandingScreenDecision.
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
import android.widget.Toast;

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
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UserUpdateHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.ExamCountryInterestActivity;
import org.brinotra.mobile.views.UserDashboardActivity;
import org.brinotra.mobile.views.UserOnboardingActivity;
import org.brinotra.mobile.views.uicomponent.FlowLayout;

/**
 * The fragment is its own click listener for the stream chips and the listener for results from
 * its UserUpdateHelper.
 */
public class SchoolBoardFragment extends Fragment implements View.OnClickListener, UserUpdateHelper.UpdateListener {
    /**
     * Log tag for the request JSON that getUpdatedJson prints.
     */
    public static final String TAG_USER_SCHOOL_BOARD = "user_school_board";
    /**
     * Current stream choice. It starts empty, so no chip matches until onActivityCreated loads the
     * stored value, and onClick overwrites it with the tapped chip's label.
     */
    private String school_aspiring_stream_value = "";
    private TextView textView_title;
    private FlowLayout flowlayout_level;
    private AppDBAdapter dbAdapter;
    private PreferenceUtils preferenceUtils;
    private UserUpdateHelper userUpdateHelper;
    /**
     * Stream labels in resource order. A chip's Integer tag is an index into this array, so
     * onClick and updateViewBg both need it loaded first, which happens in onActivityCreated.
     */
    private String[] schoolStreamValues;
    private OnFragmentInteractionListener mListener;
    /**
     * Set in onAttach. Besides being the Context, it supplies updateBackground for chip styling
     * and finishViewUser for the missing-user case.
     */
    private UserOnboardingActivity mActivity;
    private boolean isSelected;
    /**
     * Read from the "launch_from" argument. onResume sends screen tracking only when this equals
     * "signup", ignoring case.
     */
    private String mFromScreen;
    /**
     * Used as the tracked screen name in onResume and as the argument to finishViewUser when no
     * user row exists.
     */
    private static final String SCREEN_ID = "education_level_signup";


    private View parentView;
    /**
     * Null until onActivityCreated runs. The receiver checks for null because a broadcast could
     * otherwise arrive before the helper is created.
     */
    private UpdateDomainHelper updateDomainHelper;

    /**
     * Forwards each intent received with the dashboard data action to the domain helper. It is
     * registered in onActivityCreated and unregistered in onDestroy.
     */
    BroadcastReceiver dataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (updateDomainHelper != null) {
                updateDomainHelper.sendBroadCast(intent);
            }
        }
    };

    public SchoolBoardFragment() {
    }

    /**
     * Stores fromScreen under "launch_from", which onCreate reads back.
     */
    public static SchoolBoardFragment newInstance(String fromScreen) {
        SchoolBoardFragment fragment = new SchoolBoardFragment();
        Bundle args = new Bundle();
        args.putString("launch_from", fromScreen);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            // The default covers both a missing key and a stored null, so a fragment created with
            // newInstance(null) ends up with "" here.
            mFromScreen = b.getString("launch_from","");
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        parentView = inflater.inflate(R.layout.fragment_school_board, container, false);
        // The root view is kept because onClick passes it to setBoardForStream, which looks up the
        // board container, board title and year section inside it.
        return parentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are only cached here. Filling them needs the activity's resources and
        // preferences, which onActivityCreated sets up.
        textView_title = (TextView) view.findViewById(R.id.textView_title);

        flowlayout_level = (FlowLayout) view.findViewById(R.id.flowlayout_level);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Preferences must be loaded before the stored stream is read two lines below, and before
        // the chips compare against it.
        preferenceUtils = PreferenceUtils.getInstance(mActivity);
        // Registered on the activity rather than the fragment, so onDestroy has to unregister it
        // on that same activity.
        mActivity.registerReceiver(dataReceiver, new IntentFilter(UserDashboardActivity.DATA_RECEIVER_ACTION));
        dbAdapter = AppDBAdapter.getInstance(mActivity);
        school_aspiring_stream_value = preferenceUtils.getString("school_aspiring_stream", "");
        userUpdateHelper = new UserUpdateHelper(mActivity, this);
        updateDomainHelper = new UpdateDomainHelper(mActivity, false, true);
        textView_title.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
        schoolStreamValues = mActivity.getResources().getStringArray(R.array.schoolStreamValues);

        // One LayoutParams object is shared by every chip. Setting its margins on each pass gives
        // every chip the same spacing.
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < schoolStreamValues.length; i++) {
            TextView textView = new TextView(mActivity);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setPadding(Utils.dpToPx(20), Utils.dpToPx(15), Utils.dpToPx(20), Utils.dpToPx(15));
            layoutParams.setMargins(0, Utils.dpToPx(8), Utils.dpToPx(15), Utils.dpToPx(8));

            textView.setText(schoolStreamValues[i]);
            // The tag is the array index, which lets onClick and updateViewBg map a chip back to
            // its label.
            textView.setTag(i);
            textView.setOnClickListener(this);
            // The match ignores case: a stored "science" highlights a chip labelled "Science". An
            // empty stored value matches no chip, so every chip starts unselected.
            if (school_aspiring_stream_value.equalsIgnoreCase(schoolStreamValues[i])) {
                setSelected(textView);

            } else {
                textView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_blue_16));
                textView.setBackground(mActivity.updateBackground(false));

            }
            flowlayout_level.addView(textView, layoutParams);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast comes before the interface check. A host that is not a UserOnboardingActivity
        // fails here with ClassCastException, while one that is but lacks the listener gets the
        // RuntimeException below.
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
        // Cleared on detach. The stream and board click paths both check it for null before
        // acting.
        mListener = null;
    }

    /**
     * Restyles every stream chip from the current value, so exactly the chips whose label matches,
     * ignoring case, are highlighted. Each child must be a TextView carrying an Integer tag, as
     * onActivityCreated sets.
     */
    private void updateViewBg() {

        for (int i = 0; i < flowlayout_level.getChildCount(); i++) {
            TextView textView = (TextView) flowlayout_level.getChildAt(i);
            int tag = (int) textView.getTag();
            boolean isSelectedTag = school_aspiring_stream_value.equalsIgnoreCase(schoolStreamValues[tag]);
            updateView(textView, isSelectedTag);
        }
    }


    /**
     * Applies the same colours and background as setSelected when isSelected is true, and the
     * unselected style used in onActivityCreated when it is false.
     */
    public void updateView(TextView textView, boolean isSelected) {
        int colorId = isSelected ? R.color.white_color : R.color.color_blue_16;
        textView.setTextColor(ContextCompat.getColor(mActivity, colorId));
        textView.setBackground(mActivity.updateBackground(isSelected));

    }

    @Override
    public void onClick(View v) {
        // A view with no tag leaves the value unchanged, but the chips are still repainted from
        // the current value.
        if (v.getTag() != null) {
            int i = (int) v.getTag();
            school_aspiring_stream_value = schoolStreamValues[i];
            // Saved on every tap, before and independently of any server update.
            preferenceUtils.saveString("school_aspiring_stream", school_aspiring_stream_value);
        }
        updateViewBg();

        // The exam-interest table is cleared on every tap, even when the same stream is tapped
        // again.
        dbAdapter.deleteExamInterestedTable();
        User user = dbAdapter.getUser();
        // The profile counts as complete only when a user row exists, a "token" preference is
        // present and "phone_verified" is non-zero. Only an incomplete profile goes on to show the
        // board chips.
        if (user != null && (preferenceUtils.contains("token") && preferenceUtils.getInt("phone_verified", 0) != 0)) {
            // user profile is complete
        } else {
            if (mListener != null) {
                if (school_aspiring_stream_value == schoolStreamValues[0] || school_aspiring_stream_value == schoolStreamValues[1] || school_aspiring_stream_value == schoolStreamValues[2] || school_aspiring_stream_value == schoolStreamValues[3] || school_aspiring_stream_value == schoolStreamValues[4]) {
                    setBoardForStream(parentView, school_aspiring_stream_value);
                }
            }
        }


    }

    /*Exam Interested*/
    private void callExamInterestedScreen(int domain, int educationLevel) {
        Intent gotoExamIntrest = new Intent(mActivity, ExamCountryInterestActivity.class);
        gotoExamIntrest.putExtra("fragment_screen_name", "exam_interest_screen");
        gotoExamIntrest.putExtra("domain", domain);
        gotoExamIntrest.putExtra("education_level", educationLevel);
        gotoExamIntrest.putExtra("screen_name", 3);
        mActivity.startActivityForResult(gotoExamIntrest, 222);
    }

    /**
     * @return json string contain fields to be updated
     */
    public String getUpdatedJson() {
        // Without a user row the activity is told to finish this screen and null is returned
        // instead of JSON.
        User user = dbAdapter.getUser();
        if (user == null) {
            mActivity.finishViewUser(SCREEN_ID);
            return null;
        }
        // The body is streamed into a StringWriter. Integer preferences fall back to -1, so an
        // unset "domain" is written as "domain":-1.
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        try {
            writer.beginObject();
            writer.name("email").value(user.getEmail());
            writer.name("phone_number").value(user.getPhone_number());
            writer.name("phone_verified").value(user.getVerifiedStatus(mActivity));

            writer.name("domain").value(preferenceUtils.getInt("domain", -1));
            writer.name("domain_name").value(preferenceUtils.getString("domain_name", ""));

            writer.name("education_level").value(preferenceUtils.getInt("education_level", -1));
            writer.name("current_education_passing_year").value(preferenceUtils.getInt("current_education_passing_year", -1));

            writer.name("follow_type").value("domain");
            writer.name("app_version").value(GTMUtils.getVersionName(mActivity));
            writer.name("os_version").value("android");
            /*Target year*/
            writer.name("target_year").value(preferenceUtils.getInt("target_year", -1));
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String json_str = out.toString();
        Utils.printLog(TAG_USER_SCHOOL_BOARD, "request param: " + json_str);
        return json_str;

    }

    @Override
    public void onPause() {
        // Lifecycle calls are forwarded to the helper, which stays null if onActivityCreated has
        // not run.
        if (userUpdateHelper != null) {
            userUpdateHelper.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (userUpdateHelper != null) {
            userUpdateHelper.onResume();
        }
        super.onResume();
        // mFromScreen stays null when the fragment had no arguments, which the null check allows
        // for.
        if(mActivity!=null && mFromScreen!=null && mFromScreen.equalsIgnoreCase("signup")){
            FireBase.setCurrentScreen(mActivity, SCREEN_ID);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unsubscribe the domain helper and unregister the data receiver
        if (updateDomainHelper != null)
            updateDomainHelper.callUnsubcribe();
        // Unregisters on every destroy, matching the unconditional registration in
        // onActivityCreated.
        mActivity.unregisterReceiver(dataReceiver);

        if (userUpdateHelper != null) {
            userUpdateHelper.onDestroy();
        }
    }

    /**
     * Sends the user update request.
     */
    private void createRequest() {
        if (userUpdateHelper != null) {
            userUpdateHelper.makeUpdateUserCall(getUpdatedJson());
        }
    }

    /**
     * Styles only the given view as selected and leaves every other chip as it is.
     */
    public void setSelected(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(mActivity, R.color.white_color));
        textView.setBackground(mActivity.updateBackground(true));
    }

    private void updateUserObject() {
        // Writes the same preference key that onClick writes.
        preferenceUtils.saveString("school_aspiring_stream", school_aspiring_stream_value);
    }

    @Override
    public void onUpdateSuccess() {
        // Runs only while the helper exists. It stores the stream again, then hands navigation to
        // LandingScreenDecision with "Level" and -1.
        if (userUpdateHelper != null) {
            updateUserObject();

            LandingScreenDecision.redirectUserToScreen(mActivity, "Level", -1);
        }
    }

    @Override
    public void onUpdateError() {

    }


    /**
     * Rebuilds the board chips from the schoolBoardValues array. removeAllViews runs first, so
     * repeated stream taps replace the list instead of adding to it. The user row is read once
     * here and captured by every chip's listener.
     */
    public void setBoardForStream(View view, String school_aspiring_stream_value) {
        User user1 = dbAdapter.getUser();
        String[] schoolBoardValues = mActivity.getResources().getStringArray(R.array.schoolBoardValues);
        FlowLayout flowlayout_board = (FlowLayout) view.findViewById(R.id.flowlayout_board);
        flowlayout_board.removeAllViews();

        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int j = 0; j < schoolBoardValues.length; j++) {
            String board_name = schoolBoardValues[j];


            TextView text_view_board = new TextView(mActivity);
            text_view_board.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text_view_board.setPadding(Utils.dpToPx(20), Utils.dpToPx(15), Utils.dpToPx(20), Utils.dpToPx(15));
            layoutParams.setMargins(0, Utils.dpToPx(8), Utils.dpToPx(15), Utils.dpToPx(8));

            text_view_board.setText(schoolBoardValues[j]);
            text_view_board.setTag(j);
            // A tap styles the tapped chip as selected and saves its label under "school_board".
            text_view_board.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelected(text_view_board);
                    preferenceUtils.saveString("school_board", board_name);
                    // Same completeness rule as onClick. The user comes from when the list was
                    // built, while the token and phone_verified values are read at tap time.
                    if (user1 != null && (preferenceUtils.contains("token") && preferenceUtils.getInt("phone_verified", 0) != 0)) {
                        // user profile is complete
                    } else {
                        if (mListener != null) {
                            Toast.makeText(getActivity(), "Hello world", Toast.LENGTH_SHORT).show();
                        }
                    }


                }
            });

            // Every board chip starts unselected, whatever "school_board" already holds.
            text_view_board.setTextColor(ContextCompat.getColor(mActivity, R.color.color_blue_16));
            text_view_board.setBackground(mActivity.updateBackground(false));

            flowlayout_board.addView(text_view_board, layoutParams);
            TextView textView_boardTitle = (TextView) view.findViewById(R.id.tv_boardTitle);
            textView_boardTitle.setTypeface(TypefaceUtils.getOpenSens(mActivity));
            textView_boardTitle.setText("Select your School Board");

            RelativeLayout relative_year = (RelativeLayout) view.findViewById(R.id.relative_year);
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_to_up);
            // The animation starts and the section is made visible on the same pass, so
            // relative_year slides up into view.
            relative_year.startAnimation(anim);
            relative_year.setVisibility(View.VISIBLE);
        }
    }


}
