/*
 * Backs a list of country rows, each with a checkbox, a name and a flag, where the user may tick
 * at most maxCount countries. Ticked state lives in the checkedItem array received from the
 * caller, and taps change it in place. selectionCount tracks how many are ticked and can be read
 * back through getCountriesCount(). Each accepted tap redraws the list and reports the position to
 * the AdapterListener. A tap past the limit shows a toast instead.
 */
package org.brinotra.mobile.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.AdapterListener;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.BaseActivity;

/*
 * Displays country selection items with country name and country flag.
 */
public class SelectCountryAdapter extends ArrayAdapter<String> {

    private final List<String> countries;
    /**
     * Indexed in parallel with countries, and the caller's array itself is modified.
     */
    private boolean[] checkedItem = new boolean[0];
    /**
     * May be shorter than countries; rows past its end get no setImageResource() call.
     */
    private int[] flagsIds = new int[0];
    private final BaseActivity activity;
    /**
     * The limit checked on each tap and quoted in the toast.
     */
    private int maxCount = 3;

    /**
     * Taken as given from the caller; it is not recounted from checkedItem.
     */
    private int selectionCount;
    private final AdapterListener adapterListener;



    public SelectCountryAdapter(Context context, int resource, List<String> countries,
                                int[] flagsIds, boolean[] checkedItem, int selectionCount, BaseActivity activity, AdapterListener adapterListener, int maxSelection) {
        super(context, resource, countries);

        this.countries = countries;
        this.checkedItem = checkedItem;
        this.activity = activity;
        this.flagsIds = flagsIds;
        this.adapterListener = adapterListener;
        this.selectionCount = selectionCount;
    }

    /**
     * Clears the caller's array in place and resets the counter, so the next tap starts from zero
     * selections.
     */
    public void unSelectAll() {
        for (int i = 0; i < checkedItem.length; i++) {
            checkedItem[i] = false;
        }
        selectionCount = 0;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;

        // A recycled row reuses the holder stored in its tag, so view lookups and typeface setup
        // run once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_selection_list_item, parent, false);
            viewHolder = findViews(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        setData(viewHolder, position);
        return convertView;
    }

    private void setData(final ViewHolder viewHolder, final int position) {
        // Set again on every bind so the listener captures the row's current position and holder.
        viewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox still shows the bound state, so an unticked row counts as a new
                // selection. Example: with maxCount 3 and three ticked, a tap on an unticked row
                // makes 4 > 3, so the count drops back to 3 and only the toast appears.
                if (!viewHolder.checkBox.isChecked()) {
                    selectionCount++;
                } else {
                    selectionCount--;
                }
                if (selectionCount <= maxCount) {
                    // Flips the stored state; notifyDataSetChanged() then rebinds the checkbox
                    // from the array.
                    checkedItem[position] = !viewHolder.checkBox.isChecked();
                    notifyDataSetChanged();
                    adapterListener.onUpdate(position);
                } else {
                    selectionCount--;
                    activity.setToastMethod("You can select maximum " + maxCount + " countries");
                }
            }
        });

        viewHolder.countryName.setText(countries.get(position));
        viewHolder.checkBox.setChecked(checkedItem[position]);
        if (checkedItem[position]) {
            viewHolder.countryName.setTextColor(ContextCompat.getColor(activity, R.color.blue_color));
        } else {
            viewHolder.countryName.setTextColor(ContextCompat.getColor(activity, R.color.color_black_6));
        }
        if (position < flagsIds.length) {
            viewHolder.flagIcon.setImageResource(flagsIds[position]);
        }
    }

    private static class ViewHolder {
        CheckBox checkBox;
        TextView countryName;
        ImageView flagIcon;
        LinearLayout mainLayout;
    }

    private ViewHolder findViews(View view) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        viewHolder.countryName = (TextView) view.findViewById(R.id.country_name);
        viewHolder.flagIcon = (ImageView) view.findViewById(R.id.flag_icon);
        viewHolder.mainLayout = (LinearLayout) view.findViewById(R.id.main_layout);
        // Makes taps reach mainLayout's listener, so selection goes through the limit check.
        viewHolder.checkBox.setClickable(false);
        viewHolder.countryName.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        return viewHolder;
    }

    public int getCountriesCount() {
        return selectionCount;
    }
}
