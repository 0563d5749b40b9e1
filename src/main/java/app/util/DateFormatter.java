/*
 * Date and duration formatting helpers built on shared static SimpleDateFormat instances, one per
 * display case. formatRelative chooses among them by comparing the date with the current day and
 * year, and formatDateAware switches on the year alone. The two duration methods build their
 * strings by hand from hours, minutes and seconds.
 */
package app.util;

import app.chat.api.AppUtilKt;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    /**
     * Each formatter is created once and reused by every call; the default-locale ones take the
     * locale in effect when the class is first loaded.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("", Locale.getDefault());
    public static final SimpleDateFormat timeFormatEn = new SimpleDateFormat("", Locale.getDefault());
    public static final SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
    public static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("", Locale.getDefault());
    public static final SimpleDateFormat fullDateFormat = new SimpleDateFormat("", Locale.getDefault());
    public static final SimpleDateFormat yearDateFormat = new SimpleDateFormat("", Locale.getDefault());
    public static final SimpleDateFormat sameYearFormat = new SimpleDateFormat("", Locale.getDefault());
    public static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("", Locale.getDefault());
    public static final SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("", Locale.getDefault());
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.getDefault());
    public static final SimpleDateFormat dayFormat = new SimpleDateFormat("", Locale.getDefault());
    public static final SimpleDateFormat englishTimeFormat = new SimpleDateFormat("", Locale.ENGLISH);
    public static final SimpleDateFormat englishDateFormat = new SimpleDateFormat("", Locale.ENGLISH);
    public static final SimpleDateFormat englishFullFormat = new SimpleDateFormat("", Locale.ENGLISH);

    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("");

    static {
        // Created but never stored.
        new SimpleDateFormat("", Locale.getDefault());
    }

    /** Relative formatting based on current time */
    public static final String formatRelative(Date date, String unused) {
        Date current = Calendar.getInstance().getTime();
        Calendar msgCal = Calendar.getInstance();
        msgCal.setTime(date);
        Calendar curCal = Calendar.getInstance();
        curCal.setTime(Calendar.getInstance().getTime());
        
        // Same day means equal year, month and day of month in the default calendar, so times just
        // before and after midnight count as different days.
        boolean sameDay = (msgCal.get(Calendar.YEAR) == curCal.get(Calendar.YEAR)) &&
               (msgCal.get(Calendar.MONTH) == curCal.get(Calendar.MONTH)) &&
               (msgCal.get(Calendar.DAY_OF_MONTH) == curCal.get(Calendar.DAY_OF_MONTH));
               
        if (sameDay) {
            // Locale.equals compares language, country and variant, so only a default locale of
            // plain English, and not English with a country, selects timeFormatEn.
            if (Locale.ENGLISH.equals(Locale.getDefault())) {
                return (timeFormatEn).format(date);
            }
            return (timeFormat).format(date);
        }
        
        Calendar calDate = Calendar.getInstance();
        calDate.setTime(date);
        Calendar calCurr = Calendar.getInstance();
        calCurr.setTime(current);
        boolean sameYear = calCurr.get(Calendar.YEAR) == calDate.get(Calendar.YEAR);
        
        // Within the current year, dates that AppUtilKt.isWithinLastDays accepts for 1 or 6 days
        // show the weekday name, and older ones use shortDateFormat. Other years fall through to
        // fullDateFormat. The second parameter is not read.
        if (sameYear) {
            if (AppUtilKt.isWithinLastDays(date.getTime(), 1)) {
                return (weekdayFormat).format(date);
            }
            
            if (AppUtilKt.isWithinLastDays(date.getTime(), 6)) {
                return (weekdayFormat).format(date);
            }
            
            return (shortDateFormat).format(date);
        }
        
        return (fullDateFormat).format(date);
    }

    /** Formats a duration given in seconds. */
    public static String formatDurationSeconds(int totalSeconds) {
        // Example: 3725 seconds gives h 1, m 2, s 5. Minutes and seconds are padded to two digits,
        // and hours are written unpadded only when above zero.
        int h = totalSeconds / 3600;
        int m = (totalSeconds % 3600) / 60;
        int s = totalSeconds % 60;

        StringBuffer sb = new StringBuffer();
        if (h > 0) {
            sb.append(h).append("");
        }
        if (m < 10) sb.append(0);
        sb.append(m).append("");
        if (s < 10) sb.append(0);
        sb.append(s);
        
        return sb.toString();
    }

    /** Formats a duration given in milliseconds. */
    public static String formatDurationMillis(long millis) {
        // Same layout as formatDurationSeconds, with any part of a second dropped; 3725999 ms
        // gives 1, 2 and 5.
        int hours = (int) (millis / 3600000);
        int minutes = (int) (millis % 3600000 / 60000);
        int seconds = (int) (millis % 60000 / 1000);

        StringBuffer sb = new StringBuffer();
        if (hours > 0) {
            sb.append(hours);
            sb.append("");
        }
        if (minutes < 10) sb.append(0);
        sb.append(minutes);
        sb.append("");
        if (seconds < 10) sb.append(0);
        sb.append(seconds);
        
        return sb.toString();
    }

    /** Uses a different format for dates outside the current year. */
    public static String formatDateAware(Date date, String ignoredPattern) {
        // Date.getYear returns the year minus 1900 for both dates, so the offset cancels and this
        // is a plain year comparison; the second parameter is not read.
        if (date.getYear() != new Date().getYear()) {
            return (yearDateFormat).format(date);
        }
        return (sameYearFormat).format(date);
    }

    /** Formats a raw timestamp. */
    public static String formatTimestamp(long timeMillis) {
        Date date = new Date(timeMillis);
        return (timestampFormat).format(date);
    }
}
