/*
 * Shows one answer (author, question title, votes and rich answer text) in a header above a paged
 * list of its comments, and keeps both in step with server replies. onActivityCreated reads the
 * arguments and builds the presenter and adapter. It then rebuilds from a saved bundle or asks for
 * the first page. onResponse parses each reply and posts the UI work to the main thread, where
 * setData fills the header or updates the adapter. The shared counters pageNo, totalPages and
 * totalRecords, and the flags isUpdating, isRecordsSet and loadingMore, decide whether a reply is
 * a first load, a next page or a refresh after a new comment. Posting, editing, deleting and
 * voting report back through onActivityResult, onDelete and the vote callbacks, and the header
 * slides up as the comment list scrolls.
 */
package org.brinotra.mobile.views.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.util.JsonWriter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nineoldandroids.view.ViewHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.onegravity.rteditor.RTEditorMovementMethod;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.AnswerCommentsParser;
import org.brinotra.mobile.listeners.RecyclerViewScrollListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.AlertDataModel;
import org.brinotra.mobile.models.AnswerListBean;
import org.brinotra.mobile.models.CommentBean;
import org.brinotra.mobile.presenters.QnADataViewPresenter;
import org.brinotra.mobile.presenters.impl.QnADataViewPresenterImpl;
import org.brinotra.mobile.qna.NotifyQnAListener;
import org.brinotra.mobile.qna.QnAPopUpDialog;
import org.brinotra.mobile.qna.VoteContentHelper;
import org.brinotra.mobile.util.DateUtils;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.SpannableBuilder;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.AnswerDetailActivity;
import org.brinotra.mobile.views.PostCommentActivity;
import org.brinotra.mobile.views.QnAFollowerActivity;
import org.brinotra.mobile.views.adapter.AnswerCommentsAdapter;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * The implemented interfaces make this fragment the target of presenter replies and progress
 * calls, list scroll events, view clicks, comment taps, answer-delete and follow notices from the
 * QnA popup, and vote results.
 */
public class AnswerDetailFragment extends Fragment implements ResponseListener ,RecyclerViewScrollListener .OnScrollChangeListener,View.OnClickListener,AnswerCommentsAdapter.CommentClickListener,NotifyQnAListener,VoteContentHelper.ContentVoteListener{
    /**
     * Cast from getActivity() in onActivityCreated, so any code reached before that point sees
     * null here.
     */
    private AnswerDetailActivity activity;
    private final String LOG_TAG="AnswerDetailActivity";
    private static final String SCREEN_ID = "Answer Detail";

    private RecyclerView recyclerView;
    private AnswerCommentsAdapter adapter;
    private RelativeLayout emptyView,errorLayout;
    private TextView txtViewMoreComments,answer;
    private TextView txtCommentCount,txtCommentBtn;
    private TextView txtTotalComments,qnaUpvoteBtn;
    private TextView txtUpVoteCount;
    private ImageView editAnswerBtn;
    private Dialog commentDialog;

    /**
     * totalRecords is the comment count shown in the header. Later replies, new posts and page
     * loads adjust it in place. remainingRecords holds the last value worked out in setData.
     */
    private int totalRecords,remainingRecords;
    /**
     * One-based index of the last comment page loaded. Tapping "view more" increments it before
     * the request is sent, and onError takes it back down.
     */
    private int pageNo=1;
    private int totalPages;
    private ProgressBar progressBar;

    private ImageLoader loader;
    private QnADataViewPresenter presenter;
    private AnswerListBean answerListBean;

    /**
     * True while a "view more" request is in flight. It blocks a second request, and it tells
     * onError whether pageNo needs to be restored.
     */
    private boolean loadingMore;
    private DisplayImageOptions displayImageOptions;

    private CustomProgressDialog progressDialog;

    private int domain,eduLevel,ansNid,queNid;
    /**
     * isUpdating marks the refresh made after a new comment, so that its reply merges into the
     * list instead of replacing it. isDeleted blocks the edit/delete popup once the answer has
     * gone.
     */
    private boolean isUpdating,isDeleted;
    private boolean showOverlay,isPushedUrl;
    private boolean isVoting;
    /**
     * Set once the first reply has supplied totalRecords and totalPages, so that later page
     * replies do not overwrite those totals.
     */
    private boolean isRecordsSet;

    private FrameLayout rootLayout;
    /**
     * headerHeight is the measured height of the static header and limits how far it slides.
     * totalHeight adds the comment-button row and is handed to the adapter.
     */
    private int totalHeight,headerHeight;
    private LinearLayout linearLayout,staticHeader;
    private LinearLayout counterLayout;
    private static final int MAX_LINES = 10;
    /**
     * Y positions for the answer text's touch listener: where the finger went down and where it
     * last moved.
     */
    private float mReleasePosition,mTouchPosition;

    private View view,inflatedView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // The root view is kept in a field, because the error, empty and overlay stubs are later
        // looked up in it.
        view = inflater.inflate(R.layout.fragment_answer_detail,container,false);
        return view;

    }

    public void onViewCreated(View view,Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootLayout=view.findViewById(R.id.rootLayout);
        staticHeader = view.findViewById(R.id.staticHeader);
        txtTotalComments=view.findViewById(R.id.totalComments);
        linearLayout = view.findViewById(R.id.linearLayout);
        counterLayout=view.findViewById(R.id.layout_comment_button);
        txtCommentBtn=view.findViewById(R.id.qna_comment_btn);
        progressBar = view.findViewById(R.id.progressBar);
        editAnswerBtn = view.findViewById(R.id.editDeleteOptBtn);
        txtViewMoreComments = view.findViewById(R.id.viewMoreComments);
        // The compact comment count is looked up inside the static header rather than in the whole
        // layout.
        txtCommentCount = staticHeader.findViewById(R.id.commentCount);
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are read first, then the image loader and the presenter are built. requestCall
        // needs both the answer id and the presenter, so it only runs after these steps.
        activity = (AnswerDetailActivity) getActivity();
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(activity,R.color.color_red_3),
                PorterDuff.Mode.SRC_IN);

        getBundleArgument();
        initImageLoader();
        initComponent();
        // A saved bundle lets the screen rebuild without the network. When the bundle has no
        // answer bean, the screen falls back to a fresh request.
        if(savedInstanceState!=null){
            ArrayList<CommentBean> commentBeanArrayList = savedInstanceState.getParcelableArrayList("commentList");
            AnswerListBean tempAnswerListBean = savedInstanceState.getParcelable("answerListBean");
            totalRecords = savedInstanceState.getInt("totalRecords");
            totalPages = savedInstanceState.getInt("totalPages");
            pageNo = savedInstanceState.getInt("pageNo");
            isUpdating = savedInstanceState.getBoolean("is_updating");
            isRecordsSet = savedInstanceState.getBoolean("record_set");
            if(tempAnswerListBean != null){
                // The "view more" link is restored only if pages remain. For example, totalPages 3
                // with pageNo 2 shows it, and pageNo 3 leaves it hidden.
                if(totalPages > 1 && pageNo < totalPages)
                    setViewCommentVisibility(View.VISIBLE);
                setData(tempAnswerListBean,commentBeanArrayList,null);
            } else {
                requestCall();
            }
        } else {
            requestCall();
        }

    }

    private void initImageLoader(){
        // The options below show a placeholder while loading, for an empty URL and on failure.
        // They cache in memory and on disk, decode to RGB_565, and draw avatars as circles with a
        // 5-pixel white border.
        loader = ImageLoader.getInstance();
        GradientDrawable drawable = (GradientDrawable)
                ContextCompat.getDrawable(activity,R.drawable.shape_circle);
        // mutate() gives this drawable its own state, so the colour change does not reach other
        // users of the same shape resource.
        drawable.mutate();
        drawable.setColor(ContextCompat.getColor(activity, R.color.black_color15));
        drawable.setUseLevel(false);
        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.user_placeholder)
                .showImageForEmptyUri(R.drawable.user_placeholder)
                .showImageOnFail(R.drawable.user_placeholder).cacheInMemory(true)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).displayer(new CircleBitmapDisplayer(Color.WHITE, 5))
                .build();

    }

    private void requestCall(){
        // With no network the error layout is shown and nothing is requested.
        if(!NetworkUtils.isNetworkAvailable(activity)) {
            showErrorLayout(getResources().getString(R.string.generalError1));
        }else {
            // The content stays hidden until onResponse calls showAllViews, so a partly filled
            // header never shows.
            hideAllViews();
            // A zero timestamp means getJsonString writes no page fields, so the server gets just
            // the list type, the answer id and the app/OS fields.
            presenter.getAnswerComments(getJsonString(0,ansNid,0,true),true,1);
        }
    }

    private void hideAllViews(){
        rootLayout.setVisibility(View.GONE);
    }

    private void showAllViews(){
        rootLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the request body with JsonWriter. On an IOException it returns the empty string, and
     * the request still goes out with that.
     */
    private String getJsonString(int pageNo,int id,long timeStamp,boolean isPaged){
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        String jsonString ="";
        try{
            jsonWriter.beginObject();
            jsonWriter.name("list_type").value("answer_detail");
            jsonWriter.name("id").value(id);
            // Example: page 3 with a non-zero timestamp and isPaged true adds page_no 3 and
            // page_time_stamp. The same timestamp with isPaged false adds only time_stamp, which
            // is the form the refresh after a new comment uses.
            if(timeStamp!=0){
                if(isPaged){
                    jsonWriter.name("page_no").value(pageNo);
                    jsonWriter.name("page_time_stamp").value(timeStamp);
                }else{
                    jsonWriter.name("time_stamp").value(timeStamp);
                }
            }
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
            jsonString = stringWriter.toString();
        }catch (IOException e){
            e.printStackTrace();
        }
        Utils.printLog(LOG_TAG,"json="+jsonString);

        return jsonString;
    }

    private void showErrorLayout(String errMsg){
        // A ViewStub can be inflated only once and then leaves the hierarchy, so the inflated
        // layout is kept and reused on later errors.
        if(errorLayout==null){
            ViewStub viewStup = view.findViewById(R.id.stub_error);
            errorLayout = (RelativeLayout)viewStup.inflate();
            errorLayout.findViewById(R.id.error_button).setOnClickListener(this);
        }
        ((TextView)errorLayout.findViewById(R.id.error_msg)).setText(errMsg);
        errorLayout.setVisibility(View.VISIBLE);
    }

    private void initComponent(){
        // The presenter reports back through this fragment's ResponseListener methods, and it is
        // unsubscribed in onDestroy.
        presenter=new QnADataViewPresenterImpl(this);

        txtViewMoreComments.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        txtViewMoreComments.setOnClickListener(this);

        editAnswerBtn.setOnClickListener(this);
        txtCommentBtn.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        txtCommentCount.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        txtTotalComments.setTypeface(TypefaceUtils.getRobotoLight(activity));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // The adapter is not attached to the RecyclerView here. setData attaches it once the
        // header has been measured.
        adapter = new AnswerCommentsAdapter(activity);
        adapter.setCommentClickListener(this);
        // This scroll listener calls back into onScrolled, which drives the sliding header.
        recyclerView.addOnScrollListener(new RecyclerViewScrollListener(this));

        txtCommentBtn.setOnClickListener(this);
    }


    /**
     * Hides both comment-count labels when the count is zero or negative. Otherwise it writes the
     * compact form, for example "N Comments", and the detailed form, for example "Comments (N)".
     */
    private void setCountVisibility(int count){
        if(count <=0) {
            view.findViewById(R.id.totalCommentsLL).setVisibility(View.GONE);
            txtCommentCount.setVisibility(View.GONE);
        }
        else {
            view.findViewById(R.id.totalCommentsLL).setVisibility(View.VISIBLE);
            txtCommentCount.setVisibility(View.VISIBLE);

            txtCommentCount.setText(getCommentCount(count, false));
            txtTotalComments.setText(getCommentCount(count,true));

        }
    }


    /**
     * This method has three paths. An answer bean means a first load or a restored load.
     * Otherwise, isUpdating means a merge after posting a comment, and anything else is a further
     * page from the parser.
     */
    private void setData(AnswerListBean answerListBean, ArrayList<CommentBean> commentList, final AnswerCommentsParser parser){
        if(answerListBean!=null){
            setUserInfo(answerListBean,staticHeader);
            Utils.printLog(LOG_TAG,"comment count="+answerListBean.getCommentsCount());
            totalRecords = answerListBean.getCommentsCount();
            this.answerListBean = answerListBean;

            // Lays out the header by setting the list before the RecyclerView has an adapter.
            adapter.setList(commentList);
            // Heights are only known after layout, so they are read in a global-layout callback
            // rather than right away.
            ViewTreeObserver viewTreeObserver = linearLayout.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    staticHeader.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    headerHeight = staticHeader.getHeight();
                    // The adapter receives the header height plus the comment-button row, for use
                    // in its own layout.
                    totalHeight = headerHeight + counterLayout.getHeight();
                    adapter.setHeaderHeight(totalHeight);
                    recyclerView.setAdapter(adapter);

                }
            });
        }else{
            if(isUpdating){
                // The adapter merges the new comments and returns a count, which is added to the
                // total. For example, 7 comments plus 1 returned gives 8, and that value is
                // written back to the answer bean.
                int count = adapter.updateListRecords(commentList);
                totalRecords =totalRecords+ count;
                this.answerListBean.setCommentsCount(totalRecords);
                setCountVisibility(totalRecords);
                isUpdating = false;
            }else{
                if(parser!=null){
                    // remainingRecords is the total minus the comments held before this page is
                    // applied. For example, a total of 20 with 10 shown gives 10.
                    remainingRecords = totalRecords-(adapter.getList().size());
                    // The parser's total minus that remainder is added on. With a parser total of
                    // 23, countRecords is 13 and totalRecords becomes 33.
                    int countRecords = parser.getTotalRecords()-remainingRecords;
                    totalRecords += countRecords;
                    setCountVisibility(totalRecords);
                }
                adapter.setList(commentList);
                // Once the last page has been loaded, the "view more" link is hidden.
                if(pageNo==totalPages)
                    setViewCommentVisibility(View.GONE);
            }
        }
    }


    /**
     * Keeps 35 dp of bottom margin under the list while "view more" shows, and removes it when the
     * link is hidden.
     */
    private void setViewCommentVisibility(int visibility){
        txtViewMoreComments.setVisibility(visibility);
        if(visibility == View.VISIBLE)
            ((RelativeLayout.LayoutParams)recyclerView.getLayoutParams()).bottomMargin = Utils.dpToPx(35);
        else
            ((RelativeLayout.LayoutParams)recyclerView.getLayoutParams()).bottomMargin = Utils.dpToPx(0);

    }

    private void getBundleArgument(){
        Bundle bundle = getArguments();
        if(bundle!=null){
            // Missing domain, level and answer id default to -1. A missing question id reads as 0,
            // and a missing "show" flag reads as false.
            domain = bundle.getInt("domain",-1);
            eduLevel = bundle.getInt("education_level",-1);
            ansNid = bundle.getInt("ans_nid",-1);
            queNid = bundle.getInt("ques_nid");
            showOverlay = bundle.getBoolean("show");
        }

    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy,int totalScrollX,int totalScrollY, int firstVisibleItem) {
        float currentHeaderTransition ;

        // How far the list has scrolled, as worked out by getScrollY.
        int scrollY = getScrollY(recyclerView, headerHeight);
        // The header moves up by the scroll amount but never by more than its own height. For
        // example, a scroll of 50 gives -50, while a scroll of 430 with a 200-pixel header stops
        // at -200.
        currentHeaderTransition = Math.max(-scrollY,-headerHeight);
        ViewHelper.setTranslationY(linearLayout, currentHeaderTransition);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Retry from the error layout. Without a network it only shows a toast and leaves the
            // error layout in place.
            case R.id.error_button:
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    activity.setToastMethod(getString(R.string.generalError1));
                    return;
                } else {
                    if(errorLayout != null)
                        errorLayout.setVisibility(View.GONE);
                }
                requestCall();
                break;
            case R.id.qna_comment_btn:
                // Any open comment dialog is closed before the post-comment screen starts.
                if(commentDialog != null && commentDialog.isShowing())
                    commentDialog.dismiss();

                GTMUtils.gtmButtonClickEvent(activity, SCREEN_ID,
                        "button_click", "comment");
                Intent intent = new Intent(activity, PostCommentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("domain", domain);
                bundle.putInt("ans_nid",ansNid);
                bundle.putInt("ques_nid",queNid);
                bundle.putString("launch_from",SCREEN_ID);
                // The question title comes from the loaded answer bean, which setData assigns.
                bundle.putString("ques_title",answerListBean.getQuestionTitle());
                intent.putExtras(bundle);
                // The result comes back in onActivityResult under
                // PostCommentActivity.REQUEST_CODE.
                startActivityForResult(intent, PostCommentActivity.REQUEST_CODE);

                break;
            case R.id.viewMoreComments:
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    activity.setToastMethod(getString(R.string.generalError1));
                    return;
                }
                // A second tap is ignored while a page request is in flight.
                if(adapter!=null&&!loadingMore) {
                    List<CommentBean> list = adapter.getList();
                    if(list!=null && list.size()>0){
                        // Pages are requested only while fewer comments are held than
                        // totalRecords. For example, with 10 of 25 held and pageNo 1, page 2 is
                        // requested, keyed to the timestamp of the tenth comment.
                        if(list.size()<totalRecords){

                            progressBar.setVisibility(View.VISIBLE);
                            // pageNo is bumped before the call. If the request fails, onError
                            // takes it back.
                            presenter.getAnswerComments(getJsonString(++pageNo, ansNid,
                                    list.get(list.size()-1).getTimeStamp(),true), false,1);
                            loadingMore = true;


                        }
                    }
                }
                break;
            case R.id.editDeleteOptBtn:
                // Once onDelete has marked the answer as deleted, a toast replaces the edit/delete
                // popup.
                if(!isDeleted) {
                    QnAPopUpDialog dialog = new QnAPopUpDialog(activity, AnswerDetailFragment.this, queNid,
                            answerListBean.getQuestionTitle(), answerListBean, false);
                    dialog.showPopUpDilaog(v);
                }else
                    activity.setToastMethod("Answer is already deleted.");

                break;
            case R.id.qna_ans_upvote:
                if (NetworkUtils.isNetworkAvailable(activity)) {

                    // isVoting takes the value returned by voteContent, so further taps are
                    // ignored until onVoteResponseSuccess or onVoteFail clears it.
                    if(!isVoting) {
                        VoteContentHelper voteContentHelper =
                                new VoteContentHelper(activity,this,domain);
                        isVoting =
                                voteContentHelper.voteContent(ansNid,0,"up");
                        GTMUtils.gtmButtonClickEvent(activity,SCREEN_ID,
                                "button_click","upvote");
                    }
                } else {
                    activity.setToastMethod(getString(R.string.generalError1));
                }
                break;
            // Tapping the upvote count opens the list of users behind it for this answer.
            case R.id.upVoteCount:
                QnAFollowerActivity.start(activity,ansNid,"answer",1);

                break;

        }
    }

    /**
     * Shows the dialog only when it exists, has a window, is not already showing, and the activity
     * is not finishing.
     */
    public void startProgressBar(CustomProgressDialog progressDialog){
        if(progressDialog!=null && progressDialog.getWindow()!=null &&
                !progressDialog.isShowing())
            if(!activity.isFinishing()) {
                progressDialog.show();
            }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The comment dialog is closed when the fragment stops, so it does not outlive the visible
        // screen.
        if(commentDialog != null && commentDialog.isShowing())
            commentDialog.dismiss();
    }

    /**
     * Estimates scroll distance from the first visible child. All rows above it are counted at
     * that child's height, and the header height is added once the first row has scrolled out.
     */
    public int getScrollY(RecyclerView recyclerView,int headerHeight) {
        View c = recyclerView.getChildAt(0);
        // With no children, 0 is returned and the header stays in place.
        if (c == null) {
            return 0;
        }
        LinearLayoutManager llm = (LinearLayoutManager)recyclerView.getLayoutManager();
        int firstVisibleItemPosition = llm.findFirstVisibleItemPosition();
        int top = c.getTop();

        // Example: at position 2 with the child's top at -30, a child height of 100 and a header
        // of 200, the result is 30 + 200 + 200 = 430. At position 0 with the top at -50, the
        // result is 50.
        int headerDelayHeight = firstVisibleItemPosition<1?0 : headerHeight;
        return -top + firstVisibleItemPosition * c.getHeight() + headerDelayHeight;
    }

    @Override
    public void startProgress() {
        // The presenter may call this off the main thread, so the dialog work is posted to the UI
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is created once and reused. It cannot be cancelled by the user.
                if(progressDialog==null){
                    progressDialog= new CustomProgressDialog(activity);
                    progressDialog.setCancelable(false);
                }
                startProgressBar(progressDialog);
            }
        });

    }

    @Override
    public void onResponse(final Reader reader, final int enumType) {
        // The reader is parsed here, on the calling thread. Only the view updates below run on the
        // UI thread.
        final AnswerCommentsParser parser = new AnswerCommentsParser();
        parser.setScreenName(SCREEN_ID);
        final int status = parser.parseComments(reader,activity);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hides the small "view more" spinner whatever the status.
                if(progressBar.getVisibility()==View.VISIBLE){
                    progressBar.setVisibility(View.GONE);
                }

                Utils.printLog(LOG_TAG,"Status = "+status);
                // Only status 2 changes the screen. Any other status just clears loadingMore at
                // the end.
                if(status!=0) {
                    switch (status) {
                        case 2:
                            // An answer status of 0 swaps in the "content removed" empty view
                            // instead of showing the answer.
                            if (parser.getAnswerStatus() == 0) {
                                showEmptyView();
                                return;
                            } else {
                                activity.showActionBar();
                                showAllViews();
                                // The totals come from the first successful reply only. If that
                                // reply reports more than one page, "view more" is shown.
                                if (!isRecordsSet) {
                                    totalRecords = parser.getTotalRecords();
                                    totalPages = parser.getTotalPages();
                                    isRecordsSet = true;
                                    if (totalPages > 1)
                                        setViewCommentVisibility(View.VISIBLE);
                                }
                                // The parser is passed along so that setData can correct the count
                                // when the reply has no answer bean.
                                setData(parser.getAnswerListBean(), parser.getCommentList(), parser);

                                // The analytics event takes domain and level from saved
                                // preferences, not from the fragment's arguments. It labels the
                                // screen with the question title and id.
                                int domainId =
                                        PreferenceUtils.getInstance(activity).getInt("domain", 0);
                                int levelId =
                                        PreferenceUtils.getInstance(activity).getInt("education_level", 0);
                                GTMUtils.gtmScreenTypeEvent(activity, SCREEN_ID,
                                        MappingUtils.getDomainString(domainId, activity),
                                        MappingUtils.getLevelString(levelId),
                                        answerListBean.getQuestionTitle() + "/" + queNid, "");
                            }
                            break;

                    }
                }
                // Cleared after every reply, so a new "view more" request is allowed again.
                loadingMore = false ;
            }
        });

    }

    @Override
    public void stopProgress() {
        // Posted to the UI thread for the same reason as startProgress.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopProgressBar(progressDialog);
            }
        });
    }

    /**
     * Dismisses only a dialog that exists and is showing.
     */
    public void stopProgressBar(CustomProgressDialog progressDialog){
        if(progressDialog!=null&&progressDialog.isShowing())
            progressDialog.dismiss();

    }

    @Override
    public void onResume() {
        // pageNo starts at 1 and onError only takes back a "view more" page, so it does not reach 0
        // and the dialog is not brought back on resume.
        if(presenter!=null && !presenter.isUnSubscribe() && pageNo==0){
            startProgress();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The progress dialog is dismissed whenever the fragment pauses.
        stopProgress();
    }

    @Override
    public void onError(final Throwable t,final Object ...obj) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.printLog(LOG_TAG,"Error = "+t.toString());
                // obj[0] is cast to a String and passed as context to Utils.onViewError, which
                // produces the message shown.
                String errMsg = Utils.onViewError(activity, t, LOG_TAG, ((String)obj[0]));
                // If comments are already listed, the error appears as a toast so the list stays
                // visible. Otherwise the full error layout replaces the content.
                if(adapter != null && adapter.getList() != null && adapter.getList().size() > 0)
                    activity.setToastMethod(errMsg);
                else
                    showErrorLayout(errMsg);

                if(progressBar.getVisibility()==View.VISIBLE){
                    progressBar.setVisibility(View.GONE);
                }
                // Undoes the ++pageNo made when "view more" was tapped, so a retry asks for the
                // same page again.
                if(loadingMore) --pageNo;
                loadingMore=false;
            }
        });
    }




    @Override
    public void onSaveInstanceState(Bundle outState) {

    }


    /**
     * Handles two results: a posted comment, and an edited answer from the popup.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1005 is the edit-answer result, started for this page by its QnAPopUpDialog.
        if(requestCode == PostCommentActivity.REQUEST_CODE && resultCode==Activity.RESULT_OK ){
            handleCommentPostRequest(data);
        }else if(requestCode == 1005 && resultCode==Activity.RESULT_OK ){
            handleAnswerEditRequest(data);
        }

    }

    /**
     * Only a "saved" status acts. The other extras here are logged or read without further use.
     */
    private void handleCommentPostRequest(Intent data){
        String status = data.getStringExtra("status");
        int quesStatus = data.getIntExtra("question_status",-1);
        int ansStatus = data.getIntExtra("answer_status",-1);
        int commentStatus = data.getIntExtra("comment_status",-1);
        int quesNid = data.getIntExtra("ques_nid",0);
        String message = data.getStringExtra("msg");

        Utils.printLog(LOG_TAG,"question="+quesStatus+" answer ="+ansStatus);
        Utils.printLog(LOG_TAG,"question nid="+quesNid);

        // A successful post refreshes the comments or bumps the count, through
        // callUpdatedComments.
        if(status.equalsIgnoreCase("saved")) {
            Utils.printLog(LOG_TAG, "result Ok");
            callUpdatedComments();
        }

    }

    /**
     * If no paging is known, or the last page is already loaded, comments newer than the last one
     * held are fetched. Otherwise the new comment is only counted.
     */
    private void callUpdatedComments(){
        long timeStamp = 0;
        Utils.printLog(LOG_TAG,"page no="+(pageNo)+"  totalPages="+totalPages);
        // Example: with totalPages 3 and pageNo 1, the new comment would fall on an unloaded page,
        // so the count goes up by one and nothing is fetched.
        if(totalPages == 0 || pageNo == totalPages){
            if(adapter!=null && adapter.getList().size()>=0){
                List<CommentBean> list = adapter.getList();
                isUpdating = true;
                // With an empty list the timestamp stays 0, so getJsonString writes no time field
                // and the first page comes back.
                if(list.size()>0)
                    timeStamp = list.get(list.size()-1).getTimeStamp();
                // isUpdating is set before this call, so setData merges the reply through
                // updateListRecords.
                presenter.getAnswerComments(getJsonString(pageNo,
                        ansNid,timeStamp,false),false,1);
            }
        }else{
            setCountVisibility(++totalRecords);
        }
    }

    /**
     * A "saved" edit with valid text updates both the shown answer and the bean. Any other status
     * with a non-zero question status refreshes the comments instead.
     */
    private void handleAnswerEditRequest(Intent data){
        String status = data.getStringExtra("status");
        String id = data.getStringExtra("answerId");
        int quesNid = data.getIntExtra("ques_nid",0);
        int quesStatus = data.getIntExtra("question_status",-1);
        String description = data.getStringExtra("answer_desc");
        String message = data.getStringExtra("msg");
        if(status.equalsIgnoreCase("saved")) {
            // The rich text is re-rendered from the new description, so the view and the bean stay
            // the same.
            if(StringUtils.isTextValid(description)){
                answer.setText(Utils.getRichSpannedString(activity,description));
                answerListBean.setAnswerDesc(description);
            }
        }
        else if(quesStatus!=0){
            callUpdatedComments();
        }

    }

    /**
     * Builds a full-width dialog showing one comment in full, with avatar, author and date, and a
     * close image added in code below the layout.
     */
    private void createCommentDialog(CommentBean commentBean){
        final Dialog dialog = new Dialog(activity);
        // Kept in a field, so that onStop and the comment button can dismiss the dialog.
        commentDialog = dialog;
        if(dialog.getWindow()!=null) {
            dialog.getWindow().setWindowAnimations(R.style.AppShareDialogAnimation);
        }
        // requestWindowFeature has to come before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.answer_comments_layout);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        LinearLayout commentLayout = dialog.findViewById(R.id.answer_comments_layout);
        TextView commentDesc=dialog.findViewById(R.id.commentDesc);
        // No ellipsis and no line limit, so the whole comment text shows.
        commentDesc.setEllipsize(null);
        commentDesc.setMaxLines(Integer.MAX_VALUE);
        commentDesc.setText(commentBean.getCommentDesc());

        ImageView imageView=dialog.findViewById(R.id.image);
        // Without a usable image URL, the placeholder is set directly.
        if(StringUtils.isTextValid(commentBean.getImageUrl()))
            loader.displayImage(commentBean.getImageUrl(),imageView,displayImageOptions);
        else
            imageView.setImageResource(R.drawable.user_placeholder);
        TextView txtUserName = dialog.findViewById(R.id.userName);
        txtUserName.setText(commentBean.getUserName());

        TextView txtTimeStamp = dialog.findViewById(R.id.timeStamp);
        txtTimeStamp.setText(DateUtils.convertDateTime(activity,commentBean.getTimeStamp(),"date"));

        // The close control is made in code with 10 dp padding and a white background, then added
        // as the layout's last child.
        final ImageView imageViewClose =new ImageView(activity);
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        imageViewClose.setPadding(Utils.dpToPx(10),Utils.dpToPx(10),Utils.dpToPx(10),Utils.dpToPx(10));
        imageViewClose.setLayoutParams(imageLayoutParams);
        imageViewClose.setBackgroundColor(ContextCompat.getColor(activity,R.color.white_color));
        imageViewClose.setImageResource(R.drawable.clear_icon);


        commentLayout.addView(imageViewClose);


        // The dialog is shown only while the activity is not finishing.
        if(dialog.getWindow() != null && !activity.isFinishing()) {
            if(!dialog.isShowing())
                dialog.show();
        }

        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialog.getWindow()!=null && dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }



    /**
     * Builds the author line as the user name, followed by "    |   Expert" for moderators.
     * Returns null when both are missing, and the caller then leaves the text unchanged.
     */
    private Spannable getUserRole(AnswerListBean answerListBean){
        boolean isModerator=isModeratorRole(answerListBean);
        StringBuilder builder=new StringBuilder("");
        if(StringUtils.isTextValid(answerListBean.getUserName()))
            builder.append(answerListBean.getUserName());
        // A role map that holds the key "8" is what adds the Expert label. isModeratorRole checks
        // this.
        if(isModerator) {
            builder.append("    |   Expert");
            Utils.printLog("User_ROle"," user is moderator "+builder.toString());
        }
        if(builder.length()==0){
            return null;
        }
        SpannableBuilder spannableBuilder= SpannableBuilder.getBuilderForSingleTextWithBreakPoint(builder.toString());
        // The first break point sits at the "|" if there is one. Otherwise it sits at the end, so
        // a plain name gets only the regular black style.
        int start= builder.indexOf("|")!=-1?builder.indexOf("|"):builder.length();
        spannableBuilder.addBreakPoint(start, TypefaceUtils.getTypefaceSpanRegular(activity),
                ContextCompat.getColor(activity, R.color.color_black_5), 0);
        // A second break point at the end gives the "| Expert" part the light typeface in grey.
        spannableBuilder.addBreakPoint(builder.length(), TypefaceUtils.getTypefaceSpanLight(activity),
                ContextCompat.getColor(activity, R.color.color_grey_5), 0);

        return spannableBuilder.build();
    }

    private boolean isModeratorRole(AnswerListBean answerListBean){
        boolean isValid=answerListBean!=null&&answerListBean.getRole()!=null&&!answerListBean.getRole().isEmpty();
        // False for a null bean, a null role map or an empty role map. Otherwise it checks for the
        // key "8".
        return isValid?answerListBean.getRole().containsKey("8"):false;
    }

    /**
     * Fills the static header from the answer bean: avatar, author line, question title, comment
     * and vote counts, edit button, date, upvote button and answer text.
     */
    private void setUserInfo(AnswerListBean answerListBean,View view){
        ImageView imageView= view.findViewById(R.id.userImage);
        // Uses the photo URL when it is valid. Otherwise it draws the first letter of the user
        // name at 28×28, and with no name the image is left as it was.
        if(StringUtils.isTextValid(answerListBean.getImageUrl()))
            loader.displayImage(answerListBean.getImageUrl(),imageView,displayImageOptions);
        else if(StringUtils.isTextValid(answerListBean.getUserName()))
            UIHelper.setAlphabetImage(imageView,""+answerListBean.getUserName().charAt(0),activity,28,28);
        Typeface typeface = TypefaceUtils.getRobotoLight(activity);

        TextView txtUserName = view.findViewById(R.id.userName);
        // A null result leaves the name view's existing text in place.
        Spannable role=getUserRole(answerListBean);
        if(role!=null)
            txtUserName.setText(role);
        txtUserName.setTypeface(TypefaceUtils.getRobotoRegular(activity));

        LinearLayout questionTitleLayout=view.findViewById(R.id.layoutQuestion);
        final TextView txtQuestionTitle = view.findViewById(R.id.txtQuestion);
        // The question row is hidden when the title is not valid text.
        if(StringUtils.isTextValid(answerListBean.getQuestionTitle())){
            questionTitleLayout.setVisibility(View.VISIBLE);
            txtQuestionTitle.setVisibility(View.VISIBLE);
            txtQuestionTitle.setText(answerListBean.getQuestionTitle());
        }
        else
            questionTitleLayout.setVisibility(View.GONE);
        txtQuestionTitle.setTypeface(TypefaceUtils.getNotoserifRegular(activity));

        // Sets the comment-count labels before setDataVisibility, which puts a separator before
        // the upvote text when there are comments.
        setCountVisibility(answerListBean.getCommentsCount());
        txtUpVoteCount=view.findViewById(R.id.upVoteCount);
        txtUpVoteCount.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        txtUpVoteCount.setOnClickListener(this);

        // Fills the upvote count text.
        setDataVisibility(answerListBean);

        // The edit/delete button shows only to the answer's author, matched on the stored "uid"
        // preference, and only while the answer has no comments.
        if(answerListBean.getUserId()==PreferenceUtils.getInstance(activity)
                .getInt("uid",-1) && answerListBean.getCommentsCount() ==0) {
            editAnswerBtn.setVisibility(View.VISIBLE);
            editAnswerBtn.setOnClickListener(this);
        }else{
            editAnswerBtn.setVisibility(View.GONE);
        }
        TextView txtTimeStamp=view.findViewById(R.id.timeStamp);
        txtTimeStamp.setText(DateUtils.convertDateTime(activity,answerListBean.getAnswerTimeStamp(),"date"));
        txtTimeStamp.setTypeface(typeface);

        ScrollView scrollView=view.findViewById(R.id.scrollView);
        qnaUpvoteBtn=view.findViewById(R.id.qna_ans_upvote);
        qnaUpvoteBtn.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        qnaUpvoteBtn.setOnClickListener(this);


        // Smooth scrolling is turned off on the header's scroll view.
        scrollView.setSmoothScrollingEnabled(false);
        // Colours the upvote button from the bean's user vote, where 1 means upvoted.
        setUpvoteButton(answerListBean.getUserVote());

        answer=view.findViewById(R.id.answer);
        // Consume drags on the answer text so they are not treated as taps
        answer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The down position is stored so that later move events can measure their distance
                // from it.
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    mTouchPosition = event.getY();
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    mReleasePosition = event.getY();
                    // Example: down at y=100 and a move to y=104 is 4 pixels, so the event passes
                    // through. A move to y=106 is more than 5 pixels and is consumed.
                    if (Math.abs(mTouchPosition - mReleasePosition) > 5) {
                        return true;
                    }
                }
                return false;
            }
        });
        answer.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        // No ellipsis and no line limit, so the whole answer shows.
        answer.setEllipsize(null);
        answer.setMaxLines(Integer.MAX_VALUE);
        answer.setText(Utils.getRichSpannedString(activity,answerListBean.getAnswerDesc()));
        // This movement method handles links and spans in the rich answer text.
        answer.setMovementMethod(RTEditorMovementMethod.getInstance());


        // The overlay is tried only when the launching bundle asked for it. The stored preference
        // then decides whether it actually appears.
        if(showOverlay){
            initOverlayScreen(PreferenceUtils.getInstance(activity).getBoolean("show_overlay_answer",true));

        }
    }

    @Override
    public void onCommentClick(CommentBean commentBean) {

    }

    /**
     * Upvote text example: with 3 upvotes and 2 comments it reads "  |  3 Upvotes". With 1 upvote
     * it reads "1 Upvote".
     */
    private void setDataVisibility(AnswerListBean answerListBean){
        if(answerListBean.getUpVote()>0){
            txtUpVoteCount.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            // The separator is added only when comments exist, because the comment label sits
            // before this text.
            if(answerListBean.getCommentsCount()>0){
                builder.append("  |  ");
            }

            if(answerListBean.getUpVote()>1)
                 builder.append(answerListBean.getUpVote()+" Upvotes");
            else
                builder.append(answerListBean.getUpVote()+" Upvote");

            txtUpVoteCount.setText(builder.toString());
        }else {
            // INVISIBLE rather than GONE, so the view keeps its space in the row.
            txtUpVoteCount.setVisibility(View.INVISIBLE);
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops presenter callbacks from reaching a destroyed fragment.
        if(presenter !=null)
            presenter.unSubscribe();
    }

    /**
     * Handles the delete result from the QnA popup. "failed" and "saved" both return the bundle to
     * the calling activity as RESULT_OK and mark the answer deleted. "error" shows a dialog, and
     * "unauthorized" closes the screen.
     */
    @Override
    public void onDelete(Bundle bundle) {
        String status=bundle.getString("status");
        Utils.printLog(LOG_TAG,"on delete called");

        int questionStatus=bundle.getInt("question_status");
        int answerStatus=bundle.getInt("answer_status");
        String msg=bundle.getString("msg");
        if(status.equals("failed")){
            Intent intent=new Intent();
            intent.putExtras(bundle);
            // The delete details go back to the caller in the result intent.
            activity.setResult(Activity.RESULT_OK,intent);
            // Setting isDeleted stops the edit/delete popup from opening again.
            isDeleted = true;
            if(!StringUtils.isTextValid(msg))
                msg="Can't delete something went wrong" ;
            activity.setToastMethod(msg);
        }
        else if(status.equals("error"))
            showErrorDialog(2,bundle.getString("msg"));
        else if(status.equals("unauthorized"))
            activity.finishView(SCREEN_ID);
        else if(status.equals("saved")){
            // On success the caller gets the bundle as well, and a default message is used if none
            // was sent.
            Intent intent=new Intent();
            intent.putExtras(bundle);
            activity.setResult(Activity.RESULT_OK,intent);
            if(!StringUtils.isTextValid(msg))
                msg="Answer Successfully deleted" ;
            activity.setToastMethod(msg);

            isDeleted = true;
        }

    }

    /**
     * Shows an error alert with a single CLOSE button. It cannot be cancelled by touch and
     * finishes the activity.
     */
    private void showErrorDialog(final int enum_ID,String msg){
        AlertDataModel alertDataModel=AlertDataModel.getInstance();
        alertDataModel.setTitle("Error");
        alertDataModel.setMessage(msg);
        alertDataModel.setPositiveBtnText("CLOSE");
        alertDataModel.setTitleBgColor(ContextCompat.getColor(activity,R.color.white_color));
        alertDataModel.setTitleColor(ContextCompat.getColor(activity, R.color.color_black_5));
        alertDataModel.setNegativeBtnVisibility(false);
        alertDataModel.setSetTitleSeparatorVisible(true);
        alertDataModel.setOnTouchCancel(false);
        alertDataModel.setFinishActivity(true);
        // The fragment tag is made from the prefix plus enum_ID. onDelete passes 2, which gives
        // "answer_detail_err_dialog2".
        Utils.showErrorDialog(getFragmentManager(), "answer_detail_err_dialog" + enum_ID, alertDataModel);
    }

    /**
     * A value of 1 tints the button green. Any other value uses grey and black.
     */
    private void setUpvoteButton(int isUpvoted){
        if (isUpvoted == 1) {
            UIHelper.setTextDrawable(activity, qnaUpvoteBtn,
                    R.color.color_green_5, R.color.color_green_5);
        } else {
            UIHelper.setTextDrawable(activity, qnaUpvoteBtn,
                    R.color.color_grey_16, R.color.color_black_5);
        }
    }


    /**
     * Inflates the empty view once from its stub, then fills in the "content removed" image and
     * texts. It also hides any error layout so the two do not overlap.
     */
    private void showEmptyView(){
        ImageView imageView=null;
        TextView emptyText1=null,emptyText2=null;
        // The stub can be inflated only once, so the inflated view is kept in emptyView.
        if (null == emptyView) {
            ViewStub stub = view.findViewById(R.id.stub_empty);
            emptyView = (RelativeLayout) stub.inflate();
            imageView = emptyView.findViewById(R.id.imageView);
            emptyText1 = emptyView.findViewById(R.id.emptyText1);
            emptyText2 = emptyView.findViewById(R.id.emptyText2);
            emptyText1.setTypeface(TypefaceUtils.getRobotoLight(activity));
            emptyText2.setTypeface(TypefaceUtils.getRobotoLight(activity));
            emptyView.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_color));
        }
        // These views are looked up on every call, since the empty view may already be inflated.
        imageView = emptyView.findViewById(R.id.imageView);
        emptyText1 = emptyView.findViewById(R.id.emptyText1);
        emptyText2 = emptyView.findViewById(R.id.emptyText2);
        // The same image and texts are set every time the view is shown.
        imageView.setImageResource(R.drawable.no_events_icon);
        emptyText1.setText(getString(R.string.content_removed));
        emptyText2.setText("Answer has been removed.");

        if (errorLayout != null)
            errorLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns an empty builder for counts of zero or below. Otherwise it gives "Comment(s)
     * (count)" in detailed form and "count Comment(s)" in compact form, with the count formatted
     * by StringUtils.getCountString.
     */
    public StringBuilder getCommentCount(int totalRecords,boolean isDetailed){
        StringBuilder builder=new StringBuilder("");
        Utils.printLog(LOG_TAG," details "+totalRecords);
        // The plural is chosen by count: 1 is singular, and anything above 1 is plural.
        if(totalRecords > 0) {
            if(isDetailed) {
                builder.append(totalRecords > 1 ? "Comments " : "Comment ");
                builder.append("(");
                builder.append(StringUtils.getCountString(totalRecords));
                builder.append(")");
            }else{
                builder.append(StringUtils.getCountString(totalRecords));
                builder.append(totalRecords > 1 ? " Comments" : " Comment");
            }
        }
        Utils.printLog(LOG_TAG," details "+builder.toString());

        return builder;
    }
    @Override
    public void onFollow(int followInt, int nid, int i, int i1, int i2, String s, String s1) {

    }



    /**
     * Copies the returned vote fields into the bean, then redraws the upvote button and the count
     * text.
     */
    @Override
    public void onVoteResponseSuccess(String ErrMsg, VoteContentHelper.VoteBean voteBean) {

        // Cleared before the null check, so a reply without a vote bean still re-enables voting.
        isVoting = false;
        if(voteBean == null)
            return;
        if(answerListBean !=null) {
            answerListBean.setUserVote(voteBean.getVote());
            answerListBean.setUpVote(voteBean.getUpVote());
            answerListBean.setDownVote(voteBean.getDownVote());
        }
        // Reads the vote back from the field rather than the parameter, so the button shows the
        // value just stored.
        setUpvoteButton(this.answerListBean.getUserVote());

        setDataVisibility(answerListBean);
    }


    @Override
    public void onVoteFail(int requestCode,int questionId,int nid, String errMsg) {
        // A failed vote re-enables the button and shows the server's message.
        isVoting = false;
        activity.setToastMethod(errMsg);
    }
    /**
     * Shows a one-time hint overlay while the "show_overlay_answer" preference is true. The caller
     * also passes that preference in as isShow.
     */
    private void initOverlayScreen(boolean isShow){
        if(PreferenceUtils.getInstance(activity).getBoolean("show_overlay_answer",true) && !isPushedUrl && isShow){
            Utils.printLog(LOG_TAG,"" +
                    " show overlay screen on web activity");

            // The overlay stub is inflated only once, and inflatedView records that this has
            // happened.
            if(inflatedView==null) {
                ViewStub viewStub = view.findViewById(R.id.stub_web_overlay);
                inflatedView = viewStub.inflate();
                final LinearLayout parentLayout =
                        (LinearLayout) inflatedView.findViewById(R.id.overlayScreen);
                ((TextView) parentLayout.findViewById(R.id.txtView)).
                        setTypeface(TypefaceUtils.getRobotoBold(activity));
                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the overlay stores false in the preference, so the hint does not
                        // appear on later visits, and hides it now.
                        PreferenceUtils.getInstance(activity).saveBoolean("show_overlay_answer", false);
                        parentLayout.setVisibility(View.GONE);
                    }
                });
            }
        }


    }
}
