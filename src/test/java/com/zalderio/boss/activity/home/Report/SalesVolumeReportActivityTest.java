/*
 * Robolectric tests for the sales volume report. setUp logs in and sets the current store to 3,
 * which the goods request sends as store_id. start() opens the report for today's range. The first
 * test stubs the today-goods endpoint and follows a tap into the analysis screen. The second
 * registers no answer for that endpoint, so the load fails, the error dialog shows, and the refund
 * and gift lines stay hidden.
 */
package com.zalderio.boss.activity.home.Report;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.activity.home.Report.salesanalysis.CommoditySalesAnalysisActivity;
import com.zalderio.boss.common.WholeSituation;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SalesVolumeReportActivityTest {

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    @Before
    public void setUp() throws Exception {
        MerchantServerRule.logIn();
        WholeSituation.mStoreId = 3;
    }

    private SalesVolumeReportActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SalesVolumeReportActivity.class)
                .putExtra("beginTime", "2024-03-05 00:00:00").putExtra("endTime", "2024-03-05 23:59:59")
                .putExtra("dateType", 1).putExtra("dateStr", "今日");
        return Robolectric.buildActivity(SalesVolumeReportActivity.class, intent).setup().get();
    }

    private static String text(SalesVolumeReportActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTodaysTopGoodsAndRefundsAndOpensAnAnalysis() throws Exception {
        // refund_num "2" produces the refund line. gift_num "0" leaves the gift line hidden. Goods
        // are shown in the order given.
        rule.server.answer("report/sales/cashier/today-goods-analysis", "{\"result\":{\"refund_num\":\"2\",\"gift_num\":\"0\","
                + "\"goods\":[{\"name\":\"红烧肉\",\"sales_num\":\"12\"},{\"name\":\"米饭\",\"sales_num\":\"9\"}]}}");
        SalesVolumeReportActivity a = start();

        await(() -> text(a, R.id.tv_CommodityName_homepage).equals("红烧肉"));
        assertEquals("12", text(a, R.id.tv_CommodityNum_homepage));
        assertEquals("米饭", text(a, R.id.tv_CommodityName_2_homepage));
        assertEquals("今日退菜 2 份", text(a, R.id.tv_today_refundtimes));
        // The gift line stays hidden when the gift count is zero.
        assertEquals(View.GONE, a.findViewById(R.id.tv_today_gifttimes).getVisibility());
        assertEquals("3", rule.server.calls("report/sales/cashier/today-goods-analysis").get(0).fields.get("store_id"));

        // This tile opens the commodity analysis with type "2" and passes the range and its label
        // through.
        a.findViewById(R.id.PackageSalesAnalysis).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CommoditySalesAnalysisActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("type"));
        assertEquals("2024-03-05 00:00:00", next.getStringExtra("beginTime"));
        assertEquals("今日", next.getStringExtra("dateStr"));
    }

    @Test
    public void aFailedLoadShowsTheErrorAndHidesTheRefundAndGiftLines() throws Exception {
        SalesVolumeReportActivity a = start();

        // Waits until the latest dialog is showing and contains tv_error, the view the error text
        // is read from.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_error) != null);
        // With no stub registered, the message is expected to include 404.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_error)).getText().toString().contains("404"));
        // On failure neither the refund line nor the gift line is shown.
        assertEquals(View.GONE, a.findViewById(R.id.tv_today_refundtimes).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_today_gifttimes).getVisibility());
    }
}
