/*
 * Covers the login screen: a good login reaches the main screen and stores the credentials, while
 * a wrong or empty password keeps the user on the screen. Two links open the recovery and
 * registration screen in its two modes. Login tests go through login, which types both fields and
 * presses the button. They then watch the server calls recorded by the rule, the error dialog read
 * by message and the intents the activity starts.
 */
package com.zalderio.boss.activity.User;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.R;
import com.zalderio.boss.activity.MainActivity;
import com.zalderio.boss.common.FileService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    private LoginActivity login(String user, String password) {
        // setup() runs create, start and resume, so the fields exist before they are filled.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_user)).setText(user);
        ((EditText) activity.findViewById(R.id.et_login_password)).setText(password);
        // The click is made at once; anything that needs a server answer is waited for by the
        // caller.
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    /** The message of the error toast (a dialog) on screen, or null. */
    private static String message() {
        // Newest dialog first, skipping dismissed ones and those without tv_error; null when none
        // match.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            TextView text = dialog.findViewById(R.id.tv_error);
            if (dialog.isShowing() && text != null) {
                return text.getText().toString();
            }
        }
        return null;
    }

    @Test
    public void theDemoAccountLogsInIsSavedForNextTimeAndOpensTheMainScreen() throws Exception {
        // Authority with no roles and a one-store list answer the calls a successful login is
        // expected to make after the token.
        rule.server.answer("base/account-authority", "{\"error_code\":0,\"data\":{\"id\":1,\"roles\":[],\"permissions\":[]}}")
                .answer("base/store-lists", "[{\"id\":3,\"branch_name\":\"东门店\"}]");

        LoginActivity activity = login(MerchantServerRule.USER, MerchantServerRule.PASSWORD);

        // The login screen finishing is the signal that the next screen has been started.
        await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // FileService reads the saved name and password back from their two files, each under the
        // key it was saved with.
        assertEquals(MerchantServerRule.USER, new FileService(activity).getUserInfo("username", "username.txt").get("username"));
        assertEquals(MerchantServerRule.PASSWORD, new FileService(activity).getUserInfo("password", "password.txt").get("password"));
    }

    @Test
    public void aWrongPasswordStaysOnTheLoginScreenWithTheServersMessage() throws Exception {
        LoginActivity activity = login(MerchantServerRule.USER, "wrong");

        await(() -> "账号或密码错误".equals(message()));
        assertFalse(activity.isFinishing());
        // A refused login must stop before the authority request.
        assertTrue(rule.server.calls("base/account-authority").isEmpty());
    }

    @Test
    public void anEmptyPasswordIsToldWithoutARequest() {
        LoginActivity activity = login(MerchantServerRule.USER, "");

        assertEquals("请输入密码", message());
        assertFalse(activity.isFinishing());
        // An empty password is caught before the oauth/token request is made.
        assertTrue(rule.server.calls("oauth/token").isEmpty());
    }

    @Test
    public void recoverAPasswordOrRegisterFromTheLoginScreen() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        activity.findViewById(R.id.tv_forget_password).performClick();
        // Each getNextStartedActivity call removes the oldest unread intent, so reading right
        // after each click pairs each intent with its link.
        Intent recover = shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.tv_register).performClick();
        Intent register = shadowOf(activity).getNextStartedActivity();

        assertEquals(AlertPasswordVerifyActivity.class.getName(), recover.getComponent().getClassName());
        assertEquals(1, recover.getIntExtra("FIND_PASSWORD_PAGE", -1));
        // Recovery opens the page with 1 and registration with 0, on the same screen.
        assertEquals(0, register.getIntExtra("FIND_PASSWORD_PAGE", -1));
    }
}
