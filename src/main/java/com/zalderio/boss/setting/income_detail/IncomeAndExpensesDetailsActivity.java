package com.zalderio.boss.setting.income_detail;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.popup.PopupPix;
import com.zalderio.boss.popup.RemitDetailPopupWindow;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * 收入支出明细：按月显示提现记录，右上角选择月份
 */
public class IncomeAndExpensesDetailsActivity extends CustomBaseActivity implements RemitDetailPopupWindow.OnSureListener {
    @BindView(R.id.action_bar)
    CustomActionBarView mActionBarView;
    @BindView(R.id.fl_income_details)
    FrameLayout mFlIncomeDetails;
    private RemitDetailPopupWindow mRemitDetailPopupWindow;
    private PopupPix mPopupPix;

    @Override
    protected int getContentView() {
        return R.layout.activity_income_and_expenses_details;
    }

    @Override
    protected void initView() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to get 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        // The right-hand text is zero-padded, e.g. "2024-03".
        mActionBarView.initActionBar(true, true, "收入支出明细", monthText(year, month), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen is dimmed before the picker opens.
                mPopupPix.backgroundAlpha(0.6f);
                mRemitDetailPopupWindow.show(mFlIncomeDetails);
            }
        });
        // Both are created after the action bar, but they are only used on a tap, so they exist by
        // then.
        mPopupPix = new PopupPix(this);
        mRemitDetailPopupWindow = new RemitDetailPopupWindow(this, R.layout.pop_remit_detail);
        mRemitDetailPopupWindow.setOnSureListener(this);
        // The record list reads the month from here when it first loads.
        WholeSituation.mBeginEndTime = year + "-" + month + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_income_details, new SubmitRecodeFragment())
                .commit();
    }

    /**
     * The picker gives "year-month", e.g. "2024-3"; the whole month is asked for, and the record
     * list cuts the current month at today.
     */
    @Override
    public void onSureYearAndMonth(String yearAndMonth) {
        // No checks: text without "-" or with a non-number part throws.
        int year = Integer.parseInt(yearAndMonth.split("-")[0]);
        int month = Integer.parseInt(yearAndMonth.split("-")[1]);
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time and day so only the chosen month counts.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // e.g. 2024-2 gives 29, 2023-2 gives 28.
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        WholeSituation.mBeginEndTime = year + "-" + month + "-" + lastDay;
        mActionBarView.initDate(monthText(year, month));
        // lastDay + 1 is passed because currentEndTime steps back one day; for 2024-2 the range is
        // "2024-2-1 00:00:00" to "2024-2-29 23:59:59".
        EventBus.getDefault().post(new RecodeDateEvent(currentBeginTime(year, month, lastDay), currentEndTime(year, month, lastDay + 1)));
    }

    /**
     * Pads the month only, e.g. (2024, 3) gives "2024-03".
     */
    private static String monthText(int year, int month) {
        return year + "-" + (month < 10 ? "0" + month : "" + month);
    }

    /**
     * 所在月份第一天的开始时间，如 (2024, 3, 15) 得 "2024-3-1 00:00:00"
     */
    public static String currentBeginTime(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The given day only fixes the month; it is moved to 1 next.
        calendar.set(year, month - 1, day);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(calendar) + " 00:00:00";
    }

    /**
     * 给定日期前一天的结束时间，如 (2024, 3, 16) 得 "2024-3-15 23:59:59"，(2024, 2, 30) 得
     * "2024-2-29 23:59:59"
     */
    public static String currentEndTime(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The calendar is lenient, so a day past the month's end rolls into the next month before
        // stepping back.
        calendar.set(year, month - 1, day);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(calendar) + " 23:59:59";
    }

    private static String format(Calendar calendar) {
        // No zero padding here, e.g. "2024-3-1", unlike monthText.
        return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
    }
}
