/*
 * Calls LoadListView's scroll callbacks directly, as the framework would, and counts how often it
 * asks its interface for the next page. setSimple_size sets a page of 15 rows, and setTotal_size
 * says how many rows are loaded. A footer row appears while a load is in flight, and loadComplete
 * removes it.
 */
package com.zalderio.boss.customview;

import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** When the list asks its screen for the next page. */
@RunWith(RobolectricTestRunner.class)
public class LoadListViewTest {

    private LoadListView list;
    private int loads;

    @Before
    public void setUp() {
        list = new LoadListView(RuntimeEnvironment.getApplication());
        list.setAdapter(new ArrayAdapter<>(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1));
        // loads counts each next-page request.
        list.setInterface(() -> loads++);
        list.setSimple_size(15);
    }

    /** The user scrolls the list to its end (first..first+visible of total rows) and lets go. */
    private void scrollToEndAndRest(int total) {
        // For 15 rows, rows 10 to 14 are visible, so the last row is on screen.
        list.onScroll(list, total - 5, 5, total);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void fullPageAtTheEndAsksOnceUntilLoadComplete() {
        list.setTotal_size(15);
        scrollToEndAndRest(15);
        assertEquals(1, loads);
        assertEquals(1, list.getFooterViewsCount());

        // The footer is still shown, so a second end scroll asks for nothing.
        scrollToEndAndRest(16);
        assertEquals(1, loads);

        list.loadComplete();
        assertEquals(0, list.getFooterViewsCount());
        // 30 rows are two whole pages of 15, so reaching the end asks again.
        list.setTotal_size(30);
        scrollToEndAndRest(30);
        assertEquals(2, loads);
    }

    @Test
    public void noRequestForAShortPageBeforeTheEndOrWhenLoadingIsOff() {
        // 22 rows leave a partial page after the first 15, so no request is made.
        list.setTotal_size(22);
        scrollToEndAndRest(22);
        assertEquals(0, loads);

        list.setTotal_size(30);
        // Rows 10 to 14 out of 30 are visible, short of the end.
        list.onScroll(list, 10, 5, 30);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(0, loads);

        // With loading switched off, even the end of a whole page asks for nothing.
        list.setCanLoad(false);
        scrollToEndAndRest(30);
        assertEquals(0, loads);
    }
}
