/*
 * Shows ArticleBean rows in a RecyclerView whose behaviour depends on adapterType: bookmark mode
 * adds a bookmark icon and its own empty message, and college-news mode changes the fonts. Each
 * bean's getViewType chooses its row: a header takes a ready-made view from HeaderListener, and
 * any other type gets the article layout. A null or empty list yields a single empty-state row.
 * setData adds pages at either end, getPaginationTimestamp reads the last row's updated time, and
 * clearList drops the list. Rows carry their position as a tag, which onClick uses to remove a
 * bookmark through AppDBAdapter or to open ArticleViewActivity with the whole list.
 */
package org.brinotra.mobile.views.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import java.util.List;
import java.util.Locale;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.ArticleBean;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.ArticleViewActivity;
import org.brinotra.mobile.views.BaseActivity;

public class NewsArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private ImageLoader imageLoader;
    private DisplayImageOptions displayImageOptions;
    private List<ArticleBean> mList;
    /**
     * Set once by the constructor. ADAPTER_TYPE_BOOKMARK and ADAPTER_TYPE_COLLEGE_NEWS change
     * behaviour, and any other value gets the general empty text and the OpenSens fonts.
     */
    private int adapterType = -1;
    /**
     * Must be set before any header row is created, because onCreateViewHolder asks it for the
     * header view.
     */
    private HeaderListener headerListener;
    public static final int ADAPTER_TYPE_BOOKMARK = 1;
    public static final int ADAPTER_TYPE_COLLEGE_NEWS = 2;
    private int domainId, levelId;

    private BaseActivity mActivity;
    private AppDBAdapter appDBAdapter;

    /**
     * Compared against ArticleBean.getViewType; any other value is treated as an article row.
     */
    private static final int VIEW_TYPE_EMPTY = 1;
    public static final int VIEW_TYPE_HEADER = 2;

    public NewsArticleAdapter(BaseActivity context, int domainId, int levelId, int adapterType) {
        mActivity = context;
        this.adapterType = adapterType;
        this.domainId = domainId;
        this.levelId = levelId;
        // Fetched here rather than passed in; it supplies bookmark state both for binding and for
        // clicks.
        appDBAdapter = AppDBAdapter.getInstance(context);
        initializeImageLoaderConfig();
    }

    public void setHeaderListener(HeaderListener listener) {
        this.headerListener = listener;
    }

    public List<ArticleBean> getList() {
        return mList;
    }

    /**
     * Returns 0 for a null list, or when row 0 is an empty or header row. Otherwise it returns the
     * updated timestamp of the last bean, so with three articles it returns the third one's.
     */
    public long getPaginationTimestamp() {
        if (mList == null) {
            return 0;
        }
        int pos = getItemCount() - 1;
        long feedTimestamp = 0;
        if (pos >= 0 && pos < mList.size()) {
            if (isBeanValid(0)) {
                ArticleBean feedBean = mList.get(pos);
                if (feedBean != null) {
                    feedTimestamp = feedBean.getUpdatedTimestamp();
                    Utils.printLog("NEWSARTICLE ADAPTER", " feed timestamp : " + feedTimestamp + " pos " + pos);
                }
            }
        }
        return feedTimestamp;
    }

    /**
     * True for any row that is neither the empty placeholder nor a header.
     */
    private boolean isBeanValid(int pos) {
        if (getItemViewType(pos) == VIEW_TYPE_EMPTY || getItemViewType(pos) == VIEW_TYPE_HEADER) {
            return false;
        } else {
            return true;
        }
    }

    private void initializeImageLoaderConfig() {
        imageLoader = ImageLoader.getInstance();
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(mActivity, R.drawable.shape_rectangle);
        gradientDrawable.mutate();
        gradientDrawable.setColor(ContextCompat.getColor(mActivity, R.color.black_color15));
        // Gives the placeholder the same 4dp corners that RoundedBitmapDisplayer applies to loaded
        // images below.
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

    /**
     * atTop prepends and redraws everything, since all existing positions shift; appending only
     * notifies the inserted range, or redraws everything when the empty row was showing. An empty
     * list passed to the append path onto existing rows notifies a zero-length
     * range.
     */
    public void setData(List<ArticleBean> list, boolean atTop) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        int currentSize = mList.size();
        if (atTop) {
            mList.addAll(0, list);
            notifyDataSetChanged();
        } else {
            mList.addAll(currentSize, list);
            if (currentSize == 0) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(currentSize, list.size());
            }
        }
    }

    /**
     * Sets the list to null rather than clearing it, so the next setData starts a new list and
     * getList returns null until then. Meanwhile the view falls back to the single empty row.
     */
    public void clearList() {
        mList = null;
        notifyDataSetChanged();
    }

    // An empty list still shows one row for the empty view.
    @Override
    public int getItemCount() {
        return mList != null && !mList.isEmpty() ? mList.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With no items, position 0 maps to VIEW_TYPE_EMPTY; otherwise the bean supplies its own
        // type.
        return mList != null && !mList.isEmpty() ? mList.get(position).getViewType() : VIEW_TYPE_EMPTY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case VIEW_TYPE_EMPTY:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_feeds_empty_view, parent, false);
                return new EmptyViewHolder(v);
            case VIEW_TYPE_HEADER:
                // Wraps the listener's LinearLayout as-is, with nothing inflated.
                return new HeaderViewHolder(headerListener.getHeader());
            default:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_layout_view_article_news, parent, false);
                return new RecycleViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vHolder, int position) {
        // Switches on the holder's own view type, which RecyclerView took from getItemViewType
        // when it created the holder.
        int viewType = vHolder.getItemViewType();
        switch (viewType) {
            case VIEW_TYPE_EMPTY:
                setEmptyView((EmptyViewHolder) vHolder);
                break;
            case VIEW_TYPE_HEADER:
                // The listener supplies the header fully built, so nothing is bound here.
                break;
            default:
                setViewData((RecycleViewHolder) vHolder, position);
                break;
        }
    }

    private void setViewData(RecycleViewHolder holder, int pos) {
        final ArticleBean bean = mList.get(pos);
        holder.parentLayout.setTag(pos);
        holder.textView_title.setText(bean.getTitle());
        holder.textView_updated_time.setText(getFormatedDate(bean.getUpdatedTimestamp()));
        setImageView(holder, bean.getImgUrl());
        // Outside bookmark mode the icon is never tagged, so onClick ignores taps on it.
        if (adapterType == ADAPTER_TYPE_BOOKMARK) {
            holder.imageView_bookmark.setVisibility(View.VISIBLE);
            holder.imageView_bookmark.setTag(pos);
            holder.imageView_bookmark.setSelected(appDBAdapter.isArticleBookmarked(bean.getNid()));
        }
    }

    /**
     * Takes seconds since the epoch and scales them to milliseconds, then formats as day, short
     * English month name and year in the device's default time zone.
     */
    private String getFormatedDate(long timeInSecs) {
        Date date = new Date(timeInSecs * 1000);
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);
        sdf.setCalendar(cal);
        cal.setTime(date);
        return sdf.format(date);
    }

    private void setImageView(RecycleViewHolder holder, String url) {
        // The side is 27% of UIHelper.SCREEN_SIZE in integer arithmetic, so 1080 gives 291. Width
        // and height are equal, which makes the thumbnail square, and the cast requires the
        // image's parent to be a LinearLayout.
        int imageWH = UIHelper.SCREEN_SIZE * 27 / 100;
        LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) holder.imageView_article.getLayoutParams());
        layoutParams.height = imageWH;
        layoutParams.width = imageWH;
        holder.imageView_article.setLayoutParams(layoutParams);
        imageLoader.displayImage(url, holder.imageView_article, displayImageOptions);
    }

    /**
     * Only the icon and text change with the mode; EmptyViewHolder already made the layout changes
     * once.
     */
    private void setEmptyView(EmptyViewHolder holder) {
        if (adapterType == ADAPTER_TYPE_BOOKMARK) {
            holder.imageView.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.drawable_icon_empty_bookmarks));
            holder.emptyText1.setText("You have not bookmarked any Article yet.");
        } else {
            holder.imageView.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.drawable_icon_empty_articles));
            holder.emptyText1.setText("You have no data here.\n Please check back soon.");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bookmark_icon:
                if (v.getTag() == null) {
                    return;
                }
                // Removes the bookmark only if the article is still bookmarked, then replaces
                // mList with a fresh database list. Positions from then on refer to that new list.
                ArticleBean bean = mList.get((int) v.getTag());
                if (appDBAdapter.isArticleBookmarked(bean.getNid())) {
                    appDBAdapter.removeArticleBookmarkOnExpire(bean.getNid());
                    mList = appDBAdapter.getArticleBookmarkList();
                    notifyDataSetChanged();
                }
                break;

            case R.id.parentView:
                if (v.getTag() == null) {
                    return;
                }
                int position = (int) v.getTag();
                ArticleBean article = mList.get(position);
                // Records the tap with the article title before the viewer starts.
                GTMUtils.gtmButtonClickEvent(mActivity, "news&article_listing", "article_click", article.getTitle());
                Intent intent = new Intent(mActivity, ArticleViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("domain", domainId);
                bundle.putInt("education_level", levelId);
                // The whole list goes to the viewer, with the tapped index as page_no and
                // launch_from naming this listing.
                bundle.putParcelableArrayList("articles_page", (ArrayList) mList);
                bundle.putString("launch_from", "news&article_listing");
                bundle.putInt("page_no", position);
                intent.putExtras(bundle);
                mActivity.startActivity(intent);
                break;
        }
    }

    /**
     * Supplies the ready-made view used for VIEW_TYPE_HEADER rows.
     */
    public interface HeaderListener {
        LinearLayout getHeader();
    }

    class RecycleViewHolder extends RecyclerView.ViewHolder {

        public TextView textView_title, textView_updated_time;
        public ImageView imageView_bookmark;
        public ImageView imageView_article;
        public LinearLayout parentLayout;

        public RecycleViewHolder(View view) {
            super(view);
            textView_title = (TextView) view.findViewById(R.id.txtTitle);
            textView_updated_time = (TextView) view.findViewById(R.id.txtUpdatedTime);
            imageView_article = (ImageView) view.findViewById(R.id.imgArticle);
            parentLayout = (LinearLayout) view.findViewById(R.id.parentView);
            imageView_bookmark = (ImageView) view.findViewById(R.id.bookmark_icon);

            // College-news mode uses the Roboto faces, and every other mode uses
            // getOpenSensSemiBold and getOpenSens.
            if (adapterType == ADAPTER_TYPE_COLLEGE_NEWS) {
                textView_title.setTypeface(TypefaceUtils.getRobotoRegular(mActivity));
                textView_updated_time.setTypeface(TypefaceUtils.getRobotoLight(mActivity));
            } else {
                textView_title.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
                textView_updated_time.setTypeface(TypefaceUtils.getOpenSens(mActivity));
            }

            parentLayout.setOnClickListener(NewsArticleAdapter.this);
            imageView_bookmark.setOnClickListener(NewsArticleAdapter.this);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout linearLayout;

        public HeaderViewHolder(View view) {
            super(view);
            linearLayout = (LinearLayout) view;
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout parentLayout;
        public ImageView imageView;
        public TextView emptyText1;

        /**
         * Treats the inflated root as a RelativeLayout carrying RecyclerView.LayoutParams. It sets
         * side margins of 15% of screen width, so 1080px gives 162px, and hides the second text
         * and the line.
         */
        public EmptyViewHolder(View view) {
            super(view);
            parentLayout = (RelativeLayout) view;
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) parentLayout.getLayoutParams();
            int padding = (int) (mActivity.getResources().getDisplayMetrics().widthPixels * 0.15f);
            layoutParams.setMargins(padding, 0, padding, 0);
            parentLayout.setLayoutParams(layoutParams);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            emptyText1 = (TextView) view.findViewById(R.id.emptyText1);
            emptyText1.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
            emptyText1.setTextColor(ContextCompat.getColor(mActivity, R.color.expert_chat_role_color));
            emptyText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            view.findViewById(R.id.emptyText2).setVisibility(View.GONE);
            view.findViewById(R.id.line_view).setVisibility(View.GONE);
        }
    }
}
