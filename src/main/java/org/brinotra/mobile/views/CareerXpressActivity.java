/*
 * Loads expert counselling data, then shows an expert carousel and a chat-style thread of the
 * user's questions and the experts' answers, or an error view with a retry button. onCreate wires
 * the views and, if the network is up, sends one request through the presenter with tag 1.
 * onResponse parses the reply and fills the screen. The send bar opens the ask-question screen
 * while fewer than three questions exist. A successful ask comes back through onActivityResult,
 * which clears the chat rows and repeats the same request. The shared fields bean and
 * questionsCount are written by onResponse and read by the send-bar click handler.
 */
package org.brinotra.mobile.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.BtechCareerXpressParser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.models.btechcompanion.Answers;
import org.brinotra.mobile.models.btechcompanion.CareerXpressChatBean;
import org.brinotra.mobile.models.btechcompanion.Questions;
import org.brinotra.mobile.models.btechcompanion.XpressBean;
import org.brinotra.mobile.presenters.impl.BtechProductPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.adapter.CareerXpressChatAdapter;
import org.brinotra.mobile.views.adapter.CareerXpressExpertAdapter;
import org.brinotra.mobile.views.fragments.dialogfragments.CareerXpressQnADialog;
import org.brinotra.mobile.views.uicomponent.CompanionLandingActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;
import org.json.JSONException;
import org.json.JSONObject;

public class CareerXpressActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    private static final String SCREEN_ID = "expert_counselling";
    private BtechProductPresenterImpl mBtechProductPresenter;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.Adapter mAdapter;
    boolean isMine = true;
    private List<CareerXpressChatBean> messageList;
    private String source_screen;
    private Toolbar toolbar;
    private LinearLayout xpressHeader;
    private RecyclerView recyclerExpert;
    private RecyclerView.LayoutManager expertLayoutManager;
    private RecyclerView.Adapter expertAdpater;
    private LinearLayout layoutEmpty;
    private TextView tvWarning1;
    private TextView tvWarning2;
    private LinearLayout llSend;
    private User user;
    private XpressBean bean;
    private TextView tvCount;
    private TextView tvSend;
    private TextView tvHeaderExpress;
    /**
     * Number of questions from the last successful response; the send-bar handler compares it
     * against 2 to decide between asking and showing the limit dialog.
     */
    private int questionsCount;
    public static final int REQ_CODE_XPRESS_ASK_QUESTION = 101;
    /**
     * Screen width in pixels, filled by getDeviceWidth in onCreate and passed to the expert
     * adapter when a response arrives.
     */
    int width;
    private View layoutErrorView;
    private View listContainer;
    private final String TAG_QNA_DIALOG = "qna_dialog";

    /**
     * False until the first onScrolled callback, so that first callback only sets the flag and
     * later ones reset the expert list's layout params.
     */
    private boolean expertScroll;
    /**
     * Defaults to an empty string so the analytics call in onCreate gets a non-null value when the
     * intent has no "launch_from" extra.
     */
    private String launchFrom="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_career_xpress);
        // Runs before the analytics event so launchFrom already holds the intent's value.
        getBundleValues();
        GTMUtils.gtmScreenTypeEvent(CareerXpressActivity.this, SCREEN_ID, "", "", "btech",launchFrom);
        // The activity is passed as the ResponseListener, so results come back to onResponse and
        // failures to onError.
        mBtechProductPresenter=new BtechProductPresenterImpl(new TokenService(PreferenceUtils.getInstance(this).getTokens()),this);
        listContainer=findViewById(R.id.listContainer);
        // Hidden until a response arrives; onResponse makes it visible on both handled statuses.
        listContainer.setVisibility(View.GONE);
        // Created once; onResponse appends to it, and only onActivityResult clears it.
        messageList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.recycler_chat);
        mRecyclerView.setNestedScrollingEnabled(false);



        xpressHeader=findViewById(R.id.express_header);
        // The cast requires the header's layout background to be a GradientDrawable; it is
        // replaced with a blue shape with 5 dp rounded corners.
        xpressHeader.setBackground(new ShapeDrawable().setGradientDrawable((GradientDrawable) xpressHeader.getBackground()).shapeColor(ContextCompat.getColor(this, R.color.color_blue_13)).cornerRadius(Utils.dpToPx(5)).createShape(this));
        // The stored user supplies the name and picture shown on every question row.
        user=AppDBAdapter.getInstance(this).getUser();
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        tvWarning1=findViewById(R.id.tv_warning1);
        tvWarning2=findViewById(R.id.tv_warning2);
        layoutEmpty=findViewById(R.id.layout_empty);
        llSend=findViewById(R.id.ll_send);

        llSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until a response has set bean.
                if (bean!=null){
                    // Counts 0, 1 and 2 open the ask screen; at 3 or more the limit dialog is
                    // shown instead.
                    if (questionsCount<=2){
                        GTMUtils.gtmButtonClickEvent(CareerXpressActivity.this, CompanionLandingActivity.EVENT_CATEGORY, "ask_now","btech_expert_ask_now");
                        Intent intent=new Intent(CareerXpressActivity.this,CareerXpressAskQuestionActivity.class);
                        intent.putExtra("we_id",bean.getXpress_id());
                        startActivityForResult(intent,REQ_CODE_XPRESS_ASK_QUESTION);
                    }else {
                        // Looking the dialog up by tag keeps repeated taps from stacking several
                        // copies.
                        androidx.fragment.app.Fragment frag = getSupportFragmentManager().findFragmentByTag(TAG_QNA_DIALOG);
                        if(frag==null)
                        new CareerXpressQnADialog().show(getSupportFragmentManager(),TAG_QNA_DIALOG);
                    }
                }
            }
        });

        recyclerExpert=findViewById(R.id.recycler_expert);
        recyclerExpert.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // On every call after the first, the expert list gets full width, wrap-content
                // height and zero margins.
                if (expertScroll) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0, 0);

                    recyclerExpert.setLayoutParams(layoutParams);
                }
                expertScroll = true;
            }
        });


        // The expert list scrolls horizontally, unlike the vertical chat list.
        expertLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerExpert.setLayoutManager(expertLayoutManager);
        tvCount=findViewById(R.id.tv_count);
        tvSend=findViewById(R.id.tv_send);
        tvHeaderExpress=findViewById(R.id.tv_header_express);
        setToolBar();
        // Width must be read here, before any response, because onResponse hands it to the expert
        // adapter.
        getDeviceWidth();
        setTypeface();
        // Without a connection no request is sent and the error stub shows; its button retries
        // through onClick.
        if (NetworkUtils.isNetworkAvailable(this)){
            mBtechProductPresenter.btechWebinarData(getXpressRequestBody(),1);
        }else {
            showErrorLayout(getString(R.string.generalError1));
        }
    }

    public void setTypeface(){
        tvSend.setTypeface(TypefaceUtils.getRobotoMedium(this));
        tvCount.setTypeface(TypefaceUtils.getRobotoLight(this));
        tvHeaderExpress.setTypeface(TypefaceUtils.getRobotoRegular(this));
        tvWarning1.setTypeface(TypefaceUtils.getRobotoLight(this));
        tvWarning2.setTypeface(TypefaceUtils.getRobotoLight(this));
    }

    /**
     * Stores the display width in pixels into the width field.
     */
    public void getDeviceWidth(){
        DisplayMetrics matrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(matrics);
        int height=matrics.heightPixels;
        width=matrics.widthPixels;
    }

    private void setToolBar() {
        toolbar = findViewById(R.id.toolbar);
        // The back button is shown only when the toolbar really became the action bar; the
        // navigation click is routed to onBackPressed so deep-link handling applies there too.
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            displayBackButtonOnToolbar();
        }
        TextView toolbarTitle=findViewById(R.id.toolbarTitle);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }


    @Override
    public void startProgress() {
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
        }
        if (progressDialog.getWindow() != null && !progressDialog.isShowing() && !isFinishing()) {
            progressDialog.setCancelable(false);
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
    protected void onResume() {
        super.onResume();
        // Shows progress again on return when the presenter reports it is not unsubscribed, since
        // onStop dismisses the dialog.
        if (mBtechProductPresenter!=null && !mBtechProductPresenter.isUnSubscribe()){
            startProgress();
        }

    }
    @Override
    protected void onStop() {
        super.onStop();
        // The dialog is dismissed whenever the activity stops; onResume may show it again.
        stopProgress();
    }

    @Override
    public void onResponse(Reader responseReader, int tag) {

        // Only tag 1, the expert-view request, is handled; other tags are ignored.
        switch (tag){
            case 1:
                final BtechCareerXpressParser parser=new BtechCareerXpressParser();
                int status= parser.parseExpressData(this,responseReader);
                // Only status 0 and status 5 change the screen; any other status leaves the views
                // as they are.
                switch (status){
                    // Status 0 runs directly on the calling thread and shows the empty state with
                    // a fixed "0/3" count.
                    case 0:
                        if (listContainer.getVisibility() == View.GONE) {
                            listContainer.setVisibility(View.VISIBLE);
                        }
                        layoutEmpty.setVisibility(View.VISIBLE);
                        tvCount.setText("0"+"/3"+"  Questions asked");
                        break;
                    case 5:
                        // Status 5 updates views inside runOnUiThread, which runs at once when
                        // already on the UI thread and otherwise posts the work to it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (listContainer.getVisibility() == View.GONE) {
                                    listContainer.setVisibility(View.VISIBLE);
                                }
                                // Stored in the field so the send-bar click can read the xpress id
                                // and know data is loaded.
                                bean=parser.getXpressBean();
                                if (bean==null){
                                    layoutEmpty.setVisibility(View.VISIBLE);
                                    tvWarning1.setText("Experts will be available soon");
                                    tvWarning2.setVisibility(View.GONE);
                                    return;
                                }
                                // Status 0 in the bean hides the send bar and header, so no
                                // question can be asked.
                                if (bean.getStatus()==0){
                                    layoutEmpty.setVisibility(View.VISIBLE);
                                    tvWarning1.setText("Experts will be available soon");
                                    tvWarning2.setVisibility(View.GONE);
                                    llSend.setVisibility(View.GONE);
                                    xpressHeader.setVisibility(View.GONE);
                                }else {
                                    tvHeaderExpress.setText(Utils.getRichSpannedString(CareerXpressActivity.this,bean.getDescription()));
                                    xpressHeader.setVisibility(View.VISIBLE);
                                    expertAdpater=new CareerXpressExpertAdapter(CareerXpressActivity.this,bean.getExperts(),width);
                                    recyclerExpert.setAdapter(expertAdpater);

                                    // Rows are interleaved: each question is followed by its
                                    // answers. For example, two questions where the first has two
                                    // answers give Q1, A1, A2, Q2, four rows, and the count reads
                                    // "2/3  Questions asked".
                                    if (bean.getQuestions()!=null){
                                        for (int i=0;i<bean.getQuestions().size();i++){
                                            messageList.add(setChatQuestionData(bean.getQuestions().get(i)));
                                            if (bean.getQuestions().get(i).getAnswers()!=null && bean.getQuestions().get(i).getAnswers().size()>0){
                                              for (int j=0;j<bean.getQuestions().get(i).getAnswers().size();j++){
                                                  messageList.add(setChatAnswerData(bean.getQuestions().get(i).getAnswers().get(j)));
                                              }
                                            }
                                        }
                                        // A new adapter is built on each response over the same
                                        // list instance.
                                        mAdapter=new CareerXpressChatAdapter(CareerXpressActivity.this,messageList,user);
                                        mRecyclerView.setAdapter(mAdapter);
                                        layoutEmpty.setVisibility(View.GONE);
                                        // The question count, not the row count, drives the ask
                                        // limit.
                                        questionsCount=bean.getQuestions().size();
                                        tvCount.setText(questionsCount+"/3"+"  Questions asked");
                                    }else {
                                        // With no question list the count resets to 0, so the send
                                        // bar allows asking again.
                                        layoutEmpty.setVisibility(View.VISIBLE);
                                        questionsCount=0;
                                        tvCount.setText(questionsCount+"/3"+"  Questions asked");
                                    }
                                }

                            }
                        });
                        break;
                }
                break;
        }
    }



    /**
     * Builds a row marked as the user's own (true), taking the author name and picture from the
     * stored user, the title, date and description from the question, and an empty author title.
     */
    public CareerXpressChatBean setChatQuestionData(Questions ques){
        CareerXpressChatBean questionsBean=new CareerXpressChatBean(ques.getTitle(),true,user.getUser_name(),ques.getCreated(),ques.getDesc(),user.getPicture_url(),"");
         return  questionsBean;
    }

    public CareerXpressChatBean setChatAnswerData(Answers ans){
        String title=ans.getUser_title();
        // Builds a row marked as not the user's own; the answer's description fills both the first
        // and the description argument, and the answerer's title goes in the last argument.
        CareerXpressChatBean answerBean=new CareerXpressChatBean(ans.getDesc(),false,ans.getUser_name(),ans.getCreated(),ans.getDesc(),ans.getUser_picture(),title);
        return  answerBean;
    }


    @Override
    public void onError(Throwable e, Object... extraData) {
        // Requires extraData to hold at least one element and the first to be a String; otherwise
        // the cast or index fails before any error view is shown.
        showErrorLayout(Utils.onViewError(this,e,"",(String)extraData[0]));
    }

    /**
     * Builds the request JSON, for example
     * {"return_type":"expert_view","domain":-1,"education_level":-1,...} when neither preference
     * has been stored; on a JSONException the keys put so far are still returned.
     */
    private String getXpressRequestBody() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("return_type", "expert_view");
            jsonObject.put("domain",PreferenceUtils.getInstance(this).getInt("domain",-1));
            jsonObject.put("education_level",PreferenceUtils.getInstance(this).getInt("education_level",-1));
            jsonObject.put("app_version",GTMUtils.getVersionName(this));
            jsonObject.put("os_version","android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful ask refreshes. The list is cleared so that the new response rebuilds
        // the thread and does not append a second copy of the old rows.
        if (requestCode==REQ_CODE_XPRESS_ASK_QUESTION && resultCode==Activity.RESULT_OK){
            mBtechProductPresenter.btechWebinarData(getXpressRequestBody(),1);
            if (messageList!=null)
                messageList.clear();
            setToastMethod("Thank You! Our expert will answer your question shortly.");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        // super runs first and ends this screen; for a deep-link launch HomeActivity is then
        // started so the user does not land outside the app.
        super.onBackPressed();
        if (source_screen!=null && source_screen.equalsIgnoreCase("deeplink")){
            myfinish();}
    }

    private void myfinish() {
        Intent intent=new Intent( this, HomeActivity.class );
        // NEW_TASK together with CLEAR_TASK removes the existing task and makes HomeActivity the
        // root of a fresh one.
        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK );
        intent.putExtra( "key.is_first_launch",false);
        startActivity( intent );
        finish();
    }
    /**
     * Both values stay at their defaults when the intent or its extras are absent: source_screen
     * stays null and launchFrom stays "".
     */
    private void getBundleValues() {
        Intent intent= getIntent();
        if (intent!=null){
            Bundle bundle=intent.getExtras();
            if (bundle!=null){
                source_screen=bundle.getString("source_screen");
                launchFrom=bundle.getString("launch_from","");
            }
        }
    }
    private void showErrorLayout(String s) {
        // The stub is inflated once and its button is wired then; later calls reuse the inflated
        // view and only replace the message.
        if (layoutErrorView == null) {
            ViewStub stub = findViewById(R.id.stub_error);
            layoutErrorView = stub.inflate();
            Button bt = layoutErrorView.findViewById(R.id.error_button);
            bt.setTypeface(TypefaceUtils.getRobotoRegular(this));
            bt.setOnClickListener(this);
        }
        TextView errorTv = layoutErrorView.findViewById(R.id.error_msg);
        errorTv.setVisibility(View.VISIBLE);
        errorTv.setTypeface(TypefaceUtils.getRobotoRegular(this));
        errorTv.setText(s);
        layoutErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // A retry happens only when the network is available; otherwise the tap changes nothing
        // and the error view stays visible.
        if (v.getId() == R.id.error_button) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                layoutErrorView.setVisibility(View.GONE);
                mBtechProductPresenter.btechWebinarData(getXpressRequestBody(),1);
            }
        }
    }
}
