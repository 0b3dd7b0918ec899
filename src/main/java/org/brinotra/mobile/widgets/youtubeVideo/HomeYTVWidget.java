/*
 * Renders a home-feed section holding a horizontal list of videos plus a "see all" text.
 * getViewHolder inflates the section, records the host activity and builds a YTVHolder, which owns
 * its own HomeYTVAdapter. onBindViewHolder then stores the listener and the video list from the
 * WidgetBean and loads that list into the holder's adapter. The click handler depends on both
 * calls: the listener must have been set by a bind, and the activity by getViewHolder, before a
 * click does anything.
 */
package org.brinotra.mobile.widgets.youtubeVideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.widgets.Widget;
import org.brinotra.mobile.widgets.WidgetBean;
import org.brinotra.mobile.widgets.WidgetHolder;
import org.brinotra.mobile.widgets.WidgetListener;

public class HomeYTVWidget implements Widget<WidgetListener, HomeYTVWidget.YTVHolder, WidgetBean>, View.OnClickListener {

    /**
     * Video list from the most recent bind. One widget object serves every holder it creates, so
     * this reflects only the last bound item.
     */
    public List<VideosBean> mData;
    private WidgetListener mListener;
    private BaseActivity activity;

    @Override
    public void onViewAttachedToWindow(@NonNull YTVHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull YTVHolder holder) {

    }

    /** Opens the video list screen when the "see all" view is clicked and logs the event.
     * @param v view on which event is called
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_shortlist_clg) {
            // A click before any bind finds mListener unset and does nothing.
            if (mListener==null) return;
            YoutubeVideoListActivity.start(v.getContext(),false);
            Bundle bundle = new Bundle();
            bundle.putString("home_ytv","youtube_videos");
            // The event is logged against the activity recorded in getViewHolder.
            FireBase.logEvent(activity,"home_ytv",bundle);
        }
    }

    /**
     * Returns a new YTVHolder Object
     * @param parent ViewGroup parameter
     * @param viewType int parameter
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder getViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The assignment inside the call stores the parent's context as the activity. The cast
        // requires the RecyclerView to live in a BaseActivity, otherwise it throws
        // ClassCastException.
        View itemView = LayoutInflater.from(activity = (BaseActivity) parent.getContext()).inflate(R.layout.ytv_widget, parent, false);
        return new YTVHolder(itemView,activity,this);
    }

    /** onBindViewHolder method binds the video list to the views
     * @param MVPListener WidgetListener parameter
     * @param holder YTVHolder parameter
     * @param data WidgetBean parameter
     * @param index index of the item in the recyclerview
     */
    @Override
    public void onBindViewHolder(WidgetListener MVPListener, @NonNull YTVHolder holder, WidgetBean data, int index) {
        mListener = MVPListener;
        mData = data.getYtbVideosBean();
        // A null list leaves the section's visibility and the inner list untouched. A non-null
        // list, even an empty one, makes the container visible, but only a non-empty list replaces
        // the adapter contents.
        if(mData!=null){
            if(holder.relativeLayout.getVisibility()==View.GONE){
                holder.relativeLayout.setVisibility(View.VISIBLE);
            }
            if(!mData.isEmpty()) {
                // updateList appends, so the holder's adapter is cleared first to avoid repeating
                // videos.
                holder.ytvAdapter.clearAdapter();
                holder.ytvAdapter.updateList(mData);
                holder.recyclerView.setVisibility(View.VISIBLE);
            }
        }
        // Set on every bind, so the see-all text is always handled by this widget's onClick.
        holder.videoList.setOnClickListener(this);
    }

    /**
     * Builds the inner horizontal list and its adapter once per holder, so each bind only swaps
     * the data. getWidget returns the widget that created the holder.
     */
    public class YTVHolder extends RecyclerView.ViewHolder implements WidgetHolder {
        final RecyclerView recyclerView;
        final RelativeLayout relativeLayout;
        final TextView heading;
        final TextView videoList;
        private final Widget widget;
        private final HomeYTVAdapter ytvAdapter;

        public YTVHolder(@NonNull View itemView, BaseActivity activity,Widget widget) {
            super(itemView);
            this.widget  = widget;

            recyclerView =  itemView.findViewById(R.id.rv_ugCollegeList);
            relativeLayout = itemView.findViewById(R.id.containerLayout);

            heading = itemView.findViewById(R.id.widget_title);
            heading.setTypeface(TypefaceUtils.getRobotoRegular(activity));

            ytvAdapter = new HomeYTVAdapter(activity);
            // The layout manager takes the application context, while the adapter keeps the
            // activity because it needs it to start activities.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(ytvAdapter);
            videoList = itemView.findViewById(R.id.txt_shortlist_clg);
            videoList.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));

        }


        @Override
        public Widget getWidget() {
            return widget;
        }
    }
}
