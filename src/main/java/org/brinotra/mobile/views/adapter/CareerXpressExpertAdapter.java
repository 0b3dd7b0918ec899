/*
 * An adapter that binds each Experts entry to a card showing the name, the description and a
 * circular image. The card width comes from the width passed to the constructor, minus 75dp, and
 * is fixed when each holder is created. Typefaces are also set once per holder, while the rounded
 * image and card backgrounds are rebuilt on every bind from the drawables already on those views.
 */
package org.brinotra.mobile.views.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.btechcompanion.Experts;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class CareerXpressExpertAdapter extends RecyclerView.Adapter<CareerXpressExpertAdapter.ExpertViewHolder> {

    private LayoutInflater mInflater;
    private BaseActivity activity;
    /**
     * May be null, in which case getItemCount reports no items.
     */
    List<Experts> alExpert;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayImageOptions;
    /**
     * Compared with Utils.dpToPx values, so it is treated as pixels.
     */
    private int width;

    public CareerXpressExpertAdapter(BaseActivity activity, List<Experts> alExpert, int width) {
        mInflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.alExpert = alExpert;
        this.width = width;
        initImageLoader();
    }

    private void initImageLoader() {
        imageLoader = ImageLoader.getInstance();
        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.user_placeholder)
                .showImageForEmptyUri(R.drawable.user_placeholder)
                .showImageOnFail(R.drawable.user_placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .displayer(new CircleBitmapDisplayer(Color.WHITE, 5)).build();
    }

    @Override
    public ExpertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot set to false lets the layout use the parent's
        // layout params without being added to it; RecyclerView adds it later.
        return new ExpertViewHolder(mInflater.inflate(R.layout.layout_xpress_expert_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ExpertViewHolder holder, int position) {
        Experts expert = alExpert.get(position);
        holder.tvExpertName.setText(expert.getExpert_name());
        holder.tvDescription.setText(expert.getExpert_description());
        // Wraps the image's current background in a rounded shape with a 1-pixel stroke and a 5dp
        // corner radius.
        holder.ivExpert.setBackground(new ShapeDrawable().setGradientDrawable
                ((GradientDrawable) holder.ivExpert.getBackground()).
                strokeWidth(1).cornerRadius(Utils.dpToPx(5)).createShape(activity));
        imageLoader.displayImage(expert.getExpert_image(),
                holder.ivExpert, displayImageOptions);
        // Gives the card a white fill, a stroke and 3dp corners.
        holder.llExpert.setBackground(new ShapeDrawable().setGradientDrawable
                ((GradientDrawable) holder.llExpert.getBackground()).
                shapeColor(ContextCompat.getColor(activity, R.color.white_color)).
                strokeWidth(1).strokeColor(R.color.black_color).cornerRadius(Utils.dpToPx(3)).
                createShape(activity));
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list, which keeps onBindViewHolder from being called.
        return alExpert == null ? 0 : alExpert.size();
    }

    class ExpertViewHolder extends RecyclerView.ViewHolder {
        TextView tvExpertName, tvDescription;
        ImageView ivExpert;
        LinearLayout llExpert;

        ExpertViewHolder(View itemView) {
            super(itemView);
            ivExpert = itemView.findViewById(R.id.iv_expert);
            tvExpertName = itemView.findViewById(R.id.tv_expert_name);
            tvDescription = itemView.findViewById(R.id.tv_description);
            llExpert = itemView.findViewById(R.id.ll_expert);
            // Typefaces are set here, once per holder, because the same views are reused across
            // binds.
            this.tvExpertName.setTypeface(TypefaceUtils.getRobotoMedium(itemView.getContext()));
            this.tvDescription.setTypeface(TypefaceUtils.getRobotoRegular(itemView.getContext()));
            // Example: if width is 1080 and dpToPx(75) gives 225, each card is 855 pixels wide.
            LinearLayout.LayoutParams ll =
                    new LinearLayout.LayoutParams(width - Utils.dpToPx(75), ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so this is 10 pixels on each side rather than 10dp.
            ll.setMargins(10,10,10,10);
            itemView.setLayoutParams(ll);
        }
    }
}
