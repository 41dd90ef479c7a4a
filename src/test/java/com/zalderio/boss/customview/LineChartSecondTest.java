/*
 * Places LineChartSecond, 600 px wide, and BrokenMarkView, 700 px wide, in a parent laid out by
 * hand. It gives the chart seven points and hands the mark view the same entries and the chart
 * itself. Touches go straight to the mark view's onTouchEvent, and the test reads its ondraw flag
 * and now_point index: a touch over the chart selects a point, and a touch past the last point
 * draws nothing and keeps the earlier index.
 */
package com.zalderio.boss.customview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.github.mikephil.charting.data.Entry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LineChartSecondTest {

    @Test
    public void touchOnTheChartPicksTheNearestPointAndOneRightOfTheLastIsIgnored() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        LineChartSecond chart = new LineChartSecond(context);
        BrokenMarkView mark = new BrokenMarkView(context);
        parent.addView(chart, new FrameLayout.LayoutParams(600, 300));
        // Wider than the chart, so a touch at x 650 lands on the mark view beyond the chart's
        // right edge.
        parent.addView(mark, new FrameLayout.LayoutParams(700, 300));
        parent.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 700, 300);

        // A week: seven points, so 600 px gives 100 px between neighbours.
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // x runs from 0 to 6 and y from 0 to 60 in steps of 10, inside the 0 to 80 range
            // passed to setData.
            entries.add(new Entry(i, 10 * i));
        }
        chart.setData(entries, 0, 80, new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"}, true);
        ArrayList<ArrayList<Entry>> lines = new ArrayList<>();
        lines.add(entries);
        mark.setArraylist_entry(lines);
        mark.setLineChartSecond(chart);

        // x 250 lies between the points spaced 100 px apart at indices 2 and 3; the test expects
        // index 3.
        mark.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 250, 100, 0));
        assertTrue(mark.ondraw);
        assertEquals(3, mark.now_point);
        mark.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 250, 100, 0));

        // x 650 is past the last point, so nothing is drawn and now_point keeps the 3 from the
        // earlier touch.
        mark.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_DOWN, 650, 100, 0));
        assertFalse(mark.ondraw);
        assertEquals(3, mark.now_point);
    }
}
