/*
 * Shows one topic's question feed as a paged list under a parallax header, and keeps each row in
 * step with edits, deletes, follows, votes, answers and comments made elsewhere. Page requests go
 * through topicViewPresenter with response code 1. onResponse parses the reply with
 * TopicDataParser and hands it on the UI thread to updateList, which installs the adapter on page
 * zero, appends later pages and advances pageNo each time. Scrolling to the last row asks for the
 * next page, and loadMore blocks repeats until the reply or an error clears it. While resumed
 * under the name "All Questions", a local follow broadcast triggers a similar-topics request with
 * response code 3, whose result replaces the matching adapter row. Views are bound in
 * onViewCreated and the presenters and adapter are built in onActivityCreated, and the request and
 * callback paths rely on that order.
 */
package org.brinotra.mobile.views.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.JsonWriter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.TopicDataParser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.FollowHelper;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.QnAFeedBean;
import org.brinotra.mobile.models.QuestionBean;
import org.brinotra.mobile.models.RecommendedTopicBean;
import org.brinotra.mobile.presenters.QnADataViewPresenter;
import org.brinotra.mobile.presenters.QnAFeedPresenter;
import org.brinotra.mobile.presenters.impl.QnADataViewPresenterImpl;
import org.brinotra.mobile.presenters.impl.QnAFeedPresenterImpl;
import org.brinotra.mobile.qna.VoteContentHelper;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.TopicViewActivity;
import org.brinotra.mobile.views.adapter.QuestionFeedAdapter;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.SnackBarHandler;

public class TopicQAListFragment extends ParallaxRecyclerFragment implements
        QuestionFeedAdapter.TopicListener, ResponseListener, View.OnClickListener {

    private final String LOG_TAG = TopicQAListFragment.class.getSimpleName();
    /**
     * Root view kept from onCreateView so the snack bar handler and the lazily inflated error stub
     * can reach it later.
     */
    private View view;
    private LinearLayout linearLayout;
    private RelativeLayout errorLayout;
    private ProgressBar progressBar;
    private CustomProgressDialog progressDialog;
    private int topicId;
    private int mDomainValue;
    private TopicViewActivity activity;
    private int level;
    /**
     * Guards updateList(null) so an empty list triggers at most one refresh request until an error
     * or a retry click clears it.
     */
    private boolean isDataLoaded;

    /**
     * Zero-based index of the next page to request; it rises by one for each page updateList
     * applies, and zero selects first-page handling in updateList, onError and requestCall.
     */
    private int pageNo;
    /**
     * True while a next-page request started from scrolling is pending; cleared 100 ms after a
     * response or at once on error.
     */
    private boolean loadMore;

    private QuestionFeedAdapter feedAdapter;
    private int lastVisible;
    private TextView noRecord;
    private SnackBarHandler snackBarHandler;
    /**
     * Timestamp taken from the adapter after each page and sent with the next page request.
     */
    private long timeStamp;
    private AppDBAdapter dbAdapter;
    private QnAFeedPresenter mPresenter;

    /**
     * Recommended topics from the latest feed; their nids are sent so the similar-topics request
     * can take them into account.
     */
    private ArrayList<RecommendedTopicBean> topicList;
    private int totalRecords;
    private int totalPages;
    private QnADataViewPresenter topicViewPresenter;
    /**
     * Nid of the topic just followed, read from the broadcast and written as "id" in the
     * similar-topics JSON.
     */
    private int followedNid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle;
        if (getArguments() != null) {
            bundle = getArguments();
            // Any missing argument defaults to -1; with no arguments bundle at all the fields keep
            // their zero defaults.
            topicId = bundle.getInt("topic_nid", -1);
            mDomainValue = bundle.getInt("domain", -1);
            level = bundle.getInt("education_level", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the inflated root in the view field as well as returning it.
        return view = inflater.inflate(R.layout.fragment_topic_qalist, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.progressBar);
        noRecord = view.findViewById(R.id.txtNoData);
        linearLayout = view.findViewById(R.id.linearLayout);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs here rather than in onCreate because it needs the hosting activity and the
        // progress bar found in onViewCreated.
        initialize();
    }

    @Override
    protected void onRecyclerStateChanged(RecyclerView recyclerView, int newState) {
        // cover abstract method reference
    }

    @Override
    /**
     * Loads the next page once the last item becomes visible.
     * {@inheritDoc}
     */
    public void onScrolled(final RecyclerView mItemsView, int dx, int dy, int scrollPosition,
                              int lastVisiblePosition, int totalItemCount) {
        // -1 is skipped so lastVisible keeps the last real position.
        if (lastVisiblePosition != -1)
            lastVisible = lastVisiblePosition;

        // The last adapter row is on screen, e.g. position 19 of 20 items.
        if (lastVisiblePosition + 1 == totalItemCount) {
            // With totalPages 3 a request is allowed while pageNo is at most 3, since pageNo - 1
            // must stay below totalPages; loadMore stops a second request while one is pending.
            if (((pageNo - 1) < totalPages) && !loadMore) {
                if (activity != null) {
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        // The flag and spinner are set only when online; offline, requestCall
                        // still runs and shows its error instead.
                        loadMore = true;
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
                requestCall(false);
            }
        }
        super.onScrolled(mItemsView, dx, dy, scrollPosition, lastVisiblePosition,
                totalItemCount);
    }

    /**
     * Initialize the views.
     */
    private void initialize() {
        // The cast requires the host to be a TopicViewActivity; its scrollHeight, JSON builder and
        // toast methods are used throughout.
        activity = (TopicViewActivity) getActivity();
        topicList = new ArrayList<>();
        topicViewPresenter = new QnADataViewPresenterImpl(this);
        mPresenter = new QnAFeedPresenterImpl(this);
        progressBar.getIndeterminateDrawable()
                .setColorFilter(ContextCompat.getColor(activity,
                        R.color.color_red_3), PorterDuff.Mode.SRC_IN);
        snackBarHandler = new SnackBarHandler(activity, view);
        dbAdapter = AppDBAdapter.getInstance(activity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is created here but attached to the RecyclerView only when the first
        // non-empty page arrives in updateList.
        feedAdapter = new QuestionFeedAdapter(activity, 0, 0,
                "topic", "Topic Detail");
        feedAdapter.setTopicListener(this);
        feedAdapter.setActionListener(activity);
    }

    /**
     * Register receiver to receive action on topic follow.
     */
    private void registerTopicUpdateReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(FollowHelper.ACTION_UPDATE_RECOMMENDED_TOPIC);
        // Paired with unregisterTopicUpdateReceiver in onPause; both run only for the "All
        // Questions" instance.
        LocalBroadcastManager.getInstance(activity).registerReceiver(topicUpdateReceiver, filter);
    }

    /**
     * Remove receiver for topic follow action.
     */
    private void unregisterTopicUpdateReceiver() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(topicUpdateReceiver);
    }

    private BroadcastReceiver topicUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            evaluateHeightAfterLoading(true);
            // followedNid is stored before the request so getTopicUpdateJson writes it as the "id"
            // value.
            followedNid = intent.getIntExtra("nid", -1);
            makeTopicUpdateCall("similar_topics", intent.getIntExtra("position", -1));
        }
    };

    /**
     * Requests the updated similar topics.
     *
     * @param topicList type of the update
     */
    private void makeTopicUpdateCall(String topicList, int position) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            List<String> nIds = new ArrayList<>();
            // The parameter named topicList shadows the field, so the field is reached through
            // this.topicList.
            for (RecommendedTopicBean topicBean : this.topicList) {
                nIds.add(topicBean.getTopicNid());
            }
            // The current topic's own nid goes last, e.g. recommended nids "12" and "15" with
            // topicId 7 give "12,15,7".
            nIds.add(String.valueOf(topicId));
            Utils.printLog(LOG_TAG, "nIds: " + nIds);
            // Response code 3 routes the reply to the similar-topics branch of onResponse.
            mPresenter.getUpdatedTopic(getTopicUpdateJson(topicList, TextUtils.join(",", nIds)),
                    3);
        }
    }

    /**
     * Returns the json to fetch similar topic list.
     *
     * @param nId comma separated topic nids
     * @return json of topic
     */
    private String getTopicUpdateJson(String topicList, String nId) {
        String lLine;
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            // Produces an object of the form
            // {"id":followedNid,"type":...,"topics":"12,15,7","app_version":...,"os_version":"android"}.
            jsonWriter.name("id").value(followedNid);
            jsonWriter.name("type").value(topicList);
            jsonWriter.name("topics").value(nId);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
            lLine = stringWriter.toString();
            Utils.printLog(LOG_TAG, lLine);
        } catch (IOException e) {
            // On a write failure the caller receives null instead of JSON.
            lLine = null;
            e.printStackTrace();
        }
        return lLine;
    }

    @Override
    public LinearLayout getHeader() {
        return mRecyclerHeader;
    }

    /**
     * Used to update the list of elements.
     *
     * @param dataParser question actions
     */
    public void updateList(TopicDataParser dataParser) {
        if (dataParser != null) {
            ArrayList<QnAFeedBean> list = new ArrayList<>();
            if (dataParser.getFeedList() != null)
                list.addAll(dataParser.getFeedList());
            // Only the first page sets the totals and decides between the empty message and
            // attaching the adapter; later pages are appended.
            if (pageNo == 0) {
                totalPages = dataParser.getTotalPages();
                totalRecords = dataParser.getTotalRecords();
                // An empty first page shows the no-data text, with its parent pushed down by the
                // activity's scrollHeight so it sits below the header.
                if (list.size() <= 0) {
                    noRecord.setVisibility(View.VISIBLE);
                    RelativeLayout layout = (RelativeLayout) noRecord.getParent();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
                    params.setMargins(0, activity.scrollHeight, 0, 0);
                    layout.setLayoutParams(params);
                    layout.invalidate();
                } else {
                    noRecord.setVisibility(View.GONE);
                    // A type 4 entry is put at the top before the feed rows.
                    list.add(0, new QnAFeedBean(4));
                    // The recommended topics are read from the last entry of the parsed list, and
                    // the cast requires that list to be an ArrayList.
                    topicList = (ArrayList<RecommendedTopicBean>) list.get(list.size() - 1)
                            .getRecommendedTopicList();
                    mRecyclerView.setAdapter(feedAdapter);
                    feedAdapter.setAdapterData(list);
                }
            } else {
                feedAdapter.addAdapterData(list, false);
            }
            timeStamp = feedAdapter.getQuestionBeanTimeStamp(true);
            // Runs for empty and appended pages too, so each applied page moves the request index
            // on by one.
            pageNo++;
        } else {
            // A null parser comes from the retry button; it requests data only for the "Unanswered
            // Questions" list, and only while the adapter holds no rows and no such request is
            // marked as made.
            if (getName().equalsIgnoreCase("Unanswered Questions")) {
                if (feedAdapter != null) {
                    if ((feedAdapter.getAdapterList() == null
                            || feedAdapter.getAdapterList().size() == 0)
                            && !isDataLoaded) {
                        isDataLoaded = true;
                        requestCall(true);
                    }
                }
            }
        }
    }

    @Override
    public void startProgress() {
        // The dialog is created once, is not cancellable, and is reused for later calls.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(activity);
            progressDialog.setCancelable(false);
        }
        // Showing a dialog over a finishing activity is skipped.
        if (!activity.isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onResponse(final Reader response, int responseCode) {
        // Parsing runs on the calling thread; only the view changes are posted to the UI thread.
        if (responseCode == 1) {
            final TopicDataParser dataParser = new TopicDataParser(dbAdapter);
            dataParser.setScreenName("Topic Detail");
            final int status = dataParser.parseTopicView(response, activity, 1);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Utils.printLog(LOG_TAG, "Status = " + status);
                    // Only parse status 2 reveals the list, hides any error layout and applies the
                    // page; any other status changes no rows.
                    if (status != 0) {
                        if (status == 2) {
                            linearLayout.setVisibility(View.VISIBLE);
                            if (errorLayout != null) {
                                errorLayout.setVisibility(View.GONE);
                            }
                            updateList(dataParser);
                        }
                    }
                    // For every status, the header height is re-evaluated and loadMore cleared 100
                    // ms later, which lets scrolling request again.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            evaluateHeightAfterLoading(true);
                            loadMore = false;
                        }
                    }, 100);
                }
            });
        } else if (responseCode == 3) {
            final TopicDataParser dataParser = new TopicDataParser(dbAdapter);
            dataParser.setScreenName("Topic Detail");
            final int updatestatus = dataParser.parseUpdatedTopics(activity, response, true);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The updated recommendations replace the adapter row equal to the parsed
                    // bean, and topicList is refreshed so the next follow sends the new nids.
                    if (updatestatus == 5 &&
                            dataParser.getQnAFeedBean() != null) {
                        int index = feedAdapter.getAdapterList().indexOf(dataParser.getQnAFeedBean());
                        feedAdapter.setDataAtPosition(dataParser.getQnAFeedBean(), index);
                        topicList = (ArrayList<RecommendedTopicBean>) dataParser.getQnAFeedBean()
                                .getRecommendedTopicList();
                    }
                }
            });
        }
    }

    @Override
    public void stopProgress() {
        // Hiding is posted to the progress bar's message queue so it runs on the UI thread even
        // when called from elsewhere.
        progressBar.post(new Runnable() {
            @Override
            public void run() {
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e, Object... params) {
        // params[0] must be present and a String, since it is cast and passed on as part of the
        // error message.
        String message = Utils.onViewError(activity, e, "Topic Detail",
                (String) params[0]);
        // Both flags are reset so scrolling or a retry can request again.
        loadMore = false;
        isDataLoaded = false;
        // A failure before any page shows the full error screen; later failures only toast,
        // keeping the loaded rows.
        if (pageNo == 0) {
            showErrorLayout(message);
        } else {
            activity.setToastMethod(message);
        }
    }

    /**
     * Shows the screen error layout.
     *
     * @param message to be shown on screen
     */
    private void showErrorLayout(String message) {
        // The stub can be inflated only once, so the inflated layout and its retry listener are
        // kept and reused.
        if (errorLayout == null) {
            ViewStub stub = view.findViewById(R.id.stub_error);
            errorLayout = (RelativeLayout) stub.inflate();
            View btnRetry = errorLayout.findViewById(R.id.error_button);
            btnRetry.setOnClickListener(this);
        }

        Utils.printLog(LOG_TAG, "showing error layout");
        TextView textView = errorLayout.findViewById(R.id.error_msg);
        textView.setText(message);

        linearLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);

        isDataLoaded = false;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) errorLayout.getLayoutParams();
        // The error layout is pushed down by the activity's scrollHeight so it appears below the
        // header.
        params.setMargins(0, activity.scrollHeight, 0, 0);
        errorLayout.setLayoutParams(params);
        errorLayout.invalidate();
    }

    @Override
    public void onPause() {
        // Hides the spinner and dismisses the dialog so neither stays up while paused.
        stopProgress();
        super.onPause();
        if (getName().equalsIgnoreCase("All Questions")) {
            unregisterTopicUpdateReceiver();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getName().equalsIgnoreCase("All Questions")) {
            registerTopicUpdateReceiver();
        }
        // The dialog comes back on resume while the page presenter still reports being subscribed.
        if (topicViewPresenter != null && !topicViewPresenter.isUnSubscribe()) {
            startProgress();
        }
    }

    /**
     * Method to request answer comments of a question.
     *
     * @param flag data refresh option
     */
    private void requestCall(boolean flag) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // The request JSON is built by the activity from the topic, next page index, last
            // timestamp and this list's name.
            String json = activity.getJsonString(topicId, pageNo, timeStamp, getName());
            Utils.printLog(LOG_TAG, "jsonString - " + json);
            if (errorLayout != null) {
                errorLayout.setVisibility(View.GONE);
            }
            // Response code 1 routes the reply to the page branch of onResponse; flag is passed
            // through as the refresh option.
            topicViewPresenter.getAnswerComments(json, flag, 1);
        } else {
            Utils.printLog(LOG_TAG, " requesting call page nno=" + pageNo);
            // Offline on the first page shows the error screen; on later pages only a toast.
            if (pageNo == 0) {
                showErrorLayout(getString(R.string.generalError1));
            } else {
                activity.setToastMethod(activity.getResources().getString(R.string.generalError1));
            }
        }
    }

    /**
     * Invoked after successful edit of question.
     *
     * @param bean data of edited question
     */
    public void onEdit(QuestionBean bean) {
        if (feedAdapter != null) {
            // Each callback below finds its row with indexOf on a type 1 probe bean holding only
            // the question nid; -1 leaves the list unchanged.
            QnAFeedBean feedBean = new QnAFeedBean(1);
            QuestionBean questionBean = new QuestionBean();
            questionBean.setqNid(bean.getqNid());
            feedBean.setQuestionFeedBean(questionBean);
            int index = feedAdapter.getAdapterList().indexOf(feedBean);
            if (index >= 0) {
                feedBean = feedAdapter.getAdapterList().get(index);
                if (bean != null && bean.getqNid() >= 0) {
                    // Status 0 updates the stored row; otherwise the edited question replaces the
                    // stored one and the list is redrawn.
                    if (bean.getQuest_status() == 0) {
                        feedAdapter.updateAdapterForData(feedBean);
                    } else {
                        feedAdapter.getAdapterList().get(index).setQuestionFeedBean(bean);
                        feedAdapter.notifyDataSetChanged();
                    }
                    Utils.printLog(LOG_TAG, " status active while updating question");
                    // In both cases the adapter is then updated again with a fresh bean wrapping
                    // the edited question.
                    feedBean = new QnAFeedBean(1);
                    feedBean.setQuestionFeedBean(bean);
                    feedAdapter.updateAdapterForData(feedBean);
                }
            }
        }
    }

    /**
     * Invoked after question delete.
     *
     * @param params delete response data
     */
    public void onDelete(Bundle params) {
        // status must be non-null because it is compared with equalsIgnoreCase below.
        String status = params.getString("status");
        int nid = params.getInt("nid");
        int questStatus = params.getInt("question_status");
        if (feedAdapter != null) {
            QnAFeedBean feedBean = new QnAFeedBean(1);
            QuestionBean bean = new QuestionBean();
            bean.setqNid(nid);
            feedBean.setQuestionFeedBean(bean);
            int index = feedAdapter.getAdapterList().indexOf(feedBean);
            if (index >= 0) {
                feedBean = feedAdapter.getAdapterList().get(index);
                // On "failed", question status 0 marks the row as status 0 and updates it;
                // otherwise the "Unanswered Questions" list updates the row and other lists
                // re-fetch the question when online.
                if (status.equalsIgnoreCase("failed")) {
                    if (questStatus == 0) {
                        Utils.printLog(LOG_TAG, " remove question as quest is unpublished " + nid);
                        feedBean.getQuestionFeedBean().setQuest_status(0);
                        feedAdapter.updateAdapterForData(feedBean);
                    } else {
                        //update question as fetch answer
                        Utils.printLog(LOG_TAG, " update question to get updated answer " + nid);
                        if (getName().equalsIgnoreCase("Unanswered Questions")) {
                            feedAdapter.updateAdapterForData(feedBean);
                        } else {
                            if (NetworkUtils.isNetworkAvailable(activity)) {
                                activity.getUpdatedQuestion(nid);
                            }
                        }
                    }
                } else if (status.equalsIgnoreCase("saved")) {
                    feedBean.getQuestionFeedBean().setQuest_status(0);
                    feedAdapter.updateAdapterForData(feedBean);
                }
            }
        }
    }

    /**
     * Called on response of question follow.
     *
     * @param nid    question nid
     * @param status follow status
     * @param questionStatus updated status
     */
    public void onFollow(int nid, int status, int questionStatus) {
        if (feedAdapter != null) {
            QnAFeedBean feedBean = new QnAFeedBean(1);
            QuestionBean bean = new QuestionBean();
            bean.setqNid(nid);
            feedBean.setQuestionFeedBean(bean);
            int index = feedAdapter.getAdapterList().indexOf(feedBean);
            if (index >= 0) {
                feedBean = feedAdapter.getAdapterList().get(index);
                // Both values are stored first; status 0 goes through updateAdapterForData,
                // otherwise only that row is redrawn.
                feedBean.getQuestionFeedBean().setQuest_status(questionStatus);
                feedBean.getQuestionFeedBean().setIsFollowed(status);
                if (questionStatus == 0) {
                    feedAdapter.updateAdapterForData(feedBean);
                } else {
                    feedAdapter.notifyChildItem(index, feedBean);
                }
            }
        }
    }

    /**
     * Invoked on response of answer vote success.
     *
     * @param getName vote response status
     * @param bean    vote value
     */
    public void onVoteResponseSuccess(String getName, VoteContentHelper.VoteBean bean) {
        // The first parameter carries the response status despite its name; only "success" copies
        // vote counts and the user's vote.
        if (feedAdapter != null) {
            QnAFeedBean feedBean = new QnAFeedBean(1);
            QuestionBean questionBean = new QuestionBean();
            questionBean.setqNid(bean.getQuestionId());
            feedBean.setQuestionFeedBean(questionBean);
            int index = feedAdapter.getAdapterList().indexOf(feedBean);
            if (index >= 0) {
                feedBean = feedAdapter.getAdapterList().get(index);
                feedBean.getQuestionFeedBean().setQuest_status(bean.getQuestionStatus());
                feedBean.getQuestionFeedBean().getAnswerBean().setStatus(bean.getAnswerStatus());
                // The voting flag and statuses are set for every outcome, before the success
                // check.
                feedBean.getQuestionFeedBean().getAnswerBean().setVoting(false);
                if (getName.equalsIgnoreCase("success")) {
                    feedBean.getQuestionFeedBean().getAnswerBean().setUpVote(bean.getUpVote());
                    feedBean.getQuestionFeedBean().getAnswerBean().setDownVote(bean.getDownVote());
                    feedBean.getQuestionFeedBean().getAnswerBean().setUserVote(bean.getVote());
                    feedAdapter.notifyChildItem(index, feedBean);
                } else {
                    // On a non-success reply, question status 0 updates the row through the
                    // adapter, answer status 0 redraws it, and otherwise nothing is redrawn.
                    if (bean.getQuestionStatus() == 0) {
                        feedAdapter.updateAdapterForData(feedBean);
                    } else {
                        if (bean.getAnswerStatus() == 0) {
                            feedAdapter.notifyChildItem(index, feedBean);
                        }
                    }
                }
            }
        }
    }

    /**
     * Invoke on answer vote failure.
     *
     * @param responseCode  response code
     * @param questionNid   question id
     * @param commentNid    answer id
     */
    public void onVoteFail(int responseCode, int questionNid, String commentNid) {
        if (feedAdapter != null) {
            // Unlike the other lookups, this probe uses the no-argument constructor.
            QnAFeedBean feedBean = new QnAFeedBean();
            QuestionBean questionBean = new QuestionBean();
            questionBean.setqNid(questionNid);
            feedBean.setQuestionFeedBean(questionBean);
            int index = feedAdapter.getAdapterList().indexOf(feedBean);
            if (index != -1) {
                // Only the in-progress voting flag is cleared, when the question has an answer;
                // the row is not redrawn here.
                if (feedAdapter.getAdapterList().get(index).getQuestionFeedBean().getAnswerBean() != null) {
                    feedAdapter.getAdapterList().get(index).getQuestionFeedBean().getAnswerBean().setVoting(false);
                }
            }
        }
    }

    /**
     * Invoked on answer response.
     *
     * @param questionNid question nid
     * @param status      answer status
     * @param questStatus question status
     */
    public void onAnswerResponse(int questionNid, String status, int questStatus) {
        if (feedAdapter != null) {
            QnAFeedBean feedBean = new QnAFeedBean(1);
            QuestionBean questionBean = new QuestionBean();
            questionBean.setqNid(questionNid);
            feedBean.setQuestionFeedBean(questionBean);
            int index = feedAdapter.getAdapterList().indexOf(feedBean);
            if (index >= 0) {
                feedBean = feedAdapter.getAdapterList().get(index);
                // The new question status is always stored, but only status 0 makes the adapter
                // update the row.
                feedBean.getQuestionFeedBean().setQuest_status(questStatus);
                if (questStatus == 0) {
                    //update whole question
                    feedAdapter.updateAdapterForData(feedBean);
                }
            }
        }
    }

    /**
     * Invoked on comment response.
     *
     * @param questionNid   question nid
     * @param questStatus   question status
     * @param answerStatus  answer status
     * @param commentStatus comment status
     */
    public void onCommentResponse(int questionNid, int questStatus, int answerStatus, int commentStatus) {
        if (feedAdapter != null) {
            QnAFeedBean feedBean = new QnAFeedBean(1);
            QuestionBean questionBean = new QuestionBean();
            questionBean.setqNid(questionNid);
            feedBean.setQuestionFeedBean(questionBean);
            int index = feedAdapter.getAdapterList().indexOf(feedBean);
            if (index >= 0) {
                feedBean = feedAdapter.getAdapterList().get(index);
                feedBean.getQuestionFeedBean().setQuest_status(questStatus);
                // The answer bean must be present, as its status is set without a null check.
                feedBean.getQuestionFeedBean().getAnswerBean().setStatus(answerStatus);
                if (questStatus == 0) {
                    //update whole question
                    feedAdapter.updateAdapterForData(feedBean);
                } else {
                    // With the question still active, status 0 for the answer redraws the whole
                    // list; other answer statuses redraw nothing.
                    if (answerStatus == 0) {
                        feedAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.error_button) {
            errorLayout.setVisibility(View.GONE);
            // Clearing isDataLoaded lets updateList(null) send a new request; as traced there, it
            // does so only for the "Unanswered Questions" list with an empty adapter.
            isDataLoaded = false;
            updateList(null);
        }
    }
}
