// Stand-in for the chart library (com.github.mikephil.charting): a plain stand-in (renderer) that keeps what is read back (data, axis range, centre text, colours) and draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    /** Fills outputRect with the bar of the entry, in value coordinates (from 0 up to y). */
    public void getBarBounds(BarEntry e, RectF outputRect) {
        if (e == null || getData() == null) {
            outputRect.setEmpty();
            return;
        }
        float half = getData().getBarWidth() / 2f;
        float y = e.getY();
        // Unlike the library's pixels, top is the larger value; height() never exceeds zero.
        outputRect.set(e.getX() - half, Math.max(y, 0f), e.getX() + half, Math.min(y, 0f));
    }
}
