/*
 * Every public starter builds its Intent through intent(), which targets cls from the held
 * activity and copies the bundle's extras when one is given; the shorter overloads pass a null
 * bundle. Only startActivityForResult uses the fragment, while startActivity, setResult and
 * showToast always go through the activity.
 */
package com.zalderio.boss.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

/**
 * Starts screens from an activity or a fragment, with or without extras, and returns results.
 */
public class ActivityUtils {
    private final Activity activity;
    private final Fragment fragment;

    public ActivityUtils(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public ActivityUtils(Fragment fragment) {
        // The host activity is captured once, here; later calls use that instance, not the
        // fragment's current host.
        this.activity = fragment.getActivity();
        this.fragment = fragment;
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<? extends Activity> cls, Bundle pg) {
        activity.startActivity(intent(cls, pg));
    }

    public void startActivityForResult(Class<? extends Activity> cls, int requestCode) {
        startActivityForResult(cls, requestCode, null);
    }

    public void startActivityForResult(Class<? extends Activity> cls, int requestCode, Bundle pg) {
        // A helper made from a fragment sends the request through the fragment, so the fragment's
        // own onActivityResult receives requestCode.
        if (fragment != null) {
            fragment.startActivityForResult(intent(cls, pg), requestCode);
        } else {
            activity.startActivityForResult(intent(cls, pg), requestCode);
        }
    }

    public void setResult(Class<? extends Activity> cls, int resultCode) {
        setResult(cls, null, resultCode);
    }

    /**
     * Nothing is launched: the intent aimed at cls only travels back as result data to whichever
     * screen started this one.
     */
    public void setResult(Class<? extends Activity> cls, Bundle pg, int resultCode) {
        activity.setResult(resultCode, intent(cls, pg));
    }

    public void showToast(int resId) {
        Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
    }

    private Intent intent(Class<? extends Activity> cls, Bundle pg) {
        Intent intent = new Intent(activity, cls);
        if (pg != null) {
            intent.putExtras(pg);
        }
        return intent;
    }
}
