/*
 * Shows news and article cards in a RecyclerView, each holding a square thumbnail, a title and a
 * formatted date. The constructor casts the context to CollegeViewActivity and builds one set of
 * image-loader display options that every bind shares. onCreateViewHolder does all sizing, fonts
 * and border styling once per view. onBindViewHolder only fills in the text, starts the image load
 * and sets a click listener. That listener logs a tag event and opens ArticleViewActivity with the
 * article, the domain and the education level.
 */
package org.brinotra.mobile.views.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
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
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.ArticleBean;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.ArticleViewActivity;
import org.brinotra.mobile.views.CollegeViewActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class CollegeNewsArticlesAdapter extends RecyclerView.Adapter<CollegeNewsArticlesAdapter.ViewHolder> {

    private ImageLoader imageLoader;
    private DisplayImageOptions displayImageOptions;
    private ArrayList<ArticleBean> mArticleList;
    private CollegeViewActivity mActivity;
    private int domain;
    private int level;

    public CollegeNewsArticlesAdapter(Context context, ArrayList<ArticleBean> articleBeanArrayList, int domain, int level) {
        // The cast requires the context to be a CollegeViewActivity; any other context throws
        // ClassCastException during construction.
        this.mActivity = (CollegeViewActivity) context;
        // The list is kept by reference, not copied, so positions always index the caller's live
        // list.
        this.mArticleList = articleBeanArrayList;
        this.domain = domain;
        this.level = level;
        initializeImageLoaderConfig();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout_parent;
        private TextView textView_title;
        private TextView textView_date;
        private ImageView imageView_article;
        private View view_horizontal_line;

        public ViewHolder(View view) {
            super(view);
            layout_parent = (LinearLayout) view.findViewById(R.id.parentView);
            textView_title = (TextView) view.findViewById(R.id.txtTitle);
            textView_date = (TextView) view.findViewById(R.id.txtUpdatedTime);
            imageView_article = (ImageView) view.findViewById(R.id.imgArticle);
            view_horizontal_line = view.findViewById(R.id.view_horizontal_line);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_layout_view_article_news, parent, false);


        final ViewHolder viewHolder = new ViewHolder(itemView);

        // Each card is 80% of the display width in pixels; on a 1080 px wide screen that is (int)
        // 864.0 = 864 px, with a height that wraps its content.
        int screenWidth = (int) (mActivity.getResources().getDisplayMetrics().widthPixels * 0.80);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(screenWidth, RecyclerView.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = Utils.dpToPx(10);
        layoutParams.rightMargin = Utils.dpToPx(10);
        layoutParams.topMargin = Utils.dpToPx(5);

        // The 10 dp padding goes on every side of the item root, inside the 10 dp left and right
        // margins set above.
        viewHolder.itemView.setPadding(Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10));

        viewHolder.itemView.setLayoutParams(layoutParams);

        viewHolder.layout_parent.setBackground(new ShapeDrawable().shapeType(GradientDrawable.RECTANGLE)
                .strokeColor(ContextCompat.getColor(mActivity, R.color.color_light_grey_6))
                .strokeWidth(Utils.dpToPx(1))
                .cornerRadius(Utils.dpToPx(4))
                .createShape(mActivity));

        viewHolder.textView_title.setTypeface(TypefaceUtils.getOpenSens(mActivity));
        viewHolder.textView_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        viewHolder.textView_date.setTypeface(TypefaceUtils.getOpenSens(mActivity));


        // The thumbnail side is 27% of UIHelper.SCREEN_SIZE in integer maths; with SCREEN_SIZE
        // 1000 that is 27000 / 100 = 270 px square. The cast assumes the image's parent in the
        // layout is a LinearLayout.
        int padding = (UIHelper.SCREEN_SIZE * 27) / 100;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.imageView_article.getLayoutParams();
        params.height = padding;
        params.width = padding;
        viewHolder.imageView_article.setLayoutParams(params);

        // The divider line in the shared layout is hidden for every card here.
        viewHolder.view_horizontal_line.setVisibility(View.GONE);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ArticleBean articleBean = mArticleList.get(position);

        holder.textView_title.setText(articleBean.getTitle());
        holder.textView_date.setText(getFormatedDate(articleBean.getUpdatedTimestamp()));

        // The load runs asynchronously; the grey rounded placeholder shows while loading, for an
        // empty URL and on failure.
        imageLoader.displayImage(articleBean.getImgUrl(), holder.imageView_article, displayImageOptions);

        // The listener is replaced on each bind so a recycled holder opens the article now bound
        // to it, not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                GTMUtils.gtmButtonClickEvent(mActivity, "College View - Home", "news&article_card_click", articleBean.getTitle());

                Intent intent = new Intent(mActivity, ArticleViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("domain", domain);
                bundle.putInt("education_level", level);
                bundle.putParcelable("data", articleBean);
                // The same article is also sent as a one-element list under "articles_page".
                ArrayList<ArticleBean> slist = new ArrayList<>();
                slist.add(articleBean);
                bundle.putParcelableArrayList("articles_page", slist);
                intent.putExtras(bundle);
                mActivity.startActivity(intent);
            }
        });

    }

    /**
     * The timestamp is in seconds and is multiplied by 1000 as a long to get milliseconds. For
     * example, 86400 becomes 86,400,000 ms, which formats as "02 Jan, 1970" in a UTC time zone.
     * English month names are used whatever the device locale.
     */
    private String getFormatedDate(long timestamp) {
        // Create a DateFormatter object for displaying date in specified format.
        Date date = new Date(timestamp * 1000);
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);
        sdf.setCalendar(calendar);
        calendar.setTime(date);

        return sdf.format(date);
    }


    @Override
    public int getItemCount() {
        return mArticleList.size();
    }

    /**
     * Builds the display options shared by every card. mutate() keeps the grey colour and the 4 dp
     * corners off other users of the same drawable resource. The 4 dp rounded displayer matches
     * the card's corner radius. RGB_565 uses two bytes per pixel, and IN_SAMPLE_INT decodes the
     * image downsampled by an integer factor.
     */
    private void initializeImageLoaderConfig() {

        imageLoader = ImageLoader.getInstance();
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(mActivity, R.drawable.shape_rectangle);
        gradientDrawable.mutate();
        gradientDrawable.setColor(Color.GRAY);
        gradientDrawable.setCornerRadius(Utils.dpToPx(4));
        gradientDrawable.setUseLevel(false);
        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(gradientDrawable)
                .showImageForEmptyUri(gradientDrawable)
                .showImageOnFail(gradientDrawable)
                .displayer(new RoundedBitmapDisplayer(Utils.dpToPx(4)))
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
    }
}
