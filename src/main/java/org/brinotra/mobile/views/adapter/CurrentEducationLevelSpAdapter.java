/*
 * Shows a single-choice list of education levels as radio buttons inside a spinner. The checked
 * flag of each level is stored on its PreferenceMapping item. Each radio button carries its row
 * position as a tag. When one becomes checked, the adapter clears the previously checked item,
 * records the new index, moves the spinner selection to it and redraws every row, so only one
 * level is checked at a time. The closed spinner and its dropdown use the same row view.
 */
package org.brinotra.mobile.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.PreferenceMapping;
import org.brinotra.mobile.util.TypefaceUtils;

public class CurrentEducationLevelSpAdapter extends ArrayAdapter<PreferenceMapping> implements
        CompoundButton.OnCheckedChangeListener {


    private final List<PreferenceMapping> mEducationLevels;
    private final int mResource;
    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * -1 means no level has been chosen yet.
     */
    private int checkedPosition = -1;
    private Spinner mSpinner;

    public CurrentEducationLevelSpAdapter(@NonNull Context context, int resource,
                                          @NonNull List<PreferenceMapping> objects, Spinner spinner) {
        super(context, resource, objects);
        this.mContext = context;
        this.mResource = resource;
        this.mEducationLevels = objects;
        mSpinner = spinner;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // The count is one less than the list size, so the last level in the list never gets a
        // row. For example, 5 levels show 4 rows.
        return mEducationLevels.size() - 1;
    }

    @Nullable
    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup
            parent) {
        return getCustomView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View rowView = convertView;

        // A new row stores its holder as the view tag, and recycled rows read the holder back from
        // that tag.
        if (convertView == null) {
            rowView = mInflater.inflate(mResource, parent, false);
            holder = new ViewHolder(rowView, this);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }
        // The tag is set before setChecked because setChecked can fire onCheckedChanged, which
        // reads this tag to know which row changed.
        holder.textView.setTag(position);
        PreferenceMapping item = mEducationLevels.get(position);
        holder.textView.setText(item.getLevel());
        holder.textView.setChecked(item.isChecked());

        return rowView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Uncheck events are ignored. A row is cleared only through its model flag when another
        // row is chosen.
        if (!isChecked) {
            return;
        }
        int clickedPosition = (int) buttonView.getTag();
        // Checking the same row again, for example when a rebind calls setChecked(true), changes
        // nothing.
        if (clickedPosition == checkedPosition) {
            return;
        }
        // Only the previously chosen item is cleared. Its row redraws unchecked after
        // notifyDataSetChanged.
        if (checkedPosition != -1) {
            mEducationLevels.get(checkedPosition).setChecked(false);
        }
        checkedPosition = clickedPosition;
        // The spinner selection follows the radio choice.
        mSpinner.setSelection(checkedPosition);
        mEducationLevels.get(checkedPosition).setChecked(isChecked);
        this.notifyDataSetChanged();
    }

    private static class ViewHolder {
        final RadioButton textView;

        public ViewHolder(View view, CurrentEducationLevelSpAdapter listener) {
            textView = view.findViewById(R.id.radio);
            // The layout's two other text views are hidden, so only the radio button's own label
            // shows.
            view.findViewById(R.id.text).setVisibility(View.GONE);
            view.findViewById(R.id.text_desc).setVisibility(View.GONE);
            textView.setTypeface(TypefaceUtils.getRobotoRegular(view.getContext()));
            view.setTag(this);
            // The adapter is the listener for every row's radio button, so all choices pass
            // through onCheckedChanged.
            textView.setOnCheckedChangeListener(listener);
        }
    }
}
