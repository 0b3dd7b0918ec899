package org.brinotra.mobile.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formatting and comparison. Server timestamps come in seconds or milliseconds, as
 * each method's parameter name says. Patterns use English month names and AM/PM, in the device's
 * time zone.
 */
public class DateUtils {

    /** Formats milliseconds with the pattern, e.g. "dd-MM-yyyy" gives "05-03-2001". */
    public static String formatDate(long timeInMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(timeInMillis));
    }

    /** Parses the text with the pattern into milliseconds; text that does not match gives 0. */
    public static long formatDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getFormattedDateFromSecond(long timeInSeconds, String pattern) {
        return formatDate(timeInSeconds * 1000L, pattern);
    }

    /**
     * Pattern for a deadline: the time is left out when it is midnight ("12.00 AM"), the value a
     * date without a time carries.
     */
    public static String dateFormatter(long timeInSeconds) {
        return getFormattedDateFromSecond(timeInSeconds, "hh.mm a").equals("12.00 AM")
                ? "dd MMM yyyy" : "dd MMM yyyy, hh.mm a";
    }

    /** Type "date" gives the date only ("05 Mar 2001"); any other type adds the time. */
    public static String convertDateTime(Context context, long timeInSeconds, String type) {
        return getFormattedDateFromSecond(timeInSeconds, "date".equals(type) ? "dd MMM yyyy" : "dd MMM yyyy, hh:mm a");
    }

    public static String convertDate(Context context, long timeInSeconds, String type) {
        return convertDateTime(context, timeInSeconds, type);
    }

    /** Type "date" gives date and time ("05 Mar 2001, 04:30 PM"); any other type the time only. */
    public static String convertDate1(Context context, long timeInSeconds, String type) {
        return getFormattedDateFromSecond(timeInSeconds, "date".equals(type) ? "dd MMM yyyy, hh:mm a" : "hh:mm a");
    }

    /** How long ago, e.g. "5 minutes ago". */
    public static String convertTime(Context context, long timeInMillis) {
        return getRelativeTime(timeInMillis, System.currentTimeMillis());
    }

    public static String getRelativeTime(long timeInMillis, long nowInMillis) {
        return android.text.format.DateUtils.getRelativeTimeSpanString(timeInMillis, nowInMillis,
                android.text.format.DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** Header of a day in the chat: "Today", "Yesterday" or the date. */
    public static String getFormattedDateForChat(Context context, long timeInMillis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(timeInMillis);
        Calendar today = Calendar.getInstance();
        if (isSameDay(day, today))
            return "Today";
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(day, today))
            return "Yesterday";
        return formatDate(timeInMillis, "dd MMM yyyy");
    }

    private static boolean isSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /** Time of a chat message, e.g. "04:30 PM". */
    public static String getChatDateTime(Context context, long timeInMillis) {
        return formatDate(timeInMillis, "hh:mm a");
    }

    public static Date getCurrentDate() {
        return new Date();
    }

    public static Date getDate(long timeInMillis) {
        return new Date(timeInMillis);
    }

    /** True when date lies before currentDate. */
    public static boolean isPastDate(Date currentDate, Date date) {
        return date.before(currentDate);
    }

    /** Compares two timestamps given as text: 1 when the first is later, -1 when earlier, else 0. */
    public static int isFirstBig(String first, String second) {
        return Long.compare(Long.parseLong(first.trim()), Long.parseLong(second.trim()));
    }

    /** Zero-based month: January is 0. */
    public static int getMonthValue(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH);
    }

    public static int getYearValue(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }
}
