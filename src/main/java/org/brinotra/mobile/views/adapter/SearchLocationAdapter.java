/*
 * Lists location models in a RecyclerView and tracks one selected row. A click stores the model at
 * the clicked position as selectedItem and redraws every row. Binding then paints the matching row
 * light grey and all others white.
 */
package org.brinotra.mobile.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.CompanionLocationModel;

public class SearchLocationAdapter extends RecyclerView.Adapter<SearchLocationAdapter.ViewHolder> {

    private Context context;
    private ArrayList<CompanionLocationModel> CompanionLocationModels;
    /**
     * Matched by reference (==) in onBindViewHolder, so a new but equal object in the list is not
     * highlighted.
     */
    private CompanionLocationModel selectedItem;

    /**
     * Keeps the caller's list by reference; size and items are read from it on every call.
     */
    public SearchLocationAdapter(ArrayList<CompanionLocationModel> CompanionLocationModels, Context
            context) {
        this.CompanionLocationModels = CompanionLocationModels;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.location_search_row, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CompanionLocationModel CompanionLocationModel = CompanionLocationModels.get(position);

        // Before the first selection, rows keep the layout's background. After it, every row gets
        // an explicit colour, which also clears the grey from recycled views.
        if (selectedItem != null) {
            if (CompanionLocationModel == selectedItem) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color
                        .color_light_grey_1));
            } else {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }

        holder.tvLocation.setText(CompanionLocationModel.getLocation());
    }

    @Override
    public int getItemCount() {
        return CompanionLocationModels.size();
    }

    /**
     * Null until the user first clicks a row.
     */
    public CompanionLocationModel getSelectedItem() {
        return selectedItem;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvLocation;

        public ViewHolder(View itemView) {
            super(itemView);
            tvLocation = (TextView) itemView.findViewById(R.id.tv_location);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // -1 means the holder has no current adapter position; the selection is then
                    // left unchanged, but the list is still redrawn.
                    if (getAdapterPosition() != -1) {
                        selectedItem = CompanionLocationModels.get(getAdapterPosition());
                    }
                    // A full redraw is needed because both the previously selected row and the new
                    // one change colour.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
