/*
 * Exercises PullToRefreshLayout and PullToOnlyfreshLayout with synthetic finger drags on a fixed
 * 480 by 800 layout. laidOut wraps a ScrollView that holds one row of a chosen height, finishes
 * inflation by hand and lays everything out. drag sends a down event, ten moves and an up, and
 * re-lays out after each so the layout's offset reaches its children. The tests check which
 * listener callback fired, as recorded in calls, and where the content's top ends up: held below
 * the header while refreshing, or back at 0 after refreshFinish or a short pull.
 */
package com.zalderio.boss.common;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshLayoutTest {

    /**
     * "refresh" or "load" in callback order; the tests compare its toString.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * The ScrollView from the last laidOut call; its getTop() shows how far the layout has pushed
     * it down.
     */
    private ScrollView content;

    /** A layout around a scroll view holding rows of the given total height, laid out 800 px high. */
    private <T extends PullToRefreshLayout> T laidOut(T layout, int rowsHeight) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = new ScrollView(activity);
        View rows = new View(activity);
        // 2000 px of rows in an 800 px viewport leaves content below the fold; the 100 px case
        // fits entirely.
        rows.setMinimumHeight(rowsHeight);
        content.addView(rows);
        layout.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Called by hand because the layout is built in code rather than inflated from XML, where
        // the framework would call it.
        layout.onFinishInflate();
        activity.setContentView(layout, new ViewGroup.LayoutParams(480, 800));
        // An explicit measure and layout gives every view its size before the first drag.
        relayout(layout);
        return layout;
    }

    private static void relayout(View layout) {
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);
    }

    private PullToRefreshLayout refreshLayout(int rowsHeight) {
        PullToRefreshLayout layout = laidOut(new PullToRefreshLayout(Robolectric.buildActivity(Activity.class).get()), rowsHeight);
        layout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            public void onRefresh(PullToRefreshLayout l) { calls.add("refresh"); }
            public void onLoadMore(PullToRefreshLayout l) { calls.add("load"); }
        });
        return layout;
    }

    /** Drags from y=400 by dy in small steps, then lifts the finger. */
    private static void drag(ViewGroup layout, int dy) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 400, 0));
        for (int i = 1; i <= 10; i++) {
            // The finger moves a tenth of dy per step, e.g. dy 300 gives y 430, 460, … 700.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 200, 400 + dy * i / 10f, 0));
            // Re-lays out after each move so the new offset reaches the children's positions
            // before the next event.
            relayout(layout);
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, 200, 400 + dy, 0));
        relayout(layout);
    }

    @Test
    public void pullDownPastTheHeaderRefreshesAndTheHeaderHidesAfterTheResult() {
        PullToRefreshLayout layout = refreshLayout(2000);
        drag(layout, 300);
        assertEquals("[refresh]", calls.toString());
        assertTrue("content held below the header while refreshing", content.getTop() > 0);

        layout.refreshFinish(PullToRefreshLayout.SUCCEED);
        // The header is hidden later on the layout's handler, so idling its looper for a second
        // lets that run.
        shadowOf(layout.getHandler().getLooper()).idleFor(Duration.ofMillis(1000));
        relayout(layout);
        assertEquals(0, content.getTop());
    }

    @Test
    public void aShortPullSpringsBackWithoutRefreshing() {
        PullToRefreshLayout layout = refreshLayout(2000);
        // A 20 px pull is expected to fire no callback and leave the content back at 0.
        drag(layout, 20);
        assertTrue(calls.isEmpty());
        assertEquals(0, content.getTop());
    }

    @Test
    public void pullUpLoadsMoreOnlyWhenTheContentIsAtItsEnd() {
        PullToRefreshLayout layout = refreshLayout(2000);
        // The ScrollView is at its top with 1200 px (2000 minus 800) still below, so an upward
        // drag must not load.
        drag(layout, -300);
        assertTrue("a list with more below scrolls instead", calls.isEmpty());

        // scrollTo is clamped to the maximum scroll of 1200, which puts the content at its end.
        content.scrollTo(0, 2000);
        drag(layout, -300);
        assertEquals("[load]", calls.toString());
    }

    @Test
    public void theRefreshOnlyLayoutRefreshesButNeverLoads() {
        // With only 100 px of rows, the content is at its top and its end at once, yet an upward
        // drag must still not load.
        PullToOnlyfreshLayout layout = laidOut(new PullToOnlyfreshLayout(Robolectric.buildActivity(Activity.class).get()), 100);
        layout.setOnRefreshListener(new PullToOnlyfreshLayout.OnRefreshListener() {
            public void onOnlyRefresh(PullToOnlyfreshLayout l) { calls.add("refresh"); }
        });
        drag(layout, -300);
        assertTrue(calls.isEmpty());
        drag(layout, 300);
        assertEquals("[refresh]", calls.toString());
    }
}
