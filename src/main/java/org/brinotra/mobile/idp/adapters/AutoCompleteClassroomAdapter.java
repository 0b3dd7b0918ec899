/*
 * Shows classroom coaching suggestions for an autocomplete field and reports the tapped entry to
 * SchoolIdpExamActivity through onSelectClassroom. The passed list becomes the displayed one, and
 * a copy in tempItems is the source that every filter searches. nameFilter's performFiltering
 * builds the matches, and publishResults swaps them into the displayed list through clear and add.
 * getView then binds rows from that list, reusing the exam_city_list_item layout and its tv_city
 * label.
 */
package org.brinotra.mobile.idp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.idp.activities.SchoolIdpExamActivity;
import org.brinotra.mobile.idp.model.ClassroomCoaching;
import org.brinotra.mobile.util.Utils;

public class AutoCompleteClassroomAdapter extends ArrayAdapter<ClassroomCoaching> implements Filterable {
    /**
     * items is the displayed list, tempItems keeps the full set that every filter searches, and
     * each filter pass builds its own suggestions list.
     */
    List<ClassroomCoaching> items, tempItems, suggestions;
    SchoolIdpExamActivity context;

    public AutoCompleteClassroomAdapter(SchoolIdpExamActivity context, List<ClassroomCoaching> items) {
        // ArrayAdapter holds this same list, so clear() and add() in publishResults change items,
        // which getView reads, and they also change the caller's list.
        super(context, 0, items);
        this.context = context;
        this.items = items;
        // unfiltered copy used as the source for filtering
        tempItems = new ArrayList<>(items);
        suggestions = new ArrayList<>();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Only a null view inflates a row; a recycled row keeps its layout and gets new text.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.exam_city_list_item, parent, false);
        }
        final ClassroomCoaching names = items.get(position);
        if (names != null) {
            final TextView lblName = (TextView) view.findViewById(R.id.tv_city);
            lblName.setText(names.getName());
            // Set on each bind so a recycled row sends the entry at its current position.
            lblName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.onSelectClassroom(names);
                }
            });
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    Filter nameFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            String str = ((ClassroomCoaching) (resultValue)).getName();
            Utils.printLog("CityAdapter", "str->" + str);
            return str;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            Utils.printLog("CityAdapter", "constraint->" + constraint);
            if (constraint != null) {
                // A fresh list per query so results already published are never modified.
                List<ClassroomCoaching> suggestions = new ArrayList<>();
                for (ClassroomCoaching names : tempItems) {
                    // Matching ignores case and looks for the typed text anywhere in the name:
                    // "sci" keeps "Science Hub".
                    if (names.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(names);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // A null constraint gives count 0, so publishResults leaves the rows unchanged.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<ClassroomCoaching> filterList = (ArrayList<ClassroomCoaching>) results.values;
            // An empty match set keeps whatever rows were shown before.
            if (results != null && results.count > 0) {
                clear();
                for (ClassroomCoaching names : filterList) {
                    Utils.printLog("CityAdapter", "->" + names.getName());
                    add(names);
                    notifyDataSetChanged();
                }
            }
        }
    };
}
