/*
 * Keeps a fixed two-slot comparison strip in which each slot shows either an "add college" prompt
 * or the name and optional course of the entry at that index in the adapter's own list. setData
 * fills that list from the activity and shows the compare button only when it holds exactly two
 * entries. A single onClick handles every clickable view of every holder, using the view's id and
 * the tag set while binding. Adding a college or tapping a course opens the search screen with
 * request code 23 and the current list. Deleting removes the entry in place and rebinds the slots.
 */
package org.brinotra.mobile.college_compare.views.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.college_compare.CompareHelper;
import org.brinotra.mobile.college_compare.models.CollegeCompareBean;
import org.brinotra.mobile.college_compare.views.CollegeCompareActivity;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.AppSearchActivity;

public class CollegeCompareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * getItemCount always returns this, so two slots exist even when the list is null or short,
     * and any slot past the list's end shows the add prompt.
     */
    public static final int ADAPTER_SIZE = 2;
    private String LOG_TAG = CollegeCompareAdapter.class.getSimpleName();
    /**
     * Stays null until setData receives a non-null list; clearList sets it back to null, so both
     * slots then show the add prompt.
     */
    private List<CollegeCompareBean> list;
    private CollegeCompareActivity activity;
    private int domain_value;
    private int level_value;

    public CollegeCompareAdapter(CollegeCompareActivity activity, int domain_value, int level_value) {
        this.activity = activity;
        this.domain_value = domain_value;
        this.level_value = level_value;
    }

    public List<CollegeCompareBean> getList() {
        return list;
    }

    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's reference; a
     * null argument returns early and leaves both the list and the compare button as they were.
     */
    public void setData(ArrayList<CollegeCompareBean> list) {
        if (list == null) {
            return;
        }
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
        // One entry gives GONE and two give VISIBLE; any other size also hides the button.
        activity.setCompareBtnVisibility(this.list.size() == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Unlike setData, this does not touch the compare button's visibility.
     */
    public void clearList() {
        this.list = null;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_layout_college_compare, parent, false);
        return new RecycleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecycleViewHolder viewHolder = (RecycleViewHolder) holder;
        // The "vs" label appears only on the first slot, so it sits between the two slots.
        if (position > 0) {
            viewHolder.tv_text_vs.setVisibility(View.GONE);
        } else {
            viewHolder.tv_text_vs.setVisibility(View.VISIBLE);
        }
        // For example, with one saved entry, position 0 shows its details and position 1 falls
        // here and shows the add prompt.
        if (list == null || position < 0 || position >= list.size()) {
            viewHolder.tv_add_college.setVisibility(View.VISIBLE);
            viewHolder.frame_colg_details.setVisibility(View.GONE);
        } else {
            CollegeCompareBean bean = list.get(position);
            viewHolder.tv_add_college.setVisibility(View.GONE);
            viewHolder.frame_colg_details.setVisibility(View.VISIBLE);
            viewHolder.tv_college_name.setText(bean.getCollege_name());
            if (StringUtils.isTextValid(bean.getCourse_name())) {
                Utils.printLog(LOG_TAG, " courseName visible");
                viewHolder.tv_course_name.setVisibility(View.VISIBLE);
                viewHolder.tv_course_name.setText(bean.getCourse_name());
                // The college id goes on the course view so the tv_course branch of onClick can
                // pass it to the course search.
                viewHolder.tv_course_name.setTag(bean.getCollege_id());
            } else {
                Utils.printLog(LOG_TAG, " courseName gone");
                viewHolder.tv_course_name.setVisibility(View.GONE);
            }
            // The slot's position goes on the delete frame so the fl_delete branch of onClick
            // knows which entry to remove; this tag is set only for slots bound to an entry.
            viewHolder.frame_delete.setTag(position);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_college: {
                // Passes the current list, which may be null, along with the "compare" and
                // "college" arguments.
                AppSearchActivity.startActivityForResult(activity, 23, domain_value, level_value, "compare", "college", (ArrayList) list);
            }
            break;

            case R.id.fl_delete: {
                Object o = v.getTag();
                if (o != null) {
                    int position = (int) v.getTag();
                    // Checking against the current size means a tag that no longer indexes an
                    // entry does nothing.
                    if (position >= 0 && position < list.size()) {
                        list.remove(position);
                        // Two slots are still counted, so nothing is removed: the slots from the
                        // removed position to the end rebind, later entries moving up and the
                        // freed slot showing the add prompt.
                        notifyItemRangeChanged(position, ADAPTER_SIZE - position);
                        // Recomputed after the removal, so dropping from two entries to one hides
                        // the button.
                        activity.setCompareBtnVisibility(list.size() == 2 ? View.VISIBLE : View.GONE);
                    }
                }
            }
            break;

            case R.id.tv_course: {
                Object o = v.getTag();
                if (o != null) {
                    int college_id = (int) v.getTag();
                    // A negative id in the tag starts no search.
                    if (college_id >= 0) {
                        AppSearchActivity.startActivityForResult(activity, 23, domain_value, level_value, "compare", "course", (ArrayList) list, college_id, true);
                    }
                }
            }
            break;
        }
    }

    @Override
    public int getItemCount() {
        return ADAPTER_SIZE;
    }

    /**
     * Sets typefaces, backgrounds and click listeners once, when the holder is created;
     * onBindViewHolder changes only visibility, text and tags.
     */
    class RecycleViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_add_college;
        public FrameLayout frame_colg_details;
        public FrameLayout frame_delete;
        public TextView tv_college_name;
        public TextView tv_course_name;
        public TextView tv_text_vs;

        public RecycleViewHolder(View itemView) {
            super(itemView);
            frame_colg_details = itemView.findViewById(R.id.frame_colg_details);
            tv_add_college = itemView.findViewById(R.id.tv_add_college);
            frame_delete = itemView.findViewById(R.id.fl_delete);
            tv_college_name = itemView.findViewById(R.id.tv_college);
            tv_course_name = itemView.findViewById(R.id.tv_course);
            tv_text_vs = itemView.findViewById(R.id.tv_text_vs);
            tv_add_college.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            tv_text_vs.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            tv_college_name.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            tv_course_name.setTypeface(TypefaceUtils.getOpenSens(activity));
            tv_add_college.setBackground(CompareHelper.getDottedShapeDrawable(activity, ContextCompat.getColor(activity, R.color.color_blue_16)));
            tv_text_vs.setBackground(CompareHelper.getShapeDrawable(activity, Color.TRANSPARENT,
                    ContextCompat.getColor(activity, R.color.color_grey_19), Utils.dpToPx(3)));
            tv_add_college.setOnClickListener(CollegeCompareAdapter.this);
            frame_delete.setOnClickListener(CollegeCompareAdapter.this);
            tv_course_name.setOnClickListener(CollegeCompareAdapter.this);
        }
    }
}
