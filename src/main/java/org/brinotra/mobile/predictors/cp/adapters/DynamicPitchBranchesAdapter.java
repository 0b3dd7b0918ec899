/*
 * Lists branch names, one text row each, reading straight from the list passed to the constructor.
 * The adapter keeps that list object rather than a copy, so clear empties the caller's list too
 * before redrawing.
 */
package org.brinotra.mobile.predictors.cp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.TypefaceUtils;

public class DynamicPitchBranchesAdapter extends RecyclerView.Adapter<DynamicPitchBranchesAdapter.ViewHolder> {

    private List<String> mBranch = new ArrayList<>();
    private Context mcontext;

    public DynamicPitchBranchesAdapter(List<String> branch, Context context){
        mBranch = branch;
        mcontext = context;
    }

    @Override
    public DynamicPitchBranchesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_list_dynamicpitch_branches, parent, false);
        return new DynamicPitchBranchesAdapter.ViewHolder(rowView);
    }

    public void clear(){
        mBranch.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(DynamicPitchBranchesAdapter.ViewHolder holder, int position) {
        // The row position indexes the branch list directly, so rows appear in the list's order.
        holder.txtBranches.setText(mBranch.get(position));
        // The typeface is applied on every bind, so each reused row gets it again.
        holder.txtBranches.setTypeface(TypefaceUtils.getOpenSens(mcontext));
    }

    @Override
    public int getItemCount() {
        return mBranch.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public ViewHolder(View itemView) {
            super(itemView);
            txtBranches = itemView.findViewById(R.id.txt_branches);
        }

        private TextView txtBranches;

    }
}
