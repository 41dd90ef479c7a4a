/*
 * Formats chart values as whole numbers with thousands grouping. The value is rounded to the
 * nearest integer first, so 1234567.6 shows as 1,234,568 in a locale that groups with commas.
 */
package com.zalderio.boss.util;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * 用于设置自定义ChartValues的格式化显示
 */

public class MyValueFormatter implements IValueFormatter {

    private DecimalFormat mFormat;

    public MyValueFormatter() {
        mFormat = new DecimalFormat("###,###,###,##0");
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return mFormat.format(Math.round(value)) + "";
    }
}
