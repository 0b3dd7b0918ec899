/*
 * Inflates the predictor card and sets fonts on its title, description and button when the holder
 * is created. Binding does nothing, so the card shows only what its layout defines. No click
 * listener is set on the button in this code.
 */
package org.brinotra.mobile.qna.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.brinotra.mobile.R;
import org.brinotra.mobile.qna.QnAWidgetItemListener;
import org.brinotra.mobile.qna.model.Predictor;
import org.brinotra.mobile.qna.model.QnA;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.widgets.Widget;
import org.brinotra.mobile.widgets.WidgetHolder;

public class QnAPredictorWidget implements Widget<QnAWidgetItemListener, QnAPredictorWidget.ViewHolder, QnA<Predictor>> {

    @Override
    public RecyclerView.ViewHolder getViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, as RecyclerView requires, because the RecyclerView
        // adds the view itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_qna_predictor_item, viewGroup, false);
        return new ViewHolder(v, this);
    }

    @Override
    public void onBindViewHolder(QnAWidgetItemListener listener, ViewHolder holder, QnA<Predictor> item, int i) {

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
        /**
         * These views are kept on the holder, but they are only used in the constructor to set
         * their fonts.
         */
        private final TextView mPreditor;
        private final TextView mPreditorDesc;
        private final TextView mBtnClick;

        public ViewHolder(View v, Widget widget) {
            super(v);
            this.mWidget = widget;
            mPreditor = v.findViewById(R.id.text_predictor);
            mPreditorDesc = v.findViewById(R.id.text_predictor_desc);
            mBtnClick = v.findViewById(R.id.btn_predict);
            // The title is bold, while the description and button use the regular face.
            mPreditor.setTypeface(TypefaceUtils.getOpenSensBold(v.getContext()));
            mPreditorDesc.setTypeface(TypefaceUtils.getOpenSens(v.getContext()));
            mBtnClick.setTypeface(TypefaceUtils.getOpenSens(v.getContext()));
        }

        @Override
        public Widget getWidget() {
            return mWidget;
        }
    }
}
