package com.zalderio.boss.util;

import android.content.pm.PackageManager;

public class PermissionUtil {

    /** True when a permission request gave results and every one of them is granted. */
    public static boolean verifyPermissions(int[] grantResults) {
        // An empty array, as when the request is interrupted, counts as not granted.
        if (grantResults.length < 1) return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
