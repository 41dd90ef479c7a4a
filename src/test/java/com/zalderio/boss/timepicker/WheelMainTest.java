/*
 * Checks that WheelMain keeps the day wheel valid as the year and month wheels move. The day count
 * should follow the month and leap years, and a chosen day past the month's end should fall to the
 * last day.
 */
package com.zalderio.boss.timepicker;

import android.app.Activity;
import android.view.View;

import com.zalderio.boss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WheelMainTest {

    @Test
    public void dayWheelFollowsTheChosenYearAndMonth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = View.inflate(activity, R.layout.show_popup_window, null);
        WheelMain wheelMain = new WheelMain(view, true, activity);
        // Months are zero-based here, so the picker opens on 31 January 2024.
        wheelMain.initDateTimePicker(2024, 0, 31);
        WheelView year = view.findViewById(R.id.year);
        WheelView month = view.findViewById(R.id.month);
        WheelView day = view.findViewById(R.id.day);

        // Index 1 is February, and 2024 is a leap year, so 29 days are expected and the chosen 31
        // should drop to 29.
        month.setCurrentItem(1);
        assertEquals(29, day.getAdapter().getItemsCount());
        assertEquals("2024-2-29", wheelMain.getTime().toString());

        // The year wheel is expected to start at 1970, so index 53 is 2023. The text from getTime
        // is not zero-padded, so it is reformatted before comparing.
        year.setCurrentItem(2023 - 1970);
        assertEquals("2023-02-28", DateUtils.formateStringH(wheelMain.getTime().toString(), "yyyy-MM-dd"));

        month.setCurrentItem(3);
        assertEquals(30, day.getAdapter().getItemsCount());
    }
}
