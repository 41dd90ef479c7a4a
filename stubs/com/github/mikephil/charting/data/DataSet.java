// Stand-in for the chart library (com.github.mikephil.charting): a plain stand-in (renderer) that keeps what is read back (data, axis range, centre text, colours) and draws nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    private List<T> values;
    private final List<Integer> colors = new ArrayList<>();

    /**
     * The label is ignored here; the chart library keeps it.
     */
    public DataSet(List<T> values, String label) {
        this.values = values != null ? values : new ArrayList<T>();
    }

    public void setValues(List<T> values) {
        this.values = values != null ? values : new ArrayList<T>();
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(int... newColors) {
        colors.clear();
        for (int color : newColors) {
            colors.add(color);
        }
    }

    public void setColors(List<Integer> newColors) {
        colors.clear();
        colors.addAll(newColors);
    }

    /**
     * Ignored here with the two setters below; the library stores these.
     */
    public void setValueTextColor(int valueTextColor) {
    }

    public void setDrawIcons(boolean drawIcons) {
    }

    public void setDrawValues(boolean enabled) {
    }
}
