package com.zalderio.boss.common;

/**
 * Number to text for amounts and limits.
 */
public class DataTypeTransform {

    /** A whole number is shown without decimals ("100" for 100.0), any other as it is ("5.26"). */
    public static String isInteger(float value) {
        // NaN and the infinities fail this test and fall through to String.valueOf.
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }
}
