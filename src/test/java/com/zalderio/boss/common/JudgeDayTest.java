/*
 * Tests the date bounds that ranges are built from. A month starts at midnight on its first day
 * and ends at 23:59:59 on its last day. The last day follows the month length and the leap-year
 * rule. A week runs from Monday to Sunday whatever day is passed in.
 */
package com.zalderio.boss.common;

import com.zalderio.boss.calendar.DayTimeAdapter;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;

/**
 * The month and week bounds the account book, the message list and the report filter build their
 * ranges from.
 */
public class JudgeDayTest {

    /**
     * Seconds are in the pattern so the checks confirm the end of a month lands on 23:59:59, not
     * midnight.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Formats a month's end date. The month is passed in the 1-to-12 form, not zero-based.
     */
    private String end(int year, int month) {
        return format.format(JudgeDay.getSupportEndDayofMonth(year, month));
    }

    @Test
    public void monthEndsFollowTheMonthLengthAndLeapYears() {
        assertEquals("2024-02-29 23:59:59", end(2024, 2));
        assertEquals("2023-02-28 23:59:59", end(2023, 2));
        // A century year not divisible by 400 is not a leap year, so its February ends on the
        // 28th.
        assertEquals("2100-02-28 23:59:59", end(2100, 2));
        assertEquals("2024-04-30 23:59:59", end(2024, 4));
        assertEquals("2024-12-31 23:59:59", end(2024, 12));
        assertEquals("2024-03-01 00:00:00", format.format(JudgeDay.getSupportBeginDayofMonth(2024, 3)));
    }

    @Test
    public void aWeekRunsFromMondayToSundayWhateverDayIsChosen() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // The three chosen days are the Monday, a midweek day and the Sunday of one week, so both
        // ends of the week are tested.
        for (String chosen : new String[]{"2024-03-04", "2024-03-07", "2024-03-10"}) {
            Date date = day.parse(chosen);
            assertEquals("2024-03-04", day.format(DayTimeAdapter.getFirstDayOfWeek(date)));
            assertEquals("2024-03-10", day.format(DayTimeAdapter.getLastDayOfWeek(date)));
        }
    }
}
