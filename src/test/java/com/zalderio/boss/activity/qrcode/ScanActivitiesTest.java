/*
 * Tests four scanning screens that share the scanner view. The plain scanner returns the code at
 * once, while the payment, wallet top-up and member screens send it to the rule's server and act
 * on the answer. Each test sets the server's answers, feeds a code through the scan helper and
 * checks three things: the result code, the result extras and the fields the server received.
 * Tests that finish asynchronously poll with await. Error paths are confirmed through the shown
 * dialogs and toasts.
 */
package com.zalderio.boss.activity.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.MemberDetails;
import com.zalderio.boss.network.api.localentity.QuickPaySaveModule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanActivitiesTest {

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    @Before
    public void logIn() throws Exception {
        MerchantServerRule.logIn();
    }

    /**
     * Feeds text straight to the scanner view's scanned callback, as if a camera had decoded it.
     */
    private static void scan(QRCodeScanActivity activity, String text) {
        activity.mZBarView.scanned(text);
    }

    /** True once a shown error dialog carries this message. */
    static boolean errorShown(String message) {
        // Only dialogs still on screen count, so a dialog already dismissed after an error never
        // satisfies the check.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog without a tv_message view yields null here and is skipped.
            TextView text = dialog.isShowing() ? (TextView) dialog.findViewById(R.id.tv_message) : null;
            if (text != null && message.equals(text.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void plainScannerHandsTheCodeBack() {
        Intent intent = new Intent().putExtra("title", "验券").putExtra("remind", "扫描券码");
        QRCodeScanActivity activity = Robolectric.buildActivity(QRCodeScanActivity.class, intent).setup().get();
        assertEquals("验券", activity.mTitle.getText().toString());

        // The plain scanner makes no server call, so the result is asserted without waiting.
        scan(activity, "C-2024");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("C-2024", shadowOf(activity).getResultIntent().getStringExtra("code"));
    }

    @Test
    public void scannedAuthCodePaysTheBillAndReturnsTheAmount() throws Exception {
        // A pay_status of 1 stands for a completed payment here. The test expects the screen to
        // close and hand back pay_amount.
        rule.server.answer("quick-pay/save", "{\"pay_status\":1,\"pay_msg\":\"收款成功\",\"pay_amount\":12.5,\"trade_no\":\"T1\"}");
        QuickPaySaveModule module = new QuickPaySaveModule();
        module.setCard_no("M001");
        module.setPay_way("bar_code");
        // The amount, the partly filled save module and the member number all travel in the
        // intent. The member number comes back unchanged in the result.
        Intent intent = new Intent().putExtra("pay_amount", 12.5f).putExtra("quickPaySave", module).putExtra("memberNo", "M001");
        PayAuthCodeScanActivity activity = Robolectric.buildActivity(PayAuthCodeScanActivity.class, intent).setup().get();
        // The 12.5 amount is shown with two decimals, as "12.50".
        assertEquals("12.50", ((TextView) activity.findViewById(R.id.tv_pay_scan_amount)).getText().toString());

        scan(activity, "134567890123456789");

        await(activity::isFinishing);
        // The result code is the literal 1 rather than RESULT_OK, which is -1, so callers must
        // match on 1.
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals(12.5f, shadowOf(activity).getResultIntent().getFloatExtra("payAmount", 0), 0.001);
        assertEquals("M001", shadowOf(activity).getResultIntent().getStringExtra("memberNo"));
        // The auth code goes into the JSON body, not into form fields, so the check searches the
        // raw body text.
        assertTrue(rule.server.calls("quick-pay/save").get(0).body.contains("\"auth_code\":\"134567890123456789\""));
    }

    @Test
    public void refusedAuthCodeShowsTheMessageAndScansAgain() throws Exception {
        // A msg_code of 1 with a pay_msg is the refusal case. The message is expected in the error
        // dialog.
        rule.server.answer("quick-pay/save", "{\"msg_code\":1,\"pay_msg\":\"付款码已过期\"}");
        Intent intent = new Intent().putExtra("pay_amount", 5f).putExtra("quickPaySave", new QuickPaySaveModule());
        PayAuthCodeScanActivity activity = Robolectric.buildActivity(PayAuthCodeScanActivity.class, intent).setup().get();

        scan(activity, "999");

        await(() -> errorShown("付款码已过期"));
        assertFalse(activity.isFinishing());
        scan(activity, "1000");
        // A second scan must reach the server again. This proves that a refused code does not
        // block later scans.
        await(() -> rule.server.calls("quick-pay/save").size() == 2);
    }

    @Test
    public void aStatusQueryTheServerFailsEndsTheWaitAndTheCashierCanScanAgain() throws Exception {
        // The status query (payment/query-order-by-card) gets no answer, so the server sends an error.
        rule.server.answer("quick-pay/save", "{\"pay_status\":2,\"pay_msg\":\"支付中\",\"pay_id\":431}");
        Intent intent = new Intent().putExtra("pay_amount", 5f).putExtra("quickPaySave", new QuickPaySaveModule());
        PayAuthCodeScanActivity activity = Robolectric.buildActivity(PayAuthCodeScanActivity.class, intent).setup().get();

        scan(activity, "999");

        // A pay_status of 2 starts a status query that the server answers with an error. The
        // screen must then give up with a toast whose text starts with the "result unknown"
        // wording.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("收款结果未知"));
        // The waiting dialog shown during the query must be closed once the query fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        scan(activity, "1000");
        await(() -> rule.server.calls("quick-pay/save").size() == 2);
    }

    @Test
    public void scannedCodeTopsUpTheMemberOnceThePaymentIsPolledPaid() throws Exception {
        // The answers are chained. The top-up first returns pay_status 2 with pay_id 430, the
        // status query then reports success, and the fund info follows.
        rule.server.answer("wallet/fund-amount", "{\"pay_status\":2,\"pay_msg\":\"待支付\",\"pay_id\":430}")
                .answer("payment/query-order-by-card", "{\"pay_status\":1,\"pay_msg\":\"储值成功\",\"order_no\":\"F1\"}")
                .answer("wallet/fund-info", "{\"no\":\"F1\",\"fund_amount\":100}");
        // storeId and template_id are ints in the intent but arrive as decimal strings in the form
        // fields, for example template 11 becomes "11".
        Intent intent = new Intent().putExtra("storeId", 3).putExtra("card_no", "M001").putExtra("template_id", 11)
                .putExtra("gift_discount", 1).putExtra("fund_amount", 100f);
        WalletFundScanActivity activity = Robolectric.buildActivity(WalletFundScanActivity.class, intent).setup().get();

        scan(activity, "28765");

        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("M001", shadowOf(activity).getResultIntent().getStringExtra("memberNo"));
        java.util.Map<String, String> sent = rule.server.calls("wallet/fund-amount").get(0).fields;
        assertEquals("28765", sent.get("auth_code"));
        assertEquals("bar_code", sent.get("pay_way"));
        assertEquals("11", sent.get("tem_id"));
        assertEquals("3", sent.get("store_id"));
        // The pay_id from the first answer must be passed on to the status query, which ties the
        // two calls together.
        assertEquals("430", rule.server.calls("payment/query-order-by-card").get(0).fields.get("pay_id"));
    }

    @Test
    public void memberCodeReturnsTheMembersDetails() throws Exception {
        // The key "memebr_info" is spelled exactly as the member bean's JSON mapping expects, and
        // the test reads that object back.
        rule.server.answer("report/member-info", "{\"error_code\":0,\"memebr_info\":{\"no\":\"M001\",\"telephone\":\"13800000000\",\"real_name\":\"王芳\",\"my_balance\":88.5}}");
        MemberCodeScanActivity activity = Robolectric.buildActivity(MemberCodeScanActivity.class).setup().get();

        scan(activity, "M001");

        await(activity::isFinishing);
        // The member details come back as a JSON string under "memberInfo", with result code 1,
        // and are parsed with Gson.
        assertEquals(1, shadowOf(activity).getResultCode());
        MemberDetails.MemebrInfoBean member = new Gson().fromJson(
                shadowOf(activity).getResultIntent().getStringExtra("memberInfo"), MemberDetails.MemebrInfoBean.class);
        assertEquals("13800000000", member.telephone);
        assertEquals("M001", rule.server.calls("report/member-info").get(0).fields.get("no"));
    }

    @Test
    public void unknownMemberCodeShowsTheErrorAndStaysOpen() throws Exception {
        rule.server.answer("report/member-info", "{\"error_code\":1,\"error_msg\":\"会员不存在\"}");
        MemberCodeScanActivity activity = Robolectric.buildActivity(MemberCodeScanActivity.class).setup().get();

        scan(activity, "X9");

        // An error_code of 1 shows the server's error_msg in the dialog, and the screen stays
        // open.
        await(() -> errorShown("会员不存在"));
        assertFalse(activity.isFinishing());
    }
}
