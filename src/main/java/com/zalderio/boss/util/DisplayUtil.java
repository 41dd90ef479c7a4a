package com.zalderio.boss.util;

import android.content.Context;

/**
 * Converts density-independent sizes to pixels for the screen at hand.
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds: 3dp at density 1.5 gives 5 px, not 4.
        return (int) (dpValue * scale + 0.5f);
    }
}
