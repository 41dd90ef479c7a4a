// Stand-in for the chart library (com.github.mikephil.charting): a plain stand-in (renderer) that keeps what is read back (data, axis range, centre text, colours) and draws nothing.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }
}
