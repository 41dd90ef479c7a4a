// Stand-in for RxPermissions (com.tbruyelle.rxpermissions): a small working replacement that answers
// from the platform's current permission state for the Activity it was built with; it shows no dialog.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import rx.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits true once if every permission is granted at subscription time, false otherwise. */
    public Observable<Boolean> request(final String... permissions) {
        // An empty permission list gives true here, while the library throws
        // IllegalArgumentException.
        return Observable.defer(() -> Observable.just(isGranted(permissions)));
    }

    private boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
