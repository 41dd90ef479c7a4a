/*
 * Robolectric tests that walk a member top-up from choosing an amount to the payment result.
 * StorageActivity loads top-up templates from a canned server answer. "Next" opens a pay-way
 * popup, and the chosen way starts one of three screens: the cash/bank screen, the WeChat or
 * Alipay QR screen, or the camera scan screen. Two tests start the cash/bank screen and the QR
 * screen directly and let the main looper's clock run until the answered order query reports the
 * top-up paid. The state kept between tests is the log-in, the looper poll thread and the static
 * WholeSituation.need_refresh flag, which the before and after hooks set and reset.
 */
package com.zalderio.boss.activity.home.Member;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.activity.qrcode.WalletFundScanActivity;
import com.zalderio.boss.common.LooperPollThread;
import com.zalderio.boss.common.WholeSituation;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static com.zalderio.boss.MerchantServerRule.await;
import static com.zalderio.boss.activity.home.Member.MemberScreensTest.MEMBER;
import static com.zalderio.boss.activity.home.Member.MemberScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemberTopUpTest {

    /**
     * Tests register a canned JSON answer per endpoint path with answer(), and read the form
     * fields that were sent back through calls(path).
     */
    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    @Before
    public void logIn() throws Exception {
        // Runs before every test, so each screen starts with a logged-in session.
        MerchantServerRule.logIn();
    }

    @After
    public void stop() {
        // Stops the shared poll loop that the payment screens start, so it cannot keep querying
        // into the next test.
        LooperPollThread.stopLoop();
        // Two tests assert this static flag becomes true, so it is cleared to keep a later test
        // from seeing a stale true.
        WholeSituation.need_refresh = false;
    }

    private static void waitSeconds(int seconds) {
        // Advances the paused main looper's clock and runs every delayed message that falls due
        // within the span, which is how poll intervals pass without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private StorageActivity storage() throws Exception {
        // Two templates come back: id 11 (1000 with 100 gift money) and id 12 (100 with 20 gift
        // points), with a minimum of 50 and a 24 hour wait before use.
        rule.server.answer("wallet/template", "{\"error_code\":0,\"data\":{\"limit_money\":50,\"limit_time\":24,\"template\":["
                + "{\"id\":11,\"amount\":1000,\"gift_amount\":100,\"gift_points\":0,\"coupon_detail\":[]},"
                + "{\"id\":12,\"amount\":100,\"gift_amount\":0,\"gift_points\":20,\"coupon_detail\":[]}]}}");
        Intent intent = new Intent().putExtra("memberNo", "M001").putExtra("store_id", 3).putExtra("store_name", "东门店");
        StorageActivity activity = Robolectric.buildActivity(StorageActivity.class, intent).setup().get();
        RecyclerView templates = (RecyclerView) activity.findViewById(R.id.mlv_show_storage_amount);
        // Templates arrive asynchronously, so the test waits until both are in the adapter before
        // using rows.
        await(() -> templates.getAdapter().getItemCount() == 2);
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these calls getChildAt(1) in the tests would return null.
        templates.measure(0, 0);
        templates.layout(0, 0, 1000, 1000);
        return activity;
    }

    /** Taps a way in the pay-way popup that "next" opened. */
    private static void payBy(int way) {
        // Relies on a prior click on "next" having shown this popup; `way` is the view id of one
        // of its rows.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup is laid out on screen first; its rows' click guard opens again on the next
        // loop turn after a tap.
        shadowOf(Looper.getMainLooper()).idle();
        popup.getContentView().findViewById(way).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTemplatePaidInCashGoesToTheCashScreen() throws Exception {
        StorageActivity activity = storage();
        RecyclerView templates = (RecyclerView) activity.findViewById(R.id.mlv_show_storage_amount);
        // Child 1 is the second template in the answer, id 12, whose amount of 100 forms this
        // label.
        assertEquals("储值 100 元", ((TextView) templates.getChildAt(1).findViewById(R.id.tv_storage_amount)).getText().toString());
        assertEquals("储值24小时后可用", text(activity, R.id.tv_up_to_recharge_limit_time));

        // Selecting template 12 means the cash screen's extras below must echo its amount 100 and
        // its id.
        templates.getChildAt(1).performClick();
        activity.findViewById(R.id.btn_click_next).performClick();
        payBy(R.id.rl_cash_pay_way);

        Intent cash = shadowOf(activity).getNextStartedActivity();
        assertEquals(StorageAndBankPayActivity.class.getName(), cash.getComponent().getClassName());
        assertEquals(100, cash.getDoubleExtra("fundAmount", 0), 0.001);
        assertEquals("cash", cash.getStringExtra("pay_way"));
        assertEquals(12, cash.getIntExtra("template_id", 0));
        assertEquals("M001", cash.getStringExtra("card_no"));
        assertEquals(3, cash.getIntExtra("store_id", 0));
        assertEquals(1, cash.getIntExtra("gift_discount", 0));
    }

    @Test
    public void aTypedAmountByWechatShowsItsQrCode() throws Exception {
        // The fund request answers pending (status 2) with pay_id 430 and a QR string, both of
        // which must reach the QR screen unchanged.
        rule.server.answer("wallet/fund-amount", "{\"pay_status\":2,\"pay_msg\":\"待支付\",\"pay_id\":430,\"qrcode_url\":\"cXI=\"}");
        StorageActivity activity = storage();

        ((EditText) activity.findViewById(R.id.et_input_amount)).setText("66.5");
        activity.findViewById(R.id.btn_click_next).performClick();
        payBy(R.id.rl_wechat_pay_way);

        // The fund request runs off the main thread, so the test waits for the next screen to
        // start before checking what was sent.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Map<String, String> sent = rule.server.calls("wallet/fund-amount").get(0).fields;
        assertEquals("wx", sent.get("pay_way"));
        assertEquals("66.5", sent.get("fund_amount"));
        // No template was tapped, so the request carries template id 0 with the typed amount 66.5.
        assertEquals("0", sent.get("tem_id"));
        Intent qr = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlipayAndWeChatPayActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals("进入微信支付页面", qr.getStringExtra("进入微信支付页面"));
        assertEquals(430, qr.getIntExtra("pay_id", 0));
        assertEquals("cXI=", qr.getStringExtra("QRCode"));
        assertEquals(66.5, qr.getDoubleExtra("fund_amount", 0), 0.001);
    }

    @Test
    public void theCustomersCodeIsScannedForATopUpOnlyWithTheCamera() throws Exception {
        StorageActivity activity = storage();
        ((EditText) activity.findViewById(R.id.et_input_amount)).setText("80");
        activity.findViewById(R.id.btn_click_next).performClick();
        // Permission is denied after the popup opens but before the tap, so the check happens at
        // the moment "scan" is chosen, and nothing is started.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        payBy(R.id.Rl_scan_pay);
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // "Next" is clicked again to show a new popup, because payBy always taps in the latest
        // popup window.
        activity.findViewById(R.id.btn_click_next).performClick();
        payBy(R.id.Rl_scan_pay);

        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(WalletFundScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scan screen gets the amount as a float (80f), not a double like the other two
        // screens.
        assertEquals(80f, scan.getFloatExtra("fund_amount", 0), 0.001);
        assertEquals(3, scan.getIntExtra("storeId", 0));
        // An OK result from the scanner closes the top-up screen.
        shadowOf(activity).receiveResult(scan, android.app.Activity.RESULT_OK, new Intent().putExtra("memberNo", "M001"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAmountBelowTheMinimumOrNoneGoesNoFurther() throws Exception {
        StorageActivity activity = storage();
        // With no template and no typed amount, only a toast appears.
        activity.findViewById(R.id.btn_click_next).performClick();
        assertEquals("请选择或输入储值金额", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_input_amount)).setText("20");
        activity.findViewById(R.id.btn_click_next).performClick();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_input_amount_warn).getVisibility());
        assertEquals("单次储值金额不能低于50元", text(activity, R.id.tv_remind_storage));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void aCashTopUpStillPayingIsPolledThenTheMemberReopens() throws Exception {
        // The first answer leaves the order pending with pay_id 431, so the screen must poll the
        // order query, which then reports it paid.
        rule.server.answer("wallet/fund-amount", "{\"pay_status\":2,\"pay_msg\":\"支付中\",\"pay_id\":431}")
                .answer("payment/query-order-normal", "{\"pay_status\":1,\"pay_msg\":\"储值成功\",\"order_no\":\"F2\"}")
                .answer("wallet/fund-info", "{\"no\":\"F2\",\"fund_amount\":100}");
        Intent intent = new Intent().putExtra("fundAmount", 100d).putExtra("card_no", "M001").putExtra("pay_way", "pos")
                .putExtra("store_id", 3).putExtra("source", 3).putExtra("template_id", 12).putExtra("gift_discount", 1);
        StorageAndBankPayActivity activity = Robolectric.buildActivity(StorageAndBankPayActivity.class, intent).setup().get();
        assertEquals("银行卡储值", text(activity, R.id.tv_pay_way_text));

        activity.findViewById(R.id.btn_storage_amount_sure).performClick();
        // Time passes until the pending top-up is found paid; the member opens a second later.
        await(() -> {
            waitSeconds(1);
            return shadowOf(activity).peekNextStartedActivity() != null;
        });

        assertEquals("pos", rule.server.calls("wallet/fund-amount").get(0).fields.get("pay_way"));
        // The poll sends the pay_id received from the fund request.
        assertEquals("431", rule.server.calls("payment/query-order-normal").get(0).fields.get("pay_id"));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemberDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("M001", details.getStringExtra("memberNo"));
        assertTrue(WholeSituation.need_refresh);
    }

    @Test
    public void aQrTopUpPaidShowsTheNewBalanceThenTheMember() throws Exception {
        // Paid at the first query, so the QR screen asks for the member's record and shows a
        // balance dialog before reopening the member.
        rule.server.answer("payment/query-order-normal", "{\"pay_status\":1,\"pay_msg\":\"支付成功\",\"order_no\":\"F3\"}")
                .answer("wallet/fund-info", "{\"no\":\"F3\",\"fund_amount\":100}")
                .answer("report/member-info", MEMBER);
        Intent intent = new Intent().putExtra("进入支付宝页面", "进入支付宝页面").putExtra("pay_id", 432)
                .putExtra("QRCode", "cXI=").putExtra("fund_amount", 100d).putExtra("card_no", "M001");
        AlipayAndWeChatPayActivity activity = Robolectric.buildActivity(AlipayAndWeChatPayActivity.class, intent).setup().get();
        assertEquals("支付宝扫一扫，开始付钱", text(activity, R.id.tv_scan_pay));

        // Two seconds let the first scheduled order query fire.
        waitSeconds(2);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The balance reads 88.50, not the 100 paid, so it is not the top-up amount.
        assertEquals("钱包余额：￥88.50", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // Confirming the dialog opens the member details screen and sets the refresh flag.
        dialog.findViewById(R.id.tv_show_dialog_sure).performClick();

        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemberDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("M001", details.getStringExtra("memberNo"));
        assertTrue(WholeSituation.need_refresh);
    }
}
