/*
 * Wraps android.util.Log under the tag Boss, gated by isDebug, which is true and is never changed
 * in this class.
 */
package com.zalderio.boss.util;

import android.util.Log;

public class LogUtil {

    private LogUtil() {
        throw new UnsupportedOperationException("LogUtils can't be instantiaed.");
    }

    private static boolean isDebug = true;

    private static final String TAG = "Boss";
    
    /**
     * msg is a String.format pattern, so a literal percent sign must be written as %% or
     * formatting throws.
     */
    public static void verbose(String msg, Object...objects){
        if (isDebug)
            Log.v(TAG, String.format(msg, objects));
    }

    public static void info(String msg, Object... objects){
        if (isDebug)
            Log.i(TAG, String.format(msg, objects));
    }

    public static void debug(String msg, Object... objects){
        if (isDebug)
            Log.d(TAG, String.format(msg, objects));
    }

    public static void error(String msg, Object... objects){
        if (isDebug)
            Log.e(TAG, String.format(msg, objects));
    }

}
