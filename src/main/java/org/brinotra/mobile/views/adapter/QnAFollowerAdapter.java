/*
 * Shows a list of followers, each with a circular avatar or a letter tile, the name, and an Expert
 * label when the follower has a moderator role. Rows are made by ItemViewHolder, which passes taps
 * to the one listener registered on the adapter. More followers can be appended to the list given
 * to the constructor as they arrive.
 */
package org.brinotra.mobile.views.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.Follower;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;

public class QnAFollowerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Follower> mFollowers;
    /**
     * Reused as scratch space on every bind, so it holds the roles of whichever follower was bound
     * last.
     */
    private LinkedHashMap<String, String> roles;
    private OnItemClickedListener mListener;
    private ImageLoader mImageLoader;
    private DisplayImageOptions uOptions;

    public QnAFollowerAdapter(Context context, List<Follower> mFollowers) {
        this.mFollowers = mFollowers;
        this.context = context;
        mImageLoader = ImageLoader.getInstance();
        // Images show the placeholder while loading, for an empty URL or on failure, are cached in
        // memory and on disk, are decoded as RGB_565, and are drawn as a circle with a white
        // border of width 5.
        uOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.user_placeholder)
                .showImageForEmptyUri(R.drawable.user_placeholder).showImageOnFail(R.drawable.user_placeholder).cacheInMemory(true)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT).displayer(new CircleBitmapDisplayer(Color.WHITE, 5)).build();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener in place at this moment is copied into each new holder, so
        // addOnItemClickedListener must be called before rows are created for taps on them to be
        // reported.
        return new ItemViewHolder((LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_qna_follower, parent, false)), parent.getContext(), mListener);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(((ItemViewHolder)holder), mFollowers.get(position));
    }

    private void bindItem(ItemViewHolder holder, Follower follower) {
        if (StringUtils.isTextValid(follower.getThumbnail())) {
            mImageLoader.displayImage(follower.getThumbnail(),  holder.thumbnail, uOptions);
        } else if (StringUtils.isTextValid(follower.getFollower())) {
            String title = follower.getFollower().charAt(0)+"";
            title = title.toUpperCase();
            UIHelper.setAlphabetImage(holder.thumbnail, title, context, 50, 50);
        }

        holder.txtFollower.setText(follower.getFollower());
        roles = follower.getRoles();
        // Only the map's values are checked, so a Moderator value under any key shows Expert;
        // otherwise the label is hidden so a recycled row does not keep it.
        if (roles != null && roles.containsValue("Moderator")) {
            holder.txtRole.setVisibility(View.VISIBLE);
            holder.txtRole.setText("Expert");
        } else {
            holder.txtRole.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mFollowers.size();
    }

    public void addItemDataSet(List<Follower> items) {
        if (items != null) {
            // The new rows start at the old size: with 10 followers and 5 added, positions 10 to
            // 14 are reported as inserted. A null list changes nothing.
            final int position = mFollowers.size();
            mFollowers.addAll(items);
            notifyItemRangeInserted(position, items.size());
        }
    }

    public void addOnItemClickedListener(OnItemClickedListener listener) {
        mListener = listener;
    }

    public interface OnItemClickedListener {
        void onItemClicked(View view, int position);
    }

    /**
     * Static, so the context and listener come in through its constructor rather than from the
     * adapter.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OnItemClickedListener mListener;
        final ImageView thumbnail;
        final TextView txtFollower;
        final TextView txtRole;

        private ItemViewHolder(View itemView, Context mContext, OnItemClickedListener listener) {
            super(itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
            txtFollower = (TextView) itemView.findViewById(R.id.txt_follower);
            txtRole = (TextView) itemView.findViewById(R.id.txt_role);
            txtFollower.setTypeface(TypefaceUtils.getRobotoRegular(mContext));
            txtRole.setTypeface(TypefaceUtils.getRobotoLight(mContext));
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports the row's current adapter position, which can differ from the position
                // it was bound at once items are inserted.
                mListener.onItemClicked(v, getAdapterPosition());
            }
        }
    }
}
