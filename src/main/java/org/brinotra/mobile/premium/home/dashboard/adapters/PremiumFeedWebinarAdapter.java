/*
 * Binds webinar feed entries to RecyclerView rows. Each row is filled from its ObjectContent:
 * title, cover image, a type label chosen by status, a time range, and a speaker line with a stack
 * of overlapping speaker avatars. Because holders are recycled, each bind resets the visibility of
 * optional views and clears the avatar stack before refilling them. An entry whose content is null
 * sets no views and ignores taps. Otherwise a tap sends the slug, the computed time string and the
 * id to the WebinarItemSelectListener, and loadMoreItems appends to the caller's own list and
 * refreshes every row.
 */
package org.brinotra.mobile.premium.home.dashboard.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.premium.home.dashboard.listener.WebinarItemSelectListener;
import org.brinotra.mobile.premium.home.dashboard.models.WebinarUserFeedData;
import org.brinotra.mobile.premium.recommendedPremium.models.ObjectContent;
import org.brinotra.mobile.premium.webinar.models.WebinarSpeaker;
import org.brinotra.mobile.util.TypefaceUtils;

public class PremiumFeedWebinarAdapter extends RecyclerView.Adapter<PremiumFeedWebinarAdapter
        .FeedWebinarViewHolder> {

    private List<WebinarUserFeedData> webinarUserFeedData;
    private Context context;
    private ImageLoader imageLoader;
    private WebinarItemSelectListener webinarItemSelectListener;


    public PremiumFeedWebinarAdapter(List<WebinarUserFeedData> webinarUserFeedData, Context context,
                                     WebinarItemSelectListener webinarItemSelectListener) {
        this.webinarUserFeedData = webinarUserFeedData;
        this.context = context;
        this.imageLoader = ImageLoader.getInstance();
        this.webinarItemSelectListener = webinarItemSelectListener;
    }

    @Override
    public FeedWebinarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.premium_feed_webinar_view, parent, false);
        return new FeedWebinarViewHolder(v);
    }

    /**
     * Extends the list passed into the constructor in place, then rebinds all rows through a full
     * data-set change.
     */
    public void loadMoreItems(List<WebinarUserFeedData> webinarsList) {
        this.webinarUserFeedData.addAll(webinarsList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(FeedWebinarViewHolder holder, int position)
    {
        final ObjectContent objectContent = webinarUserFeedData.get(position).getObjectContent();
        String startDateFormatted;
        String endDateFormatted;
        int speakersCount = 0;
        // time stays null unless both formatted dates are present, and that null is what the click
        // handler then forwards.
        String time = null;

        if (objectContent != null) {

            holder.tv_webinar_title.setText(objectContent.getTitle());
            holder.tv_webinar_title.setTypeface(TypefaceUtils.getOpenSensBold(context));
            imageLoader.displayImage(objectContent.getCoverImage(), holder.img_webinar_thumbnail);

            // Hidden first so a recycled row does not keep the live indicator from an earlier
            // status-1 item; only case 1 turns it back on.
            holder.ll_live_webinar_indicator.setVisibility(View.GONE);
            switch (objectContent.getStatus()) {
                case 1:
                    holder.tv_webinar_type.setText("Webinar");
                    holder.ll_live_webinar_indicator.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.tv_webinar_type.setText("Upcoming Webinar");
                    break;
                case 3:
                    holder.tv_webinar_type.setText("Streamed Webinar");
                    break;
            }

            // Null dates become empty strings, so the single emptiness check below covers both
            // null and blank values.
            startDateFormatted = (objectContent.getStartDateFormatted() != null) ?
                    objectContent.getStartDateFormatted() : "";
            endDateFormatted = (objectContent.getEndDateFormatted() != null) ?
                    objectContent.getEndDateFormatted() : "";
            if (!startDateFormatted.equals("") && !endDateFormatted.equals("")) {
                // Joins the full start string with only the last 8 characters of the end string.
                // For a 20-character end value, characters 12 to 19 are kept.
                time = (startDateFormatted + " - " + endDateFormatted.substring(endDateFormatted
                        .length() - 8, endDateFormatted.length()));
                holder.tv_webinar_time.setText(time);
            } else {
                // When either date is missing the row shows a placeholder text and time stays
                // null.
                holder.tv_webinar_time.setText("Coming Soon in Premium");
            }

            // A null speaker list counts as zero, which hides the speaker name, the "more" label
            // and the avatar stack.
            speakersCount = (objectContent.getWebinarSpeakers() != null) ? objectContent
                    .getWebinarSpeakers().size() : 0;
            if (speakersCount > 0) {
                holder.stack_speakers_img.setVisibility(View.VISIBLE);
                holder.tv_webinar_speakers.setVisibility(View.VISIBLE);

                WebinarSpeaker webinarSpeaker = objectContent.getWebinarSpeakers().get(0);
                // Only the first speaker is named; the others are summed up as a count, so three
                // speakers give "+2 more".
                holder.tv_webinar_speakers.setText(webinarSpeaker.getName() + " ( " +
                        webinarSpeaker.getDesignation() + " )");

                if (objectContent.getWebinarSpeakers().size() > 1) {
                    holder.tv_webinar_speakers_more.setVisibility(View.VISIBLE);
                    holder.tv_webinar_speakers_more.setText("+" + String.valueOf(objectContent
                            .getWebinarSpeakers().size() - 1) + " more");
                } else{
                    holder.tv_webinar_speakers_more.setVisibility(View.GONE);
                }

                // Cleared before adding, because a recycled row's FrameLayout still holds the
                // previous item's avatars.
                holder.stack_speakers_img.removeAllViews();
                int margin = 0;
                // Walks the speakers from last to first, so the first speaker is added last and is
                // drawn on top of the others in the FrameLayout. Each view is pinned to the end
                // edge with an end margin that grows by 15 pixels per step. With three speakers,
                // index 2 gets 0, index 1 gets 15 and index 0 gets 30, giving a fanned,
                // overlapping row.
                for (int i = speakersCount-1; i >= 0; i--) {
                    // Inflated without a parent, so the FrameLayout params set below decide the
                    // avatar's size and placement.
                    View speaker = LayoutInflater.from(context).inflate(R.layout
                            .premium_webinar_speaker, null, false);
                    ImageView imageView = (ImageView) speaker.findViewById(R.id.imageView);

                    ImageLoader.getInstance().displayImage(objectContent.getWebinarSpeakers()
                            .get(i).getImage(), imageView);

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout
                            .LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.setMarginEnd(margin);
                    params.gravity = Gravity.END;
                    margin += 15;
                    speaker.setLayoutParams(params);
                    holder.stack_speakers_img.addView(speaker);
                }
            } else {
                holder.tv_webinar_speakers.setVisibility(View.GONE);
                holder.tv_webinar_speakers_more.setVisibility(View.GONE);
                holder.stack_speakers_img.setVisibility(View.GONE);
            }
        }

        // Copied into a separate local because the lambda can only capture effectively final
        // variables, and time is reassigned above.
        String finalTime = time;
        holder.itemView.setOnClickListener(view -> {
            if (objectContent == null) {
                return;
            }
            webinarItemSelectListener.onItemSelected(objectContent.getSlug(),
                    null,
                    finalTime,
                    objectContent.getId());

        });

    }

    @Override
    public int getItemCount() {
        return webinarUserFeedData.size();
    }

    /**
     * Caches the row's views so each bind only sets values and visibility on them.
     */
    static class FeedWebinarViewHolder extends RecyclerView.ViewHolder {

        TextView tv_webinar_type;
        TextView tv_webinar_title;
        ImageView img_webinar_thumbnail;
        ImageView img_webinar_play_icon;
        TextView tv_webinar_time;
        FrameLayout stack_speakers_img;
        TextView tv_webinar_speakers;
        TextView tv_webinar_speakers_more;
        LinearLayout ll_live_webinar_indicator;

        public FeedWebinarViewHolder(View itemView) {
            super(itemView);
            tv_webinar_type = (TextView) itemView.findViewById(R.id.tv_webinar_type);
            tv_webinar_title = (TextView) itemView.findViewById(R.id.tv_webinar_title);
            img_webinar_thumbnail = (ImageView) itemView.findViewById(R.id.img_webinar_thumbnail);
            img_webinar_play_icon = (ImageView) itemView.findViewById(R.id.img_webinar_play_icon);
            tv_webinar_time = (TextView) itemView.findViewById(R.id.tv_webinar_time);
            stack_speakers_img = (FrameLayout) itemView.findViewById(R.id.stack_speakers_img);
            tv_webinar_speakers = (TextView) itemView.findViewById(R.id.tv_webinar_speakers);
            tv_webinar_speakers_more = (TextView) itemView.findViewById(R.id.tv_webinar_speakers_more);
            ll_live_webinar_indicator = (LinearLayout) itemView.findViewById(R.id.ll_live_webinar_indicator);
        }
    }
}
