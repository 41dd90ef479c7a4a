/*
 * Robolectric tests of CashierRegisterActivity, a keypad cashier, against the rule's fake server.
 * Each test logs in, clears the global pay-way list and builds the activity with store 3. It types
 * an amount on the on-screen keys and waits for the quick-pay/pre preview to show 63.45, then
 * opens the payment popup with the confirm key and picks a way by row. The checks cover the extras
 * handed to the cash, scan, payment-code and finish screens, the request bodies, and that a remark
 * does not carry over to the next customer.
 */
package com.zalderio.boss.activity.home.Cashier;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.UserTaps;
import com.zalderio.boss.activity.qrcode.PayAuthCodeScanActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.network.api.localentity.QuickPaySaveModule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CashierRegisterActivityTest {

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    /**
     * The controller is kept so a test can pause and resume the activity around another screen.
     */
    private ActivityController<CashierRegisterActivity> controller;
    private CashierRegisterActivity cashier;

    /** Opened from the home tab's cashier entry, with the chosen store. */
    @Before
    public void open() throws Exception {
        MerchantServerRule.logIn();
        // payway_list is shared static state, so it is cleared to keep pay ways from one test out
        // of the next.
        WholeSituation.payway_list.clear();
        controller = Robolectric.buildActivity(CashierRegisterActivity.class,
                new Intent().putExtra("store_id", 3)).setup();
        cashier = controller.get();
    }

    /** The discount preview the server gives for 70.50. */
    private void priced() {
        // A bill of 70.5 minus member_dis_amount 7.05 gives pay_amount 63.45.
        rule.server.answer("quick-pay/pre", "{\"error_code\":0,\"result\":{\"bill_amount\":70.5,\"pay_amount\":63.45,"
                + "\"member_dis_amount\":7.05,\"member_dis\":9}}");
    }

    /** Takes payment in the way at this row of the payment popup (扫一扫, 支付宝, 微信支付, 现金, ...). */
    private void pay(int row) {
        // The confirm key opens the payment popup; measuring and laying out the list creates row
        // holders. The tests use row 0 for scanning, row 1 for Alipay and row 3 for cash.
        keys(R.id.tv_key_sure);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView ways = (RecyclerView) popup.getContentView().findViewById(R.id.mRecyclerPayWayMethod);
        ways.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        ways.layout(0, 0, 480, 2000);
        ways.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /**
     * Clicks each key in order, as a user typing would.
     */
    private void keys(int... ids) {
        for (int id : ids) {
            cashier.findViewById(id).performClick();
        }
    }

    private String text(int id) {
        return ((TextView) cashier.findViewById(id)).getText().toString();
    }

    @Test
    public void anAmountIsAddedUpAndPricedWithTheServersDiscounts() throws Exception {
        priced();
        // The keys 5 0 + 2 0 . 5 build the expression 50+20.5, and its sum 70.50 is the amount
        // priced.
        keys(R.id.tv_key_5, R.id.tv_key_0, R.id.tv_key_add, R.id.tv_key_2, R.id.tv_key_0, R.id.tv_key_point, R.id.tv_key_5);
        assertEquals("50+20.5", text(R.id.tv_pay_amount_input));
        assertEquals("70.50", text(R.id.tv_register_pay_amount));

        await(() -> "63.45".equals(text(R.id.tv_register_bill_amount)));
        // Any preview call may match, since typing can send several previews as the amount grows.
        boolean priced = false;
        for (merchantserver.MerchantServer.Call call : rule.server.calls("quick-pay/pre")) {
            priced |= call.body.contains("\"bill_amount\":70.5") && call.body.contains("\"store_id\":3");
        }
        assertTrue(priced);
        // The member discount appears as one row in the discount list.
        RecyclerView discounts = (RecyclerView) cashier.findViewById(R.id.recycler_register_coupon);
        assertEquals(View.VISIBLE, discounts.getVisibility());
        assertEquals(1, discounts.getAdapter().getItemCount());
    }

    @Test
    public void cashOpensTheCashScreenWithThePricedAmount() throws Exception {
        priced();
        keys(R.id.tv_key_7, R.id.tv_key_0, R.id.tv_key_point, R.id.tv_key_5);
        await(() -> "63.45".equals(text(R.id.tv_register_bill_amount)));

        // Row 3 is cash; the cash screen gets the priced 63.45 rather than the typed 70.50, and a
        // save module whose pay_way is cash.
        pay(3);

        Intent next = shadowOf(cashier).getNextStartedActivity();
        assertEquals(PayCashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(63.45f, next.getFloatExtra("pay_amount", 0), 0.001);
        assertEquals("cash", ((QuickPaySaveModule) next.getSerializableExtra("quickPaySave")).pay_way);
    }

    @Test
    public void aScannedCustomerCodePaysAndTheFinishedPaymentShows() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        priced();
        keys(R.id.tv_key_7, R.id.tv_key_0, R.id.tv_key_point, R.id.tv_key_5);
        await(() -> "63.45".equals(text(R.id.tv_register_bill_amount)));

        // Row 0 opens the scanner with pay_way bar_code.
        pay(0);
        Intent scan = shadowOf(cashier).getNextStartedActivity();
        assertEquals(PayAuthCodeScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("bar_code", ((QuickPaySaveModule) scan.getSerializableExtra("quickPaySave")).pay_way);
        // Feeds back the scanner's result with code 1, an amount of 63.45 and no member; the
        // cashier then starts PayFinishActivity with that amount.
        shadowOf(cashier).receiveResult(scan, 1, new Intent().putExtra("payAmount", 63.45f).putExtra("memberNo", ""));

        Intent finish = shadowOf(cashier).getNextStartedActivity();
        assertEquals(PayFinishActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals(63.45f, finish.getFloatExtra("payAmount", 0), 0.001);
    }

    @Test
    public void aScannedMemberWhoseLookupFailsLeavesNoEarlierHitToPick() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers Picasso's provider so Picasso can start up when the member rows bind their
        // head images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        rule.server.answer("report/member-lists", "[{\"id\":9,\"no\":\"1001\",\"real_name\":\"王芳\",\"headimgurl\":\"\"},{\"id\":10,\"no\":\"1002\",\"real_name\":\"王刚\",\"headimgurl\":\"\"}]");
        EditText query = (EditText) cashier.findViewById(R.id.et_search_query);
        query.setText("王");
        // Runs the search the same way the keyboard's search key would.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView members = (RecyclerView) cashier.findViewById(R.id.lv_member_data);
        await(() -> members.getAdapter().getItemCount() == 2);

        // The query is cleared and a scanned member D1003 comes back; report/member-info has no
        // answer here, and the test expects the two earlier hits to be gone, leaving the
        // empty-result view.
        query.setText("");
        UserTaps.tap(cashier.findViewById(R.id.iv_search_scan));
        Intent scan = shadowOf(cashier).getNextStartedActivity();
        shadowOf(cashier).receiveResult(scan, 1, new Intent().putExtra("memberInfo", "{\"no\":\"D1003\"}"));

        await(() -> !rule.server.calls("report/member-info").isEmpty() && members.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, cashier.findViewById(R.id.ll_no_search_member).getVisibility());
    }

    @Test
    public void alipayShowsTheCustomerThePaymentCode() throws Exception {
        priced();
        // The save answer gives pay_id 56; picking Alipay should then start PayCodeActivity with
        // that pay_id and type 1.
        rule.server.answer("quick-pay/save", "{\"pay_status\":2,\"pay_id\":56,\"qrcode_url\":\"iVBORw0KGgo=\"}");
        keys(R.id.tv_key_7, R.id.tv_key_0, R.id.tv_key_point, R.id.tv_key_5);
        await(() -> "63.45".equals(text(R.id.tv_register_bill_amount)));

        pay(1);
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so the one-slot array keeps what
        // the lambda polled.
        await(() -> (next[0] = shadowOf(cashier).getNextStartedActivity()) != null);
        assertEquals(PayCodeActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(56, next[0].getIntExtra("pay_id", 0));
        assertEquals(1, next[0].getIntExtra("type", 0));
        assertTrue(rule.server.calls("quick-pay/save").get(0).body.contains("\"pay_way\":\"alipay\""));
    }

    @Test
    public void thePlusOpensTheDiscountsAndAWipeIsPriced() throws Exception {
        priced();
        keys(R.id.tv_key_7, R.id.tv_key_0, R.id.tv_key_point, R.id.tv_key_5);
        await(() -> "63.45".equals(text(R.id.tv_register_bill_amount)));
        // Counts the previews so far, so the first one after the wipe sits at index before.
        int before = rule.server.calls("quick-pay/pre").size();

        UserTaps.tap(cashier.findViewById(R.id.ibtn_add));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView discounts = (RecyclerView) popup.getContentView().findViewById(R.id.recycler_discount_register);
        discounts.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        discounts.layout(0, 0, 480, 2000);
        UserTaps.tap(discounts, "抹角");

        await(() -> rule.server.calls("quick-pay/pre").size() > before);
        assertTrue(rule.server.calls("quick-pay/pre").get(before).body.contains("\"wipe_zero_type\":2"));
    }

    @Test
    public void aRemarkGoesWithItsPaymentOnlyAndNotWithTheNextCustomers() throws Exception {
        priced();
        keys(R.id.tv_key_7, R.id.tv_key_0, R.id.tv_key_point, R.id.tv_key_5);
        await(() -> "63.45".equals(text(R.id.tv_register_bill_amount)));
        UserTaps.tap(cashier.findViewById(R.id.ibtn_add));
        RecyclerView discounts = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recycler_discount_register);
        discounts.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        discounts.layout(0, 0, 480, 2000);
        // 备注 opens a dialog; 少冰 typed into its input and confirmed should travel in the cash
        // payment's save module.
        UserTaps.tap(discounts, "备注");
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.etn_input_new_password)).setText("少冰");
        UserTaps.tap(remark.getWindow().getDecorView(), "确定");
        pay(3);
        assertEquals("少冰", ((QuickPaySaveModule) shadowOf(cashier).getNextStartedActivity().getSerializableExtra("quickPaySave")).remark);

        // The paid order's "继续收款" brings the cashier back for the next customer.
        controller.pause();
        PayFinishActivity finish = Robolectric.buildActivity(PayFinishActivity.class,
                new Intent().putExtra("payAmount", 63.45f).putExtra("memberNo", "")).setup().get();
        UserTaps.tap(finish, "继续收款");
        controller.resume();
        // A new amount, 20, is typed; the test waits for a fresh preview (the stub still answers
        // 63.45) before paying cash again, and that payment's remark must be empty.
        int before = rule.server.calls("quick-pay/pre").size();
        keys(R.id.tv_key_2, R.id.tv_key_0);
        await(() -> rule.server.calls("quick-pay/pre").size() > before && "63.45".equals(text(R.id.tv_register_bill_amount)));
        pay(3);

        assertEquals("", ((QuickPaySaveModule) shadowOf(cashier).getNextStartedActivity().getSerializableExtra("quickPaySave")).remark);
    }

    @Test
    public void noAmountIsRefused() {
        rule.server.answer("quick-pay/pre", "{\"error_code\":0,\"result\":{\"bill_amount\":0,\"pay_amount\":0}}");
        // Confirming with no amount typed shows the toast and opens no payment popup.
        keys(R.id.tv_key_sure);

        assertEquals("请输入应收金额", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
