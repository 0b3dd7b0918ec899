/*
 * Lists counselling options as tappable rows and returns the chosen one to the screen that started
 * this activity. The options map is split into parallel key and value lists in the map's insertion
 * order, and each row shows a value. When a row is tapped with network available, its value and
 * key go into a result Intent, the activity sets RESULT_OK and finishes. Without network a toast
 * is shown and the screen stays open.
 */
package org.brinotra.mobile.views.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.BaseActivity;

/**
 * Adapter for counselling Options
 */
public class CounsellingOptionAdapter extends RecyclerView.Adapter<CounsellingOptionAdapter.ViewHolder> {

    /**
     * Both lists are built from the same LinkedHashMap, so index i in each refers to the same
     * entry. For example, the map {a=Alpha, b=Beta} gives keys [a, b] and values [Alpha, Beta].
     */
    private ArrayList<String> keyList, valueList;
    private BaseActivity activity;

    public CounsellingOptionAdapter(BaseActivity activity, LinkedHashMap<String, String> optionsMap) {
        this.activity = activity;
        keyList = new ArrayList<>(optionsMap.keySet());
        valueList = new ArrayList<>(optionsMap.values());
    }

    @Override
    public CounsellingOptionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_option_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count follows the values, and the key list always has the same size.
        return valueList.size();
    }

    @Override
    public void onBindViewHolder(CounsellingOptionAdapter.ViewHolder holder, int position) {
        final String item = valueList.get(position);

        // A divider should not be added after the last item
        if (position == getItemCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        holder.textView.setText(item);
        // The listener captures this bind's value and position, so the key is read from the same
        // index when the row is tapped.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    Intent intent = new Intent();
                    // The caller reads the choice back from the "option_value" and "option_key"
                    // extras of the result.
                    intent.putExtra("option_value", item);
                    intent.putExtra("option_key", keyList.get(position));
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else {
                    activity.showToast(activity.getString(R.string.generalError1));
                }
            }
        });
    }

    /**
     * ViewHolder class to hold each option item
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        View divider;

        /**
         * The holder is a non-static inner class so that it can use the adapter's activity to load
         * the font.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.txtOption);
            divider = itemView.findViewById(R.id.divider);

            // Setting roboto regular font to the option textView
            textView.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        }
    }
}
