/*
 * Binds a list of college reviews to list rows, with one ViewHolderItem per inflated row. getView
 * inflates a row only when no recycled view is offered, looks up its children, sets their fonts
 * once and stores the holder as the view's tag. Every call then passes the item and holder to
 * setTextOnBasisOfAvailability. Because rows are recycled, that method sets or clears each field
 * on every bind, and the verdict text chooses the rating badge's colour. setData appends reviews
 * and redraws the list.
 */
package org.brinotra.mobile.views.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.ReviewsBean;
import org.brinotra.mobile.util.SpannableBuilder;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class CollegeViewReviewAdapter extends BaseAdapter {

    private BaseActivity activity;
    /**
     * The list passed in is kept by reference, not copied, so setData appends to the caller's
     * list; it may be null, which getCount treats as empty.
     */
    private ArrayList<ReviewsBean> reviewList;

    private ImageLoader imageLoader;
    private DisplayImageOptions displayImageOptions;

    /**
     * One builder is created per adapter and reused for every verdict span that
     * setStyleOfTextViewForVerdict builds.
     */
    private SpannableBuilder spannableBuilder;

    public CollegeViewReviewAdapter(BaseActivity activity, ArrayList<ReviewsBean> reviewList) {
        this.activity = activity;
        this.reviewList = reviewList;
        imageLoader = ImageLoader.getInstance();
        this.spannableBuilder = SpannableBuilder.getBuilderForMultipleText();
        initilizeImageLoaderConfig();
    }

    /**
     * Avatar options: the user placeholder shows while loading, for an empty URI and on failure.
     * Bitmaps are cached in memory and on disk, decoded as RGB_565, downsampled by a whole-number
     * factor and drawn as a circle with a white border of width 5.
     */
    private void initilizeImageLoaderConfig() {
        imageLoader = ImageLoader.getInstance();
        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.user_placeholder)
                .showImageForEmptyUri(R.drawable.user_placeholder)
                .showImageOnFail(R.drawable.user_placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .displayer(new CircleBitmapDisplayer(Color.WHITE, 5))
                .build();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before any reviews arrive.
        if (reviewList == null || reviewList.size() == 0)
            return 0;
        return reviewList.size();
    }

    @Override
    public ReviewsBean getItem(int i) {
        return reviewList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as its id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolderItem viewHolder;

        // Inflation and child lookups happen only for a new row; a recycled view reuses the holder
        // saved in its tag.
        if (view == null) {

            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.review_list_item, viewGroup, false);

            viewHolder = new ViewHolderItem();
            viewHolder.imgPic = (ImageView) view.findViewById(R.id.cv_image_container);
            viewHolder.txtReviewTitle = (TextView) view.findViewById(R.id.textview_title);
            viewHolder.txtRating = (TextView) view.findViewById(R.id.textview_rating);
            viewHolder.txtAuthorName = (TextView) view.findViewById(R.id.textview_author_name);
            viewHolder.courseContainer = (LinearLayout) view.findViewById(R.id.course_container);
            viewHolder.batchContainer = (LinearLayout) view.findViewById(R.id.batch_container);
            viewHolder.txtReviewDetail = (TextView) view.findViewById(R.id.textview_review_detail);
            viewHolder.txtVerdict = (TextView) view.findViewById(R.id.textview_verdict);
            // The badge's layout background is saved as a ConstantState before any bind recolours
            // it, so a later row without a verdict can get the original back.
            Drawable ratingBackground = viewHolder.txtRating.getBackground();
            viewHolder.ratingBackground = ratingBackground == null ? null : ratingBackground.getConstantState();

            // Fonts are fixed once per row here rather than on each bind, since they do not vary
            // by item.
            viewHolder.txtReviewTitle.setTypeface(TypefaceUtils.getRobotoMedium(activity), Typeface.NORMAL);
            viewHolder.txtAuthorName.setTypeface(TypefaceUtils.getRobotoMedium(activity), Typeface.NORMAL);

            viewHolder.txtRating.setTypeface(TypefaceUtils.getRobotoRegular(activity), Typeface.NORMAL);

            // The course and batch label and value views sit inside their containers; only the
            // value views are changed later, on each bind.
            TextView courseField = (TextView) viewHolder.courseContainer.findViewById(R.id.author_course_textField);
            TextView courseValue = (TextView) viewHolder.courseContainer.findViewById(R.id.author_course_textValue);
            courseField.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            courseValue.setTypeface(TypefaceUtils.getRobotoRegular(activity));

            TextView batchField = (TextView) viewHolder.batchContainer.findViewById(R.id.author_batch_textField);
            TextView batchValue = (TextView) viewHolder.batchContainer.findViewById(R.id.author_batch_textValue);
            batchField.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            batchValue.setTypeface(TypefaceUtils.getRobotoRegular(activity));

            viewHolder.txtReviewDetail.setTypeface(TypefaceUtils.getRobotoRegular(activity), Typeface.NORMAL);
            view.setTag(viewHolder);
        } else
            viewHolder = (ViewHolderItem) view.getTag();

        // New and recycled rows both go through the same fill method, so no value from an earlier
        // item is left behind.
        setTextOnBasisOfAvailability(getItem(i), viewHolder);

        return view;
    }

    /**
     * Fills one row from a review. Course, batch and rating are shown or hidden on every bind. The
     * other text fields are cleared when their value fails isTextValid.
     */
    private void setTextOnBasisOfAvailability(ReviewsBean reviews, ViewHolderItem viewHolder) {

        // With no valid URL the placeholder is set directly, replacing whatever avatar a recycled
        // row showed.
        if (StringUtils.isTextValid(reviews.getPic())) {
            imageLoader.displayImage(reviews.getPic(), viewHolder.imgPic, displayImageOptions);
            Utils.printLog(CollegeViewReviewAdapter.class.getSimpleName(), "piccccc" + reviews.getPic());
        } else {
            viewHolder.imgPic.setImageResource(R.drawable.user_placeholder);
        }

        // The title is wrapped in curly-quote entities and parsed as HTML, so any markup inside
        // the title is rendered as well.
        if (StringUtils.isTextValid(reviews.getTitle()))
            viewHolder.txtReviewTitle.setText(Html.fromHtml("&ldquo;" + reviews.getTitle() + "&rdquo;"));
        else
            viewHolder.txtReviewTitle.setText("");

        // A rating of zero or less hides the badge; for example, a rating of 4.5 shows the text
        // 4.5/5.
        if (reviews.getOverall_rating() <= 0f)
            viewHolder.txtRating.setVisibility(View.GONE);
        else {
            viewHolder.txtRating.setVisibility(View.VISIBLE);
            viewHolder.txtRating.setText(reviews.getOverall_rating() + "/5");
        }

        if (StringUtils.isTextValid(reviews.getAuthor()))
            viewHolder.txtAuthorName.setText(reviews.getAuthor());
        else
            viewHolder.txtAuthorName.setText("");

        if (StringUtils.isTextValid(reviews.getCourse())) {
            viewHolder.courseContainer.setVisibility(View.VISIBLE);
            // The value view is looked up on each bind because the holder keeps only the
            // container.
            TextView courseValue = (TextView) viewHolder.courseContainer.findViewById(R.id.author_course_textValue);
            courseValue.setText(reviews.getCourse());
        } else
            viewHolder.courseContainer.setVisibility(View.GONE);

        if (StringUtils.isTextValid(reviews.getBatch())) {
            viewHolder.batchContainer.setVisibility(View.VISIBLE);
            TextView batchValue = (TextView) viewHolder.batchContainer.findViewById(R.id.author_batch_textValue);
            batchValue.setText(reviews.getBatch());
        } else
            viewHolder.batchContainer.setVisibility(View.GONE);

        if (StringUtils.isTextValid(reviews.getReview_detail()))
            viewHolder.txtReviewDetail.setText(reviews.getReview_detail());
        else
            viewHolder.txtReviewDetail.setText("");

        // The badge colour follows the verdict text; without a verdict the badge keeps its layout background.
        if (StringUtils.isTextValid(reviews.getVerdict())) {
            viewHolder.txtVerdict.setText(setStyleOfTextViewForVerdict("Verdict: ", reviews.getVerdict()));

            // The test is a case-sensitive substring match on not or Not. For example, Not worth
            // it turns the badge red and Worth it turns it green. The same test colours the
            // verdict text in setStyleOfTextViewForVerdict.
            if (!(reviews.getVerdict().contains("not")) && !(reviews.getVerdict().contains("Not")))
                viewHolder.txtRating.setBackgroundColor(activity.getResources().getColor(R.color.color_green_2));
            else
                viewHolder.txtRating.setBackgroundColor(activity.getResources().getColor(R.color.color_red_7));
        } else {
            viewHolder.txtVerdict.setText("");
            // newDrawable builds a fresh drawable from the saved state for this row; a null saved
            // state clears the background.
            viewHolder.txtRating.setBackground(viewHolder.ratingBackground == null ? null : viewHolder.ratingBackground.newDrawable());
        }
    }

    /**
     * Builds a span of the title in medium weight followed by the verdict in regular weight,
     * coloured green or red by the same not/Not test that colours the badge. The shared
     * spannableBuilder is filled on each call, and the result of its build is returned.
     */
    private Spannable setStyleOfTextViewForVerdict(String valueTitle, String valueDetail) {

        spannableBuilder.addText(valueTitle, TypefaceUtils.getTypefaceSpanMedium(activity));
        TypefaceSpan typefaceSpanRegular = TypefaceUtils.getTypefaceSpanRegular(activity);

        if (!(valueDetail.contains("not")) && !(valueDetail.contains("Not")))
            spannableBuilder.addText(valueDetail, typefaceSpanRegular, ContextCompat.getColor(activity, R.color.color_green_2), Typeface.NORMAL);
        else
            spannableBuilder.addText(valueDetail, typefaceSpanRegular, ContextCompat.getColor(activity, R.color.color_red_7), Typeface.NORMAL);

        return spannableBuilder.build();
    }

    /**
     * Appends rather than replaces, creating the list if none was given, then redraws all rows.
     */
    public void setData(ArrayList<ReviewsBean> reviews) {
        if (reviewList == null)
            reviewList = new ArrayList<>();
        reviewList.addAll(reviews);
        notifyDataSetChanged();
    }

    /**
     * Holds a row's child views plus the badge's original background state, captured once when the
     * row is inflated.
     */
    private static class ViewHolderItem {
        ImageView imgPic;
        TextView txtReviewTitle;
        TextView txtRating;
        TextView txtAuthorName;
        LinearLayout courseContainer;
        LinearLayout batchContainer;
        TextView txtReviewDetail;
        TextView txtVerdict;
        Drawable.ConstantState ratingBackground;
    }
}
