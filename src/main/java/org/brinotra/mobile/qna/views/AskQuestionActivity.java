/*
 * Lets the user write a new question or edit an existing one, then posts it to the server.
 * onCreate reads the launch extras and the stored domain and education level, builds the editor
 * with an emoji filter and a length cap, and creates the presenter. Each text change redraws the
 * character counter and the submit button colour. Submitting at least 30 trimmed characters
 * serialises the question to JSON and posts it with request code 2. onResponse then opens the
 * question detail screen directly, or goes through the keyword screen (request code 1) whose
 * result in onActivityResult also leads there.
 */
package org.brinotra.mobile.qna.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.qna.model.QuestionBean;
import org.brinotra.mobile.qna.parser.QuestionDataParser;
import org.brinotra.mobile.qna.presenter.QuestionPresenter;
import org.brinotra.mobile.qna.presenter.impl.QuestionPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.CustomTypeFaceSpan;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.SpannableBuilder;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.HomeActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * Acts as the editor's TextWatcher, the presenter's ResponseListener (progress, response and error
 * callbacks) and the submit button's click listener.
 */
public class AskQuestionActivity extends BaseActivity implements TextWatcher, ResponseListener,
        View.OnClickListener {
    /**
     * Intent extra keys written by the two start methods and read back in getIntentValues; a key
     * renamed in one place must be renamed in the other.
     */
    private static final String QUESTIONID = "key.questionid";
    private static final String SOURCEPAGE = "key.source_type";
    private static final String ENTITY = "key.entity";
    private static final String ENTITYID = "key.entityid";
    private static final String SOURCEPAGETYPE = "key.source_page_type";
    private EditText edtQuestion;
    private Button btnQuestionSubmit;
    private TextView txtCharecterCount;
    private QuestionBean questionBean = null;
    /**
     * 0 means a new question and any other value an edit; it picks the toolbar title and is sent
     * as "id" in the posted JSON.
     */
    private int questionId;
    private String questionText;
    /**
     * The 300 default is replaced from an integer resource in setupWidgets before the length
     * filter or the counter reads it.
     */
    private int questionMaxCharCount = 300;
    private RelativeLayout mainContainer;
    private static final String QUESTIONTEXT = "key.questiontext";
    private QuestionPresenter mQuestionPresenter;
    private View mErrorLayout;
    private CheckBox checkBoxAnouncement;
    /**
     * Domain and level come from preferences with -1 when absent; both are posted and passed on to
     * the detail screen.
     */
    private int mDomainValue;
    private int mLevelValue;
    private int entityId;
    private String entity;
    private String sourcePage = null;
    private String sourcePageType = null;
    private final String FIREBASE_SCREEN_NAME = "AskQuestionActivity";
    /**
     * When true, back navigation restarts the home screen on a cleared task instead of just
     * closing.
     */
    private boolean isPush = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_question2);
        // Must run before setupWidgets and setupToolbar, which read questionText and questionId.
        getIntentValues();
        setupWidgets();
        setupToolbar();

        if (mQuestionPresenter == null) {
            mQuestionPresenter = new QuestionPresenterImpl(this,
                    new TokenService(PreferenceUtils.getInstance(this).getTokens()));
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_ask_question);
        setSupportActionBar(toolbar);
        final TextView txtview = findViewById(R.id.tv_toolbar_question);
        txtview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Only the release is checked: with right edge 1000 and total right padding 80, a
                // release at raw X 920 or more finishes the activity.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // touch released over the trailing drawable closes the screen
                    if (event.getRawX() >= (txtview.getRight() - txtview
                            .getTotalPaddingRight())) {
                        finish();
                    }
                }
                // Returning true consumes every touch on the title, so no other touch handling
                // reaches it.
                return true;
            }
        });
        txtview.setText(questionId == 0 ? "Add Question" : "Edit Question");
    }

    private void setupWidgets() {
        progressDialog = new CustomProgressDialog(this);
        progressDialog.setCancelable(false);
        mainContainer = findViewById(R.id.mainContainer);
        // Read before the LengthFilter and counter below are built, so both use the resource
        // value.
        questionMaxCharCount = getResources().getInteger(R.integer.max_question_length);
        btnQuestionSubmit = findViewById(R.id.button_submit);
        btnQuestionSubmit.setOnClickListener(this);
        txtCharecterCount = findViewById(R.id.txtCharecterCount);
        edtQuestion = findViewById(R.id.edt_question);
        edtQuestion.setText(questionText == null ? "" : questionText.trim());
        // The cursor goes to the end; the text was set trimmed, so the trimmed length is its full
        // length.
        edtQuestion.setSelection(edtQuestion.getText().toString().trim().length());
        // The length filter stops input past the maximum, so the counter never shows more than
        // questionMaxCharCount.
        InputFilter[] filters = new InputFilter[2];
        filters[0] = Utils.getEditTextFilterEmoji();
        filters[1] = new InputFilter.LengthFilter(questionMaxCharCount);
        edtQuestion.setFilters(filters);
        edtQuestion.addTextChangedListener(this);
        edtQuestion.setTypeface(TypefaceUtils.getOpenSensBold(this));
        txtCharecterCount.setText(SpannableBuilder.getBuilderForMultipleText()
                .addText("0",
                        new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(this)),
                        ContextCompat.getColor(this, R.color.color_grey_19), Utils.spToPx(this, 12))
                .addText("/" + questionMaxCharCount,
                        new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(this)),
                        ContextCompat.getColor(this, R.color.expert_chat_role_color), Utils.spToPx(this, 12))
                .build());

        btnQuestionSubmit.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        checkBoxAnouncement = findViewById(R.id.checkBoxAnouncement);
        // The announcement box appears only when the "announcement" preference is true; its
        // checked state is posted as is_announcement.
        checkBoxAnouncement.setVisibility(PreferenceUtils.getInstance(this).getBoolean("announcement", false) ? View.VISIBLE : View.GONE);

        // Applies the counter and button colour to the preset text at once, so an edit opens with
        // the right count instead of the "0/max" set above.
        updateUI(questionText != null ? questionText : "");

        // onCreateActionMode returns false, so the selection action mode never starts and no cut,
        // copy or paste menu appears for selected text.
        edtQuestion.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }
        });

        edtQuestion.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch clears focus; returning false still lets the EditText handle the
                // touch itself.
                edtQuestion.clearFocus();
                return false;
            }
        });
    }

    //TextWatcher
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The only watcher hook in use; both other TextWatcher methods are empty.
        updateUI(editable.toString());
    }

    private void updateUI(String text) {
        // The 30-character threshold matches the submit check in onClick, so the colour signals
        // whether submit will be accepted.
        btnQuestionSubmit.setBackgroundColor(text.toString().trim().length() < 30 ?
                ContextCompat.getColor(this, R.color.expert_chat_role_color) :
                ContextCompat.getColor(this, R.color.sender_text_box_color));
        // Lengths are trimmed: with a maximum of 300, 300 trimmed characters show the red
        // "Question cannot be greater than 300 characters " followed by "300/300", while 299 shows
        // just "299/300".
        txtCharecterCount.setText(text.toString().trim().length() == questionMaxCharCount ?
                SpannableBuilder.getBuilderForMultipleText()
                        .addText(String.format("Question cannot be greater than %s characters ",
                                questionMaxCharCount),
                                new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(this)),
                                ContextCompat.getColor(this, R.color.color_red_2), Utils.spToPx(this, 12))
                        .addText("" + text.toString().trim().length(),
                                new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(this)),
                                ContextCompat.getColor(this, R.color.color_grey_19), Utils.spToPx(this, 12))
                        .addText("/" + questionMaxCharCount,
                                new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(this)),
                                ContextCompat.getColor(this, R.color.expert_chat_role_color), Utils.spToPx(this, 12))
                        .build() : SpannableBuilder.getBuilderForMultipleText()
                        .addText("" + text.toString().trim().length(),
                                new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(this)),
                                ContextCompat.getColor(this, R.color.color_grey_19), Utils.spToPx(this, 12))
                        .addText("/" + questionMaxCharCount,
                                new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(this)),
                                ContextCompat.getColor(this, R.color.expert_chat_role_color), Utils.spToPx(this, 12))
                        .build());
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }


    //ResponseListener
    @Override
    public void startProgress() {
        // Shows the dialog only when it has a window, the activity is not finishing and it is not
        // already showing.
        if (progressDialog != null && progressDialog.getWindow() != null &&
                !isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onResponse(Reader json, int requestCode) {
        QuestionDataParser questionDataParser = new QuestionDataParser();
        // Handles only request code 2, the question post, and only when the parser returns 5;
        // anything else is ignored.
        if (requestCode == 2 && questionDataParser.parseQuestionPostUpdateResponse(this, json) == 5) {
            // The message is toasted before the result check, so it is shown on failure as well.
            setToastMethod(questionDataParser.getMessage());
            if (!questionDataParser.isResult())
                return;

            questionBean = questionDataParser.getQuestionBean();
            if (questionBean == null)
                return;
            // A tagged question opens the detail screen and closes this one; otherwise the keyword
            // screen starts with request code 1 and this activity stays open until
            // onActivityResult.
            if (questionBean.isTagged()) {
                QuesDetailActivity.launchScreen(AskQuestionActivity.this, mDomainValue, mLevelValue, questionBean.getId());
                finish();
            } else {
                SearchKeywordActivity.start(this, questionBean.getId(),questionBean.getTitle(), null, null, 1);
            }

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissed on pause; onResume shows it again while the presenter reports it is not
        // unsubscribed.
        stopProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mQuestionPresenter != null && !mQuestionPresenter.isUnSubscribe()) {
            startProgress();
        }

        FireBase.setCurrentScreen(this, FIREBASE_SCREEN_NAME);
    }

    @Override
    public void onError(Throwable e, Object... args) {
        String msgid;
        // Expects at least one argument; args[0] is converted to a string and passed with the
        // error to Utils.onViewError to get the message.
        msgid = Utils.onViewError(this, e, "", args[0].toString());
        // The error view is built from the stub once and reused; if the stub cannot be found,
        // nothing is shown.
        if (mErrorLayout == null) {
            ViewStub stubView = findViewById(R.id.stub_error_layout);
            if (stubView == null)
                return;

            mErrorLayout = UIHelper.getErrorView(this, stubView, this);
        }

        mErrorLayout.setVisibility(View.VISIBLE);
        UIHelper.setError(mErrorLayout, msgid);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_submit:
                String question = edtQuestion.getText().toString().trim();
                // Same 30-character trimmed threshold as the colour in updateUI.
                if (question.length() < 30)
                    showToast("Question must be 30 character.");
                else {
                    // Recreates the presenter if it is missing, so a post always has one.
                    if (mQuestionPresenter == null) {
                        mQuestionPresenter = new QuestionPresenterImpl(this,
                                new TokenService(PreferenceUtils.getInstance(this).getTokens()));
                    }
                    // Logs the "submit" analytics event before posting.
                    fireEvent(this, "submit");
                    // Request code 2 is the one onResponse acts on.
                    mQuestionPresenter.postQuestion(postUpdateQuestionJson(question), 2);
                }
                break;
        }
    }

    /**
     * Builds the post body from the trimmed text, the current fields and the checkbox. Null source
     * values become empty strings. Entity type and id are written only when sourcePage is
     * non-blank. On an IOException it returns null.
     */
    private String postUpdateQuestionJson(String question_text) {
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("id").value(questionId);
            jsonWriter.name("title").value(question_text);
            jsonWriter.name("is_announcement").value(checkBoxAnouncement.isChecked());
            jsonWriter.name("source_page").value(sourcePage == null ? "" : sourcePage);
            jsonWriter.name("source_page_type").value(sourcePageType == null ? "" : sourcePageType);
            if (sourcePage != null && !sourcePage.trim().isEmpty()) {
                jsonWriter.name("entity_type").value(entity);
                jsonWriter.name("entity_id").value(entityId);
            }
            jsonWriter.name("domain").value(mDomainValue);
            jsonWriter.name("education_level").value(mLevelValue);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(this));
            jsonWriter.name("device_type").value("App");
            jsonWriter.endObject();
            jsonWriter.close();
            return stringWriter.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Entry point used for editing, which expects a result. mContext is cast to Activity, so it
     * must be one. No entity or source extras are set, and sourcePage is only logged as the
     * analytics value.
     */
    public static void start(Context mContext, int questionId, String questionText, String sourcePage, int rc_postQue) {
        Intent intent = new Intent(mContext, AskQuestionActivity.class);
        intent.putExtra(QUESTIONID, questionId);
        intent.putExtra(QUESTIONTEXT, questionText);
        ((Activity) mContext).startActivityForResult(intent, rc_postQue);
        fireEvent(mContext, sourcePage);
    }

    /**
     * Logs a "qna" event whose bundle holds the given value under the key "Ask".
     */
    private static void fireEvent(Context context, String sourcePage) {
        Bundle bundle = new Bundle();
        bundle.putString("Ask", sourcePage);
        FireBase.logEvent(context, "qna", bundle);
    }

    /**
     * Entry point for a new question tied to an entity. It passes id 0 and empty text, and adds
     * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, since Android requires it to
     * start an activity from such a context.
     */
    public static void start(Context mContext, String entity, int entityId, String sourcePage, String sourcePageType, String event, boolean isPush) {
        Intent intent = new Intent(mContext, AskQuestionActivity.class);
        intent.putExtra(QUESTIONID, 0);
        intent.putExtra(QUESTIONTEXT, "");
        intent.putExtra(ENTITY, entity);
        intent.putExtra(ENTITYID, entityId);
        intent.putExtra(SOURCEPAGE, sourcePage);
        intent.putExtra(SOURCEPAGETYPE, sourcePageType);
        intent.putExtra("is_push", isPush);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
        fireEvent(mContext, event);
    }

    /**
     * Missing int extras default to 0 and string extras to null. When there is no intent at all,
     * every field keeps its default, including domain and level.
     */
    private void getIntentValues() {
        Intent intent = getIntent();
        if (intent == null)
            return;

        questionId = intent.getIntExtra(QUESTIONID, 0);
        questionText = intent.getStringExtra(QUESTIONTEXT);
        entityId = intent.getIntExtra(ENTITYID, 0);
        entity = intent.getStringExtra(ENTITY);
        sourcePage = intent.getStringExtra(SOURCEPAGE);
        sourcePageType = intent.getStringExtra(SOURCEPAGETYPE);
        mDomainValue = PreferenceUtils.getInstance(this).getInt("domain", -1);
        mLevelValue = PreferenceUtils.getInstance(this).getInt("education_level", -1);
        isPush = intent.getBooleanExtra("is_push", false);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 is the value given to SearchKeywordActivity.start; whatever the result
        // code, it opens the detail screen once a question has been parsed.
        if (requestCode == 1) {
            if (questionBean == null) {
                return;
            }
            QuesDetailActivity.launchScreen(AskQuestionActivity.this, mDomainValue, mLevelValue, questionBean.getId());
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A set Utils.SHOULD_REFRESH_HOME flag or a push launch replaces the whole task with a
        // fresh home screen, marked as not a first launch.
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
