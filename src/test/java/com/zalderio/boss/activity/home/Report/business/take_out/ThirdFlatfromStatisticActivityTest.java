/*
 * Drives the take-out platform statistics screen against the scripted server and reads the results
 * from two panels, one for amounts and one for order counts. The test saves a token that is still
 * valid, sets the store and scripts a single total-statistics answer. It then launches the
 * activity with a date range and checks each pie's centre text, rows of each panel's recycler
 * list, and the begin time that was sent. Both helpers look up the panel by its id first, then the
 * chart or list inside that panel.
 */
package com.zalderio.boss.activity.home.Report.business.take_out;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.PieChartSecond;
import com.zalderio.boss.network.api.OAuthInfo;
import com.zalderio.boss.network.api.OAuthStorage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ThirdFlatfromStatisticActivityTest {
    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    /**
     * Both panels hold a chart under the same inner id, so the search starts from the panel.
     * Searching from the activity would keep returning the first match it finds.
     */
    private static String center(Activity a, int panel) {
        return ((PieChartSecond) a.findViewById(panel).findViewById(R.id.barChartStatistic)).getCenterText().toString();
    }

    /**
     * The row index counts the recycler's current children from zero, so it only works for rows
     * already bound after setup(). For a row past them, getChildAt gives null and the next lookup
     * throws.
     */
    private static String label(Activity a, int panel, int row, int id) {
        View item = ((RecyclerView) a.findViewById(panel).findViewById(R.id.recycler_order_statistic)).getChildAt(row);
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void eachPlatformsAmountAndOrderCountShowInTheirOwnPie() throws Exception {
        // Saved before the activity is built, so its first request already finds a token.
        // local_expires_in is in milliseconds, now plus 7200 s × 1000.
        OAuthInfo i = new OAuthInfo();
        i.access_token = "t";
        i.expires_in = 7200;
        i.local_expires_in = System.currentTimeMillis() + 7200_000L;
        new OAuthStorage(RuntimeEnvironment.getApplication()).saveOAuthInfo(i);
        // A static global, so it is set before the activity is built.
        WholeSituation.mStoreId = 3;
        // The totals agree with the parts. Amounts are 10 + 50 + 0 = 60 and counts are 1 + 4 + 0 =
        // 5. Those are the figures the two pie centres must show, with the amount formatted as
        // 60.00.
        rule.server.answer("report/business/takeaway/total-statistics", "{\"error_code\":0,\"data\":{\"pay_amount\":60,\"total_count\":5,"
                + "\"wechat\":{\"count\":1,\"amount\":10},\"meituan\":{\"count\":4,\"amount\":50},\"eleme\":{\"count\":0,\"amount\":0}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdFlatfromStatisticActivity.class)
                .putExtra("beginTime", "2024-05-01 00:00:00").putExtra("endTime", "2024-05-31 23:59:59")
                .putExtra("dateType", 3).putExtra("dateStr", "本月").putExtra("report_type", 1);
        Activity a = Robolectric.buildActivity(ThirdFlatfromStatisticActivity.class, intent).setup().get();

        // Waiting on the count pie covers the asynchronous reply. The checks after it read the
        // views without waiting again.
        await(() -> center(a, R.id.orderCountStatistic).equals("订单数\n5"));
        assertEquals("用户实付金额\n60.00", center(a, R.id.orderAmountStatistic));
        // Row 1 is the platform answered with 4 orders and 50. Its name, 50.00 and 4 show that
        // each panel's rows come from the matching JSON block.
        assertEquals("美团外卖", label(a, R.id.orderAmountStatistic, 1, R.id.tv_abnormal_name));
        assertEquals("50.00", label(a, R.id.orderAmountStatistic, 1, R.id.tv_abnormal_number));
        assertEquals("4", label(a, R.id.orderCountStatistic, 1, R.id.tv_abnormal_number));
        // The beginTime extra is sent on as begin_time unchanged.
        assertEquals("2024-05-01 00:00:00", rule.server.calls("report/business/takeaway/total-statistics").get(0).fields.get("begin_time"));
    }
}
