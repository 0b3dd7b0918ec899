/*
 * Shows one college review in detail: a circular author photo, the quoted title, the author's
 * course and batch, one rating bar per entry in the review's rating map, then the full text with a
 * footer holding the verdict and the post date. The ReviewsBean and the college name come from the
 * fragment arguments in onCreate. The views are looked up in onViewCreated. All filling happens in
 * onActivityCreated, once the host activity has been cast to CollegeViewReviewDetailActivity,
 * whose addHorizontalLine and getProgressSpan helpers the rows use. Parts whose data is empty are
 * either skipped or hidden.
 */
package org.brinotra.mobile.views.fragments;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.ReviewsBean;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.SpannableBuilder;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.CollegeViewReviewDetailActivity;

/**
 * CollegeViewReviewListDetailFragment shows review detail of any College.
 */

public class CollegeViewReviewListDetailFragment extends Fragment{

    /**
     * Argument key under which the Serializable ReviewsBean is stored; getDataFromBundle reads it
     * back.
     */
    public static final String LIST_DETAIL = "list_detail";
    private static final String LOG_TAG = "CollegeViewReviewListDetailFragment";
    private TextView textView_title;
    /**
     * Stays null when the fragment has no arguments, in which case setTextOnBasisOfAvailability
     * returns before filling any view.
     */
    private ReviewsBean reviewsBean;
    private ImageView imageView;
    private TextView textView_author;
    /**
     * Set in onActivityCreated, so every helper that builds views or loads typefaces must run
     * after that point.
     */
    private CollegeViewReviewDetailActivity activity;
    private LinearLayout linearLayout_parent_container, courseContainer, batchContainer;
    /**
     * Replaced by the "colg_name" argument, which becomes null when that key is absent, and is
     * sent with the screen event.
     */
    private String collegeName = "";
    public static final String SCREEN_ID = "CollegeView - Reviews Detail";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDataFromBundle();
        // With the instance retained across configuration changes, the bean and college name read
        // in onCreate are kept and not read again.
        setRetainInstance(true);
        Utils.printLog(LOG_TAG, "on create");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Utils.printLog(LOG_TAG, "on create view");
        return inflater.inflate(R.layout.fragment_college_view_review_list_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textView_title =  (TextView)view.findViewById(R.id.textview_review_list_title);
        imageView =  (ImageView)view.findViewById(R.id.cv_image_container);
        textView_author = (TextView)view.findViewById(R.id.author_name);
        linearLayout_parent_container = (LinearLayout)view.findViewById(R.id.sub_layout_rating);
        courseContainer = (LinearLayout)view.findViewById(R.id.course_container);
        batchContainer = (LinearLayout)view.findViewById(R.id.batch_container);
        Utils.printLog(LOG_TAG, "on view created");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast ties this fragment to CollegeViewReviewDetailActivity; any other host throws
        // ClassCastException here.
        activity = (CollegeViewReviewDetailActivity)getActivity();
        GTMUtils.gtmScreenTypeEvent(activity, SCREEN_ID, "", "", collegeName, "");
        // Runs after the views are found in onViewCreated and after activity is set, because it
        // both fills those views and creates new ones with activity as their context.
        setTextOnBasisOfAvailability();
        Utils.printLog(LOG_TAG, "onactivity created");
        setComponentsProperties();
    }

    /**
     * Method to set properties of Components.
     */
    private void setComponentsProperties() {
        textView_title.setTypeface(TypefaceUtils.getRobotoMedium(activity), Typeface.NORMAL);
        textView_author.setTypeface(TypefaceUtils.getRobotoMedium(activity), Typeface.NORMAL);
        ((TextView)courseContainer.findViewById(R.id.author_course_textField)).setTypeface(TypefaceUtils.getRobotoMedium(activity));
        ((TextView)courseContainer.findViewById(R.id.author_course_textValue)).setTypeface(TypefaceUtils.getRobotoRegular(activity));
        ((TextView)batchContainer.findViewById(R.id.author_batch_textField)).setTypeface(TypefaceUtils.getRobotoMedium(activity));
        ((TextView)batchContainer.findViewById(R.id.author_batch_textValue)).setTypeface(TypefaceUtils.getRobotoRegular(activity));
    }

    /**
     * Method to set text of components.
     */
    private void setTextOnBasisOfAvailability() {
        // The options show the placeholder while loading, for an empty URI and on failure, and
        // cache in memory and on disk. RGB_565 with in-sample scaling keeps the decoded bitmap
        // small, and the displayer crops it to a circle with a 5-pixel white border.
        ImageLoader imageLoader = ImageLoader.getInstance();
        DisplayImageOptions doptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.user_placeholder) // resource or drawable
                .showImageForEmptyUri(R.drawable.user_placeholder) // resource or drawable
                .showImageOnFail(R.drawable.user_placeholder) // resource or drawable
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .displayer(new CircleBitmapDisplayer(Color.WHITE, 5))
                .build();
        // With no bean, every view keeps its layout default and no rating rows or footer are
        // added.
        if (reviewsBean == null) {
            return;
        }
        if (StringUtils.isTextValid(reviewsBean.getTitle())) {
            // Html.fromHtml turns the entities into curly quotes, so a title Great campus is shown
            // as “Great campus”.
            textView_title.setText(Html.fromHtml("&ldquo;" + reviewsBean.getTitle() + "&rdquo;"));
        }
        Utils.printLog(LOG_TAG, "--" + reviewsBean.getPic());
        // Made visible in both branches: the loader fetches a usable URL, and any other value
        // falls back to the same placeholder drawable.
        imageView.setVisibility(View.VISIBLE);
        if (StringUtils.isTextValid(reviewsBean.getPic())) {
            imageLoader.displayImage(reviewsBean.getPic(), imageView, doptions);
        } else {
            imageView.setImageResource(R.drawable.user_placeholder);
        }
        if (StringUtils.isTextValid(reviewsBean.getAuthor())) {
            textView_author.setText(reviewsBean.getAuthor());
        }

        if (StringUtils.isTextValid(reviewsBean.getCourse())) {
            ((TextView)courseContainer.findViewById(R.id.author_course_textValue)).setText(reviewsBean.getCourse());
        } else {
            // Without a course, the whole label-and-value row is hidden rather than left blank;
            // the batch row below works the same way.
            courseContainer.setVisibility(View.GONE);
        }
        if (StringUtils.isTextValid(reviewsBean.getBatch())) {
            ((TextView)batchContainer.findViewById(R.id.author_batch_textValue)).setText(reviewsBean.getBatch());
        } else {
            batchContainer.setVisibility(View.GONE);
        }
        // A LinkedHashMap keeps insertion order, so the rating rows appear in the bean's order.
        // Its raw values are cast to String for parsing.
        LinkedHashMap hashMap = reviewsBean.getHashMap();
        if (hashMap != null && hashMap.size() > 0) {
            ArrayList <String> arrayList = new ArrayList<>(hashMap.keySet());
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            for (int i = 0; i < arrayList.size(); i++) {
                // The index is passed so that only a first row named Overall Rating gets the
                // taller bar; rows with a rating of zero or less return null and are skipped.
                LinearLayout layout = getProgressLayout(layoutInflater, arrayList.get(i), (String) hashMap.get(arrayList.get(i)), i);
                if (layout != null) {
                    linearLayout_parent_container.addView(layout);
                }
            }
            // The divider under the ratings is added only when the map has entries; the detail
            // block below is added in every case.
            linearLayout_parent_container.addView(activity.addHorizontalLine());
        }
        addReviewDetailContainer(linearLayout_parent_container, reviewsBean);
    }

    /**
     * Method to add Review Detail container.
     *
     * @param parent   linear layout.
     * @param reviewsBean  Reviews bean instance.
     */
    private void addReviewDetailContainer(LinearLayout parent, ReviewsBean reviewsBean) {
        // The title appears a second time here, centered at 16sp above the body text, with the
        // same curly-quote wrapping.
        if (StringUtils.isTextValid(reviewsBean.getTitle())) {
            TextView textView_detail_title = new TextView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin =  Utils.dpToPx(10);
            textView_detail_title.setLayoutParams(params);
            textView_detail_title.setText(Html.fromHtml("&ldquo;" + reviewsBean.getTitle() + "&rdquo;"));
            textView_detail_title.setTypeface(TypefaceUtils.getRobotoMedium(activity), Typeface.NORMAL);
            textView_detail_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView_detail_title.setGravity(Gravity.CENTER_HORIZONTAL);
            parent.addView(textView_detail_title);
        }
        if (StringUtils.isTextValid(reviewsBean.getReview_detail())) {
            TextView textView_detail = new TextView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin =  Utils.dpToPx(10);
            textView_detail.setLayoutParams(params);
            textView_detail.setLineSpacing(0, 1.2f);
            textView_detail.setTypeface(TypefaceUtils.getRobotoRegular(activity), Typeface.NORMAL);
            textView_detail.setText(reviewsBean.getReview_detail());
            parent.addView(textView_detail);
        }
        // This divider goes in even when both title and detail are missing, so the footer is
        // always separated from what is above it.
        parent.addView(activity.addHorizontalLine());
        // Inside the footer, the verdict keeps the default top-left position and the timestamp is
        // aligned to the right edge, so the two sit side by side.
        RelativeLayout relativeLayout_footer = new RelativeLayout(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = Utils.dpToPx(10);
        relativeLayout_footer.setLayoutParams(params);
        if (StringUtils.isTextValid(reviewsBean.getVerdict())) {
            TextView textView_verdict = new TextView(activity);
            RelativeLayout.LayoutParams layoutParams_verdict = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            textView_verdict.setLayoutParams(layoutParams_verdict);
            textView_verdict.setId(R.id.TEXTVIEW_VERDICT);
            // The label and verdict are combined into one Spannable, with the verdict bold and
            // colored.
            textView_verdict.setText(setStyleOfTextViewForVerdict("Verdict:\n\n", reviewsBean.getVerdict()));
            textView_verdict.setTypeface(TypefaceUtils.getRobotoRegular(activity), Typeface.NORMAL);
            textView_verdict.setLineSpacing(1, 0.8f);
            textView_verdict.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            relativeLayout_footer.addView(textView_verdict);
        }
        if (StringUtils.isTextValid(reviewsBean.getTimestamp())) {
            TextView textView_timestamp = new TextView(activity);
            RelativeLayout.LayoutParams layoutParams_timestamp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams_timestamp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            textView_timestamp.setLayoutParams(layoutParams_timestamp);
            textView_timestamp.setLineSpacing(1, 0.8f);
            // The stored timestamp is in seconds: "1500000000" becomes 1500000000000 milliseconds.
            // A value that isn't a number throws NumberFormatException.
            String timestamp = "Posted:\n\n" + getDate(Long.parseLong(reviewsBean.getTimestamp()) * 1000L);
            textView_timestamp.setText(timestamp);
            textView_timestamp.setTypeface(TypefaceUtils.getRobotoLight(activity), Typeface.NORMAL);
            textView_timestamp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            relativeLayout_footer.addView(textView_timestamp);
        }
        parent.addView(relativeLayout_footer);
    }

    /**
     * Method to get formatted date from timestamp.
     *
     * @param timeInMilliSecond timestamp.
     * @return date.
     */
    private String getDate(long timeInMilliSecond) {
        // Calendar.getInstance uses the device's default time zone, so the day shown depends on
        // the zone.
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(timeInMilliSecond);
        // Produces a day-month-year string such as 05-03-2019, with two-digit day and month.
        return DateFormat.format("dd-MM-yyyy", cal).toString();
    }

    /**
     * Builds the verdict text; the verdict is red when it contains "not" or "Not", green otherwise.
     *
     * @param verdictText label shown before the verdict.
     * @param s verdict.
     * @return styled text.
     */
    private Spannable setStyleOfTextViewForVerdict(String verdictText, String s) {
        SpannableBuilder spannableBuilderForMultipleText = SpannableBuilder.getBuilderForMultipleText();
        spannableBuilderForMultipleText.addText(verdictText, 0, Typeface.NORMAL);
        // The check is case-sensitive and matches substrings: "Not recommended" and "cannot say"
        // turn red, but "NOT worth it" stays green.
        if (s.contains("not") || s.contains("Not")) {
            spannableBuilderForMultipleText.addText(s, Typeface.BOLD, ContextCompat.getColor(activity, R.color.color_red_7), Typeface.NORMAL);
        } else {
            spannableBuilderForMultipleText.addText(s, Typeface.BOLD, ContextCompat.getColor(activity, R.color.color_green_2), Typeface.NORMAL);
        }
        return spannableBuilderForMultipleText.build();
    }

    /**
     * Method to get data from bundle.
     */
    private void getDataFromBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            collegeName = bundle.getString("colg_name");
            reviewsBean = (ReviewsBean) bundle.getSerializable(LIST_DETAIL);
        }
    }
    /**
     * Inflates a rating row; returns null when the rating is not positive.
     *
     * @param inflater LayoutInflater.
     * @param field rating name.
     * @param value rating out of 5.
     * @param position index of the rating.
     * @return rating row or null.
     */
    private LinearLayout getProgressLayout(LayoutInflater inflater, String field, String value, int position) {
        // The value must parse as a float; a null or non-numeric value throws instead of skipping
        // the row.
        float result = Float.parseFloat(value);
        if (result <= 0.0f) {
            return null;
        }
        LinearLayout progressLayout  = (LinearLayout)inflater.inflate(R.layout.progress_layout, null);
        TextView textView = (TextView)progressLayout.findViewById(R.id.txtRating);
        textView.setTypeface(TypefaceUtils.getRobotoMedium(activity), Typeface.NORMAL);
        textView.setTextColor(Color.BLACK);
        textView.setText(field);
        TextView valRating = (TextView) progressLayout.findViewById(R.id.valRating);
        // The label is the float's string form over 5, so 4 becomes "4.0/5", styled by the
        // activity's getProgressSpan.
        valRating.setText(activity.getProgressSpan(result + "/5"));
        valRating.setTextColor(Color.BLACK);
        valRating.setTypeface(TypefaceUtils.getRobotoBold(activity), Typeface.NORMAL);
        ProgressBar progress = (ProgressBar) progressLayout.findViewById(R.id.progress);
        // The first row named Overall Rating, matched without regard to case, gets a 7dp bar by
        // changing the height on the bar's existing LayoutParams.
        if (position == 0 && field.equalsIgnoreCase("Overall Rating")) {
            ViewGroup.LayoutParams params = progress.getLayoutParams();
            params.height = Utils.dpToPx(7);
        }
        // The rating is scaled by 100, so 3.5 sets progress to 350 and 5 sets it to 500.
        progress.setProgress((int) (result * 100));
        return progressLayout;
    }
}
