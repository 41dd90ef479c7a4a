/*
 * Runs MessageFragment in a bare AppCompatActivity against the fake merchant server. message/lists
 * fills the list, base/store-lists fills the store picker, and the two report endpoints feed a
 * daily statement printed on a GP80 set as WholeSituation.localPrinter. The adapter holds three
 * rows beyond the messages, and the first message sits at position 2. Tests tap the tab bar in row
 * 1 to open popup pickers, read each request's form fields, drag the date wheel, pull up for the
 * next page, open detail screens and read the printer's bytes decoded as GBK. later advances the
 * paused main looper for delayed steps, and await waits for asynchronous responses.
 */
package com.zalderio.boss.massage;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.epson.EpsonCom.EpsonComDevice;
import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.UserTaps;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.massage.details.CounterAccountDetailsActivity;
import com.zalderio.boss.massage.details.MemberReserveDetailsActivity;
import com.zalderio.boss.massage.details.QuickPayForDetailsActivity;
import com.zalderio.boss.network.api.OAuthInfo;
import com.zalderio.boss.network.api.OAuthStorage;
import com.zalderio.boss.timepicker.WheelView;
import com.zalderio.freamwork.escpos.devices.GP80;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.time.Duration;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import merchantserver.MerchantServer;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    /**
     * Three messages with ids 11 to 13, one each of QuickPay, Cashier and Wallet; the detail test
     * relies on this order.
     */
    private static final String MESSAGES = "["
            + "{\"id\":11,\"type\":\"QuickPay\",\"store_name\":\"东门店\",\"created_at\":\"10:00\",\"content\":{\"pay_amount\":12.5,\"bill_amount\":15}},"
            + "{\"id\":12,\"type\":\"Cashier\",\"module\":\"收银买单\",\"store_name\":\"西门店\",\"created_at\":\"10:05\",\"content\":{\"action\":\"revert\",\"seq\":7,\"amount\":30}},"
            + "{\"id\":13,\"type\":\"Wallet\",\"store_name\":\"东门店\",\"created_at\":\"10:09\",\"content\":{\"action\":\"fund\",\"fund_amount\":100}}]";

    private AppCompatActivity activity;
    private MessageFragment fragment;

    @Before
    public void logIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OAuthInfo info = new OAuthInfo();
        info.access_token = "t";
        info.expires_in = 7200;
        info.local_expires_in = System.currentTimeMillis() + 7200_000L;
        new OAuthStorage(app).saveOAuthInfo(info);
        // answer returns the server, so the two answers chain.
        rule.server.answer("message/lists", MESSAGES)
                .answer("base/store-lists", "[{\"id\":3,\"branch_name\":\"东门店\"},{\"id\":4,\"branch_name\":\"西门店\"}]");
    }

    @After
    public void noPrinter() {
        // localPrinter is static, so it is cleared to keep a printer set by one test out of the
        // next.
        WholeSituation.localPrinter = null;
    }

    private void openTab() throws Exception {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new MessageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Three messages plus the three extra rows.
        await(() -> listView().getAdapter().getCount() == 3 + 3);
    }

    /** Lets the screen's delayed steps (popup closing, refresh start) run. */
    private static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private ListView listView() {
        return (ListView) fragment.getView().findViewById(R.id.message_list_view);
    }

    /** The row the user sees at position (after the title and the tab-bar headers). */
    private View row(int position) {
        // A null convertView makes the adapter inflate a fresh row, so its text can be read
        // without laying out the list.
        return listView().getAdapter().getView(position, null, listView());
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private MerchantServer.Call lastList() {
        List<MerchantServer.Call> calls = rule.server.calls("message/lists");
        return calls.get(calls.size() - 1);
    }

    /** Picks row position of the popup list that the tab at tabId opens. */
    private void pick(int tabId, int listId, int position) throws Exception {
        // Row 1 is the tab bar that holds every filter tab.
        row(1).findViewById(tabId).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView().findViewById(listId);
        // Counting first lets await wait for a new request rather than an old one.
        int before = rule.server.calls("message/lists").size();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Lets the popup close and the delayed reload start.
        later(1000);
        await(() -> rule.server.calls("message/lists").size() > before);
        // The fake server answers with the same three messages again, so the list refills to six
        // rows.
        await(() -> listView().getAdapter().getCount() == 3 + 3);
    }

    @Test
    public void listsTodaysMessagesThenFiltersByTypeAndStore() throws Exception {
        openTab();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        MerchantServer.Call first = rule.server.calls("message/lists").get(0);
        // The first load asks for all modules from midnight today, starting at message id 0.
        assertEquals("All", first.fields.get("module"));
        assertEquals(today + " 00:00:00", first.fields.get("begin_time"));
        assertEquals("0", first.fields.get("begin_msg_id"));
        assertEquals("快速买单", text(row(2), R.id.tv_message_text_cashier_pay));
        assertEquals("12.50", text(row(2), R.id.tv_message_billValues));
        assertEquals("西门店", text(row(3), R.id.tv_message_stores));

        // Position 2 of the type list is QuickPay, as the next assertion shows.
        pick(R.id.click_message_cashier_pay, R.id.list_message_type, 2);
        assertEquals("QuickPay", lastList().fields.get("module"));
        assertEquals("快速买单", text(row(1), R.id.message_cashier_pay));

        // Waits for the store list to load and the tab to show its default label.
        await(() -> text(row(1), R.id.message_allStores).equals("全部门店"));
        // Position 2 picks the store with id 4, and the QuickPay type filter stays in force.
        pick(R.id.click_message_all_stores, R.id.lv_all_stores, 2);
        assertEquals("4", lastList().fields.get("store_id"));
        assertEquals("QuickPay", lastList().fields.get("module"));
        assertEquals("西门店", text(row(1), R.id.message_allStores));
    }

    /** Opens the date picker, drags its day wheel by rows (positive = the items move up) and confirms. */
    private void pickDay(float rows) throws Exception {
        UserTaps.tap(row(1).findViewById(R.id.message_date));
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        WheelView day = (WheelView) picker.findViewById(R.id.day);
        // measure(0, 0) is UNSPECIFIED in both directions, so the wheel reports its natural
        // height, taken here as five rows.
        day.measure(0, 0);
        // With wheel height H, rows 40 gives a step of 0.8 H per move, so ten moves cover 8 H,
        // which is 40 rows of H/5 each.
        float step = rows * day.getMeasuredHeight() / 5 / 10;
        long t = SystemClock.uptimeMillis();
        day.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        for (int i = 1; i <= 10; i++) {
            // A negative step moves the finger down, which drags the days backward.
            day.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 10, 500 - i * step, 0));
        }
        day.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 10, 500 - 10 * step, 0));
        // Lets the wheel settle on a row before confirming.
        later(3000);
        int before = rule.server.calls("message/lists").size();
        picker.findViewById(R.id.btn_ensure).performClick();
        later(1000);
        await(() -> rule.server.calls("message/lists").size() > before);
    }

    @Test
    public void aShopResetTimeCarriesAPickedDayAcrossTheMonthEdge() throws Exception {
        SharedPreferences reset = RuntimeEnvironment.getApplication().getSharedPreferences("end_date", 0);
        // Stores the shop's reset time in the end_date preferences; the screen reads it when
        // building a day's window.
        reset.edit().putString("endDateTime", "今日,06:30").commit();
        openTab();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        Calendar dayBefore = (Calendar) first.clone();
        dayBefore.add(Calendar.DAY_OF_MONTH, -1);

        // Under 今日 the 1st's window runs from the day before, at the reset time.
        pickDay(-40);
        assertEquals(format.format(dayBefore.getTime()) + " 06:30:00", lastList().fields.get("begin_time"));
        // The window for the 1st ends on the 1st itself at 06:30:59.
        assertEquals(format.format(first.getTime()) + " 06:30:59", lastList().fields.get("end_time"));

        // Under 次日 the last day's window ends on the next month's 1st.
        reset.edit().putString("endDateTime", "次日,06:30").commit();
        Calendar last = (Calendar) first.clone();
        last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
        Calendar next = (Calendar) first.clone();
        next.add(Calendar.MONTH, 1);
        // Forty rows the other way stops the wheel at the month's last day.
        pickDay(40);
        assertEquals(format.format(last.getTime()) + " 06:30:00", lastList().fields.get("begin_time"));
        assertEquals(format.format(next.getTime()) + " 06:30:59", lastList().fields.get("end_time"));
    }

    @Test
    public void aMessageShowsItsTags() throws Exception {
        rule.server.answer("message/lists", "[{\"id\":11,\"type\":\"QuickPay\",\"store_name\":\"东门店\",\"created_at\":\"10:00\","
                + "\"content\":{\"pay_amount\":12.5,\"bill_amount\":15,\"tags\":[\"外卖\"]}}]");
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new MessageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // One message plus the three extra rows.
        await(() -> listView().getAdapter().getCount() == 1 + 3);

        // Each tag is a child view of the flow layout.
        ViewGroup tags = (ViewGroup) row(2).findViewById(R.id.flow_layout_dish_tag);
        assertEquals("外卖", ((TextView) tags.getChildAt(0)).getText().toString());
    }

    @Test
    public void pullingUpLoadsFromTheLastMessageAndSaysWhenThereIsNoMore() throws Exception {
        openTab();
        // Pulling up loads more once the list shows its end.
        listView().setSelection(listView().getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View frame = fragment.getView().findViewById(R.id.standard_refresh_layout);
        long t = SystemClock.uptimeMillis();
        // The finger drags 350 px up, from y 400 to 50, on the refresh frame.
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 350, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 50, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 50, 0));

        later(1000);
        await(() -> rule.server.calls("message/lists").size() == 2);
        // The next page starts from the last shown message, id 13.
        assertEquals("13", lastList().fields.get("begin_msg_id"));
        // Three messages are not a whole page of ten.
        assertEquals("没有更多了...", ShadowToast.getTextOfLatestToast());
        // The same three messages come back, so six messages follow the extra rows.
        await(() -> listView().getAdapter().getCount() == 6 + 3);
    }

    @Test
    public void aMessageOpensTheDetailOfItsKind() throws Exception {
        openTab();
        Class<?>[] screens = {QuickPayForDetailsActivity.class, CounterAccountDetailsActivity.class, MemberReserveDetailsActivity.class};
        // Rows 2 to 4 hold ids 11 to 13, and each opens its own detail screen;
        // getNextStartedActivity takes the started intents in order.
        for (int i = 0; i < 3; i++) {
            listView().performItemClick(row(i + 2), i + 2, i + 2);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(11 + i, started.getIntExtra("msg_id", 0));
            assertEquals("message", started.getStringExtra("button"));
        }
    }

    @Test
    public void theDailyStatementPrintsBothTicketsOnTheLocalPrinter() throws Exception {
        rule.server.answer("report/quick-pay/pay-way", "{\"error_code\":0,\"result\":{\"all_amount\":223.4,"
                + "\"detail\":[{\"pay_way_ch\":\"微信\",\"trade_amount\":223.4,\"trade_num\":3,\"refund_amount\":0,\"refund_num\":0}]}}")
                .answer("report/wallet", "{\"error_code\":0,\"fund_analysis\":{\"all_amount\":300,\"fund_amount\":300,\"fund_count\":2},"
                        + "\"pay_way\":[{\"name\":\"现金\",\"amount\":300,\"count\":2}]}");
        GP80 printer = new GP80("printer.local", 9100);
        // Both tickets go to this printer; its private device field records the bytes it sent.
        WholeSituation.localPrinter = printer;
        openTab();

        UserTaps.tap(fragment.getView(), "日结单");

        Field device = GP80.class.getDeclaredField("device");
        // device is private, so reflection reads it; GBK decoding turns the Chinese ticket text
        // back into a String.
        device.setAccessible(true);
        Callable<String> printed = () -> new String(((EpsonComDevice) device.get(printer)).sent(), Charset.forName("GBK"));
        // Waits for the wallet ticket, then checks the quick-pay amount 223.4 printed as 223.40元.
        await(() -> printed.call().contains("会员储值收入") && printed.call().contains("300.00元"));
        assertTrue(printed.call().contains("223.40元"));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today + " 00:00:00", rule.server.calls("report/quick-pay/pay-way").get(0).fields.get("begin_time"));
        // can_click turns true again once printing is done.
        await(() -> fragment.can_click);
    }

    @Test
    public void aStatementTheServerRefusesShowsItsMessageAndCanBeAskedAgain() throws Exception {
        // A non-zero error_code should show error_msg as a toast, re-enable the button and skip
        // the wallet report request.
        rule.server.answer("report/quick-pay/pay-way", "{\"error_code\":1,\"error_msg\":\"无权查看该门店\"}");
        WholeSituation.localPrinter = new GP80("printer.local", 9100);
        openTab();

        UserTaps.tap(fragment.getView(), "日结单");

        await(() -> "无权查看该门店".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(fragment.can_click);
        assertTrue(rule.server.calls("report/wallet").isEmpty());
    }
}
