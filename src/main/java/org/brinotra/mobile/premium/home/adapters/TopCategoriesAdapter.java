/*
 * Shows top categories in a RecyclerView, one row per list entry with its name and a remotely
 * loaded icon. A tapped row's TopCategories item goes to the listener given at construction. The
 * list is held by reference, so the item count and binding follow its current size and contents.
 */
package org.brinotra.mobile.premium.home.adapters;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.premium.home.homepage.listeners.TopCategoriesListener;
import org.brinotra.mobile.premium.home.homepage.models.TopCategories;

public class TopCategoriesAdapter extends RecyclerView.Adapter<TopCategoriesAdapter.TopCategoriesViewHolder>{

    List<TopCategories> list;
    TopCategoriesListener listener;
    private final ImageLoader imageLoader;
    private final DisplayImageOptions options;

    public TopCategoriesAdapter(List<TopCategories> list, TopCategoriesListener listener) {
        this.list = list;
        this.listener = listener;
        imageLoader = ImageLoader.getInstance();
        // The app icon covers loading, empty URLs and failures; images are cached in memory and on
        // disk, decoded as RGB_565 and downsampled by an integer factor.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.appicon).showImageForEmptyUri(R.drawable.appicon)
                .showImageOnFail(R.drawable.appicon).cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
    }

    @Override
    public TopCategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_top_category, parent, false);
        return new TopCategoriesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TopCategoriesViewHolder holder, int position) {
        String catSlug = list.get(position).getSlug();
        holder.tv_category.setText(list.get(position).getName());
        imageLoader.displayImage(list.get(position).getIcon(), holder.iv_category, options);
        // A new click listener is attached on every bind; it captures the position passed to this
        // call and looks the item up in the list when tapped.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemSelect(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class TopCategoriesViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private ImageView iv_category;
        private TextView tv_category;

        public TopCategoriesViewHolder(View itemView) {
            super(itemView);

            // The item view itself is kept as the click target, and both child views are found
            // once here so binding avoids repeated lookups.
            view = itemView;
            iv_category = view.findViewById(R.id.iv_category);
            tv_category = view.findViewById(R.id.tv_category);

        }
    }
}
