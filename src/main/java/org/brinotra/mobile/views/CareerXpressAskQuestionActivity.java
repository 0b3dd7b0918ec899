/*
 * Lets the user write a question of up to 140 characters and an optional description of up to 500,
 * checks it, posts it as JSON through the presenter, and acts on the server's reply. onCreate
 * wires the views, restores a saved question draft and installs the text watchers. onClick
 * validates the question and calls presenter.xpressAskQuestion, which reports back through
 * onResponse or onError. onResponse parses the reply into the shared fields status, serverMsg,
 * quest_id and publish_status, then acts on them on the UI thread. The Next button is disabled
 * while a post is pending, and only some outcomes enable it again.
 */
package org.brinotra.mobile.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.regex.Pattern;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.AlertDataModel;
import org.brinotra.mobile.presenters.BtechProductPresenter;
import org.brinotra.mobile.presenters.impl.BtechProductPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.AskQuestionDescriptionEditText;
import org.brinotra.mobile.views.uicomponent.AskQuestionEditText;
import org.brinotra.mobile.views.uicomponent.CompanionLandingActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * As the ResponseListener passed to the presenter, this activity receives the progress callbacks
 * and either onResponse or onError for each post.
 */
public class CareerXpressAskQuestionActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    private final String LOG_TAG = "AskQuestionFragment";
    /**
     * Used as the fragment tag when showErrorDialog shows the error dialog.
     */
    private final String DIALOG_TAG = "AskQuestionFragment";
    private TextView tvCount;
    private TextView tvDescriptionCount;
    private CustomProgressDialog progressDialog;
    private int topicId;
    private BtechProductPresenter presenter;
    private boolean cursorPosition;
    private Toolbar toolbar;
    /**
     * Shared by both text watchers, so a toast triggered by one field changes what the other field
     * does next.
     */
    private boolean showToast;
    private AskQuestionEditText etQuestion;
    private EditText etQuestionDescription;
    private Button btnNext;
    private int weId;
    /**
     * serverMsg and publish_status are filled only by onResponse from the "msg" and
     * "question_publish_status" keys; publish_status stays 0 if the key is missing.
     */
    String serverMsg;
    int publish_status;
    private String topicName = null;
    /**
     * Starts empty, so it matches none of the branches in onResponse until a reply sets it.
     */
    private String status = "";
    private String nid = "";
    /**
     * Filled from the reply's "nid" key; stays -1 until a reply carries that key.
     */
    private int quest_id = -1;
    private BaseActivity activity;
    private PreferenceUtils prefUtils;
    public static String SCREEN_ID = "ask_now";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_xpress_ask_question);
        GTMUtils.gtmScreenTypeEvent(this, SCREEN_ID, "", "", "btech", "");
        activity = this;
        // The launching intent must carry extras; this value is sent back as "we_id" in every
        // post.
        weId = getIntent().getExtras().getInt("we_id");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        prefUtils = PreferenceUtils.getInstance(this);
        // Passing this activity as the listener routes results to onResponse and onError below.
        presenter = new BtechProductPresenterImpl(new TokenService(PreferenceUtils.getInstance(this).getTokens()), this);
        tvCount = (TextView) findViewById(R.id.tv_count);
        btnNext = (Button) findViewById(R.id.btn_next);
        btnNext.setOnClickListener(this);
        etQuestion = (AskQuestionEditText) findViewById(R.id.et_question);
        etQuestionDescription = (AskQuestionDescriptionEditText) findViewById(R.id.et_question_description);
        tvDescriptionCount = (TextView) findViewById(R.id.tv_description_count);
        etQuestion.setFocusable(true);

        implementToolbar();
        // The watcher is attached only later, so setText here does not fire it, and the counter
        // and button style must be set by hand. This branch enables the green style only above 10
        // trimmed characters, so a 10-character draft stays grey until the first edit.
        if (!prefUtils.getQuestionDescriptiomDraft()[0].equals("")) {
            etQuestion.setText(prefUtils.getQuestionDescriptiomDraft()[0]);
            tvCount.setText((etQuestion.getText().toString().trim().length() + "/" + 140));
            etQuestion.setSelection(etQuestion.getText().toString().trim().length());

            if (etQuestion.getText().toString().trim().length() > 10) {
                btnNext.setBackgroundColor(ContextCompat.getColor(this, R.color.color_green_5));
                btnNext.setTextColor(ContextCompat.getColor(this, R.color.white_color));
            } else {
                btnNext.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_light_grey_2));
                btnNext.setTextColor(ContextCompat.getColor(activity, R.color.color_grey_5));
            }
        }

        setTypeface();
        etQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // the question is single-line: drop a typed newline
                for (int j = editable.length() - 1; j > 0; j--)
                    if (editable.charAt(j) == '\n') {
                        editable.delete(j, j + 1);
                        return;
                    }

                int length = editable.toString().length();
                // The enabled style uses the trimmed length, but the counter below uses the raw
                // length: "   hello   " shows 11/140 in red because only 5 characters remain after
                // trimming.
                if (etQuestion.getText().toString().trim().length() >= 10) {
                    tvCount.setTextColor(ContextCompat.getColor(activity, R.color.color_green_5));
                    btnNext.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_blue_12));
                    btnNext.setTextColor(ContextCompat.getColor(activity, R.color.white_color));
                } else {
                    tvCount.setTextColor(ContextCompat.getColor(activity, R.color.color_red));
                    btnNext.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_light_grey_2));
                    btnNext.setTextColor(ContextCompat.getColor(activity, R.color.color_grey_5));
                }
                tvCount.setText(editable.length() + "/" + 140);
                // The toast appears once when the length reaches 140. The flag resets as soon as
                // the length drops below 140, so the next time the limit is reached the toast
                // appears again.
                if (editable.length() >= 140) {
                    if (!showToast) {
                        activity.setToastMethod(getResources().getString(R.string.max_character_warnimg));
                    }
                    showToast = true;

                } else
                    showToast = false;

            }
        });
        etQuestion.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Asks for the soft keyboard each time the question field gains focus.
                if (b)
                    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
        });
        // Returning false from onCreateActionMode stops the selection action mode from starting,
        // so the question field offers no copy, cut or paste bar.
        etQuestion.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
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
        etQuestion.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Clearing focus on every touch and returning false lets the field still handle
                // the touch itself, so it can regain focus and bring up the keyboard through the
                // focus listener.
                etQuestion.clearFocus();
                return false;
            }
        });

        etQuestionDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The flag changes only while the description is at or above 500 characters. The
                // first such edit shows the toast and sets the flag, and the next one clears it
                // without a toast, so the toast appears on every other edit at the limit.
                tvDescriptionCount.setText((s.length() + "/" + 500));
                if (s.length() >= 500) {
                    if (!showToast) {
                        activity.setToastMethod(getResources().getString(R.string.max_description_character_warnimg));
                        showToast = true;
                    } else {
                        showToast = false;
                    }
                }

            }
        });
    }

    void implementToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_ask_question);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white_color));
        toolbar.setNavigationIcon(R.drawable.search_close_btn);
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        // The close icon acts as back, leaving without posting.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // A question shorter than 10 trimmed characters is ignored without any message.
                String question = etQuestion.getText().toString().trim();
                if (question.length() >= 10) {
                    // Punctuation becomes spaces so words split apart, e.g. "why?bad" gives the
                    // tokens "why" and "bad". A word from the list only matches a whole lowercase
                    // token, so "badly" does not match "bad". This cleaned text is used only for
                    // the check, and the JSON reads the field again unchanged.
                    Pattern p = Pattern.compile("[.,?&#();:_-]");
                    question = p.matcher(question.toString().trim()).replaceAll(" ");
                    String[] abusiveWordArray = StringUtils.getAbusiveWords(this).toArray(new String[0]);
                    for (String abusiveWord : abusiveWordArray) {
                        if (Arrays.asList(question.toLowerCase().split(" ")).contains(abusiveWord.trim().toLowerCase())) {
                            activity.setToastMethod("Can't post, Your question contains slang/abusive words");
                            return;
                        }
                    }


                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        GTMUtils.gtmButtonClickEvent(this, CompanionLandingActivity.EVENT_CATEGORY, "post_question", "btech_post_question");
                        presenter.xpressAskQuestion(createPostQuestionJson(), 1);
                        // Disabled until a reply or error enables it again, which stops a second
                        // post of the same question.
                        btnNext.setEnabled(false);
                    } else
                        activity.setToastMethod(getResources().getString(R.string.generalError1));
                }
                break;
        }
    }

    public void setTypeface() {
        etQuestion.setTypeface(TypefaceUtils.getNotoserifBold(activity));
        tvCount.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        btnNext.setTypeface(TypefaceUtils.getRobotoMedium(activity));
    }

    @Override
    public void onResume() {
        super.onResume();
        etQuestion.requestFocus();
        // Shows the progress dialog whenever the activity resumes while the presenter reports that
        // it is still subscribed.
        if (presenter != null && !presenter.isUnSubscribe()) {
            startProgress();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the presenter subscription when the activity is destroyed.
        if (presenter != null)
            presenter.unSubscribe();
    }

    @Override
    public void startProgress() {
        // One non-cancelable dialog is created lazily and reused by every later call.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(activity);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    /**
     * Reads only status, msg, nid and question_publish_status, and skips any other key. If parsing
     * fails, status is set to "error" so the error branch runs.
     */
    @Override
    public void onResponse(Reader responseReader, int id) {
        JsonReader jsonReader = null;
        try {
            jsonReader = new JsonReader(responseReader);
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                switch (jsonReader.nextName()) {
                    case "status":
                        status = jsonReader.nextString();
                        break;
                    case "msg":
                        serverMsg = jsonReader.nextString();
                        break;
                    case "nid":
                        quest_id = jsonReader.nextInt();
                        break;

                    case "question_publish_status":
                        publish_status = jsonReader.nextInt();
                        break;
                    default:
                        jsonReader.skipValue();
                        break;

                }
            }
            jsonReader.endObject();
        } catch (IOException e) {
            e.printStackTrace();
            status = "error";
        } finally {
            try {
                jsonReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Parsing runs on the thread that called back, and only the UI work is posted to the main
        // thread. A status that matches no branch does nothing, and the Next button then stays
        // disabled.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (status.equals("success")) {
                    // The success result is set before finish, so the caller receives it.
                    setResult();
                    View view = getCurrentFocus();
                    /*
                     * If no view is focused, an NPE will be thrown
                     */
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    activity.finish();

                } else if (status.equals("error")) {
                    showErrorDialog();
                    btnNext.setEnabled(true);
                } else if (status.equals("failed")) {
                    btnNext.setEnabled(true);
                    setResult();
                    if (publish_status == 0) {
                        // Appending "" means a missing message shows as the text "null".
                        activity.setToastMethod(serverMsg + "");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.finish();
                            }
                        }, 1000);

                    }
                } else if (status.equals("unauthorized")) {
                    activity.finishView("Ask Question");
                } else if (status.equals("abusive")) {
                    activity.setToastMethod(serverMsg + "");
                } else if (status.equals("warning")) {
                    btnNext.setEnabled(true);
                    activity.setToastMethod(serverMsg + "");
                }

            }
        });
    }

    /**
     * Returns the current status to the caller as extra "status" with RESULT_OK on every call,
     * including the "failed" path.
     */
    private void setResult() {
        Intent i = new Intent();
        i.putExtra("status", status);
        activity.setResult(Activity.RESULT_OK, i);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause pairs with onResume, which shows the dialog again if the presenter
        // is still subscribed.
        stopProgress();
    }

    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e, Object... params) {
        stopProgress();
        // Expects the first extra parameter to be a String, which Utils.onViewError uses to build
        // the text shown in the toast.
        String title = Utils.onViewError(activity, e, "Ask Question", (String) params[0]);
        btnNext.setEnabled(true);
        activity.setToastMethod(title);
    }


    /**
     * Writes a single object with six keys: the trimmed question and description, we_id, the
     * stored domain (-1 if unset), the app version and the literal "android". If writing fails, an
     * empty string is returned.
     */
    private String createPostQuestionJson() {
        String query = "";
        StringWriter jsonString = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(jsonString);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("question").value(etQuestion.getText().toString().trim());
            jsonWriter.name("ques_desc").value(etQuestionDescription.getText().toString().trim());
            jsonWriter.name("we_id").value(weId);
            jsonWriter.name("domain").value(PreferenceUtils.getInstance(this).getInt("domain", -1));
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
            query = jsonString.toString();
            Utils.printLog("Response", "jsonquery=" + query);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return query;
    }

    private void showErrorDialog() {

        // The title, message, one CLOSE button and the finish-activity flag are set on the
        // instance before it goes to Utils.showErrorDialog under DIALOG_TAG.
        AlertDataModel model = AlertDataModel.getInstance();
        model.setTitle("Error");
        model.setMessage(getString(R.string.error_msg));
        model.setPositiveBtnText("CLOSE");
        model.setTitleBgColor(ContextCompat.getColor(activity, R.color.white_color));
        model.setTitleColor(ContextCompat.getColor(activity, R.color.color_black_5));
        model.setNegativeBtnVisibility(false);
        model.setFinishActivity(true);
        model.setOnTouchCancel(false);
        model.setSetTitleSeparatorVisible(true);

        Utils.showErrorDialog(activity.getSupportFragmentManager(), DIALOG_TAG, model);
    }


    /**
     * Keeps a per-day question counter in preferences. Both dates are formatted as dd/MM/yyyy in
     * the default time zone, so only the calendar day counts. If the last stored time is on the
     * same day, the counter grows by one, e.g. 2 becomes 3. Otherwise it resets to 0. Either way,
     * the current time becomes the new stored time.
     */
    public void compareDate() {
        int count = (int) prefUtils.getLimitQuestion()[0];
        long currentTimeLong = System.currentTimeMillis();
        long prevTimeLongs = prefUtils.getLimitQuestion()[1];

        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
        String currentDate = sdf1.format(new Date(currentTimeLong));
        String prevDate = sdf1.format(new Date(prevTimeLongs));
        if (currentDate.equals(prevDate)) {
            prefUtils.limitQuestion(count + 1, currentTimeLong);
        } else {
            prefUtils.limitQuestion(0, currentTimeLong);
        }

    }


}
