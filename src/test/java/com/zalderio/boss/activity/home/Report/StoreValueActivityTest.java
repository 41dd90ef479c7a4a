/*
 * Robolectric tests for the stored-value overview. start() installs an AccountPermission with the
 * given roles in WholeSituation before building the activity, and a "business.sub" role hides the
 * total balance. setUp stubs the wallet base endpoint and sets the current store. The first test
 * checks the figures, the begin_time sent in the request, and the extras passed to the consumption
 * detail screen.
 */
package com.zalderio.boss.activity.home.Report;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.network.api.entity.AccountPermission;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoreValueActivityTest {

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    @Before
    public void setUp() throws Exception {
        MerchantServerRule.logIn();
        WholeSituation.mStoreId = 3;
        // wallet_amount is shown as the total balance. fund_amount and wallet_consume_amount are
        // shown as today's top-ups and today's consumption.
        rule.server.answer("report/wallet/base", "{\"error_code\":0,\"result\":{\"wallet_amount\":5000,\"fund_amount\":300,\"wallet_consume_amount\":120.5}}");
    }

    private StoreValueActivity start(String... roles) {
        // A fresh permission object for each start, so roles from one test do not carry into the
        // next.
        WholeSituation.mAccountPermission = new AccountPermission();
        WholeSituation.mAccountPermission.data = new AccountPermission.DataBean();
        WholeSituation.mAccountPermission.data.roles = roles;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreValueActivity.class)
                .putExtra("beginTime", "2024-03-01 00:00:00").putExtra("endTime", "2024-03-31 23:59:59")
                .putExtra("dateType", 3).putExtra("dateStr", "本月").putExtra("SubsidiaryType", 0);
        return Robolectric.buildActivity(StoreValueActivity.class, intent).setup().get();
    }

    private static String text(StoreValueActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTodaysWalletFiguresAndOpensTheConsumptionFlow() throws Exception {
        StoreValueActivity a = start("business");

        await(() -> text(a, R.id.tv_storevalueConsumeMoneyToday).equals("120.50"));
        assertEquals("5000.00", text(a, R.id.tv_storevalue_TotalMoney));
        assertEquals("300.00", text(a, R.id.tv_storevalueTotalMoneyToday));
        // The expected begin_time is today's date, with no zero padding (year-month-day), not the
        // month range in the intent.
        Calendar today = Calendar.getInstance();
        String day = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH);
        assertEquals(day + " 00:00:00", rule.server.calls("report/wallet/base").get(0).fields.get("begin_time"));

        // Opens the consumption detail with SubsidiaryType 2, even though this screen was started
        // with 0.
        a.findViewById(R.id.rl_storevalueConsumeSubsidiary).performClick();
        // Lets the bound click listener take clicks again (it re-enables itself through the looper).
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(StoreValueConsumeSubsidiaryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("SubsidiaryType", 0));
        // The intent's range and date type are passed through unchanged.
        assertEquals("2024-03-01 00:00:00", next.getStringExtra("beginTime"));
        assertEquals(3, next.getIntExtra("dateType", 0));
    }

    @Test
    public void aSubAccountDoesNotSeeTheTotalBalance() throws Exception {
        StoreValueActivity a = start("business.sub");

        await(() -> text(a, R.id.tv_storevalueConsumeMoneyToday).equals("120.50"));
        // With only the sub-account role, the total balance row is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.rl_storevalue_TotalAmount).getVisibility());
    }
}
