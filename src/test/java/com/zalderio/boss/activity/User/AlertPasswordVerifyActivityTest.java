/*
 * Drives the password screen in its two modes, recovery and registration, chosen by the
 * FIND_PASSWORD_PAGE extra, against the server scripted through the rule. Each test scripts server
 * answers first. It then builds the screen with open, fills fields with type and presses buttons
 * with performClick. Last, it checks the fields the server recorded and what the screen shows or
 * starts. The activity field is set only by open and read by every helper, so open must come
 * before type, text or any click.
 */
package com.zalderio.boss.activity.User;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.setting.storemanager.AddStoreActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlertPasswordVerifyActivityTest {

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    private AlertPasswordVerifyActivity activity;

    /** Opened from the login screen: 1 recovers a password, 0 registers. */
    private void open(int page) {
        Intent intent = new Intent().putExtra("FIND_PASSWORD_PAGE", page);
        // setup() takes the activity through create, start and resume, so its views exist when
        // findViewById is called right after.
        activity = Robolectric.buildActivity(AlertPasswordVerifyActivity.class, intent).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the newest toast dialog showing one of the given text views. */
    private static String shown(int textId) {
        // Walks the shown dialogs from newest to oldest, so the latest message wins. Dialogs no
        // longer showing, or lacking the view, are skipped. Null comes back when none match, which
        // is why callers compare with the literal's equals.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            TextView text = dialog.findViewById(textId);
            if (dialog.isShowing() && text != null) {
                return text.getText().toString();
            }
        }
        return null;
    }

    @Test
    public void recoverAPasswordWithTheTextedCode() throws Exception {
        rule.server.answer("forgot-password-code", "{\"error_code\":0,\"error_msg\":\"验证码已发送\"}")
                .answer("forgot-password-modify", "{\"error_code\":0}");
        open(1);
        type(R.id.et_input_phone_number, "13800000000");
        activity.findViewById(R.id.tv_send_verify_code).performClick();
        // The send label turning into a countdown ending in "s" is the sign the test takes that
        // the code request went out.
        await(() -> text(R.id.tv_send_verify_code).endsWith("s"));
        // The typed number must reach the server as the tel field of the first code request.
        assertEquals("13800000000", rule.server.calls("forgot-password-code").get(0).fields.get("tel"));

        type(R.id.et_input_verify_code, "1234");
        type(R.id.et_input_new_password, "newpass");
        activity.findViewById(R.id.btn_verify_next).performClick();

        // The success message is read from a dialog's tv_setting view, not from tv_error as the
        // error messages are.
        await(() -> "修改成功".equals(shown(R.id.tv_setting)));
        Map<String, String> sent = rule.server.calls("forgot-password-modify").get(0).fields;
        assertEquals("1234", sent.get("code"));
        assertEquals("newpass", sent.get("pwd"));
        // Runs the main looper 1.2 seconds ahead, the time within which the screen is expected to
        // close after the success message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void registerLogsTheNewAccountInAndAddsItsFirstStore() throws Exception {
        // Besides register, the answers cover the two calls expected after it: account authority
        // with the business.master role, and an empty store list.
        rule.server.answer("register", "{\"error_code\":0}")
                .answer("base/account-authority", "{\"error_code\":0,\"data\":{\"id\":1,\"roles\":[\"business.master\"],\"permissions\":[]}}")
                .answer("base/store-lists", "[]");
        open(0);
        type(R.id.et_input_phone_number, "13800000000");
        type(R.id.et_input_verify_code, "1234");
        type(R.id.et_input_new_password, MerchantServerRule.PASSWORD);
        type(R.id.etn_account_name, MerchantServerRule.USER);
        ((CheckBox) activity.findViewById(R.id.cb_CheckProtocol)).setChecked(true);
        activity.findViewById(R.id.btn_verify_next).performClick();

        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda keep the intent, because a captured local must be
        // effectively final. getNextStartedActivity also removes what it returns, so the first
        // non-null read has to be kept.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(AddStoreActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(1, next[0].getIntExtra("PAGE", -1));
        // A registered account with no store is expected to open the add-store screen on PAGE 1
        // and leave WholeSituation.Type at 2.
        assertEquals(2, WholeSituation.Type);
        assertEquals(MerchantServerRule.USER, rule.server.calls("register").get(0).fields.get("name"));
    }

    @Test
    public void aShortPhoneNumberOrPasswordIsToldWithoutARequest() {
        // No answers are scripted here; empty call lists for both endpoints show the input was
        // refused before any request.
        open(1);
        type(R.id.et_input_phone_number, "1380000");
        activity.findViewById(R.id.tv_send_verify_code).performClick();
        // A seven-digit number fails the eleven-digit check that the message asks for.
        assertEquals("请输入11位手机号", shown(R.id.tv_error));

        type(R.id.et_input_phone_number, "13800000000");
        type(R.id.et_input_verify_code, "1234");
        // A five-character password is one short of the six the message requires.
        type(R.id.et_input_new_password, "12345");
        activity.findViewById(R.id.btn_verify_next).performClick();
        assertEquals("新密码至少6位", shown(R.id.tv_error));
        assertFalse(activity.isFinishing());
        assertTrue(rule.server.calls("forgot-password-code").isEmpty());
        assertTrue(rule.server.calls("forgot-password-modify").isEmpty());
    }
}
