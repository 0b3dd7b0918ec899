/*
 * Binds a news-and-articles row inside a RecyclerView: a ViewPager of article cards with a dot
 * indicator, a title and a "view more" link. getViewHolder reads level, domain and adapter type
 * from the list adapter's bundle before creating the holder, because the holder builds its pager
 * adapter with them at once. Each bind copies the feed list into that adapter, hides the row when
 * the list is null or empty, returns to page 0 and rebuilds one dot per page. Page changes restyle
 * the dots, and "view more" opens NewsArticleActivity with a copy of the listener's bundle.
 */
package org.brinotra.mobile.widgets.news_article;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.FeedBean;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.NewsArticleActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;
import org.brinotra.mobile.widgets.Widget;
import org.brinotra.mobile.widgets.WidgetBean;
import org.brinotra.mobile.widgets.WidgetHolder;
import org.brinotra.mobile.widgets.WidgetListener;

public class NewsArticleWidget implements Widget<WidgetListener, NewsArticleWidget.NewsArticleViewHolder, WidgetBean>, View.OnClickListener {

    /**
     * These fields hold the values from the latest getViewHolder or bind call; every holder refers
     * back to this one widget, so onClick uses the listener from the most recent bind.
     */
    private BaseActivity activity;

    private int adapterType, position;
    public List<FeedBean> mData;
    private int domain, level;
    private WidgetListener mListener;


    public NewsArticleWidget() {
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // The list's context must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) parent.getContext();
        // The holder builds its pager adapter now, so level, domain and adapter type are read from
        // the list's adapter, the listener whose bundle each bind reads too.
        if (parent instanceof RecyclerView && ((RecyclerView) parent).getAdapter() instanceof WidgetListener) {
            Bundle bundle = ((WidgetListener) ((RecyclerView) parent).getAdapter()).getBundle();
            adapterType = bundle.getInt("adapter_type");
            domain = bundle.getInt("domain", 0);
            level = bundle.getInt("education_level", 0);
        }
        // Inflated with attachToRoot false, because the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.widget_news_article, parent, false);
        return new NewsArticleViewHolder(view, activity, this);
    }

    @Override
    public void onBindViewHolder(WidgetListener listener, NewsArticleViewHolder newsArticleViewHolder, WidgetBean widgetBean, int position) {
        this.position = position;
        mListener = listener;
        adapterType = listener.getBundle().getInt("adapter_type");
        domain = listener.getBundle().getInt("domain", 0);
        level = listener.getBundle().getInt("education_level", 0);
        boolean isEmpty = true;
        mData = widgetBean.getNewsArticles();

        if (mData != null) {
            // A recycled holder may have been hidden by an earlier empty bind, so the row is shown
            // again before the list is checked.
            if (newsArticleViewHolder.containerLayout.getVisibility() == View.GONE) {
                newsArticleViewHolder.containerLayout.setVisibility(View.VISIBLE);
            }
            if (!mData.isEmpty()) {
                isEmpty = false;
                // The pager keeps whatever list it is given, so it gets its own copy; later
                // changes to the widget bean's list do not reach the showing pages.
                newsArticleViewHolder.newsArticlePagerAdapter.setData(new ArrayList<>(mData));
                newsArticleViewHolder.recyclerView.setVisibility(View.VISIBLE);
            }
        }

        if (isEmpty) {
            newsArticleViewHolder.containerLayout.setVisibility(View.GONE);
        }

        newsArticleViewHolder.tvViewMore.setOnClickListener(this);
        newsArticleViewHolder.txtCardName.setOnClickListener(this);
        // The background is mutated before recolouring so the colour does not spread to other
        // views that share the same drawable state.
        GradientDrawable drawable = ((GradientDrawable) newsArticleViewHolder.layoutImage.getBackground());
        if (drawable != null) {
            drawable.mutate();
            drawable.setColor(ContextCompat.getColor(activity, R.color.home_exam_bg));
        }
        // start on the first page
        int size = mData == null ? 0 : mData.size();
        newsArticleViewHolder.recyclerView.setCurrentItem(0);
        // A limit equal to the page count keeps every page created, so the pager adapter reaches
        // the last position and fits its height; ViewPager raises any value below 1, including 0,
        // to 1.
        newsArticleViewHolder.recyclerView.setOffscreenPageLimit(size);
        newsArticleViewHolder.addIndicators(newsArticleViewHolder, size);
    }

    @Override
    public void onViewAttachedToWindow(NewsArticleViewHolder newsArticleViewHolder) {

    }

    @Override
    public void onViewDetachedFromWindow(NewsArticleViewHolder newsArticleViewHolder) {

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.txt_view_more) {
            GTMUtils.gtmButtonClickEvent(activity, "New Home", "widget_click", "NewsnArticles_view more");
            Intent intent = new Intent(activity, NewsArticleActivity.class);
            // The listener's bundle is copied so adding "launch_from" does not change the shared
            // bundle that later binds read.
            Bundle bundle = new Bundle(mListener.getBundle());
            bundle.putString("launch_from", "New Home");
            intent.putExtras(bundle);
            // An existing NewsArticleActivity on the back stack is reused, and activities above it
            // are closed, instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }

    /**
     * Builds its adapter once per holder, with the level, domain and adapterType that
     * getViewHolder read from the listener's bundle.
     */
    class NewsArticleViewHolder extends RecyclerView.ViewHolder implements WidgetHolder {

        private final NewsArticlePagerAdapter newsArticlePagerAdapter;
        private final View containerLayout;
        private final TextView tvViewMore;
        private final TextView txtCardName;
        private final ViewPager recyclerView;
        private final ImageView layoutImage;
        private final Widget widget;
        final LinearLayout dots_container;

        NewsArticleViewHolder(View itemView, BaseActivity activity, Widget widget) {
            super(itemView);
            this.widget = widget;
            containerLayout = itemView.findViewById(R.id.containerLayout);
            txtCardName = (TextView) itemView.findViewById(R.id.widget_title);
            recyclerView = (ViewPager) itemView.findViewById(R.id.list_news_article);
            tvViewMore = (TextView) itemView.findViewById(R.id.txt_view_more);
            layoutImage = (ImageView) itemView.findViewById(R.id.iv_header_news);
            dots_container = (LinearLayout) itemView.findViewById(R.id.viewPagerCountDots);
            txtCardName.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            tvViewMore.setTypeface(TypefaceUtils.getRobotoMedium(activity));

            // level, domain and adapterType are the enclosing widget's fields as they are now;
            // later binds update those fields but not this adapter.
            newsArticlePagerAdapter = new NewsArticlePagerAdapter(activity, "", level, domain, adapterType);
            recyclerView.setAdapter(newsArticlePagerAdapter);

            recyclerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Resets every dot to a grey circle, then widens the selected one into a dark
                    // pill. It walks this holder's own dots.
                    for (int i = 0; i < dots_container.getChildCount(); i++) {
                        ImageView iv = (ImageView) dots_container.getChildAt(i);
                        if (iv != null) {
                            // Unselected dots are 5dp grey circles; the selected one is a 15x5dp
                            // rectangle with 5dp corners, e.g. 30x10px with 10px corners at
                            // density 2.
                            iv.setImageDrawable(getIndicatorDrawable(GradientDrawable.OVAL,
                                    ContextCompat.getColor(activity, R.color.color_grey_50), Utils.dpToPx(5),
                                    Utils.dpToPx(5), 0));
                        }
                    }
                    // getChildAt returns null for a position with no dot, which the check below
                    // skips.
                    ImageView iv = (ImageView) dots_container.getChildAt(position);
                    if (iv != null) {
                        iv.setImageDrawable(getIndicatorDrawable(GradientDrawable.RECTANGLE,
                                ContextCompat.getColor(activity, R.color.color_black_5), Utils.dpToPx(15),
                                Utils.dpToPx(5), Utils.dpToPx(5)));

                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }


        @Override
        public Widget getWidget() {
            return widget;
        }

        /**
         * Rebuilds one dot per page and marks the first as selected, matching setCurrentItem(0).
         * The container is hidden when size is 0 and shown otherwise.
         */
        private void addIndicators(NewsArticleViewHolder newsArticleViewHolder, int size) {
            // Clearing first stops a rebound, recycled holder from adding new dots beside the old
            // ones.
            newsArticleViewHolder.dots_container.removeAllViews();
            if (size <= 0) {
                newsArticleViewHolder.dots_container.setVisibility(View.GONE);
            } else {
                newsArticleViewHolder.dots_container.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < size; i++) {
                ImageView iv = new ImageView(activity);
                iv.setImageDrawable(getIndicatorDrawable(GradientDrawable.OVAL,
                        ContextCompat.getColor(activity, R.color.color_grey_50), Utils.dpToPx(5),
                        Utils.dpToPx(5), 0));
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 2dp on each side leaves 4dp between neighbouring dots.
                ll.setMargins(Utils.dpToPx(2), 0, Utils.dpToPx(2), 0);
                newsArticleViewHolder.dots_container.addView(iv, ll);
            }
            // With size 0 there is no first child, so nothing is marked as selected.
            if (newsArticleViewHolder.dots_container.getChildAt(0) != null) {
                ImageView iv = (ImageView) newsArticleViewHolder.dots_container.getChildAt(0);
                iv.setImageDrawable(getIndicatorDrawable(GradientDrawable.RECTANGLE,
                        ContextCompat.getColor(activity, R.color.color_black_5), Utils.dpToPx(15),
                        Utils.dpToPx(5), Utils.dpToPx(5)));
            }
        }

        /**
         * Returns a new drawable on each call so each dot can be restyled on its own; width and
         * height are in pixels, as the callers pass dpToPx values.
         */
        private GradientDrawable getIndicatorDrawable(int shape, int color, int width, int height,
                                                      int radius) {
            GradientDrawable gradientDrawable = new ShapeDrawable()
                    .shapeType(shape)
                    .shapeColor(color)
                    .width(width)
                    .cornerRadius(radius)
                    .height(height)
                    .createShape(activity);
            gradientDrawable.setDither(true);
            return gradientDrawable;
        }

    }


}
