/*
 * Feeds a RecyclerView with home feed items, taking each row's view type from
 * HomeFeedBean.getType(). Banner and empty rows are built and bound here. Every other type is
 * handed to a Widget from WidgetFactory: the widget creates the holder, binds it, and gets attach
 * and detach calls. This adapter also acts as the widget's listener and supplies a Bundle of
 * domain, level, adapter type and apply status. setAdapterData replaces the list and addItems
 * appends to a non-empty one; in home-card mode an empty or null list shows a single placeholder
 * row.
 */
package org.brinotra.mobile.views.adapter;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.BannerBean;
import org.brinotra.mobile.models.HomeFeedBean;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.HomeActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;
import org.brinotra.mobile.widgets.Widget;
import org.brinotra.mobile.widgets.WidgetFactory;
import org.brinotra.mobile.widgets.WidgetHolder;
import org.brinotra.mobile.widgets.WidgetListener;

public class HomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener, WidgetListener {
    /**
     * Adapter type under which an empty or null feed list renders one placeholder row instead of
     * nothing.
     */
    public static final int ADAPTER_TYPE_HOME_CARD = 3;

    /**
     * Values matched against HomeFeedBean.getType() and passed to onCreateViewHolder; only BANNER
     * and the private EMPTY type are built in this adapter, and the rest go to WidgetFactory.
     */
    public static final int VIEW_TYPE_CARD = 0;
    public static final int VIEW_TYPE_TOOL = 1;
    public static final int VIEW_TYPE_BANNER = 2;
    public static final int VIEW_TYPE_TAG = 3;
    /**
     * Returned by getItemViewType only for the home-card placeholder; a feed item whose type is 4
     * would also be given the empty row.
     */
    private static final int VIEW_TYPE_EMPTY = 4;
    public static final int VIEW_TYPE_QNA_WIDGET = 5;
    public static final int VIEW_TYPE_EXAM_CALENDAR = 6;
    public static final int VIEW_TYPE_EXPLORE = 7;
    public static final int VIEW_TYPE_NEWS_ARTICLE = 8;
    public static final int VIEW_TYPE_ADMISSION_BUDDY = 9;
    public static final int VIEW_TYPE_UG_EXAM_NEWS = 10;
    public static final int VIEW_TYPE_UG_EXAMS_EVENT = 11;
    public static final int VIEW_TYPE_UG_EXAMS_COLLEGE = 12;
    public static final int VIEW_TYPE_YOUTUBE_BANNER = 13;
    public static final int VIEW_TYPE_HOME_YTV = 14;


    private BaseActivity activity;
    private ArrayList<HomeFeedBean> mFeedsList;
    private AppDBAdapter mDbAdapter;
    private String screen_id;
    private RecyclerView mListView;

    private int position = 0;
    private int mAdapterType;
    /**
     * Stored by isAppliedSuccessfuly and reported to widgets by getBundle under "apply_success".
     */
    private boolean isAppliedSuccessfully;
    private int launchTitleType;
    /**
     * Both domain and levelValue are passed to each StickyBannerAdapter and put into every Bundle
     * from getBundle.
     */
    private int domain;
    private int levelValue;


    /**
     * The list stays null until setAdapterData, so the adapter starts with no rows, or with the
     * single empty row in home-card mode.
     */
    public HomeListAdapter(BaseActivity activity, String screenId, int adapterType, RecyclerView listView, AppDBAdapter dbAdapter, int domain, int levelValue) {
        this.activity = activity;
        screen_id=screenId;
        this.mDbAdapter = dbAdapter;
        mListView=listView;
        mAdapterType=adapterType;
        this.domain = domain;
        this.levelValue = levelValue;
    }


    /**
     * The list is created lazily. A null argument keeps the current items but still refreshes
     * every row. With 5 old items and 3 new ones, the count becomes 3, and the final
     * notifyDataSetChanged redraws everything regardless of the earlier range notice.
     */
    public void setAdapterData(List<HomeFeedBean> feedBeans) {
        if (mFeedsList == null) {
            mFeedsList = new ArrayList<>();
        }
        if (feedBeans != null) {
            int previousSize=mFeedsList.size();
            mFeedsList.clear();
            notifyItemRangeChanged(0, previousSize);
            mFeedsList.addAll(feedBeans);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends only when the list already has items, so it must follow setAdapterData; otherwise
     * the new items are dropped. With 10 items and 4 more, it reports an insert of 4 starting at
     * position 10.
     */
    public void addItems(List<HomeFeedBean> feedBeans){
        if(mFeedsList!=null&&!mFeedsList.isEmpty() && feedBeans!=null){
            int previousSize=mFeedsList.size();
            mFeedsList.addAll(feedBeans);
            notifyItemRangeInserted(previousSize, feedBeans.size());
        }
    }

    @Override
    public int getItemCount() {
        // Home-card mode reports 1 for an empty list so the placeholder position exists; other
        // modes report 0.
        if(mAdapterType == ADAPTER_TYPE_HOME_CARD){
            return (mFeedsList == null || mFeedsList.isEmpty()) ? 1 : mFeedsList.size();
        }
        return (mFeedsList == null || mFeedsList.isEmpty()) ? 0 : mFeedsList.size();
    }

    /**
     * Does no bounds check. The placeholder row never reaches it, because onBindViewHolder routes
     * the empty type to setEmptyView.
     */
    private HomeFeedBean getItem(int position) {
        return mFeedsList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Mirrors the special case in getItemCount so that placeholder position 0 never indexes
        // into an empty list.
        if(mAdapterType == ADAPTER_TYPE_HOME_CARD && (mFeedsList == null || mFeedsList.isEmpty())){
            return VIEW_TYPE_EMPTY;
        }
        // Remembered as the position of the last view type lookup; the value is overwritten on
        // every call.
        this.position=position;
        return mFeedsList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == VIEW_TYPE_BANNER){
            View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_layout_home_feed_banner_view, parent, false);
            return new BannerViewHolder(view);

        }else if(viewType == VIEW_TYPE_EMPTY){
            View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_feeds_empty_view, parent, false);
            return new EmptyViewHolder(view);
        }
        Utils.printLog("Home_REvamp"," onCreateViewHolder : widget ");
        // For any type other than banner or empty, the factory's Widget inflates and builds its
        // own holder.
        Widget widget = WidgetFactory.getWidget(viewType);
        if(widget!=null){
            return widget.getViewHolder(parent,viewType);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's recorded type rather than re-reading the list. The default
        // branch relies on every widget-built holder being a WidgetHolder.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_BANNER:
                setBannerData(position, (BannerViewHolder) holder);
                break;
            case VIEW_TYPE_EMPTY:
                setEmptyView((EmptyViewHolder)holder);
                break;
            default:
                setWidget((WidgetHolder) holder,getItem(position), position);
                break;

        }
    }

    /**
     * Other modes never create this row, since getItemViewType returns the empty type only in
     * home-card mode. Here the image and second line are hidden and the first line shows a fixed
     * message.
     */
    private void setEmptyView(EmptyViewHolder viewHolder){
        if(mAdapterType == ADAPTER_TYPE_HOME_CARD){
            viewHolder.imageView.setVisibility(View.GONE);

            viewHolder.emptyText1.setText("Currently No Feeds Available");
            viewHolder.emptyText2.setVisibility(View.GONE);
        }
    }

    /**
     * Passes this adapter as the widget's listener along with the feed item and its position; a
     * null holder is skipped.
     */
    private void setWidget(WidgetHolder holder,HomeFeedBean homeFeedBean,int position) {
        Utils.printLog("ToolHolder", "holder : " + holder);
        if(holder!=null){
            holder.getWidget().onBindViewHolder(this,holder,homeFeedBean,position);
        }
    }

    /**
     * Inner class so it can reach the activity for display metrics and typefaces.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView emptyText1;
        public TextView emptyText2;
        public View lineView;
        public RelativeLayout parentLayout;

        public EmptyViewHolder(View v) {
            super(v);

            parentLayout = (RelativeLayout) v;
            // The cast holds because inflating with the parent supplied gives the root view
            // RecyclerView.LayoutParams.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) parentLayout.getLayoutParams();
            // Fifteen percent of screen width goes on each side; on a 1080 px wide screen that is
            // 162 px left and right, leaving 756 px.
            int margin = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.15f);
            layoutParams.setMargins(margin, 0, margin, 0);
            parentLayout.setLayoutParams(layoutParams);
            imageView = (ImageView) v.findViewById(R.id.imageView);
            lineView = v.findViewById(R.id.line_view);
            emptyText1 = (TextView) v.findViewById(R.id.emptyText1);
            emptyText1.setTypeface(TypefaceUtils.getRobotoLight(activity));
            emptyText2 = (TextView) v.findViewById(R.id.emptyText2);
            emptyText2.setTypeface(TypefaceUtils.getRobotoLight(activity));
        }
    }

    public interface onBookmarkUpdatedListener {
        void onBookmarkUpdated();
    }

    /**
     * Holds the banner pager and its row of dot indicators; page changes repaint the dots.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        public ViewPager viewPager;
        public LinearLayout dots_container;

        public RelativeLayout containerLayout;

        public BannerViewHolder(View v) {
            super(v);
            containerLayout = (RelativeLayout) v;
            viewPager = (ViewPager) v.findViewById(R.id.viewPager_banner);
            dots_container = (LinearLayout) v.findViewById(R.id.viewPagerCountDots);
            ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
            // Uses system display metrics, so the width is the full screen width in pixels.
            Resources r = Resources.getSystem();
            int width = r.getDisplayMetrics().widthPixels;
            // banner height is 5/14 of the screen width
            layoutParams.height = 5 * width / 14;
            // The pager's own params object is set on the container. On a 1080 px screen the
            // height becomes 5400 / 14 = 385 px after integer truncation.
            containerLayout.setLayoutParams(layoutParams);
            // The dots are added in setBannerData for the banner item bound, and the listener
            // below walks whatever dots are there.


            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    ImageView dot;
                    for (int i = 0; i < dots_container.getChildCount(); i++) {
                        dot = (ImageView) dots_container.getChildAt(i);
                        if (dot != null) {
                            dot.setImageDrawable(getIndicatorDrawable(GradientDrawable.OVAL, ContextCompat.getColor(activity, R.color.color_grey), Utils.dpToPx(5), Utils.dpToPx(5), 0));
                        }
                    }
                    dot = (ImageView) dots_container.getChildAt(position);
                    if (dot != null) {
                        dot.setImageDrawable(
                                getIndicatorDrawable(GradientDrawable.OVAL,
                                        ContextCompat.getColor(activity, R.color.white_color),
                                        Utils.dpToPx(5),
                                        Utils.dpToPx(5),
                                        Utils.dpToPx(0)));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }

        /**
         * Clears old dots first because holders are recycled between banner items. Each dot is a 5
         * dp grey oval with 2 dp side margins, and a size of 0 hides the container and adds none.
         */
        private void addIndicators(BannerViewHolder holder, int size) {


            ImageView dot;
            holder.dots_container.removeAllViews();
            if (size <= 0) {
                holder.dots_container.setVisibility(View.GONE);
            }
            for (int i = 0; i < size; i++) {
                dot = new ImageView(activity);
                dot.setImageDrawable(getIndicatorDrawable(GradientDrawable.OVAL, ContextCompat.getColor(activity, R.color.color_grey), Utils.dpToPx(5), Utils.dpToPx(5), 0));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(Utils.dpToPx(2), 0, Utils.dpToPx(2), 0);


                holder.dots_container.addView(dot, params);

            }

            // Marks the first dot white to match page 0, which setBannerData selects before
            // binding.
            dot = (ImageView) dots_container.getChildAt(0);
            if (dot != null) {
                dot.setImageDrawable(getIndicatorDrawable(GradientDrawable.OVAL, ContextCompat.getColor(activity, R.color.white_color), Utils.dpToPx(5), Utils.dpToPx(5), 0));
            }


        }


        /**
         * Builds a filled shape of the given pixel size, colour and corner radius through the
         * ShapeDrawable builder, with dithering turned on.
         */
        private GradientDrawable getIndicatorDrawable(int shape, int color, int width, int height, int radius) {
            GradientDrawable drawable =
                    new ShapeDrawable()
                            .shapeType(shape)
                            .shapeColor(color)
                            .width(width)
                            .cornerRadius(radius)
                            .height(height)
                            .createShape(activity);
            drawable.setDither(true);
            return drawable;
        }

    }

    /**
     * Casts the feed item to BannerBean, so any item typed as a banner must be one. Each bind
     * creates a fresh StickyBannerAdapter, resets the pager to page 0 and keeps every page alive
     * offscreen. A null banner list leaves whatever the recycled pager showed before.
     */
    private void setBannerData(int position, BannerViewHolder holder) {

        if (holder.viewPager == null) {
            return;
        }

        BannerBean bannerBean = (BannerBean) getItem(position);
        final ArrayList<BannerBean.Banner> banners = bannerBean.getBannerList();
        if (banners != null) {
            StickyBannerAdapter stickyAdapter = new StickyBannerAdapter(activity,domain,levelValue, banners);
            holder.viewPager.setCurrentItem(0);
            holder.viewPager.setAdapter(stickyAdapter);
            holder.viewPager.setOffscreenPageLimit(banners.size());
            holder.addIndicators(holder, banners.size());
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public String getListType() {
        return null;
    }

    /**
     * Uses the position as the id, so an item's id changes whenever items before it are added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Built fresh on every call from the adapter's current settings; country_tid is added only
     * when the host activity is a HomeActivity.
     */
    @Override
    public Bundle getBundle() {
        Bundle bundle=new Bundle();
        bundle.putInt("domain",domain);
        bundle.putInt("education_level",levelValue);
        bundle.putInt("adapter_type",mAdapterType);
        bundle.putBoolean("apply_success",isAppliedSuccessfully);
        if(activity instanceof HomeActivity){
            bundle.putString("country_tid",((HomeActivity)activity).countryTid);
        }
        return bundle;
    }

    /**
     * Stores the flag that getBundle reports and refreshes every row.
     */
    public void isAppliedSuccessfuly(boolean b) {
        isAppliedSuccessfully = b;
        notifyDataSetChanged();
    }

    /**
     * Forwards detach to the owning widget before the default handling; banner and empty holders
     * get only the default.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if(holder!=null){
            if(holder instanceof WidgetHolder) {
                ((WidgetHolder) holder).getWidget().onViewDetachedFromWindow(holder);
            }
        }
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Forwards attach to the owning widget after the default handling, the reverse of the order
     * used on detach.
     */
    @Override
    public void onViewAttachedToWindow(final RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if(holder!=null){
            if(holder instanceof WidgetHolder) {
                ((WidgetHolder) holder).getWidget().onViewAttachedToWindow(holder);
            }
        }

    }


}
