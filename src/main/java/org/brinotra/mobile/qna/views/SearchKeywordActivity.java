/*
 * An Android screen for searching keywords and managing a set of tagged keywords. It has two
 * modes. When no request type is passed, the tagged set is edited locally and the submit button
 * posts it against a question. When a request type is passed, each add or remove becomes a follow
 * or unfollow call, and the local set changes only after the server replies. Typing three or more
 * trimmed characters sends a keyword search. Results and outcomes come back through onResponse,
 * which branches on the request code each call was sent with: 1 for search, 2 for submit and 3 for
 * follow. The tagged set is a LinkedHashMap shared by both adapters, and it must be built from the
 * extras before the widgets are set up.
 */
package org.brinotra.mobile.qna.views;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.stream.JsonWriter;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.expertchat.adapter.SpacingItemDecoration;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.qna.KeywordsClickLister;
import org.brinotra.mobile.qna.model.QuestionBean;
import org.brinotra.mobile.qna.model.SearchQuestionKeyword;
import org.brinotra.mobile.qna.parser.QnaListDataParser;
import org.brinotra.mobile.qna.parser.QuestionDataParser;
import org.brinotra.mobile.qna.presenter.QuestionPresenter;
import org.brinotra.mobile.qna.presenter.impl.QuestionPresenterImpl;
import org.brinotra.mobile.qna.views.adapter.KeywordAdapter;
import org.brinotra.mobile.qna.views.adapter.TaggedKeywordAdapter;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own text watcher, response listener, click listener and keyword listener, so
 * every callback reads and writes the same fields.
 */
public class SearchKeywordActivity extends BaseActivity implements TextWatcher, ResponseListener, AdapterView.OnItemClickListener, View.OnClickListener,
        KeywordsClickLister {

    /**
     * Extra keys written by start and read back by getBundleValues, so the two must stay in step.
     */
    private static final String KEYWORDSTAGGED = "key.keywords";
    private static final String QUESTIONID = "key.questionid";
    private static final String QUESTIONTEXT = "key.question.text";
    private static final String REQUESTTYPE = "key.request.type";

    /**
     * i is the question id and s is the question text. A null requestType selects tagging mode.
     * The screen is started for a result because a successful tagging submit finishes it with
     * RESULT_OK.
     */
    public static void start(BaseActivity baseActivity, int i, String s, SparseArray<SearchQuestionKeyword> searchQuestionKeywordSparseArray, String requestType, int requestCode) {

        Intent intent = new Intent(baseActivity, SearchKeywordActivity.class);
        Bundle args = new Bundle();
        args.putSparseParcelableArray(KEYWORDSTAGGED, searchQuestionKeywordSparseArray);
        args.putInt(QUESTIONID, i);
        args.putString(QUESTIONTEXT, s);
        args.putString(REQUESTTYPE, requestType);
        intent.putExtras(args);
        baseActivity.startActivityForResult(intent,requestCode);


    }

    /**
     * Created lazily by whichever of search, submit or follow runs first, then reused.
     */
    private QuestionPresenter mQuestionPresenter;
    private String sourcePage = "Test", sourcePageType = "Test";
    private RecyclerView mSearchedRecyclerView;
    /**
     * Read from preferences, not from the extras, with -1 when no value is stored.
     */
    private int mDomainValue, mLevelValue;
    private Button btnQuestionSubmit;
    private KeywordAdapter adapter;
    /**
     * Keyed by the keyword id as a string, so adding the same id again replaces the entry instead
     * of duplicating it. Insertion order is kept, and the submit payload is built in that order.
     */
    private LinkedHashMap<String, SearchQuestionKeyword> mQuestionKeywordList;
    /**
     * Remembers which trailing icon the field shows, because the touch listener acts on a tap only
     * when this is the clear icon.
     */
    private int edtDrawableID;
    private RecyclerView mListKeywordTaggedWithQuestion;
    private TaggedKeywordAdapter mTaggedKeywordAdapter;
    private int questionId;
    private String questionText;
    private TextView edtQuestion;
    private View mErrorLayout;
    private TextView mTextViewTaggedListHeader;
    private String requestType;
    /**
     * isFollow and selectedKeyword hold the latest follow request, so that request-code 3
     * responses know what to apply. A second tap before the reply overwrites them.
     */
    private boolean isFollow;

    private SearchQuestionKeyword selectedKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // getBundleValues must run before setupWidgets, since both adapters receive
        // mQuestionKeywordList. When there are no extras, that map stays null.
        setContentView(R.layout.activity_search_keyword);
        getBundleValues();
        setupWidgets();
        setupToolbar();
    }

    private void setupToolbar() {


        Toolbar toolbar = findViewById(R.id.toolbar_ask_question);
        setSupportActionBar(toolbar);
        final TextView toolbarTitle = (TextView) findViewById(R.id.tv_toolbar_question);
        if (requestType!=null)
        {
            toolbarTitle.setText("Add Topic to your Preference");

        }
        toolbarTitle.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        // Tapping the trailing drawable of the title closes the screen
        toolbarTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Hit-tests the trailing drawable. With a right edge of 1000 and a total right
                    // padding of 80, an up event at raw X 920 or more closes the screen.
                    if (event.getRawX() >= (toolbarTitle.getRight() - toolbarTitle.getTotalPaddingRight())) {
                        finish();

                    }

                }
                // Returning true consumes every touch on the title, not only taps on the icon.
                return true;
            }
        });

    }

    private void setupWidgets() {
        progressDialog = new CustomProgressDialog(this);
        progressDialog.setCancelable(false);
        btnQuestionSubmit = (Button) findViewById(R.id.button_update_submit);
        btnQuestionSubmit.setOnClickListener(this);

        // The search adapter is also handed the tagged map.
        adapter = new KeywordAdapter(this, mQuestionKeywordList);

        edtQuestion = (TextView) findViewById(R.id.edt_topic);
        edtQuestion.addTextChangedListener(this);
        mSearchedRecyclerView = (RecyclerView) findViewById(R.id.listOfKeywords);

        mSearchedRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mSearchedRecyclerView.addItemDecoration(new SpacingItemDecoration(Utils.dpToPx(1)));
        mSearchedRecyclerView.setAdapter(adapter);

        adapter.addKeyWordClickListner(this);

        btnQuestionSubmit.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));
        edtQuestion.setBackground(new ShapeDrawable()
                .shapeType(GradientDrawable.RECTANGLE)
                .shapeColor(ContextCompat.getColor(this, R.color.white))
                .strokeWidth(Utils.dpToPx(1))
                .cornerRadius(Utils.dpToPx(4))
                .strokeColor(ContextCompat.getColor(this, R.color.black_color15))
                .createShape(this)
        );


        mListKeywordTaggedWithQuestion = (RecyclerView) findViewById(R.id.listKeywordTaggedWithQuestion);
        // A flow layout wraps the tagged keyword chips onto as many rows as needed.
        mListKeywordTaggedWithQuestion.setLayoutManager(new FlowLayoutManager());

        mTaggedKeywordAdapter = new TaggedKeywordAdapter(this);

        mTaggedKeywordAdapter.setData(mQuestionKeywordList);
        mListKeywordTaggedWithQuestion.setAdapter(mTaggedKeywordAdapter);

        mTextViewTaggedListHeader = (TextView) findViewById(R.id.selectTopicListHeader);
        mTextViewTaggedListHeader.setTypeface(TypefaceUtils.getOpenSensSemiBold(this));

        mTaggedKeywordAdapter.addKeyWordClickListner(this);
        // Tapping the clear icon at the end of the field empties the search text
        edtQuestion.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (edtQuestion.getRight() - edtQuestion.getTotalPaddingRight())) {
                        // The field is cleared only while the cross icon is showing. Clearing
                        // fires afterTextChanged, which then hides the results list.
                        if (edtDrawableID == R.drawable.cross_qna) {
                            edtQuestion.setText("");
                            return true;
                        }


                    }


                }
                // Any other touch is left to the field's normal handling.
                return false;
            }
        });
        edtQuestion.setTypeface(TypefaceUtils.getOpenSens(this));
        // The tagged list and its header show only when something is already tagged. Search
        // results stay hidden until a response arrives.
        setTaggedKeyListVisibility(mQuestionKeywordList == null || mQuestionKeywordList.size() == 0? View.GONE:View.VISIBLE);
        mSearchedRecyclerView.setVisibility(View.GONE);


        if (requestType!=null)
        {
            ((TextView)findViewById(R.id.txtTopicHeader)).setText("Doing so will personalize you QnA Feeds");
        }
        (( TextView)findViewById(R.id.txtTopicHeader)).setTypeface(TypefaceUtils.getOpenSensSemiBold(this));


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // The icon depends on the untrimmed text, so "  a" shows the cross even though it is too
        // short to search.
        edtDrawableID = s.toString().isEmpty()? R.drawable.search_topic:R.drawable.cross_qna;
        edtQuestion.setCompoundDrawablesWithIntrinsicBounds(0, 0, edtDrawableID, 0);

        // Fewer than three characters after trimming clears the results and brings back the tagged
        // list. For example, "ab" clears, while "abc" sends a search. There is no debounce, so
        // each later keystroke sends another request.
        if (s.toString().trim().length() < 3) {

            adapter.setData(new ArrayList<SearchQuestionKeyword>());
            mSearchedRecyclerView.setVisibility(View.GONE);
            setTaggedKeyListVisibility(mQuestionKeywordList == null || mQuestionKeywordList.size() == 0? View.GONE:View.VISIBLE);

            return;
        }


        if (mQuestionPresenter == null) {
            mQuestionPresenter = new QuestionPresenterImpl(this, new TokenService(PreferenceUtils.getInstance(this).getTokens()));

        }

        // Request code 1 routes the reply to the search case in onResponse. The final 1 is passed
        // as the last argument of getKeywords.
        mQuestionPresenter.getKeywords(s.toString().trim(), mDomainValue, mLevelValue, GTMUtils.getVersionName(this), "App", 1);
    }

    @Override
    public void startProgress() {

        // The dialog is not shown a second time, and it is not shown at all while the activity is
        // finishing.
        if (progressDialog != null && progressDialog.getWindow() != null && !isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();

        }
    }

    @Override
    public void onResponse(Reader reader, int requestCode) {

        QuestionDataParser questionDataParser = new QuestionDataParser();

        switch (requestCode) {

            case 1:

                // Results are applied only when the parser returns 5. Otherwise the visible lists
                // are left as they were.
                if (questionDataParser.parseHintQuestions(this, reader) == 5) {

                    final List<SearchQuestionKeyword> hintQuestionList = questionDataParser.getHintQuestionList();

                    // View changes are posted with runOnUiThread so they run on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setData(hintQuestionList);


                            // An empty result hides the search list and shows the tagged list
                            // again, even when that list is empty.
                            if (hintQuestionList.isEmpty()) {
                                mSearchedRecyclerView.setVisibility(View.GONE);
                                setTaggedKeyListVisibility(View.VISIBLE);



                            } else {
                                mSearchedRecyclerView.setVisibility(View.VISIBLE);
                                setTaggedKeyListVisibility(View.GONE);

                            }


                        }
                    });


                }

                break;

            case 2:
                // A submit reply shows the server message. The screen then closes with RESULT_OK
                // only when the returned question is marked as tagged.
                if (questionDataParser.parseQuestionPostUpdateResponse(this, reader) == 5) {
                    setToastMethod(questionDataParser.getMessage());
                    final QuestionBean questionBean = questionDataParser.getQuestionBean();
                    if (questionBean == null) {
                        return;
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (questionBean.isTagged()) {
                                setResult(RESULT_OK);
                                finish();
                            }


                        }
                    });


                }
                break;

            case 3:


                QnaListDataParser qnaListDataParser = new QnaListDataParser();

                // The follow or unfollow is applied to the local set only after a successful
                // parse, using the keyword and direction stored when the request was sent.
                if (qnaListDataParser.parseFollowTopic(this, reader) == 5)
                {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (isFollow) {
                                updateAddedkeyword(selectedKeyword);

                            } else {
                                onRemoveKeywords(selectedKeyword);

                            }


                        }
                    });

                }



                break;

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
        // The dialog is dismissed while the screen is paused. onResume shows it again if the
        // presenter still has work in flight.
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
    public void onError(Throwable throwable, Object... objects) {

        // objects[0] supplies the last argument to onViewError.
        final String errorMsg = Utils.onViewError(this, throwable, "", objects[0].toString());
        // The error view is inflated once from the ViewStub and cached here. After inflation the
        // stub id no longer resolves, so a null stub means there is nothing to inflate.
        if (mErrorLayout == null) {
            ViewStub stub = ((ViewStub) findViewById(R.id.stub_error_layout));
            if (stub == null)
                return;
            mErrorLayout = UIHelper.getErrorView(this, stub, this);

        }

        mErrorLayout.setVisibility(View.VISIBLE);
        UIHelper.setError(mErrorLayout, errorMsg);

    }

    private void getBundleValues() {

        Intent intent = getIntent();
        if (intent == null)
            return;
        Bundle args = intent.getExtras();
        if (args == null) return;
        // These values are read only when extras exist. Otherwise they stay at 0.
        mDomainValue = PreferenceUtils.getInstance(this).getInt("domain", -1);
        mLevelValue = PreferenceUtils.getInstance(this).getInt("education_level", -1);
        this.questionId = args.getInt(QUESTIONID, 0);
        // If the extras lack them, the question id defaults to 0, the text to empty and the
        // request type to null.
        this.questionText = args.getString(QUESTIONTEXT, "");
        this.requestType = args.getString(REQUESTTYPE, null);

        SparseArray<SearchQuestionKeyword> parcelableArray = args.getSparseParcelableArray(KEYWORDSTAGGED);
        if (parcelableArray == null) {

            parcelableArray = new SparseArray<>();
        }

        mQuestionKeywordList = new LinkedHashMap<>();
        // Walks the sparse array by index. Its keys are dropped and each keyword is rekeyed by its
        // id, so entries sharing an id collapse into one.
        for (int i = 0; i < parcelableArray.size(); i++) {
            SearchQuestionKeyword searchQuestionKeyword = parcelableArray.get(parcelableArray.keyAt(i));
            mQuestionKeywordList.put("" + searchQuestionKeyword.getId(), searchQuestionKeyword);

        }


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter == null) return;

        SearchQuestionKeyword item = adapter.getItem(position);

        // Copying the item's question into the field fires the text watcher, which starts a new
        // search.
        edtQuestion.setText(item.getQuestion());

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_update_submit) {

            // In follow mode each change was already sent when tapped, so submit just closes
            // without setting a result.
            if (requestType!=null)
            {
                finish();
                return;
            }
            // With nothing tagged, no request is sent.
            if (mQuestionKeywordList == null || mQuestionKeywordList.size() == 0) return;

            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, SearchQuestionKeyword> tagEntry : mQuestionKeywordList.entrySet()) {
                SearchQuestionKeyword value = tagEntry.getValue();
                JSONObject object = new JSONObject();
                try {
                    object.put("question_id", questionId);
                    // The entity type picks the field name: "keyword" gives keyword_id and
                    // anything else gives filter_id. The tagged value is 0 for "manual" and 1 for
                    // any other value.
                    object.put(value.getEntityType().equalsIgnoreCase("keyword") ? "keyword_id" : "filter_id", value.getId());
                    object.put("tagged", value.getTagged().equalsIgnoreCase("manual") ? 0 : 1);
                    jsonArray.put(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            if (mQuestionPresenter == null) {
                mQuestionPresenter = new QuestionPresenterImpl(this, new TokenService(PreferenceUtils.getInstance(this).getTokens()));

            }


            // Request code 2 routes the reply to the submit case.
            mQuestionPresenter.postQuestion(postUpdateQuestionJson(jsonArray), 2);


        }
    }

    /**
     * Builds the submit body. The keywords array is written raw with jsonValue, so it is embedded
     * as JSON rather than as an escaped string. On an IOException this returns null.
     */
    private String postUpdateQuestionJson(JSONArray keywords) {

        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);

        try {
            jsonWriter.beginObject();
            jsonWriter.name("id").value(questionId);
            jsonWriter.name("title").value(questionText);
            jsonWriter.name("keywords").jsonValue(keywords.toString());
            jsonWriter.name("domain").value(mDomainValue);
            jsonWriter.name("education_level").value(mLevelValue);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(this));
            jsonWriter.name("device_type").value("App");
            jsonWriter.endObject();

            jsonWriter.close();

            return stringWriter.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }


    }

    @Override
    public void onKeywordAdd(SearchQuestionKeyword keyword) {

        // In tagging mode the keyword is added at once. In follow mode it is remembered and the
        // server is asked first, and the add happens in case 3.
        if (requestType==null)
            updateAddedkeyword(keyword);
        else {

            selectedKeyword = keyword;
            onClickedFollowTopicButton(keyword,true);
        }

    }

    private void updateAddedkeyword(SearchQuestionKeyword keyword) {


        if (keyword == null) return;

        // Adding an id that is already present replaces it, so the tagged set never holds
        // duplicates.
        mQuestionKeywordList.put("" + keyword.getId(), keyword);
        adapter.notifyItemChanged( mQuestionKeywordList.size()-1);

        mTaggedKeywordAdapter.setData(mQuestionKeywordList);
        mTaggedKeywordAdapter.notifyDataSetChanged();

        // After an add the results are hidden. Clearing the text fires afterTextChanged, which
        // also empties the search adapter.
        mSearchedRecyclerView.setVisibility(View.GONE);
        setTaggedKeyListVisibility(View.VISIBLE);
        edtQuestion.setText("");
    }

    @Override
    public void onKeyWordRemoved(SearchQuestionKeyword keyword) {

        // This early return applies in both modes, so nothing can be removed or unfollowed while
        // the set is empty.
        if (mQuestionKeywordList == null || mQuestionKeywordList.size() == 0) return;


        if (requestType==null)
            onRemoveKeywords(keyword);
        else {
            selectedKeyword = keyword;
            onClickedFollowTopicButton(keyword,false);
        }

    }

    private void onRemoveKeywords(SearchQuestionKeyword keyword ) {
        // The entry is removed by the id string. An id that is not in the map leaves it unchanged.
        mQuestionKeywordList.remove("" + keyword.getId());

        mTaggedKeywordAdapter.setData(mQuestionKeywordList);
        mTaggedKeywordAdapter.notifyDataSetChanged();

        mSearchedRecyclerView.setVisibility(View.GONE);

        setTaggedKeyListVisibility(mQuestionKeywordList == null || mQuestionKeywordList.size() == 0? View.GONE:View.VISIBLE);
    }

    /**
     * The tagged list and its header are always shown or hidden together.
     */
    private void setTaggedKeyListVisibility(int visibility) {
        mListKeywordTaggedWithQuestion.setVisibility(visibility);
        mTextViewTaggedListHeader.setVisibility(visibility);
    }

    private static final String FIREBASE_SCREEN_NAME = "SearchKeywordActivity";
    /**
     * isFollow is stored even when offline, though in that case only a toast is shown and no
     * request is sent.
     */
    public void onClickedFollowTopicButton(SearchQuestionKeyword selectedKeyword ,boolean isFollow) {
        this.isFollow = isFollow;

        if (NetworkUtils.isNetworkAvailable(this)) {
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            try {
                jsonWriter.beginObject();
                jsonWriter.name("entity_type").value(selectedKeyword.getEntityType());
                // Exam and College entries send getEntity_id and all other types send getId. For
                // example, a College keyword sends its entity id.
                jsonWriter.name("entity_id").value(selectedKeyword.getEntityType().equalsIgnoreCase("Exam") || selectedKeyword.getEntityType().equalsIgnoreCase("College") ? selectedKeyword.getEntity_id() : selectedKeyword.getId());
                jsonWriter.name("action").value(isFollow ? "follow" : "unfollow").name("app_version").value("6.1").name("device_type").value("App").endObject();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (mQuestionPresenter == null) {
                mQuestionPresenter = new QuestionPresenterImpl(this, new TokenService(PreferenceUtils.getInstance(this).getTokens()));

            }
            // Request code 3 routes the reply to the follow case.
            mQuestionPresenter.followTopic(stringWriter.toString(), 3);
        }

        else {
            setToastMethod(getString(R.string.generalError3));

        }

    }

}
