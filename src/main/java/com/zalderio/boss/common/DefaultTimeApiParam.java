package com.zalderio.boss.common;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The time window a request uses when the user has picked none: the whole of today,
 * "yyyy-MM-dd 00:00:00" to "yyyy-MM-dd 23:59:59".
 */
public class DefaultTimeApiParam {

    /**
     * The activity is not needed for the date; the caller hands its own in.
     */
    public DefaultTimeApiParam(Activity activity) {
    }

    private String today() {
        // Default locale and time zone, read on each call, so the begin and end values can fall on
        // different days if the calls straddle midnight.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public String transmitApiParamDefaultBeginTime() {
        return today() + " 00:00:00";
    }

    public String transmitApiParamDefaultEndTime() {
        return today() + " 23:59:59";
    }
}
