// Stand-in for the JPush SDK (cn.jpush.android.api): a plain stand-in (push service) that lets the
// app's code run and does no real work; the device is never registered.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    private JPushInterface() {
    }

    /** No registration with the push service is made, so the id is empty. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
