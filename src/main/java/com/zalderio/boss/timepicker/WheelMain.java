package com.zalderio.boss.timepicker;

import android.content.Context;
import android.view.View;

import com.zalderio.boss.R;

/**
 * Year, month and day wheels of a date popup. The day wheel always holds the days of the chosen
 * month: 31, 30, or 28/29 for February depending on the year.
 */
public class WheelMain {

    /**
     * The year wheel's index is the year minus START_YEAR, e.g. 2024 is item 54; a year outside
     * 1970 to 2099 lands on the nearest end.
     */
    private static final int START_YEAR = 1970;
    private static final int END_YEAR = 2099;

    private final View view;
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;

    /** Screen height in pixels; sets the text size, so it must be set before initDateTimePicker. */
    public int screenheight;

    /**
     * The popup asks for the wheels with hasSelectTime and its context; both give the same date
     * wheels.
     */
    public WheelMain(View view, boolean hasSelectTime, Context context) {
        this.view = view;
    }

    /**
     * Opens the wheels on the given date; month is zero-based as in Calendar.MONTH.
     */
    public void initDateTimePicker(int year, int month, int day) {
        wv_year = (WheelView) view.findViewById(R.id.year);
        wv_month = (WheelView) view.findViewById(R.id.month);
        wv_day = (WheelView) view.findViewById(R.id.day);

        wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
        wv_year.setCurrentItem(year - START_YEAR);
        wv_month.setAdapter(new NumericWheelAdapter(1, 12));
        wv_month.setCurrentItem(month);
        // The day adapter must be set before setCurrentItem(day - 1), so the day index is checked
        // against the month's real length. The month is shifted to 1 to 12 for daysOfMonth.
        wv_day.setAdapter(new NumericWheelAdapter(1, daysOfMonth(year, month + 1)));
        wv_day.setCurrentItem(day - 1);

        OnWheelChangedListener dayFollower = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Both wheels are read because the year alone changes February between 28 and 29
                // days.
                int days = daysOfMonth(wv_year.getCurrentItem() + START_YEAR, wv_month.getCurrentItem() + 1);
                if (wv_day.getAdapter().getItemsCount() != days) {
                    // A day past the new month's end moves to its last day.
                    wv_day.setAdapter(new NumericWheelAdapter(1, days));
                }
            }
        };
        // The listeners are added after the first selection, so opening the wheels calls none of
        // them.
        wv_year.addChangingListener(dayFollower);
        wv_month.addChangingListener(dayFollower);

        // Integer division first: a height of 1920 gives 13 * 4 = 52 px. A height of 0 gives 0,
        // which the wheels read as 18sp.
        int textSize = (screenheight / 140) * 4;
        wv_year.TEXT_SIZE = textSize;
        wv_month.TEXT_SIZE = textSize;
        wv_day.TEXT_SIZE = textSize;
    }

    private static int daysOfMonth(int year, int month) {
        switch (month) {
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                // Gregorian rule: 2024 and 2000 are leap years, 2100 is not.
                return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0 ? 29 : 28;
            default:
                return 31;
        }
    }

    /**
     * The chosen date as "year-month-day" without padding, e.g. "2024-2-29".
     */
    public StringBuffer getTime() {
        StringBuffer sb = new StringBuffer();
        // The wheels hold indexes, so the year and month get their offsets back, and so does the
        // day.
        sb.append(wv_year.getCurrentItem() + START_YEAR).append("-")
                .append(wv_month.getCurrentItem() + 1).append("-")
                .append(wv_day.getCurrentItem() + 1);
        return sb;
    }
}
