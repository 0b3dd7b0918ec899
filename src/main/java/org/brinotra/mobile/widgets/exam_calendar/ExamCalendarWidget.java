/*
 * Shows the first entry of a bean's exam calendar as a date card in a recycler list, and opens
 * calendar or exam screens on tap. getViewHolder inflates the layout and builds a holder that
 * looks up its child views and sets their typefaces once. onBindViewHolder then fills those views
 * each time a row is bound and attaches click handlers that copy the listener's bundle into the
 * started activity. The card is hidden when the bean has no calendar entries, and the attach and
 * detach hooks do nothing.
 */
package org.brinotra.mobile.widgets.exam_calendar;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.ExamCalendar;
import org.brinotra.mobile.util.DateUtils;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.ExamViewActivity;
import org.brinotra.mobile.views.MonthlyCalendarViewActivity;
import org.brinotra.mobile.widgets.Widget;
import org.brinotra.mobile.widgets.WidgetBean;
import org.brinotra.mobile.widgets.WidgetHolder;
import org.brinotra.mobile.widgets.WidgetListener;

/**
 * Keeps no per-row state, so one instance can bind any number of holders; all row data lives in
 * the holder and the bean.
 */
public class ExamCalendarWidget implements Widget<WidgetListener, ExamCalendarWidget.ExamCalendarViewHolder, WidgetBean> {

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_exam_calendar_widget, parent, false);
        return new ExamCalendarViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(final WidgetListener listener, final ExamCalendarViewHolder holder, WidgetBean bean, int position) {
        // Holders are recycled, so a card hidden (GONE) for an empty or null list must be made
        // visible again when a later bean has entries.
        if(bean.getExamCalendar() != null && !bean.getExamCalendar().isEmpty()) {
            if (holder.cardExam.getVisibility() == View.GONE) {
                holder.cardExam.setVisibility(View.VISIBLE);
            }
            // Only the first calendar entry is shown, whatever the list's length.
            final ExamCalendar examCalendar = bean.getExamCalendar().get(0);
            // startDate is parsed as seconds and scaled to milliseconds, e.g. "1700000000" becomes
            // 1700000000000; "0" gives 0 and takes the hidden branch, and non-numeric text throws
            // NumberFormatException here.
            long date = Long.parseLong(examCalendar.getStartDate()) * 1000L;
            if (date != 0) {
                // The "dd MMM" pattern gives text such as "05 Mar", split on the space into day
                // "05" and month "Mar"; the month is then upper-cased to "MAR" in the default
                // locale.
                final String[] dateArray = DateUtils.formatDate(date, "dd MMM").split(" ");
                holder.txtExamDate.setText(dateArray[0]);
                holder.txtExamMonth.setText(dateArray[1].toUpperCase(Locale.getDefault()));

                holder.txtExam.setText(examCalendar.getExamName());
                holder.txtDateType.setText(examCalendar.getDateType());

                // Visibility is set back explicitly because a recycled holder may still carry
                // INVISIBLE from an earlier zero-date bind.
                holder.txtTitle.setVisibility(View.VISIBLE);
                holder.txtExamDate.setVisibility(View.VISIBLE);
                holder.txtExamMonth.setVisibility(View.VISIBLE);
                holder.txtExam.setVisibility(View.VISIBLE);
                holder.txtDateType.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the views' space in the layout, so the card keeps its size; text
                // from any earlier bind stays in the views but is hidden.
                holder.txtTitle.setVisibility(View.INVISIBLE);
                holder.txtExamDate.setVisibility(View.INVISIBLE);
                holder.txtExamMonth.setVisibility(View.INVISIBLE);
                holder.txtExam.setVisibility(View.INVISIBLE);
                holder.txtDateType.setVisibility(View.INVISIBLE);
            }

            // Listeners are replaced on every bind so they capture this bind's listener and
            // examCalendar, not those of the row the holder last showed.
            holder.btnExamCalendar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GTMUtils.gtmButtonClickEvent(holder.context, "New Home", "button_click", "Month Calendar View");
                    final Intent intent = new Intent(holder.context, MonthlyCalendarViewActivity.class);
                    intent.putExtras(listener.getBundle());
                    holder.context.startActivity(intent);
                }
            });

            holder.layoutChildView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(holder.context, ExamViewActivity.class);
                    // The exam nid is parsed to an int only when the row is tapped, so non-numeric
                    // text throws at click time, not at bind time.
                    intent.putExtra("old_exam_nid", Integer.parseInt(examCalendar.getExamNid()));
                    intent.putExtras(listener.getBundle());
                    // With CLEAR_TOP and SINGLE_TOP, an ExamViewActivity already in the task has
                    // the screens above it cleared and receives this intent itself instead of a
                    // new instance being created.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    holder.context.startActivity(intent);
                }
            });

        } else {
            holder.cardExam.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewAttachedToWindow(ExamCalendarWidget.ExamCalendarViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(ExamCalendarWidget.ExamCalendarViewHolder holder) {
    }

    /**
     * Static holder that finds its views once; the item view's context is kept both for typefaces
     * and for starting activities from the click handlers.
     */
    public static class ExamCalendarViewHolder extends RecyclerView.ViewHolder implements WidgetHolder {
        private final Widget widget;
        final RelativeLayout layoutChildView;
        final View cardExam;
        final TextView txtTitle;
        final TextView txtExamDate;
        final TextView txtExamMonth;
        final TextView txtExam;
        final TextView txtDateType;
        final TextView btnExamCalendar;
        Context context;
        public ExamCalendarViewHolder(View itemView, Widget widget) {
            super(itemView);
            context = itemView.getContext();
            this.widget = widget;
            layoutChildView = (RelativeLayout) itemView.findViewById(R.id.layout_childView);
            cardExam = itemView.findViewById(R.id.car_exam);
            txtTitle = (TextView) itemView.findViewById(R.id.text_title);
            txtExamDate = (TextView) itemView.findViewById(R.id.text_date);
            txtExamMonth = (TextView) itemView.findViewById(R.id.text_month);
            txtExam = (TextView) itemView.findViewById(R.id.text_exam);
            txtDateType = (TextView) itemView.findViewById(R.id.text_date_type);
            btnExamCalendar = (TextView) itemView.findViewById(R.id.txt_monthly_calendar);

            // Typefaces are set once at creation rather than per bind; txtExamMonth gets none here
            // and keeps its layout typeface.
            txtTitle.setTypeface(TypefaceUtils.getRobotoLight(context));
            txtExamDate.setTypeface(TypefaceUtils.getRobotoMedium(context));
            txtExam.setTypeface(TypefaceUtils.getRobotoRegular(context));
            txtDateType.setTypeface(TypefaceUtils.getRobotoLight(context));
            btnExamCalendar.setTypeface(TypefaceUtils.getRobotoRegular(context));
        }

        @Override
        public Widget getWidget() {
            return widget;
        }
    }
}
