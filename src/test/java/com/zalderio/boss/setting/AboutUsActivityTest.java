/*
 * Tests the about screen and the agreement page, both opened through SettingScreens.start. It
 * checks the version text, the intent and page opened by the agreement row, the agree button's
 * move to login, the hotline dialog, and the toast shown when no market app answers the rate row.
 */
package com.zalderio.boss.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.zalderio.boss.R;
import com.zalderio.boss.activity.User.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsTheAppVersion() {
        AboutUsActivity about = SettingScreens.start(AboutUsActivity.class, null);

        // The version is compared as a literal, so this assertion must change with the version the
        // screen shows.
        assertEquals("1.18.1", about.mTvBossVersionsCode.getText().toString());
    }

    @Test
    public void agreementRowOpensTheAgreementPage() {
        AboutUsActivity about = SettingScreens.start(AboutUsActivity.class, null);

        about.findViewById(R.id.ll_AboutUsProtocol).performClick();

        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // With from = 1 the page loads USER_AGREEMENT_URL and hides the agree button, as the next
        // two assertions check.
        assertEquals(1, next.getExtras().getInt("from"));
        WebViewActivity page = SettingScreens.start(WebViewActivity.class, next.getExtras());
        assertEquals(WebViewActivity.USER_AGREEMENT_URL, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.btn_web_agree).getVisibility());
    }

    @Test
    public void afterTheGuideTheAgreementLeadsOnToLogin() {
        Bundle from = new Bundle();
        // With from = 0 the agree button shows, and pressing it starts login and closes the page.
        from.putInt("from", 0);
        WebViewActivity page = SettingScreens.start(WebViewActivity.class, from);

        page.findViewById(R.id.btn_web_agree).performClick();

        // The login class is named by string, so renaming it breaks only this assertion and not
        // the build.
        assertEquals("com.zalderio.boss.activity.User.LoginActivity",
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void hotlineRowAsksToCallTheHotline() {
        AboutUsActivity about = SettingScreens.start(AboutUsActivity.class, null);

        about.findViewById(R.id.rl_tell_call_phone).performClick();

        // The dialog shows the hotline number and a call button, each found by its exact text.
        assertNotNull(SettingScreens.dialogText("400-000-0000"));
        assertNotNull(SettingScreens.dialogText("呼叫"));
    }

    @Test
    public void rateRowWithoutAMarketSaysSo() {
        // With checkActivities on, Robolectric's startActivity throws ActivityNotFoundException
        // when no activity resolves the intent. That makes the rate row take its no-market path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AboutUsActivity about = SettingScreens.start(AboutUsActivity.class, null);

        about.findViewById(R.id.ll_go_grade).performClick();

        assertEquals("抱歉，你没有安装应用市场!", ShadowToast.getTextOfLatestToast());
    }
}
