package com.zalderio.boss.common;

import java.util.Calendar;
import java.util.Date;

/**
 * First and last day of a month. month runs 1-12, as the callers read it from "yyyy-MM" strings.
 */
public class JudgeDay {

    /**
     * 某年某月的第一天 00:00:00
     */
    public static Date getSupportBeginDayofMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the milliseconds, which set(...) would otherwise leave at their current
        // value.
        calendar.clear();
        // Calendar is lenient, so month 0 or 13 rolls into the neighbouring year instead of
        // failing.
        calendar.set(year, month - 1, 1, 0, 0, 0);
        return calendar.getTime();
    }

    /**
     * 某年某月的最后一天 23:59:59
     */
    public static Date getSupportEndDayofMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1, 23, 59, 59);
        // February of a leap year gives the 29th, of other years the 28th; the time stays
        // 23:59:59.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }
}
