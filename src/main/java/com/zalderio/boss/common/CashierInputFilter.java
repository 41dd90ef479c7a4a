package com.zalderio.boss.common;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Amount input: digits with at most one point and the given number of decimals, and a value no
 * larger than the given maximum. An edit that breaks the rule is dropped.
 */
public class CashierInputFilter implements InputFilter {
    private final double maxValue;
    private final int decimals;

    public CashierInputFilter(double maxValue, int decimals) {
        this.maxValue = maxValue;
        this.decimals = decimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text as it would be after the edit, so typing, pasting and deleting are checked
        // alike.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Clearing the field is always allowed.
        if (result.isEmpty()) {
            return null;
        }
        // With decimals 2: "12." and "12.34" pass; "12.345", ".5" and "1.2.3" do not.
        if (!result.matches("\\d+(\\.\\d{0," + decimals + "})?") || Double.parseDouble(result) > maxValue) {
            // Returning the replaced text undoes the edit and leaves the field unchanged.
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
