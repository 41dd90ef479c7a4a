/*
 * Robolectric tests open the order, quick-pay and stored-value detail screens against a stubbed
 * merchant server, with the extras each caller would pass. Each test registers a canned answer for
 * a path, builds the activity, and waits until a chosen text view is filled. It then checks the
 * rendered text, view visibility and the requests the server recorded. Undo flows tap the revert
 * button, confirm the dialog, and wait for the server's message in the remind dialog. They then
 * advance the main looper three seconds and inspect the next started activity. Setup stores a
 * token and grants the refund permission in static state, which teardown clears.
 */
package com.zalderio.boss.massage.details;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.network.api.OAuthInfo;
import com.zalderio.boss.network.api.OAuthStorage;
import com.zalderio.boss.network.api.entity.AccountPermission;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;

import merchantserver.MerchantServer;
import pl.droidsonroids.gif.GifImageView;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order and stored-value detail screens, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DetailScreensTest.ShadowGifImageView.class, instrumentedPackages = "pl.droidsonroids.gif")
public class DetailScreensTest {

    /**
     * The detail request builds a loading dialog whose GIF view needs the library's native code,
     * which the JVM host lacks; here the view draws nothing.
     */
    @Implements(GifImageView.class)
    public static class ShadowGifImageView extends ShadowView {
        @Implementation
        protected void setImageResource(int resId) {
        }
    }

    /**
     * Every helper below uses this rule's server: answer(path, json) sets what a request to that
     * path gets back, and calls(path) lists the requests made there, with their body and fields.
     */
    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    /**
     * A format string whose %d fills order_type. Tests use 1, whose revert goes to
     * cashier/canteen/boss-revert, and 2, which shows the pickup reminder and reverts through
     * cashier/retail/boss-revert. The numbers tie together: the goods 60 + 40 give the bill of
     * 100, the payments 60 + 30 give the paid 90, and the member discount of 10 at member_dis 90
     * renders as "9.0折".
     */
    private static final String CASHIER_ORDER = "{\"no\":\"C001\",\"store_id\":3,\"store_name\":\"东门店\",\"order_type\":%d,"
            + "\"seq\":7,\"bill_amount\":100,\"paid_amount\":90,\"pay_amount\":90,\"part_refund_amount\":0,"
            + "\"end_time\":\"2024-05-14 12:00\",\"close_user\":\"小王\",\"created_at\":\"2024-05-14 11:00\",\"open_user\":\"小李\","
            + "\"position\":\"A3\",\"num_people\":4,\"remarks\":\"\",\"can_revert\":true,\"operation_state\":\"finish\","
            + "\"pay_list\":[{\"pay_way\":\"微信\",\"amount\":60},{\"pay_way\":\"现金\",\"amount\":30}],"
            + "\"refund_way_list\":[],\"refund_goods_arr\":[],\"refund_amount_of_goods\":[],"
            + "\"member_dis_amount\":10,\"member_dis\":90,\"coupon_list\":[],"
            + "\"normal_goods_arr\":[{\"goods_name\":\"红烧肉\",\"num\":2,\"amount\":60,\"ordinary_amount\":60,\"batch\":1},"
            + "{\"goods_name\":\"米饭\",\"num\":2,\"amount\":40,\"ordinary_amount\":40,\"batch\":0}]}";

    /**
     * A bill of 100 less a member discount of 14.5 leaves pay_amount 85.5, and member_dis 85
     * renders as "8.5折". The refund block supplies the amount and user that the reversed screen
     * shows, and with no coupon fields the coupon row is hidden.
     */
    private static final String QUICK_PAY = "{\"no\":\"Q9\",\"store_id\":3,\"store_name\":\"东门店\",\"pay_way\":\"微信\","
            + "\"pay_amount\":85.5,\"bill_amount\":100,\"member_dis_amount\":14.5,\"member_dis\":85,\"end_time\":\"2024-05-14 09:30\","
            + "\"remarks\":\"\",\"nickname\":\"张三\",\"can_revert\":true,"
            + "\"refund\":{\"refund_amount\":85.5,\"refund_time\":\"2024-05-14 10:00\",\"refund_user\":\"老板\"}}";

    /**
     * A 200 top-up with a gift of 20 and 0 gift points; the tests show that zero points hides the
     * points row and that the empty staff_name renders as "-".
     */
    private static final String TOP_UP = "{\"no\":\"W5\",\"store_id\":3,\"store_name\":\"东门店\",\"pay_way\":\"现金\","
            + "\"pay_amount\":200,\"end_time\":\"2024-05-14 08:00\",\"refund_time\":\"2024-05-14 08:30\",\"staff_name\":\"\","
            + "\"nickname\":\"李四\",\"can_revert\":true,\"active\":{\"gift_amount\":20,\"gift_points\":0}}";

    @Before
    public void logIn() throws Exception {
        // A token saved before each test lets the screens' requests go out as a logged-in user.
        OAuthInfo info = new OAuthInfo();
        info.access_token = "t";
        info.expires_in = 7200;
        // local_expires_in is an epoch time in milliseconds: now plus 7,200,000 ms, the same two
        // hours as expires_in in seconds.
        info.local_expires_in = System.currentTimeMillis() + 7200_000L;
        new OAuthStorage(RuntimeEnvironment.getApplication()).saveOAuthInfo(info);
        // Grants boss.order.refund, without which the revert row stays hidden; staff_id 100001 is
        // what the canteen revert later sends as its staff_id field.
        WholeSituation.mAccountPermission = new Gson().fromJson(
                "{\"data\":{\"staff_id\":100001,\"permissions\":[\"boss.order.refund\"]}}", AccountPermission.class);
    }

    @After
    public void reset() {
        // Both fields are static on WholeSituation, so later tests would otherwise inherit a
        // stripped permission list or a raised refresh flag.
        WholeSituation.mAccountPermission = null;
        WholeSituation.please_autoRefresh = false;
    }

    /** Opens a detail screen from a message, as MessageFragment does, once the server has the detail. */
    private <T extends Activity> T fromMessage(Class<T> screen, String detail, int filled) throws Exception {
        // Registered before the activity is built, so the detail request finds its answer.
        rule.server.answer("order/detail", detail);
        // msg_id and button "message" select the message path: the detail request body then
        // carries only msg_id, and the revert controls can show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("msg_id", 21).putExtra("store_name", "东门店").putExtra("button", "message");
        return loaded(Robolectric.buildActivity(screen, intent).setup().get(), filled);
    }

    /** Opens a detail screen from a record list, which passes the order number only. */
    private <T extends Activity> T fromRecords(Class<T> screen, String no, String detail, int filled) throws Exception {
        rule.server.answer("order/detail", detail);
        // With only "no", the detail body becomes {"no":…,"msg_id":0} and the revert row is
        // hidden.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("no", no);
        return loaded(Robolectric.buildActivity(screen, intent).setup().get(), filled);
    }

    /** Waits until the detail has arrived, that is until the view filled holds text. */
    private static <T extends Activity> T loaded(T activity, int filled) throws Exception {
        // Each screen passes a view that its detail fills, such as the order-number field, so
        // non-empty text means the response has been bound.
        await(() -> text(activity, filled).length() > 0);
        return activity;
    }

    /**
     * The id must name a TextView in the activity, or the cast throws.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same as above, for rows built from a list adapter rather than the activity.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Taps a button, then lets the main looper run, which also lets ButterKnife's click debounce
     * take taps again.
     */
    private static void tap(View view) {
        view.performClick();
        // Runs whatever the click posted to the main thread, such as a dialog being shown.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses "确定" in the confirm dialog the screen shows. */
    private static void confirm() {
        // Must follow the tap that raised the confirm dialog, since getLatestDialog returns
        // whichever dialog was shown last.
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.tv_sure).performClick();
    }

    /** The text of the remind dialog the screen shows last, if it shows one. */
    private static String remindText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Yields null when no dialog has been shown or the last one has no tv_error, so awaits
        // comparing with equals keep polling instead of throwing.
        TextView error = dialog == null ? null : (TextView) dialog.findViewById(R.id.tv_error);
        return error == null ? null : error.getText().toString();
    }

    private MerchantServer.Call only(String path) throws Exception {
        // The condition holds only while exactly one request to the path is recorded.
        await(() -> rule.server.calls(path).size() == 1);
        return rule.server.calls(path).get(0);
    }

    @Test
    public void theReceiptShowsTheBillItsPaymentsGoodsAndDiscounts() throws Exception {
        MealReceiptActivity receipt = fromRecords(MealReceiptActivity.class, "C001", String.format(CASHIER_ORDER, 1), R.id.tv_meal_receipt_order_numberId);

        // From a record list the detail body carries the order number plus msg_id 0.
        assertEquals("{\"no\":\"C001\",\"msg_id\":0}", rule.server.calls("order/detail").get(0).body);
        assertEquals("东门店", text(receipt, R.id.tv_meal_receipt_gathering_storesId));
        // seq 7 is shown zero-padded to two digits.
        assertEquals("07", text(receipt, R.id.tv_meal_receipt_single_numberId));
        // position A3 followed by num_people 4.
        assertEquals("A3[4人]", text(receipt, R.id.tv_meal_receipt_table_numberId));
        // Each pay_list entry is formatted with two decimals, inside parentheses.
        assertEquals("( 微信:60.00  现金:30.00 )", text(receipt, R.id.tv_collection_all_paymentMethod));
        assertEquals("10.00", text(receipt, R.id.tv_meal_receipt_favorable_sumId));
        ExpandableListView goodsList = (ExpandableListView) receipt.findViewById(R.id.elv_meal_goods_details);
        // A null convertView makes the adapter build a fresh row; the FrameLayout is only a parent
        // to inflate against.
        View goods = goodsList.getExpandableListAdapter().getChildView(0, 0, true, null, new FrameLayout(receipt));
        // 60 + 40 from the two goods lines.
        assertEquals("100.00", text(goods, R.id.tv_total_sum));
        ExpandableListAdapter discounts = ((ExpandableListView) receipt.findViewById(R.id.elv_meal_receipt)).getExpandableListAdapter();
        // The single child is the member discount, because coupon_list is empty.
        assertEquals(1, discounts.getChildrenCount(0));
        View discount = discounts.getChildView(0, 0, true, null, new FrameLayout(receipt));
        assertEquals("会员折扣", text(discount, R.id.tv_discount_name));
        // member_dis_amount 10 and member_dis 90 give "10.00(9.0折)".
        assertEquals("10.00(9.0折)", text(discount, R.id.tv_discount_sum));
        // Opened from a record list, the bill cannot be reverted here.
        assertEquals(View.GONE, receipt.findViewById(R.id.rl_ReceiptRevert).getVisibility());
    }

    @Test
    public void theReceiptDiscountIsTheBillLessWhatWasPaid() throws Exception {
        // The detail gives what was paid as paid_amount only.
        MealReceiptActivity receipt = fromRecords(MealReceiptActivity.class, "C001",
                String.format(CASHIER_ORDER, 1).replace("\"pay_amount\":90,", ""), R.id.tv_meal_receipt_order_numberId);

        // Without pay_amount, paid_amount 90 fills the bill sum, and the discount shown is 100 −
        // 90 = 10.00.
        assertEquals("90.00", text(receipt, R.id.tv_meal_receipt_bill_sumId));
        assertEquals("10.00", text(receipt, R.id.tv_meal_receipt_favorable_sumId));
    }

    @Test
    public void aBillOpenedFromAMessageIsRevertedAndItsReversalShown() throws Exception {
        // The coupon name and points text in this answer are what the receipt forwards as extras
        // to the reversal screen.
        rule.server.answer("cashier/canteen/boss-revert", "{\"error_code\":0,\"error_msg\":\"撤销成功\","
                + "\"data\":{\"gift_use_coupon\":[{\"name\":\"满100减10\"}],\"use_gift_points_desc\":\"扣回积分10\"}}");
        MealReceiptActivity receipt = fromMessage(MealReceiptActivity.class, String.format(CASHIER_ORDER, 1), R.id.tv_meal_receipt_order_numberId);
        // The message path sends only msg_id, not the order number.
        assertEquals("{\"msg_id\":21}", rule.server.calls("order/detail").get(0).body);

        tap(receipt.findViewById(R.id.btn_ReceiptRevert));

        MerchantServer.Call revert = only("cashier/canteen/boss-revert");
        // store_id and no come from the loaded detail, and staff_id from the permission set up in
        // logIn.
        assertEquals("3", revert.fields.get("store_id"));
        assertEquals("C001", revert.fields.get("no"));
        assertEquals("100001", revert.fields.get("staff_id"));
        await(() -> "撤销成功".equals(remindText()));
        // Advancing the clock three seconds past the success message lets the delayed move to the
        // reversal screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(receipt).getNextStartedActivity();
        assertEquals(CounterAccountDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C001", next.getStringExtra("no"));
        assertEquals("满100减10", next.getStringExtra("coupon"));
        assertEquals("扣回积分10", next.getStringExtra("gift_points"));
        assertTrue(receipt.isFinishing());
        // A successful revert raises the static refresh flag.
        assertTrue(WholeSituation.please_autoRefresh);
    }

    @Test
    public void aRevertBeforeTheBillHasArrivedIsRefused() {
        // No answer is registered and no store name is passed, so the screen is built without a
        // detail.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MealReceiptActivity.class)
                .putExtra("msg_id", 21).putExtra("button", "message");
        MealReceiptActivity receipt = Robolectric.buildActivity(MealReceiptActivity.class, intent).setup().get();

        tap(receipt.findViewById(R.id.btn_ReceiptRevert));

        // With no detail loaded, the tap shows a toast and makes no revert request.
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
        assertTrue(rule.server.calls("cashier/canteen/boss-revert").isEmpty());
    }

    @Test
    public void aFinishedRetailOrderSendsThePickupReminderOnce() throws Exception {
        // order_type 2 below makes the reminder row visible.
        rule.server.answer("cashier/order/merchant-reminder", "{\"error_code\":0,\"error_msg\":\"已提醒\"}");
        MealReceiptActivity receipt = fromMessage(MealReceiptActivity.class, String.format(CASHIER_ORDER, 2), R.id.tv_meal_receipt_order_numberId);
        View remind = receipt.findViewById(R.id.btn_CashierReminderDining);
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.rl_CashierReminderDining).getVisibility());

        tap(remind);
        confirm();

        // The reminder is sent only after the confirm dialog is accepted, with the order number
        // from the detail.
        assertEquals("C001", only("cashier/order/merchant-reminder").fields.get("no"));
        // On success the button stops taking clicks, so the reminder can be sent once.
        await(() -> !remind.isClickable());
    }

    @Test
    public void aRefusedRevertLeavesTheReceiptOpenAfterTheNextReminder() throws Exception {
        // answer returns the server, so answers chain; error_code 1 makes the revert fail with the
        // server's message.
        rule.server.answer("cashier/retail/boss-revert", "{\"error_code\":1,\"error_msg\":\"已超过撤销时限\"}")
                .answer("cashier/order/merchant-reminder", "{\"error_code\":0,\"error_msg\":\"已提醒\"}");
        MealReceiptActivity receipt = fromMessage(MealReceiptActivity.class, String.format(CASHIER_ORDER, 2), R.id.tv_meal_receipt_order_numberId);
        tap(receipt.findViewById(R.id.btn_ReceiptRevert));
        await(() -> "已超过撤销时限".equals(remindText()));

        tap(receipt.findViewById(R.id.btn_CashierReminderDining));
        confirm();
        await(() -> "已提醒".equals(remindText()));
        // Even after the reminder's success message and three seconds, the earlier failed revert
        // must not trigger navigation or finish the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(receipt.isFinishing());
        assertNull(shadowOf(receipt).getNextStartedActivity());
    }

    @Test
    public void theReversalListsItsPaymentsAndTellsWhichGiftsWereUsed() throws Exception {
        rule.server.answer("order/detail", String.format(CASHIER_ORDER, 1));
        // The extras mirror what the receipt passes after a canteen revert.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CounterAccountDetailsActivity.class)
                .putExtra("no", "C001").putExtra("coupon", "满100减10").putExtra("gift_points", "扣回积分10");
        CounterAccountDetailsActivity reversal = loaded(Robolectric.buildActivity(CounterAccountDetailsActivity.class, intent).setup().get(), R.id.tv_counter_account_order_numberId);

        // The reversal prefixes "反结账" and separates payments with single spaces.
        assertEquals("反结账 (微信:60.00 现金:30.00 )", text(reversal, R.id.tv_counter_account_collection_all_paymentMethod));
        assertEquals("90.00", text(reversal, R.id.tv_counter_account_all_moneyValues));
        // The notice joins the coupon name and the points text, each passed as an extra.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("消费赠送的优惠券  满100减10  已使用\n扣回积分10",
                ((TextView) notice.getWindow().findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void aReversedQuickPayShowsItsDiscountsAndRefund() throws Exception {
        QuickPayRevertForDetailsActivity reversed = fromRecords(QuickPayRevertForDetailsActivity.class, "Q9", QUICK_PAY, R.id.tv_quick_pay_order_numberId_revert);

        assertEquals("反结账 (微信)", text(reversed, R.id.tv_collection_all_paymentMethod_quick_pay_revert));
        // The amount is shown unpadded as -14.5, with 85 rendered as "8.5折".
        assertEquals("-14.5[8.5折]", text(reversed, R.id.tv_memeber_discountId_revert));
        // QUICK_PAY has no coupon fields, so the coupon row is hidden.
        assertEquals(View.GONE, reversed.findViewById(R.id.tv_couponId_revert).getVisibility());
        // Taken from refund.refund_amount.
        assertEquals("85.50", text(reversed, R.id.tv_revert_amount_id));
        assertEquals("老板", text(reversed, R.id.tv_RevertOptionAccountId));
    }

    @Test
    public void aRevokedTopUpAndAStoredValueDeductionShowTheirRecords() throws Exception {
        RepealStorageDetailActivity revoked = fromRecords(RepealStorageDetailActivity.class, "W5", TOP_UP, R.id.order_serial_number);
        assertEquals("200.00", text(revoked, R.id.repeal_refund_amount));
        // An empty staff_name is shown as "-".
        assertEquals("-", text(revoked, R.id.operation_account));
        assertEquals("2024-05-14 08:30", text(revoked, R.id.repeal_refund_time));
        assertEquals("20.00", text(revoked, R.id.discount_amount));
        // gift_points 0 hides the points row.
        assertEquals(View.GONE, revoked.findViewById(R.id.discount_integral).getVisibility());

        // The same top-up answer serves the deduction screen, which shows its amount as a refund.
        rule.server.answer("order/detail", TOP_UP);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StorageValueDeductionDetailActivity.class).putExtra("no", "W5");
        StorageValueDeductionDetailActivity deduction = Robolectric.buildActivity(StorageValueDeductionDetailActivity.class, intent).setup().get();
        // Waits on the amount's final value rather than on any text, since this screen is checked
        // by a specific field.
        await(() -> text(deduction, R.id.tv_storage_refund_amount).equals("200.00"));
        assertEquals("(现金)", text(deduction, R.id.tv_text_storage_deduction_cashier));
        assertEquals("李四", text(deduction, R.id.tv_storage_member_name));
    }

    @Test
    public void aQuickPayFromAMessageIsRefundedAndShownAsReversed() throws Exception {
        rule.server.answer("quick-pay/boss-refund", "{\"error_code\":0,\"error_msg\":\"退款成功\"}");
        QuickPayForDetailsActivity order = fromMessage(QuickPayForDetailsActivity.class, QUICK_PAY, R.id.tv_quick_pay_order_numberId);
        assertEquals("85.50", text(order, R.id.tv_quick_pay_all_moneyValues));
        assertEquals("张三", text(order, R.id.tv_quick_pay_member_nameId));
        assertEquals("-14.5[8.5折]", text(order, R.id.tv_memeber_discountId));

        tap(order.findViewById(R.id.btn_ReceiptRevert));
        confirm();

        MerchantServer.Call refund = only("quick-pay/boss-refund");
        // store_id 3 and no Q9 come from the loaded QUICK_PAY detail.
        assertEquals("3", refund.fields.get("store_id"));
        assertEquals("Q9", refund.fields.get("no"));
        await(() -> "退款成功".equals(remindText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(order).getNextStartedActivity();
        assertEquals(QuickPayRevertForDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The reversed view is opened by order number only and loads its own detail.
        assertEquals("Q9", next.getStringExtra("no"));
        assertTrue(order.isFinishing());
        assertTrue(WholeSituation.please_autoRefresh);
    }

    @Test
    public void aRefundTheServerRefusesShowsItsMessageAndStays() throws Exception {
        rule.server.answer("quick-pay/boss-refund", "{\"error_code\":1,\"error_msg\":\"已超过可退款时间\"}");
        QuickPayForDetailsActivity order = fromMessage(QuickPayForDetailsActivity.class, QUICK_PAY, R.id.tv_quick_pay_order_numberId);

        tap(order.findViewById(R.id.btn_ReceiptRevert));
        confirm();

        only("quick-pay/boss-refund");
        await(() -> "已超过可退款时间".equals(remindText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // A refused refund neither opens the reversed view nor finishes the screen, even after the
        // three-second delay.
        assertNull(shadowOf(order).getNextStartedActivity());
        assertFalse(order.isFinishing());
    }

    @Test
    public void aRecordOpenedFromAListOrWithoutTheRefundRightCannotBeUndone() throws Exception {
        QuickPayForDetailsActivity order = fromRecords(QuickPayForDetailsActivity.class, "Q9", QUICK_PAY, R.id.tv_quick_pay_order_numberId);
        assertEquals("{\"no\":\"Q9\",\"msg_id\":0}", rule.server.calls("order/detail").get(0).body);
        assertEquals("Q9", text(order, R.id.tv_quick_pay_order_numberId));
        // From a record list the revert row is hidden even though the refund permission is held.
        assertEquals(View.GONE, order.findViewById(R.id.rl_ReceiptRevert).getVisibility());

        // This changes the shared permission object in place; reset drops it afterwards.
        WholeSituation.mAccountPermission.data.permissions = new String[0];
        // Opened from a message but without the permission, the top-up screen still hides its
        // revert row.
        MemberReserveDetailsActivity topUp = fromMessage(MemberReserveDetailsActivity.class, TOP_UP, R.id.order_serial_number);
        assertEquals("200.00", text(topUp, R.id.reserve_amount));
        assertEquals(View.GONE, topUp.findViewById(R.id.rl_ReceiptRevert).getVisibility());
    }

    @Test
    public void aTopUpFromAMessageIsRevokedAndShownAsRevoked() throws Exception {
        rule.server.answer("wallet/fund/boss-revoke", "{\"error_code\":0,\"error_msg\":\"撤销成功\"}");
        MemberReserveDetailsActivity topUp = fromMessage(MemberReserveDetailsActivity.class, TOP_UP, R.id.order_serial_number);
        assertEquals("(现金)", text(topUp, R.id.tv_reserve_payWay));
        assertEquals("李四", text(topUp, R.id.member_name));
        assertEquals("20.00", text(topUp, R.id.gift_amount));
        assertEquals(View.GONE, topUp.findViewById(R.id.gift_integral).getVisibility());

        tap(topUp.findViewById(R.id.btn_ReceiptRevert));
        confirm();

        MerchantServer.Call revoke = only("wallet/fund/boss-revoke");
        // The revoke request carries the top-up's order number.
        assertEquals("W5", revoke.fields.get("no"));
        await(() -> "撤销成功".equals(remindText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(topUp).getNextStartedActivity();
        // After the delay, a successful revoke opens the revoked-record screen for the same
        // number.
        assertEquals(RepealStorageDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("W5", next.getStringExtra("no"));
    }
}
