/*
 * Shows one question with its answers, topic chips, asker details and similar questions, and lets
 * the user answer, follow, share, edit topics, or edit and delete the question. onCreate reads the
 * launch extras and builds the header views and the answer RecyclerView. It then either restores
 * what onSaveInstanceState stored or asks the presenter for the question detail and the similar
 * questions. The presenter answers through onResponse with a request code that picks the parser,
 * and parsed results are applied on the UI thread by setListValue and setQuestionData, which share
 * answerList, totalCountNumber and a comma-joined counts tag kept on tvHeaderAnswer. Results from
 * child screens come back through onActivityResult and either reload the data or edit answerList
 * in place, while scroll callbacks slide the header up by at most headerHeight, which
 * updateAdapterHeader re-measures after each data change.
 */
package org.brinotra.mobile.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.stream.JsonWriter;
import com.nineoldandroids.view.ViewHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.QnAUpdateParser;
import org.brinotra.mobile.algo.QuestionDetailSimilarQuestionParser;
import org.brinotra.mobile.algo.QuestionDetailsDataParser;
import org.brinotra.mobile.branch_io.BranchIoHelper;
import org.brinotra.mobile.branch_io.ShareBean;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.decoration.StickyHeaderDecoration;
import org.brinotra.mobile.helper.FollowHelper;
import org.brinotra.mobile.helper.LandingScreenDecision;
import org.brinotra.mobile.listeners.RecyclerViewScrollListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.AlertDataModel;
import org.brinotra.mobile.models.AnswerListBean;
import org.brinotra.mobile.models.QuestionBean;
import org.brinotra.mobile.models.QuestionDetailBean;
import org.brinotra.mobile.models.SearchBean;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.presenters.QuestionDetailPresenter;
import org.brinotra.mobile.presenters.impl.QuestionDetailPresenterImpl;
import org.brinotra.mobile.qna.NotifyQnAListener;
import org.brinotra.mobile.qna.QnAPopUpDialog;
import org.brinotra.mobile.qna.VoteContentHelper;
import org.brinotra.mobile.util.DateUtils;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.Pair;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.adapter.AnswerListAdapter;
import org.brinotra.mobile.views.fragments.AppShareDialog;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;
import org.brinotra.mobile.widgets.qna.QnAWidgetBean;

/**
 * Serves as its own scroll, network-response, click, follow and QnA-notification listener, so the
 * callbacks below are reached through the helpers, views and presenter that are handed this
 * instance.
 */
public class QuestionDetailActivity extends BaseActivity implements RecyclerViewScrollListener.OnScrollChangeListener, ResponseListener,
        View.OnClickListener, FollowHelper.FollowListener, NotifyQnAListener {

    private static final String LOG_TAG = "MainActivity";
    public static final String SCREEN_ID = "Question Detail";
    /**
     * QUESTION_RESPONSE, SIMILAR_QUESTION_RESPONSE and UPDATE_QUESTION_RESPONSE are handed to the
     * presenter and come back unchanged in onResponse, where they choose the parser; EDIT_TOPIC is
     * instead the request code for the topic editor screen, matched in onActivityResult.
     */
    public static final int QUESTION_RESPONSE = 100;
    public static final int EDIT_TOPIC = 202;
    public static final int SIMILAR_QUESTION_RESPONSE = 200;
    public static final int UPDATE_QUESTION_RESPONSE = 300;
    /**
     * Topic pairs of the question now shown, rebuilt by every setQuestionData call and passed to
     * EditTopicActivity when the edit icon is tapped.
     */
    private ArrayList<SearchBean> list = new ArrayList<>();
    private ImageLoader loader;
    /**
     * Set from the "domain" extra, or -1 when it is absent, and forwarded to the adapter, topic
     * screens and answer screen.
     */
    private int domain;
    private int eduLevel;
    private String examName;
    private String launchScreen;
    private boolean isPushedUrl;
    private boolean isFromBranch;

    /**
     * Request code for PostAnswerActivity; its result is handled in onActivityResult and triggers
     * a reload of newer answers.
     */
    private static final int POST_ANSWER_REQUEST_CODE = 1002;
    /**
     * Id of the question taken from the "ques_nid" extra, or 0 when it is missing; every request
     * built here sends it as the question id.
     */
    private int questNid;
    private long currentTimestamp;
    private String questionTitle;
    private String questionDescription;
    private TextView errorMsg;
    private RelativeLayout errorContainer;
    private Button errorBtn;
    /**
     * Stays null until the first error, because the error ViewStub is inflated at most once.
     */
    private View inflatedStubView;
    private View staticHeaderView;
    private TextView tvHeaderAnswer;
    private TextView tvHeaderFollows;
    private TextView tvHeaderTime;
    private TextView tvQuestionTitle;
    private TextView tvQuestionDescription;
    private TextView tvRole;
    private TextView tvUserName;
    private TextView btnFollow;
    private ImageView userImage;
    private RecyclerView recyclerView;
    private AnswerListAdapter recyclerViewAdapter;
    /**
     * Same list instance that is handed to AnswerListAdapter; every change here is followed by
     * notifyDataSetChanged, and setListValue keeps it sorted newest first.
     */
    private ArrayList<AnswerListBean> answerList;
    private ArrayList<QnAWidgetBean> similarQuestionList;

    private LinearLayout headerAnswer;
    private LinearLayout parentLayout;
    private LinearLayout layoutScrollTags;
    private QuestionDetailBean questionDetailBean;
    private DisplayImageOptions displayImageOptions;
    /**
     * Total answer count shown to the adapter; taken from the parser only while it is still 0, and
     * afterwards adjusted by setListValue when answers are merged.
     */
    private int totalCountNumber;
    private StickyHeaderDecoration decor;
    private ImageView ivBack;
    private ImageView ivShare;
    private Toolbar toolbar;
    private TextView txtAnswerBtn;
    private RelativeLayout listEmptyView;
    private TextView emptyText1, emptyText2;
    private ImageView imageView;
    private ImageView editDeleteOption;
    private QuestionBean questionBean;
    private RecyclerViewScrollListener recyclerViewScrollListener;
    /**
     * Measured height of the static header plus 21 dp; stays 0 until updateAdapterHeader has run,
     * so earlier scroll events leave the header in place.
     */
    public int headerHeight=0;
    private AppShareDialog shareDialog;
    private QuestionDetailPresenter presenter;
    /**
     * Set while a follow request is in flight so a second tap is ignored; cleared by
     * onFollowCompleted or onFollowError.
     */
    private boolean followClicked;
    /**
     * Turned on after an answer is posted while answers are already listed; it switches
     * setListValue from appending to merging, and setListValue turns it off again.
     */
    private boolean isUpdateAnswer;
    /**
     * Set by onDelete once the question is known to be gone, after which the edit/delete menu only
     * shows a toast.
     */
    private boolean isQuestionDeleted;
    private int totalHeight;

    /**
     * Builds the shared loader and display options that AnswerListAdapter receives in onCreate, so
     * it has to run before the adapter is created; the options show the user placeholder while
     * loading, for an empty URI and on failure, cache in memory and on disk, decode to RGB_565
     * with in-sample scaling, and draw the image as a circle with a white border of width 5.
     */
    private void initializeImageLoaderConfig() {
        loader = ImageLoader.getInstance();
        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.user_placeholder) // resource or drawable
                .showImageForEmptyUri(R.drawable.user_placeholder) // resource or drawable
                .showImageOnFail(R.drawable.user_placeholder) // resource or drawable
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .displayer(new CircleBitmapDisplayer(Color.WHITE, 5))
                .build();
    }

    /**
     * Reads every header text view and both action buttons, so it must run only after onCreate has
     * looked them all up; onCreate calls it last.
     */
    public void setTypeface() {
        tvHeaderAnswer.setTypeface(TypefaceUtils.getRobotoRegular(this));
        tvHeaderFollows.setTypeface(TypefaceUtils.getRobotoRegular(this));
        tvHeaderTime.setTypeface(TypefaceUtils.getRobotoRegular(this));
        tvQuestionTitle.setTypeface(TypefaceUtils.getNotoserifBold(this));
        tvQuestionDescription.setTypeface(TypefaceUtils.getRobotoLight(this));
        tvRole.setTypeface(TypefaceUtils.getRobotoLight(this));
        tvUserName.setTypeface(TypefaceUtils.getRobotoLight(this));
        btnFollow.setTypeface(TypefaceUtils.getRobotoMedium(this));
        txtAnswerBtn.setTypeface(TypefaceUtils.getRobotoMedium(this));


    }

    /**
     * Saves state only after a question detail has loaded; onCreate checks for the
     * "question_detail_bean" key to choose between restoring and fetching from the network.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (questionDetailBean != null) {
            outState.putParcelable("question_detail_bean", questionDetailBean);
            if (questionDetailBean!=null && questionDetailBean.getQuestionBean()!=null) {
                // The question held inside the detail bean takes priority, and the questionBean
                // field is only the fallback.
                outState.putParcelable("question_bean", questionDetailBean.getQuestionBean());
            }
            else
                outState.putParcelable("question_bean", questionBean);
            outState.putInt("total_count_number", totalCountNumber);
            // answerList is created in onCreate and never replaced, so the answer list is stored
            // whenever the detail bean is, which the restore path in onCreate depends on.
            if (answerList != null)
                outState.putParcelableArrayList("answer_list", answerList);
            if (similarQuestionList != null)
                outState.putParcelableArrayList("similar_question_list", similarQuestionList);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_light_grey_4));
        }
        // Must run before the adapter is built and before any request is made, since the adapter
        // gets domain and every request JSON carries questNid; it may also relaunch this screen
        // and finish the current one.
        getBundleArgument();
        presenter = new QuestionDetailPresenterImpl(this);

        staticHeaderView = findViewById(R.id.staticHeader);
        tvHeaderAnswer = (TextView) findViewById(R.id.tv_header_answer);
        tvHeaderFollows = (TextView) findViewById(R.id.tv_header_follows);
        tvHeaderFollows.setOnClickListener(this);
        tvHeaderTime = (TextView) findViewById(R.id.tv_header_time);
        tvQuestionTitle = (TextView) findViewById(R.id.tv_question_title);
        tvQuestionDescription = (TextView) findViewById(R.id.tv_question_description);
        tvUserName = (TextView) findViewById(R.id.tv_username);
        tvRole = (TextView) findViewById(R.id.tv_role);
        btnFollow = (TextView) findViewById(R.id.qna_follow_btn);
        userImage = (ImageView) findViewById(R.id.iv_user_pic);
        initializeImageLoaderConfig();
        headerAnswer=(LinearLayout) findViewById(R.id.header_answer);

        parentLayout = (LinearLayout) findViewById(R.id.parent_layout);
        txtAnswerBtn = (TextView) findViewById(R.id.qna_ans_button);
        editDeleteOption = (ImageView) findViewById(R.id.editDeleteOptBtn);

        listEmptyView=(RelativeLayout) findViewById(R.id.listEmptyView);
        listEmptyView.setVisibility(View.GONE);
        emptyText1 = (TextView) findViewById(R.id.emptyText1);
        emptyText2 = (TextView) findViewById(R.id.emptyText2);
        imageView = (ImageView) findViewById(R.id.imageView);


        editDeleteOption.setOnClickListener(this);
        txtAnswerBtn.setOnClickListener(this);
        btnFollow.setOnClickListener(this);
        layoutScrollTags = (LinearLayout) findViewById(R.id.layout_scroll_tags);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        answerList = new ArrayList<>();
        // The adapter gets loader and displayImageOptions, which initializeImageLoaderConfig
        // filled a few lines above.
        recyclerViewAdapter = new AnswerListAdapter(this, answerList, loader, domain, displayImageOptions);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recyclerViewAdapter);
        // The sticky-header decoration takes its headers from the adapter; its cache is cleared
        // after an answer is posted so stale header views are not reused.
        decor = new StickyHeaderDecoration(recyclerViewAdapter);
        recyclerView.addItemDecoration(decor);


        toolbar = (Toolbar) findViewById(R.id.toolBar);
        ivBack = (ImageView) toolbar.findViewById(R.id.iv_back);
        ivShare = (ImageView) toolbar.findViewById(R.id.iv_share);
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);



        // Scroll events drive onScrolled, which moves the header as the list scrolls.
        recyclerViewScrollListener=new RecyclerViewScrollListener(this);
        recyclerView.addOnScrollListener(recyclerViewScrollListener);
        // Restore path: rebuilds the screen from saved state without any network request.
        if (savedInstanceState != null && savedInstanceState.containsKey("question_detail_bean")) {
            questionDetailBean = savedInstanceState.getParcelable("question_detail_bean");
            totalCountNumber = savedInstanceState.getInt("total_count_number");
            questionBean = savedInstanceState.getParcelable("question_bean");
            ArrayList<AnswerListBean> answerList1 = savedInstanceState.getParcelableArrayList("answer_list");
            answerList.addAll(answerList1);
            recyclerViewAdapter.setTotalRecords(totalCountNumber);
            // Passing null skips merging and only publishes the total, sorts, refreshes the
            // adapter and re-measures the header.
            setListValue(null);
            setQuestionData(questionBean);
            similarQuestionList = savedInstanceState.getParcelableArrayList("similar_question_list");
            if (similarQuestionList != null && similarQuestionList.size() > 0) {
                recyclerViewAdapter.addSimilarQuestions(similarQuestionList);
            }

        } else {

            // Fresh path: the detail and similar-question requests are issued together, so their
            // responses can arrive in either order.
            loadQuestionDetail(false, false, false);
            loadSimilarQuestions();
        }
        setTypeface();


    }

    /**
     * The response comes back through onResponse with SIMILAR_QUESTION_RESPONSE and, for status 5,
     * adds the similar questions to the adapter.
     */
    public void loadSimilarQuestions() {
        presenter.getSimilarQuestion(createSimilarQuestionJson(), true, SIMILAR_QUESTION_RESPONSE);
    }

    /**
     * Unless this is a load-more, the header, list and toolbar are hidden until the response shows
     * them again in onResponse, or until questionUnpublishHandler replaces them with the empty
     * view.
     */
    public void loadQuestionDetail(boolean isLoadMore, boolean forAnswerAdded, boolean isUpdateQuestion) {
        presenter.getQuestionDetail(createQuestionDetailJson(isLoadMore, forAnswerAdded, isUpdateQuestion), true, QUESTION_RESPONSE);
        if (!isLoadMore) {
            parentLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);

        }
    }

    /**
     * Produces an object such as {"question_id":123,"app_version":…,"os_version":"android"}; if an
     * IOException is caught, the stack trace is printed and the initial value is returned.
     */
    private String createSimilarQuestionJson() {
        String jsonQuery = "";
        StringWriter sw = new StringWriter();
        JsonWriter writer = new JsonWriter(sw);
        try {
            writer.beginObject();
            writer.name("question_id").value(questNid);
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
            jsonQuery = sw.toString();
            Utils.printLog("Response", "jsonquery=" + jsonQuery);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return jsonQuery;
    }

    /**
     * Method to create JSON Query for question Detail request
     */
    private String createQuestionDetailJson(boolean isLoadMore, boolean loadNewAnswer, boolean isFromUpdateQuestion) {
        String jsonQuery = "";
        StringWriter sw = new StringWriter();
        JsonWriter writer = new JsonWriter(sw);
        try {
            writer.beginObject();
            writer.name("list_type").value("question_detail");
            writer.name("id").value(questNid);
            // The cursors are written only when answers are loaded; because answerList is kept
            // newest first, the last item is the oldest. For timestamps 300, 200, 100, a load-more
            // sends page_time_stamp 100 and a reload after posting an answer sends time_stamp 300.
            if (answerList.size() > 0) {
                if (isLoadMore) {
                    writer.name("page_time_stamp").value(answerList.get(answerList.size() - 1).getAnswerTimeStamp());
                    //setting up position from where more data need to add
                }
                if (loadNewAnswer) {
                    writer.name("time_stamp").value(answerList.get(0).getAnswerTimeStamp());
                }
            }
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
            jsonQuery = sw.toString();
            Utils.printLog("Response", "jsonquery=" + jsonQuery);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return jsonQuery;
    }

    /**
     * Reads the launch extras into fields; with no extras at all, every field keeps its default
     * (questNid 0, flags false).
     */
    private void getBundleArgument() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            domain = bundle.getInt("domain", -1);
            eduLevel = bundle.getInt("education_level", -1);
            // No default is given, so a missing "ques_nid" yields 0.
            questNid = bundle.getInt("ques_nid");
            isPushedUrl = getIntent().getBooleanExtra("isPushedData", false);
            isFromBranch = getIntent().getBooleanExtra("branch_screen", false);
            examName = getIntent().getStringExtra("exam_name");
            launchScreen = getIntent().getStringExtra("launch_from");
            // When opened with is_from_ask set, it starts a fresh copy of this screen with the
            // same extras but the flag cleared, then finishes; the copy reads the flag as false
            // and so does not relaunch again.
            if (getIntent().getBooleanExtra("is_from_ask", false)) {
                Intent intent = new Intent(QuestionDetailActivity.this, QuestionDetailActivity.class);
                bundle.putBoolean("is_from_ask", false);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }

        }
    }

    @Override
    public void onScrolled(RecyclerView v, int dx, int dy, int pastVisibleItems, int visibleItemCount, int totalItemCount) {
        int scrollYValue = getScrollY(v, headerHeight);
        ViewHelper.setTranslationY(parentLayout, Math.max(-scrollYValue, -headerHeight));

    }

    /**
     * Estimates how far the list has scrolled, assuming every row is as tall as the first visible
     * one and adding heightUntilToPull once row 0 is off screen. For first visible position 2, row
     * height 200, top -50 and heightUntilToPull 300 it returns 2*200+300+50 = 750; at position 0
     * with top -40 it returns 40.
     */
    public int getScrollY(RecyclerView recyclerView, int heightUntilToPull) {
        View c = recyclerView.getChildAt(0);
        // With no child laid out yet there is nothing to measure, so the scroll counts as 0.
        if (c == null) {
            return 0;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
        int top = c.getTop();
        int scroll = (firstVisiblePosition < 1) ? 0 : heightUntilToPull;
        int headerHeight = (firstVisiblePosition) * c.getHeight() + scroll - top;
        return (headerHeight);
    }

    @Override
    public void startProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    progressDialog = new CustomProgressDialog(QuestionDetailActivity.this);
                    progressDialog.setCancelable(false);
                }
                if (progressDialog != null && progressDialog.getWindow() != null && !isFinishing() && !progressDialog.isShowing())
                    progressDialog.show();
            }
        });
    }

    @Override
    public void onResponse(final Reader reader, int requestCode) {
        Utils.printLog(LOG_TAG, "Response - " + reader);
        if (requestCode == UPDATE_QUESTION_RESPONSE) {
            final QnAUpdateParser parser = new QnAUpdateParser();
            // The update parser also gets the database adapter, and only status 2 applies its
            // result.
            int status = parser.parseQuestionUpdate(this, reader, AppDBAdapter.getInstance(this));
            Utils.printLog(LOG_TAG, "Status - " + status);
            if (status == 2) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.printLog(QuestionDetailActivity.class.getSimpleName(), "QuestionDetailBean | " + questionDetailBean);
                        // If no detail has been loaded yet, the updated question is dropped.
                        if (questionDetailBean != null) {
                            questionDetailBean.setQuestionBean(parser.getUpdatedQuestionBean());
                            setQuestionData(parser.getUpdatedQuestionBean());
                            parentLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                            toolbar.setVisibility(View.VISIBLE);
                            recyclerViewAdapter.notifyDataSetChanged();
                            // Header height is measured again because an edited title or
                            // description can change it.
                            updateAdapterHeader();
                        }
                    }
                });
            }
        } else if (requestCode == SIMILAR_QUESTION_RESPONSE) {
            final QuestionDetailSimilarQuestionParser similarQuestionParser = new QuestionDetailSimilarQuestionParser();
            int status = similarQuestionParser.getSimilarQuestionResponse(reader, this);
            Utils.printLog("MainActivity", "Status - " + status);
            if (status == 5) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        similarQuestionList = (ArrayList<QnAWidgetBean>) similarQuestionParser.getQnaList();
                        if (similarQuestionList != null && similarQuestionList.size() > 0) {
                            recyclerViewAdapter.addSimilarQuestions(similarQuestionList);
                        }
                    }
                });
            }
        } else if (requestCode == QUESTION_RESPONSE) {
            final QuestionDetailsDataParser parser = new QuestionDetailsDataParser();
            // The detail parser also gets the database adapter, and only status 5 applies the
            // parsed detail.
            int status = parser.parseQuestionDetailsResponse(reader, AppDBAdapter.getInstance(this), this);
            if (status == 5) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        questionDetailBean = parser.getQuestionDetailBean();
                        Utils.printLog(QuestionDetailActivity.class.getSimpleName(), "QuestionDetailBean | " + questionDetailBean);
                        if (questionDetailBean != null) {
                            int domainId = PreferenceUtils.getInstance(QuestionDetailActivity.this).getInt("domain", 0);
                            int eduLevelId = PreferenceUtils.getInstance(QuestionDetailActivity.this).getInt("education_level", 0);
                            // A response with neither a question nor answers is treated as a
                            // question that no longer exists, and the empty view is shown instead.
                            if (questionDetailBean.getQuestionBean() == null && questionDetailBean.getAnswerList() == null) {
                                questionUnpublishHandler();
                            } else {
                                // The total is taken from the parser only the first time, and only
                                // when the parser reports something other than -1; later reloads
                                // leave it to setListValue, which adjusts it by what is merged.
                                if (totalCountNumber == 0 && parser.getTotalRecords() != -1)
                                    totalCountNumber = parser.getTotalRecords();
                                // Answers are applied before the question, so a merge in
                                // setListValue reads the counts tag left by the previous question,
                                // and setQuestionData then rewrites the header counts and tag from
                                // the new QuestionBean.
                                setListValue(questionDetailBean.getAnswerList());
                                setQuestionData(questionDetailBean.getQuestionBean());
                                parentLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.VISIBLE);
                                toolbar.setVisibility(View.VISIBLE);
                                if(questionDetailBean.getQuestionBean() != null){
                                    String qnaTitle = "";
                                    // The extra label is "launch-exam" only when both launch_from
                                    // and exam_name are valid; otherwise it is left empty.
                                    // questionTitle was just set by setQuestionData, so the path
                                    // reads as title/id.
                                    if(StringUtils.isTextValid(launchScreen) && StringUtils.isTextValid(examName)){
                                        qnaTitle = launchScreen + "-" + examName;
                                    }
                                    GTMUtils.gtmScreenTypeEvent(QuestionDetailActivity.this, SCREEN_ID,
                                            MappingUtils.getDomainString(domainId, QuestionDetailActivity.this),
                                            MappingUtils.getLevelString(eduLevelId), questionTitle + "/" +questionDetailBean.getQuestionBean().getqNid(), qnaTitle);
                                }
                            }
                        }
                    }
                });
            }
        }

    }

    /**
     * Waits for the next layout pass, measures the static header at full screen width with
     * unbounded height, adds 21 dp, and hands the total to both the scroll logic and the adapter.
     * If the header measures 480 px and 21 dp converts to 42 px, headerHeight becomes 522. The
     * listener removes itself, so each call measures once.
     */
    private void updateAdapterHeader() {
        final ViewTreeObserver observer = parentLayout.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int w = View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                staticHeaderView.measure(w, h);
                int staticHeight = staticHeaderView.getMeasuredHeight();
                Utils.printLog("MainActivity", "staticHeader=" + staticHeight + "  headerHEight=" + headerAnswer.getHeight());
                parentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                headerHeight=staticHeight+ Utils.dpToPx(21);
                totalHeight=headerHeight;
                recyclerViewAdapter.setHeaderHeight(totalHeight);

            }
        });
    }

    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable throwable, Object... arguments) {
        final String errMsg = Utils.onViewError(this, throwable, SCREEN_ID, (String) arguments[0]);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showErrorLayout(errMsg);
            }
        });
    }

    /**
     * A ViewStub can be inflated only once and leaves the hierarchy afterwards, so the inflated
     * view and its children are kept in fields and reused on later errors; its retry button is
     * handled by the error_button case in onClick.
     */
    private void showErrorLayout(String errorText) {
        Utils.printLog("Response", "in error layout");
        if (inflatedStubView == null) {
            inflatedStubView = ((ViewStub) findViewById(R.id.stub_error)).inflate();
            errorContainer = (RelativeLayout) inflatedStubView;
            errorMsg = (TextView) inflatedStubView.findViewById(R.id.error_msg);
            errorBtn = (Button) inflatedStubView.findViewById(R.id.error_button);
            inflatedStubView.findViewById(R.id.error_button).setOnClickListener(this);
        }
        errorContainer.setVisibility(View.VISIBLE);
        errorMsg.setText(errorText);
    }

    /**
     * With null it only refreshes ordering, totals and the adapter. With a list it either merges,
     * right after an answer has been posted, or appends the loaded answers.
     */
    public void setListValue(ArrayList<AnswerListBean> answerListArrayList) {
        if (answerListArrayList != null) {
            findViewById(R.id.upperSeparator).setVisibility(View.GONE);
            if (isUpdateAnswer) {
                // Walks the new answers from last to first; an answer already shown is removed and
                // the total decremented, and it is put back at the front (total incremented) only
                // when its status is 1. For a new A with status 1 and an already listed B with
                // status 0, B is removed (-1), A is added (+1), and the total stays the same.
                // Matching uses AnswerListBean's equals.
                for (int i = answerListArrayList.size() - 1; i >= 0; i--) {
                    if (this.answerList.contains(answerListArrayList.get(i))) {
                        this.answerList.remove(answerListArrayList.get(i));
                        totalCountNumber -= 1;
                    }
                    if (answerListArrayList.get(i).getStatus() == 1) {
                        this.answerList.add(0, answerListArrayList.get(i));
                        totalCountNumber += 1;
                    }
                }
                isUpdateAnswer=false;
                // The answer count in the header is refreshed with the merged total, while views
                // and followers are read back from the "answers,views,followers" tag that
                // setQuestionData stores.
                if (answerListArrayList.size() > 0&&(tvHeaderAnswer.getTag()!=null)) {
                    String[] countArray = ((String) tvHeaderAnswer.getTag()).split(",");
                    setHeaderCount(totalCountNumber,
                            Integer.parseInt(countArray[1]), Integer.parseInt(countArray[2]));
                }

            } else {
                // Appends the answers from questionDetailBean, which onResponse has just set to
                // the same parser result it passes in.
                this.answerList.addAll(questionDetailBean.getAnswerList());
            }
        }
        recyclerViewAdapter.setTotalRecords(totalCountNumber);
        // Sorts newest first by answer timestamp, e.g. 100, 300, 200 becomes 300, 200, 100;
        // createQuestionDetailJson relies on this order for its paging cursors. Collections.sort
        // is stable, so equal timestamps keep their order.
        Collections.sort(answerList, new Comparator<AnswerListBean>() {
            public int compare(AnswerListBean obj1, AnswerListBean obj2) {
                return (obj2.getAnswerTimeStamp() < obj1.getAnswerTimeStamp()) ? -1 : (obj2.getAnswerTimeStamp() == obj1.getAnswerTimeStamp()) ? 0 : 1;
            }
        });
        recyclerViewAdapter.notifyDataSetChanged();
        // The header is re-measured after each list change so the scroll clamp and the adapter get
        // its current height.
        updateAdapterHeader();

    }

    /**
     * Null does nothing. Otherwise it rebuilds the topic chips and the topic list, then fills the
     * asker, title, description, follow state, counts, time and avatar.
     */
    public void setQuestionData(final QuestionBean questionBean) {
        if (questionBean != null) {
            list.clear();
            if (questionBean.getTopicList() != null) {
                layoutScrollTags.removeAllViews();
                LinkedHashMap<Integer, String> topicList = questionBean.getTopicList();
                LinearLayout.LayoutParams layoutParams = new LinearLayout
                        .LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                // The edit-topic icon is offered only when the question has no answers and the
                // stored "uid" (0 if unset) equals the asker's id.
                if (questionBean.getAnsCount() <= 0) {
                    if (PreferenceUtils.getInstance(QuestionDetailActivity.this).getInt(
                            "uid", 0) == questionBean.getQuest_UserId()) {
                        ImageView editTopic = new ImageView(this);
                        editTopic.setLayoutParams(layoutParams);
                        editTopic.setImageResource(R.drawable.edit_profile);
                        editTopic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EditTopicActivity.
                                        startForResult(QuestionDetailActivity.this,
                                                0, list, questNid, questionBean.getQuestionTitle(),
                                                questionBean.getQuestionDesc(), EDIT_TOPIC);
                            }
                        });
                        layoutScrollTags.addView(editTopic);
                    }
                }
                // The topics are walked in the LinkedHashMap's insertion order; each one adds a
                // chip and a SearchBean holding the id and name as strings.
                Iterator iterator = topicList.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry pair = (Map.Entry) iterator.next();
                    createTopic((String) pair.getValue(), (Integer) pair.getKey());
                    SearchBean searchBean = new SearchBean();
                    searchBean.setPair(new Pair<String, String>(pair.getKey() + "", pair.getValue() + ""));
                    list.add(searchBean);
                }
            } else {
                // Without topics only the edit icon can appear, added without layout params, and
                // the topic list stays empty.
                layoutScrollTags.removeAllViews();
                if (questionBean.getAnsCount() <= 0) {
                    if (PreferenceUtils.getInstance(QuestionDetailActivity.this).getInt(
                            "uid", 0) == questionBean.getQuest_UserId()) {
                        ImageView editTopic = new ImageView(this);
                        editTopic.setImageResource(R.drawable.edit_profile);
                        editTopic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EditTopicActivity.
                                        startForResult(QuestionDetailActivity.this,
                                                0, list, questNid, questionBean.getQuestionTitle(),
                                                questionBean.getQuestionDesc(), EDIT_TOPIC);
                            }
                        });
                        layoutScrollTags.addView(editTopic);
                    }

                }
            }
            if (questionBean.getRole() != null && !questionBean.getRole().isEmpty() && questionBean.getRole().containsKey("8"))//role key "8" marks an expert user
            {
                tvRole.setVisibility(View.GONE);
                tvRole.setText("Expert");
            } else {
                tvRole.setVisibility(View.GONE);
            }
            tvUserName.setText(questionBean.getUsername());
            questionTitle = questionBean.getQuestionTitle();
            questionDescription = questionBean.getQuestionDesc();
            tvQuestionTitle.setText(questionTitle);
            setFollowButton(questionBean.getIsFollowed());
            recyclerViewAdapter.setQuestionIdTitle(questionTitle, questionBean.getqNid());
            if (questionBean.getQuestionDesc().trim().equals(""))
                tvQuestionDescription.setVisibility(View.GONE);
            else
                tvQuestionDescription.setVisibility(View.VISIBLE);
            tvQuestionDescription.setText(questionBean.getQuestionDesc());
            // The edit/delete menu is shown for the asker's own question only while it has no
            // answers; for other users its visibility is left as it was.
            if (PreferenceUtils.getInstance(QuestionDetailActivity.this).getInt(
                    "uid", 0) == questionBean.getQuest_UserId()){
                if (questionBean.getAnsCount() < 1)
                    editDeleteOption.setVisibility(View.VISIBLE);
                else
                    editDeleteOption.setVisibility(View.GONE);
            }
            setHeaderCount(
                    questionBean.getAnsCount(),
                    questionBean.getViewsCount(),
                    questionBean.getFollowersCount());
            // Stored as "answers,views,followers", e.g. "3,120,7"; setListValue and stringSplitter
            // split it on commas and read fields 1 and 2 back.
            tvHeaderAnswer.setTag(questionBean.getAnsCount() + "," + questionBean.getViewsCount() +
                    "," + questionBean.getFollowersCount());
            tvHeaderTime.setText(DateUtils.convertDateTime(this, questionBean.getQuestCreatedTime(), "date"));
            // A valid image URL is loaded through the circular display options; failing that, the
            // first letter of the username, upper-cased, is drawn at size 24 by 24.
            if (StringUtils.isTextValid(questionBean.getImageUrl()))
                loader.displayImage(questionBean.getImageUrl(), userImage, displayImageOptions);
            else if (StringUtils.isTextValid(questionBean.getUsername())) {
                UIHelper.setAlphabetImage(userImage, String.valueOf(questionBean.getUsername().charAt(0)).toUpperCase(),
                        QuestionDetailActivity.this, 24, 24);
            }
        }
    }


    /**
     * State 1 shows the followed look in green, and any other value shows the grey and black
     * unfollowed look.
     */
    private void setFollowButton(int followState) {
        if (followState == 1) {
            UIHelper.setTextDrawable(this, btnFollow, R.color.color_green_5, R.color.color_green_5);
        } else {
            UIHelper.setTextDrawable(this, btnFollow, R.color.color_grey_16, R.color.color_black_5);
        }
    }


    /**
     * Adds one rounded, grey, 10 sp chip with 5 dp margins and 12 by 8 dp padding to the tag
     * strip; tapping it logs a GTM event and opens TopicViewActivity with the topic id, name and
     * current domain.
     */
    public void createTopic(final String topicName, final int id) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(Utils.dpToPx(this, 5), Utils.dpToPx(this, 5), Utils.dpToPx(this, 5), Utils.dpToPx(this, 5));
        TextView textView = new TextView(this);
        textView.setLayoutParams(layoutParams);
        textView.setText(topicName);
        textView.setPadding(Utils.dpToPx(this, 12), Utils.dpToPx(this, 8), Utils.dpToPx(this, 12), Utils.dpToPx(this, 8));
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_grey_14));
        textView.setTypeface(TypefaceUtils.getRobotoLight(this));


        textView.setBackground(new ShapeDrawable().shapeType(0)
                .shapeColor(ContextCompat.getColor(this, R.color.color_grey_15))
                .cornerRadius(Utils.dpToPx(15))
                .createShape(this));
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(TypefaceUtils.getRobotoLight(this));
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_grey_5));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GTMUtils.gtmButtonClickEvent(QuestionDetailActivity.this,
                        SCREEN_ID, "button_click", "Click to view Topic");
                Intent intent = new Intent(QuestionDetailActivity.this, TopicViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("topic_nid", id);
                bundle.putString("topic_name", topicName);
                bundle.putInt("domain", domain);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        layoutScrollTags.addView(textView);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.error_button:
                // Retry repeats the full, non-paged load, which hides the content until the
                // response arrives, and hides the error layout.
                loadQuestionDetail(false, false, false);
                errorContainer.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_share:
                // The share link points at this question's id, and the share text is built only
                // when the question is loaded and a user is stored in the database; if the stored
                // user has an empty name, "Somebody" is used.
                ShareBean shareBean = new ShareBean();
                shareBean.setDeepLinkType("questiondetail");
                shareBean.setDeepLinkPath("nid=" + questNid);
                shareBean.setCanonicalIdentifier(questNid + "");
                shareBean.setImageUrl("https://images.example/sites/default/files/app_auto_push/qna-where-all-mba-related-queries-are%20%281%29.png");
                QuestionBean questionBean = questionDetailBean.getQuestionBean();
                if (questionBean != null) {
                    AppDBAdapter appDBAdapter = AppDBAdapter.getInstance(QuestionDetailActivity.this);
                    if (appDBAdapter != null) {
                        User user = appDBAdapter.getUser();
                        if (user != null) {
                            String name = "";
                            if (!TextUtils.isEmpty(user.getUser_name()))
                                name = user.getUser_name();
                            else
                                name = "Somebody";
                            String shareSubject = name + " asked question- \" " + questionBean.getQuestionTitle() + " \"";
                            String shareMsg = name + " asked question- \" " + questionBean.getQuestionTitle() + " \". \n ";
                            shareBean.setShareMsg(shareMsg);
                            shareBean.setShareSub(shareSubject);
                            BranchIoHelper branchIoHelper = new BranchIoHelper();
                            branchIoHelper.createBranchLink(QuestionDetailActivity.this, shareBean);
                            GTMUtils.gtmButtonClickEvent(QuestionDetailActivity.this, SCREEN_ID, "share_click",
                                    questionTitle);
                        }
                    }
                }

                break;
            // Both ids open the answer composer with the base extras plus the question id, title,
            // optional description and this screen as the launch source; the result comes back as
            // POST_ANSWER_REQUEST_CODE.
            case R.id.tv_first_write_answer:
            case R.id.qna_ans_button:
                Bundle bundle = getBundle();
                if (bundle != null) {
                    GTMUtils.gtmButtonClickEvent(QuestionDetailActivity.this, SCREEN_ID, "button_click",
                            "Answer");
                    Intent intent = new Intent(QuestionDetailActivity.this, PostAnswerActivity.class);
                    bundle.putInt("ques_nid", questNid);
                    bundle.putString("ques_title", questionTitle);
                    if (questionDescription != null) {
                        bundle.putString("ques_desc", questionDescription);
                    }
                    bundle.putString("launch_from", SCREEN_ID);
                    intent.putExtras(bundle);
                    currentTimestamp = System.currentTimeMillis();
                    startActivityForResult(intent, POST_ANSWER_REQUEST_CODE);
                }
                break;
            case R.id.qna_follow_btn:
                // Ignores taps while a follow request is in flight; FollowHelper reports back
                // through onFollowCompleted or onFollowError, which clear the guard.
                if (followClicked)
                    return;
                if (NetworkUtils.isNetworkAvailable(QuestionDetailActivity.this)) {
                    followClicked = true;
                    GTMUtils.gtmButtonClickEvent(QuestionDetailActivity.this, SCREEN_ID, "follow_click",
                            "Question-[" + questionTitle + "]");
                    FollowHelper followHelper = new FollowHelper(QuestionDetailActivity.this, this, SCREEN_ID);
                    followHelper.followTopic(questNid, "question");
                } else {
                    setToastMethod(getResources().getString(R.string.generalError1));
                }
                break;
            case R.id.tv_header_follows:
                QnAFollowerActivity.start(QuestionDetailActivity.this, questNid, "question");
                break;
            case R.id.editDeleteOptBtn:
                if (!isQuestionDeleted) {
                    // The popup gets this activity as its NotifyQnAListener, so a deletion comes
                    // back through onDelete.
                    new QnAPopUpDialog(QuestionDetailActivity.this, questionDetailBean.getQuestionBean(), this, true, 0).showPopUpDilaog(v);
                    currentTimestamp = System.currentTimeMillis();
                } else
                    setToastMethod("Question has already deleted");
                break;
            default:
                break;

        }
    }

    @Override
    public void onBackPressed() {
        onBackEventForPushNotification();
    }

    /**
     * Handles back press when the screen was opened from a push notification or a Branch link.
     */
    private void onBackEventForPushNotification() {
        // For screens opened from a push or a Branch link, the user is sent to the screen chosen
        // by LandingScreenDecision and this one finishes; otherwise normal back handling applies.
        if (isPushedUrl || isFromBranch) {
            LandingScreenDecision.redirectUserToScreen(QuestionDetailActivity.this, SCREEN_ID, -1);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns a new bundle holding only domain and education level, which callers then extend.
     */
    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("domain", domain);
        bundle.putInt("education_level", eduLevel);
        return bundle;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After any result from the topic editor, this screen restarts for the same question so
        // the new topics are fetched; the domain, level, push and Branch flags are kept, but
        // exam_name and launch_from are not.
        if (requestCode == EDIT_TOPIC) {
            Intent intent = new Intent(QuestionDetailActivity.this, QuestionDetailActivity.class);
            Bundle b = new Bundle(getBundle());
            b.putInt("ques_nid", questNid);
            b.putBoolean("isPushedData", isPushedUrl);
            finish();
            b.putBoolean("branch_screen", isFromBranch);
            intent.putExtras(b);
            startActivity(intent);
        }
        // For request code 1003 with RESULT_OK, a "saved" result either shows the returned message
        // (question_status 0) or adds one comment to the answer with ans_nid, and a "failed"
        // result with answer_status 0 disables that answer's card.
        if (requestCode == 1003) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("status");
                int answer_status = 0;
                int question_status = 0;
                String msg = "";
                int ansNid = 0;
                data.getExtras().getInt("comment_status");
                answer_status = data.getExtras().getInt("answer_status");
                question_status = data.getExtras().getInt("question_status");
                msg = data.getExtras().getString("msg");
                ansNid = data.getExtras().getInt("ans_nid");
                if (result.equals("saved")) {
                    if (question_status == 0) {
                        setToastMethod(msg);
                    } else {
                        updateCommentCount(ansNid);
                    }

                } else if (result.equals("failed")) {
                    if (answer_status == 0) {
                        disbleAnswerCard(ansNid);
                    }
                }
            }
        } else if (requestCode == POST_ANSWER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                String status = data.getStringExtra("status");
                int isQuestionDeleted = data.getIntExtra("question_status", -1);
                // After a saved answer, the sticky-header cache is cleared and newer answers are
                // requested; merge mode is turned on only when answers are already listed,
                // otherwise the response is appended as on first load.
                if (status.equalsIgnoreCase("saved")) {
                    decor.clearHeaderCache();
                    loadQuestionDetail(false, true, false);
                    if(answerList.size()>0)
                        isUpdateAnswer=true;
                } else if (status.equalsIgnoreCase("failed")) {
                    if (isQuestionDeleted == 1) {
                        setToastMethod("Question has been deleted");
                    }
                }
            }
        } else if (requestCode == 1004) {
            if (resultCode == Activity.RESULT_OK) {
                String status = data.getStringExtra("status");
                int isQuestionDeleted = data.getIntExtra("question_status", -1);
                if (status.equalsIgnoreCase("saved")) {
                    updateQuestion();
                } else if (status.equalsIgnoreCase("failed")) {
                    if (isQuestionDeleted == 1) {
                        loadQuestionDetail(false, true, false);
                    } else if (isQuestionDeleted == 0) {
                        setToastMethod("Question has been deleted");
                    }
                }
            }
        }

    }

    /**
     * Adds one to the comment count of the first answer whose id matches; with no match the
     * adapter is still refreshed and nothing changes.
     */
    public void updateCommentCount(int ansNid) {
        for (int i = 0; i < answerList.size(); i++) {
            if (answerList.get(i).getAnswerId() == ansNid) {
                answerList.get(i).setCommentsCount(answerList.get(i).getCommentsCount() + 1);
                break;
            }
        }
        recyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Marks the first matching answer with status 0; a later merge in setListValue does not put a
     * status-0 answer back into the list.
     */
    public void disbleAnswerCard(int ansNid) {
        for (int i = 0; i < answerList.size(); i++) {
            if (answerList.get(i).getAnswerId() == ansNid) {
                answerList.get(i).setStatus(0);
                break;
            }
        }
        recyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * The answer arrives in onResponse as UPDATE_QUESTION_RESPONSE and replaces the shown question
     * when its status is 2.
     */
    public void updateQuestion() {
        presenter.updateQuestion(updateQuestionJson(), UPDATE_QUESTION_RESPONSE);
    }

    /**
     * Produces an object such as
     * {"update_type":"question","id":123,"app_version":…,"os_version":"android"}.
     */
    private String updateQuestionJson() {
        String jsonQuery = "";
        StringWriter sw = new StringWriter();
        JsonWriter writer = new JsonWriter(sw);
        try {
            writer.beginObject();
            writer.name("update_type").value("question");
            writer.name("id").value(questNid);
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
            jsonQuery = sw.toString();
            Utils.printLog("Response", "jsonquery=" + jsonQuery);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return jsonQuery;
    }


    @Override
    public void onFollowCompleted(int type, int followId, int followCount, int status, int responseCode, String message, String entity) {
        followClicked = false;
        if (responseCode == 1) {
            setFollowButton(status);
            if (status == 1) {
                if(tvHeaderAnswer.getTag()!=null)
                    stringSplitter(+1);
                setToastMethod("Question Followed");
            } else if (status == 0) {
                if(tvHeaderAnswer.getTag()!=null)
                    stringSplitter(-1);
                setToastMethod("Question Unfollowed");
            }

        } else if (responseCode == 0) {
            setToastMethod(" Question has been unpublished ");
        }
    }

    /**
     * Adds count to the follower field of the counts tag and redraws the header. With tag
     * "3,120,7" and count +1, the header shows totalCountNumber answers and 8 followers, and the
     * tag becomes totalCountNumber + ",120,8".
     */
    public void stringSplitter(int count){
        String[] qnaCountArray = ((String) tvHeaderAnswer.getTag()).split(",");
        setHeaderCount(totalCountNumber,
                Integer.parseInt(qnaCountArray[1]), Integer.parseInt(qnaCountArray[2]) + (count));
        tvHeaderAnswer.setTag(totalCountNumber + "," + Integer.parseInt(qnaCountArray[1]) + "," + (Integer.parseInt(qnaCountArray[2]) + (count)));
    }

    @Override
    public void onFollowError(int responseCode) {
        followClicked = false;
    }

    @Override
    protected void onDestroy() {
        if (presenter != null)
            presenter.unSubscribe();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null && !presenter.isUnSubscribe(QUESTION_RESPONSE)) {
            startProgress();
        }
    }

    @Override
    public void onDelete(Bundle bundle) {
        String status = bundle.getString("status");
        int isQuestionDeleted = bundle.getInt("question_status");

        if (status.equalsIgnoreCase("saved")) {
            setToastMethod("Question has been deleted");
            this.isQuestionDeleted = true;
        } else if (status.equalsIgnoreCase("failed") && isQuestionDeleted == 0) {
            setToastMethod("Question has already deleted");
            this.isQuestionDeleted = true;
        }
    }


    /**
     * Hides the header, list and toolbar and shows the empty view with a not-available message and
     * icon.
     */
    public void questionUnpublishHandler() {
        parentLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);

        listEmptyView.setVisibility(View.VISIBLE);
        emptyText1.setText("Question Does not Exist");
        imageView.setImageResource(R.drawable.no_events_icon);
        emptyText2.setText("Question has beed unpublished or Not Available");
    }

    @Override
    public void onPause() {
        super.onPause();
        stopProgress();
    }

    /**
     * Fills the shared AlertDataModel instance before showing it: a fixed title and error message,
     * a single CLOSE button, no cancel on outside touch, a visible title separator and
     * setFinishActivity(true), while the message argument goes to Utils.showErrorDialog
     * separately.
     */
    private void showErrDialog(String message) {
        AlertDataModel dataModel = AlertDataModel.getInstance();
        dataModel.setTitle("Error");
        dataModel.setMessage(getString(R.string.error_msg));
        dataModel.setPositiveBtnText("CLOSE");
        dataModel.setTitleBgColor(ContextCompat.getColor(this, R.color.white_color));
        dataModel.setTitleColor(ContextCompat.getColor(this, R.color.color_black_5));
        dataModel.setNegativeBtnVisibility(false);
        dataModel.setFinishActivity(true);
        dataModel.setOnTouchCancel(false);
        dataModel.setSetTitleSeparatorVisible(true);
        Utils.showErrorDialog(getSupportFragmentManager(), message, dataModel);
    }


    /**
     * Hides both labels, then shows only those whose count is above 0; the answer label gets a
     * separator prefix when followers are shown too, and the views count is not displayed. For 3
     * answers and 1 follower the labels read "  |  3 Answers" and "1 Follower", with the numbers
     * formatted by StringUtils.getCountString.
     */
    public void setHeaderCount(int answerCount, int views, int followerCount) {
        tvHeaderAnswer.setVisibility(View.GONE);
        tvHeaderFollows.setVisibility(View.GONE);
        if (answerCount > 0) {
            StringBuilder sb = new StringBuilder();
            if (followerCount > 0) {
                sb.append("  |  ");
            }
            tvHeaderAnswer.setText(sb.toString() + StringUtils.getCountString(answerCount) +
                    (answerCount > 1 ? " Answers" : " Answer"));
            tvHeaderAnswer.setVisibility(View.VISIBLE);
        }
        if (followerCount > 0) {
            tvHeaderFollows.setText(StringUtils.getCountString(followerCount) +
                    (followerCount > 1 ? " Followers" : " Follower"));
            tvHeaderFollows.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTopicFollowSuccess(int status, String mAnswerId, int pos) {

    }

    @Override
    public void onFollow(int type, int followId, int followCount, int status, int responseCode, String message, String entity) {

    }

    @Override
    public void onVoteResponseSuccess(String nid, VoteContentHelper.VoteBean vote) {

    }

    @Override
    public void onVoteFail(int nid, int type, int status, String message) {

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

}
