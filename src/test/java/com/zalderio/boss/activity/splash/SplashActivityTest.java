/*
 * Tests where the splash screen goes next. With no saved state it goes to the guide. With the
 * guide done and a saved login it signs in against the rule's server. It goes to the main screen
 * when the token and authority calls succeed, and to the login screen otherwise. savedLogin writes
 * the state, and nextScreen advances the main looper until an activity is started.
 */
package com.zalderio.boss.activity.splash;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zalderio.boss.MerchantServerRule;
import com.zalderio.boss.activity.MainActivity;
import com.zalderio.boss.activity.User.LoginActivity;
import com.zalderio.boss.common.FileService;
import com.zalderio.boss.util.AppUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

import static com.zalderio.boss.MerchantServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public MerchantServerRule rule = new MerchantServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The state a finished guide and an earlier login leave behind. */
    private void savedLogin(String password) throws Exception {
        // The guide flag, the stored version name and the two saved files together make the state
        // that skips the guide and attempts a login. Setting the version name to the current one
        // keeps the version from counting as new.
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("isFileRun", true).commit();
        app.getSharedPreferences("sql", Context.MODE_PRIVATE).edit().putString("versionName", AppUtils.getVersionName()).commit();
        new FileService(app).saveToRom(MerchantServerRule.USER, "username.txt");
        new FileService(app).saveToRom(password, "password.txt");
    }

    private String nextScreen() throws Exception {
        ShadowApplication shadow = shadowOf(app);
        // A one-element array lets the lambda store the intent it finds, which a local variable
        // could not do.
        Intent[] next = new Intent[1];
        // The splash screen moves on after a 100 ms delay.
        await(() -> {
            // Each poll advances the main looper by 100 ms, so the splash delay runs out on the
            // first poll.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (next[0] = shadow.getNextStartedActivity()) != null;
        });
        return next[0].getComponent().getClassName();
    }

    @Test
    public void firstRunGoesToTheGuide() throws Exception {
        // Nothing is saved before this launch, so the guide flag reads false and the splash screen
        // goes to the guide.
        Robolectric.buildActivity(SplashActivity.class).setup();

        assertEquals(GuideActivity.class.getName(), nextScreen());
    }

    @Test
    public void savedAccountThatTheServerAcceptsGoesToTheMainScreen() throws Exception {
        savedLogin(MerchantServerRule.PASSWORD);
        // The authority answer with error_code 0 and an empty role list, plus a one-store list, is
        // enough to reach the main screen.
        rule.server.answer("base/account-authority", "{\"error_code\":0,\"data\":{\"id\":1,\"roles\":[],\"permissions\":[]}}")
                .answer("base/store-lists", "[{\"id\":3,\"branch_name\":\"东门店\"}]");

        Robolectric.buildActivity(SplashActivity.class).setup();

        assertEquals(MainActivity.class.getName(), nextScreen());
        // The saved username must be the one sent to the token call.
        assertEquals(MerchantServerRule.USER, rule.server.calls("oauth/token").get(0).fields.get("username"));
    }

    @Test
    public void wrongSavedPasswordEndsOnTheLoginScreen() throws Exception {
        // With the wrong password and no answer set for the token call, the sign-in fails and the
        // splash screen falls back to the login screen.
        savedLogin("wrong");

        Robolectric.buildActivity(SplashActivity.class).setup();

        assertEquals(LoginActivity.class.getName(), nextScreen());
    }
}
