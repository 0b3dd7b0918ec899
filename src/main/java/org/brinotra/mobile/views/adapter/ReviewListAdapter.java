/*
 * Lists college reviews in a RecyclerView. Each row shows the reviewer photo as a circle, the
 * college name, a rating badge such as 4/5, a title, author, course, batch, details and a coloured
 * verdict. ReviewListingActivity owns the adapter: it feeds pages of reviews through
 * updateAdapter, which appends them to the list, and it receives taps through onAdapterItemClick.
 * Each bind fills the holder from one ReviewsBean and records its position, so the holder's click
 * handler can find the same bean later. Styled text for the rating and the verdict is assembled
 * through one SpannableBuilder kept by the adapter.
 */
package org.brinotra.mobile.views.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.ReviewsBean;
import org.brinotra.mobile.util.SpannableBuilder;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.ReviewListingActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class ReviewListAdapter extends RecyclerView.Adapter<ReviewListAdapter.ViewHolder> {

    private ImageLoader imageLoader;

    private DisplayImageOptions displayImageOptions;
    /**
     * One builder is reused for every rating and verdict span instead of creating a new one per
     * row.
     */
    private SpannableBuilder spannableBuilder;
    /**
     * Only grows, through updateAdapter. It starts empty, so getItemCount is zero until the first
     * page arrives.
     */
    private List<ReviewsBean> reviewList = new ArrayList<>();


    private ReviewListingActivity activity;

    public ReviewListAdapter(ReviewListingActivity baseActivity) {
        this.activity = baseActivity;
        spannableBuilder = SpannableBuilder.getBuilderForMultipleText();
        initilizeImageLoaderConfig();
    }

    /**
     * Runs once from the constructor so every row shares the same options. The placeholder shows
     * while loading, for an empty URI and on failure. Images are cached in memory and on disk,
     * decoded as RGB_565 (two bytes per pixel instead of four) and downsampled by whole-number
     * factors. They are then drawn as a circle with a white border of width 5.
     */
    private void initilizeImageLoaderConfig() {
        imageLoader = ImageLoader.getInstance();
        //creating circular image options
        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.user_placeholder)
                .displayer(new CircleBitmapDisplayer(Integer.valueOf(Color.WHITE),5))
                .showImageForEmptyUri(R.drawable.user_placeholder)
                .showImageOnFail(R.drawable.user_placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .displayer(new CircleBitmapDisplayer(Integer.valueOf(Color.WHITE),5))
                .build();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.review_list_item_new, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The size check guards the list lookup. The position is always stored, so onClick has the
        // index that was last bound.
        if (reviewList.size()> 0){
            setData(holder,reviewList.get(position));
        }
        holder.setPosition(position);
    }

    private void setData(ViewHolder holder, ReviewsBean reviewsBean) {
        if (StringUtils.isTextValid(reviewsBean.getPic())){
            imageLoader.displayImage(reviewsBean.getPic(),
                    holder.imageViewPicUrl, displayImageOptions);
        }else{
            imageLoader.displayImage("drawable://" + R.drawable.user_placeholder,
                    holder.imageViewPicUrl, displayImageOptions);
        }
        // College name, rating and title are hidden with INVISIBLE, so they keep their space and
        // the row does not shift. Author, course, batch, details and verdict use GONE and
        // collapse.
        if (StringUtils.isTextValid(reviewsBean.getCollegeName())){
            holder.textViewCollegeName.setText(reviewsBean.getCollegeName());
            holder.textViewCollegeName.setVisibility(View.VISIBLE);
        }else{
            holder.textViewCollegeName.setVisibility(View.INVISIBLE);
        }

        // The rating becomes text by string concatenation and is then shown in bold followed by
        // /5, so a rating of 4 becomes 4/5.
        String rating = ""+reviewsBean.getOverall_rating();
        if (StringUtils.isTextValid(rating)){
            holder.textViewCollegeRating.setText(getSpannableString(rating,"/5"));
            holder.textViewCollegeRating.setVisibility(View.VISIBLE);
        }else{
            holder.textViewCollegeRating.setVisibility(View.INVISIBLE);
        }
        if (StringUtils.isTextValid(reviewsBean.getTitle())){
            holder.textViewReviewTitle.setText(reviewsBean.getTitle());
            holder.textViewReviewTitle.setVisibility(View.VISIBLE);
        }else{
            holder.textViewReviewTitle.setVisibility(View.INVISIBLE);
        }

        if (StringUtils.isTextValid(reviewsBean.getAuthor())){
            // Author, course and batch values are prefixed with a colon to follow their separate
            // label views. An empty value hides the whole container, label included.
            holder.textViewAutor.setText(": "+reviewsBean.getAuthor());
            holder.layoutAutorConatiner.setVisibility(View.VISIBLE);
        }else {
            holder.layoutAutorConatiner.setVisibility(View.GONE);
        }

        if (StringUtils.isTextValid(reviewsBean.getCourse())){
            holder.textViewCourse.setText(": "+reviewsBean.getCourse());
            holder.layoutCourseContainer.setVisibility(View.VISIBLE);
        }else {
            holder.layoutCourseContainer.setVisibility(View.GONE);
        }

        if (StringUtils.isTextValid(reviewsBean.getBatch())){
            holder.textViewBatch.setText(": " +reviewsBean.getBatch());
            holder.layoutBatchContainer.setVisibility(View.VISIBLE);
        }else{
            holder.layoutBatchContainer.setVisibility(View.GONE);
        }

        if (StringUtils.isTextValid(reviewsBean.getReview_detail())){
            holder.textViewDetails.setText(reviewsBean.getReview_detail());
            holder.textViewDetails.setVisibility(View.VISIBLE);
        }else{
            holder.textViewDetails.setVisibility(View.GONE);
        }
        if (StringUtils.isTextValid(reviewsBean.getVerdict())){
            // The verdict line joins the medium-weight word Verdict with the tab-indented value,
            // and setStyleOfTextViewForVerdict picks the value's colour.
            holder.textViewVerdict.setText(setStyleOfTextViewForVerdict("Verdict", "\t\t: "+reviewsBean.getVerdict()));
            holder.textViewVerdict.setVisibility(View.VISIBLE);
        }else{
            holder.textViewVerdict.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the prefix in medium weight, then the main text in regular weight. The colour is picked
     * by substring: any occurrence of not or Not, even inside a longer word, makes the text red;
     * otherwise it is green. A verdict of Not worth it therefore shows red.
     */
    private Spannable setStyleOfTextViewForVerdict(String prefixString,String mainString){

        TypefaceSpan span = TypefaceUtils.getTypefaceSpanMedium(activity);
        spannableBuilder.addText(prefixString,span);

        span = TypefaceUtils.getTypefaceSpanRegular(activity);

        if (mainString.contains("not") || mainString.contains("Not")) {

            int color =ContextCompat.getColor(activity,R.color.color_red_7);

            spannableBuilder.addText(mainString,span,color,0);

        }else{

            int color = ContextCompat.getColor(activity,R.color.color_green_2);
            spannableBuilder.addText(mainString,span,color,0);

        }

        return spannableBuilder.build();
    }

    @Override
    public int getItemCount() {
        return reviewList.size();
    }

    /**
     * to update reviews list
     */
    public void updateAdapter(List<ReviewsBean> reviewList) {
        // A null page counts as empty, so the list is unchanged but the RecyclerView is still told
        // to rebind. Pages are appended, never replaced, so passing the same page twice lists its
        // reviews twice.
        if (reviewList == null) {
            reviewList = new ArrayList<>();
        }
        this.reviewList.addAll(reviewList);
        notifyDataSetChanged();
    }

    /**
     * Non-static so it can read the adapter's activity and reviewList. One holder listens for taps
     * on both the author detail area and the college area.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView imageViewPicUrl;
        private TextView textViewCollegeName, textViewCollegeRating, textViewReviewTitle, textViewAutor, textViewCourse, textViewBatch, textViewDetails, textViewVerdict;

        private LinearLayout layoutAutorDetail,layoutCollegeContainer,layoutAutorConatiner,layoutCourseContainer,layoutBatchContainer;

        /**
         * Set on every bind by onBindViewHolder. onClick relies on it instead of asking the
         * RecyclerView for the adapter position.
         */
        private int position;

        public ViewHolder(View itemView) {
            super(itemView);

            imageViewPicUrl = (ImageView) itemView.findViewById(R.id.profile_image);
            textViewCollegeName = (TextView) itemView.findViewById(R.id.textview_college_name);
            textViewCollegeRating = (TextView) itemView.findViewById(R.id.textview_college_rating);
            textViewReviewTitle = (TextView) itemView.findViewById(R.id.textview_title);
            textViewAutor = (TextView) itemView.findViewById(R.id.textview_author_name);
            textViewCourse = (TextView) itemView.findViewById(R.id.textView_course);
            textViewBatch = (TextView) itemView.findViewById(R.id.textView_batch);
            textViewDetails = (TextView) itemView.findViewById(R.id.textview_review_detail);
            textViewVerdict = (TextView) itemView.findViewById(R.id.textview_verdict);
            layoutAutorDetail= (LinearLayout) itemView.findViewById(R.id.author_detail_container);
            layoutCollegeContainer= (LinearLayout) itemView.findViewById(R.id.review_college_container);
            layoutAutorConatiner= (LinearLayout) itemView.findViewById(R.id.author_container);
            layoutCourseContainer= (LinearLayout) itemView.findViewById(R.id.course_container);
            layoutBatchContainer= (LinearLayout) itemView.findViewById(R.id.batch_container);


            // Typefaces and the rating badge are applied here, once per holder, rather than on
            // every bind.
            setproperties();
            // The three label views beside author, course and batch are only given a typeface and
            // are not kept as fields, since no shown code changes their text.
            TextView textViewAutorName = (TextView) itemView.findViewById(R.id.textview_author_);
            textViewAutorName.setTypeface(TypefaceUtils.getRobotoLight(activity),Typeface.NORMAL);
            TextView textViewCourseName = (TextView) itemView.findViewById(R.id.textView_course_);
            textViewCourseName.setTypeface(TypefaceUtils.getRobotoLight(activity),Typeface.NORMAL);
            TextView textViewBatch = (TextView) itemView.findViewById(R.id.textView_batch_);
            textViewBatch.setTypeface(TypefaceUtils.getRobotoLight(activity),Typeface.NORMAL);
            // Both areas share one handler, and onAdapterItemClick receives the view id to tell
            // them apart.
            layoutAutorDetail.setOnClickListener(this);
            layoutCollegeContainer.setOnClickListener(this);
        }


        public void setPosition(int position){
            this.position=position;
        }

        /**
         * to set type faces to respective text views
         */
        private void setproperties() {

            textViewReviewTitle.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            textViewCollegeName.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            textViewDetails.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            textViewAutor.setTypeface(TypefaceUtils.getRobotoLight(activity));
            textViewCourse.setTypeface(TypefaceUtils.getRobotoLight(activity));
            textViewBatch.setTypeface(TypefaceUtils.getRobotoLight(activity));

            // Recolours the badge's existing GradientDrawable background green, so the layout must
            // give this view a GradientDrawable background or the cast fails.
            textViewCollegeRating.setBackground(new ShapeDrawable()
                    .setGradientDrawable((GradientDrawable) textViewCollegeRating.getBackground())
                    .shapeColor(ContextCompat.getColor(activity, R.color.color_green_2))
                    .createShape(activity));
        }

        @Override
        public void onClick(View v) {
            // A tap is ignored when the stored position falls outside the current list.
            if(position >= 0 && position < reviewList.size()){
                activity.onAdapterItemClick(reviewList.get(position) ,v.getId());
            }

        }
    }


    /**
     * This function changes the color of part of string
     */
    private Spannable getSpannableString(String text1,String text2) {

        // Both parts use white and the text_size_10 dimension in pixels. Only the first part is
        // bold, so a rating of 4 reads as a bold 4 followed by a regular /5.
        int color= ContextCompat.getColor(activity, R.color.white_color);
        int size = activity.getResources().getDimensionPixelSize(R.dimen.text_size_10);
        spannableBuilder.addText(text1,Typeface.BOLD,color,size);
        spannableBuilder.addText(text2,color,size);
        return spannableBuilder.build();
    }
}
