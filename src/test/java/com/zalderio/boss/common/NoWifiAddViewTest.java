/*
 * Checks the offline placeholder. With the shadow ConnectivityManager reporting no active network,
 * initWIFIView makes the placeholder visible and puts a tappable child in it. A tap on that child
 * must reach a listener that was registered later on a different NoWifiAddView instance. With
 * Robolectric's default connected network, nothing is added.
 */
package com.zalderio.boss.common;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoWifiAddViewTest {

    /**
     * Set only by the listener; it stays null if the tap never reaches it, so assertSame then
     * fails.
     */
    private LinearLayout tapped;

    @Test
    public void offlineTheRetryViewShowsAndATapReachesTheListenerSetAfterwards() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout placeholder = new LinearLayout(activity);
        // Starts GONE so the VISIBLE assertion proves that initWIFIView changed it.
        placeholder.setVisibility(View.GONE);
        // A null active network is how the test makes the device look offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        NoWifiAddView.initWIFIView(activity, placeholder);
        // As the detail screens do: the listener goes on a fresh instance after initWIFIView.
        new NoWifiAddView().setOnClickListener(new NoWifiAddView.OnClickListener() {
            public void onClickListener(LinearLayout noWifiContent) { tapped = noWifiContent; }
        });

        assertEquals(View.VISIBLE, placeholder.getVisibility());
        // Child 0 is the retry view that initWIFIView put into the placeholder.
        placeholder.getChildAt(0).performClick();
        assertSame(placeholder, tapped);
    }

    @Test
    public void onlineThePlaceholderStaysEmpty() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout placeholder = new LinearLayout(activity);
        // No shadow change here, so Robolectric's default connected network applies.
        NoWifiAddView.initWIFIView(activity, placeholder);
        assertEquals(0, placeholder.getChildCount());
    }
}
