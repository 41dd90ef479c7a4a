/*
 * Checks the product refund and gift analysis screen, which reads per-product refund and gift
 * counts from one path and refund, gift and remark reasons from another. After launch the screen
 * is laid out at phone size and its four lists are read row by row. Tapping the gift column asks
 * for the overview again with another sort. The second test answers that re-sort with an error
 * code and checks that the loading dialog still closes. loadingShown finds that dialog by the
 * animation view it contains.
 */
package com.zalderio.boss.activity.home.Report.salesanalysis;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.UserTaps;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommodityErrorAnalysisActivityTest {

    /**
     * The overview path is the only one a re-sort calls again; REASONS is asked once per load.
     */
    private static final String OVERVIEW = "report/sales/cashier/abnormal-analysis";
    private static final String REASONS = "report/sales/cashier/goods-abnormal";

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    @Before
    public void setUp() throws Exception {
        MerchantServerRule.logIn();
        WholeSituation.mStoreId = 3;
    }

    /** The text of the row at position (headers included) of the list. */
    private static String row(CommodityErrorAnalysisActivity a, int listId, int position, int id) {
        // populateItems builds the children from the adapter, because getChildAt sees only rows
        // that have been built.
        ListView list = (ListView) a.findViewById(listId);
        shadowOf(list).populateItems();
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void showsRefundsGiftsAndReasonsAndSortsByGifts() throws Exception {
        // The first product has 3 refunds and the second has 4 gifts. The reasons answer has one
        // refund reason, and its gift and remark arrays are empty, so those two lists must show
        // the no-data row.
        rule.server.answer(OVERVIEW, "{\"result\":{\"data\":[{\"name\":\"红烧肉\",\"refund_num\":3,\"gift_num\":1},"
                        + "{\"name\":\"可乐\",\"refund_num\":0,\"gift_num\":4}]}}")
                .answer("report/sales/cashier/goods-abnormal", "{\"result\":{\"refund\":[{\"reason\":\"上菜太慢\",\"num\":2}],"
                        + "\"gift\":[],\"order_remarks\":[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityErrorAnalysisActivity.class)
                .putExtra("beginTime", "2024-03-05 00:00:00").putExtra("endTime", "2024-03-05 23:59:59")
                .putExtra("dateType", 1).putExtra("dateStr", "今日");
        CommodityErrorAnalysisActivity a = Robolectric.buildActivity(CommodityErrorAnalysisActivity.class, intent).setup().get();

        // Once both lists are filled, both replies have been handled.
        await(() -> a.arraylist_refundgift.size() == 2 && a.arraylist_refund.size() == 1);
        // Measures and lays out the screen as a phone frame would, so the lists have real bounds
        // before rows are read.
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertEquals("红烧肉", row(a, R.id.list_RefundGiftGeneralize, 1, R.id.tv_no_CommodityName));
        assertEquals("3", row(a, R.id.list_RefundGiftGeneralize, 1, R.id.tv_no_salesvolume));
        // Row 2 is the second product; its amount column shows its gift count, 4.
        assertEquals("4", row(a, R.id.list_RefundGiftGeneralize, 2, R.id.tv_no_salesamount));
        assertEquals("上菜太慢", row(a, R.id.list_RefundReason, 1, R.id.tv_Describe));
        assertEquals("暂无数据", row(a, R.id.list_GiftReason, 1, R.id.tv_text_no_date));
        assertEquals("暂无数据", row(a, R.id.list_RemarkInfo, 1, R.id.tv_text_no_date));

        // Tapping the gift-count header sends a second overview call with sort_type 2. The reasons
        // path is not asked again and stays at one call.
        a.findViewById(R.id.tv_ErrorGiftNum).performClick();

        await(() -> rule.server.calls(OVERVIEW).size() == 2);
        assertEquals("2", rule.server.calls(OVERVIEW).get(1).fields.get("sort_type"));
        assertEquals(1, rule.server.calls("report/sales/cashier/goods-abnormal").size());
    }

    /**
     * The same single-day intent as the first test, with dateType 1.
     */
    private static CommodityErrorAnalysisActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityErrorAnalysisActivity.class)
                .putExtra("beginTime", "2024-03-05 00:00:00").putExtra("endTime", "2024-03-05 23:59:59")
                .putExtra("dateType", 1).putExtra("dateStr", "今日");
        return Robolectric.buildActivity(CommodityErrorAnalysisActivity.class, intent).setup().get();
    }

    /** One layout pass of the screen, as a frame on a phone does. */
    private static void layout(CommodityErrorAnalysisActivity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Dialogs shown earlier stay in getShownDialogs, so isShowing leaves out those already
     * dismissed. Only a dialog holding the load animation counts.
     */
    private static boolean loadingShown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.iv_get_data_anim) != null) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aSortAnsweredWithAnErrorCodeTakesTheLoadingAway() throws Exception {
        rule.server.answer(OVERVIEW, "{\"result\":{\"data\":[{\"name\":\"红烧肉\",\"refund_num\":3,\"gift_num\":1}]}}")
                .answer(REASONS, "{\"result\":{\"refund\":[],\"gift\":[],\"order_remarks\":[]}}");
        CommodityErrorAnalysisActivity a = open();
        // The first load's dialog must be gone before the tap, so the final wait can only pass on
        // the sort's own dialog.
        await(() -> a.arraylist_refundgift.size() == 1 && !loadingShown());
        layout(a);

        // The re-sort is answered with a non-zero error code and empty data.
        rule.server.answer(OVERVIEW, "{\"error_code\":40001,\"result\":{\"data\":[]}}");
        UserTaps.tap(a, "赠送次数");

        // Waiting for the second call first stops the next wait from passing before the tap's
        // request has even been made.
        await(() -> rule.server.calls(OVERVIEW).size() == 2);
        await(() -> !loadingShown());
    }
}
