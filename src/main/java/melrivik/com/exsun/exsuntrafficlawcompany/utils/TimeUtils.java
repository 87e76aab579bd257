package melrivik.com.exsun.exsuntrafficlawcompany.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具. Times travel as "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtils {

    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat DEFAULT_DATE_MIN_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd");

    public static String getTime(long timeInMillis, SimpleDateFormat dateFormat) {
        return dateFormat.format(new Date(timeInMillis));
    }

    public static String getTime(long timeInMillis) {
        return getTime(timeInMillis, DEFAULT_DATE_FORMAT);
    }

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    public static String getCurrentTimeInString() {
        return getTime(getCurrentTimeInLong());
    }

    /** Now, with the time of day when full, else the date only. */
    public static String getDateNow(boolean full) {
        return getTime(getCurrentTimeInLong(), full ? DEFAULT_DATE_FORMAT : DATE_FORMAT_DATE);
    }

    /** Now, to the second when full, else to the minute. */
    public static String getTimeNow(boolean full) {
        return getTime(getCurrentTimeInLong(), full ? DEFAULT_DATE_FORMAT : DEFAULT_DATE_MIN_FORMAT);
    }

    /** The start of today, with the time of day when full, else the date only. */
    public static String getTodayBeforeTime(boolean full) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        return getTime(today.getTimeInMillis(), full ? DEFAULT_DATE_FORMAT : DATE_FORMAT_DATE);
    }

    /** "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd HH:mm"; null when it is neither. */
    public static Date getDateByStr(String time) {
        try {
            return DEFAULT_DATE_FORMAT.parse(time);
        } catch (ParseException e) {
            try {
                return DEFAULT_DATE_MIN_FORMAT.parse(time);
            } catch (ParseException e1) {
                return null;
            }
        }
    }

    /** Milliseconds of the time; 0 when it cannot be read. */
    public static long getTimeStampFromString(String time) {
        Date date = time == null ? null : getDateByStr(time);
        return date == null ? 0 : date.getTime();
    }

    /** How long before end start was, e.g. "5分钟前". */
    public static String timeDifference(long start, long end) {
        long minutes = (end - start) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        }
        return minutes / (24 * 60) + "天前";
    }
}
