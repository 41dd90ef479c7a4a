/*
 * Robolectric tests for the screen that lists one spending category's records for a month, run
 * against the stub server held by MerchantServerRule. setUp logs in, fixes the month window in the
 * static WholeSituation fields and stubs the contrast and delete endpoints. Each test stubs the
 * list endpoint itself before start(), because the activity loads as soon as it is set up. Loads
 * are asynchronous, so the tests wait with await before reading the request fields the server
 * recorded and the text on screen. tearDown takes the activity through the rest of its lifecycle
 * whenever start() ran.
 */
package com.zalderio.boss.activity.home.NoteBook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.UserTaps;
import com.zalderio.boss.common.WholeSituation;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.zalderio.boss.MerchantServerRule.await;
import static com.zalderio.boss.activity.home.NoteBook.AccountBookActivityTest.logIn;
import static com.zalderio.boss.activity.home.NoteBook.AccountBookActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One category's records for the month, its monthly comparison and deleting a record (J36-J38). */
@RunWith(RobolectricTestRunner.class)
public class CategoryDisburseDetailActivityTest {
    /**
     * Stub server rule: answer(path, body) sets a reply for a path, and calls(path) returns the
     * requests it received in order, with their form fields.
     */
    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    /**
     * Stays null when a test fails before start(), which is why tearDown checks it.
     */
    private ActivityController<CategoryDisburseDetailActivity> controller;
    private CategoryDisburseDetailActivity activity;

    @Before
    public void setUp() throws Exception {
        // Uses the login helper shared with AccountBookActivityTest.
        logIn(5);
        // The contrast request sends this value as its time field, and the header shows it as
        // 2024年05月.
        WholeSituation.mTime = "2024-05";
        WholeSituation.mBeginTime = "2024-05-01";
        WholeSituation.mEndTime = "2024-05-31";
        // Three months of totals for the comparison. The delete stub only needs error_code 0 for
        // the deletion to count as done.
        rule.server.answer("cashier/book/account/detail/contrast", "{\"error_code\":0,\"result\":[{\"amount\":300,\"time\":\"2024-05\"},"
                + "{\"amount\":200,\"time\":\"2024-04\"},{\"amount\":0,\"time\":\"2024-03\"}]}")
                .answer("cashier/book/account/del", "{\"error_code\":0,\"result\":\"ok\"}");
    }

    @After
    public void tearDown() {
        // Pauses, stops and destroys the activity so it does not outlive the test.
        if (controller != null) controller.pause().stop().destroy();
    }

    private void start() {
        // The amount and ratio extras are shown as given in the header ("房租  300.00", "+50.00%"),
        // and cateId 1 is sent as cate_id "1".
        Intent intent = new Intent().putExtra("cateId", 1).putExtra("cateName", "房租").putExtra("amount", "300.00").putExtra("ratio", "+50.00%");
        controller = Robolectric.buildActivity(CategoryDisburseDetailActivity.class, intent).setup();
        activity = controller.get();
    }

    private ListView list() {
        // Despite the id's name, the view is cast to a ListView.
        return (ListView) activity.findViewById(R.id.recycler_category_cost_and_date);
    }

    @Test
    public void showsTheCategorysRecordsAndItsChangeOnLastMonthAndOpensOne() throws Exception {
        // One day, 2024-05-07, holding a single 300 record with id 11 in category 1.
        rule.server.answer("cashier/book/account/lists", "{\"error_code\":0,\"result\":[{\"time\":\"2024-05-07\",\"content\":{\"expend_amount\":300,"
                + "\"lists\":[{\"id\":11,\"cate_id\":1,\"amount\":300,\"cate_name\":\"房租\",\"time\":\"2024-05-07\"}]}}]}");
        start();
        View screen = activity.getWindow().getDecorView();
        // Waits for both the list and the header ratio, since they are filled in separately.
        await(() -> list().getAdapter().getCount() == 1 && text(screen, R.id.tv_category_cost_ratio).length() > 0);

        assertEquals("1", rule.server.calls("cashier/book/account/lists").get(0).fields.get("cate_id"));
        assertEquals("2024-05", rule.server.calls("cashier/book/account/detail/contrast").get(0).fields.get("time"));
        assertEquals("2024年05月", text(screen, R.id.tv_category_cost_date));
        assertEquals("房租  300.00", text(screen, R.id.tv_category_cost_amount));
        assertEquals("+50.00%", text(screen, R.id.tv_category_cost_ratio));
        // Builds row 0 straight from the adapter, with no view to recycle, so its text can be
        // read.
        View row = list().getAdapter().getView(0, null, list());
        // The day is taken from the record's time, so "2024-05-07" becomes "07日".
        assertEquals("07日", text(row, R.id.tv_category_cost_income_time));
        assertEquals("300.00", text(row, R.id.tv_category_cost_income_amount));

        // Tapping a record opens RememberOnePaintActivity with its id, type true and its date.
        list().performItemClick(row, 0, 0);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(RememberOnePaintActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(11, edit.getIntExtra("id", 0));
        assertTrue(edit.getBooleanExtra("type", false));
        assertEquals("2024-05-07", edit.getStringExtra("time"));

        // An edit there: reloaded here, and the change is handed back on leaving.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, null);
        // A second list request shows that the result from the edit screen caused a reload.
        await(() -> rule.server.calls("cashier/book/account/lists").size() == 2);
        UserTaps.tap(activity.findViewById(R.id.iv_back));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aRecordIsDeletedAfterConfirmingAndAnEmptyCategorySaysSo() throws Exception {
        // The same single record, so there is a row to long-press.
        rule.server.answer("cashier/book/account/lists", "{\"error_code\":0,\"result\":[{\"time\":\"2024-05-07\",\"content\":{\"expend_amount\":300,"
                + "\"lists\":[{\"id\":11,\"cate_id\":1,\"amount\":300,\"cate_name\":\"房租\",\"time\":\"2024-05-07\"}]}}]}");
        start();
        await(() -> list().getAdapter().getCount() == 1);

        // The list is stubbed as empty before deleting, so the reload that follows the delete
        // finds nothing.
        rule.server.answer("cashier/book/account/lists", "{\"error_code\":0,\"result\":[]}");
        // Calls the long-press listener directly for position 0, with no row view.
        list().getOnItemLongClickListener().onItemLongClick(list(), null, 0, 0);
        Dialog confirm = ShadowAlertDialog.getLatestDialog();
        // Confirming sends the delete. Without this tap no request is made.
        confirm.findViewById(R.id.tv_sure).performClick();

        // rl_payoutRecode becomes visible once the category has no records left.
        await(() -> activity.findViewById(R.id.rl_payoutRecode).getVisibility() == View.VISIBLE);
        // The delete request carries the id of the long-pressed record.
        assertEquals("11", rule.server.calls("cashier/book/account/del").get(0).fields.get("id"));
        assertEquals("暂无该类明细记录，请尝试“记一笔”", text(activity.getWindow().getDecorView(), R.id.tv_remind_one_point));
    }
}
