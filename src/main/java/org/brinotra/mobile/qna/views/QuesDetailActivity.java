/*
 * Runs the screen for a single question. onCreate reads the domain, level and question id from the
 * intent, builds the list adapter and the presenter, then asks for the question. Every request
 * goes out through the presenter under a numeric id. onResponse parses the reply by that id and
 * hands the result to the UI thread, which applies it only when the parser returns status 2. The
 * answer page counter and the answer whose comments were last requested live in fields between a
 * request and its reply. Errors, deletions, the comment sheet and child screens come back through
 * listener callbacks that either patch one answer card or reload the whole question.
 */
package org.brinotra.mobile.qna.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.qna.model.AnswerBean;
import org.brinotra.mobile.qna.model.CommentBean;
import org.brinotra.mobile.qna.model.QuestionDetailBean;
import org.brinotra.mobile.qna.parser.QuestionDetailParser;
import org.brinotra.mobile.qna.presenter.QuestDetailPresenter;
import org.brinotra.mobile.qna.presenter.impl.QuestDetailPresenterImpl;
import org.brinotra.mobile.qna.views.adapter.QuestionDetailAdapter;
import org.brinotra.mobile.qna.views.bottomsheet.BottomSheetListener;
import org.brinotra.mobile.qna.views.bottomsheet.CommentEditorBottomSheet;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * A question with its answers and their comments. The adapter asks for more answers (2), a like
 * (3), a page of comments (4) and "answer later" (5); these codes are also the request ids, and 1
 * loads the question itself. Any change made on a screen started from here reloads the question.
 */
public class QuesDetailActivity extends BaseActivity implements ResponseListener, QuestionDetailAdapter.OnRequestApi,
        BottomSheetListener, CommentEditorBottomSheet.CommentListner, View.OnClickListener {
    /**
     * Screen name passed to the adapter, the parser and Utils.onViewError.
     */
    private static final String SCREEN_ID = "QuesDetailActivity";
    /**
     * Intent extra key for the question id; the domain and level use the literal keys "domain" and
     * "education_level".
     */
    private static final String QUESTIONID = "key.questionid";

    private QuestDetailPresenter mPresenter;
    private QuestionDetailAdapter mAdapter;
    private View mErrorLayout;
    /**
     * Without extras the domain and level are -1 and the question id is 0, and these values are
     * still sent with every request.
     */
    private int mDomainValue, mLevelValue, questionId;
    /**
     * answerPage is the next answer page to ask for; commentAnswerId is the answer of the last
     * comment-page request, which case 4 of onResponse uses to find its card instead of reading
     * anything from the reply.
     */
    private int answerPage, commentAnswerId;

    /**
     * The only place that sets the three extras onCreate reads.
     */
    public static void launchScreen(BaseActivity activity, int domain, int level, int questionId) {
        Intent intent = new Intent(activity, QuesDetailActivity.class);
        intent.putExtra("domain", domain);
        intent.putExtra("education_level", level);
        intent.putExtra(QUESTIONID, questionId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_question_detail);
        mDomainValue = getIntent().getIntExtra("domain", -1);
        mLevelValue = getIntent().getIntExtra("education_level", -1);
        questionId = getIntent().getIntExtra(QUESTIONID, 0);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        // Navigation clicks reach onClick, which treats any view other than the error button as
        // back.
        toolbar.setNavigationOnClickListener(this);
        ((TextView) findViewById(R.id.toolbar_title)).setText("Question");

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QuestionDetailAdapter(this, this, mDomainValue, mLevelValue, SCREEN_ID);
        recyclerView.setAdapter(mAdapter);

        // The presenter reports to this activity's onResponse, onError and progress methods;
        // tokens are read from preferences once here.
        mPresenter = new QuestDetailPresenterImpl(this, new TokenService(PreferenceUtils.getInstance(this).getTokens()));
        loadQuestion();
    }

    private void loadQuestion() {
        // Paging restarts at 0 on every full load: at start, on retry, after a delete and after a
        // child screen returns RESULT_OK.
        answerPage = 0;
        mPresenter.getQuestionDetail(1, mDomainValue, mLevelValue, questionId, GTMUtils.getVersionName(this), "android");
    }

    @Override
    public void onRequestapi(int question_mode, Object... objects) {
        String version = GTMUtils.getVersionName(this);
        switch (question_mode) {
            case 2:
                // answerPage is advanced only when a reply is applied, so a second tap before the
                // reply asks for the same page again.
                mPresenter.getAnswerList(2, (int) objects[0], answerPage, mDomainValue, mLevelValue, version, "android");
                break;
            case 3:
                // For answer 7 and like true the body is
                // {"answer_id":7,"like":true,"app_version":...,"os_version":"android"}.
                mPresenter.postLikeAnswer(getJson("answer_id", (int) objects[0], "like", (boolean) objects[1]), 3, false);
                break;
            case 4:
                commentAnswerId = (int) objects[0];
                mPresenter.getCommentList(4, commentAnswerId, (int) objects[1], mDomainValue, mLevelValue, version, "android");
                break;
            case 5:
                // With flagName null, the body holds only question_id and the two version fields.
                mPresenter.postAnswerLater(getJson("question_id", (int) objects[0], null, false), 5, true);
                break;
        }
    }

    /**
     * Builds the flat JSON body for the like and answer-later posts; the boolean field is written
     * only when flagName is non-null.
     */
    private String getJson(String idName, int id, String flagName, boolean flag) {
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            jsonWriter.name(idName).value(id);
            if (flagName != null) {
                jsonWriter.name(flagName).value(flag);
            }
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(this));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringWriter.toString();
    }

    /**
     * The answer card in the list with the given answer id, or null.
     */
    private QuestionDetailBean getAnswerCard(int answerId) {
        // Only the view type and the answer id are set, because lookup by answer id needs nothing
        // else.
        QuestionDetailBean probe = new QuestionDetailBean(QuestionDetailAdapter.VIEW_TYPE_ANSWER_CARD);
        AnswerBean answerBean = new AnswerBean();
        answerBean.setId(answerId);
        probe.setAnswers_bean(answerBean);
        return mAdapter.getBeanForAnsId(probe);
    }

    @Override
    public void onResponse(Reader reader, final int requestCode) {
        final QuestionDetailParser parser = new QuestionDetailParser();
        parser.setScreenName(SCREEN_ID);
        final int status;
        switch (requestCode) {
            case 1:
                status = parser.parseQuestionResponse(this, reader);
                break;
            case 2:
                status = parser.parseAnsListResponse(this, reader);
                break;
            case 3:
                status = parser.parseLikeAnswerResponse(this, reader);
                break;
            case 4:
                status = parser.parseCommentListResponse(this, reader);
                break;
            default:
                status = parser.parseAnswerLaterResponse(this, reader);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Tags become clickable again after every reply, including ones that are then
                // dropped.
                mAdapter.setTagClickable(true);
                // Only status 2 goes on to change the list.
                if (status != 2) return;
                switch (requestCode) {
                    case 1:
                        List<QuestionDetailBean> list = parser.getList();
                        if (list != null) {
                            // Clears an error view left by an earlier failed load.
                            if (mErrorLayout != null) mErrorLayout.setVisibility(View.GONE);
                            mAdapter.setAdapterData(list);
                        }
                        break;
                    case 2:
                        List<QuestionDetailBean> answers = parser.getAnswerList();
                        if (answers == null) return;
                        // A page may repeat answers already shown, such as the one that came with
                        // the question.
                        answers.removeAll(mAdapter.getAdapterList());
                        // Equal beans were removed first, so an answer already on screen is not
                        // added twice.
                        mAdapter.addAnswerList(answers);
                        // Advanced after a page is added; a null list returns above, so the same
                        // page is asked for next time.
                        answerPage++;
                        break;
                    case 3:
                        AnswerBean liked = parser.getAnswerBlockBean().getAnswers_bean();
                        QuestionDetailBean card = getAnswerCard(liked.getId());
                        if (card != null) {
                            // The new count and like state are copied onto the card already in the
                            // list, so comments loaded on it are kept; if the card is gone, for
                            // example after a reload, the reply is dropped.
                            card.getAnswers_bean().setTotal_upvote(liked.getTotal_upvote());
                            card.getAnswers_bean().setLiked(liked.isLiked());
                            mAdapter.updateAdapterForData(card);
                        }
                        break;
                    case 4:
                        QuestionDetailBean answerCard = getAnswerCard(commentAnswerId);
                        if (answerCard == null || parser.getCommentList() == null) return;
                        List<CommentBean> comments = answerCard.getAnswers_bean().getComment_list();
                        if (comments == null) {
                            comments = new ArrayList<>();
                            answerCard.getAnswers_bean().setComment_list(comments);
                        }
                        for (CommentBean comment : parser.getCommentList()) {
                            // Relies on CommentBean equality; comments already loaded are skipped
                            // and new ones are appended at the end.
                            if (!comments.contains(comment)) comments.add(comment);
                        }
                        mAdapter.setComment_per_page_record(parser.getPerPageRecord());
                        mAdapter.updateAdapterForData(answerCard);
                        break;
                    case 5:
                        List<QuestionDetailBean> adapterList = mAdapter.getAdapterList();
                        if (adapterList != null && parser.getAnswerLaterBean() != null) {
                            // Needs a non-empty list with the question card at position 0, the
                            // only item changed.
                            adapterList.get(0).getQuest_bean().setAnswer_later(parser.getAnswerLaterBean().getStatus());
                            mAdapter.notifyItemChanged(0);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void startProgress() {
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
    public void onError(Throwable e, Object... args) {
        // args needs at least one element; the first one is turned into text for the error report.
        final String message = Utils.onViewError(this, e, SCREEN_ID, String.valueOf(args[0]));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setTagClickable(true);
                // With nothing loaded yet, a full-screen error view is inflated once from its
                // ViewStub, and its button leads to onClick for a retry; otherwise a toast is
                // shown.
                if (mAdapter.getAdapterList() == null) {
                    if (mErrorLayout == null) {
                        mErrorLayout = UIHelper.getErrorView(QuesDetailActivity.this,
                                (ViewStub) findViewById(R.id.stub_error_layout), QuesDetailActivity.this);
                    }
                    UIHelper.setError(mErrorLayout, message);
                } else {
                    setToastMethod(message);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The error view's button retries the full load.
        if (v.getId() == R.id.error_button) {
            loadQuestion();
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onStateChanged(int state) {
    }

    /**
     * A deleted question closes the screen; a deleted answer or comment reloads the question.
     */
    @Override
    public void onDelete(boolean isSuccess, String entityType, Bundle params) {
        // The message is shown even when the delete failed.
        if (params.getString("message") != null) {
            setToastMethod(params.getString("message"));
        }
        if (!isSuccess) return;
        if ("question".equals(entityType)) {
            finish();
        } else {
            loadQuestion();
        }
    }

    /**
     * The comment sheet reports from the thread its response arrived on, so the list is changed on
     * the UI thread.
     */
    @Override
    public void onCommentPost(final int status, int responseCode, final int answerId, final CommentBean commentBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                QuestionDetailBean answerCard = getAnswerCard(answerId);
                // Status 5 is the only one applied; the new comment goes to the top of the card's
                // list and the total goes up by one.
                if (status != 5 || answerCard == null) return;
                AnswerBean answerBean = answerCard.getAnswers_bean();
                if (answerBean.getComment_list() == null) {
                    answerBean.setComment_list(new ArrayList<CommentBean>());
                }
                answerBean.getComment_list().add(0, commentBean);
                answerBean.setTotal_comments(answerBean.getTotal_comments() + 1);
                mAdapter.updateAdapterForData(answerCard);
            }
        });
    }

    @Override
    public void onCommentEdit(final int status, int responseCode, final Bundle bundle) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any status other than 5 shows the message from the bundle and leaves the list as
                // it is.
                if (status != 5) {
                    setToastMethod(bundle.getString("message"));
                    return;
                }
                QuestionDetailBean answerCard = getAnswerCard(bundle.getInt("answer_id"));
                if (answerCard == null || answerCard.getAnswers_bean().getComment_list() == null) return;
                // Changes the text of every loaded comment on that card whose id matches the
                // bundle's "id".
                for (CommentBean comment : answerCard.getAnswers_bean().getComment_list()) {
                    if (comment.getId() == bundle.getInt("id")) {
                        comment.setComment_desc(bundle.getString("comment_text"));
                    }
                }
                mAdapter.updateAdapterForData(answerCard);
            }
        });
    }

    /**
     * The answer editor (1002, 1005), topic tagging (1007), report (1008) and request (1009)
     * screens report a change with RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so RESULT_OK from any child screen reloads the
        // question.
        if (resultCode == Activity.RESULT_OK) {
            loadQuestion();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers an onCreate that stopped before the presenter was created.
        if (mPresenter != null) mPresenter.unSubscribe();
        super.onDestroy();
    }
}
