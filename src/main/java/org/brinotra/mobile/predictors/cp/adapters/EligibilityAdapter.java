/*
 * Lists admission rounds with their ranks for one college, one outlined row per eligibility entry.
 * setData loads the entries into the adapter's own list, and each bind colours the row's texts red
 * when the entry is marked not eligible and grey otherwise. The round text comes from the entry's
 * key and the rank from its value; the closing rank view is filled but kept hidden.
 */
package org.brinotra.mobile.predictors.cp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.predictors.cp.model.CPCollege;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class EligibilityAdapter extends RecyclerView.Adapter<EligibilityAdapter.CPEligibilityViewHolder> {

    private Context mContext;
    /**
     * Created on the first setData and null before it, which getItemCount treats as zero rows.
     */
    private List<CPCollege.Eligibility> cutoffList;

    public EligibilityAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Entries are copied into the adapter's own list, so later changes to the caller's list do not
     * alter the rows.
     */
    public void setData(List<CPCollege.Eligibility> cutoffList) {

        if (this.cutoffList == null)
            this.cutoffList = new ArrayList<>();

        if (this.cutoffList != null) {
            // The old size is read before clearing so the change notice covers the rows that were
            // shown.
            int count = this.cutoffList.size();
            this.cutoffList.clear();
            notifyItemRangeChanged(0, count);
            // A null argument fails here, since addAll needs a collection to copy from.
            this.cutoffList.addAll(cutoffList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EligibilityAdapter.CPEligibilityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_cutoff_row, parent, false);
        return new CPEligibilityViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull EligibilityAdapter.CPEligibilityViewHolder holder, int position) {
        holder.bind(cutoffList.get(position), position);
        // A new background with a light grey stroke of width 1 is built and set on every bind.
        holder.itemView.setBackground(new ShapeDrawable()
                .shapeType(0)
                .strokeWidth(1)
                .strokeColor(ContextCompat.getColor(mContext, R.color.color_light_grey_6))
                .createShape(mContext));
    }

    @Override
    public int getItemCount() {
        return cutoffList != null ? cutoffList.size() : 0;
    }

    public class CPEligibilityViewHolder extends RecyclerView.ViewHolder {
        TextView txtRound;
        TextView txtOpeningRank;
        TextView txtClosingRank;

        public CPEligibilityViewHolder(@NonNull View itemView) {
            super(itemView);

            txtRound = itemView.findViewById(R.id.txt_round);
            txtOpeningRank = itemView.findViewById(R.id.txt_opening_rank);
            txtClosingRank = itemView.findViewById(R.id.txt_closing_rank);
        }

        void bind(final CPCollege.Eligibility bean, int position) {
            txtRound.setTypeface(TypefaceUtils.getOpenSens(mContext));
            txtOpeningRank.setTypeface(TypefaceUtils.getOpenSens(mContext));
            txtClosingRank.setTypeface(TypefaceUtils.getOpenSens(mContext));

            // All three texts follow one rule, red when the entry is not eligible and grey when it
            // is; the third line writes the same test inverted.
            txtRound.setTextColor(ContextCompat.getColor(mContext, bean.isNotEligible() ? R.color.color_red : R.color.color_grey));
            txtOpeningRank.setTextColor(ContextCompat.getColor(mContext, bean.isNotEligible() ? R.color.color_red : R.color.color_grey));
            txtClosingRank.setTextColor(ContextCompat.getColor(mContext, !bean.isNotEligible() ? R.color.color_grey : R.color.color_red));

            txtRound.setTypeface(TypefaceUtils.getOpenSens(mContext));
            txtOpeningRank.setTypeface(TypefaceUtils.getOpenSens(mContext));
            txtClosingRank.setTypeface(TypefaceUtils.getOpenSens(mContext));

            txtRound.setText(bean.getKey());
            txtOpeningRank.setText(bean.getValue());
            txtClosingRank.setText(bean.getValue());
            // The closing rank gets the same value as the opening rank but is hidden, so each row
            // shows the round and one rank.
            txtClosingRank.setVisibility(View.GONE);
        }
    }
}
