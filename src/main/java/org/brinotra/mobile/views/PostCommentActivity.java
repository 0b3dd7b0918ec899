/*
 * Lets the user write a rich-text comment on an answer, posts it through the presenter, and hands
 * the outcome back to the calling screen. onCreate reads the intent extras, sets up the toolbar
 * and publish button, then registers the editor with RTManager and caps its length. Tapping
 * publish checks the network and text, hides the keyboard, sends the HTML body as JSON, and
 * disables the button so it can't be sent twice. onResponse fills the shared status, msg and
 * publish-status fields, then switches to the UI thread to set the result, show a toast or error
 * dialog, and either finish after a delay or re-enable the button.
 */
package org.brinotra.mobile.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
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
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.AlertDataModel;
import org.brinotra.mobile.presenters.QnADataViewPresenter;
import org.brinotra.mobile.presenters.impl.QnADataViewPresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.fragments.dialogfragments.CustomDialogFragment;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * this activity displayed when User click on any commented and comment on that answer view
 */
public class PostCommentActivity extends BaseActivity implements View.OnClickListener, ResponseListener {

    public static final int REQUEST_CODE = 3241;
    public static final int SUCCESS = 1;
    private final String DIALOG_TAG = "cia_error_dialog";

    private static final String SCREEN_ID = "Post Comment";
    private final String LOG_TAG = PostCommentActivity.class.getSimpleName();
    /**
     * Filled once from the launching intent in getBundleArgument; ansNid goes into the request
     * body and the rest are echoed back in the result intent.
     */
    private int domain, ansNid, qNid, position, commentPublishStatus,
            answerPublishStatus, questionPublishStatus;

    /**
     * status, msg and commentId are written by onResponse while parsing and read later in the
     * runOnUiThread block; a key that is absent or null keeps its earlier value.
     */
    private String msg, status, commentId, quesTitle, launchScreen;
    private RTEditText mRTMessageField;
    private RTManager mRTManager;
    private QnADataViewPresenter presenter;
    /**
     * Not read or written anywhere in this class.
     */
    private float mTouchPosition, mReleasePosition;
    private TextView publish;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set up the RTEditText
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_comment_layout);

        // Must run before init and the analytics call below, since quesTitle, qNid and
        // launchScreen are read from fields this sets.
        getBundleArgument();
        implementToolbar();
        init();


        ViewGroup toolbarContainer = (ViewGroup) findViewById(R.id.rte_toolbar_container);

        // savedInstanceState is passed so the manager can restore its own state after recreation.
        mRTManager = new RTManager(new RTApi(this, new RTProxyImpl(this)), savedInstanceState);


        RTToolbar rtToolbar = (RTToolbar) findViewById(R.id.rte_toolbar);
        // The formatting toolbar is registered only if the layout contains it.
        if (rtToolbar != null) {
            mRTManager.registerToolbar(toolbarContainer, rtToolbar);
        }

        mRTMessageField = (RTEditText) findViewById(R.id.rtEditText_1);
        mRTManager.registerEditor(mRTMessageField, true);

        // Returning false from onCreateActionMode stops the text-selection action mode from
        // starting, so no cut/copy/paste bar appears.
        mRTMessageField.setCustomSelectionActionModeCallback(new android.view.ActionMode.Callback() {

            @Override
            public boolean onCreateActionMode(android.view.ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(android.view.ActionMode actionMode, MenuItem menuItem) {
                return false;
            }

            @Override
            public void onDestroyActionMode(android.view.ActionMode actionMode) {
            }

            @Override
            public boolean onPrepareActionMode(android.view.ActionMode actionMode, Menu menu) {
                return false;

            }
        });

        mRTMessageField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The 3000-character LengthFilter set below stops input at 3000, so this warning
                // shows once the text reaches that cap and on each further edit at the cap.
                if (s.length() >= 3000) {
                    setToastMethod(PostCommentActivity.this.getResources().getString(R.string.max_character_comment_warnimg));
                }
            }
        });

        // Replaces the callback set just above with another that also returns false, so the
        // selection action mode still never starts.
        mRTMessageField.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }
        });
        mRTMessageField.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning false lets the editor handle the touch as usual after focus is
                // cleared.
                mRTMessageField.clearFocus();
                return false;
            }
        });


        // The array holds only this filter, so any filters the editor already had are replaced.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(3000);
        mRTMessageField.setFilters(FilterArray);

        mRTMessageField.setTypeface(TypefaceUtils.getRobotoRegular(this));

        GTMUtils.gtmScreenTypeEvent(this, SCREEN_ID, "", "",quesTitle+"/"+qNid, launchScreen);

    }

    //get bundle element from intent here
    private void getBundleArgument() {
        // With no extras every int field stays 0 and the strings stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing domain defaults to -1; the other ints default to 0.
            domain = bundle.getInt("domain", -1);
            ansNid = bundle.getInt("ans_nid");
            qNid = bundle.getInt("ques_nid");
            position = bundle.getInt("position");
            quesTitle = bundle.getString("ques_title");
            launchScreen = bundle.getString("launch_from");

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the progress dialog while the screen is in the background; onResume shows it again
        // if the request is still running.
        stopProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isUnSubscribe being false is taken as a request still in flight, so the spinner comes
        // back after returning to the screen.
        if(presenter!=null && !presenter.isUnSubscribe()){
            startProgress();
        }

    }

    private void init() {
        // Created before the editor is set up, so onResume finds a presenter and publishClick can
        // post.
        presenter = new QnADataViewPresenterImpl(this);
        TextView title = (TextView) findViewById(R.id.writeCommentTitle);
        title.setTypeface(TypefaceUtils.getRobotoLight(this));

        publish = (TextView) findViewById(R.id.publish);
        publish.setOnClickListener(this);
        publish.setTypeface(TypefaceUtils.getRobotoRegular(this));


    }

    void implementToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.search_close_btn);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            displayBackButtonOnToolbar();
        }
    }

    //on publishing publish comment
    public void publishClick() {

        // Without a network the generic error toast is shown and nothing is posted.
        if (NetworkUtils.isNetworkAvailable(this)) {

            // The trimmed plain text is used only to check that something was typed; the body
            // actually sent is the HTML from getText(RTFormat.HTML).
            String message = mRTMessageField.getText().toString().trim();


            if (StringUtils.isTextValid(message)) {
                Pattern pattern = Pattern.compile("[.,&?#();:_-]");
                Matcher matcher = pattern.matcher(message);
                // The string returned by replaceAll is not stored, so message is unchanged.
                matcher.replaceAll(" ");
                //Remove keyboard
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mRTMessageField.getWindowToken(), 0);
                postComment(mRTMessageField.getText(RTFormat.HTML));
                // Disabled after posting to block a second submit; onResponse and onError turn it
                // back on in every outcome except "saved".
                publish.setEnabled(false);
            } else {
                // show empty comment Toast
                setToastMethod("Please write a comment first");
            }

        } else {
            setToastMethod(getResources().getString(R.string.generalError1));
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home/close icon behaves like the system back button.
            onBackPressed();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.publish) {
            // send request to publish comment
            publishClick();
        }
    }


    @Override
    public void startProgress() {

        // show progressbar
        if (progressDialog == null) {
            // Created lazily once and reused; it can't be cancelled, so the user can't dismiss it
            // while a post is in progress.
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        startProgressBar(progressDialog);
    }

    @Override
    public void onResponse(Reader json, int requestCode) {
        // Fallback comment id used when the response has no valid "nid".
        int comment_id = 0;
        JsonReader reader = new JsonReader(json);
        try {
            reader.beginObject();

            while (reader.hasNext()) {
                String key = reader.nextName();

                // Null values are skipped so that nextString or nextInt is never called on a JSON
                // null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();

                } else {
                    switch (key) {

                        case "status":
                            status = reader.nextString();
                            break;

                        case "msg":
                            msg = reader.nextString();
                            break;

                        case "question_publish_status":
                            questionPublishStatus = reader.nextInt();
                            break;

                        case "answer_publish_status":
                            answerPublishStatus = reader.nextInt();
                            break;
                        case "comment_publish_status":
                            commentPublishStatus = reader.nextInt();
                            break;

                        case "nid":
                            commentId = reader.nextString();
                            break;

                        // Unknown keys are skipped so parsing keeps going across the whole object.
                        default:
                            reader.skipValue();
                            break;
                    }
                }
            }
            reader.endObject();

        } catch (IOException e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showErrorDialog();
                    publish.setEnabled(true);
                }
            });
            return;
        }


        // Example: "nid":"512" becomes 512, while an empty or missing nid gives 0.
        int finalComment_id = StringUtils.isTextValid(commentId) ? Integer.parseInt(commentId) : comment_id;
        // All view updates go through runOnUiThread so they run on the main thread whatever thread
        // delivers the response.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A status other than the five handled ones, or none at all, changes nothing and
                // leaves the button disabled.
                if (status != null) {
                    if (status.equalsIgnoreCase("saved")) {
                        // A "saved" post returns RESULT_OK with the new comment id and the three
                        // publish statuses, then closes after one second so the toast can be seen.
                        setResultForScreen(status, qNid, ansNid, finalComment_id, questionPublishStatus, answerPublishStatus, commentPublishStatus, msg, position);
                        // set Toast Message
                        if (!StringUtils.isTextValid(msg)) {
                            msg = "Comment successfully posted";
                        }

                        setToastMethod(msg);

                        finishActivityWithDuration(1000);
                    } else if (status.equalsIgnoreCase("unauthorized")) {

                        finishView(SCREEN_ID);
                        publish.setEnabled(true);
                    } else if (status.equalsIgnoreCase("failed")) {

                        // "failed" also returns RESULT_OK, with the same extras as "saved", and
                        // closes after one second; the caller tells the two apart by the "status"
                        // extra.
                        setResultForScreen(status, qNid, ansNid, finalComment_id, questionPublishStatus, answerPublishStatus, commentPublishStatus, msg, position);
                        publish.setEnabled(true);
                        if (msg != null) {
                            setToastMethod(msg);
                        }

                        finishActivityWithDuration(1000);
                    } else if (status.equalsIgnoreCase("error")) {
                        showErrorDialog();
                        publish.setEnabled(true);
                    } else if (status.equalsIgnoreCase("abusive")) {
                        // The empty-string prefix makes the toast read "null" instead of failing
                        // when msg is null.
                        setToastMethod("" + msg);
                        publish.setEnabled(true);

                    }
                }
            }
        });

    }

    private void showErrorDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The tag lookup keeps at most one error dialog attached, even if several errors arrive
        // close together.
        if (fragmentManager.findFragmentByTag(DIALOG_TAG) == null) {
            CustomDialogFragment dialogFragment = new CustomDialogFragment();
            AlertDataModel postProfileDataErrorDialogData = AlertDataModel.getInstance();
            postProfileDataErrorDialogData.setTitle("Error");
            postProfileDataErrorDialogData.setMessage(getString(R.string.error_msg));
            postProfileDataErrorDialogData.setPositiveBtnText("OK");
            postProfileDataErrorDialogData.setTitleBgColor(ContextCompat.getColor(this, R.color.white_color));
            postProfileDataErrorDialogData.setNegativeBtnVisibility(false);
            postProfileDataErrorDialogData.setTitleColor(ContextCompat.getColor(this, R.color.color_black_5));
            postProfileDataErrorDialogData.setOnTouchCancel(false);  // Outside touch for cancel dialog
            postProfileDataErrorDialogData.setSetTitleSeparatorVisible(true);
            /* sending bundle to the dialog fragment*/
            Bundle bundle = new Bundle();
            bundle.putParcelable(CustomDialogFragment.DATA_MODEL, postProfileDataErrorDialogData);
            dialogFragment.setArguments(bundle);
            // The dialog is added as a plain fragment transaction, not through show().
            fragmentManager.beginTransaction().add(dialogFragment, DIALOG_TAG).commit();
        }
    }


    //after completes process finishs activity after duration
    public void finishActivityWithDuration(int duration) {
        // Posts to the main looper, so finish runs on the UI thread after the delay whatever
        // thread calls this.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, duration);
    }

    //after processing results send the response on previous screen with published comment
    private void setResultForScreen(String status, int qNid, int nid, int comment_id, int questionPublishStatus, int answerPublishStatus, int commentPublishStatus, String msg, int position) {
        // Keys used: status, ques_nid, ans_nid, nid, question_status, answer_status,
        // comment_status, msg, position; the calling screen must read these same names.
        Intent data = new Intent();
        data.putExtra("status", status);
        data.putExtra("ques_nid", qNid);
        data.putExtra("ans_nid", nid);
        data.putExtra("nid", comment_id);
        data.putExtra("question_status", questionPublishStatus);
        data.putExtra("answer_status", answerPublishStatus);
        data.putExtra("comment_status", commentPublishStatus);
        data.putExtra("msg", msg);
        data.putExtra("position", position);
        //sending different status corresponding to every publishing like answer ,question etc
        setResult(Activity.RESULT_OK, data);
    }


    @Override
    public void stopProgress() {

        stopProgressBar(progressDialog);
    }


    @Override
    public void onError(Throwable t, Object... res) {
        // Expects the first vararg to be the request-type String; it is passed to
        // Utils.onViewError to build the toast text.
        String requestType = (String) res[0];
        setToastMethod(Utils.onViewError(this, t, LOG_TAG, requestType));
        publish.setEnabled(true);
    }


    //this methods api's to post comment to servers
    private void postComment(String message) {
        GTMUtils.gtmButtonClickEvent(this, SCREEN_ID, "button_click", "Submit Comment");
        // An empty string is sent if building the JSON failed.
        presenter.postComments(getJsonString(message), true);
    }

    /**
     * Builds the request body, for example
     * {"data_type":"comment","answer_id":42,"desc":"<p>Hi</p>","app_version":…,"os_version":"android"},
     * and returns "" if writing fails.
     */
    private String getJsonString(String message) {
        String json = "";
        StringWriter writer = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(writer);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("data_type").value("comment");
            jsonWriter.name("answer_id").value(ansNid);
            jsonWriter.name("desc").value(message);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(this));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            // Closing flushes the JsonWriter, so the StringWriter holds the full object before
            // toString.
            jsonWriter.close();
            json = writer.toString();
            Utils.printLog(LOG_TAG, "json=" + json);
        } catch (IOException e) {
            Utils.printLog(LOG_TAG, "Error while creating json =" + e.toString(), e);
            e.printStackTrace();
        }
        return json;
    }

}
