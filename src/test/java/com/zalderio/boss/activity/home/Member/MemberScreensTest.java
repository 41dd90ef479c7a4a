/*
 * Tests the member screens against the scripted server: the member list with its search and card
 * scan, a member's details and the screens they lead to, the spending and top-up record lists with
 * their paging, and the member edit form. Tests read the rule's recorded calls to check request
 * fields and bodies, and check text in views, rows and the intents each screen starts. logIn runs
 * before each test and registers Picasso's provider. clearRefresh resets the static need_refresh
 * flag afterwards, because one test sets it and it would otherwise carry into later tests.
 */
package com.zalderio.boss.activity.home.Member;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.UserTaps;
import com.zalderio.boss.activity.qrcode.MemberCodeScanActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.massage.details.MealReceiptActivity;
import com.zalderio.boss.massage.details.MemberReserveDetailsActivity;
import com.zalderio.boss.setting.AddEntityCardActivity;
import com.zalderio.boss.timepicker.ScrollerNumberPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemberScreensTest {

    /**
     * A member-info answer with the member's card, balance 88.5, record counts and one extra
     * field; the details test expects 88.5 and 5063.56 shown with two decimals.
     */
    static final String MEMBER = "{\"error_code\":0,\"memebr_info\":{\"no\":\"M001\",\"real_name\":\"王芳\",\"telephone\":\"13800000000\","
            + "\"level\":\"金卡\",\"my_balance\":88.5,\"my_points\":120,\"my_coupon_count\":2,\"headimgurl\":\"\","
            + "\"fields_data\":[{\"ask\":\"生日\",\"answer\":\"05-06\"}]},"
            + "\"consumption_info\":{\"num\":21,\"amount\":5063.56},\"fund_info\":{\"all_fund_amount\":6025,\"all_gift_amount\":600,\"num\":4}}";

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    @Before
    public void logIn() throws Exception {
        // Logs in through the rule before each test, so the screens' requests are made as a
        // logged-in merchant.
        MerchantServerRule.logIn();
        // Picasso finds its context through its provider, as the app does.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void clearRefresh() {
        // Runs after every test, whether it passed or not, so the flag set in the details test
        // never leaks.
        WholeSituation.need_refresh = false;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private MemberManagerActivity memberList() {
        // Store 3 and its name are passed in so the test can check that the list hands them on to
        // a member's details.
        Intent intent = new Intent().putExtra("store_id", 3).putExtra("store_name", "东门店");
        return Robolectric.buildActivity(MemberManagerActivity.class, intent).setup().get();
    }

    @Test
    public void membersAreListedAndATappedOneOpensWithTheStore() throws Exception {
        rule.server.answer("report/member-lists", "[{\"id\":9,\"no\":\"M001\",\"real_name\":\"王芳\",\"telephone\":\"13800000000\",\"headimgurl\":\"\"},"
                + "{\"id\":8,\"no\":\"M002\",\"real_name\":\"李雷\",\"telephone\":\"13900000000\",\"headimgurl\":\"\"}]");
        MemberManagerActivity activity = memberList();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.lv_member_data);
        // A RecyclerView has no child views until measured and laid out, so the test does both by
        // hand, at 1000 by 2000, before reading the second row.
        await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("李雷", ((TextView) list.getChildAt(1).findViewById(R.id.tv_member_name)).getText().toString());

        // Tapping the second row must open that member, M002, with the store id and name the list
        // was given.
        list.getChildAt(1).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemberDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("M002", started.getStringExtra("memberNo"));
        assertEquals(3, started.getIntExtra("store_id", 0));
        assertEquals("东门店", started.getStringExtra("store_name"));

        // Taps the add-card entry by its shown words.
        UserTaps.tap(activity, "添加会员卡");
        assertEquals(AddEntityCardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSearchWithOneHitOpensThatMember() throws Exception {
        rule.server.answer("report/member-lists", "[]");
        MemberManagerActivity activity = memberList();
        // The first, unfiltered load is answered empty and counted before the answer is replaced,
        // so the second recorded call is the search.
        await(() -> rule.server.calls("report/member-lists").size() == 1);
        rule.server.answer("report/member-lists", "[{\"id\":9,\"no\":\"M001\",\"real_name\":\"王芳\",\"telephone\":\"13800000000\",\"headimgurl\":\"\"}]");

        EditText query = (EditText) activity.findViewById(R.id.et_search_query);
        query.setText("138");
        // Fires the keyboard's search action, as pressing search on the keyboard does.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // peek leaves the intent in place, so getNextStartedActivity below still returns it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("138", rule.server.calls("report/member-lists").get(1).fields.get("search_input"));
        assertEquals("M001", shadowOf(activity).getNextStartedActivity().getStringExtra("memberNo"));
    }

    @Test
    public void aScannedMemberCardOpensThatMember() throws Exception {
        rule.server.answer("report/member-lists", "[]");
        // Grants both permissions the scan path checks, so the click starts the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_SETTINGS, Manifest.permission.CAMERA);
        MemberManagerActivity activity = memberList();

        activity.findViewById(R.id.iv_search_scan).performClick();

        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemberCodeScanActivity.class.getName(), scan.getComponent().getClassName());
        // Hands back the scanner's result with result code 1 and the scanned JSON; the list is
        // expected to open the member numbered in it.
        shadowOf(activity).receiveResult(scan, 1, new Intent().putExtra("memberInfo", "{\"no\":\"M007\"}"));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemberDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("M007", details.getStringExtra("memberNo"));
    }

    @Test
    public void withoutTheCameraTheScannerStaysShut() throws Exception {
        rule.server.answer("report/member-lists", "[]");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // Camera is denied while settings are granted, so the click must start nothing and only
        // show the denial toast.
        MemberManagerActivity activity = memberList();

        activity.findViewById(R.id.iv_search_scan).performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("相机权限被拒绝，无法扫描二维码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDetailsShowTheMemberAndLeadToEditRecordsAndTopUp() throws Exception {
        rule.server.answer("report/member-info", MEMBER);
        Intent intent = new Intent().putExtra("memberNo", "M001").putExtra("store_id", 3).putExtra("store_name", "东门店");
        // The controller is kept so the screen can be paused and resumed at the end.
        ActivityController<MemberDetailsActivity> controller = Robolectric.buildActivity(MemberDetailsActivity.class, intent).setup();
        MemberDetailsActivity activity = controller.get();

        // The name appearing is the sign that the member answer has been applied.
        await(() -> text(activity, R.id.tv_member_name).equals("王芳"));
        // Balance 88.5 and spending 5063.56 are shown in yuan with two decimals.
        assertEquals("余额 ￥88.50", text(activity, R.id.tv_member_balance));
        assertEquals("累计消费 ￥5063.56", text(activity, R.id.tv_consumption_amount));
        assertEquals("M001", rule.server.calls("report/member-info").get(0).fields.get("no"));

        // Each button is clicked and its intent read at once, since getNextStartedActivity hands
        // back the oldest unread one.
        activity.findViewById(R.id.tv_back_right).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditMemberMessageActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("金卡", edit.getStringExtra("memberLevel"));
        assertEquals("东门店", edit.getStringExtra("store"));
        activity.findViewById(R.id.rl_consumption_recode).performClick();
        // The spending records open with CONSUMPTION_RECODE_TYPE 1.
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("CONSUMPTION_RECODE_TYPE", 0));
        activity.findViewById(R.id.rl_storage_recode).performClick();
        assertEquals("M001", shadowOf(activity).getNextStartedActivity().getStringExtra("memberNo"));
        activity.findViewById(R.id.btn_member_storage).performClick();
        Intent storage = shadowOf(activity).getNextStartedActivity();
        assertEquals(StorageActivity.class.getName(), storage.getComponent().getClassName());
        assertEquals(3, storage.getIntExtra("store_id", 0));

        // Back from a top-up, the member is loaded again.
        WholeSituation.need_refresh = true;
        // With need_refresh set, a pause and resume must load the member again, making a second
        // member-info call.
        controller.pause().resume();
        await(() -> rule.server.calls("report/member-info").size() == 2);
    }

    @Test
    public void spendingRecordsAreListedAndOpenTheirReceipt() throws Exception {
        // One month group holding one Cashier record of 58.00 paid by WeChat.
        rule.server.answer("member/pay-record", "{\"error_code\":0,\"data\":[{\"time\":\"2024-05\",\"content\":{\"amount\":58,"
                + "\"lists\":[{\"type\":1,\"amount\":\"58.00\",\"no\":\"C9\",\"module\":\"Cashier\",\"created_at\":\"2024-05-06 12:34:56\",\"pay_way_ch\":\"微信\",\"status\":\"1\"}]}}]}");
        Intent intent = new Intent().putExtra("CONSUMPTION_RECODE_TYPE", 1).putExtra("memberNo", "M001");
        RecodeActivity activity = Robolectric.buildActivity(RecodeActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.pinned_selection_list_view);

        // Two rows at least: the month header at position 0, then the record at 1.
        await(() -> list.getAdapter().getCount() >= 2);
        // The row is built straight from the adapter, so no layout of the list is needed.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("收银买单", ((TextView) row.findViewById(R.id.tv_pay_way_storage_recode)).getText().toString());
        // created_at is shown cut down to month-day and hour:minute.
        assertEquals("05-06 12:34", ((TextView) row.findViewById(R.id.tv_pay_way_recode_date)).getText().toString());
        // Clicking position 1 opens the receipt screen for the record's number.
        list.performItemClick(row, 1, 1);

        Intent receipt = shadowOf(activity).getNextStartedActivity();
        assertEquals(MealReceiptActivity.class.getName(), receipt.getComponent().getClassName());
        assertEquals("C9", receipt.getStringExtra("no"));
    }

    @Test
    public void topUpRecordsOpenTheTopUpDetailsOrSayThereAreNone() throws Exception {
        rule.server.answer("member/fund-record", "{\"error_code\":0,\"data\":[{\"time\":\"2024-05\",\"content\":{\"amount\":100,"
                + "\"lists\":[{\"type\":1,\"amount\":\"100.00\",\"no\":\"F1\",\"created_at\":\"2024-05-06 12:34:56\",\"pay_way\":\"wx\"}]}}]}");
        // STORAGE_RECODE_TYPE in place of CONSUMPTION_RECODE_TYPE makes the same screen list
        // top-ups.
        Intent intent = new Intent().putExtra("STORAGE_RECODE_TYPE", 1).putExtra("memberNo", "M001");
        RecodeActivity activity = Robolectric.buildActivity(RecodeActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.pinned_selection_list_view);
        await(() -> list.getAdapter().getCount() >= 2);
        View row = list.getAdapter().getView(1, null, list);
        // pay_way wx is shown by its Chinese name.
        assertEquals("微信", ((TextView) row.findViewById(R.id.tv_pay_way_name)).getText().toString());

        list.performItemClick(row, 1, 1);
        assertEquals(MemberReserveDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        rule.server.answer("member/fund-record", "{\"error_code\":0,\"data\":[]}");
        // A fresh screen with the same intent, now answered with no months, must show the
        // no-records text.
        RecodeActivity empty = Robolectric.buildActivity(RecodeActivity.class, intent).setup().get();
        await(() -> text(empty, R.id.tv_no_recode).equals("暂无储值记录"));
    }

    /**
     * Builds one month group of the record answer holding records entries, each of 10.00 and
     * numbered F followed by the month and its index, with a month total of 10 times the count;
     * fundMonth with 3 gives three entries and amount 30.
     */
    private static String fundMonth(String month, int records) {
        StringBuilder lists = new StringBuilder();
        for (int i = 0; i < records; i++) {
            // A comma goes before every entry except the first, keeping the JSON array valid.
            lists.append(i == 0 ? "" : ",").append("{\"type\":1,\"amount\":\"10.00\",\"no\":\"F").append(month).append(i)
                    .append("\",\"created_at\":\"").append(month).append("-06 12:34:56\",\"pay_way\":\"wx\"}");
        }
        return "{\"time\":\"" + month + "\",\"content\":{\"amount\":" + (10 * records) + ",\"lists\":[" + lists + "]}}";
    }

    /**
     * Tells the list's own scroll listener that its last five rows are visible and scrolling
     * stopped, which is what asks for the next page. The looper is then run 1.5 seconds on for the
     * request and any delayed work.
     */
    private static void scrollToEnd(ListView list) {
        int total = list.getCount();
        ((AbsListView.OnScrollListener) list).onScroll(list, total - 5, 5, total);
        ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @Test
    public void aFailedNextPageIsAskedForAgainAndANewMonthGetsItsHeader() throws Exception {
        // The first page holds 15 records, making 16 rows with its header, while page 2 is
        // answered with error_code 1.
        rule.server.answer("member/fund-record", "{\"error_code\":0,\"data\":[" + fundMonth("2024-05", 15) + "]}")
                .answer("member/fund-record?page=2", "{\"error_code\":1}");
        Intent intent = new Intent().putExtra("STORAGE_RECODE_TYPE", 1).putExtra("memberNo", "M001");
        RecodeActivity activity = Robolectric.buildActivity(RecodeActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.pinned_selection_list_view);
        await(() -> list.getAdapter().getCount() >= 16);

        scrollToEnd(list);
        // The failed page is expected to show a toast whose text is 1.
        await(() -> "1".equals(ShadowToast.getTextOfLatestToast()));
        // Page 2 is answered again, now with three records of an earlier month, before the second
        // scroll.
        rule.server.answer("member/fund-record?page=2", "{\"error_code\":0,\"data\":[" + fundMonth("2024-04", 3) + "]}");
        scrollToEnd(list);

        // Three calls, namely the first page, the failed page 2 and its retry, and 16 + 1 + 3 = 20
        // rows.
        await(() -> rule.server.calls("member/fund-record").size() == 3 && list.getAdapter().getCount() >= 20);
        // The retry asks for page 2 again rather than going on to page 3.
        assertEquals("2", rule.server.calls("member/fund-record").get(2).fields.get("page"));
        // Row 16 comes after the first header and its 15 records, so it is the new month's header,
        // totalling 3 times 10.00.
        View header = list.getAdapter().getView(16, null, list);
        assertEquals("2024-04", ((TextView) header.findViewById(R.id.tv_year_and_month)).getText().toString());
        assertEquals("储值：30.00", ((TextView) header.findViewById(R.id.tv_recode_storage_amount)).getText().toString());
    }

    /**
     * Opens the form with a name and a phone field and waits for both rows to be built.
     */
    private EditMemberMessageActivity editForm() throws Exception {
        EditMemberMessageActivity activity = openEditForm(
                "{\"id\":1,\"name\":\"real_name\",\"show_name\":\"姓名\",\"type\":\"text\",\"data\":\"王芳\",\"sort\":1},"
                + "{\"id\":2,\"name\":\"telephone\",\"show_name\":\"手机号\",\"type\":\"telephone\",\"data\":\"13800000000\",\"sort\":2}");
        LinearLayout form = (LinearLayout) activity.findViewById(R.id.memberModifyInfoLl);
        await(() -> form.getChildCount() == 2);
        return activity;
    }

    /** Opens member M001's edit form, the server answering with the given fields. */
    private EditMemberMessageActivity openEditForm(String fields) {
        // The form's answers: the member currently at level id 2, the two card levels, and a
        // successful save.
        rule.server.answer("member/modify-member-info", "{\"error_code\":0,\"data\":{\"no\":\"M001\",\"select_level_id\":2,\"fields_data\":["
                + fields + "]}}")
                .answer("member/card-levels", "[{\"id\":2,\"name\":\"金卡\"},{\"id\":3,\"name\":\"钻石卡\"}]")
                .answer("member/save-member-info", "{\"error_code\":0}");
        Intent intent = new Intent().putExtra("memberNo", "M001").putExtra("store", "东门店").putExtra("memberLevel", "金卡");
        return Robolectric.buildActivity(EditMemberMessageActivity.class, intent).setup().get();
    }

    /**
     * The row index is the field's place among the form's children, which follows the order of the
     * answer's fields.
     */
    private static EditText field(EditMemberMessageActivity activity, int row) {
        LinearLayout form = (LinearLayout) activity.findViewById(R.id.memberModifyInfoLl);
        return (EditText) form.getChildAt(row).findViewById(R.id.et_appending_edit_value);
    }

    @Test
    public void anEditedMemberIsSavedAndShownAgain() throws Exception {
        EditMemberMessageActivity activity = editForm();
        assertEquals("王芳", field(activity, 0).getText().toString());

        field(activity, 0).setText("王小芳");
        // Tapped by its words, so the tap reaches the clickable view holding them.
        UserTaps.tap(activity, "完成");

        // Saved, the member opens again a second later.
        await(() -> {
            // Moves the clock on 500 ms each round until the details screen is started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        String body = rule.server.calls("member/save-member-info").get(0).body;
        // Edited values are keyed by field id, so the name is saved under 1, together with
        // level_id 2 and the member number.
        assertTrue(body, body.contains("\"1\":\"王小芳\"") && body.contains("\"level_id\":2") && body.contains("\"no\":\"M001\""));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemberDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("M001", details.getStringExtra("memberNo"));
    }

    @Test
    public void anotherCardLevelIsPickedAndSaved() throws Exception {
        EditMemberMessageActivity activity = editForm();
        // The level row opens the picker once the card levels are in.
        await(() -> {
            // The click is repeated until the picker holds both levels, because the levels arrive
            // in their own request.
            activity.findViewById(R.id.ll_member_level).performClick();
            return levelPicker().getListSize() == 2;
        });
        // Selects the second entry, the level with id 3.
        levelPicker().setDefault(1);
        // The confirm button lives in the latest popup's content, not in the activity's views.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_card_level_picker_sure).performClick();
        assertEquals("钻石卡", text(activity, R.id.tv_member_level));

        UserTaps.tap(activity, "完成");

        await(() -> rule.server.calls("member/save-member-info").size() == 1);
        // The save must carry the picked level's id, 3.
        assertTrue(rule.server.calls("member/save-member-info").get(0).body.contains("\"level_id\":3"));
    }

    /**
     * Reads the picker from the latest popup, so it only works once the level popup has been
     * opened.
     */
    private static ScrollerNumberPicker levelPicker() {
        return (ScrollerNumberPicker) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.snp_card_level_picker);
    }

    @Test
    public void aWrongPhoneIsRefusedBeforeSaving() throws Exception {
        EditMemberMessageActivity activity = editForm();

        // A seven-digit phone is refused with a toast before any save request.
        field(activity, 1).setText("1380000");
        UserTaps.tap(activity, "完成");

        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(rule.server.calls("member/save-member-info").isEmpty());
    }

    @Test
    public void aMemberWithoutAPlateOpensAndATypedPlateIsSavedAsTyped() throws Exception {
        // Adds a plate field with empty data; with sort 2 it sits between the name and the phone.
        EditMemberMessageActivity activity = openEditForm(
                "{\"id\":1,\"name\":\"real_name\",\"show_name\":\"姓名\",\"type\":\"text\",\"data\":\"王芳\",\"sort\":1},"
                + "{\"id\":3,\"name\":\"car_no\",\"show_name\":\"车牌号\",\"type\":\"carNo\",\"data\":\"\",\"sort\":2},"
                + "{\"id\":2,\"name\":\"telephone\",\"show_name\":\"手机号\",\"type\":\"telephone\",\"data\":\"13800000000\",\"sort\":3}");
        LinearLayout form = (LinearLayout) activity.findViewById(R.id.memberModifyInfoLl);
        // Waits for the request and the first row, then runs the looper idle so the remaining rows
        // are added before counting.
        await(() -> rule.server.calls("member/modify-member-info").size() == 1 && form.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();

        // All three fields get a row, the empty plate field included.
        assertEquals(3, form.getChildCount());
        ((EditText) form.getChildAt(1).findViewById(R.id.et_car_no)).setText("A12345");
        UserTaps.tap(activity, "完成");

        await(() -> rule.server.calls("member/save-member-info").size() == 1);
        String body = rule.server.calls("member/save-member-info").get(0).body;
        // The plate is saved under its field id 3 exactly as typed.
        assertTrue(body, body.contains("\"3\":\"A12345\""));
    }
}
