/*
 * Tests registering a physical member card. setUp logs in with two stores, selects store 4, clears
 * need_refresh and answers card levels, stores, custom fields and the register call. It then waits
 * until the form has loaded. fill types a card number, confirms the level picker on its first
 * level and fills the two custom fields. One test checks the sent fields, and the other checks
 * that a bad phone number is stopped before any request.
 */
package com.zalderio.boss.setting;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.common.WholeSituation;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddEntityCardActivityTest {

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    private AddEntityCardActivity screen;

    @Before
    public void setUp() throws Exception {
        SettingScreens.login("东门店", "西门店");
        // Id 4 is 西门店 in the login above, so the store label shows it and the stores field sends
        // "4".
        WholeSituation.mStoreId = 4;
        // Starting false makes the last assertion in the register test prove that the screen set
        // it.
        WholeSituation.need_refresh = false;
        rule.server.answer("member/card-levels", "[{\"id\":1,\"name\":\"普通会员\"},{\"id\":2,\"name\":\"金卡\"}]")
                .answer("cashier/stores", "[{\"id\":3,\"branch_name\":\"东门店\"},{\"id\":4,\"branch_name\":\"西门店\"}]")
                .answer("member/custom-fields-data", "{\"error_code\":0,\"data\":["
                        + "{\"name\":\"telephone\",\"show_name\":\"手机号\",\"type\":\"telephone\",\"is_required\":1,\"sort\":1},"
                        + "{\"name\":\"real_name\",\"show_name\":\"姓名\",\"type\":\"text\",\"is_required\":1,\"sort\":2}]}")
                .answer("member/register-entity-card", "{\"error_code\":0,\"error_msg\":\"\"}");
        screen = SettingScreens.start(AddEntityCardActivity.class, null);
        // The form is ready only when confirm is visible, the current store is shown and the card
        // levels have been requested.
        await(() -> screen.findViewById(R.id.tv_sure).getVisibility() == android.view.View.VISIBLE
                && "西门店".contentEquals(((TextView) screen.findViewById(R.id.tv_select_store)).getText())
                && !rule.server.calls("member/card-levels").isEmpty());
        await(() -> true);
    }

    private void fill(String phone) {
        ((EditText) screen.findViewById(R.id.et_member_card_id)).setText("D1001");
        // Confirming without moving the wheel takes the first level, id 1, which is sent as level
        // "1".
        screen.findViewById(R.id.ll_member_card_level).performClick();
        PopupWindow levels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        levels.getContentView().findViewById(R.id.tv_card_level_picker_sure).performClick();
        // The field rows follow the answer's order: telephone first, real_name second.
        ViewGroup fields = (ViewGroup) screen.findViewById(R.id.ll_member_info);
        ((EditText) fields.getChildAt(0).findViewById(R.id.et_appending_edit_value)).setText(phone);
        ((EditText) fields.getChildAt(1).findViewById(R.id.et_appending_edit_value)).setText("张三");
    }

    @Test
    public void registersAPhysicalCardWithItsFields() throws Exception {
        fill("13800000000");

        screen.findViewById(R.id.tv_sure).performClick();

        await(() -> SettingScreens.dialogText("添加成功") != null);
        // fields holds the form's posted parameters by name. Its "fields" entry is a JSON text
        // with one name/content pair per field, plus the current store.
        java.util.Map<String, String> sent = rule.server.calls("member/register-entity-card").get(0).fields;
        assertEquals("D1001", sent.get("number"));
        assertEquals("1", sent.get("level"));
        assertTrue(sent.get("fields"), sent.get("fields").contains("{\"name\":\"telephone\",\"content\":\"13800000000\"}")
                && sent.get("fields").contains("{\"name\":\"real_name\",\"content\":\"张三\"}")
                && sent.get("fields").contains("{\"name\":\"stores\",\"content\":\"4\"}"));
        assertTrue(WholeSituation.need_refresh);
    }

    @Test
    public void aWrongPhoneNumberIsRefused() {
        // Five digits are not a phone number, so the screen refuses before sending.
        fill("12345");

        screen.findViewById(R.id.tv_sure).performClick();

        assertNotNull(SettingScreens.dialogText("请输入正确的手机号"));
        assertTrue(rule.server.calls("member/register-entity-card").isEmpty());
    }
}
