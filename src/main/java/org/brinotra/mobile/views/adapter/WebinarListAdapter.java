/*
 * Shows a list of webinars as cards, each with a cover image, title, start time, a status badge
 * and up to three speaker blocks. onBindViewHolder compares the current clock with the item's
 * start and end times to choose the badge text and style, and hides speaker blocks that have no
 * name. Tapping a card opens YoutubePlayerActivity with the item's video link passed as "id". Rows
 * are added only through updateList, which creates the backing list on its first call. Covers and
 * speaker photos use separate image options: a flat rectangle placeholder for covers and a round
 * placeholder for speakers.
 */
package org.brinotra.mobile.views.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.util.ArrayList;
import java.util.Calendar;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.WebinarBean;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.YoutubePlayerActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class WebinarListAdapter extends RecyclerView.Adapter<WebinarListAdapter.ViewHolder> {
    /**
     * Stays null until the first updateList call; getItemCount reports 0 until then.
     */
    private ArrayList<WebinarBean> webinarList;
    /**
     * Supplies colors, fonts and the context for starting the player screen.
     */
    private BaseActivity           activity;
    private ImageLoader            imageLoader;
    private DisplayImageOptions    options, optionsExpert;

    public WebinarListAdapter(BaseActivity activity) {
        this.activity = activity;
        // A rectangle filled with black_color15, shown in place of a cover while it loads or when
        // its URI is empty or fails.
        GradientDrawable drawable = new ShapeDrawable().shapeType(GradientDrawable.RECTANGLE)
                .shapeColor(ContextCompat.getColor(activity, R.color.black_color15))
                .createShape(activity);

        options = new DisplayImageOptions.Builder().showImageOnLoading(drawable) // resource or drawable
                .showImageForEmptyUri(drawable)
                .showImageOnFail(drawable)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();

        // Speaker photos get a person placeholder and are drawn as circles with a white border of
        // width 5.
        optionsExpert = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.user_placeholder) // resource or drawable
                .showImageForEmptyUri(R.drawable.user_placeholder)
                .showImageOnFail(R.drawable.user_placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .displayer(new CircleBitmapDisplayer(Color.WHITE, 5))
                .build();
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one card layout, so viewType is not consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_webinar_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click listener below can capture this row's item.
        final WebinarBean bean      = webinarList.get(position);
        long              curTime   = System.currentTimeMillis();
        Calendar          cal       = Calendar.getInstance();
        // Start and end arrive as strings of seconds and are scaled to milliseconds to compare
        // with currentTimeMillis; "90" becomes 90000. The 1000L keeps the product in long
        // arithmetic, and a non-numeric string throws NumberFormatException.
        long              startTime = Long.parseLong(bean.getStartDate()) * 1000L;
        long              endTime   = Long.parseLong(bean.getEndDate()) * 1000L;
        cal.setTimeInMillis(startTime);
        // The "hh" pattern is a 12-hour clock with an AM/PM marker, so 14:30 and 02:30 show as
        // different times.
        String time = DateFormat.format("dd-MM-yyyy hh:mm:ss a", cal).toString();
        // With start 1000 and end 2000 ms: now 2500 gives STREAMED, now 1500 gives LIVE, and now
        // 500 gives UPCOMING. The comparisons are strict, so a clock exactly at the start or the
        // end also falls through to UPCOMING.
        if (curTime > endTime) {
            holder.txtWebinarStatus.setText("STREAMED");
            holder.txtWebinarStatus.setTextColor(ContextCompat.getColor(activity, R.color.color_light_grey_19));
            // The badge's current background is reused, so it must be a GradientDrawable or the
            // cast throws. Each branch sets both the text color and the background, so a recycled
            // card never keeps another item's badge style.
            holder.txtWebinarStatus.setBackground(new ShapeDrawable()
                    .setGradientDrawable((GradientDrawable) holder.txtWebinarStatus.getBackground())
                    .shapeColor(ContextCompat.getColor(activity, R.color.color_light_grey_6))
                    .cornerRadius(Utils.dpToPx(5))
                    .createShape(activity));
        } else if (curTime < endTime && curTime > startTime) {
            holder.txtWebinarStatus.setText("LIVE");
            holder.txtWebinarStatus.setTextColor(ContextCompat.getColor(activity, R.color.white_color));
            holder.txtWebinarStatus.setBackground(new ShapeDrawable()
                    .setGradientDrawable((GradientDrawable) holder.txtWebinarStatus.getBackground())
                    .shapeColor(ContextCompat.getColor(activity, R.color.color_red_17))
                    .cornerRadius(Utils.dpToPx(5))
                    .createShape(activity));
        } else {
            holder.txtWebinarStatus.setText("UPCOMING");
            holder.txtWebinarStatus.setTextColor(ContextCompat.getColor(activity, R.color.color_red_17));
            // Upcoming badges are an outlined shape with a 1 dp red stroke, while the other two
            // states use a solid fill.
            holder.txtWebinarStatus.setBackground(new ShapeDrawable()
                    .setGradientDrawable((GradientDrawable) holder.txtWebinarStatus.getBackground())
                    .strokeColor(ContextCompat.getColor(activity, R.color.color_red_17))
                    .strokeWidth(Utils.dpToPx(1))
                    .cornerRadius(Utils.dpToPx(5))
                    .createShape(activity));
        }

        imageLoader.displayImage(bean.getCoverImage(), holder.imgCover, options);
        holder.txtTitle.setText(bean.getTitle());
        holder.txtTime.setText(time);
        // Each speaker slot is shown only when its name is present and is set to GONE otherwise,
        // so recycled cards don't keep earlier speakers. Slots are independent: if only the second
        // name is present, slots 1 and 3 are hidden.
        if (StringUtils.isTextValid(bean.getFirstSpeakerName())) {
            imageLoader.displayImage(bean.getFirstSpeakerImage(), holder.imgSpeaker1, optionsExpert);
            holder.layoutSpeaker1.setVisibility(View.VISIBLE);
            holder.txtSpeakerName1.setText(bean.getFirstSpeakerName());
            holder.txtSpeakerDesc1.setText(bean.getFirstSpeakerDesc());
        } else {
            holder.layoutSpeaker1.setVisibility(View.GONE);
        }
        if (StringUtils.isTextValid(bean.getSecondSpeakerName())) {
            holder.layoutSpeaker2.setVisibility(View.VISIBLE);
            imageLoader.displayImage(bean.getSecondSpeakerImage(), holder.imgSpeaker2, optionsExpert);
            holder.txtSpeakerName2.setText(bean.getSecondSpeakerName());
            holder.txtSpeakerDesc2.setText(bean.getSecondSpeakerDesc());
        } else {
            holder.layoutSpeaker2.setVisibility(View.GONE);
        }
        if (StringUtils.isTextValid(bean.getThirdSpeakerName())) {
            holder.layoutSpeaker3.setVisibility(View.VISIBLE);
            imageLoader.displayImage(bean.getThirdSpeakerImage(), holder.imgSpeaker3, optionsExpert);
            holder.txtSpeakerName3.setText(bean.getThirdSpeakerName());
            holder.txtSpeakerDesc3.setText(bean.getThirdSpeakerDesc());
        } else {
            holder.layoutSpeaker3.setVisibility(View.GONE);
        }
        // A new listener on each bind replaces the old one, so a tap opens the video of the item
        // bound now, not of an earlier item shown in this card.
        holder.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                activity.startActivity(new Intent(activity,
                        YoutubePlayerActivity.class).putExtra("id", bean.getVideoLink()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return webinarList == null ? 0 : webinarList.size();
    }

    /**
     * Returns the adapter's own list rather than a copy; changes made through it send no
     * notification to the RecyclerView.
     */
    public ArrayList<WebinarBean> getWebinarList() {
        return webinarList;
    }

    /**
     * Appends the given items at the current end. The first load refreshes the whole list, later
     * loads report the inserted range, and notifyDataSetChanged runs after either branch, so every
     * row is bound again.
     */
    public void updateList(ArrayList<WebinarBean> list) {
        if (webinarList == null) {
            webinarList = new ArrayList<>();
        }
        int initPos = webinarList.size();
        webinarList.addAll(initPos, list);
        if (initPos == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(initPos, list.size());
        }
        notifyDataSetChanged();
    }

    /**
     * An inner class so the constructor can reach the adapter's activity when loading fonts.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout frameLayout;
        ImageView   imgCover;
        TextView    txtTitle;
        TextView    txtTime;
        TextView    txtWebinarStatus;
        TextView    txtSpeaker;
        LinearLayout layoutSpeaker1;
        TextView     txtSpeakerName1;
        TextView     txtSpeakerDesc1;
        ImageView    imgSpeaker1;
        LinearLayout layoutSpeaker2;
        TextView     txtSpeakerName2;
        TextView     txtSpeakerDesc2;
        ImageView    imgSpeaker2;
        LinearLayout layoutSpeaker3;
        TextView     txtSpeakerName3;
        TextView     txtSpeakerDesc3;
        ImageView    imgSpeaker3;

        public ViewHolder(View itemView) {
            super(itemView);
            frameLayout = (FrameLayout) itemView.findViewById(R.id.frameLayout);
            imgCover    = (ImageView) itemView.findViewById(R.id.imgCover);
            txtTitle    = (TextView) itemView.findViewById(R.id.txtTitle);
            txtTime     = (TextView) itemView.findViewById(R.id.txtTime);
            txtWebinarStatus     = (TextView) itemView.findViewById(R.id.txtWebinarStatus);
            txtSpeaker  = (TextView) itemView.findViewById(R.id.txtSpeaker);
            layoutSpeaker1  = (LinearLayout) itemView.findViewById(R.id.layoutSpeaker1);
            txtSpeakerName1  = (TextView) itemView.findViewById(R.id.txtSpeakerName1);
            txtSpeakerDesc1  = (TextView) itemView.findViewById(R.id.txtSpeakerDesc1);
            imgSpeaker1  = (ImageView) itemView.findViewById(R.id.imgSpeaker1);
            layoutSpeaker2  = (LinearLayout) itemView.findViewById(R.id.layoutSpeaker2);
            txtSpeakerName2  = (TextView) itemView.findViewById(R.id.txtSpeakerName2);
            txtSpeakerDesc2  = (TextView) itemView.findViewById(R.id.txtSpeakerDesc2);
            imgSpeaker2  = (ImageView) itemView.findViewById(R.id.imgSpeaker2);
            layoutSpeaker3  = (LinearLayout) itemView.findViewById(R.id.layoutSpeaker3);
            txtSpeakerName3  = (TextView) itemView.findViewById(R.id.txtSpeakerName3);
            txtSpeakerDesc3  = (TextView) itemView.findViewById(R.id.txtSpeakerDesc3);
            imgSpeaker3  = (ImageView) itemView.findViewById(R.id.imgSpeaker3);
            // Fonts are set once per holder at creation, since they are the same for every item.
            txtTitle.setTypeface(TypefaceUtils.getOpenSensBold(activity));
            txtTime.setTypeface(TypefaceUtils.getOpenSens(activity));
            txtWebinarStatus.setTypeface(TypefaceUtils.getOpenSens(activity));
            txtSpeakerName1.setTypeface(TypefaceUtils.getOpenSens(activity));
            txtSpeakerDesc1.setTypeface(TypefaceUtils.getOpenSens(activity));
            txtSpeakerName2.setTypeface(TypefaceUtils.getOpenSens(activity));
            txtSpeakerDesc2.setTypeface(TypefaceUtils.getOpenSens(activity));
            txtSpeakerName3.setTypeface(TypefaceUtils.getOpenSens(activity));
            txtSpeakerDesc3.setTypeface(TypefaceUtils.getOpenSens(activity));
        }
    }
}
