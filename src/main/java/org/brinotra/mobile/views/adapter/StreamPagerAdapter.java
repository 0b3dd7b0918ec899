/*
 * Builds one ViewPager page per CollegeRankRatingBean, each a table with a Careers row and a NIRF
 * row showing rank, score out of total, rating and year. instantiateItem inflates the table and
 * fills both header rows from string arrays. It then fills every cell, showing "-" wherever the
 * value counts as missing: a null string, a zero score or total, or a zero year. Scores go through
 * getFormattedScore, which makes a two-part span. The constructor casts its context to
 * CollegeViewActivity, so any other context fails there with ClassCastException.
 */
package org.brinotra.mobile.views.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.CollegeRankRatingBean;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.CollegeViewActivity;

/**
 * Pager adapter showing the Careers and NIRF rank/rating tables of a college.
 */
public class StreamPagerAdapter extends PagerAdapter {

    /**
     * Used for inflating, string arrays, colours and fonts.
     */
    private CollegeViewActivity mActivity;
    /**
     * Held by reference; getCount reports its current size.
     */
    private ArrayList<CollegeRankRatingBean> mRatingList;

    public StreamPagerAdapter(Context context, ArrayList<CollegeRankRatingBean> mRatingList) {
        mActivity = (CollegeViewActivity) context;
        this.mRatingList = mRatingList;
    }

    @Override
    public int getCount() {

        return mRatingList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated against the container so it gets the container's layout params, but not
        // attached until the cell values are filled in.
        ViewGroup rateRankLayout = (ViewGroup) LayoutInflater.from(mActivity).inflate(R.layout.layout_rank_rate_table, container, false);
        CollegeRankRatingBean rateRankBean = mRatingList.get(position);

        String rank_careers = rateRankBean.getCareers_overall_rank();
        double score_careers = rateRankBean.getCareers_overall_score();
        int total_score_careers = rateRankBean.getCareers_overall_score_total();
        String rating_careers = rateRankBean.getCareers_overall_rating();
        int year_careers = rateRankBean.getCareers_year();
        rateRankBean.getCareers_rank_parameters();


        /*      NIRF Ranking        */

        String rank_nirf = rateRankBean.getNIRF_overall_rank();
        double score_nirf = rateRankBean.getNIRF_overall_score();
        int total_score_nirf = rateRankBean.getNIRF_overall_score_total();
        String rating_nirf = rateRankBean.getNIRF_overall_rating();
        int year_nirf = rateRankBean.getNIRF_year();

        TableRow tableHeadLayout = (TableRow) rateRankLayout.findViewById(R.id.table_head_careers);
        String[] rankRateHeadCollection = mActivity.getResources().getStringArray(R.array.rank_rate_table_head);
        // Header texts are applied only when the row's child count equals the array length;
        // otherwise the header keeps its layout text. Every child is cast to TextView.
        if (tableHeadLayout.getChildCount() == (rankRateHeadCollection.length)) {
            for (int i = 0; i < tableHeadLayout.getChildCount(); i++) {
                TextView headTextView = (TextView) tableHeadLayout.getChildAt(i);
                headTextView.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
                headTextView.setText(rankRateHeadCollection[i]);
            }
        }

        TableRow tableHeadLayoutnNirf = (TableRow) rateRankLayout.findViewById(R.id.table_head_nirf);
        String[] rankRateHeadCollectionNirf = mActivity.getResources().getStringArray(R.array.rank_rate_table_head_nirf);
        // The NIRF header follows the same count check, using its own string array.
        if (tableHeadLayoutnNirf.getChildCount() == (rankRateHeadCollectionNirf.length)) {
            for (int i = 0; i < tableHeadLayoutnNirf.getChildCount(); i++) {
                TextView headTextView = (TextView) tableHeadLayoutnNirf.getChildAt(i);
                headTextView.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
                headTextView.setText(rankRateHeadCollectionNirf[i]);
            }
        }


        TextView rankViewCareers = (TextView) rateRankLayout.findViewById(R.id.rank_careers);
        rankViewCareers.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
        // A present rank is shown in green; a missing one shows "-" in the layout's default
        // colour.
        if(rank_careers == null){
            rankViewCareers.setText("-");
        }else {
            rankViewCareers.setTextColor(ContextCompat.getColor(mActivity, R.color.color_green_10));
            rankViewCareers.setText(rank_careers);
        }

        TextView scoreViewCareers = (TextView) rateRankLayout.findViewById(R.id.score_careers);
        scoreViewCareers.setTypeface(TypefaceUtils.getOpenSens(mActivity));
        // Either a zero score or a zero total shows "-"; otherwise a score of 72.5 out of 100
        // becomes "72.5/100".
        if( (score_careers == 0.0d) || (total_score_careers == 0)){
            scoreViewCareers.setText("-");
        }else {
            scoreViewCareers.setText(getFormattedScore(Double.toString(score_careers), "/"+total_score_careers));
        }

        TextView ratingViewCareers = (TextView) rateRankLayout.findViewById(R.id.rating_careers);
        ratingViewCareers.setTypeface(TypefaceUtils.getOpenSens(mActivity));
        if(rating_careers == null) {
            ratingViewCareers.setText("-");
        }else {
            // A present rating is wrapped as "(Rated <rating>)".
            ratingViewCareers.setText("(Rated "+rating_careers+")");
        }
        // When the rank is missing, the rating takes the green colour instead, whether it holds a
        // value or "-".
        if(rank_careers == null){
            ratingViewCareers.setTextColor(ContextCompat.getColor(mActivity, R.color.color_green_10));
        }

        TextView yearViewCareers = (TextView) rateRankLayout.findViewById(R.id.year_careers);
        yearViewCareers.setTypeface(TypefaceUtils.getOpenSens(mActivity));
        // A year of 0 counts as missing.
        if( year_careers == 0 ) {
            yearViewCareers.setText("-");
        }else {
            yearViewCareers.setText(Integer.toString(year_careers));
        }


        // The NIRF cells follow the same missing-value and colour rules as the Careers cells.
        TextView rankViewNirf = (TextView) rateRankLayout.findViewById(R.id.rank_nirf);
        rankViewNirf.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
        if(rank_nirf == null){
            rankViewNirf.setText("-");
        }else {
            rankViewNirf.setTextColor(ContextCompat.getColor(mActivity, R.color.color_green_10));
            rankViewNirf.setText(rank_nirf);
        }

        TextView scoreViewNirf = (TextView) rateRankLayout.findViewById(R.id.score_nirf);
        scoreViewNirf.setTypeface(TypefaceUtils.getOpenSens(mActivity));
        if( (score_nirf == 0.0d) || (total_score_nirf == 0)){
            scoreViewNirf.setText("-");
        }else {
            scoreViewNirf.setText(getFormattedScore(Double.toString(score_nirf), "/"+total_score_nirf));
        }

        TextView ratingViewNirf = (TextView) rateRankLayout.findViewById(R.id.rating_nirf);
        ratingViewNirf.setTypeface(TypefaceUtils.getOpenSens(mActivity));
        if(rating_nirf == null) {
            ratingViewNirf.setText("-");
        }else {
            ratingViewNirf.setText("(Rated "+rating_nirf+")");
        }
        if(rank_nirf == null){
            ratingViewNirf.setTextColor(ContextCompat.getColor(mActivity, R.color.color_green_10));
        }

        TextView yearViewNirf = (TextView) rateRankLayout.findViewById(R.id.year_nirf);
        yearViewNirf.setTypeface(TypefaceUtils.getOpenSens(mActivity));
        if( year_nirf == 0 ) {
            yearViewNirf.setText("-");
        }else {
            yearViewNirf.setText(Integer.toString(year_nirf));
        }


        container.addView(rateRankLayout);
        return rateRankLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
    }

    /**
     * Joins the score and the "/total" text, then styles them as two ranges. For "72.5" and
     * "/100", characters 0-4 stay full size in the darker grey and characters 4-8 are drawn at 0.8
     * size in the lighter grey. Double.toString always gives a decimal point, so a score of 80
     * shows as "80.0".
     */
    private Spannable getFormattedScore(String currentScore, String totalScore) {

        Spannable streamSpan = new SpannableString(currentScore + totalScore);
        streamSpan.setSpan(new RelativeSizeSpan(1.0f), 0, currentScore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        streamSpan.setSpan(new RelativeSizeSpan(0.8f), currentScore.length(), currentScore.length() + totalScore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        streamSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.color_grey_19)), 0, currentScore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        streamSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.color_light_grey_19)), currentScore.length(), currentScore.length() + totalScore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return streamSpan;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // The page object is the inflated table view itself, so identity comparison is enough.
        return view == object;
    }
}
