package com.zalderio.boss.util;

import java.text.DecimalFormat;

public class FileSizeUtil {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /** A byte count in the largest unit that keeps it at 1 or more, e.g. 1536 gives "1.5 KB". */
    public static String getReadableFileSize(long size) {
        if (size <= 0) return "0 B";
        // Log base 1024 picks the unit: 1536 gives 1, so KB. Sizes past TB stay in TB.
        int unit = Math.min((int) (Math.log10(size) / Math.log10(1024)), UNITS.length - 1);
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, unit)) + " " + UNITS[unit];
    }
}
