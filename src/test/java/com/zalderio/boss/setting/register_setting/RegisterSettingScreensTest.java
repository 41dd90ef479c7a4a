/*
 * Robolectric tests for the cash-register settings screens, using the rule's fake server and
 * SettingScreens helpers. SettingScreens.login with one store name drives the single-store path:
 * each rule screen saves directly for store 0 and shows a success dialog. With two names, saving
 * opens SynchronizationConfigStoreActivity, which sends the chosen store ids, gets a job id, polls
 * the job and deletes it. Rule data come from RULES, parsed by rules() into the same serializable
 * beans the settings screen passes as the "levelDiscount" extra. Other tests cover the push
 * switch, guards on empty or partial input, and the locally stored small-change choice.
 */
package com.zalderio.boss.setting.register_setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.UserTaps;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.network.api.entity.RegisterSettingInfo;
import com.zalderio.boss.setting.SettingScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterSettingScreensTest {

    /**
     * Member level discount is open with two levels, while points deduction and points giving are
     * closed. Numbers are kept as JSON strings such as "9.5" and "1.00", so the tests can check
     * how each screen turns them back into request fields.
     */
    private static final String RULES = "{\"card_level_discount\":{\"is_open\":true,\"detail\":[{\"level_id\":1,\"level_name\":\"一星\",\"level_discount\":\"9.5\"},{\"level_id\":2,\"level_name\":\"二星\",\"level_discount\":\"9\"}]},"
            + "\"card_points_deductible_rule\":{\"is_open\":false,\"one_points_deductible\":\"1.00\",\"deductible_ratio\":\"0.01\",\"deductible_limit_money\":\"10.00\"},"
            + "\"card_points_send\":{\"is_open\":false,\"give_limit\":5,\"detail\":[{\"level_id\":1,\"level_name\":\"一星\",\"consume_amount\":\"10\",\"give_points\":\"1\"}]}}";

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    /**
     * Each test gets a fresh copy, so editing a bean in one test cannot leak into another.
     */
    private static RegisterSettingInfo.ResultBean.DataBean rules() {
        return new Gson().fromJson(RULES, RegisterSettingInfo.ResultBean.DataBean.class);
    }

    @Test
    public void showsTheRuleSummariesAndOpensTheMemberDiscount() throws Exception {
        // One store name gives the single-store mode, in which the member-discount button saves
        // directly.
        SettingScreens.login("东门店");
        // The settings screen reads the rules from result.data, so RULES is wrapped in that
        // envelope here.
        rule.server.answer("cashier/config/dis", "{\"error_code\":0,\"result\":{\"data\":" + RULES + "}}");
        RegisterSettingActivity screen = SettingScreens.start(RegisterSettingActivity.class, null);
        TextView member = (TextView) screen.findViewById(R.id.tv_member_deduction);
        // The summaries are filled only after the reply arrives; "开启" comes from
        // card_level_discount.is_open being true, and the waits makes the later reads safe.
        await(() -> "开启".contentEquals(member.getText()));

        // Points deduction is closed in RULES, so its summary reads "关闭".
        assertEquals("关闭", ((TextView) screen.findViewById(R.id.tv_points_deduction)).getText().toString());
        assertEquals("关闭", ((TextView) screen.findViewById(R.id.tv_small_change)).getText().toString());
        // The row hands its loaded card_level_discount block to MemberRebateActivity, together
        // with the open flag as isMemberDiscount.
        screen.findViewById(R.id.rl_member_deduction_click).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MemberRebateActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getExtras().getBoolean("isMemberDiscount"));
        RegisterSettingInfo.ResultBean.DataBean.CardLevelDiscountBean levels =
                (RegisterSettingInfo.ResultBean.DataBean.CardLevelDiscountBean) next.getExtras().getSerializable("levelDiscount");
        // Index 1 is the second level in RULES, which shows the whole detail list travels in the
        // extra.
        assertEquals("二星", levels.detail.get(1).level_name);
    }

    @Test
    public void pushSwitchOffUnbindsTheDeviceAndHidesTheSoundSwitch() throws Exception {
        SettingScreens.login("东门店");
        RegisterSettingActivity screen = SettingScreens.start(RegisterSettingActivity.class, null);

        ((Switch) screen.findViewById(R.id.switch_send_new_message)).setChecked(false);

        // Turning the switch off triggers the unbind-device request asynchronously, so the test
        // waits for it before reading its fields.
        await(() -> !rule.server.calls("account/unbind-device").isEmpty());
        assertEquals("android", rule.server.calls("account/unbind-device").get(0).fields.get("platform"));
        // The default passed here is true, so the assertion only passes if the screen actually
        // wrote false under "systemNotifyOpen" in the "sql" preferences.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("sql", 0).getBoolean("systemNotifyOpen", true));
        // The notification-sound row is hidden once push is off.
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.ll_message_song).getVisibility());
    }

    @Test
    public void savesTheLevelDiscountsForTheOnlyStore() throws Exception {
        // Only a success code is registered, which is all the single-store save path needs before
        // it shows "设置成功".
        SettingScreens.login("东门店");
        rule.server.answer("cashier/config/card-dis", "{\"error_code\":0}");
        Bundle extras = new Bundle();
        // isMemberDiscount is the switch state the save sends: true here becomes "is_open":1 in
        // the body, while false in the sync test becomes "is_open":0.
        extras.putBoolean("isMemberDiscount", true);
        extras.putSerializable("levelDiscount", rules().card_level_discount);
        MemberRebateActivity screen = SettingScreens.start(MemberRebateActivity.class, extras);
        RecyclerView levels = (RecyclerView) screen.findViewById(R.id.recycler_level_discount);
        // Row 0 shows level 1's name and its 9.5 discount from RULES.
        assertEquals("一星|9.5|", SettingScreens.texts(SettingScreens.row(levels, 0)));

        ((EditText) SettingScreens.row(levels, 1).findViewById(R.id.etn_member_discount)).setText("8.8");
        // With one store the button saves at once instead of opening the store-sync screen.
        screen.findViewById(R.id.btn_member_discount_sure).performClick();

        await(() -> SettingScreens.dialogText("设置成功") != null);
        String body = rule.server.calls("cashier/config/card-dis").get(0).body;
        // The edited row is level_id 2, whose "9" becomes "8.8". store_id 0 marks the single-store
        // save, and the body is passed as the message so a failure shows what was sent.
        assertTrue(body, body.contains("\"is_open\":1") && body.contains("\"level_id\":2")
                && body.contains("\"level_discount\":\"8.8\"") && body.contains("\"store_id\":0"));
        // The screen finishes on a delay after the success dialog, so the clock is advanced one
        // second before checking.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void severalStoresSyncTheLevelDiscountAndPollTheJob() throws Exception {
        SettingScreens.login("东门店", "西门店");
        // card-dis answers with job id j1, and the result endpoint reports the job done at ratio
        // 100. The base/job/del reply lets the cleanup call succeed.
        rule.server.answer("cashier/config/card-dis", "{\"error_code\":0,\"result\":{\"job_id\":\"j1\"}}")
                .answer("cashier/config/sync-dis-result", "{\"error_code\":0,\"result\":{\"is_ok\":true,\"ratio\":100}}")
                .answer("base/job/del", "{\"error_code\":0}");
        Bundle extras = new Bundle();
        extras.putBoolean("isMemberDiscount", false);
        extras.putSerializable("levelDiscount", rules().card_level_discount);
        MemberRebateActivity discount = SettingScreens.start(MemberRebateActivity.class, extras);
        // With several stores the same button is relabelled to the sync action.
        assertEquals("同步配置到门店", ((Button) discount.findViewById(R.id.btn_member_discount_sure)).getText().toString());

        discount.findViewById(R.id.btn_member_discount_sure).performClick();
        Intent next = shadowOf(discount).getNextStartedActivity();
        assertEquals(SynchronizationConfigStoreActivity.class.getName(), next.getComponent().getClassName());
        // MemberRebateActivity sets the global mType to 1 before handing over.
        // selectAllSyncsOnlyTheRealStores sets the same value by hand.
        assertEquals(1, WholeSituation.mType);
        // Robolectric only records the started intent, so the sync screen is built by hand from
        // that intent's extras.
        SynchronizationConfigStoreActivity sync = SettingScreens.start(SynchronizationConfigStoreActivity.class, next.getExtras());
        RecyclerView stores = (RecyclerView) sync.findViewById(R.id.recycler_sync_config_store);
        // Row 0 is the select-all entry, so row 2 is the second real store, whose id 4 appears as
        // "stores":[4].
        SettingScreens.row(stores, 2).performClick();
        sync.findViewById(R.id.btn_sync_config_store).performClick();

        await(() -> !rule.server.calls("cashier/config/card-dis").isEmpty());
        String body = rule.server.calls("cashier/config/card-dis").get(0).body;
        // is_open is 0 because isMemberDiscount was false for this screen.
        assertTrue(body, body.contains("\"stores\":[4]") && body.contains("\"is_open\":0"));
        // The progress dialog starts at 0%. Polling of sync-dis-result happens on a delay, so the
        // clock is advanced two seconds before the 100% reply can turn it into "设置成功".
        await(() -> SettingScreens.dialogText("已完成0%") != null);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        await(() -> SettingScreens.dialogText("设置成功") != null);
        // The job id from the card-dis reply is used both to poll and then to delete the job.
        assertEquals("j1", rule.server.calls("cashier/config/sync-dis-result").get(0).fields.get("job_id"));
        assertEquals("j1", rule.server.calls("base/job/del").get(0).fields.get("job_id"));
    }

    @Test
    public void aTapOnMemberDiscountBeforeTheRulesLoadedDoesNotCrash() throws Exception {
        SettingScreens.login("东门店");
        // No reply is registered for cashier/config/dis in this test, so the rules never load when
        // the tap comes.
        WholeSituation.mAccountPermission = null;
        RegisterSettingActivity screen = SettingScreens.start(RegisterSettingActivity.class, null);
        // The test waits until the rules request has gone out, so the tap lands in the window
        // where the screen is waiting with no data.
        await(() -> !rule.server.calls("cashier/config/dis").isEmpty());

        UserTaps.tap(screen, "会员折扣");

        // With no rules the tap starts nothing, instead of opening MemberRebateActivity without
        // data.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void selectAllSyncsOnlyTheRealStores() throws Exception {
        SettingScreens.login("东门店", "西门店");
        // The error reply does not matter here; only the request body is checked.
        rule.server.answer("cashier/config/card-dis", "{\"error_code\":1}");
        // The sync screen is started directly, so the mType that MemberRebateActivity would set is
        // set by hand.
        WholeSituation.mType = 1;
        Bundle extras = new Bundle();
        extras.putSerializable("discountConfig", new MemberLevelDiscount());
        SynchronizationConfigStoreActivity sync = SettingScreens.start(SynchronizationConfigStoreActivity.class, extras);
        RecyclerView stores = (RecyclerView) sync.findViewById(R.id.recycler_sync_config_store);

        // Tapping "全选" in row 0 selects every row. The body must still hold only the store ids 3
        // and 4, not the select-all entry itself.
        UserTaps.tap(SettingScreens.row(stores, 0), "全选");
        UserTaps.tap(sync.findViewById(R.id.btn_sync_config_store));

        await(() -> !rule.server.calls("cashier/config/card-dis").isEmpty());
        String body = rule.server.calls("cashier/config/card-dis").get(0).body;
        assertTrue(body, body.contains("\"stores\":[3,4]"));
    }

    @Test
    public void savesThePointsDeductionForTheOnlyStore() throws Exception {
        SettingScreens.login("东门店");
        rule.server.answer("cashier/config/points-dis", "{\"error_code\":0}");
        Bundle extras = new Bundle();
        extras.putBoolean("isPointsDeduction", true);
        // The points-deduction screen takes its block under the same "levelDiscount" key as the
        // member-discount screen.
        extras.putSerializable("levelDiscount", rules().card_points_deductible_rule);
        PointsRebateActivity screen = SettingScreens.start(PointsRebateActivity.class, extras);
        ((EditText) screen.findViewById(R.id.etn_single_most_deduction)).setText("20");

        screen.findViewById(R.id.btn_points_deduction).performClick();

        await(() -> SettingScreens.dialogText("设置成功") != null);
        String body = rule.server.calls("cashier/config/points-dis").get(0).body;
        // The screen turns the fields into numbers: typed "20" becomes 20.0, and "1.00" and "0.01"
        // from RULES become 1.0 and 0.01. is_open 1 comes from isPointsDeduction true.
        assertTrue(body, body.contains("\"is_open\":1") && body.contains("\"deductible_limit_money\":20.0")
                && body.contains("\"one_points_deductible\":1.0") && body.contains("\"deductible_ratio\":0.01"));
    }

    @Test
    public void pointsDeductionCannotBeSavedWithAllFieldsEmpty() throws Exception {
        SettingScreens.login("东门店");
        Bundle extras = new Bundle();
        extras.putBoolean("isPointsDeduction", true);
        // A null block leaves every field empty, which keeps the save button disabled.
        extras.putSerializable("levelDiscount", null);
        PointsRebateActivity screen = SettingScreens.start(PointsRebateActivity.class, extras);

        assertFalse(screen.findViewById(R.id.btn_points_deduction).isEnabled());
        ((EditText) screen.findViewById(R.id.etn_per_user_one_points_deduction)).setText("1");
        // A single filled field is enough to enable saving.
        assertTrue(screen.findViewById(R.id.btn_points_deduction).isEnabled());
    }

    @Test
    public void savesThePointsGivingForTheOnlyStore() throws Exception {
        SettingScreens.login("东门店");
        rule.server.answer("cashier/config/points-give", "{\"error_code\":0}");
        Bundle extras = new Bundle();
        extras.putBoolean("isPointsSend", true);
        extras.putSerializable("levelDiscount", rules().card_points_send);
        SendPointsActivity screen = SettingScreens.start(SendPointsActivity.class, extras);
        RecyclerView levels = (RecyclerView) screen.findViewById(R.id.recycler_member_list_send_points);
        // Row 0 shows level 一星 with consume_amount 10 and give_points 1 from RULES.
        assertEquals("一星|10|1|", SettingScreens.texts(SettingScreens.row(levels, 0)));

        ((EditText) SettingScreens.row(levels, 0).findViewById(R.id.etn_member_send_points)).setText("3");
        screen.findViewById(R.id.button_points_send_sure).performClick();

        // This screen reports success with a toast rather than the dialog used by the other rule
        // screens.
        await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        String body = rule.server.calls("cashier/config/points-give").get(0).body;
        // consume_amount and give_limit keep their RULES values, and the edited give_points goes
        // out as the string "3". is_open 1 follows isPointsSend true.
        assertTrue(body, body.contains("\"give_limit\":5") && body.contains("\"consume_amount\":\"10\"")
                && body.contains("\"give_points\":\"3\"") && body.contains("\"is_open\":1"));
        // Unlike the level-discount screen, no clock advance is needed before this screen
        // finishes.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aLevelWithPointsButNoAmountBlocksSaving() throws Exception {
        SettingScreens.login("东门店");
        Bundle extras = new Bundle();
        extras.putBoolean("isPointsSend", false);
        extras.putSerializable("levelDiscount", rules().card_points_send);
        SendPointsActivity screen = SettingScreens.start(SendPointsActivity.class, extras);
        RecyclerView levels = (RecyclerView) screen.findViewById(R.id.recycler_member_list_send_points);

        ((EditText) SettingScreens.row(levels, 0).findViewById(R.id.etn_per_consumption)).setText("");

        // Clearing the amount while the row still has 1 point makes the save button non-clickable.
        // The check is on clickability, not on the enabled state.
        assertFalse(screen.findViewById(R.id.button_points_send_sure).isClickable());
    }

    @Test
    public void smallChangeKeepsTheChosenWayLocally() {
        // No login and no server reply are set up, since the choice is only stored in the "sql"
        // preferences.
        SmallChangeAmountActivity screen = SettingScreens.start(SmallChangeAmountActivity.class, new Bundle());

        ((Switch) screen.findViewById(R.id.switch_small_change)).setChecked(true);
        screen.findViewById(R.id.ll_wipe_corner_click).performClick();

        android.content.SharedPreferences sql = RuntimeEnvironment.getApplication().getSharedPreferences("sql", 0);
        // Each default is the opposite of the expected value, so every assertion proves a value
        // was written: smallChangeOpen and wipeCorner true, wipePoints false.
        assertTrue(sql.getBoolean("smallChangeOpen", false));
        assertTrue(sql.getBoolean("wipeCorner", false));
        assertFalse(sql.getBoolean("wipePoints", true));
        assertNotNull(screen.findViewById(R.id.iv_wipe_corner));
        // The visible mark on the wipe-corner row shows it as the chosen way.
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.iv_wipe_corner).getVisibility());
    }
}
