/*
 * Tests the business report menu. open writes a software licence into the global account
 * permission and launches the menu for store 5 over a one-day range. The activity asks
 * cashier/config/lists for that store's report type. Row clicks then start the target screen with
 * the date range, that report type and a BuiType that depends on the row. If the type cannot be
 * loaded, rows start nothing. With licence 1, the cashier and takeaway sections are hidden.
 */
package com.zalderio.boss.activity.home.Report.business;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.network.api.OAuthInfo;
import com.zalderio.boss.network.api.OAuthStorage;
import com.zalderio.boss.network.api.entity.AccountPermission;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screen starts the order list, which opens the record screens of the messages area.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessReportActivityTest {
    /**
     * Expected targets are compared by class-name string, and this prefix is the package of those
     * screens.
     */
    private static final String PKG = "com.zalderio.boss.activity.home.Report.business.";

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    /**
     * Saves a token whose local expiry is two hours ahead (7200 seconds, stored as milliseconds)
     * before any activity starts.
     */
    @Before
    public void logIn() throws Exception {
        OAuthInfo i = new OAuthInfo();
        i.access_token = "t";
        i.expires_in = 7200;
        i.local_expires_in = System.currentTimeMillis() + 7200_000L;
        new OAuthStorage(RuntimeEnvironment.getApplication()).saveOAuthInfo(i);
    }

    /**
     * The licence value is placed at data.org_info.software_license. The permission is a static
     * global, so each call replaces it before launching.
     */
    private Activity open(int licence) {
        WholeSituation.mAccountPermission = new Gson().fromJson(
                "{\"data\":{\"org_info\":{\"software_license\":" + licence + "}}}", AccountPermission.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessReportActivity.class)
                .putExtra("beginTime", "2024-05-06 00:00:00").putExtra("endTime", "2024-05-06 23:59:59")
                .putExtra("dateType", 1).putExtra("dateStr", "今日").putExtra("store_id", 5);
        return Robolectric.buildActivity(BusinessReportActivity.class, intent).setup().get();
    }

    @Test
    public void aReportRowOpensItsScreenWithTheRangeAndTheStoresReportType() throws Exception {
        // The type 2 in this answer is what later shows up as the report_type extra of the started
        // screen.
        rule.server.answer("cashier/config/lists", "{\"error_code\":0,\"result\":{\"type\":2}}");
        Activity a = open(2);
        await(() -> !rule.server.calls("cashier/config/lists").isEmpty());
        assertEquals("5", rule.server.calls("cashier/config/lists").get(0).fields.get("store_id"));
        assertEquals("report_type", rule.server.calls("cashier/config/lists").get(0).fields.get("type"));

        View row = a.findViewById(R.id.RegisterBusinessOperateReport);
        // The click is repeated inside the wait because the row starts nothing until the report
        // type has arrived. peek leaves the recorded start queued.
        await(() -> {
            row.performClick();
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        // getNextStartedActivity takes the intent that the loop above only peeked at.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(PKG + "cash_register.ManageReportActivity", started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("report_type", 0));
        // BuiType is 1 for the cashier operate report and 2 for the quick-pay order details. The
        // third-platform statistics row sets none.
        assertEquals(1, started.getIntExtra("BuiType", 0));
        assertEquals("2024-05-06 00:00:00", started.getStringExtra("beginTime"));
        assertEquals("今日", started.getStringExtra("dateStr"));

        a.findViewById(R.id.RapidPayBusinessOrderDetails).performClick();
        started = shadowOf(a).getNextStartedActivity();
        assertEquals(PKG + "cash_register.OrderDetailsActivity", started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("BuiType", 0));

        a.findViewById(R.id.TakeoutThirtFlatAnalyze).performClick();
        started = shadowOf(a).getNextStartedActivity();
        assertEquals(PKG + "take_out.ThirdFlatfromStatisticActivity", started.getComponent().getClassName());
        assertFalse(started.hasExtra("BuiType"));
    }

    @Test
    public void rowsOpenNothingWhenTheStoresReportTypeCouldNotBeLoaded() throws Exception {
        // A reply that is not JSON makes the type load fail. The loop idles the main looper twenty
        // times with short sleeps so the failure is handled before the click.
        rule.server.answer("cashier/config/lists", "not json");
        Activity a = open(2);
        await(() -> !rule.server.calls("cashier/config/lists").isEmpty());
        for (int k = 0; k < 20; k++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }

        a.findViewById(R.id.RegisterBusinessOperateReport).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void theFreeLicenceShowsOnlyTheQuickPayReports() throws Exception {
        // Licence 1 hides the cashier and takeaway blocks but keeps the quick-pay report. Licence
        // 2 shows both blocks.
        Activity a = open(1);
        assertEquals(View.GONE, a.findViewById(R.id.ll_CashierReport).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_TakeAwayReport).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.RapidPayBusinessOperateReport).getVisibility());

        Activity full = open(2);
        assertEquals(View.VISIBLE, full.findViewById(R.id.ll_CashierReport).getVisibility());
        assertEquals(View.VISIBLE, full.findViewById(R.id.ll_TakeAwayReport).getVisibility());
    }
}
