/*
 * Shows the UG engineering exam list as a home-feed widget: a horizontal RecyclerView nested
 * inside the outer feed. getViewHolder inflates the container and gives each holder its own
 * ExamEngineeringUGAdapter. onBindViewHolder reads domain and education level from the listener's
 * bundle, then passes a copy of the model's exam list to that adapter. Because the adapter appends
 * its add-exam card on every update, the inner list shows at least that card even when the model
 * has no exams.
 */
package org.brinotra.mobile.widgets.ExamNews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.widgets.Widget;
import org.brinotra.mobile.widgets.WidgetBean;
import org.brinotra.mobile.widgets.WidgetHolder;
import org.brinotra.mobile.widgets.WidgetListener;

public class ExamEngineeringUGWidget implements Widget<WidgetListener, ExamEngineeringUGWidget.ExamsViewHolder, WidgetBean>, View.OnClickListener {
    /**
     * Static, so all instances share these values, and each bind overwrites them with the latest
     * listener bundle.
     */
    private static int domain, level;
    private BaseActivity activity;
    private int position;
    public List<UGExamBean> mData;
    private WidgetListener mListener;

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // The hosting context must be a BaseActivity, or this cast throws.
        activity = (BaseActivity) parent.getContext();
        View view = LayoutInflater.from(activity).inflate(R.layout.widget_ug_exams, parent, false);
        return new ExamsViewHolder(view, activity, this);
    }

    public void onBindViewHolder(WidgetListener listener, ExamsViewHolder holder, WidgetBean model, int position) {
        this.position = position;
        this.mListener = listener;
        // isEmpty stays true when the model list is null or empty. In that case the adapter is
        // still updated, so the add card appears, and both containers are made visible.
        boolean isEmpty = true;
        domain = listener.getBundle().getInt("domain", 0);
        level = listener.getBundle().getInt("education_level", 0);
        if ((this.mData = model.getEngineeringUGExams()) != null) {
            if (holder.linearLayout.getVisibility() == View.GONE) {
                holder.linearLayout.setVisibility(View.VISIBLE);
            }
            if (!mData.isEmpty()) {
                isEmpty = false;
                holder.examEngineeringUGAdapter.updateDataSet(new ArrayList<>(mData), domain, level);
                holder.recyclerView.setVisibility(View.VISIBLE);
            }
        }
        if (isEmpty) {
            holder.examEngineeringUGAdapter.updateDataSet(mData != null ? new ArrayList<>(mData) : null, domain, level);
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.linearLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewAttachedToWindow(ExamsViewHolder examsViewHolder) {

    }

    @Override
    public void onViewDetachedFromWindow(ExamsViewHolder examsViewHolder) {

    }

    @Override
    public void onClick(View view) {

    }

    public class ExamsViewHolder extends RecyclerView.ViewHolder implements WidgetHolder {
        private final Widget widget;
        private final ExamEngineeringUGAdapter examEngineeringUGAdapter;
        final RecyclerView recyclerView;
        final LinearLayout linearLayout;

        ExamsViewHolder(View view, BaseActivity activity, Widget widget) {
            super(view);
            this.widget = widget;
            linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
            recyclerView = (RecyclerView) view.findViewById(R.id.rv_examList);
            // Type 1 is ADAPTER_TYPE_EXAM_EVENT, so the add card keeps its default layout text.
            this.examEngineeringUGAdapter = new ExamEngineeringUGAdapter(activity, 1);
            // Horizontal, non-reversed layout, so the exam cards scroll sideways with the add card
            // last.
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(this.examEngineeringUGAdapter);
        }

        @Override
        public Widget getWidget() {
            return this.widget;
        }
    }
}
