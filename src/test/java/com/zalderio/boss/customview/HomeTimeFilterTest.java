/*
 * Builds HomeTimeFilter inside a FrameLayout root with a listener that records each range it hands
 * on as "type begin end", then drives its day, week, month and custom tabs. setUp sets the
 * listener, builds the calendar popup anchored to root, selects the initial day, and only then
 * attaches the tab-change listener; ranges holds no entry for that initial day. The custom test
 * finds the calendar popup through Robolectric, lays it out at phone size and clicks day cells by
 * their text.
 */
package com.zalderio.boss.customview;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalderio.boss.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The report screens reload with whatever range the filter hands them.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTimeFilterTest {

    /**
     * One entry for each listener call, in the same format as range().
     */
    private final List<String> ranges = new ArrayList<>();
    private Activity activity;
    private HomeTimeFilter filter;
    private final LocalDate today = LocalDate.now();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        filter = new HomeTimeFilter(activity);
        root.addView(filter);
        filter.setOnListener(new HomeTimeFilter.OnListener() {
            @Override
            public void onListener(int type, String beginTime, String endTime) {
                ranges.add(type + " " + beginTime + " " + endTime);
            }
        });
        filter.initCalendarPopupWindow(activity, root);
        filter.setInitDay();
        filter.setOnCheckedChangeListener();
    }

    private static String range(int type, LocalDate begin, LocalDate end) {
        // Type 1 with day D on both ends gives "1 D 00:00:00 D 23:59:59"; LocalDate prints as
        // yyyy-MM-dd.
        return type + " " + begin + " 00:00:00 " + end + " 23:59:59";
    }

    @Test
    public void dayWeekAndMonthTabsHandOnTodayThisWeekAndThisMonth() {
        assertTrue(((RadioButton) filter.findViewById(R.id.rb_filter_day)).isChecked());
        // The day tab starts checked and labels itself with today as MM-dd.
        assertEquals(today.format(DateTimeFormatter.ofPattern("MM-dd")), filter.getDateStr());

        // Each of these three clicks hands on one range, giving the week, month and day entries in
        // that order.
        filter.findViewById(R.id.rb_filter_week).performClick();
        filter.findViewById(R.id.rb_filter_month).performClick();
        filter.findViewById(R.id.rb_filter_day).performClick();
        // A screen restoring the type it was opened with hands nothing on.
        filter.setDateType(HomeTimeFilter.TYPE_MONTH);

        // The Monday of the ISO week containing today; the week range runs from it to the
        // following Sunday.
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        assertEquals(Arrays.asList(
                range(2, monday, monday.plusDays(6)),
                range(3, today.withDayOfMonth(1), today.withDayOfMonth(today.lengthOfMonth())),
                range(1, today, today)), ranges);
        assertEquals(today.format(DateTimeFormatter.ofPattern("MM-dd")), filter.getDateStr());
    }

    @Test
    public void customTabPicksARangeInTheCalendarAndCancelKeepsTheOldOne() {
        // The first visit to the custom tab is cancelled, which must record nothing and put the
        // check back on the day tab.
        filter.findViewById(R.id.rb_filter_custom).performClick();
        View calendar = shownCalendar();
        calendar.findViewById(R.id.ll_cancel).performClick();
        assertTrue(ranges.isEmpty());
        assertTrue(((RadioButton) filter.findViewById(R.id.rb_filter_day)).isChecked());

        filter.findViewById(R.id.rb_filter_custom).performClick();
        calendar = shownCalendar();
        // Month titles are the year, 年, the month number without zero padding, then 月.
        ViewGroup month = monthGrid(calendar, today.getYear() + "年" + today.getMonthValue() + "月");
        // On the 1st, today's cell reads 今天 instead of 1, so both clicks pick today and the range
        // is that single day.
        dayCell(month, today.getDayOfMonth() == 1 ? "今天" : "1").performClick();
        dayCell(month, "今天").performClick();
        calendar.findViewById(R.id.btn_calendar_sure).performClick();

        assertEquals(Arrays.asList(range(4, today.withDayOfMonth(1), today)), ranges);
        assertTrue(((RadioButton) filter.findViewById(R.id.rb_filter_custom)).isChecked());
        String first = today.withDayOfMonth(1).format(DateTimeFormatter.ofPattern("MM.dd"));
        String last = today.format(DateTimeFormatter.ofPattern("MM.dd"));
        // A one-day custom range is labelled MM-dd; a longer one is labelled MM.dd-MM.dd.
        assertEquals(today.getDayOfMonth() == 1 ? today.format(DateTimeFormatter.ofPattern("MM-dd"))
                : first + "-" + last, filter.getDateStr());
    }

    private View shownCalendar() {
        // Runs the posted work that shows the popup.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        // Lays the calendar out so its month rows and day cells exist.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1900, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1900);
        return content;
    }

    /**
     * Searches only the month rows the RecyclerView has created as children at the 1900 px layout;
     * any other month throws AssertionError.
     */
    private static ViewGroup monthGrid(View calendar, String title) {
        RecyclerView months = (RecyclerView) calendar.findViewById(R.id.plan_time_calender);
        for (int i = 0; i < months.getChildCount(); i++) {
            View row = months.getChildAt(i);
            TextView name = (TextView) row.findViewById(R.id.plan_time_txt_month);
            // Rows without a month title are skipped.
            if (name != null && title.contentEquals(name.getText())) {
                return (ViewGroup) row.findViewById(R.id.plan_time_recycler_content);
            }
        }
        throw new AssertionError("month " + title + " not shown");
    }

    private static View dayCell(ViewGroup grid, String text) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            // contentEquals compares the String with the cell's CharSequence text.
            TextView day = (TextView) grid.getChildAt(i).findViewById(R.id.select_txt_day);
            if (text.contentEquals(day.getText())) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("day " + text + " not shown");
    }
}
