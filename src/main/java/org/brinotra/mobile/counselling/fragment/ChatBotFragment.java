/*
 * Renders one chat-bot message card, chosen by the "VIEW_TYPE" string in the fragment's arguments.
 * onCreate reads that type plus the domain and level ints, and onCreateView inflates the same
 * layout for every known type. onViewCreated caches the child views. onActivityCreated, once the
 * host ChatBotActivity is reachable, dispatches to a builder that fills either a welcome header
 * with option buttons or a horizontal row of cards (colleges, careers, sample papers, important
 * dates), sometimes ending in a "View All" card that starts another screen. Option buttons and
 * some card taps are handed back to the host activity together with the argument bundle.
 */
package org.brinotra.mobile.counselling.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bhargavms.dotloader.DotLoader;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CounsellingDataParser;
import org.brinotra.mobile.counselling.activity.ChatBotActivity;
import org.brinotra.mobile.counselling.activity.ParticipatingCollegeListActivity;
import org.brinotra.mobile.counselling.helper.ChatBotViewHelper;
import org.brinotra.mobile.counselling.helper.CustomImageSpan;
import org.brinotra.mobile.models.BestFitCollegeDetailsBean;
import org.brinotra.mobile.models.CAdvisorJobListBean;
import org.brinotra.mobile.models.CounsellingBean;
import org.brinotra.mobile.models.ExamViewResourceBean;
import org.brinotra.mobile.models.ParticipatingCollegeBean;
import org.brinotra.mobile.util.SpannableBuilder;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.CAdvisorJobListActivity;
import org.brinotra.mobile.views.CollegeViewActivity;
import org.brinotra.mobile.views.EbookDetailActivity;
import org.brinotra.mobile.views.ExamViewActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

/**
 * Each instance shows one message card. It is its own click listener, so every view registered
 * with `this` reports back through onClick with its tag as the only clue to what was tapped.
 */
public class ChatBotFragment extends Fragment implements View.OnClickListener {

    /**
     * These strings are matched against the "VIEW_TYPE" argument in both onCreateView and
     * onActivityCreated. A new type needs a case in both switches: without the first, no view is
     * created; without the second, the layout stays empty.
     */
    public static final String VIEW_TYPE_OPTION_LIST = "options_list";
    public static final String VIEW_TYPE_WELCOME = "welcome_msg";
    public static final String VIEW_TYPE_PARTICIPATING_COLLEGE = "participating_college";
    public static final String VIEW_TYPE_JOB_LIST = "view_job_list";
    public static final String VIEW_TYPE_SAMPLE_PAPER = "view_sample_paper";
    public static final String KEY_SHOW_HELP_POPUP = "is_help_popup_visible";
    public static final String VIEW_TYPE_IMPORTANT_DATES = "important_dates";
    public static final String VIEW_TYPE_HORIZONTAL_LIST_COLLEGE = "horizontal_list_college";

    /**
     * Bundle key for the list shown by list-type cards. The participating-college and
     * horizontal-college branches use the literal "list_data", which is the same string.
     */
    public static final String LIST_DATA = "list_data";

    public static final String welcomeJson = "{\n" +
            "\t\"welcome_msg\": \"C-Bot is here to help you. What can I help you with?\",\n" +
            "\t\"options\": {\n" +
            "\t\t\"college\": \"Colleges\",\n" +
            "\t\t\"exam\": \"Exams\",\n" +
            "\t\t\"career\": \"Careers\",\n" +
            "\t\t\"study_abroad\": \"Studying Abroad\",\n" +
            "\t\t\"expert_advice\": \"Ask Counsellor\"\n" +
            "\t}\n" +
            "}";

    /**
     * Argument bundle read in onCreate. setSamplePaperCard later writes "tab" and "old_exam_nid"
     * into it, so any later reader of the arguments, including onClick, sees those keys.
     */
    private Bundle mBundle;
    /**
     * Host activity, set only in onActivityCreated. Every builder, button factory and drawable
     * helper dereferences it, so none of them can run before that callback.
     */
    private ChatBotActivity activity;
    private TextView textViewHeaderTitle;
    private TextView textViewQuestTitle;
    private LinearLayout layoutOptions;
    private String viewType;
    private ImageView imageView;
    private View rootView;
    private LinearLayout layoutQuestion;
    private DotLoader dotLoader;
    /**
     * Both default to -1 when the arguments lack them. They are forwarded unchanged to
     * CollegeViewActivity.launchCollegeView when a participating college is tapped.
     */
    private int domain, level;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment requires arguments carrying "VIEW_TYPE". With no arguments, mBundle is null
        // and the next line throws a NullPointerException, and a null view type makes the switch
        // in onCreateView throw as well.
        mBundle = getArguments();
        viewType = mBundle.getString("VIEW_TYPE");
        domain = mBundle.getInt("domain", -1);
        level = mBundle.getInt("education_level", -1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All seven types share one layout and differ only in how onActivityCreated fills it. Any
        // other type returns null, so the fragment has no view and onViewCreated is not called for
        // it.
        switch (viewType) {
            case VIEW_TYPE_WELCOME:
            case VIEW_TYPE_OPTION_LIST:
            case VIEW_TYPE_PARTICIPATING_COLLEGE:
            case VIEW_TYPE_JOB_LIST:
            case VIEW_TYPE_SAMPLE_PAPER:
            case VIEW_TYPE_IMPORTANT_DATES:
            case VIEW_TYPE_HORIZONTAL_LIST_COLLEGE:
                // attachToRoot is false because the fragment manager adds the returned view to the
                // container itself. The container's context is used, so a null container would
                // fail here.
                return LayoutInflater.from(container.getContext()).inflate(R.layout.layout_chatbot_fragment_welcome_view, container, false);
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root is kept because the builders look up further children (the list areas and the
        // result title) after this callback has returned.
        rootView = view;
        textViewHeaderTitle = (TextView) view.findViewById(R.id.text_header);
        textViewQuestTitle = (TextView) view.findViewById(R.id.text_question);
        layoutOptions = (LinearLayout) view.findViewById(R.id.linearLayout_options);
        imageView = (ImageView) view.findViewById(R.id.image_header);
        layoutQuestion = (LinearLayout) view.findViewById(R.id.layoutQuestion);
        // The dot loader is cached so startLoader and stopLoader can toggle it later. Those two
        // methods work only after this point.
        dotLoader = (DotLoader) view.findViewById(R.id.dot_loader);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the fragment to be hosted by ChatBotActivity; any other host throws a
        // ClassCastException here.
        activity = ((ChatBotActivity) getActivity());
        // This is the label of the option the user picked on the previous card. When it is
        // present, setSelectedOption turns the header into a right-aligned reply bubble showing
        // it.
        String selectedOption = mBundle.getString("selected_option");
        // The list-type branches follow one order. setListParentParams moves the list area to the
        // bottom, setSelectedOption restyles the header, the data builder fills the row, and
        // showFurtherOptions receives the chat data.
        switch (viewType) {
            case VIEW_TYPE_WELCOME:
                setWelcomeScreenView(rootView);
                break;
            case VIEW_TYPE_OPTION_LIST:
                // The server message and its options travel as a Serializable CounsellingBean
                // under "chat_data".
                CounsellingBean data = (CounsellingBean) mBundle.getSerializable("chat_data");
                setOptionsScreenView(data, selectedOption);
                break;
            case VIEW_TYPE_JOB_LIST:
                setListParentParams();
                setSelectedOption(selectedOption);
                // This cast is unchecked. Whoever builds the arguments must store an ArrayList of
                // CAdvisorJobListBean under this key, or a ClassCastException surfaces later when
                // the elements are read.
                ArrayList<CAdvisorJobListBean> jobList = (ArrayList<CAdvisorJobListBean>) mBundle.getSerializable(LIST_DATA);
                setJobListData(jobList, selectedOption);
                CounsellingBean chatData = (CounsellingBean) mBundle.getSerializable("chat_data");
                showFurtherOptions(chatData, rootView);
                break;
            case VIEW_TYPE_SAMPLE_PAPER:
                setListParentParams();
                setSelectedOption(selectedOption);
                ArrayList<ExamViewResourceBean> sampleList = (ArrayList<ExamViewResourceBean>) mBundle.getSerializable(LIST_DATA);
                setSamplePaperCard(sampleList);
                CounsellingBean cBean = (CounsellingBean) mBundle.getSerializable("chat_data");
                showFurtherOptions(cBean, rootView);
                break;
            case VIEW_TYPE_IMPORTANT_DATES:
                setListParentParams();
                setSelectedOption(selectedOption);
                // The dates arrive as a JSON string, not a Serializable. The anonymous TypeToken
                // subclass keeps the nested generic type at runtime, so Utils.read can rebuild the
                // list of string lists.
                ArrayList<ArrayList<String>> importantDatesList = (ArrayList<ArrayList<String>>) Utils.read(mBundle.getString("ImportantDates"), new TypeToken<ArrayList<ArrayList<String>>>() {
                }.getType());
                ChatBotViewHelper viewHelper = new ChatBotViewHelper(activity, mBundle.getString("exam_name"), importantDatesList);
                // The helper draws the dates card into the root view, using the same blue-bordered
                // frame as the other cards.
                viewHelper.setImportantDatesCard(rootView, getBlueBackgroundDrawable());
                CounsellingBean iDatesCBean = (CounsellingBean) mBundle.getSerializable("chat_data");
                showFurtherOptions(iDatesCBean, rootView);
                break;
            case VIEW_TYPE_PARTICIPATING_COLLEGE:
                setListParentParams();
                setSelectedOption(selectedOption);
                ArrayList<ParticipatingCollegeBean> participatingColleges = (ArrayList<ParticipatingCollegeBean>) mBundle.getSerializable("list_data");
                setParticipatingCollegeListData(participatingColleges);
                chatData = (CounsellingBean) mBundle.getSerializable("chat_data");
                showFurtherOptions(chatData, rootView);
                break;
            case VIEW_TYPE_HORIZONTAL_LIST_COLLEGE:
                setListParentParams();
                setSelectedOption(selectedOption);
                // Unlike the other list branches, the colleges come as a Parcelable list.
                // showBestFitCollges calls showFurtherOptions itself, so this branch does not call
                // it again.
                ArrayList<BestFitCollegeDetailsBean> colleges = getArguments().getParcelableArrayList("list_data");
                showBestFitCollges((CounsellingBean) mBundle.getSerializable("chat_data"), colleges, selectedOption);
                break;
        }
    }

    /**
     * Builds the opening card from welcomeJson. It prunes options by domain, splits the message
     * into a header with a waving-hand icon and a question line, styles the bot avatar, and adds
     * one button per remaining option.
     */
    private void setWelcomeScreenView(View rootView) {
        CounsellingDataParser parser = new CounsellingDataParser();
        // The constant is plain ASCII, so the platform default charset used by getBytes does not
        // change the parsed text.
        CounsellingBean counsellingBean = parser.parseWelcomeResponse(new InputStreamReader(new ByteArrayInputStream(welcomeJson.getBytes())));

        // For the study-abroad domain, every key except "expert_advice" is collected first and
        // then removed through the keySet view, which removes the mappings. Collecting first
        // avoids changing the map while iterating over it. Only "expert_advice" remains, and
        // setOptionsView never adds a button for that key.
        if (Utils.isDomainStudyAbroad(activity)) {
            Set<String> set = new HashSet<>();
            for (String key : counsellingBean.getOptions().keySet()) {
                if (!key.equalsIgnoreCase("expert_advice")) {
                    set.add(key);
                }
            }
            counsellingBean.getOptions().keySet().removeAll(set);
        }

        // This check is independent of the study-abroad one. For the university domain only the
        // "exam" option is dropped, leaving the colleges, careers, study-abroad and expert
        // entries.
        if (Utils.isDomainUniversity(activity)) {
            counsellingBean.getOptions().remove("exam");
        }


        LinearLayout layoutOptions = (LinearLayout) rootView.findViewById(R.id.linearLayout_options);

        /**update params*/
        textViewHeaderTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        // Pins the header to the left edge, because the welcome card is a bot message, not a
        // right-aligned reply.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textViewHeaderTitle.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        // The header is the message up to and including its first '.', prefixed with two spaces.
        // The first space is then covered by the image span at [0,1). Without a '.', indexOf
        // returns -1, the header becomes just the two spaces, and the whole message goes to the
        // question line.
        SpannableStringBuilder builder = new SpannableStringBuilder("  " + counsellingBean.getMessage().substring(0, counsellingBean.getMessage().indexOf(".") + 1));
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.waving_hand);
        // The icon is a square whose side equals the header text size in pixels, so it lines up
        // with one line of text.
        drawable.setBounds(0, 0, (int) textViewHeaderTitle.getTextSize(), (int) textViewHeaderTitle.getTextSize());
        CustomImageSpan imageSpan = new CustomImageSpan(drawable, (int) textViewHeaderTitle.getTextSize());
        builder.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        textViewHeaderTitle.setText(builder, TextView.BufferType.SPANNABLE);
        // The question keeps everything after the first '.', including its leading space.
        textViewQuestTitle.setText(counsellingBean.getMessage().substring(counsellingBean.getMessage().indexOf(".") + 1));

        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.chat_bot_icon);
        // The avatar's inflated background must be a GradientDrawable for this cast. ShapeDrawable
        // then builds a replacement with a blue fill and a 5dp stroke of the same colour.
        Drawable background = imageView.getBackground();

        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setGradientDrawable((GradientDrawable) background)
                .shapeColor(ContextCompat.getColor(activity, R.color.color_blue_18))
                .strokeColor(ContextCompat.getColor(activity, R.color.color_blue_18))
                .strokeWidth(Utils.dpToPx(5));
        imageView.setBackground(shapeDrawable.createShape(activity));
        // The layout looked up here by R.id.linearLayout_options is the same view the
        // layoutOptions field caches.
        setOptionsView(counsellingBean, layoutOptions);
    }

    /**
     * Options card for a follow-up question. The header shows the user's previous choice, the
     * question line shows the server message, and the options become buttons.
     */
    private void setOptionsScreenView(CounsellingBean counsellingBean, String selectedOption) {
        setSelectedOption(selectedOption);
        textViewQuestTitle.setText(counsellingBean.getMessage());
        textViewQuestTitle.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        setOptionsView(counsellingBean, layoutOptions);
    }

    /**
     * Turns the header into the user's reply bubble. An empty or null label leaves the header
     * exactly as inflated.
     */
    private void setSelectedOption(String selectedOption) {
        if (!TextUtils.isEmpty(selectedOption)) {
            textViewHeaderTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Anchoring the question block to the parent's bottom and setting its BELOW anchor to
            // 0 removes its dependency on the header, so the block sits at the card's bottom.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutQuestion.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.BELOW, 0);
            textViewHeaderTitle.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            textViewHeaderTitle.setText(selectedOption);
            textViewHeaderTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textViewHeaderTitle.setTextColor(ContextCompat.getColor(activity, R.color.white_color));
            textViewHeaderTitle.setPadding(Utils.dpToPx(20), Utils.dpToPx(9), Utils.dpToPx(20), Utils.dpToPx(9));

            // The header's inflated background must be a GradientDrawable for this cast. The
            // corner radii are raw numbers, not converted with dpToPx like the padding, so their
            // on-screen size varies with density.
            textViewHeaderTitle.setBackground(new ShapeDrawable()
                    .setGradientDrawable((GradientDrawable) textViewHeaderTitle.getBackground())
                    .shapeColor(ContextCompat.getColor(activity, R.color.color_blue_16))
                    .strokeColor(ContextCompat.getColor(activity, R.color.color_blue_16))
                    .strokeWidth(Utils.dpToPx(1))
                    .cornerRadii(new float[]{20, 20, 20, 20, 0, 0, 20, 20})
                    .createShape(activity));
        }
    }

    /**
     * Adds one button per option key, in the map's iteration order. Only the first key check runs
     * from index 3 onward. Example: "visible_option" = 3 with 6 keys gives limit 4. Indexes 0 to 2
     * add normal buttons; at index 3, i equals limit - 1, so a "View More" button tagged
     * "view_more" is added and the loop stops. When "visible_option" is absent (-1), limit equals
     * the key count and every key except "expert_advice" becomes a button.
     */
    private void setOptionsView(CounsellingBean counsellingBean, LinearLayout layout) {
        ArrayList<String> keys = new ArrayList<String>(counsellingBean.getOptions().keySet());
        String tag = getTag();
        if (!TextUtils.isEmpty(tag))
            layout.setTag(tag);
        int visibleViewCount = mBundle.getInt("visible_option", -1);

        int limit = visibleViewCount > 0 && keys.size() > visibleViewCount ? visibleViewCount + 1 : keys.size();

        for (int i = 0; i < keys.size(); i++) {
            if (visibleViewCount > 0 && i > 2) {
                if (i == limit - 1) {
                    TextView textView = getTextView(i, "view_more", "View More");
                    layout.addView(textView);
                    break;
                }
            }

            String key = keys.get(i);
            TextView textView = getTextView(i, key, counsellingBean.getOptions().get(key));
            if (!key.equalsIgnoreCase("expert_advice")) {
                layout.addView(textView);
            }
        }
    }

    /**
     * Creates one option button. The key becomes its tag, which is how the host's click handler
     * learns the choice. The view is inflated against layoutOptions only for its layout params and
     * is not attached; the caller adds it.
     */
    private TextView getTextView(int index, String key, String label) {
        Utils.printLog("ChatBotFragment", " selected key : " + key);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.layout_chat_bot_textview_options, layoutOptions, false);
        textView.setText(label);
        textView.setTag(key);
        textView.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        textView.setOnClickListener(this);

        // Every button except index 0 gets a 10dp top margin. The index is the key's position, so
        // a skipped key still counts.
        if (index != 0) {
            params.setMargins(0, Utils.dpToPx(10), 0, 0);
        }
        textView.setLayoutParams(params);
        // The inflated button background must be a GradientDrawable for this cast. It is rebuilt
        // as a white pill with a thin translucent blue stroke and a 20dp corner radius.
        textView.setBackground(new ShapeDrawable()
                .setGradientDrawable((GradientDrawable) textView.getBackground())
                .shapeColor(ContextCompat.getColor(activity, R.color.white_color))
                .strokeColor(ContextCompat.getColor(activity, R.color.color_blue_60_percent_alpha))
                .strokeWidth(Utils.dpToPx(activity, 0.5f))
                .cornerRadius(Utils.dpToPx(20))
                .createShape(activity));
        return textView;
    }

    /**
     * Mirrors setSelectedOption for the list area. It anchors layoutListData to the parent's
     * bottom and clears its BELOW rule, so the card row sits under the reply bubble at the bottom
     * of the card.
     */
    private void setListParentParams() {
        LinearLayout listDataLayout = (LinearLayout) rootView.findViewById(R.id.layoutListData);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) listDataLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.BELOW, 0);
    }

    /**
     * Builds a horizontal row of college cards, each 75% of the screen width. For example, 1080px
     * becomes 810px per card, so about one and a third cards are visible and the row scrolls.
     */
    private void showBestFitCollges(CounsellingBean counsellingBean, ArrayList<BestFitCollegeDetailsBean> colleges, String selectedOption) {
        // One grey rectangle serves as the placeholder while loading, for an empty URL and after a
        // failed load.
        DisplayImageOptions options = getDisplayImageOptions(getDefaultDrawableforImageLoader(ContextCompat.getColor(activity, R.color.black_color15)));
        ImageLoader imageLoader = ImageLoader.getInstance();
        TextView bestFitColgeTitle = (TextView) rootView.findViewById(R.id.txtResultMessage);
        bestFitColgeTitle.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        bestFitColgeTitle.setText(counsellingBean.getMessage());
        // The question block is hidden because the result title above the row carries the server
        // message instead.
        layoutQuestion.setVisibility(View.GONE);
        LinearLayout bestFitCollegeListLayout = (LinearLayout) rootView.findViewById(R.id.layoutData);
        bestFitCollegeListLayout.setOrientation(LinearLayout.HORIZONTAL);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int childWidth = (int) (0.75 * screenWidth);
        for (int i = 0; i < colleges.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(childWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            setLayoutMargin(i, colleges.size(), params);
            View collegeView = LayoutInflater.from(activity).inflate(R.layout.layout_college_list_view_item, bestFitCollegeListLayout, false);
            collegeView.setLayoutParams(params);
            // Padding and card elevation are removed so that the blue-bordered background is the
            // card's only visible frame.
            collegeView.setPadding(0, 0, 0, 0);
            collegeView.setBackground(getBlueBackgroundDrawable());

            CardView cardView = (CardView) collegeView.findViewById(R.id.card_college_item);
            cardView.setCardElevation(0);
            ImageView logoImageView = (ImageView) collegeView.findViewById(R.id.college_icon);
            TextView collegeNameView = (TextView) collegeView.findViewById(R.id.college_name);
            FrameLayout frameLayout = (FrameLayout) collegeView.findViewById(R.id.featured_frame);
            TextView collegeRatingView = (TextView) collegeView.findViewById(R.id.txt_colg_rating);
            TextView reviewView = (TextView) collegeView.findViewById(R.id.txt_colg_review);
            TextView establishedView = (TextView) collegeView.findViewById(R.id.txt_estd_year);
            TextView ownershipView = (TextView) collegeView.findViewById(R.id.txt_ownership);
            TextView txt_course_count = (TextView) collegeView.findViewById(R.id.txt_course_count);
            TextView txt_intakes = (TextView) collegeView.findViewById(R.id.txt_intakes);
            RelativeLayout containerEstd = (RelativeLayout) collegeView.findViewById(R.id.estd_container);
            TextView txt_right_estd_pipe = (TextView) collegeView.findViewById(R.id.txt_right_estd_pipe);
            RelativeLayout containerRight = (RelativeLayout) collegeView.findViewById(R.id.courseContainer);
            TextView txt_right_course_pipe = (TextView) collegeView.findViewById(R.id.txt_right_course_pipe);
            View viewButtonsBelow = collegeView.findViewById(R.id.layout_bottom_buttons);
            collegeView.findViewById(R.id.horizontal_line).setVisibility(View.GONE);
            BestFitCollegeDetailsBean bean = colleges.get(i);

            LinearLayout linearLayoutClick = (LinearLayout) collegeView.findViewById(R.id.layout_click_view);
            // The click area is tagged with the college nid and routed through onClick to the
            // host, unlike participating colleges, which launch the college screen directly.
            linearLayoutClick.setTag(bean.getNid());
            linearLayoutClick.setOnClickListener(this);

            collegeNameView.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            ((TextView) collegeView.findViewById(R.id.txt_estd_heading)).setTypeface(TypefaceUtils.getRobotoLight(activity));
            ((TextView) collegeView.findViewById(R.id.txt_course_heading)).setTypeface(TypefaceUtils.getRobotoLight(activity));
            establishedView.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            ownershipView.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txt_course_count.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txt_intakes.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            collegeNameView.setText(bean.getColgName());
            frameLayout.setVisibility(View.GONE);
            // A rating of exactly 0 counts as missing. INVISIBLE, rather than GONE, keeps the
            // row's space so cards stay aligned.
            if (bean.getRating() != 0.0f) {
                collegeRatingView.setVisibility(View.VISIBLE);
                String ratingText = bean.getRating() + "";
                collegeRatingView.setText(ratingText);
            } else {
                collegeRatingView.setVisibility(View.INVISIBLE);
            }
            if (bean.getReviewCount() != 0) {
                reviewView.setVisibility(View.VISIBLE);
                String str = bean.getReviewCount() + " Reviews";
                reviewView.setText(str);
            } else {
                reviewView.setVisibility(View.INVISIBLE);
            }
            // Each pipe separator is shown by default and hidden only when the field to its right
            // is missing. A missing ownership hides the established-year pipe, and a missing
            // intake text hides the course pipe.
            txt_right_estd_pipe.setVisibility(View.VISIBLE);
            if (StringUtils.isTextValid(bean.getEstablishmentYear())) {
                containerEstd.setVisibility(View.VISIBLE);
                establishedView.setText(bean.getEstablishmentYear());
            } else {
                containerEstd.setVisibility(View.GONE);
            }
            if (StringUtils.isTextValid(bean.getOwnership())) {
                ownershipView.setVisibility(View.VISIBLE);
                ownershipView.setText(bean.getOwnership());
            } else {
                ownershipView.setVisibility(View.GONE);
                txt_right_estd_pipe.setVisibility(View.GONE);
            }
            txt_right_course_pipe.setVisibility(View.VISIBLE);
            // A course count of 0 hides the whole course block, including its heading.
            if (bean.getTotalCourses() != 0) {
                containerRight.setVisibility(View.VISIBLE);
                String courseCountStr = bean.getTotalCourses() + "";
                txt_course_count.setText(courseCountStr);
            } else {
                containerRight.setVisibility(View.GONE);
            }
            if (StringUtils.isTextValid(bean.getExamIntakes())) {
                txt_intakes.setVisibility(View.VISIBLE);
                txt_intakes.setText(bean.getExamIntakes());
            } else {
                txt_intakes.setVisibility(View.GONE);
                txt_right_course_pipe.setVisibility(View.GONE);
            }

            // The action buttons at the bottom of the shared college item layout are not used in
            // the chat row.
            viewButtonsBelow.setVisibility(View.GONE);

            imageLoader.displayImage(bean.getImgUrl(), logoImageView, options);
            bestFitCollegeListLayout.addView(collegeView);
        }

        // Here "View All" appears only when "visible_option" exceeds 10. The listener set inside
        // getViewAllCard is replaced on the next lines, so the null intent is never started and
        // the tap goes to the host with tag "view_more".
        int i = mBundle.getInt("visible_option", 0);
        if (i > 10) {
            TextView viewAllCard = getViewAllCard(null);
            viewAllCard.setTag("view_more");
            viewAllCard.setOnClickListener(this);
            bestFitCollegeListLayout.addView(viewAllCard);
        }
        showFurtherOptions(counsellingBean, rootView);
    }

    /**
     * Fills the row with sample-paper covers, each 40% of the screen width (432px on a 1080px
     * screen). A null or empty list leaves the card untouched.
     */
    private void setSamplePaperCard(ArrayList<ExamViewResourceBean> resources) {
        SpannableBuilder.getBuilderForMultipleText();
        if (resources != null && resources.size() > 0) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            DisplayImageOptions defaultOptions = getDisplayImageOptions(getDefaultDrawableforImageLoader(ContextCompat.getColor(activity, R.color.black_color15)));

            TextView bestFitColgeTitle = (TextView) rootView.findViewById(R.id.txtResultMessage);
            bestFitColgeTitle.setTypeface(TypefaceUtils.getRobotoRegular(activity));

            // Falls back to the word "exam" when no exam name was passed, so the sentence still
            // reads correctly.
            String title = TextUtils.isEmpty(mBundle.getString("exam_name")) ? "exam" : mBundle.getString("exam_name");
            String text = "Here are the sample papers for " + title + ". Tap one to know more.";
            bestFitColgeTitle.setText(text);

            LinearLayout bestFitCollegeListLayout = (LinearLayout) rootView.findViewById(R.id.layoutData);
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            int childWidth = (int) (0.4 * screenWidth);
            for (int counter = 0; counter < resources.size(); ++counter) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(childWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                setLayoutMargin(counter, resources.size(), params);

                final ExamViewResourceBean recommendedEbook = resources.get(counter);
                // The view is inflated with no parent, so the root's XML layout params are
                // dropped; the params built above replace them.
                View bestFitCollegeLayout = LayoutInflater.from(activity).inflate(R.layout.layout_ebook_list_view, null);
                bestFitCollegeLayout.setPadding(0, 0, 0, 0);
                bestFitCollegeLayout.setLayoutParams(params);

                bestFitCollegeLayout.findViewById(R.id.bottomView).setVisibility(View.GONE);

                ImageView bannerImage = (ImageView) bestFitCollegeLayout.findViewById(R.id.imageView);
                imageLoader.displayImage(recommendedEbook.getImageUrl(), bannerImage, defaultOptions);
                // Taps open the e-book screen directly with this paper's id. CLEAR_TOP with
                // SINGLE_TOP reuses an existing instance of that screen instead of stacking a new
                // one.
                bestFitCollegeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, EbookDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("launch_from", "From exams Sample papers click screen bot");
                        bundle.putInt("ebook_id", recommendedEbook.getId());
                        intent.putExtras(bundle);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        activity.startActivity(intent);
                    }
                });
                bestFitCollegeListLayout.addView(bestFitCollegeLayout);
            }

            int visibleViewCount = mBundle.getInt("visible_option", 0);
            Utils.printLog("SAMPLE_PAPERS", "list size : " + resources.size() + "   total count : " + visibleViewCount);

            // Here "visible_option" holds the total count, so "View All" appears when more papers
            // exist than were sent. "tab" and "old_exam_nid" (0 when "exam_nid" is missing) are
            // written into the fragment's own arguments before the whole bundle is copied into the
            // intent.
            if (isViewAllButtonVisible(resources.size())) {
                Intent bookIntent = new Intent(activity, ExamViewActivity.class);
                mBundle.putString("tab", "Ebooks");
                mBundle.putInt("old_exam_nid", mBundle.getInt("exam_nid"));
                bookIntent.putExtras(mBundle);
                bookIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                TextView view = getViewAllCard(bookIntent);
                bestFitCollegeListLayout.addView(view);
            }
        }
    }

    /**
     * True when the total in "visible_option" (0 if absent) exceeds the number of items shown.
     * setLayoutMargin uses the same test to size the last card's right margin.
     */
    private boolean isViewAllButtonVisible(int size) {
        int visibleViewCount = mBundle.getInt("visible_option", 0);
        return visibleViewCount > size;
    }

    /**
     * The first card gets a 20dp left margin and the others 15dp. The last card gets a 15dp right
     * margin when a View All card follows, otherwise 20dp. Example: 3 items with "visible_option"
     * 5 give left margins 20, 15, 15 and a last right margin of 15. A single item is both first
     * and last.
     */
    private void setLayoutMargin(int index, int totalSize, LinearLayout.LayoutParams params) {
        if (index == 0) {
            params.leftMargin = Utils.dpToPx(20);
        } else {
            params.leftMargin = Utils.dpToPx(15);
        }
        if (index == totalSize - 1) {
            if (isViewAllButtonVisible(totalSize)) {
                params.rightMargin = Utils.dpToPx(15);
            } else {
                params.rightMargin = Utils.dpToPx(20);
            }
        }
    }

    /**
     * Shows the text and returns true when StringUtils accepts it. Otherwise it hides the view
     * with INVISIBLE, so its space is kept, and returns false.
     */
    private boolean setText(TextView view, String text) {
        if (StringUtils.isTextValid(text)) {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
            return true;
        } else {
            view.setVisibility(View.INVISIBLE);
            return false;
        }
    }

    /**
     * Same row layout as showBestFitCollges, but the bean holds rating and review count as
     * strings, and each tap opens the college screen directly instead of going through the host.
     */
    private void setParticipatingCollegeListData(ArrayList<ParticipatingCollegeBean> colleges) {
        DisplayImageOptions options = getDisplayImageOptions(getDefaultDrawableforImageLoader(ContextCompat.getColor(activity, R.color.black_color15)));
        ImageLoader imageLoader = ImageLoader.getInstance();

        TextView bestFitColgeTitle = (TextView) rootView.findViewById(R.id.txtResultMessage);
        bestFitColgeTitle.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        String title = TextUtils.isEmpty(mBundle.getString("exam_name")) ? "exam" : mBundle.getString("exam_name");
        String titleText = "Here are the Colleges that admit students through " + title + ". Tap on the College to know more about it.";
        bestFitColgeTitle.setText(titleText);

        layoutQuestion.setVisibility(View.GONE);
        LinearLayout bestFitCollegeListLayout = (LinearLayout) rootView.findViewById(R.id.layoutData);
        bestFitCollegeListLayout.setOrientation(LinearLayout.HORIZONTAL);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int childWidth = (int) (0.75 * screenWidth);
        for (int i = 0; i < colleges.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(childWidth, LinearLayout.LayoutParams.MATCH_PARENT);

            View colgItemView = LayoutInflater.from(activity).inflate(R.layout.layout_college_list_view_item, bestFitCollegeListLayout, false);
            setLayoutMargin(i, colleges.size(), params);
            colgItemView.setLayoutParams(params);
            colgItemView.setPadding(0, 0, 0, 0);
            colgItemView.setBackground(getBlueBackgroundDrawable());

            CardView cardView = (CardView) colgItemView.findViewById(R.id.card_college_item);
            cardView.setCardElevation(0);
            colgItemView.findViewById(R.id.layout_bottom_buttons).setVisibility(View.GONE);
            colgItemView.findViewById(R.id.horizontal_line).setVisibility(View.GONE);
            ImageView collegeIcon = (ImageView) colgItemView.findViewById(R.id.college_icon);
            TextView collegeName = (TextView) colgItemView.findViewById(R.id.college_name);
            FrameLayout frameLayout = (FrameLayout) colgItemView.findViewById(R.id.featured_frame);
            TextView collegeRating = (TextView) colgItemView.findViewById(R.id.txt_colg_rating);
            TextView collegeReview = (TextView) colgItemView.findViewById(R.id.txt_colg_review);
            TextView estdYearText = (TextView) colgItemView.findViewById(R.id.txt_estd_year);
            TextView ownerShip = (TextView) colgItemView.findViewById(R.id.txt_ownership);
            TextView courseCount = (TextView) colgItemView.findViewById(R.id.txt_course_count);
            TextView examIntakes = (TextView) colgItemView.findViewById(R.id.txt_intakes);
            RelativeLayout containerEstd = (RelativeLayout) colgItemView.findViewById(R.id.estd_container);
            TextView txt_right_estd_pipe = (TextView) colgItemView.findViewById(R.id.txt_right_estd_pipe);
            RelativeLayout containerRight = (RelativeLayout) colgItemView.findViewById(R.id.courseContainer);
            TextView txt_right_course_pipe = (TextView) colgItemView.findViewById(R.id.txt_right_course_pipe);
            final ParticipatingCollegeBean bean = colleges.get(i);

            collegeName.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            ((TextView) colgItemView.findViewById(R.id.txt_estd_heading)).setTypeface(TypefaceUtils.getRobotoLight(activity));
            ((TextView) colgItemView.findViewById(R.id.txt_course_heading)).setTypeface(TypefaceUtils.getRobotoLight(activity));
            estdYearText.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            ownerShip.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            courseCount.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            examIntakes.setTypeface(TypefaceUtils.getRobotoRegular(activity));

            collegeName.setText(bean.getCollegeName());
            frameLayout.setVisibility(View.GONE);

            // A missing rating string counts as no rating. Any other non-numeric text makes
            // Float.parseFloat throw, which would stop building the whole list.
            if (StringUtils.isTextValid(bean.getRating()) && Float.parseFloat(bean.getRating()) != 0.0f){
                collegeRating.setVisibility(View.VISIBLE);
                collegeRating.setText(bean.getRating() + "");
            }else {
                collegeRating.setVisibility(View.INVISIBLE);
            }

            // A missing review string counts as zero. Any other non-numeric text makes
            // Integer.parseInt throw, with the same effect as the rating parse above.
            int reviewCount = StringUtils.isTextValid(bean.getUserReview()) ? Integer.parseInt(bean.getUserReview()) : 0;
            if (reviewCount != 0){
                collegeReview.setVisibility(View.VISIBLE);
                collegeReview.setText(bean.getUserReview() + " Reviews");
            }else {
                collegeReview.setVisibility(View.INVISIBLE);
            }

            txt_right_estd_pipe.setVisibility(View.VISIBLE);
            if (StringUtils.isTextValid(bean.getEstablishmentYear())) {
                containerEstd.setVisibility(View.VISIBLE);
                estdYearText.setText(bean.getEstablishmentYear());
            } else {
                containerEstd.setVisibility(View.GONE);
            }

            if (StringUtils.isTextValid(bean.getOwnership())) {
                ownerShip.setVisibility(View.VISIBLE);
                ownerShip.setText(bean.getOwnership());
            } else {
                ownerShip.setVisibility(View.GONE);
                txt_right_estd_pipe.setVisibility(View.GONE);
            }

            // The course pipe is shown by default and hidden below only when the exam text is
            // missing.
            txt_right_course_pipe.setVisibility(View.VISIBLE);
            if (bean.getCourseCount() != 0) {
                containerRight.setVisibility(View.VISIBLE);
                courseCount.setText(bean.getCourseCount() + "");
            }else{
                containerRight.setVisibility(View.GONE);
            }

            if (StringUtils.isTextValid(bean.getExam())) {
                examIntakes.setVisibility(View.VISIBLE);
                examIntakes.setText(bean.getExam());
            } else {
                examIntakes.setVisibility(View.GONE);
                txt_right_course_pipe.setVisibility(View.GONE);
            }

            imageLoader.displayImage(bean.getLogoUrl(), collegeIcon, options);

            LinearLayout linearLayoutClick = (LinearLayout) colgItemView.findViewById(R.id.layout_click_view);
            linearLayoutClick.setTag(bean.getNid());

            // The click launches the college screen itself. It converts the string nid with
            // Utils.getInt and passes -1 as the second argument, plus the domain and level read in
            // onCreate.
            linearLayoutClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CollegeViewActivity.launchCollegeView(activity, Utils.getInt(bean.getNid()), -1, domain, level);
                }
            });

            bestFitCollegeListLayout.addView(colgItemView);
        }
        // "View All" opens the full participating-college list with every argument forwarded, so
        // that screen receives the same exam keys this card used.
        if (mBundle.getInt("visible_option", 0) > colleges.size()) {
            Intent intent = new Intent(activity, ParticipatingCollegeListActivity.class);
            intent.putExtras(mBundle);
            TextView viewAllCard = getViewAllCard(intent);
            bestFitCollegeListLayout.addView(viewAllCard);
        }
    }

    /**
     * Builds the career row. Cards are 75% of the screen width, use a default job image as the
     * placeholder, and report taps to the host with the job nid as the tag.
     */
    private void setJobListData(ArrayList<CAdvisorJobListBean> jobs, String selectedOption) {
        TextView bestFitColgeTitle = (TextView) rootView.findViewById(R.id.txtResultMessage);
        bestFitColgeTitle.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        String titleText = "Here are a few possible Careers for you. Tap one to view its details.";
        bestFitColgeTitle.setText(titleText);

        LinearLayout bestFitCollegeListLayout = (LinearLayout) rootView.findViewById(R.id.layoutData);

        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int childWidth = (int) (0.75 * screenWidth);
        ImageLoader imageLoader = ImageLoader.getInstance();
        DisplayImageOptions options = getDisplayImageOptions(ContextCompat.getDrawable(activity, R.drawable.default_job_profile_image));
        for (int i = 0; i < jobs.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(childWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            setLayoutMargin(i, jobs.size(), params);
            CAdvisorJobListBean bean = jobs.get(i);

            // The item is inflated without a parent. The CardView's layout params are then cast to
            // LinearLayout params, which requires the card's direct parent in
            // cadvisor_job_list_item to be a LinearLayout.
            View jobListViewItem = LayoutInflater.from(activity).inflate(R.layout.cadvisor_job_list_item, null);
            jobListViewItem.setLayoutParams(params);
            jobListViewItem.setBackground(getBlueBackgroundDrawable());

            CardView cardView = (CardView) jobListViewItem.findViewById(R.id.parentCardView);
            ((LinearLayout.LayoutParams) cardView.getLayoutParams()).setMargins(0, 0, 0, 0);
            // Compat padding is kept with zero elevation, so the card keeps the same inner spacing
            // while the blue frame supplies the border.
            cardView.setUseCompatPadding(true);
            cardView.setCardElevation(0);
            jobListViewItem.setOnClickListener(this);
            jobListViewItem.setTag(bean.getNid());
            bestFitCollegeListLayout.setTag(getTag());
            ImageView profilePic = (ImageView) jobListViewItem.findViewById(R.id.job_profile_pic);
            imageLoader.displayImage(bean.getUrl(), profilePic, options);
            TextView jobTitle = (TextView) jobListViewItem.findViewById(R.id.job_title);
            jobTitle.setText(bean.getJobTitle());
            TextView jobEducation = (TextView) jobListViewItem.findViewById(R.id.job_education);
            // Each degree list must be non-null, since size() is called on it. Example:
            // {"Graduate":["B.A","B.Sc"], "Diploma":[]} builds " Graduate | B.A,B.Sc Diploma | ".
            // Trimming gives "Graduate | B.A,B.Sc Diploma |", and cutting the final '|' leaves
            // "Graduate | B.A,B.Sc Diploma ", shown after ": ".
            LinkedHashMap<String, ArrayList<String>> education = bean.getEducation();
            if (education != null && education.size() > 0) {
                String finalEducation = "";
                String subDegreeString = "";
                for (String educationKey : education.keySet()) {
                    // This is reset for each education level, so degrees from one level never
                    // carry into the next.
                    subDegreeString = "";
                    if (education.get(educationKey).size() > 0) {
                        ArrayList<String> degrees = education.get(educationKey);
                        for (int j = 0; j < degrees.size(); j++) {
                            if (StringUtils.isTextValid(subDegreeString))
                                subDegreeString = subDegreeString + "," + degrees.get(j);
                            else
                                subDegreeString = degrees.get(j);
                        }
                        finalEducation = finalEducation + " " + educationKey + " | " + subDegreeString;
                    } else {
                        finalEducation = finalEducation + " " + educationKey + " | ";
                    }
                }
                if (StringUtils.isTextValid(finalEducation)) {
                    finalEducation = finalEducation.trim();
                    if (finalEducation.endsWith("|")) {
                        finalEducation = finalEducation.substring(0, finalEducation.length() - 1);
                    }
                    jobEducation.setText(": " + finalEducation);
                    ((LinearLayout) jobEducation.getParent()).setVisibility(View.VISIBLE);
                }
            } else {
                ((LinearLayout) jobEducation.getParent()).setVisibility(View.GONE);
            }

            TextView jobSalary = (TextView) jobListViewItem.findViewById(R.id.job_salary);
            // With both bounds the text reads "min  -  max". With one bound only that value is
            // shown. With neither, the row is hidden but keeps its space.
            if (StringUtils.isTextValid(bean.getMinSalary()) && StringUtils.isTextValid(bean.getMaxSalary())) {
                jobSalary.setText(": " + bean.getMinSalary() + "  -  " + bean.getMaxSalary());
                ((LinearLayout) jobSalary.getParent()).setVisibility(View.VISIBLE);
            } else if (StringUtils.isTextValid(bean.getMinSalary())) {
                jobSalary.setText(": " + bean.getMinSalary());
                ((LinearLayout) jobSalary.getParent()).setVisibility(View.VISIBLE);
            } else if (StringUtils.isTextValid(bean.getMaxSalary())) {
                jobSalary.setText(": " + bean.getMaxSalary());
                ((LinearLayout) jobSalary.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((LinearLayout) jobSalary.getParent()).setVisibility(View.INVISIBLE);
            }
            bestFitCollegeListLayout.addView(jobListViewItem);
        }
        // The comparison uses the total in "visible_option" against the jobs received, and the
        // full job list screen receives every argument.
        if (mBundle.getInt("visible_option", 0) > jobs.size()) {
            Intent intent = new Intent(activity, CAdvisorJobListActivity.class);
            intent.putExtras(mBundle);
            TextView viewAllCard = getViewAllCard(intent);
            bestFitCollegeListLayout.addView(viewAllCard);
        }
    }

    /**
     * Builds the trailing "View All" card. It fills the row's height and has a 20dp right margin,
     * so it ends the row with the same spacing as a final item. Its default click starts
     * clickIntent through the fragment, so a caller passing null must replace the listener, as
     * showBestFitCollges does.
     */
    private TextView getViewAllCard(final Intent clickIntent) {
        TextView view1 = new TextView(activity);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        view1.setPadding(Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10));
        params1.setMargins(0, 0, Utils.dpToPx(20), 0);
        view1.setLayoutParams(params1);
        view1.setText("View All");
        view1.setGravity(Gravity.CENTER);
        view1.setTextColor(ContextCompat.getColor(activity, R.color.color_blue_16));
        view1.setBackground(new ShapeDrawable()
                .shapeType(GradientDrawable.RECTANGLE)
                .shapeColor(ContextCompat.getColor(activity, R.color.white_color))
                .strokeColor(ContextCompat.getColor(activity, R.color.color_blue_60_percent_alpha))
                .strokeWidth(Utils.dpToPx(1))
                .cornerRadius(Utils.dpToPx(3))
                .createShape(activity));

        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(clickIntent);
            }
        });
        return view1;
    }

    /**
     * Forwards every tap registered with this fragment, including option buttons, best-fit college
     * click areas, job cards and the best-fit "View All" card. The host reads the tapped view's
     * tag (option key, nid or "view_more") along with the arguments.
     */
    @Override
    public void onClick(View view) {
        activity.onClickEventListener(view, getArguments());
    }

    private void showFurtherOptions(CounsellingBean data, View view) {
    }

    /**
     * White rectangle with a 1dp translucent blue stroke and 3dp corners. It serves as the frame
     * of college and job cards and is passed to the important-dates helper.
     */
    private GradientDrawable getBlueBackgroundDrawable() {
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        return shapeDrawable
                .shapeType(GradientDrawable.RECTANGLE)
                .shapeColor(Color.WHITE)
                .strokeColor(ContextCompat.getColor(activity, R.color.color_blue_60_percent_alpha))
                .strokeWidth(Utils.dpToPx(1))
                .cornerRadius(Utils.dpToPx(3))
                .createShape(activity);
    }

    /**
     * Despite its name, the parameter receives a resolved colour value from
     * ContextCompat.getColor, not a resource id. mutate() stops the colour change from reaching
     * other drawables loaded from the same resource, which share state until mutated.
     */
    private GradientDrawable getDefaultDrawableforImageLoader(int colorId) {
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.shape_rectangle);
        gradientDrawable.mutate();
        gradientDrawable.setColor(colorId);
        gradientDrawable.setUseLevel(false);
        return gradientDrawable;
    }

    /**
     * The same drawable covers loading, empty-URI and failed loads. Images are cached in memory
     * and on disk. RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha. IN_SAMPLE_INT
     * decodes images downscaled by an integer factor.
     */
    private DisplayImageOptions getDisplayImageOptions(Drawable image) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(image)
                .showImageForEmptyUri(image)
                .showImageOnFail(image)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
    }
    /**
     * Public hooks for the host to show typing dots. dotLoader is assigned in onViewCreated, so
     * calls made before the view exists throw a NullPointerException.
     */
    public void startLoader() {
        dotLoader.setVisibility(View.VISIBLE);
    }
    /**
     * INVISIBLE keeps the loader's space, so hiding it does not shift the card's layout.
     */
    public void stopLoader() {
        dotLoader.setVisibility(View.INVISIBLE);
    }
}
