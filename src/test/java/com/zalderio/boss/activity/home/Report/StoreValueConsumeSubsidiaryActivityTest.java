/*
 * Robolectric tests drive the stored-value detail screen against the scripted server from
 * MerchantServerRule. Each test scripts a JSON answer for one record path, launches the activity
 * with start, and waits for the list model to fill. It then reads row text through row and clicks
 * rows to see which detail screen is started. The SubsidiaryType extra picks the flow: type 1
 * reads recharges from FUNDS, and type 2 reads payments from PAYS. Each month in the answer
 * becomes a header row ahead of its records.
 */
package com.zalderio.boss.activity.home.Report;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.massage.details.MemberReserveDetailsActivity;
import com.zalderio.boss.massage.details.QuickPayForDetailsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoreValueConsumeSubsidiaryActivityTest {

    /**
     * The recharge flow (type 1) queries this path, and the payment flow (type 2) uses PAYS.
     * Scripted answers and recorded calls are both keyed by these strings.
     */
    private static final String FUNDS = "report/wallet/fund/record";
    private static final String PAYS = "report/wallet/pay/record";

    /**
     * A new rule is made for each test instance, so answers and recorded calls never carry over
     * between tests. answer sets the reply for a path. calls returns the requests sent to that
     * path, in order, with their form fields.
     */
    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    @Before
    public void setUp() throws Exception {
        // mStoreId is a static global, so it is set again before every test rather than kept from
        // an earlier one.
        MerchantServerRule.logIn();
        WholeSituation.mStoreId = 3;
    }

    /**
     * The date range and date label are fixed, and only the flow type varies. Answers are scripted
     * before this call because the first load starts on its own once setup() has run the
     * lifecycle.
     */
    private StoreValueConsumeSubsidiaryActivity start(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreValueConsumeSubsidiaryActivity.class)
                .putExtra("SubsidiaryType", type).putExtra("beginTime", "2024-02-01 00:00:00")
                .putExtra("endTime", "2024-03-31 23:59:59").putExtra("dateType", 3).putExtra("dateStr", "本月");
        return Robolectric.buildActivity(StoreValueConsumeSubsidiaryActivity.class, intent).setup().get();
    }

    /**
     * Without populateItems the ListView has no child views under Robolectric, and getChildAt
     * would return null. Positions count header rows as well as records.
     */
    private static String row(ListView list, int position, int id) {
        shadowOf(list).populateItems();
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void rechargesByMonthOpenTheirRecordAndASearchMissSaysSo() throws Exception {
        // Two months with one record each give four rows: March header, F1, February header, F2.
        // This is why the wait expects four entries and F2 sits at position 3. Records of type 1
        // and type 2 get different captions.
        rule.server.answer(FUNDS, "{\"result\":["
                + "{\"time\":\"2024-03\",\"content\":{\"amount\":100,\"lists\":[{\"no\":\"F1\",\"type\":1,\"member_name\":\"张三\","
                + "\"pay_way_ch\":\"微信\",\"amount\":\"100.00\",\"created_at\":\"2024-03-05 12:30:00\"}]}},"
                + "{\"time\":\"2024-02\",\"content\":{\"amount\":20,\"lists\":[{\"no\":\"F2\",\"type\":2,\"member_name\":\"李四\","
                + "\"pay_way_ch\":\"现金\",\"amount\":\"20.00\",\"created_at\":\"2024-02-10 09:05:00\"}]}}]}");
        StoreValueConsumeSubsidiaryActivity a = start(1);
        ListView list = (ListView) a.findViewById(R.id.storevalue_list);

        // The list model is filled by an asynchronous response, so the test polls it instead of
        // reading the views at once.
        await(() -> a.list_ContentBean.size() == 4);
        assertEquals("2024-03", row(list, 0, R.id.tv_year_and_month));
        assertEquals("储值 - 张三", row(list, 1, R.id.tv_pay_way_storage_recode));
        // The amount is shown with a leading plus. created_at loses its year and seconds, so
        // "2024-03-05 12:30:00" becomes "03-05 12:30".
        assertEquals("+100.00", row(list, 1, R.id.tv_pay_way_recode_amount));
        assertEquals("03-05 12:30", row(list, 1, R.id.tv_pay_way_recode_date));
        assertEquals("撤销储值 - 李四", row(list, 3, R.id.tv_pay_way_storage_recode));

        // Clicking a record starts the member detail screen with the record number in "no".
        // Clicking the header at position 0 starts nothing, which the null check confirms.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MemberReserveDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("F1", next.getStringExtra("no"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertNull(shadowOf(a).getNextStartedActivity());

        // The answer is rescripted to an empty result so the search gets nothing back. The second
        // recorded call is the search, sent with the typed text in "search" and page reset to "1".
        rule.server.answer(FUNDS, "{\"result\":[]}");
        EditText query = (EditText) a.findViewById(R.id.et_search_query);
        query.setText("13800000000");
        // The keyboard search action starts the query, so no button is pressed.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> a.findViewById(R.id.rl_details_empty).getVisibility() == View.VISIBLE);
        assertEquals("未搜索到相关结果，请修改关键词重试", ((TextView) a.findViewById(R.id.tv_remind_store_value)).getText().toString());
        assertEquals("13800000000", rule.server.calls(FUNDS).get(1).fields.get("search"));
        assertEquals("1", rule.server.calls(FUNDS).get(1).fields.get("page"));
    }

    @Test
    public void paymentsOpenQuickPayRecordsButNotTakeAwayOnes() throws Exception {
        // One month with a QuickPay record and a TakeAway record gives three rows: the header,
        // then Q1 and T1. Only the QuickPay row opens a detail screen.
        rule.server.answer(PAYS, "{\"result\":[{\"time\":\"2024-03\",\"content\":{\"amount\":80,\"lists\":["
                + "{\"no\":\"Q1\",\"type\":1,\"module\":\"QuickPay\",\"member_name\":\"张三\",\"amount\":\"50.00\",\"created_at\":\"2024-03-05 12:30:00\"},"
                + "{\"no\":\"T1\",\"type\":1,\"module\":\"TakeAway\",\"member_name\":\"王五\",\"amount\":\"30.00\",\"created_at\":\"2024-03-06 18:00:00\"}]}}]}");
        StoreValueConsumeSubsidiaryActivity a = start(2);
        ListView list = (ListView) a.findViewById(R.id.storevalue_list);

        await(() -> a.list_ConsumeContentBean.size() == 3);
        assertEquals("快速买单 - 张三", row(list, 1, R.id.tv_pay_way_storage_recode));
        assertEquals("03-05 12:30", row(list, 1, R.id.tv_pay_way_recode_date));

        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(QuickPayForDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Q1", next.getStringExtra("no"));
        // The TakeAway row at position 2 starts nothing.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void anEmptyFlowSaysThereAreNoRecords() throws Exception {
        // An empty first load shows a different message from an empty search, so both cases are
        // checked.
        rule.server.answer(PAYS, "{\"result\":[]}");
        StoreValueConsumeSubsidiaryActivity a = start(2);

        await(() -> a.findViewById(R.id.rl_details_empty).getVisibility() == View.VISIBLE);
        assertEquals("暂无储值消费记录", ((TextView) a.findViewById(R.id.tv_remind_store_value)).getText().toString());
    }
}
