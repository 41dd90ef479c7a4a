package com.zalderio.boss.timepicker;

/**
 * Same contract as OnWheelChangedListener, but for WheelView1.
 */
public interface  OnWheelChangedListener1 {
    /**
     * Callback method to be invoked when current item changed
     * @param wheel the wheel view whose state has changed
     * @param oldValue the old value of current item
     * @param newValue the new value of current item
     */
    void onChanged(WheelView1 wheel, int oldValue, int newValue);
}
