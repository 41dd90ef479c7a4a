package com.zalderio.boss.common;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Today's date as the screens show it in their headers, "MM-dd"; the callers put the year in
 * front to make "yyyy-MM-dd".
 */
public class DecideDateBits {

    private static DecideDateBits instance;

    /**
     * The context is not needed for the date; the callers hand theirs in.
     */
    public DecideDateBits(Context context) {
    }

    /**
     * Created on first call; the context of that call is never used.
     */
    public static DecideDateBits getInstance(Context context) {
        if (instance == null) {
            instance = new DecideDateBits(context);
        }
        return instance;
    }

    /**
     * 当前日期 "MM-dd"
     */
    public String currentTextDate() {
        // A new formatter on each call, using the device's default locale and time zone.
        return new SimpleDateFormat("MM-dd").format(new Date());
    }
}
