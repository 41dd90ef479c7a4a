/*
 * Tests the quick-pay and takeout comparison charts, where BuiType 2 selects quick pay and 3
 * selects takeout. open launches over a week range. Each chart section sends its own request at
 * start, and a tab tap requests that tab's figure by a type name. text and tab find views inside a
 * section because sections share their view ids.
 */
package com.zalderio.boss.activity.home.Report.business.rapid_pay;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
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

@RunWith(RobolectricTestRunner.class)
public class RapidPayManageRatioActivityTest {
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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RapidPayManageRatioActivity.class)
                .putExtra("beginTime", "2024-05-06 00:00:00").putExtra("endTime", "2024-05-12 23:59:59")
                .putExtra("dateType", 2).putExtra("dateStr", "本周").putExtra("report_type", 1).putExtra("BuiType", buiType);
        return Robolectric.buildActivity(RapidPayManageRatioActivity.class, intent).setup().get();
    }

    private static String text(Activity a, int section, int id) {
        return ((TextView) a.findViewById(section).findViewById(id)).getText().toString();
    }

    private static void tab(Activity a, int section, int position) {
        ((RecyclerView) a.findViewById(section).findViewById(R.id.recycler_manage_business_analyze_tab)).getChildAt(position).performClick();
    }

    @Test
    public void quickPayChartsShowTheirTotalsAndATabAsksForItsFigure() throws Exception {
        String path = "report/business/quickpay/managementData";
        // total arrives as the string "12.5", and the day values mix a number and a string. The
        // operate section rounds it to "13" and the business section shows "12.50". There are two
        // calls at start, one per section.
        rule.server.answer(path, "{\"total\":\"12.5\",\"cheat\":{\"2024-05-06\":7,\"2024-05-07\":\"5.5\"}}");
        Activity a = open(2);

        await(() -> "13".equals(text(a, R.id.rapid_operate_analyze, R.id.tv_business_category_amount)));
        assertEquals("12.50", text(a, R.id.rapid_business_analyze, R.id.tv_business_category_amount));
        assertEquals(2, rule.server.calls(path).size());

        // The business section's second tab sends a third call with type bill_amount and changes
        // the caption.
        tab(a, R.id.rapid_business_analyze, 1);
        await(() -> rule.server.calls(path).size() == 3);
        assertEquals("bill_amount", rule.server.calls(path).get(2).fields.get("type"));
        assertEquals("应收金额", text(a, R.id.rapid_business_analyze, R.id.tv_text_business_category_type));
    }

    @Test
    public void takeoutChartsUseTheTakeoutAnalyses() throws Exception {
        // Both takeout paths get the same answer, so total 30 shows as "30" in operate and "30.00"
        // in business. The business chart's first request asks for pay_amount.
        String json = "{\"error_code\":0,\"data\":{\"total\":30,\"analysis_list\":[{\"time\":\"2024-05-06\",\"amount\":10},{\"time\":\"2024-05-07\",\"amount\":20}]}}";
        rule.server.answer("report/business/takeaway/business-analysis", json).answer("report/business/takeaway/operate-analysis", json);
        Activity a = open(3);

        await(() -> "30".equals(text(a, R.id.rapid_operate_analyze, R.id.tv_business_category_amount)));
        assertEquals("30.00", text(a, R.id.rapid_business_analyze, R.id.tv_business_category_amount));
        assertEquals("pay_amount", rule.server.calls("report/business/takeaway/business-analysis").get(0).fields.get("type"));

        // The operate section's third tab sends member_ratio as the second operate call and shows
        // the same 30 as "30.00%".
        tab(a, R.id.rapid_operate_analyze, 2);
        await(() -> "30.00%".equals(text(a, R.id.rapid_operate_analyze, R.id.tv_business_category_amount)));
        assertEquals("member_ratio", rule.server.calls("report/business/takeaway/operate-analysis").get(1).fields.get("type"));
    }
}
