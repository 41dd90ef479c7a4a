/*
 * Base activity for screens that show one store's report over a date range. It reads the store id
 * and the start and end date strings from the launching intent's extras, puts a date summary in
 * the action bar, and asks the subclass to load data for that range. The order in onCreate
 * matters: initTitle fills store_id, calendarStartDate and calendarEndDate, and initFormData and
 * initDatePopWin both read them. When a new range is confirmed in the calendar popup, the activity
 * reloads its data, posts a DateEvent on EventBus for other subscribers, and replaces the action
 * bar date text.
 */
package com.zalderio.boss.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalderio.boss.R;
import com.zalderio.boss.data.DateEvent;
import com.zalderio.boss.popup.CalendarPopupWindow;
import com.zalderio.boss.popup.PopupPix;
import com.zalderio.boss.util.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseCashierActivity extends CustomActionBarActivity {
    private Unbinder mUnbinder;
    private CalendarPopupWindow calendarPopupWindow;
    private PopupPix popupPix;
    private String currentTime;
    private String calendarStartDate;
    private String calendarEndDate;
    /**
     * begin_time and end_time are set only when a range is confirmed in the popup: the chosen
     * start date plus 00:00:00 and the end date plus 23:59:59.
     */
    private String begin_time;
    private String end_time;
    private int store_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before ButterKnife.bind, because the binding looks up views in
        // that content.
        setContentView(getContentView());
        mUnbinder = ButterKnife.bind(this);
        initView();
        initTitle();
        initFormData();
        initLoadingProgress();
        initDatePopWin(R.layout.pop_calendar);
        popupPix = new PopupPix(this);
        StatusBarUtils.setTransparent(this);
        // Window.setNavigationBarColor exists from API 21, so older devices keep their default
        // bar. 0xFF000000 is opaque black.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(0xFF000000);
        }
    }
    @LayoutRes
    protected abstract int getContentView();
    protected abstract void initView();
    protected abstract void initLoadingProgress();
    protected abstract View getTargetView();
    protected void initTitle() {
        // The intent must carry extras. A missing store_id reads as 0, the Bundle.getInt default.
        // beginTime and endTime must be non-null, because decideDateBits and initDatePopWin split
        // them without checks.
        Bundle extras = getIntent().getExtras();
        store_id = extras.getInt("store_id");
        calendarStartDate = extras.getString("beginTime");
        calendarEndDate = extras.getString("endTime");
        /* 初始化主页面头部布局样式 */
        initFormActionBar(true, false, getInitTile(), decideDateBits(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayBack();
            }
        });
        initFormActionBar(false, true, getInitTile(), decideDateBits(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
    }
    protected abstract String getInitTile();

    //根据开始日期和结束日期的精度判断使用那种日期格式。
    public String decideDateBits() {
        // Expects strings shaped like yyyy-MM-dd with an optional time. split("-")[2] is the day
        // plus any time, and substring(0, 2) keeps the two-digit day. Only that day field is
        // compared, not the month or year. Example: a start of yyyy-03-07 00:00:00 and an end of
        // yyyy-03-09 23:59:59 give 03.07-03.09; if both fall on day 07, the result is 03-07.
        if (calendarStartDate.split("-")[2].substring(0, 2).equals(calendarEndDate.split("-")[2].substring(0, 2))) {
            /*如果开始日期和结束日期都在同一天内*/
            return calendarStartDate.split("-")[1] + "-"
                    + calendarStartDate.split("-")[2].substring(0, 2);
        } else {
            /*只要开始日期和结束日期不在同一天，则把两个细分到天的日期都显示出来*/
            return calendarStartDate.split("-")[1] + "."
                    + calendarStartDate.split("-")[2].substring(0, 2) + "-"
                    + calendarEndDate.split("-")[1] + "."
                    + calendarEndDate.split("-")[2].substring(0, 2);
        }
    }
    /* 初始化详情页内的数据 */
    protected void initFormData() {
        initFormData(store_id, calendarStartDate, calendarEndDate);
    }
    protected abstract void initFormData(int store_id, String begin_time, String end_time);
    /*跳转到上一个界面*/
    protected abstract void displayBack();
    private void initDatePopWin(int id) {
        /*初始化日期对话框*/
        calendarPopupWindow = new CalendarPopupWindow(this, id);
        // Each part is parsed to an int. The day part is cut at the first ':' and then cut to two
        // characters, so "07 00:00:00" becomes "07". A string with fewer than three '-' parts, or
        // with a day part shorter than two characters, throws here during onCreate.
        int tsYear = Integer.parseInt(calendarStartDate.split("-")[0].trim());
        int tsMonth = Integer.parseInt(calendarStartDate.split("-")[1].trim());
        int tsDay = Integer.parseInt(calendarStartDate.split("-")[2].split(":")[0].substring(0, 2).trim());
        int teYear = Integer.parseInt(calendarEndDate.split("-")[0].trim());
        int teMonth = Integer.parseInt(calendarEndDate.split("-")[1].trim());
        int teDay = Integer.parseInt(calendarEndDate.split("-")[2].split(":")[0].substring(0, 2).trim());
        calendarPopupWindow.setBeginAndEndDate(tsYear, tsMonth, tsDay, 0, teYear, teMonth, teDay, -1);
    }
    /*显示日期对话框*/
    private void showPopupWindow() {
        // The window behind the popup is dimmed to 40% opacity while the popup is open. Both the
        // confirm path and the cancel path restore it to 1.
        popupPix.backgroundAlpha(0.4f);
        calendarPopupWindow.setOnSureListener(new CalendarPopupWindow.SureListener() {
            @Override
            public void onSureListener(String beginTime, String endTime) {
                // If either date is null, nothing happens: the popup stays open and the background
                // stays dimmed.
                if (beginTime != null && endTime != null) {
                    //重新获取数据并显示出来
                    begin_time = beginTime + " 00:00:00";
                    end_time = endTime + " 23:59:59";
                    initFormData(store_id,begin_time,end_time);
                    //通知交易详情更新数据啊
                    EventBus.getDefault().post(new DateEvent(begin_time,end_time));
                    //更新日期精度到天
                    initDate(beginTime.split("-")[1] + "." + beginTime.split("-")[2] + "-"
                            + endTime.split("-")[1] + "." + endTime.split("-")[2]);
                    popupPix.backgroundAlpha(1f);
                    calendarPopupWindow.dismiss();
                }
            }
        });
        calendarPopupWindow.setOnCacelListener(new CalendarPopupWindow.CancelListener() {
            @Override
            public void onCancelListener() {
                calendarPopupWindow.dismiss();
                popupPix.backgroundAlpha(1f);
            }
        });
        calendarPopupWindow.showAtLocation(getTargetView());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mUnbinder is always assigned in onCreate, so it is non-null here. It is cleared after
        // unbinding so the bound views are no longer referenced.
        mUnbinder.unbind();
        mUnbinder=null;
    }
}
