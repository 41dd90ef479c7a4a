/*
 * Draws one line over a fixed Y range, with a text label under each whole X step, and keeps up to
 * date the pixel positions of the first and last X values on the X axis line. setData applies the
 * labels, the range and the data set, then recomputes those two positions. A resize recomputes
 * them again, since pixel positions depend on the view size. setXLabels is shared with the
 * multi-line chart, so both charts label their points the same way.
 */
package com.zalderio.boss.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointD;

import java.util.ArrayList;
import java.util.List;

/**
 * 报表的单折线图。点 i 在X轴上显示 labels[i]，左侧Y轴从 min 到 max。
 * mpPointD and mpPointD1 are the pixels of the first and the last point; BrokenMarkView lying
 * over the chart turns a touch into a point index with them.
 */
public class LineChartSecond extends LineChart {

    /** 第一个点的像素位置 */
    public MPPointD mpPointD;
    /** 最后一个点的像素位置 */
    public MPPointD mpPointD1;

    public LineChartSecond(Context context) {
        this(context, null);
    }

    public LineChartSecond(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartSecond(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setBackgroundColor(Color.parseColor("#FFFFFF"));
        getDescription().setEnabled(false);
        // The marker view on top shows the values, so the chart has no legend and no zoom.
        getLegend().setEnabled(false);
        setScaleEnabled(false);
        setPinchZoom(false);
        setDrawGridBackground(false);

        // Granularity 1 keeps X labels on whole steps, so each label falls on a point index that
        // the formatter below can look up.
        XAxis xAxis = getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setAxisLineColor(Color.parseColor("#E7F1F7"));
        xAxis.setTextColor(Color.parseColor("#62717F"));

        YAxis leftAxis = getAxisLeft();
        // With force set, exactly five labels are spread evenly from the axis minimum to the
        // maximum; for example, 0 to 100 gives 0, 25, 50, 75 and 100.
        leftAxis.setLabelCount(5, true);
        leftAxis.setAxisLineColor(Color.parseColor("#E7F1F7"));
        leftAxis.setTextColor(Color.parseColor("#62717F"));
        getAxisRight().setEnabled(false);
        // No data exists yet at this point, so these positions come from the empty chart until
        // setData or onSizeChanged replaces them.
        locateEnds();
    }

    /**
     * entries: 点 i 的 x 为 i；labels: X轴每个点的文字（空串不显示）；filled: 折线下方是否填充。
     */
    public void setData(List<Entry> entries, int min, int max, String[] labels, boolean filled) {
        setXLabels(getXAxis(), labels);
        YAxis leftAxis = getAxisLeft();
        leftAxis.setAxisMinimum(min);
        leftAxis.setAxisMaximum(max);

        LineDataSet set = new LineDataSet(entries, "");
        set.setColors(new int[]{Color.parseColor("#D43B33")});
        set.setDrawValues(false);
        set.setDrawCircles(false);
        set.setDrawFilled(filled);
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        setData(new LineData(dataSets));
        // The positions are read again after the new data is set because the X range now follows
        // the new entries; for example, 7 entries put the last point at x = 6.
        locateEnds();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        locateEnds();
    }

    /** 重新计算首尾两点的像素位置（在X轴上） */
    private void locateEnds() {
        // Using the axis minimum as y puts both points on the X axis line. Since scaling is off,
        // the lowest and highest visible X values span the whole X range.
        float y = getAxisLeft().getAxisMinimum();
        mpPointD = getPixelForValues(getLowestVisibleX(), y, YAxis.AxisDependency.LEFT);
        mpPointD1 = getPixelForValues(getHighestVisibleX(), y, YAxis.AxisDependency.LEFT);
    }

    /** Point i of the chart is labelled labels[i]; one label slot per point. */
    static void setXLabels(XAxis xAxis, final String[] labels) {
        if (labels != null) {
            xAxis.setLabelCount(labels.length);
        }
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // A value of 2.5 casts to 2, fails the index != value test and shows nothing. A
                // value of 2 shows labels[2] when it is in range and not null.
                int index = (int) value;
                if (labels == null || index != value || index < 0 || index >= labels.length || labels[index] == null) {
                    return "";
                }
                return labels[index];
            }
        });
    }
}
