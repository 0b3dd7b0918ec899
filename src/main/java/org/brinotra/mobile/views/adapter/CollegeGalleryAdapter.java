/*
 * Shows a list of gallery entries in a RecyclerView and loads each image through the shared
 * Universal Image Loader instance. Video entries get a thumbnail URL built from the last path
 * segment of their URL, plus a round play icon. The hosting context must be a CollegeViewActivity,
 * which supplies resources and receives clicks. Every click on an image or play icon reaches this
 * adapter's onClick, which forwards the view id and the galleryOpen flag. onOpenGallery changes
 * that flag and rebinds all rows.
 */
package org.brinotra.mobile.views.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.CollegeGalleryBean;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.CollegeViewActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class CollegeGalleryAdapter extends RecyclerView.Adapter<CollegeGalleryAdapter.ViewHolder> implements View.OnClickListener {

    private static final String LOG_TAG = "CollegeGalleryAdapter";
    private CollegeViewActivity mActivity;
    private AdapterListener mAdapterListener;
    private ArrayList<CollegeGalleryBean> mGalleryList;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayImageOptions;

    /**
     * Set by onOpenGallery, read by initFirstImage, and sent with every click.
     */
    public boolean galleryOpen = false;

    public interface AdapterListener {
        void imgClicked(int id, boolean galleryOpen);
    }

    public CollegeGalleryAdapter(Context context, ArrayList<CollegeGalleryBean> mMediaList) {
        // The same context is cast for both roles, so passing any other Context type throws
        // ClassCastException here.
        mActivity = (CollegeViewActivity) context;
        mGalleryList = mMediaList;
        mAdapterListener = (CollegeViewActivity) context;

        // Must run before any bind, because onBindViewHolder uses imageLoader and
        // displayImageOptions.
        initializeImageLoaderConfig();
    }

    public void setData(ArrayList<CollegeGalleryBean> mediaList) {
        mGalleryList = mediaList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView_gallery, icon_play;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView_gallery = (ImageView) itemView.findViewById(R.id.imageView_gallery);
            icon_play         = (ImageView) itemView.findViewById(R.id.imageView_play_icon);

            // All holders share one listener; the view id, not the holder, tells which item was
            // clicked.
            imageView_gallery.setOnClickListener(CollegeGalleryAdapter.this);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_gallery_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The view id doubles as the adapter position, which onClick passes on as the item id.
        holder.imageView_gallery.setId(position);
        CollegeGalleryBean collegeGalleryBean = mGalleryList.get(position);

        String mediaType = collegeGalleryBean.getType();
        String mediaUrl  = collegeGalleryBean.getUrl();

        String thumbUrl  = mediaUrl;

        if (mediaType.equalsIgnoreCase("video")) {
            thumbUrl = getVideoThumbnailLink(mediaUrl);
        }

        Utils.printLog(LOG_TAG, "url video thumbnail: " + getVideoThumbnailLink(mediaUrl));

        imageLoader.displayImage(thumbUrl, holder.imageView_gallery, displayImageOptions);

        // Holders are recycled, so a non-video row must hide a play icon left visible by an
        // earlier video row.
        if (mediaType.equalsIgnoreCase("video")) {
            setVideoIcon(holder, position);
        }
        else {
            holder.icon_play.setVisibility(View.GONE);
        }

        // Row 0 gets its play icon re-evaluated against galleryOpen after the normal video
        // handling.
        if (position == 0) {
            initFirstImage(holder);
        }
    }

    private void setVideoIcon(ViewHolder holder, int id) {
        if (holder.icon_play != null) {
            holder.icon_play.setBackground(
                    new ShapeDrawable()
                            .shapeType(GradientDrawable.OVAL)
                            .shapeColor(ContextCompat.getColor(mActivity, R.color.color_black_transparent))
                            .width(Utils.dpToPx(40)).height(Utils.dpToPx(40))
                            .strokeWidth(Utils.dpToPx(1))
                            .createShape(mActivity)
            );
            holder.icon_play.setVisibility(View.VISIBLE);
            // The icon carries the same position id as the image, so either click reports the same
            // item.
            holder.icon_play.setId(id);
            holder.icon_play.setOnClickListener(this);
        }
    }

    private String getVideoThumbnailLink(String videoUrl) {
        String[] split = videoUrl.split("/");
        int length = split.length - 1;
        String videoId = split[length];
        return "http://img.youtube.com/vi/" + videoId + "/mqdefault.jpg";
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items instead of throwing.
        return mGalleryList == null ? 0 : mGalleryList.size();
    }

    private void initializeImageLoaderConfig() {
        imageLoader = ImageLoader.getInstance();
        // One placeholder covers loading, empty URI and failure; RGB_565 uses two bytes per pixel
        // instead of four, and IN_SAMPLE_INT downsamples by a whole-number factor.
        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bg_img_college)      // resource or drawable
                .showImageForEmptyUri(R.drawable.bg_img_college)    // resource or drawable
                .showImageOnFail(R.drawable.bg_img_college)         // resource or drawable
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
    }

    /**
     * Row 0's play icon is hidden unless the gallery is open and its type matches "video" exactly.
     */
    public void initFirstImage(ViewHolder holder) {
        if (holder.icon_play != null && holder.icon_play.getVisibility() == View.VISIBLE) {
            holder.icon_play.setVisibility(View.GONE);
        }
        if (galleryOpen && mGalleryList.get(0).getType().equals("video")) {
            holder.icon_play.setVisibility(View.VISIBLE);
        }
    }

    public void onOpenGallery(boolean open) {
        galleryOpen = open;
        // Rebinding every row makes row 0 re-run initFirstImage with the new flag.
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        mAdapterListener.imgClicked(view.getId(), galleryOpen);
    }
}
