/*
 * Shows one learning feed card at a time for a chapter. It requests a page through FeedPresenter,
 * parses the reply in onResponse, then fills the header, loads the card HTML into a WebView and
 * builds answer buttons for it. Every request passes a numeric id to the presenter, and onResponse
 * switches on that id to pick a parser; each parsed reply with a status other than 5 shows an
 * error and closes the screen. The shared feed field holds the current card at index 0 of its data
 * list. The timers, click handlers and JSON builders all read and update that card, so none of
 * them may run before the first feed reply arrives. Time on a card is counted down to its ideal
 * time and then counted up, and it is posted to the server before each page change, answer or
 * feedback.
 */
package org.brinotra.mobile.prepare.newfeed.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.prepare.Utils.LearnWebChromeClient;
import org.brinotra.mobile.prepare.Utils.Preferences;
import org.brinotra.mobile.prepare.Utils.Utility;
import org.brinotra.mobile.prepare.conceptfeed.model.Feed;
import org.brinotra.mobile.prepare.conceptfeed.model.FeedData;
import org.brinotra.mobile.prepare.conceptfeed.model.StudyEntityStep;
import org.brinotra.mobile.prepare.conceptfeed.model.StudyEntityStepData;
import org.brinotra.mobile.prepare.conceptfeed.parser.BookmarkParser;
import org.brinotra.mobile.prepare.conceptfeed.parser.ChapterMarkDoneParser;
import org.brinotra.mobile.prepare.conceptfeed.parser.FeedParser;
import org.brinotra.mobile.prepare.conceptfeed.presenter.FeedPresenter;
import org.brinotra.mobile.prepare.conceptfeed.presenter.FeedPresenterImpl;
import org.brinotra.mobile.prepare.newfeed.parser.FeedbackSubmitParser;
import org.brinotra.mobile.prepare.services.LearnApiTokenService;
import org.brinotra.mobile.prepare.syllabus.view.SyllabusActivity;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * Acts as the ResponseListener for its presenter and as the click listener for the bookmark, back,
 * next, close and error-retry views, routing each through one switch method.
 */
public class NewFeedActivity extends BaseActivity implements ResponseListener, View.OnClickListener {
    private static String TAG = "FeedActivity";
    private static String FIREBASE_SCREEN_NAME = "learn_feed_screen";
    private ImageView iv_bookmark, iv_study_icon, iv_back;
    private Toolbar toolbar_feed;
    private TextView tv_chapterName, tv_conceptName, tv_conceptTrack, tv_feed_card_strip, tv_timeline_time;
    private WebView feedWebView;
    private Button btnBack, btnNext;
    private LinearLayout ll_studyEntityStepDataBottom,ll_studyEntityStepDataTop;
    private FlexboxLayout flexBoxBottom;
    private View mErrorLayout;
    private FeedPresenter mFeedPresenter;
    private ProgressBar progressBarFeed;
    /**
     * Step in the 60-step cycle that drives the progress bar once a card's ideal time has passed;
     * reset to 60 whenever a new page is requested.
     */
    private int startTimeDefault = 60;
    private Feed feed;
    private Timer timer;
    /**
     * Length of the current countdown in milliseconds, taken from the step's remaining seconds.
     */
    private long testTime = 1;
    private CountDownTimer mCountDownTimer;
    /**
     * Seconds left on the countdown, written on each tick; being public and static, it is shared
     * by all instances and outlives this one.
     */
    public static long remainingTime;
    /**
     * Retry path for the error button; when empty, the retry repeats the first-page request
     * instead.
     */
    private String completeUrlWithParamters = "";
    /**
     * Id of the card being shown; refreshed on each feed reply and on bookmark taps, and sent as
     * feed_id in the time and feedback requests.
     */
    private long feedId;
    /**
     * Bookmark state read at the moment of the tap, so the bookmark reply knows which way to flip
     * the icon.
     */
    private int bookmarkFeed;
    private Dialog dialog;
    private int chapterExamId;
    private int examParentId;
    private long conceptId;
    private int sellableProductGroupId;
    private String chapterName;
    /**
     * Page number sent with the first request, and plus one with answer posts; replaced by the
     * paginator's page number on every feed reply.
     */
    private int currentPage;
    private Dialog dialogBabaAI;
    /**
     * When true, Next opens the choice dialog instead of paging; set for the chapter's last step
     * or for an unanswered choice step, and cleared by each new feed reply and by closing that
     * dialog.
     */
    private boolean showBabaAIDialog = false;
    private String chapterDoneOrRevise = "";
    /**
     * The pulse runnable keeps re-posting itself only while this handler field is non-null, so
     * nulling it stops the loop.
     */
    private Handler handlerBabaAnimation = null;
    private Runnable runnableBaba = null;
    private int dynamicButtonStudyEntityStepDataId = -1;
    /**
     * Copied from the current card; when true, Next opens the feedback screen instead of loading
     * the next page.
     */
    private boolean isFeedbackCard = false;
    /**
     * Set when a time post is sent, so the next stopProgress call leaves the progress dialog
     * alone; that call clears it again.
     */
    private boolean isFeedTime = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_feed);
        conceptId = -1;
        currentPage = 1;
        // Views must be bound first because getIntentData writes the chapter name into its
        // TextView.
        initViews();
        getIntentData();
        LearnApiTokenService learnApiTokenService = new LearnApiTokenService();
        // The presenter must exist before GetFeed sends the first request; its reply comes back to
        // onResponse under id 26.
        mFeedPresenter = new FeedPresenterImpl(this, learnApiTokenService);
        GetFeed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utility.captureFirebaseScreen(this, FIREBASE_SCREEN_NAME);
    }

    private void initViews() {
        iv_bookmark = findViewById(R.id.iv_bookmark);
        toolbar_feed = findViewById(R.id.toolbar_feed);
        tv_chapterName = findViewById(R.id.tv_chapterName);
        tv_conceptName = findViewById(R.id.tv_conceptName);
        tv_conceptTrack = findViewById(R.id.tv_conceptTrack);
        feedWebView = findViewById(R.id.feedWebView);
        btnBack = findViewById(R.id.btnBack);
        btnNext = findViewById(R.id.btnNext);
        ll_studyEntityStepDataBottom = findViewById(R.id.ll_studyEntityStepDataBottom);
        ll_studyEntityStepDataTop = findViewById(R.id.ll_studyEntityStepDataTop);
        flexBoxBottom = findViewById(R.id.flexBoxBottom);
        tv_feed_card_strip = findViewById(R.id.tv_feed_card_strip);
        tv_timeline_time = findViewById(R.id.tv_timeline_time);
        iv_study_icon = findViewById(R.id.iv_study_icon);
        progressBarFeed = findViewById(R.id.progressBarFeed);
        iv_back = findViewById(R.id.iv_back);
        // Listeners are set only after every view is found, since setListeners dereferences them.
        setListeners();
    }

    private void getIntentData() {
        // Exam parent and product group come from stored preferences, not from the intent.
        examParentId = Preferences.getParentExamId(this);
        sellableProductGroupId = Preferences.getUserSellableProductGroup(this);
        Intent intent = getIntent();
        chapterExamId = intent.getIntExtra("chapterExamId", 0);
        chapterName = intent.getStringExtra("chapterName");
        currentPage = intent.getIntExtra("chapterPageNo", 1);
        // A page number of 0 is treated as the first page.
        if (currentPage == 0) {
            currentPage = 1;
        }
        // conceptId keeps the -1 set in onCreate unless the intent carries the extra; the value is
        // passed through to the first feed request.
        if (intent.hasExtra("conceptId")) {
            conceptId = intent.getLongExtra("conceptId", 0);
        }
        if (chapterName != null) {
            tv_chapterName.setText(chapterName);
        } else {
            tv_chapterName.setText("");
        }
    }

    private void setListeners() {
        iv_bookmark.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        // The toolbar navigation icon starts the syllabus screen without finishing this one, and
        // iv_back does the same.
        toolbar_feed.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewFeedActivity.this, SyllabusActivity.class);
                startActivity(intent);
            }
        });
    }

    private void GetFeed() {
        // Requests the opening page under id 26, using the chapter, exam, product group, page and
        // concept read from the intent and preferences.
        mFeedPresenter.getFeed(Preferences.getUserTokenLearn(this), 26, chapterExamId, examParentId, sellableProductGroupId, currentPage, conceptId);
    }

    private void GetFeedWithPath(String url) {
        // The time spent on the current card is posted under feedId before the new page is asked
        // for, so the count is saved before the reply replaces feed; feed must already be loaded.
        Utils.printLog("TestingFeedTime", "GetFeedWithPath->" + feedId + ", " + feed.getFeedDataList().get(0).getTime_spent());
        PostFeedTime(createPostFeedTimeJson(feedId, "" + feed.getFeedDataList().get(0).getTime_spent()));
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Loads a page from a paginator link; the reply comes back under id 26 and is handled
            // like the first page.
            mFeedPresenter.getFeed(Preferences.getUserTokenLearn(this), 26, url);
        } else {
            setToastMethod(getString(R.string.generalError1));
        }
    }

    private void PostFeed(String request) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Sends the chosen option under id 27 and asks for the page after the current one; the
            // reply is parsed like any feed page.
            mFeedPresenter.postFeed(Preferences.getUserTokenLearn(this), 27, chapterExamId, examParentId, sellableProductGroupId, currentPage + 1, request);
        } else {
            setToastMethod(getString(R.string.generalError1));
        }
    }

    private void PostBookmark(String request) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The id 28 reply flips the stored bookmark state and the icon.
            mFeedPresenter.postBookmark(Preferences.getUserTokenLearn(this), 28, request);
        } else {
            setToastMethod(getString(R.string.generalError1));
        }
    }

    private void PostFeedTime(String request) {
        Utils.printLog("TestingFeedTime", "PostFeedTime->" + request);
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The flag is set only when the request is actually sent, so the stopProgress that
            // follows this background post keeps the dialog; id 31 replies are ignored in
            // onResponse.
            isFeedTime = true;
            mFeedPresenter.postFeedTime(Preferences.getUserTokenLearn(this), 31, request);
        } else {
            setToastMethod(getString(R.string.generalError1));
        }
    }

    private void PostChapterDoneOrRevise(String jsonRequest) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // On a true id 32 reply, the syllabus screen opens and this one closes.
            mFeedPresenter.postChapterDoneOrRevise(Preferences.getUserTokenLearn(this), 32, jsonRequest);
        } else {
            setToastMethod(getString(R.string.generalError1));
        }
    }

    private void callPostFeedback(int feedbackScore, String feedbackText) {
        // Time spent is posted first, then the feedback under id 33; on success the reply handler
        // moves on to the next page.
        PostFeedTime(createPostFeedTimeJson(feedId, "" + feed.getFeedDataList().get(0).getTime_spent()));
        if (NetworkUtils.isNetworkAvailable(this)) {
            mFeedPresenter.postFeedback(Preferences.getUserTokenLearn(this), 33, createSubmitFeedbackJson(feedbackScore, feedbackText));
        } else {
            setToastMethod(getString(R.string.generalError1));
        }
    }

    /**
     * Starts a countdown of studyStepTime seconds with a one-second tick, replacing any countdown
     * already running; for example, 75 gives testTime 75000 ms and about 75 ticks.
     */
    private void startCountDownTimer(long studyStepTime) {
        testTime = studyStepTime * 1000;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(testTime, 1000) {
            public void onTick(long millisUntilFinished) {
                remainingTime = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                // Each tick adds one second to the card's time_spent, redraws the clock and sets
                // the bar to the share of ideal time used; for example, 30 seconds spent of an
                // ideal 120 gives (30*100)/120 = 25.
                StudyEntityStep studyEntityStep = feed.getFeedDataList().get(0).getStudyEntityStep();
                long time_spent = feed.getFeedDataList().get(0).getTime_spent();
                time_spent++;
                feed.getFeedDataList().get(0).setTime_spent(time_spent);
                setFeedTime();
                int studyStepTimeSpent = (int) time_spent;
                int studyStepIdealTime = (int) studyEntityStep.getIdealLearningTimeInSecs();
                // The zero check avoids dividing by zero for steps that have no ideal time.
                if (studyStepIdealTime != 0) {
                    int progressValue = (studyStepTimeSpent * 100) / studyStepIdealTime;
                    progressBarFeed.setProgress(progressValue);
                }
            }
            public void onFinish() {
                if (remainingTime == 1) {
                    remainingTime = remainingTime - 1;
                }
                StudyEntityStep studyEntityStep = feed.getFeedDataList().get(0).getStudyEntityStep();
                // When the countdown ends, time_spent is pinned to exactly the ideal time so
                // skipped ticks can't leave it short; counting then continues upward through
                // startTimer.
                long time_spent = studyEntityStep.getIdealLearningTimeInSecs();
                Utils.printLog(TAG, "onFinish()->" + time_spent);
                feed.getFeedDataList().get(0).setTime_spent(time_spent);
                setFeedTime();
                startTimer();
            }
        }.start();
    }

    /**
     * Counts up by one second after a one-second delay and reschedules itself through recursion,
     * so each pass cancels the previous Timer and creates a fresh one.
     */
    private void startTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // java.util.Timer runs tasks on its own background thread, so the update is posted
                // to the UI thread, where views may be changed.
                runOnUiThread(new Runnable() {
                    public void run() {
                        long time_spent = feed.getFeedDataList().get(0).getTime_spent();
                        time_spent++;
                        feed.getFeedDataList().get(0).setTime_spent(time_spent);
                        setFeedTime();
                        // The bar steps down through a 60-step cycle: startTimeDefault 60 gives
                        // 100, 59 gives 98 and 1 gives 1; the next decrement reaches 0, which
                        // resets it to 60, so the value after 1 is 100 again.
                        int i = (startTimeDefault * 100) / 60;
                        startTimeDefault = startTimeDefault - 1;
                        if (startTimeDefault == 0)
                            startTimeDefault = 60;
                        progressBarFeed.setProgress(i);
                        // Schedules the next second; the chain runs until clearTimer cancels
                        // timer.
                        recursion();
                    }
                });
            }
        }, 1000);
    }

    private void recursion() {
        startTimer();
    }

    @Override
    public void startProgress() {
        // The dialog is created once and reused, and the user can't cancel it.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setGravity(Gravity.CENTER);
        }
        // Shown only when not already showing and when the activity is not finishing.
        if (progressDialog != null && progressDialog.getWindow() != null && !progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onResponse(final Reader respReader, final int id) {
        // Switches on the request id that was passed when the request was made.
        switch (id) {
            case 26:
            case 27:
                // Parsing and view updates run on the UI thread because the handlers change views.
                runOnUiThread(new Runnable() {
                    public void run() {
                        FeedParser feedParser = new FeedParser();
                        int statusCode = feedParser.parseFeedData(NewFeedActivity.this, respReader);
                        // Any status other than 5 shows a general error and closes the screen.
                        if (statusCode != 5) {
                            setToastMethod(getString(R.string.generalError5));
                            finish();
                        } else {
                            feed = feedParser.getFeed();
                            if (feed != null) {
                                // The dialog flag is cleared for the new card;
                                // togglingPreviousNextButton may set it again if this is the
                                // chapter's last step.
                                showBabaAIDialog = false;
                                feedId = feed.getFeedDataList().get(0).getFeedId();
                                isFeedbackCard = feed.getFeedDataList().get(0).isFeedbackCard();
                                currentPage = feed.getFeedPaginator().getCurrentPageNumber();
                                String previousLink = feed.getFeedPaginator().getPreviousLink();
                                String nextLink = feed.getFeedPaginator().getNextLink();
                                // Buttons are toggled before setWebView; the answer buttons that
                                // setWebView builds 500 ms later may still hide Next or change the
                                // dialog flag.
                                togglingPreviousNextButton(previousLink, nextLink);
                                setWebView();
                            }
                        }
                    }
                });
                break;
            case 28:
                runOnUiThread(new Runnable() {
                    public void run() {
                        BookmarkParser bookmarkParser = new BookmarkParser();
                        int statusCode = bookmarkParser.parseBookmarkResponse(NewFeedActivity.this, respReader);
                        if (statusCode != 5) {
                            setToastMethod(getString(R.string.generalError5));
                            finish();
                        } else {
                            boolean bookmarkResponse = bookmarkParser.getBookmarkResponse();
                            // Only a true result closes the note dialog and flips the state; a
                            // false one leaves the icon as it was.
                            if (bookmarkResponse) {
                                dismissBottomSheetDialog();
                                // The flip is based on bookmarkFeed as captured at tap time: 0
                                // becomes 1, and any other value becomes 0.
                                if (bookmarkFeed == 0) {
                                    feed.getFeedDataList().get(0).setBookmarked(1);
                                    setBookmarkOnFeed(1);
                                } else {
                                    feed.getFeedDataList().get(0).setBookmarked(0);
                                    setBookmarkOnFeed(0);
                                }
                            }
                        }
                    }
                });
                break;
            case 32:
                runOnUiThread(new Runnable() {
                    public void run() {
                        ChapterMarkDoneParser markDoneParser = new ChapterMarkDoneParser();
                        int statusCode = markDoneParser.parseChapterDoneResponse(NewFeedActivity.this, respReader);
                        if (statusCode != 5) {
                            setToastMethod(getString(R.string.generalError5));
                            finish();
                        } else {
                            boolean chapterDone = markDoneParser.getChapterDone();
                            Utils.printLog(TAG, "-> chapterDone");
                            // Only a true result leaves for the syllabus screen; a false one keeps
                            // the current card.
                            if (chapterDone) {
                                openSyllabusActivity();
                            }
                        }
                    }
                });
                break;
            case 33:
                runOnUiThread(new Runnable() {
                    public void run() {
                        FeedbackSubmitParser feedbackSubmitParser = new FeedbackSubmitParser();
                        int statusCode = feedbackSubmitParser.parseFeedbackResponse(NewFeedActivity.this, respReader);
                        if (statusCode != 5) {
                            setToastMethod(getString(R.string.generalError5));
                            finish();
                        } else {
                            boolean feedbackResponse = feedbackSubmitParser.getFeedbackResponse();
                            Utils.printLog(TAG, "-> feedbackResponse");
                            // The next link is read from the card that was showing when the
                            // feedback was sent.
                            String nextLink = feed.getFeedPaginator().getNextLink();
                            // A true reply moves to the next page if there is one; a false reply
                            // shows an error but keeps the screen open.
                            if (feedbackResponse) {
                                if (nextLink != null && !nextLink.equals("")) {
                                    GetFeedWithPath(nextLink);
                                    startTimeDefault = 60;
                                }
                            } else {
                                setToastMethod(getString(R.string.generalError5));
                            }
                        }
                    }
                });
                break;
            // Replies to time posts need no handling.
            case 31:
                break;
        }
    }

    @Override
    public void stopProgress() {
        // A stopProgress following a time post only clears the flag; any other call dismisses the
        // dialog.
        if (isFeedTime) {
            isFeedTime = false;
        } else {
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    // Dismissal is delayed by 500 ms, and exceptions from the check are logged
                    // rather than thrown.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                        }
                    }, 500);
                }
            } catch (Exception e) {
                Utils.printLog(TAG, "->", e);
            }
        }
    }

    @Override
    public void onError(Throwable error, Object... listObjects) {
        // listObjects must hold at least one element, since its first item is passed to the error
        // formatter.
        String message = Utils.onViewError(this, error, "", listObjects[0].toString());
        // The error view is inflated from its ViewStub once and kept; if the stub is gone and no
        // view exists yet, the error is not shown. The activity passes itself as the listener, and
        // onClick treats error_button as a retry.
        if (mErrorLayout == null) {
            ViewStub viewStub = findViewById(R.id.stub_error_layout);
            if (viewStub == null) {
                return;
            }
            mErrorLayout = UIHelper.getErrorView(this, viewStub, this);
        }
        mErrorLayout.setVisibility(View.VISIBLE);
        UIHelper.setError(mErrorLayout, message);
        // Also closes the bookmark note dialog, if one is open.
        dismissBottomSheetDialog();
    }

    /**
     * Called when an option is picked. The time post uses toStepId as its feed id, and the answer
     * post is skipped when either id is 0, so a zero option id only records time.
     */
    public void callPostFeed(long toStepId, long stepDataId) {
        PostFeedTime(createPostFeedTimeJson(toStepId, "" + feed.getFeedDataList().get(0).getTime_spent()));
        if (toStepId != 0 && stepDataId != 0) {
            PostFeed(createPostFeedJson(toStepId, stepDataId));
        }
    }

    /**
     * Stores the type and posts a chapter-done request, matching case-insensitively: "REVISE"
     * sends revise=true and "CHAPTER_DONE" sends revise=false, while null or any other text sends
     * nothing.
     */
    public void callPostChapterDone(String type) {
        chapterDoneOrRevise = type;
        if (chapterDoneOrRevise != null) {
            if (chapterDoneOrRevise.equalsIgnoreCase("REVISE")) {
                PostChapterDoneOrRevise(createChapterDoneJson(examParentId, chapterExamId, true));
            } else if (chapterDoneOrRevise.equalsIgnoreCase("CHAPTER_DONE")) {
                PostChapterDoneOrRevise(createChapterDoneJson(examParentId, chapterExamId, false));
            }
        }
    }

    /**
     * Each JSON builder writes one object with Gson's JsonWriter over a StringWriter; on
     * IOException the trace is printed and whatever was written so far is returned.
     */
    private String createPostFeedJson(long studyEntityStepId, long studyEntityStepDataId) {
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        try {
            writer.beginObject();
            // The step id parameter is written under the key feed_id.
            writer.name("feed_id").value(studyEntityStepId);
            writer.name("step_data_id").value(studyEntityStepDataId);
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String request = stringWriter.toString();
        Utils.printLog("Test", "request: " + request);
        return request;
    }

    private String createPostBookmarkJson(long studyEntityStepId, long chapterExamId, String bookmarkNotes) {
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        try {
            writer.beginObject();
            writer.name("feed_id").value(studyEntityStepId);
            writer.name("chapter_exam_id").value(chapterExamId);
            // The note is empty when a bookmark is being removed.
            writer.name("bookmarked_note").value(bookmarkNotes);
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String request = stringWriter.toString();
        Utils.printLog("Test", "request: " + request);
        return request;
    }

    private String createPostFeedTimeJson(long feedId, String timeSpent) {
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        try {
            writer.beginObject();
            writer.name("feed_id").value(feedId);
            // time_spent is written as a JSON string because callers pass it as text.
            writer.name("time_spent").value(timeSpent);
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String request = stringWriter.toString();
        Utils.printLog("Test", "request: " + request);
        return request;
    }

    private String createChapterDoneJson(int examParentId, int chapterExamId, boolean revise) {
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        try {
            writer.beginObject();
            writer.name("exam_parent_id").value(examParentId);
            writer.name("chapter_exam_id").value(chapterExamId);
            // true when the user chose Revise and false for Mark chapter done.
            writer.name("revise").value(revise);
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String request = stringWriter.toString();
        Utils.printLog("Test", "request: " + request);
        return request;
    }

    private String createSubmitFeedbackJson(int feedbackScore, String feedbackText) {
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        try {
            writer.beginObject();
            // Reads the chapterExamId and feedId fields, so it always describes the card shown at
            // that moment.
            writer.name("chapter_exam_id").value(chapterExamId);
            writer.name("feed_id").value(feedId);
            writer.name("feedback_score").value(feedbackScore);
            writer.name("feedback_text").value(feedbackText);
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String request = stringWriter.toString();
        Utils.printLog("Test", "request: " + request);
        return request;
    }

    @Override
    protected void onDestroy() {
        // Timers are cancelled so no tick touches views or feed after the activity is destroyed.
        clearTimer();
        // Nulling the handler makes runnableBaba stop re-posting on its next run.
        if (handlerBabaAnimation != null) {
            handlerBabaAnimation = null;
        }
        if (runnableBaba != null) {
            runnableBaba = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_bookmark:
                // The card's id and bookmark state are re-read at tap time; the bookmark reply
                // uses bookmarkFeed to decide the new state.
                feedId = feed.getFeedDataList().get(0).getFeedId();
                bookmarkFeed = feed.getFeedDataList().get(0).getBookmarked();
                // Not bookmarked: a note is asked for first. Already bookmarked: the post goes out
                // straight away with an empty note.
                if (bookmarkFeed == 0) {
                    dialogBookmarkText(feedId);
                } else {
                    PostBookmark(createPostBookmarkJson(feedId, chapterExamId, ""));
                }
                break;
            case R.id.btnBack:
                handlePrevious();
                break;
            case R.id.btnNext:
                handleNext();
                break;
            case R.id.error_button:
                if (mErrorLayout == null) {
                    return;
                }
                mErrorLayout.setVisibility(View.GONE);
                // Retry uses the stored path when one is set and otherwise repeats the first-page
                // request.
                if (completeUrlWithParamters != null && !completeUrlWithParamters.equals("")) {
                    GetFeedWithPath(completeUrlWithParamters);
                } else {
                    GetFeed();
                }
                break;
            case R.id.iv_back:
                Intent intent = new Intent(NewFeedActivity.this, SyllabusActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Loads the previous link if there is one and restarts the progress cycle at 60; with no link,
     * nothing happens.
     */
    private void handlePrevious() {
        Utils.printLog("handlePrevious", "getNextLink->" + feed.getFeedPaginator().getNextLink());
        Utils.printLog("handlePrevious", "getPreviousLink->" + feed.getFeedPaginator().getPreviousLink());
        Utils.printLog("handlePrevious", "getCurrentPageNumber->" + feed.getFeedPaginator().getCurrentPageNumber());
        String url = feed.getFeedPaginator().getPreviousLink();
        if (url != null && !url.equals("")) {
            GetFeedWithPath(url);
            startTimeDefault = 60;
        }
    }

    private void handleNext() {
        Utils.printLog("handleNext", "getNextLink->" + feed.getFeedPaginator().getNextLink());
        Utils.printLog("handleNext", "getPreviousLink->" + feed.getFeedPaginator().getPreviousLink());
        Utils.printLog("handleNext", "getCurrentPageNumber->" + feed.getFeedPaginator().getCurrentPageNumber());
        // Order of precedence: the choice dialog, then the feedback screen, then the next page
        // link.
        if (showBabaAIDialog) {
            dialogBabaAI(feed.getFeedDataList().get(0));
        } else if (isFeedbackCard) {
            openFeedback();
        } else {
            String url = feed.getFeedPaginator().getNextLink();
            if (url != null && !url.equals("")) {
                GetFeedWithPath(url);
                startTimeDefault = 60;
            }
        }
    }

    /**
     * Opens a full-width, content-height dialog for the bookmark note; Bookmark posts the note,
     * and the dialog stays open until a successful reply or Cancel dismisses it.
     */
    private void dialogBookmarkText(final long feedId) {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_bookmark);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setAttributes(wlp);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        final EditText editText = dialog.findViewById(R.id.et_bookmarkNote);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnBookmark = dialog.findViewById(R.id.btnBookmark);
        if (btnCancel != null) {
            btnCancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismissBottomSheetDialog();
                }
            });
        }
        if (btnBookmark != null) {
            btnBookmark.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    PostBookmark(createPostBookmarkJson(feedId, chapterExamId, editText.getText().toString()));
                }
            });
        }
    }

    /**
     * Opens a dialog of full width and 86% of screen height; on a 1080x2000 px display it is 1080
     * by 1720. On the chapter's last step it offers Mark chapter done and Revise; otherwise it
     * offers the step's options as buttons.
     */
    private void dialogBabaAI(FeedData feedData) {
        dialogBabaAI = new Dialog(this);
        dialogBabaAI.setContentView(R.layout.dialog_baba_ai);
        dialogBabaAI.show();
        Utility.captureFirebaseScreen(this, "learn_feed_baba_ai");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        if (dialogBabaAI.getWindow() != null) {
            layoutParams.copyFrom(dialogBabaAI.getWindow().getAttributes());
            layoutParams.width = (int) (width * 1.0f);
            layoutParams.height = (int) (height * 0.86f);
            dialogBabaAI.getWindow().setAttributes(layoutParams);
        }
        FlexboxLayout flexBox = dialogBabaAI.findViewById(R.id.flexBox);
        final ImageView iv_baba_ai = dialogBabaAI.findViewById(R.id.iv_baba_ai);
        TextView tv_baba_ai = dialogBabaAI.findViewById(R.id.tv_baba_ai);
        if (feedData.getStudyEntityStep().isLastStepOfChapter()) {
            displayChapterMarkDoneButton(flexBox, feedData);
        } else {
            inflateDynamicButtons(flexBox, feedData);
        }
        // A new handler replaces any earlier one each time the dialog opens; the runnable shrinks
        // the image to 0.9 over 500 ms, grows it back over 500 ms and re-posts itself after 1000
        // ms.
        handlerBabaAnimation = new Handler();
        tv_baba_ai.setText(feedData.getStudyEntityStep().getActionText());
        runnableBaba = new Runnable() {
            public void run() {
                if (handlerBabaAnimation != null) {
                    iv_baba_ai.animate().scaleX(0.9f).scaleY(0.9f).setDuration(500)
                            .withEndAction(new Runnable() {
                                public void run() {
                                    iv_baba_ai.animate().scaleX(1).scaleY(1).setDuration(500);
                                }
                            });
                    handlerBabaAnimation.postDelayed(runnableBaba, 1000);
                }
            }
        };
        handlerBabaAnimation.post(runnableBaba);
    }

    /**
     * Closes only the bookmark note dialog.
     */
    private void dismissBottomSheetDialog() {
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity; the timers are then cancelled and the syllabus screen is
        // started.
        super.onBackPressed();
        clearTimer();
        Intent intent = new Intent(NewFeedActivity.this, SyllabusActivity.class);
        startActivity(intent);
    }

    /**
     * Cancels both timers and nulls them, so either start method can begin fresh.
     */
    private void clearTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    private void openSyllabusActivity() {
        Intent intent = new Intent(this, SyllabusActivity.class);
        startActivity(intent);
        // Finishing here lets the syllabus screen replace this one.
        finish();
    }

    /**
     * Fills the strip, icon, bookmark and concept header, starts the timer suited to the card, and
     * sets up the WebView with JavaScript, DOM storage, file access and no cache.
     */
    private void setWebView() {
        setStripText(feed.getFeedDataList().get(0));
        setConceptName();
        startCountDownTimer();
        feedWebView.getSettings().setDomStorageEnabled(true);
        feedWebView.getSettings().setAllowFileAccess(true);
        feedWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        feedWebView.setWebChromeClient(new LearnWebChromeClient(this));
        feedWebView.getSettings().setJavaScriptEnabled(true);
        // The HTML is captured now, but the delayed runnable reads feed again when it builds the
        // buttons.
        String data = feed.getFeedDataList().get(0).getStudyEntityStep().getValue();
        // The HTML load and the answer-button build wait 500 ms on the main thread, so they run
        // after the button toggling done in onResponse.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                feedWebView.loadData(data, "text/html", "utf-8");
                displayDynamicButtons(flexBoxBottom, ll_studyEntityStepDataBottom, feed.getFeedDataList().get(0));
            }
        }, 500);
    }

    private void setConceptName() {
        // Shows progress through the chapter's concepts; for example, a concept weight of 3 with
        // 12 concepts in total gives "3/12".
        String conceptTrack = feed.getFeedDataList().get(0).getStudyEntityStep().getConceptWeight() + "/" + feed.getTotalConcepts();
        tv_conceptTrack.setText("" + conceptTrack);
        tv_conceptName.setText("" + feed.getFeedDataList().get(0).getStudyEntityStep().getConceptTitle());
    }

    /**
     * Clears both containers, then acts by step type. Type 2 with a saved answer shows the radio
     * list only if the saved id matches an option. Type 2 without an answer sets the dialog flag
     * and shows Next, so its options appear in the dialog. Type 3 always shows the radio list, and
     * other types show nothing.
     */
    private void displayDynamicButtons(final FlexboxLayout layoutStepData, final LinearLayout llbottom, FeedData feedData) {
        layoutStepData.removeAllViews();
        llbottom.removeAllViews();
        long stepDataId = feedData.getSelected_option_id();
        List<StudyEntityStepData> studyEntityStepDataList = feedData.getStudyEntityStep().getStudyEntityStepDataList();
        if (feedData.getStudyEntityStep().getStudyEntityStepDataList() != null && feedData.getStudyEntityStep().getStudyEntityStepDataList().size() > 0) {
            if (feedData.getStudyEntityStep().getStudyEntityType() == 2) {
                if (stepDataId != 0) {
                    for (int i = 0; i < studyEntityStepDataList.size(); i++) {
                        long id = studyEntityStepDataList.get(i).getStudyEntityStepDataId();
                        if (stepDataId == id) {
                            inflateDynamicRadioButtons(llbottom, feedData);
                            break;
                        }
                    }
                } else {
                    showBabaAIDialog = true;
                    showNextButton();
                }
            } else if (feedData.getStudyEntityStep().getStudyEntityType() == 3) {
                inflateDynamicRadioButtons(llbottom, feedData);
            }
        }
    }

    /**
     * Builds one row per option, rendering the option HTML in a transparent, software-layered
     * WebView.
     */
    private void inflateDynamicRadioButtons(final LinearLayout llbottom, final FeedData feedData) {
        llbottom.setOrientation(LinearLayout.VERTICAL);
        long stepDataId = feedData.getSelected_option_id();
        final List<StudyEntityStepData> studyEntityStepDataList = feedData.getStudyEntityStep().getStudyEntityStepDataList();
        if (studyEntityStepDataList != null && studyEntityStepDataList.size() > 0) {
            llbottom.removeAllViews();
            for (int i = 0; i < studyEntityStepDataList.size(); i++) {
                @SuppressLint("InflateParams")
                View dynamicButtons = LayoutInflater.from(this).inflate(R.layout.item_dynamic_radiobuttons, null);
                final TextView tv_selectedText = dynamicButtons.findViewById(R.id.tv_selectedText);
                final LinearLayout ll_option = dynamicButtons.findViewById(R.id.ll_option);
                final FrameLayout ll_radioButtons = dynamicButtons.findViewById(R.id.ll_radioButtons);
                final RadioButton radioButton = dynamicButtons.findViewById(R.id.radioButton);
                // The option id is used as the view id, and onCheckedChanged
                // sends it back as the chosen option.
                radioButton.setId(studyEntityStepDataList.get(i).getStudyEntityStepDataId());
                final WebView wvStepData = dynamicButtons.findViewById(R.id.wvStepData);
                RelativeLayout rl_trans = dynamicButtons.findViewById(R.id.rl_trans);
                wvStepData.setBackgroundColor(Color.TRANSPARENT);
                wvStepData.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
                setWebViewChild(wvStepData, studyEntityStepDataList.get(i).getRelatedObjectValue(), "");
                // Only the inner ll_radioButtons frame is added to the list.
                llbottom.addView(ll_radioButtons);
                // Answered: the saved option is checked, highlighted and given its saved text,
                // every option is disabled and Next is shown. Unanswered: options are enabled and
                // Next is hidden, so a choice is required. Both paths set the dialog flag from the
                // last-step marker.
                if (stepDataId != 0) {
                    if (stepDataId == studyEntityStepDataList.get(i).getStudyEntityStepDataId()) {
                        radioButton.setChecked(true);
                        ll_option.setBackgroundResource(R.drawable.bg_white_border_lightblue);
                        if (feedData.getSelectedText() != null && tv_selectedText != null) {
                            tv_selectedText.setText(feedData.getSelectedText());
                        }
                    }
                    radioButton.setEnabled(false);
                    showNextButton();
                    showBabaAIDialog = feedData.getStudyEntityStep().isLastStepOfChapter();
                } else {
                    showBabaAIDialog = feedData.getStudyEntityStep().isLastStepOfChapter();
                    radioButton.setEnabled(true);
                    hideNextButton();
                }
                // Tapping the overlay checks the radio if it is enabled, which fires the listener
                // below.
                rl_trans.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (radioButton != null && radioButton.isEnabled()) {
                            radioButton.setChecked(true);
                        }
                    }
                });
                // The listener is attached after the saved answer is checked, so restoring a saved
                // answer doesn't post it again.
                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            Utils.printLog(TAG, "radioButton->" + buttonView.getId());
                            Utils.printLog(TAG, "Feed Id for radioButton->" + feedData.getFeedId());
                            Utils.printLog(TAG, "readiobutton boolean for radioButton->" + isChecked);
                            callPostFeed(feedData.getFeedId(), buttonView.getId());
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds option buttons for the choice dialog. When an answer is saved, that option is greyed
     * and all options are disabled. A click closes the dialog and posts the option whose id was
     * stored as the button's view id.
     */
    private void inflateDynamicButtons(final FlexboxLayout layoutStepData, final FeedData feedData) {
        long stepDataId = feedData.getSelected_option_id();
        List<StudyEntityStepData> studyEntityStepDataList = feedData.getStudyEntityStep().getStudyEntityStepDataList();
        if (studyEntityStepDataList != null && studyEntityStepDataList.size() > 0) {
            layoutStepData.removeAllViews();
            for (int i = 0; i < studyEntityStepDataList.size(); i++) {
                @SuppressLint("InflateParams")
                View dynamicButtons = LayoutInflater.from(this).inflate(R.layout.item_dynamic_button, null);
                final Button button = dynamicButtons.findViewById(R.id.button);
                RelativeLayout rl_buttons = dynamicButtons.findViewById(R.id.rl_buttons);
                button.setText(studyEntityStepDataList.get(i).getRelatedObjectValue());
                button.setId(studyEntityStepDataList.get(i).getStudyEntityStepDataId());
                if (stepDataId != 0) {
                    if (stepDataId == studyEntityStepDataList.get(i).getStudyEntityStepDataId()) {
                        button.setTextColor(ContextCompat.getColor(this, R.color.black_color30));
                        button.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_white_border_grey));
                        button.setPadding(5, 5, 5, 5);
                    }
                    button.setEnabled(false);
                } else {
                    button.setEnabled(true);
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialogBabaAI();
                        Utils.printLog(TAG, "button->" + button.getText().toString());
                        callPostFeed(feedData.getFeedId(), button.getId());
                    }
                });
                layoutStepData.addView(rl_buttons);
            }
        }
    }

    /**
     * Applies the main WebView's settings to an option WebView and loads the HTML with the charset
     * stated in the MIME type.
     */
    private void setWebViewChild(WebView webView, String data, String baseUrl) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new LearnWebChromeClient(this));
        webView.loadData(data, "text/html; charset=utf-8", "UTF-8");
    }

    /**
     * Uses the entity's strip text and falls back to the step's strip text when that is null or
     * empty.
     */
    private void setStripText(FeedData feedData) {
        String data = feedData.getStudyEntityStep().getStudyEntity().getStudyEntity_strip_text();
        if (data == null || data.equals("")) {
            data = feedData.getStudyEntityStep().getStudyEntityStep_stripText();
        }
        tv_feed_card_strip.setText(data);
        setIconColor(feedData.getStudyEntityStep().getStudyEntity().getStudyEntityId(), iv_study_icon);
        setBookmarkOnFeed(feedData.getBookmarked());
    }

    /**
     * Ideal time 0 shows an infinity sign. Otherwise the clock shows the distance from the ideal
     * time: ideal 90 with 30 spent gives 60, shown as "01:00", and 100 spent gives 10, shown as
     * "00:10", so the clock counts back up after the ideal time.
     */
    private void setFeedTime() {
        FeedData feedData = feed.getFeedDataList().get(0);
        if (feedData.getStudyEntityStep().getIdealLearningTimeInSecs() == 0) {
            tv_timeline_time.setText("\u221E");
        } else {
            long secondsToGo = 0;
            if (feedData.getTime_spent() >= feedData.getStudyEntityStep().getIdealLearningTimeInSecs()) {
                secondsToGo = feedData.getTime_spent() - feedData.getStudyEntityStep().getIdealLearningTimeInSecs();
            } else {
                secondsToGo = feedData.getStudyEntityStep().getIdealLearningTimeInSecs() - feedData.getTime_spent();
            }
            if (secondsToGo > -1) {
                final String time = String.format(Locale.US, "%02d:%02d",
                        TimeUnit.SECONDS.toMinutes(secondsToGo),
                        TimeUnit.SECONDS.toSeconds(secondsToGo) % TimeUnit.MINUTES.toSeconds(1));
                tv_timeline_time.setText(time);
            }
        }
    }

    /**
     * Ideal time 0, or time spent already at or past ideal, starts the count-up timer; otherwise
     * the countdown runs for the remainder, so ideal 120 with 45 spent gives 75 seconds.
     * clearTimer runs first in every branch, so only one timer ticks.
     */
    private void startCountDownTimer() {
        long secondsToGo = 0;
        if (feed.getFeedDataList().get(0).getStudyEntityStep().getIdealLearningTimeInSecs() == 0) {
            clearTimer();
            startTimer();
        } else if (feed.getFeedDataList().get(0).getTime_spent() >= feed.getFeedDataList().get(0).getStudyEntityStep().getIdealLearningTimeInSecs()) {
            clearTimer();
            startTimer();
        } else {
            secondsToGo = feed.getFeedDataList().get(0).getStudyEntityStep().getIdealLearningTimeInSecs() - feed.getFeedDataList().get(0).getTime_spent();
            Utils.printLog(TAG, "test4, Ideal->" + feed.getFeedDataList().get(0).getStudyEntityStep().getIdealLearningTimeInSecs());
            Utils.printLog(TAG, "test4, TimeSpent->" + feed.getFeedDataList().get(0).getTime_spent());
            clearTimer();
            startCountDownTimer(secondsToGo);
        }
    }

    /**
     * Maps the entity type to an icon; types 9 and above 10, and unknown values, fall back to the
     * solution icon, and every icon is tinted blue.
     */
    private void setIconColor(int type, ImageView iv_study_icon) {
        if (type == 1) {
            iv_study_icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_concept));
        } else if (type == 2) {
            iv_study_icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_video));
        } else if (type == 3) {
            iv_study_icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_book_reference));
        } else if (type == 4) {
            iv_study_icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_example_question));
        } else if (type == 5) {
            iv_study_icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_question));
        } else if (type == 6) {
            iv_study_icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solution));
        } else if (type == 7) {
            iv_study_icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_doubt));
        } else if (type == 8) {
            iv_study_icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_article));
        } else if (type == 10) {
            iv_study_icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_tip));
        } else {
            iv_study_icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_solution));
        }
        iv_study_icon.setColorFilter(ContextCompat.getColor(this, R.color.color_blue_16));
    }

    /**
     * 0 shows the outline icon; any other value shows the filled one.
     */
    private void setBookmarkOnFeed(int isBookMarked) {
        if (isBookMarked == 0) {
            iv_bookmark.setImageResource(R.drawable.ic_bookmark_green_border);
        } else {
            iv_bookmark.setImageResource(R.drawable.ic_bookmark_green);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Utils.printLog(TAG, "onActivityResult->" + resultCode);
        // Acts only on result code 111, the same number openFeedback uses as its request code, and
        // only when both extras exist; exceptions are logged.
        if (resultCode == 111 && data != null) {
            try {
                if (data.hasExtra("feedbackScore") && data.hasExtra("feedbackText")) {
                    int feedbackScore = data.getIntExtra("feedbackScore", 0);
                    String feedbackText = data.getStringExtra("feedbackText");
                    callPostFeedback(feedbackScore, feedbackText);
                }
            } catch (Exception e) {
                Utils.printLog(TAG, "->", e);
            }
        }
    }

    /**
     * For the chapter's last step, adds Mark chapter done and then Revise. Each logs an analytics
     * event with the chapter id, closes the dialog and posts the matching chapter-done request.
     */
    private void displayChapterMarkDoneButton(FlexboxLayout layoutStepData, final FeedData feedData) {
        layoutStepData.removeAllViews();
        @SuppressLint("InflateParams")
        View dynamicButtons = LayoutInflater.from(this).inflate(R.layout.item_dynamic_button, null);
        final Button button = dynamicButtons.findViewById(R.id.button);
        RelativeLayout rl_buttons = dynamicButtons.findViewById(R.id.rl_buttons);
        button.setText("Mark chapter done");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.printLog(TAG, "button->" + button.getText().toString());
                Utility.captureFirebaseEvent(NewFeedActivity.this, "learn_feed_chapter_done_click",
                        FIREBASE_SCREEN_NAME, "CHAPTER_ID-" + feedData.getStudyEntityStep().getChapterExamId());
                dismissDialogBabaAI();
                callPostChapterDone("CHAPTER_DONE");
            }
        });
        layoutStepData.addView(rl_buttons);
        displayChapterReviseButton(layoutStepData, feedData);
    }

    private void displayChapterReviseButton(FlexboxLayout layoutStepData, final FeedData feedData) {
        @SuppressLint("InflateParams")
        View dynamicButtons = LayoutInflater.from(this).inflate(R.layout.item_dynamic_button, null);
        final Button button = dynamicButtons.findViewById(R.id.button);
        RelativeLayout rl_buttons = dynamicButtons.findViewById(R.id.rl_buttons);
        button.setText("Revise");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.captureFirebaseEvent(NewFeedActivity.this, "learn_feed_revise_click",
                        FIREBASE_SCREEN_NAME, "CHAPTER_ID-" + feedData.getStudyEntityStep().getChapterExamId());
                Utils.printLog(TAG, "button->" + button.getText().toString());
                dismissDialogBabaAI();
                callPostChapterDone("REVISE");
            }
        });
        layoutStepData.addView(rl_buttons);
    }

    /**
     * Previous is shown only for a non-empty link. The last step always shows Next and sets the
     * dialog flag, even without a next link, so Next opens the Mark done and Revise dialog.
     */
    private void togglingPreviousNextButton(String previousLink, String nextLink) {
        if (previousLink != null && !previousLink.equals("")) {
            showPreviousButton();
        } else {
            hidePreviousButton();
        }
        if (feed.getFeedDataList().get(0).getStudyEntityStep().isLastStepOfChapter()) {
            showBabaAIDialog = true;
            showNextButton();
        } else if (nextLink != null && !nextLink.equals("")) {
            showNextButton();
        } else {
            hideNextButton();
        }
    }

    private void hidePreviousButton() {
        btnBack.setVisibility(View.GONE);
    }

    private void showPreviousButton() {
        btnBack.setVisibility(View.VISIBLE);
    }

    private void hideNextButton() {
        btnNext.setVisibility(View.GONE);
    }

    private void showNextButton() {
        btnNext.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the choice dialog and opens feedback with the concept title under request code 111;
     * the result arrives in onActivityResult.
     */
    private void openFeedback() {
        dismissDialogBabaAI();
        Intent intent = new Intent(this, FeedbackActivity.class);
        intent.putExtra("concept", feed.getFeedDataList().get(0).getStudyEntityStep().getConceptTitle());
        Utils.printLog(TAG, "startActivityForResult->111");
        startActivityForResult(intent, 111);
    }

    /**
     * The flag is cleared only when the dialog was actually showing.
     */
    private void dismissDialogBabaAI() {
        if (dialogBabaAI != null && dialogBabaAI.isShowing()) {
            dialogBabaAI.dismiss();
            showBabaAIDialog = false;
        }
    }
}
