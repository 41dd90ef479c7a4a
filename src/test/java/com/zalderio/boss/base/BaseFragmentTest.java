/*
 * Tests BaseFragment's lazy setup inside a pager. A page added while marked not visible must not
 * set up its views. It must then run initView only at its first visible moment, however often its
 * visibility changes later.
 */
package com.zalderio.boss.base;

import android.support.v4.app.FragmentActivity;

import com.zalderio.boss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /**
     * Counts initView calls so the test can see how many times the base class triggered setup.
     */
    public static class Page extends BaseFragment {
        int initViews;

        @Override
        protected int getResId() {
            // Any small layout works here, because only the setup calls are counted.
            return R.layout.dialog_delete_view;
        }

        @Override
        public void initView() {
            initViews++;
        }
    }

    @Test
    public void aPagerPageSetsUpOnlyWhenFirstShownAndOnlyOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        // A pager marks the pages it creates off screen as not visible.
        page.setUserVisibleHint(false);
        // commitNow attaches the page at once, so the check below sees the state right after
        // creation.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(0, page.initViews);

        page.setUserVisibleHint(true);
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        // After visible, hidden and visible again, the count is 1, so later visibility changes do
        // not repeat setup.
        assertEquals(1, page.initViews);
    }
}
