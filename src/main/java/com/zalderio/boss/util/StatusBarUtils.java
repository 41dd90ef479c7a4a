/*
 * The layout flags let content extend behind the status bar, and the bar is coloured transparent
 * so the screen shows through it.
 */
package com.zalderio.boss.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

/**
 * Lets a screen draw under a transparent status bar.
 */
public class StatusBarUtils {

    public static void setTransparent(Activity activity) {
        // setStatusBarColor exists only from API 21, so older versions keep their bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
