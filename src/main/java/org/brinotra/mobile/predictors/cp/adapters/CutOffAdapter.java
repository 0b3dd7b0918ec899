/*
 * Shows a table of round-wise opening and closing cutoff ranks, with the row at position 0 styled
 * as the header: semi-bold text and a grey fill. setData replaces the rows and first scans them to
 * decide whether the opening column is shown at all. That flag is shared by every row in bind.
 * Each bind also rebuilds the row's bordered background and the backgrounds of its three cells.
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
import org.brinotra.mobile.predictors.cp.model.Cutoff;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class CutOffAdapter extends RecyclerView.Adapter<CutOffAdapter.CPCutOffViewHolder> {
    private List<Cutoff> cutoffList;
    private Context mContext;
    /**
     * Shared across all rows, so the opening-rank column is shown or hidden for the whole table,
     * never for one row alone.
     */
    private boolean isOpeningVisible = false;

    public CutOffAdapter(Context context) {
        mContext = context;
    }

    /**
     * The first call creates the list. Later calls clear it and copy the new rows in, so the
     * caller's list itself is not kept.
     */
    public void setData(List<Cutoff> cutoffs) {
        if(cutoffList == null) {
            cutoffList = new ArrayList<>();
        }

        if(cutoffList != null) {
            // Runs on the incoming rows, before the held list is replaced.
            setOpeningCutoffVisibility(cutoffs);
            int size = cutoffList.size();
            cutoffList.clear();
            notifyItemRangeChanged(0, size);
            cutoffList.addAll(cutoffs);
        }

        notifyDataSetChanged();
    }

    /**
     * Sets the flag to true as soon as a row after position 0 has an opening cutoff other than "0"
     * (case ignored), and leaves it false if every such row is "0". Example: rows header, "0",
     * "1520" give true. With one row or none, the loop body never assigns the flag, so it keeps
     * its previous value.
     */
    private void setOpeningCutoffVisibility(List<Cutoff> cutoffs) {
        for(int index = 0; index < cutoffs.size(); index++) {
            // Position 0 is skipped because bind styles it as the header.
            if(index == 0) {
                continue;
            }

            if(! cutoffs.get(index).getRoundWiseOpeningCutoff().equalsIgnoreCase("0")) {
                isOpeningVisible = true;
                break;
            }else {
                isOpeningVisible = false;
            }
        }
    }

    @NonNull
    @Override
    public CPCutOffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cutoff_row, parent, false);
        return new CPCutOffViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CPCutOffViewHolder holder, int position) {
        holder.bind(cutoffList.get(position), position);
        // A new border drawable with stroke width 1 is built on every bind.
        holder.itemView.setBackground(new ShapeDrawable().shapeType(0).strokeWidth(1).strokeColor(ContextCompat.getColor(mContext, R.color.color_light_grey_6)).createShape(mContext));
    }

    @Override
    public int getItemCount() {
        return cutoffList != null ? cutoffList.size() : 0;
    }

    public class CPCutOffViewHolder extends RecyclerView.ViewHolder {

        TextView txtRound;
        TextView txtOpeningRank;
        TextView txtClosingRank;

        public CPCutOffViewHolder(View itemView) {
            super(itemView);
            txtRound = itemView.findViewById(R.id.txt_round);
            txtOpeningRank = itemView.findViewById(R.id.txt_opening_rank);
            txtClosingRank = itemView.findViewById(R.id.txt_closing_rank);
        }

        void bind(Cutoff cutoff, int position) {
            // Typefaces are set in both branches because holders are recycled between the header
            // row and the body rows.
            if(position == 0) {
                txtRound.setTypeface(TypefaceUtils.getOpenSensSemiBold(mContext));
                txtOpeningRank.setTypeface(TypefaceUtils.getOpenSensSemiBold(mContext));
                txtClosingRank.setTypeface(TypefaceUtils.getOpenSensSemiBold(mContext));
            } else {
                txtRound.setTypeface(TypefaceUtils.getOpenSens(mContext));
                txtOpeningRank.setTypeface(TypefaceUtils.getOpenSens(mContext));
                txtClosingRank.setTypeface(TypefaceUtils.getOpenSens(mContext));
            }

            txtRound.setText(cutoff.getRound());
            txtOpeningRank.setText(cutoff.getRoundWiseOpeningCutoff());
            txtClosingRank.setText(cutoff.getRoundWiseClosingCutoff());

            // Header cells get the light grey fill and the others white. The closing-rank cell
            // writes the same test in inverted form.
            txtRound.setBackground(new ShapeDrawable().shapeType(0).shapeColor(ContextCompat.getColor(mContext, (position == 0) ? R.color.color_light_grey_6 : R.color.white_color)).createShape(mContext));
            txtOpeningRank.setBackground(new ShapeDrawable().shapeType(0).shapeColor(ContextCompat.getColor(mContext, (position == 0) ? R.color.color_light_grey_6 : R.color.white_color)).createShape(mContext));
            txtClosingRank.setBackground(new ShapeDrawable().shapeType(0).shapeColor(ContextCompat.getColor(mContext, (position != 0) ? R.color.white_color : R.color.color_light_grey_6)).createShape(mContext));
            txtOpeningRank.setVisibility(isOpeningVisible ? View.VISIBLE : View.GONE);
        }
    }

}
