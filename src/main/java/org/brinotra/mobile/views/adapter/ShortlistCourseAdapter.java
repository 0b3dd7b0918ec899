/*
 * Lists courses grouped under college headings, lets the user pick one course with radio buttons,
 * and filters rows by course name. options holds all rows; fOptions is the list being displayed,
 * and it is the same object as options until a filter publishes a new list. positionList marks the
 * indices in options where a new college group starts, and fPositionList does the same for
 * fOptions. A heading is shown only at those indices, so the input is expected to be ordered by
 * college. A radio click stores its course id as the selection and tells the activity to enable
 * its shortlist button.
 */
package org.brinotra.mobile.views.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.ShortlistBean;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.ShortlistCourseActivity;

public class ShortlistCourseAdapter extends RecyclerView.Adapter<ShortlistCourseAdapter.ViewHolder> implements View.OnClickListener, Filterable {
    private final ArrayList<ShortlistBean> options = new ArrayList<>();
    private final ArrayList<Integer> positionList = new ArrayList<>();
    private ArrayList<Integer> fPositionList;
    private ArrayList<ShortlistBean> fOptions;
    private CourseFilter mFilter;
    private static final String LOG_TAG = "ShortlistCourseAdapter";
    private ShortlistCourseActivity activity;
    /**
     * Starts at 0, so no radio is checked unless a course has id 0.
     */
    private int selectedCourseId;
    private int collegeCount;

    /**
     * Group starts are computed here only, from the constructor's list; for colleges A, A, B,
     * positionList becomes [0, 2].
     */
    public ShortlistCourseAdapter(ShortlistCourseActivity activity, ArrayList<ShortlistBean> list, int collegeCount) {
        this.activity = activity;
        updateDataSet(list);
        this.collegeCount = collegeCount;
        fPositionList = new ArrayList<>();
        String college = null;
        for (int i = 0; i < list.size(); i++) {
            // An index starts a group when no valid college name is tracked yet, or when its
            // college differs (ignoring case) from the last group's name.
            if (!StringUtils.isTextValid(college) || !list.get(i).getCollegeName().equalsIgnoreCase(college)) {
                positionList.add(i);
                fPositionList.add(i);
                college = list.get(i).getCollegeName();
            }
        }
    }

    /**
     * Copies into options and points fOptions at it, dropping any filtered view; the group start
     * indices are not recomputed, and a null list is ignored.
     */
    public void updateDataSet(ArrayList<ShortlistBean> list) {
        if (list != null) {
            options.clear();
            options.addAll(list);
            fOptions = options;
            notifyDataSetChanged();
        }
    }

    /**
     * Nulling fOptions makes getItemCount return 0.
     */
    public void clear() {
        options.clear();
        this.fOptions = null;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_shortlist_course_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ShortlistBean bean = fOptions.get(position);

        // The heading appears only on the first row of each college group in the displayed list.
        if (fPositionList.contains(position)) {
            holder.txtCollegeName.setVisibility(View.VISIBLE);
            holder.txtCollegeName.setText(bean.getCollegeName());
        } else {
            holder.txtCollegeName.setVisibility(View.GONE);
        }

        holder.radioCourse.setText(bean.getCourseName());
        // The course id stored as the tag is what onClick reads back.
        holder.radioCourse.setTag(bean.getCourseId());

        // Checked state is set both ways because holders are recycled.
        if (bean.getCourseId() == selectedCourseId) {
            holder.radioCourse.setChecked(true);
        } else {
            holder.radioCourse.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return fOptions == null ? 0 : fOptions.size();
    }

    @Override
    public void onClick(View v) {
        // Only a change of selection notifies the activity and redraws, which unchecks the
        // previously selected radio.
        if (selectedCourseId != (int) v.getTag()) {
            selectedCourseId = (int) v.getTag();
            activity.handleShortlistButton(true);
            notifyDataSetChanged();
        }
    }

    public int getSelectedCourseId() {
        return selectedCourseId;
    }

    @Override
    public Filter getFilter() {
        // One filter instance is created lazily and reused.
        if (mFilter == null) {
            mFilter = new CourseFilter();
        }
        return mFilter;
    }

    class CourseFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // An empty constraint restores the full list and the original group starts.
            if (TextUtils.isEmpty(constraint)) {
                results.count = options.size();
                results.values = options;
                fPositionList.clear();
                fPositionList.addAll(positionList);
            } else {
                ArrayList<ShortlistBean> filteredList = new ArrayList<ShortlistBean>();
                for (int i = 0; i < options.size(); i++) {
                    ShortlistBean bean = options.get(i);
                    // Upper-casing both sides makes the substring match case-insensitive.
                    if (bean.getCourseName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        filteredList.add(bean);
                    }
                }
                String course = null;
                fPositionList.clear();
                // Group starts are recomputed against the filtered list; if one course each from A
                // and B survives, the starts become [0, 1].
                for (int i = 0; i < filteredList.size(); i++) {
                    if (!StringUtils.isTextValid(course) || !filteredList.get(i).getCollegeName().equalsIgnoreCase(course)) {
                        fPositionList.add(i);
                        course = filteredList.get(i).getCollegeName();
                    }
                }
                results.count = filteredList.size();
                results.values = filteredList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps in the filtered or full list and redraws all rows.
            fOptions = (ArrayList<ShortlistBean>) results.values;
            notifyDataSetChanged();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtCollegeName;
        RadioButton radioCourse;

        public ViewHolder(View v) {
            super(v);
            txtCollegeName = v.findViewById(R.id.txtCollegeName);
            radioCourse = v.findViewById(R.id.radioCourse);
            txtCollegeName.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            radioCourse.setTypeface(TypefaceUtils.getOpenSens(activity));
            radioCourse.setButtonDrawable(ContextCompat.getDrawable(activity, R.drawable.drawable_radio_green));
            // Every radio shares the adapter as its click listener.
            radioCourse.setOnClickListener(ShortlistCourseAdapter.this);
        }
    }
}
