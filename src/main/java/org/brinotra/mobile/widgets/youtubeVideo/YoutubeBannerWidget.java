/*
 * Renders a home-feed section holding a horizontal strip of banners. getViewHolder records the
 * host activity and builds a holder that owns a HomeYoutubeBannerAdapter. onBindViewHolder reads
 * the domain and education level from the listener's bundle and pushes a copy of the WidgetBean's
 * banners into that adapter.
 */
package org.brinotra.mobile.widgets.youtubeVideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.widgets.Widget;
import org.brinotra.mobile.widgets.WidgetBean;
import org.brinotra.mobile.widgets.WidgetHolder;
import org.brinotra.mobile.widgets.WidgetListener;

public class YoutubeBannerWidget implements Widget<WidgetListener, YoutubeBannerWidget.HomeYoutubeBannerHolder, WidgetBean>, View.OnClickListener {

    public List<YoutubeBannerBean> mData;
    private WidgetListener mListener;
    private BaseActivity activity;
    private int position;
    /**
     * Static, so every instance shares the values from the most recent bind; level behaves the
     * same way.
     */
    private static int domain;
    private static int level;


    @NonNull
    @Override
    public RecyclerView.ViewHolder getViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stores the parent's context as the activity. The cast requires a BaseActivity host.
        View itemView = LayoutInflater.from(activity = (BaseActivity) parent.getContext()).inflate(R.layout.widget_youtube_video_banner, parent, false);
        return new HomeYoutubeBannerHolder(itemView, activity, this);
    }

    /**
     * Sets up the horizontal list and its adapter once, so each bind only replaces the data.
     */
    public class HomeYoutubeBannerHolder extends RecyclerView.ViewHolder implements WidgetHolder {

        final RecyclerView rv_bannerList;
        private final Widget widget;
        private final HomeYoutubeBannerAdapter homeYoutubeBannerAdapter;

        HomeYoutubeBannerHolder(@NonNull View itemView, BaseActivity activity, Widget widget) {
            super(itemView);
            this.widget = widget;

            rv_bannerList = itemView.findViewById(R.id.rv_bannerList);
            homeYoutubeBannerAdapter = new HomeYoutubeBannerAdapter(activity);
            LinearLayoutManager ugcourseHorizontlList = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            rv_bannerList.setLayoutManager(ugcourseHorizontlList);
            rv_bannerList.setAdapter(homeYoutubeBannerAdapter);

        }

        @Override
        public Widget getWidget() {
            return widget;
        }

    }

    @Override
    public void onBindViewHolder(WidgetListener MVPListener, @NonNull HomeYoutubeBannerHolder holder, WidgetBean data, int index) {
        position = index;
        mListener = MVPListener;
        // Requires a non-null listener whose bundle is non-null; a missing key reads as 0.
        Bundle bundle = mListener.getBundle();
        domain = bundle.getInt("domain", 0);
        level = bundle.getInt("education_level", 0);

        mData = data.getYoutubeBannerBeans();
        // A null or empty banner list leaves the adapter contents and the list's visibility as
        // they were.
        if (mData != null && !mData.isEmpty()) {
            // The adapter receives its own copy of the banners rather than the bean's list.
            holder.homeYoutubeBannerAdapter.updateDataSet(new ArrayList<>(mData));
            holder.rv_bannerList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onViewAttachedToWindow(@NonNull HomeYoutubeBannerHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull HomeYoutubeBannerHolder holder) {

    }


}
