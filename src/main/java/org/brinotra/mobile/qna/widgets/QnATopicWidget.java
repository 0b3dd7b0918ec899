/*
 * Renders a Q&A topic as a RecyclerView row with the topic name, a question count and an optional
 * follow toggle. getViewHolder inflates the same layout for every view type. onBindViewHolder sets
 * the texts, chooses the follow button's state and the count's padding from the topic's follow
 * value, and stores the topic and listener in the holder. The holder keeps two prebuilt
 * backgrounds for the follow button and sends follow clicks to the stored QnAWidgetItemListener.
 */
package org.brinotra.mobile.qna.widgets;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.brinotra.mobile.R;
import org.brinotra.mobile.qna.QnAWidgetItemListener;
import org.brinotra.mobile.qna.model.QnA;
import org.brinotra.mobile.qna.model.QnATopic;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;
import org.brinotra.mobile.widgets.Widget;
import org.brinotra.mobile.widgets.WidgetHolder;

public class QnATopicWidget implements Widget<QnAWidgetItemListener, QnATopicWidget.ViewHolder, QnA<QnATopic>> {

    public QnATopicWidget() {
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup group, int viewType) {
        return new QnATopicWidget.ViewHolder(
                LayoutInflater.from(group.getContext()).inflate(R.layout.layout_qna_topic_item, group, false),
                this);
    }

    @Override
    public void onBindViewHolder(QnAWidgetItemListener item, ViewHolder holder, QnA<QnATopic> bean, int pos) {
        // A null bean returns before anything is set, so the holder keeps whatever its previous
        // bind left in it.
        if (bean == null) return;

        QnATopic topic = bean.getBean();

        holder.mTitle.setText(topic.getName());
        // The follow value has three cases: a negative value hides the button and drops the
        // count's left padding, 1 means followed, and any other non-negative value means not
        // followed.
        if (topic.getFollow() < 0) {
            // Hiding the follow button
            holder.mFollow.setVisibility(View.GONE);
            // Updating question count view padding
            holder.mQuestionCount.setPadding(0, holder.padding / 2, holder.padding, holder.padding / 2);
        } else {
            // Showing the follow button
            holder.mFollow.setVisibility(View.VISIBLE);
            // A value of 1 shows "Following" on the green filled background; 0 or any other
            // non-negative value shows "Follow" on the white outlined one.
            holder.mFollow.setText(topic.getFollow() == 1 ? "Following" : "Follow");
            holder.setFollowButtonBg(topic.getFollow() == 1);
            // Updating question count view padding
            holder.mQuestionCount.setPadding(holder.padding, holder.padding / 2, holder.padding, holder.padding / 2);
        }

        // The count is read from the listener rather than from the topic, so the row shows
        // whatever figure the listener reports at bind time.
        holder.mQuestionCount.setText(StringUtils.getDisplayCountInK(item.getQuestionCount(), "Questions"));

        holder.setData(topic, item);
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {

    }

    public static final class ViewHolder extends RecyclerView.ViewHolder implements WidgetHolder, View.OnClickListener {
        /**
         * Ten dp converted to pixels once per holder; the count's top and bottom padding use half
         * of it, which is 5dp.
         */
        private final int padding;
        private final Widget mWidget;
        private final TextView mTitle;
        private final TextView mFollow;
        private final TextView mQuestionCount;
        /**
         * Both backgrounds are built once per holder and swapped by setFollowButtonBg, so
         * rebinding creates no new drawables: mNormal is a white 1dp outline with 4dp corners, and
         * mFollowed is a green filled rectangle with the same corners.
         */
        private final GradientDrawable mNormal;
        private final GradientDrawable mFollowed;

        private QnATopic mQnATopic;
        private QnAWidgetItemListener mListener;

        public ViewHolder(View view, Widget widget) {
            super(view);
            padding = Utils.dpToPx(10);
            mWidget = widget;
            mTitle = view.findViewById(R.id.text_topic_name);
            mFollow = view.findViewById(R.id.btn_follow);
            mQuestionCount = view.findViewById(R.id.text_question_count);

            mTitle.setTypeface(TypefaceUtils.getOpenSensBold(view.getContext()));
            mFollow.setTypeface(TypefaceUtils.getOpenSens(view.getContext()));
            mQuestionCount.setTypeface(TypefaceUtils.getOpenSens(view.getContext()));

            mNormal = new ShapeDrawable()
                    .shapeType(GradientDrawable.RECTANGLE)
                    .cornerRadius(Utils.dpToPx(4))
                    .strokeWidth(Utils.dpToPx(1))
                    .strokeColor(ContextCompat.getColor(view.getContext(), R.color.white))
                    .createShape(view.getContext());

            mFollowed = new ShapeDrawable()
                    .shapeType(GradientDrawable.RECTANGLE)
                    .cornerRadius(Utils.dpToPx(4))
                    .strokeWidth(Utils.dpToPx(1))
                    .shapeColor(ContextCompat.getColor(view.getContext(), R.color.color_green_2))
                    .createShape(view.getContext());

            mFollow.setOnClickListener(this);
        }

        private void setFollowButtonBg(boolean isFollowed) {
            mFollow.setBackground(isFollowed ? mFollowed : mNormal);
        }

        @Override
        public Widget getWidget() {
            return mWidget;
        }

        void setData(QnATopic topic, QnAWidgetItemListener listener) {
            mQnATopic = topic;
            mListener = listener;
        }

        @Override
        public void onClick(View v) {
            // Only the follow button has this listener; the view check rules out any other view,
            // and clicks before the first bind are ignored.
            if (mQnATopic != null && mListener != null && v == mFollow) {
                mListener.onClickedFollowTopicButton(mQnATopic);
            }
        }
    }
}
