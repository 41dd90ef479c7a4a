/*
 * Counts out the whole numbers between two bounds for a wheel, one item per number.
 */
package com.zalderio.boss.timepicker;

/**
 * The whole numbers from minValue to maxValue, both included, as wheel items.
 */
public class NumericWheelAdapter implements WheelAdapter {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // Both ends are included: 1 to 12 gives 12 items.
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // Index 0 is minValue, e.g. index 3 of 1..12 gives "4".
        return String.valueOf(minValue + index);
    }

    @Override
    public int getMaximumLength() {
        // Either bound can be the longer string, e.g. -100 against 5.
        return Math.max(String.valueOf(maxValue).length(), String.valueOf(minValue).length());
    }
}
