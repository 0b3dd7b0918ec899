/*
 * Lists exams as checkboxes labelled with their short names, filters them by a case-insensitive
 * prefix of that short name, and limits how many entries in the full list can be checked. Two list
 * fields cooperate. The full list holds every entry and the checked state that is counted. The
 * displayed list is either the full list itself or the filter's list of copies. Binding records
 * each row's displayed position, and a click uses it to find the entry, maps it to the full list
 * by id, checks the limit and updates both copies.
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
import org.brinotra.mobile.idp.activities.SchoolIdpExamActivity;
import org.brinotra.mobile.idp.model.SchoolIdpExams;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

/**
 * Checkbox list of exams, shown by short name, with prefix search; at most 8 entries in the
 * full list can be checked at once.
 */
public class SchoolIdpExamsSearchAdapter extends RecyclerView.Adapter<SchoolIdpExamsSearchAdapter.ViewHolder> implements Filterable {

    /**
     * Context used to show the limit toast.
     */
    private SchoolIdpExamActivity activity;
    /**
     * Entries shown now; a non-empty search fills it with copies of full-list entries.
     */
    private List<SchoolIdpExams> mDisplayedValues;
    /**
     * All exams; source of every search and of the checked count behind the limit.
     */
    private List<SchoolIdpExams> mOriginalValues;

    /**
     * One list initially backs both fields, so they share entries until a non-empty search
     * replaces the displayed list.
     */
    public SchoolIdpExamsSearchAdapter(SchoolIdpExamActivity activity, List<SchoolIdpExams> values){
        this.activity =  activity;
        mDisplayedValues = values;
        mOriginalValues = values;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View contactView = inflater.inflate(R.layout.school_idp_search_list_item, viewGroup, false);

        return new ViewHolder(contactView,SchoolIdpExamsSearchAdapter.this);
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
     * Rows show the short name, the same field the filter matches on. The checked state is reset
     * on every bind so recycled rows do not carry stale marks.
     */
    private void setData(SchoolIdpExamsSearchAdapter.ViewHolder viewHolder, SchoolIdpExams data, int position) {
        viewHolder.cb_name.setText(data.getExamShortName());
        viewHolder.cb_name.setChecked(data.isChecked());
    }

    /**
     * Binds one checkbox row and turns its clicks into updates of both lists under the limit.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private CheckBox cb_name;
        private final Drawable mUncheckBackgroundDrawable;
        private final Drawable mCheckBackgroundDrawable;
        private final Drawable mCheckDrawable;
        /**
         * Displayed-list index, reassigned each time the row is bound.
         */
        private int position;
        private SchoolIdpExamsSearchAdapter adapter;

        public ViewHolder(View itemView, SchoolIdpExamsSearchAdapter adapter) {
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

            // Listening on the checkbox means its checked state has already flipped when onClick
            // runs.
            cb_name.setOnClickListener(this);
        }

        public void setPosition(int position){
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if(adapter == null){return;}

            // Full-list index of the clicked exam, found by id since displayed entries may be
            // copies; it remains 0 when no id matches. Example: if the search "j" shows the full
            // list's index 5 entry at position 0, this becomes 5.
            int viewHolderpos = 0;

            for(int i=0;i<mOriginalValues.size();i++) {
                if (mDisplayedValues.get(position).getId() == mOriginalValues.get(i).getId()) {
                    viewHolderpos = i;
                    break;
                }
            }

            if(v.getId() == R.id.cb_name){
                // The limit is judged on the lists before this click is stored. With 7 checked, an
                // eighth is accepted, making 8. With 8 checked, any click leaves the clicked exam
                // unchecked.
                if(isMaxLimitReached()) {
                    mOriginalValues.get(viewHolderpos).setChecked(false);
                    mDisplayedValues.get(position).setChecked(false);
                    cb_name.setChecked(false);

                    Utils.printLog("LongFormStatesSelected","Adapter, max Limit->"+cb_name.isChecked());

                    Toast.makeText(activity, "You can select only upto 8 exams", Toast.LENGTH_SHORT).show();
                } else {
                    // Both the full list and the displayed filtered copy are updated.
                    mOriginalValues.get(viewHolderpos).setChecked(cb_name.isChecked());
                    mDisplayedValues.get(position).setChecked(cb_name.isChecked());
                    Utils.printLog("LongFormStatesSelected","Adapter, 2->"+cb_name.isChecked());
                }
            }

        }
    }

    /**
     * Clears the displayed list and redraws; while that list is the full list, the full list is
     * cleared too.
     */
    public void clearAdapter(){
        mDisplayedValues.clear();
        super.notifyDataSetChanged();
    }

    /**
     * True when the full list has 8 or more checked entries; false if it is null.
     */
    private boolean isMaxLimitReached() {
        if(mOriginalValues != null){
            int total = 0;
            // This tally excludes the click being handled, because onClick calls this before
            // writing either list.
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
                mDisplayedValues = (List<SchoolIdpExams>)results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                final List<SchoolIdpExams> FilteredArrList = new ArrayList<SchoolIdpExams>();

                // If the full list is missing, a copy of the displayed list stands in as the
                // search source.
                if(mOriginalValues == null)
                    mOriginalValues = new ArrayList<SchoolIdpExams>(mDisplayedValues);

                // An empty query hands back the full list object, so both fields share it again
                // afterwards.
                if (constraint == null || constraint.length() == 0) {
                    results.count = mOriginalValues.size();
                    results.values = mOriginalValues;
                } else {
                    // Lowercasing both sides makes the short-name prefix test case-insensitive:
                    // "gr" matches "GRE" but not "AGRE".
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < mOriginalValues.size(); i++) {
                        SchoolIdpExams data = mOriginalValues.get(i);
                        if (data.getExamShortName().toLowerCase().startsWith(constraint.toString())) {
                            // Copies carry id, both names, the preparation flag and the checked
                            // state, so a click on a copy must also be written to the full list.
                            SchoolIdpExams cData = new SchoolIdpExams();
                            cData.setId(mOriginalValues.get(i).getId());
                            cData.setExamName(mOriginalValues.get(i).getExamName());
                            cData.setExamShortName(mOriginalValues.get(i).getExamShortName());
                            cData.setIsPreparation(mOriginalValues.get(i).isPreparation());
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
