package com.zalderio.boss.timepicker;

/**
 * Same contract as OnWheelScrollListener, but for WheelView1 scrolling start and end.
 */
public interface OnWheelScrollListener1 {
    /**
     * Callback method to be invoked when scrolling started.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView1 wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView1 wheel);
}
