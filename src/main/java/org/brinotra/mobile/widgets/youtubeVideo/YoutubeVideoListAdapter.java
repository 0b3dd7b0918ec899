/*
 * Binds a growing list of videos to rows that show a title, duration and thumbnail, and opens the
 * player when a thumbnail is tapped. The activity appends pages with updateList and resets with
 * clearAdapter, and both notify the RecyclerView. Thumbnails load through the shared Universal
 * Image Loader instance with one set of options, and each tap also logs an analytics event.
 */
package org.brinotra.mobile.widgets.youtubeVideo;

import android.content.Intent;
import android.graphics.Bitmap;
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.YoutubePlayerActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class YoutubeVideoListAdapter extends RecyclerView.Adapter<YoutubeVideoListAdapter.YoutubeVideosViewHolder>{

    private BaseActivity mActivity;
    private final ImageLoader imageLoader;
    private final DisplayImageOptions displayImageOptions;
    /**
     * Package-visible backing list; rows read it by position, and getVideosList returns this same
     * list.
     */
    List<VideosBean> videosList = new ArrayList<>();

    public YoutubeVideoListAdapter(BaseActivity mActivity)
    {
        this.mActivity = mActivity;
        // Images are cached in memory and on disk and decoded as RGB_565 (2 bytes per pixel
        // instead of 4 for ARGB_8888). They are downsampled by an integer factor, and
        // cp_banner_icon is shown when loading fails.
        displayImageOptions = new DisplayImageOptions
                .Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnFail(R.drawable.cp_banner_icon)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public YoutubeVideosViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_youtube_video_list, parent, false);
        return new YoutubeVideosViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final YoutubeVideosViewHolder holder, int position)
    {
        // The position indexes videosList directly, so it must stay within getItemCount.
        setData(holder,videosList.get(position),position);
    }

    private void setData(final YoutubeVideosViewHolder holder, final VideosBean videosBean, int position)
    {
        holder.videoTitle.setText(videosBean.getTitle());
        holder.videoDuration.setText(videosBean.getDuration());
        imageLoader.displayImage(videosBean.getThumbnail() , holder.videoThumbNail ,displayImageOptions );
        // A new listener is set on every bind, replacing the old one, so a recycled row always
        // opens the video it currently shows.
        holder.videoThumbNail.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Starts the player with the video id under "id", then logs
                // "youtube_video_list_play" with the video's title and id.
                mActivity.startActivity(new Intent(mActivity, YoutubePlayerActivity.class).putExtra("id", videosBean.getVideoId()));
                Bundle bundle=new Bundle();
                bundle.putString("youtube_video_play", "youtube_video_play");
                bundle.putString("yt_video_name", videosBean.getTitle());
                bundle.putString("yt_video_id", videosBean.getVideoId());
                FireBase.logEvent(mActivity, "youtube_video_list_play", bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videosList.size();
    }

    /**
     * An inner, non-static class, so it can use mActivity for the typeface and colours. The
     * rounded backgrounds are built once per holder, not on each bind.
     */
    public class YoutubeVideosViewHolder extends RecyclerView.ViewHolder{

        final ImageView videoThumbNail;
        final ImageView playIcon;
        final TextView videoTitle,videoDuration;

        public YoutubeVideosViewHolder(View itemView) {
            super(itemView);
            videoTitle = (TextView) itemView.findViewById(R.id.txt_videoTitle);
            videoTitle.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
            videoThumbNail = (ImageView) itemView.findViewById(R.id.imageView_thumbnail);
            playIcon = (ImageView) itemView.findViewById(R.id.imageView_play_icon);
            LinearLayout play_headLayout = ((LinearLayout)itemView.findViewById(R.id.ll_play_head));
            play_headLayout.setBackground(new ShapeDrawable()
                    .shapeType(GradientDrawable.RECTANGLE)
                    .cornerRadius(Utils.dpToPx(8))
                    .shapeColor(ContextCompat.getColor(mActivity , R.color.transparent))
                    .strokeColor(ContextCompat.getColor(mActivity,R.color.color_red_1))
                    .strokeWidth(Utils.dpToPx(2))
                    .createShape(mActivity));

            videoDuration = (TextView) itemView.findViewById(R.id.video_duration);
            videoDuration.setBackground(new ShapeDrawable()
                    .shapeType(GradientDrawable.RECTANGLE)
                    .cornerRadius(Utils.dpToPx(1))
                    .shapeColor(ContextCompat.getColor(mActivity , R.color.black))
                    .strokeColor(ContextCompat.getColor(mActivity, R.color.black))
                    .strokeWidth(Utils.dpToPx(2))
                    .createShape(mActivity));
        }
    }

    public void clearAdapter()
    {
       videosList.clear();
        // Calls for a full refresh, because every row was removed.
        super.notifyDataSetChanged();
    }

    public void updateList(List<VideosBean> videosList)
    {
        // A null page is ignored and nothing is notified.
        if (null != videosList)
        {
            int previousSize = this.videosList.size();
            this.videosList.addAll(videosList);
            // The parameter shadows the field, so this is the size of the incoming page, which is
            // the number of rows inserted; with 10 existing rows and 5 new ones the call is
            // notifyItemRangeInserted(10, 5).
            int currentSize = videosList.size();
            // The newly appended positions are notified as inserted.
            notifyItemRangeInserted(previousSize,currentSize);
        }
    }

    /**
     * Returns the backing list itself, so changes made by a caller alter the adapter's data
     * without any notification.
     */
    public List<VideosBean> getVideosList(){
        return videosList;
    }
}
