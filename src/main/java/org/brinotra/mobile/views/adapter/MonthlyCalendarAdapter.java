/*
 * Shows a calendar as one flat RecyclerView list of MonthlyCalendarBean rows, where each bean's
 * view type picks one of five layouts: month header, date, event item, empty-month message or
 * bottom row. updateDataSet supplies the list, and getItemViewType and onBindViewHolder both read
 * the same bean view type, so each bind receives the holder type that onCreateViewHolder built for
 * it. Month headers and event lines are tinted from two colour arrays loaded in the constructor
 * and indexed by the bean's colour position. Month, item and bottom rows send clicks to the
 * adapter itself, which passes them on to the OnItemClickListener if one is set.
 */
package org.brinotra.mobile.views.adapter;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.MonthlyCalendarBean;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;

public class MonthlyCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    protected final static String TAG = MonthlyCalendarAdapter.class.getSimpleName();

    /**
     * These values must match what MonthlyCalendarBean.getViewType returns, because they drive
     * both holder creation and the bind switch.
     */
    public static final int VIEW_TYPE_MONTH = 0;
    public static final int VIEW_TYPE_DATE = 1;
    public static final int VIEW_TYPE_ITEM = 2;
    public static final int VIEW_TYPE_EMPTY = 3;
    public static final int VIEW_TYPE_BUTTON = 4;

    private BaseActivity activity;
    private List<MonthlyCalendarBean> items;

    /**
     * Loaded once by initColors and indexed by getColorPos; both stay null if the adapter is built
     * with a null activity.
     */
    private TypedArray itemColors;
    private TypedArray monthColors;

    /**
     * clickListener always points at this adapter and is handed to the row holders; cListener is
     * the outside receiver that onClick forwards to.
     */
    private View.OnClickListener clickListener;
    private OnItemClickListener cListener;

    public interface OnItemClickListener{
        void onItemClick(View view);
    }

    public MonthlyCalendarAdapter(BaseActivity activity) {
        this.activity = activity;
        // This must be set before any holder is created, because the holder constructors read
        // clickListener.
        this.clickListener = this;

        initColors();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View itemView = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.layout_monthly_calendar_item, parent, false);

            return new ItemViewHolder(itemView);
        }

        else if (viewType == VIEW_TYPE_DATE) {
            View itemView = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.layout_monthly_calendar_date, parent, false);

            return new DateViewHolder(itemView);
        }

        else if (viewType == VIEW_TYPE_MONTH) {
            View itemView = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.layout_month_text_view, parent, false);

            return new MonthViewHolder(itemView);
        }

        else if (viewType == VIEW_TYPE_EMPTY) {
            View itemView = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.layout_monthly_calendar_empty_item, parent, false);

            return new EmptyItemViewHolder(itemView);
        }

        else if (viewType == VIEW_TYPE_BUTTON) {
            View itemView = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.layout_monthly_calendar_bottom, parent, false);

            return new BottomViewHolder(itemView);
        }

        // Any view type outside the five constants gets no holder.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // This switch has no case for VIEW_TYPE_BUTTON, so bottom rows keep whatever text their
        // inflated layout defines.
        int viewType = items.get(position).getViewType();
        switch (viewType) {
            case VIEW_TYPE_MONTH:
                bindMonthView((MonthViewHolder) holder, position);
                break;
            case VIEW_TYPE_DATE:
                bindDateView((DateViewHolder) holder, position);
                break;
            case VIEW_TYPE_ITEM:
                bindItemView((ItemViewHolder) holder, position);
                break;
            case VIEW_TYPE_EMPTY:
                bindEmptyView((EmptyItemViewHolder) holder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before updateDataSet is
        // first called.
        return (items != null) ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    private void bindMonthView(MonthViewHolder holder, int position) {

        MonthlyCalendarBean bean = items.get(position);

        // getColor falls back to 0 (transparent) when the entry is not a colour; unlike item rows,
        // this call has no try/catch around it.
        holder.txtMonth.setBackgroundColor(monthColors.getColor(bean.getColorPos(), 0));

        setText(holder.txtMonth, bean.getMonth());
    }

    private void bindDateView(DateViewHolder holder, int position) {

        MonthlyCalendarBean bean = items.get(position);

        if (bean == null) {
            return;
        }

        if (bean.isCurrentDay()) {
            holder.txtDate.setTextColor(ContextCompat.getColor(activity, R.color.blue_color));
        } else {
            holder.txtDate.setTextColor(ContextCompat.getColor(activity, R.color.color_black_6));
        }

        int dayOfMonth = bean.getDayOfMonth();

        // Pads single-digit days to two characters: 7 becomes "07", while 12 stays "12".
        if (dayOfMonth < 10) {
            setText(holder.txtDate, "0" + dayOfMonth);
        } else {
            setText(holder.txtDate, "" + dayOfMonth);
        }

        String month = bean.getMonth();
        if (month != null) {
            // Keeps only the first space-separated word, so a value made of a month name and a
            // year shows just the month name; a single word is kept whole.
            String[] monthArr = month.split(" ");
            if (monthArr != null && monthArr.length > 1) {
                month = monthArr[0];
            }
        }
        setText(holder.txtMonth, month);
    }

    private void bindItemView(ItemViewHolder holder, int position) {
        MonthlyCalendarBean bean = items.get(position);

        if (bean == null) {
            return;
        }

        // A colour position of -1 marks "no colour" and gives the line a fixed grey; any other
        // value goes through setBackgroundColor, which logs bad indexes instead of throwing.
        if (bean.getColorPos() == -1){
            holder.viewVerticalLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_grey_5));
        }
        else {
            setBackgroundColor(holder.viewVerticalLine, itemColors, bean.getColorPos());
        }

        // Set Event Name
        setText(holder.txtExamName, bean.getExamName());

        // Setting Event Type and other details
        List<String> examDetails = new ArrayList<>();
        String dateType = bean.getDateType();
        if (StringUtils.isTextValid(dateType)) {
            // Only application and admit-card types are rewritten: the "DateBean" text is removed
            // and the exam date is appended straight after, with no separator. For example,
            // "Application DateBean" becomes "Application " followed by the date. Other date types
            // are added unchanged and get no date.
            if (dateType.contains("Application") || dateType.contains("Admit Card")) {
                dateType = dateType.replace("DateBean", "");

                String date = bean.getExamDate();
                if (StringUtils.isTextValid(date)) {
                    dateType += date;
                }
            }

            examDetails.add(dateType);
        }

        String mode = bean.getMode();
        if (StringUtils.isTextValid(mode)) {
            examDetails.add(mode);
        }

        String counsellingLevel = bean.getCounsellingLevel();
        if (StringUtils.isTextValid(counsellingLevel)) {
            // A counselling level of 2 is shown as "Round - 2".
            examDetails.add("Round - " + counsellingLevel);
        }

        // The parts are joined in the order type, mode, round, for example a type, "Online" and
        // "Round - 2" joined with ", ". If no part is valid, the result is an empty string, so the
        // line is cleared.
        setText(holder.txtExamMode, TextUtils.join(", ", examDetails));
    }

    private void bindEmptyView(EmptyItemViewHolder holder, int position) {
        MonthlyCalendarBean bean = items.get(position);

        if (bean == null) {
            return;
        }

        holder.txtMessage.setText("No dates available in month of " + bean.getMonth());
    }

    /**
     * The typeface is set once when the holder is created, not on every bind. Clicks on this
     * header reach onClick.
     */
    private class MonthViewHolder extends RecyclerView.ViewHolder {
        public final TextView txtMonth;

        public MonthViewHolder(View itemView) {
            super(itemView);

            txtMonth = (TextView) itemView.findViewById(R.id.txt_calendar_header);
            txtMonth.setTypeface(TypefaceUtils.getRobotoRegular(activity));

            itemView.setOnClickListener(clickListener);
        }
    }

    /**
     * Date rows get no click listener. txtEvents only has its typeface set here; bindDateView
     * fills just the date and month.
     */
    private class DateViewHolder extends RecyclerView.ViewHolder {
        public final TextView txtDate;
        public final TextView txtMonth;
        public final TextView txtEvents;

        public DateViewHolder(View itemView) {
            super(itemView);

            txtDate = (TextView) itemView.findViewById(R.id.txt_date);
            txtMonth = (TextView) itemView.findViewById(R.id.txt_month);
            txtEvents = (TextView) itemView.findViewById(R.id.txt_events);

            txtDate.setTypeface(TypefaceUtils.getRobotoLight(activity));
            txtMonth.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txtEvents.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        }
    }

    /**
     * The constructor is private, but the outer adapter can still call it because this is an inner
     * class.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView txtExamName;
        public final TextView txtExamMode;
        public final View viewVerticalLine;

        private ItemViewHolder(View itemView) {
            super(itemView);

            viewVerticalLine = itemView.findViewById(R.id.view_vertical_line);
            txtExamName = (TextView) itemView.findViewById(R.id.txt_exam_name);
            txtExamMode = (TextView) itemView.findViewById(R.id.txt_exam_mode);

            txtExamName.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            txtExamMode.setTypeface(TypefaceUtils.getRobotoRegular(activity));

            itemView.setOnClickListener(clickListener);
        }
    }

    private class EmptyItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView txtMessage;

        public EmptyItemViewHolder(View itemView) {
            super(itemView);

            txtMessage = (TextView) itemView.findViewById(R.id.txt_msg);
            txtMessage.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        }
    }

    /**
     * The holder is created and made clickable, but onBindViewHolder never binds it, so its text
     * comes from the layout.
     */
    private class BottomViewHolder extends RecyclerView.ViewHolder {
        public final TextView txtMessage;

        public BottomViewHolder(View itemView) {
            super(itemView);

            txtMessage = (TextView) itemView.findViewById(R.id.txt_msg_2);
            txtMessage.setTypeface(TypefaceUtils.getRobotoRegular(activity));

            itemView.setOnClickListener(clickListener);
        }
    }

    /**
     * Stores the caller's list reference as given. Later changes to that list only appear after
     * another notify call. notifyDataSetChanged then rebinds every visible row.
     */
    public void updateDataSet(List<MonthlyCalendarBean> data) {
        items = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the month string of any row type at that position. It needs updateDataSet to have
     * been called with a list long enough to hold pos.
     */
    public String getTitle(int pos) {
        MonthlyCalendarBean bean = items.get(pos);
        return bean.getMonth();
    }

    /**
     * Invalid text is replaced with "" so that a recycled view does not keep the text from its
     * previous row.
     */
    private void setText(TextView view, String text) {
        if (StringUtils.isTextValid(text)) {
            view.setText(text);
        } else {
            view.setText("");
        }
    }

    /**
     * Any exception from a bad index or a non-colour entry is logged, and the view keeps its
     * current background.
     */
    private void setBackgroundColor(View view, TypedArray array, int pos) {
        try {
            view.setBackgroundColor(array.getColor(pos, 0));
        } catch (Exception e) {
            Utils.printLog(TAG, "Exception: BG- " + e.toString());
        }
    }

    /**
     * Both arrays come from the activity's resources, so a null activity leaves them unset.
     */
    private void initColors() {
        if (activity != null) {
            Resources resources = activity.getResources();
            itemColors = resources.obtainTypedArray(R.array.monthly_calendar_event_color);
            monthColors = resources.obtainTypedArray(R.array.monthly_calendar_month_color);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are dropped until setOnItemClickListener is called; the listener gets the clicked
        // row's root view.
        if (cListener != null){
            cListener.onItemClick(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.cListener = listener;
    }
}
