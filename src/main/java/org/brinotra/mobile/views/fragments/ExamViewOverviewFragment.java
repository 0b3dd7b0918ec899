/*
 * Builds the overview tab of an exam screen from an exam bean passed in the fragment arguments.
 * The tab has an about section (language row, duration row and a web view of the first editor
 * field), a table of upcoming dates, a horizontal row of news and article cards, and a questions
 * card. onActivityCreated reads the arguments and then calls the block builders in order, and each
 * block hides itself when its data is empty. Clicks on registered views go to the shared onClick,
 * which opens question screens, bottom sheets or tool screens. The follow callbacks open the
 * ask-question screen, and the nested ToolTipDialog shows the full language list next to the "+N
 * more" label.
 */
package org.brinotra.mobile.views.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.CleverTapHelper;
import org.brinotra.mobile.helper.FollowHelper;
import org.brinotra.mobile.models.ArticleBean;
import org.brinotra.mobile.models.ExamViewOverviewBeanNew;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.predictors.cp.activities.CollegePredictorActivity;
import org.brinotra.mobile.qna.views.AskQuestionActivity;
import org.brinotra.mobile.qna.views.QnAListActivity;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.util.WebUtilHelper;
import org.brinotra.mobile.views.ArticleViewActivity;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.ExamViewActivity;
import org.brinotra.mobile.views.NewsArticleActivity;
import org.brinotra.mobile.views.PathFinderActivity;
import org.brinotra.mobile.views.ResultPredictorActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

/**
 * Fragment for one exam's overview; it is the click listener for every view that registers `this`,
 * and it receives follow results through FollowHelper.FollowListener.
 */
public class ExamViewOverviewFragment extends ExamViewBaseFragment implements View.OnClickListener, FollowHelper.FollowListener{

    private static final String LOG_TAG = "ExamViewOverviewFragment";
    /**
     * Root inflated in onCreateView; every block builder finds its children through it, so the
     * builders can only run after onCreateView.
     */
    private View view;
    private ExamViewOverviewBeanNew overviewBean;
    /**
     * Host activity, cast in onActivityCreated; used as the context for views and drawables and to
     * start the other screens.
     */
    private BaseActivity activity;
    private String tag;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayImageOptions;
    /**
     * Domain and level are read with a default of -1 when absent and are forwarded unchanged in
     * the bundles of launched screens.
     */
    private int domain;
    private int level;

    /**
     * Packs every value into the argument bundle under the keys that onActivityCreated reads back,
     * so they survive fragment recreation; the bean goes in through putSerializable.
     */
    public static ExamViewOverviewFragment newInstance(ExamViewOverviewBeanNew bean, String tag, int position, int domain, int level) {
        ExamViewOverviewFragment fragment = new ExamViewOverviewFragment();
        Bundle args = new Bundle();
        args.putString("KEY_TAG", tag);
        args.putSerializable("bean", bean);
        args.putInt("KEY_POSITION", position);
        args.putInt("domain", domain);
        args.putInt("education_level", level);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.layout_exam_view_overview, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a BaseActivity or this cast throws; handleAboutBlock further casts it
        // to ExamViewActivity when the editor type is not "exam".
        activity = (BaseActivity) getActivity();
        Bundle bundle = getArguments();
        // The builders below dereference this bean without a null check, so the fragment must come
        // from newInstance with a non-null bean.
        overviewBean = (ExamViewOverviewBeanNew)bundle.getSerializable("bean");
        tag = bundle.getString("KEY_TAG");
        domain = bundle.getInt("domain", -1);
        level = bundle.getInt("education_level", -1);
        // Must run before handleNewsBlock, because addArticleViews loads card images through
        // imageLoader and displayImageOptions set here.
        initializeImageLoaderConfig();
        handleAboutBlock();
        handleDatesBlock();
        handleNewsBlock();
        handleQnABlock();
    }


    /**
     * Fills the about card: a language row, a duration row and the first editor field rendered in
     * a web view, each hidden when its data is empty.
     */
    private void handleAboutBlock(){
        TextView txtAbout = view.findViewById(R.id.txtAbout);
        txtAbout.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        LinearLayout layoutLanguage = view.findViewById(R.id.layoutLanguage);
        LinearLayout layoutDuration = view.findViewById(R.id.layoutDuration);
        if(overviewBean.getLanguageList().size()>0){
            layoutLanguage.setVisibility(View.VISIBLE);
            TextView txtLanguage = view.findViewById(R.id.txtLanguage);
            txtLanguage.setTypeface(TypefaceUtils.getOpenSens(activity));
            TextView txtLanguageValue = view.findViewById(R.id.txtLanguageValue);
            txtLanguageValue.setTypeface(TypefaceUtils.getOpenSens(activity));
            String value = "";
            // The label is singular for exactly one language and plural otherwise.
            if(overviewBean.getLanguageList().size()==1){
                txtLanguage.setText("Language");
            }else {
                txtLanguage.setText("Languages");
            }
            TextView txtMore = view.findViewById(R.id.txtMore);
            // With three or more languages, only the first two are shown inline and a "+N more"
            // link opens the full list; e.g. [A, B, C, D] shows ": A, B" and " +2 more".
            if (overviewBean.getLanguageList().size()>=3){
                value = ": " +TextUtils.join(", ", overviewBean.getLanguageList().subList(0, 2));
                String more = " +"+(overviewBean.getLanguageList().size()-2) +" more";
                SpannableString spannableValue = new SpannableString(more);
                // The span starts at index 1 to skip the leading space, so only "+2 more" is
                // underlined.
                spannableValue.setSpan(new UnderlineSpan(), 1, more.length(), 0);
                txtMore.setTypeface(TypefaceUtils.getOpenSens(activity));
                txtMore.setText(spannableValue);
                txtMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new tooltip is built on each tap, holding every language joined by
                        // commas and anchored at the "more" label.
                        new ToolTipDialog(activity, TextUtils.join(", ", overviewBean.getLanguageList())).showPopUpDilaog(txtMore);
                    }
                });
            }else {
                // With one or two languages all of them fit inline, so the "more" label is removed
                // from the layout.
                value = ": " +TextUtils.join(", ", overviewBean.getLanguageList());
                txtMore.setVisibility(View.GONE);
            }
            txtLanguageValue.setText(value);
        }else {
            layoutLanguage.setVisibility(View.GONE);
        }

        // The duration row appears only when StringUtils.isTextValid accepts the duration text.
        if(StringUtils.isTextValid(overviewBean.getExamDuration())){
            layoutDuration.setVisibility(View.VISIBLE);
            TextView txtDuration = view.findViewById(R.id.txtDuration);
            txtDuration.setTypeface(TypefaceUtils.getOpenSens(activity));
            TextView txtDurationValue = view.findViewById(R.id.txtDurationValue);
            txtDurationValue.setTypeface(TypefaceUtils.getOpenSens(activity));
            // The number from Utils.getFloat picks the unit: above 1 gives " Hours", 1 or less
            // gives " Hour"; the raw text is still what is shown, e.g. "3" becomes ": 3 Hours".
            String suffix = Utils.getFloat(overviewBean.getExamDuration())>1?" Hours":" Hour";
            String value = ": " +overviewBean.getExamDuration()+suffix;
            txtDurationValue.setText(value);
        }else {
            layoutDuration.setVisibility(View.GONE);
        }

        LinearLayout layoutAboutData = view.findViewById(R.id.layoutAboutData);
        // The map keeps insertion order, so fields.get(0) below is the first field the bean added;
        // only that field is shown inline, and the whole editor bean goes to the sheet opened by
        // "View more".
        LinkedHashMap hashMap = overviewBean.getEditorFieldBean().getMap();
        if(hashMap.size()>0){
            WebView webViewAbout = view.findViewById(R.id.webViewAbout);
            TextView txtExamTitle = view.findViewById(R.id.txtExamTitle);
            List<String> fields = new ArrayList<>(hashMap.keySet());
            // For the "exam" type the title is hidden; otherwise the activity's short name is
            // joined directly to the first field key, with no separator added.
            if(overviewBean.getEditorFieldBean().getExamType().equalsIgnoreCase("exam")){
                txtExamTitle.setVisibility(View.GONE);
            }else {
                txtExamTitle.setTypeface(TypefaceUtils.getOpenSens(activity));
                txtExamTitle.setText(((ExamViewActivity)activity).getExamShortName() + fields.get(0));
            }
            // The field's HTML is wrapped with the bundled OpenSans asset so the web view text
            // matches the native font.
            String value = WebUtilHelper.setCustomFont((String)hashMap.get(fields.get(0)), "file:///android_asset/OpenSans-Regular.ttf");
            WebUtilHelper.loadString(webViewAbout, value);
            TextView txtViewMoreAbout = view.findViewById(R.id.txtViewMoreAbout);
            txtViewMoreAbout.setTypeface(TypefaceUtils.getOpenSens(activity));
            txtViewMoreAbout.setOnClickListener(ExamViewOverviewFragment.this);
            // Returning true for ACTION_MOVE consumes drag events before the WebView sees them, so
            // the web view does not scroll its own content, while taps and other events still
            // reach it.
            webViewAbout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return event.getAction() == MotionEvent.ACTION_MOVE;
                }
            });
        }else {
            layoutAboutData.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the colleges card only when the bean reports a positive college count, styling its
     * button with a grey rounded outline.
     */
    private void handleCollegeBlock(){
        CardView cardViewClg = view.findViewById(R.id.cardColleges);
        if(overviewBean.getCollegeCount()>0){
            cardViewClg.setVisibility(View.VISIBLE);
            TextView txtCollegeMsg = view.findViewById(R.id.txtCollegeMsg);
            txtCollegeMsg.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            txtCollegeMsg.setText(overviewBean.getCollegeMessage());
            TextView txtClickHere = view.findViewById(R.id.txtClickHere);
            txtClickHere.setTypeface(TypefaceUtils.getOpenSens(activity));
            // The button's layout background must be a GradientDrawable, or this cast throws;
            // ShapeDrawable restyles that drawable with fill, stroke and corner radius.
            txtClickHere.setBackground(new ShapeDrawable().setGradientDrawable((GradientDrawable) txtClickHere.getBackground())
                    .shapeColor(ContextCompat.getColor(activity, R.color.color_light_grey_6))
                    .strokeColor(ContextCompat.getColor(activity, R.color.color_grey_3))
                    .strokeWidth(Utils.dpToPx(1))
                    .cornerRadius(Utils.dpToPx(5))
                    .createShape(activity));
            txtClickHere.setOnClickListener(this);
        }else {
            cardViewClg.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the horizontal news strip with one card per article, followed by a trailing container
     * that holds a circular "View all" button when there are enough articles.
     */
    private void handleNewsBlock(){
        final ArrayList<ArticleBean> articleList = overviewBean.getArticleList();
        LinearLayout layoutNews = view.findViewById(R.id.layoutNews);
        if(articleList.size()>0){
            layoutNews.setVisibility(View.VISIBLE);
            LinearLayout layoutNewsList = view.findViewById(R.id.layoutNewsList);
            TextView txtNews = view.findViewById(R.id.txtNews);
            txtNews.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            addArticleViews(articleList, layoutNewsList);
            // The trailing container uses MATCH_PARENT height (-1) so it spans the card row and
            // its centered child sits halfway down the cards.
            RelativeLayout layoutViewAll = new RelativeLayout(activity);
            LinearLayout.LayoutParams params =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, -1);
            layoutViewAll.setGravity(Gravity.CENTER);
            layoutViewAll.setLayoutParams(params);
            layoutViewAll.setClipToPadding(false);
            RelativeLayout.LayoutParams lParams =  new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            lParams.setMargins(Utils.dpToPx(15), 0, Utils.dpToPx(15), 0);
            // "View all" appears only with five or more articles; with fewer, the empty container
            // is still appended after the cards.
            if(articleList.size()>=5) {
                TextView txtViewAll = new TextView(activity);
                txtViewAll.setLayoutParams(lParams);
                txtViewAll.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                txtViewAll.setGravity(Gravity.CENTER);
                txtViewAll.setTextColor(ContextCompat.getColor(activity, R.color.color_blue_16));
                txtViewAll.setText("View all");
                txtViewAll.setTypeface(TypefaceUtils.getOpenSens(activity));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    txtViewAll.setElevation(Utils.dpToPx(4));
                }
                // The 30dp vertical and 15dp horizontal padding on an oval background make the
                // button a tall ellipse around the text.
                txtViewAll.setPadding(Utils.dpToPx(15), Utils.dpToPx(30), Utils.dpToPx(15), Utils.dpToPx(30));
                txtViewAll.setBackground(new ShapeDrawable().shapeType(GradientDrawable.OVAL)
                        .shapeColor(ContextCompat.getColor(activity, R.color.white_color))
                        .strokeColor(ContextCompat.getColor(activity, R.color.color_grey_3))
                        .width(Utils.dpToPx(15))
                        .height(Utils.dpToPx(15))
                        .createShape(activity));
                txtViewAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GTMUtils.gtmButtonClickEvent(activity, "ExamView Home", "news&article_view_all", "view all");

                        Intent intent = new Intent(activity, NewsArticleActivity.class);
                        // The exam id is sent as a string extra, not an int.
                        intent.putExtra("exam_id", String.valueOf(overviewBean.getExamId()));

                        Bundle bundle = new Bundle();
                        bundle.putInt("domain", domain);
                        bundle.putInt("education_level", level);
                        bundle.putString("launch_from", "ExamView Home");
                        // The list screen gets "<short name> Articles" as its title, or null when
                        // the short name is empty.
                        bundle.putString("title", TextUtils.isEmpty(overviewBean.getExamShortName()) ? null : overviewBean.getExamShortName() + " Articles");
                        intent.putExtras(bundle);
                        // CLEAR_TOP with SINGLE_TOP makes an existing NewsArticleActivity in the
                        // task come to the front and receive the intent, instead of stacking a
                        // second copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        activity.startActivity(intent);
                    }
                });
                layoutViewAll.addView(txtViewAll);
            }
            layoutNewsList.addView(layoutViewAll);
        }else {
            layoutNews.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one card per article, in list order, and appends each to the strip; every card is
     * 80% of the screen width, e.g. 864px on a 1080px-wide display.
     */
    private void addArticleViews(ArrayList<ArticleBean> articleList, LinearLayout layoutNewsList){
        int viewWidth = (int) (activity.getResources().getDisplayMetrics().widthPixels*0.8);
        // The same LayoutParams instance is given to every card, so all cards share one width and
        // one set of 5dp margins.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(viewWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5));
        for(final ArticleBean bean: articleList){
            // Inflated without a parent, so the root's layout params from XML are not applied;
            // setLayoutParams on the next line supplies them.
            View view = activity.getLayoutInflater().inflate(R.layout.adapter_layout_view_article_news, null, false);
            view.setLayoutParams(params);
            view.setPadding(Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(0));
            TextView titleText = view.findViewById(R.id.txtTitle);
            TextView updatedTimeTxt = view.findViewById(R.id.txtUpdatedTime);
            ImageView imgArticle = view.findViewById(R.id.imgArticle);
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            titleText.setTypeface(TypefaceUtils.getOpenSens(activity));
            updatedTimeTxt.setTypeface(TypefaceUtils.getOpenSens(activity));
            titleText.setText(bean.getTitle());
            // The article timestamp is in seconds; getFormatedDate converts it to milliseconds.
            updatedTimeTxt.setText(getFormatedDate(bean.getUpdatedTimestamp()));
            // Square thumbnail sized at 27% of UIHelper.SCREEN_SIZE with integer math, e.g. 1080 *
            // 27 / 100 = 291px; the cast needs the image's parent in the card layout to be a
            // LinearLayout.
            int imgWidth = UIHelper.SCREEN_SIZE * 27 / 100;
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imgArticle.getLayoutParams();
            lp.height = imgWidth;
            lp.width = imgWidth;
            imgArticle.setLayoutParams(lp);
            // Loads the image asynchronously with the placeholder, rounded corners and caching set
            // up in initializeImageLoaderConfig.
            imageLoader.displayImage(bean.getImgUrl(), imgArticle,displayImageOptions);
            view.setBackground(new ShapeDrawable().shapeType(GradientDrawable.RECTANGLE)
                    .shapeColor(ContextCompat.getColor(activity, R.color.white_color))
                    .strokeColor(ContextCompat.getColor(activity, R.color.color_light_grey_6))
                    .strokeWidth(Utils.dpToPx(1))
                    .cornerRadius(Utils.dpToPx(2))
                    .createShape(activity));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GTMUtils.gtmButtonClickEvent(activity, "ExamView Home", "news&article_card_click", bean.getTitle());
                    Intent intent = new Intent(activity, ArticleViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("domain", domain);
                    bundle.putInt("education_level", level);
                    bundle.putString("launch_from", "ExamView Home");
                    // The tapped article is sent both alone and as a one-item list, so the article
                    // screen's page list holds only this article.
                    bundle.putParcelable("data", bean);
                    ArrayList<ArticleBean> list = new ArrayList<>();
                    list.add(bean);
                    bundle.putParcelableArrayList("articles_page", list);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            });
            layoutNewsList.addView(view);
        }
    }

    /**
     * Formats a Unix time in seconds as "dd MMM, yyyy" with English month names; with a UTC
     * default time zone, 86400 gives "02 Jan, 1970".
     */
    private String getFormatedDate(long unixtime){
        Date date = new Date(unixtime*1000L);
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);
        // The formatter takes the calendar's time zone, which is the device default, so the shown
        // day can differ by zone for times near midnight.
        sdf.setCalendar(calendar);
        calendar.setTime(date);
        return sdf.format(date);
    }

    /**
     * Builds the upcoming dates table, one row per entry with a 1dp grey divider between rows,
     * plus a link to past dates when any exist.
     */
    private void handleDatesBlock(){
        LinearLayout layoutDates = view.findViewById(R.id.layoutDates);
        // Each inner list holds the row's label at index 0 and its date text at index 1; showDate
        // reads both.
        ArrayList<ArrayList<String>> impDateList = overviewBean.getUpcomingDates();
        if(impDateList.size()>0){
            layoutDates.setVisibility(View.VISIBLE);

            TextView txtImpDate = view.findViewById(R.id.txtImpDates);
            txtImpDate.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            LinearLayout upcomingDateBlocks = view.findViewById(R.id.upcomingDateBlock);
            for(ArrayList<String> list: impDateList){
                LinearLayout layout = showDate(list);
                upcomingDateBlocks.addView(layout);
                // This local view shadows the fragment root only inside the loop; the lookup after
                // the loop uses the root again.
                View view = new View(activity);
                LinearLayout.LayoutParams params =  new LinearLayout.LayoutParams(  LinearLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(1));
                params.setMargins(Utils.dpToPx(0), Utils.dpToPx(5), Utils.dpToPx(0), Utils.dpToPx(5));
                view.setLayoutParams(params);
                view.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_light_grey_6));
                // The divider is added after every row but the last, found by position; three
                // distinct rows get two dividers.
                if (impDateList.indexOf(list)!=(impDateList.size()-1)){
                    upcomingDateBlocks.addView(view);
                }
            }

            TextView txtPastData = view.findViewById(R.id.txtPastData);
            // The past dates link lives inside the upcoming dates block, so it is only reachable
            // when at least one upcoming date exists.
            if(overviewBean.getPastDates().size()>0){
                txtPastData.setTypeface(TypefaceUtils.getOpenSens(activity));
                txtPastData.setOnClickListener(ExamViewOverviewFragment.this);
            }else {
                txtPastData.setVisibility(View.GONE);
            }
        }else {
            layoutDates.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one horizontal row: both children have zero width, so the weights split the free
     * width 3:5 between label and date, e.g. 800px free gives 300px and 500px; the list needs at
     * least two entries.
     */
    private LinearLayout showDate(ArrayList<String> list){

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        LinearLayout layout = new LinearLayout(activity);
        layout.setLayoutParams(layoutParams);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        viewParams.weight = 0.3F;
        textParams.weight = 0.5F;
        viewParams.setMargins(Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5));
        textParams.setMargins(Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5));
        TextView viewTitle = new TextView(activity);
        viewTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        viewTitle.setTypeface(TypefaceUtils.getOpenSens(activity));
        viewTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_grey_19));
        viewTitle.setPadding(Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5));
        viewTitle.setText(list.get(0));
        viewTitle.setLayoutParams(viewParams);
        TextView viewDate = new TextView(activity);
        viewDate.setText(list.get(1));
        viewDate.setPadding(Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5));
        viewDate.setLayoutParams(textParams);
        viewDate.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        viewDate.setTypeface(TypefaceUtils.getOpenSens(activity));
        viewDate.setTextColor(ContextCompat.getColor(activity, R.color.color_grey_19));
        layout.addView(viewTitle);
        layout.addView(viewDate);
        return layout;
    }

    /**
     * Shows the questions card only when the bean has a positive question count; its ask button
     * and topic line both route through onClick.
     */
    private void handleQnABlock(){
        CardView cardQnA = view.findViewById(R.id.cardQnA);
        if(overviewBean.getQuesCount()>0){
            cardQnA.setVisibility(View.VISIBLE);
            TextView txtQues = view.findViewById(R.id.txtQuesMsg);
            txtQues.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            TextView txtAsk = view.findViewById(R.id.txtAsk);
            txtAsk.setTypeface(TypefaceUtils.getOpenSens(activity));
            // As with the colleges button, the layout background must be a GradientDrawable; it is
            // restyled as a green rounded rectangle.
            txtAsk.setBackground(new ShapeDrawable().setGradientDrawable((GradientDrawable) txtAsk.getBackground())
                    .shapeColor(ContextCompat.getColor(activity, R.color.color_green_10))
                    .strokeColor(ContextCompat.getColor(activity, R.color.color_green_10))
                    .strokeWidth(Utils.dpToPx(1))
                    .cornerRadius(Utils.dpToPx(2))
                    .createShape(activity));
            txtAsk.setOnClickListener(ExamViewOverviewFragment.this);
            TextView txtQuesTopic = view.findViewById(R.id.txtTopicMsg);
            txtQuesTopic.setTypeface(TypefaceUtils.getOpenSens(activity));
            // For example, a count of 25 with the name "ABC" gives "View 25+ ABC questions", where
            // the name comes from getExamName.
            txtQuesTopic.setText("View "+overviewBean.getQuesCount()+"+ "+ getExamName()+" questions");
            txtQuesTopic.setOnClickListener(this);
        }else {
            cardQnA.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the tool card for any positive tool id and picks its text by id; college predictor and
     * pathfinder share one text, and every other id gets the result predictor text.
     */
    private void handleToolBlock(){
        CardView cardView = view.findViewById(R.id.cardTool);
        // launchTool makes the same three-way choice by id, so the card text and the screen it
        // opens stay matched.
        if(overviewBean.getActiveToolId()>0){
            cardView.setVisibility(View.VISIBLE);
            TextView txtHeading = view.findViewById(R.id.txtToolHeading);
            String heading = "", subHeading="";
            if(overviewBean.getActiveToolId() == ToolsHomeActivity.KEY_PLAN_COLLEGE_PREDICTOR) {
                heading="Predict which Colleges you will get using your score";
                subHeading = "You are more than just a score!";
            } else if(overviewBean.getActiveToolId() == ToolsHomeActivity.KEY_PLAN_PATHFINDER){
                heading="Predict which Colleges you will get using your score";
                subHeading = "You are more than just a score!";
            } else {
                heading="Know your rank using Result Predictor.";
                subHeading = "To be winner you must know your competitors!";
            }
            txtHeading.setText(heading);
            txtHeading.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            TextView txtSubHeading = view.findViewById(R.id.txtToolSubHeading);
            txtSubHeading.setText(subHeading);
            txtSubHeading.setTypeface(TypefaceUtils.getOpenSens(activity));
            TextView txtUse = view.findViewById(R.id.txtUse);
            txtUse.setBackground(new ShapeDrawable().setGradientDrawable((GradientDrawable) txtUse.getBackground())
                    .shapeColor(ContextCompat.getColor(activity, R.color.color_light_grey_6))
                    .strokeColor(ContextCompat.getColor(activity, R.color.color_grey_3))
                    .strokeWidth(Utils.dpToPx(1))
                    .cornerRadius(Utils.dpToPx(5))
                    .createShape(activity));
            txtUse.setOnClickListener(ExamViewOverviewFragment.this);
        }else {
            cardView.setVisibility(View.GONE);
        }
    }


    /**
     * Prefers the short name when StringUtils.isTextValid accepts it and falls back to the full
     * exam name otherwise.
     */
    private String getExamName(){
        return StringUtils.isTextValid(overviewBean.getExamShortName())? overviewBean.getExamShortName(): overviewBean.getExamName();
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the clicked view's id; only views that registered this fragment as their
        // listener arrive here.
        switch (v.getId()){
            case R.id.cardQnA:
                AskQuestionActivity.start(activity, "exam", overviewBean.getExamId(), "exam", "exam_view", "exam_view", false);

                break;
            case R.id.txtAsk:
                // The ask button opens the same ask-question screen with the same arguments as the
                // questions card case above.
                AskQuestionActivity.start(activity, "exam", overviewBean.getExamId(), "exam", "exam_view", "exam_view", false);

                break;
            case R.id.txtPastData:
                GTMUtils.gtmButtonClickEvent(activity, "ExamView Home", "previous_dates_click", getExamName());
                // The past dates sheet receives the whole overview bean and reads its dates from
                // there.
                BottomSheetDialogFragment fragment = ExamViewPastDatesSheetFragment.newInstance(overviewBean);
                fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
                break;
            case R.id.txtTopicMsg:
                Bundle bundle = new Bundle();
                bundle.putString("Medium", "exam_view");
                // Logs a "qna" analytics event tagged with the medium before opening the question
                // list for this exam.
                FireBase.logEvent(activity, "qna", bundle);
               QnAListActivity.start(activity, "exam", overviewBean.getExamId(), false);

                break;
            case R.id.txtUse:
                launchTool();
                break;
            case R.id.txtViewMoreAbout:
                // Opens the sheet with the full editor field bean, so it can show every field, not
                // only the first one shown inline.
                BottomSheetDialogFragment fragment1 = ExamEditorBottomSheet.newInstance("About Exam", overviewBean.getEditorFieldBean());
                fragment1.show(activity.getSupportFragmentManager(), fragment1.getTag());
                break;
        }
    }

    /**
     * Opens the tool screen chosen by the active tool id, passing domain and level; any id other
     * than the two named constants opens the result predictor.
     */
    private void launchTool() {
        Intent intent;
        Bundle bundle = new Bundle();
        bundle.putInt("domain", domain);
        bundle.putInt("education_level", level);
        if(overviewBean.getActiveToolId() == ToolsHomeActivity.KEY_PLAN_COLLEGE_PREDICTOR){
            intent = new Intent(activity, CollegePredictorActivity.class);
        }else if(overviewBean.getActiveToolId() == ToolsHomeActivity.KEY_PLAN_PATHFINDER){
            intent = new Intent(activity, PathFinderActivity.class);
        } else{
            intent = new Intent(activity, ResultPredictorActivity.class);
        }
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * After a follow completes, records an ask-question event and opens the ask-question screen;
     * the user is null when the database adapter is unavailable.
     */
    @Override
    public void onFollowCompleted(int i, int i1, int i2, int i3, int i4, String topicName, String s1) {
        AppDBAdapter adapter = AppDBAdapter.getInstance(activity);
        User user = adapter!=null ?adapter.getUser():null;
        CleverTapHelper cleverTapHelper = new CleverTapHelper(activity);
        cleverTapHelper.setAskQuestionEvent(user,domain,level);
        Intent askQuestionIntent = new Intent(activity, AskQuestionActivity.class);
        // Topic extras are added only for a non-empty topic name, with the first int argument sent
        // as topic_nid.
        if(!TextUtils.isEmpty(topicName)) {
            askQuestionIntent.putExtra("topic_name", topicName);
            askQuestionIntent.putExtra("topic_nid", i);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("education_level", level);
        bundle.putInt("domain", domain);
        bundle.putString("launch_from", "ExamView Home");
        // The exam name is added only when it passes StringUtils.isTextValid.
        if(StringUtils.isTextValid(overviewBean.getExamName()))
            bundle.putString("exam_name", overviewBean.getExamName());
        askQuestionIntent.putExtras(bundle);
        activity.startActivity(askQuestionIntent);
    }

    @Override
    public void onFollowError(int i) {
        // A follow error still opens the ask-question screen, with zeros and a null topic name, so
        // no topic extras are attached.
        onFollowCompleted(0,0,0,0,0,null,null);
    }

    @Override
    public void onSelected() {

    }

    @Override
    public void onTopicFollowSuccess(int i, String s, int i2) {

    }

    /**
     * Sets up the shared image loader options used for article thumbnails.
     */
    private void initializeImageLoaderConfig(){
        imageLoader = ImageLoader.getInstance();
        int radius = Utils.dpToPx(10);
        // mutate() gives this drawable its own state, so recoloring it does not change other
        // drawables loaded from the same resource.
        GradientDrawable wrapper = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.shape_rectangle).mutate();
        wrapper.setColor(ContextCompat.getColor(activity,R.color.black_color15));
        wrapper.setUseLevel(false);
        // One grey placeholder covers the loading, empty and failed cases. RGB_565 uses two bytes
        // per pixel instead of four, and IN_SAMPLE_INT downsamples by an integer factor while
        // decoding, which together reduce bitmap memory.
        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(wrapper)
                .showImageForEmptyUri(wrapper)
                .showImageOnFail(wrapper)
                .displayer(new RoundedBitmapDisplayer(radius))
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
    }

    /**
     * Inner popup that shows one line of text in a card. The constructor builds the view and the
     * window, and showPopUpDilaog places the window near an anchor view.
     */
    public class ToolTipDialog {

        private LinearLayout layoutOfPopup;
        /**
         * Resolved in the constructor before createCustomView runs, because getPopupText applies
         * it to the text.
         */
        private int textColor;
        private String msgToShow;
        private BaseActivity activity;
        private PopupWindow popupWindow;
        private int screenWidth;
        private CardView cardView;

        public ToolTipDialog(BaseActivity activity, String msgToShow) {
            textColor = ContextCompat.getColor(activity, R.color.color_grey_19);
            this.activity = activity;
            this.msgToShow = msgToShow;
            screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            // The card must exist before popupInit wraps it in the window, so these two calls
            // cannot swap.
            createCustomView();
            popupInit();
        }

        private void createCustomView() {

            cardView = new CardView(activity);
            cardView.setPreventCornerOverlap(false);
            // Compat padding reserves room inside the card for its shadow, so the shadow is not
            // clipped by the popup window's bounds.
            cardView.setUseCompatPadding(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cardView.setElevation(Utils.dpToPx(2));
            }
            layoutOfPopup = new LinearLayout(activity);
            cardView.addView(layoutOfPopup);
            layoutOfPopup.setOrientation(LinearLayout.HORIZONTAL);
            layoutOfPopup.setGravity(Gravity.CENTER_VERTICAL);
            layoutOfPopup.addView(getPopupText(msgToShow));

        }

        /**
         * Builds the single text line with 8dp by 5dp margins plus equal padding, at 12sp in the
         * body color.
         */
        private TextView getPopupText(String text) {

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(Utils.dpToPx(8), Utils.dpToPx(5), Utils.dpToPx(8), Utils.dpToPx(5));
            TextView txt = new TextView(activity);
            txt.setText(text);
            txt.setGravity(Gravity.CENTER_VERTICAL);
            txt.setTextColor(textColor);
            txt.setLayoutParams(params);
            txt.setTypeface(TypefaceUtils.getOpenSens(activity));
            txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            txt.setPadding(Utils.dpToPx(8), Utils.dpToPx(5), Utils.dpToPx(8), Utils.dpToPx(5));

            return txt;
        }

        private void popupInit() {
            popupWindow = new PopupWindow(cardView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Outside touch and focus let a tap outside the card or the back key close the popup.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            // A non-null background drawable lets outside touches dismiss the window on older
            // platform versions; making it transparent leaves only the card visible.
            popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            popupWindow.setContentView(cardView);
        }

        /**
         * Shows the popup at the anchor's computed left and top, and does nothing when locateView
         * returns null.
         */
        public void showPopUpDilaog(View view) {
            Rect location = locateView(view);
            if (null != location)
                popupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, location.left, location.top);
        }

        /**
         * Computes where the popup is placed relative to the given view's
         * position on screen.
         *
         * @param v view Which is to be located
         * @return a Rect for the popup position, or null if the view can't be located
         **/
        @SuppressLint("NewApi")
        public Rect locateView(View v) {
            int[] loc_int = new int[2];
            if (v == null)
                return null;
            try {
                v.getLocationOnScreen(loc_int);
            } catch (NullPointerException npe) {
                return null;
            }
            Rect location = new Rect();
            // For a 200x40 view whose screen position is (100, 500), left is 100 + 100 = 200 and
            // top is 500 - 80 = 420; showPopUpDilaog uses only these two values.
            location.left = loc_int[0] + v.getWidth() / 2;
            location.top = loc_int[1] - v.getHeight()*2;
            location.right = location.left + v.getWidth();
            location.bottom = location.top - v.getHeight();
            return location;
        }

    }
}
