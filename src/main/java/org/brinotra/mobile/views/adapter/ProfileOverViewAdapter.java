/*
 * Shows a list of package items in a RecyclerView, each row with a title, a description, an icon
 * loaded through Universal Image Loader, and optional HTML extra text. The list starts empty:
 * items stays null, and the count is 0, until updateDataSet copies a list in and refreshes. Row
 * and button clicks report the bound position to the OnItemClickLisner given at construction. Two
 * item ids, "offline_counsellings" and "mock_test", restyle the description, and the "mock_test"
 * row responds only through its description.
 */
package org.brinotra.mobile.views.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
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
import org.brinotra.mobile.models.PackageItem;
import org.brinotra.mobile.util.TypefaceUtils;

public class ProfileOverViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    private Context mContext;
    private List<PackageItem> items;
    private DisplayImageOptions dOptions;
    private ImageLoader imageLoader;

    public interface OnItemClickLisner
    {
        public void onItemClick(int postion);
    }

    private OnItemClickLisner mListner;

    /**
     * Image options are built here, so mContext must be set before initImageLoader runs.
     */
    public ProfileOverViewAdapter( Context context, OnItemClickLisner listner)
    {
        super();
        this.mContext = context;
        this.mListner = listner;
        initImageLoader();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_profile_over_view_item, parent, false);
        return new ItemViewHolder(v);
    }

    /**
     * Copies the given list into the adapter's own list instead of keeping the caller's, so later
     * changes to the caller's list do not show until this is called again.
     */
    public void updateDataSet(List<PackageItem> packageItemArrayList) {
        if (this.items == null) {
            this.items = new ArrayList<>();
            this.items.addAll(packageItemArrayList);
        } else {
            this.items.clear();
            this.items.addAll(packageItemArrayList);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        PackageItem item = items.get(position);

        // Reset on every bind because holders are reused across rows.
        itemViewHolder.topView.setVisibility(View.VISIBLE);
        itemViewHolder.txt_item_title.setText(item.getItem_title());
        itemViewHolder.txt_tem_description.setText(item.getItem_description());
        // Restores the text colour taken from the layout when the holder was created, undoing the
        // white that a "mock_test" row sets.
        itemViewHolder.txt_tem_description.setTextColor(itemViewHolder.defaultDescriptionColors);
        itemViewHolder.txt_tem_description.setOnClickListener(null);
        itemViewHolder.txt_tem_description.setClickable(false);

        // While the image loads, when the URL is empty and when loading fails, the red rectangle
        // from initImageLoader is shown.
        imageLoader.displayImage(item.getItem_image(), itemViewHolder.img_item_icon, dOptions);

        // The listener reports the position the row was bound at; a row moved without a rebind
        // would report its old position.
        itemViewHolder.items.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mListner.onItemClick(position);
            }
        });

        // Views are recycled, so any styling set in these branches stays on a reused holder unless
        // another branch resets it. The description's text colour and click listener are reset
        // above; the final branch resets only the background, and padding is not reset.
        if (item.getItem_id().equals("offline_counsellings"))
        {
            itemViewHolder.txt_tem_description.setPadding(20, 20, 20, 20);
            itemViewHolder.txt_tem_description.setHint(mContext.getResources().getString(R.string.str_select_your_city_state));
            itemViewHolder.txt_tem_description.setHintTextColor(mContext.getResources().getColor(R.color.color_grey_2));
            itemViewHolder.txt_tem_description.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rounded_rectangle_transparent));
        }
        else if(item.getItem_id().equals("mock_test"))
        {
            // For this item the description becomes a green "Start Test Now" button with its own
            // click handler. The row-level listener is cleared, so only the button triggers
            // onItemClick.
            itemViewHolder.txt_tem_description.setText("Start Test Now");
            itemViewHolder.txt_tem_description.setPadding(20, 20, 20, 20);
            itemViewHolder.txt_tem_description.setBackground(mContext.getResources().getDrawable(R.drawable.green_background));
            itemViewHolder.txt_tem_description.setTextColor(mContext.getResources().getColor(R.color.white_color));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = 12;
            itemViewHolder.txt_tem_description.setLayoutParams(params);
            itemViewHolder.txt_tem_description.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    mListner.onItemClick(position);
                }
            });
            itemViewHolder.items.setOnClickListener(null);
        }
        else
        {
            itemViewHolder.txt_tem_description.setBackground(null);
        }

        // The extra text is shown only when it is non-empty. Otherwise it is hidden, so a
        // recycled row does not keep showing earlier extra text.
        if(item.getExtra_text() != null && !item.getExtra_text().equals(""))
        {
            itemViewHolder.txt_extra_text.setVisibility(View.VISIBLE);
            itemViewHolder.txt_extra_text.setText(Html.fromHtml(item.getExtra_text()));
        }
        else
        {
            itemViewHolder.txt_extra_text.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount()
    {
        // Returns 0 until updateDataSet has been called at least once.
        return items != null ? items.size() : 0;
    }

    /**
     * An inner, non-static class, so it can read the adapter's mContext when setting typefaces.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder
    {
        public TextView txt_item_title;
        public TextView txt_tem_description;
        public TextView txt_extra_text;
        private ColorStateList defaultDescriptionColors;
        public ImageView img_item_icon;
        public View items;
        public View topView;

        public ItemViewHolder(View items)
        {
            super(items);
            this.items = items;
            this.topView = items.findViewById(R.id.toolbar_parent_layout);
            this.txt_item_title = (TextView) items.findViewById(R.id.txt_item_title);
            this.txt_tem_description = (TextView) items.findViewById(R.id.txt_tem_description);
            // Taken before any bind changes the colour, so it keeps the layout's original colours
            // for the reset in onBindViewHolder.
            this.defaultDescriptionColors = txt_tem_description.getTextColors();
            this.img_item_icon = (ImageView) items.findViewById(R.id.img_item_icon);
            this.txt_extra_text = (TextView) items.findViewById(R.id.txt_exra_text);

            txt_item_title.setTypeface(TypefaceUtils.getRobotoMedium(mContext));
            txt_tem_description.setTypeface(TypefaceUtils.getRobotoLight(mContext));
        }
    }

    /**
     * Uses the shared ImageLoader singleton, which needs a configuration in place before
     * displayImage is called.
     */
    private void initImageLoader()
    {
        imageLoader = ImageLoader.getInstance();

        GradientDrawable gd = (GradientDrawable) ContextCompat.getDrawable(mContext, R.drawable.shape_rectangle);
        // mutate gives this drawable its own state, so setting it red does not change other users
        // of the same shape resource.
        gd.mutate();
        gd.setColor(ContextCompat.getColor(mContext, R.color.color_red));
        gd.setUseLevel(false);

        // Images are cached in memory and on disk. RGB_565 uses two bytes per pixel with no alpha,
        // and IN_SAMPLE_INT downsamples by an integer factor to save memory.
        dOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(gd)
                .showImageForEmptyUri(gd)
                .showImageOnFail(gd)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
    }
}
