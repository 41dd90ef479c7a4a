package com.zalderio.boss.timepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings of the date popup.
 */
public class DateUtils {

    /**
     * Now as "yyyy/MM/dd HH:mm:ss", a form that new Date(String) reads.
     */
    public static String currentTime() {
        // A new formatter on every call, because a SimpleDateFormat instance is not safe to share
        // across threads.
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * Rewrites a "year-month-day" date, padded or not (e.g. "2020-3-7"), in the given pattern;
     * a string that is not such a date comes back unchanged.
     */
    public static String formateStringH(String time, String pattern) {
        try {
            // The parser is lenient and reads only the leading date, so "2020-13-40" rolls over
            // and text after the day is ignored. Only text that does not parse comes back
            // unchanged.
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(time);
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return time;
        }
    }
}
