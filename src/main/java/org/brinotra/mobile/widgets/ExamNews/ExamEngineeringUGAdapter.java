/*
 * Binds a list of UG exam beans into horizontal exam cards, followed by one trailing card for
 * adding an exam. updateDataSet refills mExamList and always appends a sentinel bean whose type is
 * ADAPTER_TYPE_ADD_NEW_EVENT. getItemViewType returns each bean's own type, so onCreateViewHolder
 * and onBindViewHolder choose the layout from it. Each exam bind passes the bean to AppDBAdapter,
 * logs a Firebase event, loads the icon and fills the news, next-date, past-date and question
 * rows, hiding the empty ones. The view holders read mExamList by adapter position on click and
 * open the article, question, Q&A list or exam-interest screens.
 */
package org.brinotra.mobile.widgets.ExamNews;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.onegravity.rteditor.spans.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.ArticleBean;
import org.brinotra.mobile.models.HomeFeedBean;
import org.brinotra.mobile.qna.views.QnAListActivity;
import org.brinotra.mobile.qna.views.QuesDetailActivity;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.ArticleViewActivity;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.ExamCountryInterestActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class ExamEngineeringUGAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        View.OnClickListener {
    /**
     * Adapter type the widget passes in; setAddExamView only changes the add card when the type is
     * ADAPTER_TYPE_ADD_NEW_EVENT, so with this value the add card keeps its layout's own text and
     * image.
     */
    public final static int ADAPTER_TYPE_EXAM_EVENT = 1;
    /**
     * Serves two roles: it is the item view type of the sentinel row that updateDataSet appends,
     * and it is an adapter type that setAddExamView checks.
     */
    public static final int ADAPTER_TYPE_ADD_NEW_EVENT = 33;
    /**
     * After any updateDataSet call the last element is the sentinel add-card bean, so getItemCount
     * is the number of exams plus one.
     */
    public List<UGExamBean> mExamList;
    private BaseActivity activity;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayImageOptions;
    private int domain, levelValue;
    private int mAdapterType;
    private int position = 0;

    /**
     * Starts with an empty list, so no rows appear until updateDataSet is called; the image loader
     * options are built once here and reused for every bind.
     */
    public ExamEngineeringUGAdapter(BaseActivity activity, int type) {
        this.activity = activity;
        this.mAdapterType = type;
        mExamList = new ArrayList<>();
        initializeImageLoaderConfig();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType comes from the bean's getType(); every value other than 33 gets the exam-card
        // layout.
        if (viewType == ADAPTER_TYPE_ADD_NEW_EVENT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_add_new_event, parent, false);
            return new AddNewEventCardHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_layout_engineering_ug_exam, parent, false);
            return new EngineeringUGExamViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast relies on onCreateViewHolder having built the matching holder class for the
        // same view type.
        if (holder.getItemViewType() != ADAPTER_TYPE_ADD_NEW_EVENT) {
            setExamData(position, (EngineeringUGExamViewHolder) holder);
        } else {
            setAddExamView((AddNewEventCardHolder) holder);
        }
    }

    /**
     * Holders are recycled, and this method only ever hides the image and sets text, so the change
     * lasts for the whole adapter rather than for a single row.
     */
    private void setAddExamView(AddNewEventCardHolder holder) {
        if (mAdapterType == ADAPTER_TYPE_ADD_NEW_EVENT) {
            holder.imageView.setVisibility(View.GONE);
            holder.txtAddEvent.setText("Currently No Feeds Available");
        }
    }

    private void setExamData(int index, EngineeringUGExamViewHolder holder) {

        final UGExamBean examData = mExamList.get(index);
        // Runs on every bind, so scrolling a card off screen and back repeats both the database
        // update and the Firebase event for that exam.
        AppDBAdapter.getInstance(activity).updateUGExamData(examData);
        Bundle exam_card = new Bundle();
        exam_card.putString("news", examData.getNews());
        FireBase.logEvent(activity, "exam_card", exam_card);
        holder.examHeading.setText(examData.getName());

        // While the image loads, and when the URL is empty or the load fails, the college_icon
        // placeholder set in initializeImageLoaderConfig is shown.
        imageLoader.displayImage(examData.getExam_image_url(),
                holder.examIcon, displayImageOptions);
        String news = examData.getNews();
        String nextExamDate = examData.getNext_date();
        String previousExamDate = examData.getPast_event();
        holder.txtLatestEvent.setTypeface(TypefaceUtils.getOpenSens(activity));
        holder.latestExamTitle.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));

        holder.txtLatestEvent.setBackground(new ShapeDrawable().shapeType(GradientDrawable.RECTANGLE)
                .cornerRadius(Utils.dpToPx(2))
                .shapeColor(ContextCompat.getColor(activity,R.color.color_grey_25))
                .strokeColor(ContextCompat.getColor(activity,R.color.color_light_grey_19))
                .strokeWidth(Utils.dpToPx(1)).createShape(activity));
        // Title and heading are hidden together when news is null or empty; the text below is
        // still set, but it is not visible.
        holder.latestExamTitle.setVisibility(TextUtils.isEmpty(news) ? View.GONE : View.VISIBLE);
        holder.txtLatestEvent.setVisibility(TextUtils.isEmpty(news) ? View.GONE : View.VISIBLE);

        // Text longer than 30 characters loses its last 20; for example a 50-character headline
        // keeps its first 30 characters. Text of 30 characters or fewer is kept whole, and both
        // cases get "..." and a blue "read more" appended.
        String content = news;
        if (!TextUtils.isEmpty(news)) {
            if(news.length()>30)
                content = "" + news.substring(0, news.length() - 20);
        }
        // The news string goes through Html.fromHtml, so any markup inside it is rendered rather
        // than shown as text.
        holder.latestExamTitle.setText(Html.fromHtml(content + "..." + "<font color='#3351c8'>read more</font>"));

        // The next-date title, its heading and the connecting step line share the same empty test.
        // The null check below only skips setting text, since an empty string is already hidden.
        holder.nextExamTitle.setVisibility(TextUtils.isEmpty(nextExamDate) ? View.GONE : View.VISIBLE);
        holder.txtNextEvent.setVisibility(TextUtils.isEmpty(nextExamDate) ? View.GONE : View.VISIBLE);
        holder.stepView1.setVisibility(TextUtils.isEmpty(nextExamDate) ? View.GONE : View.VISIBLE);

        if (nextExamDate != null) {
            holder.nextExamTitle.setText(nextExamDate);
            holder.nextExamTitle.setTypeface(TypefaceUtils.getOpenSens(activity));
            holder.txtNextEvent.setTypeface(TypefaceUtils.getOpenSensBold(activity));
        }

        // Same pattern for the past date, using the second step line.
        holder.pastExamTitle.setVisibility(TextUtils.isEmpty(previousExamDate) ? View.GONE : View.VISIBLE);
        holder.txtPastEvent.setVisibility(TextUtils.isEmpty(previousExamDate) ? View.GONE : View.VISIBLE);
        holder.stepView2.setVisibility(TextUtils.isEmpty(previousExamDate) ? View.GONE : View.VISIBLE);
        if (previousExamDate != null) {
            holder.pastExamTitle.setText(previousExamDate);
            holder.pastExamTitle.setTypeface(TypefaceUtils.getOpenSens(activity));
            holder.txtPastEvent.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        }

        // Reset first because holders are recycled: a holder that showed a question for an earlier
        // exam would otherwise keep the row visible.
        holder.examQuestionEvent.setVisibility(View.GONE);

        if (examData.getQuestion() != null) {
            holder.examQuestionEvent.setVisibility(View.VISIBLE);
            holder.txtExamQuestion.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            holder.txtExamQuestion.setText(examData.getQuestion().getTitle());
            // The code runs after layout because getLineCount() and getLayout() are only
            // meaningful once the TextView has been measured. The text measured here is this
            // exam's question title, set just above.
            holder.txtExamQuestion.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The title is read again inside the runnable instead of being captured as
                        // a string, so the text is measured and cut from the bean's current
                        // question.
                        String questionTitle = examData.getQuestion().getTitle();
                        if (questionTitle != null) {

                            // Cut the title at the end of the second line and append a coloured "read more"
                            if (holder.txtExamQuestion.getLineCount() > 2) {
                                // getLineVisibleEnd(1) is the character offset just past the
                                // second visible line.
                                int lineEndIndex = holder.txtExamQuestion.getLayout().getLineVisibleEnd(1);
                                holder.txtExamQuestion.setMaxLines(2);
                                String readMore = "" + "... " + "read more";
                                // readMore is 13 characters, so the cut point is lineEndIndex
                                // minus 16. For example, lineEndIndex 80 keeps 64 characters plus
                                // the 13-character suffix, 77 in all, which leaves room on the
                                // second line. If lineEndIndex is below 16 the substring throws,
                                // and the catch below blanks the text.
                                String questionafterRemoval = questionTitle.substring(0, lineEndIndex - readMore.length() - 3) + readMore;

                                SpannableString ss = new SpannableString(questionafterRemoval);
                                int start = questionafterRemoval.indexOf("... " + "read more");
                                // 13 is the length of "... read more", so the colour span covers
                                // the dots and the words.
                                int end = (start + 13);

                                ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.blue_color_1));

                                ss.setSpan(foregroundSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                holder.txtExamQuestion.setText(ss);
                            } else {
                                // Titles that fit in two lines follow the same 30/20 trimming and
                                // HTML "read more" suffix as the news line.
                                String content = questionTitle;
                                if (questionTitle.length() > 30) {
                                    content = "" + questionTitle.substring(0, questionTitle.length() - 20);
                                }
                                holder.txtExamQuestion.setText(Html.fromHtml(content + "..." + "<font color='#3351c8'>read more</font>"));
                            }
                        } else
                            holder.txtExamQuestion.setText("");
                    } catch (Exception e) {
                        // Any failure during measuring or trimming leaves the question row visible
                        // but empty, instead of crashing the layout pass.
                        holder.txtExamQuestion.setText("");
                    }
                }
            });
        }
    }

    public int getItemCount() {

        return mExamList.size();
    }

    /**
     * The return type shows that UGExamBean is a HomeFeedBean.
     */
    private HomeFeedBean getItem(int index) {

        return mExamList.get(index);
    }

    @Override
    public int getItemViewType(int position) {
        // The sentinel bean built in updateDataSet reports ADAPTER_TYPE_ADD_NEW_EVENT here; exam
        // beans report their own type.
        return mExamList.get(position).getType();
    }

    /**
     * domain and educationLevel are only stored here; the click handlers read domain and level
     * from PreferenceUtils instead. Example: a list of 3 exams gives 4 rows with the add card at
     * index 3, and an empty list gives only the add card.
     */
    public void updateDataSet(List<UGExamBean> examList, int domain, int educationLevel) {

        this.domain = domain;
        this.levelValue = educationLevel;

        if (examList != null) {
            int prevSize = mExamList.size();
            mExamList.clear();
            notifyItemRangeChanged(0, prevSize);
            mExamList.addAll(examList);
        }
        mExamList.add(new UGExamBean(ADAPTER_TYPE_ADD_NEW_EVENT));
        // Full refresh after the sentinel is appended, so every row, including the new add card,
        // is rebound.
        notifyDataSetChanged();

    }

    @Override
    public void onClick(final View v) {

    }

    /**
     * Holds one exam card. Its single onClick serves the news title, the question container and
     * the view-more link, and it resolves the exam from mExamList at click time.
     */
    public class EngineeringUGExamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView examHeading;
        final ImageView examIcon;
        final CardView latestExamView;
        final TextView txtLatestEvent;
        final TextView txtNextEvent;
        final TextView txtPastEvent;
        final TextView latestExamTitle;
        final TextView nextExamTitle;
        final TextView pastExamTitle;
        final View examQuestionEvent;
        final TextView viewMore;
        final TextView txtExamQuestion;
        final View firstCircle;
        final View secondCircle;
        final LinearLayout stepView1;
        final LinearLayout stepView2;
        private ConstraintLayout mainView;

        public EngineeringUGExamViewHolder(View view) {
            super(view);

            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // The card is sized from the display width, not from the parent. If dpToPx(45) is 135
            // on a 1080-pixel screen, the card is 945 wide and the date text fields (25 dp
            // narrower) are 870 if dpToPx(25) is 75.
            int screenWidth = metrics.widthPixels - Utils.dpToPx(45);
            int textViewWidth = screenWidth - Utils.dpToPx(25);
            mainView = (ConstraintLayout) view.findViewById(R.id.mainView);
            // Fixed width with wrap-content height, so in the horizontal list each card takes the
            // screen width minus the margin and grows downward to fit its text.
            mainView.setLayoutParams(new Constraints.LayoutParams(screenWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT));
            examHeading = (TextView) view.findViewById(R.id.tv_exam_heading);
            examIcon = (ImageView) view.findViewById(R.id.iv_exam_icon);
            latestExamView = (CardView) view.findViewById(R.id.cv_exam_view);
            txtLatestEvent = (TextView) view.findViewById(R.id.tv_latest_heading);
            txtNextEvent = (TextView) view.findViewById(R.id.tv_next_heading);
            txtPastEvent = (TextView) view.findViewById(R.id.tv_past_heading);
            latestExamTitle = (TextView) view.findViewById(R.id.tv_exam_latest_title);
            nextExamTitle = (TextView) view.findViewById(R.id.tv_exam_next_title);
            nextExamTitle.setWidth(textViewWidth);
            pastExamTitle = (TextView) view.findViewById(R.id.tv_exam_past_title);
            pastExamTitle.setWidth(textViewWidth);
            examQuestionEvent = view.findViewById(R.id.lv_exam_ques_event);
            viewMore = (TextView) view.findViewById(R.id.txt_view_more);
            txtExamQuestion = (TextView) view.findViewById(R.id.tv_exam_questions);

            // All three targets route to this holder's onClick, which switches on the view id.
            examQuestionEvent.setOnClickListener(this);
            viewMore.setOnClickListener(this);
            latestExamTitle.setOnClickListener(this);

            // Both timeline dots are white ovals; the first has a green stroke and the second a
            // light grey one.
            firstCircle = view.findViewById(R.id.view_circle_1);
            firstCircle.setBackground(new ShapeDrawable().shapeType(GradientDrawable.OVAL)
                    .cornerRadius(Utils.dpToPx(2))
                    .shapeColor(ContextCompat.getColor(activity, R.color.white_color))
                    .strokeColor(ContextCompat.getColor(activity, R.color.color_green_10))
                    .strokeWidth(Utils.dpToPx(1)).createShape(activity));
            secondCircle = view.findViewById(R.id.view_circle_2);
            secondCircle.setBackground(new ShapeDrawable().shapeType(GradientDrawable.OVAL)
                    .cornerRadius(Utils.dpToPx(2))
                    .shapeColor(ContextCompat.getColor(activity, R.color.white_color))
                    .strokeColor(ContextCompat.getColor(activity,R.color.color_light_grey_19))
                    .strokeWidth(Utils.dpToPx(1)).createShape(activity));
            stepView1 = (LinearLayout) view.findViewById(R.id.view_circle_line);
            stepView2 = (LinearLayout) view.findViewById(R.id.view_circle_line_1);
        }

        @Override
        public void onClick(View v) {

            // The position is read at click time, so the exam that opens matches what is currently
            // bound even after the list changes.
            UGExamBean examData = mExamList.get(getAdapterPosition());

            switch (v.getId()) {

                // Opens the news as a one-article page list. The exam id is narrowed to int for
                // the article nid, and the exam id is logged to Firebase afterwards.
                case R.id.tv_exam_latest_title:
                    ArticleBean articleBean = new ArticleBean();
                    articleBean.setArticleUrl(examData.getNews_url());
                    articleBean.setTitle(examData.getNews());
                    articleBean.setNid((int) examData.getId());
                    articleBean.setImgUrl(examData.getExam_image_url());
                    Intent ugExamIntent = new Intent(activity, ArticleViewActivity.class);
                    Bundle ugBundle = new Bundle();
                    ugBundle.putString("launch_from", "New Home");
                    ugBundle.putString("UG_Exam","ugExam");
                    ugBundle.putParcelable("data", articleBean);
                    List<ArticleBean> articleBeanList = new ArrayList<ArticleBean>();
                    articleBeanList.add(articleBean);
                    ugBundle.putParcelableArrayList("articles_page", (ArrayList<? extends Parcelable>) articleBeanList);
                    ugExamIntent.putExtras(ugBundle);
                    activity.startActivity(ugExamIntent);
                    Bundle exam_ldao = new Bundle();
                    exam_ldao.putString("exam_id", String.valueOf(examData.getId()));
                    FireBase.logEvent(activity, "exam_card", exam_ldao);
                    break;

                // This container is only visible when the bean has a question, so getQuestion() is
                // non-null on this path. Domain and education level come from preferences, with -1
                // as the fallback.
                case R.id.lv_exam_ques_event:
                    GTMUtils.gtmButtonClickEvent(activity, "New Home", "widget_click",
                            "Question - [" + examData.getQuestion().getTitle() + "]");
                    QuesDetailActivity.launchScreen(activity, PreferenceUtils.getInstance(activity).
                            getInt("domain", -1), PreferenceUtils.getInstance(activity).
                            getInt("education_level", -1), (int) examData.getQuestion().getId());
                    Bundle exam_que = new Bundle();
                    exam_que.putString("view_que", "view_que");
                    FireBase.logEvent(activity, "exam_card", exam_que);
                    break;

                // Opens the Q&A list filtered by exam, using the exam id narrowed to int.
                case R.id.txt_view_more:
                    GTMUtils.gtmButtonClickEvent(activity, "New Home", "widget_click",
                            "QnA_view more");
                    QnAListActivity.start(activity, "exam", (int) examData.getId(), false);
                    Bundle exam_all_que = new Bundle();
                    exam_all_que.putString(" view_all_que", "view_all");
                    FireBase.logEvent(activity, "exam_card", exam_all_que);

                    break;

            }
        }
    }

    /**
     * One shared ImageLoader instance. The same placeholder covers the loading, empty-URL and
     * failure cases. RGB_565 uses two bytes per pixel, and IN_SAMPLE_INT downsamples by an integer
     * factor to save memory.
     */
    private void initializeImageLoaderConfig() {

        imageLoader = ImageLoader.getInstance();
        displayImageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.college_icon)
                .showImageForEmptyUri(R.drawable.college_icon)
                .showImageOnFail(R.drawable.college_icon)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
    }

    /**
     * Trailing add-exam card. Tapping anywhere on it opens the exam-interest screen.
     */
    private class AddNewEventCardHolder extends RecyclerView.ViewHolder {
        public RelativeLayout parentLayout;
        public TextView txtAddEvent;
        public TextView examHelpText;
        public ImageView imageView;
        public CardView cardView;

        public AddNewEventCardHolder(View view) {
            super(view);

            parentLayout = (RelativeLayout) view;
            // The cast holds because onCreateViewHolder inflates with the parent and attachToRoot
            // false, so RecyclerView supplies the params. The 25 margins are raw pixels, not dp.
            RecyclerView.LayoutParams layoutParams = ((RecyclerView.LayoutParams) parentLayout.
                    getLayoutParams());
            layoutParams.setMargins(25, 0, 25, 0);
            parentLayout.setLayoutParams(layoutParams);
            parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent examsIntent = new Intent(activity, ExamCountryInterestActivity.class);
                    examsIntent.putExtra("fragment_screen_name", "exam_interest_screen");
                    // Unlike the question click, this uses 0 as the fallback for both domain and
                    // education level.
                    examsIntent.putExtra("domain", PreferenceUtils.getInstance(activity).
                            getInt("domain", 0));
                    examsIntent.putExtra("education_level", PreferenceUtils.
                            getInstance(activity).getInt("education_level", 0));
                    examsIntent.putExtra("screen_name",ADAPTER_TYPE_ADD_NEW_EVENT);
                    // Request code 222 goes to the hosting activity's onActivityResult; nothing in
                    // this adapter handles the result.
                    activity.startActivityForResult(examsIntent, 222);
                    Bundle addExam = new Bundle();
                    addExam.putString("add_exam", "add_exam");
                    FireBase.logEvent(activity, "exam_card", addExam);
                }
            });

            cardView = (CardView) view.findViewById(R.id.cv_addNew);
            txtAddEvent = (TextView) view.findViewById(R.id.tv_add_exam_event);
            txtAddEvent.setTypeface(TypefaceUtils.getOpenSensBold(activity));
            examHelpText = (TextView) view.findViewById(R.id.tv_exam_helpText);
            examHelpText.setTypeface(TypefaceUtils.getOpenSens(activity));

        }
    }
}
