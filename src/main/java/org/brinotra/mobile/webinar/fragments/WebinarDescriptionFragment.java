/*
 * Shows one webinar as a detail list with a chat panel in a bottom sheet, and keeps that chat in
 * sync with the server. initRequest(int) posts a detail request (code 1). Its response is parsed
 * in onResponse, stored on the main thread, and rendered by initData. If chat is enabled, a Timer
 * polls for newer messages every two seconds (code 4). The send button posts a question (code 2),
 * and scrolling to the top of the chat fetches older messages (code 3). Every chat request carries
 * the question and answer id boundaries, and every chat response moves them forward. The isPulling
 * and isLoadingPast flags keep at most one poll or send and one older-page load in flight at a
 * time. The presenter is created in onActivityCreated and the chat adapter in onViewCreated, so
 * both must have run before initRequest is called.
 */
package org.brinotra.mobile.webinar.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.stream.JsonWriter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.BtechCareerXpressParser;
import org.brinotra.mobile.algo.WebinarChatParser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.RecyclerViewScrollListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.models.btechcompanion.Webinar;
import org.brinotra.mobile.models.btechcompanion.WebinarChat;
import org.brinotra.mobile.models.btechcompanion.WebinarDetailBean;
import org.brinotra.mobile.models.btechcompanion.WebinarVideoDetail;
import org.brinotra.mobile.presenters.BtechProductPresenter;
import org.brinotra.mobile.presenters.impl.BtechProductPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.adapter.WebinarCommentAdapter;
import org.brinotra.mobile.views.adapter.WebinarDetailAdapter;
import org.brinotra.mobile.views.uicomponent.CircleView;
import org.brinotra.mobile.views.uicomponent.CompanionLandingActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the presenter's ResponseListener for network results, the scroll listener for paging
 * older chat, and TextWatcher for the character counter.
 */
public class WebinarDescriptionFragment extends Fragment implements View.OnClickListener,
        ResponseListener, RecyclerViewScrollListener.OnScrollChangeListener, TextWatcher {
    private RecyclerView recyclerView;
    private WebinarDetailAdapter mAdapter;

    private RecyclerView commentRecyclerView;
    private WebinarCommentAdapter commentAdapter;
    private BaseActivity mContext;
    private CustomProgressDialog progressDialog;
    private ProgressBar progressBar;
    private EditText edtCommentBox;
    private CircleView circleDot;
    private ImageView imageArrowDown;
    private View cardHeader, layoutBottomSheet;
    private TextView txtCounter, txtChat;
    private BottomSheetBehavior behavior;
    /**
     * This same list instance is handed to WebinarCommentAdapter, so the adapter and
     * onSaveInstanceState both see the messages it currently holds.
     */
    private final List<WebinarChat> mItems = new ArrayList<>();
    private Webinar webinar;

    /**
     * isPulling is true while a poll or send is unanswered, and isSentMessage marks that the
     * pending chat response belongs to the user's own send.
     */
    private boolean isPulling, isSentMessage = false;
    boolean isLoadingPast;
    private int mDomain;
    int lastVisibleItem;
    /**
     * Boundary ids of the loaded chat: the bottom pair goes with "up" requests for newer messages
     * and the top pair with "down" requests for older ones. A value of 0 means the id is left out
     * of the request.
     */
    private int bottomQuestionId, topQuestionId, bottomAnswerId, topAnswerId;
    private String broadcastId;
    private Timer timer;
    private BtechProductPresenter mBtechProductPresenter;
    private int wnId;
    private String source_screen;
    private WebinarDescriotionCallback mDescriotionCallback;


    /**
     * The host must be a BaseActivity, because the cast throws otherwise. The callback is set only
     * when the host also implements WebinarDescriotionCallback.
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        mContext = (BaseActivity) context;
        progressDialog = null;
        if (context instanceof WebinarDescriotionCallback)
            mDescriotionCallback = (WebinarDescriotionCallback) context;

        // Reads the arguments here so they are available before any view is built.
        getBundleValues();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps field state such as webinar across configuration changes,
        // while views are still recreated.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_webinar_description, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set up before initCommentSection, which also looks up the sheet and registers the state
        // callback.
        behavior = BottomSheetBehavior.from(layoutBottomSheet = view.findViewById(R.id.layout_bottom_sheet));
        view.findViewById(R.id.card_header).setOnClickListener(this);

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new WebinarDetailAdapter(mContext);
        recyclerView.setAdapter(mAdapter);

        initCommentSection(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBtechProductPresenter = new BtechProductPresenterImpl(
                new TokenService(PreferenceUtils.getInstance(getActivity()).getTokens()), this);
        // On restore, the saved chat list is pushed through the adapter and the saved webinar is
        // rendered again with initData, which also restarts polling when chat is enabled.
        if (savedInstanceState != null) {
            mItems.clear();
            commentAdapter.addItemsAtEnd(savedInstanceState.getParcelableArrayList("data.chat"));
            webinar = savedInstanceState.getParcelable("data");
            if (webinar != null)
                initData();

        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putParcelable("data", webinar);
        // The cast holds because mItems is created as an ArrayList.
        outState.putParcelableArrayList("data.chat", (ArrayList<WebinarChat>) mItems);
        super.onSaveInstanceState(outState);
    }

    /**
     * Starts over for a new webinar. It stops the timer, drops pending requests and resets both
     * flags. It also zeroes all boundary ids so the next chat request carries no ids and no
     * scroll_type. Both lists are cleared and the chat header is hidden until initData shows it
     * again. Requires the view to exist, because getView() is dereferenced.
     */
    public void initRequest(final int weId) {
        if (timer != null)
            timer.cancel();
        mBtechProductPresenter.unSubscribe();
        isPulling = isLoadingPast = false;

        bottomQuestionId = topQuestionId = bottomAnswerId = topAnswerId = 0;
        mItems.clear();
        commentAdapter.notifyDataSetChanged();
        mAdapter.clear();
        webinar = null;
        getView().findViewById(R.id.layout_chat_header).setVisibility(View.INVISIBLE);
        mBtechProductPresenter.btechWebinarData(getWebinarDetail(weId), 1);
    }

    /**
     * Stops polling and pending calls without clearing any data. The null check allows calls
     * before onActivityCreated.
     */
    public void removeBackgroundsPulling() {
        if (timer != null)
            timer.cancel();
        if (mBtechProductPresenter != null)
            mBtechProductPresenter.unSubscribe();
    }

    /**
     * Lets the host react once the webinar's broadcast id is known, which happens in initData.
     */
    public interface WebinarDescriotionCallback {
        public void onDataLoaded(final String broadCastId);
    }

    private void initCommentSection(final View view) {
        behavior = BottomSheetBehavior.from(layoutBottomSheet = view.findViewById(R.id.layout_bottom_sheet));

        progressBar = view.findViewById(R.id.progress);
        final ImageView thumbnail = view.findViewById(R.id.thumbnail);
        circleDot = view.findViewById(R.id.circle_dot);
        txtChat = view.findViewById(R.id.txt_chat);
        imageArrowDown = view.findViewById(R.id.image_down_arrow);
        edtCommentBox = view.findViewById(R.id.edit_text);
        txtCounter = view.findViewById(R.id.txt_counter);
        commentRecyclerView = view.findViewById(R.id.recycler_view_comments);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        commentRecyclerView.setNestedScrollingEnabled(true);
        commentAdapter = new WebinarCommentAdapter(mContext, mItems);
        commentRecyclerView.setAdapter(commentAdapter);
        commentRecyclerView.addOnScrollListener(new RecyclerViewScrollListener(this));
        txtCounter.setTypeface(TypefaceUtils.getRobotoLight(mContext));
        edtCommentBox.setTypeface(TypefaceUtils.getRobotoRegular(mContext));
        edtCommentBox.addTextChangedListener(this);
        // Strips emoji and caps input at 200 characters, matching the "/200" counter set in
        // afterTextChanged.
        final InputFilter[] inputFilters = new InputFilter[2];
        inputFilters[0] = Utils.getEditTextFilterEmoji();
        inputFilters[1] = new InputFilter.LengthFilter(200);
        edtCommentBox.setFilters(inputFilters);

        cardHeader = view.findViewById(R.id.card_header);
        cardHeader.setOnClickListener(this);
        view.findViewById(R.id.btn_send).setOnClickListener(this);

        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A rotation of 360 looks the same as 0, so the arrow points one way when expanded
                // and is flipped by 180 in every other state, including dragging and settling.
                if (newState == BottomSheetBehavior.STATE_EXPANDED)
                    imageArrowDown.setRotation(360f);
                else
                    imageArrowDown.setRotation(180f);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // Falls back to -1 when no domain is stored. The value is sent as "domain" in every chat
        // request.
        mDomain = PreferenceUtils.getInstance(mContext).getInt("domain", -1);
        User user = AppDBAdapter.getInstance(mContext).getUser();
        ImageLoader imageLoader = ImageLoader.getInstance();
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.user_placeholder)
                .showImageForEmptyUri(R.drawable.user_placeholder)
                .showImageOnFail(R.drawable.user_placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .displayer(new CircleBitmapDisplayer(0xFFFFFFFF, 5))
                .build();
        imageLoader.displayImage(user.getPicture_url(), thumbnail, options);
        edtCommentBox.setHint("Write as " + user.getUser_name() + "...");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses the blocking dialog so it is not left showing while the fragment is stopped.
        stopProgress();
    }

    /**
     * Builds the detail list in this order: the video detail, an empty row of view type 2, then
     * the experts. The host is told the broadcast id before any of this is added.
     */
    private void initData() {
        if (webinar != null) {
            WebinarVideoDetail webinarDatum = webinar.getWebinarVideoDetail();
            broadcastId = webinarDatum.getVideo_id();
            if (mDescriotionCallback != null)
                mDescriotionCallback.onDataLoaded(broadcastId);
            mAdapter.addData(webinarDatum);

            // An anonymous subclass is used to get an instance; only its view type is set.
            WebinarDetailBean summaryTitle = new WebinarDetailBean() {
            };
            summaryTitle.setViewType(2);
            mAdapter.addData(summaryTitle);

            mAdapter.addDataSet(webinar.getExperts());

            if (webinar.getChat_enable() == 1) {
                enableChat();
                // A delay of 0 makes the first poll run at once instead of waiting two seconds.
                schedulePullingTask(0L);
            } else {
                // With chat disabled no timer is started, so no poll or history request is ever
                // sent.
                layoutBottomSheet.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card_header:
                // Toggles the sheet: expanded goes to collapsed, and any other state, including
                // mid-drag, goes to expanded.
                behavior.setState(behavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                        ? BottomSheetBehavior.STATE_COLLAPSED
                        : BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.btn_send:
                // Sends only when text is present and a webinar is loaded, since getRequestJson
                // reads webinar fields.
                if (!TextUtils.isEmpty(edtCommentBox.getText()) && webinar != null) {
                    GTMUtils.gtmButtonClickEvent(mContext, CompanionLandingActivity.EVENT_CATEGORY, "send", "webinar_send");
                    // Newlines are flattened to spaces. The request uses "up" with the bottom ids,
                    // the same as a poll, so the response also returns messages newer than those
                    // shown.
                    String requestData = getRequestJson(edtCommentBox.getText().toString().replaceAll("\n", " "), commentAdapter.getLastItem(), "up", bottomQuestionId, bottomAnswerId);
                    // Sets isPulling while the send is unanswered so the timer skips polling. When
                    // there is no network, nothing is sent and the typed text is kept.
                    isPulling = initRequest(requestData, 2);
                    if (isPulling) {
                        edtCommentBox.setText("");
                        if (mContext.getCurrentFocus() != null) {
                            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(mContext.getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Cancels any earlier timer so only one polling loop runs. The schedule uses a fixed delay
     * with a 2000 ms period.
     */
    private void schedulePullingTask(long delay) {
        if (timer != null)
            timer.cancel();
        timer = new Timer();
        timer.schedule(new PullingTask(), delay, 2000L);

    }

    // Periodically fetches chat messages newer than the last one shown
    private class PullingTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer thread every two seconds. It does nothing while an earlier poll or
            // send is still unanswered, because isPulling is cleared in onResponse or onError, or
            // when the request is dropped.
            if (!isPulling && webinar != null) {
                WebinarChat webinarChat = commentAdapter.getLastItem();
                String requestData = getRequestJson(null, webinarChat, "up",
                        bottomQuestionId, bottomAnswerId);
                isPulling = initRequest(requestData, 4);
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy, int firstVisibleItem, int lastVisibleItem, int totalItemCount) {
        this.lastVisibleItem = lastVisibleItem;
        // Loads older messages when the first row is visible, more than one message exists, and no
        // older-page request is already pending. The request uses "down" with the top ids.
        if (!isLoadingPast && firstVisibleItem == 0 && commentAdapter.getItemCount() > 1
                && webinar != null) {
            String requestData = getRequestJson(null, commentAdapter.getFirstItem(), "down",
                    topQuestionId, topAnswerId);
            // isLoadingPast becomes true only when a request was actually handed to the presenter,
            // and onResponse or onError clears it.
            isLoadingPast = initRequest(requestData, 3);
            if (isLoadingPast)
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter shows the current length, for example 37 typed characters show "37/200".
        txtCounter.setText(s.length() + "/200");
    }

    /**
     * Builds a chat request with JsonWriter. For example, questionId 0 and answerId 12 give status
     * 1, so answer_id 12 and scroll_type are written and question_id is not. With both ids at 0,
     * scroll_type is left out entirely. The webinarChat argument is not read here.
     */
    private String getRequestJson(String question, WebinarChat webinarChat, String scroll_type, int questionId, int answerId) {
        final StringWriter stringWriter = new StringWriter();
        final JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            // Dereferences webinar, so every caller checks that it is non-null first.
            jsonWriter.name("we_id").value(webinar.getId());
            jsonWriter.name("domain").value(mDomain);
            jsonWriter.name("chat").value(webinar.getChat_enable());

            // The question key is written only for valid text, so polls and history requests,
            // which pass null, carry no question.
            if (StringUtils.isTextValid(question))
                jsonWriter.name("question").value(question);
            int status = 0;
            if (questionId > 0) {
                status = 1;
                jsonWriter.name("question_id").value(questionId);
            }
            if (answerId > 0) {
                status = 1;
                jsonWriter.name("answer_id").value(answerId);
            }
            if (status > 0)
                jsonWriter.name("scroll_type").value(scroll_type);

            jsonWriter.name("app_version").value(GTMUtils.getVersionName(mContext));
            jsonWriter.name("os_version").value("android");

            jsonWriter.endObject();
            jsonWriter.close();
        } catch (IOException ignored) {
        }
        return stringWriter.toString();
    }

    /**
     * Builds the detail request with JSONObject. The stored domain and education level fall back
     * to -1 when they are missing.
     */
    private String getWebinarDetail(int weId) {
        JSONObject jsonRequestBean = new JSONObject();
        try {
            jsonRequestBean.put("return_type", "webinar_view");
            jsonRequestBean.put("we_id", weId);
            jsonRequestBean.put("domain", PreferenceUtils.getInstance(mContext).getInt("domain", -1));
            jsonRequestBean.put("education_level", PreferenceUtils.getInstance(mContext).getInt("education_level", -1));
            jsonRequestBean.put("app_version", GTMUtils.getVersionName(mContext));
            jsonRequestBean.put("os_version", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonRequestBean.toString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Utils.printLog("WEBINAR", "++++++onDestroyView++++++");
        // Stops polling and drops pending calls when the view goes away, and clears both flags so
        // a new view can issue requests again.
        if (timer != null)
            timer.cancel();
        if (mBtechProductPresenter != null)
            mBtechProductPresenter.unSubscribe();
        isPulling = isLoadingPast = false;
    }

    @Override
    public void startProgress() {
        // The dialog is created on first use and reused after that. It is shown only if it has a
        // window and is not already visible.
        if (progressDialog == null)
            progressDialog = new CustomProgressDialog(mContext);
        if (progressDialog.getWindow() != null && !progressDialog.isShowing()) {
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Returns true only when the network is up and the request was passed to the presenter.
     * Callers store the result in their in-flight flag, so a false leaves requests open to retry.
     */
    private boolean initRequest(String jsonRequest, int requestCode) {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            mBtechProductPresenter.postComment(jsonRequest, requestCode);
            return true;
        }
        return false;
    }

    /**
     * Parsing runs on whichever thread delivers the response, and every view or field update is
     * posted to the main looper.
     */
    @Override
    public void onResponse(Reader response, final int request) {
        switch (request) {
            case 1:
                BtechCareerXpressParser parser = new BtechCareerXpressParser();
                final int status = parser.parseWebinarDetail(null, response);
                // The parsed webinar is stored and rendered only when the parser returns 5. For
                // any other status nothing is shown.
                if (status == 5) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            webinar = parser.getWebinar();
                            initData();
                        }
                    });
                }
                break;
            case 2:
                // Falls through to the poll handling, so a send's response is parsed like a poll
                // and then forces a scroll to the end.
                isSentMessage = true;
            case 4:
                // Seeded with the current boundary ids so the parser can work relative to what is
                // already loaded.
                final WebinarChatParser polAlgoParser = new WebinarChatParser(topAnswerId, bottomAnswerId, topQuestionId, bottomQuestionId);
                final int result = polAlgoParser.parseExpressData(response);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == 5) {
                            List<WebinarChat> webinarChats = polAlgoParser.getWebinarChats();
                            // Boundaries move only when messages arrived, so an empty result keeps
                            // the current ids for the next poll.
                            if (webinarChats != null && !webinarChats.isEmpty()) {
                                topAnswerId = polAlgoParser.getTopAnswerId();
                                bottomAnswerId = polAlgoParser.getBottomAnswerId();
                                topQuestionId = polAlgoParser.getTopQuestionId();
                                bottomQuestionId = polAlgoParser.getBottomQuestionId();
                            }
                            commentAdapter.addItemsAtEnd(webinarChats);
                            // Auto-scrolls only when the user is near the bottom. For example,
                            // lastVisibleItem 8 with 10 items gives 10 >= 10, so it scrolls to
                            // position 9, while lastVisibleItem 3 leaves the scroll where it is.
                            if (lastVisibleItem + 2 >= commentAdapter.getItemCount())
                                commentRecyclerView.smoothScrollToPosition(commentAdapter.getItemCount() - 1);
                        }
                        // Cleared whatever the parse result was, so the next timer tick can poll
                        // again.
                        isPulling = false;
                        if (isSentMessage && commentAdapter.getItemCount() > 0) {
                            commentRecyclerView.smoothScrollToPosition(commentAdapter.getItemCount() - 1);
                        }
                        isSentMessage = false;
                    }
                });
                break;
            case 3:
                // Cleared at once on the delivering thread, before the new rows are inserted on
                // the main thread.
                isLoadingPast = false;
                final WebinarChatParser pastTalkParser = new WebinarChatParser(topAnswerId, bottomAnswerId, topQuestionId, bottomQuestionId);
                final int scrollResult = pastTalkParser.parseExpressData(response);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        if (scrollResult == 5) {
                            List<WebinarChat> webinarChats = pastTalkParser.getWebinarChats();
                            if (webinarChats != null && !webinarChats.isEmpty()) {
                                topAnswerId = pastTalkParser.getTopAnswerId();
                                bottomAnswerId = pastTalkParser.getBottomAnswerId();
                                topQuestionId = pastTalkParser.getTopQuestionId();
                                bottomQuestionId = pastTalkParser.getBottomQuestionId();
                            }
                            // Older messages are inserted above the current ones.
                            commentAdapter.addItemsAtTop(webinarChats);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the blocking dialog again when the presenter reports its subscription is still
        // active.
        if (mBtechProductPresenter != null && !mBtechProductPresenter.isUnSubscribe())
            startProgress();
    }

    @Override
    public void onError(Throwable e, Object... args) {
        // args[1] carries the request code and must be an Integer for the cast. Only a failed
        // older-page load (code 3) resets isLoadingPast and hides the spinner.
        if (args.length > 1 && ((int) args[1]) == 3) {
            isLoadingPast = false;
            progressBar.setVisibility(View.GONE);
        }
        // Any failure frees the polling slot, so the next tick retries.
        isPulling = false;
    }

    private void enableChat() {
        layoutBottomSheet.setVisibility(View.VISIBLE);
        getView().findViewById(R.id.card_edit_box).setVisibility(View.VISIBLE);
        // Start and end times are compared in seconds.
        long currentTime = System.currentTimeMillis() / 1000L;
        // For example, with the time now at 900, a start of 1000 means the webinar has not
        // started, so questions are open. A start of 800 with an end of 950 means it is live and
        // the dot is shown. An end of 850 means it is over and the input box is hidden.
        if (webinar.getStart_time() > currentTime) {
            circleDot.setVisibility(View.GONE);
            txtChat.setText("Post your question");
            mAdapter.setLive(true);
        } else if (webinar.getEnd_time() >= currentTime) {
            circleDot.setVisibility(View.VISIBLE);
            txtChat.setText("Live Chat");
            mAdapter.setLive(true);
        } else {
            mAdapter.setLive(false);
            circleDot.setVisibility(View.GONE);
            txtChat.setText("Chat Session");
            getView().findViewById(R.id.card_edit_box).setVisibility(View.GONE);
        }
        getView().findViewById(R.id.layout_chat_header).setVisibility(View.VISIBLE);
    }

    /**
     * Reads the optional arguments. When they are missing, source_screen stays null and wnId keeps
     * its default of 0, and when only wn_id is absent it becomes -1.
     */
    private void getBundleValues() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            source_screen = bundle.getString("source_screen");
            wnId = bundle.getInt("wn_id", -1);
        }
    }
}
