/*
 * Shows the first item of an engineering UG news list as a single tappable card in a RecyclerView,
 * and opens that item in the article view when it is tapped. getViewHolder inflates the card and
 * keeps the hosting BaseActivity. onBindViewHolder reads domain and education level from the
 * listener's bundle, keeps the list in mData, fills title, heading and relative time from element
 * 0, and hides the card when the list is null or empty. onClick uses the activity, mData, domain
 * and level saved by those two calls, so both must run before a tap. A tap builds an ArticleBean,
 * starts ArticleViewActivity and logs an analytics event.
 */
package org.brinotra.mobile.widgets.latestNewsFeed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.ArticleBean;
import org.brinotra.mobile.util.DateUtils;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.ArticleViewActivity;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;
import org.brinotra.mobile.widgets.Widget;
import org.brinotra.mobile.widgets.WidgetBean;
import org.brinotra.mobile.widgets.WidgetHolder;
import org.brinotra.mobile.widgets.WidgetListener;

public class NewsEngineeringUGWidget implements Widget<WidgetListener, NewsEngineeringUGWidget.EngineeringUGNewsHolder, WidgetBean>, View.OnClickListener {

    /**
     * The listener, list, activity, domain and level are instance state that each bind or inflate
     * overwrites, so a tap always acts on the most recently bound data.
     */
    private WidgetListener mListener;
    public List<UGNewsBean> mData;
    private BaseActivity activity;
    private int domain;
    private int level;


    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // The cast throws ClassCastException unless the RecyclerView sits in a BaseActivity; the
        // activity is kept because onClick needs it to start the article screen.
        activity = (BaseActivity) parent.getContext();
        return new NewsEngineeringUGWidget.EngineeringUGNewsHolder(LayoutInflater.from(activity).inflate(R.layout.widget_engineering_ug_news, parent, false), activity, this);
    }

    @Override
    public void onBindViewHolder(WidgetListener listener, EngineeringUGNewsHolder holder, WidgetBean data, int pos) {
        mListener = listener;
        // Both values default to 0 when the bundle lacks the key, and are only forwarded to the
        // article screen on click.
        domain = mListener.getBundle().getInt("domain", 0);
        level = mListener.getBundle().getInt("education_level", 0);
        mData = data.getEngineeringUGNews();
        boolean isEmpty = true;
        if (mData != null) {
            // A recycled holder may still be GONE from an earlier bind with no data, so it is
            // shown again before filling.
            if (holder.relativeLayout.getVisibility() == View.GONE) {
                holder.relativeLayout.setVisibility(View.VISIBLE);
            }

            // Only element 0 is shown; any later items are ignored.
            if (!mData.isEmpty()) {
                isEmpty = false;
                holder.txtNewsTitle.setText(mData.get(0).getTitle());
                holder.txtHeading.setText("Latest" + " | " + mData.get(0).getExam());
                // timestamp is in seconds
                Date time = new Date(Long.parseLong(String.valueOf(mData.get(0).getUpdated_timestamp())) * 1000);
                // parseLong yields a long, so the multiply by 1000 cannot overflow int: 1700000000
                // seconds becomes 1700000000000 ms, which is then formatted relative to the
                // current time.
                holder.txtUpdatedTime.setText(DateUtils.getRelativeTime(time.getTime(), System.currentTimeMillis()));
            }
        }
        // isEmpty stays true both for a null list and for an empty one, so either case hides the
        // card.
        if (isEmpty)
            holder.relativeLayout.setVisibility(View.GONE);
        // The listener is attached even when the card is hidden.
        holder.relativeLayout.setOnClickListener(this);
    }

    @Override
    public void onViewAttachedToWindow(EngineeringUGNewsHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(EngineeringUGNewsHolder holder) {

    }

    @Override
    public void onClick(View v) {
        // Only the card's root view is handled; clicks from any other id do nothing.
        switch (v.getId()) {
            case R.id.relativeLayout:
                ArticleBean ad = new ArticleBean();
                ad.setArticleUrl(mData.get(0).getArticle_url());
                ad.setTitle(mData.get(0).getTitle());
                // The long id is narrowed to int, so ids above Integer.MAX_VALUE wrap around.
                ad.setNid((int) mData.get(0).getId());
                ad.setImgUrl(mData.get(0).getArticle_image());
                Intent redirectionIntent = new Intent(activity, ArticleViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("domain", domain);
                bundle.putInt("education_level", level);
                bundle.putString("launch_from", "New Home");
                bundle.putString("UG_NEWS", "ugNews");
                bundle.putParcelable("data", ad);
                // The same article is also sent as a one-item list under "articles_page", next to
                // the single "data" entry.
                ArrayList<ArticleBean> arl = new ArrayList<ArticleBean>();
                arl.add(ad);
                bundle.putParcelableArrayList("articles_page", arl);
                redirectionIntent.putExtras(bundle);
                activity.startActivity(redirectionIntent);
                Bundle params = new Bundle();
                // The id is logged as a string under the "news_top" event after the activity is
                // started.
                params.putString("news_id", String.valueOf(mData.get(0).getId()));
                FireBase.logEvent(activity, "news_top", params);
                break;
        }
    }

    /**
     * Looks up the card's views once, sets their fonts, and gives the heading a rounded background
     * with a 1dp stroke and 4dp corners.
     */
    public static class EngineeringUGNewsHolder extends RecyclerView.ViewHolder implements WidgetHolder {
        private final Widget widget;
        private final View relativeLayout;
        private final TextView txtNewsTitle;
        private final TextView txtUpdatedTime;
        private final TextView txtHeading;
        public EngineeringUGNewsHolder(View itemView, BaseActivity activity, Widget widget) {
            super(itemView);
            Utils.printLog("view", itemView + "");
            this.widget = widget;
            relativeLayout = itemView.findViewById(R.id.relativeLayout);
            txtNewsTitle = (TextView) itemView.findViewById(R.id.news_title);
            txtUpdatedTime = (TextView) itemView.findViewById(R.id.news_time);
            txtHeading = (TextView) itemView.findViewById(R.id.widget_title);
            txtNewsTitle.setTypeface(TypefaceUtils.getOpenSensBold(activity));
            txtUpdatedTime.setTypeface(TypefaceUtils.getOpenSens(activity));
            txtHeading.setTypeface(TypefaceUtils.getOpenSensBold(activity));
            txtHeading.setBackground(new ShapeDrawable()
                    .shapeColor(ContextCompat.getColor( activity, R.color.color_red_17))
                    .strokeWidth(Utils.dpToPx(1)).cornerRadius(Utils.dpToPx(4)).createShape(activity));
        }

        @Override
        public Widget getWidget() {
            return widget;
        }
    }
}
