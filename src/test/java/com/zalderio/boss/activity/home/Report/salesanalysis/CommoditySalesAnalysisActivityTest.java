/*
 * Checks the sales analysis screen, where the type extra chooses the data path. Type 1 reads goods
 * rankings, type 2 reads package rankings, and type 3 is left unanswered so its load fails. Tests
 * launch the screen through start and read list rows after populateItems. They check the recorded
 * server calls to see the category, sort order and page each request carried.
 */
package com.zalderio.boss.activity.home.Report.salesanalysis;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import merchantserver.MerchantServer;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommoditySalesAnalysisActivityTest {

    private static final String GOODS = "report/sales/cashier/goods-analysis";

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    @Before
    public void setUp() throws Exception {
        MerchantServerRule.logIn();
        WholeSituation.mStoreId = 3;
    }

    /**
     * Every test uses the same one-day range; only the type changes.
     */
    private CommoditySalesAnalysisActivity start(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommoditySalesAnalysisActivity.class)
                .putExtra("type", type).putExtra("beginTime", "2024-03-05 00:00:00")
                .putExtra("endTime", "2024-03-05 23:59:59").putExtra("dateType", 1).putExtra("dateStr", "今日");
        return Robolectric.buildActivity(CommoditySalesAnalysisActivity.class, intent).setup().get();
    }

    /**
     * populateItems is needed before getChildAt, since ListView children exist only once built
     * from the adapter.
     */
    private static String row(ListView list, int position, int id) {
        shadowOf(list).populateItems();
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void goodsRankedForACategoryAndSortedByAmount() throws Exception {
        // Categories come back as a plain array; goods amounts come back as strings.
        rule.server.answer("cashier/goods/categories", "[{\"id\":7,\"name\":\"热菜\"},{\"id\":8,\"name\":\"饮品\"}]")
                .answer(GOODS, "{\"result\":{\"data\":[{\"name\":\"红烧肉\",\"sales_num\":12,\"sales_amount\":\"456.5\"},"
                        + "{\"name\":\"米饭\",\"sales_num\":30,\"sales_amount\":\"60\"}]}}");
        CommoditySalesAnalysisActivity a = start("1");
        ListView list = (ListView) a.findViewById(R.id.salesvolumeAnalysis_list);

        // The adapter's count is two once the goods reply is shown.
        await(() -> list.getAdapter().getCount() == 2);
        assertEquals("红烧肉", row(list, 0, R.id.tv_NoSalesVolumeCommodityName));
        assertEquals("12", row(list, 0, R.id.tv_NoSalesVolumeNumber));
        // The string 456.5 is shown with two decimals.
        assertEquals("456.50", row(list, 0, R.id.tv_NoSalesVolumeAmount));
        List<MerchantServer.Call> calls = rule.server.calls(GOODS);
        // The first request uses category 0 and order_by 1.
        assertEquals("0", calls.get(0).fields.get("category_id"));
        assertEquals("1", calls.get(0).fields.get("order_by"));

        a.findViewById(R.id.tv_back_right).performClick();
        // The category list lives in the latest popup window that was shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView cates = (ListView) popup.getContentView().findViewById(R.id.lv_all_stores_pop);
        // Position 2 picks the category with id 8, the second one fetched, so one entry sits ahead
        // of the fetched categories. The view argument is null; position and id are both 2.
        cates.performItemClick(null, 2, 2);
        await(() -> rule.server.calls(GOODS).size() == 2);
        // The chosen category's name replaces the text of the button that opened the popup.
        assertEquals("饮品", ((TextView) a.findViewById(R.id.tv_back_right)).getText().toString());
        assertEquals("8", rule.server.calls(GOODS).get(1).fields.get("category_id"));

        // Sorting by amount sends order_by 3, starts again at page 1 and keeps the chosen category
        // 8.
        a.findViewById(R.id.ll_Sales_Amount).performClick();
        await(() -> rule.server.calls(GOODS).size() == 3);
        assertEquals("3", rule.server.calls(GOODS).get(2).fields.get("order_by"));
        assertEquals("1", rule.server.calls(GOODS).get(2).fields.get("page"));
        assertEquals("8", rule.server.calls(GOODS).get(2).fields.get("category_id"));
    }

    /**
     * The cast is needed because onScroll and onScrollStateChanged are called on LoadListView. The
     * call reports the last five items visible, then idle.
     */
    private static void scrollToEnd(ListView list) {
        LoadListView l = (LoadListView) list;
        int total = l.getCount();
        l.onScroll(l, total - 5, 5, total);
        l.onScrollStateChanged(l, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void aShortPageEndsPagingWhileAFullOneAsksForTheNext() throws Exception {
        // The first page has 30 rows, which counts as full, so reaching the end asks for page 2.
        // The second page has 1 row, which is short, so scrolling again sends nothing.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"name\":\"套餐").append(i).append("\",\"sales_num\":1,\"sales_amount\":\"9\"}");
        }
        String path = "report/sales/cashier/package-analysis";
        rule.server.answer(path, "{\"result\":{\"data\":[" + rows + "]}}");
        CommoditySalesAnalysisActivity a = start("2");
        ListView list = (ListView) a.findViewById(R.id.salesvolumeAnalysis_list);
        await(() -> a.data.size() == 30);

        rule.server.answer(path, "{\"result\":{\"data\":[{\"name\":\"单人餐\",\"sales_num\":1,\"sales_amount\":\"9\"}]}}");
        scrollToEnd(list);
        // 30 + 1 = 31 rows once the second page is added.
        await(() -> rule.server.calls(path).size() == 2 && a.data.size() == 31);
        assertEquals("2", rule.server.calls(path).get(1).fields.get("page"));

        scrollToEnd(list);
        // Runs pending main-thread tasks, so a third request would already be recorded if one had
        // been triggered.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, rule.server.calls(path).size());
    }

    @Test
    public void aFailedLoadIsToasted() throws Exception {
        // Type 3 calls a path with no scripted answer, and the toast text carries the status 404.
        start("3");

        await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"));
    }
}
