package com.zalderio.boss.timepicker;

import java.util.List;

/**
 * The entries of a list of day names from index minValue up to, not including, maxValue, as wheel
 * items.
 */
public class DailyAdapter implements WheelAdapter {

    /**
     * days must have at least maxValue entries. For example, min 1 and max 8 on eight names shows
     * indexes 1 to 7, which is 7 items.
     */
    private final int minValue;
    private final int maxValue;
    private final List<String> days;

    public DailyAdapter(int minValue, int maxValue, List<String> days) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.days = days;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue;
    }

    @Override
    public String getItem(int index) {
        // Out-of-range indexes give null, not an exception.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        return days.get(minValue + index);
    }

    @Override
    public int getMaximumLength() {
        int length = 0;
        for (int i = minValue; i < maxValue; i++) {
            length = Math.max(length, days.get(i).length());
        }
        return length;
    }
}
