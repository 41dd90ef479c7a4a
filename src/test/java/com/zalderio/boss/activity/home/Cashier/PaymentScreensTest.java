/*
 * Exercises the payment screens against the scripted server. Cash and card payments go through the
 * keypad; the other screens cover a scannable payment code, stored-value payment with an optional
 * SMS check, and the finished screen that loads the member and prints a receipt. Screens are built
 * from the extras payment makes: 63.45 due on a 70.5 bill for store 3. Tests check the
 * quick-pay/save body, the payment/query-order-normal polling and the next screen started.
 * loggedIn resets static flags before each test, since statics survive from test to test in the
 * same process.
 */
package com.zalderio.boss.activity.home.Cashier;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.UserTaps;
import com.zalderio.boss.activity.MainActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.network.api.localentity.QuickPaySaveModule;
import com.zalderio.freamwork.escpos.devices.GP80;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.time.Duration;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The payment screens the cashier opens once the amount is priced. */
@RunWith(RobolectricTestRunner.class)
public class PaymentScreensTest {

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    /** A payment code image as the server sends it (Base64 PNG). */
    private static final String QR = "iVBORw0KGgoAAAANSUhEUgAAAAoAAAAKCAYAAACNMs+9AAAAJ0lEQVR42mNgQAJXrI3/I2MGdICuAKcGohQSUgRXPIAKqe9rYgMcAFsytFFE4BLyAAAAAElFTkSuQmCC";

    @Before
    public void loggedIn() throws Exception {
        // Logs in, then clears the statics the screens read or write: the SMS check flag, the
        // shared printer and the last order number.
        MerchantServerRule.logIn();
        MainActivity.sms_verification = false;
        WholeSituation.localPrinter = null;
        WholeSituation.order_no = null;
    }

    /** The extras the cashier screen passes: the amount due and the order to submit. */
    private static Intent payment(String payWay, String memberNo) {
        QuickPaySaveModule order = new QuickPaySaveModule();
        // The order carries the 70.5 bill sent to the server, while pay_amount 63.45 is what the
        // screen treats as due; tests check each separately.
        order.setStore_id(3);
        order.setBill_amount(70.5f);
        order.setPay_way(payWay);
        order.setCard_no(memberNo);
        Bundle extras = new Bundle();
        extras.putFloat("pay_amount", 63.45f);
        extras.putSerializable("quickPaySave", order);
        extras.putString("memberNo", memberNo);
        return new Intent().putExtras(extras);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Presses each key in order, so one call can type a whole amount and confirm it.
     */
    private static void keys(android.app.Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    @Test
    public void cashTenderedShowsTheChangeAndThePaidOrderFinishes() throws Exception {
        rule.server.answer("quick-pay/save", "{\"pay_status\":1,\"pay_msg\":\"支付成功\",\"trade_no\":\"T100\"}");
        PayCashActivity cash = Robolectric.buildActivity(PayCashActivity.class, payment("cash", "")).setup().get();

        // Keys 1, 0, 0 tender 100, and 100 - 63.45 leaves 36.55 of change.
        keys(cash, R.id.tv_key_1, R.id.tv_key_0, R.id.tv_key_0);
        assertEquals("36.55", text(cash, R.id.tv_register_change_amount));
        keys(cash, R.id.tv_key_sure);

        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(cash).getNextStartedActivity()) != null);
        assertEquals(PayFinishActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(63.45f, next[0].getFloatExtra("payAmount", 0), 0.001);
        // Gson maps the save request's JSON body back to QuickPaySaveModule so the sent pay_way
        // and bill_amount can be compared.
        QuickPaySaveModule sent = new Gson().fromJson(rule.server.calls("quick-pay/save").get(0).body, QuickPaySaveModule.class);
        assertEquals("cash", sent.pay_way);
        assertEquals(70.5f, sent.bill_amount, 0.001);
        // The trade_no from the save answer is expected to end up in the static order_no.
        assertEquals("T100", WholeSituation.order_no);
    }

    @Test
    public void aPendingPaymentIsPolledUntilItIsPaid() throws Exception {
        // Save answers pay_status 2 with pay_id 55, leaving the payment pending; the query answers
        // 1, so the poll finds it paid.
        rule.server.answer("quick-pay/save", "{\"pay_status\":2,\"pay_id\":55}")
                .answer("payment/query-order-normal", "{\"pay_status\":1,\"trade_no\":\"T102\"}");
        PayCashActivity pos = Robolectric.buildActivity(PayCashActivity.class, payment("pos", "")).setup().get();
        keys(pos, R.id.tv_key_sure);
        // Waits for the save to be recorded first, so the polling loop below starts from a sent
        // payment.
        await(() -> !rule.server.calls("quick-pay/save").isEmpty());

        Intent[] next = new Intent[1];
        await(() -> {
            // The poll asks every two seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Each round moves the clock on 500 ms, so a poll fires about every fourth round.
            return (next[0] = shadowOf(pos).getNextStartedActivity()) != null;
        });
        assertEquals(PayFinishActivity.class.getName(), next[0].getComponent().getClassName());
        // The pay_id from the save answer comes back as the query's pay_id field, as the string
        // 55.
        assertEquals("55", rule.server.calls("payment/query-order-normal").get(0).fields.get("pay_id"));
    }

    @Test
    public void thePaymentCodeIsShownToTheCustomerUntilThePaymentArrives() throws Exception {
        rule.server.answer("payment/query-order-normal", "{\"pay_status\":1}");
        // The payment code screen gets its image from qrcode_url, the id to poll from pay_id, and
        // with alipay and type 1 its caption; the amount is the 63.45 due.
        Intent intent = payment("alipay", "").putExtra("qrcode_url", QR).putExtra("pay_id", 56).putExtra("type", 1);
        PayCodeActivity code = Robolectric.buildActivity(PayCodeActivity.class, intent).setup().get();
        assertEquals("支付宝扫一扫，开始付钱", text(code, R.id.tv_scan_pay));
        assertEquals("63.45", text(code, R.id.tv_pay_way_amount));
        // A drawable on the image view shows the Base64 code was turned into a picture.
        assertTrue(((android.widget.ImageView) code.findViewById(R.id.iv_alipay_wechat_QR)).getDrawable() != null);

        Intent[] next = new Intent[1];
        await(() -> {
            // Moves the clock on 500 ms each round so the screen's poll gets its turn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return (next[0] = shadowOf(code).getNextStartedActivity()) != null;
        });
        assertEquals(PayFinishActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("56", rule.server.calls("payment/query-order-normal").get(0).fields.get("pay_id"));
    }

    @Test
    public void cashShortOfTheAmountDueIsRefused() {
        PayCashActivity cash = Robolectric.buildActivity(PayCashActivity.class, payment("cash", "")).setup().get();

        // 5 then 0 tender 50, below the 63.45 due, so the keypad refuses with a toast and no save
        // request is made.
        keys(cash, R.id.tv_key_5, R.id.tv_key_0, R.id.tv_key_sure);

        assertEquals("顾客支付金额不能小于实收金额", ShadowToast.getTextOfLatestToast());
        assertTrue(rule.server.calls("quick-pay/save").isEmpty());
    }

    @Test
    public void aRefusedPaymentLetsTheCashierTryAgain() throws Exception {
        // pay_status 3 with a message is the refused answer.
        rule.server.answer("quick-pay/save", "{\"pay_status\":3,\"pay_msg\":\"支付失败\"}");
        PayCashActivity cash = Robolectric.buildActivity(PayCashActivity.class, payment("cash", "")).setup().get();

        keys(cash, R.id.tv_key_sure);

        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(cash.findViewById(R.id.tv_key_sure).isEnabled());
        // After a refusal the confirm key is usable again and the latest dialog is no longer
        // showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPendingCardPaymentThatThePollFindsRefusedLetsTheCashierTryAgain() throws Exception {
        // The save leaves the card payment pending (pay_status 2), and the poll then finds it
        // refused (pay_status 3) with a message.
        rule.server.answer("quick-pay/save", "{\"pay_status\":2,\"pay_id\":57}")
                .answer("payment/query-order-normal", "{\"pay_status\":3,\"pay_msg\":\"刷卡失败\"}");
        PayCashActivity pos = Robolectric.buildActivity(PayCashActivity.class, payment("pos", "")).setup().get();

        keys(pos, R.id.tv_key_sure);

        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return "刷卡失败".equals(ShadowToast.getTextOfLatestToast());
        });
        assertTrue(pos.findViewById(R.id.tv_key_sure).isEnabled());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aMembersStoredValuePaysTheOrder() throws Exception {
        rule.server.answer("quick-pay/save", "{\"pay_status\":1,\"trade_no\":\"T101\"}");
        // Pays from the wallet of member D1001, who holds a balance of 200; memberTel is where an
        // SMS code would be sent.
        Intent intent = payment("wallet", "D1001").putExtra("balance", 200f).putExtra("memberTel", "13800000001");
        PayStorageActivity storage = Robolectric.buildActivity(PayStorageActivity.class, intent).setup().get();
        // The 200 balance is shown with two decimals.
        assertEquals("200.00", text(storage, R.id.tv_register_storage_amount));
        // Without the store's SMS check there is no box to tick.
        assertFalse(storage.cbSmsVerification.isShown());

        // Tapped by its shown words, so the tap reaches the nearest clickable view holding that
        // text.
        UserTaps.tap(storage, "确认收款");

        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(storage).getNextStartedActivity()) != null);
        assertEquals(PayFinishActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("D1001", next[0].getStringExtra("memberNo"));
        assertTrue(rule.server.calls("quick-pay/save").get(0).body.contains("\"pay_way\":\"wallet\""));
    }

    @Test
    public void withTheSmsCheckTickedTheMembersCodeIsAskedForAndCheckedBeforePaying() throws Exception {
        // Turning the store's SMS check on makes the box visible; the tap below ticks it.
        MainActivity.sms_verification = true;
        rule.server.answer("base/sms/send", "{\"error_code\":0}").answer("base/sms/check", "{\"error_code\":0}")
                .answer("quick-pay/save", "{\"pay_status\":1,\"trade_no\":\"T103\"}");
        Intent intent = payment("wallet", "D1001").putExtra("balance", 200f).putExtra("memberTel", "13800000001");
        PayStorageActivity storage = Robolectric.buildActivity(PayStorageActivity.class, intent).setup().get();

        UserTaps.tap(storage, "短信验证");
        UserTaps.tap(storage, "确认收款");
        await(() -> !rule.server.calls("base/sms/send").isEmpty());
        // The code request goes to the member's phone number passed in memberTel.
        assertEquals("13800000001", rule.server.calls("base/sms/send").get(0).fields.get("tel"));
        // The latest dialog asks for the code; its confirm button is found by words inside that
        // dialog's own window, not the activity's.
        Dialog sms = ShadowDialog.getLatestDialog();
        ((EditText) sms.findViewById(R.id.et_SmsCode)).setText("4321");
        UserTaps.tap(sms.getWindow().getDecorView(), "确定");

        await(() -> !rule.server.calls("quick-pay/save").isEmpty());
        // The typed 4321 must be checked through base/sms/check before the save is sent.
        assertEquals("4321", rule.server.calls("base/sms/check").get(0).fields.get("code"));
    }

    @Test
    public void theFinishedPaymentShowsTheMemberAndPrintsItsReceipt() throws Exception {
        // A network receipt printer (the Epson device keeps what it was sent).
        GP80 printer = new GP80("127.0.0.1", 9100);
        // The finished screen prints to this shared printer, and order_no T100 is the order whose
        // details it fetches.
        WholeSituation.localPrinter = printer;
        WholeSituation.order_no = "T100";
        WholeSituation.mSendPoints = 6;
        rule.server.answer("report/member-info", "{\"error_code\":0,\"memebr_info\":{\"no\":\"D1001\",\"real_name\":\"王芳\","
                        + "\"telephone\":\"13800000001\",\"my_balance\":136.55,\"my_points\":86}}")
                .answer("order/detail", "{\"status\":1,\"store_name\":\"东门店\",\"no\":\"T100\",\"pay_amount\":63.45,\"pay_way\":\"现金\"}");
        Intent intent = new Intent().putExtra("payAmount", 63.45f).putExtra("memberNo", "D1001");
        PayFinishActivity finish = Robolectric.buildActivity(PayFinishActivity.class, intent).setup().get();

        assertEquals("63.45", text(finish, R.id.tv_pay_finish_amount));
        RecyclerView rows = (RecyclerView) finish.findViewById(R.id.rl_recycler_submit_succeed_store_name);
        // Three rows are expected in the list once the member and order answers are in.
        await(() -> rows.getAdapter().getItemCount() == 3);
        // The printer keeps its device in a private field, so reflection is used to reach the
        // bytes sent to it.
        Field device = GP80.class.getDeclaredField("device");
        device.setAccessible(true);
        String[] ticket = new String[1];
        // Bytes sent so far are decoded as GBK so the Chinese labels can be matched, and waiting
        // lasts until the order-number label appears.
        await(() -> (ticket[0] = new String(((com.epson.EpsonCom.EpsonComDevice) device.get(printer)).sent(), Charset.forName("GBK"))).contains("订单编号"));
        assertTrue(ticket[0], ticket[0].contains("订单编号:T100") && ticket[0].contains("东门店"));
        assertEquals("D1001", rule.server.calls("report/member-info").get(0).fields.get("no"));

        // The next payment's receipt goes out alone.
        rule.server.answer("order/detail", "{\"status\":1,\"store_name\":\"东门店\",\"no\":\"T101\",\"pay_amount\":20,\"pay_way\":\"现金\"}");
        // A second finished screen for order T101 with no member prints to the same printer
        // object.
        WholeSituation.order_no = "T101";
        Robolectric.buildActivity(PayFinishActivity.class, new Intent().putExtra("payAmount", 20f).putExtra("memberNo", "")).setup();
        await(() -> (ticket[0] = new String(((com.epson.EpsonCom.EpsonComDevice) device.get(printer)).sent(), Charset.forName("GBK"))).contains("订单编号:T101"));
        // indexOf equal to lastIndexOf means T100's order number appears at most once in
        // everything sent, so the first receipt was not sent again with the second.
        assertEquals(ticket[0].indexOf("订单编号:T100"), ticket[0].lastIndexOf("订单编号:T100"));
    }

    @Test
    public void doneGoesBackToTheMainScreenAndContinueClosesThePaymentScreens() throws Exception {
        Intent intent = new Intent().putExtra("payAmount", 20f).putExtra("memberNo", "");
        PayFinishActivity finish = Robolectric.buildActivity(PayFinishActivity.class, intent).setup().get();

        // Done starts the main screen; the finished screen is still open after it, so the next tap
        // works on it.
        UserTaps.tap(finish, "完成");
        assertEquals(MainActivity.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
        UserTaps.tap(finish, "继续收款");
        assertTrue(finish.isFinishing());
    }
}
