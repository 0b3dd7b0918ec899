/*
 * Shows counselling names beside a college count, one pair per row, from two parallel lists given
 * to the constructor. Row i pairs name i with count i, and the row count comes from the name list
 * alone, so the count list needs at least as many entries. Both lists are kept by reference, so
 * clear empties the caller's lists as well.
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

public class DynamicPitchCounsellingAdapter extends RecyclerView.Adapter<DynamicPitchCounsellingAdapter.ViewHolder>  {

    private List<String> mCouslingName = new ArrayList<>();
    private List<Integer> mCollegeNo = new ArrayList<>();
    private Context mContext;

    public DynamicPitchCounsellingAdapter(Context context,List<String> couslingName, List<Integer> collegeNo) {
        this.mContext=context;
        this.mCouslingName=couslingName;
        this.mCollegeNo=collegeNo;
    }

    @Override
    public DynamicPitchCounsellingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_list_dynamicpitch_counselling, parent, false);
        return new DynamicPitchCounsellingAdapter.ViewHolder(rowView);
    }

    /**
     * Both lists are cleared together so names and counts stay paired by index.
     */
    public void clear(){
        mCouslingName.clear();
        mCollegeNo.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(DynamicPitchCounsellingAdapter.ViewHolder holder, int position) {
        holder.counsellingName.setText(mCouslingName.get(position));
        holder.counsellingName.setTypeface(TypefaceUtils.getOpenSens(mContext));
        // The Integer count is turned into text with String.valueOf; handing it to setText
        // directly would unbox it and treat it as a string resource id.
        holder.noOfCollege.setText(String.valueOf(mCollegeNo.get(position)));
        holder.noOfCollege.setTypeface(TypefaceUtils.getOpenSens(mContext));

    }

    @Override
    public int getItemCount() {
        return mCouslingName.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            counsellingName = itemView.findViewById(R.id.txt_couns_name);
            noOfCollege = itemView.findViewById(R.id.txt_college_no);
        }

        private TextView counsellingName;
        private TextView noOfCollege;
    }
}
