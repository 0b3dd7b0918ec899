/*
 * Shows a top-contributors card whose holder owns a horizontal RecyclerView backed by its own
 * QnAContributorAdapter. getViewHolder inflates the card, and the holder's constructor sets the
 * header font and wires the inner list once. Binding only swaps the adapter's data for the item's
 * contributor list, so nested views are not rebuilt per bind.
 */
package org.brinotra.mobile.qna.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.brinotra.mobile.R;
import org.brinotra.mobile.qna.QnAWidgetItemListener;
import org.brinotra.mobile.qna.model.Contributors;
import org.brinotra.mobile.qna.model.QnA;
import org.brinotra.mobile.qna.views.adapter.QnAContributorAdapter;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.widgets.Widget;
import org.brinotra.mobile.widgets.WidgetHolder;

public class QnAContributorsWidget implements Widget<QnAWidgetItemListener, QnAContributorsWidget.ViewHolder, QnA<Contributors>> {
    @NonNull
    @Override
    public RecyclerView.ViewHolder getViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_qna_top_contributors_item, viewGroup, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(QnAWidgetItemListener listener, ViewHolder viewHolder, QnA<Contributors> contributorsQnA, int i) {
        // Replaces the adapter's whole data set with the bean's items; the listener and position
        // go unused.
        Contributors contributor = contributorsQnA.getBean();
        viewHolder.mAdapter.changeDataSet(contributor.getItems());
    }

    /**
     * No work is done on attach or detach.
     */
    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {

    }

    public static final class ViewHolder extends RecyclerView.ViewHolder implements WidgetHolder {
        /**
         * Returned by getWidget so the holder can report which widget created it.
         */
        private final Widget mWidget;
        private final QnAContributorAdapter mAdapter;

        public ViewHolder(View itemView, Widget widget) {
            super(itemView);
            this.mWidget = widget;
            TextView tvTopContributor = itemView.findViewById(R.id.text_top_contributors);
            RecyclerView recyclerView = itemView.findViewById(R.id.recycler_view);
            tvTopContributor.setTypeface(TypefaceUtils.getOpenSensSemiBold(itemView.getContext()));
            // Horizontal and not reversed, so contributors scroll sideways inside the card in list
            // order.
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // One adapter per holder, created here and reused for every later bind.
            mAdapter = new QnAContributorAdapter();
            recyclerView.setAdapter(mAdapter);
        }

        @Override
        public Widget getWidget() {
            return mWidget;
        }
    }
}
