/*
 * Contract for objects that accept an activity lifecycle callback.
 */
package com.zalderio.boss.slideback;

import android.app.Application;

public interface ActivityInterface {
	void setActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback);
}
