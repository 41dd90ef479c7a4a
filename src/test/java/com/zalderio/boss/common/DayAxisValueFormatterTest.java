/*
 * Tests the chart's x-axis formatter, which maps bar positions to labels. A whole x of n shows the
 * label at index n - 1. Fractional, zero, null-label and out-of-range positions show an empty
 * string.
 */
package com.zalderio.boss.common;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DayAxisValueFormatterTest {

    @Test
    public void barAtXOneTakesTheFirstLabelAndOtherPositionsStayBlank() {
        // As the account book's category chart builds it: five slots, bars at x = 1..3.
        DayAxisValueFormatter formatter = new DayAxisValueFormatter(new String[]{"01月", "02月", "03月", null, null});

        // x = 1 reads index 0, so the labels are shifted one slot from the bar positions.
        assertEquals("01月", formatter.getFormattedValue(1f, null));
        assertEquals("03月", formatter.getFormattedValue(3f, null));
        assertEquals("", formatter.getFormattedValue(0f, null));
        // A fractional position such as 1.5 gets no label, so grid lines between bars stay blank.
        assertEquals("", formatter.getFormattedValue(1.5f, null));
        // x = 4 points at index 3, whose label is null, and that shows as blank.
        assertEquals("", formatter.getFormattedValue(4f, null));
        // x = 6 lies past the five slots and must give a blank rather than an exception.
        assertEquals("", formatter.getFormattedValue(6f, null));
    }
}
