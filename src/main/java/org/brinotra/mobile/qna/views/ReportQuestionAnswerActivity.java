/*
 * Shows a screen where the user picks one reason to report a question or an answer, then sends
 * that report and returns the outcome to the caller. `start` passes the entity type and id as
 * extras, and `onCreate` reads them before it builds the toolbar, list and presenter. Both server
 * calls go through the presenter and come back to `onResponse`, which is keyed by request code.
 * Code 1 loads the reason list into the adapter, and code 2 submits the checked reason, sets the
 * activity result and finishes. Failures inflate an error view with a retry button that repeats
 * the code 1 load.
 */
package org.brinotra.mobile.qna.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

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
import org.brinotra.mobile.expertchat.adapter.SpacingItemDecoration;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.qna.model.ReportReason;
import org.brinotra.mobile.qna.parser.QuestionAnswerReportDataParser;
import org.brinotra.mobile.qna.presenter.ReportPresenter;
import org.brinotra.mobile.qna.presenter.impl.ReportPresenterImpl;
import org.brinotra.mobile.qna.views.adapter.ReportsReasonAdapter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

public class ReportQuestionAnswerActivity extends BaseActivity implements View.OnClickListener, ResponseListener {

    private ReportsReasonAdapter adapter;
    private Button btnReportSubmit;
    private View mErrorLayout;
    /**
     * Holds the type passed by the caller; "question" in any letter case picks question wording,
     * and every other value is treated as an answer.
     */
    private String entity_type;
    /**
     * A value of -1 means the caller gave no id, which `getIntentValues` rejects.
     */
    private int entity_id;
    private int mDomainValue, mLevelValue;
    private ReportPresenter mPresenter;
    private static final String FIREBASE_SCREEN_NAME = "ReportQuestionAnswerActivity";
    public static final String ID = "key.id";
    public static final String TYPE = "key.type";

    /**
     * The context must be an Activity, because the cast below is needed to start this screen for a
     * result. That result comes back under the caller's request code.
     */
    public static void start(final Context context, final String type, final int id, final int requestCode) {
        final Intent intent = new Intent(context, ReportQuestionAnswerActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(ID, id);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_question_answer);
        // Must run before `setupToolbar`, because the title is built from `entity_type`.
        getIntentValues();
        setupToolbar();
        setupWidgets();
        // The presenter is created after `setupWidgets` so the adapter already exists when the
        // reason list arrives in `onResponse`.
        mPresenter = new ReportPresenterImpl(this, new TokenService(PreferenceUtils.getInstance(this).getTokens()));
        mPresenter.getReportsResons(getResonListRequest(), 1);
    }

    /**
     * This method sets up the custom toolbar to display the toolbar title.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_ask_question);
        setSupportActionBar(toolbar);
        final TextView txtview = findViewById(R.id.tv_toolbar_question);
        txtview.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        txtview.setText(String.format("Report %s", entity_type));
        // The listener returns true for every event, so it consumes all touches on the title. Only
        // an ACTION_UP at or right of the text's right padding edge acts, and it closes the
        // screen.
        txtview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A tap on the right-hand drawable closes the screen
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (txtview.getRight() - txtview.getTotalPaddingRight())) {
                        finish();
                    }
                }
                return true;
            }
        });
    }

    private void setupWidgets() {
        // `progressDialog` is inherited from the base activity and is set non-cancelable, so the
        // user can't dismiss it while a request runs.
        progressDialog = new CustomProgressDialog(this);
        progressDialog.setCancelable(false);

        btnReportSubmit = findViewById(R.id.button_update_submit);
        btnReportSubmit.setOnClickListener(this);

        adapter = new ReportsReasonAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.listOfReasons);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        int space = Utils.dpToPx(1);
        recyclerView.addItemDecoration(new SpacingItemDecoration(space));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int viewID = v.getId();
        switch (viewID) {
            case R.id.button_update_submit:
                // A tap on submit with no reason checked sends nothing and leaves the screen as it
                // is.
                if (adapter == null) {
                    return;
                }

                ReportReason item = adapter.getCheckedItem();
                if (item == null) {
                    return;
                }
                mPresenter.postReportsResons(getReasonPostJson(item), 2);

                break;

            // This is the retry button of the error view. It hides the error and reloads the
            // reason list under request code 1.
            case R.id.error_button:
                if (mErrorLayout == null) {
                    return;
                }

                mErrorLayout.setVisibility(View.GONE);
                mPresenter.getReportsResons(getResonListRequest(), 1);

                break;
        }
    }

    private void getIntentValues() {
        final Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // Unset preferences default to -1, and these values are sent with both requests.
        mDomainValue = PreferenceUtils.getInstance(this).getInt("domain", -1);
        mLevelValue = PreferenceUtils.getInstance(this).getInt("education_level", -1);
        entity_id = intent.getIntExtra(ID, -1);
        entity_type = intent.getStringExtra(TYPE);
        // An id of -1 or a missing type stops the activity with an IllegalArgumentException, for
        // example "Invalid question(-1)".
        if (entity_id == -1 || entity_type == null) {
            throw new IllegalArgumentException(String.format("Invalid %s(%d)", entity_type, entity_id));
        }
    }

    @Override
    public void startProgress() {
        // Skips showing when the window is gone or the activity is finishing, because a dialog
        // can't be attached to a dying activity.
        if (progressDialog != null && progressDialog.getWindow() != null && !isFinishing()) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is dismissed on pause and shown again in `onResume` while the presenter says
        // it is not unsubscribed, so it follows the request across a pause and resume.
        stopProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            if (!mPresenter.isUnSubscribe()) {
                startProgress();
            }
        }

        FireBase.setCurrentScreen(this, FIREBASE_SCREEN_NAME);
    }

    @Override
    public void onError(Throwable errorResponse, Object... objects) {
        // The first extra object is the request code that failed, and it is passed on as text.
        String errorMessage = Utils.onViewError(this, errorResponse, "", objects[0].toString());

        // The error view is inflated from its ViewStub only on the first error and reused after
        // that. If the stub can't be found, the error is dropped without showing anything.
        if (mErrorLayout == null) {
            ViewStub viewStub = findViewById(R.id.stub_error_layout);
            if (viewStub == null) {
                return;
            }
            mErrorLayout = UIHelper.getErrorView(this, viewStub, this);
        }
        mErrorLayout.setVisibility(View.VISIBLE);
        UIHelper.setError(mErrorLayout, errorMessage);
    }

    @Override
    public void onResponse(Reader reader, final int requestCode) {
        final QuestionAnswerReportDataParser parser=new QuestionAnswerReportDataParser();
        switch (requestCode) {
            case 1:
                // The list is shown only when the parser returns 5, and any other result leaves
                // the list empty. `setData` runs on the UI thread because this callback may arrive
                // elsewhere.
                if (parser.parseReportsListResponse(this, reader) == 5) {
                    final List<ReportReason> reportReasonList = parser.getListReportReasons();
                    this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setData(reportReasonList);
                        }
                    });
                }
                break;
            case 2:
                // The parse result must also be 5 here. The toast and the result message use the
                // server message on success and a fixed fallback text otherwise.
                if (parser.parseReportSubmitResponse(this, reader) == 5) {
                    this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setToastMethod(parser.isResult()?parser.getMessage():"Something went wrong. Please try again.");
                            if(parser.isResult()) {
                                String eventName=entity_type.equalsIgnoreCase("question")?"Report Question":"Report Answer";
                                logFirebaseEvent(eventName, "submit");
                            }
                            Intent intent=new Intent();
                            String message=parser.isResult()?parser.getMessage():"Something went wrong. Please try again.";
                            intent.putExtra("is_reported",parser.isResult());
                            intent.putExtra("message",message);
                            intent.putExtra(TYPE,entity_type);
                            intent.putExtra(ID,entity_id);
                            // RESULT_OK is set even when the report failed, so the caller must
                            // read `is_reported` and `message` to learn the outcome. The type and
                            // id are echoed back so the caller knows which item was reported.
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                    });
                }
                break;
        }
    }

    private void logFirebaseEvent(String EVENT_NAME, String value) {
        Bundle bundle = new Bundle();
        // The event name becomes the bundle key with the value "submit", and it is logged under
        // the "qna" event.
        bundle.putString(EVENT_NAME, value);
        FireBase.logEvent(this, "qna", bundle);
    }

    /**
     * Builds the query for the reason list from the stored domain, the education level and the
     * entity type.
     */
    private Map<String, Object> getResonListRequest() {
        Map<String, Object> getQueryMap = new HashMap<>();
        getQueryMap.put("domain", mDomainValue);
        getQueryMap.put("education_level", mLevelValue);
        getQueryMap.put("type", entity_type);
        return getQueryMap;
    }

    /**
     * Builds the submit body by hand. For example, type "question", id 42 and reason 3 give
     * {"type":"question","question_id":42,"report_reason_id":3,...}. Any other type writes the id
     * under "answer_id".
     */
    private String getReasonPostJson(ReportReason resonItem) {
        StringWriter writer = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(writer);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("type").value(entity_type);
            jsonWriter.name(entity_type.equalsIgnoreCase("question")?"question_id":"answer_id").value(entity_id);
            jsonWriter.name("report_reason_id").value(resonItem.getId());
            jsonWriter.name("domain").value(mDomainValue);
            jsonWriter.name("education_level").value(mLevelValue);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(this));
            jsonWriter.name("device_type").value("App");
            jsonWriter.endObject();
            jsonWriter.close();
            return writer.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException, and then null is handed to the presenter as the body.
        return null;
    }
}
