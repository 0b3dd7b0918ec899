/*
 * Lets the user write a new answer to a question, or edit an existing one, in a rich-text editor,
 * and submits it as JSON through the QnA presenter. Launch extras set the question and choose the
 * mode: if "ans_nid" is present, the editor opens with that answer; otherwise it opens with any
 * draft stored locally for the question. Publishing sends the editor's HTML through
 * presenter.postAnswer. The reply comes back through the ResponseListener callbacks, which parse
 * status fields into shared activity fields and then act on the UI thread. Leaving with more than
 * 20 characters typed offers to save the text as a local draft.
 */
package org.brinotra.mobile.views;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.onegravity.rteditor.RTEditText;
import com.onegravity.rteditor.RTManager;
import com.onegravity.rteditor.RTToolbar;
import com.onegravity.rteditor.api.RTApi;
import com.onegravity.rteditor.api.RTProxyImpl;
import com.onegravity.rteditor.api.format.RTFormat;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.AlertDataModel;
import org.brinotra.mobile.presenters.QnADataViewPresenter;
import org.brinotra.mobile.presenters.impl.QnADataViewPresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

public class PostAnswerActivity extends BaseActivity implements ResponseListener {

    /**
     * Used as the analytics screen name and passed to error reporting and finishView.
     */
    private final String SCREEN_ID = "Write Answer";
    private RelativeLayout parentContainer;
    private LinearLayout llQuestion, divider;
    private ScrollView parentScroll;
    private TextView tvQuestion;
    private TextView toolbarTitle;
    private RTManager mRTManager;

    private RTEditText mRTMessageField;

    private TextView toolbarPublish;
    private QnADataViewPresenter presenter;
    private String answerid;
    /**
     * Starts as "" from the constructor, so the status.equals checks in onResponse do not throw
     * when a reply has no "status" key.
     */
    private String status;
    private int qNid;
    private int domainValue;
    private String questionTitle, questionDescription, editAnswerDescription;

    /**
     * Y coordinates of the last touch-down and touch-up on the editor, compared in the touch
     * listener to show or hide the question header.
     */
    private float mTouchPosition, mReleasePosition;
    private int educationLevel;
    private TextView tvPublish;
    private String launchScreen;
    String serverMsg;

    /**
     * If this is non-null when onCreate runs, it is passed to setRichTextEditing.
     */
    String message = null;
    /**
     * Keep their int default of 0 when the reply omits them, which affects the "failed" branch in
     * onResponse.
     */
    int answerPublishStatus, questionPublishStatus;
    private String LOG_TAG = "PostAnswerActivity";
    /**
     * Stays 0 unless the launch extras carry "ans_nid". The JSON includes ans_id only when this is
     * nonzero, while isEdit depends only on whether the key is present.
     */
    private int editAnswerId;
    private boolean isEdit;
    /**
     * Holds the draft prompt so onPause can dismiss it.
     */
    private AlertDialog dialog;


    public PostAnswerActivity() {
        status = "";
        editAnswerDescription = "";
    }

    /**
     * Must run before anything reads qNid, questionTitle, isEdit or the draft. Missing extras fall
     * back to Bundle defaults: domain becomes -1, ques_nid becomes 0 and ques_desc becomes "".
     */
    private void getBundleValues() {
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                domainValue = bundle.getInt("domain", -1);
                launchScreen = bundle.getString("launch_from");
                // Edit mode is decided by whether the key is present, not by its value.
                if (bundle.containsKey("ans_nid")) {
                    editAnswerId = bundle.getInt("ans_nid");
                    editAnswerDescription = bundle.getString("ans_desc");
                    isEdit = true;
                }
                qNid = bundle.getInt("ques_nid");
                questionTitle = bundle.getString("ques_title");
                questionDescription = bundle.getString("ques_desc", "");
                Utils.printLog(LOG_TAG, " qNid=" + qNid
                        + "  nid=" + qNid);
            }
        }
    }

    /**
     * The navigation icon goes through onBackPressed, so closing from the toolbar also triggers
     * the draft prompt.
     */
    void implementToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.search_close_btn);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        displayBackButtonOnToolbar();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // onCreate later looks up tvPublish by this same id from the activity.
        toolbarPublish = (TextView) toolbar.findViewById(R.id.toolbar_publish);
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
    }

    /**
     * Can only run after onCreate has assigned tvQuestion, mRTMessageField and tvPublish; called
     * earlier, it would dereference null fields.
     */
    public void setTypeface() {
        tvQuestion.setTypeface(TypefaceUtils.getNotoserifBold(this));
        mRTMessageField.setTypeface(TypefaceUtils.getRobotoRegular(this));
        toolbarTitle.setTypeface(TypefaceUtils.getRobotoLight(this));
        toolbarPublish.setTypeface(TypefaceUtils.getRobotoRegular(this));
        tvPublish.setTypeface(TypefaceUtils.getRobotoRegular(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_answer_activity);

        // Extras are read first because the steps below use questionTitle, qNid and isEdit.
        getBundleValues();
        implementToolbar();
        presenter = new QnADataViewPresenterImpl(this);
        parentContainer = (RelativeLayout) findViewById(R.id.parent_container);
        divider = (LinearLayout) findViewById(R.id.divider);
        llQuestion = (LinearLayout) findViewById(R.id.ll_question);

        tvQuestion = (TextView) findViewById(R.id.tv_question);
        tvQuestion.setText("" + questionTitle);

        RTApi rt = new RTApi(this, new RTProxyImpl(this));
        // Passing savedInstanceState lets the editor manager restore its state, which
        // onSaveInstanceState stores.
        mRTManager = new RTManager(rt, savedInstanceState);

        parentScroll = (ScrollView) findViewById(R.id.rte_content);

        ViewGroup toolbarContainer = (ViewGroup) findViewById(R.id.rte_toolbar_container);
        RTToolbar rtToolbar = (RTToolbar) findViewById(R.id.rte_toolbar);
        // The formatting toolbar is registered only if the layout provides it.
        if (rtToolbar != null) {
            mRTManager.registerToolbar(toolbarContainer, rtToolbar);
        }

        tvPublish = (TextView) findViewById(R.id.toolbar_publish);
        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mEditText = mRTMessageField.getText().toString().trim();
                Pattern p = Pattern.compile("[.,&?#();:_-]");
                Matcher m = p.matcher(mEditText.toString().trim());
                String description = m.replaceAll(" ");
                // The minimum is counted on trimmed plain text: "Great answer!" has 13 characters
                // and gets the warning, while 21 or more characters proceed.
                if (mRTMessageField.getText().toString().trim().length() > 20) {
                    if (NetworkUtils.isNetworkAvailable(PostAnswerActivity.this)) {
                        // The button stays disabled until onError or a non-"saved" status
                        // re-enables it, so repeated taps cannot send duplicate posts.
                        tvPublish.setEnabled(false);
                        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(tvPublish.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                        // The server receives HTML markup, not the plain text used for the length
                        // check.
                        String text = mRTMessageField.getText(RTFormat.HTML);
                        GTMUtils.gtmButtonClickEvent(PostAnswerActivity.this,
                                SCREEN_ID, "button_click", "Submit Answer");
                        // The result arrives later through onResponse or onError.
                        presenter.postAnswer(createPostAnswerJson(text), true, 1);
                    } else {
                        setToastMethod(getResources().getString(R.string.generalError1));
                    }
                } else {
                    setToastMethod(getResources().getString(R.string.min_character_answer_warnimg));
                }
            }
        });
        mRTMessageField = (RTEditText) findViewById(R.id.rtEditText_1);
        //prefill with the answer being edited or a saved draft
        if (isEdit) {
            mRTMessageField.setText(Utils.getRichSpannedString(this, editAnswerDescription));
        } else {
            mRTMessageField.setText(AppDBAdapter.getInstance(PostAnswerActivity.this).getAnswerDraft(qNid));
        }
        // Puts the cursor after the prefilled text.
        mRTMessageField.setSelection(mRTMessageField.length());
        mRTManager.registerEditor(mRTMessageField, true);
        if (message != null) {
            mRTMessageField.setRichTextEditing(true, message);
        }
        // Returning false from onCreateActionMode stops the text-selection action mode from
        // starting.
        mRTMessageField.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });

        //text change listener on mRTMessageField
        mRTMessageField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text change hides the question header so the editor gets more room.
                llQuestion.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The LengthFilter below caps input at 6000, so this warning shows when an edit
                // leaves the text at the cap.
                if (s.length() >= 6000) {
                    setToastMethod(getResources().getString(R.string.max_character_answer_warnimg));
                }
            }
        });
        mRTMessageField.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        // Example: a touch-down at y=300 and touch-up at y=280 give 20 and hide the header. Down
        // at 280 and up at 300 give -20 and show it. A difference of exactly 10 changes nothing.
        // Returning false lets the editor handle the touch as usual.
        mRTMessageField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mTouchPosition = event.getY();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mReleasePosition = event.getY();
                    if (mTouchPosition - mReleasePosition > 10) {
                        llQuestion.setVisibility(View.GONE);
                        divider.setVisibility(View.GONE);
                    } else if (mTouchPosition - mReleasePosition < 10) {
                        llQuestion.setVisibility(View.VISIBLE);
                        divider.setVisibility(View.VISIBLE);
                    }
                }
                return false;
            }
        });
        //set type face for all the text views
        setTypeface();
        // The filter is set after the prefill, so text loaded earlier is not cut to 6000
        // characters.
        mRTMessageField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6000)});
        // The label is the question title and id joined by "/", for example "Some title/42".
        GTMUtils.gtmScreenTypeEvent(PostAnswerActivity.this,
                SCREEN_ID, "", "", questionTitle + "/" +qNid, launchScreen);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the editor state so the RTManager created in onCreate can restore it.
        mRTManager.onSaveInstanceState(outState);
    }

    /**
     * Builds, for example,
     * {"data_type":"answer","question_id":42,"desc":"<p>text</p>","app_version":"...","os_version":"android"},
     * with ans_id added before desc when editing. If JsonWriter throws, this returns "".
     */
    private String createPostAnswerJson(String description) {
        String json = "";
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        try {
            writer.beginObject();
            writer.name("data_type").value("answer");
            writer.name("question_id").value(qNid);
            if (editAnswerId != 0) {
                writer.name("ans_id").value(editAnswerId);
            }
            writer.name("desc").value(description);
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
            json = stringWriter.toString();
            Utils.printLog("Response", "jsonquery=" + json);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes the presenter and releases the editor manager when the screen is destroyed.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        if (mRTManager != null) {
            mRTManager.onDestroy(true);
        }
    }


    @Override
    public void startProgress() {
        // The progress dialog is created once and cannot be cancelled. It is shown only when it
        // has a window, the activity is not finishing and it is not already showing.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        if (progressDialog.getWindow() != null && !isFinishing() && !progressDialog.isShowing())
            progressDialog.show();
    }

    @Override
    public void onPause() {
        // Dismisses the progress dialog and the draft prompt while paused so neither stays
        // attached to a window the activity is leaving.
        super.onPause();
        stopProgress();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onError(Throwable e, Object... objects) {
        // Expects objects[0] to be a String; calling this with no extra arguments would throw.
        // Re-enabling publish lets the user try again.
        setToastMethod(Utils.onViewError(this, e, SCREEN_ID, (String) objects[0]));
        tvPublish.setEnabled(true);
        Utils.printLog(LOG_TAG, e.toString());
    }

    @Override
    public void onResponse(Reader reader, int requestId) {
        Utils.printLog(LOG_TAG, "Response - " + reader);
        // UI work is posted with runOnUiThread below, so it runs on the main thread whichever
        // thread delivers this reply.
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                // "nid" is read as a string, publish statuses as ints, and unknown keys are
                // skipped so parsing continues.
                switch (jsonReader.nextName()) {
                    case "status":
                        status = jsonReader.nextString();
                        break;
                    case "msg":
                        serverMsg = jsonReader.nextString();
                        break;
                    case "nid":
                        answerid = jsonReader.nextString();
                        break;
                    case "answer_publish_status":
                        answerPublishStatus = jsonReader.nextInt();
                        break;
                    case "question_publish_status":
                        questionPublishStatus = jsonReader.nextInt();
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A malformed reply is treated as "error", which leads to the error dialog.
            status = "error";
        } finally {
            try {
                jsonReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // "saved" sets the result, shows the server message, deletes the local draft and
                // finishes after 2000 ms. A status that matches no branch, including "", does
                // nothing here.
                if (status.equals("saved")) {
                    Utils.printLog("Answer posting", " answer id " + answerid);
                    setResultForScreen();
                    setToastMethod("" + serverMsg);
                    AppDBAdapter.getInstance(PostAnswerActivity.this).deleteAnswerDraft(qNid);
                    finishActivityWithDuration(2 * 1000);
                } else if (status.equals("error")) {
                    showErrorDialog();
                    tvPublish.setEnabled(true);
                } else if (status.equals("failed")) {
                    setResultForScreen();
                    tvPublish.setEnabled(true);
                    setToastMethod("" + serverMsg);
                    // For "failed", the screen closes if either publish status is 0. For example,
                    // question 1 with answer 0 closes it, while both at 1 leave it open with
                    // publish re-enabled.
                    if (questionPublishStatus == 0) {
                        finishActivityWithDuration(2 * 1000);
                    } else if (answerPublishStatus == 0) {
                        finishActivityWithDuration(2 * 1000);
                    }
                } else if (status.equals("unauthorized")) {
                    finishView(SCREEN_ID);
                    tvPublish.setEnabled(true);
                } else if (status.equals("abusive")) {
                    setToastMethod("" + serverMsg);
                    tvPublish.setEnabled(true);
                }
            }
        });
    }

    private void showErrorDialog() {
        // Fills the shared instance from AlertDataModel.getInstance() and shows it through Utils
        // under the tag "post_ans_err_dialog".
        AlertDataModel model = AlertDataModel.getInstance();
        model.setTitle("Error");
        model.setMessage(getString(R.string.error_msg));
        model.setPositiveBtnText("CLOSE");
        model.setTitleBgColor(ContextCompat.getColor(this, R.color.white_color));
        model.setTitleColor(ContextCompat.getColor(this, R.color.color_black_5));
        model.setSetTitleSeparatorVisible(true);
        model.setNegativeBtnVisibility(false);
        model.setSetTitleSeparatorVisible(true);
        model.setOnTouchCancel(false);
        model.setFinishActivity(true);
        Utils.showErrorDialog(getSupportFragmentManager(), "post_ans_err_dialog", model);
    }

    /**
     * Returns RESULT_OK for both "saved" and "failed". The answer_desc extra is the current HTML
     * in the editor, not what the server stored.
     */
    private void setResultForScreen() {
        Utils.printLog("Answer posting", " answer id" + answerid);
        Intent intent = new Intent();
        intent.putExtra("status", status);
        intent.putExtra("ans_nid", answerid);
        intent.putExtra("ques_nid", qNid);
        intent.putExtra("question_status", questionPublishStatus);
        intent.putExtra("answer_desc", mRTMessageField.getText(RTFormat.HTML));
        intent.putExtra("msg", serverMsg);
        setResult(Activity.RESULT_OK, intent);
    }

    /**
     * new Handler() uses the calling thread's looper. Here it is called from the runOnUiThread
     * runnable, so finish runs on the main thread after the delay.
     */
    public void finishActivityWithDuration(int duration) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, duration);
    }

    @Override
    public void onBackPressed() {
        //offer to save a longer answer as a draft before closing
        String currentAnswer = mRTMessageField.getText().toString().trim();
        // Uses the same 20-character threshold as the publish check; shorter text closes the
        // screen without a prompt.
        if (currentAnswer.length() > 20) {
            showDraftAlert(getString(R.string.draft_text), currentAnswer);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The prompt cannot be cancelled, so the user must choose a button. OK stores the trimmed
     * plain text passed in, so rich formatting is not part of the draft, then finishes. Cancel
     * closes the screen without saving.
     */
    private void showDraftAlert(String message, final String draftedAnswer) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                this);
        alertDialogBuilder
                .setCancelable(false)
                .setMessage(new StringBuilder(message).toString());
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok_text),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppDBAdapter.getInstance(PostAnswerActivity.this)
                                .insertAnswerDraft(qNid, questionTitle, draftedAnswer, questionDescription);
                        finish();
                    }
                });
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != dialog && !PostAnswerActivity.this.isFinishing())
                            dialog.dismiss();
                        finish();
                    }
                });
        // Kept in a field so onPause can dismiss it. It is shown only if it has a window and the
        // activity is not finishing.
        dialog = alertDialogBuilder.create();
        if (dialog.getWindow() != null && !dialog.isShowing() && !PostAnswerActivity.this.isFinishing())
            dialog.show();
    }
}
