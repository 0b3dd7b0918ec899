/*
 * Displays a horizontal strip of banner images that Universal Image Loader loads from
 * YoutubeBannerBean image URLs. updateDataSet swaps in a new banner list, and onBindViewHolder
 * looks up a banner by position and hands its URL to the loader. A tap on any banner opens
 * YoutubeVideoListActivity and logs a Firebase event. Sizing, binding and clicks all read the same
 * list, mYoutubeBanner.
 */
package org.brinotra.mobile.widgets.youtubeVideo;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.FireBase;
import org.brinotra.mobile.views.BaseActivity;

public class HomeYoutubeBannerAdapter extends RecyclerView.Adapter<HomeYoutubeBannerAdapter.YoutubeBannerRecyclerHolder> {

    /**
     * Public, and read directly by getItemCount, by binding and by clicks. It starts empty in the
     * constructor and is only cleared and refilled afterwards.
     */
    public List<YoutubeBannerBean> mYoutubeBanner;
    private DisplayImageOptions displayImageOptions;
    private ImageLoader imageLoader;
    private BaseActivity activity;

    public HomeYoutubeBannerAdapter(BaseActivity activity) {
        this.activity = activity;
        mYoutubeBanner = new ArrayList<>();
        // Must run in the constructor because setYoutubeBannerData uses both of the fields it
        // sets.
        initializeImageLoaderConfig();
    }

    @NonNull
    @Override
    public YoutubeBannerRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_youtube_banner, parent, false);
        return new YoutubeBannerRecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull YoutubeBannerRecyclerHolder holder, int position) {
        setYoutubeBannerData(position, holder);
    }

    @Override
    public int getItemCount() {
        return mYoutubeBanner.size();
    }

    /**
     * Replaces the banners and refreshes every row, so a list of another size is shown in full. A
     * null list keeps the current contents.
     */
    public void updateDataSet(List<YoutubeBannerBean> bannerList) {
        if (bannerList != null) {
            // The previous row count is read before clear, because clear drops it. For example, 5
            // old banners give notifyItemRangeChanged(0, 5) before the new list is added and fully
            // refreshed.
            int llSize = mYoutubeBanner.size();
            mYoutubeBanner.clear();
            notifyItemRangeChanged(0, llSize);
            mYoutubeBanner.addAll(bannerList);
            notifyDataSetChanged();
        }
    }

    private void setYoutubeBannerData(int position, YoutubeBannerRecyclerHolder holder) {
        YoutubeBannerBean obj = mYoutubeBanner.get(position);
        // A null or empty image URL shows cp_banner_icon through showImageForEmptyUri, and so does
        // a failed load.
        imageLoader.displayImage(obj.getBanner_image(), holder.imgYoutubeBanners, displayImageOptions);
    }

    private void initializeImageLoaderConfig() {
        imageLoader = ImageLoader.getInstance();

        // The same placeholder is used while loading, for empty URIs and on failure. Images are
        // cached in memory and on disk, decoded as RGB_565 and scaled down by a whole-number
        // sample factor.
        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.cp_banner_icon) // resource or drawable
                .showImageForEmptyUri(R.drawable.cp_banner_icon) // resource or drawable
                .showImageOnFail(R.drawable.cp_banner_icon) // resource or drawable
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
    }

    /**
     * Registers itself as the banner image's click listener once, at creation. The row is looked
     * up at click time through getAdapterPosition, so a recycled holder reads its current banner.
     */
    public class YoutubeBannerRecyclerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final ImageView imgYoutubeBanners;

        public YoutubeBannerRecyclerHolder(@NonNull View itemView) {
            super(itemView);
            imgYoutubeBanners = itemView.findViewById(R.id.iv_youtube_banners);
            imgYoutubeBanners.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            boolean preload = false;

            YoutubeBannerBean bannerBean = mYoutubeBanner.get(getAdapterPosition());
            int id = v.getId();
            switch (id) {
                case R.id.iv_youtube_banners:
                    // Every banner opens the same list screen with preload false, so the banner's
                    // own data does not change where the tap leads.
                    YoutubeVideoListActivity.start(activity, preload);
                    Bundle bundle = new Bundle();
                    bundle.putString("youtube_banner", "youtube_banner");
                    FireBase.logEvent(activity, "youtube_banner", bundle);
                    break;
                default:
                    break;
            }
        }
    }
}
