/*
 * Base activity with the same date-range flow as BaseCashierActivity, plus a presenter and a model
 * made through CreateUtil.getT. onCreate sets the layout and bars and binds views. If the intent
 * was brought to the front, it finishes at once. Otherwise it creates the presenter and model,
 * then runs initView, initTitle, and then initDatePopWin, which needs the dates that initTitle
 * reads. Confirming a range in the calendar reloads data through initFormData, posts a DateEvent,
 * and updates the action bar text. Before the popup opens, the soft keyboard is hidden and
 * CalendarPopupWindow.pop_mType is set to 4.
 */
package com.zalderio.boss.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalderio.boss.R;
import com.zalderio.boss.data.DateEvent;
import com.zalderio.boss.popup.CalendarPopupWindow;
import com.zalderio.boss.popup.PopupPix;
import com.zalderio.boss.util.CreateUtil;
import com.zalderio.boss.util.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseMvpCalendarActivity<T extends BasePresenter, M extends BaseModel> extends CustomActionBarActivity {

    private Unbinder mUnbinder;
    public T mPresenter;
    public M mModel;
    public CalendarPopupWindow calendarPopupWindow;
    private PopupPix popupPix;
    private String currentTime;
    private String calendarStartDate;
    private String calendarEndDate;
    private String begin_time;
    private String end_time;
    private int store_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        StatusBarUtils.setTransparent(this);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(0xFF000000);
        }
        mUnbinder = ButterKnife.bind(this);
        // If the launching intent has FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity finishes and
        // returns before the presenter is created. That is why onDestroy checks mPresenter for
        // null.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        mPresenter = CreateUtil.getT(this, 0);
        mModel = CreateUtil.getT(this, 1);
        mPresenter.attachModelView(mModel, this);
        initView();
        initTitle();
        initDatePopWin(R.layout.pop_calendar);
        popupPix = new PopupPix(this);
        StatusBarUtils.setTransparent(this);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(0xFF000000);
        }
    }


    private void initDatePopWin(int id) {
        /*初始化日期对话框*/
        calendarPopupWindow = new CalendarPopupWindow(this, id);
        // Same parsing as in BaseCashierActivity. The day is the text before the first ':', cut to
        // two characters, so "09 23:59:59" yields 9.
        int tsYear = Integer.parseInt(calendarStartDate.split("-")[0].trim());
        int tsMonth = Integer.parseInt(calendarStartDate.split("-")[1].trim());
        int tsDay = Integer.parseInt(calendarStartDate.split("-")[2].split(":")[0].substring(0, 2).trim());
        int teYear = Integer.parseInt(calendarEndDate.split("-")[0].trim());
        int teMonth = Integer.parseInt(calendarEndDate.split("-")[1].trim());
        int teDay = Integer.parseInt(calendarEndDate.split("-")[2].split(":")[0].substring(0, 2).trim());
        calendarPopupWindow.setBeginAndEndDate(tsYear, tsMonth, tsDay, 0, teYear, teMonth, teDay, -1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is null when onCreate returned early on the brought-to-front check. mUnbinder
        // was bound before that check, so it is always non-null here.
        if (mPresenter != null)
            mPresenter.onDettach();
        mUnbinder.unbind();
        mUnbinder = null;
    }

    protected abstract int getLayoutResId();

    protected abstract void initView();

    protected abstract View getTargetView();


    protected void initTitle() {
        Bundle extras = getIntent().getExtras();
        calendarStartDate = extras.getString("beginTime");
        calendarEndDate = extras.getString("endTime");
        // A missing store_id reads as -1 here, not as 0.
        store_id = extras.getInt("store_id", -1);
        /* 初始化主页面头部布局样式 */
        initFormActionBar(true, false, getInitTile(), decideDateBits(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTransitionAnimation(false);
            }
        });
        initFormActionBar(false, true, getInitTile(), decideDateBits(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The soft keyboard is closed through the decor view's window token before the
                // calendar is shown.
                View localView = getWindow().peekDecorView();
                /*隐藏软键盘*/
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(localView.getWindowToken(), 0);
                showPopupWindow();

            }
        });
    }

    protected abstract String getInitTile();

    //根据开始日期和结束日期的精度判断使用那种日期格式。
    public String decideDateBits() {
        // Only the two-digit day fields are compared. Equal days give MM-dd; different days give
        // MM.dd-MM.dd.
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

    /*显示日期对话框*/
    private void showPopupWindow() {
        popupPix.backgroundAlpha(0.4f);
        // pop_mType is a static field, so the value 4 applies to every CalendarPopupWindow until
        // some other code changes it.
        CalendarPopupWindow.pop_mType = 4;
        calendarPopupWindow.setOnSureListener(new CalendarPopupWindow.SureListener() {
            @Override
            public void onSureListener(String beginTime, String endTime) {
                // Null dates leave the popup open and the background dimmed.
                if (beginTime != null && endTime != null) {
                    //重新获取数据并显示出来
                    begin_time = beginTime + " 00:00:00";
                    end_time = endTime + " 23:59:59";
                    initFormData(store_id, begin_time, end_time);
                    //通知交易详情更新数据啊
                    EventBus.getDefault().post(new DateEvent(begin_time, end_time));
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
        // The popup is anchored to the view that the subclass returns from getTargetView.
        calendarPopupWindow.showAtLocation(getTargetView());
    }

    /* 初始化详情页内的数据 */
    protected abstract void initFormData(int store_id, String begin_time, String end_time);

}
