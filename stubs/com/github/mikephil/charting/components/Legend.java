// Stand-in for the chart library (com.github.mikephil.charting): a plain stand-in (renderer) that keeps the data and settings it is given and draws nothing.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm {
        NONE, DEFAULT
    }

    private LegendForm form = LegendForm.DEFAULT;

    public LegendForm getForm() {
        return form;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
