/*
 * Tests the coupon verification screens: the record list grouped under day rows, the range
 * calendar that reloads it, checking a code that was scanned or typed into a popup, and the detail
 * screen. Each test saves a token and scripts the record list in logIn. open launches the list
 * with a store id and range, then waits for the first page. The typed-code popup is reached
 * through a static field, and closePopup clears it after each test so one test's window cannot
 * carry into the next. Requests are checked through the fields each recorded call carried.
 */
package com.zalderio.boss.activity.home.Verification;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.UserTaps;
import com.zalderio.boss.activity.qrcode.QRCodeScanActivity;
import com.zalderio.boss.network.api.OAuthInfo;
import com.zalderio.boss.network.api.OAuthStorage;
import com.zalderio.boss.popup.CheckCouponWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import merchantserver.MerchantServer;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckCouponActivityTest {

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    /**
     * One day holding two records, so the adapter shows three rows: the day row at 0 and the
     * records at 1 and 2.
     */
    private static final String RECORDS = "{\"error_code\":0,\"result\":[{\"time\":\"2024-05-14\",\"data\":["
            + "{\"coupon_name\":\"满100减10\",\"use_time\":\"12:00\",\"use_name\":\"张三\",\"sn\":\"SN1\",\"coupon_detail_id\":55},"
            + "{\"coupon_name\":\"饮品券\",\"use_time\":\"12:30\",\"use_name\":\"李四\",\"sn\":\"SN2\",\"coupon_detail_id\":56}]}]}";

    /**
     * Set by open; list() and the taps read it.
     */
    private CheckCouponActivity screen;

    @Before
    public void logIn() throws Exception {
        OAuthInfo info = new OAuthInfo();
        info.access_token = "t";
        info.expires_in = 7200;
        info.local_expires_in = System.currentTimeMillis() + 7200_000L;
        new OAuthStorage(RuntimeEnvironment.getApplication()).saveOAuthInfo(info);
        // Each test starts with this answer. The scroll test replaces it with a larger page before
        // opening.
        rule.server.answer("coupon/authcenter/lists", RECORDS);
    }

    @After
    public void closePopup() {
        // The static field would otherwise keep this test's popup for the next one.
        CheckCouponWindow.checkCouponWindow = null;
    }

    /** Opens the screen as the home tab does, and waits for the first page of records. */
    private void open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckCouponActivity.class)
                .putExtra("beginTime", "2024-05-01 00:00:00").putExtra("endTime", "2024-05-14 23:59:59").putExtra("store_id", 3);
        screen = Robolectric.buildActivity(CheckCouponActivity.class, intent).setup().get();
        // At least 3 rows covers the day row plus two records, and also the scroll test's larger
        // page.
        await(() -> list().getAdapter().getCount() >= 3);
    }

    private ListView list() {
        return (ListView) screen.findViewById(R.id.list_CheckCoupon);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The latest request on a path; it throws when there has been none.
     */
    private MerchantServer.Call lastCall(String path) {
        List<MerchantServer.Call> calls = rule.server.calls(path);
        return calls.get(calls.size() - 1);
    }

    /**
     * Drains the main looper after the click, so work the click posted has run before the test
     * goes on.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheVerifiedCouponsUnderTheirDayAndOpensOne() throws Exception {
        open();
        MerchantServer.Call first = rule.server.calls("coupon/authcenter/lists").get(0);
        assertEquals("1", first.fields.get("page"));
        assertEquals("3", first.fields.get("store_id"));
        assertEquals("2024-05-01 00:00:00", first.fields.get("begin_time"));
        // getView with no recycled row builds a fresh one, so rows are read without laying out the
        // list.
        assertEquals("2024-05-14", text(list().getAdapter().getView(0, null, list()), R.id.tv_year_and_month));
        View record = list().getAdapter().getView(2, null, list());
        assertEquals("饮品券", text(record, R.id.tv_pay_way_storage_recodecheckcoupon));
        assertEquals("SN2", text(record, R.id.tv_pay_way_namecheckcoupon));

        // A date row opens nothing; a record opens its detail.
        list().performItemClick(list().getAdapter().getView(0, null, list()), 0, 0);
        // Null means the day row started no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
        list().performItemClick(record, 2, 2);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(CheckCouponDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The record's coupon_detail_id, 56, goes to the detail screen as an int extra.
        assertEquals(56, started.getIntExtra("coupon_detail_id", 0));
    }

    @Test
    public void theDateLabelOpensTheCalendarAndItsChoiceReloadsTheList() throws Exception {
        open();
        // The label shows the intent's range in month.day form.
        UserTaps.tap(screen, "05.01-05.14");

        View calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Confirming the calendar, even with the choice unchanged, sends a second list request.
        UserTaps.tap(calendar, "确定");
        await(() -> rule.server.calls("coupon/authcenter/lists").size() == 2);
    }

    @Test
    public void theListCanBeScrolledWhileANewRangeLoads() throws Exception {
        // 15 records under one day make 16 rows with the day row; each gets its own sn and detail
        // id.
        StringBuilder page = new StringBuilder("{\"error_code\":0,\"result\":[{\"time\":\"2024-05-14\",\"data\":[");
        for (int i = 0; i < 15; i++) {
            page.append(i == 0 ? "" : ",").append("{\"coupon_name\":\"饮品券\",\"use_time\":\"12:30\",\"use_name\":\"李四\",\"sn\":\"SN")
                    .append(i).append("\",\"coupon_detail_id\":").append(i).append("}");
        }
        rule.server.answer("coupon/authcenter/lists", page.append("]}]}").toString());
        open();
        await(() -> list().getAdapter().getCount() == 16);
        // Moves the main looper clock on by 100 ms, running tasks due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        UserTaps.tap(screen, "05.01-05.14");
        View calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The matched view may be a label inside the button. The loop climbs to the first
        // clickable parent so the click reaches the handler.
        View sure = UserTaps.find(calendar, "确定");
        while (!sure.isClickable()) sure = (View) sure.getParent();
        sure.performClick();
        // The user drags the list up before the new range has come back.
        long t = SystemClock.uptimeMillis();
        // A drag of ten moves, 30 px and 10 ms apart, from y = 300 up to 300 - 10 × 30 = 0, with
        // the release at 110 ms.
        list().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int i = 1; i <= 10; i++) {
            list().dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 300 - i * 30, 0));
        }
        list().dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 100, 0, 0));

        // Both conditions together show the reload went out and the list again holds all 16 rows
        // after the drag.
        await(() -> rule.server.calls("coupon/authcenter/lists").size() == 2 && list().getAdapter().getCount() == 16);
    }

    @Test
    public void aScannedCouponIsVerifiedAndTheListReloaded() throws Exception {
        // An error code of 0 means the check succeeded.
        rule.server.answer("coupon/authcenter/operation", "{\"error_code\":0,\"error_msg\":\"\"}");
        // Camera permission is granted beforehand, the state in which tapping scan is expected to
        // open the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        open();

        tap(screen.findViewById(R.id.rl_scan));
        Intent scan = shadowOf(screen).getNextStartedActivity();
        assertEquals(QRCodeScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner gets its title from an extra.
        assertEquals("扫码验券", scan.getStringExtra("title"));
        // Hands back a result as if the scan read SN9; receiveResult delivers it to the screen's
        // onActivityResult.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("code", "SN9"));

        await(() -> rule.server.calls("coupon/authcenter/operation").size() == 1);
        assertEquals("SN9", lastCall("coupon/authcenter/operation").fields.get("sn"));
        // This class never sets the global store id, so the 3 matches the intent's store_id extra.
        assertEquals("3", lastCall("coupon/authcenter/operation").fields.get("store_id"));
        // A successful check reloads the list, which makes a second list call.
        await(() -> rule.server.calls("coupon/authcenter/lists").size() == 2);
        // Only a dialog whose tv_setting shows the success text counts. Dialogs without that view
        // are skipped by the null check.
        boolean told = false;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            TextView message = (TextView) shown.findViewById(R.id.tv_setting);
            told |= message != null && message.getText().toString().equals("验券成功");
        }
        assertTrue(told);
    }

    @Test
    public void aTypedCodeNeedsTextAndAWrongOneIsToldInThePopup() throws Exception {
        // A non-zero code with a message, which is expected to appear in the popup's title tip.
        rule.server.answer("coupon/authcenter/operation", "{\"error_code\":1,\"error_msg\":\"券码不存在\"}");
        open();

        tap(screen.findViewById(R.id.rl_input));
        CheckCouponWindow popup = CheckCouponWindow.checkCouponWindow;
        // The check button stays disabled until the code field has text.
        assertFalse(popup.but_CheckCoupon.isEnabled());
        popup.et_CheckCouponNumber.setText("SN404");
        assertTrue(popup.but_CheckCoupon.isEnabled());
        tap(popup.but_CheckCoupon);

        await(() -> "券码不存在".equals(popup.tv_checkTitleTip.getText().toString()));
        assertEquals("SN404", lastCall("coupon/authcenter/operation").fields.get("sn"));
        // A failed check leaves the popup open and does not reload the list, which stays at one
        // call.
        assertTrue(popup.isShowing());
        assertEquals(1, rule.server.calls("coupon/authcenter/lists").size());
    }

    @Test
    public void theDetailShowsTheChosenCoupon() throws Exception {
        rule.server.answer("coupon/authcenter/detail", "{\"error_code\":0,\"result\":{\"coupon_name\":\"饮品券\",\"coupon_sn\":\"SN2\","
                + "\"use_name\":\"李四\",\"use_time\":\"2024-05-14 12:30\",\"use_module\":\"扫码核销\",\"use_store\":\"东门店\",\"auth_name\":\"店长\"}}");
        // Opened straight from an intent with the detail id, as the list's record click does.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckCouponDetailsActivity.class).putExtra("coupon_detail_id", 56);
        CheckCouponDetailsActivity detail = Robolectric.buildActivity(CheckCouponDetailsActivity.class, intent).setup().get();

        await(() -> text(detail.getWindow().getDecorView(), R.id.tv_coupon_name).equals("饮品券"));
        // The coupon_detail_id extra is sent under the name log_id.
        assertEquals("56", rule.server.calls("coupon/authcenter/detail").get(0).fields.get("log_id"));
        assertEquals("东门店", text(detail.getWindow().getDecorView(), R.id.tv_use_store));
        assertEquals("店长", text(detail.getWindow().getDecorView(), R.id.tv_auth_name));
    }
}
