/*
 * Sets up shared static state when the process starts. It keeps a static reference to itself,
 * gives ApiService its context, and reads the map key from resources. It also registers lifecycle
 * callbacks that hold the most recently resumed activity and drop it when that same activity is
 * destroyed. Code elsewhere reads these statics, so they are only filled in once onCreate has run.
 */
package com.zalderio.boss.network.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.zalderio.boss.R;
import com.zalderio.boss.util.AppUtils;

/**
 * The application: keeps the resumed activity for dialogs shown from services, and the map key.
 */
public class BossApplication extends Application {

    /**
     * Null until onCreate runs.
     */
    private static BossApplication instance;
    /**
     * The last activity to resume. It is not cleared on pause or stop, so it can hold an activity
     * that is no longer in the foreground.
     */
    public static Activity mActivity;
    /**
     * Read once from the tc_key string resource at start-up.
     */
    public static String tcKey;

    public static BossApplication getInstance() {
        return instance;
    }

    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppUtils.init(this);
        // The application context is used, so ApiService holds no reference to any activity.
        ApiService.context = getApplicationContext();
        tcKey = getString(R.string.tc_key);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Every resume replaces the value, so it follows whichever screen came to the
                // front last.
                mActivity = activity;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed activity is the one held, so destroying an older
                // screen does not drop the current one.
                if (mActivity == activity) {
                    mActivity = null;
                }
            }
        });
    }
}
