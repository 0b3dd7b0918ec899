/*
 * Shows a list of branch entries as checkboxes, lets the user narrow it by a case-insensitive name
 * prefix, and caps how many entries of the full list can be checked. Two lists are kept: the full
 * list holds every entry and the checked state the cap counts, and the displayed list is either
 * that same list or a filtered list of copies. The filter replaces the displayed list and redraws
 * the rows. Each click maps the displayed row back to its full-list entry by id and writes the new
 * state to both lists.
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
import org.brinotra.mobile.idp.model.SchoolIdpBranches;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

/**
 * Checkbox list of branches with prefix search; at most 8 entries in the full list can be
 * checked at once.
 */
public class SchoolIdpBranchSearchAdapter extends RecyclerView.Adapter<SchoolIdpBranchSearchAdapter.ViewHolder> implements Filterable {

    /**
     * Context used to show the limit toast.
     */
    private SchoolIdpDegreeActivity activity;
    /**
     * Rows currently shown. Each filter result replaces it, so after a non-empty search it holds
     * copies rather than the full list's objects.
     */
    private List<SchoolIdpBranches> mDisplayedValues;
    /**
     * Every entry, regardless of the search. It is the source for filtering and for the
     * checked-count limit.
     */
    private List<SchoolIdpBranches> mOriginalValues;

    /**
     * Both fields start out pointing at the list passed in, so until a non-empty search runs, a
     * change through either field is seen by the other.
     */
    public SchoolIdpBranchSearchAdapter(SchoolIdpDegreeActivity activity, List<SchoolIdpBranches> values){
        this.activity =  activity;
        mDisplayedValues = values;
        mOriginalValues = values;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View contactView = inflater.inflate(R.layout.school_idp_search_list_item, viewGroup, false);

        return new ViewHolder(contactView,SchoolIdpBranchSearchAdapter.this);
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
     * Label and checked state are set on every bind, since a recycled row would otherwise keep the
     * previous row's check mark.
     */
    private void setData(SchoolIdpBranchSearchAdapter.ViewHolder viewHolder, SchoolIdpBranches data, int position) {
        viewHolder.cb_name.setText(data.getName());
        viewHolder.cb_name.setChecked(data.isChecked());
    }

    /**
     * Holds one row's checkbox and applies its clicks to the adapter's two lists.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private CheckBox cb_name;
        private final Drawable mUncheckBackgroundDrawable;
        private final Drawable mCheckBackgroundDrawable;
        private final Drawable mCheckDrawable;
        /**
         * Displayed-list index of the row, refreshed on each bind.
         */
        private int position;
        private SchoolIdpBranchSearchAdapter adapter;

        public ViewHolder(View itemView, SchoolIdpBranchSearchAdapter adapter) {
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

            // The listener sits on the checkbox itself, so the box has already toggled by the time
            // onClick runs.
            cb_name.setOnClickListener(this);
        }

        public void setPosition(int position){
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if(adapter == null){return;}

            // Full-list index of the clicked entry, matched by id because filtered rows are
            // copies; it stays 0 if no id matches. Example: searching "ci" shows one row at
            // position 0 whose id sits at index 3 of the full list, so index 3 is the entry
            // written.
            int viewHolderpos = 0;

            for(int i=0;i<mOriginalValues.size();i++) {
                if (mDisplayedValues.get(position).getId() == mOriginalValues.get(i).getId()) {
                    viewHolderpos = i;
                    break;
                }
            }

            if(v.getId() == R.id.cb_name){
                // The check runs after the click has already toggled the box, and counts checked
                // entries in the full list. With 7 checked, checking an eighth makes the
                // total 8, so it is unchecked again. Once 8 are checked, even unchecking one is
                // reverted to unchecked.
                if(isMaxLimitReached()) {
                    mOriginalValues.get(viewHolderpos).setChecked(false);
                    mDisplayedValues.get(position).setChecked(false);
                    cb_name.setChecked(false);

                    Utils.printLog("LongFormStatesSelected","Adapter, max Limit->"+cb_name.isChecked());

                    Toast.makeText(activity, "You can select only upto 8 branches", Toast.LENGTH_SHORT).show();
                } else {
                    // The full list's entry and the displayed copy are both updated, so the
                    // limit count reads the current checked state.
                    mOriginalValues.get(viewHolderpos).setChecked(cb_name.isChecked());
                    mDisplayedValues.get(position).setChecked(cb_name.isChecked());
                    Utils.printLog("LongFormStatesSelected","Adapter, 2->"+cb_name.isChecked());
                }
            }

        }
    }

    /**
     * Empties the displayed list and redraws. The constructor and an empty search make the
     * displayed list the full list itself, so this can also empty the list that filtering and the
     * limit read.
     */
    public void clearAdapter(){
        mDisplayedValues.clear();
        super.notifyDataSetChanged();
    }

    /**
     * Returns true when 8 or more entries of the full list are checked. A null full list counts as
     * no limit.
     */
    private boolean isMaxLimitReached() {
        if(mOriginalValues != null){
            int total = 0;
            // The count reflects the state before the current click is written, because onClick
            // calls this before it updates either list.
            for (int j = 0; j < mOriginalValues.size(); j++) {
                if(mOriginalValues.get(j).isChecked()){
                    ++total;
                }
            }

            if(total >= 8){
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
                mDisplayedValues = (List<SchoolIdpBranches>)results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                final List<SchoolIdpBranches> FilteredArrList = new ArrayList<SchoolIdpBranches>();

                // If no full list is set, the current displayed list is copied into one so later
                // searches still have a source.
                if(mOriginalValues == null)
                    mOriginalValues = new ArrayList<SchoolIdpBranches>(mDisplayedValues);

                // An empty query returns the full list object itself, so the displayed and full
                // lists become one list again and clicks update the same objects.
                if (constraint == null || constraint.length() == 0) {
                    results.count = mOriginalValues.size();
                    results.values = mOriginalValues;
                } else {
                    // Matching is a case-insensitive prefix test on the name: "me" matches
                    // "Mechanical" but not "Applied Mechanics".
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < mOriginalValues.size(); i++) {
                        SchoolIdpBranches data = mOriginalValues.get(i);
                        if (data.getName().toLowerCase().startsWith(constraint.toString())) {
                            // Each match is copied with its id, name and checked state, which is
                            // why a click must update both lists and locate the full-list entry by
                            // id.
                            SchoolIdpBranches cData = new SchoolIdpBranches();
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
