/*
 * Lets the user choose people to send a question to, and posts the new picks to a server. onCreate
 * reads the question id and the stored domain and level, builds the views, and asks the presenter
 * for the candidate list (type 1). Replies come back through onResponse, keyed by type. A type 1
 * reply marks those already added and copies them into mOldRequesteeList. The adapters then call
 * onRequesteeAdd and onRequesteeRemoved to edit mRequesteeList. Submit posts only picks missing
 * from that copy (type 2); on success it returns the server message as the result and closes.
 */
package org.brinotra.mobile.qna.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.stream.JsonWriter;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.brinotra.mobile.R;
import org.brinotra.mobile.expertchat.adapter.SpacingItemDecoration;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.qna.RequesteeClickLister;
import org.brinotra.mobile.qna.model.Requestee;
import org.brinotra.mobile.qna.parser.RequesteeDataParser;
import org.brinotra.mobile.qna.presenter.RequesteePresenter;
import org.brinotra.mobile.qna.presenter.impl.RequesteePresenterImpl;
import org.brinotra.mobile.qna.views.adapter.AddedRequesteeAdapter;
import org.brinotra.mobile.qna.views.adapter.RequesteeListAdapter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerRequesteeActivity extends BaseActivity implements ResponseListener,
        AdapterView.OnItemClickListener, View.OnClickListener,
        RequesteeClickLister {

    /**
     * Intent extra key. Both start helpers write it and getBundleValues reads it.
     */
    private static final String QUESTIONID = "key.questionid";
    private final String FIREBASE_SCREEN_NAME = "AnswerRequesteeActivity";

    /**
     * Current picks, keyed by the String form of getId(). The LinkedHashMap keeps the order they
     * were added in. getBundleValues creates it before setupWidgets hands it to the
     * added-requestee adapter.
     */
    private Map<String, Requestee> mRequesteeList;
    /**
     * Copy of the requestees the server already listed as added, filled in updateUI. It stays null
     * until the first list reply, so submit does nothing before then.
     */
    private Map<String, Requestee> mOldRequesteeList;
    private RequesteePresenter mRequesteePresenter;
    private View verticleLine;
    /**
     * Read from preferences, -1 when absent. Sent in both the list request and the submit body.
     */
    private int mDomainValue;
    private int mLevelValue;
    /**
     * Must be nonzero, or getBundleValues throws.
     */
    private int questionId;
    private RequesteeListAdapter adapter;
    private Button btnRequesteeSubmit;
    private RecyclerView mAddedRequesteeView;
    private AddedRequesteeAdapter mAddedRequesteeAdapter;
    private TextView mTextViewTaggedListHeader;
    private RecyclerView mRequesteeListView;
    private View mErrorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requestee_list);
        getBundleValues();
        setupWidgets();
        setupToolbar();
        // The presenter is built after the views exist. The list request uses type 1, so its reply
        // goes to case 1 of onResponse.
        mRequesteePresenter = new RequesteePresenterImpl(this,
                new TokenService(PreferenceUtils.getInstance(this).getTokens()));
        mRequesteePresenter.getRequesteeList(getRequesteeListRequest(), 1);
    }

    /**
     * Opens the screen without waiting for a result. Use startActivityForResult to get the
     * "message" extra back on a successful submit.
     */
    public static void start(Context context, int questionId) {
        Intent intent = new Intent(context, AnswerRequesteeActivity.class);
        intent.putExtra(QUESTIONID, questionId);
        context.startActivity(intent);
    }

    public static void startActivityForResult(BaseActivity activity, int questionId, int requestCode) {
        Intent intent = new Intent(activity, AnswerRequesteeActivity.class);
        intent.putExtra(QUESTIONID, questionId);
        activity.startActivityForResult(intent, requestCode);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_ask_question);
        setSupportActionBar(toolbar);
        final TextView txtview = findViewById(R.id.tv_toolbar_question);
        txtview.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        txtview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Close the screen when the right-hand drawable of the title is tapped
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (txtview.getRight() - txtview.getTotalPaddingRight())) {
                        finish();
                    }
                }
                // Returns true, so every touch on the title is consumed, not only taps on the
                // drawable.
                return true;
            }
        });
    }

    private void setupWidgets() {
        progressDialog = new CustomProgressDialog(this);
        progressDialog.setCancelable(false);
        btnRequesteeSubmit = findViewById(R.id.button_update_submit);
        btnRequesteeSubmit.setOnClickListener(this);
        adapter = new RequesteeListAdapter(this);
        mRequesteeListView = findViewById(R.id.listOfRequestee);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRequesteeListView.setLayoutManager(layoutManager);
        // A 1dp gap and a vertical divider between rows.
        mRequesteeListView.addItemDecoration(new SpacingItemDecoration(Utils.dpToPx(1)));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRequesteeListView.getContext(),
                layoutManager.getOrientation());
        mRequesteeListView.addItemDecoration(dividerItemDecoration);
        mRequesteeListView.setAdapter(adapter);
        adapter.addRequesteeClickListner(this);
        btnRequesteeSubmit.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        mAddedRequesteeView = findViewById(R.id.listOfRequestedUsers);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAutoMeasureEnabled(true);
        mAddedRequesteeView.setLayoutManager(flowLayoutManager);
        mAddedRequesteeAdapter = new AddedRequesteeAdapter(this);
        // The map is still empty here, so the line below is set to GONE until something is picked.
        mAddedRequesteeAdapter.setData(mRequesteeList);
        mAddedRequesteeView.setAdapter(mAddedRequesteeAdapter);
        mTextViewTaggedListHeader = (TextView) findViewById(R.id.selectTopicListHeader);
        mTextViewTaggedListHeader.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        mAddedRequesteeAdapter.addRequesteeClickListner(this);
        verticleLine = findViewById(R.id.view_horizontal_line);
        verticleLine.setVisibility(mRequesteeList == null || mRequesteeList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void startProgress() {
        // Shows the dialog only when it has a window, the activity is not finishing and it is not
        // already showing. Showing a dialog on a finishing activity can throw.
        if (progressDialog != null && progressDialog.getWindow() != null && !isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onResponse(Reader response, int type) {
        RequesteeDataParser parser = new RequesteeDataParser();
        switch (type) {
            case 1:
                // The parser keeps the parsed list, which is read only after a success code.
                int resultCode = parser.parseRequesteeListResponse(this, response);
                if (resultCode == 5) {
                    final List<Requestee> listOfRequestee = parser.getListOfRequestee();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateUI(listOfRequestee);
                        }
                    });
                }
                break;

            case 2:
                resultCode = parser.parsePostRequesteeResponse(this, response);
                if (resultCode == 5) {
                    logFirebaseEvent("Request", "submit");
                    setToastMethod(parser.getMessage());
                    // A caller that used startActivityForResult receives RESULT_OK with the server
                    // message under "message".
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("message", parser.getMessage());
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
                break;
        }
    }

    /**
     * Logs one string pair, e.g. "Request" to "submit", under the event name "qna".
     */
    private void logFirebaseEvent(String s, String submit) {
        Bundle params = new Bundle();
        params.putString(s, submit);
        FireBase.logEvent(this, "qna", params);
    }

    /**
     * Adds every requestee flagged as already added to the picks, then copies them into
     * mOldRequesteeList. The button shows picks out of at most 3. For example, 2 flagged out of 5
     * gives "Request Now (2/3)". With only 2 in the list, the divisor becomes 2.
     */
    private void updateUI(List<Requestee> listOfRequestee) {
        for (Requestee requestee : listOfRequestee) {
            if (requestee.isRequestee_added()) {
                if (mRequesteeList == null) {
                    mRequesteeList = new LinkedHashMap<String, Requestee>();
                }
                mRequesteeList.put(requestee.getId() + "", requestee);
            }
        }

        if (mOldRequesteeList == null) {
            mOldRequesteeList = new LinkedHashMap<>();
        }
        // putAll copies the entries, so later picks never reach this copy. A removed pre-added
        // requestee stays in it, so it is never re-sent.
        mOldRequesteeList.putAll(mRequesteeList);
        adapter.setData(listOfRequestee, mRequesteeList);
        mAddedRequesteeAdapter.setData(mRequesteeList);
        btnRequesteeSubmit.setText(String.format("Request Now (%d/%d)",
                mRequesteeList.size(),
                Math.min(listOfRequestee.size(), 3)));
        verticleLine.setVisibility(mRequesteeList == null || mRequesteeList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void stopProgress() {
        if (progressDialog != null)
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, which shows the dialog again while the presenter still has a live
        // request.
        stopProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mRequesteePresenter != null && !mRequesteePresenter.isUnSubscribe()) {
            startProgress();
        }
        FireBase.setCurrentScreen(this, FIREBASE_SCREEN_NAME);
    }

    /**
     * Reads args[0], so callers must pass at least one argument. The error view is inflated from
     * the ViewStub once and then kept. After inflation the stub id no longer resolves, so later
     * calls reuse mErrorLayout. If the stub is not found, nothing is shown.
     */
    @Override
    public void onError(Throwable throwable, Object... args) {
        String msg = "";
        msg = Utils.onViewError(this, throwable, "", args[0].toString());
        if (mErrorLayout == null) {
            ViewStub stubSearch =  findViewById(R.id.stub_error_layout);
            if (stubSearch==null) return;
            mErrorLayout = UIHelper.getErrorView(this, stubSearch, this);
        }
        mErrorLayout.setVisibility(View.VISIBLE);
        UIHelper.setError(mErrorLayout, msg);
    }

    private void getBundleValues() {
        Intent intent = getIntent();
        if (intent == null)
            return;
        // Created here so setupWidgets and the add callback have a map to use.
        if (mRequesteeList == null) {
            mRequesteeList = new LinkedHashMap<>();
        }
        mDomainValue = PreferenceUtils.getInstance(this).getInt("domain", -1);
        mLevelValue = PreferenceUtils.getInstance(this).getInt("education_level", -1);
        questionId = intent.getIntExtra(QUESTIONID, 0);
        // With the default of 0, a launch without the extra throws here during onCreate and the
        // screen does not open.
        if (questionId == 0) {
            throw new IllegalArgumentException(String.format("Invalid question is (%d)", questionId));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter == null) return;
        adapter.getItem(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_update_submit:
                // Nothing is sent before the list reply has set mOldRequesteeList, or when nothing
                // is picked.
                if (mRequesteeList == null || mRequesteeList.size() == 0 || mOldRequesteeList == null) {
                    return;
                }
                // Only requestees that were not already added on the server are sent
                List<Requestee> requesteeList = new ArrayList<>();
                Set<Map.Entry<String, Requestee>> entrySet = mRequesteeList.entrySet();
                for (Map.Entry<String, Requestee> requesteeEntry : entrySet) {
                    // Example: picks {"7","9"} with old copy {"7"} sends only 9.
                    Requestee oldRequestee = mOldRequesteeList.get(requesteeEntry.getKey());
                    if (oldRequestee == null)
                        requesteeList.add(requesteeEntry.getValue());
                }
                // Picks made up only of pre-added requestees send no request.
                if (requesteeList.isEmpty()) {
                    return;
                }
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                JSONObject innerObject;
                for (Requestee requestee : requesteeList) {
                    innerObject = new JSONObject();
                    try {
                        // Each entry holds the question, the requester uid from preferences (-1 if
                        // absent), the requestee's getUid() (not the getId() map key), status 0
                        // and device type.
                        innerObject.put("question_id", questionId);
                        innerObject.put("requester_id",
                                PreferenceUtils.getInstance(this).getInt("uid", -1));
                        innerObject.put("requestee_id", requestee.getUid());
                        innerObject.put("status", 0);
                        innerObject.put("device_type", "App");
                        jsonArray.put(innerObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Rebuilds the presenter if it is missing, with the same token source as onCreate.
                if (mRequesteePresenter == null) {
                    mRequesteePresenter = new RequesteePresenterImpl(this,
                            new TokenService(PreferenceUtils.getInstance(this).getTokens()));
                }
                // Type 2 sends the reply to case 2 of onResponse.
                mRequesteePresenter.addRequestees(postRequetersJson(jsonArray), 2);
                break;
        }
    }

    /**
     * Builds
     * {"requesters":[...],"domain":n,"education_level":n,"app_version":s,"device_type":"App"}.
     * jsonValue inserts the array text as raw JSON rather than as a quoted string. On IOException
     * it returns null, and that null is what gets passed on.
     */
    private String postRequetersJson(final JSONArray jsonArray) {
        StringWriter writer = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(writer);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("requesters").jsonValue(jsonArray.toString());
            jsonWriter.name("domain").value(mDomainValue);
            jsonWriter.name("education_level").value(mLevelValue);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(this));
            jsonWriter.name("device_type").value("App");
            jsonWriter.endObject();
            jsonWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return writer.toString();
    }

    @Override
    public void onRequesteeAdd(Requestee requestee) {
        // Uses the same key format as updateUI, so adding an id that is already picked replaces it
        // and the count stays the same.
        mRequesteeList.put(requestee.getId() + "", requestee);
        adapter.notifyDataSetChanged();
        mAddedRequesteeAdapter.setData(mRequesteeList);
        mAddedRequesteeView.invalidate();
        // The divisor here comes from the adapter's row count, not from the last reply list.
        btnRequesteeSubmit.setText(String.format("Request Now (%d/%d)",
                mRequesteeList.size(),
                Math.min(adapter.getItemCount(), 3)));
        verticleLine.setVisibility(mRequesteeList == null || mRequesteeList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRequesteeRemoved(Requestee requestee) {
        // Removing from an empty or missing map does nothing.
        if (mRequesteeList == null || mRequesteeList.size() == 0) {
            return;
        }
        mRequesteeList.remove(requestee.getId() + "");
        // Also clears the pick in the main list adapter, so both lists stay in sync.
        adapter.removeAddedUser(requestee);
        mAddedRequesteeAdapter.setData(mRequesteeList);
        mAddedRequesteeAdapter.notifyDataSetChanged();
        btnRequesteeSubmit.setText(String.format("Request Now (%d/%d)",
                mRequesteeList.size(),
                Math.min(adapter.getItemCount(), 3)));
        verticleLine.setVisibility(mRequesteeList == null || mRequesteeList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Query values for the type 1 list request. A HashMap keeps no order, so parameter order is
     * not fixed.
     */
    private Map<String, Object> getRequesteeListRequest() {
        Map<String, Object> map = new HashMap<>();
        map.put("domain", mDomainValue);
        map.put("education_level", mLevelValue);
        map.put("app_version", GTMUtils.getVersionName(this));
        map.put("question_id", questionId);
        return map;
    }
}
