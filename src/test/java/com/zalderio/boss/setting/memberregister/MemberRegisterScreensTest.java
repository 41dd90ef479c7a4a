/*
 * Exercises the member-registration field screens against canned server replies: the field list
 * and the add/edit form. setUp logs in and registers answers for listing, deleting, sorting,
 * adding and editing fields, and for the field-name and field-type choices. Tests open a screen
 * through SettingScreens, pick items in its dialogs with choose(), and check the fields or body
 * sent. They also check the dialog shown or the activity started next.
 */
package com.zalderio.boss.setting.memberregister;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.UserTaps;
import com.zalderio.boss.setting.SettingScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemberRegisterScreensTest {

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    @Before
    public void setUp() throws Exception {
        SettingScreens.login("东门店");
        // Three fields: a base telephone field (id 1), an optional birthday (id 7) and a custom
        // radio field (id 9). The custom field's option is a list of index:label lines joined by
        // CRLF.
        rule.server.answer("card/field-lists", "{\"error_code\":0,\"data\":["
                + "{\"id\":1,\"name\":\"telephone\",\"show_name\":\"手机号\",\"type\":\"telephone\",\"is_required\":true,\"is_base\":true},"
                + "{\"id\":7,\"name\":\"birthday\",\"show_name\":\"生日\",\"type\":\"date\",\"is_required\":false,\"can_edit\":true},"
                + "{\"id\":9,\"name\":\"custom\",\"show_name\":\"口味\",\"type\":\"radio\",\"is_custom\":true,\"option\":\"0:辣\\r\\n1:不辣\"}]}")
                .answer("card/field-del", "{\"error_code\":0}")
                .answer("card/field-sort", "{\"error_code\":0}")
                .answer("card/field-add", "{\"error_code\":0}")
                .answer("card/field-edit", "{\"error_code\":0}")
                .answer("base/field-type", "{\"error_code\":0,\"data\":{\"fields_name\":[{\"name\":\"birthday\",\"show_name\":\"生日\",\"can_select\":true}],"
                        + "\"fields_type\":[{\"name\":\"文本\",\"type\":\"text\"},{\"name\":\"单选\",\"type\":\"radio\"}]}}");
    }

    private MemberRegisterActivity fields() throws Exception {
        MemberRegisterActivity screen = SettingScreens.start(MemberRegisterActivity.class, null);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_member_base_message);
        // Three fields give four adapter items, and row n holds the field at index n of the reply.
        await(() -> list.getAdapter().getItemCount() == 4);
        return screen;
    }

    /**
     * Clicks the list item at position in the newest AlertDialog, passing position as the item id.
     * It needs that dialog to have been opened just before.
     */
    private static void choose(int position) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
    }

    @Test
    public void listsTheFieldsAndOpensOneForEditing() throws Exception {
        MemberRegisterActivity screen = fields();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_member_base_message);

        // The birthday field has is_required false, so its row shows it as optional.
        assertEquals("生日|选填|", SettingScreens.texts(SettingScreens.row(list, 1)));
        SettingScreens.row(list, 2).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddMemberRegisterActivity.class.getName(), next.getComponent().getClassName());
        // Opening the custom field passes its id, its raw option text and is_custom to the edit
        // screen.
        assertEquals(9, next.getExtras().getInt("id"));
        assertEquals("0:辣\r\n1:不辣", next.getExtras().getString("option"));
        assertTrue(next.getExtras().getBoolean("is_custom"));
    }

    @Test
    public void baseFieldsCannotBeEdited() throws Exception {
        MemberRegisterActivity screen = fields();

        SettingScreens.row((RecyclerView) screen.findViewById(R.id.rv_member_base_message), 0).performClick();

        // Row 0 is the is_base telephone field. Tapping it only shows a refusal dialog and starts
        // nothing.
        assertNotNull(SettingScreens.dialogText("该注册信息不能被编辑！"));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void deletesACustomFieldAfterConfirming() throws Exception {
        MemberRegisterActivity screen = fields();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_member_base_message);

        SettingScreens.row(list, 1).performLongClick();
        SettingScreens.tapInDialog(R.id.tv_sure);

        // The count drops from 4 to 3 before the delete request is seen, so the row is removed on
        // screen before the server replies.
        assertEquals(3, list.getAdapter().getItemCount());
        await(() -> !rule.server.calls("card/field-del").isEmpty());
        assertEquals("7", rule.server.calls("card/field-del").get(0).fields.get("id"));
    }

    @Test
    public void reordersTheFieldsByDragging() throws Exception {
        MemberRegisterActivity screen = fields();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_member_base_message);
        UserTaps.tap(screen, "编辑");
        SettingScreens.dragSecondOntoThird(screen, list);

        await(() -> !rule.server.calls("card/field-sort").isEmpty());
        await(() -> "排序成功".equals(ShadowToast.getTextOfLatestToast()));
        String body = rule.server.calls("card/field-sort").get(0).body;
        // After the drag, id 9 must come before id 7 in the sort request body.
        assertTrue(body, body.indexOf("\"id\":9") < body.indexOf("\"id\":7"));
    }

    @Test
    public void addsACustomChoiceField() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("ADD_REGISTER_MESSAGE", "ADD_REGISTER_MESSAGE");
        AddMemberRegisterActivity screen = SettingScreens.start(AddMemberRegisterActivity.class, extras);
        // The name and type choices arrive from base/field-type. The main looper is idled after
        // the call so the reply reaches the screen before its dialogs are opened.
        await(() -> !rule.server.calls("base/field-type").isEmpty());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        screen.findViewById(R.id.ll_add_member_register_message_type).performClick();
        // Position 1 in the type dialog sends type "radio", the second fields_type entry.
        choose(1);
        ((EditText) screen.findViewById(R.id.etn_show_name)).setText("口味");
        screen.findViewById(R.id.ll_field_name_type).performClick();
        choose(1);
        ((EditText) screen.findViewById(R.id.etn_single_option_one)).setText("辣");
        ((EditText) screen.findViewById(R.id.etn_single_option_two)).setText("不辣");
        screen.findViewById(R.id.btn_member_register_sure).performClick();

        await(() -> SettingScreens.dialogText("添加成功") != null);
        java.util.Map<String, String> sent = rule.server.calls("card/field-add").get(0).fields;
        assertEquals("custom", sent.get("select_name"));
        assertEquals("口味", sent.get("show_name"));
        assertEquals("radio", sent.get("type"));
        // The two option inputs are numbered from 0 and joined with CRLF: "辣" becomes 0:辣 and "不辣"
        // becomes 1:不辣.
        assertEquals("0:辣\r\n1:不辣", sent.get("option"));
    }

    @Test
    public void aCustomFieldNeedsItsName() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("ADD_REGISTER_MESSAGE", "ADD_REGISTER_MESSAGE");
        AddMemberRegisterActivity screen = SettingScreens.start(AddMemberRegisterActivity.class, extras);
        await(() -> !rule.server.calls("base/field-type").isEmpty());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        screen.findViewById(R.id.ll_add_member_register_message_type).performClick();
        choose(1);
        screen.findViewById(R.id.btn_member_register_sure).performClick();

        // A type is chosen but the display name is left empty, so the form stops with a dialog and
        // sends no add request.
        assertNotNull(SettingScreens.dialogText("请输入显示名称对应的输入框的内容"));
        assertTrue(rule.server.calls("card/field-add").isEmpty());
    }

    @Test
    public void editsWhetherAFieldIsRequired() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("EDIT_REGISTER_MESSAGE", "EDIT_REGISTER_MESSAGE");
        extras.putString("show_name", "生日");
        extras.putBoolean("is_required", false);
        extras.putBoolean("can_edit", true);
        extras.putInt("id", 7);
        extras.putString("type", "date");
        extras.putBoolean("is_custom", false);
        AddMemberRegisterActivity screen = SettingScreens.start(AddMemberRegisterActivity.class, extras);

        screen.findViewById(R.id.ll_member_register_message_required).performClick();
        // Position 0 marks the field as required. The booleans are sent as "1", including
        // can_edit, which is carried over from the extras.
        choose(0);
        screen.findViewById(R.id.btn_member_register_sure).performClick();

        await(() -> SettingScreens.dialogText("编辑成功") != null);
        java.util.Map<String, String> sent = rule.server.calls("card/field-edit").get(0).fields;
        assertEquals("7", sent.get("id"));
        assertEquals("1", sent.get("is_required"));
        assertEquals("1", sent.get("can_edit"));
    }
}
