package com.zalderio.boss.common;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CashierInputFilterTest {

    /**
     * Appends the edits one at a time, as typing does, so the filter judges each insertion on its
     * own.
     */
    private String type(double max, int decimals, String... edits) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[]{new CashierInputFilter(max, decimals)});
        for (String edit : edits) {
            field.getText().append(edit);
        }
        return field.getText().toString();
    }

    @Test
    public void amountKeepsItsDecimalsAndMaximum() {
        // A discount in 折 (at most 9.9, one decimal), as the cashier's custom discount takes it.
        assertEquals("9.5", type(9.9, 1, "9", ".", "5", "5"));
        // A second 9 would make 99, over the 9.9 maximum, so it is refused.
        assertEquals("9", type(9.9, 1, "9", "9"));
        // An amount with two decimals; a second point or a letter is dropped.
        assertEquals("12.34", type(Integer.MAX_VALUE, 2, "12", ".", ".", "3", "a", "4", "5"));
        // A point with nothing before it is refused, leaving the field empty.
        assertEquals("", type(Integer.MAX_VALUE, 2, "."));
    }
}
