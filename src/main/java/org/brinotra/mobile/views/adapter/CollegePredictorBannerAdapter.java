/*
 * Supplies ViewPager pages for college predictor tool banners. Each page is inflated fresh in
 * instantiateItem. It gets a white rounded background, a bold title, a remote image, and one
 * bullet row built in code for each highlight string. The image-loader options are built once in
 * the constructor and shared by all pages. instantiateItem returns the page view itself as the
 * key, so isViewFromObject compares by identity and destroyItem removes that same view.
 */
package org.brinotra.mobile.views.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.predictors.cp.activities.CollegePredictorActivity;
import org.brinotra.mobile.predictors.cp.model.CollegePredictorHomeBean;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class CollegePredictorBannerAdapter extends PagerAdapter {

    public static final String KEY_BANNER_SCREEN_ID = "Sticky Banner Home";

    private LayoutInflater inflater;
    private List<CollegePredictorHomeBean.ToolBannerBean> bannersList;
    private CollegePredictorActivity activity;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayImageOptions;

    public CollegePredictorBannerAdapter(CollegePredictorActivity activity, List<CollegePredictorHomeBean.ToolBannerBean> bannersList) {
        this.activity = activity;
        this.bannersList = bannersList;
        inflater = LayoutInflater.from(activity);
        initializeImageLoaderConfig();
    }

    /**
     * The placeholder is tinted with black_color15 and shown while loading, for an empty URL and
     * on failure. mutate() keeps that tint off other users of shape_rectangle. With no rounded
     * displayer set, the loaded images keep square corners.
     */
    private void initializeImageLoaderConfig() {
        imageLoader = ImageLoader.getInstance();
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.shape_rectangle);
        gradientDrawable.mutate();
        gradientDrawable.setColor(ContextCompat.getColor(activity,R.color.black_color15));
        gradientDrawable.setUseLevel(false);
        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(gradientDrawable)
                .showImageForEmptyUri(gradientDrawable)
                .showImageOnFail(gradientDrawable)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
    }

    @Override
    public int getCount() {
        return bannersList.size();
    }


    /**
     * Returns null for any position outside 0 to size minus 1 instead of throwing
     * IndexOutOfBoundsException.
     */
    private CollegePredictorHomeBean.ToolBannerBean getItemAtPosition(int position){
        if (position <0 || position >= bannersList.size()){
            return null;
        }
        return bannersList.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // ViewPager asks only for positions below getCount, so the lookup finds a bean here.
        final CollegePredictorHomeBean.ToolBannerBean toolBannerBean = getItemAtPosition(position);
        // With a null parent, the layout_ attributes on the inflated root are not applied; the
        // container lays the page out when it is added below.
        View itemView = inflater.inflate(R.layout.layout_college_predictor_tool_banner,null);
        RelativeLayout containerLayout = (RelativeLayout) itemView.findViewById(R.id.containerLayout);
        // The cast assumes the layout's background is a GradientDrawable. ShapeDrawable reuses it,
        // with a white fill and 5 dp corners.
        GradientDrawable gradientDrawable = (GradientDrawable) containerLayout.getBackground();
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        containerLayout.setBackground(shapeDrawable.setGradientDrawable(gradientDrawable).shapeColor(ContextCompat.getColor(activity,R.color.white_color))
                .cornerRadius(Utils.dpToPx(5)).createShape(activity));

        TextView textviewHeading = (TextView) itemView.findViewById(R.id.textview_banner_heading);
        LinearLayout linearLayoutSubHeading  = (LinearLayout) itemView.findViewById(R.id.lineaLayout_subheading);
        ImageView imageViewBanner = (ImageView) itemView.findViewById(R.id.image_view_banner_img);

        textviewHeading.setTypeface(TypefaceUtils.getOpenSensBold(activity));
        textviewHeading.setText(toolBannerBean.getBanner_title());

        imageLoader.displayImage(toolBannerBean.getBanner_url(),imageViewBanner,displayImageOptions);

        List<String> highlightsList = toolBannerBean.getBanner_highlights();

        // When there are no highlights, the row area is made INVISIBLE rather than GONE, so it
        // still takes its space in the page.
        if(highlightsList !=null && !highlightsList.isEmpty()) {
            for (String highlight : highlightsList) {
                RelativeLayout bullet = getBulletView(highlight);
                linearLayoutSubHeading.addView(bullet);
            }
        }else {
            linearLayoutSubHeading.setVisibility(View.INVISIBLE);
        }
        // Adding the view and returning it lets isViewFromObject and destroyItem find the same
        // object later.
        container.addView(itemView, 0);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((View) object);
    }

    /**
     * Removes the page's view from the container so that it is no longer attached.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    /**
     * Builds one bullet row: a 6 dp dot with an 8 dp right margin and a 7 dp top margin, and the
     * text placed to its right. Every row reuses R.id.DOT_ID, and the RIGHT_OF rule resolves it
     * within that row's own RelativeLayout.
     */
    private RelativeLayout getBulletView(String text) {

        RelativeLayout bulletRelativeLayout = new RelativeLayout(activity);
        LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParam.gravity = Gravity.CENTER_VERTICAL;
        bulletRelativeLayout.setLayoutParams(linearParam);

        ImageView dot = new ImageView(activity);
        dot.setId(R.id.DOT_ID);
        dot.setAdjustViewBounds(true);
        dot.setImageDrawable(getDrawable());
        RelativeLayout.LayoutParams imageViewLayoutParams = new RelativeLayout.LayoutParams(
                Utils.dpToPx(6), Utils.dpToPx(6));
        imageViewLayoutParams.rightMargin = Utils.dpToPx(8);
        imageViewLayoutParams.topMargin = Utils.dpToPx(7);
        dot.setLayoutParams(imageViewLayoutParams);
        bulletRelativeLayout.addView(dot);

        TextView textView = new TextView(activity);
        textView.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        textView.setTextColor(ContextCompat.getColor(activity, R.color.color_grey));
        // getDimension already returns pixels, so COMPLEX_UNIT_PX applies the size without scaling
        // it again.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.text_size_12));
        RelativeLayout.LayoutParams textViewLayoutparams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewLayoutparams.addRule(RelativeLayout.RIGHT_OF, R.id.DOT_ID);
        textView.setLayoutParams(textViewLayoutparams);
        textView.setText(text);
        bulletRelativeLayout.addView(textView);
        return bulletRelativeLayout;
    }

    /**
     * Each call loads and mutates a separate circle, so tinting one dot leaves the shared
     * shape_circle resource untouched.
     */
    private GradientDrawable getDrawable() {
        GradientDrawable mDotDrawable = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.shape_circle);
        mDotDrawable.mutate();
        mDotDrawable.setColor(ContextCompat.getColor(activity, R.color.color_light_grey_2));
        mDotDrawable.setUseLevel(false);
        mDotDrawable.setBounds(0, 0, Utils.dpToPx(6), Utils.dpToPx(6));
        return mDotDrawable;
    }
}
