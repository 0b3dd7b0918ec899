/*
 * Shows exam city suggestions for an autocomplete field and reports the tapped city to
 * SchoolIdpExamActivity through onSelectCity. The constructor keeps the passed list as the
 * displayed one and copies it into tempItems. getFilter hands out nameFilter: performFiltering
 * matches the typed text against that copy, and publishResults rewrites the displayed list through
 * clear and add. getView reads rows from that same displayed list, so each row's click sends the
 * city bound at that position.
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
import org.brinotra.mobile.idp.model.ExamCities;
import org.brinotra.mobile.util.Utils;

public class AutoCompleteCityAdapter extends ArrayAdapter<ExamCities> implements Filterable {
    /**
     * items is the list the adapter displays and is replaced on each filter, tempItems keeps the
     * full set, and suggestions holds a new list for every filter pass.
     */
    List<ExamCities> items, tempItems, suggestions;
    SchoolIdpExamActivity context;

    public AutoCompleteCityAdapter(SchoolIdpExamActivity context, List<ExamCities> items) {
        // ArrayAdapter keeps this same list reference, so clear() and add() in publishResults
        // change items, which is the list getView reads and the one the caller passed in.
        super(context, 0, items);
        this.context = context;
        this.items = items;
        // unfiltered copy used as the source for filtering
        tempItems = new ArrayList<>(items);
        suggestions = new ArrayList<>();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as it is; only a null view inflates a new row.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.exam_city_list_item, parent, false);
        }
        final ExamCities names = items.get(position);
        if (names != null) {
            final TextView lblName = (TextView) view.findViewById(R.id.tv_city);
            lblName.setText(names.getName());
            // The listener is set again on every bind, so a recycled row reports the city it now
            // shows, not one it showed earlier.
            lblName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.onSelectCity(names);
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
            String str = ((ExamCities) (resultValue)).getName();
            Utils.printLog("CityAdapter", "str->" + str);
            return str;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            Utils.printLog("CityAdapter", "constraint->" + constraint);
            if (constraint != null) {
                // Each pass fills a new list, so results already handed to publishResults are never
                // changed and no matches carry over from an earlier query.
                suggestions = new ArrayList<>();
                for (ExamCities names : tempItems) {
                    // Case-insensitive substring test: typing "un" keeps a city named "Pune",
                    // because "pune" contains "un".
                    if (names.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(names);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // A null constraint yields empty results with count 0, which publishResults
                // ignores.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<ExamCities> filterList = (ArrayList<ExamCities>) results.values;
            // With no matches the count is 0, so the earlier rows stay shown instead of being
            // emptied.
            if (results != null && results.count > 0) {
                clear();
                for (ExamCities names : filterList) {
                    Utils.printLog("CityAdapter", "->" + names.getName());
                    add(names);
                    notifyDataSetChanged();
                }
            }
        }
    };
}
