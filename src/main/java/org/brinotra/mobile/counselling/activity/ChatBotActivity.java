/*
 * Hosts the counselling chat bot. It opens on a welcome ChatBotFragment, then turns taps on tagged
 * option views into work for one of four flow objects (college, exam, career, study abroad). It
 * relays network callbacks and activity results to whichever flow is currently set. The domain and
 * education level come from the launching intent and are handed to the first fragment's arguments
 * and to each new flow. Each top-level choice nulls the other three flow fields, so the
 * dispatchers, which check the fields in a fixed order, reach one flow. Both the expert-advice
 * option and the expert view built here open the expert list with the active flow's selection
 * summary.
 */
package org.brinotra.mobile.counselling.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.transition.PatternPathMotion;
import android.transition.Slide;
import android.transition.Visibility;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.Reader;

import org.brinotra.mobile.R;
import org.brinotra.mobile.counselling.flows.CareerAdvisorFlow;
import org.brinotra.mobile.counselling.flows.CollegeFlow;
import org.brinotra.mobile.counselling.flows.ExamFlow;
import org.brinotra.mobile.counselling.flows.StudyAbroadFlow;
import org.brinotra.mobile.counselling.fragment.ChatBotFragment;
import org.brinotra.mobile.expertchat.activity.ExpertListActivity;
import org.brinotra.mobile.helper.LandingScreenDecision;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;
import org.json.JSONException;

/**
 * As the ResponseListener it receives startProgress, onResponse, stopProgress and onError, showing
 * or hiding the loader on the top fragment and forwarding results to the active flow.
 */
public class ChatBotActivity extends BaseActivity implements ResponseListener {

    public static final String KEY_COLLEGE_COMPARE_1 = "College Compare1";
    public static final String KEY_COLLEGE_COMPARE_2 = "College Compare2";
    public static final String KEY_COLLEGE_SEARCHED = "College Searched";
    public static final String KEY_PREFERRED_COUNTRY = "Preferred Country";
    public static final String KEY_CP_GIVEN_EXAM = "Given exam";
    public static final String KEY_WHERE_YOU_ARE = "Where you are";
    public static final String KEY_LOOKING_FOR = "Looking For";
    public static final String KEY_PREFERRED_COURSE = "Preferred Course";
    public static final String KEY_PREFERRED_COLLEGE_TYPE = "Preferred College Type";
    public static final String KEY_PREFERRED_LOCATION = "Preferred Location";
    public static final String KEY_PREFERRED_DEGREE = "Preferred Degree";
    public static final String KEY_PREFERRED_EXAM = "Preferred Exams";
    public static final String KEY_PREFERRED_EDUCATION_INTEREST = "Preferred Education Interest";
    public static final String KEY_EXPLORE_CAREER_BASED_ON = "Explore careers based on";
    public static final String KEY_STREAM = "Stream";
    public static final String KEY_OPTION_SELECTED = "Option Selected";

    /**
     * Screen id passed to the error-message helper in onError and to the home redirect in
     * launchHome.
     */
    public static final String SCREEN_ID = "chat_bot";

    private FragmentManager fragmentManager;
    /**
     * Read from the "isPushedData" extra, defaulting to false; when true, leaving the bot from its
     * first screen goes through launchHome.
     */
    private boolean fromPush;
    /**
     * The flow created by the most recent top-level choice in onKeySelected; that method nulls the
     * other three flow fields whenever it creates one.
     */
    private CollegeFlow collegeFlow = null;
    private ExamFlow examFlow;
    private CareerAdvisorFlow careerAdvisorFlow;
    private StudyAbroadFlow studyAbroadFlow;
    /**
     * -1 means the intent carried no value; these stay -1 when there are no extras at all.
     */
    private int mDomainValue = -1;
    private int mLevelValue = -1;
    /**
     * Set to true only when the expert list started by launchExpert returns with request code
     * 1234.
     */
    private boolean enableRatingPrompt = false;

    public ChatBotActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_chat_bot);
        initializeToolbar();
        // Must run before the bundle below is filled, since that bundle copies mDomainValue and
        // mLevelValue.
        getBundleValues();
        // Assigned before showFragments, which reads this field to find and replace fragments.
        fragmentManager = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("domain", mDomainValue);
        bundle.putInt("education_level", mLevelValue);
        // These action/label pairs are analytics keys, read back later from the top fragment's
        // arguments by the toolbar back arrow and by the expert view's click handler.
        bundle.putString("header_action", "expert_chat");
        bundle.putString("header_label", "expert_chat_bot_home_header");
        bundle.putString("back_action", "clicks_on_bot_home");
        bundle.putString("back_label", "back_btn_bot_home");
        bundle.putString("expert_action", "expert_chat");
        bundle.putString("expert_label", "expert_chat_bot_home");
        // The tag "welcome" also names the back stack entry, so this fragment is what
        // getTopVisibleFragment returns until another fragment is pushed.
        showFragments("welcome", "welcome_msg", bundle);
    }

    private void getBundleValues() {
        //getting domain and level info from bundle
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                //get level and domain info if bundle is not null
                mDomainValue = bundle.getInt("domain", -1);
                mLevelValue = bundle.getInt("education_level", -1);
                // getBoolean returns false when the key is absent, so a normal launch counts as
                // not from a push.
                fromPush = bundle.getBoolean("isPushedData");
            }
        }
    }

    private void initializeToolbar() {
        //setting status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(ChatBotActivity.this, R.color.color_blue_17));
        }
        Toolbar toolbar = findViewById(R.id.chatBot_toolbar);
        TextView tv_label = findViewById(R.id.chatbot_toolbar_title);
        tv_label.setTypeface(TypefaceUtils.getRobotoRegular(this));
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When the activity came from a push, the toolbar back arrow launches the home screen
        // and finishes. Otherwise it logs the top fragment's back_action and back_label, if both
        // are valid, and then finishes.
        if (item.getItemId() == android.R.id.home) {
            if (!fromPush) {
                Bundle bundle;
                ChatBotFragment fragment = getTopVisibleFragment();
                if (fragment != null)
                    bundle = fragment.getArguments();
                else
                    bundle = new Bundle();
                // An empty string fails isTextValid, so a fragment whose arguments lack either key
                // logs no event.
                String action = bundle.getString("back_action", "");
                String label = bundle.getString("back_label", "");
                if (StringUtils.isTextValid(action) && StringUtils.isTextValid(label))
                    GTMUtils.gtmButtonClickEvent(this, "counselling_bot", action, label);
                finish();
            } else {
                launchHome();
                finish();
            }
        }
        // True is returned for every item, not only the home arrow, so no menu item reaches the
        // superclass handler.
        return true;
    }

    /**
     * Shows the fragment tagged key, creating it if needed. A new fragment gets data, with
     * VIEW_TYPE written into the caller's own bundle, and is pushed under the same name as its
     * tag; getTopVisibleFragment depends on that match. A fragment that already exists is replaced
     * in without a new back stack entry, and its arguments and view type stay as they were. For
     * example, the first showFragments("welcome", "welcome_msg", bundle) finds nothing, creates
     * the fragment with VIEW_TYPE welcome_msg, and leaves one back stack entry.
     */
    public void showFragments(String key, String viewType, Bundle data) {
        Fragment fragment = fragmentManager.findFragmentByTag(key);
        if (fragment == null) {
            fragment = new ChatBotFragment();
            if (data != null) {
                data.putString("VIEW_TYPE", viewType);
                fragment.setArguments(data);
            }
            setAnimationOnFragment(fragment);
            // commitAllowingStateLoss lets the commit go through even after the activity's state
            // has been saved, instead of throwing.
            fragmentManager.beginTransaction().replace(R.id.frameLayout, fragment, key).addToBackStack(key).commitAllowingStateLoss();
        } else {
            setAnimationOnFragment(fragment);
            fragmentManager.beginTransaction().replace(R.id.frameLayout, fragment, key).commitAllowingStateLoss();
        }
    }

    /**
     * The object named exitSlide is the enter transition and slides the fragment in from the right
     * over 500 ms. The one named enterSlide is the exit transition, with zero duration, so the
     * outgoing fragment leaves at once. Shared elements move linearly over 500 ms. Before
     * Lollipop, fragments get no transitions.
     */
    private void setAnimationOnFragment(Fragment fragment) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Slide exitSlide = new Slide();
            exitSlide.setDuration(500);
            exitSlide.setSlideEdge(Gravity.RIGHT);
            exitSlide.setMode(Visibility.MODE_IN);
            ChangeBounds slidEnter = new ChangeBounds();
            slidEnter.setDuration(500);
            slidEnter.setInterpolator(new LinearInterpolator());
            slidEnter.setPathMotion(new PatternPathMotion());
            fragment.setSharedElementEnterTransition(slidEnter);
            fragment.setAllowEnterTransitionOverlap(true);
            fragment.setAllowReturnTransitionOverlap(true);
            fragment.setEnterTransition(exitSlide);
            Slide enterSlide = new Slide();
            enterSlide.setDuration(0);
            enterSlide.setSlideEdge(Gravity.LEFT);
            enterSlide.setMode(Visibility.MODE_IN);
            fragment.setExitTransition(enterSlide);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Utils.printLog("ChatBotActivity", "chat data" + resultCode + " request code : " + requestCode);
        // 1234 is the request code launchExpert uses, so returning from the expert list only sets
        // the flag. Every other code goes to the first non-null flow, checked as college, exam,
        // study abroad, career, and a JSONException from that flow is printed and swallowed.
        if (requestCode == 1234)
            enableRatingPrompt = true;
        else
            try {
                if (collegeFlow != null)
                    collegeFlow.onActivityResult(requestCode, resultCode, data);
                else if (examFlow != null) {
                    Utils.printLog("ChatBotActivity", "chat data 1");
                    examFlow.onActivityResult(requestCode, resultCode, data);
                } else if (studyAbroadFlow != null) {
                    studyAbroadFlow.onActivityResult(requestCode, resultCode, data);
                } else if (careerAdvisorFlow != null) {
                    careerAdvisorFlow.onActivityResult(requestCode, resultCode, data);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }

    /**
     * Taps on the view with id image_header and taps on untagged views are ignored. Any other tap
     * passes its tag text on as the selected value.
     */
    public void onClickEventListener(View v, Bundle bundle) {
        if (v.getId() != R.id.image_header) {
            Object tag = v.getTag();
            if (tag != null)
                onKeySelected(v, tag.toString(), bundle);
        }
    }

    private void onKeySelected(final View v, final String value, Bundle bundle) {
        try {
            // Only the switch key is lowercased, so "College" and "college" both select the
            // college flow. The college and study-abroad flows are then given the value with its
            // original case. requestCode here is a local branch selector, not an activity request
            // code.
            String key = value.toString().toLowerCase();
            int requestCode = -1;
            switch (key) {
                case "college":
                    requestCode = 0;
                    break;
                case "exam":
                    requestCode = 1;
                    break;
                case "career":
                    requestCode = 2;
                    break;
                case "study_abroad":
                    requestCode = 3;
                    break;
                case "expert_advice":
                    requestCode = 4;
                    break;
            }
            // Each top-level choice discards every other flow and builds a fresh one, so earlier
            // answers are dropped. For example, a tag "Study_Abroad" gives key study_abroad and
            // branch 3, which creates StudyAbroadFlow and calls onClick("Study_Abroad", bundle).
            // The career flow is built with the domain only.
            if (requestCode == 0) {
                examFlow = null;
                studyAbroadFlow = null;
                careerAdvisorFlow = null;
                collegeFlow = new CollegeFlow(this, mDomainValue, mLevelValue);
                collegeFlow.onClick(value, bundle);

            } else if (requestCode == 1) {
                collegeFlow = null;
                studyAbroadFlow = null;
                careerAdvisorFlow = null;
                examFlow = new ExamFlow(this, mDomainValue, mLevelValue);
                examFlow.onClickEvent("exam", bundle);
            } else if (requestCode == 2) {
                examFlow = null;
                studyAbroadFlow = null;
                collegeFlow = null;
                careerAdvisorFlow = new CareerAdvisorFlow(this, mDomainValue);
                careerAdvisorFlow.onClickEvent("career", bundle);
            } else if (requestCode == 3) {
                examFlow = null;
                careerAdvisorFlow = null;
                collegeFlow = null;
                studyAbroadFlow = new StudyAbroadFlow(this, mDomainValue, mLevelValue);
                studyAbroadFlow.onClick(value, bundle);
            } else if (requestCode == 4) {
                // The flow fields are left untouched here, so launchExpert can still read the
                // active flow's selection summary.
                launchExpert();
            } else {
                // any other tag is an option inside the currently active flow
                if (v == null) return;
                // If no flow has been started yet, such a tap does nothing.
                if (collegeFlow != null) {
                    collegeFlow.onClick(v.getTag().toString(), bundle);
                } else if (examFlow != null) {
                    // The exam branch needs v to be a TextView inside a tagged LinearLayout. It
                    // passes the parent's tag as ParentTag and the visible text as value, and
                    // lowercases the key it hands to the flow.
                    LinearLayout layout = (LinearLayout) v.getParent();
                    bundle.putString("ParentTag", layout.getTag().toString());
                    TextView tv = (TextView) v;
                    bundle.putString("value", tv.getText().toString());
                    examFlow.onClickEvent(v.getTag().toString().toLowerCase(), bundle);
                } else if (studyAbroadFlow != null) {
                    Utils.printLog("Counselling", "tag=" + v.getTag());
                    studyAbroadFlow.onClick(v.getTag().toString(), bundle);
                } else if (careerAdvisorFlow != null) {
                    // Like the exam branch, except value is added only when v is a TextView, so
                    // other tagged views still reach the career flow.
                    LinearLayout layout = (LinearLayout) v.getParent();
                    bundle.putString("ParentTag", layout.getTag().toString());
                    if (v instanceof TextView) {
                        TextView tv = (TextView) v;
                        bundle.putString("value", tv.getText().toString());
                    }
                    careerAdvisorFlow.onClickEvent(v.getTag().toString().toLowerCase(), bundle);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startProgress() {
        // The loader goes on whichever chat fragment is on top of the back stack.
        ChatBotFragment fragment = getTopVisibleFragment();
        if (fragment != null) {
            fragment.startLoader();
        }
    }

    @Override
    public void onResponse(Reader inputStream, int requestCode) {
        // The loader is stopped before forwarding, so it is hidden whatever the flow does with the
        // response. The flow is chosen in the order college, exam, career, study abroad.
        stopProgress();
        if (collegeFlow != null)
            collegeFlow.onResponse(inputStream, requestCode);
        else if (examFlow != null) {
            examFlow.onResponse(inputStream, requestCode);
        } else if (careerAdvisorFlow != null) {
            careerAdvisorFlow.onResponse(inputStream, requestCode);
        } else if (studyAbroadFlow != null)
            studyAbroadFlow.onResponse(inputStream, requestCode);
    }

    @Override
    public void stopProgress() {
        final ChatBotFragment fragment = getTopVisibleFragment();
        if (fragment != null) {
            // runOnUiThread runs stopLoader on the main thread whichever thread delivered the
            // callback, and runs it at once if that is already the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.stopLoader();
                }
            });

        }
    }

    @Override
    public void onError(Throwable error, Object... optionalInfo) {
        // The toast text comes from Utils.onViewError, given this screen's id. After that, the
        // college, exam or career flow, whichever is checked first and non-null, is told the
        // request failed.
        showToast(Utils.onViewError(this, error, SCREEN_ID, ""));
        if (collegeFlow != null) {
            collegeFlow.onError();
        } else if (examFlow != null) {
            examFlow.onError();
        } else if (careerAdvisorFlow != null) {
            careerAdvisorFlow.onError();
        }
    }

    private ChatBotFragment getTopVisibleFragment() {
        //if fragment inside chat bot is visible then get fragment , to start and stop loader on it..
        int fragmentCount = fragmentManager.getBackStackEntryCount();
        FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(fragmentCount - 1);
        String tag = backStackEntry.getName();
        return (ChatBotFragment) fragmentManager.findFragmentByTag(tag);
    }

    /**
     * Builds a pill-shaped tappable row with a circular expert icon and a label. color and
     * textColor are color resource ids; imageSize and padding are in dp; textSize is in sp;
     * borderWidth is converted from dp for the outer border.
     */
    public LinearLayout getExpertAdviceView(int color, int textSize, int padding, int textColor,
                                            float borderWidth, final String msgToShown, int imageSize) {
        LinearLayout ll_outer = new LinearLayout(this);
        ll_outer.setOrientation(LinearLayout.HORIZONTAL);
        ll_outer.setGravity(Gravity.CENTER);
        final LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll_outer.setLayoutParams(param);

        //Image View
        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dpToPx(imageSize), Utils.dpToPx(imageSize));
        imageView.setLayoutParams(params);
        imageView.setImageResource(R.drawable.expert_sm);
        imageView.setPadding(Utils.dpToPx(7), Utils.dpToPx(7), Utils.dpToPx(7), Utils.dpToPx(7));
        // shape_circle is set first so that getBackground below can be cast to GradientDrawable
        // and restyled: white fill, 1 dp stroke in the given color.
        imageView.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle));

        ShapeDrawable shape_DrawableImage = new ShapeDrawable();
        imageView.setBackground(shape_DrawableImage.setGradientDrawable((GradientDrawable) imageView.getBackground())
                .shapeColor(ContextCompat.getColor(this, R.color.white_color))
                .strokeColor(ContextCompat.getColor(this, color))
                .strokeWidth(Utils.dpToPx(1)).cornerRadius(Utils.dpToPx(20))
                .createShape(this));

        // text view
        TextView tv_label = new TextView(this);
        tv_label.setGravity(Gravity.CENTER_VERTICAL);
        tv_label.setText(msgToShown);
        tv_label.setTextColor(ContextCompat.getColor(this, textColor));
        tv_label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tv_label.setTypeface(TypefaceUtils.getRobotoRegular(this));
        tv_label.setPadding(Utils.dpToPx(8), Utils.dpToPx(padding), Utils.dpToPx(20), Utils.dpToPx(padding));
        // param is already the outer layout's LayoutParams object, so changing its margins here
        // still adds 10 dp above and below the whole row.
        param.setMargins(Utils.dpToPx(0), Utils.dpToPx(10), Utils.dpToPx(0), Utils.dpToPx(10));

        //Adding imageview and textview in LinearLayout outer
        ll_outer.addView(imageView);
        ll_outer.addView(tv_label);

        //making background of outerLayout Shape drawable
        ll_outer.setBackground(new ShapeDrawable().shapeType(GradientDrawable.RECTANGLE)
                .shapeColor(ContextCompat.getColor(this, R.color.transparent))
                .strokeColor(ContextCompat.getColor(this, color))
                .strokeWidth(Utils.dpToPx(this, borderWidth)).cornerRadius(Utils.dpToPx(20))
                .createShape(this));

        //Setting onClick on outerlayout
        ll_outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle;
                ChatBotFragment fragment = getTopVisibleFragment();
                bundle = fragment.getArguments();
                // A label equal to "Expert", ignoring case, logs the fragment's header pair; any
                // other label logs the expert pair. Either way the expert list is opened next.
                if (msgToShown.equalsIgnoreCase("Expert")) {
                    String action = bundle.getString("header_action", "");
                    String label = bundle.getString("header_label", "");
                    if (StringUtils.isTextValid(action) && StringUtils.isTextValid(label))
                        GTMUtils.gtmButtonClickEvent(ChatBotActivity.this, "counselling_bot", bundle.getString("header_action", ""), bundle.getString("header_label", ""));
                } else {
                    String action = bundle.getString("expert_action", "");
                    String label = bundle.getString("expert_label", "");
                    if (StringUtils.isTextValid(action) && StringUtils.isTextValid(label))
                        GTMUtils.gtmButtonClickEvent(ChatBotActivity.this, "counselling_bot", bundle.getString("expert_action", ""), bundle.getString("expert_label", ""));
                }
                launchExpert();
            }
        });
        return ll_outer;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // With one entry or none (the welcome screen), popping would leave the frame empty, so the
        // activity finishes instead, first launching home when it came from a push. Deeper entries
        // are popped normally.
        if (fragmentManager.getBackStackEntryCount() <= 1) {
            if (fromPush)
                launchHome();
            finish();
        } else
            super.onBackPressed();
    }

    private void launchHome() {
        // Hands this screen's id to LandingScreenDecision, which decides the screen to open.
        LandingScreenDecision.redirectUserToScreen(this, SCREEN_ID, -1);
    }

    private void launchExpert() {
        // Stays empty when no flow is active. The college and study-abroad flows report their
        // selection through getUserSelectionInfo; the exam and career flows use getSelectedInfo.
        String userSelectionInfo = "";
        if (collegeFlow != null)
            userSelectionInfo = collegeFlow.getUserSelectionInfo();
        else if (studyAbroadFlow != null)
            userSelectionInfo = studyAbroadFlow.getUserSelectionInfo();
        else if (examFlow != null)
            userSelectionInfo = examFlow.getSelectedInfo();
        else if (careerAdvisorFlow != null)
            userSelectionInfo = careerAdvisorFlow.getSelectedInfo();
        Intent intent = new Intent(ChatBotActivity.this, ExpertListActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP means that if the expert list is already in the task, the
        // activities above it are closed and it is brought forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("USER_INFO", userSelectionInfo);
        intent.putExtra("launch_from", "chat_bot");
        // 1234 matches the check in onActivityResult, which sets enableRatingPrompt when this
        // screen returns.
        startActivityForResult(intent, 1234);
    }

}
