/*
 * Lets the user change the topics of an existing question and save it. addAdapter is built on
 * searchedTopics, which each search reply refills, and associatedAdapter on associatedTopics,
 * seeded from the "bean" extra. Every text change with non-blank text sends a search under
 * RC_SEARCH. Picking a result moves it to the associated list, and Done posts the question with
 * the associated topic ids under RC_SAVE. onResponse tells the two replies apart by request code,
 * and a "saved" status sets RESULT_OK and finishes.
 */
package org.brinotra.mobile.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.TagSearchDataParser;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.SearchBean;
import org.brinotra.mobile.presenters.AskQuestionPresenter;
import org.brinotra.mobile.presenters.TagSearchPresenter;
import org.brinotra.mobile.presenters.impl.AskQuestionPresenterImpl;
import org.brinotra.mobile.presenters.impl.TagSearchPresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.adapter.EditTopicAdapter;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * Edits the topics of a question: typed text searches topics to add, each associated topic can be
 * removed, and Done saves the question with the remaining topics (RESULT_OK when saved).
 */
public class EditTopicActivity extends BaseActivity implements ResponseListener, TextWatcher,
        EditTopicAdapter.EditTopicItemListener, View.OnClickListener {
    private static final String SCREEN_ID = "Edit Topic";
    /**
     * onResponse uses these request codes to tell a search reply from a save reply.
     */
    private static final int RC_SEARCH = 1, RC_SAVE = 2;

    /**
     * The list is cleared and refilled in place by each search reply, after which addAdapter is
     * notified.
     */
    private final ArrayList<SearchBean> searchedTopics = new ArrayList<>();
    /**
     * Starts with the items of the "bean" extra, or empty when that extra is absent. The ids of
     * these topics are what the save request sends.
     */
    private ArrayList<SearchBean> associatedTopics;
    private EditTopicAdapter addAdapter, associatedAdapter;
    private TagSearchPresenter searchPresenter;
    private AskQuestionPresenter savePresenter;
    private View cardAddTopics, progressBar;
    /**
     * type is sent with every tag search. questionId, title and description go back unchanged in
     * the save request.
     */
    private int type, questionId;
    private String title, description;

    /**
     * The extras put here are the ones onCreate reads, so the keys must match on both sides. The
     * caller gets RESULT_OK under requestCode only after a successful save.
     */
    public static void startForResult(BaseActivity activity, int type, ArrayList<SearchBean> topics, int questionId,
                                      String title, String description, int requestCode) {
        Intent intent = new Intent(activity, EditTopicActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("bean", topics);
        intent.putExtra("ques_nid", questionId);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_topic);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        questionId = intent.getIntExtra("ques_nid", 0);
        title = intent.getStringExtra("title");
        description = intent.getStringExtra("description");
        associatedTopics = new ArrayList<>();
        // The cast is unchecked, so the "bean" extra must hold an ArrayList of SearchBean or the
        // cast fails.
        if (intent.getSerializableExtra("bean") != null) {
            associatedTopics.addAll((ArrayList<SearchBean>) intent.getSerializableExtra("bean"));
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        // The navigation click also goes to onClick, where any view other than btn_done means
        // back.
        toolbar.setNavigationOnClickListener(this);
        ((TextView) findViewById(R.id.toolbar_title)).setText("Edit Topics");

        cardAddTopics = findViewById(R.id.card_add_topics);
        // The results card stays hidden until a search reply brings at least one topic that is not
        // already associated.
        cardAddTopics.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        addAdapter = new EditTopicAdapter(searchedTopics, EditTopicAdapter.ADAPTER_TYPE_ADD_TOPICS, this);
        associatedAdapter = new EditTopicAdapter(associatedTopics, EditTopicAdapter.ADAPTER_TYPE_ASSOCIATED_TOPIC, this);
        setList(R.id.recycler_view_add_topics, addAdapter);
        setList(R.id.recycler_view_associated_topics, associatedAdapter);
        ((EditText) findViewById(R.id.search_topic)).addTextChangedListener(this);
        findViewById(R.id.btn_done).setOnClickListener(this);

        searchPresenter = new TagSearchPresenterImpl(this);
        savePresenter = new AskQuestionPresenterImpl(this);
    }

    private void setList(int id, EditTopicAdapter adapter) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every edit, so each keystroke sends its own search; typing "ph" sends
        // "p" and then "ph". Blank text or no network hides the card and sends nothing.
        String query = s.toString().trim();
        if (query.isEmpty() || !NetworkUtils.isNetworkAvailable(this)) {
            cardAddTopics.setVisibility(View.GONE);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        searchPresenter.getTags(query, type, RC_SEARCH);
    }

    @Override
    public void onAddItemClicked(int position) {
        // A position outside searchedTopics is ignored, so get cannot throw.
        if (position < 0 || position >= searchedTopics.size()) return;
        SearchBean topic = searchedTopics.get(position);
        // contains depends on SearchBean.equals. A topic that is already associated is not added a
        // second time, but it is still taken out of the results.
        if (!associatedTopics.contains(topic)) {
            associatedAdapter.addAtTop(topic);
        }
        addAdapter.remove(position);
    }

    @Override
    public void onRemoveItemClicked(int position) {
        associatedAdapter.remove(position);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the Done button, such as the toolbar navigation, acts as back.
        if (v.getId() != R.id.btn_done) {
            onBackPressed();
        } else if (NetworkUtils.isNetworkAvailable(this)) {
            savePresenter.postQuestion(getSaveJson(), RC_SAVE);
        } else {
            setToastMethod(getString(R.string.generalError1));
        }
    }

    /**
     * The topic ids go as one comma separated string, as when a question is asked.
     */
    private String getSaveJson() {
        // Each id is the first value of the topic's pair. For example, topics with ids 12 and 40
        // give "12, 40", and no topics give an empty string.
        ArrayList<String> ids = new ArrayList<>();
        for (SearchBean topic : associatedTopics) {
            ids.add(String.valueOf(topic.getPair().first));
        }
        StringWriter stringWriter = new StringWriter();
        // This uses Android's JsonWriter. On an IOException the trace is printed and the partial
        // text is sent.
        JsonWriter writer = new JsonWriter(stringWriter);
        try {
            writer.beginObject();
            writer.name("data_type").value("question");
            writer.name("question_id").value(questionId);
            writer.name("title").value(title);
            writer.name("description").value(description);
            writer.name("topics").value(TextUtils.join(", ", ids));
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringWriter.toString();
    }

    @Override
    public void onResponse(Reader reader, int requestCode) {
        // A search reply is handled here, and the method returns before reaching the save-reply
        // code below.
        if (requestCode == RC_SEARCH) {
            final TagSearchDataParser parser = new TagSearchDataParser();
            final int status = parser.parseTopics(this, reader);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                    // The results are rebuilt from scratch: cleared, refilled only on status 5,
                    // then stripped of topics already associated. Any other status therefore
                    // empties and hides the card.
                    searchedTopics.clear();
                    if (status == 5) searchedTopics.addAll(parser.getTopicList());
                    searchedTopics.removeAll(associatedTopics);
                    addAdapter.notifyDataSetChanged();
                    cardAddTopics.setVisibility(searchedTopics.isEmpty() ? View.GONE : View.VISIBLE);
                }
            });
            return;
        }
        // The save reply is read by hand. Only non-null "status" and "msg" strings are kept, and
        // every other field, as well as a null value, is skipped.
        String status = null, msg = null;
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (jsonReader.peek() != JsonToken.NULL && name.equals("status")) {
                    status = jsonReader.nextString();
                } else if (jsonReader.peek() != JsonToken.NULL && name.equals("msg")) {
                    msg = jsonReader.nextString();
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            jsonReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only a status of exactly "saved" counts as success, while msg is toasted whatever the
        // status is.
        final boolean saved = "saved".equals(status);
        final String message = msg;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (message != null) setToastMethod(message);
                if (saved) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    public void startProgress() {
        // The dialog is created once and reused. It is shown only while the activity is not
        // finishing, it has a window, and it is not already showing.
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
        // args must hold at least one element. String.valueOf turns a null first argument into
        // "null".
        final String message = Utils.onViewError(this, e, SCREEN_ID, String.valueOf(args[0]));
        // Posted to the UI thread so that the search spinner is hidden after a failed request.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                setToastMethod(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        searchPresenter.unSubscribe();
        savePresenter.unsubscribe();
        super.onDestroy();
    }
}
