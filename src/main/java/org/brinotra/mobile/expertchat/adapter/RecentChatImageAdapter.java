/*
 * Shows a list of image URLs as RecyclerView rows, one ImageView per URL, loaded through the
 * shared ImageLoader singleton. The constructor builds the display options once, and each bind
 * only hands the URL at that position and the holder's view to the loader. The loader shows the
 * grey placeholder while loading, for an empty URI and on failure.
 */
package org.brinotra.mobile.expertchat.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.BaseActivity;

public class RecentChatImageAdapter extends RecyclerView.Adapter<RecentChatImageAdapter.ImageViewHolder> {
    private List<String> images;
    private final ImageLoader imageLoader;
    private final DisplayImageOptions dOptions;
    public RecentChatImageAdapter(BaseActivity context, List<String> images) {
        super();
        this.images  = images;
        imageLoader  = ImageLoader.getInstance();

        // mutate() gives this drawable its own state, so recolouring it does not change other
        // users of the shape_rectangle resource.
        GradientDrawable mLoader = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.shape_rectangle);
        mLoader.mutate();
        mLoader.setColor(ContextCompat.getColor(context, R.color.black_color15));
        mLoader.setUseLevel(false);

        // Images are cached in memory and on disk, and IN_SAMPLE_INT scales them down on decode by
        // a whole-number sample factor toward the view size.
        dOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(mLoader)
                .showImageForEmptyUri(mLoader)
                .showImageOnFail(mLoader)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_recent_chat_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        imageLoader.displayImage(images.get(position), holder.imageView, dOptions);
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return this.images != null ? images.size() : 0;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder{
        final ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = ((ImageView) itemView.findViewById(R.id.image));
        }
    }

}
