/*
 * Binds premium webinar entries into RecyclerView rows, choosing a compact or a full row layout
 * from the screen type given at construction. Each bind fills the title, cover, main speaker image
 * and name, then builds a date range string. It attaches one click callback to three views, so the
 * listener gets the slug, the date range and the id. The webinar status sets the labels and what
 * is visible. With more than one speaker, a count appears that opens a bottom sheet of the
 * remaining speakers through the hosting activity's fragment manager.
 */
package org.brinotra.mobile.premium.webinar.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.premium.webinar.activities.PremiumWebinarListActivity;
import org.brinotra.mobile.premium.webinar.fragments.WebinarSpeakerBottomSheet;
import org.brinotra.mobile.premium.webinar.listeners.WebinarListClickListener;
import org.brinotra.mobile.premium.webinar.models.PremiumWebinarList;
import org.brinotra.mobile.util.TypefaceUtils;

public class PremiumWebinarAdapter extends RecyclerView.Adapter<PremiumWebinarAdapter.PremiumWebinarViewHolder> {

    private Context context;
    /**
     * Held for its support fragment manager, which is needed to show the speaker bottom sheet.
     */
    private PremiumWebinarListActivity activity;
    private List<PremiumWebinarList> list;
    private ImageLoader imageLoader;
    private WebinarListClickListener listItemCLickListener;
    /**
     * Only "Premium-home", compared case-insensitively, selects the small row layout. Null or any
     * other value gives the full layout.
     */
    private String screen_type = "";

    public PremiumWebinarAdapter(Context context, PremiumWebinarListActivity activity, List<PremiumWebinarList> list, WebinarListClickListener listItemCLickListener, String screen_type) {
        this.list = list;
        this.context = context;
        this.activity = activity;
        imageLoader = ImageLoader.getInstance();
        this.listItemCLickListener = listItemCLickListener;
        this.screen_type = screen_type;
    }

    @Override
    public PremiumWebinarAdapter.PremiumWebinarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The null check comes first, so a null screen type falls through to the full layout
        // instead of failing the comparison.
        if (screen_type != null && screen_type.equalsIgnoreCase("Premium-home")) {
            View view = LayoutInflater.from(context).inflate(R.layout.premium_webinar_view_small, parent, false);
            return new PremiumWebinarViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.premium_webinar_view, parent, false);
            return new PremiumWebinarViewHolder(view);

        }
    }

    @Override
    public void onBindViewHolder(PremiumWebinarViewHolder holder, int position) {
        // Each field is written only when the model supplies it. For the speaker name, the
        // formatted form is preferred, falling back to the raw main speaker value.
        if (list.get(position).getTitle() != null) {
            holder.tv_webinar_title.setText(list.get(position).getTitle());
        }
        if (list.get(position).getCoverImage() != null) {
            imageLoader.displayImage(list.get(position).getCoverImage(), holder.webinarImage);
        }
        if (list.get(position).getWebinarMainSpeakerImage() != null) {
            imageLoader.displayImage(list.get(position).getWebinarMainSpeakerImage(), holder.speakerImage);
        }
        if (list.get(position).getWebinarMainSpeakerFormatted() != null) {
            holder.webinarSpeakerName.setText(list.get(position).getWebinarMainSpeakerFormatted());
        } else if (list.get(position).getWebinarMainSpeaker() != null) {
            holder.webinarSpeakerName.setText(list.get(position).getWebinarMainSpeaker());
        }
        holder.tv_webinar_title.setTypeface(TypefaceUtils.getOpenSensBold(context));
        holder.tv_webinar_status.setTypeface(TypefaceUtils.getOpenSens(context));
        holder.tv_status_datetime.setTypeface(TypefaceUtils.getOpenSensBold(context));
        holder.tv_datetime.setTypeface(TypefaceUtils.getOpenSens(context));
        holder.webinarSpeakerName.setTypeface(TypefaceUtils.getOpenSens(context));
        holder.webinarSpeakerDesignation.setTypeface(TypefaceUtils.getOpenSens(context));
        // Missing formatted dates become empty strings, so the range test below can compare with
        // equals instead of checking for null.
        String startDate = list.get(position).getStartDateFormatted() != null ? list.get(position).getStartDateFormatted() : "";
        String endDate = list.get(position).getEndDateFormatted() != null ? list.get(position).getEndDateFormatted() : "";
        // A range exists only when both dates are non-empty. It is the whole start string, a dash,
        // then the last eight characters of the end string; for a 19-character end string that is
        // substring(11, 19). Otherwise dateRange is null, and each status branch treats that as
        // having no timing to show.
        String dateRange = !startDate.equals("") && !endDate.equals("") ? startDate + " - " + endDate.substring(endDate.length() - 8, endDate.length()) : null;
        // All three click targets send the same arguments, using the dateRange computed for this
        // bind and the row position captured here.
        holder.ll_webinar_go_to_details.setOnClickListener(view -> {
            listItemCLickListener.onWebinarListItemClick(list.get(position).getSlug(), dateRange, list.get(position).getId());
        });
        holder.webinarPlayIcon.setOnClickListener(view -> {
            listItemCLickListener.onWebinarListItemClick(list.get(position).getSlug(), dateRange, list.get(position).getId());
        });
        holder.tv_webinar_title.setOnClickListener(view -> {
            listItemCLickListener.onWebinarListItemClick(list.get(position).getSlug(), dateRange, list.get(position).getId());
        });
        // Status 1 is a joinable webinar with the play icon and live indicator, and it hides the
        // timing row when there is no range. Status 2 is upcoming and leaves the play icon as it
        // was. Status 3 is streamed, with a Watch label and the date view made visible. Any other
        // value leaves these views unchanged.
        switch (list.get(position).getStatus()) {
            case 1:
                holder.tv_webinar_status.setText("Webinar");
                holder.tv_status_datetime.setText("Scheduled for: ");
                holder.viewDetails.setText("Join Now");
                holder.webinarPlayIcon.setVisibility(View.VISIBLE);
                holder.ll_live_webinar_indicator.setVisibility(View.VISIBLE);
                if (dateRange != null) {
                    // Setting the label again here keeps this branch self-contained, although the
                    // line above already set the same text.
                    holder.tv_status_datetime.setText("Scheduled for: ");
                    holder.tv_datetime.setText(dateRange);
                } else {
                    holder.ll_webinar_timings.setVisibility(View.GONE);
                }
                break;
            case 2:
                holder.tv_webinar_status.setText("Upcoming Webinar");
                holder.tv_status_datetime.setText("Coming soon in premium");
                if (dateRange != null) {
                    holder.tv_status_datetime.setText("Scheduled for: ");
                    holder.tv_datetime.setText(dateRange);
                } else {
                    // Without a range, an upcoming webinar keeps the placeholder text that was set
                    // before the check.
                    holder.tv_status_datetime.setText("Coming soon in premium");
                }

                break;

            case 3:
                holder.tv_webinar_status.setText("Streamed Webinar");
                holder.webinarPlayIcon.setVisibility(View.VISIBLE);
                holder.viewDetails.setText("Watch");
                holder.tv_datetime.setVisibility(View.VISIBLE);
                if (dateRange != null) {
                    holder.tv_status_datetime.setText("Scheduled for: ");
                    holder.tv_datetime.setText(dateRange);
                } else {
                    holder.tv_status_datetime.setText("Coming soon in premium");
                }
                break;
        }
        // With more than one speaker, the first entry is removed from the list getWebinarSpeakers
        // returns, and the count shows how many remain. For example, three speakers give "+2
        // More".
        List speakers = list.get(position).getWebinarSpeakers();
        if (speakers.size() > 1) {
            speakers.remove(0);
            holder.ll_speaker_count.setVisibility(View.VISIBLE);
            holder.tv_speaker_count.setText("+" + speakers.size() + " More");
            holder.ll_speaker_count.setOnClickListener(view -> {
                // The sheet receives the shortened list, so it shows only the speakers beyond the
                // first. The tag identifies it in the activity's fragment manager.
                WebinarSpeakerBottomSheet webinarSpeakerBottomSheet = WebinarSpeakerBottomSheet.newInstance(speakers);
                webinarSpeakerBottomSheet.show(activity.getSupportFragmentManager(), "WebinarSpeaker");
            });
        } else holder.ll_speaker_count.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up each row view by id once, when the holder is created, so binds reuse the
     * references. Both row layouts have to provide these ids, or the matching fields are null.
     */
    static class PremiumWebinarViewHolder extends RecyclerView.ViewHolder {
        private ImageView webinarImage, speakerImage;
        private TextView tv_webinar_title, tv_webinar_status, tv_status_datetime, tv_datetime, webinarSpeakerName, webinarSpeakerDesignation, viewDetails, tv_speaker_count;
        private ImageView webinarPlayIcon, img_speaker_count_arrow;
        private LinearLayout ll_live_webinar_indicator, ll_webinar_timings, ll_speaker_count, ll_webinar_go_to_details;

        public PremiumWebinarViewHolder(View view) {
            super(view);
            tv_webinar_title = view.findViewById(R.id.tv_webinar_title);
            tv_webinar_status = view.findViewById(R.id.tv_webinar_status);
            webinarImage = view.findViewById(R.id.webinarThumbnail);
            speakerImage = view.findViewById(R.id.webinarSpeakerImage);
            webinarSpeakerName = view.findViewById(R.id.webinarSpeakerName);
            webinarSpeakerDesignation = view.findViewById(R.id.webinarSpeakerDesignation);
            viewDetails = view.findViewById(R.id.tv_webinar_view_details);
            tv_datetime = view.findViewById(R.id.tv_datetime);
            webinarPlayIcon = view.findViewById(R.id.img_webinar_play);
            ll_live_webinar_indicator = view.findViewById(R.id.ll_live_webinar_indicator);
            tv_status_datetime = view.findViewById(R.id.tv_status_datetime);
            ll_webinar_timings = view.findViewById(R.id.ll_webinar_timings);
            ll_speaker_count = view.findViewById(R.id.ll_speaker_count);
            tv_speaker_count = view.findViewById(R.id.tv_speaker_count);
            ll_webinar_go_to_details = view.findViewById(R.id.ll_webinar_go_to_details);
            img_speaker_count_arrow = view.findViewById(R.id.img_speaker_count_arrow);

        }
    }
}
