/*
 * Tests the withdrawal history screen, whose records fragment lists one month's withdrawals and
 * sends that month's bounds as begin_time and end_time. Setup answers the list request with two
 * withdrawals and finds the fragment in its container. The tests check the rows and the default
 * range, a month chosen from the action-bar picker, and the static bound helpers.
 */
package com.zalderio.boss.setting.income_detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.UserTaps;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Map;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IncomeAndExpensesDetailsActivityTest {
    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    private IncomeAndExpensesDetailsActivity activity;
    private SubmitRecodeFragment records;

    @Before
    public void setUp() throws Exception {
        MerchantServerRule.logIn();
        rule.server.answer("payment/withdraw-list", "{\"error_code\":0,\"result\":["
                + "{\"amount\":100,\"created_at\":\"2024-03-15 10:00\",\"bank_name\":\"招商银行\",\"status\":0},"
                + "{\"amount\":20.5,\"created_at\":\"2024-03-16 11:30\",\"bank_name\":\"招商银行\",\"status\":2}]}");
        activity = Robolectric.buildActivity(IncomeAndExpensesDetailsActivity.class).setup().get();
        // The records list lives in the fragment held in the fl_income_details container, not in
        // the activity.
        records = (SubmitRecodeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_income_details);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsThisMonthsWithdrawalsUpToToday() throws Exception {
        RecyclerView list = records.mRecyclerSubmitRecode;
        await(() -> list.getChildCount() == 2);
        // created_at 2024-03-15 10:00 is expected without its year, and the amount 100 with two
        // decimals as 100.00.
        assertEquals("03-15 10:00", text(list.getChildAt(0), R.id.tv_submit_recode_time));
        assertEquals("100.00", text(list.getChildAt(0), R.id.tv_submit_amount));
        // A status of 2 in the answer is expected as 待确认.
        assertEquals("待确认", text(list.getChildAt(1), R.id.tv_submit_statues));

        Calendar today = Calendar.getInstance();
        // Month and day are not zero-padded, so March 2024 builds 2024-3-. The default range runs
        // from the first of the month to the end of today.
        String month = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-";
        Map<String, String> fields = rule.server.calls("payment/withdraw-list").get(0).fields;
        assertEquals(month + "1 00:00:00", fields.get("begin_time"));
        assertEquals(month + today.get(Calendar.DAY_OF_MONTH) + " 23:59:59", fields.get("end_time"));
    }

    @Test
    public void anotherMonthIsAskedForWholeAndAnEmptyOneSaysSo() throws Exception {
        await(() -> records.mRecyclerSubmitRecode.getChildCount() == 2);
        // Replacing the answer before a month is picked makes the second request come back empty.
        rule.server.answer("payment/withdraw-list", "{\"error_code\":0,\"result\":[]}");

        // The month picker opens from the action bar and hands its choice back.
        UserTaps.tap(activity.mActionBarView.findViewById(R.id.tv_form_date));
        assertEquals(true, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        activity.onSureYearAndMonth("2024-2");

        await(() -> "暂无提现记录".contentEquals(records.mTvNoSubmitRecode.getText()));
        Map<String, String> fields = rule.server.calls("payment/withdraw-list").get(1).fields;
        // A picked month is asked for whole: 2024 is a leap year, so February ends on the 29th,
        // while the action bar shows the month zero-padded as 2024-02.
        assertEquals("2024-2-1 00:00:00", fields.get("begin_time"));
        assertEquals("2024-2-29 23:59:59", fields.get("end_time"));
        assertEquals("2024-02", ((TextView) activity.mActionBarView.findViewById(R.id.tv_form_date)).getText().toString());
    }

    @Test
    public void monthBoundsRollOverMonthAndYearEnds() {
        // currentBeginTime keeps only year and month, so day 31 still gives the first.
        assertEquals("2023-12-1 00:00:00", IncomeAndExpensesDetailsActivity.currentBeginTime(2023, 12, 31));
        // currentEndTime is expected to give the last second of the day before the date it is
        // given, rolled over as a lenient calendar would. Day 32 of December gives the 31st,
        // 2024-3-1 gives 2024-2-29, and 2023-2-29, which is 2023-3-1, gives 2023-2-28.
        assertEquals("2023-12-31 23:59:59", IncomeAndExpensesDetailsActivity.currentEndTime(2023, 12, 32));
        assertEquals("2024-2-29 23:59:59", IncomeAndExpensesDetailsActivity.currentEndTime(2024, 3, 1));
        assertEquals("2023-2-28 23:59:59", IncomeAndExpensesDetailsActivity.currentEndTime(2023, 2, 29));
    }
}
