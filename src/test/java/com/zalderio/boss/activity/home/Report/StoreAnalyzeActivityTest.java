/*
 * Robolectric tests for the stored-value analysis. This screen fills its figures from two
 * endpoints: report/wallet supplies the totals, refunds and pay-way split, and
 * report/wallet/fund/analysis supplies the top-up and consumption figures. setUp stubs the wallet
 * endpoint. Each test stubs fund analysis through the FUND template, with an error code, before
 * start() builds the activity for today. The tests cover the rendered figures, a reload for a new
 * range, the counts toggle, and a fund-analysis error that leaves its figures blank while the
 * wallet figures still appear.
 */
package com.zalderio.boss.activity.home.Report;

import android.content.Intent;
import android.widget.ListView;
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
public class StoreAnalyzeActivityTest {

    /**
     * %d is the error_code: 0 for success and 1 for a server error. Top-ups total 300 over 3,
     * consumption 120.5 over 4, and gifts 30 over 2.
     */
    private static final String FUND = "{\"error_code\":%d,\"result\":{\"all_fund_amount\":300,\"all_fund_num\":3,"
            + "\"all_consume_amount\":120.5,\"all_consume_num\":4,\"all_gift_amount\":30,\"all_gift_num\":2,"
            + "\"lists\":[{\"time\":\"00点\",\"fund_num\":3,\"fund_amount\":300,\"consume_num\":4,\"consume_amount\":120.5,"
            + "\"gift_num\":2,\"gift_amount\":30}]}}";

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    private StoreAnalyzeActivity a;

    @Before
    public void setUp() throws Exception {
        MerchantServerRule.logIn();
        WholeSituation.mStoreId = 3;
        // Wallet stub: 5 top-ups for 500, refunds of 20 over 1 and 15.5 over 2, and pay ways of
        // 300 in cash and 100 by WeChat.
        rule.server.answer("report/wallet", "{\"fund_analysis\":{\"fund_count\":5,\"fund_amount\":500,\"refund_count\":1,"
                + "\"refund_amount\":20,\"refund_count2\":2,\"refund_amount2\":15.5},"
                + "\"pay_way\":[{\"way\":\"cash\",\"name\":\"现金\",\"count\":3,\"amount\":300},"
                + "{\"way\":\"wx\",\"name\":\"微信\",\"count\":1,\"amount\":100}]}");
    }

    private void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreAnalyzeActivity.class)
                .putExtra("beginTime", "2024-03-05 00:00:00").putExtra("endTime", "2024-03-05 23:59:59")
                .putExtra("dateType", 1).putExtra("dateStr", "今日").putExtra("SubsidiaryType", 0);
        a = Robolectric.buildActivity(StoreAnalyzeActivity.class, intent).setup().get();
    }

    private String text(int id) {
        // Trimmed, because some fields are padded with spaces.
        return ((TextView) a.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void showsTheWalletAnalysisAndReloadsForANewRange() throws Exception {
        rule.server.answer("report/wallet/fund/analysis", String.format(FUND, 0));
        start();

        // The first figure comes from fund analysis (300) and the second from the wallet (500), so
        // the wait covers both responses.
        await(() -> text(R.id.tv_storevalueAmount).startsWith("300.00") && text(R.id.tv_storevalue).equals("500.00"));
        // The gift amount is appended to the top-up amount as "(赠送30.00)".
        assertEquals("300.00 (赠送30.00)", text(R.id.tv_storevalueAmount));
        assertEquals("120.50", text(R.id.tv_storevalueConsume));
        assertEquals("共 5 笔", text(R.id.tv_storevalueNumber));
        assertEquals("20.00", text(R.id.tv_error_consume));
        assertEquals("(1 笔)", text(R.id.tv_error_consumeNumber));
        assertEquals("15.50", text(R.id.tv_error_revert));
        assertEquals("(2 笔)", text(R.id.tv_error_revertNumber));
        ListView payWays = (ListView) a.findViewById(R.id.mylistview_storevalue_payview);
        // Makes the ListView create its child rows so getChildAt can reach them.
        shadowOf(payWays).populateItems();
        assertEquals("现金: 300.00", ((TextView) payWays.getChildAt(0).findViewById(R.id.tv_discount_amount)).getText().toString());
        // The cash share is 300 / (300 + 100) = 75.00%.
        assertEquals("( 75.00% )", ((TextView) payWays.getChildAt(0).findViewById(R.id.tv_discount_amount_count)).getText().toString());
        // The wallet request carries a version field of "1.7.0".
        assertEquals("1.7.0", rule.server.calls("report/wallet").get(0).fields.get("version"));

        // Choosing the week range repeats both requests with a new begin_time.
        a.findViewById(R.id.rb_filter_week).performClick();

        await(() -> rule.server.calls("report/wallet/fund/analysis").size() == 2 && rule.server.calls("report/wallet").size() == 2);
        assertNotEquals("2024-03-05 00:00:00", rule.server.calls("report/wallet/fund/analysis").get(1).fields.get("begin_time"));
    }

    @Test
    public void countsToggleAsksAgainAndShowsCounts() throws Exception {
        rule.server.answer("report/wallet/fund/analysis", String.format(FUND, 0));
        start();
        await(() -> text(R.id.tv_storevalueAmount).startsWith("300.00"));

        // Switches from amounts to counts.
        a.findViewById(R.id.ll_Analyze_single_number).performClick();

        // Counts come from all_fund_num and all_consume_num, shown as "3笔" and "4笔".
        await(() -> text(R.id.tv_storevalueAmount).equals("3笔"));
        assertEquals("4笔", text(R.id.tv_storevalueConsume));
        // The toggle also asks the wallet endpoint again.
        assertEquals(2, rule.server.calls("report/wallet").size());
    }

    @Test
    public void aServerErrorLeavesTheFiguresEmpty() throws Exception {
        // error_code 1 makes the fund-analysis figures stay empty.
        rule.server.answer("report/wallet/fund/analysis", String.format(FUND, 1));
        start();

        await(() -> text(R.id.tv_storevalue).equals("500.00"));
        // The failed request is not retried.
        assertEquals(1, rule.server.calls("report/wallet/fund/analysis").size());
        assertEquals("", text(R.id.tv_storevalueAmount));
        assertEquals("", text(R.id.tv_storevalueConsume));
    }
}
