/*
 * Exercises the real-time table screen, which asks the scripted server for a bill profile, a table
 * profile and pages of orders. The first test checks the summary figures, the area row, paging
 * when the list is scrolled to its end, and the switch of the order list to its second mode, which
 * starts again at page one. The second test scripts only the orders path. It checks that the
 * orders still load, that an empty page shows a single footer, and that scrolling then sends no
 * request.
 */
package com.zalderio.boss.activity.home.Report.realtime_table;

import android.os.Looper;
import android.widget.AbsListView;
import android.widget.TextView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.LoadListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RealTimeTableActivityTest {

    private static final String ORDERS = "report/cashier/bill/lists";

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    @Before
    public void setUp() throws Exception {
        MerchantServerRule.logIn();
        WholeSituation.mStoreId = 3;
    }

    /**
     * Builds n rows with positions A1, A2 and so on. With n = 0 it gives an empty result array,
     * the empty page of the second test.
     */
    private static String orders(int n) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < n; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"position\":\"A").append(i + 1).append("\",\"num_people\":4,\"amount\":88.5}");
        }
        return "{\"result\":[" + rows + "]}";
    }

    /**
     * Fakes reaching the bottom of the list. It reports a scroll in which the last five items are
     * visible, then the idle state. For total = 15, items 10 to 14 are visible.
     */
    private static void scrollToEnd(LoadListView list) {
        int total = list.getCount();
        list.onScroll(list, total - 5, 5, total);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void billsTablesAndOrdersLoadInTurnThenPageAndSwitchToCounts() throws Exception {
        // All three paths are scripted before launch. The area has 10 - 6 = 4 free tables, and the
        // unsettled 260.5 must show as 260.50.
        rule.server.answer("report/cashier/bill/profile", "{\"result\":{\"order_num\":12,\"order_amount\":1060.5,\"end_order_num\":9,"
                        + "\"end_order_amount\":800,\"unend_order_num\":3,\"unend_order_amount\":260.5}}")
                .answer("report/cashier/table/profile", "{\"result\":[{\"position\":\"大厅\",\"table_num\":10,\"use_table_num\":6}]}")
                .answer(ORDERS, orders(15));
        RealTimeTableActivity a = Robolectric.buildActivity(RealTimeTableActivity.class).setup().get();

        await(() -> a.result_orderInfoList.size() == 15);
        assertEquals("12", a.tv_BillTotal.getText().toString());
        assertEquals("1060.50", a.tv_PreAmount.getText().toString());
        assertEquals("260.50", a.tv_UnSettleAccountAmount.getText().toString());
        // ListView children exist only after populateItems builds them from the adapter.
        shadowOf(a.header_2_list).populateItems();
        assertEquals("大厅", ((TextView) a.header_2_list.getChildAt(0).findViewById(R.id.tv_RealTimeTableAreaName)).getText().toString());
        assertEquals("4", ((TextView) a.header_2_list.getChildAt(0).findViewById(R.id.tv_RealTimeTableFree)).getText().toString());
        // The first order request uses type 1; the later header tap switches to type 2.
        assertEquals("1", rule.server.calls(ORDERS).get(0).fields.get("type"));

        // The next answer has 2 rows, so after paging the list holds 15 + 2 = 17 rows.
        rule.server.answer(ORDERS, orders(2));
        scrollToEnd(a.loadlv_RealTimeTabelState);
        await(() -> a.result_orderInfoList.size() == 17);
        assertEquals("2", rule.server.calls(ORDERS).get(1).fields.get("page"));

        // Switching the mode reloads the list from scratch. The third call asks for type 2 at page
        // 1, and the list keeps only its 2 rows, not 17 + 2.
        a.header_3.findViewById(R.id.ll_click_single_number).performClick();
        await(() -> rule.server.calls(ORDERS).size() == 3 && a.result_orderInfoList.size() == 2);
        assertEquals("2", rule.server.calls(ORDERS).get(2).fields.get("type"));
        assertEquals("1", rule.server.calls(ORDERS).get(2).fields.get("page"));
        assertEquals("实收金额", ((TextView) a.header_3.findViewById(R.id.tv_orderInfo_change)).getText().toString());
    }

    @Test
    public void failedProfilesStillLoadTheOrdersAndAnEmptyListSaysNoData() throws Exception {
        rule.server.answer(ORDERS, orders(0));
        RealTimeTableActivity a = Robolectric.buildActivity(RealTimeTableActivity.class).setup().get();

        // No profile answer was scripted, so the bill total stays empty while the footer shows the
        // no-data text.
        await(() -> a.loadlv_RealTimeTabelState.getFooterViewsCount() == 1);
        assertEquals("暂无数据", ((TextView) a.foolView.findViewById(R.id.tv_text_no_date)).getText().toString());
        assertEquals("", a.tv_BillTotal.getText().toString());
        scrollToEnd(a.loadlv_RealTimeTabelState);
        // Runs queued main-thread work, so a page request would have been sent before the count is
        // checked. A single call proves that an empty page ends paging.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rule.server.calls(ORDERS).size());
    }
}
