// Stand-in for the chart library (com.github.mikephil.charting): a plain stand-in (renderer) that keeps what is read back (data, axis range, centre text, colours) and draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Chart with x and y axes. Nothing is laid out on screen, so positions are reported in value
 * coordinates (an identity transform).
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        if (e == null) {
            return null;
        }
        return MPPointF.getInstance(e.getX(), e.getY());
    }

    /**
     * Pixel of a value within the view's padded area: x runs from the smallest to the largest
     * entry x, y from the axis minimum (bottom) to its maximum (top), taken from the entries when
     * the axis has none set.
     */
    public MPPointD getPixelForValues(float x, float y, YAxis.AxisDependency axis) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float[] xs = xRange();
        float[] ys = yRange();
        YAxis yAxis = axis == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
        // Without a custom bound, y spans exactly the entries' range; the library also pads it by
        // the axis spacing.
        float yMin = yAxis.isAxisMinCustom() ? yAxis.getAxisMinimum() : (ys == null ? 0f : ys[0]);
        float yMax = yAxis.isAxisMaxCustom() ? yAxis.getAxisMaximum() : (ys == null ? 0f : ys[1]);
        // Unlike the library, x ignores any minimum or maximum set on the x axis and uses entry x
        // only.
        double px = left;
        if (xs != null && xs[1] > xs[0]) {
            px = left + (x - xs[0]) / (xs[1] - xs[0]) * (right - left);
        }
        double py = bottom;
        if (yMax > yMin) {
            py = bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
        }
        return MPPointD.getInstance(px, py);
    }

    /** Smallest x of all entries, or 0 without data. */
    public float getLowestVisibleX() {
        float[] range = xRange();
        return range == null ? 0f : range[0];
    }

    /** Largest x of all entries, or 0 without data. */
    public float getHighestVisibleX() {
        float[] range = xRange();
        return range == null ? 0f : range[1];
    }

    private float[] xRange() {
        return range(true);
    }

    private float[] yRange() {
        return range(false);
    }

    private float[] range(boolean ofX) {
        T data = getData();
        if (data == null) {
            return null;
        }
        float[] range = null;
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float v = ofX ? e.getX() : e.getY();
                if (range == null) {
                    range = new float[]{v, v};
                } else {
                    range[0] = Math.min(range[0], v);
                    range[1] = Math.max(range[1], v);
                }
            }
        }
        return range;
    }
}
