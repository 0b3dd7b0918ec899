/*
 * Supplies a RecyclerView adapter whose view holders inflate premium_resource_view and hold no
 * bound fields; getItemCount reports zero, so the RecyclerView never asks it to create or bind a
 * row.
 */
package org.brinotra.mobile.premium.home.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.brinotra.mobile.R;

public class PremiumResourceAdapter extends RecyclerView.Adapter<PremiumResourceAdapter.PremiumResViewHolder> {

    @Override
    public PremiumResViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing parent with attachToRoot false lets the layout's params resolve against the
        // RecyclerView, while the RecyclerView does the attaching itself.
        View view = layoutInflater.inflate(R.layout.premium_resource_view, parent, false);
        return new PremiumResViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PremiumResViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    static class PremiumResViewHolder extends RecyclerView.ViewHolder {
        public PremiumResViewHolder(View itemView) {
            super(itemView);
        }
    }
}
