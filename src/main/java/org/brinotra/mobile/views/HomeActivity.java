/*
 * Runs the home feed screen. onCreate either hands off to a deferred review screen, or loads the
 * stored user, sends analytics and sets up the toolbar, the recycler adapter and the presenter.
 * Feed data is read from the local database first, through fetchDbData and onDbQueryCompleted. A
 * network request through the presenter is the fallback, or a background refresh. Presenter
 * replies arrive in onResponse, keyed by the request index given when they were sent; feed replies
 * are parsed, kept in feedList and pushed to the adapter on the UI thread, while indices 4, 5 and
 * 8 handle learn-interest and lead-status replies. The feed parser also supplies the bottom
 * navigation list, and two local broadcast receivers, registered in onCreate and removed in
 * onDestroy, refresh the options menu or reload the feed.
 */
package org.brinotra.mobile.views;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.GravityCompat;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.clevertap.android.sdk.InAppNotificationListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.branch.referral.Branch;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.HomeDataParser;
import org.brinotra.mobile.branch_io.BranchIoHelper;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.CleverTapHelper;
import org.brinotra.mobile.idp.activities.SchoolIdpDegreeActivity;
import org.brinotra.mobile.idp.parser.CollegeIdpLeadsCreatedParser;
import org.brinotra.mobile.listeners.ActivityCallback;
import org.brinotra.mobile.listeners.DbQueryListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.BannerBean;
import org.brinotra.mobile.models.BottomNavigationControlBean;
import org.brinotra.mobile.models.Companion;
import org.brinotra.mobile.models.HomeFeedBean;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.predictors.cp.activities.CollegePredictorActivity;
import org.brinotra.mobile.premium.home.homepage.activities.PremiumHomePageActivity;
import org.brinotra.mobile.presenters.HomePresenter;
import org.brinotra.mobile.presenters.impl.HomePresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.CompanionUtils;
import org.brinotra.mobile.util.FBUtils;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.adapter.HomeListAdapter;
import org.brinotra.mobile.views.fragments.ToolsHomeActivity;
import org.brinotra.mobile.views.uicomponent.CompanionLandingActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.widgets.youtubeVideo.YoutubeVideoListActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter results, database query results and CleverTap in-app message callbacks all come back
 * to this activity through the listener interfaces it implements; the ViewPager callbacks are left
 * empty. mDomain and mLevel are set once in onCreate and then go into every request body,
 * analytics call and launched screen's extras.
 */
public class HomeActivity extends LeftNavBaseActivity
        implements ViewPager.OnPageChangeListener, View.OnClickListener, ActivityCallback, DbQueryListener, ResponseListener, InAppNotificationListener {

    private static final String TAG = "HomeActivity";
    public static final String SCREEN_HOME_ACTIVITY_IDP = "screen_home_activity_idp";
    private static final String CHAT_BOT_TUTORIAL = "chat_bot_tutorial";
    public static final String HOME_COLLEGE_CURRENT_LOCATION = "home_college_current";
    public static final String EXPLORER_COURSE_IDS = "key.explorer_course_ids";
    public static final String EXPLORER_COURSE_VALUE = "key.explorer_course_value";
    public static final String EXPLORER_STATE_IDS = "key.explorer_state_ids";
    public static final String EXPLORER_LOCATION_VALUE = "key.explorer_location_value";
    public static final String EXPLORER_LOCATION_MAP = "key.explorer_json_for_college";
    public static final String EXPLORER_JSON_FOR_COLLEGE = "key.explorer_json_for_college";
    public static final String SCREEN_ID_COLLEGE_HOME = "College Home";
    /**
     * Screen name passed to the adapter, the parser, GTM events and the "launch_from" extras of
     * the screens opened from the bottom navigation.
     */
    public static final String SCREEN_ID = "New Home";
    private static final String KEY_EDIT = "EDIT";
    /**
     * The drawer layout is hidden in onCreate and made visible by setData when the first feed data
     * arrives, so the user never sees an empty layout.
     */
    private View parentView;

    private boolean isFirstTimeLoading;


    /**
     * The list last handed to the adapter. When it was loaded from the database it may hold a
     * BannerBean at position 0. onError shows it again through setData with index 5.
     */
    private ArrayList<HomeFeedBean> feedList;


    private PreferenceUtils preferenceUtils;
    private HomeListAdapter mAdapter;
    /**
     * Created only by initPresenter, which runs only on the non-deferred path of onCreate; onStart
     * checks it for null because isReviewCalled can skip that setup.
     */
    private HomePresenter mPresenter;
    private RelativeLayout mErrorLayout;
    private TextView mErrorMessage;
    private Button mRefereshBtn;
    /**
     * Read from the "domain" preference with -1 as the default, while mLevel comes from the stored
     * user's education level.
     */
    private int mDomain;
    private int mLevel;
    public static final String DATA_RECEIVER_ACTION = "com.homecollege.data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_new);
        parentView = findViewById(R.id.drawer_layout);
        // Kept hidden until setData has real content to show.
        parentView.setVisibility(View.GONE);
        preferenceUtils = PreferenceUtils.getInstance(this);

        // When a deferred review is pending, isReviewCalled starts that screen and finishes this
        // one. The whole setup block is then skipped, leaving mPresenter and mAdapter unset, but
        // the receivers, the GTM screen event and setAppReview below still run.
        if(!isReviewCalled()) {
            AppDBAdapter dbAdapter = AppDBAdapter.getInstance(this);
            User user = dbAdapter.getUser();
            // With no stored user there is nothing to build the feed for, so the activity closes
            // before any receiver is registered.
            if (user == null) {
                finish();
                return;
            }
            // mDomain and mLevel must be set before sendFirebaseEvent and setCleverTapData,
            // because both turn these values into domain and level strings.
            mDomain = PreferenceUtils.getInstance(this).getInt("domain", -1);
            mLevel = user.getEducationLevel();
            sendFirebaseEvent(user);
            setCleverTapData(user);
            setCleverTapEvents();
            if (user != null)
                FireBase.setUserId(this, String.valueOf(user.getUid()));
            FireBase.setUserProperties(this, user);
            initToolbar();
            // initComponent creates the presenter, so it has to run before
            // makeRequestLongFormStatus, which calls mPresenter.
            initComponent();
            CleverTapHelper cleverTapHelper = new CleverTapHelper(this);
            cleverTapHelper.setInAppListener(this);
            // Index 8 routes the reply to the lead-status branch of onResponse.
            makeRequestLongFormStatus(8); //8 = showLongForm
        }
        // This receiver only invalidates the options menu when the notification screen broadcasts
        // its action.
        LocalBroadcastManager.getInstance(this).registerReceiver(dataReceiver,
                new IntentFilter(NotificationBellActivity.DATA_RECEIVER_ACTION));
        // One receiver covers both the plain adapter refresh action and the action that also
        // reloads the feed from the network.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("org.brinotra.mobile.action.updated");
        intentFilter.addAction("org.brinotra.mobile.ACTION_REFRESH_HOME_FEED");
        LocalBroadcastManager.getInstance(this).registerReceiver(updateListener, intentFilter);
        GTMUtils.gtmScreenTypeEvent(this, SCREEN_ID, MappingUtils.getDomainString(mDomain, this), MappingUtils.getLevelString(mLevel), "", "");
        setAppReview();
    }

    /**
     * Asks the Play review API for review info, and on success launches the in-app review flow on
     * this activity. A failed request is only logged and nothing is retried. It runs on every
     * onCreate, including the deferred review path.
     */
    private void setAppReview() {
        // get the reviewManager and send getReview request to google
        ReviewManager reviewManager = ReviewManagerFactory.create(this);

        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                if (task.isSuccessful()){
                    ReviewInfo reviewInfo = task.getResult();
                    Log.d(TAG, "onComplete: success");
                    //launch review dialog
                    Task<Void> flow = reviewManager.launchReviewFlow(HomeActivity.this ,reviewInfo );
                    flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            Log.d(TAG, "onComplete: dialog shown succesfully");
                        }
                    });
                }
                else {
                    Log.d(TAG, "onComplete: error"); }
            }
        });
    }

    /**
     * Acts only when the launching intent carries both "login_medium" and "login_screen_source". A
     * source of "SignUp", compared ignoring case, gives the Firebase event "registered_users" and
     * the Branch event COMPLETE_REGISTRATION; any other source gives "login_success" and LOGIN.
     */
    private void sendFirebaseEvent(User mUser) {
        Intent intent = getIntent();
        if (intent != null) {
            String loginMedium = intent.getStringExtra("login_medium");
            String loginScreenSource = intent.getStringExtra("login_screen_source");
            if (StringUtils.isTextValid(loginMedium) && StringUtils.isTextValid(loginScreenSource)) {
                String eventName = loginScreenSource.equalsIgnoreCase("signup") ? "registered_users" :
                        "login_success";
                String lifeCycleEvent = String.valueOf(loginScreenSource.equalsIgnoreCase("signup") ? BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION : BRANCH_STANDARD_EVENT.LOGIN);

                Bundle bundle1 = new Bundle();
                bundle1.putString("Medium", loginMedium);
                FireBase.logEvent(this, eventName, bundle1);
                // The values were read from the intent extras; the preference entries under the
                // same keys are cleared here.
                preferenceUtils.remove("login_screen_source");
                preferenceUtils.remove("login_medium");

                sendFBEvent(mUser, loginMedium);
                Branch branch = Branch.getInstance();
                // The Branch identity is the user's email, set before the content and lifecycle
                // events so those events are tied to it.
                branch.setIdentity(mUser.getEmail());
                BranchIoHelper.setContentEvent(this, String.valueOf(BRANCH_STANDARD_EVENT.VIEW_ITEM));
                BranchIoHelper.setLifeCycleEventEvent(this, lifeCycleEvent, MappingUtils.getDomainString(mDomain, this), MappingUtils.getLevelString(mLevel));
                // getUtmInstallReferrer does its work only once per install, guarded by a
                // preference flag, so later logins skip the install events.
                getUtmInstallReferrer(MappingUtils.getDomainString(mDomain, this), MappingUtils.getLevelString(mLevel));
                Utils.printLog("FIREBASE", "EventName : " + eventName + " LoginMedium :" + loginMedium);
            }
        }
    }

    /**
     * Logs the Facebook complete-registration event on every valid login, whatever the login
     * source. The bundle carries the medium, email, phone and a fixed verified label.
     */
    private void sendFBEvent(User mUser, String loginMedium) {
        Bundle bundle = new Bundle();
        bundle.putString("Medium", loginMedium);
        bundle.putString("Email", mUser.getEmail());
        bundle.putString("Phone Number", mUser.getPhone_number());
        bundle.putString(" OTP verified", "Verified");
        FBUtils.logEvent("fb_mobile_complete_registration", this, bundle);
        Utils.printLog("FBEVENT", "EventName : " + "fb_mobile_complete_registration" + " LoginMedium :" + bundle);
    }

    /**
     * Opens the college predictor with the current domain and level, clearing any copies of it
     * above in the stack, and finishes this screen.
     */
    private void launchExpert() {
        Intent intent = new Intent(this, CollegePredictorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putInt("domain", mDomain);
        bundle.putInt("education_level", mLevel);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();

    }


    /**
     * Pushes two CleverTap events, each through its own helper instance.
     */
    private void setCleverTapEvents() {
        CleverTapHelper cleverTapHelper = new CleverTapHelper(this);
        cleverTapHelper.pushEvent("New Home");

        CleverTapHelper cleverTapHelper1 = new CleverTapHelper(this);
        cleverTapHelper1.pushEvent("Learn Product");
    }


    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_home);
        setSupportActionBar(toolbar);
    }


    /**
     * Sets up the list and presenter, then picks where the first data comes from. The presenter
     * has to exist before serviceRequest or fetchDbData, since both call it.
     */
    private void initComponent() {
        setToolbarTitle();
        findViewByIds();
        RecyclerView recyclerview = (RecyclerView) findViewById(R.id.recycler_view);
        mAdapter = new HomeListAdapter(this, SCREEN_ID, 3, recyclerview, AppDBAdapter.getInstance(this), mDomain, mLevel);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mAdapter);
        initPresenter();
        // A domain change, or the static refresh flag, clears the flag, deletes the cached
        // database and preferences through deleteAll(true) and removePreferences(true), and
        // fetches fresh data as index 1 with errors shown. Otherwise a progress dialog is shown
        // and the cached feed is read from the database.
        if (PreferenceUtils.getInstance(this).getBoolean("change_domain", false) || Utils.SHOULD_REFRESH_HOME) {
            Utils.SHOULD_REFRESH_HOME = false;
            AppDBAdapter.getInstance(this).deleteAll(true);
            PreferenceUtils.getInstance(this).removePreferences(true, this);
            serviceRequest(getJsonForHome(), 1, true);
        } else {
            startProgress();
            fetchDbData();
        }
        findViewById(R.id.action_chat).setOnClickListener(this);
        findViewById(R.id.action_search).setOnClickListener(this);
    }

    /**
     * Clears the header first so repeated calls never stack logos. For domain 171 no logo is added
     * and search is hidden; for every other domain a white-tinted logo is added and search is
     * shown.
     */
    private void setToolbarTitle() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.headerToolbarTitle);
        linearLayout.removeAllViews();
        if (mDomain != 171) {
            ImageView logoView = new ImageView(this);
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.career_navlogo);
            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
            // mutate gives the wrapped drawable its own state, so the tint does not reach other
            // places that load the same logo resource.
            DrawableCompat.setTintList(wrappedDrawable.mutate(), ContextCompat.getColorStateList(this, R.color.white_color));
            logoView.setImageDrawable(wrappedDrawable);
            logoView.setBackgroundResource(R.color.transparent);
            linearLayout.addView(logoView);
            findViewById(R.id.action_search).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.action_search).setVisibility(View.GONE);
        }
    }

    /**
     * Index 1 marks a first load, where setData also fills the user header, and index 2 marks a
     * background refresh. When offline with showError false, the call does nothing and leaves any
     * progress dialog and content in place.
     */
    private void serviceRequest(String jsonRequest, int index, boolean showError) {
        Utils.printLog(TAG, jsonRequest);
        if (NetworkUtils.isNetworkAvailable(this)) {
            mPresenter.requestHomeArticles(jsonRequest, index);
        } else if (showError) {
            stopProgress();
            showErrorLayout(View.VISIBLE, getString(R.string.generalError1));
        }
    }

    /**
     * Skipped when offline. The status request goes out while at least one of the two IDP flags is
     * still false; for example, college true and school false still sends it.
     */
    private void makeRequestLongFormStatus(int index) {
        Utils.printLog(TAG, "makeRequestLongFormStatus");
        if (NetworkUtils.isNetworkAvailable(this)) {
            boolean college_idp_filled = PreferenceUtils.getInstance(HomeActivity.this).getBoolean("college_idp_filled", false);
            boolean school_idp_filled = PreferenceUtils.getInstance(HomeActivity.this).getBoolean("school_idp_filled", false);
            if (!college_idp_filled || !school_idp_filled)
                mPresenter.requestCollegesLongFormStatus(index);
        }
    }


    /**
     * The ViewStub can be inflated only once, so the first call inflates it and caches the layout,
     * message view and retry button for later calls. The message text is updated only when
     * showing; hiding passes null and leaves the text as it was.
     */
    private void showErrorLayout(int visible, String errorMsg) {
        if (mErrorLayout == null) {
            ViewStub stub = (ViewStub) findViewById(R.id.stub_home_error);
            mErrorLayout = (RelativeLayout) stub.inflate();
            mErrorMessage = (TextView) mErrorLayout.findViewById(R.id.error_msg);
            mRefereshBtn = (Button) mErrorLayout.findViewById(R.id.error_button);
            mErrorMessage.setTypeface(TypefaceUtils.getRobotoRegular(HomeActivity.this));
            mRefereshBtn.setTypeface(TypefaceUtils.getRobotoRegular(HomeActivity.this));
            mRefereshBtn.setOnClickListener(this);
        }
        mErrorLayout.setVisibility(visible);
        if (visible == View.VISIBLE) {
            mErrorMessage.setVisibility(View.VISIBLE);
            mErrorMessage.setText(errorMsg);
        }
    }

    /**
     * Builds the learn-interest request body. For the college variant, group id 58 is used when
     * mDomain is 3 and 59 otherwise, with fixed pipeline stage 3 and type 1. The other variant
     * sends the user's interest, level and a fixed source. Both add the user's contact fields. If
     * writing fails it returns the empty string it started with.
     */
    private String getLearnJson(boolean isCollege) {
        AppDBAdapter dbAdapter = AppDBAdapter.getInstance(this);
        User user = dbAdapter.getUser();
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        String jsonObject = "";

        try {
            jsonWriter.beginObject();
            if (isCollege) {
                int value = 0;
                if (mDomain == 3) {
                    value = 58;
                } else {
                    value = 59;
                }
                jsonWriter.name("sellable_product_group_id").value(value);
                jsonWriter.name("pipeline_stage").value(3);
                jsonWriter.name("spg_type").value(1);
            } else {
                jsonWriter.name("education_interest").value(user.getEducationInterest());
                jsonWriter.name("education_level").value(user.getEducationLevel());
                jsonWriter.name("source_url").value("app-clevertap");
            }
            jsonWriter.name("email").value(user.getEmail());
            jsonWriter.name("auth_token").value("YOUR_AUTH_TOKEN");
            jsonWriter.name("name").value(user.getUser_name());
            jsonWriter.name("phone_number").value(user.getPhone_number());
            jsonWriter.name("careers_user_id").value(user.getUid());
            jsonWriter.endObject();
            jsonObject = stringWriter.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-requests the feed as a background refresh only when the presenter reports request 1
        // as unsubscribed and the list already holds more than one item; the null check covers the
        // deferred path, where no presenter was made.
        if (mPresenter != null && mPresenter.isUnSubscribe(1) && mAdapter.getItemCount() > 1) {
            serviceRequest(getJsonForHome(), 2, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FireBase.setCurrentScreen(this, "home");

        // Rebuilds the bottom navigation from the last list the feed parser supplied, so the menu
        // and its icons are set up again on every return to this screen.
        if (bottomNavigationControlBeans != null && bottomNavigationControlBeans.size() > 0) {
            bottomNavigationControl(bottomNavigationControlBeans);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Clears the "app_launch_first" flag, stops image loading and unregisters both receivers
     * registered in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PreferenceUtils.getInstance(this).saveBoolean("app_launch_first", false);
        ImageLoader.getInstance().stop();
        if (updateListener != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(updateListener);
        }
        if (dataReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(dataReceiver);
        }

    }

    // Extras bundle with the current domain and education level.
    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("domain", mDomain);
        bundle.putInt("education_level", mLevel);
        return bundle;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_home_, menu);
        MenuItem item = menu.findItem(R.id.action_notification);
        // The notification item is hidden here and again in onPrepareOptionsMenu, so
        // invalidateOptionsMenu calls from the receiver or from activity results keep it hidden.
        item.setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_notification);
        item.setVisible(false);

        int expertChatMsgCounter = preferenceUtils.getInt("expert_message_counter", 0);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle gets the first chance. The QnA item only records a GTM click and then
        // falls through to the superclass.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        } else if (item.getItemId() == R.id.action_QnA) {
            GTMUtils.gtmButtonClickEvent(this, SCREEN_ID, "button_click", "QnA Icon");
        } else if (item.getItemId() == R.id.action_notification) {
            Intent intent = new Intent(this, NotificationBellActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // Request code 1234 is matched in onActivityResult, where an OK result refreshes the
            // menu.
            startActivityForResult(intent, 1234);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the presenter only once, with a TokenService made from the stored tokens; later calls
     * keep the existing instance.
     */
    private void initPresenter() {
        if (mPresenter == null) {
            TokenService tokenService = new TokenService(PreferenceUtils.getInstance(this).getTokens());

            mPresenter = new HomePresenterImpl(this, tokenService);
        }
    }

    /**
     * Only index 1 refreshes the user header; indices 2 and 5 just swap the adapter data. Every
     * call reveals the layout if it is still hidden and dismisses the progress dialog.
     */
    private void setData(ArrayList<HomeFeedBean> arrayList, int index) {
        AppDBAdapter dbAdapter = AppDBAdapter.getInstance(this);
        User user = dbAdapter.getUser();
        if (user != null && index == 1)
            setUserHeader(user);
        mAdapter.setAdapterData(arrayList);
        if (parentView.getVisibility() == View.GONE)
            parentView.setVisibility(View.VISIBLE);
        stopProgress();
    }


    @Override
    public void onBackPressed() {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            super.onBackPressed();
        } else {
            // Two back presses within 2000 ms exit. The first press sets isExit and posts a reset
            // after two seconds. The second press clears the cached data with deleteAll(false) and
            // removePreferences(false), stops image loading and closes every activity in the task.
            if (isExit) {
                AppDBAdapter dbAdapter = AppDBAdapter.getInstance(HomeActivity.this);
                dbAdapter.deleteAll(false);
                PreferenceUtils.getInstance(this).removePreferences(false, this);
                ImageLoader.getInstance().stop();
                finishAffinity();
            } else {
                isExit = true;
                showToast("Please click BACK again to exit");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExit = false;
                    }

                }, 2 * 1000);
            }
        }

        // The superclass handler runs only while the drawer is open.
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The apply result is forwarded only while the screen is at least RESUMED. A true
        // "apply_success" extra passes true, and a missing intent or a false extra passes false.
        if (requestCode == 101) {
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                if (intent != null && intent.getBooleanExtra("apply_success", false))
                    mAdapter.isAppliedSuccessfuly(intent.getBooleanExtra("apply_success", false));
                else
                    mAdapter.isAppliedSuccessfuly(false);
            }
        } else if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            invalidateOptionsMenu();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onClick(View view) {
        // Retry hides the error layout and runs the first-load request again, which can show the
        // layout again if the device is still offline.
        if (view.getId() == R.id.error_button) {
            showErrorLayout(View.GONE, null);
            serviceRequest(getJsonForHome(), 1, true);
        } else if (view.getId() == R.id.action_search) {
            Intent intent = new Intent(HomeActivity.this, AppSearchActivity.class);
            intent.putExtras(getBundle());
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

    }

    /**
     * The presenter runs the cached feed query against the database and answers through
     * onDbQueryCompleted or onDbQueryError.
     */
    @Override
    public void fetchDbData() {
        Utils.printLog(TAG, "fetchDbData::");
        AppDBAdapter dbAdapter = AppDBAdapter.getInstance(this);
        mPresenter.getFeedsList(dbAdapter, this);
    }

    @Override
    public void onDbQueryCompleted(Object object) {
        Utils.printLog(TAG, "onDbQueryCompleted::" + object);
        ArrayList<HomeFeedBean> cursor = object != null ? (ArrayList<HomeFeedBean>) object : null;
        if (cursor == null || cursor.isEmpty()) {
            serviceRequest(getJsonForHome(), 1, true);
        } else {
            String bannerStr = PreferenceUtils.getInstance(this).getString("banner_list", null);
            if (!TextUtils.isEmpty(bannerStr)) {
                BannerBean bannerBean = (BannerBean) Utils.read(bannerStr, new TypeToken<BannerBean>() {
                }.getType());
                cursor.add(0, bannerBean);

            }
            feedList = cursor;
            setData(cursor, 1);
            serviceRequest(getJsonForHome(), 2, false);

        }
    }

    /**
     * A database failure is treated like an empty cache: the feed is fetched from the network with
     * errors shown.
     */
    @Override
    public void onDbQueryError(Throwable e) {
        Utils.printLog(TAG, "onDbQueryError::" + e);
        serviceRequest(getJsonForHome(), 1, true);
    }

    /**
     * The dialog is created once and cannot be cancelled by the user. It is shown only when the
     * adapter holds at most one item, so refreshing over existing content shows no dialog.
     */
    @Override
    public void startProgress() {
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        if (mAdapter.getItemCount() <= 1)
            progressDialog.show();
    }

    /**
     * A companion with product id 1 sets the 17-plan flag, and any other product id sets the
     * 3-plan flag. For example, a list with ids 1 and 2 sets both, so setCompanionData runs for 3
     * and then 17; an empty list sets neither. The profile is pushed once at the end.
     */
    private void setCleverTapData(User user) {
        boolean isCompanion3Plan = false;
        boolean isCompanion17Plan = false;
        ArrayList<Companion> companions = CompanionUtils.getCompanionsList(this);
        int sizelist = companions.size();
        for (int i = 0; i < sizelist; i++) {
            if (companions.get(i).getProduct_id() == 1) {
                isCompanion17Plan = true;
            } else {
                isCompanion3Plan = true;
            }

        }
        CleverTapHelper cleverTapHelper = new CleverTapHelper(this)
                .setUserName(user.getUser_name())
                .setPhoneNumber(user.getPhone_number())
                .setUserEmailId(user.getEmail())
                .setLocation(user.getCurrentLocation())
                .setEducationInterest(MappingUtils.getDomainString(mDomain, this))
                .setEducationLevel(MappingUtils.getLevelString(mLevel))
                .setExamInterested((ArrayList<User.ExamsInterested>) user.getExamsInterestedList())
                .setOtpVerified(user.getVerificationStatus() == 1)
                .setEmailVerified(user.getEmail_verification_status() == 1);
        if (isCompanion3Plan) {
            cleverTapHelper.setCompanionData(3, "Payment Success");
        }
        if (isCompanion17Plan) {
            cleverTapHelper.setCompanionData(17, "Payment Success");
        }
        cleverTapHelper.updateUserProfile();
        Log.e("Notification User email", user.getEmail());
    }

    @Override
    public void onResponse(Reader jsonReader, int index) {
        // Indices 1 and 2 share the default label, so any index other than 4, 5 or 8 is handled as
        // a feed reply.
        switch (index) {
            case 1:
            case 2:
            default:
                handleFeedResponse(jsonReader, index);
                // After the feed is handled, a negative stored passing year schedules the
                // background job through BaseActivity; the default of 0 does not.
                runOnUiThread(new Runnable() {
                                  @Override
                                  public void run() {
                                      int mPassingYear = PreferenceUtils.getInstance(HomeActivity.this).getInt("current_education_passing_year", 0);
                                      if (mPassingYear < 0)
                                          BaseActivity.scheduleJob(HomeActivity.this);
                                  }

                              }
                );
                break;
            // The learn reply is parsed first, and then the college learn body is submitted as
            // index 5, so index 4 always chains into index 5.
            case 4:
                HomeDataParser parser1 = new HomeDataParser(this);
                parser1.parseLearnResposne(jsonReader);
                mPresenter.submitLearnData(getLearnJson(true), 5);
                break;
            case 5:
                HomeDataParser parser = new HomeDataParser(this);
                String responseMsg = parser.parseLearnSubmitResposne(jsonReader);
                // The thank-you toast appears only when the parser returns exactly "success", and
                // it is posted to the UI thread.
                if (responseMsg.equals("success")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setToastMethod("Thank You for showing your interest! We will get back to you.");
                        }
                    });

                }
                break;
            // Nothing happens unless the parser returns status 5 and the "ask_for_idp" preference
            // is true. The leads flag is stored under the college or school key, based on the
            // level, and the matching flow opens when no leads exist. For example, a college level
            // with no leads stores false and opens the exam interest screen, so
            // makeRequestLongFormStatus keeps asking on later launches.
            case 8:
                CollegeIdpLeadsCreatedParser parser2 = new CollegeIdpLeadsCreatedParser();
                int status = parser2.parseLeads(this, jsonReader);
                if (status == 5) {
                    boolean showLongFormLead = parser2.isLeadsCreated();
                    boolean ask_for_idp = PreferenceUtils.getInstance(HomeActivity.this).getBoolean("ask_for_idp", false);
                    Utils.printLog(TAG, "showLongForm->" + showLongFormLead);
                    if (ask_for_idp) {
                        if (Utils.isIdpSchoolOrCollege(mLevel).equalsIgnoreCase("college")) {
                            PreferenceUtils.getInstance(HomeActivity.this).saveBoolean("college_idp_filled", showLongFormLead);
                            openCollegeIdpFlow(showLongFormLead);
                        } else if (Utils.isIdpSchoolOrCollege(mLevel).equalsIgnoreCase("school")) {
                            PreferenceUtils.getInstance(HomeActivity.this).saveBoolean("school_idp_filled", showLongFormLead);
                            openSchoolIdpFlow(showLongFormLead);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Parsing and database writes happen on the calling thread, and only the result handling runs
     * on the UI thread. Status 2 stores the banner and the "ADMISSION_BUDDY" value, replaces
     * feedList, shows it with the same index and rebuilds the bottom navigation. Status 3 only
     * stops the progress dialog, and any other status changes nothing.
     */
    private void handleFeedResponse(Reader jsonReader, final int index) {
        HomeDataParser parser = new HomeDataParser(this);
        parser.setScreenName(SCREEN_ID);
        int status = parser.getHomeResponse(this, jsonReader, AppDBAdapter.getInstance(this), index);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (status) {
                    case 1:
                    default:
                        break;
                    case 2:
                        synchronized (mAdapter) {
                            runOnUiThread(new Runnable() {
                                              @Override
                                              public void run() {
                                                  // The banner has to be saved or removed here,
                                                  // because onDbQueryCompleted reads "banner_list" to
                                                  // prepend it on the next cached load.
                                                  savePreferenceData(parser.getBannerBean());
                                                  PreferenceUtils.getInstance(HomeActivity.this).saveInt("ADMISSION_BUDDY", parser.getAdmission_Buddy());
                                                  feedList = parser.getFeedsList();
                                                  setData(feedList, index);
                                                  bottomNavigationControlBeans = parser.getBottomNavigationControlList();
                                                  if (bottomNavigationControlBeans != null && bottomNavigationControlBeans.size() > 0)
                                                      bottomNavigationControl(bottomNavigationControlBeans);
                                              }
                                          }
                            );
                        }
                        break;
                    case 3:
                        stopProgress();
                        break;
                }
            }
        });
    }


    @Override
    public void stopProgress() {
        // Dismisses the dialog only when one exists and is showing, so calling this repeatedly is
        // harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    @Override
    public void onError(Throwable e, Object... args) {
        // args[0] is used as the error label, so each caller passes at least one argument.
        final String msg = Utils.onViewError(this, e, SCREEN_ID, "" + args[0]);
        // When the list already has items, the error is shown as a toast and feedList is shown
        // again with index 5, which also dismisses the progress dialog. An empty list gets the
        // full error layout with a retry button.
        if (mAdapter.getItemCount() >= 1) {
            setToastMethod(msg);
            setData(feedList, 5);
        } else {
            showErrorLayout(View.VISIBLE, msg);
        }
    }


    /**
     * Ignores a null intent or action. The refresh action starts a silent index 2 request and then
     * falls through into the update case, so both actions end by notifying the adapter.
     */
    private BroadcastReceiver updateListener = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;
            String action = intent.getAction();
            if (action == null)
                return;
            switch (action) {
                case "org.brinotra.mobile.ACTION_REFRESH_HOME_FEED":
                    serviceRequest(getJsonForHome(), 2, false);
                case "org.brinotra.mobile.action.updated":
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    break;

            }
        }
    };

    /**
     * When the static deferred flag is set, opens the college review screen with the deferred
     * domain, nid and college name plus mLevel, finishes this screen and returns true so onCreate
     * skips its setup.
     */
    private boolean isReviewCalled() {
        if (Utils.IS_DEFERRED) {
            Intent in = new Intent(this, CollegeReviewActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putInt("domain", Utils.DEFERRED_DOMAIN);
            mBundle.putString("nid", Utils.DEFERRED_NID);
            mBundle.putString("colg_name", Utils.DEFERRED_COLLEGENAME);
            mBundle.putInt("education_level", mLevel);
            in.putExtras(mBundle);
            startActivity(in);
            finish();
            return true;
        }
        return false;
    }

    /**
     * A null banner, a null list or an empty list removes the stored entry, so a later cached load
     * does not prepend an old banner. Otherwise the banner is serialized with Gson type
     * information.
     */
    private void savePreferenceData(BannerBean bannerBean) {
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(this);
        if (bannerBean == null || bannerBean.getBannerList() == null || bannerBean.getBannerList().size() <= 0) {
            preferenceUtils.remove("banner_list");
        } else {
            preferenceUtils.saveString("banner_list", Utils.writeString(bannerBean, new TypeToken<BannerBean>() {
            }.getType()));
        }
    }


    /**
     * Builds the feed request body. For example, domain 3, level 2 and exam ids 10 and 20 give
     * {"domain":3,"education_level":2,"app_version":…,"os_version":"android","exam_nids":"10,20"}.
     * "exam_nids" is left out when no user is stored. On a write error it returns whatever was
     * written so far.
     */
    private String getJsonForHome() {
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        try {
            writer.beginObject();
            writer.name("domain").value(mDomain);
            writer.name("education_level").value(mLevel);
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            AppDBAdapter db = AppDBAdapter.getInstance(this);
            User user = db.getUser();
            if (user != null) {
                writer.name("exam_nids").value(TextUtils.join(",", user.getExamInterestedIdList()));
            }
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringWriter.toString();
    }

    /**
     * Set by the first back press and reset two seconds later by the posted Runnable.
     */
    boolean isExit;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    @Override
    public boolean beforeShow(Map<String, Object> map) {
        // Returning true lets every CleverTap in-app notification be shown.
        return true;
    }

    @Override
    public void onDismissed(Map<String, Object> map, Map<String, Object> map1) {
        // Reads the action extras only when they are non-null. When "wzrk_id" contains either of
        // the two fixed ids, the school-style learn body is sent as index 4, which then chains
        // into the index 5 submit.
        if (map1 != null) {
            Utils.printLog("HomeActivity", "extras=" + map.toString() + "   actionExtras=" + map1.toString());
            String id = (String) map1.get("wzrk_id");
            if (StringUtils.isTextValid(id) &&
                    (id.contains("1562244359") || id.contains("1562244515"))
            ) {
                mPresenter.requestLearnData(getLearnJson(false), 4);
            }
        }
    }


    /**
     * Any non-null broadcast on the notification action rebuilds the options menu.
     */
    BroadcastReceiver dataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                invalidateOptionsMenu();
            }
        }
    };

    /**
     * Set from the feed parser in handleFeedResponse and reused in onResume to rebuild the bottom
     * navigation.
     */
    private List<BottomNavigationControlBean> bottomNavigationControlBeans;

    /**
     * Clears and rebuilds the menu, using each bean's list index as the item id and the bean's
     * order as the menu order. Turning off icon tinting lets each drawable keep its own colors.
     */
    private void bottomNavigationControl(final List<BottomNavigationControlBean> bottomNavigationControlBeanList) {
        BottomNavigationView bottom_nav = findViewById(R.id.bottom_nav);
        bottom_nav.setVisibility(View.VISIBLE);
        bottom_nav.getMenu().clear();
        bottom_nav.setItemIconTintList(null);
        for (int i = 0; i < bottomNavigationControlBeanList.size(); i++)
            bottom_nav.getMenu().add(0, i, bottomNavigationControlBeanList.get(i).getOrder(), bottomNavigationControlBeanList.get(i).getTitle()).setIcon(getDrawableById(bottomNavigationControlBeanList.get(i).getId()));
        bottom_nav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                Intent intent = null;
                Bundle params = new Bundle();
                // The item id is the list index, so item 2 maps to the third bean. An id not
                // listed here leaves the intent null, and nothing starts.
                switch (bottomNavigationControlBeanList.get(item.getItemId()).getId()) {
                    case "predictors":
                        item.setIcon(R.drawable.predictors_bottom);
                        intent = new Intent(HomeActivity.this, ToolsHomeActivity.class);
                        intent.putExtras(getBundle());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        params.putString("bottom_nav_predictors_event", "predictors");
                        FireBase.logEvent(HomeActivity.this, "bottom_nav_predictors_event", params);
                        break;
                    case "ask":
                        item.setIcon(R.drawable.ask_bottom);
                        intent = new Intent(HomeActivity.this, org.brinotra.mobile.qna.views.AskQuestionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        getBundle().putString("launch_from", "New Home");
                        intent.putExtras(getBundle());
                        params.putString("bottom_nav_ask_event", "ask");
                        FireBase.logEvent(HomeActivity.this, "bottom_nav_ask_event", params);
                        break;
                    case "companions":
                        item.setIcon(R.drawable.companion_bottom);
                        Companion companion = null;
                        // An active companion for this domain and level opens the dashboard, and
                        // logs "go_dashboard" only for products other than id 1. Without one, the
                        // landing screen opens, logging "buy_now" for domain 17 and the resource
                        // label otherwise. Both copy getBundle and add "launch_from".
                        if (CompanionUtils.isCompanionActive(HomeActivity.this, mDomain, mLevel)) {
                            companion = CompanionUtils.getCompanion(HomeActivity.this, mDomain);
                        }
                        if (companion == null) {
                            if (mDomain == 17) {
                                GTMUtils.gtmButtonClickEvent(HomeActivity.this, SCREEN_ID, "button_click", "navigation_" + "buy_now");
                            } else {
                                GTMUtils.gtmButtonClickEvent(HomeActivity.this, SCREEN_ID, "button_click", "navigation_" + getString(R.string.nav_btech_companion));
                            }

                            intent = new Intent(HomeActivity.this, CompanionLandingActivity.class);
                            Bundle bundle1 = getBundle();
                            Bundle bundle = new Bundle(bundle1);
                            bundle.putString("launch_from", SCREEN_ID);
                            intent.putExtras(bundle);
                        } else {
                            if (companion.getProduct_id() != 1) {
                                GTMUtils.gtmButtonClickEvent(HomeActivity.this, SCREEN_ID, "button_click", "navigation_" + "go_dashboard");
                            }
                            intent = new Intent(HomeActivity.this, UserDashboardActivity.class);
                            Bundle bundle1 = getBundle();
                            Bundle bundle = new Bundle(bundle1);
                            bundle.putString("launch_from", SCREEN_ID);
                            intent.putExtras(bundle);
                        }
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        params.putString("bottom_nav_companions_event", "companions");
                        FireBase.logEvent(HomeActivity.this, "bottom_nav_companions_event", params);
                        break;
                    case "videos":
                        item.setIcon(R.drawable.video_active);
                        YoutubeVideoListActivity.start(HomeActivity.this, false);
                        Bundle bundle = new Bundle();
                        bundle.putString("launch_from", SCREEN_ID);
                        FireBase.logEvent(HomeActivity.this, "bottom_nav_videos_event", params);
                        break;
                    case "admission":
                        item.setIcon(R.drawable.admission_bottom);
                        intent = new Intent(HomeActivity.this, AdmissionBuddyListActivity.class);
                        intent.putExtras(getBundle());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        params.putString("bottom_nav_admission_event", "admission");
                        FireBase.logEvent(HomeActivity.this, "bottom_nav_admission_event", params);
                }


                if (intent != null) startActivity(intent);
                return false;
            }
        });
    }

    /**
     * Maps a bottom navigation id to its inactive icon, returning 0 for any other id.
     */
    private int getDrawableById(String id) {
        switch (id) {
            case "predictors":
                return R.drawable.bottom_predictor;
            case "ask":
                return R.drawable.bottom_ask;
            case "companions":
                return R.drawable.bottom_campanion;
            case "videos":
                return R.drawable.video_inactive;
            case "admission":
                return R.drawable.bottom_admission;
        }
        return 0;
    }

    /**
     * Runs only on the first call per install, because "app_install_first_time" is saved right
     * away. It logs the domain and level custom events, the install and activate events on Branch,
     * and the activate event on Facebook, then connects to the Play install referrer service.
     */
    public void getUtmInstallReferrer(String domain, String level) {
        if (!PreferenceUtils.getInstance(this).getBoolean("app_install_first_time", false)) {
            PreferenceUtils.getInstance(this).saveBoolean("app_install_first_time", true);

            final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
            BranchIoHelper.setCustomEvent(this, domain, null);
            BranchIoHelper.setCustomEvent(this, level, null);

            BranchEvent be = new BranchEvent("MOBILE_APP_INSTALL");
            be.logEvent(this);
            be = new BranchEvent("fb_mobile_activate_app");
            be.logEvent(this);
            FBUtils.logEvent("fb_mobile_activate_app", this, null);
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    switch (responseCode) {
                        // On a successful connection, the referrer URL is sent with the domain and
                        // level as the Branch custom event "UTM_RESOURCES"; a JSON or remote call
                        // failure is only printed.
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            // Connection established.
                            try {
                                ReferrerDetails response = referrerClient.getInstallReferrer();
                                String referrerUrl = response.getInstallReferrer();
                                long referrerClickTime = response.getReferrerClickTimestampSeconds();
                                long appInstallTime = response.getInstallBeginTimestampSeconds();
                                boolean instantExperienceLaunched = response.getGooglePlayInstantParam();
                                String referrer = response.getInstallReferrer();
                                JSONObject obj = new JSONObject();
                                try {
                                    obj.put("Primary_Education_Interest", domain);
                                    obj.put("Education_Level", level);
                                    obj.put("UTM_REFERER", referrerUrl);
                                    BranchIoHelper.setCustomEvent(HomeActivity.this, "UTM_RESOURCES", obj);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Utils.printLog("Referrer", "Referrer is : \n" + referrerUrl + "\nReferrer Click Time is : " + referrerClickTime + "\nApp Install Time : " + appInstallTime + "\nInstall Referrer : " + referrer);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                            break;
                        // The unsupported and unavailable responses are ignored, so no UTM event
                        // is sent in those cases.
                        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                            // API not available on the current Play Store app.
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                            // Connection could not be established.
                            break;
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                }
            });
        }
    }

    /**
     * Opens the exam interest screen only when no leads exist yet, and passes the current level
     * and domain and a non-first-launch flag.
     */
    private void openCollegeIdpFlow(boolean isLeadsCreated) {
        if (!isLeadsCreated) {
            Intent intent = new Intent(this, ExamCountryInterestActivity.class);
            intent.putExtra("fragment_screen_name", "exam_interest_screen");
            intent.putExtra("education_level", mLevel);
            intent.putExtra("screen_name", 1011);
            intent.putExtra("key.is_first_launch", false);
            intent.putExtra("domain", mDomain);
            startActivity(intent);
        }
    }

    /**
     * Opens the school degree IDP screen only when no leads exist yet, flagged as not a first
     * launch.
     */
    private void openSchoolIdpFlow(boolean isLeadsCreated) {
        if (!isLeadsCreated) {
            Intent intent = new Intent(this, SchoolIdpDegreeActivity.class);
            intent.putExtra("key.is_first_launch", false);
            intent.putExtras(intent);
            startActivity(intent);
        }
    }

    /**
     * Opens the premium home page with no extras.
     */
    private void openPremiumDashboard() {
        Intent intent = new Intent(this, PremiumHomePageActivity.class);
        startActivity(intent);
    }
}
