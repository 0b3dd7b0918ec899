/*
 * Renders degree entries as a checkbox list that can be narrowed by a case-insensitive name
 * prefix, and caps how many entries of the full list may be checked. The adapter keeps a full
 * list, which the cap counts and the search reads. It also keeps a displayed list, which is either
 * that same list or a list of copies built by the filter. Filtering swaps the displayed list and
 * redraws the rows. A click finds the clicked row's full-list entry by id, asks whether the cap is
 * already reached, and then writes the resulting state to both lists.
 */
package org.brinotra.mobile.idp.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.idp.activities.SchoolIdpDegreeActivity;
import org.brinotra.mobile.idp.model.SchoolIdpDegrees;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

/**
 * Checkbox list of degrees with prefix search; at most 4 entries in the full list can be
 * checked at once.
 */
public class SchoolIdpDegreeSearchAdapter extends RecyclerView.Adapter<SchoolIdpDegreeSearchAdapter.ViewHolder> implements Filterable {

    /**
     * Context used to show the limit toast.
     */
    private SchoolIdpDegreeActivity activity;
    /**
     * Rows on screen; after a non-empty search these are copies made by the filter.
     */
    private List<SchoolIdpDegrees> mDisplayedValues;
    /**
     * All degrees; the filter searches it and the limit counts its checked entries.
     */
    private List<SchoolIdpDegrees> mOriginalValues;

    /**
     * The same list backs both fields at first, so edits through one are visible through the other
     * until a search replaces the displayed list.
     */
    public SchoolIdpDegreeSearchAdapter(SchoolIdpDegreeActivity activity, List<SchoolIdpDegrees> values){
        this.activity =  activity;
        mOriginalValues = values;
        mDisplayedValues = values;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View contactView = inflater.inflate(R.layout.school_idp_search_list_item, viewGroup, false);

        return new ViewHolder(contactView,SchoolIdpDegreeSearchAdapter.this);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        setData(viewHolder, mDisplayedValues.get(position),position);
        viewHolder.setPosition(position);
    }

    @Override
    public int getItemCount() {
        return mDisplayedValues.size();
    }

    /**
     * Setting the checked state explicitly on every bind keeps recycled rows from showing a
     * previous entry's state.
     */
    private void setData(SchoolIdpDegreeSearchAdapter.ViewHolder viewHolder, SchoolIdpDegrees data, int position) {
        viewHolder.cb_name.setText(data.getName());
        viewHolder.cb_name.setChecked(data.isChecked());
    }

    /**
     * One row's checkbox plus the click logic that keeps the two lists and the limit in step.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private CheckBox cb_name;
        private final Drawable mUncheckBackgroundDrawable;
        private final Drawable mCheckBackgroundDrawable;
        private final Drawable mCheckDrawable;
        /**
         * Index into the displayed list, updated whenever the row is rebound.
         */
        private int position;
        private SchoolIdpDegreeSearchAdapter adapter;

        public ViewHolder(View itemView, SchoolIdpDegreeSearchAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            Context ctx = itemView.getContext();
            cb_name = (CheckBox)itemView.findViewById(R.id.cb_name);
            mUncheckBackgroundDrawable = new ShapeDrawable().shapeType(0).cornerRadius(Utils.dpToPx(4))
                    .shapeColor(ContextCompat.getColor(ctx,R.color.color_red_17)).createShape(ctx);
            mCheckBackgroundDrawable = new ShapeDrawable().shapeType(0).cornerRadius(Utils.dpToPx(4))
                    .shapeColor(ContextCompat.getColor(ctx,R.color.color_grey_3)).createShape(ctx);
            mCheckDrawable = ContextCompat.getDrawable(ctx,R.drawable.icon_check_green);
            if (mCheckDrawable != null) {
                mCheckDrawable.setBounds(0, 0, 7, 7);
            }

            // Clicks go to the checkbox, which toggles itself before onClick is called.
            cb_name.setOnClickListener(this);
        }

        public void setPosition(int position){
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if(adapter == null){return;}

            // Full-list index of the clicked entry, found by comparing ids because filtered rows
            // are separate objects; it defaults to 0 when no id matches. Example: with the search
            // "b" showing the full list's index 2 entry at position 0, the loop sets this to 2.
            int viewHolderpos = 0;

            for(int i=0;i<mOriginalValues.size();i++) {
                if (mDisplayedValues.get(position).getId() == mOriginalValues.get(i).getId()) {
                    viewHolderpos = i;
                    break;
                }
            }

            if(v.getId() == R.id.cb_name){
                // The count reads the lists, which this click has not yet changed. With 3 checked,
                // a fourth is accepted, making 4. With 4 checked, any click leaves the clicked
                // entry unchecked, even if the box was checked before.
                if(isMaxLimitReached()) {
                    mOriginalValues.get(viewHolderpos).setChecked(false);
                    mDisplayedValues.get(position).setChecked(false);
                    cb_name.setChecked(false);

                    Utils.printLog("LongFormStatesSelected","Adapter, max Limit->"+cb_name.isChecked());

                    Toast.makeText(activity, "You can select only upto 4 degrees", Toast.LENGTH_SHORT).show();
                } else {
                    // Writes to the full list and to the displayed entry.
                    mOriginalValues.get(viewHolderpos).setChecked(cb_name.isChecked());
                    mDisplayedValues.get(position).setChecked(cb_name.isChecked());
                    Utils.printLog("LongFormStatesSelected","Adapter, 2->"+cb_name.isChecked());

                }
            }

        }
    }

    /**
     * Clears whichever list is displayed and redraws; when that is the full list, as after
     * construction or an empty search, the full list is emptied as well.
     */
    public void clearAdapter(){
        mDisplayedValues.clear();
        super.notifyDataSetChanged();
    }

    /**
     * Returns true at 4 or more checked entries in the full list; false when the full list is null.
     */
    private boolean isMaxLimitReached() {
        if(mOriginalValues != null){
            int total = 0;
            // Counting happens before onClick records the current click, so the total excludes the
            // box just toggled.
            for (int j = 0; j < mOriginalValues.size(); j++) {
                if(mOriginalValues.get(j).isChecked()){
                    ++total;
                }
            }

            if(total >= 4){
                return true;
            }
        }

        return false;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                mDisplayedValues = (List<SchoolIdpDegrees>)results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                final List<SchoolIdpDegrees> FilteredArrList = new ArrayList<SchoolIdpDegrees>();

                // A missing full list is rebuilt from a copy of the displayed list before
                // searching.
                if(mOriginalValues == null)
                    mOriginalValues = new ArrayList<SchoolIdpDegrees>(mDisplayedValues);

                // With no query, the full list object itself is the result, so the displayed and
                // full lists are shared again.
                if (constraint == null || constraint.length() == 0) {
                    results.count = mOriginalValues.size();
                    results.values = mOriginalValues;
                } else {
                    // Query and names are both lowercased, so "ar" matches "Arts" and
                    // "architecture" but not "Fine Arts".
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < mOriginalValues.size(); i++) {
                        SchoolIdpDegrees data = mOriginalValues.get(i);
                        if (data.getName().toLowerCase().startsWith(constraint.toString())) {
                            // Matches are new objects carrying id, name and checked state, so a
                            // click has to write to the full list separately.
                            SchoolIdpDegrees cData = new SchoolIdpDegrees();
                            cData.setId(mOriginalValues.get(i).getId());
                            cData.setName(mOriginalValues.get(i).getName());
                            cData.setChecked(mOriginalValues.get(i).isChecked());
                            FilteredArrList.add(cData);
                        }
                    }

                    results.count = FilteredArrList.size();
                    results.values = FilteredArrList;
                }

                return results;
            }
        };
        return filter;
    }

}
