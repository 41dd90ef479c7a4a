/*
 * Tests the account screens: the account list, adding a sub-account in two steps, password rules,
 * a retry after a failed add, editing permissions and stores, switching an account off, and
 * changing its password. setUp logs in with two stores (ids 3 and 4) and gives canned answers for
 * five server paths. Tests then check the request bodies or fields the rule's server recorded.
 * Tests that open the add form first set the static WholeSituation.mAccountPermission, whose
 * login_name becomes the account name prefix.
 */
package com.zalderio.boss.setting.Account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.Gson;
import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.UserTaps;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.network.api.entity.AccountPermission;
import com.zalderio.boss.setting.SettingScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    @Before
    public void setUp() throws Exception {
        // Through SettingScreens.login, 东门店 gets store id 3 and 西门店 gets store id 4.
        SettingScreens.login("东门店", "西门店");
        // The list holds an active master with a phone number and a stopped cashier (id 5) on
        // store 3. account-authority gives id 5 the single permission boss.card.list, which the
        // edit tests expect to send back.
        rule.server.answer("account/lists", "{\"error_code\":0,\"data\":["
                + "{\"id\":1,\"name\":\"boss\",\"tel\":\"13800000000\",\"status\":1,\"master\":true,\"stores\":[]},"
                + "{\"id\":5,\"name\":\"cashier\",\"status\":0,\"master\":false,\"stores\":[{\"id\":3,\"branch_name\":\"东门店\"}]}]}")
                .answer("base/store-lists", "[{\"id\":3,\"branch_name\":\"东门店\"}]")
                .answer("base/account-authority", "{\"error_code\":0,\"data\":{\"id\":5,\"login_name\":\"shop\",\"permissions\":[\"boss.card.list\"]}}")
                .answer("account/sub-edit", "{\"error_code\":0}")
                .answer("account/sub-add", "{\"error_code\":0}");
    }

    /**
     * These are the same extras the list row sends when the cashier is opened, as
     * listsTheAccountsAndOpensOneForEditing checks: type 2, user_id 5, name cashier.
     */
    private Bundle subAccount() {
        Bundle b = new Bundle();
        b.putInt("type", 2);
        b.putInt("user_id", 5);
        b.putBoolean("master", false);
        b.putInt("status", 1);
        b.putString("user_name", "cashier");
        return b;
    }

    @Test
    public void listsTheAccountsAndOpensOneForEditing() throws Exception {
        AccountManageActivity screen = SettingScreens.start(AccountManageActivity.class, null);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_account_manage);
        // The list fills from account/lists in the background, so the row count is awaited before
        // any row is read.
        await(() -> list.getAdapter().getItemCount() == 2);

        // texts joins the row's visible text views, each followed by '|'. The master shows 管理员
        // with its phone and 所有门店, and the stopped cashier shows its one store and 已停用.
        assertEquals("管理员 (13800000000)|所有门店|使用中|", SettingScreens.texts(SettingScreens.row(list, 0)));
        assertEquals("cashier|东门店|已停用|", SettingScreens.texts(SettingScreens.row(list, 1)));
        SettingScreens.row(list, 1).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditAccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getExtras().getInt("type"));
        assertEquals(5, next.getExtras().getInt("user_id"));
        assertEquals("cashier", next.getExtras().getString("user_name"));
    }

    @Test
    public void addsASubAccountInTwoSteps() throws Exception {
        // The login_name shop appears on step 2 as the prefix "shop@".
        WholeSituation.mAccountPermission = new Gson().fromJson(
                "{\"error_code\":0,\"data\":{\"login_name\":\"shop\"}}", AccountPermission.class);
        Bundle add = new Bundle();
        // type 1 with user_id 0 opens the form for a new account.
        add.putInt("type", 1);
        add.putInt("user_id", 0);
        EditAccountActivity step1 = SettingScreens.start(EditAccountActivity.class, add);
        RecyclerView stores = (RecyclerView) step1.findViewById(R.id.recycler_sub_store);
        // Confirm stays disabled until a store and a permission are picked.
        assertTrue(!step1.findViewById(R.id.btn_edit_account_sure).isEnabled());

        // Row 2 of the store list turns up as store id 4 in the sent body.
        SettingScreens.row(stores, 2).performClick();
        // This row adds the permission boss.report.business, as the body check below shows.
        step1.findViewById(R.id.rl_WatchReport).performClick();
        step1.findViewById(R.id.btn_edit_account_sure).performClick();

        Intent next = shadowOf(step1).getNextStartedActivity();
        assertEquals(AddSubAccountActivity.class.getName(), next.getComponent().getClassName());
        // Step 2 is started with the extras step 1 handed on, so it carries the chosen stores and
        // permission.
        AddSubAccountActivity step2 = SettingScreens.start(AddSubAccountActivity.class, next.getExtras());
        assertEquals("shop@", ((android.widget.TextView) step2.findViewById(R.id.tv_account_name_prefix)).getText().toString());
        ((EditText) step2.findViewById(R.id.etn_account_name)).setText("cashier2");
        ((EditText) step2.findViewById(R.id.etn_account_pwd)).setText("123456");
        step2.findViewById(R.id.btn_account_finish).performClick();

        await(() -> SettingScreens.dialogText("添加成功") != null);
        String body = rule.server.calls("account/sub-add").get(0).body;
        assertTrue(body, body.contains("\"name\":\"cashier2\"") && body.contains("\"pwd\":\"123456\"")
                && body.contains("\"stores\":[4]") && body.contains("\"permission\":[\"boss.report.business\"]"));
        // Running the main looper one second ahead lets the screen move on after the success
        // dialog, and it then starts AccountManageActivity.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(AccountManageActivity.class.getName(), shadowOf(step2).getNextStartedActivity().getComponent().getClassName());
    }

    /** The sub-account form with the name cashier2 and the given password typed in. */
    private AddSubAccountActivity newSubAccount(String password) {
        // The add form reads the prefix from this static, so it is set before the screen starts.
        WholeSituation.mAccountPermission = new Gson().fromJson(
                "{\"error_code\":0,\"data\":{\"login_name\":\"shop\"}}", AccountPermission.class);
        Bundle b = new Bundle();
        // The screen reads its request body from this extra. Here it is an empty
        // AccountRequestBody.
        b.putSerializable("accountRequestBody", new AccountRequestBody());
        AddSubAccountActivity screen = SettingScreens.start(AddSubAccountActivity.class, b);
        ((EditText) screen.findViewById(R.id.etn_account_name)).setText("cashier2");
        ((EditText) screen.findViewById(R.id.etn_account_pwd)).setText(password);
        return screen;
    }

    @Test
    public void shortPasswordIsRefusedWithoutARequest() {
        // Five characters, one fewer than the six the screen asks for.
        AddSubAccountActivity screen = newSubAccount("12345");

        screen.findViewById(R.id.btn_account_finish).performClick();

        assertNotNull(SettingScreens.dialogText("密码长度小于6位"));
        // The refusal happens on the device, so nothing is recorded for account/sub-add.
        assertTrue(rule.server.calls("account/sub-add").isEmpty());
    }

    @Test
    public void afterAFailedAddTheFinishButtonTakesARetry() throws Exception {
        AddSubAccountActivity screen = newSubAccount("123456");
        // A body that is not JSON makes the add fail and brings up the error dialog.
        rule.server.answer("account/sub-add", "not json");

        UserTaps.tap(screen.findViewById(R.id.btn_account_finish));
        await(() -> MerchantServerRule.dialogText(R.id.tv_error) != null);
        // The second call only happens if the finish button works again after the failure.
        UserTaps.tap(screen.findViewById(R.id.btn_account_finish));

        await(() -> rule.server.calls("account/sub-add").size() == 2);
    }

    @Test
    public void editsASubAccountsPermissionsAndStores() throws Exception {
        EditAccountActivity screen = SettingScreens.start(EditAccountActivity.class, subAccount());
        // Waiting until the loaded permission has selected this view makes sure the save sends it.
        await(() -> screen.findViewById(R.id.iv_WatchMemeberInfo).isSelected());

        screen.findViewById(R.id.btn_edit_account_sure).performClick();

        await(() -> SettingScreens.dialogText("编辑成功") != null);
        String body = rule.server.calls("account/sub-edit").get(0).body;
        // Store 3 comes from the cashier's stores in account/lists, and boss.card.list comes from
        // account-authority.
        assertTrue(body, body.contains("\"user_id\":5") && body.contains("\"type\":1")
                && body.contains("\"stores\":[3]") && body.contains("\"permission\":[\"boss.card.list\"]"));
    }

    @Test
    public void switchingOffDisablesTheAccount() throws Exception {
        EditAccountActivity screen = SettingScreens.start(EditAccountActivity.class, subAccount());

        ((android.widget.Switch) screen.findViewById(R.id.switch_account_user)).setChecked(false);

        // The switch sends the edit on its own, without pressing confirm.
        await(() -> !rule.server.calls("account/sub-edit").isEmpty());
        String body = rule.server.calls("account/sub-edit").get(0).body;
        assertTrue(body, body.contains("\"type\":3") && body.contains("\"status\":0"));
        // The store line shows the disabled notice once the edit has been sent.
        assertEquals("该账户已停用", ((android.widget.TextView) screen.findViewById(R.id.tv_edit_account_store_user)).getText().toString());
    }

    @Test
    public void changesASubAccountsPassword() throws Exception {
        EditAccountActivity screen = SettingScreens.start(EditAccountActivity.class, subAccount());

        screen.findViewById(R.id.tv_modification_password).performClick();
        // The password dialog opened by the line above holds this input.
        SettingScreens.typeInDialog(R.id.etn_input_new_password, "654321");
        // The dialog's button is found by its text "确定" inside the newest dialog's window.
        UserTaps.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");

        await(() -> !rule.server.calls("account/sub-edit").isEmpty());
        String body = rule.server.calls("account/sub-edit").get(0).body;
        assertTrue(body, body.contains("\"type\":2") && body.contains("\"pwd\":\"654321\""));
    }
}
