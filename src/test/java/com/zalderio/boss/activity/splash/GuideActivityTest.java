/*
 * Tests the first-run guide. It has three pager pages, and the enter control is hidden until the
 * last page. A click on that page starts the web view screen with a from value of 0. It also sets
 * the isFileRun flag in the config preferences and closes the guide.
 */
package com.zalderio.boss.activity.splash;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zalderio.boss.R;
import com.zalderio.boss.activity.User.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void theLastPageEntersTheAppAndTheGuideIsNotShownAgain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_guide);
        View enter = guide.findViewById(R.id.rl_guide);
        assertEquals(3, pager.getAdapter().getCount());
        // The enter control starts as INVISIBLE, not GONE, so it keeps its place in the layout.
        assertEquals(View.INVISIBLE, enter.getVisibility());

        // Index 2 is the last of the three pages. Moving there is what makes the enter control
        // visible.
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());
        guide.findViewById(R.id.tv_guide_page).performClick();

        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("from", -1));
        // The splash test relies on this same isFileRun flag to skip the guide on later launches.
        assertTrue(guide.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("isFileRun", false));
        assertTrue(guide.isFinishing());
    }
}
