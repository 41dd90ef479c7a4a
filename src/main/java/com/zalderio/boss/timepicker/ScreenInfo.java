package com.zalderio.boss.timepicker;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Size of the screen an activity is shown on.
 */
public class ScreenInfo {

    private final DisplayMetrics metrics = new DisplayMetrics();

    public ScreenInfo(Activity activity) {
        // Read once here; a later rotation or resize does not show up.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    /** Height in pixels. */
    public int getHeight() {
        return metrics.heightPixels;
    }
}
