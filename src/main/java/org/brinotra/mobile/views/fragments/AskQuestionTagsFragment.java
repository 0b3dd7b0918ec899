/*
 * Lets the user finish a question by managing its topic tags, adding an optional description and
 * posting both as JSON through the presenter. onActivityCreated reads the fragment arguments,
 * binds views from the host activity's window and draws one removable chip per topic, so flowTags
 * children and topicList stay index-aligned. Topics come back from the tag search screen through
 * onActivityResult, and chip taps remove them again. Every add or remove sets isFlowTags, and the
 * global layout listener then resizes the tag area. Posting checks for listed words and a daily
 * limit, and onResponse parses the server reply and acts on its status on the UI thread.
 */
package org.brinotra.mobile.views.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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
import org.brinotra.mobile.views.TagSearchActivity;
import org.brinotra.mobile.views.TermsActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.FlowLayout;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

/**
 * The presenter reports back through the ResponseListener methods onResponse, onError,
 * startProgress and stopProgress; OnClickListener contributes only onClick, which serves the add,
 * more-topics, guidelines and post controls.
 */
public class AskQuestionTagsFragment extends Fragment implements View.OnClickListener, ResponseListener {

    private final String LOG_TAG = "AskQuestionTagsFragment";
    private final String DIALOG_TAG = "AskQuestionTagsFragment";

    private View rootView;
    private AskQuestionActivity activity;
    private String question;
    private ImageView imgAddTopics;
    private TextView tvMoreTopics, tvSearchAdd, tvDescribe , tvGuidelines;
    private LinearLayout layoutAdd;
    private EditText etQuestion;
    private FlowLayout flowTags;
    private int domainValue, educationLevel;
    int publish_status;
    /**
     * topicList holds the tags shown, in the same order as the chips in flowTags.
     * searchedTopicsList holds only topics picked from the search screen and starts empty.
     * nlpTopicList comes unchanged from the arguments.
     */
    private ArrayList<SearchBean> topicList, searchedTopicsList = new ArrayList<>(), nlpTopicList;
    /**
     * status keeps the last "status" value parsed by onResponse. launchQnAFeed and setResult
     * forward it, so it must be read after parsing.
     */
    private String status = "", nid = "";
    String serverMsg;
    private TextView tvCount, tvToolbarQuestion, tvRecommended;
    /**
     * Holds -1 until a response carries "nid". That value is then passed on as "ques_nid".
     */
    private int quest_id = -1;
    /**
     * showToast alternates the over-limit toast. hasMoreTopics is written by setFlowLayoutSize and
     * read by the layout listener. isFlowTags asks the next layout pass to run setFlowLayoutSize
     * once.
     */
    private boolean showToast, hasMoreTopics, isFlowTags;
    /**
     * Set each time showMoreTopicsDialog runs. The chip removal handler also removes the tapped
     * chip from it, so the open dialog stays in step.
     */
    FlowLayout dialogFlowTags;
    private PreferenceUtils prefUtils;
    /**
     * Screen width times 0.9, set in showMoreTopicsDialog before any dialog chips are built so
     * addTagsUI can cap chip widths against it.
     */
    int dialogWidth;
    private RelativeLayout layoutContainer;
    private Button btnPost;
    private LinearLayout divider;
    private CustomProgressDialog progressDialog;
    private AskQuestionPresenter presenter;
    private boolean isEdit;
    private String questionId = "";
    private AlertDialog topicsDialog;

    public AskQuestionTagsFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps topicList, the counters and the presenter across
        // configuration changes of the host activity.
        setRetainInstance(true);
    }

    /**
     * onActivityCreated assigns a new AskQuestionPresenterImpl, so a presenter set here before
     * that point is replaced.
     */
    public void setPresenter(AskQuestionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Views used later are found through the activity's findViewById, which searches the whole
        // window, including this inflated layout once attached.
        rootView = inflater.inflate(R.layout.fragment_ask_question_tags,container,false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments must carry "bean", because the chip loop below reads topicList straight
        // away. Domain and education level default to -1 when absent.
        Bundle bundle=getArguments();
        if(bundle!=null){
            domainValue=bundle.getInt("domain",-1);
            educationLevel=bundle.getInt("education_level",-1);
            question=bundle.getString("Question");
            topicList = (ArrayList<SearchBean>) bundle.getSerializable("bean");
            nlpTopicList = (ArrayList<SearchBean>) bundle.getSerializable("nlp_topics_list");
            questionId = bundle.getString("question_nid");
            isEdit = bundle.getBoolean("question_edit");
        }
        // The cast requires the host to be AskQuestionActivity, which supplies getActivityToolbar,
        // setToastMethod, finishView and abusiveWordsList.
        activity = (AskQuestionActivity)getActivity();
        prefUtils = PreferenceUtils.getInstance(activity);
        tvToolbarQuestion = (TextView) activity.getActivityToolbar().findViewById(R.id.tv_toolbar_question);
        presenter = new AskQuestionPresenterImpl(this);
        imgAddTopics = (ImageView) activity.findViewById(R.id.img_add_topics);
        layoutAdd = (LinearLayout) activity.findViewById(R.id.layout_add);
        tvMoreTopics = (TextView) activity.findViewById(R.id.tv_more_topics);
        tvSearchAdd = (TextView) activity.findViewById(R.id.tv_search_add);
        // Draws the add control as a white rounded shape with a 15dp corner radius and a 1dp green
        // stroke.
        layoutAdd.setBackground(new ShapeDrawable()
                .shapeType(0)
                .shapeColor(ContextCompat.getColor(activity, R.color.white_color))
                .strokeColor(ContextCompat.getColor(activity, R.color.color_green_5))
                .cornerRadius(Utils.dpToPx(15))
                .strokeWidth(Utils.dpToPx(1))
                .createShape(activity));
        imgAddTopics.setOnClickListener(this);
        layoutAdd.setOnClickListener(this);
        tvMoreTopics.setOnClickListener(this);
        flowTags = (FlowLayout) activity.findViewById(R.id.flow_tags);
        tvCount = (TextView) activity.findViewById(R.id.tv_count);
        etQuestion = (EditText) activity.findViewById(R.id.et_question);
        layoutContainer = (RelativeLayout) activity.findViewById(R.id.container);
        tvRecommended = (TextView) activity.findViewById(R.id.tv_recommended);
        tvDescribe = (TextView) activity.findViewById(R.id.tv_describe);
        divider = (LinearLayout) activity.findViewById(R.id.divider);
        btnPost = (Button) activity.findViewById(R.id.btn_post);
        btnPost.setOnClickListener(this);
        tvGuidelines = (TextView) activity.findViewById(R.id.tv_guidelines);
        tvGuidelines.setOnClickListener(this);
        setTypeface();

        // Adds one chip per topic, labelled with pair.second. pair.first is the id that
        // createIdList sends, and chip index i matches topicList index i.
        for (int i = 0; i < topicList.size(); i++) {
            flowTags.addView(addTagsUI((String) topicList.get(i).getPair().second, false));
        }
        // Chips are not laid out yet, so the line count that setFlowLayoutSize needs is read on
        // the first global layout instead.
        isFlowTags = true;
        // Index 1 of the stored draft is the description saved by onBackPressed. The counter shows
        // its trimmed length, while later edits show the raw length.
        if(!prefUtils.getQuestionDescriptiomDraft()[1].equals("")){
            etQuestion.setText(prefUtils.getQuestionDescriptiomDraft()[1]);
            tvCount.setText(etQuestion.getText().toString().trim().length()+"/500");
        }

        etQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvCount.setText(s.length() + "/500");
                // At 500 or more characters, the first edit shows the toast and sets the flag, the
                // next only clears it, and the one after toasts again. So further edits past the
                // limit toast every other time.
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

        etQuestion.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Asks for the soft keyboard to be shown whenever the description field gains
                    // focus.
                    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                }

            }
        });

        // Returning false from onCreateActionMode stops the selection action mode from starting,
        // so selecting text in the description shows no copy or paste bar.
        etQuestion.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {

                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {

            }
        });

        layoutContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                layoutContainer.getWindowVisibleDisplayFrame(r);
                int screenHeight = layoutContainer.getRootView().getHeight();

                // The keyboard height is the root height minus the visible frame height. For
                // example, a 2000px root with a visible frame from 0 to 1200 gives 800, which is
                // above 400, so the tag area hides.
                int keypadHeight = screenHeight - (r.bottom - r.top);

                // While the keyboard is open, the tag row and its controls are hidden to leave
                // room for the description field. They come back when it closes, and the
                // more-topics link returns only if setFlowLayoutSize found more than two lines.
                if (keypadHeight > 400) {
                    flowTags.setVisibility(View.GONE);
                    layoutAdd.setVisibility(View.GONE);
                    tvMoreTopics.setVisibility(View.GONE);
                    tvRecommended.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);

                } else {
                    flowTags.setVisibility(View.VISIBLE);
                    layoutAdd.setVisibility(View.VISIBLE);
                    if (hasMoreTopics)
                        tvMoreTopics.setVisibility(View.VISIBLE);
                    tvRecommended.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                    // Resets the description label on every layout pass in which the keyboard is
                    // considered closed.
                    tvDescribe.setText("Add Description (Optional)");
                }
                // This listener fires on every layout pass, and setFlowLayoutSize changes layout
                // params, which causes another pass. The flag limits the resize to one run per
                // request.
                if(isFlowTags){
                    setFlowLayoutSize();
                    isFlowTags=false;
                }
            }
        });

    }

    /**
     * Converts density-independent pixels to pixels for the current display; for example, 10dp at
     * density 2.0 returns 20.0. The rest of the class uses Utils.dpToPx instead.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    /**
     * Must run after the views are bound in onActivityCreated, since each line dereferences a
     * bound view.
     */
    public void setTypeface() {

        etQuestion.setTypeface(TypefaceUtils.getNotoserifRegular(activity));
        tvCount.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        tvMoreTopics.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        tvSearchAdd.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        tvToolbarQuestion.setTypeface(TypefaceUtils.getRobotoLight(activity));
        tvRecommended.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        tvDescribe.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        btnPost.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        tvGuidelines.setTypeface(TypefaceUtils.getRobotoRegular(activity));

    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_add_topics:
            case R.id.layout_add:
                // The 10-tag cap counts chips in flowTags, not entries in topicList. At 10 chips,
                // the search screen is not opened.
                if (flowTags.getChildCount() < 10) {
                    Intent intent = new Intent(activity, TagSearchActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("domain", domainValue);
                    bundle.putInt("education_level", educationLevel);
                    bundle.putBoolean("search_type", true);
                    bundle.putString("launch_from","Question Detail");
                    // Sends the current topics so the search screen receives them. The chosen
                    // topic comes back under "search_bean".
                    bundle.putSerializable("bean", topicList);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // Request code 321 is the one onActivityResult checks. Results with any other
                    // code are ignored there.
                    startActivityForResult(intent, 321);
                } else {
                    Toast.makeText(activity, "You can add only 10 tags", Toast.LENGTH_LONG).show();
                }

                return;
            case R.id.tv_more_topics:
                showMoreTopicsDialog();
                return;

            case R.id.tv_guidelines:
                Intent intent = new Intent(activity, TermsActivity.class);
                intent.putExtra("url", "https://app.qna-portal.example/qna-guidelines");
                intent.putExtra("title", "QnA Guidelines");
                // The guidelines page opens in TermsActivity only with network available;
                // otherwise the general error toast shows.
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    startActivity(intent);
                } else {
                    activity.setToastMethod(getResources().getString(R.string.generalError1));
                }
                return;

            case R.id.btn_post:
                String question = etQuestion.getText().toString().trim();
                question = question.toString().trim();

                String abusiveWordLine = question;

                // Each punctuation character in the class becomes a space, so a word next to
                // punctuation still splits out as its own token. replaceAll substitutes every
                // match in one call, so "bad, word?" becomes "bad  word ".
                Pattern pattern = Pattern.compile("[.,?&#();:_-]");
                Matcher matcher = pattern.matcher(abusiveWordLine);

                // Check all occurrences
                while (matcher.find()) {
                    abusiveWordLine = matcher.replaceAll(" ");
                }

                // For each listed word, the line is lower-cased, split on single spaces and
                // compared token by token. Only whole tokens match, so a listed word inside a
                // longer word does not block posting.
                for (String abusiveword : AskQuestionActivity.abusiveWordsList) {

                    List<String> subAbusiveLines = Arrays.asList(abusiveWordLine.toLowerCase().split(" "));

                    if (subAbusiveLines.contains(abusiveword.trim().toLowerCase())) {
                        activity.setToastMethod("Can't post, Your question contains slang/abusive words");
                        // Returns before any network or limit check, so nothing is posted and no
                        // counter changes.
                        return;
                    }
                }

                if(NetworkUtils.isNetworkAvailable(activity)){
                    // Edits skip the daily limit and the analytics event. New questions are posted
                    // only while the stored count is below 10 or the stored date is not today.
                    if(isEdit) {
                        // Request token 1 is passed along, but onResponse does not branch on the
                        // token.
                        presenter.postQuestion(createPostQuestionJson(), 1);
                    } else {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        // getLimitQuestion()[0] is the stored count and [1] the time in millis it
                        // was stored. Days are compared as dd/MM/yyyy strings in the default time
                        // zone.
                        boolean sameDay = sdf.format(new Date()).equals(sdf.format(new Date(prefUtils.getLimitQuestion()[1])));
                        // For example, a stored count of 10 stamped today blocks the post. A count
                        // of 10 stamped yesterday allows it, and compareDate resets the count
                        // after a successful post.
                        if (!sameDay || prefUtils.getLimitQuestion()[0] < 10) {
                            GTMUtils.gtmButtonClickEvent(activity, "Ask Question", "button_click", "Post Question");
                            presenter.postQuestion(createPostQuestionJson(), 1);
                        } else {
                            activity.setToastMethod(getResources().getString(R.string.question_limit_string));
                        }
                    }
                } else {
                    activity.setToastMethod(getResources().getString(R.string.generalError1));
                }
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 321) {
            Utils.printLog("AskQuestion", "on activity result");
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // The returned topic is recorded as searched and prepended to both flowTags
                    // and topicList at index 0, which keeps chip positions matching topicList
                    // positions.
                    SearchBean bean = (SearchBean) bundle.getSerializable("search_bean");
                    searchedTopicsList.add(bean);
                    String tag = (String) bean.getPair().second;
                    flowTags.addView(addTagsUI(tag, false), 0);
                    topicList.add(0, bean);
                    Utils.printLog("AskQuestion", "bean=" + bean.toString());
                    // Requests a resize on the next layout. That also refreshes the "Related
                    // Topics" count, which is updated only in setFlowLayoutSize.
                    isFlowTags=true;
                }
                return;
            }
            return;
        }
    }

    public void setFlowLayoutSize() {
        // With two lines or fewer, the tag area wraps its content. With more, its height is fixed
        // at getRowHeight() plus 3 pixels, so chips beyond that height are clipped and the dialog
        // lists them all.
        if (flowTags.getFlowLines() <= 2) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.BELOW, tvRecommended.getId());
            params.setMargins(Utils.dpToPx(15), Utils.dpToPx(10), Utils.dpToPx(15), Utils.dpToPx(10));
            flowTags.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, flowTags.getRowHeight() + 3);
            params.addRule(RelativeLayout.BELOW, tvRecommended.getId());
            params.setMargins(Utils.dpToPx(15), Utils.dpToPx(10), Utils.dpToPx(15), Utils.dpToPx(10));
            flowTags.setLayoutParams(params);
        }

        // The more-topics link is shown only above two lines. INVISIBLE keeps its space in the
        // layout.
        if (flowTags.getFlowLines() > 2) {
            tvMoreTopics.setVisibility(View.VISIBLE);
            hasMoreTopics = true;
        } else {
            tvMoreTopics.setVisibility(View.INVISIBLE);
            hasMoreTopics = false;
        }

        // Shows the number of entries in topicList, not the number of chips.
        tvRecommended.setText("Related Topics (" + topicList.size() + ")");
    }

    /**
     * Builds one chip: a RelativeLayout holding the label TextView at index 0 and a delete icon
     * pinned to its top right corner at index 1. The same method builds chips for both the tag row
     * and the dialog.
     */
    public RelativeLayout addTagsUI(String text, boolean isDialog) {
        RelativeLayout containerLayout = new RelativeLayout(activity);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(0, 0);
        containerLayout.setLayoutParams(containerParams);

        RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewParams.setMargins(Utils.dpToPx(2), Utils.dpToPx(8), Utils.dpToPx(2), Utils.dpToPx(5));
        TextView textView = new TextView(activity);
        textView.setLayoutParams(textViewParams);
        textView.setText(text);
        textView.setPadding(Utils.dpToPx(15), Utils.dpToPx(5), Utils.dpToPx(15), Utils.dpToPx(5));
        textView.setTextColor(ContextCompat.getColor(activity, R.color.color_grey_14));
        textView.setTypeface(TypefaceUtils.getRobotoLight(activity));
        textView.setBackground(new ShapeDrawable()
                .shapeType(0)
                .shapeColor(ContextCompat.getColor(activity, R.color.color_grey_15))
                .cornerRadius(Utils.dpToPx(17))
                .createShape(activity));
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(TypefaceUtils.getRobotoLight(activity));
        // The colour and typeface set here are set a second time, so these later values are the
        // ones that apply.
        textView.setTextColor(ContextCompat.getColor(activity, R.color.color_grey_5));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(R.drawable.delete_topic_icon);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        imageView.setLayoutParams(imageParams);
        imageView.setPadding(Utils.dpToPx(2), Utils.dpToPx(2), Utils.dpToPx(2), Utils.dpToPx(2));

        containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index comes from whichever FlowLayout holds the tapped chip. Both layouts
                // are filled in topicList order, so the index also locates the topic, and it is
                // read before anything is removed.
                int position = ((ViewGroup) containerLayout.getParent()).indexOfChild(containerLayout);
                if (dialogFlowTags != null) {
                    dialogFlowTags.removeView(containerLayout);
                }

                // topicList.remove(int) returns the removed bean. searchedTopicsList then removes
                // that object by equals and is unchanged if it never held it.
                searchedTopicsList.remove(topicList.remove(position));
                flowTags.removeViewAt(position);
                isFlowTags=true;
                // Removing the last topic closes an open dialog, since it would otherwise be
                // empty.
                if (topicList.size() == 0 && topicsDialog != null) {
                    if (topicsDialog.isShowing()) {
                        topicsDialog.cancel();
                    }
                }

            }
        });
        containerLayout.addView(textView, 0);
        containerLayout.addView(imageView, 1);

        // Measuring with UNSPECIFIED gives the chip's natural width before any cap applies.
        containerLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int layoutWidth = containerLayout.getMeasuredWidth();
        if (isDialog) {
            // Chips wider than the available width minus 30dp are cut to that width minus 50dp.
            // For example, at density 3 on a 1080px screen, a 1000px chip exceeds 990 and becomes
            // 930, and the params below add 10dp for 960px.
            if (layoutWidth > dialogWidth - Utils.dpToPx(30)) {
                layoutWidth = dialogWidth - Utils.dpToPx(50);
            }
        } else {
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            if (layoutWidth > screenWidth - Utils.dpToPx(30)) {
                layoutWidth = screenWidth - Utils.dpToPx(50);
            }
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layoutWidth + Utils.dpToPx(10), ViewGroup.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, not dp, unlike the other spacing in this method.
        params.setMargins(10, 10, 10, 10);
        containerLayout.setLayoutParams(params);

        return containerLayout;
    }


    /**
     * Not a Fragment callback, so the host must call it. It stores the title and trimmed
     * description that onActivityCreated restores into the field.
     */
    public void onBackPressed() {
        prefUtils.saveQuestionDescriptionAsDraft(question,etQuestion.getText().toString().trim());
    }


    public void showMoreTopicsDialog() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The dialog is 90 percent of the screen width. dialogWidth must be set before the loop
        // below, because addTagsUI reads it for dialog chips.
        int width = (int) (displayMetrics.widthPixels * 0.9) ;
        int height = displayMetrics.heightPixels;
        dialogWidth=width;

        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        final View dialogView = activity.getLayoutInflater().inflate(R.layout.layout_draft_question, null);

        View layoutDialog = dialogView.findViewById(R.id.card_thanks_dialog);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.txtTitle);
        ImageView imgClose = (ImageView) dialogView.findViewById(R.id.draft_close);
        // Each call inflates a fresh dialog and replaces dialogFlowTags, so the chips are rebuilt
        // from topicList every time.
        dialogFlowTags = (FlowLayout) dialogView.findViewById(R.id.dialog_flow_tags);

        alert.setView(dialogView);
        topicsDialog = alert.create();
        for (int i = 0; i < topicList.size(); i++) {
            dialogFlowTags.addView(addTagsUI((String) topicList.get(i).getPair().second, true));
        }

        tvTitle.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        layoutDialog.setMinimumWidth(width);
        // Touching outside does not close the dialog; only the close icon or removing the last
        // topic does.
        topicsDialog.setCanceledOnTouchOutside(false);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topicsDialog.cancel();
            }
        });
        // Shows the dialog only while the activity is not finishing and the dialog has a window.
        if (activity != null && !activity.isFinishing()&&topicsDialog.getWindow()!=null) {
                if(!topicsDialog.isShowing()) {
                    topicsDialog.show();
                }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        etQuestion.requestFocus();
        if(presenter!=null) {
            // If the presenter still reports a subscription, a request is in flight, so the
            // spinner that onPause dismissed is shown again.
            if (!presenter.isUnSubscribe()) {
                startProgress();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter!=null){
            // Ends the presenter's subscription when the fragment is destroyed.
            presenter.unsubscribe();
        }
    }

    @Override
    public void startProgress() {

        // Creates one non-cancelable progress dialog lazily and reuses it on every later call.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(activity);
            progressDialog.setCancelable(false);
        }

        progressDialog.show();
    }

    @Override
    public void onResponse(Reader reader, int requestToken) {
        JsonReader jsonReader = null;
        try {

            jsonReader = new JsonReader(reader);
            // Reads a flat top-level object and keeps only four keys, skipping the rest. On an
            // IOException the fields keep earlier values, so the status branches below act on
            // whatever status was already set.
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {

                String name = jsonReader.nextName();

                switch (name) {

                    case "status":
                        status = jsonReader.nextString();
                        break;
                    case "question_publish_status":
                        publish_status = jsonReader.nextInt();
                        break;
                    case "msg":
                        serverMsg = jsonReader.nextString();
                        break;
                    case "nid":
                        quest_id = jsonReader.nextInt();
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }

            }
            jsonReader.endObject();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (jsonReader != null) {
                try {
                    jsonReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The branches touch views, toasts and activity navigation, so they are posted to the UI
        // thread through runOnUiThread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (status.equals("saved")) {
                    activity.setToastMethod("" + serverMsg);
                    if (!isEdit) {
                        // Only new questions count against the daily limit; edits leave the
                        // counter unchanged.
                        compareDate();
                    }
                    prefUtils.clearQuestions();
                    if (!isEdit) {
                        launchQnAFeed();
                    } else {
                        Utils.printLog(LOG_TAG, " edited successfully");
                        setResult();
                    }

                    // Finishes the activity 2000 ms later so the toast is visible before it
                    // closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.finish();
                        }
                    }, 2000);


                } else if (status.equals("error")) {

                    // The error dialog is configured with setFinishActivity(true) in
                    // showErrorDialog.
                    showErrorDialog();

                } else if (status.equals("failed")) {
                    // The result is set for every failure, but the activity finishes only when
                    // question_publish_status is 0.
                    setResult();
                    if (publish_status == 0) {
                        activity.setToastMethod("" + serverMsg);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.finish();
                            }
                        }, 2000);
                    }

                } else if (status.equals("unauthorized")) {
                    activity.finishView("Ask Question");

                } else if (status.equals("abusive")){
                    // Shows the server message for the "abusive" status, and the user stays on the
                    // screen.
                    activity.setToastMethod(""+serverMsg);
                }
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the spinner when the fragment pauses; onResume shows it again if the request
        // is still running.
        stopProgress();
    }

    @Override
    public void stopProgress() {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();

        }
    }

    private void launchQnAFeed() {
        Intent intent = new Intent(activity, QuestionDetailActivity.class);
        Bundle bundle = new Bundle();
        Utils.printLog(LOG_TAG," domain "+domainValue);
        bundle.putInt("domain", domainValue);
        bundle.putInt("education_level", educationLevel);
        bundle.putString("status", status);
        bundle.putInt("ques_nid",quest_id);
        intent.putExtras(bundle);
        // CLEAR_TOP with SINGLE_TOP reuses an existing QuestionDetailActivity in the task, if one
        // exists, and clears the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    private void setResult() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("status", status);
        resultIntent.putExtra("ques_nid", quest_id);
        resultIntent.putExtra("question_status", publish_status);
        // Gives the starting activity the parsed status, question id and publish status, with
        // RESULT_OK even for the "failed" status.
        activity.setResult(Activity.RESULT_OK, resultIntent);
    }

    @Override
    public void onError(Throwable throwable, Object... tag) {
        stopProgress();
        // Requires the caller to pass at least one tag, and its first element must be a String.
        String errorMsg = Utils.onViewError(activity, throwable, "Ask Question", (String) tag[0]);
        activity.setToastMethod(errorMsg);
    }

    public ArrayList<String> createIdList() {
        ArrayList<String> ids = new ArrayList<>();
        for (int i = 0; i < topicList.size(); i++) {
            // Ids come from pair.first in topicList order, the same order as the chips.
            ids.add((String) topicList.get(i).getPair().first);
        }
        return ids;
    }

    public ArrayList<String> createNlpIdList(){
        ArrayList<String> ids = new ArrayList<>();
        // nlpTopicList must be non-null here, since it is read without a check.
        for (int i = 0; i < nlpTopicList.size(); i++) {
            ids.add((String) nlpTopicList.get(i).getPair().first);
        }
        return ids;
    }

    public ArrayList<String> createSearchIdList() {
        ArrayList<String> ids = new ArrayList<>();
        for (int i = 0; i < searchedTopicsList.size(); i++) {
            ids.add((String) searchedTopicsList.get(i).getPair().first);
        }
        return ids;
    }

    private String createPostQuestionJson() {
        String query = "";
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);

        try {
            writer.beginObject();
            writer.name("data_type").value("question");
            writer.name("title").value(question);
            writer.name("description").value(etQuestion.getText().toString().trim());
            if(!questionId.equals("")){
                writer.name("question_id").value(questionId);
            }
            if (createIdList().size() > 0) {
                // ArrayList.toString gives "[12, 34]" and removing the brackets leaves "12, 34",
                // so ids are sent comma-and-space separated. Each list key is written only when
                // its list is non-empty.
                writer.name("topics").value(createIdList().toString().replace("[", "").replace("]", ""));
            }
            if (createNlpIdList().size() > 0) {
                writer.name("nlp_tags").value(createNlpIdList().toString().replace("[", "").replace("]", ""));
            }
            if (createSearchIdList().size() > 0) {
                writer.name("search_tags").value(createSearchIdList().toString().replace("[", "").replace("]", ""));
            }
            writer.name("app_version").value(GTMUtils.getVersionName(activity));
            writer.name("os_version").value("android");

            writer.endObject();
            writer.close();
            // query is assigned only after a successful close, so an IOException makes the method
            // return an empty string.
            query = stringWriter.toString();
            Utils.printLog("Response", "jsonquery=" + query);
        } catch (IOException e) {
            e.printStackTrace();

        }

        return query;

    }


    /**
     * Counts posts per calendar day. A stored pair of 3 and today becomes 4 and now, while 9 and
     * yesterday becomes 0 and now. The count is reset to 0, not 1, on a new day.
     */
    public void compareDate() {
        int value = (int) prefUtils.getLimitQuestion()[0];
        long currentTimeInMillis = System.currentTimeMillis();
        long limitQuestionDate = prefUtils.getLimitQuestion()[1];

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        if (sdf.format(new Date(currentTimeInMillis)).equals(sdf.format(new Date(limitQuestionDate)))) {
            prefUtils.limitQuestion((value + 1), currentTimeInMillis);
        } else {
            prefUtils.limitQuestion(0, currentTimeInMillis);
        }
    }

    private void showErrorDialog() {
        // getInstance returns a shared model, so every field is set here before
        // Utils.showErrorDialog shows it under DIALOG_TAG.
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
}
