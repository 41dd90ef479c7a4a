package com.zalderio.boss.timepicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wheel of WheelDailyMain's day, hour and minute columns; it draws, scrolls and selects as
 * WheelView does.
 */
public class WheelView1 extends WheelView {

    /**
     * These only pass through; layout inflation uses the two-argument one.
     */
    public WheelView1(Context context) {
        super(context);
    }

    public WheelView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
