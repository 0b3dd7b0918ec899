/*
 * Screen that writes or edits an answer in a rich text editor. onCreate sets up the editor, the
 * format toolbar and a live character counter, and loads any existing answer HTML. On submit the
 * length and network are checked, the answer is packed with questionId, answerId and the stored
 * domain and level into a JSON string, and it is sent through RTEditorPresenterImpl. The submit
 * button stays disabled until onResponse or onError re-enables it. Only a parser status of 5
 * returns the parsed answer and closes the screen. Picked or captured pictures are appended to the
 * HTML as img tags.
 */
package org.brinotra.mobile.qna.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.stream.JsonWriter;
import com.onegravity.rteditor.RTEditText;
import com.onegravity.rteditor.RTToolbar;
import com.onegravity.rteditor.api.RTApi;
import com.onegravity.rteditor.api.RTMediaFactoryImpl;
import com.onegravity.rteditor.api.RTProxyImpl;
import com.onegravity.rteditor.api.format.RTFormat;
import com.onegravity.rteditor.utils.Constants;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.qna.editor.components.CRTManager;
import org.brinotra.mobile.qna.parser.AnswerEditorParser;
import org.brinotra.mobile.qna.presenter.RTEditorPresenter;
import org.brinotra.mobile.qna.presenter.impl.RTEditorPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * Rich text editor for a new answer (answer id -1) or an edit of one. The saved answer goes back
 * to the caller under ANSWER with RESULT_OK.
 */
public class AnswerEditorActivity extends BaseActivity implements ResponseListener, TextWatcher, View.OnClickListener {
    /**
     * Public so the caller can read the returned answer from the result Intent with this same key.
     */
    public static final String ANSWER = "answer";
    private static final String QUESTIONID = "key.questionid";
    private static final String ANSWERID = "key.answerid";
    private static final String ANSWERTEXT = "key.answertext";
    /**
     * MIN_LENGTH is compared with the trimmed plain text in submit. MAX_LENGTH caps the editor
     * through an input filter and is also shown as the counter's fixed "/6000" part.
     */
    private static final int MIN_LENGTH = 20, MAX_LENGTH = 6000;

    private RTEditorPresenter mPresenter;
    private CRTManager mRTManager;
    private RTEditText mEditor;
    private Button btnSubmit;
    private TextView txtCount;
    private View errorLayout;
    private int questionId;
    /**
     * Stays -1 when the caller gave no answer id; any value above 0 means an existing answer is
     * being edited.
     */
    private long answerId;

    /**
     * Static, so it is called on the class; it overloads the inherited instance method of the same
     * name, which takes an Intent first.
     */
    public static void startActivityForResult(BaseActivity activity, int questionId, long answerId, String answerText, int requestCode) {
        Intent intent = new Intent(activity, AnswerEditorActivity.class);
        intent.putExtra(QUESTIONID, questionId);
        intent.putExtra(ANSWERID, answerId);
        intent.putExtra(ANSWERTEXT, answerText);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_editor);
        questionId = getIntent().getIntExtra(QUESTIONID, 0);
        answerId = getIntent().getLongExtra(ANSWERID, -1L);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title follows the same rule as submit: a positive answer id counts as an edit, while
        // -1 or 0 counts as a new answer.
        toolbar.setTitle(answerId > 0 ? "Edit Answer" : "Write Answer");
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        // Sends the navigation icon's clicks to onClick, whose final branch goes back.
        toolbar.setNavigationOnClickListener(this);

        btnSubmit = findViewById(R.id.button_submit);
        btnSubmit.setOnClickListener(this);
        txtCount = findViewById(R.id.character_count);
        ((TextView) findViewById(R.id.txt_fixed_count)).setText("/" + MAX_LENGTH);
        errorLayout = findViewById(R.id.bottom_error_message);
        errorLayout.setVisibility(View.GONE);

        RTApi rtApi = new RTApi(this, new RTProxyImpl(this), new RTMediaFactoryImpl(this, true));
        // Passing savedInstanceState lets the manager restore the editor state that
        // onSaveInstanceState saved.
        mRTManager = new CRTManager(rtApi, savedInstanceState);
        // The toolbar is registered before the editor, and the editor is then linked to it with
        // registerEditor.
        mRTManager.registerToolbar((ViewGroup) findViewById(R.id.rte_toolbar_container), (RTToolbar) findViewById(R.id.rte_toolbar));
        findViewById(R.id.toolbar_image).setOnClickListener(this);
        findViewById(R.id.toolbar_image_capture).setOnClickListener(this);
        mEditor = findViewById(R.id.rtEditText_1);
        mRTManager.registerEditor(mEditor, true);
        // Length filter on the editor, so typed or pasted text cannot grow past MAX_LENGTH
        // characters.
        mEditor.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        mEditor.addTextChangedListener(this);

        mPresenter = new RTEditorPresenterImpl(new TokenService(PreferenceUtils.getInstance(this).getTokens()), this);
        String answerText = getIntent().getStringExtra(ANSWERTEXT);
        // A new answer comes with null text and opens with an empty editor.
        if (answerText != null) {
            mPresenter.setText(mEditor, answerText);
        }
        // Called by hand so the counter shows the starting length, including loaded text, before
        // the user types.
        afterTextChanged(mEditor.getText());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the raw length, spaces included, unlike submit's trimmed check. Any edit also
        // hides the length warning.
        txtCount.setText(String.valueOf(s.length()));
        errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_submit) {
            submit();
        } else if (v.getId() == R.id.toolbar_image) {
            mRTManager.onPickCaptureImage(Constants.MediaAction.PICK_PICTURE);
        } else if (v.getId() == R.id.toolbar_image_capture) {
            mRTManager.onPickCaptureImage(Constants.MediaAction.CAPTURE_PICTURE);
        } else {
            // Any other click, such as the toolbar's navigation icon, acts as back.
            onBackPressed();
        }
    }

    /**
     * An answer must have more than MIN_LENGTH characters after trimming; the HTML form is sent.
     */
    private void submit() {
        // With MIN_LENGTH 20, text that trims to 20 characters shows the warning and returns,
        // while 21 characters passes.
        if (mEditor.getText().toString().trim().length() <= MIN_LENGTH) {
            ((TextView) findViewById(R.id.error_message)).setText(getString(R.string.min_character_answer_warnimg));
            errorLayout.setVisibility(View.VISIBLE);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            setToastMethod(getString(R.string.generalError1));
            return;
        }
        // Disabled before sending to block double submits; onResponse and onError enable it again.
        btnSubmit.setEnabled(false);
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("question_id").value(questionId);
            // A new answer (answerId -1) leaves out "id", so the JSON holds only the question id
            // and the shared fields.
            if (answerId > 0) {
                jsonWriter.name("id").value(answerId);
            }
            // The answer is sent as HTML, which keeps its formatting and any img tags.
            jsonWriter.name("description").value(mEditor.getText(RTFormat.HTML));
            // Domain and education level fall back to -1 when preferences hold no value.
            jsonWriter.name("domain").value(PreferenceUtils.getInstance(this).getInt("domain", -1));
            jsonWriter.name("education_level").value(PreferenceUtils.getInstance(this).getInt("education_level", -1));
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(this));
            jsonWriter.name("device_type").value("App");
            jsonWriter.endObject();
            jsonWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Request id 1 is the only id this screen sends, so onResponse does not check requestCode.
        mPresenter.submitAnswerToServer(stringWriter.toString(), 1);
    }

    @Override
    public void onResponse(Reader json, int requestCode) {
        final AnswerEditorParser parser = new AnswerEditorParser();
        // Parsing runs on the thread that delivers the response, and only the view changes below
        // switch to the UI thread.
        final int status = parser.parseAnswer(this, json);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                btnSubmit.setEnabled(true);
                // For any status other than 5, the button is only re-enabled and the editor stays
                // open so the user can retry.
                if (status == 5) {
                    setResult(Activity.RESULT_OK, new Intent().putExtra(ANSWER, parser.getAnswer()));
                    finish();
                }
            }
        });
    }

    /**
     * The media chooser hands back the address of the uploaded picture, which is put at the end of
     * the answer.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null
                && (requestCode == Constants.MediaAction.PICK_PICTURE.requestCode()
                || requestCode == Constants.MediaAction.CAPTURE_PICTURE.requestCode())) {
            // The whole editor content is rebuilt from its current HTML plus a new img tag, so the
            // picture always lands at the end, not at the cursor.
            mEditor.setRichTextEditing(true, mEditor.getText(RTFormat.HTML) + "<img src=\"" + data.getData() + "\">");
        }
    }

    @Override
    public void startProgress() {
        // progressDialog is an inherited field; it is created once and reused for later requests.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        // The dialog is shown only when it has a window, the activity is not finishing and it is
        // not already visible. This avoids showing it over a closing screen or twice.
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
        // args[0] is turned into text with String.valueOf, so a null first argument becomes the
        // text "null".
        final String message = Utils.onViewError(this, e, "", String.valueOf(args[0]));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                btnSubmit.setEnabled(true);
                setToastMethod(message);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the editor state so the CRTManager built in onCreate can restore it.
        mRTManager.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending request so its callbacks do not reach a destroyed activity; both
        // fields are checked in case onCreate stopped early.
        if (mPresenter != null) mPresenter.unSubscribe();
        if (mRTManager != null) mRTManager.onDestroy(true);
        super.onDestroy();
    }
}
