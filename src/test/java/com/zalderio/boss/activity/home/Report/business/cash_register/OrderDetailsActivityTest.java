/*
 * Tests the order list screen for three business types under Robolectric, with a scripted server
 * and a stored login. open() builds the screen for one type and one two-day range. The list groups
 * orders by day and puts a header row before each day. openRow() clicks a row and reports which
 * screen it started and with which order "no". The last test scrolls to the end and picks a new
 * range, then counts requests and rows.
 */
package com.zalderio.boss.activity.home.Report.business.cash_register;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.UserTaps;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.LoadListView;
import com.zalderio.boss.network.api.OAuthInfo;
import com.zalderio.boss.network.api.OAuthStorage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order list opens the record screens of the messages area.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {
    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    @Before
    public void logIn() throws Exception {
        // Stores a token that is valid for two hours. local_expires_in is in milliseconds, so
        // 7200_000 ms matches expires_in's 7200 seconds.
        OAuthInfo i = new OAuthInfo();
        i.access_token = "t";
        i.expires_in = 7200;
        i.local_expires_in = System.currentTimeMillis() + 7200_000L;
        new OAuthStorage(RuntimeEnvironment.getApplication()).saveOAuthInfo(i);
        WholeSituation.mStoreId = 3;
    }

    private Activity open(int buiType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra("beginTime", "2024-05-06 00:00:00").putExtra("endTime", "2024-05-07 23:59:59")
                .putExtra("dateType", 5).putExtra("dateStr", "").putExtra("report_type", 1).putExtra("BuiType", buiType);
        // The range and type travel only as extras. The screen requests its first page on setup.
        return Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
    }

    private static String openRow(Activity a, ListView list, int position) {
        // Builds the row's view fresh and clicks it. getNextStartedActivity removes the intent it
        // returns, so each call sees only what this click started.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Intent started = shadowOf(a).getNextStartedActivity();
        // Returns null when the click started nothing, as for a day header row. Otherwise it
        // returns the class name relative to the package, then the "no" extra.
        return started == null ? null : started.getComponent().getShortClassName() + " " + started.getStringExtra("no");
    }

    @Test
    public void cashierOrdersAreListedByDayAndOpenTheirReceipt() throws Exception {
        // Two days come back, with the later day first. Rows are 0 header 05-07, 1 C2, 2 header
        // 05-06, 3 C1.
        rule.server.answer("report/business/cashier/order/list", "{\"error_code\":0,\"result\":{"
                + "\"05-07\":[{\"no\":\"C2\",\"seq\":12,\"position\":\"A1\",\"paid_amount\":30,\"time\":\"12:00\",\"pay_way_ch\":\"现金\",\"status\":3,\"abnormity_status\":[]}],"
                + "\"05-06\":[{\"no\":\"C1\",\"seq\":3,\"position\":\"B2\",\"paid_amount\":8.5,\"time\":\"09:30\",\"pay_way_ch\":\"微信\",\"status\":5,\"abnormity_status\":[\"反结账\"]}]}}");
        Activity a = open(1);
        ListView list = (ListView) a.findViewById(R.id.llv_order_details);
        await(() -> list.getAdapter().getCount() >= 4);

        View row = list.getAdapter().getView(3, null, list);
        // Seq 3 shows padded as "03", with the position in parentheses. 8.5 shows with two
        // decimals.
        assertEquals("03 (B2)", ((TextView) row.findViewById(R.id.tv_order_position)).getText().toString());
        assertEquals("8.50", ((TextView) row.findViewById(R.id.tv_order_amount)).getText().toString());
        assertEquals("05-06", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.tv_order_type)).getText().toString());
        // The first request is for page 1.
        assertEquals("1", rule.server.calls("report/business/cashier/order/list").get(0).fields.get("page"));

        // A plain paid order opens its receipt. An order marked 反结账 opens the account details. A
        // header opens nothing.
        assertEquals(".massage.details.MealReceiptActivity C2", openRow(a, list, 1));
        assertEquals(".massage.details.CounterAccountDetailsActivity C1", openRow(a, list, 3));
        // Row 0 is the 05-07 header, so clicking it starts nothing.
        assertEquals(null, openRow(a, list, 0));
    }

    @Test
    public void quickPayOrdersOpenTheRecordOrItsReversal() throws Exception {
        rule.server.answer("report/business/quickpay/quickpay-order-list", "{\"error_code\":0,\"result\":{\"05-06\":["
                + "{\"no\":\"Q1\",\"seq\":\"1\",\"pay_way\":\"支付宝\",\"pay_amount\":20,\"create_time\":\"2024-05-06 10:00:00\",\"abnormity_status\":[]},"
                + "{\"no\":\"Q2\",\"seq\":\"2\",\"pay_way\":\"微信\",\"pay_amount\":5,\"create_time\":\"2024-05-06 11:00:00\",\"abnormity_status\":[\"反结账\"]}]}}");
        Activity a = open(2);
        ListView list = (ListView) a.findViewById(R.id.llv_order_details);
        await(() -> list.getAdapter().getCount() >= 3);

        assertEquals(".massage.details.QuickPayForDetailsActivity Q1", openRow(a, list, 1));
        // The quick-pay order marked 反结账 opens the reversal screen instead of the record screen.
        assertEquals(".massage.details.QuickPayRevertForDetailsActivity Q2", openRow(a, list, 2));
    }

    @Test
    public void anEmptyRangeShowsTheEmptyText() throws Exception {
        // The takeaway path answers in a different shape, with data.order_list instead of result.
        // An empty order_list means no orders.
        rule.server.answer("report/business/takeaway/order-list", "{\"error_code\":0,\"data\":{\"order_list\":{}}}");
        Activity a = open(3);
        await(() -> a.findViewById(R.id.tv_empty_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aNewRangePickedWhileTheNextPageWaitsIsLoadedOnce() throws Exception {
        String path = "report/business/cashier/order/list";
        StringBuilder rows = new StringBuilder();
        // Fifteen orders on one day, plus its header, give 16 rows.
        for (int i = 0; i < 15; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"no\":\"C").append(i).append("\",\"seq\":1,\"position\":\"A1\",\"paid_amount\":1,\"time\":\"12:00\",\"pay_way_ch\":\"现金\",\"status\":3,\"abnormity_status\":[]}");
        }
        rule.server.answer(path, "{\"error_code\":0,\"result\":{\"05-07\":[" + rows + "]}}");
        Activity a = open(1);
        LoadListView list = (LoadListView) a.findViewById(R.id.llv_order_details);
        await(() -> list.getAdapter().getCount() == 16);

        // The user scrolls to the end, then picks a new range before the next page is asked for.
        rule.server.answer(path, "{\"error_code\":0,\"result\":{\"05-01\":["
                + "{\"no\":\"N1\",\"seq\":1,\"position\":\"A1\",\"paid_amount\":1,\"time\":\"12:00\",\"pay_way_ch\":\"现金\",\"status\":3,\"abnormity_status\":[]},"
                + "{\"no\":\"N2\",\"seq\":2,\"position\":\"A1\",\"paid_amount\":1,\"time\":\"13:00\",\"pay_way_ch\":\"现金\",\"status\":3,\"abnormity_status\":[]}]}}");
        // With 11 as the first visible row and 5 rows showing, the view reaches the total of 16,
        // the end of the list. The idle state follows that scroll.
        list.onScroll(list, 11, 5, 16);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        UserTaps.tap(a, "05.06-05.07");
        // Confirms the range popup without changing it.
        UserTaps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "确定");
        // The real sleeps give the network threads time to answer. The looper idles deliver their
        // callbacks on the main thread.
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        // One request per range, and the new day, its two orders and the end footer, once.
        assertEquals(2, rule.server.calls(path).size());
        // Header 05-01, N1, N2 and the end footer, with nothing from the earlier range and nothing
        // twice.
        assertEquals(4, list.getAdapter().getCount());
    }
}
