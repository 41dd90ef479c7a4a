/*
 * Reads a stored cut-off from the "end_date" preferences and splits it at a comma into a day word
 * and an hour:minute. From these it builds begin and end strings of the form "day-of-month time"
 * for a one-day window that ends at that cut-off. The constructor also sets the static
 * isResetSelect flag to say whether a setting exists. The four set methods read resetDay, so they
 * are usable only when that flag is true.
 */
package com.zalderio.boss.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

/*
    根据保存的截止时间计算开始与结束时间
 */
public class ResetSelectTime {

    Activity activity;
    public static boolean isResetSelect = false;// 判断是否自定义选中时间
    private String resetDay;// 日期
    private String resetHourAndMonute;// 时间
    private int day;// 当前是几号
    private String[] splitResetEndTime;
    private String resetEndDate;// 截至时间日期
    private String resetBeginTime;// 开始时间
    private SharedPreferences sharedPreferences;

    public ResetSelectTime(Activity activity) {
        this.activity = activity;
        // 获取 截止日期,当天或次日的几点几份
        sharedPreferences = activity.getSharedPreferences("end_date", Context.MODE_PRIVATE);
        resetEndDate = sharedPreferences.getString("endDateTime", null);
        if (resetEndDate != null) {
            // 用“,”分割上述截止日期，得到日期与时间
            splitResetEndTime = resetEndDate.split(",");
            resetDay = splitResetEndTime[0];
            resetHourAndMonute = splitResetEndTime[1];
            day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            isResetSelect = true;
        } else {
            // 当取不到Preference中的存儲的时候，则表示没有设置过
            isResetSelect = false;
        }
    }

    public String setResetBeginTime() {
        // Example: a stored "今日,18:30" on the 15th gives "14 18:30:00" here and "15 18:30:59" from
        // setResetEndTime. Any other day word shifts both one day later, to "15 18:30:00" and "16
        // 18:30:59".
        if (resetDay.equals("今日")) {
            resetBeginTime = (day - 1) + " " + resetHourAndMonute + ":00";
        } else {
            resetBeginTime = day + " " + resetHourAndMonute + ":00";
        }
        return resetBeginTime;
    }

    public String setResetEndTime() {
        if (resetDay.equals("今日")) {
            return day + " " + resetHourAndMonute + ":59";
        } else {
            return (day + 1) + " " + resetHourAndMonute + ":59";
        }
    }

    /**
     * Applies the same rule, with the caller's day number in place of today's date.
     */
    public String setResetBeginTime(int time) {
        if (resetDay.equals("今日")) {
            resetBeginTime = (time - 1) + " " + resetHourAndMonute + ":00";
        } else {
            resetBeginTime = time + " " + resetHourAndMonute + ":00";
        }
        return resetBeginTime;
    }

    public String setResetEndTime(int time) {
        if (resetDay.equals("今日")) {
            return time + " " + resetHourAndMonute + ":59";
        } else {
            return (time + 1) + " " + resetHourAndMonute + ":59";
        }
    }


}
