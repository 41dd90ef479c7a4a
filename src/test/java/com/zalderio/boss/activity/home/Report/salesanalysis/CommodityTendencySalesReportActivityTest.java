/*
 * Tests the single-product trend screen. The user searches by keyword and picks one of the
 * results, and the screen then loads that product's totals and trend for the chosen range. Each
 * test starts from the activity built in setUp. search types into the query box and fires the
 * search editor action. searchTwoResults scripts two hits and waits until they are listed, the
 * loading dialog has closed and the screen is laid out. The tests cover a full pick, blank and
 * empty searches, a range change before any pick, and a trend answer carrying an error code.
 */
package com.zalderio.boss.activity.home.Report.salesanalysis;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommodityTendencySalesReportActivityTest {

    private static final String SEARCH = "report/sales/cashier/search-goods";
    private static final String TREND = "report/sales/cashier/single-goods-sales";

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    /**
     * Built anew in setUp for each test, with a one-day range.
     */
    private CommodityTendencySalesReportActivity a;

    @Before
    public void setUp() throws Exception {
        MerchantServerRule.logIn();
        WholeSituation.mStoreId = 3;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityTendencySalesReportActivity.class)
                .putExtra("beginTime", "2024-03-05 00:00:00").putExtra("endTime", "2024-03-05 23:59:59")
                .putExtra("dateType", 1).putExtra("dateStr", "今日");
        a = Robolectric.buildActivity(CommodityTendencySalesReportActivity.class, intent).setup().get();
    }

    /** The user types the words and presses the keyboard's search key. */
    private void search(String words) {
        EditText query = (EditText) a.findViewById(R.id.et_search_query);
        query.setText(words);
        // Goes through the editor action the keyboard's search key sends, so the screen's editor
        // listener handles it.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Reads a view by id from the activity built in setUp.
     */
    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void searchPickAGoodsAndFollowItsTrendAcrossRanges() throws Exception {
        // The trend totals agree with its two points: 4 + 5 = 9 and 120 + 150 = 270.
        rule.server.answer(SEARCH, "{\"result\":[{\"id\":41,\"name\":\"红烧肉\"},{\"id\":42,\"name\":\"红烧鱼\"}]}")
                .answer(TREND, "{\"result\":{\"sales_num\":9,\"sales_amount\":270,"
                        + "\"data\":[{\"time\":\"00点\",\"num\":\"4\",\"amount\":120},{\"time\":\"01点\",\"num\":\"5\",\"amount\":150}]}}");
        search("红烧");

        RecyclerView results = (RecyclerView) a.findViewById(R.id.rc_KeyWordsCommodity);
        await(() -> results.getAdapter().getItemCount() == 2);
        // The typed text is sent unchanged as keywords.
        assertEquals("红烧", rule.server.calls(SEARCH).get(0).fields.get("keywords"));
        // A RecyclerView binds view holders only while it is laid out. Without this pass,
        // findViewHolderForAdapterPosition returns null.
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Position 1 is the second hit, id 42, so the trend request must carry goods_id 42.
        results.findViewHolderForAdapterPosition(1).itemView.performClick();

        await(() -> text(R.id.tv_CommodityVolume).equals("9"));
        // 270 is formatted with two decimals.
        assertEquals("270.00", text(R.id.tv_CommodityAmount));
        assertEquals("红烧鱼", text(R.id.tv_commodityName));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_CommodityChartTendency).getVisibility());
        assertEquals("42", rule.server.calls(TREND).get(0).fields.get("goods_id"));

        // Changing the range reloads the trend for the product already picked, again with goods_id
        // 42.
        a.findViewById(R.id.rb_filter_week).performClick();
        await(() -> rule.server.calls(TREND).size() == 2);
        assertEquals("42", rule.server.calls(TREND).get(1).fields.get("goods_id"));
    }

    @Test
    public void anEmptyQuerySendsNothingAndNoResultsStopsDateReloads() throws Exception {
        // A query of only spaces sends no search, and the chart area stays gone.
        search("  ");
        // Runs queued main-thread work, so a search would be recorded before the check if one had
        // been sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rule.server.calls(SEARCH).isEmpty());
        assertEquals(View.GONE, a.findViewById(R.id.rl_CommodityChartTendency).getVisibility());

        // An empty result array must show the no-results view.
        rule.server.answer(SEARCH, "{\"result\":[]}");
        search("不存在");
        await(() -> a.findViewById(R.id.rl_search_no_data).getVisibility() == View.VISIBLE);

        // With no product picked, choosing a week sends no trend request.
        a.findViewById(R.id.rb_filter_week).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rule.server.calls(TREND).isEmpty());
    }

    /**
     * Any dialog that is still showing and holds the load animation counts; dismissed dialogs stay
     * in the list but are skipped.
     */
    private static boolean loadingShown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.iv_get_data_anim) != null) {
                return true;
            }
        }
        return false;
    }

    /** Searches and waits for the two results to be listed and laid out. */
    private void searchTwoResults() throws Exception {
        rule.server.answer(SEARCH, "{\"result\":[{\"id\":41,\"name\":\"红烧肉\"},{\"id\":42,\"name\":\"红烧鱼\"}]}");
        search("红烧");
        RecyclerView results = (RecyclerView) a.findViewById(R.id.rc_KeyWordsCommodity);
        // Also waits for the search's loading dialog to close, so the tests' later loadingShown
        // checks see only the next action's dialog.
        await(() -> results.getAdapter().getItemCount() == 2 && !loadingShown());
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void anotherRangeBeforePickingAResultLoadsNoTrend() throws Exception {
        // A trend answer is scripted so that any request would succeed and be counted.
        rule.server.answer(TREND, "{\"result\":{\"sales_num\":9,\"sales_amount\":270,\"data\":[]}}");
        searchTwoResults();

        // Taps the week range by its label before picking a result.
        UserTaps.tap(a, "周");

        await(() -> !loadingShown());
        assertTrue(rule.server.calls(TREND).isEmpty());
        // With no product picked, the result list stays visible.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_ShowKeyWordsCommodity).getVisibility());
    }

    @Test
    public void aTrendAnsweredWithAnErrorCodeTakesTheLoadingAway() throws Exception {
        // The trend is answered with only an error code.
        rule.server.answer(TREND, "{\"error_code\":40001}");
        searchTwoResults();

        // Picks the second result by tapping its name.
        UserTaps.tap(a, "红烧鱼");

        // Waits for the request first, so the next wait cannot pass before the trend's loading has
        // begun.
        await(() -> rule.server.calls(TREND).size() == 1);
        await(() -> !loadingShown());
    }
}
