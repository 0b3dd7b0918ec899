/*
 * Shows a list of YourCollegeFilter items in a RecyclerView, each row an icon and a name inflated
 * from your_filter_item. The adapter itself handles clicks for every row: binding stores the row's
 * filter in the row view's tag, and onClick reads the tag back and hands that filter to the
 * optional AdapterItemClickListener. Items arrive only through updateList, which appends, and
 * leave only through clearAdapter.
 */
package org.brinotra.mobile.college.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.college.model.YourCollegeFilter;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Starts empty; updateList appends to it and clearAdapter empties it, so its size is always
     * the item count.
     */
    List<YourCollegeFilter> filterList = new ArrayList<>();
    private AdapterItemClickListener clickListener;

    public interface AdapterItemClickListener<T> {
        void onItemClick(T itemClicked);
    }

    @Override
    public FilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.your_filter_item, parent, false);
        return new ViewHolder(view);
    }

    public void setAdapterItemClickListener(AdapterItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(FilterAdapter.ViewHolder holder, int position) {

        YourCollegeFilter collegeFilter = filterList.get(position);
        holder.imgFilterSearch.setImageResource(collegeFilter.getSearchImageId());
        holder.txtFilterName.setText(collegeFilter.getFilterName());
        // The tag is reset on every bind, so a recycled row reports the filter it now shows, not
        // the one it held before.
        holder.rootView.setTag(collegeFilter);
        holder.rootView.setOnClickListener(this);

    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private ImageView imgFilterSearch;
        private TextView txtFilterName;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            imgFilterSearch=(ImageView) itemView.findViewById(R.id.imgFilterSearch);
            txtFilterName=(TextView) itemView.findViewById(R.id.txtFilterName);
        }
    }

    @Override
    public void onClick(View view) {

        Object itemTag = view.getTag();

        if (itemTag != null && itemTag instanceof YourCollegeFilter) {
            // With no listener set, clicks are ignored.
            if (clickListener != null) {
                clickListener.onItemClick((YourCollegeFilter) itemTag);
            }
        }
    }

    public void clearAdapter(){
        filterList.clear();
        super.notifyDataSetChanged();
    }

    public void updateList(List<YourCollegeFilter> list) {
        if (list != null) {
            int lastSize = filterList.size();
            filterList.addAll(list);
            // Appends rather than replaces: with 3 items and 6 new ones, positions 3 to 8 are
            // announced as inserted.
            notifyItemRangeInserted(lastSize, list.size());
        }
    }
}
