package com.zalderio.boss.common;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * X轴文字：柱子从 x=1 开始排，x=1 的柱子显示第一个文字，x=2 显示第二个，以此类推。
 * A position with no text (between bars, before the first or after the last, or a null slot)
 * shows nothing.
 */
public class DayAxisValueFormatter implements IAxisValueFormatter {

    private final String[] labels;

    public DayAxisValueFormatter(String[] labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int x = (int) value;
        int index = x - 1;
        // x != value drops positions between bars. Example: labels {"Mon","Tue"} give "Mon" at
        // 1.0, "Tue" at 2.0, and "" at 0, 1.5 or 3.
        if (labels == null || x != value || index < 0 || index >= labels.length || labels[index] == null) {
            return "";
        }
        return labels[index];
    }
}
