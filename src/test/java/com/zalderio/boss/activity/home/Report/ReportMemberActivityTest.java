/*
 * Robolectric tests for the member report, which makes three separate requests: growth, level
 * breakdown and member versus non-member spending. setUp stubs all three and then builds the
 * activity for store 3 and today's range, so every test begins with the first loads in flight and
 * waits with await. The tests then check the rendered figures and shares, and which requests the
 * counts toggle and the store popup repeat.
 */
package com.zalderio.boss.activity.home.Report;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.common.WholeSituation;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportMemberActivityTest {

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    private ReportMemberActivity a;

    @Before
    public void setUp() throws Exception {
        MerchantServerRule.logIn();
        WholeSituation.mStoreId = 3;
        // Level stub: 金卡 with 20 members and 银卡 with 0. Consume stub: members 30 over 3 orders,
        // non-members 10 over 1, giving 30 / (30 + 10) = 75% and 25% by amount, and 3 / (3 + 1) =
        // 75% and 25% by count.
        rule.server.answer("report/member-growth", "{\"sum_member\":120,\"now_growth\":8,"
                        + "\"growth_chart\":[{\"countNewAddAll\":3,\"time\":\"00点\"},{\"countNewAddAll\":5,\"time\":\"01点\"}]}")
                .answer("report/member-level", "[{\"level_name\":\"金卡\",\"member_count\":20},{\"level_name\":\"银卡\",\"member_count\":0}]")
                .answer("report/member-consume", "[{\"date\":\"00点\",\"member_consume_amount\":30,\"member_consume_num\":3,"
                        + "\"un_member_consume_amount\":10,\"un_member_consume_num\":1}]");
        // The store_id extra of 3 is the store_id the level request sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportMemberActivity.class)
                .putExtra("store_id", 3).putExtra("beginTime", "2024-03-05 00:00:00")
                .putExtra("endTime", "2024-03-05 23:59:59").putExtra("dateType", 1).putExtra("dateStr", "今日");
        a = Robolectric.buildActivity(ReportMemberActivity.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsGrowthLevelsInTheirColoursAndConsumptionShares() throws Exception {
        RecyclerView levels = (RecyclerView) a.findViewById(R.id.recyclerView_member_level);
        // Three conditions, one per response, because each one arrives separately.
        await(() -> text(R.id.tv_member_total_number).equals("120") && levels.getChildCount() == 2
                && text(R.id.tv_member_ratio).contains("30.00"));
        assertEquals("8", text(R.id.tv_new_add_member_number));
        assertEquals("3", rule.server.calls("report/member-level").get(0).fields.get("store_id"));
        assertEquals("金卡", ((TextView) levels.getChildAt(0).findViewById(R.id.tv_member_level_name)).getText().toString());
        // The level marks are ColorDrawables. The first level uses the "0" entry of
        // WholeSituation.color_hashMap.
        int gold = ((ColorDrawable) levels.getChildAt(0).findViewById(R.id.view_member_level_mark).getBackground()).getColor();
        int silver = ((ColorDrawable) levels.getChildAt(1).findViewById(R.id.view_member_level_mark).getBackground()).getColor();
        assertEquals(WholeSituation.color_hashMap.get("0").intValue(), gold);
        // A level with 0 members still gets a row, and its colour differs from the first one.
        assertNotEquals(gold, silver);
        assertEquals("30.00 (占比75.00%)", text(R.id.tv_member_ratio).trim());
        assertEquals("10.00 (占比25.00%)", text(R.id.tv_no_member_ratio).trim());
    }

    @Test
    public void countsToggleReloadsOnlyTheConsumption() throws Exception {
        await(() -> text(R.id.tv_member_ratio).contains("30.00"));

        // Switches from amounts to order counts.
        a.findViewById(R.id.ll_click_single_number).performClick();

        // Counts 3 and 1 give "3 (占比75.00%)" and "1 (占比25.00%)".
        await(() -> text(R.id.tv_member_ratio).trim().startsWith("3 "));
        assertEquals("1 (占比25.00%)", text(R.id.tv_no_member_ratio).trim());
        // Only the consumption request is made again. Growth stays at one call.
        assertEquals(2, rule.server.calls("report/member-consume").size());
        assertEquals(1, rule.server.calls("report/member-growth").size());
    }

    @Test
    public void allStoresFromThePopupReloadsTheThreeParts() throws Exception {
        // Opens the store picker popup.
        a.findViewById(R.id.rl_click_preStore).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView stores = (ListView) popup.getContentView().findViewById(R.id.lv_all_stores_pop);
        // Item 1 selects all stores, after which requests send store_id "0".
        stores.performItemClick(stores.getChildAt(1), 1, 1);

        // Picking a store repeats all three requests.
        await(() -> rule.server.calls("report/member-level").size() == 2
                && rule.server.calls("report/member-growth").size() == 2 && rule.server.calls("report/member-consume").size() == 2);
        assertEquals("所有门店", text(R.id.tv_preStore));
        assertEquals("0", rule.server.calls("report/member-growth").get(1).fields.get("store_id"));
    }
}
