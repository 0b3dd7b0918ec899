/*
 * Inflates and binds an announcement card for a QnA item that wraps a Question. The holder sets
 * fonts and the question-text click listener once when it is created. onBindViewHolder fills in
 * the view count and the title, then hands the question and listener to the holder, whose onClick
 * reports taps on the question text through the listener.
 */
package org.brinotra.mobile.qna.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import org.brinotra.mobile.R;
import org.brinotra.mobile.qna.QnAWidgetItemListener;
import org.brinotra.mobile.qna.model.QnA;
import org.brinotra.mobile.qna.model.Question;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.widgets.Widget;
import org.brinotra.mobile.widgets.WidgetHolder;

public class QnAAnnouncementWidget implements Widget<QnAWidgetItemListener, QnAAnnouncementWidget.ViewHolder, QnA<Question>> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder getViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_qna_announcement_card_item, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(QnAWidgetItemListener mListener, ViewHolder holder, QnA<Question> item, int position) {
        // A null item returns without touching the holder, so it keeps its previous text and click
        // target.
        if (null == item) {
            return;
        }
        Question question = item.getBean();
        // A count of 1 shows "1 View" and 3 shows "3 Views"; zero or a negative count hides the
        // label entirely.
        if (question.getViewCount() > 0) {
            holder.mViews.setVisibility(View.VISIBLE);
            holder.mViews.setText(String.format(Locale.getDefault(), "%d View%s", question.getViewCount(),
                    question.getViewCount() > 1 ? "s" : ""));
        } else {
            holder.mViews.setVisibility(View.GONE);
        }

        holder.mTextQuestion.setText(question.getTitle());
        // Stores what onClick needs; until this runs, clicks on the holder do nothing.
        holder.setData(question, mListener);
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

    public static final class ViewHolder extends RecyclerView.ViewHolder implements WidgetHolder, View.OnClickListener {
        /**
         * Returned by getWidget so the holder can report which widget created it.
         */
        private final Widget mWidget;
        private final TextView mViews;
        private final TextView mTextQuestion;
        private Question mQuestion;
        private QnAWidgetItemListener mListener;

        public ViewHolder(View itemView, Widget widget) {
            super(itemView);
            this.mWidget = widget;
            mTextQuestion = itemView.findViewById(R.id.text_question);
            mViews = itemView.findViewById(R.id.text_views);
            ((TextView) itemView.findViewById(R.id.text_announcement)).setTypeface(TypefaceUtils.getOpenSensSemiBold(itemView.getContext()));
            mViews.setTypeface(TypefaceUtils.getOpenSensSemiBold(itemView.getContext()));
            mTextQuestion.setTypeface(TypefaceUtils.getOpenSensSemiBold(itemView.getContext()));
            mTextQuestion.setOnClickListener(this);
        }

        private void setData(Question question, QnAWidgetItemListener listener) {
            this.mQuestion = question;
            this.mListener = listener;
        }

        @Override
        public Widget getWidget() {
            return mWidget;
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored before the first bind, and only the question text has this
            // listener.
            if (null != mListener && null != mQuestion) {
                if (v == mTextQuestion) {
                    mListener.onClickedQuestionCard(mQuestion);
                }
            }
        }
    }
}
