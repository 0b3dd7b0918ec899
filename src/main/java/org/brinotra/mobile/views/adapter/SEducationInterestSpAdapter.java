/*
 * Presents a list of preference mappings as checkbox rows inside a Spinner and lets the user tick
 * at most three of them. Each row's checkbox reports to the adapter, which refuses a fourth tick,
 * stores the new state on the mapping, tracks the ticked levels in a shared set and writes a
 * comma-joined summary into the item picker. The same summary routine can also fill three numbered
 * JSON fields from the ticked mappings, in list order.
 */
package org.brinotra.mobile.views.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.PreferenceMapping;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Custom Adapter for Check Box inside @{@link Spinner}
 */
public class SEducationInterestSpAdapter extends ArrayAdapter<PreferenceMapping> implements CompoundButton.OnCheckedChangeListener {
    private final Context mContext;
    private final List<PreferenceMapping> mEducationInterests;
    private final Spinner mSpinner;
    private final LayoutInflater mInflater;
    private final CFloatingLabelItemPicker mItemPicker;
    /**
     * Levels of the ticked mappings; its size enforces the limit of three.
     */
    public final Set<String> temp = new HashSet<>();


    public SEducationInterestSpAdapter(Context context, int resource, List<PreferenceMapping> dataset, Spinner sp, CFloatingLabelItemPicker picker) {
        super(context, resource, dataset);
        mContext = context;
        mEducationInterests = dataset;
        mSpinner = sp;
        mItemPicker = picker;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // The final mapping is left out, so with five mappings the rows are positions 0 to 3.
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
     * Shared by the closed view and the drop-down so both show the same checkbox row.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.layout_spinner_item_check_box, parent, false);
            // The holder tags the new view with itself, so recycled views reach the else branch
            // with their holder attached.
            holder = new ViewHolder(convertView,this);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if(position == mEducationInterests.size()){
            notifyDataSetChanged();

            return convertView;
        }

        // onCheckedChanged reads this tag to find which mapping the checkbox belongs to.
        holder.checkBox.setTag(position);

        PreferenceMapping mapping = mEducationInterests.get(position);
        holder.textView.setText(mapping.getLevel());
        // This can fire onCheckedChanged while rows are bound; it returns at once because the
        // mapping already holds this state.
        holder.checkBox.setChecked(mapping.isChecked());
        holder.textDesc.setText(mapping.getDescription());
        holder.textDesc.setVisibility(TextUtils.isEmpty(mapping.getDescription())?View.GONE:View.VISIBLE);

        // Shows the OK text only on the last visible row, which is size minus two because getCount
        // drops one.
        if(position == mEducationInterests.size() - 2){
            holder.txtNext.setVisibility(View.VISIBLE);
        }else{
            holder.txtNext.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int position = (int) buttonView.getTag();
        PreferenceMapping mapping = mEducationInterests.get(position);
        // Stops binding, and the forced untick below, from changing the set or the summary a
        // second time.
        if(mapping.isChecked() == isChecked){
            return;
        }
        Utils.printLog("Test::","["+temp.size()+"]:["+isChecked+"]");
        if (isChecked) {
            // With three levels already stored, the box is unticked again and the mapping keeps
            // its old state.
            if(temp.size() == 3){
                // only 3 allowed
                buttonView.setChecked(false);
                Toast.makeText(mContext,"Max 3 select",Toast.LENGTH_LONG).show();
                return;
            }
            temp.add(mapping.getLevel());
        }else {
            temp.remove(mapping.getLevel());
        }
        mapping.setChecked(isChecked);
        try {
            mItemPicker.setText(getSelectedString(null));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Selecting the hidden last entry and then the first makes the move to 0 a real selection
        // change even if 0 was already selected.
        if(temp.size() == 3){
            mSpinner.setSelection(mEducationInterests.size() - 1,false);
            mSpinner.setSelection(0);
        }
    }

    /**
     * With a, b and c where only a and c are ticked, this returns "a, c". The JSON gets interest1
     * from a, interest2 from c and interest3 as "".
     */
    public String getSelectedString(JSONObject json) throws JSONException {
        String s = "";
        if(json != null) {
            // Clears all three keys first, so slots with no ticked mapping are left empty and not
            // stale.
            json.put("secondary_education_interest1", "");
            json.put("secondary_education_interest2", "");
            json.put("secondary_education_interest3", "");
        }
        int i = 0;
        for(PreferenceMapping mapping:mEducationInterests){
            if(mapping.isChecked()) {
                i++;
                if(i > 1){
                    s += ", ";
                }
                if(json != null) {
                    json.put("secondary_education_interest"+i, mapping.getValues());
                }
                s += mapping.getLevel();
                // Adds every ticked level to the set but removes none.
                temp.add(mapping.getLevel());
            }
        }

        return s;
    }

    private static class ViewHolder implements View.OnClickListener {
        final SEducationInterestSpAdapter mOuter;
        final CheckBox checkBox;
        final TextView textView;
        final TextView textDesc;
        final TextView txtNext;

        public ViewHolder(View view, SEducationInterestSpAdapter outerClass){

            mOuter = outerClass;

            checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            textView = (TextView) view.findViewById(R.id.text);
            textDesc = (TextView) view.findViewById(R.id.text_desc);
            txtNext = (TextView) view.findViewById(R.id.txt_ok);
            view.setTag(this);
            textView.setTypeface(TypefaceUtils.getRobotoRegular(view.getContext()));
            txtNext.setTypeface(TypefaceUtils.getRobotoMedium(view.getContext()));
            view.findViewById(R.id.layout_text).setOnClickListener(this);
            txtNext.setOnClickListener(this);
            checkBox.setOnCheckedChangeListener(mOuter);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.layout_text:
                    // Tapping the label area toggles the box, which goes through the adapter's
                    // onCheckedChanged and its limit.
                    checkBox.setChecked(!checkBox.isChecked());
                    break;
                case R.id.txt_ok:
                    // Runs the same two-step selection the adapter uses when the third item is
                    // ticked.
                    mOuter.mSpinner.setSelection(mOuter.mEducationInterests.size() - 1,false);
                    mOuter.mSpinner.setSelection(0);
                    break;
            }
        }
    }
}
