/*
 * Adapts a list of UserSellableProductGroup entries to a spinner, showing each entry's name in the
 * item_spinner_exam layout. Both the closed spinner view and each drop-down row come from
 * getCustomView, so the two look the same.
 */
package org.brinotra.mobile.prepare.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.prepare.dashboard.model.UserSellableProductGroup;
import org.brinotra.mobile.views.BaseActivity;

public class ExamSpinnerAdapter extends ArrayAdapter<UserSellableProductGroup> {
    private BaseActivity context;
    private List<UserSellableProductGroup> examLists;
    private LayoutInflater inflater;

    public ExamSpinnerAdapter(BaseActivity context, int resourceId, List<UserSellableProductGroup> examLists) {
        super(context, resourceId, examLists);
        this.context = context;
        this.examLists = examLists;
        // The inflater is obtained once here and reused for every row.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    private View getCustomView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so each call costs a
        // fresh layout inflation.
        final View row = inflater.inflate(R.layout.item_spinner_exam, parent, false);
        TextView label = row.findViewById(R.id.tv_exam);
        label.setText(examLists.get(position).getName());

        return row;
    }
}
