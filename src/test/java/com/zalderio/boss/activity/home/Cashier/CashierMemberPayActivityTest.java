/*
 * Robolectric tests of CashierMemberPayActivity, a member checkout opened with store 3, against
 * the rule's fake server. withMemberAndAmount is the shared setup. It stubs a member search,
 * member info, a price preview and one coupon, then searches, enters 120 and waits until the
 * priced amount shows. The coupon, wipe, points and change-member tests then check that each
 * action appears in the body of the last quick-pay/pre request. Popup lists are measured and laid
 * out by hand so their rows exist to be tapped.
 */
package com.zalderio.boss.activity.home.Cashier;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.UserTaps;
import com.zalderio.boss.activity.qrcode.MemberCodeScanActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import merchantserver.MerchantServer;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CashierMemberPayActivityTest {

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    /**
     * Tests stub their answers before calling this, so the requests the activity sends during
     * setup find them.
     */
    private CashierMemberPayActivity open() throws Exception {
        MerchantServerRule.logIn();
        return Robolectric.buildActivity(CashierMemberPayActivity.class, new Intent().putExtra("store_id", 3)).setup().get();
    }

    /**
     * Returns an empty string when no call was made, so a contains check in await is simply false
     * until the first request arrives.
     */
    private static String lastBody(MerchantServer server, String path) {
        List<MerchantServer.Call> calls = server.calls(path);
        return calls.isEmpty() ? "" : calls.get(calls.size() - 1).body;
    }

    /** The screen with 王芳 found by the search and 120 entered, priced by the server. */
    private CashierMemberPayActivity withMemberAndAmount() throws Exception {
        // Preview numbers: a bill of 120 minus member_dis_amount 12 gives pay_amount 108, shown as
        // ￥108.00; the coupon with id 77 is the one the coupon test picks.
        rule.server.answer("report/member-lists", "[{\"id\":9,\"no\":\"D1001\",\"real_name\":\"王芳\",\"telephone\":\"13800000001\"}]")
                .answer("report/member-info", "{\"error_code\":0,\"memebr_info\":{\"no\":\"D1001\",\"real_name\":\"王芳\","
                        + "\"telephone\":\"13800000001\",\"level\":\"金卡\",\"my_balance\":200,\"my_points\":86,\"my_coupon_count\":1}}")
                .answer("quick-pay/pre", "{\"error_code\":0,\"result\":{\"bill_amount\":120,\"pay_amount\":108,"
                        + "\"member_dis_amount\":12,\"member_dis\":9,\"order_coupon_least_cost\":120,\"order_coupon_least_cost_no_dis\":120}}")
                .answer("member/coupons", "[{\"title\":\"满50减10\",\"coupon_type\":1,\"least_cost\":50,\"reduce_cost\":10,"
                        + "\"use_status\":true,\"coupon_detail_id\":77,\"enable_member_discount\":1,\"coupon_color\":\"#D43B33\",\"use_time\":\"2026-12-01\",\"expiry_time\":\"2026-12-31\"}]");
        CashierMemberPayActivity cashier = open();

        ((EditText) cashier.findViewById(R.id.et_MemberSearchInput)).setText("王芳");
        // A single hit is attached directly, without a list; the two-hit test covers the popup
        // case.
        UserTaps.tap(cashier.getWindow().getDecorView(), "搜索");
        await(() -> "王芳".equals(((TextView) cashier.findViewById(R.id.tv_MemberName)).getText().toString()));
        // Member info is requested with the card number from the search hit.
        assertEquals("D1001", rule.server.calls("report/member-info").get(0).fields.get("no"));
        assertEquals("共 1 张优惠券", ((TextView) cashier.findViewById(R.id.tv_CouponNum)).getText().toString());

        ((EditText) cashier.findViewById(R.id.et_CashierPayInput)).setText("120");
        // Entering the amount sends a preview that now carries the attached member's card number.
        await(() -> lastBody(rule.server, "quick-pay/pre").contains("\"card_no\":\"D1001\""));
        await(() -> "￥108.00".equals(((TextView) cashier.findViewById(R.id.tv_PayAmount)).getText().toString()));
        return cashier;
    }

    @Test
    public void aMembersCouponIsPickedForTheBill() throws Exception {
        CashierMemberPayActivity cashier = withMemberAndAmount();

        // The coupon popup opens asynchronously, so the test waits for it to exist and to be
        // showing.
        UserTaps.tap(cashier.findViewById(R.id.tv_CouponNum));
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView coupons = (RecyclerView) popup.getContentView().findViewById(R.id.rc_max_coupon);
        // Measuring and laying out the list creates its row view holders, so
        // findViewHolderForAdapterPosition(0) returns a row.
        coupons.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        coupons.layout(0, 0, 480, 2000);
        UserTaps.tap(coupons.findViewHolderForAdapterPosition(0).itemView, "满50减10");
        // RL_ChooseCheck confirms the choice; only after it is the bill priced again with coupon
        // id 77.
        popup.getContentView().findViewById(R.id.RL_ChooseCheck).performClick();

        await(() -> lastBody(rule.server, "quick-pay/pre").contains("\"coupon_detail_ids\":[77]"));
    }

    @Test
    public void aSearchWithTwoHitsListsThemAndTheTappedOneIsAttached() throws Exception {
        // Two hits for the same search text.
        rule.server.answer("report/member-lists", "[{\"id\":9,\"no\":\"D1001\",\"real_name\":\"王芳\",\"telephone\":\"13800000001\"},"
                        + "{\"id\":10,\"no\":\"D1002\",\"real_name\":\"王刚\",\"telephone\":\"13800000002\"}]")
                .answer("report/member-info", "{\"error_code\":0,\"memebr_info\":{\"no\":\"D1002\",\"real_name\":\"王刚\"}}");
        CashierMemberPayActivity cashier = open();

        ((EditText) cashier.findViewById(R.id.et_MemberSearchInput)).setText("王");
        UserTaps.tap(cashier.getWindow().getDecorView(), "搜索");
        // With two hits a popup list appears instead of a direct attach; tapping 王刚 attaches him,
        // shown by member info being asked for with D1002.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        UserTaps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "王刚");

        await(() -> "王刚".equals(((TextView) cashier.findViewById(R.id.tv_MemberName)).getText().toString()));
        assertEquals("D1002", rule.server.calls("report/member-info").get(0).fields.get("no"));
    }

    @Test
    public void aWayPickedBeforeTheAmountIsPricedWaitsForThePrice() throws Exception {
        // No member is stubbed: the preview alone turns 120 into 108.
        rule.server.answer("quick-pay/pre", "{\"error_code\":0,\"result\":{\"bill_amount\":120,\"pay_amount\":108}}");
        CashierMemberPayActivity cashier = open();

        ((EditText) cashier.findViewById(R.id.et_CashierPayInput)).setText("120");
        // The pay button is tapped before the preview reply is processed.
        UserTaps.tap(cashier.findViewById(R.id.tv_MemberPayAmount));
        payWith(cashier, "现金");
        // Picking cash before the price arrives starts no screen.
        assertNull(shadowOf(cashier).getNextStartedActivity());

        // Once ￥108.00 shows, the same steps open PayCashActivity with the priced 108 rather than
        // the entered 120.
        await(() -> "￥108.00".equals(((TextView) cashier.findViewById(R.id.tv_PayAmount)).getText().toString()));
        UserTaps.tap(cashier.findViewById(R.id.tv_MemberPayAmount));
        payWith(cashier, "现金");
        Intent next = shadowOf(cashier).getNextStartedActivity();
        assertEquals(PayCashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(108f, next.getFloatExtra("pay_amount", 0), 0.001);
    }

    /** Picks this way in the payment popup the pay button opened. */
    private static void payWith(CashierMemberPayActivity cashier, String way) {
        // The latest popup is the one the pay button just opened; after measure and layout,
        // UserTaps can find the row with this text.
        RecyclerView ways = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.mRecyclerPayWayMethod);
        ways.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        ways.layout(0, 0, 480, 2000);
        UserTaps.tap(ways, way);
    }

    @Test
    public void couponsNeedAMemberFirst() throws Exception {
        CashierMemberPayActivity cashier = open();
        // With no member attached, a coupon click shows a toast and sends no coupon request.
        cashier.findViewById(R.id.RL_CouponCount).performClick();

        assertEquals("请先输入会员", ShadowToast.getTextOfLatestToast());
        assertTrue(rule.server.calls("member/coupons").isEmpty());
    }

    /** Taps the coupon count and waits for the popup's list to show the member's one coupon. */
    private static RecyclerView openTheOneCoupon(CashierMemberPayActivity cashier) throws Exception {
        UserTaps.tap(cashier.findViewById(R.id.tv_CouponNum));
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        RecyclerView coupons = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rc_max_coupon);
        // Waiting for exactly one coupon makes position 0 the coupon the calling test stubbed.
        await(() -> coupons.getAdapter() != null && coupons.getAdapter().getItemCount() == 1);
        coupons.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        coupons.layout(0, 0, 480, 2000);
        return coupons;
    }

    @Test
    public void anExchangeCouponIsRedeemedOnceConfirmed() throws Exception {
        CashierMemberPayActivity cashier = withMemberAndAmount();
        // Stubbed after setup but before the popup opens, so the popup lists this exchange coupon,
        // with sn EX1, instead of 满50减10.
        rule.server.answer("member/coupons", "[{\"title\":\"饮品兑换券\",\"coupon_type\":3,\"least_cost\":0,\"sn\":\"EX1\","
                        + "\"use_status\":true,\"coupon_detail_id\":78,\"enable_member_discount\":1,\"coupon_color\":\"\",\"use_time\":\"\",\"expiry_time\":\"\"}]")
                .answer("coupon/authcenter/operation", "{\"error_code\":0,\"result\":\"核销成功\"}");

        RecyclerView coupons = openTheOneCoupon(cashier);
        // 立即使用 asks for confirmation first; the redeem request, carrying the coupon's sn, goes out
        // only after 确定.
        UserTaps.tap(coupons.findViewHolderForAdapterPosition(0).itemView, "立即使用");
        UserTaps.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");

        await(() -> !rule.server.calls("coupon/authcenter/operation").isEmpty());
        assertEquals("EX1", rule.server.calls("coupon/authcenter/operation").get(0).fields.get("sn"));
    }

    @Test
    public void aDiscountCouponWithAFractionIsListed() throws Exception {
        CashierMemberPayActivity cashier = withMemberAndAmount();
        // A discount of 85.50 is expected to show as 8.55折, the value divided by ten with its
        // fraction kept.
        rule.server.answer("member/coupons", "[{\"title\":\"85.5折券\",\"coupon_type\":2,\"discount\":\"85.50\","
                        + "\"use_status\":true,\"coupon_detail_id\":79,\"enable_member_discount\":1,\"coupon_color\":\"\",\"use_time\":\"\",\"expiry_time\":\"\"}]");

        RecyclerView coupons = openTheOneCoupon(cashier);
        assertEquals("8.55折", ((TextView) coupons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_CouponNameReduce)).getText().toString());
    }

    @Test
    public void thePriceIsAdjustedWithAWipeAndWithoutPoints() throws Exception {
        CashierMemberPayActivity cashier = withMemberAndAmount();

        // 优惠 opens the discount popup; choosing 抹角 makes the next preview carry wipe_zero_type 2.
        UserTaps.tap(cashier.getWindow().getDecorView(), "优惠");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView discounts = (RecyclerView) popup.getContentView().findViewById(R.id.recycler_discount_register);
        discounts.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        discounts.layout(0, 0, 480, 2000);
        UserTaps.tap(discounts, "抹角");
        await(() -> lastBody(rule.server, "quick-pay/pre").contains("\"wipe_zero_type\":2"));

        // Tapping the points box prices the bill again with is_use_points false.
        UserTaps.tap(cashier.findViewById(R.id.cb_PointChoose));
        await(() -> lastBody(rule.server, "quick-pay/pre").contains("\"is_use_points\":false"));
    }

    @Test
    public void theMemberIsTakenOffTheBill() throws Exception {
        CashierMemberPayActivity cashier = withMemberAndAmount();

        // 更换会员 removes the member: the next preview has an empty card_no and the search view shows
        // again.
        UserTaps.tap(cashier.getWindow().getDecorView(), "更换会员");

        await(() -> lastBody(rule.server, "quick-pay/pre").contains("\"card_no\":\"\""));
        assertEquals(View.VISIBLE, cashier.findViewById(R.id.RL_SearchMemberView).getVisibility());
    }

    @Test
    public void scanOpensTheMemberCodeScanner() throws Exception {
        // Camera and write-settings permissions are granted before opening so the 扫码 tap can start
        // the scanner at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_SETTINGS, Manifest.permission.CAMERA);
        CashierMemberPayActivity cashier = open();

        UserTaps.tap(cashier.getWindow().getDecorView(), "扫码");

        Intent scan = shadowOf(cashier).getNextStartedActivity();
        assertEquals(MemberCodeScanActivity.class.getName(), scan.getComponent().getClassName());
    }

    @Test
    public void backClosesTheCashier() throws Exception {
        CashierMemberPayActivity cashier = open();

        // 返回 finishes the activity.
        UserTaps.tap(cashier.getWindow().getDecorView(), "返回");

        assertTrue(cashier.isFinishing());
    }
}
