/*
 * Draws up to four lines over one fixed Y range with a shared set of X labels, styled like the
 * single-line report chart. setMemberData gathers the four lists in argument order and turns each
 * non-null one into a data set coloured by its slot. It then recomputes the pixel positions of the
 * first and last X values, and onSizeChanged recomputes them after a resize.
 * LineChartSecond.setXLabels formats the X labels.
 */
package com.zalderio.boss.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointD;

import java.util.ArrayList;
import java.util.List;

/**
 * 多折线图（会员/非会员、储值金额/储值消费、异常营收四条线、下单来源三条线），最多四条线共用一个X轴。
 * mpPointD and mpPointD1 are the pixels of the first and the last point, read by BrokenMarkView.
 */
public class MemberRatioLineChart extends LineChart {

    /** 第一、二、三、四条线的颜色 */
    private static final int[] LINE_COLORS = {Color.parseColor("#D43B33"), Color.parseColor("#4D7DFE"),
            Color.rgb(255, 179, 51), Color.rgb(124, 135, 243)};

    /** 第一个点的像素位置 */
    public MPPointD mpPointD;
    /** 最后一个点的像素位置 */
    public MPPointD mpPointD1;

    public MemberRatioLineChart(Context context) {
        this(context, null);
    }

    public MemberRatioLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberRatioLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setBackgroundColor(Color.parseColor("#FFFFFF"));
        getDescription().setEnabled(false);
        getLegend().setEnabled(false);
        setScaleEnabled(false);
        setPinchZoom(false);
        setDrawGridBackground(false);

        XAxis xAxis = getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setAxisLineColor(Color.parseColor("#E7F1F7"));
        xAxis.setTextColor(Color.parseColor("#62717F"));

        YAxis leftAxis = getAxisLeft();
        leftAxis.setLabelCount(5, true);
        leftAxis.setAxisLineColor(Color.parseColor("#E7F1F7"));
        leftAxis.setTextColor(Color.parseColor("#62717F"));
        getAxisRight().setEnabled(false);
        // This runs before any data exists, so the stored positions are only placeholders until
        // setMemberData or a resize replaces them.
        locateEnds();
    }

    /**
     * Y轴从 min 到 max；每条线的点 i 在X轴上显示 labels[i]。A null line is left out; the others keep
     * the colour of their position.
     */
    public void setMemberData(int min, int max, List<Entry> first, List<Entry> second, List<Entry> third,
                              List<Entry> fourth, String[] labels) {
        LineChartSecond.setXLabels(getXAxis(), labels);
        YAxis leftAxis = getAxisLeft();
        leftAxis.setAxisMinimum(min);
        leftAxis.setAxisMaximum(max);

        // The four lists go in by argument order so that index i picks LINE_COLORS[i]. There are
        // exactly four slots, so the colour index always stays in range.
        List<ILineDataSet> dataSets = new ArrayList<>();
        List<List<Entry>> lines = new ArrayList<>();
        lines.add(first);
        lines.add(second);
        lines.add(third);
        lines.add(fourth);
        for (int i = 0; i < lines.size(); i++) {
            // Skipping a slot keeps the later colours in place: given only first and third, they
            // are drawn in colours 0 and 2. If all four are null, the chart gets line data that
            // holds no sets.
            if (lines.get(i) == null) {
                continue;
            }
            LineDataSet set = new LineDataSet(lines.get(i), "");
            set.setColors(new int[]{LINE_COLORS[i]});
            set.setDrawValues(false);
            set.setDrawCircles(false);
            dataSets.add(set);
        }
        setData(new LineData(dataSets));
        // The new data sets the X range, so the end positions are read again here to match the
        // line just drawn.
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
        // The Y value is the axis minimum, so both points sit on the X axis line and only their X
        // pixels differ.
        float y = getAxisLeft().getAxisMinimum();
        mpPointD = getPixelForValues(getLowestVisibleX(), y, YAxis.AxisDependency.LEFT);
        mpPointD1 = getPixelForValues(getHighestVisibleX(), y, YAxis.AxisDependency.LEFT);
    }
}
