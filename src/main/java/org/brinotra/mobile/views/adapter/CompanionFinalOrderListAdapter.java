/*
 * Binds a list of package items to a RecyclerView, with one row per item that shows only the
 * item's title. There is a single row type: each ItemViewHolder is inflated from the final-order
 * item layout, and onBindViewHolder writes the title of the item at the bound position into it. A
 * null list is shown as no rows.
 */
package org.brinotra.mobile.views.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.PackageItem;
import org.brinotra.mobile.util.TypefaceUtils;

/**
 * Adapter to display packageItems or final order items from package Object
 */
public class CompanionFinalOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, as passed to the constructor, so changes the caller makes to this list
     * show up only after the adapter is notified.
     */
    private final List<PackageItem> items;

    public CompanionFinalOrderListAdapter(List<PackageItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R
                .layout.layout_companion_final_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates ItemViewHolder, so this check passes for every row.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).title.setText(items.get(position).getItem_title());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never calls onBindViewHolder and
        // items.get is never reached.
        return items == null ? 0 : items.size();
    }

    /**
     * ViewHolder class to hold order items
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;

        public ItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            // The font is set once when the holder is created, not on every bind.
            title.setTypeface(TypefaceUtils.getRobotoMedium(itemView.getContext()));
        }
    }
}
