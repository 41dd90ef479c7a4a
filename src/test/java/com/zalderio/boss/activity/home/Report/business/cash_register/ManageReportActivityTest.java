/*
 * Tests the cashier statement screen. The @Before method logs in and scripts the abnormal,
 * order-type, contrast and discount paths. Each test scripts the main index answer and opens with
 * a report_type: 1 gives the catering layout and 2 the retail one. One index response feeds the
 * summary figures. The tabs redraw from the loaded data and do not ask for it again. Failed
 * answers must leave fields empty without ending the activity.
 */
package com.zalderio.boss.activity.home.Report.business.cash_register;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ManageReportActivityTest {
    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    /**
     * Only the first two days carry pay_total_amount, and the other five leave it out.
     */
    private static final String WEEK = "[{\"time\":\"2024-05-06\",\"pay_total_amount\":10},{\"time\":\"2024-05-07\",\"pay_total_amount\":20},"
            + "{\"time\":\"2024-05-08\"},{\"time\":\"2024-05-09\"},{\"time\":\"2024-05-10\"},{\"time\":\"2024-05-11\"},{\"time\":\"2024-05-12\"}]";

    @Before
    public void logIn() throws Exception {
        OAuthInfo i = new OAuthInfo();
        i.access_token = "t";
        i.expires_in = 7200;
        i.local_expires_in = System.currentTimeMillis() + 7200_000L;
        new OAuthStorage(RuntimeEnvironment.getApplication()).saveOAuthInfo(i);
        WholeSituation.mStoreId = 3;
        // answer returns the server, so the four replies are chained.
        rule.server.answer("report/business/cashier/abnormal", "{\"error_code\":0,\"result\":{\"order_revert_amount\":12.5,\"order_revert_num\":1,\"goods_gift_amount\":3}}")
                .answer("report/business/cashier/order/type", "{\"error_code\":0,\"result\":{\"open_source\":{\"num_desktop\":5,\"num_handheld\":2},\"end_source\":{\"num_desktop\":7}}}")
                .answer("report/business/cashier/index/contrast", "{\"error_code\":0,\"result\":{\"total_pay_amount\":30,\"lists\":" + WEEK + "}}")
                .answer("report/business/cashier/discount", "{\"error_code\":0,\"result\":{\"tpc_stats\":[{\"name\":\"满减券\",\"amount\":20.5,\"count\":2}],"
                        + "\"discount_stats\":[{\"name\":\"会员折扣\",\"amount\":9.5,\"count\":1}]}}");
    }

    private ManageReportActivity open(int reportType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManageReportActivity.class)
                .putExtra("beginTime", "2024-05-06 00:00:00").putExtra("endTime", "2024-05-12 23:59:59")
                .putExtra("dateType", 2).putExtra("dateStr", "本周").putExtra("report_type", reportType).putExtra("BuiType", 1);
        return Robolectric.buildActivity(ManageReportActivity.class, intent).setup().get();
    }

    /**
     * Reads a view's text by id from anywhere in the activity.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the view of the fragment added under a tag, or null until that fragment exists.
     */
    private static android.view.View tab(ManageReportActivity a, String tag) {
        android.support.v4.app.Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null ? null : f.getView();
    }

    @Test
    public void statementShowsTheTotalsAndEachTabRedrawsFromTheLoadedData() throws Exception {
        // The turnover is pay_total_amount plus tpc_total_amount: 100 + 20.5 gives "120.50".
        // seat_occupancy_rate 45.678 rounds to "45.68%", and average_time 32.6 rounds to "33".
        rule.server.answer("report/business/cashier/index", "{\"error_code\":0,\"result\":{\"pay_total_amount\":100,\"tpc_total_amount\":20.5,"
                + "\"discount_total_amount\":9.5,\"business_analysis\":{\"order_count\":12,\"seat_occupancy_rate\":45.678,\"average_time\":32.6},"
                + "\"pay_stats\":[{\"name\":\"微信\",\"count\":3,\"amount\":60},{\"name\":\"现金\",\"count\":2,\"amount\":40}]}}");
        ManageReportActivity a = open(1);

        // The wait also covers the coupon amount, because that field is filled only after the
        // index response has been handled.
        await(() -> a.findViewById(R.id.tv_operate_analyze_detail_num) != null && "20.50".equals(text(a, R.id.tv_coupon_income_amount)));
        assertEquals("120.50", text(a, R.id.tv_turnover_amount));
        assertEquals("100.00", text(a, R.id.tv_bill_amount));
        assertEquals("12", text(a, R.id.tv_operate_analyze_detail_num));
        assertEquals("45.68%", text(a, R.id.tv_seat_rate));
        assertEquals("33", text(a, R.id.tv_average_dinner_time));
        Map<String, String> sent = rule.server.calls("report/business/cashier/index").get(0).fields;
        assertEquals("3", sent.get("store_id"));
        assertEquals("1", sent.get("order_type"));
        assertEquals("2024-05-06 00:00:00", sent.get("begin_time"));
        // The chart under the summary asks the contrast path for type 1.
        assertEquals("1", rule.server.calls("report/business/cashier/index/contrast").get(0).fields.get("type"));
        // The discount request must be recorded before the tabs are tapped.
        await(() -> !rule.server.calls("report/business/cashier/discount").isEmpty());

        RecyclerView tabs = (RecyclerView) a.findViewById(R.id.recycler_operate_flow_tab);
        // The second tab adds a fragment tagged "2" that shows the bill amount again.
        tabs.getChildAt(1).performClick();
        await(() -> tab(a, "2") != null);
        assertEquals("100.00", ((TextView) tab(a, "2").findViewById(R.id.tv_bill_amount)).getText().toString());
        tabs.getChildAt(2).performClick();
        await(() -> a.findViewById(R.id.ntv_coupon_income) != null);
        assertEquals("20.50", text(a, R.id.ntv_coupon_income));
        tabs.getChildAt(3).performClick();
        await(() -> a.findViewById(R.id.tv_receiveAmount) != null);
        // The receivable on the fourth tab is 100 + 20.5 + 9.5 = 130. The single index call shows
        // that all tabs reused the first response.
        assertEquals("应收  130.00", text(a, R.id.tv_receiveAmount));
        assertEquals(1, rule.server.calls("report/business/cashier/index").size());
    }

    @Test
    public void serverErrorIsShownAndTheFiguresStayEmpty() throws Exception {
        // A non-zero error_code makes a dialog show error_msg in tv_error, and the turnover field
        // stays empty.
        rule.server.answer("report/business/cashier/index", "{\"error_code\":40001,\"error_msg\":\"门店不存在\"}");
        ManageReportActivity a = open(1);

        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_error) != null
                && "门店不存在".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_error)).getText().toString()));
        assertEquals("", text(a, R.id.tv_turnover_amount));
    }

    @Test
    public void retailReportShowsTheRetailFiguresOnly() throws Exception {
        // For report_type 2, order_avg_amount 2.5 shows as "2.50". The catering analysis is GONE
        // and the bill analysis is INVISIBLE.
        rule.server.answer("report/business/cashier/index", "{\"error_code\":0,\"result\":{\"pay_total_amount\":10,"
                + "\"business_analysis\":{\"order_count\":4,\"order_avg_amount\":2.5,\"member_rate\":50},\"pay_stats\":[]}}");
        ManageReportActivity a = open(2);

        await(() -> a.findViewById(R.id.tv_operate_analyze_detail_num_retail) != null
                && "4".equals(text(a, R.id.tv_operate_analyze_detail_num_retail)));
        assertEquals("2.50", text(a, R.id.tv_operate_analyze_detail_price_retail));
        assertEquals(android.view.View.GONE, a.findViewById(R.id.ll_Analyze_Cashier).getVisibility());
        assertEquals(android.view.View.INVISIBLE, a.findViewById(R.id.ll_billAnalyze).getVisibility());
    }

    @Test
    public void switchingTheSourceWithoutTheOrderAnalysisKeepsTheScreen() throws Exception {
        // The order-type request fails, so the bill analysis list has no data. Tapping both source
        // labels must leave the list empty without ending the activity.
        rule.server.answer("report/business/cashier/index", "{\"error_code\":0,\"result\":{\"pay_total_amount\":10,\"business_analysis\":{\"order_count\":1},\"pay_stats\":[]}}")
                .answer("report/business/cashier/order/type", "{\"error_code\":1,\"error_msg\":\"系统繁忙\"}");
        ManageReportActivity a = open(1);
        await(() -> !rule.server.calls("report/business/cashier/order/type").isEmpty());

        UserTaps.tap(a, "结账来源");
        UserTaps.tap(a, "订单来源");
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recycler_billAnalyze)).getChildCount());
    }
}
