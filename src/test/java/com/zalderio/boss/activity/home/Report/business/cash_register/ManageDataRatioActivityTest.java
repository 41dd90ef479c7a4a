/*
 * Tests the cashier comparison screen, which fills several chart sections from one contrast path;
 * each request is told apart by its type field. The @Before method scripts a seven-day answer,
 * launches with a week range, and waits until all five first requests are recorded and the bill
 * section shows text. Tapping a tab sends a request for that section alone. The abnormal
 * count/amount toggle redraws from data already loaded. A key of path plus "?type=N" scripts the
 * answer for a single type.
 */
package com.zalderio.boss.activity.home.Report.business.cash_register;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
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

import java.util.ArrayList;
import java.util.List;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ManageDataRatioActivityTest {
    private static final String CONTRAST = "report/business/cashier/index/contrast";

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    /**
     * This is replaced by reopen, and the five calls made at setup stay recorded on the same
     * server.
     */
    private ManageDataRatioActivity a;

    @Before
    public void open() throws Exception {
        OAuthInfo i = new OAuthInfo();
        i.access_token = "t";
        i.expires_in = 7200;
        i.local_expires_in = System.currentTimeMillis() + 7200_000L;
        new OAuthStorage(RuntimeEnvironment.getApplication()).saveOAuthInfo(i);
        WholeSituation.mStoreId = 3;
        // Builds seven day entries from 05-06 to 05-12. Days below ten get a leading zero (6
        // becomes "06"), and no comma goes before the first entry.
        StringBuilder week = new StringBuilder();
        for (int d = 6; d <= 12; d++) {
            week.append(d == 6 ? "" : ",").append("{\"time\":\"2024-05-").append(d < 10 ? "0" : "").append(d)
                    .append("\",\"val\":1.8,\"pay_total_amount\":4,\"refund_order_amount\":2,\"num_desktop\":1}");
        }
        // Each section shows a different total. total_pay_amount 30 shows as "30.00" and
        // total_refund_order_amount 12.5 as "12.50". total 12.6 shows as "13" in the operate
        // section and "12.60%" in table location. The bill section shows desktop 5 and mobile 2.
        rule.server.answer(CONTRAST, "{\"error_code\":0,\"result\":{\"total\":12.6,\"total_pay_amount\":30,"
                + "\"total_refund_order_amount\":12.5,\"total_refund_order_count\":1,\"total_num_desktop\":5,\"total_num_mobile\":2,"
                + "\"lists\":[" + week + "]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManageDataRatioActivity.class)
                .putExtra("beginTime", "2024-05-06 00:00:00").putExtra("endTime", "2024-05-12 23:59:59")
                .putExtra("dateType", 2).putExtra("dateStr", "本周").putExtra("report_type", 1).putExtra("BuiType", 1);
        a = Robolectric.buildActivity(ManageDataRatioActivity.class, intent).setup().get();
        // The tests assume both the five initial calls and a filled bill section, so they start
        // only after this wait.
        await(() -> rule.server.calls(CONTRAST).size() == 5 && !"".equals(text(R.id.manage_data_ratio_bill_analyze, R.id.tv_cash_regisetr_amount)));
    }

    private String text(int section, int id) {
        // Sections reuse the same view ids, so the id is looked up inside the given section.
        return ((TextView) a.findViewById(section).findViewById(id)).getText().toString();
    }

    /**
     * Collects the type field of each recorded call, in the order the calls were recorded.
     */
    private List<String> types() {
        List<String> types = new ArrayList<>();
        for (merchantserver.MerchantServer.Call c : rule.server.calls(CONTRAST)) {
            types.add(c.fields.get("type"));
        }
        return types;
    }

    @Test
    public void eachSectionShowsItsOwnTotalForTheRange() throws Exception {
        // The types are sorted numerically, so the check does not depend on the order the five
        // requests were sent.
        assertEquals("[1, 4, 5, 9, 13]", types().stream().sorted((x, y) -> Integer.parseInt(x) - Integer.parseInt(y)).collect(java.util.stream.Collectors.toList()).toString());
        assertEquals("2024-05-06 00:00:00", rule.server.calls(CONTRAST).get(0).fields.get("begin_time"));
        await(() -> "30.00".equals(text(R.id.manage_data_ratio_business_analyze, R.id.tv_business_category_amount)));
        assertEquals("12.50", text(R.id.manage_data_ratio_abnormal, R.id.tv_back_check_amount));
        assertEquals("13", text(R.id.manage_data_ratio_operate_analyze, R.id.tv_business_category_amount));
        assertEquals("12.60%", text(R.id.manage_data_ratio_table_location_analyze, R.id.tv_business_category_amount));
        assertEquals("5", text(R.id.manage_data_ratio_bill_analyze, R.id.tv_cash_regisetr_amount));
        assertEquals("2", text(R.id.manage_data_ratio_bill_analyze, R.id.tv_scan_order_meal_amount));
    }

    @Test
    public void aTabRequestsOnlyItsSectionAndTheAbnormalToggleRedrawsFromCache() throws Exception {
        RecyclerView operateTabs = (RecyclerView) a.findViewById(R.id.manage_data_ratio_operate_analyze)
                .findViewById(R.id.recycler_manage_business_analyze_tab);
        // The second operate tab sends type 6 as the sixth call. The same 12.6 total is then shown
        // with two decimals as "12.60", under that tab's caption.
        operateTabs.getChildAt(1).performClick();
        await(() -> rule.server.calls(CONTRAST).size() == 6);
        assertEquals("6", types().get(5));
        await(() -> "12.60".equals(text(R.id.manage_data_ratio_operate_analyze, R.id.tv_business_category_amount)));
        assertEquals("账单价", text(R.id.manage_data_ratio_operate_analyze, R.id.tv_text_business_category_type));

        ((RadioButton) a.findViewById(R.id.rb_press_count)).setChecked(true);
        assertEquals("1", text(R.id.manage_data_ratio_abnormal, R.id.tv_back_check_amount));
        assertEquals(6, rule.server.calls(CONTRAST).size());
    }

    private void reopen(int reportType) {
        // Launches a second activity. The one from setup has already made five calls, so a full
        // reopen brings the total to ten.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManageDataRatioActivity.class)
                .putExtra("beginTime", "2024-05-06 00:00:00").putExtra("endTime", "2024-05-12 23:59:59")
                .putExtra("dateType", 2).putExtra("dateStr", "本周").putExtra("report_type", reportType).putExtra("BuiType", 1);
        a = Robolectric.buildActivity(ManageDataRatioActivity.class, intent).setup().get();
    }

    @Test
    public void theAbnormalToggleWithoutItsFiguresKeepsTheScreen() throws Exception {
        // Only the type-4 request fails, so the abnormal section has no figures when the toggle is
        // tapped. The field stays empty and the screen keeps running.
        rule.server.answer(CONTRAST + "?type=4", "{\"error_code\":1,\"error_msg\":\"系统繁忙\"}");
        reopen(1);
        await(() -> rule.server.calls(CONTRAST).size() == 10);

        UserTaps.tap(a, "按数量");
        assertEquals("", text(R.id.manage_data_ratio_abnormal, R.id.tv_back_check_amount));
    }

    @Test
    public void threeCopyOrderSourceShowsEachDevicesCountInItsOwnField() throws Exception {
        // With report_type 2 the bill section has a third device field, filled from
        // total_num_handheld (3). Tapping the order-source label shows desktop 5, handheld 3 and
        // mobile 2 in the operate section's three fields.
        rule.server.answer(CONTRAST + "?type=13", "{\"error_code\":0,\"result\":{\"total_num_desktop\":5,\"total_num_handheld\":3,"
                + "\"total_num_mobile\":2,\"lists\":[{\"time\":\"2024-05-06\",\"num_desktop\":5,\"num_handheld\":3,\"num_mobile\":2}]}}");
        reopen(2);
        await(() -> "3".equals(text(R.id.manage_data_ratio_bill_analyze, R.id.tv_PVM_amount)));

        UserTaps.tap(a, "下单来源");
        assertEquals("5", text(R.id.manage_data_ratio_operate_analyze, R.id.tv_cash_regisetr_amount_analyze_three));
        assertEquals("3", text(R.id.manage_data_ratio_operate_analyze, R.id.tv_PVM_amount_analyze_three));
        assertEquals("2", text(R.id.manage_data_ratio_operate_analyze, R.id.tv_scan_order_meal_amount_analyze_three));
    }
}
