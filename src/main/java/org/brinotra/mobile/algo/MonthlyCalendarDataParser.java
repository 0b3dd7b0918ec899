package org.brinotra.mobile.algo;

import android.content.res.TypedArray;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.MonthlyCalendarBean;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.adapter.MonthlyCalendarAdapter;

/**
 * Turns one month of exam events ("data": [{exam_nid, exam_name, start_date in seconds, end_date,
 * date_type, mode, counselling_level}], in date order) into calendar rows: the month heading, then
 * per day a date row followed by that day's events, or one "no dates" row. It also works out the
 * month, year and colour position of the next request.
 */
public class MonthlyCalendarDataParser extends Parser {
    private final List<MonthlyCalendarBean> mItems = new ArrayList<>();
    private int monthValue, yearValue, monthColorPos, scrollPos;
    private long startSeconds;

    /**
     * monthValue is 1-based. Returns 5 when the month has events, 0 when it has none, 3 when the
     * response cannot be read, or the status code of the response.
     */
    public int parseResponse(BaseActivity activity, Reader in, int monthColorPos, int monthValue, int yearValue) {
        // The array is read only for its length and is recycled right away.
        TypedArray colors = activity.getResources().obtainTypedArray(R.array.monthly_calendar_month_color);
        // With an empty colour array this is 1 instead of 0, so the modulo below cannot divide by
        // zero and every month gets colour 0.
        int colorCount = Math.max(colors.length(), 1);
        colors.recycle();
        // With 4 colours, a previous position of -1 gives 0 and a previous position of 3 wraps
        // back to 0.
        this.monthColorPos = (monthColorPos + 1) % colorCount;
        Calendar today = Calendar.getInstance();
        Calendar month = Calendar.getInstance();
        // clear() removes the current time's fields so that only the year, month and 1st remain.
        month.clear();
        month.set(yearValue, monthValue - 1, 1);
        String monthName = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(month.getTime());
        // The month after this one is asked for next.
        month.add(Calendar.MONTH, 1);
        // December advances to month 1 of the following year.
        this.monthValue = month.get(Calendar.MONTH) + 1;
        this.yearValue = month.get(Calendar.YEAR);

        MonthlyCalendarBean heading = new MonthlyCalendarBean(MonthlyCalendarAdapter.VIEW_TYPE_MONTH);
        heading.setMonth(monthName);
        heading.setColorPos(this.monthColorPos);
        mItems.add(heading);
        // Starting at -1 makes the first event always open a date row. Rows group by day of month
        // only, so events must come in date order or one day gets two date rows.
        int lastDay = -1;
        JsonReader reader = new JsonReader(in);
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String key = reader.nextName();
                int status = super.parseStatus(activity, key, reader);
                // A 5 is accepted and that key is passed over. Any other code besides 2 ends the
                // parse, keeping the rows added so far.
                if (status != 2 && status != 5) return status;
                if (status == 5) continue;
                if (!key.equals("data") || reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                reader.beginArray();
                while (reader.hasNext()) {
                    MonthlyCalendarBean item = parseItem(reader);
                    item.setMonth(monthName);
                    item.setColorPos(this.monthColorPos);
                    Calendar day = Calendar.getInstance();
                    // start_date is in seconds and is read in the device time zone. An event
                    // without one has 0, the epoch, and is grouped under that day.
                    day.setTimeInMillis(startSeconds * 1000L);
                    int dayOfMonth = day.get(Calendar.DAY_OF_MONTH);
                    if (dayOfMonth != lastDay) {
                        lastDay = dayOfMonth;
                        MonthlyCalendarBean date = new MonthlyCalendarBean(MonthlyCalendarAdapter.VIEW_TYPE_DATE);
                        date.setMonth(monthName);
                        date.setDayOfMonth(dayOfMonth);
                        // This compares the event with the real current date, not with the
                        // requested month.
                        boolean thisMonth = day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                                && day.get(Calendar.MONTH) == today.get(Calendar.MONTH);
                        date.setCurrentDay(thisMonth && dayOfMonth == today.get(Calendar.DAY_OF_MONTH));
                        // On the first month the list opens at today or the next day with events.
                        if (monthColorPos == -1 && scrollPos == 0 && thisMonth && dayOfMonth >= today.get(Calendar.DAY_OF_MONTH))
                            scrollPos = mItems.size();
                        mItems.add(date);
                    }
                    mItems.add(item);
                }
                reader.endArray();
            }
            reader.endObject();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return 3;
        } finally {
            super.closeJsonReader(reader);
        }
        // The heading is always present, so one event gives 3 rows: heading, date and item.
        if (mItems.size() > 1) return 5;
        MonthlyCalendarBean empty = new MonthlyCalendarBean(MonthlyCalendarAdapter.VIEW_TYPE_EMPTY);
        empty.setMonth(monthName);
        mItems.add(empty);
        return 0;
    }

    /**
     * The start date goes to startSeconds; an end date becomes the text that the adapter puts after
     * application and admit card dates.
     */
    private MonthlyCalendarBean parseItem(JsonReader reader) throws IOException {
        MonthlyCalendarBean bean = new MonthlyCalendarBean(MonthlyCalendarAdapter.VIEW_TYPE_ITEM);
        // Reset for each event so a missing start_date does not inherit the previous event's day.
        startSeconds = 0;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            switch (name) {
                case "exam_nid":
                    bean.setExamNid(reader.nextString());
                    break;
                case "exam_name":
                    bean.setExamName(reader.nextString());
                    break;
                case "start_date":
                    startSeconds = Long.parseLong(reader.nextString());
                    break;
                case "end_date":
                    // English month names in the device zone, so an end of 1709600000 seconds
                    // reads like " till 05 Mar".
                    bean.setExamDate(" till " + new SimpleDateFormat("dd MMM", Locale.ENGLISH)
                            .format(Long.parseLong(reader.nextString()) * 1000L));
                    break;
                case "date_type":
                    bean.setDateType(reader.nextString());
                    break;
                case "mode":
                    bean.setMode(reader.nextString());
                    break;
                case "counselling_level":
                    bean.setCounsellingLevel(reader.nextString());
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return bean;
    }

    public List<MonthlyCalendarBean> getmItems() {
        return mItems;
    }

    public int getMonthValue() {
        return monthValue;
    }

    public int getYearValue() {
        return yearValue;
    }

    public int getMonthColorPos() {
        return monthColorPos;
    }

    public int getScrollPos() {
        return scrollPos;
    }
}
