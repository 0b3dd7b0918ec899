/*
 * Feeds a Spinner in which every row, both the closed view and the dropdown, shows a radio button,
 * a level name and an optional description from a PreferenceMapping. Selection is kept exclusive
 * through the mappings' checked flags plus checkedPosition. Tapping the text area toggles the
 * radio button, which calls onCheckedChanged; that method clears the previous mapping, moves the
 * spinner selection and rebinds every row so the radio buttons match the flags.
 */
package org.brinotra.mobile.views.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.PreferenceMapping;
import org.brinotra.mobile.util.TypefaceUtils;

/**
 * Spinner adapter showing education interests as radio button items.
 */
public class PEducationInterestSpAdapter extends ArrayAdapter<PreferenceMapping> implements CompoundButton.OnCheckedChangeListener {
    private final Context mContext;

    private final List<PreferenceMapping> mEducationInterests;

    private final int mResource;

    private final Spinner mSpinner;

    private final LayoutInflater mInflater;

    /**
     * Index of the mapping this adapter last checked, or -1 if none; flags already set in the list
     * before any check are not reflected here.
     */
    private int checkedPosition = -1;

    /**
     * Instantiates a new education interest spinner adapter.
     */
    public PEducationInterestSpAdapter(final Context context, final int resource,
                                       final List<PreferenceMapping> educationInterests, final Spinner spinner) {
        super(context, resource, educationInterests);
        mContext = context;
        mResource = resource;
        mEducationInterests = educationInterests;
        mSpinner = spinner;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // the last item of the list is not shown
        return mEducationInterests.size() - 1;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * Views are reused through the ViewHolder stored as the view's tag, so only the bound values
     * change between positions.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(mResource, parent, false);
            viewHolder = new ViewHolder(convertView, this);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The tag is set before setChecked below, because that call can fire onCheckedChanged,
        // which reads the row position from this tag.
        viewHolder.radioButton.setTag(position);

        final PreferenceMapping pItem = mEducationInterests.get(position);

        viewHolder.textView.setText(pItem.getLevel());
        viewHolder.radioButton.setChecked(pItem.isChecked());
        viewHolder.textDesc.setText(pItem.getDescription());
        // The description is hidden with GONE when it is null or empty, so the row collapses to
        // the level line.
        viewHolder.textDesc.setVisibility(TextUtils.isEmpty(pItem.getDescription()) ? View.GONE : View.VISIBLE);

        return convertView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only checks are handled; an uncheck changes no state here.
        if (isChecked) {
            final int current = (int) buttonView.getTag();
            // Rebinding the already-tracked checked row fires this listener again and returns here
            // without changes.
            if (current == checkedPosition) {
                return;
            }
            if (checkedPosition != -1) {
                final PreferenceMapping previous = mEducationInterests.get(checkedPosition);
                previous.setChecked(false);
            }
            final PreferenceMapping pItem = mEducationInterests.get(current);
            // The spinner selection moves only when the mapping was not already checked, which
            // separates a user tap from a rebind of a checked item.
            if (!pItem.isChecked()) {
                mSpinner.setSelection(current);
            }
            checkedPosition = current;
            pItem.setChecked(isChecked);
            // The rebind redraws the previously checked row's radio button from its now-false
            // flag.
            notifyDataSetChanged();
        }
    }

    private static class ViewHolder implements View.OnClickListener {
        final RadioButton radioButton;
        final TextView textView, textDesc;

        public ViewHolder(final View convertView, final PEducationInterestSpAdapter adapter) {
            radioButton = (RadioButton) convertView.findViewById(R.id.radio);
            textView = (TextView) convertView.findViewById(R.id.text);
            textDesc = (TextView) convertView.findViewById(R.id.text_desc);
            // Taps on the text area go to onClick, which forwards them to the radio button.
            convertView.findViewById(R.id.layout_text).setOnClickListener(this);

            textView.setTypeface(TypefaceUtils.getRobotoRegular(convertView.getContext()));
            textDesc.setTypeface(TypefaceUtils.getRobotoRegular(convertView.getContext()));

            convertView.setTag(this);
            // Every row's radio button reports to the same adapter, which holds the shared
            // selection state.
            radioButton.setOnCheckedChangeListener(adapter);
        }

        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == R.id.layout_text) {
                // Toggling off from the text area only unchecks the button; onCheckedChanged
                // ignores unchecks.
                radioButton.setChecked(!radioButton.isChecked());
            }
        }
    }
}
