/*
 * Robolectric tests of MainActivity against the fake merchant server from MerchantServerRule.
 * Before each test the setup logs in, installs a fixed permission set and canned answers for the
 * home, settings, cashier and unbind endpoints, and then builds the activity. Tests advance the
 * main looper with run and poll with await until the asynchronous replies reach the views or the
 * rule's recorded calls. They then check the displayed text, the activities that clicks start, and
 * the request fields that were sent.
 */
package com.zalderio.boss.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.UserTaps;
import com.zalderio.boss.activity.User.LoginActivity;
import com.zalderio.boss.activity.home.Cashier.CashierRegisterActivity;
import com.zalderio.boss.activity.home.Member.MemberManagerActivity;
import com.zalderio.boss.activity.home.NoteBook.AccountBookActivity;
import com.zalderio.boss.activity.home.Report.ReportMemberActivity;
import com.zalderio.boss.activity.home.Report.SalesVolumeReportActivity;
import com.zalderio.boss.activity.home.Report.StoreAnalyzeActivity;
import com.zalderio.boss.activity.home.Report.StoreValueActivity;
import com.zalderio.boss.activity.home.Report.business.BusinessReportActivity;
import com.zalderio.boss.activity.home.Report.business.rapid_pay.RapidPayManageReportActivity;
import com.zalderio.boss.activity.home.Report.realtime_table.RealTimeTableActivity;
import com.zalderio.boss.activity.home.Verification.CheckCouponActivity;
import com.zalderio.boss.common.FileService;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.network.api.entity.AccountPermission;
import com.zalderio.boss.setting.AboutUsActivity;
import com.zalderio.boss.setting.Account.AccountManageActivity;
import com.zalderio.boss.setting.PrintSettingActivity;
import com.zalderio.boss.setting.businesscity.BusinessCityInvitationActivity;
import com.zalderio.boss.setting.income_detail.IncomeAndExpensesDetailsActivity;
import com.zalderio.boss.setting.memberlevel.MemberLevelActivity;
import com.zalderio.boss.setting.memberregister.MemberRegisterActivity;
import com.zalderio.boss.setting.memberstorage.MemberStorageActivity;
import com.zalderio.boss.setting.register_setting.RegisterSettingActivity;
import com.zalderio.boss.setting.registermaterial.RegisterMaterialActivity;
import com.zalderio.boss.setting.storemanager.StoreManagerActivity;
import com.zalderio.boss.setting.submit.SubmitActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A new rule per test; its server field answers stubbed paths and records every call so tests
     * can read the fields and bodies that were sent.
     */
    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    /** The state a login leaves: a token and the account's permissions; the server's answers. */
    @Before
    public void loggedIn() throws Exception {
        // Login, permissions and answers are all in place before the activity is built on the last
        // line, so the requests it sends during setup find them.
        MerchantServerRule.logIn();
        // Parsed permissions give the master role, four permissions and software_license 2; a test
        // can change this parsed object afterwards, as the licence-1 test does.
        WholeSituation.mAccountPermission = new Gson().fromJson("{\"error_code\":0,\"data\":{\"roles\":[\"business.master\"],"
                + "\"permissions\":[\"boss.report.business\",\"payment.channel.auth\",\"book.account\",\"boss.card.list\"],"
                + "\"org_info\":{\"software_license\":2}}}", AccountPermission.class);
        // One store with id 3, which later shows up as store_id; the turnover answer sums cashier
        // 100.5 and quick pay 20 to 120.5, against 80 the period before.
        rule.server.answer("base/store-lists", "[{\"id\":3,\"branch_name\":\"东门店\"}]")
                .answer("report/total-turnover", "{\"turnover\":{\"cashier_order\":{\"now_turnover\":100.5,\"last_turnover\":80},"
                        + "\"quick_pay\":{\"now_turnover\":20,\"last_turnover\":0}},\"wallet\":{\"fund_count\":2,\"fund_amount\":300}}")
                .answer("report/member-growth", "{\"now_growth\":4}")
                .answer("cashier/config/lists", "{\"error_code\":0,\"result\":{\"type\":1}}")
                .answer("cashier/store/config", "{\"error_code\":0,\"data\":{\"is_wallet_consumption_sms_code\":\"0\",\"send_object\":\"all\",\"new_quick_pay\":0}}")
                .answer("cashier/setting/pay-way", "[\"cash\",\"pos\"]")
                .answer("stats/bank-amount-detail", "{\"error_code\":0,\"result\":[{\"net_amount\":58.2},{\"net_amount\":12.5}]}")
                .answer("account/unbind-device", "{\"error_code\":0}");
        // setup takes the activity through create, start and resume.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Robolectric's main looper is paused, so posted and delayed work, including Rx results
     * observed on the main thread, runs only when time is advanced here.
     */
    private static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Each call takes that click's started intent off the queue, so the next call sees only its
     * own click; returns null if nothing started.
     */
    private String opens(int id) {
        main.findViewById(id).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Checks the RadioButton, then runs 100 ms of looper time so the page switch and the work it
     * posts are processed.
     */
    private void tab(int radio) {
        ((RadioButton) main.findViewById(radio)).setChecked(true);
        run(100);
    }

    @Test
    public void theHomeTabShowsTheTurnoverTheServerGave() throws Exception {
        // Each poll round runs 200 ms of looper time; the total 100.5 + 20 shows with two decimals
        // as 120.50.
        await(() -> {
            run(200);
            return "120.50".equals(text(R.id.tv_home_turnover_sum));
        });
        // 120.50 now minus 80 last gives +40.50; the wallet fund_amount 300 shows as 300.00 and
        // now_growth as 4.
        assertEquals("较上一周期 +40.50", text(R.id.tv_compare_balance_team_sum));
        assertEquals("300.00", text(R.id.tv_member_storage_sum));
        assertEquals("4", text(R.id.tv_store_new_member_number));
        // The turnover request carried id 3 from the store list.
        assertEquals("3", rule.server.calls("report/total-turnover").get(0).fields.get("store_id"));
    }

    @Test
    public void withLicenceOneTheOneRowQuickPayOpensTheQuickPayReport() throws Exception {
        // Changed after the activity was built but before run processes the replies, so the
        // cashier rows are built under licence 1.
        WholeSituation.mAccountPermission.data.org_info.software_license = 1;
        ListView rows = (ListView) main.findViewById(R.id.recycler_cashier_type);
        await(() -> {
            run(200);
            // Both conditions must hold: an adapter exists and the config request has been made.
            return rows.getAdapter() != null && !rule.server.calls("cashier/config/lists").isEmpty();
        });
        // The row is built through the adapter so its text can be read and passed to
        // performItemClick.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("快速买单", ((TextView) row.findViewById(R.id.tv_text_pay_way)).getText().toString());
        rows.performItemClick(row, 0, 0);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RapidPayManageReportActivity.class.getName(), next.getComponent().getClassName());
        // The quick-pay row hands the report screen BuiType 2.
        assertEquals(2, next.getIntExtra("BuiType", 0));
    }

    @Test
    public void theTabsSwitchThePages() {
        // Pages count from 0, so rb_main1 to rb_main3 map to items 0 to 2; going 3, 2, 1 proves
        // that each tap moves the pager.
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_viewpager);
        tab(R.id.rb_main3);
        assertEquals(2, pager.getCurrentItem());
        tab(R.id.rb_main2);
        assertEquals(1, pager.getCurrentItem());
        tab(R.id.rb_main1);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void eachHomeEntryOpensItsScreen() throws Exception {
        // The member-growth request shows that the home tab's loading has run before any entry is
        // clicked.
        await(() -> {
            run(200);
            return !rule.server.calls("report/member-growth").isEmpty();
        });
        // LinkedHashMap keeps the insertion order, so entries are clicked in the listed order and
        // the first mismatch fails the test.
        Map<Integer, Class<?>> entries = new LinkedHashMap<>();
        entries.put(R.id.ll_operate_statement, BusinessReportActivity.class);
        entries.put(R.id.ll_real_table_state, RealTimeTableActivity.class);
        entries.put(R.id.ll_sale_report, SalesVolumeReportActivity.class);
        entries.put(R.id.ll_store_report, StoreValueActivity.class);
        entries.put(R.id.rl_member_storage, StoreAnalyzeActivity.class);
        entries.put(R.id.rl_store_new_add_member, ReportMemberActivity.class);
        entries.put(R.id.rl_click_WriteOff, CheckCouponActivity.class);
        entries.put(R.id.rl_click_cashier, CashierRegisterActivity.class);
        entries.put(R.id.rl_click_member, MemberManagerActivity.class);
        entries.put(R.id.rl_click_accountBook, AccountBookActivity.class);
        for (Map.Entry<Integer, Class<?>> entry : entries.entrySet()) {
            assertEquals(entry.getValue().getName(), opens(entry.getKey()));
        }
        // The cashier is clicked again because opens already took its first intent; store_id
        // should carry 3 from the store list, and -1 means the extra is absent.
        main.findViewById(R.id.rl_click_cashier).performClick();
        assertEquals(3, shadowOf(app).getNextStartedActivity().getIntExtra("store_id", -1));
    }

    @Test
    public void theSettingsTabShowsTheMoneyAndEachEntryOpensItsScreen() throws Exception {
        tab(R.id.rb_main3);
        // Each round advances 600 ms; the yesterday figure 12.50 is the second net_amount of
        // stats/bank-amount-detail and the current 58.20 is the first.
        await(() -> {
            run(600);
            return "12.50".equals(text(R.id.tv_CanCashOutYesterdayMoney));
        });
        assertEquals("58.20", text(R.id.tv_CanCashOutMoney));

        Map<Integer, Class<?>> entries = new LinkedHashMap<>();
        entries.put(R.id.tv_BusinessCityInvitation, BusinessCityInvitationActivity.class);
        entries.put(R.id.tv_IncomePayDetails, IncomeAndExpensesDetailsActivity.class);
        entries.put(R.id.tv_PrintSet, PrintSettingActivity.class);
        entries.put(R.id.tv_about_us, AboutUsActivity.class);
        entries.put(R.id.tv_cashier_setting, RegisterSettingActivity.class);
        entries.put(R.id.tv_member_level, MemberLevelActivity.class);
        entries.put(R.id.tv_member_register, MemberRegisterActivity.class);
        entries.put(R.id.tv_member_storage, MemberStorageActivity.class);
        entries.put(R.id.tv_setting_account_manage, AccountManageActivity.class);
        entries.put(R.id.tv_setting_register_material, RegisterMaterialActivity.class);
        entries.put(R.id.tv_store_manage, StoreManagerActivity.class);
        entries.put(R.id.tv_CashOut, SubmitActivity.class);
        for (Map.Entry<Integer, Class<?>> entry : entries.entrySet()) {
            assertEquals(entry.getValue().getName(), opens(entry.getKey()));
        }
    }

    @Test
    public void logOutReturnsToTheLoginScreen() throws Exception {
        // A password is stored first so the test can see logout clear it.
        new FileService(app).saveToRom("secret", "password.txt");
        tab(R.id.rb_main3);
        // UserTaps.tap clicks the view showing this text; logout happens only after its confirm
        // dialog is confirmed with 确定.
        UserTaps.tap(main, "退出");
        UserTaps.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");

        // After confirming, three things hold: LoginActivity is started, main is finishing, and
        // the saved password reads as empty.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", new FileService(app).getUserInfo("password", "password.txt").get("password"));
        // The unbind request goes out asynchronously, so it is awaited last instead of asserted at
        // once.
        await(() -> !rule.server.calls("account/unbind-device").isEmpty());
    }

    /** The printer list names this device (the push id, empty here) after another one. */
    @Test
    public void aPrinterListThatNamesThisDeviceSecondStillAsksForBluetooth() throws Exception {
        rule.server.answer("cashier/config/lists?type=bluetooth_print", "{\"error_code\":0,\"result\":[\"another\",\"\"]}");
        WholeSituation.need_useStoreId = true;
        // A second activity is built after the new answer and the flag are set, so the requests it
        // sends during setup see both; the activity from loggedIn was built earlier.
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> {
            run(200);
            // showedToast checks every toast shown, not only the latest one.
            return ShadowToast.showedToast("请先打开蓝牙");
        });
    }
}
