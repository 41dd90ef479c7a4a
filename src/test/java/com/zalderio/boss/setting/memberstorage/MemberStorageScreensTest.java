/*
 * Exercises the stored-value settings: the template list with its two limits, deleting a template
 * after a confirmation dialog, adding and editing a template, and setting the minimum single
 * top-up and the usage time limit. Setup logs in and answers all four endpoints. The list answer
 * holds two templates, one with gift money and points and one with only a coupon. The three write
 * endpoints succeed unless a test replaces their answer first. Screens are started through
 * SettingScreens with extras that pick their mode, and the tests inspect what the fake server
 * recorded.
 */
package com.zalderio.boss.setting.memberstorage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.setting.SettingScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemberStorageScreensTest {

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    @Before
    public void setUp() throws Exception {
        SettingScreens.login("东门店");
        // limit_money 100 and limit_time 24 fill the two limit rows, and each answer call returns
        // the server, so the calls chain.
        rule.server.answer("wallet/template", "{\"error_code\":0,\"data\":{\"limit_money\":100,\"limit_time\":24,\"template\":["
                + "{\"id\":11,\"amount\":1000,\"gift_amount\":100,\"gift_points\":1,\"coupon_detail\":[]},"
                + "{\"id\":13,\"amount\":5.26,\"gift_amount\":0,\"gift_points\":0,\"coupon_detail\":[{\"coupon_id\":111,\"coupon_name\":\"满减券\",\"coupon_num\":2}]}]}}")
                .answer("wallet/tem-del", "{\"error_code\":0}")
                .answer("wallet/tem-setting", "{\"error_code\":0}")
                .answer("wallet/basic-setting", "{\"error_code\":0}");
    }

    /**
     * Opens the template list with no extras and waits until both templates from the list answer
     * are in the adapter.
     */
    private MemberStorageActivity templates() throws Exception {
        MemberStorageActivity screen = SettingScreens.start(MemberStorageActivity.class, null);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.mlv_storage_template);
        await(() -> list.getAdapter().getItemCount() == 2);
        return screen;
    }

    @Test
    public void showsTheTemplatesAndLimitsAndOpensOneForEditing() throws Exception {
        MemberStorageActivity screen = templates();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.mlv_storage_template);

        assertEquals("100 元", ((TextView) screen.findViewById(R.id.tv_single_min_storage)).getText().toString());
        assertEquals("24 小时", ((TextView) screen.findViewById(R.id.tv_use_limit_hour)).getText().toString());
        // Each row's texts are joined with a trailing bar. 1000 with gift 100 and 1 point reads as
        // one line. 5.26 has no gift money or points, so its coupon is expected as 满减券*2 instead.
        assertEquals("储值 1000 元|送 100 元 1 积分|", SettingScreens.texts(SettingScreens.row(list, 0)));
        assertEquals("储值 5.26 元|送 满减券*2|", SettingScreens.texts(SettingScreens.row(list, 1)));
        // Tapping a row opens the edit screen with that template's id 13 and amount 5.26 passed as
        // extras.
        SettingScreens.row(list, 1).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddWalletTemplateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(13, next.getExtras().getInt("id"));
        assertEquals(5.26, next.getExtras().getDouble("amount"), 0.001);
    }

    @Test
    public void deletesATemplateAfterConfirming() throws Exception {
        MemberStorageActivity screen = templates();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.mlv_storage_template);

        // A long press asks for confirmation before anything is sent.
        SettingScreens.row(list, 0).performLongClick();
        assertNotNull(SettingScreens.dialogText("确定删除该储值模板?"));
        SettingScreens.tapInDialog(R.id.tv_sure);
        await(() -> SettingScreens.dialogText("删除成功") != null);
        SettingScreens.tapInDialog(R.id.tv_show_dialog_sure);

        // The deleted template's id 11 goes out as a form field, and once the success dialog is
        // dismissed the list holds one template.
        assertEquals("11", rule.server.calls("wallet/tem-del").get(0).fields.get("id"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aTemplateTheServerRefusesToDeleteStaysListed() throws Exception {
        // Replacing setup's success answer makes the delete fail with the message 模板使用中.
        rule.server.answer("wallet/tem-del", "{\"error_code\":1,\"error_msg\":\"模板使用中\"}");
        MemberStorageActivity screen = templates();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.mlv_storage_template);

        SettingScreens.row(list, 0).performLongClick();
        SettingScreens.tapInDialog(R.id.tv_sure);
        await(() -> SettingScreens.dialogText("模板使用中") != null);
        SettingScreens.tapInDialog(R.id.tv_show_dialog_sure);

        // After the refusal dialog is dismissed both templates remain, with the first row
        // unchanged.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("储值 1000 元|送 100 元 1 积分|", SettingScreens.texts(SettingScreens.row(list, 0)));
    }

    @Test
    public void aLoneDecimalPointIsRefusedAndNothingIsSent() {
        Bundle extras = new Bundle();
        // The ADD_STORAGE_TEMPLATE extra puts the template screen in add mode.
        extras.putString("ADD_STORAGE_TEMPLATE", "ADD_STORAGE_TEMPLATE");
        AddWalletTemplateActivity template = SettingScreens.start(AddWalletTemplateActivity.class, extras);
        ((EditText) template.findViewById(R.id.etn_input_storage_amount)).setText(".");
        // A lone decimal point is typed into the amount field of each screen in turn, and neither
        // may send a request.
        template.findViewById(R.id.btn_sure_add_wallet_template).performClick();

        Bundle limit = new Bundle();
        // JUMP_CHILD_PAGE 0 opens the limit screen on the minimum top-up, with limit_condition 100
        // passed along.
        limit.putInt("JUMP_CHILD_PAGE", 0);
        limit.putString("limit_condition", "100");
        SingleLeastWalletActivity least = SettingScreens.start(SingleLeastWalletActivity.class, limit);
        ((EditText) least.findViewById(R.id.etn_input_single_least_storage)).setText(".");
        least.findViewById(R.id.btn_sure_single_least_storage).performClick();

        assertTrue(rule.server.calls("wallet/tem-setting").isEmpty());
        assertTrue(rule.server.calls("wallet/basic-setting").isEmpty());
    }

    @Test
    public void addsATemplate() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("ADD_STORAGE_TEMPLATE", "ADD_STORAGE_TEMPLATE");
        AddWalletTemplateActivity screen = SettingScreens.start(AddWalletTemplateActivity.class, extras);
        ((EditText) screen.findViewById(R.id.etn_input_storage_amount)).setText("200");
        ((EditText) screen.findViewById(R.id.etn_input_gift_amount)).setText("20");

        screen.findViewById(R.id.btn_sure_add_wallet_template).performClick();

        await(() -> SettingScreens.dialogText("添加成功") != null);
        String body = rule.server.calls("wallet/tem-setting").get(0).body;
        // Amounts reach the JSON body as doubles, so 200 is sent as 200.0 and 20 as 20.0.
        assertTrue(body, body.contains("\"amount\":200.0") && body.contains("\"gift_amount\":20.0"));
        // The return to the template list is only checked after the main looper has run for a
        // second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MemberStorageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editingKeepsTheTemplatesId() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("EDIT_STORAGE_TEMPLATE", "EDIT_STORAGE_TEMPLATE");
        // Edit mode is filled from these extras, and only the gift points are changed below.
        extras.putDouble("amount", 1000);
        extras.putDouble("gift_amount", 100);
        extras.putInt("gift_points", 1);
        extras.putInt("id", 11);
        AddWalletTemplateActivity screen = SettingScreens.start(AddWalletTemplateActivity.class, extras);
        ((EditText) screen.findViewById(R.id.etn_input_gift_point)).setText("5");

        screen.findViewById(R.id.btn_sure_add_wallet_template).performClick();

        await(() -> !rule.server.calls("wallet/tem-setting").isEmpty());
        String body = rule.server.calls("wallet/tem-setting").get(0).body;
        // The id 11 and amount 1000.0 come from the extras, and the points come from the new
        // input.
        assertTrue(body, body.contains("\"id\":11") && body.contains("\"amount\":1000.0") && body.contains("\"gift_points\":5"));
    }

    @Test
    public void aTemplateNeedsAnAmount() {
        Bundle extras = new Bundle();
        extras.putString("ADD_STORAGE_TEMPLATE", "ADD_STORAGE_TEMPLATE");
        AddWalletTemplateActivity screen = SettingScreens.start(AddWalletTemplateActivity.class, extras);
        ((EditText) screen.findViewById(R.id.etn_input_gift_amount)).setText("20");

        screen.findViewById(R.id.btn_sure_add_wallet_template).performClick();

        // With only a gift amount entered, the missing top-up amount is reported in a dialog and
        // nothing is sent.
        assertNotNull(SettingScreens.dialogText("请填写储值金额"));
        assertTrue(rule.server.calls("wallet/tem-setting").isEmpty());
    }

    @Test
    public void setsTheMinimumSingleTopUp() throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("JUMP_CHILD_PAGE", 0);
        extras.putString("limit_condition", "100");
        SingleLeastWalletActivity screen = SettingScreens.start(SingleLeastWalletActivity.class, extras);
        // Page 0 is labelled as the minimum single top-up.
        assertEquals("单次最低储值金额", ((TextView) screen.findViewById(R.id.tv_limit_text)).getText().toString());
        ((EditText) screen.findViewById(R.id.etn_input_single_least_storage)).setText("80");

        screen.findViewById(R.id.btn_sure_single_least_storage).performClick();

        await(() -> SettingScreens.dialogText("设置成功") != null);
        // The form field carries the input as a double, so 80 becomes 80.0.
        assertEquals("80.0", rule.server.calls("wallet/basic-setting").get(0).fields.get("limit_money"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MemberStorageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void setsTheUsageTimeLimit() throws Exception {
        Bundle extras = new Bundle();
        // Page 1 edits the usage time limit, sent as limit_time.
        extras.putInt("JUMP_CHILD_PAGE", 1);
        extras.putString("limit_condition", "24");
        SingleLeastWalletActivity screen = SettingScreens.start(SingleLeastWalletActivity.class, extras);
        ((EditText) screen.findViewById(R.id.etn_input_single_least_storage)).setText("48");

        screen.findViewById(R.id.btn_sure_single_least_storage).performClick();

        await(() -> SettingScreens.dialogText("设置成功") != null);
        assertEquals("48.0", rule.server.calls("wallet/basic-setting").get(0).fields.get("limit_time"));
    }
}
