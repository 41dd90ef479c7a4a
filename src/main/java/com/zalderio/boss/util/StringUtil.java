package com.zalderio.boss.util;

public class StringUtil {

    /** True for null and for "". */
    public static boolean isEmpty(String str) {
        // A string of spaces is not empty.
        return str == null || str.length() == 0;
    }
}
