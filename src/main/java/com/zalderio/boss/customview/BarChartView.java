/*
 * Sets up an MPAndroidChart bar chart as a display-only view. Construction runs init, which fixes
 * the styling and turns off touch and zoom. setData later supplies the x-axis labels, the bar
 * entries and the left-axis range. It animates the bars in, styles the axes with the right one
 * hidden, and either refreshes the existing first data set or builds a new one before redrawing.
 * onValueSelected, registered as the chart's own listener, measures the selected bar and logs its
 * bounds, pixel position and visible x range.
 */
package com.zalderio.boss.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;

import com.zalderio.boss.common.DayAxisValueFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;

public class BarChartView extends BarChart implements OnChartValueSelectedListener{
    Context context;

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null)
            return;

        // One rectangle is reused for every selection instead of allocating a new one;
        // getBarBounds overwrites it with the selected bar's pixel bounds. The cast assumes
        // entries are BarEntry objects, as setData creates them.
        RectF bounds = mOnValueSelectedRectF;
        this.getBarBounds((BarEntry) e, bounds);

        MPPointF position = this.getPosition(e, YAxis.AxisDependency.LEFT);

        Log.i("bounds", bounds.toString());
        Log.i("position", position.toString());

        Log.i("x-index",
                "low: " + this.getLowestVisibleX() + ", high: "
                        + this.getHighestVisibleX());

        // getPosition hands out a pooled point, so it goes back to the pool once the logs have
        // read it; it must not be used after this call.
        MPPointF.recycleInstance(position);
    }

    @Override
    public void onNothingSelected() {

    }

    protected RectF mOnValueSelectedRectF = new RectF();


    public BarChartView(Context context) {
        this(context, null);
    }

    public BarChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context);
    }

    /**
     * Called from the three-argument constructor, which the other two constructors chain to. It
     * disables touch, scaling and pinch zoom and hides the description and the legend shapes.
     */
    public void init(Context context) {
        this.context = context;
        setOnChartValueSelectedListener(this);

        this.setDrawBarShadow(false);
        this.setDrawValueAboveBar(true);
        this.setBackgroundColor(Color.parseColor("#FFFFFF"));
        this.setFocusable(false);
        this.setScaleEnabled(false);
        this.setTouchEnabled(false);
        this.getDescription().setEnabled(false);
        this.setMaxVisibleValueCount(60);
        this.setPinchZoom(false);
        this.setDrawGridBackground(false);


        Legend l = this.getLegend();
        l.setForm(Legend.LegendForm.NONE);
    }

    public void setData(String[] stringList, ArrayList<BarEntry> yVals1, float minNum, float maxNum) {

        this.animateY(1000);
        IAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(stringList);

        XAxis xAxis = this.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // only intervals of 1 day
        xAxis.setLabelCount(5);
        xAxis.setAxisLineColor(Color.parseColor("#E7F1F7"));
        xAxis.setValueFormatter(xAxisFormatter);
        xAxis.setTextColor(Color.parseColor("#62717F"));


        YAxis leftAxis = this.getAxisLeft();
        // Forcing exactly five labels spreads them evenly over the final range, e.g. minNum 0 and
        // maxNum 100 give 0, 25, 50, 75 and 100.
        leftAxis.setLabelCount(5, true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisLineColor(Color.parseColor("#E7F1F7"));
        leftAxis.setTextColor(Color.parseColor("#62717F"));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // The fixed 0 minimum and 100 maximum set here are replaced by the two calls below, so the
        // axis ends up spanning minNum to maxNum.
        leftAxis.setAxisMinimum(0f);
        this.getAxisLeft().setAxisMaxValue(100);
        leftAxis.setAxisMinimum(minNum);
        leftAxis.setAxisMaximum(maxNum);

        YAxis rightAxis = this.getAxisRight();
        rightAxis.setEnabled(false);


        // When data already exists, only the first set's values are swapped, and both the data and
        // the chart recompute while keeping that set's colors. Otherwise a single red set is built
        // from scratch.
        if (this.getData() != null && this.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) this.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            this.getData().notifyDataChanged();
            this.notifyDataSetChanged();
        } else {
            BarDataSet set1;

            // create BarDataSet
            set1 = new BarDataSet(yVals1, "");
            set1.setDrawIcons(false);
            set1.setColors(new int[]{Color.parseColor("#D43B33")});
            set1.setValueTextColor(Color.parseColor("#D43B33"));

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            //将上面的数据，设置到bardata中
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // When entries sit at consecutive integer x values, 0.9-wide bars leave a 0.1-unit gap
            // between neighbours.
            data.setBarWidth(0.9f);

            this.setData(data);
        }
        this.invalidate();
    }


}
