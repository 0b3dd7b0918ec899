/*
 * Lists colleges as checkboxes in a RecyclerView, writes each tick back into the shared
 * CollegesIdp list and allows at most eight ticked colleges. onBindViewHolder fills a row from the
 * list and stores the row's position in its holder. The holder's click handler later uses that
 * position to update the same list entry or to open a bottom sheet with the college's highlight.
 * Section titles are drawn inside rows: a row shows a title only at the top of the list or where
 * its pan-India flag differs from the row above.
 */
package org.brinotra.mobile.idp.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.idp.activities.CollegeIdpBottomSheet;
import org.brinotra.mobile.idp.activities.CollegesIdpActivity;
import org.brinotra.mobile.idp.model.CollegesIdp;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class CollegeListIdpAdapter extends RecyclerView.Adapter<CollegeListIdpAdapter.ViewHolder> {

    /**
     * Check state lives in these entries, not in the views, so it survives recycling; clearAdapter
     * empties this list for the caller too.
     */
    List<CollegesIdp> collegesList;
    private CollegesIdpActivity activity;

    public CollegeListIdpAdapter(CollegesIdpActivity activity, List<CollegesIdp> list) {
        this.activity = activity;
        this.collegesList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.idp_college_list_item, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        setData(holder, collegesList.get(position), position);
        // onClick indexes the list with this value, so it must be refreshed on every bind as
        // holders are reused.
        holder.setPosition(position);
    }

    private void setData(ViewHolder holder, final CollegesIdp collegesIdp, int position) {

        holder.cb_college.setText(collegesIdp.getName());
        holder.cb_college.setChecked(collegesIdp.isChecked());

        // Example: pan-India flags [true, true, false] give "National Level" on row 0, no title on
        // row 1, and the preferred-state title on row 2, where the flag changes.
        if (position == 0) {
            if (collegesIdp.isPanIndia()) {
                holder.tv_title.setText("National Level Colleges/universities");
                holder.tv_title.setVisibility(View.VISIBLE);
            } else {
                holder.tv_title.setText("Here are the colleges from your preferred state");
                holder.tv_title.setVisibility(View.VISIBLE);
            }
        } else {
            CollegesIdp idpBeforePos = collegesList.get(position - 1);
            // A change of flag in either direction shows the preferred-state text.
            if (idpBeforePos.isPanIndia() != collegesIdp.isPanIndia()) {
                holder.tv_title.setText("Here are the colleges from your preferred state");
                holder.tv_title.setVisibility(View.VISIBLE);
            } else {
                holder.tv_title.setVisibility(View.GONE);
            }
        }
        // The info icon appears only when the highlight is non-null and non-empty; that text is
        // what the bottom sheet shows.
        if (collegesIdp.getCollege_highlight() != null && !collegesIdp.getCollege_highlight().equals("")) {
            holder.iv_tooltip.setVisibility(View.VISIBLE);
        } else {
            holder.iv_tooltip.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return collegesList.size();
    }

    public void clearAdapter() {
        collegesList.clear();
        super.notifyDataSetChanged();
    }

    /**
     * Counts checked entries across the whole list, including rows off screen, and returns true
     * once eight or more are checked.
     */
    private boolean isMaxLimitReached() {
        if (collegesList != null) {
            int count = 0;
            for (int i = 0; i < collegesList.size(); i++) {
                if (collegesList.get(i).isChecked()) {
                    count++;
                }
            }
            if (count >= 8) {
                return true;
            }
        }
        return false;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final Drawable mUncheckBackgroundDrawable;
        private final Drawable mCheckBackgroundDrawable;
        private final Drawable mCheckDrawable;
        private CollegeListIdpAdapter adapter;
        private TextView tv_title;
        private CheckBox cb_college;
        private ImageView iv_tooltip;
        private int position;

        public ViewHolder(View itemView, CollegeListIdpAdapter adapter) {
            super(itemView);
            this.adapter = adapter;

            Context context = itemView.getContext();
            tv_title = itemView.findViewById(R.id.tv_title);
            cb_college = itemView.findViewById(R.id.cb_college);
            iv_tooltip = itemView.findViewById(R.id.iv_tooltip);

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

            // Only the section title gets the semi-bold face; the checkbox keeps its own.
            tv_title.setTypeface(TypefaceUtils.getOpenSensSemiBold(context));

            cb_college.setOnClickListener(this);
            iv_tooltip.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (adapter == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.cb_college:
                    // The CheckBox has already toggled when its click listener runs, but the list
                    // entry has not, so the count covers ticks made before this click. With eight
                    // ticked, ticking a ninth is undone here. Unticking one of those eight also
                    // takes this branch and still ends unticked.
                    if (isMaxLimitReached()) {
                        collegesList.get(position).setChecked(false);
                        cb_college.setChecked(false);

                        Utils.printLog("LongFormStatesSelected", "Adapter, max Limit->" + cb_college.isChecked());
                        Toast.makeText(activity, "You can select only upto 8 colleges", Toast.LENGTH_SHORT).show();
                    } else {
                        collegesList.get(position).setChecked(cb_college.isChecked());
                        Utils.printLog("LongFormStatesSelected", "Adapter, 2->" + cb_college.isChecked());
                    }
                    break;
                case R.id.iv_tooltip:
                    // Reads the name and highlight of the entry at the bound position and shows
                    // the sheet through the activity's fragment manager.
                    new CollegeIdpBottomSheet().newInstance(collegesList.get(position).getName(), collegesList.get(position).getCollege_highlight())
                            .show(activity.getSupportFragmentManager(), "CollegeIdpBottomSheet");
                    break;
            }
        }
    }
}
