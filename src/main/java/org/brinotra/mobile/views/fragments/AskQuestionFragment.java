/*
 * Collects a question title and optional description, checks them locally, and submits them
 * through an AskQuestionPresenter that reports back to this fragment. onActivityCreated restores a
 * saved title draft and wires the views, onClick checks the title (at least 30 trimmed characters,
 * no word from the activity's abusive list, a per-day cap for new questions) and posts it, and
 * onResponse parses the JSON reply into shared fields that the UI-thread branch acts on.
 * openTagScreen and transectTagScreen hand the question to the tags fragment, deferring the swap
 * to onResume if the fragment is paused. onActivityCreated must run before any click or resume,
 * since it sets the views, preferences and presenter.
 */
package org.brinotra.mobile.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.CleverTapHelper;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.AlertDataModel;
import org.brinotra.mobile.models.SearchBean;
import org.brinotra.mobile.presenters.AskQuestionPresenter;
import org.brinotra.mobile.presenters.impl.AskQuestionPresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.AskQuestionActivity;
import org.brinotra.mobile.views.QuestionDetailActivity;
import org.brinotra.mobile.views.uicomponent.AskQuestionDescriptionEditText;
import org.brinotra.mobile.views.uicomponent.AskQuestionEditText;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * Acts both as the button click handler and as the ResponseListener given to its own presenter, so
 * request outcomes come back through onResponse, onError, startProgress and stopProgress.
 */
public class AskQuestionFragment extends Fragment implements View.OnClickListener, ResponseListener {
    private final String LOG_TAG = AskQuestionFragment.class.getSimpleName();
    private final String DIALOG_TAG = AskQuestionFragment.class.getSimpleName();
    /**
     * publish_status, serverMsg and quest_id are set only by onResponse and later read by
     * setResult and launchQnAFeed; quest_id stays -1 when a reply has no nid key.
     */
    int publish_status;
    /**
     * Only openTagScreen assigns this field; it is kept so onResume can commit a tags-screen
     * transaction that was prepared while paused.
     */
    Bundle bundle;
    String serverMsg;
    private AskQuestionEditText etQuestion;
    private EditText etQuestionDescription;
    private TextView tvToolbarQuestion;
    private Button btnNext;
    private TextView tvCount;
    private TextView tvDescriptionCount;
    private AskQuestionActivity activity;
    /**
     * Read from the arguments with -1 as the default and passed on unchanged by getBundle and
     * launchQnAFeed.
     */
    private int educationLevel;
    private int domainValue;
    private AskQuestionPresenter presenter;
    /**
     * isPaused is true between onPause and the next onResume. isEdit, from the arguments, makes a
     * post skip the daily limit, the counter update and the feed launch.
     */
    private boolean isPaused, isEdit;
    private PreferenceUtils prefUtils;
    private View rootView;
    private String topicName = null;
    /**
     * status starts empty, so if a reply carries no status key, no branch of the UI block in
     * onResponse runs.
     */
    private String questionId = "", status = "";
    private String nid = "";
    private int topicId;
    /**
     * Latch for the length-limit warning, shared by the title and description watchers, so a toast
     * is not repeated on every keystroke past the limit.
     */
    private boolean showToast;
    private boolean cursorPosition;
    private CustomProgressDialog progressDialog;
    private int quest_id = -1;
    private String examName;
    private String launchScreen;

    public AskQuestionFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is retained across activity recreation, so its fields and the cached
        // rootView survive a configuration change.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            // Inflated only once; a retained instance returns the same view hierarchy on later
            // calls.
            rootView = inflater.inflate(R.layout.fragment_ask_question_new, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // topic_nid is read only when topic_name is present; otherwise topicId stays 0 and
        // createPostQuestionJson leaves out extra_topic.
        Bundle bundle = getArguments();
        if (bundle != null) {
            domainValue = bundle.getInt("domain", -1);
            educationLevel = bundle.getInt("education_level", -1);
            if (bundle.containsKey("topic_name")) {
                topicName = bundle.getString("topic_name");
                topicId = bundle.getInt("topic_nid", 0);
            }
            isEdit = bundle.getBoolean("question_edit");
            questionId = bundle.getString("question_nid");
            examName = bundle.getString("exam_name", "");
            launchScreen = bundle.getString("launch_from", "");
        }


        // Views are looked up on the host activity, not on rootView, so they must be in the
        // activity's hierarchy by now; the cast requires the host to be AskQuestionActivity.
        activity = (AskQuestionActivity) getActivity();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        prefUtils = PreferenceUtils.getInstance(activity);
        presenter = new AskQuestionPresenterImpl(this);
        tvCount = (TextView) activity.findViewById(R.id.tv_count);
        btnNext = (Button) activity.findViewById(R.id.btn_next);
        btnNext.setOnClickListener(this);
        etQuestion = (AskQuestionEditText) activity.findViewById(R.id.et_question);
        etQuestionDescription = (AskQuestionDescriptionEditText) activity.findViewById(R.id.et_question_description);
        tvDescriptionCount = (TextView) activity.findViewById(R.id.tv_description_count);

        etQuestion.setFocusable(true);

        // Element 0 of the stored draft is the title. The text watcher is attached further down,
        // so this setText does not fire it, and the counter, cursor and button colours are set
        // here by hand instead.
        if (!prefUtils.getQuestionDescriptiomDraft()[0].equals("")) {
            etQuestion.setText(prefUtils.getQuestionDescriptiomDraft()[0]);
            tvCount.setText(etQuestion.getText().toString().trim().length() + "/140");
            etQuestion.setSelection(etQuestion.getText().toString().trim().length());
            if (etQuestion.getText().toString().trim().length() > 30) {
                btnNext.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_green_5));
                btnNext.setTextColor(ContextCompat.getColor(activity, R.color.white_color));
            } else {
                btnNext.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_light_grey_2));
                btnNext.setTextColor(ContextCompat.getColor(activity, R.color.color_grey_5));
            }
        }

        // setTypeface uses this toolbar view and the three views found above, so it can only be
        // called after all four are assigned.
        tvToolbarQuestion = (TextView) activity.getActivityToolbar().findViewById(R.id.tv_toolbar_question);
        tvToolbarQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvToolbarQuestion.setText("Ask your Question");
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

                // Strip a line break typed into the question, one at a time
                for (int count = editable.length() - 1; count > 0; count--) {
                    if (editable.charAt(count) == '\n') {
                        editable.delete(count, count + 1);
                        return;
                    }
                }


                editable.toString().length();
                // Colours only; the button stays enabled below 30 characters, and onClick checks
                // the same trimmed length again before posting.
                if (etQuestion.getText().toString().trim().length() >= 30) {

                    tvCount.setTextColor(ContextCompat.getColor(activity, R.color.color_green_5));
                    btnNext.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_green_5));
                    btnNext.setTextColor(ContextCompat.getColor(activity, R.color.white_color));
                } else {
                    tvCount.setTextColor(ContextCompat.getColor(activity, R.color.color_red));
                    btnNext.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_light_grey_2));
                    btnNext.setTextColor(ContextCompat.getColor(activity, R.color.color_grey_5));
                }

                // The counter shows the raw length, spaces included: "  what is x" shows 11/140
                // even though its trimmed length is 9.
                tvCount.setText(editable.length() + "/140");

                // The toast appears on the first change that reaches 140 and sets the latch; any
                // change back below 140 clears it, so the next crossing warns again.
                if (editable.length() >= 140) {

                    if (!showToast)
                        activity.setToastMethod(getResources().getString(R.string.max_character_warnimg));

                    showToast = true;
                } else
                    showToast = false;
            }
        });

        // Asks again for the soft keyboard each time the title field regains focus.
        etQuestion.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                }
            }
        });

        // Returning false from onCreateActionMode stops the text-selection action mode from
        // starting, so no copy or paste toolbar appears for the title.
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

        // Focus is cleared on every touch, and returning false leaves the event to the field's own
        // handling, which can focus it again and run the focus listener above.
        etQuestion.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                etQuestion.clearFocus();
                return false;
            }
        });

        etQuestionDescription.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Below 500 the shared latch is left alone. At 500 or more, a call with the latch
                // clear shows the toast and sets it, and the next such call clears it again.
                tvDescriptionCount.setText(editable.length() + "/500");
                if (editable.length() >= 500) {
                    if (!showToast) {
                        activity.setToastMethod(getResources().getString(R.string.max_description_character_warnimg));
                        showToast = true;
                    } else
                        showToast = false;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.btn_next:

                // A trimmed title shorter than 30 characters leaves this case without any message
                // or request.
                String quest = etQuestion.getText().toString().trim();
                String result;
                if (quest.length() >= 30) {
                    // Listed punctuation becomes spaces before the split, and both sides are
                    // lower-cased, so "Why is this BAD?" becomes the tokens why, is, this, bad and
                    // matches a listed word "bad".
                    Pattern pattern = Pattern.compile("[.,?&#();:_-]");
                    Matcher matcher = pattern.matcher(quest.toString().trim());
                    result = matcher.replaceAll(" ");
                    boolean isMatch = false;
                    for (String word : org.brinotra.mobile.views.AskQuestionActivity.abusiveWordsList) {

                        List<String> abuseList = Arrays.asList(result.toLowerCase().split(" "));
                        if (abuseList.contains(word.trim().toLowerCase())) {
                            activity.setToastMethod("Can't post, Your question contains slang/abusive words");
                            isMatch = true;
                            break;
                        }
                    }
                    if (!isMatch) {


                        if (NetworkUtils.isNetworkAvailable(activity)) {
                            // Disabled while a request is pending; onError re-enables it, and so
                            // do the onResponse branches that leave the user on this screen or
                            // finish it.
                            btnNext.setEnabled(false);
                            // An edit is posted without checking or counting against the daily
                            // limit.
                            if (isEdit) {
                                presenter.postQuestion(createPostQuestionJson(), 1);
                            } else {
                                SimpleDateFormat limitSdf = new SimpleDateFormat("dd/MM/yyyy");
                                // getLimitQuestion holds a count at [0] and a millisecond
                                // timestamp at [1]. Posting is allowed when the count is under 10
                                // or the stored day, formatted dd/MM/yyyy in the default time
                                // zone, differs from today. For example, count 10 stored today
                                // shows the limit toast, and count 10 stored yesterday posts.
                                if (prefUtils.getLimitQuestion()[0] < 10L
                                        || !limitSdf.format(new Date()).equals(limitSdf.format(new Date(prefUtils.getLimitQuestion()[1])))) {
                                    GTMUtils.gtmButtonClickEvent(activity, "Ask Question", "button_click", "Post Question");
                                    presenter.postQuestion(createPostQuestionJson(), 1);
                                } else
                                    activity.setToastMethod(getResources().getString(R.string.question_limit_string));

                            }
                        } else {
                            activity.setToastMethod(getResources().getString(R.string.generalError1));
                        }
                    }
                }
                break;

            case R.id.iv_speech:
                // Voice input also needs the network; the recognised text is applied through
                // speechResult.
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    GTMUtils.gtmButtonClickEvent(activity, "Ask Question", "button_click", "Voice Integration");
                    activity.promptSpeechInput();
                } else {
                    activity.setToastMethod(getResources().getString(R.string.generalError1));
                }
                break;
            default:
                break;
        }
    }

    public void getNLPTopics(String json) {
        // Sends the given text as the question field of the topics request, then hides the
        // keyboard from the title field.
        presenter.askQuestion(createTopicsJson(json), 1);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etQuestion.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void setTypeface() {
        etQuestion.setTypeface(TypefaceUtils.getNotoserifBold(activity));
        tvCount.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        btnNext.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        tvToolbarQuestion.setTypeface(TypefaceUtils.getRobotoLight(activity));
    }

    /**
     * Returns a new bundle holding only education level and domain; openTagScreen adds the
     * question details to it.
     */
    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("education_level", educationLevel);
        bundle.putInt("domain", domainValue);
        return bundle;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause dismisses the progress dialog, so if the presenter still reports an active
        // subscription the dialog is shown again here.
        etQuestion.requestFocus();
        if (presenter != null && !presenter.isUnSubscribe()) {
            startProgress();
        }
        // Commits a tags transaction prepared while paused; transectTagScreen then clears
        // Response, so it happens only once.
        if (isPaused) {
            if (bundle != null) {
                if (bundle.getBoolean("Response", false))
                    transectTagScreen();
            }
        }
        isPaused = false;
    }

    public void onBackPressed() {
        // Saves the trimmed title as the draft and writes back the stored element [1] unchanged.
        prefUtils.saveQuestionDescriptionAsDraft(etQuestion.getText().toString().trim(), prefUtils.getQuestionDescriptiomDraft()[1]);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches the presenter when the fragment is destroyed; with retained instances this is
        // not on every rotation.
        if (presenter != null)
            presenter.unsubscribe();
    }

    @Override
    public void startProgress() {
        // Created lazily on first use, reused afterwards, and not cancellable by the user.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(activity);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override
    public void onResponse(Reader responseReader, int requestCode) {
        // Reads the top-level object, keeping status, msg, question_publish_status and nid and
        // skipping every other key. If an IOException is logged, fields not reached keep their
        // earlier values.
        JsonReader reader = null;
        try {

            reader = new JsonReader(responseReader);

            reader.beginObject();
            while (reader.hasNext()) {
                String key = reader.nextName();
                switch (key) {
                    case "status": {
                        status = reader.nextString();
                        break;
                    }
                    case "msg": {
                        serverMsg = reader.nextString();
                        break;
                    }
                    case "question_publish_status": {
                        publish_status = reader.nextInt();
                        break;
                    }
                    case "nid": {
                        quest_id = reader.nextInt();
                        break;
                    }
                    default: {
                        reader.skipValue();
                        break;
                    }

                }

            }
            reader.endObject();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // runOnUiThread runs the block at once on the main thread and posts it otherwise, so the
        // view and toast work below always happens on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On save a new question bumps the daily counter, clears stored questions, records
                // the analytics event and opens the question screen; an edit only sets the
                // activity result. In both cases the activity closes after 2000 ms so the toast
                // can be seen.
                if (status.equals("saved")) {
                    activity.setToastMethod(serverMsg + "");
                    if (!isEdit)
                        compareDate();
                    prefUtils.clearQuestions();
                    if (!isEdit) {
                        setCleverTapEvent();
                        launchQnAFeed();
                    } else {
                        Utils.printLog(LOG_TAG, " edited successfully");
                        setResult();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.finish();
                        }
                    }, 2000);
                    btnNext.setEnabled(true);
                } else if (status.equals("error")) {
                    // The dialog is built with its finish-activity flag set.
                    showErrorDialog();
                } else if (status.equals("failed")) {
                    // The result is set for every failed reply, but only publish status 0 shows
                    // the message, schedules finishing and re-enables the button; other values do
                    // nothing more here.
                    setResult();
                    if (publish_status == 0) {
                        activity.setToastMethod(serverMsg + "");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.finish();
                            }
                        }, 2000);
                        btnNext.setEnabled(true);
                    }

                } else if (status.equals("unauthorized")) {
                    // Hands control to the activity's finishView with this screen's name.
                    btnNext.setEnabled(true);
                    activity.finishView("Ask Question");
                } else if (status.equals("abusive")) {
                    // The user stays on the screen with the button enabled and can change the
                    // wording.
                    btnNext.setEnabled(true);
                    activity.setToastMethod(serverMsg + "");
                }
            }
        });
    }

    /**
     * Gives the caller the reply's status, question id (-1 if none arrived) and publish status.
     */
    private void setResult() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("status", status);
        resultIntent.putExtra("ques_nid", quest_id);
        resultIntent.putExtra("question_status", publish_status);
        activity.setResult(Activity.RESULT_OK, resultIntent);
    }

    @Override
    public void onPause() {
        // Set before super.onPause so that anything checking isPaused from here on treats the
        // fragment as paused.
        isPaused = true;
        super.onPause();
        stopProgress();
    }

    private void setCleverTapEvent() {
        // The analytics event is pushed only when the local database has a user record.
        AppDBAdapter dbAdapter = AppDBAdapter.getInstance(activity);
        if (dbAdapter != null && dbAdapter.getUser() != null) {

            CleverTapHelper cleverTapHelper = new CleverTapHelper(activity);
            cleverTapHelper.pushEvent("ask_question");
        }
    }

    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds the tags-screen arguments from getBundle plus the title, both lists, question id,
     * edit flag and Response set to true. While paused it only stores them, and onResume commits
     * them later.
     */
    public void openTagScreen(ArrayList<SearchBean> skillList, ArrayList<SearchBean> nlp_topics_list) {
        bundle = getBundle();
        bundle.putString("Question", etQuestion.getText().toString().trim());
        bundle.putSerializable("bean", skillList);
        bundle.putSerializable("nlp_topics_list", nlp_topics_list);
        bundle.putString("question_nid", questionId);
        bundle.putBoolean("question_edit", isEdit);
        bundle.putBoolean("Response", true);
        if (!isPaused)
            transectTagScreen();
    }

    public void transectTagScreen() {
        // Reuses the activity's tags fragment as the replacement in the container; the back-stack
        // entry lets back return to this screen.
        AskQuestionTagsFragment askQuestionTagsFragment = activity.getTagsFragment();
        askQuestionTagsFragment.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_ask_question_container, askQuestionTagsFragment).addToBackStack(null).commit();
        bundle.putBoolean("Response", false);
    }

    @Override
    public void onError(Throwable t, Object... args) {
        // Hides progress and re-enables posting before showing the message; args[0] is cast to
        // String, so callers must pass at least one String argument.
        stopProgress();
        btnNext.setEnabled(true);

        String errorMessage = Utils.onViewError(activity, t, "Ask Question", (String) args[0]);
        activity.setToastMethod(errorMessage);
    }

    /**
     * Produces an object with question, app_version and os_version "android"; if writing fails, an
     * empty string is returned.
     */
    private String createTopicsJson(String Question) {
        String jsonQuery = "";
        StringWriter writer = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(writer);
        try {

            jsonWriter.beginObject();
            jsonWriter.name("question").value(Question);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
            jsonQuery = writer.toString();
            Utils.printLog("Response", "jsonquery=" + jsonQuery);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonQuery;
    }

    /**
     * Title and description are trimmed. question_id is written only when questionId is non-empty
     * and extra_topic only when topicId > 0, so a new untopic'd post has just data_type, title,
     * description, app_version and os_version.
     */
    private String createPostQuestionJson() {
        String JsonElement = "";
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("data_type").value("question");
            jsonWriter.name("title").value(etQuestion.getText().toString().trim());
            jsonWriter.name("description").value(etQuestionDescription.getText().toString().trim());
            if (!questionId.equals(""))
                jsonWriter.name("question_id").value(questionId);
            if (topicId > 0)
                jsonWriter.name("extra_topic").value(topicId);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
            JsonElement = stringWriter.toString();
            Utils.printLog("Response", "jsonquery=" + JsonElement);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return JsonElement;
    }

    public void speechResult(ArrayList<String> result) {
        // Appends the first recognition result and a space with no separator before it, then
        // lower-cases the whole field, typed text included: "What is " plus "gravity" becomes
        // "what is gravity ". An empty result list throws here.
        String pushResult = etQuestion.getText().toString() + result.get(0) + " ";
        // This setText fires the title watcher, so the counter and button colours update for the
        // new text.
        etQuestion.setText(pushResult.toLowerCase());
        etQuestion.setSelection(etQuestion.getText().toString().length());
    }

    private void showErrorDialog() {
        // Every display option is set here before the dialog is shown through the activity's
        // fragment manager.
        AlertDataModel alertDataModel = AlertDataModel.getInstance();
        alertDataModel.setTitle("Error");
        alertDataModel.setMessage(getString(R.string.error_msg));
        alertDataModel.setPositiveBtnText("CLOSE");
        alertDataModel.setTitleBgColor(ContextCompat.getColor(activity, R.color.white_color));
        alertDataModel.setTitleColor(ContextCompat.getColor(activity, R.color.color_black_5));
        alertDataModel.setNegativeBtnVisibility(false);
        alertDataModel.setFinishActivity(true);
        alertDataModel.setOnTouchCancel(false);
        alertDataModel.setSetTitleSeparatorVisible(true);
        Utils.showErrorDialog(activity.getSupportFragmentManager(), DIALOG_TAG, alertDataModel);
    }

    /**
     * Updates the daily counter after a saved new question and always stores the current time. On
     * the same day the count goes up by one, for example [9, today] becomes [10, now] and blocks
     * the next post. On a new day it is reset to 0, so [10, yesterday] becomes [0, now].
     */
    public void compareDate() {

        int count = (int) prefUtils.getLimitQuestion()[0];
        long date = System.currentTimeMillis();

        long prefTime = prefUtils.getLimitQuestion()[1];

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String dateString = sdf.format(new Date(date));
        String prevTime = sdf.format(new Date(prefTime));


        if (dateString.equals(prevTime)) {

            prefUtils.limitQuestion(count + 1, date);

        } else {
            prefUtils.limitQuestion(0, date);
        }

    }

    /**
     * Opens the question screen with the new question's id and the launch details. CLEAR_TOP with
     * SINGLE_TOP clears activities above an existing instance in the task and gives that instance
     * the intent instead of creating a new one.
     */
    private void launchQnAFeed() {
        Intent intent = new Intent(activity, QuestionDetailActivity.class);
        Bundle bundle = new Bundle();
        Utils.printLog(LOG_TAG, " domain " + domainValue);
        bundle.putInt("domain", domainValue);
        bundle.putInt("education_level", educationLevel);
        bundle.putString("status", status);
        bundle.putBoolean("is_from_ask", true);
        bundle.putInt("ques_nid", quest_id);
        bundle.putString("exam_name", examName);
        bundle.putString("launch_from", launchScreen);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
