/*
 * Sets up a ring chart without a legend, entry labels or rotation. It fills the ring either with
 * values drawn outside their slices or with the bare ring alone. Both setters build one data set
 * through show and then redraw. setCenterText styles the two lines of the centre text with spans.
 */
package com.zalderio.boss.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * 报表的环形图：每个 entry 一块，颜色取 colors 中相同位置的颜色；中间显示标题和数值。
 */
public class PieChartSecond extends PieChart {

    public PieChartSecond(Context context) {
        this(context, null);
    }

    public PieChartSecond(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartSecond(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getDescription().setEnabled(false);
        // The screens list the slices with their names and colours next to the chart.
        getLegend().setEnabled(false);
        setDrawEntryLabels(false);
        setDrawHoleEnabled(true);
        // The hole takes 70 percent of the radius, which leaves a thin ring around the centre
        // text.
        setHoleRadius(70f);
        setRotationEnabled(false);
    }

    /**
     * 中间的文字：第一行标题（前 titleLength 个字，灰色小字），第二行数值（深色大字）。
     * The last argument (1 or 3 from the callers) changes nothing shown here.
     */
    public void setCenterText(String title, String value, int titleLength, int valueStyle) {
        SpannableString text = new SpannableString(title + "\n" + value);
        // Math.min keeps the title spans inside the title when titleLength is larger than it. For
        // example, the title "Total" with titleLength 3 greys and shrinks only "Tot".
        int end = Math.min(titleLength, title.length());
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#62717F")), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new RelativeSizeSpan(0.8f), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The value spans start at title.length() + 1 to skip the line break; with the title
        // "Total" that is index 6, the first character of the value.
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), title.length() + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new RelativeSizeSpan(1.4f), title.length() + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setCenterText(text);
        invalidate();
    }

    /** 每块的数值画在环外，用线连到该块 */
    public void setData(List<PieEntry> entries, List<Integer> colors) {
        show(entries, colors, true);
    }

    /** 不画数值和连线，只画环 */
    public void setNoLineData(List<PieEntry> entries, List<Integer> colors) {
        show(entries, colors, false);
    }

    private void show(List<PieEntry> entries, List<Integer> colors, boolean valueLines) {
        PieDataSet set = new PieDataSet(entries, "");
        set.setColors(colors);
        set.setDrawValues(valueLines);
        // The outside position is set only when values are drawn; the bare ring never draws
        // values, so it has no use for a value position.
        if (valueLines) {
            set.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        }
        setData(new PieData(set));
        invalidate();
    }
}
