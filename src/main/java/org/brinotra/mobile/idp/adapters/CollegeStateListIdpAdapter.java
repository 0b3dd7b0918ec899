/*
 * Lists states as checkboxes for CollegeIdpStateActivity, stores each tick in the shared
 * CollegeIdpStates list and allows at most four ticked states. onBindViewHolder sets a row's label
 * and tick from its list entry and saves the row's position in the holder. When the checkbox is
 * clicked, the holder uses that position to update the entry, or to undo the tick once four states
 * are already chosen.
 */
package org.brinotra.mobile.idp.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.idp.activities.CollegeIdpStateActivity;
import org.brinotra.mobile.idp.model.CollegeIdpStates;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class CollegeStateListIdpAdapter extends RecyclerView.Adapter<CollegeStateListIdpAdapter.ViewHolder> {

    /**
     * The entries hold the check state, so ticks survive row recycling; clearAdapter empties this
     * list for the caller as well.
     */
    List<CollegeIdpStates> statesList;
    private CollegeIdpStateActivity activity;

    public CollegeStateListIdpAdapter(CollegeIdpStateActivity activity, List<CollegeIdpStates> list) {
        this.activity = activity;
        this.statesList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.idp_state_list_item, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        setData(holder, statesList.get(position), position);
        // The click handler relies on this index, so it is reset on every bind of a reused holder.
        holder.setPosition(position);
    }

    private void setData(ViewHolder holder, final CollegeIdpStates collegesIdp, int position) {
        // Rows show the display name, and the tick comes from the entry rather than from the
        // recycled view.
        holder.cb_state.setText(collegesIdp.getDisplayName());
        holder.cb_state.setChecked(collegesIdp.isChecked());
    }

    @Override
    public int getItemCount() {
        return statesList.size();
    }

    public void clearAdapter() {
        statesList.clear();
        super.notifyDataSetChanged();
    }

    /**
     * Counts checked entries in the whole list and returns true once four or more are checked.
     */
    private boolean isMaxLimitReached() {
        if (statesList != null) {
            int count = 0;
            for (int i = 0; i < statesList.size(); i++) {
                if (statesList.get(i).isChecked()) {
                    count++;
                }
            }
            if (count >= 4) {
                return true;
            }
        }
        return false;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final Drawable mUncheckBackgroundDrawable;
        private final Drawable mCheckBackgroundDrawable;
        private final Drawable mCheckDrawable;
        private CollegeStateListIdpAdapter adapter;
        private CheckBox cb_state;
        private int position;

        public ViewHolder(View itemView, CollegeStateListIdpAdapter adapter) {
            super(itemView);
            this.adapter = adapter;

            Context context = itemView.getContext();
            cb_state = itemView.findViewById(R.id.cb_state);

            mUncheckBackgroundDrawable = new ShapeDrawable().shapeType(0)
                    .cornerRadius(Utils.dpToPx(4))
                    .shapeColor(ContextCompat.getColor(context, R.color.color_red_17))
                    .createShape(context);

            mCheckBackgroundDrawable = new ShapeDrawable().shapeType(0).cornerRadius(Utils.dpToPx(4))
                    .shapeColor(ContextCompat.getColor(context, R.color.color_grey_3)).createShape(context);

            mCheckDrawable = ContextCompat.getDrawable(context, R.drawable.icon_check_green);
            if (mCheckDrawable != null) {
                mCheckDrawable.setBounds(0, 0, 7, 7);
            }

            // The regular face is applied to the checkbox label of every row.
            cb_state.setTypeface(TypefaceUtils.getOpenSens(context));
            cb_state.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (adapter == null) {
                return;
            }
            // Only the checkbox is registered with this listener, so this test matches every click
            // the holder receives.
            if (v.getId() == R.id.cb_state) {
                // The box has already toggled by now, but the entry has not, so the count is from
                // before this click. With four ticked, a fifth tick is reverted on both the entry
                // and the box. Unticking one of the four also reaches this branch and ends
                // unticked.
                if (isMaxLimitReached()) {
                    statesList.get(position).setChecked(false);
                    cb_state.setChecked(false);

                    Utils.printLog("LongFormStatesSelected", "Adapter, max Limit->" + cb_state.isChecked());
                    Toast.makeText(activity, "You can select only upto 4 locations", Toast.LENGTH_SHORT).show();
                } else {
                    // Below the limit the entry simply copies the box's new state, whether ticked
                    // or cleared.
                    statesList.get(position).setChecked(cb_state.isChecked());
                    Utils.printLog("LongFormStatesSelected", "Adapter, 2->" + cb_state.isChecked());
                }
            }
        }
    }
}
