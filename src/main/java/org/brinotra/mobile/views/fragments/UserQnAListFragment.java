/*
 * Shows one user's questions, answers or followed questions as a paged RecyclerView feed, backed
 * by a feed presenter and a single-question update presenter. When no saved list exists, the first
 * page is requested with request type 1. Scrolling to the last row while pages remain sends
 * request type 3. Presenter results come back through onResponse or onError, are parsed on the
 * calling thread and applied to the adapter inside runOnUiThread, and each successful page
 * advances currentPage. The public handle and on methods apply results of answer posts, edits,
 * comments, votes and deletes to single adapter rows, and some of them refresh a question with
 * request type 4. currentPage picks between a blocking dialog and an inline spinner, and loadMore
 * stops page requests from overlapping.
 */
package org.brinotra.mobile.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.QnAUpdateParser;
import org.brinotra.mobile.algo.QnAUserActivitiesParser;
import org.brinotra.mobile.listeners.ActivityCallbackListener;
import org.brinotra.mobile.listeners.RecyclerViewScrollListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.AnswerListBean;
import org.brinotra.mobile.models.QnAFeedBean;
import org.brinotra.mobile.models.QuestionBean;
import org.brinotra.mobile.presenters.QnAFeedPresenter;
import org.brinotra.mobile.presenters.QnAUpdatePresenter;
import org.brinotra.mobile.presenters.impl.QnAFeedPresenterImpl;
import org.brinotra.mobile.presenters.impl.QnAUpdatePresenterImpl;
import org.brinotra.mobile.qna.NotifyQnAListener;
import org.brinotra.mobile.qna.VoteContentHelper;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.UserQnAActivity;
import org.brinotra.mobile.views.adapter.QuestionFeedAdapter;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.json.JSONObject;

/**
 * The activity's FragmentListener delivers follow changes through updateFragment, the scroll
 * listener drives paging through onScrolled, ResponseListener carries presenter results into
 * onResponse and onError, and the click listener serves the error layout's retry button.
 */
public class UserQnAListFragment extends Fragment implements UserQnAActivity.FragmentListener,
        RecyclerViewScrollListener.OnScrollChangeListener, ResponseListener, View.OnClickListener {

    /**
     * Serves as the log tag and is also handed to the update parser and to Utils.onViewError to
     * identify this screen.
     */
    private final String SCREEN_ID = "UserQnAListFragment";

    private RecyclerView recyclerView;
    private QuestionFeedAdapter adapter;
    /**
     * True while a feed request is in flight. makeRequest sets it; a successful feed response or
     * onError clears it. onScrolled starts no further page while it is true.
     */
    private boolean loadMore;
    /**
     * currentPage counts the pages received so far and is sent as page_no, so 0 means nothing has
     * loaded yet. totalPages is set only from the first-page response or from saved state, and
     * stays 0 until then.
     */
    private int totalPages, currentPage;
    private ProgressBar progressBarLoadMore;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Read from the arguments with -1 as the default, then passed to the adapter; if there is no
     * arguments bundle they keep the int default of 0.
     */
    private int domainValue, levelValue;
    private RelativeLayout errorLayout;
    private Button errorButton;

    private QnAFeedPresenter qnAFeedPresenter;
    private QnAUpdatePresenter mQnAUpdatePresenter;

    private BaseActivity activity;

    private CustomProgressDialog mProgressDialog;

    /**
     * Request body sent to the feed presenter. makeRequest parses the previous string and writes
     * it back with its keys added, so page_no, list_type and page_time_stamp carry over from one
     * call to the next.
     */
    private String jsonString = "";
    /**
     * Only "my_question", "my_follow_question" and "my_answer" (in any case) are mapped to a feed
     * type and a screen id; any other value gives an empty string for both.
     */
    private String listType = "";

    public static final int REQ_CODE_QUESTION_UPDATE = 104;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
        mProgressDialog = null;
        if (adapter != null) {
            adapter.setActivity(activity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is retained across configuration changes, so the adapter and presenters
        // created below outlive the activity. onAttach replaces the activity reference, here and
        // in the adapter, with the new one.
        setRetainInstance(true);
        // Must run first, because the feedType mapping below and getScreenId both read listType
        // from the arguments.
        getIntentArguments();
        // For example "my_answer" becomes "answer", "my_question" becomes "question", and
        // "my_follow_question" passes through unchanged.
        String feedType;
        if (listType.equalsIgnoreCase("my_question")) {
            feedType = "question";
        } else if (listType.equalsIgnoreCase("my_follow_question")) {
            feedType = "my_follow_question";
        } else if (listType.equalsIgnoreCase("my_answer")) {
            feedType = "answer";
        } else {
            feedType = "";
        }

        // onCreate runs after onAttach, so activity is already set when the adapter is built with
        // it.
        adapter = new QuestionFeedAdapter(activity, domainValue, levelValue, feedType, getScreenId());
        // Row actions are reported to the activity only when it implements NotifyQnAListener;
        // otherwise no action listener is set.
        if (activity instanceof NotifyQnAListener) {
            adapter.setActionListener((NotifyQnAListener) activity);
        }
        // Both presenters report to this fragment: feed results arrive with request code 1 or 3,
        // and question refreshes arrive with code 4.
        qnAFeedPresenter = new QnAFeedPresenterImpl(this);
        mQnAUpdatePresenter = new QnAUpdatePresenterImpl(this);

        // The host is cast again, here to UserQnAActivity, whose common JSON string is the
        // starting body for every feed request.
        jsonString = ((UserQnAActivity) (activity)).getCommonJsonString();

    }

    /**
     * Leaves every field at its current value when there is no arguments bundle.
     */
    private void getIntentArguments() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            domainValue = bundle.getInt("domain", -1);
            levelValue = bundle.getInt("education_level", -1);
            listType = bundle.getString("listType", "");
            Utils.printLog(SCREEN_ID, "domain" + domainValue + " level" + levelValue);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_user_question, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound here, before onActivityCreated uses recyclerView, progressBarLoadMore
        // and errorLayout.
        initViewComponents(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ArrayList<QnAFeedBean> localFeedList = null;

        // Restores the list and page counters that onSaveInstanceState wrote under the same keys.
        if (savedInstanceState != null) {
            localFeedList = savedInstanceState.getParcelableArrayList("localFeedList");
            currentPage = savedInstanceState.getInt("page_no", 0);
            totalPages = savedInstanceState.getInt("total_pages", 0);
        }

        // A restored, non-empty list is shown without any network call and sends the activity the
        // same passData(2) signal as a successful first response. Otherwise the first page is
        // requested from page 0 with request type 1 and timestamp 0.
        if (null != localFeedList && !localFeedList.isEmpty()) {
            Utils.printLog("userquestionfragment", "onactivitycreatedlist size" + localFeedList.size());

            recyclerView.setAdapter(adapter);
            adapter.setAdapterData(localFeedList);

            ((ActivityCallbackListener) activity).passData(2);

        } else {
            //initialise required values
            currentPage = 0;
            totalPages = 0;
            makeRequest(listType, 0, 1);
        }

        // Sends a screen event labelled with getScreenId each time this runs.
        GTMUtils.gtmScreenTypeEvent(activity, getScreenId(), "", "", "", "");
    }

    /**
     * Turns listType into a display label, matched without regard to case; any unknown type gives
     * "". Used as the adapter's screen id and in the screen event.
     */
    public String getScreenId() {
        String id = "";
        if (listType.equalsIgnoreCase("my_answer")) {
            id = "My Answers";
        } else if (listType.equalsIgnoreCase("my_question")) {
            id = "My Questions";
        } else if (listType.equalsIgnoreCase("my_follow_question")) {
            id = "Question Followed";
        }

        return id;
    }

    //initialise view components
    private void initViewComponents(View view) {

        recyclerView = (RecyclerView) view.findViewById(R.id.user_question_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // to disable default animator for rv
        recyclerView.setAnimation(null);
        recyclerView.setItemAnimator(null);
        // RecyclerViewScrollListener calls back into onScrolled with the visible positions and the
        // item count that paging needs.
        recyclerView.addOnScrollListener(new RecyclerViewScrollListener(this));

        progressBarLoadMore = (ProgressBar) view.findViewById(R.id.progressBar);
        Drawable drawable = progressBarLoadMore.getIndeterminateDrawable();
        int colorCompat = ContextCompat.getColor(activity, R.color.color_red_3);
        // SRC_IN keeps the spinner's alpha shape but replaces its colour with the tint colour.
        drawable.setColorFilter(colorCompat, PorterDuff.Mode.SRC_IN);

        ViewStub errorView = (ViewStub) view.findViewById(R.id.stub_error);
        // The stub is inflated at once so that errorLayout and the retry button exist before
        // showErrorLayout first toggles them.
        errorLayout = (RelativeLayout) errorView.inflate();
        errorButton = (Button) errorLayout.findViewById(R.id.error_button);
        errorButton.setOnClickListener(this);
    }

    /**
     * requestType 1 loads or retries the first page, and requestType 3 loads the next page;
     * timeStamp is used only for type 3. For example, currentPage 2 with type 3 and timestamp T
     * adds page_no 2, list_type and page_time_stamp T to the body.
     */
    private void makeRequest(String listType, long timeStamp, int requestType) {
        final boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(activity);
        if (isNetworkAvailable) {
            // fall back to the activity's common request json
            if (!StringUtils.isTextValid(jsonString)) {
                jsonString = ((UserQnAActivity) (activity)).getCommonJsonString();
            }
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                jsonObject.put("page_no", currentPage);
                jsonObject.put("list_type", listType);
                jsonString = jsonObject.toString();
                // jsonString is written out a second time so that the sent body also carries
                // page_time_stamp for paging calls.
                if (requestType == 3) {
                    jsonObject.put("page_time_stamp", timeStamp);
                    jsonString = jsonObject.toString();
                }
            } catch (Exception e) {

            }
            Utils.printLog(SCREEN_ID, "jsonstring call" + jsonString);
            // Hides any earlier error before the request starts, in case this call is a retry from
            // the error layout.
            showErrorLayout("", View.GONE);
            // Set before the request so that scroll callbacks arriving while it is pending cannot
            // queue a second page.
            loadMore = true;
            startProgress();
            // The presenter echoes requestType as the request code in onResponse and as params[1]
            // in onError.
            qnAFeedPresenter.getUserFeedList(jsonString, requestType);

        } else if (requestType == 1) {
            showErrorLayout(activity.getResources().getString(R.string.generalError1), View.VISIBLE);
        } else if (requestType == 3) {
            activity.setToastMethod(activity.getResources().getString(R.string.generalError1));
        }
    }

    //show progress again if a feed request is still running
    @Override
    public void onResume() {
        super.onResume();
        if (qnAFeedPresenter != null && !qnAFeedPresenter.isUnSubscribe(1)) {
            startProgress();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog belongs to the activity's window, so it is dismissed whenever the fragment
        // pauses; onResume shows it again if the feed request is still pending.
        stopProgress();
    }

    //destroy subscriptions
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because the instance is retained, onDestroy runs only when the fragment is really
        // removed, not on rotation, so pending requests survive configuration changes.
        if (qnAFeedPresenter != null) {
            qnAFeedPresenter.unSubscribe();
        }
    }

    @Override
    public void startProgress() {
        // Before any page has loaded (currentPage 0) a non-cancellable dialog blocks the screen;
        // after that only the inline spinner under the list is shown. The dialog is created lazily
        // and reused until onAttach clears it.
        if (currentPage == 0) {
            if (mProgressDialog == null) {
                mProgressDialog = new CustomProgressDialog(activity);
                mProgressDialog.setCancelable(false);
                mProgressDialog.getWindow().setGravity(Gravity.CENTER);
            }
            // Not shown on a finishing activity, and not shown twice if it is already visible.
            if (mProgressDialog != null && mProgressDialog.getWindow() != null && !mProgressDialog.isShowing() && !activity.isFinishing()) {
                mProgressDialog.show();
            }
        } else if (currentPage > 0) {
            progressBarLoadMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateFragment(int questionNid, int callType, int status, String qnaOperationType) {
        Utils.printLog("userquestionfragment", "call");

        // qnaOperationType is not used; every call goes to onFollow.
        onFollow(questionNid, callType, status);
    }

    /**
     * Finds the row with indexOf, using a probe bean that carries only the question nid, so the
     * match depends on QnAFeedBean.equals. When no row matches (-1), nothing changes.
     */
    private void onFollow(int questionNid, int callType, int status) {
        QnAFeedBean qnaFeedBean = new QnAFeedBean(1);
        QuestionBean questionBean1 = new QuestionBean();
        questionBean1.setqNid(questionNid);

        qnaFeedBean.setQuestionFeedBean(questionBean1);

        int index = adapter.getAdapterList().indexOf(qnaFeedBean);
        if (index >= 0) {
            QnAFeedBean qnaBean = adapter.getAdapterList().get(index);
            qnaBean.getQuestionFeedBean().setQuest_status(status);
            qnaBean.getQuestionFeedBean().setIsFollowed(callType);

            int oldCount = qnaBean.getQuestionFeedBean().getFollowersCount();

            // callType 1 counts as a follow and adds one, so 3 becomes 4. Any other value removes
            // one but never goes below zero, so 0 stays 0.
            if (callType == 1) {
                qnaBean.getQuestionFeedBean().setFollowersCount(oldCount + 1);
            } else {
                qnaBean.getQuestionFeedBean().setFollowersCount(oldCount > 0 ? oldCount - 1 : 0);
            }

            // Status 0 goes through updateAdapterForData; any other status only refreshes the
            // child row at the found index.
            if (status == 0) {
                adapter.updateAdapterForData(qnaBean);
            } else {
                adapter.notifyChildItem(index, qnaBean);
            }

            // quest_status was just set to status, so this toast appears exactly when the status
            // passed in is 0.
            if (qnaBean.getQuestionFeedBean().getQuest_status() == 0) {
                activity.setToastMethod(" Question has been unpublished ");
            }
        }
    }


    @Override
    public void onScrolled(RecyclerView view, int dx, int dy, int firstVisibleItem,
                           int lastVisibleItem, int totalItemCount) {
        // Fires when the last row is visible, for example the last visible index 19 with 20 items,
        // and no request is pending. Because totalPages stays 0 until the first response, no page
        // is requested before that. The timestamp taken from the adapter is sent as
        // page_time_stamp.
        if (lastVisibleItem + 1 == totalItemCount && !loadMore) {
            if (currentPage < totalPages) {
                Utils.printLog("userquestionfragment", "Loading on scroll");
                long timeStamp = adapter.getQuestionBeanTimeStamp(true);
                makeRequest(listType, timeStamp, 3);
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onError(final Throwable errorType, final Object... params) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String error = Utils.onViewError(activity, errorType, SCREEN_ID, jsonString);
                stopProgress();
                loadMore = false;
                int requestType = (int) params[1];
                switch (requestType) {
                    case 1:
                        showErrorLayout(error, View.VISIBLE);
                        break;
                    case 3:
                    case 4:
                        activity.setToastMethod(error);
                        break;
                }
            }
        });
    }

    //method for stopping progressdialog
    @Override
    public void stopProgress() {
        // Uses the same currentPage test as startProgress. handleFeedCalls calls this before it
        // increments currentPage, so the first response closes the dialog rather than the inline
        // spinner.
        if (currentPage == 0) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } else if (currentPage > 0) {
            progressBarLoadMore.setVisibility(View.GONE);
        }
    }

    /**
     * The message is set even when the layout is being hidden; makeRequest passes "" with GONE.
     */
    private void showErrorLayout(String message, int visibility) {
        Utils.printLog("userquestionfragment", "cu page" + currentPage);
        if (errorLayout != null) {
            errorLayout.setVisibility(visibility);
            ((TextView) errorLayout.findViewById(R.id.error_msg)).setText(message);
        }
    }

    @Override
    public void onResponse(final Reader response, final int requestCode) {
        Utils.printLog("QNA_REVAMP", " feed response  ");
        // Any code other than 4 is a feed page. Code 4 is a single-question refresh: it is parsed
        // on the calling thread with error toasts turned on, and only parser status 2 with an
        // updated bean whose nid is 0 or more replaces the matching row.
        if (requestCode != 4) {
            handleFeedCalls(response, requestCode);
        } else {
            final QnAUpdateParser parser = new QnAUpdateParser();
            parser.setScreenName(SCREEN_ID);
            parser.setShowToastOnError(true);
            final int status = parser.parseQuestionUpdate(activity, response, null);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (status == 2) {
                        QuestionBean questionBean = parser.getUpdatedQuestionBean();
                        if (questionBean != null && questionBean.getqNid() >= 0) {
                            Utils.printLog(SCREEN_ID, " status active while updating question");
                            QnAFeedBean qnAFeedBean = new QnAFeedBean(1);
                            qnAFeedBean.setQuestionFeedBean(questionBean);
                            adapter.updateAdapterForData(qnAFeedBean);
                        }
                    }
                }
            });
        }
    }

    /**
     * Ceiling division: 45 records at 20 per page gives 2 remainder 5, so 3 pages, while 40
     * records give exactly 2. When perPageRecords is 0, totalPages is left unchanged, which also
     * avoids dividing by zero.
     */
    private void evaluateTotalPages(int perPageRecords, int totalRec) {
        if (perPageRecords != 0) {
            int rem = totalRec % perPageRecords;
            int calOne = totalRec / perPageRecords;
            totalPages = rem == 0 ? calOne : calOne + 1;
        }
    }

    public void updateQuestion(String jobjqnfeedwithobj, final int requestCode) {
        final QnAUpdateParser parser = new QnAUpdateParser();
        Utils.printLog(SCREEN_ID, " update question 0");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.error_button) {
            // The retry button always reloads with request type 1 and timestamp 0.
            makeRequest(listType, 0, 1);
        }
    }

    /**
     * Does nothing unless status, ques_nid and question_status are all present. A "saved" status
     * (any case) with an answer nid refreshes the question through request code 4, and the result
     * arrives in onResponse. A "failed" status with question status 0 marks the question
     * unpublished by nid.
     */
    public void handleAnswerPost(Intent intent) {
        String status = intent.getStringExtra("status");
        String ansNid = intent.getStringExtra("ans_nid");
        int quesNid = intent.getIntExtra("ques_nid", -1);
        int questionStatus = intent.getIntExtra("question_status", -1);

        if (!TextUtils.isEmpty(status) && quesNid != -1 && questionStatus != -1) {
            if (status.equalsIgnoreCase("saved") && !TextUtils.isEmpty(ansNid)) {
                if (mQnAUpdatePresenter != null) {
                    mQnAUpdatePresenter.updateQuestion(getQuestionUpdateJson(quesNid), 4);
                }
                Utils.printLog(SCREEN_ID, "saved");
            } else if (status.equalsIgnoreCase("failed")) {
                Utils.printLog(SCREEN_ID, "failed");
                if (questionStatus == 0) {
                    Utils.printLog(SCREEN_ID, " remove question as quest is unpublished " + quesNid);
                    handleUnpublishQuestion(quesNid, true, -1);
                }
            }
        }
    }

    /**
     * Does nothing without the update presenter. Statuses are compared case-sensitively here.
     * "saved" and any status other than "failed" both refresh the question; "failed" only acts
     * when the question is now unpublished (status 0).
     */
    public void handleQuestionEdit(Intent intent) {
        if (mQnAUpdatePresenter != null) {
            String status = intent.getStringExtra("status");
            int quesNid = intent.getIntExtra("ques_nid", -1);
            int questionStatus = intent.getIntExtra("question_status", -1);
            Utils.printLog(SCREEN_ID, " update question  " + status + " " + quesNid + " " + questionStatus);
            if (!TextUtils.isEmpty(status) && quesNid != -1 && questionStatus != -1) {
                if (status.equals("saved")) {
                    Utils.printLog(SCREEN_ID, " update question as quest edited successfully " + quesNid);
                    mQnAUpdatePresenter.updateQuestion(getQuestionUpdateJson(quesNid), 4);
                } else if (status.equals("failed")) {
                    if (questionStatus == 0) {
                        Utils.printLog(SCREEN_ID, " remove question as quest is unpublished " + quesNid);
                        handleUnpublishQuestion(quesNid, true, -1);
                    }
                } else {
                    Utils.printLog(SCREEN_ID, " update question to get updated answer " + quesNid);
                    mQnAUpdatePresenter.updateQuestion(getQuestionUpdateJson(quesNid), 4);
                }
            }
        }
    }

    /**
     * status "success" copies the server's vote counts, the answer status and the user's vote into
     * the shown answer, but only when its answer id matches the voted answer. It then clears the
     * voting flag and rebinds that position with a payload. status "failed" removes the row if the
     * question was unpublished, or otherwise marks the answer unpublished, each only when the ids
     * match. Other statuses are ignored.
     */
    public void onVoteResponseSuccess(String status, VoteContentHelper.VoteBean voteBean) {
        Utils.printLog("userquestionfragment___onVoteResponseSuccess", "qnid...." + voteBean.getQuestionId() + "position...." + voteBean.getPosition() + "listtype..." + listType);
        if (!TextUtils.isEmpty(status) && voteBean != null) {
            // The row is looked up by the vote's list position, not by nid, so a position past the
            // end of the list ends the call here.
            final QnAFeedBean qnaFeedBean = getQnAFeedBean(voteBean.getPosition());

            if (qnaFeedBean == null) {
                return;
            }
            switch (status) {
                case "success":
                    Utils.printLog(SCREEN_ID, " Vote call successfull success");
                    QuestionBean bean = qnaFeedBean.getQuestionFeedBean();
                    if (bean != null && bean.getAnswerBean() != null && bean.getAnswerBean().getAnswerId() == voteBean.getAnswerId()) {
                        Utils.printLog(SCREEN_ID, " Vote call successfull success ............" + voteBean.getAnswerStatus());
                        AnswerListBean answerListBean = bean.getAnswerBean();
                        answerListBean.setStatus(voteBean.getAnswerStatus());
                        answerListBean.setUpVote(voteBean.getUpVote());
                        answerListBean.setDownVote(voteBean.getDownVote());
                        answerListBean.setUserVote(voteBean.getVote());
                        answerListBean.setVoting(false);
                        if (adapter != null) {
                            Utils.printLog(SCREEN_ID, " update adapter to show vote value " + answerListBean.getUserVote());
                            adapter.setDataAtPosition(qnaFeedBean, voteBean.getPosition());
                            adapter.notifyItemChanged(voteBean.getPosition(), qnaFeedBean);
                            Utils.printLog(SCREEN_ID, " update adapter to show vote value ***** " + answerListBean.getUserVote());
                        }
                    }
                    break;
                case "failed":
                    //handle failure
                    Utils.printLog(SCREEN_ID, " Vote call successfull failed " + voteBean.getQuestionStatus() + " answer status " + voteBean.getAnswerStatus());
                    if (voteBean.getQuestionStatus() == 0) {
                        if (voteBean.getQuestionId() == qnaFeedBean.getQuestionFeedBean().getqNid()) {
                            handleUnpublishQuestion(voteBean.getQuestionId(), true, voteBean.getPosition());
                        }
                    } else {
                        if (voteBean.getAnswerStatus() == 0) {
                            if (voteBean.getAnswerId() == qnaFeedBean.getQuestionFeedBean().getAnswerBean().getAnswerId()) {
                                handleUnpublishedAnswer(voteBean.getQuestionId(), voteBean.getAnswerStatus(), voteBean.getPosition());
                            }
                        }
                    }
                    break;
            }

        } else {
            Utils.printLog(SCREEN_ID, " returning from vote value ");
        }

    }

    /**
     * Only clears the voting flag on the model at index; -1 means there is no row to touch.
     */
    public void onVoteFail(int answerId, int vote, int index, String msg) {
        if (adapter != null) {
            Utils.printLog("userquestionFragment", "position on votefail" + index);
            if (index != -1) {
                if (adapter.getAdapterList().get(index).getQuestionFeedBean().getAnswerBean() != null) {
                    adapter.getAdapterList().get(index).getQuestionFeedBean().getAnswerBean().setVoting(false);
                }

            }
        }
    }

    /**
     * Posted to the UI thread because it changes the adapter and shows toasts. Nothing happens
     * without a bundle whose "nid" is valid text. "saved" marks the question unpublished by nid,
     * "unauthorized" closes the screen, "failed" either marks the question unpublished or
     * refreshes it depending on question_status, and "error" shows a general message.
     */
    public void onDelete(final Bundle localBundle) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.printLog(SCREEN_ID, " onDelete ");
                if (localBundle != null && StringUtils.isTextValid(localBundle.getString("nid", null))) {
                    String status = localBundle.getString("status");
                    String message = localBundle.getString("msg");
                    String questionNid = localBundle.getString("nid", null);
                    int position = localBundle.getInt("position", -1);//position for questions
                    final int qNid = Integer.parseInt(questionNid);
                    Utils.printLog(SCREEN_ID, "on delete position" + position);
                    switch (status) {
                        case "saved":
                            activity.setToastMethod(message);
                            //call to remove question from list
                            handleUnpublishQuestion(qNid, false, -1);
                            break;
                        case "unauthorized":
                            Utils.printLog(SCREEN_ID, " Unauthorized ");
                            activity.finishView(SCREEN_ID);
                            break;
                        case "failed":
                            int questionStatus = localBundle.getInt("question_status");

                            activity.setToastMethod(message);
                            if (questionStatus == 0) {
                                Utils.printLog(SCREEN_ID, " remove question as quest is unpublished " + qNid);
                                handleUnpublishQuestion(qNid, true, -1);
                            } else {
                                Utils.printLog(SCREEN_ID, " update question to get updated answer " + qNid);
                                mQnAUpdatePresenter.updateQuestion(getQuestionUpdateJson(qNid), 4);
                            }
                            break;
                        case "error":
                            activity.setToastMethod(activity.getResources().getString(R.string.generalError3));

                            break;
                    }
                } else {
                    Utils.printLog(SCREEN_ID, " return as bundle is empty ");
                }

            }
        });

    }

    /**
     * With a position, the question is marked status 0, removed from the list at that position
     * with a removal notification, and a toast is shown when cqncode is true. With -1, the entry
     * found by nid is marked status 0 and handed to updateAdapterForData, which leaves it in the
     * list; cqncode has no effect in that case.
     */
    private void handleUnpublishQuestion(int questionNid, boolean cqncode, int position) {
        Utils.printLog("userquestionfragment", "handleUnpublishQuestion" + questionNid + "....." + position);
        if (position != -1) {
            Utils.printLog("userquestionfragment -796", "position" + position);
            final QnAFeedBean qnAFeedBean = getQnAFeedBean(position);
            if (qnAFeedBean != null) {
                qnAFeedBean.getQuestionFeedBean().setQuest_status(0);
                if (adapter != null) {
                    final ArrayList<QnAFeedBean> feedlist = adapter.getAdapterList();
                    // Taken together, these checks only require that 0 <= position < size.
                    if (feedlist.size() > 0 && feedlist.size() > position && (position >= 0 && position < feedlist.size())) {
                        Utils.printLog("userquestionfragment", " item removed");
                        feedlist.remove(position);
                        adapter.notifyItemRemoved(position);
                        Utils.printLog("userquestionfragment", " item removed" + adapter.getItemCount());

                        if (cqncode) {
                            activity.setToastMethod("This question has been unpublished");
                        }
                    }
                }
            }
        } else {
            QnAFeedBean qnAFeedBean = getQnAFeedBeanFromQNid(questionNid);
            Utils.printLog("userquestionfragment", " remove question entry " + questionNid + " ----- ");
            if (qnAFeedBean != null) {
                qnAFeedBean.getQuestionFeedBean().setQuest_status(0);
                if (adapter != null) {
                    Utils.printLog("userquestionfragment", " remove question entry 111 " + questionNid);
                    adapter.updateAdapterForData(qnAFeedBean);
                }
            }
        }
    }

    /**
     * Sets the shown answer's status to the given status (callers pass 0) and rebinds that row
     * with a payload. Answers with id 0 are skipped, and so is a position that is not in the list.
     */
    private void handleUnpublishedAnswer(int questionId, int status, int position) {
        QnAFeedBean qnAFeedBean = getQnAFeedBean(position);
        if (qnAFeedBean != null) {
            QuestionBean bean = qnAFeedBean.getQuestionFeedBean();
            if (bean != null && bean.getAnswerBean() != null && bean.getAnswerBean().getAnswerId() != 0) {
                bean.getAnswerBean().setStatus(status);
                if (adapter != null) {
                    adapter.setDataAtPosition(qnAFeedBean, position);
                    adapter.notifyItemChanged(position, qnAFeedBean);
                    activity.setToastMethod("This answer has been unpublished");
                }
            }
        }
    }

    /**
     * Does nothing unless status, question nid, answer nid and position are all present. On
     * "saved", a question with status 0 is removed at that position; otherwise the shown answer's
     * comment count goes up by one, for example 4 to 5, and the row is rebound. On "failed", the
     * answer is marked unpublished only when answer_status is 0.
     */
    public void handleCommentPost(Intent intent) {
        final String status = intent.getStringExtra("status");
        int quesNid = intent.getIntExtra("ques_nid", -1);
        int answerId = intent.getIntExtra("ans_nid", -1);

        final int questionStatus = intent.getIntExtra("question_status", -1);
        final int answerStatus = intent.getIntExtra("answer_status", -1);

        int position = intent.getIntExtra("position", -1);

        Utils.printLog(SCREEN_ID, "comment question=" + questionStatus + " answer =" + answerStatus);
        Utils.printLog(SCREEN_ID, "comment question nid=" + quesNid + "answerId.." + answerId + "position..." + position);

        if (!TextUtils.isEmpty(status) && quesNid != -1 && answerId != -1 && position != -1) {
            switch (status) {
                case "saved":
                    if (questionStatus == 0) {
                        handleUnpublishQuestion(quesNid, true, position);
                    } else {
                        QnAFeedBean qnAFeedBean = getQnAFeedBean(position);
                        if (qnAFeedBean != null) {
                            QuestionBean bean = qnAFeedBean.getQuestionFeedBean();
                            if (bean != null && bean.getAnswerBean() != null && bean.getAnswerBean().getAnswerId() != 0) {
                                AnswerListBean answerListBean = bean.getAnswerBean();
                                int count = answerListBean.getCommentsCount();
                                answerListBean.setCommentsCount(count + 1);

                                if (adapter != null) {
                                    adapter.setDataAtPosition(qnAFeedBean, position);
                                    adapter.notifyItemChanged(position, qnAFeedBean);
                                }
                            }
                        }
                    }
                    break;
                case "failed":
                    if (answerStatus == 0) {
                        handleUnpublishedAnswer(quesNid, answerStatus, position);
                    }
                    break;
            }
        }
    }

    //json formation for question status
    private String getQuestionUpdateJson(int quesNid) {
        // For quesNid 512 this gives {"update_type":"question","id":"512","app_version":<version
        // name>,"os_version":"android"}. The id is written as a string, and null is returned if
        // writing throws IOException.
        StringWriter sw = new StringWriter();
        try {
            JsonWriter jsonWriter = new JsonWriter(sw);
            jsonWriter.beginObject();
            jsonWriter.name("update_type").value("question");
            jsonWriter.name("id").value(String.valueOf(quesNid));
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
            String s = sw.toString();
            Utils.printLog(SCREEN_ID, s);
            return s;
        } catch (IOException ioe) {
            ioe.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the same nid-only probe and indexOf lookup as onFollow. Returns null when there is no
     * adapter or no row matches.
     */
    private QnAFeedBean getQnAFeedBeanFromQNid(int questionNid) {
        if (adapter != null) {

            QnAFeedBean bean = new QnAFeedBean(1);
            QuestionBean questionBean = new QuestionBean();
            questionBean.setqNid(questionNid);
            bean.setQuestionFeedBean(questionBean);

            int index = adapter.getAdapterList().indexOf(bean);
            if (index >= 0) {
                return adapter.getAdapterList().get(index);
            }
        }
        return null;
    }

    /**
     * Returns null for -1 or for any position at or beyond the list size.
     */
    private QnAFeedBean getQnAFeedBean(int position) {
        if (adapter != null && position != -1 &&
                adapter.getAdapterList().size() > position) {
            return adapter.getAdapterList().get(position);
        } else {
            Utils.printLog(SCREEN_ID, "position" + position);
            return null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (adapter != null && adapter.getAdapterList().size() > 0) {
            outState.putParcelableArrayList("localFeedList", adapter.getAdapterList());
            outState.putInt("page_no", currentPage);
            outState.putInt("total_pages", totalPages);
            super.onSaveInstanceState(outState);
        }
    }

    /**
     * Parses on the calling thread and posts all view and counter changes to the UI thread. Parser
     * status 5 or 0 counts as success; any other status only stops progress. For example, a first
     * page that reports 3 total pages moves currentPage to 1, and scrolling then requests page_no
     * 1 and 2 before currentPage reaches 3 and paging stops.
     */
    private void handleFeedCalls(Reader response, final int requestCode) {
        final QnAUserActivitiesParser parser = new QnAUserActivitiesParser();
        final int status = parser.parseFeedResponse(response, activity);
        Utils.printLog("QNA_REVAMP", " requestCode : " + requestCode + " Response :  status :" + status);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopProgress();
                if (status == 5 || status == 0) {
                    ArrayList<QnAFeedBean> feedList = parser.getFeedList();
                    if (feedList == null)
                        feedList = new ArrayList<>();
                    //success
                    ((ActivityCallbackListener) activity).passData(2);
                    loadMore = false;
                    // Incremented after stopProgress has run, and before the next makeRequest
                    // reads it as page_no.
                    currentPage = currentPage + 1;
                    switch (requestCode) {
                        case 3:
                            //load more questions
                            if (feedList != null) {
                                // Page responses are appended with addAdapterData using the flag
                                // false. The first page below instead attaches the adapter and
                                // replaces its data, after setting totalPages from the parser's
                                // counts.
                                adapter.addAdapterData(feedList, false);
                            }
                            break;
                        case 1:
                            //load first questions
                            evaluateTotalPages(parser.getPerPageRecords(), parser.getTotalRecords());
                            recyclerView.setAdapter(adapter);
                            adapter.setAdapterData(feedList);
                            break;
                    }
                }
            }
        });
    }
}
