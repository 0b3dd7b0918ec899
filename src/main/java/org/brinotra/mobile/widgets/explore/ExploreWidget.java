/*
 * Shows explore items as a grid inside a card whose height follows the number of grid rows.
 * getViewHolder stores the parent's context as a BaseActivity in the widget, and the inner
 * holder's constructor reads that field to build its ExploreWidgetAdapter, so holders must come
 * from getViewHolder. onBindViewHolder sorts the items, picks a column count, looks up the active
 * companion from the listener's bundle and hands everything to the adapter.
 */
package org.brinotra.mobile.widgets.explore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.Companion;
import org.brinotra.mobile.models.Explore;
import org.brinotra.mobile.util.CompanionUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.widgets.Widget;
import org.brinotra.mobile.widgets.WidgetBean;
import org.brinotra.mobile.widgets.WidgetHolder;
import org.brinotra.mobile.widgets.WidgetListener;

public class ExploreWidget implements Widget<WidgetListener, ExploreWidget.ExploreViewHolder, WidgetBean> {

    /**
     * Overwritten on each getViewHolder call and read by every holder through the inner class; the
     * cast requires the parent's context to be a BaseActivity.
     */
    private BaseActivity activity;

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        activity = (BaseActivity) parent.getContext();
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_explore_widget, parent, false);
        return new ExploreViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(final WidgetListener listener, ExploreWidget.ExploreViewHolder holder, final WidgetBean bean, int position) {
        // A null bean leaves the holder showing whatever it was last bound to.
        if (bean == null)
            return;

        final List<Explore> exploreList = bean.getExplores();
        final int totalSize = exploreList.size();
        final int firstColumnSize;
        // More than four items use three columns, otherwise two: five items give 3 columns, four
        // give 2.
        if (totalSize > 4) {
            firstColumnSize = 3;
        } else
            firstColumnSize = 2;

        // Sorts the bean's own list in place by Explore's natural order, and the adapter then
        // receives that same list object.
        Collections.sort(exploreList);
        holder.recyclerExplore.setLayoutManager(new GridLayoutManager(activity, firstColumnSize));
        Bundle bundle = listener.getBundle();
        Companion companion = null;
        // A companion is looked up only when the bundle exists and a companion is active for its
        // domain and education level (each -1 if missing); otherwise it stays null, which makes
        // the adapter ignore taps on several item kinds.
        if (bundle != null && CompanionUtils.isCompanionActive(activity,
                bundle.getInt("domain", -1),
                bundle.getInt("education_level", -1))
        ) {
            companion = CompanionUtils.getCompanion(activity
                    , bundle.getInt("domain", -1));
        }
        holder.adapter.setData(exploreList, companion, listener.getBundle());
        // number of grid rows, used to size the card
        int count;
        // Rows are the ceiling of items over columns: 7 items in 3 columns give 7 / 3 = 2 with
        // remainder 1, so 3 rows; 4 items in 2 columns give 2 rows; 0 items give 0.
        int lastColumnSize = totalSize % firstColumnSize;
        int t = totalSize / firstColumnSize;
        if (lastColumnSize != 0) {
            count = t + 1;
        } else
            count = t;
        // Each row takes 100 dp, converted to pixels, so 3 rows make a 300 dp card; the existing
        // layout params are changed in place.
        holder.cardView.getLayoutParams()
                .height = Utils.dpToPx(count * 100);
    }

    @Override
    public void onViewAttachedToWindow(ExploreWidget.ExploreViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(ExploreWidget.ExploreViewHolder holder) {
    }

    /**
     * Inner, not static, so its constructor can read the widget's activity field when building the
     * adapter.
     */
    public class ExploreViewHolder extends RecyclerView.ViewHolder implements WidgetHolder {

        private final Widget widget;
        private RecyclerView recyclerExplore;
        private ExploreWidgetAdapter adapter;
        private final CardView cardView;

        public ExploreViewHolder(View itemView, Widget widget) {
            super(itemView);
            this.widget = widget;
            cardView = itemView.findViewById(R.id.card_explore);
            recyclerExplore = itemView.findViewById(R.id.recycler_explore);
            adapter = new ExploreWidgetAdapter(activity);
            recyclerExplore.setAdapter(adapter);
        }

        @Override
        public Widget getWidget() {
            return widget;
        }

    }
}
