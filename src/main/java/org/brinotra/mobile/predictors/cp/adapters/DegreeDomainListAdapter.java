/*
 * Shows a flat list of degree items in a RecyclerView, where each row is either a domain heading
 * shown as plain text or a degree shown as a radio button. updateDataSet copies the given items
 * in, and onBindViewHolder picks the row form from each item's view type. Tapping a degree radio
 * stores that degree as the single selected one, redraws every row and then passes the degree to
 * the registered listener. getSelectedCourseId returns the same degree for callers that read the
 * choice later.
 */
package org.brinotra.mobile.predictors.cp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.predictors.cp.model.Degree;
import org.brinotra.mobile.predictors.cp.model.DegreeDomain;
import org.brinotra.mobile.predictors.cp.model.DegreeItem;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.BaseActivity;

public class DegreeDomainListAdapter extends RecyclerView.Adapter<DegreeDomainListAdapter.ViewHolder>
        implements View.OnClickListener {

    private static final String LOG_TAG = "DegreeDomainListAdapter";
    /**
     * The adapter's own list of rows: the caller's items are copied in, so later adds or removes
     * on the caller's list do not change what is shown.
     */
    private final List<DegreeItem> options = new ArrayList<>();
    /**
     * Refers to the same list as options after updateDataSet and is null after clear; getItemCount
     * and onBindViewHolder read rows only through it.
     */
    private List<DegreeItem> fOptions;
    /**
     * Matched by reference (==) in onBindViewHolder, so a degree shows as checked only if it is
     * the very object held in the current rows.
     */
    private Degree selectedDegree;
    private DegreeClickListener mListener;
    private BaseActivity activity;

    public interface DegreeClickListener {
        void onClick(Degree clickedItem);
    }

    public DegreeDomainListAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    public void addOnItemClickLitener(DegreeClickListener listener) {
        this.mListener = listener;
    }

    /**
     * A null argument leaves the current rows and notifications untouched.
     */
    public void updateDataSet(List<DegreeItem> items) {
        if (items != null) {
            options.clear();
            options.addAll(items);
            fOptions = options;
            notifyDataSetChanged();
        }
    }

    public void clear() {
        options.clear();
        // Setting it to null makes getItemCount return zero until the next updateDataSet.
        fOptions = null;
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_shortlist_course_view, parent, false);
        return new ViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DegreeItem item = fOptions.get(position);
        // Both views are hidden first because holders are reused, so a row that last showed a
        // degree does not keep its radio when it shows a domain.
        holder.txtCollegeName.setVisibility(View.GONE);
        holder.radioCourse.setVisibility(View.GONE);
        if (item.getViewType() == Degree.VIEW_TYPE) {
            holder.radioCourse.setVisibility(View.VISIBLE);
            Degree degree = (Degree)item;
            holder.radioCourse.setText(degree.getName());
            // The tag carries the degree to onClick, which reads it back from the tapped view.
            holder.radioCourse.setTag(degree);
            holder.radioCourse.setOnClickListener(this);
            if (degree == selectedDegree)
                holder.radioCourse.setChecked(true);
            else
                holder.radioCourse.setChecked(false);
        } else {
            // Non-degree rows take their name from the wrapped bean, which is cast to
            // DegreeDomain.
            DegreeDomain domain = (DegreeDomain)item.getBean();
            holder.txtCollegeName.setVisibility(View.VISIBLE);
            holder.txtCollegeName.setText(domain.getName());
        }
    }

    @Override
    public int getItemCount() {
        return fOptions == null ? 0 : fOptions.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtCollegeName;
        RadioButton radioCourse;

        public ViewHolder(View itemView) {
            super(itemView);
            txtCollegeName = (TextView) itemView.findViewById(R.id.txtCollegeName);
            radioCourse = (RadioButton) itemView.findViewById(R.id.radioCourse);
            txtCollegeName.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
            radioCourse.setTypeface(TypefaceUtils.getOpenSens(activity));
            radioCourse.setButtonDrawable(ContextCompat.getDrawable(activity, R.drawable.drawable_radio_green));
            radioCourse.setOnClickListener(DegreeDomainListAdapter.this);
        }
    }

    @Override
    public void onClick(View view) {
        // Tapping the degree that is already selected does nothing, so the listener is not called
        // again for an unchanged choice.
        if (selectedDegree != (Degree)view.getTag()) {
            // All rows are redrawn here, so only the newly selected radio stays checked on screen.
            selectedDegree = (Degree)view.getTag();
            notifyDataSetChanged();
            mListener.onClick(selectedDegree);
        }
    }

    public Degree getSelectedCourseId() {
        return selectedDegree;
    }
}
