/*
 * Feeds a spinner with course choices. Both the closed spinner and its drop-down rows are labelled
 * with each course's trimmed name in black, instead of the item's toString. setData clears and
 * refills the same list object that the constructor stored.
 */
package org.brinotra.mobile.predictors.cp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.predictors.cp.model.CPCollege;

public class CutoffSpinnerAdapter extends ArrayAdapter<CPCollege.Courses> {
    private List<CPCollege.Courses> values;
    private Context context;

    public CutoffSpinnerAdapter(Context context, int textViewResourceId, List<CPCollege.Courses> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    /**
     * Refills the held list in place rather than replacing it, then refreshes the spinner.
     */
    public void setData(List<CPCollege.Courses> coursesList) {
        if(values == null) {
            values = new ArrayList<>();
        }

        if(values != null) {
            values.clear();
            values.addAll(coursesList);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return values == null ? 0 : values.size();
    }

    @Override
    public CPCollege.Courses getItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are plain positions, so an id does not stay with a course if the list order
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or reuses the view from the given resource, which this cast
        // requires to be a TextView. Only its text and colour are replaced here.
        TextView label = (TextView) super.getView(position, convertView, parent);
        label.setTextColor(Color.BLACK);
        label.setText(values.get(position).getName().trim());
        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView label = (TextView) super.getDropDownView(position, convertView, parent);
        label.setTextColor(Color.BLACK);
        label.setText(values.get(position).getName().trim());
        return label;
    }
}
