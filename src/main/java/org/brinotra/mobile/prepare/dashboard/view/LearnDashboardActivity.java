/*
 * Hosts the learning dashboard: it signs the user in to the learning service, lists their exams,
 * and for the chosen exam shows either a native dashboard or a web page. Control runs as a chain
 * of presenter requests. The first onResume calls checkUserOnLearn with code 20, whose reply
 * stores credentials and asks for the exam list with code 23. That reply fills the spinner, and a
 * selection asks for the dashboard with code 25 or loads the exam's next URL in the WebView. Every
 * reply comes back through onResponse keyed by its request code, so each request's code must match
 * its case there. The selected exam ids, the landing URL and isBackPressed are fields shared
 * across these callbacks.
 */
package org.brinotra.mobile.prepare.dashboard.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.predictors.cp.activities.CollegePredictorActivity;
import org.brinotra.mobile.prepare.LearnWebViewActivity;
import org.brinotra.mobile.prepare.Utils.Preferences;
import org.brinotra.mobile.prepare.Utils.Utility;
import org.brinotra.mobile.prepare.Utils.widgets.CustomSpinner;
import org.brinotra.mobile.prepare.bookmarks.views.BookmarksActivity;
import org.brinotra.mobile.prepare.crisp.LearnCrispChatActivity;
import org.brinotra.mobile.prepare.dashboard.adapter.DashboardAllProductsListAdapter;
import org.brinotra.mobile.prepare.dashboard.adapter.ExamSpinnerAdapter;
import org.brinotra.mobile.prepare.dashboard.adapter.TodayScheduleListAdapter;
import org.brinotra.mobile.prepare.dashboard.model.DashboardAllProducts;
import org.brinotra.mobile.prepare.dashboard.model.DashboardProgressBarData;
import org.brinotra.mobile.prepare.dashboard.model.UserSellableProductGroup;
import org.brinotra.mobile.prepare.dashboard.model.UserTimeTable;
import org.brinotra.mobile.prepare.dashboard.parser.DashboardParser;
import org.brinotra.mobile.prepare.dashboard.parser.UserAuthenticationParser;
import org.brinotra.mobile.prepare.dashboard.parser.UserSellableProductGroupParser;
import org.brinotra.mobile.prepare.dashboard.presenter.DashboardPresenter;
import org.brinotra.mobile.prepare.dashboard.presenter.DashboardPresenterImpl;
import org.brinotra.mobile.prepare.notifications.adapter.NotificationListAdapter;
import org.brinotra.mobile.prepare.notifications.model.Notifications;
import org.brinotra.mobile.prepare.notifications.parser.NotificationListParser;
import org.brinotra.mobile.prepare.services.LearnApiTokenService;
import org.brinotra.mobile.prepare.syllabus.view.SyllabusActivity;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.HomeActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * Acts as the presenter's ResponseListener, so every network reply, progress change and error for
 * this screen lands in the callbacks below; it also handles its own button clicks.
 */
public class LearnDashboardActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    private static String TAG = LearnDashboardActivity.class.getSimpleName();
    private static String FIREBASE_SCREEN_NAME = "learn_dashboard_screen";
    private CustomSpinner spinner_exams_dashboard;
    private Button btn_viewSyllabus;
    private Button btn_viewBookmark;
    private Button btnBuyNowTop;
    private FloatingActionButton fab_crisp_chat;
    private Toolbar toolbar_dashboard;
    private RecyclerView rv_all_products, rv_todaySchedule;
    private RelativeLayout rl_notifications;
    private TextView tv_notCount;
    private LinearLayout ll_show_demo;
    private LinearLayout ll_top_dashboard;
    private LinearLayout ll_preparation;
    private CustomProgressDialog progressDialog;
    private TextView tv_courseCompletionDate;
    private DashboardPresenter mPresenter;
    private DashboardProgressBarData progressBarData;
    /**
     * Zero means no exam has been chosen yet; onResume and the spinner listener refresh the
     * dashboard only once both examId and user_sellable_product_group are non-zero.
     */
    private int examId = 0, parentExamId = 0, user_sellable_product_group = 0;
    private String examName = "", parentExamShortName = "";
    private Drawable navigationIconDrawable;
    private RelativeLayout rl_learnDashboard, rl_webview;
    private WebView webViewLearnDashboard;
    private ImageView imageview_learn_webview;
    private Animation animationDrawable;
    private View rl_loader, mErrorLayout;
    /**
     * True while the first page of the non-AI web view is showing, so Back goes home; following a
     * link inside the page sets it false, and Back then walks the WebView history instead.
     */
    private boolean isBackPressed;
    private boolean isLaunchFromPush = false;
    private RelativeLayout rl_fab;
    /**
     * Buy-now target taken from the last dashboard reply; it stays null until a code 25 response
     * has been parsed, so the buy-now button does nothing before then.
     */
    private String landingUrlDemo;
    private TextView tvExamBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_learn);
        getIntentValues();
        // The shared flag makes the first onResume run the whole sign-in chain; later resumes take
        // the lighter dashboard-only path unless the flag is set true again.
        Utility.REFRESH_COMPLETE_DASHBOARD = true;
        initViews();
        LearnApiTokenService loginService = new LearnApiTokenService();
        // The presenter is created after initViews but is first used in onResume, which always
        // runs after onCreate, so it is ready when the chain starts.
        mPresenter = new DashboardPresenterImpl(this, loginService);
    }

    private void getIntentValues() {
        // Defaults to false when the launching intent lacks the extra; when true, leaving this
        // screen opens HomeActivity instead of simply finishing, so the user does not drop out of
        // the app.
        isLaunchFromPush = getIntent().getBooleanExtra("isPushedData", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utility.captureFirebaseScreen(this, FIREBASE_SCREEN_NAME);
        String userToken = Preferences.getUserTokenLearn(this);
        // The flag is cleared before the request is sent, so a resume while sign-in is still
        // running does not start a second chain.
        if (Utility.REFRESH_COMPLETE_DASHBOARD) {
            Utility.REFRESH_COMPLETE_DASHBOARD = false;
            checkUserOnLearn();
        } else if (!(userToken == null || userToken.equals("")) && examId != 0
                && user_sellable_product_group != 0) {
            // A plain resume with a stored token and a chosen exam only reloads the dashboard, for
            // example after returning from the syllabus or bookmarks screen.
            getDashboard(examId, user_sellable_product_group);
        }
    }

    private void initViews() {
        spinner_exams_dashboard = findViewById(R.id.spinner_exams_dashboard);
        btn_viewSyllabus = findViewById(R.id.btn_viewSyllabus);
        btn_viewBookmark = findViewById(R.id.btn_viewBookmark);
        btnBuyNowTop = findViewById(R.id.btnBuyNowTop);
        fab_crisp_chat = findViewById(R.id.fab_crisp_chat);
        toolbar_dashboard = findViewById(R.id.toolbar_dashboard);
        rv_all_products = findViewById(R.id.rv_all_products);
        rv_todaySchedule = findViewById(R.id.rv_todaySchedule);
        ll_show_demo = findViewById(R.id.ll_show_demo);
        ll_top_dashboard = findViewById(R.id.ll_top_dashboard);
        ll_preparation = findViewById(R.id.ll_preparation);
        tv_courseCompletionDate = findViewById(R.id.tv_courseCompletionDate);
        tv_notCount = findViewById(R.id.tv_notCount);
        rl_notifications = findViewById(R.id.rl_notifications);
        webViewLearnDashboard = findViewById(R.id.webViewLearnDashboard);
        rl_learnDashboard = findViewById(R.id.rl_learnDashboard);
        rl_webview = findViewById(R.id.rl_webview);
        imageview_learn_webview = findViewById(R.id.imageview_learn_webview);
        // Loaded once and reused; each page load in the web view restarts it and onPageFinished
        // cancels it.
        animationDrawable = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
        rl_loader = findViewById(R.id.rl_loader);
        rl_fab = findViewById(R.id.rl_fab);
        tvExamBanner = findViewById(R.id.tvExamBanner);
        setListeners();
    }

    private void setListeners() {
        fab_crisp_chat.setOnClickListener(this);
        btn_viewSyllabus.setOnClickListener(this);
        btn_viewBookmark.setOnClickListener(this);
        btnBuyNowTop.setOnClickListener(this);
        rl_notifications.setOnClickListener(this);
        navigationIconDrawable = toolbar_dashboard.getNavigationIcon();
        toolbar_dashboard.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing the toolbar arrow through onBackPressed keeps it on the same home,
                // finish or history rules as the hardware Back key.
                onBackPressed();
            }
        });
    }

    private void checkUserOnLearn() {
        // Code 20 routes the reply to the sign-in case in onResponse; this call makes no network
        // check of its own, unlike the requests below.
        mPresenter.postCheckUserOnLearn(getLoginOnLearnJson(), 20);
    }

    private void getUserExamList() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Sends the stored token and a small JSON body; the reply comes back as code 23. When
            // offline only a toast appears and the chain stops here.
            mPresenter.getUserExamList(Preferences.getUserTokenLearn(this), getUserExamListJson(), 23);
        } else {
            setToastMethod(getString(R.string.generalError1));
        }
    }

    /**
     * Callers pass the selected sellable product group id as the second argument, which goes to
     * the presenter with request code 25.
     */
    private void getDashboard(int exam_id, int user_id) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            mPresenter.getUserDashboardData(Preferences.getUserTokenLearn(this), exam_id,
                    user_id, 25);
        } else {
            setToastMethod(getString(R.string.generalError1));
        }
    }

    private void GetNotificationsList() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Opened from the bell; the code 29 reply is shown in a bottom sheet by
            // dialogNotifications.
            mPresenter.getNotificationList(Preferences.getUserTokenLearn(this), 29);
        } else {
            setToastMethod(getString(R.string.generalError1));
        }
    }

    /**
     * Builds a body such as
     * {"careers_user_id_encrypted":…,"app_version":…,"os_version":"android"}; the id falls back to
     * an empty string when no encrypted id is stored, and if writing fails the method returns an
     * empty string.
     */
    private String getLoginOnLearnJson() {

        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        String data = "";
        try {
            writer.beginObject();
            writer.name("careers_user_id_encrypted").value(PreferenceUtils.
                    getInstance(this).getString("encrypted_uid", ""));
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
            data = stringWriter.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Same shape as the sign-in body without the user id; on a write failure it also returns an
     * empty string.
     */
    private String getUserExamListJson() {

        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        String data = "";
        try {
            writer.beginObject();
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
            data = stringWriter.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return data;
    }

    private void setExamsSpinner(List<UserSellableProductGroup> user_exams_list) {
        spinner_exams_dashboard.setVisibility(View.VISIBLE);
        // Setting the adapter makes the Spinner report its initial selection, so the first exam's
        // dashboard loads without a tap.
        ExamSpinnerAdapter spinnerArrayAdapter = new ExamSpinnerAdapter(this, 0, user_exams_list);
        spinner_exams_dashboard.setAdapter(spinnerArrayAdapter);
        spinner_exams_dashboard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) ((RelativeLayout) adapterView.getChildAt(0)).getChildAt(0)).setTextColor(
                        Color.WHITE);
                // Every value is read from the currently selected UserSellableProductGroup, so the
                // later refresh in onResume always uses the last chosen exam.
                examId = ((UserSellableProductGroup) adapterView.getSelectedItem()).getExam().getExamId();
                examName = ((UserSellableProductGroup) adapterView.getSelectedItem()).getName();
                parentExamId = ((UserSellableProductGroup) adapterView.getSelectedItem()).getExamParentId();
                user_sellable_product_group = ((UserSellableProductGroup) adapterView.getSelectedItem()).getId();
                // Needs the exam's parent exam to be set, since getShort_name is called on it
                // directly; the short name also becomes the web page title for buy-now.
                parentExamShortName = ((UserSellableProductGroup) adapterView.getSelectedItem()).getExam().getParentExam().getShort_name();

                tvExamBanner.setText("Unlock your complete preparation for " + parentExamShortName);

                // Saved to preferences as well as to fields, so the choice outlives this activity
                // instance.
                Preferences.setExamId(LearnDashboardActivity.this, examId);
                Preferences.setParentExamId(LearnDashboardActivity.this, parentExamId);
                Preferences.setExamName(LearnDashboardActivity.this, examName);
                Preferences.setUserSellableProductGroup(LearnDashboardActivity.this, user_sellable_product_group);
                showToolbarNavigationIcon(true);

                Utility.captureFirebaseEvent(LearnDashboardActivity.this,
                        "learn_dashboard_click", FIREBASE_SCREEN_NAME, "EXAM_ID-" + examId);

                // Both ids must be non-zero before anything is loaded; otherwise the views keep
                // their previous state.
                if (examId != 0 && user_sellable_product_group != 0) {
                    boolean ai_coaching_available = ((UserSellableProductGroup) adapterView.getSelectedItem()).isAi_coaching_available();
                    // Exams with AI coaching get the native dashboard. The rest get a web page
                    // from getNextUrl, and if that URL is null or empty the selection changes
                    // nothing on screen.
                    if (ai_coaching_available) {
                        rl_learnDashboard.setVisibility(View.VISIBLE);
                        rl_webview.setVisibility(View.GONE);
                        getDashboard(examId, user_sellable_product_group);

                    } else {

                        String ai_coach_update_required_url = ((UserSellableProductGroup) adapterView.getSelectedItem()).getNextUrl();
                        if (ai_coach_update_required_url != null && !ai_coach_update_required_url.equals("")) {
                            rl_learnDashboard.setVisibility(View.GONE);
                            rl_webview.setVisibility(View.VISIBLE);
                            // Marks the web page as the first one, so Back leaves the screen until
                            // the user follows a link.
                            isBackPressed = true;
                            loadWebViewForNonAICoach(ai_coach_update_required_url);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    @Override
    public void startProgress() {

        // Created lazily and made non-cancelable, so the user cannot dismiss it while a request
        // runs; the same instance is reused on later calls.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(LearnDashboardActivity.this);
            progressDialog.setCancelable(false);
        }

        // Shows only when a window exists, the dialog is not already up and the activity is not
        // finishing, so repeated calls do not stack dialogs and none is shown on a closing screen.
        if (progressDialog != null && progressDialog.getWindow() != null
                && !progressDialog.isShowing() && !isFinishing()) {
            progressDialog.getWindow().setGravity(Gravity.CENTER);
            progressDialog.show();
        }

    }


    @Override
    public void onResponse(final Reader respReader, int requestCode) {

        switch (requestCode) {

            case 20: {
                // Unlike the other cases, this reply is parsed on the calling thread; only the
                // follow-up work is posted to the UI thread.
                final UserAuthenticationParser parser = new UserAuthenticationParser();
                final int status = parser.parseResult(LearnDashboardActivity.this,
                        respReader);
                Utils.printLog(TAG, "status->" + status);
                Utils.printLog(TAG, "userId->" + Preferences.getUserIdLearn(LearnDashboardActivity.this));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only status 21 continues the chain; any other status leaves the screen
                        // as it is with no exam list requested.
                        if (status == 21) {
                            Preferences.setUserIdLearn(LearnDashboardActivity.this, parser.getLearnUserId());
                            // The token is stored with a "Token " prefix, and every later request
                            // and the web view headers read this stored form.
                            Preferences.setUserTokenLearn(LearnDashboardActivity.this, "Token " + parser.getLearnToken());
                            Preferences.setUserNameLearn(LearnDashboardActivity.this, parser.getLearnUserName());
                            Preferences.setUserEmailLearn(LearnDashboardActivity.this, parser.getLearnUserEmail());
                            Preferences.setUserMobileLearn(LearnDashboardActivity.this, parser.getLearnUserMobile());
                            // Starting the exam-list request from here keeps the order fixed,
                            // because it needs the token saved just above.
                            getUserExamList();
                        }
                    }
                });
                break;
            }

            case 23: {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UserSellableProductGroupParser parser = new UserSellableProductGroupParser();
                        int status = parser.parseExamList(LearnDashboardActivity.this, respReader);

                        // Any status other than 5 shows a general error and closes the screen; the
                        // dashboard and notification cases below follow the same rule.
                        if (status != 5) {
                            setToastMethod(getString(R.string.generalError5));
                            finish();
                        } else {

                            List<UserSellableProductGroup> user_exams_list = parser.getUserSPG_List();
                            // With a null or empty list no adapter is set, so no selection fires
                            // and no dashboard request follows.
                            if (user_exams_list != null && user_exams_list.size() > 0) {

                                setExamsSpinner(user_exams_list);
                            }
                        }
                    }
                });
                break;
            }

            case 25: {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DashboardParser parser = new DashboardParser();
                        int status = parser.parseDashboardData(LearnDashboardActivity.this, respReader);

                        if (status != 5) {
                            setToastMethod(getString(R.string.generalError5));
                            finish();
                        } else {
                            // Must be assigned before setDashboardData, because
                            // setRecyclerViewTodaySchedule hands this field to its adapter.
                            progressBarData = parser.getDashboardExtraAttr();
                            List<UserTimeTable> list_toddy_schedule = parser.getUserTimeTable();
                            List<DashboardAllProducts> list_all_products = parser.getAllProductsList();
                            int notCount = parser.getNotifcationCount();
                            boolean isDemo = parser.isHasPurchasedDemo();
                            String course_completion_date = parser.getCourseCompletionDate();
                            // Kept in a field so the buy-now click can use it later.
                            landingUrlDemo = parser.getLandingUrlDemo();
                            setDashboardData(list_toddy_schedule, list_all_products,
                                    course_completion_date, isDemo, notCount);
                        }
                    }
                });
                break;
            }

            case 29: {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        NotificationListParser parser = new NotificationListParser();
                        int status = parser.parseSyllabusList(LearnDashboardActivity.this, respReader);

                        if (status != 5) {
                            setToastMethod(getString(R.string.generalError5));
                            finish();
                        } else {
                            List<Notifications> notificationses = parser.getNotificationsList();
                            // An empty notification list opens no sheet, so tapping the bell then
                            // gives no visible result.
                            if (notificationses != null && notificationses.size() > 0) {

                                dialogNotifications(notificationses);
                            }
                        }
                    }
                });
                break;
            }

            // A reply with any code other than 20, 23, 25 or 29 closes the screen.
            default:
                finish();
                break;
        }
    }

    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e, Object... requestCode) {
        // Hides all dashboard content so the error view shows alone; setDashboardData makes it
        // visible again after a later successful load.
        ll_preparation.setVisibility(View.GONE);
        ll_top_dashboard.setVisibility(View.GONE);
        spinner_exams_dashboard.setVisibility(View.GONE);
        rl_fab.setVisibility(View.GONE);
        rv_all_products.setVisibility(View.GONE);
        rv_todaySchedule.setVisibility(View.GONE);

        // Expects at least one request code in the varargs; its text is passed to
        // Utils.onViewError along with the throwable.
        String errorMessage = Utils.onViewError(this, e, "", requestCode[0].toString());
        // Inflating a ViewStub removes it from the layout, so after the first error the stub can
        // no longer be found; caching the inflated view in mErrorLayout lets later errors reuse
        // it.
        if (mErrorLayout == null) {
            ViewStub stub = (ViewStub) findViewById(R.id.stub_error_layout);
            if (stub == null) {
                return;
            }
            // This activity is passed as the click listener, so the retry button lands in onClick
            // under R.id.error_button.
            mErrorLayout = UIHelper.getErrorView(this, stub, this);
        }
        mErrorLayout.setVisibility(View.VISIBLE);
        UIHelper.setError(mErrorLayout, errorMessage);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_crisp_chat:
                Utility.captureFirebaseEvent(this, "learn_crisp_chat_click",
                        FIREBASE_SCREEN_NAME, "EXAM_ID-" + examId);
                startActivity(new Intent(this, LearnCrispChatActivity.class));
                break;

            case R.id.btnBuyNowTop:
                // Ignored until a dashboard reply has supplied a non-empty landing URL.
                if (landingUrlDemo != null && !landingUrlDemo.equals("")) {

                    Utility.captureFirebaseEvent(this, "learn_demo_buy_now_click",
                            FIREBASE_SCREEN_NAME, "EXAM_ID-" + examId);
                    Intent intent = new Intent(this, LearnWebViewActivity.class);
                    // The URL goes through Utility.checkBaseUrl, the same step used for the web
                    // view's own URL.
                    intent.putExtra("url", Utility.checkBaseUrl(landingUrlDemo));
                    intent.putExtra("title", parentExamShortName);
                    startActivity(intent);
                }
                break;

            case R.id.rl_notifications:

                Utility.captureFirebaseEvent(this, "learn_view_notifications_click",
                        FIREBASE_SCREEN_NAME, "EXAM_ID-" + examId);
                GetNotificationsList();
                break;

            case R.id.btn_viewBookmark:

                Utility.captureFirebaseEvent(this, "learn_view_bookmarks_click",
                        FIREBASE_SCREEN_NAME, "EXAM_ID-" + examId);
                startActivity(new Intent(this, BookmarksActivity.class));
                break;

            case R.id.btn_viewSyllabus:

                Utility.captureFirebaseEvent(this, "learn_view_syllabus",
                        FIREBASE_SCREEN_NAME, "EXAM_ID-" + examId);
                startActivity(new Intent(this, SyllabusActivity.class));
                break;

            // Retry hides the error view and restarts the whole sign-in chain, not just the
            // request that failed.
            case R.id.error_button:
                if (mErrorLayout == null) {
                    return;
                }
                mErrorLayout.setVisibility(View.GONE);
                makeRequest(true);
                break;

            default:
                break;
        }
    }


    private void setDashboardData(List<UserTimeTable> toddy_schedule_list, List<DashboardAllProducts> all_products_list,
                                  String course_completion_date, boolean isDemo, int nofCount) {

        // Restores the views that onError hid, so a successful reload after an error shows the
        // full dashboard again.
        ll_preparation.setVisibility(View.VISIBLE);
        ll_top_dashboard.setVisibility(View.VISIBLE);
        rl_fab.setVisibility(View.VISIBLE);
        spinner_exams_dashboard.setVisibility(View.VISIBLE);
        rv_all_products.setVisibility(View.VISIBLE);
        rv_todaySchedule.setVisibility(View.VISIBLE);

        // A null list becomes an empty one, so each adapter always receives a list and the section
        // shows empty.
        List<UserTimeTable> answersList = (toddy_schedule_list == null) ? new ArrayList<UserTimeTable>() : toddy_schedule_list;
        setRecyclerViewTodaySchedule(answersList);

        List<DashboardAllProducts> answersList_products = (all_products_list == null) ? new ArrayList<DashboardAllProducts>() : all_products_list;
        setRecyclerViewAllProducts(answersList_products);

        // The demo block is shown or hidden on every load, so it follows the latest reply.
        if (isDemo) {
            ll_show_demo.setVisibility(View.VISIBLE);
        } else {
            ll_show_demo.setVisibility(View.GONE);
        }


        String completionText = "Course Completion Date is " + Utility.dateFormat_ddMMMYY(course_completion_date);
        // A null or empty date hides the completion line; otherwise the date is formatted by
        // Utility.dateFormat_ddMMMYY into the text above.
        if (course_completion_date == null || course_completion_date.equals("")) {
            tv_courseCompletionDate.setVisibility(View.GONE);
        } else {
            tv_courseCompletionDate.setText(completionText);
        }

        // Caps the badge text: a count of 150 shows "99+", and a count of 7 shows "7".
        if (nofCount > 99) {
            tv_notCount.setText("99+");
        } else {
            tv_notCount.setText("" + nofCount);
        }
    }

    private void setRecyclerViewAllProducts(List<DashboardAllProducts> all_products_list) {

        // A new adapter and layout manager are set on every load, so the list is fully replaced
        // rather than merged.
        DashboardAllProductsListAdapter adapter = new DashboardAllProductsListAdapter(LearnDashboardActivity.this, all_products_list);
        // The products list scrolls sideways and is not reversed.
        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(
                LearnDashboardActivity.this,
                LinearLayoutManager.HORIZONTAL,
                false
        );
        rv_all_products.setLayoutManager(horizontalLayoutManager);
        rv_all_products.setAdapter(adapter);
    }

    private void setRecyclerViewTodaySchedule(List<UserTimeTable> answersList) {

        // The progress data from the same reply goes to the adapter along with the schedule rows.
        TodayScheduleListAdapter adapter = new TodayScheduleListAdapter(LearnDashboardActivity.this, answersList, progressBarData);
        LinearLayoutManager verticalLayoutManager
                = new LinearLayoutManager(
                LearnDashboardActivity.this,
                LinearLayoutManager.VERTICAL,
                false
        );
        rv_todaySchedule.setLayoutManager(verticalLayoutManager);
        rv_todaySchedule.setAdapter(adapter);
    }

    private void dialogNotifications(List<Notifications> notificationsList) {
        // Built fresh on each bell tap from the parsed list; nothing is kept after it closes.
        final BottomSheetDialog dialog = new BottomSheetDialog(LearnDashboardActivity.this);
        dialog.setContentView(R.layout.activity_notification_list);
        RecyclerView rv_notifications = dialog.findViewById(R.id.rv_notifications);
        // If the inflated layout has no rv_notifications view, the sheet is never shown and the
        // screen-view event is not logged.
        if (rv_notifications != null) {
            NotificationListAdapter adapter = new NotificationListAdapter(LearnDashboardActivity.this, notificationsList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(LearnDashboardActivity.this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_notifications.setLayoutManager(layoutManager);
            rv_notifications.setAdapter(adapter);

            Utility.captureFirebaseScreen(this, "notification_screen");
            dialog.show();
        }
    }

    private void loadWebViewForNonAICoach(String url) {

        // JavaScript and DOM storage are enabled before the first load, so the page has them from
        // its first script.
        webViewLearnDashboard.getSettings().setJavaScriptEnabled(true);
        webViewLearnDashboard.getSettings().setDomStorageEnabled(true);
        // Third-party cookies can only be set per WebView from Lollipop on; older versions fall
        // back to the global accept-cookie switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webViewLearnDashboard, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }
        webViewLearnDashboard.setWebViewClient(new LearnDashboardWebViewClient(this));
        // The stored token goes in a custom header only on this first load; the client below
        // handles every later navigation.
        webViewLearnDashboard.loadUrl(Utility.checkBaseUrl(url), getCustomHeaders());
    }

    private Map<String, String> getCustomHeaders() {
        Map<String, String> customHeaders = new HashMap<>();
        String userToken = Preferences.getUserTokenLearn(this);
        if (userToken != null && !userToken.equals("")) {
            // Rewrites the stored prefix, so a stored "Token abc" is sent as "TOKEN_ANDROID abc";
            // with no token the map is empty and no header is sent.
            customHeaders.put("X-ANDROID", userToken.replace("Token", "TOKEN_ANDROID"));
        }
        return customHeaders;
    }

    @Override
    public void onBackPressed() {
        // Checked in order: the first web page goes home; the native dashboard goes home or
        // finishes depending on the push flag; a web view with history steps back; otherwise it
        // goes home or finishes.
        if (isBackPressed) {
            launchHome();
        } else if (rl_learnDashboard.getVisibility() == View.VISIBLE) {
            if (isLaunchFromPush) {
                launchHome();
            } else {
                finish();
            }
        } else if (webViewLearnDashboard != null && webViewLearnDashboard.canGoBack()) {
            webViewLearnDashboard.goBack();
        } else {
            if (isLaunchFromPush) {
                launchHome();
            } else {
                finish();
            }
        }
    }

    private void launchHome() {
        Intent intent_home = new Intent(this, HomeActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses a HomeActivity already in the task and removes the
        // screens above it, so repeated Back presses do not pile up copies.
        intent_home.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(intent_home);
    }

    /**
     * The flag argument has no effect; retry always starts again from sign-in.
     */
    private void makeRequest(boolean isSimpleRequest) {

        checkUserOnLearn();
    }

    private class LearnDashboardWebViewClient extends WebViewClient {

        private Context context;

        public LearnDashboardWebViewClient(Context context) {
            this.context = context;
        }

        /**
         * The newer overload is used on Lollipop and later; the String overload below serves older
         * versions, and both apply the same routing.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                    NetworkUtils.isNetworkAvailable(context) && request.getUrl() != null) {

                // Links containing "collegePredictor" open the native predictor screen instead of
                // loading in the web view.
                if (request.getUrl().toString().contains("collegePredictor")) {
                    launchCollegePredictorActivity();
                } else {
                    view.loadUrl(request.getUrl().toString());
                    // Once the user has followed a link, Back steps through the WebView history
                    // instead of leaving the screen.
                    isBackPressed = false;
                }
            }
            // Returning true in every case means the WebView never navigates by itself, so offline
            // or with a null URL a tap does nothing.
            return true;
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (NetworkUtils.isNetworkAvailable(context) &&
                    url != null) {

                if (url.contains("collegePredictor")) {
                    launchCollegePredictorActivity();
                } else {
                    view.loadUrl(url);
                    isBackPressed = false;
                }
            }
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shows the overlay and restarts the spinning animation for every page start,
            // including redirects and pages loaded by the error handler.
            rl_loader.setVisibility(View.VISIBLE);
            if (animationDrawable != null && imageview_learn_webview != null)
                imageview_learn_webview.startAnimation(animationDrawable);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (animationDrawable != null)
                animationDrawable.cancel();

            rl_loader.setVisibility(View.GONE);
            // Question and revision-test pages hide the toolbar arrow; every other page, and a
            // null URL, shows it.
            if (url == null || url.contains("testprep/questions") ||
                    url.contains("testprep/revison-test")) {
                showToolbarNavigationIcon(false);
            } else {
                showToolbarNavigationIcon(true);
            }
        }

        @RequiresApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            Utils.printLog(TAG, "on chat_receive error 1");
            // Only main-frame failures are passed on, so errors in images or scripts leave the
            // page in place.
            if (request.isForMainFrame()) {
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            Utils.printLog(TAG, "on chat_receive error");
            // Only error codes -2 and -8 swap the page for the HTML from UIHelper.getHtmlView;
            // other errors leave the WebView's own handling alone.
            if (errorCode == -2 || errorCode == -8) {
                view.stopLoading();
                // Loading this page calls onPageStarted and onPageFinished again, so the loader
                // overlay shows and hides as for any page.
                view.loadData(UIHelper.getHtmlView(failingUrl), "text/html", "utf-8");
            }
        }
    }

    private void showToolbarNavigationIcon(boolean isShow) {

        if (isShow) {

            if (toolbar_dashboard != null) {
                // The back drawable gets a white filter with SRC_ATOP, which keeps its shape and
                // recolours every drawn pixel; null removes the arrow completely.
                Drawable upArrow = getResources().getDrawable(R.drawable.searchbar_back);
                upArrow.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
                toolbar_dashboard.setNavigationIcon(upArrow);
            }
        } else {
            if (toolbar_dashboard != null) {
                toolbar_dashboard.setNavigationIcon(null);
            }
        }
    }

    public void launchCollegePredictorActivity() {
        Bundle extras = new Bundle();
        // Both values default to -1 when they are not stored in preferences, and the predictor
        // receives them as they are.
        extras.putInt("domain",
                PreferenceUtils.getInstance(this).getInt("domain", -1));
        extras.putInt("education_level",
                PreferenceUtils.getInstance(this).getInt("education_level", -1));
        extras.putString("paid", "paid");

        Intent collegePredictorIntent = new Intent(this, CollegePredictorActivity.class);
        collegePredictorIntent.putExtras(extras);
        // CLEAR_TOP brings back a predictor screen already in the task and drops the screens above
        // it, instead of adding a second copy.
        collegePredictorIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(collegePredictorIntent);
    }

}
