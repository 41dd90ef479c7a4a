/*
 * Lazy singleton holding two lists of Activity instances so that groups of screens can be finished
 * together. exit finishes the first list and then ends the process with System.exit(0).
 * exitActivity finishes the first list only, and exitActivity12 finishes the second. Finishing
 * does not remove entries, and no method here removes them.
 */
package com.zalderio.boss.util;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

public class ExitAppUtils extends Application {
    private List<Activity> activityList = new LinkedList<Activity>();
    private List<Activity> activityList_InA12 = new LinkedList<Activity>();
    private static ExitAppUtils instance;

    private ExitAppUtils() {
    }

    // 单例模式中获取唯一的ExitAppUtils实例
    public static ExitAppUtils getInstance() {
        if (null == instance) {
            instance = new ExitAppUtils();
        }
        return instance;
    }

    // 添加Activity到容器中
    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    // 添加Activity到容器中
    public void addActivity12(Activity activity) {
        activityList_InA12.add(activity);
    }

    // 遍历所有Activity并finish，然后退出进程
    public void exit() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        System.exit(0);
    }

    // 仅结束所有Activity
    public void exitActivity() {
        for (Activity activity : activityList) {
            activity.finish();
        }
    }

    // 仅结束所有Activity
    public void exitActivity12() {
        for (Activity activity : activityList_InA12) {
            activity.finish();
        }
    }
}
