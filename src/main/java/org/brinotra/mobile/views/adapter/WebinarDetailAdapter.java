/*
 * Shows one webinar's detail as a scrolling list with three kinds of row: a video summary row, an
 * expert header row and one row per expert. Each item reports its own row kind through
 * getViewType. onCreateViewHolder uses that value to inflate the matching layout, and
 * onBindViewHolder casts the item to WebinarVideoDetail or Experts to fill it. Items are appended
 * through addData and addDataSet and dropped all at once by clear. The isLive flag changes only
 * the wording beside the view count, so set it before the rows are bound.
 */
package org.brinotra.mobile.views.adapter;

import android.app.Activity;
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

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.btechcompanion.Experts;
import org.brinotra.mobile.models.btechcompanion.WebinarDetailBean;
import org.brinotra.mobile.models.btechcompanion.WebinarVideoDetail;
import org.brinotra.mobile.util.SpannableBuilder;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;

public class WebinarDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by each item's getViewType; onCreateViewHolder and onBindViewHolder
     * branch on these same values, so a new kind needs a case in both.
     */
    public static final int VIEW_TYPE_YOUTUBE_DETAIL = 0x01;
    public static final int VIEW_TYPE_EXPERT_HEADER  = 0x02;
    public static final int VIEW_TYPE_EXPERTS        = 0x03;

    /**
     * Items in display order, so a list index is an adapter position; one list holds the video,
     * header and expert items together.
     */
    private List<WebinarDetailBean> mItems = new ArrayList<>();
    /**
     * Read only while binding; the adapter sends no notification when it changes, so rows already
     * on screen keep their old suffix until they are bound again.
     */
    private        boolean                          isLive;
    /**
     * Cast to Activity when a description is bound, so the constructor must receive an Activity or
     * binding a row with a description throws ClassCastException.
     */
    private        Context                          context;
    private        ImageLoader                      imageLoader;
    /**
     * Expert photos show the placeholder while loading and on an empty or failed URI, are cached
     * in memory and on disk, and are decoded as RGB_565 at 2 bytes per pixel rather than 4, then
     * drawn as a circle with a white border of width 5.
     */
    private        DisplayImageOptions              uOptions;

    public WebinarDetailAdapter(Context mContext) {
        context = mContext;
        imageLoader = ImageLoader.getInstance();
        uOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.user_placeholder) // resource or drawable
                .showImageForEmptyUri(R.drawable.user_placeholder)
                .showImageOnFail(R.drawable.user_placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .displayer(new CircleBitmapDisplayer(Color.WHITE, 5))
                .build();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater       inflater      = LayoutInflater.from(viewGroup.getContext());

        switch (viewType) {
            case VIEW_TYPE_YOUTUBE_DETAIL: {
                // Inflating with attachToRoot false gives the row the parent's layout params but
                // leaves adding it to RecyclerView.
                View v1 = inflater.inflate(R.layout.layout_youtube_detail_item, viewGroup, false);
                viewHolder = new YoutubeDetailViewHolder(v1);
                break;
            }

            case VIEW_TYPE_EXPERT_HEADER: {
                View v1 = inflater.inflate(R.layout.layout_expert_header_item, viewGroup, false);
                viewHolder = new HeaderViewHolder(v1);
                break;
            }

            case VIEW_TYPE_EXPERTS: {
                View v1 = inflater.inflate(R.layout.layout_expert_item, viewGroup, false);
                viewHolder = new ExpertViewHolder(v1);
                break;
            }

            default: {
                viewHolder = null;
            }
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView reuses a holder only for rows of the same type, which is what makes the
        // casts in onBindViewHolder hold.
        return mItems.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder == null) {
            return;
        }

        switch (viewHolder.getItemViewType()) {
            case VIEW_TYPE_YOUTUBE_DETAIL: {
                YoutubeDetailViewHolder youtubeDetailViewHolder = (YoutubeDetailViewHolder) viewHolder;
                // Relies on every item of the video row kind being a WebinarVideoDetail; any other
                // class here throws ClassCastException.
                WebinarVideoDetail      videoDetail             = (WebinarVideoDetail) mItems.get(position);

                youtubeDetailViewHolder.txtTitle.setText(videoDetail.getTitle());

                // Fields are set when text is present and cleared otherwise, so a recycled row
                // does not keep an earlier item's text.
                if (StringUtils.isTextValid(videoDetail.getViewCount())) {
                    // For example, a count of "1200" with isLive true shows "1200" in bold
                    // followed by " Watching Now" in regular weight, and " Views" when isLive is
                    // false.
                    SpannableBuilder builder = SpannableBuilder.getBuilderForMultipleText()
                            .addText(videoDetail.getViewCount(), TypefaceUtils.getTypefaceSpanBold(context))
                            .addText(isLive ? " Watching Now" : " Views", TypefaceUtils.getTypefaceSpanRegular(context));
                    youtubeDetailViewHolder.txtWatchers.setText(builder.build());
                } else {
                    youtubeDetailViewHolder.txtWatchers.setText("");
                }

                // The published date only decides whether the schedule is shown; the text itself
                // is built from the start and end times.
                if (StringUtils.isTextValid(videoDetail.getPublishedAt())) {
                    youtubeDetailViewHolder.txtLiveStatus.setText(StringUtils.getWebinarSchedule(context,
                            videoDetail.getStartTime(),
                            videoDetail.getEndTime()));
                } else {
                    youtubeDetailViewHolder.txtLiveStatus.setText("");
                }

                if (StringUtils.isTextValid(videoDetail.getDescription())) {
                    youtubeDetailViewHolder.txtDescription.setText(Utils.getRichSpannedString((Activity) context, videoDetail.getDescription()));
                } else {
                    youtubeDetailViewHolder.txtDescription.setText("");
                }

                break;
            }

            // The header kind has no case here, so header rows keep what their layout and
            // HeaderViewHolder set up.
            case VIEW_TYPE_EXPERTS: {
                ExpertViewHolder expertViewHolder = (ExpertViewHolder) viewHolder;
                Experts          experts          = (Experts) mItems.get(position);

                // The placeholder stays in place until the photo arrives, and also remains when
                // the URI is empty or the load fails.
                imageLoader.displayImage(experts.getExpert_image(), expertViewHolder.thumbnail, uOptions);

                // Name and role are set on every bind, so a recycled row never shows an earlier
                // expert's name or role.
                expertViewHolder.txtExpertName.setText(experts.getExpert_name());
                expertViewHolder.txtExpertRole.setText(experts.getExpert_title());

                if (StringUtils.isTextValid(experts.getExpert_description())) {
                    expertViewHolder.txtDescription.setText(Utils.getRichSpannedString((Activity) context, experts.getExpert_description()));
                } else {
                    expertViewHolder.txtDescription.setText("");
                }

                break;
            }

        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setLive(boolean isLive) {
        this.isLive = isLive;
    }

    /**
     * Appends one row and reports it at the old size; with 3 items, the new one is inserted at
     * position 3.
     */
    public void addData(WebinarDetailBean data) {
        if (mItems != null) {
            int oldPos = mItems.size();
            mItems.add(data);
            notifyItemInserted(oldPos);
        }
    }

    /**
     * A null list is ignored. For example, with 2 items already, adding 4 experts reports a range
     * starting at 2 with a count of 4.
     */
    public void addDataSet(List<Experts> data) {
        if (data != null) {
            int oldPos = mItems.size();
            mItems.addAll(data);
            notifyItemRangeInserted(oldPos, data.size());
        }
    }

    public void clear() {
        mItems.clear();
        // Every position is gone, so individual removals can't be reported and the whole list is
        // redrawn.
        notifyDataSetChanged();
    }

    /**
     * Holds only the header label; its font is set once here and nothing is bound per position.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView txtExpert;

        public HeaderViewHolder(View headerView) {
            super(headerView);
            txtExpert = headerView.findViewById(R.id.txt_expert);

            Context context = headerView.getContext();
            txtExpert.setTypeface(TypefaceUtils.getRobotoMedium(context));
        }
    }

    /**
     * Finds the views once per holder so binding never searches the view tree, and fixes fonts
     * here because they don't vary by item.
     */
    public class YoutubeDetailViewHolder extends RecyclerView.ViewHolder {

        final TextView txtTitle;
        final TextView txtWatchers;
        final TextView txtLiveStatus;
        final TextView txtDescription;

        public YoutubeDetailViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txt_title);
            txtWatchers = itemView.findViewById(R.id.txt_watchers);
            txtLiveStatus = itemView.findViewById(R.id.txt_live_status);
            txtDescription = itemView.findViewById(R.id.txt_description);

            Context context = itemView.getContext();
            txtTitle.setTypeface(TypefaceUtils.getRobotoMedium(context));
            txtWatchers.setTypeface(TypefaceUtils.getRobotoRegular(context));
            txtLiveStatus.setTypeface(TypefaceUtils.getRobotoMedium(context));
            txtDescription.setTypeface(TypefaceUtils.getRobotoLight(context));
        }
    }

    /**
     * Expert row holder. Like the video row, it looks up views and sets fonts only once, at
     * creation.
     */
    public class ExpertViewHolder extends RecyclerView.ViewHolder {

        final ImageView thumbnail;
        final TextView  txtExpertName;
        final TextView  txtExpertRole;
        final TextView  txtDescription;

        public ExpertViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            txtExpertName = itemView.findViewById(R.id.txt_expert_name);
            txtExpertRole = itemView.findViewById(R.id.txt_expert_role);
            txtDescription = itemView.findViewById(R.id.txt_description);

            Context context = itemView.getContext();
            txtExpertName.setTypeface(TypefaceUtils.getRobotoRegular(context));
            txtExpertRole.setTypeface(TypefaceUtils.getRobotoLight(context));
            txtDescription.setTypeface(TypefaceUtils.getRobotoLight(context));
        }
    }
}
