/*
 * Binds webinars to RecyclerView rows. Each row shows the title, the description, a schedule
 * string that StringUtils.getWebinarSchedule builds from the start and end times, and the name,
 * title and image of the first expert. A tap hands the row's webinar to the OnItemClickListener.
 * The adapter reads items in place, so updateDataSet grows that same list and announces only the
 * appended range, and earlier rows keep their views.
 */
package org.brinotra.mobile.webinar.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.btechcompanion.Experts;
import org.brinotra.mobile.models.btechcompanion.Webinar;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Companion webinar rows: title, schedule, description and the first expert. The list is the
 * fragment's own, shared by reference, so updateDataSet appends each page to it.
 */
public class WebinarListItemAdapter extends RecyclerView.Adapter<WebinarListItemAdapter.ViewHolder> {
    private final BaseActivity activity;
    /**
     * Assigned as passed, with no copy; getItemCount and onBindViewHolder read it directly, so any
     * change made to it from outside must be followed by a notify call on this adapter.
     */
    private final List<Webinar> items;
    /**
     * May be null; the click handler checks for it, so without a listener taps on rows do nothing.
     */
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(Webinar webinar);
    }

    public WebinarListItemAdapter(BaseActivity activity, List<Webinar> items, OnItemClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    public void updateDataSet(List<Webinar> webinars) {
        // The old size is taken before addAll because it is the index of the first new row: with
        // 10 rows and a page of 5, rows 10 to 14 are reported as inserted, and an empty page
        // reports zero rows.
        int start = items.size();
        items.addAll(webinars);
        notifyItemRangeInserted(start, webinars.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout params
        // and leaves attaching to RecyclerView.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_webinar_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Webinar webinar = items.get(position);
        holder.title.setText(webinar.getTitle());
        holder.description.setText(webinar.getDescription());
        holder.schedule.setText(StringUtils.getWebinarSchedule(activity, webinar.getStart_time(), webinar.getEnd_time()));
        // The first expert, or null when the list is null or empty; the texts are then set to
        // null, which shows them empty, and displayImage is given a null URI.
        Experts expert = webinar.getExperts() == null || webinar.getExperts().isEmpty() ? null : webinar.getExperts().get(0);
        holder.expertName.setText(expert == null ? null : expert.getExpert_name());
        holder.expertDesignation.setText(expert == null ? null : expert.getExpert_title());
        ImageLoader.getInstance().displayImage(expert == null ? null : expert.getExpert_image(), holder.expertThumbnail);
        // A new listener is set on every bind so that a recycled row reports its current webinar;
        // the final local lets the anonymous class capture it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(webinar);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's views once per inflated row, so each bind only sets content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView expertThumbnail;
        TextView title, description, schedule, expertName, expertDesignation;

        ViewHolder(View itemView) {
            super(itemView);
            expertThumbnail = itemView.findViewById(R.id.img_expert_thumbnail);
            title = itemView.findViewById(R.id.txt_webinar_title);
            description = itemView.findViewById(R.id.txt_webinar_description);
            schedule = itemView.findViewById(R.id.txt_streaming_date_time);
            expertName = itemView.findViewById(R.id.txt_expert_name);
            expertDesignation = itemView.findViewById(R.id.txt_expert_degignation);
        }
    }
}
