/*
 * Tests the quick-pay and takeout statement screen, which fills the same summary, refund and list
 * sections from different reports. BuiType 2 reads the quick-pay index and day series, and 3 reads
 * the takeaway index. The quick-pay answers use string numbers and the takeout answer uses a
 * per-day list that the screen adds up. Errors show a dialog and leave the figures empty. Tab taps
 * with no data loaded must not end the activity.
 */
package com.zalderio.boss.activity.home.Report.business.rapid_pay;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.UserTaps;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.network.api.OAuthInfo;
import com.zalderio.boss.network.api.OAuthStorage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RapidPayManageReportActivityTest {
    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    @Before
    public void logIn() throws Exception {
        OAuthInfo i = new OAuthInfo();
        i.access_token = "t";
        i.expires_in = 7200;
        i.local_expires_in = System.currentTimeMillis() + 7200_000L;
        new OAuthStorage(RuntimeEnvironment.getApplication()).saveOAuthInfo(i);
        WholeSituation.mStoreId = 3;
    }

    private Activity open(int buiType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RapidPayManageReportActivity.class)
                .putExtra("beginTime", "2024-05-06 00:00:00").putExtra("endTime", "2024-05-12 23:59:59")
                .putExtra("dateType", 2).putExtra("dateStr", "本周").putExtra("report_type", 1).putExtra("BuiType", buiType);
        return Robolectric.buildActivity(RapidPayManageReportActivity.class, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void quickPayReportShowsTotalsBillsAndTheListTotalForEachTab() throws Exception {
        // Numbers arrive as strings and are shown with two decimals: "80.5" becomes "80.50", and
        // order_avg_price "13.4166" becomes "13.42". error_order_count 1 appears as a count in
        // parentheses, under the quick-pay refund caption.
        rule.server.answer("report/business/quickpay/index", "{\"business_analysis\":{\"pay_amount\":\"80.5\",\"bill_amount\":\"90.50\",\"dis_amount\":\"10.00\"},"
                + "\"operation_analysis\":{\"order_count\":\"6\",\"order_avg_price\":\"13.4166\",\"error_order_count\":\"1\",\"error_order_price\":\"5\"},"
                + "\"people_analysis\":{\"order_count\":\"6\",\"member_order_count\":\"2\",\"member_order_price\":\"30.00\",\"not_member_order_count\":\"4\",\"not_member_order_price\":\"50.50\"},"
                + "\"pay_way\":[{\"name\":\"微信\",\"amount\":\"50.50\",\"count\":\"4\"},{\"name\":\"支付宝\",\"amount\":\"30\",\"count\":\"2\"}],"
                + "\"preferential_analysis\":[{\"title\":\"会员折扣\",\"amount\":\"10.00\",\"count\":\"2\"}]}")
                .answer("report/business/quickpay/indexCheat", "{\"2024-05-06\":{\"pay_amount\":80.5,\"dis_amount\":10.0,\"bill_amount\":90.5}}");
        Activity a = open(2);

        await(() -> "80.50".equals(text(a, R.id.tv_coupon_bill_amount)));
        assertEquals("80.50", text(a, R.id.tv_turnover_amount));
        assertEquals("90.50", text(a, R.id.tv_bill_amount));
        assertEquals("10.00", text(a, R.id.tv_coupon_income_amount));
        assertEquals("6", text(a, R.id.tv_bill_count));
        assertEquals("13.42", text(a, R.id.tv_bill_value));
        assertEquals("(1笔)", text(a, R.id.tv_refund_number));
        assertEquals("买单退款", text(a, R.id.tv_text_refund_amount));
        assertEquals("3", rule.server.calls("report/business/quickpay/index").get(0).fields.get("store_id"));
        // The day series is loaded by a second call, made after the index.
        await(() -> !rule.server.calls("report/business/quickpay/indexCheat").isEmpty());

        // The preference tab changes the list total to the discount sum of 10.00 with its own
        // caption, and it makes no new index call.
        a.findViewById(R.id.tv_preferentialAnalysis).performClick();
        assertEquals("优惠总额", text(a, R.id.tv_text_bill_amount));
        assertEquals("10.00", text(a, R.id.tv_coupon_bill_amount));
        assertEquals(1, rule.server.calls("report/business/quickpay/index").size());
    }

    @Test
    public void takeoutReportFillsTheSameSectionsFromItsOwnReport() throws Exception {
        // Daily figures are summed: pay 40 + 20 = 60, bill 45 + 20 = 65 and discount 5 + 0 = 5.
        // refund_amount 8 shows as "8.00" under the takeout refund caption, and the quick-pay path
        // is never called.
        rule.server.answer("report/business/takeaway/index", "{\"error_code\":0,\"data\":{"
                + "\"business_analysis\":[{\"time\":\"2024-05-06\",\"pay_amount\":40,\"bill_amount\":45,\"dis_amount\":5},"
                + "{\"time\":\"2024-05-07\",\"pay_amount\":20,\"bill_amount\":20,\"dis_amount\":0}],"
                + "\"operation_analysis\":{\"order_count\":3,\"order_avg_price\":20,\"refund_count\":1,\"refund_amount\":8},"
                + "\"consumer_analysis\":{\"order_count\":3,\"member_order\":{\"count\":1,\"amount\":20},\"normal_order\":{\"count\":2,\"amount\":40}},"
                + "\"preferential_analysis\":[],\"pay_way\":[{\"name\":\"美团外卖\",\"amount\":60,\"count\":3}]}}");
        Activity a = open(3);

        await(() -> "60.00".equals(text(a, R.id.tv_turnover_amount)));
        assertEquals("65.00", text(a, R.id.tv_bill_amount));
        assertEquals("5.00", text(a, R.id.tv_coupon_income_amount));
        assertEquals("8.00", text(a, R.id.tv_refund_amount));
        assertEquals("外卖退款", text(a, R.id.tv_text_refund_amount));
        assertEquals("60.00", text(a, R.id.tv_coupon_bill_amount));
        assertTrue(rule.server.calls("report/business/quickpay/index").isEmpty());
    }

    @Test
    public void serverErrorIsShownForTakeout() throws Exception {
        // A non-zero error_code shows error_msg in the dialog and leaves the turnover empty.
        rule.server.answer("report/business/takeaway/index", "{\"error_code\":1,\"error_msg\":\"无权查看\"}");
        Activity a = open(3);

        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && "无权查看".equals(((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_error)).getText().toString()));
        assertEquals("", text(a, R.id.tv_turnover_amount));
    }

    @Test
    public void tabsTappedWithoutTheBillAnalysisKeepTheScreen() throws Exception {
        // No index answer is scripted, so the tabs are tapped with nothing loaded and the list
        // total stays empty.
        Activity a = open(2);
        await(() -> !rule.server.calls("report/business/quickpay/index").isEmpty());

        UserTaps.tap(a, "优惠分析");
        UserTaps.tap(a, "消费统计");
        assertEquals("", text(a, R.id.tv_coupon_bill_amount));
    }

    @Test
    public void aMillionWithCentsKeepsItsCents() throws Exception {
        // A seven-digit amount with cents is shown as "1234567.89", keeping the cents and adding
        // no grouping separator.
        rule.server.answer("report/business/quickpay/index", "{\"business_analysis\":{\"pay_amount\":\"1234567.89\",\"bill_amount\":\"1234567.89\",\"dis_amount\":\"0.00\"},"
                + "\"operation_analysis\":{\"order_count\":\"1\",\"order_avg_price\":\"1\",\"error_order_count\":\"0\",\"error_order_price\":\"0\"},"
                + "\"people_analysis\":{\"order_count\":\"1\",\"member_order_count\":\"0\",\"member_order_price\":\"0\",\"not_member_order_count\":\"1\",\"not_member_order_price\":\"0\"},"
                + "\"pay_way\":[{\"name\":\"微信\",\"amount\":\"1234567.89\",\"count\":\"1\"}],\"preferential_analysis\":[]}");
        Activity a = open(2);

        await(() -> !"".equals(text(a, R.id.tv_coupon_bill_amount)));
        assertEquals("1234567.89", text(a, R.id.tv_turnover_amount));
        assertEquals("1234567.89", text(a, R.id.tv_coupon_bill_amount));
    }
}
