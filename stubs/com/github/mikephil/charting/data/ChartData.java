// Stand-in for the chart library (com.github.mikephil.charting): a plain stand-in (renderer) that keeps what is read back (data, axis range, centre text, colours) and draws nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class ChartData<T extends IDataSet<? extends Entry>> {
    private final List<T> dataSets;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets != null ? dataSets : new ArrayList<T>();
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /**
     * Empty here; the library recomputes the data's minimum and maximum values.
     */
    public void notifyDataChanged() {
    }

    public void setValueTextSize(float size) {
    }
}
