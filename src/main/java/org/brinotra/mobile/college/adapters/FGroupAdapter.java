/*
 * Draws the filter-group column from a list shared with its owner. Each row shows the group's
 * field name and, for Filter groups, how many options are selected. updateType stores the
 * highlighted field name and redraws every row. Row taps pass the adapter position back to the
 * owner, which reads the group from its own list.
 */
package org.brinotra.mobile.college.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.filters.FS;
import org.brinotra.mobile.filters.Filter;

/**
 * Left column of the filter screen: one row per filter group, the current one highlighted, with
 * the number of chosen options beside each filter.
 */
public class FGroupAdapter extends RecyclerView.Adapter<FGroupAdapter.ViewHolder> {

    private final List<FS> mGroups;
    private final OnGroupItemClickListener mListener;
    /**
     * Matched by string equality against each group's field name. Null, or a name no group has,
     * highlights nothing.
     */
    private String mType;

    public interface OnGroupItemClickListener {
        void onItemClicked(int position);
    }

    public FGroupAdapter(List<FS> groups, OnGroupItemClickListener listener) {
        mGroups = groups;
        mListener = listener;
    }

    /**
     * Highlights the group with this field name.
     */
    public void updateType(String fieldName) {
        // A full refresh is needed because both the previously highlighted row and the new one
        // must repaint, and their positions are not tracked.
        mType = fieldName;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_cr_group_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FS fs = mGroups.get(position);
        holder.name.setText(fs.getFieldName());
        // Only Filter groups carry selections. Any other FS shows no count.
        int count = fs instanceof Filter ? ((Filter) fs).getSelected().size() : 0;
        // A count of zero shows a blank label rather than "0".
        holder.count.setText(count > 0 ? String.valueOf(count) : "");
        // A group with a null field name always gets the grey background.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(),
                fs.getFieldName() != null && fs.getFieldName().equals(mType) ? R.color.white_color : R.color.color_light_grey_5));
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of failing.
        return mGroups == null ? 0 : mGroups.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView name;
        final TextView count;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.text1);
            count = itemView.findViewById(R.id.text2);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            mListener.onItemClicked(getAdapterPosition());
        }
    }
}
