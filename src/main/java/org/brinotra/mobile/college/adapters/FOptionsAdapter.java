/*
 * Shows one filter's options with a search box. The adapter holds two lists handed in by the
 * caller: the full options and the shown, filtered ones. getFilter narrows the full list by
 * case-insensitive name match and refills the shown list in place. Row taps report positions in
 * the shown list, which the caller also holds, so it picks the same option the user saw.
 */
package org.brinotra.mobile.college.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.filters.Filter;

/**
 * Options of one filter. Rows show the filtered list, which the search box narrows by name; the
 * fragment reads the tapped option from that same list.
 */
public class FOptionsAdapter extends RecyclerView.Adapter<FOptionsAdapter.ViewHolder> implements Filterable {

    /**
     * The full list that every search runs against. It is never changed here.
     */
    private final List<Filter.Option> mOptions;
    /**
     * The shown list, shared with the caller. It is refilled in place, never reassigned, so the
     * caller's reference always matches the rows on screen.
     */
    private final List<Filter.Option> mFilteredOptions;
    private final boolean isMultiSelection;
    private final OnOptionClickListener mListener;

    public interface OnOptionClickListener {
        void onOptionClicked(int position);
    }

    public FOptionsAdapter(List<Filter.Option> options, List<Filter.Option> filteredOptions,
                           boolean isMultiSelection, OnOptionClickListener listener) {
        mOptions = options;
        mFilteredOptions = filteredOptions;
        this.isMultiSelection = isMultiSelection;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_cr_group_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Filter.Option option = mFilteredOptions.get(position);
        // The label gets a count suffix only when the count is positive. For example, "Delhi (12)"
        // for a count of 12, and plain "Delhi" for 0.
        holder.button.setText(option.getCount() > 0 ? option.getName() + " (" + option.getCount() + ")" : option.getName());
        // Every row's checked state comes from its option on each bind, so a recycled row never
        // shows another option's tick.
        holder.button.setChecked(option.isChecked());
    }

    @Override
    public int getItemCount() {
        return mFilteredOptions.size();
    }

    @Override
    public android.widget.Filter getFilter() {
        return new android.widget.Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<Filter.Option> list = new ArrayList<>();
                // A null or blank query becomes "", which every non-null name contains, so
                // clearing the box restores all options. The query " Delhi " is trimmed and
                // lowercased to "delhi", which matches "New Delhi".
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase();
                for (Filter.Option option : mOptions) {
                    // Options with a null name never match, even for an empty query.
                    if (option.getName() != null && option.getName().toLowerCase().contains(query)) {
                        list.add(option);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                results.count = list.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Clear and addAll keep the same list object the caller reads by position.
                mFilteredOptions.clear();
                mFilteredOptions.addAll((List<Filter.Option>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final CompoundButton button;

        ViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.checkbox1);
            button.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is an index into the filtered list, not into the full options.
            mListener.onOptionClicked(getAdapterPosition());
            // The row shows the option's own state; a multiple choice flips it in the fragment.
            if (isMultiSelection) {
                // Only a multiple choice repaints here, and only the tapped row. Any other change
                // to the rows is left to the listener.
                notifyItemChanged(getAdapterPosition());
            }
        }
    }
}
