/*
 * Shows a horizontal row of video cards, each with a title, a duration and a thumbnail loaded
 * through Universal Image Loader. Callers fill the list through updateList, which appends, or
 * empty it with clearAdapter, and getVideosList hands out the live backing list. Each view holder
 * styles its views once, when it is created, using the adapter's activity. Each bind sets a
 * thumbnail click that opens YoutubeVideoListActivity with the video id and logs a Firebase event.
 */
package org.brinotra.mobile.widgets.youtubeVideo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class HomeYTVAdapter extends RecyclerView.Adapter<HomeYTVAdapter.YTVViewHolder> {

    /**
     * Backing list read by getItemCount and onBindViewHolder. It is package-private and
     * getVideosList returns it as-is, so any outside change must be followed by a notify call to
     * keep the RecyclerView in step.
     */
    List<VideosBean> videosList = new ArrayList<>();
    private BaseActivity mActivity;
    private final ImageLoader imageLoader;
    private final DisplayImageOptions displayImageOptions;

    public HomeYTVAdapter(BaseActivity mActivity) {
        // The options built below cache thumbnails in memory and on disk and decode them as
        // RGB_565, which uses two bytes per pixel instead of four. They also shrink each image by
        // a whole-number sample factor and show cp_banner_icon when a load fails.
        this.mActivity = mActivity;
        //Universal image loader config & loader object initialization
        displayImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).
                cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnFail(R.drawable.cp_banner_icon)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
        // The loader is a process-wide singleton, and displayImage requires it to have been
        // initialized with a configuration first.
        imageLoader = ImageLoader.getInstance();
    }

    @NonNull
    @Override
    public YTVViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_youtube_video_list, parent, false);
        return new YTVViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull YTVViewHolder holder, int position) {
        // The position indexes videosList directly, so it is valid only while the list and the
        // notifications sent for it agree.
        setData(holder, videosList.get(position), position);
    }

    /**
     * Every bind overwrites the text, the image and the click listener, so a recycled holder shows
     * only the current video. The listener captures this videosBean rather than the position, so
     * it opens the video bound here.
     */
    private void setData(YTVViewHolder holder, VideosBean videosBean, int position) {


        holder.videoTitle.setText(videosBean.getTitle());
        holder.videoDuration.setText(videosBean.getDuration());
        //Check and Load Video thumbnail View from URL
        imageLoader.displayImage(videosBean.getThumbnail(), holder.videoThumbNail, displayImageOptions);

        holder.videoThumbNail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the list screen with the clicked video's id under the extra key "id", then
                // logs home_youtube_video_play with the title and id. startActivity only queues
                // the launch, so the logging still runs.
                mActivity.startActivity(new Intent(mActivity, YoutubeVideoListActivity.class).putExtra("id", videosBean.getVideoId()));
                Bundle bundle = new Bundle();
                bundle.putString("home_youtube_video_play", "home_youtube_video_play");
                bundle.putString("yt_video_name", videosBean.getTitle());
                bundle.putString("yt_video_id", videosBean.getVideoId());
                FireBase.logEvent(mActivity, "home_youtube_video_play", bundle);
            }
        });


    }

    @Override
    public int getItemCount() {
        return videosList.size();
    }

    /**
     * Empties the list and redraws everything; notifyDataSetChanged is used because the number of
     * removed rows is not kept.
     */
    public void clearAdapter() {
        videosList.clear();
        super.notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces. With 3 videos shown and 4 new ones, version is 3 and
     * notifyItemRangeInserted(3, 4) inserts rows 3 to 6. A null list is ignored, and an empty one
     * adds nothing and notifies a zero-length range.
     */
    public void updateList(List<VideosBean> newVideosList) {

        if (newVideosList != null) {
            int version = videosList.size();
            videosList.addAll(newVideosList);
            notifyItemRangeInserted(version, newVideosList.size());
        }
    }

    public List<VideosBean> getVideosList() {
        return videosList;
    }

    /**
     * Inner, non-static class, so it can reach mActivity for typefaces and colors. Styling happens
     * once here rather than on each bind. The play-head container gets a transparent rectangle
     * with 8dp corners and a 2dp red border. The duration label gets a black rectangle with 1dp
     * corners and a 2dp black border, with sizes converted by Utils.dpToPx.
     */
    public class YTVViewHolder extends RecyclerView.ViewHolder {

        final TextView videoDuration;
        final TextView videoTitle;
        final ImageView videoThumbNail;
        final ImageView playIcon;

        public YTVViewHolder(@NonNull View itemView) {
            super(itemView);
            videoTitle = itemView.findViewById(R.id.txt_videoTitle);
            videoTitle.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
            videoThumbNail = itemView.findViewById(R.id.imageView_thumbnail);
            playIcon = itemView.findViewById(R.id.imageView_play_icon);

            LinearLayout layout = itemView.findViewById(R.id.ll_play_head);
            ShapeDrawable shapeDrawable = new ShapeDrawable()
                    .shapeType(GradientDrawable.RECTANGLE)
                    .cornerRadius(Utils.dpToPx(8))
                    .shapeColor(ContextCompat.getColor(mActivity, R.color.transparent))
                    .strokeColor(ContextCompat.getColor(mActivity, R.color.color_red_1))
                    .strokeWidth(Utils.dpToPx(2));
            Drawable gradientdrawable = shapeDrawable.createShape(mActivity);
            layout.setBackground(gradientdrawable);

            videoDuration = itemView.findViewById(R.id.video_duration);
            ShapeDrawable durationShapeDrawable = new ShapeDrawable()
                    .shapeType(GradientDrawable.RECTANGLE)
                    .cornerRadius(Utils.dpToPx(1))
                    .shapeColor(ContextCompat.getColor(mActivity, R.color.black))
                    .strokeColor(ContextCompat.getColor(mActivity, R.color.black))
                    .strokeWidth(Utils.dpToPx(2));
            Drawable durationGradientdrawable = durationShapeDrawable.createShape(mActivity);
            videoDuration.setBackground(durationGradientdrawable);

        }
    }

}
