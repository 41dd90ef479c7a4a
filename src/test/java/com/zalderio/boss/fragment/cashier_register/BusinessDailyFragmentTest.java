/*
 * Hosts the daily report fragment and three statistics fragments in one AppCompatActivity. The
 * activity's intent carries store_id and a one-day range, and a saved token lets requests go out.
 * The fake server answers report/cashier with REPORT. The daily fragment fills its figures, and
 * the payment, coupon and discount fragments show totals from the same response. The second test
 * posts a DateEvent on the default EventBus and checks that the reload request carries the new
 * range and the same store.
 */
package com.zalderio.boss.fragment.cashier_register;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.data.DateEvent;
import com.zalderio.boss.network.api.OAuthInfo;
import com.zalderio.boss.network.api.OAuthStorage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import merchantserver.MerchantServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;

/**
 * Nothing in the app hosts these four fragments; here a plain screen carries the extras a host
 * would pass (store_id, beginTime, endTime) and holds all four.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessDailyFragmentTest {
    /**
     * %s is the only format specifier, and String.format fills it with the tpc_stats entries.
     */
    private static final String REPORT = "{\"pay_total_amount\":100,\"tpc_total_amount\":20,\"discount_total_amount\":15,\"refund_amount\":3,"
            + "\"abnormal_analysis\":{\"goods_refund_amount\":10,\"goods_gift_amount\":5,\"order_revert_amount\":0},"
            + "\"business_analysis\":{\"order_count\":8,\"order_avg_amount\":15,\"customer_flow\":20,\"customer_avg_amount\":6,\"seat_occupancy_rate\":45.5},"
            + "\"pay_stats\":[{\"name\":\"现金\",\"amount\":40,\"count\":2},{\"name\":\"微信\",\"amount\":60,\"count\":3}],"
            + "\"discount_stats\":[{\"name\":\"抹零\",\"amount\":15,\"count\":4}],\"tpc_stats\":[%s]}";

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    private AppCompatActivity host;
    private Fragment daily, coupons, payments, discounts;

    @Before
    public void open() throws Exception {
        OAuthInfo i = new OAuthInfo();
        i.access_token = "t";
        i.expires_in = 7200;
        // local_expires_in is an absolute time in milliseconds, two hours from now, matching
        // expires_in.
        i.local_expires_in = System.currentTimeMillis() + 7200_000L;
        new OAuthStorage(RuntimeEnvironment.getApplication()).saveOAuthInfo(i);
        Intent intent = new Intent().putExtra("store_id", 3)
                .putExtra("beginTime", "2024-05-06 00:00:00").putExtra("endTime", "2024-05-06 23:59:59");
        host = Robolectric.buildActivity(AppCompatActivity.class, intent).setup().get();
    }

    private void addFragments() {
        daily = new BusinessDailyFragment();
        coupons = new EventCouponStatisticsFragment();
        payments = new PaymentMethodStatisticsFragment();
        discounts = new PreferentialAnalysisFragment();
        // commitNow runs the transaction at once, so the fragments' views exist when it returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, coupons).add(android.R.id.content, payments)
                .add(android.R.id.content, discounts).add(android.R.id.content, daily).commitNow();
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void dailyReportFillsItsFiguresAndHandsTheListsToTheOtherThree() throws Exception {
        rule.server.answer("report/cashier", String.format(REPORT, "{\"name\":\"满减券\",\"amount\":20,\"count\":2}"));
        addFragments();

        // The expected figures equal sums of the answer's fields: 120.00 is 100 + 20, 135.00 is
        // 120 + 15, and 18.00 is 10 + 5 + 0 + 3.
        await(() -> "120.00".equals(text(daily, R.id.tv_business_volume_numberValues)));
        assertEquals("135.00", text(daily, R.id.tv_business_receivable_numberValues));
        assertEquals("18.00", text(daily, R.id.tv_business_error_numberValues));
        assertEquals("3.00", text(daily, R.id.tv_apart_refund_amount));
        assertEquals("8", text(daily, R.id.tv_bill_number));
        // A rate of 45.5 is shown with two decimals and a percent sign.
        assertEquals("45.50%", text(daily, R.id.tv_sit_on_the_rate_percent));
        // The store_id intent extra is sent as the form field "3".
        assertEquals("3", rule.server.calls("report/cashier").get(0).fields.get("store_id"));

        assertEquals("100.00", text(payments, R.id.tv_favorable_totalAmount_numberValues));
        // Payments total 40 + 60 = 100 over 2 + 3 = 5 transactions.
        assertEquals("共5笔", text(payments, R.id.tv_favorable_totalAmount_count));
        assertEquals("20.00", text(coupons, R.id.tv_favorable_totalAmount_numberValues));
        // The coupon list has one entry, so its empty view is hidden.
        assertEquals(android.view.View.GONE, coupons.getView().findViewById(R.id.iv_empty).getVisibility());
        assertEquals("15.00", text(discounts, R.id.tv_favorable_totalAmount_numberValues));
    }

    @Test
    public void aNewRangeReloadsAndAnEmptyCouponListShowsTheEmptyView() throws Exception {
        // An empty tpc_stats array leaves the coupon list empty.
        rule.server.answer("report/cashier", String.format(REPORT, ""));
        addFragments();
        await(() -> rule.server.calls("report/cashier").size() == 1 && "120.00".equals(text(daily, R.id.tv_business_volume_numberValues)));
        assertEquals(android.view.View.VISIBLE, coupons.getView().findViewById(R.id.iv_empty).getVisibility());

        EventBus.getDefault().post(new DateEvent("2024-05-01 00:00:00", "2024-05-05 23:59:59"));
        // EventBus is process-wide: a screen left open by an earlier test may reload as well.
        await(() -> rule.server.calls("report/cashier").size() >= 2);
        // The last call is taken because more than one screen may have reloaded.
        MerchantServer.Call reload = rule.server.calls("report/cashier").get(rule.server.calls("report/cashier").size() - 1);
        assertEquals("2024-05-01 00:00:00", reload.fields.get("begin_time"));
        // A reload keeps the store from the intent.
        assertEquals("3", reload.fields.get("store_id"));
    }
}
