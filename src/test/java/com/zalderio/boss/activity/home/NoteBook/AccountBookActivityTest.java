/*
 * Robolectric tests of the account book screen. On start it loads three endpoints: a month survey
 * with this month's and last month's totals, a list of entries grouped by day, and per-category
 * spending against last month. The list adapter shows each day as a header row followed by its
 * entry rows, so the single day in LISTS gives three rows. The tests cover the summary texts,
 * clicks and long presses on header and entry rows, the ratio tab, the month picker, and an empty
 * month with a server error. setUp logs in to store 5 and clears the static contrast list that the
 * screen fills. tearDown drives the activity through to destroy.
 */
package com.zalderio.boss.activity.home.NoteBook;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.UserTaps;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.PieChartSecond;
import com.zalderio.boss.timepicker.ScrollerNumberPicker;
import com.github.mikephil.charting.data.DataSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account book: month summary, the month's entries and spending by category. */
@RunWith(RobolectricTestRunner.class)
public class AccountBookActivityTest {
    /**
     * One day, 2024-05-07, with 350 spent across two entries: id 11 for 300 (房租) and id 12 for 50.
     */
    static final String LISTS = "{\"error_code\":0,\"result\":[{\"time\":\"2024-05-07\",\"content\":{\"expend_amount\":350,"
            + "\"lists\":[{\"id\":11,\"cate_id\":1,\"amount\":300,\"cate_name\":\"房租\",\"time\":\"2024-05-07\"},"
            + "{\"id\":12,\"cate_id\":9,\"amount\":50,\"cate_name\":\"杂费\",\"time\":\"2024-05-07\"}]}}]}";
    /**
     * Three categories that cover each ratio case: 300 against 200 (+50%), 50 against 0 (no
     * previous spending), and 80 against 100 (-20%).
     */
    static final String CONTRAST = "{\"error_code\":0,\"result\":[{\"cate_name\":\"房租\",\"cate_id\":1,\"now_turnover\":300,\"last_turnover\":200},"
            + "{\"cate_name\":\"杂费\",\"cate_id\":9,\"now_turnover\":50,\"last_turnover\":0},"
            + "{\"cate_name\":\"水电\",\"cate_id\":2,\"now_turnover\":80,\"last_turnover\":100}]}";

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    /**
     * Kept so tearDown can run the lifecycle to the end; it stays null if a test fails before
     * building the activity.
     */
    private ActivityController<AccountBookActivity> controller;
    private AccountBookActivity activity;

    static void logIn(int storeId) throws Exception {
        MerchantServerRule.logIn();
        // The screen sends this static store id with its requests, and one test checks it as
        // store_id "5".
        WholeSituation.mStoreId = storeId;
    }

    /** The text of the error toast the screen shows last. */
    static String toast() {
        // Error toasts are dialogs holding tv_error, so shown dialogs are scanned newest first.
        // The first one still showing gives its text, and null is returned when there is none.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            TextView error = d.findViewById(R.id.tv_error);
            if (error != null && d.isShowing()) {
                return error.getText().toString();
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Before
    public void setUp() throws Exception {
        logIn(5);
        // The screen adds to this static list, and start() waits for exactly three entries, so
        // leftovers from an earlier test would break that wait.
        WholeSituation.mContrastBeanList.clear();
        rule.server.answer("cashier/book/account/survey", "{\"error_code\":0,\"result\":{\"now_turnover\":1200.5,\"last_turnover\":1000}}")
                .answer("cashier/book/account/lists", LISTS)
                .answer("cashier/book/account/contrast", CONTRAST)
                .answer("cashier/book/account/del", "{\"error_code\":0,\"result\":\"ok\"}");
    }

    @After
    public void tearDown() {
        // Pause, stop and destroy mirror the normal shutdown order.
        if (controller != null) controller.pause().stop().destroy();
    }

    private void start() throws Exception {
        controller = Robolectric.buildActivity(AccountBookActivity.class).setup();
        activity = controller.get();
        // All three loads are asynchronous: three rows (one header and two entries), three
        // category entries, and the payout total filled in.
        await(() -> list().getAdapter().getCount() == 3 && WholeSituation.mContrastBeanList.size() == 3
                && text(activity.getWindow().getDecorView(), R.id.tv_payOutAmount).length() > 0);
    }

    private ListView list() {
        return (ListView) activity.findViewById(R.id.llv_currentMonth);
    }

    private View row(int position) {
        // A new row view is built straight from the adapter with a null convertView, so the test
        // does not depend on the ListView having laid out its children.
        return list().getAdapter().getView(position, null, list());
    }

    @Test
    public void showsTheMonthTotalAndItsEntriesByDay() throws Exception {
        start();
        // The screen opens on the current month, so the expected month comes from today's date.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());

        assertEquals("1200.50", text(activity.getWindow().getDecorView(), R.id.tv_payOutAmount));
        // 1200.5 - 1000 = 200.5, shown with two decimals and a plus sign for spending that rose.
        assertEquals("比上月支出+200.50", text(activity.getWindow().getDecorView(), R.id.tv_compare_balance_before_amount));
        assertEquals(month, rule.server.calls("cashier/book/account/survey").get(0).fields.get("time"));
        assertEquals("5", rule.server.calls("cashier/book/account/lists").get(0).fields.get("store_id"));
        assertEquals("0", rule.server.calls("cashier/book/account/lists").get(0).fields.get("cate_id"));
        assertEquals(month + "-01", rule.server.calls("cashier/book/account/lists").get(0).fields.get("begin_time"));

        // The day header formats the date as day and weekday; 2024-05-07 was a Tuesday, and the
        // day's total of 350 goes in the header.
        assertEquals("07日-星期二", text(row(0), R.id.tv_payoutDate));
        assertEquals("支出：350.00", text(row(0), R.id.tv_payoutAmount));
        assertEquals("房租", text(row(1), R.id.tv_kind_of_name));
        assertEquals("300.00", text(row(1), R.id.tv_kind_of_amount));
        // The divider shows under an entry that has another entry after it and is hidden under the
        // last entry of the day.
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.viewLineDivider).getVisibility());
        assertEquals(View.GONE, row(2).findViewById(R.id.viewLineDivider).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_no_recode).getVisibility());
    }

    @Test
    public void longPressOnAnEntryDeletesItAfterConfirmingButNotOnADayHeader() throws Exception {
        start();
        Dialog before = ShadowAlertDialog.getLatestDialog();
        // Row 0 is the day header; a long press there opens no dialog, so the latest dialog is
        // still the same object.
        list().getOnItemLongClickListener().onItemLongClick(list(), row(0), 0, 0);
        assertSame(before, ShadowAlertDialog.getLatestDialog());

        list().getOnItemLongClickListener().onItemLongClick(list(), row(1), 1, 1);
        Dialog confirm = ShadowAlertDialog.getLatestDialog();
        assertEquals("是否删除该支出记录", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        confirm.findViewById(R.id.tv_sure).performClick();

        // After a delete the screen asks for the list again, so a second lists call is expected.
        await(() -> rule.server.calls("cashier/book/account/del").size() == 1
                && rule.server.calls("cashier/book/account/lists").size() >= 2);
        // Row 1 is the 300 entry, whose id 11 is sent for deletion.
        assertEquals("11", rule.server.calls("cashier/book/account/del").get(0).fields.get("id"));
    }

    @Test
    public void anEntryOpensForEditingAndTheButtonForANewOne() throws Exception {
        start();
        list().performItemClick(row(0), 0, 0);
        // A click on a header starts nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        list().performItemClick(row(1), 1, 1);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(RememberOnePaintActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(11, edit.getIntExtra("id", 0));
        // type is true when editing an existing entry and false for the new-entry button below.
        assertTrue(edit.getBooleanExtra("type", false));
        assertEquals("2024-05-07", edit.getStringExtra("time"));

        activity.findViewById(R.id.btn_recode_paint).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(RememberOnePaintActivity.class.getName(), add.getComponent().getClassName());
        assertFalse(add.getBooleanExtra("type", true));
    }

    @Test
    public void ratioTabShowsEachCategoryWithItsChangeAndOpensItsDetail() throws Exception {
        start();
        activity.findViewById(R.id.rb_payoutRatio).performClick();
        // Idling runs the layout that the tab switch posts, so the two RecyclerViews have their
        // child views.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.rcv_allKindsOfChargeState);
        RecyclerView legend = (RecyclerView) activity.findViewById(R.id.rcv_differentTypeCharge);
        assertEquals(3, rows.getChildCount());
        assertEquals(3, legend.getChildCount());
        assertEquals("房租  -  300.00", text(rows.getChildAt(0), R.id.tv_kinds_of_name_and_amount));
        // (300 - 200) / 200 = +50.00%. The same rule gives (80 - 100) / 100 = -20.00% for row 2.
        assertEquals("+50.00%", text(rows.getChildAt(0), R.id.tv_all_kinds_of_ratio));
        // No spending last month: no ratio. Less than last month: the fall.
        assertEquals("-", text(rows.getChildAt(1), R.id.tv_all_kinds_of_ratio));
        assertEquals("-20.00%", text(rows.getChildAt(2), R.id.tv_all_kinds_of_ratio));
        assertEquals("水电", text(legend.getChildAt(2), R.id.tv_kinds_of_name));

        rows.getChildAt(0).performClick();
        // The detail screen gets the category's id, name, amount and ratio text as shown in the
        // row.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryDisburseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("cateId", 0));
        assertEquals("房租", detail.getStringExtra("cateName"));
        assertEquals("300.00", detail.getStringExtra("amount"));
        assertEquals("+50.00%", detail.getStringExtra("ratio"));
    }

    @Test
    public void pickingAnotherMonthReloadsTheSummaryAndTheListForThatMonth() throws Exception {
        start();
        UserTaps.tap(activity.findViewById(R.id.tv_form_date));
        // Tapping the date opens the month picker as the latest popup window.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ScrollerNumberPicker) pop.findViewById(R.id.date_picker_minute)).setDefault(1);
        pop.findViewById(R.id.tv_year_month_picker_sure).performClick();

        String year = new SimpleDateFormat("yyyy").format(new Date());
        await(() -> rule.server.calls("cashier/book/account/lists").size() >= 2);
        // Index 1 of the picker gives month 02, so the second survey and the begin time use
        // February of this year.
        assertEquals(year + "-02", rule.server.calls("cashier/book/account/survey").get(1).fields.get("time"));
        assertEquals(year + "-02-01", WholeSituation.mBeginTime);
        assertEquals(year + "-2-01", rule.server.calls("cashier/book/account/lists").get(1).fields.get("begin_time"));
        // The end is the last day of February, 28 or 29 depending on whether this year is a leap
        // year.
        assertTrue(WholeSituation.mEndTime.equals(year + "-02-28") || WholeSituation.mEndTime.equals(year + "-02-29"));
    }

    @Test
    public void anEmptyMonthShowsTheEmptyViewAndAServerErrorItsMessage() throws Exception {
        // No entries, no categories, and a survey that fails with error code 1 and a message.
        rule.server.answer("cashier/book/account/lists", "{\"error_code\":0,\"result\":[]}")
                .answer("cashier/book/account/contrast", "{\"error_code\":0,\"result\":[]}")
                .answer("cashier/book/account/survey", "{\"error_code\":1,\"error_msg\":\"门店不存在\"}");
        controller = Robolectric.buildActivity(AccountBookActivity.class).setup();
        activity = controller.get();

        // The empty view, the error toast with the server's message, and a single contrast call
        // are all expected once loading finishes.
        await(() -> activity.findViewById(R.id.rl_no_recode).getVisibility() == View.VISIBLE
                && "门店不存在".equals(toast()) && rule.server.calls("cashier/book/account/contrast").size() == 1);

        // Nothing spent: the pie is one grey ring.
        activity.findViewById(R.id.rb_payoutRatio).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DataSet<?> slices = (DataSet<?>) ((PieChartSecond) activity.findViewById(R.id.pcs_payoutRatio)).getData().getDataSetByIndex(0);
        // With no categories the pie gets one placeholder slice in grey, and the empty view stays
        // visible on this tab.
        assertEquals(1, slices.getEntryCount());
        assertEquals(Color.parseColor("#eff3f6"), (int) slices.getColors().get(0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_no_recode).getVisibility());
    }
}
