/*
 * Feeds a spinner of state names from a SparseArray, keeping the names in its own values list
 * while ArrayAdapter's internal list stays empty. setData copies the map's names in key order,
 * sorts all but the last, and notifies. getCount hides that last entry. getView and
 * getDropDownView let the superclass supply the row TextView and then overwrite its text with the
 * trimmed name, and drop-down rows are also drawn black at 14sp.
 */
package org.brinotra.mobile.ranking.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StateAdapter extends ArrayAdapter<String> {

    private Context context;
    private List<String> values;
    private SparseArray<String> stateMap;

    public StateAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId, new ArrayList<String>());
        this.context = context;
    }

    public void setData(SparseArray<String> map) {
        // A null map is ignored and the previous names stay shown.
        if (map == null) return;
        stateMap = map;
        if (values == null) values = new ArrayList<>();
        if (values != null) {
            values.clear();
            // SparseArray keeps its keys ascending, so keys 9, 1, 3 are copied in the order 1, 3,
            // 9 before the partial sort.
            for (int i = 0; i < map.size(); i++) {
                values.add(stateMap.get(map.keyAt(i)));
            }
            // The last map entry stays at the end, where getCount drops it; only the names
            // before it are sorted.
            if (values.size() > 1) Collections.sort(values.subList(0, values.size() - 1));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // the last item is not displayed
        int count = values == null ? 0 : values.size();
        return count > 0 ? (count - 1) : count;
    }

    @Override
    public String getItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView label = (TextView) super.getView(position, convertView, parent);
        label.setText(values.get(position).trim());

        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView label = (TextView) super.getDropDownView(position,
                convertView, parent);
        label.setTextColor(Color.BLACK);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        label.setText(values.get(position).trim());

        return label;
    }
}
