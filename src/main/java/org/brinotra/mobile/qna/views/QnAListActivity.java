/*
 * Screen that shows one paged Q&A list in a RecyclerView. onCreate reads the entity or state from
 * the Intent and asks for page 0 through QuestionPresenter with RC_LIST. onResponse appends each
 * parsed page and advances pageNo, and onScrolled asks for the next page when the last row shows.
 * loadMore blocks overlapping requests, and isLastPage stops paging after any failed parse. Item
 * actions from the adapter store the question in mSelectedQuestion before opening another screen.
 * That lets onActivityResult and onDelete update the same row. Following a topic goes through the
 * same presenter with RC_FOLLOW.
 */
package org.brinotra.mobile.qna.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.RecyclerViewScrollListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.qna.QnAWidgetItemListener;
import org.brinotra.mobile.qna.model.AnswerBean;
import org.brinotra.mobile.qna.model.QnA;
import org.brinotra.mobile.qna.model.QnATopic;
import org.brinotra.mobile.qna.model.Question;
import org.brinotra.mobile.qna.parser.QnaListDataParser;
import org.brinotra.mobile.qna.presenter.QuestionPresenter;
import org.brinotra.mobile.qna.presenter.impl.QuestionPresenterImpl;
import org.brinotra.mobile.qna.views.adapter.QnAListAdapter;
import org.brinotra.mobile.qna.views.bottomsheet.BottomSheetListener;
import org.brinotra.mobile.qna.views.bottomsheet.QnADeleteQuestBottomSheet;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.HomeActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * QnA list of an entity (a topic keyword or an exam) or of a state of the user's questions
 * ("all_question", "asked_question", "answer_later", "answer_given"). With neither an entity nor a
 * state the whole feed ("all_question") is shown. Pages are requested one after another until one
 * comes back empty.
 */
public class QnAListActivity extends BaseActivity implements ResponseListener, QnAWidgetItemListener,
        BottomSheetListener, RecyclerViewScrollListener.OnScrollChangeListener, View.OnClickListener {
    private static final String ENTITY = "key.entity";
    private static final String ENTITYID = "key.entityid";
    private static final String STATE = "key.state";
    /**
     * Request ids handed to the presenter; onResponse uses them to pick the parser and the branch.
     */
    private static final int RC_LIST = 1, RC_FOLLOW = 2;
    /**
     * Activity request codes; onActivityResult acts only on these two, while the edit and request
     * screens are opened with 1004 and 1009.
     */
    private static final int RC_ANSWER = 1002, RC_REPORT = 1008;

    private QuestionPresenter mPresenter;
    private QnAListAdapter mAdapter;
    private ProgressBar mProgressBar;
    private View mErrorLayout, mEmptyLayout;
    private String entity, state;
    private int entityId, mDomainValue, mLevelValue;
    /**
     * loadMore is true while a page request is in flight. isLastPage is set once a page fails to
     * parse with status 5, and no later page is then requested by scrolling.
     */
    private boolean isPush, loadMore, isLastPage;
    /**
     * pageNo is both the next page to request and the count of pages loaded, so 0 means nothing
     * has loaded yet. questionCount counts only Question items among the loaded rows.
     */
    private int pageNo, questionCount;
    /**
     * Kept from the latest click so results that come back later apply to the same question; a
     * newer click replaces it.
     */
    private Question mSelectedQuestion;
    private QnATopic mSelectedTopic;

    public static void start(BaseActivity activity, String entity, int entityId, boolean isPush) {
        // Opens an entity list with no state.
        start(activity, entity, null, entityId, isPush);
    }

    public static void start(BaseActivity activity, String entity, String state, int entityId, boolean isPush) {
        Intent intent = new Intent(activity, QnAListActivity.class);
        intent.putExtra(ENTITY, entity);
        intent.putExtra(STATE, state);
        intent.putExtra(ENTITYID, entityId);
        intent.putExtra("is_push", isPush);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qna_list);
        Intent intent = getIntent();
        entity = intent.getStringExtra(ENTITY);
        state = intent.getStringExtra(STATE);
        // A list opened with neither an entity nor a state falls back to the whole feed.
        if (entity == null && state == null) {
            state = "all_question";
        }
        entityId = intent.getIntExtra(ENTITYID, 0);
        isPush = intent.getBooleanExtra("is_push", false);
        // Read once here and reused for every page request and for the question detail screen; -1
        // when no value is stored.
        mDomainValue = PreferenceUtils.getInstance(this).getInt("domain", -1);
        mLevelValue = PreferenceUtils.getInstance(this).getInt("education_level", -1);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getScreenTitle());
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        toolbar.setNavigationOnClickListener(this);
        findViewById(R.id.spinner).setVisibility(View.GONE);

        mProgressBar = findViewById(R.id.progress_bar);
        mProgressBar.setVisibility(View.GONE);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnScrollListener(new RecyclerViewScrollListener(this));
        mAdapter = new QnAListAdapter(this);
        recyclerView.setAdapter(mAdapter);

        mPresenter = new QuestionPresenterImpl(this, new TokenService(PreferenceUtils.getInstance(this).getTokens()));
        requestPage();
    }

    private String getScreenTitle() {
        if ("asked_question".equals(state)) return "My Questions";
        if ("answer_later".equals(state)) return "Answer Later";
        if ("answer_given".equals(state)) return "My Answers";
        // Entity lists and the "all_question" state share this default title.
        return "QnA";
    }

    private void requestPage() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            // Before the first page there is nothing on screen, so the full error view is used;
            // once pages exist a toast is enough.
            if (pageNo == 0) {
                showError(getString(R.string.generalError1));
            } else {
                setToastMethod(getString(R.string.generalError1));
            }
            return;
        }
        // QueryMap takes no null values, so only the parts this list was opened with are sent.
        Map<String, Object> params = new HashMap<>();
        if (entity != null) {
            params.put("entity_type", entity);
            // Entity type and id are sent together and only for entity lists, so the id default 0
            // is never sent alone.
            params.put("entity_id", entityId);
        }
        if (state != null) {
            params.put("state", state);
        }
        // pageNo only increases after a page parses with status 5, so a retry after an error asks
        // for the same page again.
        params.put("page", pageNo);
        params.put("domain", mDomainValue);
        params.put("education_level", mLevelValue);
        params.put("app_version", GTMUtils.getVersionName(this));
        // Set before the request so onScrolled cannot start a second request while this one is
        // running.
        loadMore = true;
        mPresenter.getQnAList(params, RC_LIST);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy, int firstVisibleItem, int lastVisibleItem, int totalCount) {
        // Fires when the last row is visible. For example, with 10 rows lastVisibleItem 9 gives 9
        // + 1 == 10. An empty list (totalCount 0) never triggers it.
        if (lastVisibleItem + 1 == totalCount && totalCount != 0 && !loadMore && !isLastPage) {
            mProgressBar.setVisibility(View.VISIBLE);
            requestPage();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void startProgress() {
        // Later pages show the small bottom progress bar instead of the blocking dialog, so this
        // returns early once a page has loaded.
        if (pageNo > 0) return;
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        if (progressDialog.getWindow() != null && !isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResponse(Reader json, final int requestCode) {
        final QnaListDataParser parser = new QnaListDataParser();
        // The request code picks the parser; anything other than RC_LIST is parsed as a follow
        // response.
        final int status = requestCode == RC_LIST ? parser.parseQnaList(this, json) : parser.parseFollowTopic(this, json);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (requestCode == RC_FOLLOW) {
                    if (status == 5 && mSelectedTopic != null) {
                        mAdapter.updateFollowStatus(mSelectedTopic, parser.getFollow());
                    }
                    // Returns before touching the paging state, so a follow reply never changes
                    // loadMore or the bottom progress bar.
                    return;
                }
                mProgressBar.setVisibility(View.GONE);
                loadMore = false;
                if (status == 5) {
                    List<QnA> list = parser.getListOfQnaData();
                    for (QnA qnA : list) {
                        // Counts questions only, so contributors and other row types are not
                        // included in getQuestionCount.
                        if (qnA instanceof Question) questionCount++;
                    }
                    mAdapter.addDataSet(list);
                    pageNo++;
                } else {
                    // Any status other than 5 ends paging; if it comes for page 0 the empty view
                    // is shown instead of a blank list.
                    isLastPage = true;
                    if (pageNo == 0) showEmpty();
                }
            }
        });
    }

    @Override
    public void onError(Throwable e, Object... args) {
        // args[0].toString() is used here, where AnswerEditorActivity uses String.valueOf.
        final String message = Utils.onViewError(this, e, "", args[0].toString());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgressBar.setVisibility(View.GONE);
                // Clearing loadMore lets a later scroll or the retry button ask again. This path
                // runs for every failed request and does not check which one failed.
                loadMore = false;
                // Only a list with no rows at all gets the full error view; otherwise a toast
                // keeps the loaded rows visible.
                if (mAdapter.getItemCount() == 0) {
                    showError(message);
                } else {
                    setToastMethod(message);
                }
            }
        });
    }

    private void showError(String message) {
        if (mErrorLayout == null) {
            ViewStub stub = findViewById(R.id.stub_error_layout);
            // The error view is inflated from its stub once, with this activity as the click
            // listener, so its R.id.error_button reaches onClick.
            mErrorLayout = UIHelper.getErrorView(this, stub, this);
        }
        UIHelper.setError(mErrorLayout, message);
    }

    private void showEmpty() {
        if (mEmptyLayout == null) {
            // A ViewStub can be inflated only once, so the inflated view is kept and just shown
            // again on later calls.
            mEmptyLayout = ((ViewStub) findViewById(R.id.stub_empty_layout)).inflate();
        }
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.error_button) {
            mErrorLayout.setVisibility(View.GONE);
            // Retries the same pageNo that failed, because pageNo only rises after a page loads.
            requestPage();
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onClickedQuestionCard(Question question) {
        QuesDetailActivity.launchScreen(this, mDomainValue, mLevelValue, (int) question.getQuestionId());
    }

    @Override
    public void onClickedAnswerButton(Question question) {
        mSelectedQuestion = question;
        // An answer id of -1 and null text open the editor as a new answer. The question is stored
        // so the returned answer is attached to it.
        AnswerEditorActivity.startActivityForResult(this, (int) question.getQuestionId(), -1L, null, RC_ANSWER);
    }

    @Override
    public void onClickedDeleteButton(Question question) {
        mSelectedQuestion = question;
        QnADeleteQuestBottomSheet sheet = QnADeleteQuestBottomSheet.newInstance("Delete this question?",
                "Are you sure you want to delete your question?", (int) question.getQuestionId(), "question");
        sheet.setListener(this);
        sheet.show(getSupportFragmentManager(), "delete_question");
    }

    @Override
    public void onClickedEditButton(Question question) {
        AskQuestionActivity.start(this, (int) question.getQuestionId(), question.getTitle(), "qna_list", 1004);
    }

    @Override
    public void onClickedReportButton(Question question) {
        mSelectedQuestion = question;
        // The stored question gets the reported flag once the report screen returns RESULT_OK
        // under RC_REPORT.
        ReportQuestionAnswerActivity.start(this, "question", (int) question.getQuestionId(), RC_REPORT);
    }

    @Override
    public int getQuestionCount() {
        return questionCount;
    }

    @Override
    public void onClickedRequestButton(Question question) {
        AnswerRequesteeActivity.startActivityForResult(this, (int) question.getQuestionId(), 1009);
    }

    @Override
    public void onClickedFollowTopicButton(QnATopic selectedTopic) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            setToastMethod(getString(R.string.generalError1));
            return;
        }
        mSelectedTopic = selectedTopic;
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("entity_type").value(selectedTopic.getEntityEtype());
            jsonWriter.name("entity_id").value(selectedTopic.getId());
            // Toggles the follow state: a topic whose follow value is 1 is sent "unfollow", and
            // any other value is sent "follow".
            jsonWriter.name("action").value(selectedTopic.getFollow() == 1 ? "unfollow" : "follow");
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(this));
            jsonWriter.name("device_type").value("App");
            jsonWriter.endObject();
            jsonWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The chosen topic is saved above so the RC_FOLLOW response can update its row in the
        // adapter.
        mPresenter.followTopic(stringWriter.toString(), RC_FOLLOW);
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onDelete(boolean isSuccess, String entityType, Bundle params) {
        // The row is removed and questionCount reduced only on success and when a question was
        // stored by onClickedDeleteButton.
        if (isSuccess && mSelectedQuestion != null) {
            mAdapter.removeItem(mSelectedQuestion);
            questionCount--;
        }
        // The message from the delete sheet is shown whether the delete worked or not.
        if (params.getString("message") != null) {
            setToastMethod(params.getString("message"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stops unless the result is OK, carries data and a question was stored by an earlier
        // click.
        if (resultCode != Activity.RESULT_OK || data == null || mSelectedQuestion == null) return;
        if (requestCode == RC_ANSWER) {
            AnswerBean answerBean = data.getParcelableExtra(AnswerEditorActivity.ANSWER);
            // The returned AnswerBean is attached to the stored question, which also moves its row
            // from view type 3 to 4.
            if (answerBean != null) mAdapter.attachAnswer(mSelectedQuestion, answerBean);
        } else if (requestCode == RC_REPORT) {
            // The reported flag defaults to false when the result does not include it.
            mAdapter.reportQuestion(mSelectedQuestion, data.getBooleanExtra("is_reported", false));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the latest request so its callbacks cannot reach this destroyed screen.
        if (mPresenter != null) mPresenter.unSubscribe();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Opened from a push or with a pending home refresh, back starts HomeActivity as a fresh
        // task. NEW_TASK together with CLEAR_TASK removes the old back stack.
        if (Utils.SHOULD_REFRESH_HOME || isPush) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("key.is_first_launch", false);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }
}
